package com.garteto.wm_common.ocr.ali.bean;

import android.graphics.Point;

import java.util.List;

/**
 * A picture or other non-text region: its type, its box and its corner points.
 */
public class FigureBean {
    private String type;
    private int x;
    private int y;
    private int w;
    private int h;
    private List<Point> points;

    public String getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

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
