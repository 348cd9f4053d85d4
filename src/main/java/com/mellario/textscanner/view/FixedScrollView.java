/*
 * A NestedScrollView that takes over a drag from its children once the vertical finger travel
 * passes the system touch slop. It also reports every scroll position change to one optional
 * listener. The down event records the start position, and later move events are measured against
 * that position.
 */
package com.mellario.textscanner.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FixedScrollView extends NestedScrollView {
    /**
     * Raw screen Y of the last ACTION_DOWN; it is raw so that the distance does not shift as the
     * content scrolls.
     */
    private int downY;
    private final int mTouchSlop;
    public FixedScrollView(Context context) {
        super(context);
        // The slop is scaled per device density, so the intercept distance is the same physical
        // length on every screen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FixedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Saved here because each later move is measured against this point.
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //得到当前的位置
                int moveY = (int) ev.getRawY();
                //如果移动的距离大于我们规定的距离，我们就拦截事件不让子View处理
                if(Math.abs(moveY-downY)>mTouchSlop){
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // With no listener set, scroll changes are only handled by the superclass.
        if (null!=myScrollListener)
            myScrollListener.onScrollChange(l,t,oldl,oldt);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private MyScrollListener myScrollListener;
    public void setMyScrollListener(MyScrollListener myScrollListener){
        this.myScrollListener = myScrollListener;
    }
    /**
     * Abstract with an empty default body, so callers only override what they need and a bare
     * anonymous subclass is a valid no-op.
     */
    public static abstract class MyScrollListener{
        public void onScrollChange (int scrollX, int scrollY, int oldScrollX, int oldScrollY){

        }
    }
}
