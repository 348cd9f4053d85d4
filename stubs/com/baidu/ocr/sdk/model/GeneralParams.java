// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): request of the calls
// that also return locations.
package com.baidu.ocr.sdk.model;

public class GeneralParams extends GeneralBasicParams {
    public void setRecognizeGranularity(String granularity) { params.put("recognize_granularity", granularity); }
    public void setVertexesLocation(boolean vertexes) { params.put("vertexes_location", String.valueOf(vertexes)); }
}
