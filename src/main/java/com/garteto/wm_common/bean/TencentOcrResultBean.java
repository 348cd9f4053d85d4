/*
 * Models an OCR response as nested beans. Response holds the angle, language, request id and a
 * list of text detections. Each detection carries its text, a confidence, a rectangle and a list
 * of polygon points. The public text and paragNo fields sit beside Response rather than inside it
 * and are not reached through getResponse.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 腾讯OCR结果
 */
public class TencentOcrResultBean {
    /**
     * Not part of the nested response; text and paragNo are plain public fields with no accessors.
     */
    public String text;
    public int paragNo;

    /**
     * Null until set, so callers walking getResponse().getTextDetections() must check both levels
     * for null.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {
        /**
         * Boxed Double, so a missing angle stays null instead of 0.0.
         */
        private Double Angel;
        private String Language;
        private String RequestId;
        /**
         * May be null when no list was set, so a null list and an empty list are distinct states.
         */
        private java.util.List<TextDetectionsBean> TextDetections;

        public Double getAngel() {
            return Angel;
        }

        public void setAngel(Double Angel) {
            this.Angel = Angel;
        }

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String Language) {
            this.Language = Language;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public java.util.List<TextDetectionsBean> getTextDetections() {
            return TextDetections;
        }

        public void setTextDetections(java.util.List<TextDetectionsBean> TextDetections) {
            this.TextDetections = TextDetections;
        }

        /**
         * One recognised text item with its confidence and position.
         */
        public static class TextDetectionsBean {
            private String AdvancedInfo;
            /**
             * Primitive int, so an unset confidence reads as 0.
             */
            private int Confidence;
            private String DetectedText;
            /**
             * Rectangle given as X and Y with Width and Height.
             */
            private ItemPolygonBean ItemPolygon;
            /**
             * Point list outlining the same item; its length is whatever was set, not fixed at
             * four.
             */
            private java.util.List<PolygonBean> Polygon;

            public String getAdvancedInfo() {
                return AdvancedInfo;
            }

            public void setAdvancedInfo(String AdvancedInfo) {
                this.AdvancedInfo = AdvancedInfo;
            }

            public int getConfidence() {
                return Confidence;
            }

            public void setConfidence(int Confidence) {
                this.Confidence = Confidence;
            }

            public String getDetectedText() {
                return DetectedText;
            }

            public void setDetectedText(String DetectedText) {
                this.DetectedText = DetectedText;
            }

            public ItemPolygonBean getItemPolygon() {
                return ItemPolygon;
            }

            public void setItemPolygon(ItemPolygonBean ItemPolygon) {
                this.ItemPolygon = ItemPolygon;
            }

            public java.util.List<PolygonBean> getPolygon() {
                return Polygon;
            }

            public void setPolygon(java.util.List<PolygonBean> Polygon) {
                this.Polygon = Polygon;
            }

            /**
             * All four values are primitive ints that default to 0, so a missing box reads as an
             * empty rectangle at the origin.
             */
            public static class ItemPolygonBean {
                private int Height;
                private int Width;
                private int X;
                private int Y;

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getX() {
                    return X;
                }

                public void setX(int X) {
                    this.X = X;
                }

                public int getY() {
                    return Y;
                }

                public void setY(int Y) {
                    this.Y = Y;
                }
            }

            /**
             * One vertex of the detection outline; X and Y default to 0 when unset.
             */
            public static class PolygonBean {
                private int X;
                private int Y;

                public int getX() {
                    return X;
                }

                public void setX(int X) {
                    this.X = X;
                }

                public int getY() {
                    return Y;
                }

                public void setY(int Y) {
                    this.Y = Y;
                }
            }
        }
    }
}
