package com.garteto.wm_common.tencent.common;

import com.google.gson.annotations.SerializedName;

/**
 * Request of the handwriting call: the image, and whether each word's polygon is wanted.
 */
public class HandwritingOCRRequest extends TableOCRRequest {
    @SerializedName("EnableWordPolygon")
    private Boolean EnableWordPolygon;

    public Boolean getEnableWordPolygon() {
        return EnableWordPolygon;
    }

    public void setEnableWordPolygon(Boolean enableWordPolygon) {
        EnableWordPolygon = enableWordPolygon;
    }
}
