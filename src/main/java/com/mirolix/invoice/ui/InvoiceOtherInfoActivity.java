/*
 * Edits the optional invoice fields (address, phone, bank, bank account number, remark) of the
 * CreateInvoiceData passed in under InvoiceInfoActivity.INTENT_KEY_INVOICE_INFO. The fields are
 * prefilled from that object. The submit button writes them back into it and returns it with
 * RESULT_OK. The caller uses that result to replace its own copy and update its filled-field
 * count.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.CreateInvoiceData;

public class InvoiceOtherInfoActivity extends Activity {
    public CreateInvoiceData mInvoiceData;
    public EditText mAddress;
    public EditText mPhone;
    public EditText mBank;
    public EditText mBankNum;
    public EditText mRemark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_other_info);
        // Without the extra, the screen shows a toast and skips setup, so no fields are filled and
        // no listeners are attached.
        if (getIntent().getSerializableExtra(InvoiceInfoActivity.INTENT_KEY_INVOICE_INFO) == null) {
            Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
            return;
        }
        mInvoiceData = (CreateInvoiceData) getIntent().getSerializableExtra(InvoiceInfoActivity.INTENT_KEY_INVOICE_INFO);

        initTitle();
        initView();
    }


    private void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sets no result, so the caller keeps its previous data.
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("更多内容");
    }

    private void initView() {
        mAddress = (EditText) findViewById(R.id.et_input_address);
        mPhone = (EditText) findViewById(R.id.et_input_phone);
        mBank = (EditText) findViewById(R.id.et_input_bank);
        mBankNum = (EditText) findViewById(R.id.et_input_bank_num);
        mRemark = (EditText) findViewById(R.id.et_input_remark);

        // The empty check turns a null value into an empty field.
        mAddress.setText(TextUtils.isEmpty(mInvoiceData.getAddress()) ? "" : mInvoiceData.getAddress());
        mPhone.setText(TextUtils.isEmpty(mInvoiceData.getPhone()) ? "" : mInvoiceData.getPhone());
        mBank.setText(TextUtils.isEmpty(mInvoiceData.getBank()) ? "" : mInvoiceData.getBank());
        mBankNum.setText(TextUtils.isEmpty(mInvoiceData.getBankNum()) ? "" : mInvoiceData.getBankNum());
        mRemark.setText(TextUtils.isEmpty(mInvoiceData.getRemark()) ? "" : mInvoiceData.getRemark());


        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are stored untrimmed, so a field holding only spaces counts as filled in
                // the caller's count and confirmation rows. Cleared fields become empty strings,
                // which the caller then skips.
                String address = mAddress.getText().toString();
                String phone = mPhone.getText().toString();
                String bank = mBank.getText().toString();
                String bankNum = mBankNum.getText().toString();
                String remark = mRemark.getText().toString();

                mInvoiceData.setAddress(address);
                mInvoiceData.setPhone(phone);
                mInvoiceData.setBank(bank);
                mInvoiceData.setBankNum(bankNum);
                mInvoiceData.setRemark(remark);

                Intent intent = new Intent();
                intent.putExtra(InvoiceInfoActivity.INTENT_KEY_INVOICE_INFO, mInvoiceData);
                // The updated object is sent back under the same key the caller reads in
                // onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
