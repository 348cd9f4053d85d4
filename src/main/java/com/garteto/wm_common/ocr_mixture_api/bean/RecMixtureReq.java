/*
 * Carries the three values of the recognition request. The @SerializedName keys set the JSON names
 * when Gson writes the object, so renaming a Java field leaves the wire format unchanged.
 */
package com.garteto.wm_common.ocr_mixture_api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 识别接口的请求体.
 *
 */
public class RecMixtureReq {

    @SerializedName("base64_img")
    private String base64Image;
    @SerializedName("img_name")
    private String fileName;
    @SerializedName("language_type")
    private String languageType;


    /**
     * Sets all three values at once. Each one can be replaced later through its setter, and null
     * values are stored as given.
     */
    public RecMixtureReq(String base64Image, String fileName, String languageType) {
        this.base64Image = base64Image;
        this.fileName = fileName;
        this.languageType = languageType;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    @Override
    public String toString() {
        // Prints the whole base64 payload, so the text grows with the size of the encoded image.
        return "RecMixtureReq{" +
                "img_name='" + fileName + '\'' +
                ", language_type='" + languageType + '\'' +
                ", base64_img='" + base64Image + '\'' +
                '}';
    }
}
