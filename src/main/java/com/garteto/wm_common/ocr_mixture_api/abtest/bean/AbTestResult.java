/*
 * Gson model of the A/B test response: a data list whose entries each describe one test with its
 * traffic, target users and versions. Each version carries its own traffic share and a whitelist
 * of user ids. Every field is a reference or boxed type, so a key absent from the JSON stays null.
 * MixtureRecConfig reads only the first entry and handles those nulls.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestResult {

    /**
     * May be null or empty, and MixtureRecConfig then treats the test as absent.
     */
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
     * One test definition, with its fields mapped from snake_case JSON keys through
     * SerializedName.
     */
    public static class DataBean {
        @SerializedName("test_name")
        private String testName;

        @SerializedName("flavor")
        private List<String> flavor;

        /**
         * Kept as a string rather than a boolean, and read as closed only when it equals "true".
         */
        @SerializedName("is_close")
        private String isClose;

        /**
         * MixtureRecConfig.firstFlow reads a null value as 0.
         */
        @SerializedName("flow")
        private Integer flow; // 实验流量

        /**
         * MixtureRecConfig reads a null value as OLD_VIP_USER's id.
         */
        @SerializedName("only_for_special_user")
        private Integer onlyForSpecialUser;// 指定实验用户类型，见 SpecialUser

        /**
         * Versions of the test, each of which becomes one group in
         * MixtureRecConfig.getFirstGroupList.
         */
        @SerializedName("ab_version")
        private List<AbVersionBean> abVersion;

        public List<AbVersionBean> getAbVersion() {
            return abVersion;
        }

        public List<String> getFlavor() {
            return flavor;
        }

        public Integer getFlow() {
            return flow;
        }

        public String getIsClose() {
            return isClose;
        }

        public Integer getOnlyForSpecialUser() {
            return onlyForSpecialUser;
        }

        public String getTestName() {
            return testName;
        }

        public void setAbVersion(List<AbVersionBean> abVersion) {
            this.abVersion = abVersion;
        }

        public void setFlavor(List<String> flavor) {
            this.flavor = flavor;
        }

        public void setFlow(Integer flow) {
            this.flow = flow;
        }

        public void setIsClose(String isClose) {
            this.isClose = isClose;
        }

        public void setOnlyForSpecialUser(Integer onlyForSpecialUser) {
            this.onlyForSpecialUser = onlyForSpecialUser;
        }

        public void setTestName(String testName) {
            this.testName = testName;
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

        /**
         * One version of a test. Its name serves both as the group name and as the config returned
         * for whitelisted users.
         */
        public static class AbVersionBean {
            @SerializedName("ver_name")
            private String verName;

            /**
             * This version's share, used as the group probability. GroupHelper adds these shares
             * in list order.
             */
            @SerializedName("flow")
            private Integer flow;

            /**
             * User ids that isInWhiteList maps to this version's name.
             */
            @SerializedName("white_list")
            private List<String> whiteList;

            public Integer getFlow() {
                return flow;
            }

            public String getVerName() {
                return verName;
            }

            public List<String> getWhiteList() {
                return whiteList;
            }

            public void setFlow(Integer flow) {
                this.flow = flow;
            }

            public void setVerName(String verName) {
                this.verName = verName;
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
