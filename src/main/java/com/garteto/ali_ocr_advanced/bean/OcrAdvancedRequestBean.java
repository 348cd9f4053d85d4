/*
 * Carries the options for one advanced OCR request: the image as img or url, plus the boolean
 * switches prob, charInfo, rotate, table, sortPage, figure, paragraph and row. Every switch starts
 * false, so a new instance turns none of them on until its setter is called. The fields are
 * private and reached only through the accessors declared before them.
 */
package com.garteto.ali_ocr_advanced.bean;

public class OcrAdvancedRequestBean {
    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The boolean getters use the is prefix, so JavaBeans-style introspection names these
     * properties charInfo, figure, paragraph and so on; renaming a getter or field changes the
     * property name that such a mapper sees.
     */
    public boolean isCharInfo() {
        return charInfo;
    }

    public boolean isFigure() {
        return figure;
    }

    public boolean isParagraph() {
        return paragraph;
    }

    public boolean isProb() {
        return prob;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isRow() {
        return row;
    }

    public boolean isSortPage() {
        return sortPage;
    }

    public boolean isTable() {
        return table;
    }

    public void setCharInfo(boolean charInfo) {
        this.charInfo = charInfo;
    }

    public void setFigure(boolean figure) {
        this.figure = figure;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParagraph(boolean paragraph) {
        this.paragraph = paragraph;
    }

    public void setProb(boolean prob) {
        this.prob = prob;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setRow(boolean row) {
        this.row = row;
    }

    public void setSortPage(boolean sortPage) {
        this.sortPage = sortPage;
    }

    public void setTable(boolean table) {
        this.table = table;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * img : 图像数据
     * url : 图片的URL地址
     * prob : 是否返回识别字段的概率信息
     * charInfo : 是否返回单字信息
     * rotate : 是否需要检测图像的旋转角度
     * table : 是否需要返回表格信息
     */

    private String img;
    /**
     * Only one of img and url is expected to describe the image, but nothing here enforces that:
     * both setters store their value independently and either or both may stay null.
     */
    private String url;
    private boolean prob;
    private boolean charInfo;
    private boolean rotate;
    private boolean table;
    private boolean sortPage;
    private boolean figure;
    private boolean paragraph;
    private boolean row;

    @Override
    public String toString() {
        // img is appended in full, so a large inline image makes this string just as large.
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
