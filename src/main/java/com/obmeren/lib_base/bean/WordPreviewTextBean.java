/*
 * Holds one text block: its tid, its text string, its top-left X and Y, its width, height and font
 * size. Like WordPreviewTableBean, it has a wordPreviewId and a tid, and the constructor leaves
 * wordPreviewId and id null. The extend strings are also left null, so each must be filled through
 * its setter.
 */
package com.obmeren.lib_base.bean;

public  class WordPreviewTextBean {

    /**
     * id and wordPreviewId are boxed Longs the constructor never assigns. They read null until
     * set, so unboxing them without a check throws.
     */
    private Long id;
    private Long wordPreviewId;
    private String tid;
    private String text;
    /**
     * Unlike width and height, both coordinates are public, so they can be assigned directly
     * without going through the setters. As Integers, they may also hold null.
     */
    public Integer textLeftTopCoordinateX;
    public Integer textLeftTopCoordinateY;
    private Integer textWidth;
    private Integer textHeight;
    /**
     * fontSize is an Integer stored as passed, so it may be null or zero; nothing here checks it.
     */
    private Integer fontSize;
    private String extend1;
    private String extend2;
    private String extend3;

    /**
     * Takes seven arguments in the order tid, text, X, Y, width, height, fontSize. Five
     * neighbouring Integer parameters share one type, so passing height before width compiles
     * without error and stores them swapped.
     */
    public WordPreviewTextBean(String tid, String text,Integer textLeftTopCoordinateX,Integer textLeftTopCoordinateY,Integer textWidth,Integer textHeight,Integer fontSize){
        this.tid = tid;
        this.text = text;
        this.textLeftTopCoordinateX = textLeftTopCoordinateX;
        this.textLeftTopCoordinateY = textLeftTopCoordinateY;
        this.textWidth = textWidth;
        this.textHeight = textHeight;
        this.fontSize =fontSize;
    }
    public String getExtend1() {
        return extend1;
    }
    public String getExtend2() {
        return extend2;
    }
    public String getExtend3() {
        return extend3;
    }
    public Integer getFontSize() {
        return fontSize;
    }
    public Long getId() {
        return id;
    }
    public String getText() {
        return text;
    }
    public Integer getTextHeight() {
        return textHeight;
    }
    public Integer getTextLeftTopCoordinateX() {
        return textLeftTopCoordinateX;
    }
    public Integer getTextLeftTopCoordinateY() {
        return textLeftTopCoordinateY;
    }
    public Integer getTextWidth() {
        return textWidth;
    }
    public String getTid() {
        return tid;
    }
    public Long getWordPreviewId() {
        return wordPreviewId;
    }
    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }
    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }
    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setTextHeight(Integer textHeight) {
        this.textHeight = textHeight;
    }
    public void setTextLeftTopCoordinateX(Integer textLeftTopCoordinateX) {
        this.textLeftTopCoordinateX = textLeftTopCoordinateX;
    }
    public void setTextLeftTopCoordinateY(Integer textLeftTopCoordinateY) {
        this.textLeftTopCoordinateY = textLeftTopCoordinateY;
    }
    public void setTextWidth(Integer textWidth) {
        this.textWidth = textWidth;
    }
    public void setTid(String tid) {
        this.tid = tid;
    }
    public void setWordPreviewId(Long wordPreviewId) {
        this.wordPreviewId = wordPreviewId;
    }
}
