/*
 * Model of the A/B test config that ConfigFileHelper supplies to ApiVersionConfigUtil. It has
 * enable flags, a flavor list, and for each of four OCR slots a list of buckets, each with a
 * provider name and URL over a range of random numbers.
 */
package com.garteto.wm_common.api_version.impl;

import java.util.List;

public class ApiVersionData {

    /**
     * Raw config text that ApiVersionConfigUtil passes to ConfigFileHelper.updateLocalConfigFile
     * after applying the buckets.
     */
    public String json;
    public boolean is_use;
    public boolean use_in_all_flavor;
    public List<String> some_flavor;
    public DataBean data;

    public static class DataBean {

        public WordOcrPrintBean word_ocr_print;
        public WordOcrHandwritingBean word_ocr_handwriting;
        public FormOcrPrintBean form_ocr_print;
        public FormOcrHandwritingBean form_ocr_handwriting;

        public static class WordOcrPrintBean {

            public int ab_flow;
            public String ab_name;
            public List<AbVersionBean> ab_version;

        }

        public static class WordOcrHandwritingBean {

            public int ab_flow;
            public String ab_name;
            public List<AbVersionBean> ab_version;


        }

        public static class FormOcrPrintBean {

            public int ab_flow;
            public String ab_name;
            public List<AbVersionBean> ab_version;


        }

        public static class FormOcrHandwritingBean {

            public int ab_flow;
            public String ab_name;
            public List<AbVersionBean> ab_version;


        }

        /**
         * One bucket: a draw n selects it when startRandom <= n < endRandom, so a bucket with
         * startRandom 20 and endRandom 40 covers 20 through 39. Draws are only matched when they
         * lie in 0 to 99.
         */
        public static class AbVersionBean {

            public String api;
            public String url;
            public int startRandom;
            public int endRandom;

        }
    }
}
