package com.wm.alipay.bean;

import com.wm.common.user.bean.BaseBean;

/**
 * The server's answer to an order: the signed order string that the Alipay SDK pays.
 */
public class AliPayOrderBean extends BaseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
