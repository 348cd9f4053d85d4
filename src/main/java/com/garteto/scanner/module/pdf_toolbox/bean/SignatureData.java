package com.garteto.scanner.module.pdf_toolbox.bean;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One signature placed on a page: the signature image, its matrix in the coordinates of the page
 * item (itemWidth x itemHeight) and the offset of its centre from the item's centre.
 */
public class SignatureData {

    private String signaturePath;
    private Bitmap signatureBitmap;
    private Matrix signatureViewMatrix;
    private int itemWidth;
    private int itemHeight;
    private float floatCenterXTranslate;
    private float floatCenterYTranslate;
    private boolean edit;

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public Bitmap getSignatureBitmap() {
        return signatureBitmap;
    }

    public void setSignatureBitmap(Bitmap signatureBitmap) {
        this.signatureBitmap = signatureBitmap;
    }

    public Matrix getSignatureViewMatrix() {
        return signatureViewMatrix;
    }

    public void setSignatureViewMatrix(Matrix signatureViewMatrix) {
        this.signatureViewMatrix = signatureViewMatrix;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public float getFloatCenterXTranslate() {
        return floatCenterXTranslate;
    }

    public void setFloatCenterXTranslate(float floatCenterXTranslate) {
        this.floatCenterXTranslate = floatCenterXTranslate;
    }

    public float getFloatCenterYTranslate() {
        return floatCenterYTranslate;
    }

    public void setFloatCenterYTranslate(float floatCenterYTranslate) {
        this.floatCenterYTranslate = floatCenterYTranslate;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
