/*
 * Shows a horizontal strip of text tabs that keeps the selected tab centred and slides to another
 * tab when it is tapped or swiped. The selected index and a cached centring offset are not stored
 * in the view but in static state on BottomViewUtils, which every instance reads and writes.
 * setOnTabSelectListener must be called before initData, which builds one TextView per title, sets
 * the starting index and notifies the listener. moveTo turns a selection change into a Scroller
 * animation that computeScroll plays frame by frame. onLayout places the children so that the
 * selected tab starts out centred.
 */
package com.garteto.scanner.module.camera.universal.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.utils.BottomViewUtils;
import com.garteto.wm_common.utils.SizeUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

public class IndicatorView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "IndicatorView";

    /**
     * Gates every selection change in moveTo, whether from a tap, a swipe or selectTab; it is set
     * through setSwitchEnable.
     */
    private boolean enable = true;

    private float mXDown;// 按下时点x值
    private float mXMove;//拖动时点x值
    /**
     * Holds the x value that ACTION_UP compares with mXDown to pick a direction. All x values are
     * raw screen coordinates, so scrolling the strip does not shift them.
     */
    private float mXLastMove;//最后一次移动时点x值
    private int mTouchSlop;
    private int leftBorder;
    private int rightBorder;

    private int height;
    private int width;

    private OnTabSelectListener onTabSelectListener;
    public Context context;
    public Scroller mScroller;
    public int duration = 200;

    private static String[] defaultItems = {"批量识别", "手写识别", "表格", "文字识别", "单张扫描", "多张扫描"
            ,"证件","照片修复", "书籍", "搜题", "翻译"};

    //切换后左右角标
    public int  leftIndex, rightIndex;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clears the shared offset so the first onLayout of this instance works it out again from
        // the child widths.
        BottomViewUtils.offsetWidth = 0;
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void moveTo(int index, int oldIndex) {
        L.e(TAG, "indicator" + enable);
        // A change is dropped while disabled, while an earlier slide is still running (so taps
        // during the animation do nothing), or when the target is already selected.
        if (!enable)
            return;
        if (!mScroller.isFinished()) {
            return;
        }
        if (index == BottomViewUtils.getCurrentSelectedIndex()) {
            return;
        }
        // Sums the distance between the two tabs' centres: half of each end tab plus every tab
        // between them. For example, going from tab 1 to tab 3 with widths 120, 80 and 140 gives
        // 60 + 80 + 70 = 210.
        int offest = 0;


        leftIndex = BottomViewUtils.getCurrentSelectedIndex();
        rightIndex = index;
        //判断向左还是向右滚动
        if (index > BottomViewUtils.getCurrentSelectedIndex()) {

            for (int i = BottomViewUtils.getCurrentSelectedIndex(); i < index + 1; i++) {

                if (i == BottomViewUtils.getCurrentSelectedIndex() || i == index) {
                    offest += getChildAt(i).getWidth() / 2;
                } else {
                    offest += getChildAt(i).getWidth();
                }
            }
        } else {

            // Mirrors the loop above with negative steps, so a move to a lower index scrolls the
            // content back to the right.
            for (int i = index; i < BottomViewUtils.getCurrentSelectedIndex() + 1; i++) {

                if (i == BottomViewUtils.getCurrentSelectedIndex() || i == index) {
                    offest -= getChildAt(i).getWidth() / 2;
                } else {
                    offest -= getChildAt(i).getWidth();
                }
            }

        }
        // Starts from the current scrollX; computeScroll then applies each step until the Scroller
        // finishes.
        mScroller.startScroll(getScrollX(), 0, offest, 0, duration);
        scrollToNext(leftIndex,rightIndex);

        // Stored only after the loops, which need the old index as their other end. The listener
        // runs afterwards, so getCurrentIndex already returns the new tab there.
        BottomViewUtils.setSelectedIndex(index);
        invalidate();


        if (onTabSelectListener != null)
            onTabSelectListener.onTabSelected(index, oldIndex);
    }

    /**
     * Returns the old tab to grey at normal scale and makes the new tab white at 1.2 times its
     * size. A null child, from an index outside the strip, is skipped.
     */
    private final void scrollToNext(int before, int after) {
        TextView textView = (TextView) getChildAt(before);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.color_cccccc));
            textView.setScaleX(1f);
            textView.setScaleY(1f);
        }
        TextView textView2 = (TextView) getChildAt(after);
        if (textView2 != null) {
            textView2.setTextColor(getResources().getColor(R.color.white));
            textView2.setScaleX(1.2f);
            textView2.setScaleY(1.2f);
        }
    }


    @Override
    public void computeScroll() {
        // Until the Scroller finishes, each frame moves to its current position and asks for
        // another redraw, which calls this again.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    public int getCurrentIndex() {
        return BottomViewUtils.getCurrentSelectedIndex();
    }

    public void initData() {
        // Uses the built-in titles and starts on index 4.
        initData(null, 4);
    }

    public void initData(String[] mTabTitle, int defaultIndex) {
        // Throws if no listener has been set, so the listener always hears about the starting
        // index.
        if (onTabSelectListener == null) {
            throw new RuntimeException("you should setOnScrollListener first!");
        }
        if (mTabTitle == null) {
            mTabTitle = defaultItems;
        }

        for (int i = 0; i < mTabTitle.length; i++) {
            TextView mTabView = new TextView(context);
            mTabView.setText(mTabTitle[i]);
            mTabView.setTextAppearance(context, R.style.cameraScrollerBar);
            // Each tab gets the same left and right padding, and its index is saved as the plain
            // tag that onClick reads back.
            mTabView.setPadding(SizeUtil.px2dip(context, 70.0f), 0, SizeUtil.px2dip(context, 70.0f), 0);
            mTabView.setGravity(Gravity.CENTER);
            mTabView.setIncludeFontPadding(false);
            mTabView.setSingleLine(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            mTabView.setLayoutParams(lp);
            mTabView.setTag(i);
            // A flag stored under the view's id key marks the tab as usable;
            // showMultiTakePhotoVipIcon clears or restores it and isCanUse reads it.
            mTabView.setTag(mTabView.getId(),true);
            mTabView.setOnClickListener(this);
            addView(mTabView);
        }

        BottomViewUtils.setSelectedIndex(defaultIndex);

        if (onTabSelectListener != null)
            onTabSelectListener.onTabSelected(defaultIndex, defaultIndex);


        // Without VIP access, tabs 0 and 5 get the VIP icon and are marked unusable; removeVipMark
        // undoes both.
        if(!VipUtils.isCanUseVip()){
            showMultiTakePhotoVipIcon(0,true);
            showMultiTakePhotoVipIcon(5,true);
        }
    }

    /**
     * 给指定标签标记或取消vip
     */
    public void showMultiTakePhotoVipIcon(int index,boolean show){
        // Showing puts the icon on the right of the text and marks the tab unusable; hiding
        // removes any icon and marks it usable again.
        TextView mTabView = (TextView) getChildAt(index);
        if (show) {
            if(mTabView!=null) {
                try {
                    mTabView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_camera_label_vip), null);//左上右下，一般传null
                    //设置高度和宽度
                    Drawable drawable = mTabView.getCompoundDrawables()[2];
                    if (drawable != null) {
                        // Moves the icon 10 px to the right within its own bounds, so it sits a
                        // little apart from the text.
                        drawable.setBounds(10, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight());
                    }
                    mTabView.setIncludeFontPadding(false);
                    mTabView.setTag(mTabView.getId(),false);
                }catch (Throwable throwable){
                    // If loading or placing the icon throws, the tab is left with no icon, and the
                    // usable flag is not changed.
                    mTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//左上右下，一般传null
                }
            }
        } else {
            try {
                mTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//左上右下，一般传null
                mTabView.setTag(mTabView.getId(),true);
            }catch (Throwable throwable){

            }
        }
    }

    /**
     * A tab with no flag counts as usable, so only tabs marked by showMultiTakePhotoVipIcon return
     * false.
     */
    public boolean isCanUse(int index){
        TextView mTabView = (TextView) getChildAt(index);
        Object tag1 = mTabView.getTag(mTabView.getId());
        if(tag1!=null) {
            return (boolean) tag1;
        }else {
            return  true;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in initData is the tab's index in the strip.
        int index = (Integer) v.getTag();
        moveTo(index, BottomViewUtils.getCurrentSelectedIndex());
    }

    public void selectTab(int index) {
        moveTo(index, BottomViewUtils.getCurrentSelectedIndex());
    }

    @Override
    protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
        L.e(TAG, "onLayout");
        int childCount = getChildCount();
        int index = BottomViewUtils.getCurrentSelectedIndex();
        int offset = BottomViewUtils.offsetWidth;

        // Children are placed only while the cached offset is not positive. After a positive
        // offset has been stored, later layout passes leave them where they are; with index 0 the
        // offset stays 0, so they are placed again each time.
        if (offset <= 0 && childCount > 0) {

            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if(i<index) {
                    offset += childView.getMeasuredWidth();
                    BottomViewUtils.offsetWidth = offset;
                }
            }

            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                int left = 0;
                if (i == 0) {
                    // Puts the first child so that the selected one lands in the centre. For
                    // example, with a width of 1000, a selected tab 200 wide and earlier tabs 220
                    // wide in total, left = 400 - 220 = 180, plus the Scroller's final x.
                    left = (getWidth() - getChildAt(index).getMeasuredWidth()) / 2 - offset + mScroller.getFinalX();
                } else {
                    left = getChildAt(i - 1).getRight();
                }

                childView.layout(left, t, childView.getMeasuredWidth() + left, b);
            }


            // Marks the selected tab directly, because scrollToNext runs only on a later change.
            TextView textView2 = (TextView) getChildAt(index);
            textView2.setTextColor(getResources().getColor(R.color.white));

            textView2.setScaleX(1.2f);
            textView2.setScaleY(1.2f);
        }
    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        L.e(TAG, "onMeasure");
        // Children are measured with their wrap-content widths, while the strip itself always
        // takes the full size it is offered, whatever the spec mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }


    @Override

    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN: // 按下
                // onTouchEvent does not handle ACTION_DOWN, so the start point for a swipe is
                // recorded here.
                mXLastMove = mXDown = event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE: // 移动
                mXMove = event.getRawX();
                float diff = Math.abs(mXMove - mXDown);
                mXLastMove = mXMove;
                // Horizontal drift beyond the touch slop intercepts the gesture, taking it from
                // the tab's click.
                if (diff > mTouchSlop) {
                    return true;
                }
                break;

        }
        return super.onInterceptTouchEvent(event);
    }


    @Override

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {

            case MotionEvent.ACTION_MOVE: // 移动
                mXLastMove = mXMove = event.getRawX();

                break;
            case MotionEvent.ACTION_UP: // 抬起

                // A finger moving left by more than 50 px selects the next tab, and moving right
                // selects the previous one; the first and last tabs limit this. For example, going
                // down at 300 and up at 220 gives -80, which moves to the next tab.
                if ((mXLastMove - mXDown) < 0 && Math.abs(mXLastMove - mXDown) > 50) {//向右移
                    if (BottomViewUtils.getCurrentSelectedIndex() < (getChildCount() - 1)) {
                        moveTo(BottomViewUtils.getCurrentSelectedIndex() + 1, BottomViewUtils.getCurrentSelectedIndex());
                    }

                } else if ((mXLastMove - mXDown) > 50 && BottomViewUtils.getCurrentSelectedIndex() > 0) {//向左移
                    moveTo(BottomViewUtils.getCurrentSelectedIndex() - 1, BottomViewUtils.getCurrentSelectedIndex());
                }
                break;
        }

        // Returns true for every event, so the whole gesture stays with this view once it has been
        // intercepted.
        return true;
    }

    public void removeVipMark(){
        // Clears the same two tabs that initData marks.
        showMultiTakePhotoVipIcon(0,false);
        showMultiTakePhotoVipIcon(5,false);
    }

    public void setSwitchEnable(boolean enable) {
        this.enable = enable;
    }

    public IndicatorView setOnTabSelectListener(
            OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
        return this;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position, int oldPosition);
    }

}
