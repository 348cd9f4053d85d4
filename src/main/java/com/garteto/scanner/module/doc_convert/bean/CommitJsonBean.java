/*
 * Holds a file id together with a nested ThirdParamsBean that carries a pay type string. Both are
 * plain get/set fields with no checks, and either stays null until set.
 */
package com.garteto.scanner.module.doc_convert.bean;

public class CommitJsonBean {
    private String fileid;
    private ThirdParamsBean third_params;

    public String getFileid() {
        return fileid;
    }

    public ThirdParamsBean getThird_params() {
        return third_params;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setThird_params(ThirdParamsBean third_params) {
        this.third_params = third_params;
    }

    public static class ThirdParamsBean {
        private String pay_type;

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
