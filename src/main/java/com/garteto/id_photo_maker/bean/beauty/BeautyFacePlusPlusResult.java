/*
 * Plain holder for a beauty call's reply: the result string, the time_used integer and the
 * request_id string, each exposed through a getter and setter pair.
 */
package com.garteto.id_photo_maker.bean.beauty;

public class BeautyFacePlusPlusResult {

    private String result;
    private int time_used;
    private String request_id;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getTime_used() {
        return time_used;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
