package com.mirolix.invoice.bean;

import java.io.Serializable;

/**
 * One requested invoice of the history (InvoiceApi.QUERY_INVOICE_HISTORY). status 2 is issued,
 * 3 failed; anything else is still being issued.
 */
public class MakeOutInvoiceData implements Serializable {

    private String orderNo;
    private String invoiceOrderNo;
    private int status;
    private double taxIncludedAmount;
    private String createDate;
    private String buyerName;
    private String buyerTaxNum;
    private String email;
    private String buyerAddress;
    private String buyerPhone;
    private String buyerAccount;
    private String remarks;

    public String getOrderNo() {
        return orderNo;
    }

    public String getInvoiceOrderNo() {
        return invoiceOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public double getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getEmail() {
        return email;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public String getRemarks() {
        return remarks;
    }
}
