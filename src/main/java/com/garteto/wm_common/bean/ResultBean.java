/*
 * Holds a deserializable OCR response made of an id, an error code, a result count and the list of
 * results.
 */
package com.garteto.wm_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : OCR结果
 */
public class ResultBean implements Serializable {
    private static final long serialVersionUID = 1961472465344964003L;

    public String log_id;
    /**
     * Boxed Integer, so an absent code stays null rather than reading as 0.
     */
    public Integer error_code;
    public Integer result_num;
    public List<ObjectBean> result;

    @Override
    public String toString() {
        return "ResultBean{" +
                "log_id='" + log_id + '\'' +
                ", result=" + result +
                ", error_code=" + error_code +
                ", result_num=" + result_num +
                '}';
    }
}
