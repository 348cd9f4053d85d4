// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): raw response.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private long logId;
    private String jsonRes;

    public long getLogId() { return logId; }
    public void setLogId(long logId) { this.logId = logId; }
    public String getJsonRes() { return jsonRes; }
    public void setJsonRes(String jsonRes) { this.jsonRes = jsonRes; }
}
