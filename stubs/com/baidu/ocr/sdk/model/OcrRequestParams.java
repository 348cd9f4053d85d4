// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): request of the plain OCR calls.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class OcrRequestParams {
    protected final Map<String, String> params = new LinkedHashMap<>();
    private File imageFile;

    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
    public File getImageFile() { return imageFile; }
    public Map<String, String> getStringParams() { return params; }
    public void putParam(String key, String value) { params.put(key, value); }
}
