/*
 * Configures a single Popcorn, created in the constructor, through chained calls. Each setter
 * forwards to the matching package-private Popcorn method and returns this. build() returns that
 * same instance, so builder calls made after build() still change it. setParentView and
 * setPositionView must both be called before show(), which throws otherwise.
 */
package com.quavarix.android.popcorn;

import android.content.Context;
import android.view.View;

import com.quavarix.android.popcorn.builder.Builder;

/**
 * Popcorn构造类
 */
public class PopcornBuilder extends Builder {
    private Popcorn popcorn;

    public PopcornBuilder(Context context) {
        popcorn = new Popcorn(context);
    }

    @Override
    public Builder addItemDecoration(int size, int leftPadding, int rightPadding) {
        popcorn.addItemDecoration(size, leftPadding, rightPadding);
        return this;
    }

    @Override
    public Popcorn build() {
        return popcorn;
    }

    @Override
    public Builder setData(String[] textData, int[] imageData) {
        popcorn.setData(textData, imageData);
        return this;
    }

    @Override
    public Builder setImageSize(int width, int height) {
        popcorn.setImageSize(width, height);
        return this;
    }

    @Override
    public Builder setOnItemClickLisnter(Popcorn.OnItemClickListener listener) {
        popcorn.setOnItemClickListener(listener);
        return this;
    }

    @Override
    public Builder setParentView(View parent) {
        popcorn.setmParentView(parent);
        return this;
    }

    @Override
    public Builder setPositionView(View positionView) {
        popcorn.setmPositionView(positionView);
        return this;
    }

    @Override
    public Builder setTextColor(int colorId) {
        // The int goes straight into Popcorn's color field and the adapter, with no resource
        // lookup in between.
        popcorn.setTextColor(colorId);
        return this;
    }

    @Override
    public Builder setTextSize(int textSize) {
        popcorn.setTextSize(textSize);
        return this;
    }

    @Override
    public Builder setWidth(int width) {
        // This replaces Popcorn's MATCH_PARENT width, and the new width is also used for the
        // position and background size on show.
        popcorn.setWidth(width);
        return this;
    }
}
