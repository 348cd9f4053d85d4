/*
 * Abstract contract for configuring a Popcorn menu step by step. Each setter returns the builder
 * so calls can be chained, and build() produces the Popcorn from the collected settings.
 */
package com.quavarix.android.popcorn.builder;

import android.view.View;

import com.quavarix.android.popcorn.Popcorn;

public abstract class Builder {

    public abstract Builder setData(String[] data, int[] textColors);

    public abstract Builder setOnItemClickLisnter(Popcorn.OnItemClickListener onItemClickLisnter);

    public abstract Builder setTextSize(int textSizeSp);

    public abstract Builder setTextColor(int textColor);

    /**
     *
     * @param view 参考的view,对其宽度，一般直接设置match_parent或者指定宽度
     */
    public abstract Builder setParentView(View view);

    /**
     * 设置出现的位置
     * @param view 参考的view
     */
    public abstract Builder setPositionView(View view);

    /**
     * 设置菜单宽度，如果设置小于{@link #setParentView(View)},则自动对齐中心
     * @param width
     */
    public abstract Builder setWidth(int width);

    /**
     * 设置图片大小
     * @param imgW
     * @param imHeight
     */
    public abstract Builder setImageSize(int imgW, int imHeight);

    public abstract Builder addItemDecoration(int size, int color, int orientation);

    /**
     * Call this after the setters, so the returned menu reflects them.
     */
    public abstract Popcorn build();
}
