/*
 * Dialog fragment that asks the user for a line of text. The field is prefilled from the SPUtils
 * key "key_anti_theft_text", with the text fully selected. When the view is created the field
 * takes focus and the keyboard is requested, and dismissal hides it again. OK with non-empty text
 * passes the text to the listener and then saves it as the next prefill. Both buttons dismiss the
 * dialog.
 */
package com.garteto.wm_common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.garteto.wm_common.R;
import com.garteto.wm_common.old.pref.SPUtils;

// 防盗文字输入弹窗
public class AntiTheftInputDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Only onConfirm must be implemented; onCancel defaults to doing nothing.
     */
    public static abstract class OnActionListener {
        public abstract void onConfirm(String input);

        public void onCancel() {
        }
    }

    /**
     * Assigned in onViewCreated and read in onClick, so it is null before the view exists.
     */
    EditText etInput;
    private OnActionListener onActionListener;

    /**
     * Leaves a margin of size dp on each side. For example, 20 dp at density 3 is 60 px, so a 1080
     * px screen gives a width of 1080 - 120 = 960.
     */
    private void fixWidth(float size) {
        try {
            DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow == null) return;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, dm);
                int pxWidth = (int) (pxValue * 2);
                lp.width = dm.widthPixels - pxWidth;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideSoftKeyboard() {
        if (null != getDialog()) {
            Window w = getDialog().getWindow();
            if (null != w)
                w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, so no fragment transaction runs on
     * a dead host.
     */
    public static void show(AppCompatActivity activity, OnActionListener listener) {
        if (null == activity) return;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AntiTheftInputDialog dialog = new AntiTheftInputDialog();
            dialog.setOnActionListener(listener);
            dialog.show(activity.getSupportFragmentManager(), "antiTheftInputDialog");
        }
    }

    private void showSoftKeyboard() {
        if (null != getDialog()) {
            final Window w = getDialog().getWindow();
            if (null != w)
                w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_anti_theft_cancel) {
            if (null != onActionListener)
                onActionListener.onCancel();
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_anti_theft_ok) {
            // With no listener set, OK only dismisses and does not save the text.
            if (null != onActionListener) {
                String input = etInput.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    onActionListener.onConfirm(input);
                    // The text is saved after onConfirm returns, and only when it is non-empty, so
                    // an empty confirm keeps the earlier saved text.
                    SPUtils.getInstance().put("key_anti_theft_text", input);
                }
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the fragment builds its dialog, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_anti_theft_input_layout, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideSoftKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called in onStart because the dialog window exists by then and its attributes can be
        // changed.
        fixWidth(20);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etInput = view.findViewById(R.id.et_anti_theft_input);
        etInput.requestFocus();
        showSoftKeyboard();
        String text = SPUtils.getInstance().getString("key_anti_theft_text", "");
        if (!TextUtils.isEmpty(text)) {
            etInput.setText(text);
            // Selecting the whole prefill lets the first keystroke replace the old text.
            etInput.setSelection(0, text.length());
        }
        view.findViewById(R.id.tv_anti_theft_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_anti_theft_ok).setOnClickListener(this);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
