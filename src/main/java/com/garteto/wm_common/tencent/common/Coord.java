package com.garteto.wm_common.tencent.common;

import com.google.gson.annotations.SerializedName;

/**
 * A corner of a text box, in image pixels.
 */
public class Coord {
    @SerializedName("X")
    private Long X;

    @SerializedName("Y")
    private Long Y;

    public Long getX() {
        return X;
    }

    public void setX(Long x) {
        X = x;
    }

    public Long getY() {
        return Y;
    }

    public void setY(Long y) {
        Y = y;
    }
}
