/*
 * Gson model of a text recognition response. words_result holds the recognized lines, each with a
 * bounding box and optional per-character boxes, and paragraphs_result groups those lines by
 * index. Fields are public and named exactly as the JSON keys, so Gson fills them without
 * @SerializedName except where a key is a Java keyword; each toString only formats the fields for
 * logging.
 */
package com.garteto.wm_common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaiduAccurateResultBean {

    /**
     * words_result_num : 4
     * direction : 1
     * paragraphs_result_num : 2
     * log_id : 1432880937566974610
     * words_result : [{"words":"邀请函","location":{"top":29,"left":150,"width":82,"height":34},"chars":null},{"words":"尊敬的客户：","location":{"top":81,"left":4,"width":139,"height":29},"chars":null},{"words":"ABC先生／女士，您好！","location":{"top":118,"left":6,"width":279,"height":30},"chars":null},{"words":"为了回馈广大客户关怀和支持，我公司将于2014年12月22日在上海举办产品展示会，届时将有最新产品展示，欢迎惠顾。","location":{"top":169,"left":30,"width":419,"height":250},"chars":null}]
     * paragraphs_result : [{"words_result_idx":[0,1]},{"words_result_idx":[2,3]}]
     */

    public int words_result_num;
    public int direction;
    public int paragraphs_result_num;
    /**
     * Long because request ids such as the sample value exceed the int range.
     */
    public long log_id;
    /**
     * One entry per recognized line, in response order; paragraphs_result refers to an entry by
     * its position here.
     */
    public List<WordsResultBean> words_result;
    /**
     * Each paragraph lists indices into words_result, e.g. [0,1] joins the first two lines and
     * [2,3] the last two of the four-line sample.
     */
    public List<ParagraphsResultBean> paragraphs_result;

    @Override
    public String toString() {
        return "BaiduAccurateResultBean{" +
                "words_result_num=" + words_result_num +
                ", direction=" + direction +
                ", paragraphs_result_num=" + paragraphs_result_num +
                ", log_id=" + log_id +
                ", words_result=" + words_result +
                ", paragraphs_result=" + paragraphs_result +
                '}';
    }

    public static class WordsResultBean {
        /**
         * words : 邀请函
         * location : {"top":29,"left":150,"width":82,"height":34}
         * chars : null
         */

        public String words;
        /**
         * A box given by its top-left corner (top, left) and its size (width, height), e.g. the
         * first sample line spans left 150 to 232 and top 29 to 63.
         */
        public LocationBean location;
        /**
         * Null when the response carries no character detail, as in the sample.
         */
        public List<CharBean> chars;

        @Override
        public String toString() {
            return "WordsResultBean{" +
                    "words='" + words + '\'' +
                    ", location=" + location +
                    ", chars=" + chars +
                    '}';
        }

        public static class LocationBean {
            /**
             * top : 29
             * left : 150
             * width : 82
             * height : 34
             */

            public int top;
            public int left;
            public int width;
            public int height;

            @Override
            public String toString() {
                return "LocationBean{" +
                        "top=" + top +
                        ", left=" + left +
                        ", width=" + width +
                        ", height=" + height +
                        '}';
            }
        }

        public static class CharBean{
            /**
             * "char": "法",
             * "location": {
             *    "top": 483,
             *    "left": 160,
             *    "width": 39,
             *    "height": 43
             *  }
             */

            @SerializedName("char")
            public String charContent;

            public CharLocationBean location;

            @Override
            public String toString() {
                return "CharBean{" +
                        "charContent='" + charContent + '\'' +
                        ", location=" + location +
                        '}';
            }

            /**
             * Same shape as LocationBean but a separate type; its toString still prints the label
             * "LocationBean".
             */
            public static class CharLocationBean {

                public int top;
                public int left;
                public int width;
                public int height;

                @Override
                public String toString() {
                    return "LocationBean{" +
                            "top=" + top +
                            ", left=" + left +
                            ", width=" + width +
                            ", height=" + height +
                            '}';
                }

            }

        }
    }

    public static class ParagraphsResultBean {
        /**
         * words_result_idx : [0,1]
         */

        public List<Integer> words_result_idx;

        @Override
        public String toString() {
            return "ParagraphsResultBean{" +
                    "words_result_idx=" + words_result_idx +
                    '}';
        }
    }
}
