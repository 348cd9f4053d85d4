/*
 * Request body for the advanced OCR call, turned into JSON by Gson in ALiOcrAdvanceHelper; each
 * field name becomes a JSON key.
 */
package com.garteto.wm_common.ocr.ali.bean;

public class OcrAdvancedRequestBean {
    /**
     * Holds the Base64 text of the whole file, so it makes up most of the request's size.
     */
    private String img;
    /**
     * Gson leaves null strings out by default, so url is sent only when it has been set.
     */
    private String url;
    /**
     * Booleans are always written, so the options that are not set are sent as false rather than
     * left out.
     */
    private boolean prob;
    private boolean charInfo;
    private boolean rotate;
    private boolean table;
    private boolean sortPage;
    private boolean figure;
    private boolean row;

    /**
     * Set to true by ALiOcrAdvanceHelper together with charInfo, table, figure and row.
     */
    private boolean paragraph;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public boolean isProb() {
        return prob;
    }

    public boolean isCharInfo() {
        return charInfo;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isTable() {
        return table;
    }

    public boolean isSortPage() {
        return sortPage;
    }

    public boolean isFigure() {
        return figure;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProb(boolean prob) {
        this.prob = prob;
    }

    public void setCharInfo(boolean charInfo) {
        this.charInfo = charInfo;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setTable(boolean table) {
        this.table = table;
    }

    public void setSortPage(boolean sortPage) {
        this.sortPage = sortPage;
    }

    public void setFigure(boolean figure) {
        this.figure = figure;
    }

    public void setRow(boolean row) {
        this.row = row;
    }

    public boolean isRow() {
        return row;
    }

    public boolean isParagraph() {
        return paragraph;
    }

    public void setParagraph(boolean paragraph) {
        this.paragraph = paragraph;
    }

    /**
     * Covers img through figure; the printed img is the full Base64 text, so the output can be
     * very long.
     */
    @Override
    public String toString() {
        return "OcrAdvancedRequestBean{" +
                "img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", prob=" + prob +
                ", charInfo=" + charInfo +
                ", rotate=" + rotate +
                ", table=" + table +
                ", sortPage=" + sortPage +
                ", figure=" + figure +
                '}';
    }
}
