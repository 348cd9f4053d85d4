/*
 * Gson model for the invoice-control JSON: a "flavors" list and an "invoice_status" string, both
 * left null when their key is missing. InvoiceControl appends the flavors to its list and enables
 * invoices only when the status is exactly "true".
 */
package com.garteto.wm_common.remote_config.invoice_control;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceStatusBean {
    @SerializedName("flavors")
    private List<String> flavors;

    @SerializedName("invoice_status")
    private String invoiceStatus;

    public List<String> getFlavors() {
        return flavors;
    }

    public void setFlavors(List<String> flavors) {
        this.flavors = flavors;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    @Override
    public String toString() {
        return "InvoiceStatusBean{" + "flavors=" + flavors + ", invoiceStatus='" + invoiceStatus + '\'' + '}';
    }
}
