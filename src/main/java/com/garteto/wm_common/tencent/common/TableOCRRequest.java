package com.garteto.wm_common.tencent.common;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Request of the table call, and the JSON form shared by the request and response models.
 */
public class TableOCRRequest {
    private static final Gson GSON = new Gson();

    @SerializedName("ImageBase64")
    private String ImageBase64;

    @SerializedName("ImageUrl")
    private String ImageUrl;

    public String getImageBase64() {
        return ImageBase64;
    }

    public void setImageBase64(String imageBase64) {
        ImageBase64 = imageBase64;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public static <O> O fromJsonString(String json, Class<O> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJsonString(Object model) {
        return GSON.toJson(model);
    }
}
