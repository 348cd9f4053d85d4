package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response of checkStudentAccount: data tells whether the account is tagged as a student.
 */
public class CheckStudentAccountResp extends StudentCertCommonResp {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + " data=" + data;
    }

    public static class DataBean {
        @SerializedName("isStudents")
        private boolean isStudents;

        public boolean isIsStudents() {
            return isStudents;
        }

        public void setIsStudents(boolean isStudents) {
            this.isStudents = isStudents;
        }

        @Override
        public String toString() {
            return "DataBean{isStudents=" + isStudents + '}';
        }
    }
}
