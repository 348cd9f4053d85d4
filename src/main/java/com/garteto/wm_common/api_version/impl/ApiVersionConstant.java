/*
 * Holds the OCR provider currently chosen for each of four slots, as static fields that the
 * default-config and A/B-config code fill in. Each slot has its own enum whose constants carry a
 * provider api name and a URL. The newInstance methods turn a name from config JSON into the
 * matching constant and store the URL from the config on it.
 */
package com.garteto.wm_common.api_version.impl;

public class ApiVersionConstant {
    public static void printCurApiVersion(String flag) {
    }

    /**
     * Null until ApiDefaultDataUtil or ApiVersionConfigUtil assigns them; the default path only
     * fills slots that are still null.
     */
    public static WordOcrPrint wordOcrPrint;
    public static WordOcrHandwriting wordOcrHandwriting;
    public static FormOcrPrint formOcrPrint;
    public static FormOcrHandwriting formOcrHandwriting;

    public enum WordOcrPrint {
        baidu("baidu", ""), // 0
        four_paradigm("four_paradigm", ""), // 1
        tencent("tencent", ""); // 2

        /**
         * The api name is the key that newInstance matches case-insensitively against the config's
         * "api" value.
         */
        public String strApi;
        public String strUrl;

        WordOcrPrint(String strApi, String strUrl) {
            this.strApi = strApi;
            this.strUrl = strUrl;
        }

        /**
         * Returns the first constant whose name equals api ignoring case. Before returning it, the
         * constant's strUrl is overwritten with url, and because enum constants are shared, every
         * holder of that constant sees the new URL. A null or unknown api matches nothing and
         * returns null.
         */
        public static WordOcrPrint newInstance(String api, String url) {
            for (WordOcrPrint value : values()) {
                if (value.strApi.equalsIgnoreCase(api)) {
                    value.strUrl = url;
                    return value;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            return "WordOcrPrint{" +
                "strApi='" + strApi + '\'' +
                ", strUrl='" + strUrl + '\'' +
                '}';
        }
    }

    public enum WordOcrHandwriting {
        tencent("tencent", ""), // 0
        four_paradigm("four_paradigm", ""), // 1
        ali("ali", ""); // 2

        public String strApi;
        public String strUrl;

        WordOcrHandwriting(String strApi, String strUrl) {
            this.strApi = strApi;
            this.strUrl = strUrl;
        }

        /**
         * Same lookup as WordOcrPrint.newInstance: case-insensitive name match, the URL stored on
         * the shared constant, and null when nothing matches.
         */
        public static WordOcrHandwriting newInstance(String api, String url) {
            for (WordOcrHandwriting value : values()) {
                if (value.strApi.equalsIgnoreCase(api)) {
                    value.strUrl = url;
                    return value;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            return "WordOcrHandwriting{" +
                "strApi='" + strApi + '\'' +
                ", strUrl='" + strUrl + '\'' +
                '}';
        }
    }

    public enum FormOcrPrint {
        tencent("tencent", ""), // 0
        four_paradigm("four_paradigm", ""); // 1

        public String strApi;
        public String strUrl;

        FormOcrPrint(String strApi, String strUrl) {
            this.strApi = strApi;
            this.strUrl = strUrl;
        }

        /**
         * Same lookup as the other slots: the matching constant gets the given URL, and an
         * unmatched name returns null.
         */
        public static FormOcrPrint newInstance(String api, String url) {
            for (FormOcrPrint value : values()) {
                if (value.strApi.equalsIgnoreCase(api)) {
                    value.strUrl = url;
                    return value;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            return "FormOcrPrint{" +
                "strApi='" + strApi + '\'' +
                ", strUrl='" + strUrl + '\'' +
                '}';
        }
    }

    public enum FormOcrHandwriting {
        ali("ali", ""), // 0
        four_paradigm("four_paradigm", ""); // 1

        public String strApi;
        public String strUrl;

        FormOcrHandwriting(String strApi, String strUrl) {
            this.strApi = strApi;
            this.strUrl = strUrl;
        }

        /**
         * Same lookup as the other slots: the matching constant gets the given URL, and an
         * unmatched name returns null.
         */
        public static FormOcrHandwriting newInstance(String api, String url) {
            for (FormOcrHandwriting value : values()) {
                if (value.strApi.equalsIgnoreCase(api)) {
                    value.strUrl = url;
                    return value;
                }
            }

            return null;
        }

        @Override
        public String toString() {
            return "FormOcrHandwriting{" +
                "strApi='" + strApi + '\'' +
                ", strUrl='" + strUrl + '\'' +
                '}';
        }
    }
}
