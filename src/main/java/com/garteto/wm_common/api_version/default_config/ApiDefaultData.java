/*
 * Gson model of the default API config JSON. A top-level "data" list holds one entry per app
 * flavor. Each entry gives an api name and a URL for each of four OCR slots, and
 * ApiDefaultDataUtil copies them into ApiVersionConstant.
 */
package com.garteto.wm_common.api_version.default_config;

import java.util.List;

public class ApiDefaultData {


    public List<DataBean> data;

    public static class DataBean {

        /**
         * Compared case-insensitively with CommonConfig's flavor; the first entry that matches is
         * used.
         */
        public String flavor;
        public WordOcrPrintBean word_ocr_print;
        public WordOcrHandwritingBean word_ocr_handwriting;
        public FormOcrPrintBean form_ocr_print;
        public FormOcrHandwritingBean form_ocr_handwriting;

        public static class WordOcrPrintBean {

            public String api;
            public String url;
        }

        public static class WordOcrHandwritingBean {

            public String api;
            public String url;
        }

        public static class FormOcrPrintBean {

            public String api;
            public String url;
        }

        public static class FormOcrHandwritingBean {

            public String api;
            public String url;
        }
    }
}
