/*
 * Gson model of the A/B test JSON: a top-level "data" array of tests, each naming its flavors,
 * close flag, traffic figure, special-user setting and a list of versions. Each version carries
 * its own traffic figure and white-listed user ids. AbConfig reads only the first test and turns
 * its versions into groups and white-list entries.
 */
package com.garteto.wm_common.self_abtest.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbResult {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AbTestResult{" +
                "data=" + data +
                '}';
    }

    /**
     * One test entry; every field is a reference or boxed type, so keys missing from the JSON stay
     * null, and AbConfig substitutes defaults for those.
     */
    public static class DataBean {

        @SerializedName("test_name")
        private String testName;

        @SerializedName("flavor")
        private List<String> flavor;

        /**
         * Kept as text; AbConfig treats the test as closed only when this equals "true".
         */
        @SerializedName("is_close")
        private String isClose;

        /**
         * Test-level traffic figure; AbConfig reads a missing value as 0.
         */
        @SerializedName("flow")
        private Integer flow;

        /**
         * Carries a SpecialUser specialId; when it is absent, AbConfig falls back to 4, which is
         * OLD_VIP_USER.
         */
        @SerializedName("only_for_special_user")
        private Integer onlyForSpecialUser;

        /**
         * Versions in JSON order; AbConfig builds one group for each version that has both a name
         * and a flow, and one white-list entry for each listed user id.
         */
        @SerializedName("ab_version")
        private List<AbVersionBean> abVersion;

        public String getTestName() {
            return testName;
        }

        public List<String> getFlavor() {
            return flavor;
        }

        public String getIsClose() {
            return isClose;
        }

        public Integer getFlow() {
            return flow;
        }

        public Integer getOnlyForSpecialUser() {
            return onlyForSpecialUser;
        }

        public List<AbVersionBean> getAbVersion() {
            return abVersion;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setFlavor(List<String> flavor) {
            this.flavor = flavor;
        }

        public void setIsClose(String isClose) {
            this.isClose = isClose;
        }

        public void setFlow(Integer flow) {
            this.flow = flow;
        }

        public void setOnlyForSpecialUser(Integer onlyForSpecialUser) {
            this.onlyForSpecialUser = onlyForSpecialUser;
        }

        public void setAbVersion(List<AbVersionBean> abVersion) {
            this.abVersion = abVersion;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "testName='" + testName + '\'' +
                    ", flavor=" + flavor +
                    ", isClose='" + isClose + '\'' +
                    ", flow=" + flow +
                    ", onlyForSpecialUser=" + onlyForSpecialUser +
                    ", abVersion=" + abVersion +
                    '}';
        }

        public static class AbVersionBean {

            @SerializedName("ver_name")
            private String verName;

            /**
             * Per-version traffic figure that becomes the group probability after widening from
             * Integer to double, so 30 becomes 30.0.
             */
            @SerializedName("flow")
            private Integer flow;

            /**
             * User ids assigned to this version; a user listed under several versions ends up with
             * the last one AbConfig scans.
             */
            @SerializedName("white_list")
            private List<String> whiteList;

            public String getVerName() {
                return verName;
            }

            public Integer getFlow() {
                return flow;
            }

            public List<String> getWhiteList() {
                return whiteList;
            }

            public void setVerName(String verName) {
                this.verName = verName;
            }

            public void setFlow(Integer flow) {
                this.flow = flow;
            }

            public void setWhiteList(List<String> whiteList) {
                this.whiteList = whiteList;
            }

            @Override
            public String toString() {
                return "AbVersionBean{" +
                        "verName='" + verName + '\'' +
                        ", flow=" + flow +
                        ", whiteList=" + whiteList +
                        '}';
            }
        }
    }
}
