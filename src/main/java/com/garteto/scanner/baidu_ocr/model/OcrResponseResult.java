package com.garteto.scanner.baidu_ocr.model;

/**
 * A response with its log id and the raw JSON body.
 */
public class OcrResponseResult {
    private long logId;
    private String jsonRes;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
