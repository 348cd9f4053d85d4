/*
 * Maps a JSON OCR reply into nested lists plus top-level counts, a direction and a log id. The
 * lists hold line entries, each with text and confidence figures, and paragraph entries that each
 * hold a list of integers. Gson fills every field by its @SerializedName key, and absent keys
 * leave the boxed fields and lists null rather than empty. The nested types are static, so they
 * can be built and parsed without a BaiduResult instance. Each toString calls the ones below it,
 * so the whole tree prints at once.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaiduResult {

    @SerializedName("words_result")
    private List<WordsResultBean> wordsResult;
    /**
     * Read from its own key and never derived from wordsResult. A setter call on either one does
     * not update the other, so this count and the list size can differ.
     */
    @SerializedName("words_result_num")
    private Integer wordsResultNum;
    @SerializedName("direction")
    private Integer direction;
    @SerializedName("paragraphs_result")
    private List<ParagraphsResultBean> paragraphsResult;
    @SerializedName("paragraphs_result_num")
    private Integer paragraphsResultNum;
    /**
     * Long, so an id above 2147483647 parses without overflow, whereas an Integer field would fail
     * on it.
     */
    @SerializedName("log_id")
    private Long logId;

    public Integer getDirection() {
        return direction;
    }

    public Long getLogId() {
        return logId;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made through it alter this object.
     */
    public List<ParagraphsResultBean> getParagraphsResult() {
        return paragraphsResult;
    }

    public Integer getParagraphsResultNum() {
        return paragraphsResultNum;
    }

    public List<WordsResultBean> getWordsResult() {
        return wordsResult;
    }

    public Integer getWordsResultNum() {
        return wordsResultNum;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setParagraphsResult(List<ParagraphsResultBean> paragraphsResult) {
        this.paragraphsResult = paragraphsResult;
    }

    public void setParagraphsResultNum(Integer paragraphsResultNum) {
        this.paragraphsResultNum = paragraphsResultNum;
    }

    public void setWordsResult(List<WordsResultBean> wordsResult) {
        this.wordsResult = wordsResult;
    }

    public void setWordsResultNum(Integer wordsResultNum) {
        this.wordsResultNum = wordsResultNum;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's own toString, so one call prints every word
        // and paragraph entry.
        return "BaiduResult{" +
                "wordsResult=" + wordsResult +
                ", wordsResultNum=" + wordsResultNum +
                ", direction=" + direction +
                ", paragraphsResult=" + paragraphsResult +
                ", paragraphsResultNum=" + paragraphsResultNum +
                ", logId=" + logId +
                '}';
    }

    /**
     * One entry of paragraphs_result. Its integers are kept exactly as parsed, with no check on
     * their range or order.
     */
    public static class ParagraphsResultBean {
        /**
         * words_result_idx : [0,1,2,3]
         */

        @SerializedName("words_result_idx")
        private List<Integer> wordsResultIdx;

        public List<Integer> getWordsResultIdx() {
            return wordsResultIdx;
        }

        public void setWordsResultIdx(List<Integer> wordsResultIdx) {
            this.wordsResultIdx = wordsResultIdx;
        }

        @Override
        public String toString() {
            return "ParagraphsResultBean{" +
                    "wordsResultIdx=" + wordsResultIdx +
                    '}';
        }
    }

    public static class WordsResultBean {
        /**
         * probability : {"average":0.999987,"min":0.99995,"variance":3.0e-6}
         * words : 5月11日
         */

        @SerializedName("probability")
        private ProbabilityBean probability;
        /**
         * Null if the entry has no words key, and toString then prints words='null'.
         */
        @SerializedName("words")
        private String words;

        public ProbabilityBean getProbability() {
            return probability;
        }

        public String getWords() {
            return words;
        }

        public void setProbability(ProbabilityBean probability) {
            this.probability = probability;
        }

        public void setWords(String words) {
            this.words = words;
        }

        @Override
        public String toString() {
            return "WordsResultBean{" +
                    "probability=" + probability +
                    ", words='" + words + '\'' +
                    '}';
        }

        /**
         * Boxed Doubles, so values in exponent notation such as 3.0e-6 parse directly, and a
         * missing key leaves its field null.
         */
        public static class ProbabilityBean {
            /**
             * average : 0.999987
             * min : 0.99995
             * variance : 3.0e-6
             */

            @SerializedName("average")
            private Double average;
            @SerializedName("min")
            private Double min;
            @SerializedName("variance")
            private Double variance;

            public Double getAverage() {
                return average;
            }

            public Double getMin() {
                return min;
            }

            public Double getVariance() {
                return variance;
            }

            public void setAverage(Double average) {
                this.average = average;
            }

            public void setMin(Double min) {
                this.min = min;
            }

            public void setVariance(Double variance) {
                this.variance = variance;
            }

            @Override
            public String toString() {
                return "ProbabilityBean{" +
                        "average=" + average +
                        ", min=" + min +
                        ", variance=" + variance +
                        '}';
            }
        }
    }
}
