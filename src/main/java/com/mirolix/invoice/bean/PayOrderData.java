package com.mirolix.invoice.bean;

import java.util.List;

/**
 * Answer of InvoiceApi.QUERY_ORDER: the paid orders that can be invoiced.
 */
public class PayOrderData {

    private int statusCode;
    private boolean succ;
    private String msg;
    private List<OrderData> data;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSucc() {
        return succ;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderData> getData() {
        return data;
    }

    public static class OrderData {
        private String orderNo;
        private double orderAmount;
        private String subject;
        private String createDate;
        /** Chosen in the order list; never sent by the server. */
        private transient boolean select;

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getSubject() {
            return subject;
        }

        public String getCreateDate() {
            return createDate;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
