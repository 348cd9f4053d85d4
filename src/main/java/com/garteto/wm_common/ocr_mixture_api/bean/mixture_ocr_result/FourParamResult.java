/*
 * Holds a recognition reply made of several separate parts: a list of text strings, row and column
 * groupings, boxes given as nested integer point lists, and a rotation angle. Gson fills each part
 * by its key, and the class keeps no link between the lists.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FourParamResult {

    /**
     * row_col_info : [[1]]
     * bboxes : [[[3524,43],[3736,1724]]]
     * rotate_angle : 0
     */

    @SerializedName("rotate_angle")
    private Integer rotateAngle;
    @SerializedName("texts")
    private List<String> texts;
    @SerializedName("row_col_info")
    private List<List<Integer>> rowColInfo;
    /**
     * Nested as box, then point, then coordinate: the sample box [[3524,43],[3736,1724]] is two
     * points of two ints each.
     */
    @SerializedName("bboxes")
    private List<List<List<Integer>>> bboxes;

    public List<List<List<Integer>>> getBboxes() {
        return bboxes;
    }

    public Integer getRotateAngle() {
        return rotateAngle;
    }

    public List<List<Integer>> getRowColInfo() {
        return rowColInfo;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setBboxes(List<List<List<Integer>>> bboxes) {
        this.bboxes = bboxes;
    }

    public void setRotateAngle(Integer rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setRowColInfo(List<List<Integer>> rowColInfo) {
        this.rowColInfo = rowColInfo;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;

    }
}
