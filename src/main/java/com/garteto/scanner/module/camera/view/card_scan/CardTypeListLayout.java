/*
 * Wraps a horizontal RecyclerView with a dark background that shows CardTypeAdapter's basic card
 * types. It passes the default selection and the click listener to the adapter, and scrolls to the
 * item that was selected.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 证件类型
 */
public class CardTypeListLayout extends FrameLayout {
    boolean measureChild = false;

    private RecyclerView recyclerView;
    /**
     * The adapter is created as a field, so it exists before init sets it on the RecyclerView.
     */
    private CardTypeAdapter cardTypeAdapter = new CardTypeAdapter();

    public CardTypeListLayout(Context context) {
        this(context, null);
    }

    public CardTypeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTypeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CardTypeListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init builds the list in code, so this view has no layout resource of its own.
        init(context);
    }


    private void init(Context context) {
        //创建列表
        recyclerView = new RecyclerView(context);
        //布局管理器：横向的
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        //设置适配器
        recyclerView.setAdapter(cardTypeAdapter);
        //设置背景色
        recyclerView.setBackgroundColor(Color.parseColor("#FF2C2C2C"));
        //添加到容器中
        addView(recyclerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置默认的选择证件类型
    public void setDefaultSelectCardType(String basicCardKey) {
        try {
            // The index is -1 when no item has the given type, and it is passed to the scroll call
            // unchanged.
            int intIndex = cardTypeAdapter.setDefaultSelectCardType(basicCardKey);
            //滚到到对应的位置
            recyclerView.smoothScrollToPosition(intIndex);
        } catch (Exception e) {
        }
    }

    public void setOnCardTypeListLayoutListener(OnCardTypeListLayoutListener listener) {
        // The listener is held by the adapter, which calls it on every item tap.
        cardTypeAdapter.setOnCardTypeListLayoutListener(listener);
    }

    /**
     * 点击类型的回调
     */
    public interface OnCardTypeListLayoutListener {
        /**
         * 点击 基础的证件类型
         */
        public void onClickCardTypeCallback(String basicCardKey);

        /**
         * 点击了更多的类型
         */
        public void onClickMoreCardType();
    }

}
