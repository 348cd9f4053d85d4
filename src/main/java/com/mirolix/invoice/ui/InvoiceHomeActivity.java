/*
 * Entry screen for invoicing, where three rows lead to issuing an invoice, viewing past invoices,
 * and help. The first two rows check the shared UserManager login state on each tap. When the user
 * is not logged in, they show its login dialog and open the target only from the dialog's success
 * callback. Help opens directly.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.wm.common.user.UserManager;

public class InvoiceHomeActivity extends Activity {
    /**
     * Wires the back arrow to close this screen and sets the fixed header text.
     */
    private void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("开具发票");
    }

    private void initView() {
        findViewById(R.id.v_make_out_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time rather than at creation, so a login completed while
                // this screen is open takes effect on the next tap.
                if (!UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().getLoginDialog(InvoiceHomeActivity.this,
                            new UserManager.Callback() {
                                @Override
                                public void onSuccess() {
                                    // Only a successful login continues to the issue screen;
                                    // cancel and error leave the user here with no message.
                                    Intent intent = new Intent(InvoiceHomeActivity.this, MakeOutInvoiceActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError() {

                                }
                            }).show();
                    // Returning here stops the direct launch below from running while the dialog
                    // is open; without it the screen would open with no login.
                    return;
                }

                Intent intent = new Intent(InvoiceHomeActivity.this, MakeOutInvoiceActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.v_history_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the issue row, but it leads to the history list.
                if (!UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().getLoginDialog(InvoiceHomeActivity.this,
                            new UserManager.Callback() {
                                @Override
                                public void onSuccess() {
                                    Intent intent = new Intent(InvoiceHomeActivity.this, MakeOutInvoiceHistoryActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError() {

                                }
                            }).show();
                    return;
                }

                Intent intent = new Intent(InvoiceHomeActivity.this, MakeOutInvoiceHistoryActivity.class);
                startActivity(intent);
            }
        });
        // Help needs no login and always opens directly.
        findViewById(R.id.v_help_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceHomeActivity.this, InvoiceHelpActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitle and initView, since both look up views by id.
        setContentView(R.layout.activity_invoice_home);

        initTitle();
        initView();
    }
}
