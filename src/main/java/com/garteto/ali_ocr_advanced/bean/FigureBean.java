package com.garteto.ali_ocr_advanced.bean;

import android.graphics.Point;

import java.util.List;

/**
 * A picture region of the page: its box and its corner points (leftTop, rightTop, rightBottom,
 * leftBottom) in the original bitmap.
 */
public class FigureBean {
    private String type;
    private int x;
    private int y;
    private int w;
    private int h;
    private List<Point> points;

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public List<Point> getPoints() {
        return points;
    }
}
