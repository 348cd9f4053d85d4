/*
 * Shows a horizontal strip of card-type labels inside a CameraScroller and moves the selection by
 * swipe or tap. The selected index is not kept in this view but in BottomViewUtils' shared state,
 * which every move reads and then updates. init must run after inflation, and before any move,
 * because it finds the scroller and adds the labels. Each move works out a scroll distance from
 * label widths, starts mScroller, tells the scroller the old and new indices, stores the new index
 * and invalidates; only moveTo notifies onClickDialogListener.
 */
package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.utils.BottomViewUtils;
import com.garteto.wm_common.utils.SizeUtil;
import com.obmeren.lib_base.log.L;

public class CardIndicatorView extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private float DownX,DownX2;
    private float DownY,DownY2;
    private int moveX,moveY;
    private long currentMS;

    private CameraScroller mCameraScroller;
    /**
     * The array position of each label is its selection index and its view tag.
     */
    public static String[] items = new String[]{"仅单面", "身份证", "银行卡", "组合(2)", "组合(3)", "户口本", "护照", "驾照", "行驶证", "房产证", "营业执照", "毕业证", "学位证"};
    private TextView tvBottomSingle, tvBottomScan, tvBottomMore;

    public CardIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Resets a shared static in BottomViewUtils whenever a new instance is built.
        BottomViewUtils.offsetWidth = 0;
        LayoutInflater.from(mContext).inflate(R.layout.camera_scroller_card_layout, this, true);
    }

    public void init() {
        mCameraScroller = (CameraScroller) findViewById(R.id.camera_scroller);
        mCameraScroller.setOnScrollListener(new CameraScroller.OnScrollListener() {
            @Override
            public void left() {
                L.e("left");
                // Swipes go through moveTo, which does no bounds check, so the index passed must
                // be a valid child position.
                moveTo(BottomViewUtils.getCurrentSelectedIndex() - 1);
            }

            @Override
            public void right() {
                L.e("right");
                moveTo(BottomViewUtils.getCurrentSelectedIndex() + 1);
            }
        });

        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(mContext);
            item.setText(items[i]);
            item.setTextAppearance(mContext, R.style.cameraScrollerBar);
            item.setPadding(SizeUtil.px2dip(mContext, 70), 0, SizeUtil.px2dip(mContext, 70), 0);
            // onClick reads this tag back to find the target index.
            item.setTag(i);
            item.setOnClickListener(this);

            mCameraScroller.addView(item);
        }

        // Sets the shared index to the first label without moving the scroller.
        BottomViewUtils.setSelectedIndex(0);
    }

    public void moveLeft(){
        // 左滑动
        mCameraScroller.leftIndex = (BottomViewUtils.getCurrentSelectedIndex() - 1);
        mCameraScroller.rightIndex = (BottomViewUtils.getCurrentSelectedIndex());
        //左右两项宽度之和的1/2
        int moveX = Math.round((mCameraScroller.getChildAt(mCameraScroller.leftIndex).getWidth()
            + mCameraScroller.getChildAt(mCameraScroller.rightIndex).getWidth()) / 2.0F);
        //左移动是负，右移动是正
        mCameraScroller.mScroller.startScroll(mCameraScroller.getScrollX(), 0, -moveX, 0,
            mCameraScroller.duration);
        mCameraScroller.scrollToNext(mCameraScroller.rightIndex,mCameraScroller.leftIndex);
        BottomViewUtils.setSelectedIndex(BottomViewUtils.getCurrentSelectedIndex() - 1);
        mCameraScroller.invalidate();
    }
    public void moveRight(){
        // 右滑动
        mCameraScroller.leftIndex = (BottomViewUtils.getCurrentSelectedIndex());
        mCameraScroller.rightIndex = (BottomViewUtils.getCurrentSelectedIndex() + 1);
        //左右两项宽度之和的1/2
        int moveX = Math.round((mCameraScroller.getChildAt(mCameraScroller.leftIndex).getWidth()
            + mCameraScroller.getChildAt(mCameraScroller.rightIndex).getWidth()) / 2.0F);
        //左移动是负，右移动是正
        mCameraScroller.mScroller.startScroll(mCameraScroller.getScrollX(), 0, moveX, 0,
            mCameraScroller.duration);
        mCameraScroller.scrollToNext(mCameraScroller.leftIndex,mCameraScroller.rightIndex);

        BottomViewUtils.setSelectedIndex(BottomViewUtils.getCurrentSelectedIndex() + 1);
        mCameraScroller.invalidate();
    }
    /**
     * Does nothing if j is already selected; otherwise it scrolls by the distance between the
     * centres of the current and target labels and notifies the listener.
     */
    public void moveTo(int j) {
        if (j == BottomViewUtils.getCurrentSelectedIndex()) return;
        int moveX = 0;
        mCameraScroller.leftIndex = (BottomViewUtils.getCurrentSelectedIndex());
        mCameraScroller.rightIndex = (j);
        if(j > BottomViewUtils.getCurrentSelectedIndex()){
            // 左滑
            for(int i=BottomViewUtils.getCurrentSelectedIndex();i<(j+1);i++){
                // Takes half the width of each end label plus the full width of every label in
                // between. Example: from 1 to 3 with widths 100, 120 and 140 gives 50 + 120 + 70 =
                // 240. Halves are truncated.
                moveX += (i != BottomViewUtils.getCurrentSelectedIndex()) && (i != j) ? mCameraScroller.getChildAt(i).getWidth() : mCameraScroller.getChildAt(i).getWidth() / 2;
            }
        }else{
            //右滑
            for(int i=j;i<(BottomViewUtils.getCurrentSelectedIndex()+1);i++){
                // The same sum, made negative for a move toward a lower index. leftIndex and
                // rightIndex still hold the current and target indices in that order.
                moveX -= (i != BottomViewUtils.getCurrentSelectedIndex()) && (i != j) ? mCameraScroller.getChildAt(i).getWidth() : mCameraScroller.getChildAt(i).getWidth() / 2;
            }
        }

        mCameraScroller.mScroller.startScroll(mCameraScroller.getScrollX(), 0, moveX, 0,
            mCameraScroller.duration);
        mCameraScroller.scrollToNext(mCameraScroller.leftIndex,mCameraScroller.rightIndex);
        BottomViewUtils.setSelectedIndex(j);
        mCameraScroller.invalidate();
        if(onClickDialogListener != null){
            onClickDialogListener.onitemClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the labels added in init use this listener, so the tag is always their Integer
        // index.
        moveTo((Integer) v.getTag());
    }

    public interface OnClickDialogListener{
        void onitemClick();
    }

    public OnClickDialogListener onClickDialogListener;
    public void setOnClickDialogListener(OnClickDialogListener listener){
        onClickDialogListener =  listener;
    }
}
