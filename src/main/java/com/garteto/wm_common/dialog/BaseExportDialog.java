/*
 * Base for dialogs that fill the screen width and sit at the bottom. Subclasses supply the content
 * view in onCreateView. onCreate sets that view, calls the onViewCreated hook and then applies the
 * window layout in fix. The setUiBeforeShow hook runs once the dialog is attached to its window.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garteto.wm_common.R;

/*
* 抽象
* */
public abstract class BaseExportDialog extends Dialog {

    protected Context mContext;

    public BaseExportDialog(@NonNull Context context) {
        this(context, R.style.ExportDialogStyle);
    }

    public BaseExportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // The dialog can be dismissed with back or with a touch outside its bounds.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * pxWidth is 0, so the width equals the full screen width in pixels and the gravity is bottom.
     */
    protected void fix() {
        try {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            Window dialogWindow = getWindow();
            if (dialogWindow == null) return;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                int pxWidth = 0;
                lp.width = dm.widthPixels - pxWidth;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforeShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = onCreateView();
        setContentView(view);
        onViewCreated(view);
        // Runs after setContentView so the window layout applies to the dialog that has content.
        fix();
    }

    protected abstract View onCreateView();

    protected void onViewCreated(View view) {

    }

    protected void setUiBeforeShow() {

    }
}
