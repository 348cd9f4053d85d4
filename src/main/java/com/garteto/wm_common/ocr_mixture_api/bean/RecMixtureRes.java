/*
 * Holds a parsed recognition reply: a status code, a message, and a nested result whose instances
 * stay raw JSON. Gson fills the private fields straight from the keys code, msg and result, so no
 * setter runs during parsing. The nested ResultBean is static and has its own key mapping. The
 * outer toString calls the inner one, so both print together.
 */
package com.garteto.wm_common.ocr_mixture_api.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 识别接口的响应体.
 */
public class RecMixtureRes {
    /**
     * Boxed, so a reply without a code key leaves it null instead of 0, and unboxing it then
     * throws NullPointerException.
     */
    @SerializedName("code")
    private Integer statusCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "RecMixtureRes{" +
                "statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {
        @SerializedName("mode")
        private String mode;
        @SerializedName("all_words")
        private String allWords;
        /**
         * Boxed Boolean, so it is null when rotate is absent, and using it directly in a condition
         * then throws.
         */
        @SerializedName("rotate")
        private Boolean rotate;
        /**
         * Kept as an untyped JsonObject, so its inner structure is not checked at parse time. A
         * JSON array or string under instances makes parsing fail, because Gson expects an object
         * here.
         */
        @SerializedName("instances")
        private JsonObject instances;

        public String getAllWords() {
            return allWords;
        }

        public JsonObject getInstances() {
            return instances;
        }

        public String getMode() {
            return mode;
        }

        public Boolean getRotate() {
            return rotate;
        }

        public void setAllWords(String allWords) {
            this.allWords = allWords;
        }

        public void setInstances(JsonObject instances) {
            this.instances = instances;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setRotate(Boolean rotate) {
            this.rotate = rotate;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "mode='" + mode + '\'' +
                    ", allWords='" + allWords + '\'' +
                    ", rotate=" + rotate +
                    ", instances=" + instances +
                    '}';
        }
    }


}
