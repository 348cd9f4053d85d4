/*
 * Gson target for the advanced OCR reply: request identifiers, the image's angle and sizes, the
 * full text, and lists of words, tables, figures and paragraphs. ALiOcrAdvanceHelper reads only
 * prism_wordsInfo and joins each entry's word into the result text. Field names must match the
 * JSON keys exactly, which is why some keep their underscores.
 */
package com.garteto.wm_common.ocr.ali.bean;

import java.util.List;

public class OcrAdvancedResponseBean {

    /**
     * Keys missing from the reply leave strings and lists null and ints at 0.
     */
    private String sid;
    private String requestId;
    private String prism_version;
    /**
     * Read from the reply as is; nothing here checks it against the size of prism_wordsInfo.
     */
    private int prism_wnum;
    private int angle;
    private int height;
    private int width;
    private int orgHeight;
    private int orgWidth;
    /**
     * The whole recognized text as sent by the service, kept apart from the per-word list.
     */
    private String content;
    /**
     * The only list ALiOcrAdvanceHelper reads; it is null if the key is absent, and that case ends
     * in the helper's failure callback.
     */
    private List<PrismWordsInfoBean> prism_wordsInfo;
    /**
     * Present only when table output is requested, as ALiOcrAdvanceHelper does.
     */
    private List<PrismTablesInfoBean> prism_tablesInfo;
    private List<FigureBean> figure;
    /**
     * Not part of toString, so its content does not show in the printed bean.
     */
    private List<ParagraphBean> prism_paragraphsInfo;

    public String getSid() {
        return sid;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPrism_version() {
        return prism_version;
    }

    public int getPrism_wnum() {
        return prism_wnum;
    }

    public int getAngle() {
        return angle;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getOrgHeight() {
        return orgHeight;
    }

    public int getOrgWidth() {
        return orgWidth;
    }

    public String getContent() {
        return content;
    }

    public List<PrismWordsInfoBean> getPrism_wordsInfo() {
        return prism_wordsInfo;
    }

    public List<PrismTablesInfoBean> getPrism_tablesInfo() {
        return prism_tablesInfo;
    }

    public List<FigureBean> getFigure() {
        return figure;
    }

    public List<ParagraphBean> getPrism_paragraphsInfo() {
        return prism_paragraphsInfo;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPrism_version(String prism_version) {
        this.prism_version = prism_version;
    }

    public void setPrism_wnum(int prism_wnum) {
        this.prism_wnum = prism_wnum;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOrgHeight(int orgHeight) {
        this.orgHeight = orgHeight;
    }

    public void setOrgWidth(int orgWidth) {
        this.orgWidth = orgWidth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrism_wordsInfo(List<PrismWordsInfoBean> prism_wordsInfo) {
        this.prism_wordsInfo = prism_wordsInfo;
    }

    public void setPrism_tablesInfo(List<PrismTablesInfoBean> prism_tablesInfo) {
        this.prism_tablesInfo = prism_tablesInfo;
    }

    public void setFigure(List<FigureBean> figure) {
        this.figure = figure;
    }

    public void setPrism_paragraphsInfo(List<ParagraphBean> prism_paragraphsInfo) {
        this.prism_paragraphsInfo = prism_paragraphsInfo;
    }

    /**
     * Lists are printed through their elements' own toString, so the output grows with every word
     * and table cell.
     */
    @Override
    public String toString() {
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
