/*
 * Provides a bottom text-input dialog whose keyboard follows the dialog's lifecycle: onStart asks
 * for the soft input to be visible, and onStop and dismiss ask for it to be hidden. The text and
 * TextWatcher can be supplied before the EditText exists. setTextSafely stores them and applies
 * them whenever the view is present. show() calls it again after super.show(), so values set
 * before the first show still reach the field. Touches that reach the dialog itself close it.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.garteto.scanner.module.file_scan.R;

public class BottomInputDialog extends Dialog {

    EditText etInput;
    private String defaultTips;
    private String mText;
    private TextWatcher mTextWatcher;
    // 底部对话框

    /**
     * Constructor
     *
     * @param context
     */
    public BottomInputDialog(@NonNull Context context) {
        this(context, R.style.BottomInputSheetDialogTheme);
    }

    /**
     * Constructor
     *
     * @param context
     * @param themeResId
     */
    public BottomInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 点击输入框外
     */
    private void applyDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 获取一个新的实例
     *
     * @param context 上下文
     * @return
     */
    public static BottomInputDialog newInstance(@NonNull Context context) {
        return new BottomInputDialog(context);
    }


    /**
     * 输入框已创建时, 填入文本并绑定文本监听
     */
    private void setTextSafely() {
        // Before onCreate has run, etInput is null, so the values stay stored and are applied on a
        // later call from show().
        if (etInput == null) return;

        // Null or empty text is skipped, which leaves the field's current content alone.
        if (!TextUtils.isEmpty(mText)) {
            etInput.setText(mText);
            // When the text is the default hint string, all of it is selected so the first
            // keystroke replaces it. Any other text gets the caret at its end.
            if (mText.equals(defaultTips)) {
                etInput.setSelection(0, mText.length());
            } else {
                etInput.setSelection(mText.length());
            }
        }

        if (mTextWatcher != null) {
            // Removing before adding keeps the watcher registered once, because setText,
            // setTextWatcher and show can each call this method repeatedly.
            etInput.removeTextChangedListener(mTextWatcher);
            etInput.addTextChangedListener(mTextWatcher);
        }
    }

    /**
     * 原生方式显示Softinput
     */
    private void showSoftInput() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * 隐藏软键盘后关闭窗口
     */
    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, so the soft input mode is changed while
        // the window still exists.
        hideSoftInput();
        super.dismiss();
    }
    public void hideSoftInput() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对应的布局
        setContentView(R.layout.dialog_bottom_input_layout);
        etInput = findViewById(R.id.fs_et_input);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        // Read after the view is set up so that setTextSafely can compare incoming text against
        // the hint.
        defaultTips = getContext().getResources().getString(R.string.fs_input_tips);

    }
    @Override
    protected void onStart() {
        super.onStart();
        showSoftInput();
    }
    @Override
    protected void onStop() {
        super.onStop();
        hideSoftInput();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent only receives touches that no view in the dialog consumed. A
        // finished or cancelled gesture of that kind closes the dialog.
        if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            applyDismiss();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置弹窗默认文本内容
     *
     * @param text
     */
    public void setText(String text) {
        mText = text;
        setTextSafely();
    }

    public void setTextWatcher(TextWatcher watcher) {
        mTextWatcher = watcher;
        setTextSafely();
    }

    /**
     * 改写show(), 中间确认设置文本内容有效性
     */
    @Override
    public void show() {
        // super.show() creates the dialog on its first call, which sets etInput, so text and
        // watcher set earlier are applied here.
        super.show();
        setTextSafely();
    }

}
