/*
 * Shows a small non-focusable tip popup above a given view and closes it by itself after three
 * seconds. The constructor is private, so instances come from newInstance. showInViewAbove
 * measures the content, centers it over the anchor and posts a delayed dismiss on the handler. The
 * dismiss listener then clears that pending call.
 */
package com.garteto.scanner.module.camera.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garteto.scanner.module.camera.R;

public class CardScanEditTipsPopupWindow extends PopupWindow {

    private Context context;

    private CardScanEditTipsPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout wrapper = new FrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.popup_window_card_scan_edit_tips, wrapper));
        // A non-null background lets outside touches dismiss the popup. Not being focusable leaves
        // input focus with the window below.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(false);
        // Clearing pending callbacks on any dismissal stops a queued auto-dismiss from firing
        // after an earlier close.
        setOnDismissListener(() -> {
            handler.removeCallbacksAndMessages(null);
        });
    }

    public static CardScanEditTipsPopupWindow newInstance(Context context) {
        return new CardScanEditTipsPopupWindow(context);
    }

    // 延时自动关闭
    private Handler handler = new Handler();


    public void showInViewAbove(View parentView) {
        int x = 0;
        int y = 0;
        try {
            int[] location = new int[2];
            parentView.getLocationOnScreen(location);

            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size
            // before it is shown.
            getContentView().measure(0, 0);
            int scanBtnGap = context.getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_1);
            // For example, an anchor at x 100 with width 200 and a popup width of 120 gives x =
            // 140. y places the popup's bottom dp_1 above the anchor's top.
            x = location[0] + (parentView.getWidth() - getContentView().getMeasuredWidth()) / 2;
            y = location[1] - getContentView().getMeasuredHeight() - scanBtnGap;
        } catch (Exception e) {
        }

        // If positioning threw, x and y stay 0 and the popup opens at the top-left corner.
        showAtLocation(parentView, Gravity.LEFT | Gravity.TOP, x, y);
        handler.postDelayed(this::dismiss, 3000);
    }

}
