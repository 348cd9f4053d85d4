package com.mirolix.invoice;

import com.wm.common.user.Api;

/**
 * Invoice endpoints of the app's own server. Each is a signed form POST (packageName, noncestr,
 * timestamp, sign, accessToken) answered with {statusCode, succ, msg, data}.
 */
public final class InvoiceApi {

    /** The account's paid orders that have no invoice yet. */
    public static final String QUERY_ORDER = Api.BASE_URL + "appPay/api/invoice/queryOrder";
    /** Issues an invoice for the given order numbers (comma separated). */
    public static final String CREATE_INVOICE = Api.BASE_URL + "appPay/api/invoice/createInvoice";
    /** The invoices the account has requested. */
    public static final String QUERY_INVOICE_HISTORY = Api.BASE_URL + "appPay/api/invoice/queryInvoiceHistory";
    /** Issues an invoice again with new buyer details. */
    public static final String RE_MAKEOUT_INVOICE = Api.BASE_URL + "appPay/api/invoice/reMakeOutInvoice";
    /** Sends an issued invoice to another e-mail address. */
    public static final String RE_SEND_INVOICE = Api.BASE_URL + "appPay/api/invoice/reSendInvoice";

    private InvoiceApi() {
    }
}
