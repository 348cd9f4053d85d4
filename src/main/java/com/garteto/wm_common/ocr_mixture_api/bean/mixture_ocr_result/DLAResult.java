/*
 * Maps a reply whose word_results key holds labelled text regions, each with a class string,
 * corner points, a centre and the recognised words. The @Expose marks matter only when the Gson
 * instance is built to exclude unannotated fields; a plain Gson ignores them and reads every
 * field.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DLAResult {

    @SerializedName("word_results")
    @Expose
    private List<WordResultsBean> wordResults;

    public List<WordResultsBean> getWordResults() {
        return wordResults;
    }

    public void setWordResults(List<WordResultsBean> wordResults) {
        this.wordResults = wordResults;
    }

    @Override
    public String toString() {
        return "DLAResult{" +
                "wordResults=" + wordResults +
                '}';
    }

    public static class WordResultsBean {
        /**
         * cls : Text
         * coords : [[3524,43],[3736,1724]]
         * center : [1680,880]
         */

        @SerializedName("cls")
        @Expose
        private String cls;
        @SerializedName("coords")
        @Expose(deserialize = false, serialize = false)
        private List<List<Double>> coords;
        /**
         * Numbers parse as Double here, so a centre of [1680,880] comes back as [1680.0, 880.0].
         */
        @SerializedName("center")
        @Expose
        private List<Double> center;
        /**
         * The sample above has no words key, and Gson leaves this field null whenever the key is
         * missing.
         */
        @SerializedName("words")
        @Expose
        private String words;

        public List<Double> getCenter() {
            return center;
        }

        public String getCls() {
            return cls;
        }

        public List<List<Double>> getCoords() {
            return coords;
        }

        public String getWords() {
            return words;
        }

        public void setCenter(List<Double> center) {
            this.center = center;
        }

        public void setCls(String cls) {
            this.cls = cls;
        }

        public void setCoords(List<List<Double>> coords) {
            this.coords = coords;
        }

        public void setWords(String words) {
            this.words = words;
        }

        @Override
        public String toString() {
            return "WordResultsBean{" +
                    "cls='" + cls + '\'' +
                    ", coords=" + coords +
                    ", center=" + center +
                    ", words='" + words + '\'' +
                    '}';
        }
    }
}
