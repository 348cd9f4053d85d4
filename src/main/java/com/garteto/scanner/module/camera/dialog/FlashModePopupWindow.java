/*
 * Shows a popup of radio buttons for choosing the camera flash mode, kept as an int code. Opening
 * it through show() or selfShow() displays the window and then checks the button for the mode
 * saved in FlashModePref. Picking a button closes the window, saves the new code and passes it to
 * the listener, if one is set.
 */
package com.garteto.scanner.module.camera.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.util.FlashModePref;

/**
 * 闪光灯弹出
 */
public class FlashModePopupWindow extends PopupWindow {

    // 闪光模式：0 关闭，1 常亮，2 自动，3 开启
    private int flashMode = 2;
    private final RadioGroup flashModeGroup;
    private OnFlashModeSelectedListener flashModeSelectedListener;

    public FlashModePopupWindow(Context context) {
        this(context, null);
    }

    public FlashModePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashModePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.poput_window_flash_mode_layout, null, false);
        setContentView(contentView);

        flashModeGroup = (RadioGroup) contentView.findViewById(R.id.rg_flash_mode);

        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Checks the button for the given code with the change listener detached, so this programmatic
     * check does not dismiss, save or notify. Any unknown code selects auto. The listener is
     * attached afterwards, so only later user choices trigger it.
     */
    private void setDefaultFlashMode(int flashMode) {
        this.flashMode = flashMode;
        flashModeGroup.setOnCheckedChangeListener(null);
        if (flashMode == 2) {
            flashModeGroup.check(R.id.rb_auto_flash);
        } else if (flashMode == 3) {
            flashModeGroup.check(R.id.rb_flash_on);
        } else if (flashMode == 0) {
            flashModeGroup.check(R.id.rb_flash_off);
        } else if (flashMode == 1) {
            flashModeGroup.check(R.id.rb_flash_torch);
        } else {
            flashModeGroup.check(R.id.rb_auto_flash);
        }
        flashModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each user choice closes the window first, then maps the checked button back to
                // its code, with unknown ids becoming 2. It then saves the code before notifying.
                dismiss();
                if (checkedId == R.id.rb_auto_flash) {
                    FlashModePopupWindow.this.flashMode = 2;
                } else if (checkedId == R.id.rb_flash_on) {
                    FlashModePopupWindow.this.flashMode = 3;
                } else if (checkedId == R.id.rb_flash_off) {
                    FlashModePopupWindow.this.flashMode = 0;
                } else if (checkedId == R.id.rb_flash_torch) {
                    FlashModePopupWindow.this.flashMode = 1;
                } else {
                    FlashModePopupWindow.this.flashMode = 2;
                }
                FlashModePref.saveFlashMode(FlashModePopupWindow.this.flashMode);
                if (flashModeSelectedListener != null) {
                    flashModeSelectedListener.onFlashModeSelected(FlashModePopupWindow.this.flashMode);
                }
            }
        });
    }

    /**
     * Shows the window offset 30 px right and 30 px down from the anchor's bottom-left corner,
     * then loads the saved mode. The listener is set last; because the initial check happens with
     * no change listener attached, no callback fires on opening.
     */
    public static FlashModePopupWindow show(Context context, View anchor, OnFlashModeSelectedListener listener) {
        FlashModePopupWindow window = new FlashModePopupWindow(context);
        window.showAsDropDown(anchor, 30, 30);
        window.setDefaultFlashMode(FlashModePref.getFlashMode());
        window.setFlashModeSelectedListener(listener);
        return window;
    }

    /**
     * Holds 2 until a saved mode is loaded or a choice is made.
     */
    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Reopens an existing window and reloads the saved mode, keeping whatever listener was set
     * earlier.
     */
    public void selfShow(View anchor) {
        showAsDropDown(anchor, 30, 30);
        setDefaultFlashMode(FlashModePref.getFlashMode());

    }
    public void setFlashModeSelectedListener(OnFlashModeSelectedListener flashModeSelectedListener) {
        this.flashModeSelectedListener = flashModeSelectedListener;
    }

    public interface OnFlashModeSelectedListener {

        void onFlashModeSelected(int flashMode);
    }
}
