package com.mirolix.invoice;

import android.app.Activity;
import android.content.Intent;

import com.mirolix.invoice.ui.InvoiceHomeActivity;

/**
 * Entry of the invoice module: the other modules open invoicing through showInvoice.
 */
public class InvoiceManager {

    private static volatile InvoiceManager instance;

    private InvoiceManager() {
    }

    public static InvoiceManager getInstance() {
        if (instance == null) {
            synchronized (InvoiceManager.class) {
                if (instance == null) {
                    instance = new InvoiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the invoice home screen (issue, history, help) over the given activity.
     */
    public void showInvoice(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, InvoiceHomeActivity.class));
    }
}
