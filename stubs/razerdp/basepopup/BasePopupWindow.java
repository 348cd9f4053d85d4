// Stand-in for BasePopup 1.x (razerdp.basepopup), which no registry serves: a PopupWindow whose
// subclass gives its view (onCreatePopupView), the part to animate (initAnimaView, played with
// initShowAnimation / initExitAnimation) and the part a tap on which closes it
// (getClickToDismissView). showPopupWindow(anchor) shows it below the anchor, on the side of the
// popup gravity; with no anchor, at that gravity in the window.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final int DEFAULT_DURATION = 300;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mPopupView;
    private final View mAnimaView;
    private int popupGravity = Gravity.NO_GRAVITY;
    private boolean dismissing;

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's whole view, usually from createPopupById. */
    public abstract View onCreatePopupView();

    /** The view that the show and exit animations play on. */
    public abstract View initAnimaView();

    /** A tap on this view closes the popup. */
    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public View createPopupById(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public void setPopupGravity(int gravity) {
        this.popupGravity = gravity;
    }

    public void showPopupWindow(View anchorView) {
        if (anchorView != null) {
            int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            mPopupWindow.showAsDropDown(anchorView, 0, 0,
                    horizontal == Gravity.NO_GRAVITY ? Gravity.END : horizontal);
        } else if (mContext instanceof Activity) {
            View root = ((Activity) mContext).getWindow().getDecorView();
            mPopupWindow.showAtLocation(root, popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity, 0, 0);
        } else {
            throw new IllegalStateException("showPopupWindow needs an anchor or an Activity context");
        }
        dismissing = false;
        Animation show = initShowAnimation();
        if (show != null && mAnimaView != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(show);
        }
    }

    /** Plays the exit animation, then closes. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || dismissing) {
            return;
        }
        Animation exit = initExitAnimation();
        if (exit == null || mAnimaView == null) {
            mPopupWindow.dismiss();
            return;
        }
        dismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                mPopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimaView.clearAnimation();
        mAnimaView.startAnimation(exit);
    }

    public void dismissWithOutAnima() {
        dismissing = false;
        if (mAnimaView != null) {
            mAnimaView.clearAnimation();
        }
        mPopupWindow.dismiss();
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                          int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(DEFAULT_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    protected Animation getDefaultAlphaAnimation() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(DEFAULT_DURATION);
        return animation;
    }
}
