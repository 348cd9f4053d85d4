/*
 * Turns touch gestures into next, previous and tap callbacks for a switchable indicator. The
 * listener builds its own GestureDetector that calls back into itself, so the owning view only has
 * to forward its MotionEvents through onTouchEvent. Scrolls and flings along the active axis are
 * compared against fixed thresholds to choose a direction, and a null item listener makes every
 * gesture unconsumed.
 */
package com.garteto.scanner.module.camera.view.camera_indicator;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

class SwitchGestureListener extends GestureDetector.SimpleOnGestureListener {
    private GestureDetector gestureDetector;
    private OnSwitchItemListener itemListener;
    /**
     * When true, horizontal gestures switch items; when false, only vertical ones do.
     */
    private boolean canScroll = true;//是否支持上下切换

    public SwitchGestureListener(Activity activity, OnSwitchItemListener itemListener) {
        this.itemListener = itemListener;
        gestureDetector = new GestureDetector(activity, this);
    }

    /**
     * {@inheritDoc}
     *
     * @param e
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (itemListener == null) {
            // With no listener the tap falls back to the default handling and is not consumed.
            return super.onSingleTapUp(e);
        }

        return itemListener.onTap(e);
    }

    /**
     * {@inheritDoc}
     *
     * @param e1
     * @param e2
     * @param distanceX
     * @param distanceY
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (itemListener == null) {
            return false;
        }

        // The dominant horizontal distance is copied into distanceY so that one threshold check
        // serves both axes; a movement of 30 or less counts as no movement.
        if (canScroll && Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > 30) {
            distanceY = distanceX;
        } else if (!canScroll && Math.abs(distanceX) < Math.abs(distanceY) && Math.abs(distanceY) > 30) {
        } else {
            distanceY = 0;
        }

        // distanceX is the previous X minus the current X. A finger moving 90 px left gives 90,
        // which passes the 30 check and exceeds 80, so next is called; a move of 50 px passes the
        // 30 check but not 80, so nothing switches.
        if (distanceY < -80) {
            return itemListener.previous();
        } else if (distanceY > 80) {
            return itemListener.next();
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param e1
     * @param e2
     * @param velocityX
     * @param velocityY
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (itemListener == null) {
            return false;
        }

        // With horizontal switching, velocityX is kept only when it dominates; otherwise it is
        // zeroed so the fling is ignored.
        if (canScroll && Math.abs(velocityX) > Math.abs(velocityY)) {
            velocityX = velocityX;
        } else if (!canScroll && Math.abs(velocityX) < Math.abs(velocityY)) {
            velocityX = velocityY;
        } else {
            velocityX = 0;
        }

        // The sign is opposite to onScroll because velocity is positive when the finger moves
        // right. A leftward fling at -500 therefore calls next, matching the direction of a
        // leftward scroll.
        if (velocityX > 80) {
            return itemListener.previous();
        } else if (velocityX < -80) {
            return itemListener.next();
        } else {
            return false;
        }
    }

    /**
     * 将事件给手势监听器分发
     * @param event
     * @return
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Returns whether the detector consumed the event, so the caller can pass that result back
        // to the view system.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * The boolean each method returns is passed back to the detector as whether the gesture was
     * consumed.
     */
    public interface OnSwitchItemListener {
        /**
         * 切换到下一个
         *
         * @return
         */
        boolean next();

        /**
         * 切换到上一个
         *
         * @return
         */
        boolean previous();

        /**
         * 处理onTap事件
         *
         * @param e
         * @return
         */
        boolean onTap(MotionEvent e);
    }
}
