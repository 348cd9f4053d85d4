package com.garteto.scanner.baidu_ocr.model;

/**
 * Fields of the general and accurate text calls.
 */
public class GeneralParams extends OcrRequestParams {

    public void setDetectDirection(boolean detectDirection) {
        getStringParams().put("detect_direction", String.valueOf(detectDirection));
    }

    public void setVertexesLocation(boolean vertexesLocation) {
        getStringParams().put("vertexes_location", String.valueOf(vertexesLocation));
    }

    public void setDetectLanguage(boolean detectLanguage) {
        getStringParams().put("detect_language", String.valueOf(detectLanguage));
    }

    public void setLanguageType(String languageType) {
        getStringParams().put("language_type", languageType);
    }

    /**
     * "small" also returns every character with its location.
     */
    public void setRecognizeGranularity(String granularity) {
        getStringParams().put("recognize_granularity", granularity);
    }
}
