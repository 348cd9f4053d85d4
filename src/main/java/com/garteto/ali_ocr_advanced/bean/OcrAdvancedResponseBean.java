/*
 * Holds the parsed result of one advanced OCR call: the ids sid and requestId, prism_version and
 * prism_wnum, an angle, two pairs of dimensions, the full content text, and lists of words,
 * tables, figures and paragraphs. PrismWordsInfoBean entries carry tableId, tableCellId and
 * paragraphId fields. PrismTablesInfoBean carries tableId and holds CellInfosBean cells with
 * tableCellId, and ParagraphBean carries paragraphId. Matching these fields links a word to its
 * table, cell or paragraph. The field names keep their underscores, so any name-based mapping must
 * use them exactly as written.
 */
package com.garteto.ali_ocr_advanced.bean;

import java.util.List;

public class OcrAdvancedResponseBean {
    private String sid;
    private String requestId;
    private String prism_version;
    private int prism_wnum;
    /**
     * The int fields default to 0, so a count, angle or size that was never set reads 0, the same
     * as a real zero.
     */
    private int angle;
    private int height;
    private int width;
    /**
     * orgHeight and orgWidth are kept separately from height and width; this class stores both
     * pairs and converts neither into the other.
     */
    private int orgHeight;
    private int orgWidth;
    private String content;
    /**
     * Each list stays null until its setter is called, so callers must check for null before
     * iterating; an unset list and an empty one are different states.
     */
    private List<PrismWordsInfoBean> prism_wordsInfo;
    private List<PrismTablesInfoBean> prism_tablesInfo;
    private List<FigureBean> figure;
    private List<ParagraphBean> prism_paragraphsInfo;

    public int getAngle() {
        return angle;
    }

    public String getContent() {
        return content;
    }

    public List<FigureBean> getFigure() {
        return figure;
    }

    public int getHeight() {
        return height;
    }

    public int getOrgHeight() {
        return orgHeight;
    }

    public int getOrgWidth() {
        return orgWidth;
    }

    public List<ParagraphBean> getPrism_paragraphsInfo() {
        return prism_paragraphsInfo;
    }

    public List<PrismTablesInfoBean> getPrism_tablesInfo() {
        return prism_tablesInfo;
    }

    public String getPrism_version() {
        return prism_version;
    }

    public int getPrism_wnum() {
        return prism_wnum;
    }

    public List<PrismWordsInfoBean> getPrism_wordsInfo() {
        return prism_wordsInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSid() {
        return sid;
    }

    public int getWidth() {
        return width;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFigure(List<FigureBean> figure) {
        this.figure = figure;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrgHeight(int orgHeight) {
        this.orgHeight = orgHeight;
    }

    public void setOrgWidth(int orgWidth) {
        this.orgWidth = orgWidth;
    }

    public void setPrism_paragraphsInfo(List<ParagraphBean> prism_paragraphsInfo) {
        this.prism_paragraphsInfo = prism_paragraphsInfo;
    }

    public void setPrism_tablesInfo(List<PrismTablesInfoBean> prism_tablesInfo) {
        this.prism_tablesInfo = prism_tablesInfo;
    }

    public void setPrism_version(String prism_version) {
        this.prism_version = prism_version;
    }

    public void setPrism_wnum(int prism_wnum) {
        this.prism_wnum = prism_wnum;
    }

    public void setPrism_wordsInfo(List<PrismWordsInfoBean> prism_wordsInfo) {
        this.prism_wordsInfo = prism_wordsInfo;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Nested lists are printed through each element's own toString, so the output for a page
        // with many words can be very long.
        return "OcrAdvancedResponseBean{" +
                "sid='" + sid + '\'' +
                ", requestId='" + requestId + '\'' +
                ", prism_version='" + prism_version + '\'' +
                ", prism_wnum=" + prism_wnum +
                ", angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", orgHeight=" + orgHeight +
                ", orgWidth=" + orgWidth +
                ", content='" + content + '\'' +
                ", prism_wordsInfo=" + prism_wordsInfo +
                ", prism_tablesInfo=" + prism_tablesInfo +
                ", figure=" + figure +
                '}';
    }
}
