/*
 * Displays the details of one issued invoice record passed in through the launching intent, and
 * lets the user start a resend or a reopen for it. onCreate reads the serialized record and, only
 * when it is present, wires up the title bar and fills the fields. An optional buyer field whose
 * text is empty has its row hidden. Both actions start another screen for a result under the same
 * request code, and a successful result closes this screen.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.MakeOutInvoiceData;

public class InvoiceDetailActivity extends Activity {
    /**
     * The launcher must use this extra key to put the serializable record into the intent.
     */
    public static final String INTENG_KEY_INVOICE_DATA = "inteng_key_invoice_data";
    /**
     * A single request code shared by the resend and reopen screens, checked in onActivityResult.
     */
    public final int KYE_REQUEST_CODE = 1000;
    public MakeOutInvoiceData mInvoiceData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);

        // With no record the screen stays on its bare layout: the back button is not wired and no
        // fields are filled.
        if (getIntent() == null || getIntent().getSerializableExtra(INTENG_KEY_INVOICE_DATA) == null) {
            return;
        }
        // The cast expects a MakeOutInvoiceData; any other serializable type under this key would
        // throw ClassCastException.
        mInvoiceData = (MakeOutInvoiceData) getIntent().getSerializableExtra(INTENG_KEY_INVOICE_DATA);
        initTitle();
        initData();
    }

    private void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("开具详情");
    }

    private void initData() {
        // Guards direct calls; when reached from onCreate the record is already known to be
        // non-null.
        if (mInvoiceData == null) {
            return;
        }

        TextView infoView = (TextView) findViewById(R.id.tv_state_info);
        // Status 2 shows the action area with the emailed message. Status 3 only changes the
        // message and leaves the area's visibility as the layout defines it. Any other status
        // hides the area and shows the pending message.
        if (mInvoiceData.getStatus() == 2) {
            findViewById(R.id.v_state_layout).setVisibility(View.VISIBLE);
            infoView.setText("发票已发送到您的邮箱，请到邮箱查收～");
        } else if (mInvoiceData.getStatus() == 3) {
            infoView.setText("开票失败，请重新尝试或联系客服～");
        } else {
            findViewById(R.id.v_state_layout).setVisibility(View.GONE);
            infoView.setText("发票开具中，开具成功后将会发送到您的邮箱，请耐心等候～");
        }

        TextView amountView = (TextView) findViewById(R.id.tv_confirm_amount);
        amountView.setText(String.valueOf(mInvoiceData.getTaxIncludedAmount()));

        TextView headerView = (TextView) findViewById(R.id.tv_confirm_title);
        headerView.setText(mInvoiceData.getBuyerName());

        // TextUtils.isEmpty treats both null and an empty string as missing, so either case hides
        // the tax number row.
        if (!TextUtils.isEmpty(mInvoiceData.getBuyerTaxNum())) {
            findViewById(R.id.v_confirm_num_layout).setVisibility(View.VISIBLE);
            TextView numView = (TextView) findViewById(R.id.tv_confirm_num);
            numView.setText(mInvoiceData.getBuyerTaxNum());
        } else {
            findViewById(R.id.v_confirm_num_layout).setVisibility(View.GONE);
        }

        TextView emailView = (TextView) findViewById(R.id.tv_confirm_email);
        emailView.setText(mInvoiceData.getEmail());

        if (!TextUtils.isEmpty(mInvoiceData.getBuyerAddress())) {
            findViewById(R.id.v_confirm_address_layout).setVisibility(View.VISIBLE);
            TextView addressView = (TextView) findViewById(R.id.tv_confirm_address);
            addressView.setText(mInvoiceData.getBuyerAddress());
        } else {
            findViewById(R.id.v_confirm_address_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getBuyerPhone())) {
            findViewById(R.id.v_confirm_phone_layout).setVisibility(View.VISIBLE);
            TextView phoneView = (TextView) findViewById(R.id.tv_confirm_phone);
            phoneView.setText(mInvoiceData.getBuyerPhone());
        } else {
            findViewById(R.id.v_confirm_phone_layout).setVisibility(View.GONE);
        }

        // The bank row is hidden unconditionally; only the account row below depends on data.
        findViewById(R.id.v_confirm_bank_layout).setVisibility(View.GONE);

        if (!TextUtils.isEmpty(mInvoiceData.getBuyerAccount())) {
            findViewById(R.id.v_confirm_bank_num_layout).setVisibility(View.VISIBLE);
            TextView accountView = (TextView) findViewById(R.id.tv_confirm_bank_num);
            accountView.setText(mInvoiceData.getBuyerAccount());
        } else {
            findViewById(R.id.v_confirm_bank_num_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getRemarks())) {
            findViewById(R.id.v_confirm_remark_layout).setVisibility(View.VISIBLE);
            TextView remarkView = (TextView) findViewById(R.id.tv_confirm_remark);
            remarkView.setText(mInvoiceData.getRemarks());
        } else {
            findViewById(R.id.v_confirm_remark_layout).setVisibility(View.GONE);
        }

        findViewById(R.id.btn_resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceDetailActivity.this, ReSendEmailActivity.class);
                // Resend passes only the invoice order number, while reopen below passes both the
                // order number and the invoice order number.
                intent.putExtra("intent_key_invoice_order_id", mInvoiceData.getInvoiceOrderNo());
                startActivityForResult(intent, KYE_REQUEST_CODE);
            }
        });

        findViewById(R.id.btn_reopen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceDetailActivity.this, ReOpenInvoiceActivity.class);
                intent.putExtra("intent_key_order_id", mInvoiceData.getOrderNo());
                intent.putExtra("intent_key_invoice_order_id", mInvoiceData.getInvoiceOrderNo());
                startActivityForResult(intent, KYE_REQUEST_CODE);

            }
        });
    }

    // Close this screen once a resend or reopen has completed successfully
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because both child screens share KYE_REQUEST_CODE, RESULT_OK from either finishes this
        // screen, while a cancel or any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == KYE_REQUEST_CODE) {
            finish();
        }
    }
}
