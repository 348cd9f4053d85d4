// Stand-in for AndroidWM (com.watermark.androidwm), which no registry serves: a text watermark,
// its place (share of the picture's width and height), colour, alpha (0-255), rotation (degrees)
// and size (in units of 1/360 of the picture's width).
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText {

    private final String text;
    private double positionX = 0.5;
    private double positionY = 0.5;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private double rotation;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) {
        this.positionX = x;
        return this;
    }

    public WatermarkText setPositionY(double y) {
        this.positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }

    public String getText() {
        return text;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getRotation() {
        return rotation;
    }

    public double getTextSize() {
        return textSize;
    }
}
