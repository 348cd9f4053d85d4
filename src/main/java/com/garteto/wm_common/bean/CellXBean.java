/*
 * Horizontal span of a cell, given as start xs and end xe.
 */
package com.garteto.wm_common.bean;

public class CellXBean {
    public int xs;//起始位置
    public int xe;//结束位置

    public CellXBean(int xs, int xe) {
        this.xs = xs;
        this.xe = xe;
    }

    @Override
    public String toString() {
        return "CellXBean{" +
                "xs=" + xs +
                ", xe=" + xe +
                '}';
    }
}
