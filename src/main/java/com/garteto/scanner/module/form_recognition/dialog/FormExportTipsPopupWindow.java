/*
 * Shows a tip popup, sized to its layout, horizontally centred just above an anchor view.
 * Instances come only from newInstance. showInViewAbove measures the content before it is shown,
 * turns the anchor's screen position into absolute coordinates and shows the popup there. If that
 * step throws, it keeps whatever coordinates were reached, starting from (0, 0).
 */
package com.garteto.scanner.module.form_recognition.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.garteto.scanner.module.form_recognition.R;

public class FormExportTipsPopupWindow extends PopupWindow {
    private Context context;

    private FormExportTipsPopupWindow(Context context) {
        super(context);

        this.context = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_form_export_tips, new FrameLayout(context));
        setContentView(contentView);

        // Older Android releases dismiss a PopupWindow on outside touches only when it has a
        // background; an empty ColorDrawable draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(false);
    }

    public static FormExportTipsPopupWindow newInstance(Context context) {
        return new FormExportTipsPopupWindow(context);
    }

    public void showInViewAbove(View view) {
        int x = 0;
        int y = 0;
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The popup is not laid out yet, so its size has to come from measuring.
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            int margin = context.getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_1);

            // E.g. an anchor at x 100 and 200 wide with a popup 120 wide gives x = 100 + 40 = 140.
            // y puts the popup's bottom one margin above the anchor's top.
            x = location[0] + (view.getWidth() - getContentView().getMeasuredWidth()) / 2;
            y = location[1] - getContentView().getMeasuredHeight() - margin;
        } catch (Exception e) {
            // fall back to whatever position was computed so far
        }
        showAtLocation(view, Gravity.LEFT | Gravity.TOP, x, y);
    }
}
