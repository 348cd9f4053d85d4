/*
 * Maps a reply of detected text pieces. Each piece has text, a confidence, a polygon of corner
 * points, and an AdvancedInfo string that itself holds JSON. setAdvancedInfo stores that string
 * and parses it again with GsonUtils into ParagNoBean to fill the public paragNo. Gson writes
 * fields directly and does not call setters, so after a reply is parsed paragNo stays null until
 * code calls setAdvancedInfo with the string.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TencentResult {

    @SerializedName("TextDetections")
    private List<TextDetectionsBean> textDetections;
    @SerializedName("RequestId")
    private String requestId;
    /**
     * The key is Angel exactly as written, and a key spelled any other way leaves this null.
     */
    @SerializedName("Angel")
    private Double angel;

    public Double getAngel() {
        return angel;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<TextDetectionsBean> getTextDetections() {
        return textDetections;
    }

    public void setAngel(Double angel) {
        this.angel = angel;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTextDetections(List<TextDetectionsBean> textDetections) {
        this.textDetections = textDetections;
    }

    /**
     * "TextDetections": [
     *     {
     *       "AdvancedInfo": "{\"Parag\":{\"ParagNo\":1}}",
     *       "Confidence": 50,
     *       "DetectedText": "数学",
     *       "Polygon": [
     *         {
     *           "X": 1717,
     *           "Y": 193
     *         },
     *         {
     *           "X": 2379,
     *           "Y": 195
     *         },
     *         {
     *           "X": 2377,
     *           "Y": 402
     *         },
     *         {
     *           "X": 1715,
     *           "Y": 400
     *         }
     *       ],
     *       "WordPolygon": null
     *     },
     */
    public static class TextDetectionsBean {

        @SerializedName("AdvancedInfo")
        private String advancedInfo;
        /**
         * Boxed Integer. The sample shows whole numbers like 50, and a fractional value would make
         * parsing fail.
         */
        @SerializedName("Confidence")
        private Integer confidence;
        @SerializedName("DetectedText")
        private String detectedText;
        @SerializedName("Polygon")
        private List<PolygonBean> polygon;
        /**
         * Declared as List<?>, so Gson builds its elements as untyped values such as maps, strings
         * and numbers. It is null in the sample above.
         */
        @SerializedName("WordPolygon")
        private List<?> wordPolygon;
        // 从AdvancedInfo中解析出的段落号.
        public Integer paragNo;

        public String getAdvancedInfo() {
            return advancedInfo;
        }

        public Integer getConfidence() {
            return confidence;
        }

        public String getDetectedText() {
            return detectedText;
        }

        public List<PolygonBean> getPolygon() {
            return polygon;
        }

        public List<?> getWordPolygon() {
            return wordPolygon;
        }

        public void setAdvancedInfo(String advancedInfo) {
            this.advancedInfo = advancedInfo;
            //Text/{"Parag":{"ParagNo":1}} 反序列化而来
            try {
                // Parses the stored string again on every call, so paragNo always reflects the
                // advancedInfo most recently passed here.
                ParagNoBean bean = GsonUtils.fromJson(advancedInfo, ParagNoBean.class);
                // For {"Parag":{"ParagNo":1}} this gives 1. If Parag is missing, getParag returns
                // null and the chained call throws; the catch turns that, and any parse failure,
                // into a null paragNo. If Parag exists without ParagNo, paragNo becomes null
                // without an exception.
                paragNo = bean.getParag().getParagNo();
            } catch (Exception e) {
                // 可能没有解析到
                paragNo = null;
            }

        }

        public void setConfidence(Integer confidence) {
            this.confidence = confidence;
        }

        public void setDetectedText(String detectedText) {
            this.detectedText = detectedText;
        }

        public void setPolygon(List<PolygonBean> polygon) {
            this.polygon = polygon;
        }

        public void setWordPolygon(List<?> wordPolygon) {
            this.wordPolygon = wordPolygon;
        }

        /**
         * Mirrors only the Parag.ParagNo path of AdvancedInfo, and any other keys in that JSON are
         * ignored when it is parsed.
         */
        public static class ParagNoBean {
            /**
             * Parag : {"ParagNo":1}
             */

            @SerializedName("Parag")
            private ParagBean parag;

            public ParagBean getParag() {
                return parag;
            }

            public void setParag(ParagBean parag) {
                this.parag = parag;
            }

            public static class ParagBean {
                /**
                 * ParagNo : 1
                 */

                @SerializedName("ParagNo")
                private Integer paragNo;

                public Integer getParagNo() {
                    return paragNo;
                }

                public void setParagNo(Integer paragNo) {
                    this.paragNo = paragNo;
                }
            }
        }

        /**
         * Integer fields, so a coordinate such as 1717.5 fails to parse, and a missing X or Y
         * stays null.
         */
        public static class PolygonBean {
            /**
             * X : 1717
             * Y : 193
             */

            @SerializedName("X")
            private Integer x;
            @SerializedName("Y")
            private Integer y;

            public Integer getX() {
                return x;
            }

            public Integer getY() {
                return y;
            }

            public void setX(Integer x) {
                this.x = x;
            }

            public void setY(Integer y) {
                this.y = y;
            }
        }
    }
}
