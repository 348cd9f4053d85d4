/*
 * Scrolls a horizontal row of TextView entries so that the selected entry sits in the middle of
 * the strip. addItems builds the entries. A selection moves either instantly through
 * internalDefaultScrollTo, which scrolls to an absolute centred offset, or through smoothToItem,
 * which starts a 300 ms linear Scroller animation that computeScroll advances frame by frame. Both
 * paths mark only the chosen child selected and report its index to the listener. onTouchEvent
 * turns a short press into a tap on the entry under the finger and a longer one into a step of one
 * entry, all reading and writing currentItem.
 */
package com.garteto.scanner.module.camera.view.camera_indicator;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;

import java.util.List;

/**
 * 能够滚动的一个LinearLayout，利用Scroller类来实现动画
 */
public class ScrollLinearLayout extends LinearLayout {


    public ScrollLinearLayout(Context context) {
        this(context, null);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Distance in pixels below which a press counts as a tap in onTouchEvent.
     */
    private final int touchSlop;

    public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();

        // The linear interpolator gives the snap a constant speed; the Scroller only computes
        // positions, and computeScroll applies them.
        mScroller = new Scroller(context, new LinearInterpolator());

        setOrientation(HORIZONTAL);


        // 默认的选中的ChildView
        post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so child bounds are known; it reads currentItem when it runs,
                // so an earlier setDefaultItem call picks the initial entry.
                internalDefaultScrollTo(currentItem);
            }
        });

    }

    private Scroller mScroller;

    /**
     * onPrevious, onNext and onTab differ only by name; each animates to the index it is given.
     */
    private void onPrevious(int currentTowardsItem) {
        smoothToItem(currentTowardsItem);
    }

    private void onNext(int currentTowardsItem) {
        smoothToItem(currentTowardsItem);
    }

    private void onTab(int currentTowardsItem) {
        smoothToItem(currentTowardsItem);
    }

    private void internalDefaultScrollTo(int item) {
        int nextIndex = item;
        // getChildAt returns null for an out-of-range index, so an invalid item is a no-op.
        View nextView = getChildAt(nextIndex);
        if (null == nextView) {
            return;
        }
        // Centres the child absolutely: a child spanning 300 to 400 has middle 350, and in a 600
        // px wide strip the scroll x becomes 350 - 300 = 50. The same is done on the y axis.
        int left = nextView.getLeft();
        int right = nextView.getRight();
        int nextViewMiddleX = (left + right) / 2;

        int top = nextView.getTop();
        int bottom = nextView.getBottom();
        int nextViewMiddleY = (top + bottom) / 2;

        //位移
        scrollTo(nextViewMiddleX - getWidth() / 2
                , nextViewMiddleY - getHeight() / 2);

        // Unlike smoothToItem this does not assign currentItem; callers that need it set it first.
        refreshSelect(item);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(item);
        }
    }

    private void smoothToItem(int currentTowardsItem) {
        int nextIndex = currentTowardsItem;
        View nextView = getChildAt(nextIndex);
        if (null == nextView) {
            return;
        }
        // While an animation runs, new targets are dropped rather than queued, so quick repeated
        // swipes move only one entry.
        if (!mScroller.isFinished()) {
            return;
        }
        int left = nextView.getLeft();
        int right = nextView.getRight();
        int nextViewMiddleX = (left + right) / 2;
        // The distance is measured from the current entry's middle, which assumes that entry is
        // already centred; middles of 350 and 470 give a 120 px scroll to the right. With no
        // current child the offset is 0, so the scroll equals the target's whole middle.
        View currentView = getChildAt(currentItem);
        int currentViewMiddleX = 0;
        if (currentView != null) {
            int currentLeft = currentView.getLeft();
            int currentRight = currentView.getRight();

            currentViewMiddleX = (currentLeft + currentRight) / 2;
        }


        //位移
        smoothScrollByScroller(nextViewMiddleX - currentViewMiddleX);
        // currentItem and the selected state change at once, before the animation ends, and the
        // listener fires even when the target is the current entry.
        currentItem = currentTowardsItem;
        refreshSelect(currentTowardsItem);
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(currentItem);
        }
    }

    /**
     * 通过弹性滑动到目标位置
     *
     * @param dx 移动的距离
     */
    private void smoothScrollByScroller(int dx) {
        // Starts from the current scroll x with y at 0; invalidate leads to computeScroll, which
        // advances the animation.
        mScroller.startScroll(getScrollX(), 0, dx, 0, 300);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        int childWidthMeasureSpec = widthMeasureSpec;
        int childHeightMeasureSpec = heightMeasureSpec;
        // 滚动方向上不限制子View的尺寸，自身尺寸仍取父容器给的大小
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            // Children get an unbounded width, so each entry keeps its natural size and the row
            // may be wider than the strip.
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
        // The strip's own size is the size in the parent's specs, whatever their mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 一个矩形对象，主要是要点击这LinearLayout的某个ChildView的时候有用
     */
    private final Rect touchInsideRect = new Rect();

    /**
     * 当前选中的位置
     */
    private int currentItem;

    /**
     * 选中Item
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem, boolean hasSmooth) {
        // The smooth path reuses the bounds check and animation guard of setCurrentItem(int); the
        // instant path checks bounds, stores the index and jumps.
        if (hasSmooth) {
            setCurrentItem(currentItem);
        } else {
            //不是平滑的话
            if (getChildAt(currentItem) == null) {
                return;
            }
            this.currentItem = currentItem;
            internalDefaultScrollTo(currentItem);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中Item
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem) {
        // Out-of-range indexes, -1 included, are ignored before smoothToItem runs.
        if (getChildAt(currentItem) == null) {
            return;
        }
        smoothToItem(currentItem);
    }

    /**
     * 设置默认的Item
     *
     * @param currentItem
     */
    public void setDefaultItem(int currentItem) {
        // Stored without a bounds check and without scrolling, selecting or notifying.
        this.currentItem = currentItem;
    }

    /**
     * 选中项
     */
    private void refreshSelect(int postion) {
        // Clearing every child first leaves exactly one entry selected, or none if the position
        // has no child.
        int count = getChildCount();
        //把所有的子Item都取消选中的状态
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setSelected(false);
            }
        }
        View currentView = getChildAt(postion);
        if (currentView != null) {
            currentView.setSelected(true);
        }
    }

    private float downX = -1;
    private float downY = -1;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The entry under the press is found on DOWN and used on UP if the gesture turns
                // out to be a tap.
                chooseItem = chooseItem(downX, downY);
                break;

            case MotionEvent.ACTION_UP:
                float upX = ev.getX();
                float upy = ev.getY();

                float distanceX = upX - downX;
                double distanceY = upy - downY;
                // Straight-line distance from down to up; at or above touchSlop it is a swipe,
                // below it a tap.
                boolean hasMoved = Math.sqrt(Math.pow(Math.abs(distanceX), 2) + Math.pow(Math.abs(distanceY), 2)) >= touchSlop;
                int distanceItem = chooseItem;

                // A tap outside all entries gives -1 and selects nothing.
                if(!hasMoved && distanceItem != -1){
                    //点击某个项目
                    onTab(distanceItem);
                }

                if (getOrientation() == LinearLayout.VERTICAL) {
                    //垂直的 方向,Y轴触发翻页事件
                    boolean towards = distanceY > 0;
                    if (hasMoved) {
                        if (towards) {
                            onNext(currentItem - 1);
                        } else {
                            onPrevious(currentItem + 1);
                        }
                    }
                } else {
                    // Only the sign of the move along the layout axis picks the direction, even
                    // when the move is mostly along the other axis. Down at (200,50) and up at
                    // (150,60) is about 51 px, which is a swipe with a slop of 16; distanceX is
                    // negative, so the strip steps to currentItem + 1. A finger moving right steps
                    // to currentItem - 1.
                    boolean towards = distanceX > 0;
                    if (hasMoved) {
                        if (towards) {
                            //图片形象往右滑动，代表思想往左边
                            onNext(currentItem - 1);
                        } else {
                            //图片形象往左滑动，代表思想往右边
                            onPrevious(currentItem + 1);
                        }
                    }
                }
                downX = -1;
                downY = -1;
                break;
        }
        // Consuming every event, DOWN included, is what lets this view receive the matching UP.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 选中的Item
     * -1:没有选中
     */
    private int chooseItem = -1;

    /**
     * 添加每一项
     */
    public void addItems(List<String> items) {
        final int count = items.size();
        for (int i = 0; i < count; i++) {
            // Each entry is inflated with this strip as parent for its layout params but added
            // explicitly, then tagged with its position; new entries are appended after any
            // existing children.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.indicator_item_layout, this, false);
            view.setText(items.get(i));
            view.setSelected(false);
            view.setTag(i);
            addView(view);
        }
    }


    @Override
    public void computeScroll() {
        // Returns true while the animation is running; invalidate requests another frame, so this
        // runs again until the animation finishes. Only x is animated, and y is set to 0.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * 选中某个下标
     *
     * @param x
     * @param y
     * @return
     */
    private int chooseItem(float x, float y) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Child bounds are in content coordinates, so the scroll offset is subtracted to match
            // touch coordinates; a child at left 300 with scroll x 50 starts at 250. The first
            // child containing the point wins, and the method returns -1 if none does.
            int left = childAt.getLeft() - getScrollX();
            int top = childAt.getTop() - getScrollY();
            int right = childAt.getRight() - getScrollX();
            int bottom = childAt.getBottom() - getScrollY();
            touchInsideRect.set(left, top, right, bottom);
            if (touchInsideRect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Called with the new index after each selection, whether instant or animated.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int currentItem);
    }
}
