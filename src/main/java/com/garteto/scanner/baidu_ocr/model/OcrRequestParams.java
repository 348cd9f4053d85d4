package com.garteto.scanner.baidu_ocr.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The image and the form fields of one request.
 */
public class OcrRequestParams {
    private final Map<String, String> stringParams = new LinkedHashMap<>();
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }
}
