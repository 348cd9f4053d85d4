// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): general text request.
package com.baidu.ocr.sdk.model;

public class GeneralBasicParams extends OcrRequestParams {
    public void setDetectDirection(boolean detect) { params.put("detect_direction", String.valueOf(detect)); }
    public void setDetectLanguage(boolean detect) { params.put("detect_language", String.valueOf(detect)); }
    public void setLanguageType(String languageType) { params.put("language_type", languageType); }
}
