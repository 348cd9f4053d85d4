/*
 * Popup menu with rename, delete and share items, built on razerdp BasePopupWindow with bottom
 * gravity. Its show and exit animations scale and fade around the top-right corner. The caller
 * stores a list position with setPostion and sets a listener before showing. Each item dismisses
 * the popup without animation and passes the stored position to the matching listener method. Only
 * the one-argument constructor sets the gravity and wires the items.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.garteto.wm_common.R;

import razerdp.basepopup.BasePopupWindow;

public class MorePopup extends BasePopupWindow {

    /**
     * Stays 0 unless setPostion is called, so every callback reports 0 by default.
     */
    private int postion;
    private Context context;
    private MorePopupListener morePopupListener;

    public MorePopup(Context context) {
        super(context, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setPopupGravity(Gravity.BOTTOM);
        this.context = context;
        findViewById(R.id.renameText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing without the exit animation closes the menu at once, before the
                // listener acts on the item.
                dismissWithOutAnima();
                if (null != morePopupListener) {
                    morePopupListener.renameClick(postion);
                }
            }
        });
        findViewById(R.id.deleteText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithOutAnima();
                if (null != morePopupListener) {
                    morePopupListener.deleteClick(postion);
                }
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithOutAnima();
                if (null != morePopupListener) {
                    morePopupListener.shareClick(postion);
                }
            }
        });
    }

    /**
     * This constructor takes explicit sizes but wires no item clicks and sets no gravity.
     */
    public MorePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @NonNull
    @Override
    public View getClickToDismissView() {
        // The same popup_anim view is both the tap-to-dismiss area and the animated view.
        return getPopupWindowView().findViewById(R.id.popup_anim);
    }

    @NonNull
    @Override
    public View initAnimaView() {
        return getPopupWindowView().findViewById(R.id.popup_anim);
    }

    @Override
    protected Animation initExitAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from full size to zero around the pivot (1, 0) relative to itself, which is the
        // right edge at the top, so the menu shrinks into its top-right corner.
        set.addAnimation(getScaleAnimation(1.0f, 0.0f,
                1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f));
        // Passing true to AnimationSet makes the scale and the alpha share the decelerate
        // interpolator.
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The reverse of the exit animation: the menu grows out of the same top-right pivot from
        // zero to full size.
        set.addAnimation(getScaleAnimation(0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_more);
    }

    public void setMorePopupListener(MorePopupListener morePopupListener) {
        this.morePopupListener = morePopupListener;
    }

    /**
     * 重写showPopupWindow方法
     *
     * @param view 依赖的 view
     */
    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public interface MorePopupListener {
        void renameClick(int position);

        void deleteClick(int position);

        void shareClick(int positon);
    }
}
