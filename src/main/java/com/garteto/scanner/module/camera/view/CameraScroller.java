/*
 * Lays out a horizontal row of TextView mode labels so that the label at BottomViewUtils' selected
 * index sits centred, and turns horizontal swipes into left/right callbacks. onInterceptTouchEvent
 * takes the gesture from the labels once the finger drifts past the system touch slop.
 * onTouchEvent then decides on ACTION_UP whether the drag was a swipe and tells the
 * OnScrollListener. scrollToNext recolours the old and new labels. Layout shares state with other
 * code through the static BottomViewUtils.offsetWidth and CardIndicatorView.items.
 */
package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.utils.BottomViewUtils;
import com.obmeren.lib_base.log.L;

/**
 * 自定义相机底部滑动类。这里选择继承ViewGroup。
 */
public class CameraScroller extends ViewGroup {
    /**
     * 底部的滑动的辅助类
     */
    public Scroller mScroller;

    public int duration = 300;

    /**
     * Raw screen X at ACTION_DOWN, recorded in onInterceptTouchEvent and compared at ACTION_UP.
     */
    private float mXDown;

    private float mXMove;

    /**
     * Raw X of the latest move; its distance from mXDown decides the swipe direction.
     */
    private float mXLastMove;

    //左侧的临界值
    private int leftBorder;

    //右侧的临界值
    private int rightBorder;

    public int leftIndex;

    public int rightIndex;

    public Context context;

    /**
     * Movement from the down point beyond this is intercepted as a swipe.
     */
    private int mTouchSlop;

    private OnScrollListener onScrollListener;

    public CameraScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        // While the Scroller animation runs, each frame moves the content to its current offset
        // and invalidates to get another computeScroll call.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * 在子View处理事件之前先由此方法处理，返回true拦截子view事件，由自己的onTouch事件处理。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mXDown = ev.getRawX();
                mXLastMove = mXDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mXMove = ev.getRawX();
                // Only horizontal travel from the down point counts; vertical movement never
                // triggers interception.
                float diff = Math.abs(mXMove - mXDown);
                mXLastMove = mXMove;
                // 当手指拖动值大于mTouchSlop时，认为应该进行滚动，拦截子控件的事件
                if (diff > mTouchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        L.e("onlayout");
        // 定义子控件的布局位置逻辑，这里定义横向一行的列表逻辑。
        int childCount = getChildCount();
        // offsetWidth is a static in BottomViewUtils; layout runs only while it is zero or less,
        // so once it is positive later passes leave the children where they are.
        int currentSelectedIndex = BottomViewUtils.getCurrentSelectedIndex();
        int offsetWidth = BottomViewUtils.offsetWidth;
        if (offsetWidth <= 0) {
            // Sums the widths of the children before the selected one; with selected index 0
            // nothing is added, offsetWidth stays 0 and layout runs again on the next pass.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (i < currentSelectedIndex) {
                    offsetWidth += child.getMeasuredWidth();
                    BottomViewUtils.offsetWidth = offsetWidth;
                }
            }
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childleft=0,childright=0;
                if (i != 0) {
                    // Each later child starts at the right edge of the one just laid out, so
                    // children must be placed in index order.
                    childleft = getChildAt(i - 1).getRight();
                    childright = childleft + child.getMeasuredWidth();
                } else {
                    // Places the first child so the selected child ends up centred, shifted by the
                    // scroller's final X. Example: width 1080, children 0 and 1 of widths 150 and
                    // 180, selected child 2 of width 200: offset 330, first left (1080-200)/2-330
                    // = 110, then 260, and child 2 spans 440 to 640, centred on 540.
                    childleft = (getWidth() - getChildAt(currentSelectedIndex).getMeasuredWidth()) / 2-offsetWidth + mScroller.getFinalX();
                    childright = childleft + child.getMeasuredWidth();
                }
                child.layout(childleft, t, childright, b);
            }
            // The selected child must be a TextView; it is highlighted white, as in scrollToNext.
            TextView textView = (TextView) getChildAt(currentSelectedIndex);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }
//计算和确定它的子view填充方式

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        L.e("onMeasure");
        // Children are measured with this view's own specs, and the view takes the spec sizes as
        // its size whatever the spec mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSpecSize;
        int height = heightSpecSize;
        this.setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN needs nothing here because onInterceptTouchEvent already set mXDown
                // for the down event.
                mXMove = event.getRawX();
                mXLastMove = mXMove;
                break;

            case MotionEvent.ACTION_UP:
                // 滑动距离超过50时切换到相邻项
                if (mXLastMove - mXDown < 0 && Math.abs(mXLastMove - mXDown) > 50) {//左滑

                    if (BottomViewUtils.getCurrentSelectedIndex() < CardIndicatorView.items.length - 1) {
                        if (onScrollListener != null) {
                            onScrollListener.right();
                        }
                    }
                } else if (mXLastMove - mXDown > 50) {//右滑

                    // A right swipe reports left() only when a previous item exists.
                    if (BottomViewUtils.getCurrentSelectedIndex() > 0) {
                        if (onScrollListener != null) {
                            onScrollListener.left();
                        }
                    }
                }
                break;
        }

        // Always consumes the event, so the move and up events of the gesture keep arriving here.
        return true;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * left() follows a right swipe and right() a left swipe.
     */
    public interface OnScrollListener {
        void left();

        void right();
    }


    /**
     * 底部的滑动
     *
     * @param from 当前的index
     * @param to   滑动到的index
     */

    public final void scrollToNext(int from, int to) {
        // Recolours the labels: from gets color_cccccc and to gets white; getChildAt returns null
        // for an index out of range, so such indices are skipped.
        TextView textviewFrom = (TextView) getChildAt(from);
        if (textviewFrom != null) {
            textviewFrom.setTextColor(getResources().getColor(R.color.color_cccccc));
        }

        TextView textviewTo = (TextView) getChildAt(to);
        if (textviewTo != null) {
            textviewTo.setTextColor(getResources().getColor(R.color.white));
        }
    }

}
