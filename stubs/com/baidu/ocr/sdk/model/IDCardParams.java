// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): ID card request.
package com.baidu.ocr.sdk.model;

public class IDCardParams extends OcrRequestParams {
    public void setIdCardSide(String side) { params.put("id_card_side", side); }
    public void setDetectDirection(boolean detect) { params.put("detect_direction", String.valueOf(detect)); }
    public void setImageQuality(int quality) { params.put("image_quality", String.valueOf(quality)); }
}
