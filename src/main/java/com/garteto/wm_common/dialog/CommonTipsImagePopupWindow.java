/*
 * Popup that shows one image resource as a tip bubble. It sizes itself to its content, takes no
 * focus and ignores outside touches. Each show method measures the image with unspecified specs to
 * work out a screen position. If measuring or looking up a dimension throws, the popup is still
 * shown, at the fallback offsets set before the try.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garteto.wm_common.R;
import com.garteto.wm_common.databinding.PopupWindowCommonTipsImageBinding;

/*
* 图片提示弹窗
* */
public class CommonTipsImagePopupWindow extends PopupWindow {
    private Context context;
    private PopupWindowCommonTipsImageBinding binding;

    public CommonTipsImagePopupWindow(Context context, int imageId) {
        super(context);

        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.binding = PopupWindowCommonTipsImageBinding.inflate(LayoutInflater.from(context));
        this.binding.ivBubbleTips.setImageResource(imageId);
        setContentView(binding.getRoot());
        // An empty ColorDrawable gives the popup a transparent background.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(false);
        setFocusable(false);
    }

    public static CommonTipsImagePopupWindow init(Context context, int imageId) {
        return new CommonTipsImagePopupWindow(context, imageId);
    }

    @Deprecated
    public void showInParentBottomRight(View parent, int x, int y) {
        showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, x, y);
    }

    /**
     * location is a screen y. Example: with location 500, an 80 px image and dp_10 at 30 px, the
     * top becomes 500 - 80 - 30 = 390, then it is raised to min if lower.
     */
    public void showInScreenLocationAndCenterHorizontal(View parent, int location, int min) {
        try {
            binding.ivBubbleTips.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            location = location - binding.ivBubbleTips.getMeasuredHeight() - dp10;
            location = Math.max(location, min);
        } catch (Exception e) {
        }
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, location);
    }

    /**
     * Shows the bubble above the anchor, with its bottom dp_1 over the anchor's top edge. offsetX
     * is measured from the right edge of the screen because of the RIGHT gravity.
     */
    public void showInViewAboveAlignParentRight(View anchor, int offsetX) {
        int y = 0;
        try {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            binding.ivBubbleTips.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int top = location[1] - binding.ivBubbleTips.getMeasuredHeight();
            int offset = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
            y = top - offset;
        } catch (Exception e) {
        }

        showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, offsetX, y);
    }

    public void showInViewAboveCenter(View anchor) {
        int x = 0;
        int y = 0;
        try {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            binding.ivBubbleTips.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int offset = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            // Centres over the anchor. An anchor at x 100 and 200 wide with a 120-wide bubble
            // gives x = 140. Both the image and the content root are measured explicitly here.
            x = location[0] + (anchor.getWidth() - getContentView().getMeasuredWidth()) / 2;
            // Places the bubble's bottom dp_8 above the anchor's top. An anchor at y 600 with a 70
            // px image and a 24 px offset gives y = 506.
            y = location[1] - binding.ivBubbleTips.getMeasuredHeight() - offset;
        } catch (Exception e) {
        }
        showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
    }

    /**
     * x is relative to the anchor's left edge. A 200-wide anchor and a 120-wide image give x = 40,
     * and an image wider than the anchor gives a negative shift to the left.
     */
    public void showInViewBelowCenter(View anchor, int offsetY) {
        int x = 0;
        try {
            binding.ivBubbleTips.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            x = (anchor.getWidth() - binding.ivBubbleTips.getMeasuredWidth()) / 2;
        } catch (Exception e) {
        }
        showAsDropDown(anchor, x, offsetY);
    }
}
