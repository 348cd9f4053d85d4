package com.garteto.wm_common.tencent.common;

import com.google.gson.annotations.SerializedName;

/**
 * The "Response" object of the table call: the cells as text detections, and Data, the sheet as
 * Base64 when the service sends one.
 */
public class TableOCRResponse {
    @SerializedName("TextDetections")
    private TextDetections[] TextDetections;

    @SerializedName("Data")
    private String Data;

    @SerializedName("RequestId")
    private String RequestId;

    public TextDetections[] getTextDetections() {
        return TextDetections;
    }

    public String getData() {
        return Data;
    }

    public String getRequestId() {
        return RequestId;
    }
}
