package com.garteto.wm_common.tencent.common;

import com.google.gson.annotations.SerializedName;

/**
 * One detected line: its text and its polygon, corners clockwise from the top left.
 */
public class TextDetections {
    @SerializedName("DetectedText")
    private String DetectedText;

    @SerializedName("Confidence")
    private Long Confidence;

    @SerializedName("Polygon")
    private Coord[] Polygon;

    @SerializedName("AdvancedInfo")
    private String AdvancedInfo;

    public String getDetectedText() {
        return DetectedText;
    }

    public void setDetectedText(String detectedText) {
        DetectedText = detectedText;
    }

    public Long getConfidence() {
        return Confidence;
    }

    public void setConfidence(Long confidence) {
        Confidence = confidence;
    }

    public Coord[] getPolygon() {
        return Polygon;
    }

    public void setPolygon(Coord[] polygon) {
        Polygon = polygon;
    }

    public String getAdvancedInfo() {
        return AdvancedInfo;
    }

    public void setAdvancedInfo(String advancedInfo) {
        AdvancedInfo = advancedInfo;
    }
}
