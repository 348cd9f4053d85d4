package com.garteto.wm_common.tencent.common;

import com.google.gson.annotations.SerializedName;

/**
 * The "Response" object of the handwriting call. Error is set when the service refused the image.
 */
public class HandwritingOCRResponse {
    @SerializedName("TextDetections")
    private TextDetections[] TextDetections;

    @SerializedName("Angel")
    private Float Angel;

    @SerializedName("RequestId")
    private String RequestId;

    @SerializedName("Error")
    private Error Error;

    public TextDetections[] getTextDetections() {
        return TextDetections;
    }

    public Float getAngel() {
        return Angel;
    }

    public String getRequestId() {
        return RequestId;
    }

    public Error getError() {
        return Error;
    }

    public static class Error {
        @SerializedName("Code")
        private String Code;

        @SerializedName("Message")
        private String Message;

        public String getCode() {
            return Code;
        }

        public String getMessage() {
            return Message;
        }
    }
}
