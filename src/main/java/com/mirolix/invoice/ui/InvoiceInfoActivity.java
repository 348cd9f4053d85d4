/*
 * Collects invoice buyer details for an order passed in as a serialized CreateInvoiceData under
 * INTENT_KEY_INVOICE_INFO, then posts them to the invoice API. Text watchers and the type toggle
 * call checkInputState, which enables submit only when the fields required for the chosen type are
 * filled. Submit opens an in-layout confirmation panel that copies the inputs into mInvoiceData,
 * and its confirm button sends the request. Optional fields are edited on
 * InvoiceOtherInfoActivity, which returns an updated object that replaces mInvoiceData. A
 * successful response shows a dialog; dismissing it moves to the history screen and closes this
 * one.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirolix.invoice.InvoiceApi;
import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.CreateInvoiceData;
import com.mirolix.invoice.dialog.SubmitInvoiceStateDialog;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class InvoiceInfoActivity extends Activity {
    /**
     * Starts at 0, which equals TYPE_ENTERPRISE, so until the personal option is tapped,
     * checkInputState and confirmInvoiceInfo treat the invoice as an enterprise one that needs a
     * tax number.
     */
    public int mSelectType;
    public final int TYPE_ENTERPRISE = 0;
    public final int TYPE_PERSONAL = 1;
    public TextView mTypeEnterprise;
    public TextView mTypePersonal;
    public EditText mInputTitle;
    public EditText mInputNum;
    public EditText mEmail;
    public TextView mOtherNum;
    public SubmitInvoiceStateDialog mDialog;


    public static final String INTENT_KEY_INVOICE_INFO = "INTENT_KEY_INVOICE_INFO";
    /**
     * Shared order data: read from the starting intent, written by confirmInvoiceInfo, replaced by
     * onActivityResult, and read by submitInvoice.
     */
    public CreateInvoiceData mInvoiceData;
    public final int REQUEST_CODE_OTHER_INFO = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        // Without the extra, the screen shows a toast and skips initTitle and initView, so no
        // listeners are attached and mInvoiceData stays null.
        if (getIntent().getSerializableExtra(INTENT_KEY_INVOICE_INFO) == null) {
            Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
            return;
        }
        mInvoiceData = (CreateInvoiceData) getIntent().getSerializableExtra(INTENT_KEY_INVOICE_INFO);
        initTitle();
        initView();

    }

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
        mTypeEnterprise = (TextView) findViewById(R.id.tv_type_enterprise);
        mTypeEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting enterprise swaps the radio icons, shows the tax number row and its
                // divider, and re-runs validation because the tax number becomes required.
                mSelectType = TYPE_ENTERPRISE;
                mTypeEnterprise.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                        R.drawable.ic_single_selected_invoice), null, null, null);
                mTypePersonal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                        R.drawable.ic_single_noselect_invoice), null, null, null);

                findViewById(R.id.v_input_num_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.v_input_num_line).setVisibility(View.VISIBLE);

                checkInputState();
            }
        });
        mTypePersonal = (TextView) findViewById(R.id.tv_type_personal);
        mTypePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectType = TYPE_PERSONAL;
                mTypeEnterprise.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                        R.drawable.ic_single_noselect_invoice), null, null, null);
                mTypePersonal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                        R.drawable.ic_single_selected_invoice), null, null, null);

                // Hiding the tax number row for personal invoices matches checkInputState ignoring
                // that field for this type. Text already typed there stays in the field, but
                // confirmInvoiceInfo stores an empty number.
                findViewById(R.id.v_input_num_layout).setVisibility(View.GONE);
                findViewById(R.id.v_input_num_line).setVisibility(View.GONE);

                checkInputState();
            }
        });
        mInputTitle = (EditText) findViewById(R.id.et_input_title);
        mInputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three text fields revalidates after every edit, so the submit button
                // follows the current input.
                checkInputState();
            }
        });
        mInputNum = (EditText) findViewById(R.id.et_input_num);
        mInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputState();
            }
        });
        mEmail = (EditText) findViewById(R.id.et_input_email);
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputState();
            }
        });

        ((TextView) findViewById(R.id.tv_amount)).setText(mInvoiceData.getAmount());
        mOtherNum = (TextView) findViewById(R.id.tv_other_num);
        findViewById(R.id.v_other_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceInfoActivity.this, InvoiceOtherInfoActivity.class);
                // The current data object goes along so the other screen can prefill its fields;
                // the edited result comes back in onActivityResult.
                intent.putExtra(INTENT_KEY_INVOICE_INFO, mInvoiceData);
                startActivityForResult(intent, REQUEST_CODE_OTHER_INFO);
            }
        });
        mSubmit = (TextView) findViewById(R.id.btn_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmInvoiceInfo();
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it for submit to
        // start disabled; checkInputState turns it on once the fields are filled.
        mSubmit.setClickable(false);
    }

    public TextView mSubmit;

    /**
     * Fields are trimmed first, so input of only spaces counts as empty. Enterprise needs title,
     * tax number and email; personal needs title and email. For example, personal with title "A"
     * and email "b@c" enables submit even when the tax number field is blank. The background
     * switches between the blue and grey shapes to match.
     */
    private void checkInputState() {
        String title = mInputTitle.getText().toString().trim();
        String num = mInputNum.getText().toString().trim();
        String email = mEmail.getText().toString().trim();

        if (mSelectType == TYPE_ENTERPRISE && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(num) && !TextUtils.isEmpty(email)) {
            mSubmit.setClickable(true);
            mSubmit.setBackgroundResource(R.drawable.shape_b_blue_r_25);
        } else if (mSelectType == TYPE_PERSONAL && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(email)) {
            mSubmit.setClickable(true);
            mSubmit.setBackgroundResource(R.drawable.shape_b_blue_r_25);
        } else {
            mSubmit.setClickable(false);
            mSubmit.setBackgroundResource(R.drawable.shape_b_ccc_r_25);
        }
    }

    /**
     * Fills and shows the confirmation overlay and also commits the typed title, tax number and
     * email into mInvoiceData, so submitInvoice reads these stored values rather than the edit
     * fields.
     */
    private void confirmInvoiceInfo() {
        findViewById(R.id.v_confirm_info_layout).setVisibility(View.VISIBLE);
        // An empty click listener makes the overlay consume taps, so they do not reach the form
        // underneath it.
        findViewById(R.id.v_confirm_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.v_confirm_info_layout).setVisibility(View.GONE);
            }
        });

        ((TextView) findViewById(R.id.tv_confirm_amount)).setText(mInvoiceData.getAmount());

        String title = mInputTitle.getText().toString().trim();
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        mInvoiceData.setTitle(title);
        // Personal invoices store an empty tax number, which makes submitInvoice leave out
        // buyerTaxNum.
        if (mSelectType == TYPE_ENTERPRISE) {
            findViewById(R.id.v_confirm_num_layout).setVisibility(View.VISIBLE);
            String num = mInputNum.getText().toString().trim();
            ((TextView) findViewById(R.id.tv_confirm_num)).setText(num);
            mInvoiceData.setNum(num);
        } else {
            findViewById(R.id.v_confirm_num_layout).setVisibility(View.GONE);
            mInvoiceData.setNum("");
        }

        String email = mEmail.getText().toString().trim();
        ((TextView) findViewById(R.id.tv_confirm_email)).setText(email);
        mInvoiceData.setEmail(email);

        // Each optional field from the other-info screen gets its confirmation row only when it is
        // non-empty.
        if (!TextUtils.isEmpty(mInvoiceData.getAddress())) {
            findViewById(R.id.v_confirm_address_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_confirm_address)).setText(mInvoiceData.getAddress());
        } else {
            findViewById(R.id.v_confirm_address_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getPhone())) {
            findViewById(R.id.v_confirm_phone_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_confirm_phone)).setText(mInvoiceData.getPhone());
        } else {
            findViewById(R.id.v_confirm_phone_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getBank())) {
            findViewById(R.id.v_confirm_bank_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_confirm_bank)).setText(mInvoiceData.getBank());
        } else {
            findViewById(R.id.v_confirm_bank_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getBankNum())) {
            findViewById(R.id.v_confirm_bank_num_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_confirm_bank_num)).setText(mInvoiceData.getBankNum());
        } else {
            findViewById(R.id.v_confirm_bank_num_layout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mInvoiceData.getRemark())) {
            findViewById(R.id.v_confirm_remark_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_confirm_remark)).setText(mInvoiceData.getRemark());
        } else {
            findViewById(R.id.v_confirm_remark_layout).setVisibility(View.GONE);
        }

        // The listener is reattached each time the panel opens; the request is sent only from
        // here, after the user has seen the summary.
        findViewById(R.id.btn_confirm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInvoice();
            }
        });
    }

    /**
     * Dismissing the success dialog opens the history list and finishes this screen, so back does
     * not return to the submitted form.
     */
    private void showSubmitStateDialog() {
        mDialog = new SubmitInvoiceStateDialog(this, R.drawable.ic_success_invoice, "提交成功",
                "发票将在5分钟内发送至您的邮箱，\n请及时查收!");
        mDialog.setOnDialogLitener(new SubmitInvoiceStateDialog.OnDialogLitener() {
            @Override
            public void dismiss() {
                mDialog.dismiss();
                Intent intent = new Intent(InvoiceInfoActivity.this, MakeOutInvoiceHistoryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mDialog.show();
    }

    /**
     * Builds the request from a nonce, a timestamp and a signature over both from Api, plus the
     * package name and the stored access token, then adds the order fields. Optional fields are
     * added only when non-empty.
     */
    private void submitInvoice() {
        HashMap<String, String> param = new HashMap<>(10);
        String nonceStr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        String sign = Api.sign(nonceStr, timestamp);
        param.put("sign", sign);
        param.put("packageName", getPackageName());
        param.put("accessToken", UserInfoManager.getAccessToken());
        param.put("noncestr", nonceStr);
        param.put("timestamp", timestamp);

        param.put("orderNo", mInvoiceData.getOrderNum());
        param.put("buyerName", mInvoiceData.getTitle());
        param.put("email", mInvoiceData.getEmail());
        if (!TextUtils.isEmpty(mInvoiceData.getPhone())) {
            param.put("buyerPhone", mInvoiceData.getPhone());
        }
        if (!TextUtils.isEmpty(mInvoiceData.getNum())) {
            param.put("buyerTaxNum", mInvoiceData.getNum());
        }
        if (!TextUtils.isEmpty(mInvoiceData.getAddress())) {
            param.put("buyerAddress", mInvoiceData.getAddress());
        }
        // Bank name and account number are joined with no separator into one buyerAccount value.
        // With bank "X" and number "123" it is "X123"; with both empty the key is left out.
        String bankInfo = "";
        if (!TextUtils.isEmpty(mInvoiceData.getBank())) {
            bankInfo += mInvoiceData.getBank();
        }
        if (!TextUtils.isEmpty(mInvoiceData.getBankNum())) {
            bankInfo += mInvoiceData.getBankNum();
        }

        if (!TextUtils.isEmpty(bankInfo)) {
            param.put("buyerAccount", bankInfo);
        }
        if (!TextUtils.isEmpty(mInvoiceData.getRemark())) {
            param.put("remark", mInvoiceData.getRemark());
        }


        HttpUtil.post(InvoiceApi.CREATE_INVOICE, null, param, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                // The loading indicator shown here is dismissed on both the success and error
                // paths.
                LoadingUtil.showLoading(InvoiceInfoActivity.this, getString(com.wm.common.R.string.wm_loading));
            }

            @Override
            public void onSuccess(String content) {
                LogUtil.e("HttpUtil:", content);
                LoadingUtil.dismissLoading();

                try {
                    JSONObject object = new JSONObject(content);
                    // Both keys must exist, or a JSONException goes to the catch block and shows
                    // the network error toast.
                    String statusCode = object.getString("statusCode");
                    boolean ret = object.getBoolean("succ");

                    // The status is compared as the text "200". With 200 and succ true, the panel
                    // is hidden and the success dialog shown. With succ false, the server's msg is
                    // toasted. Any other status gets the generic network error.
                    if (TextUtils.equals(statusCode, "200")) {
                        if (ret) {
                            findViewById(R.id.v_confirm_info_layout).setVisibility(View.GONE);
                            showSubmitStateDialog();
                        } else {
                            ToastUtil.show(object.getString("msg"));
                        }
                    } else {
                        ToastUtil.show(getString(com.wm.common.R.string.wm_network_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(com.wm.common.R.string.wm_network_error));
                }
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                ToastUtil.show(getString(com.wm.common.R.string.wm_network_error));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the other-info request is used; leaving that screen by its
        // back arrow sets no result, so the data here stays unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_OTHER_INFO) {

            if (data != null && (CreateInvoiceData) data.getSerializableExtra(INTENT_KEY_INVOICE_INFO) != null) {
                // The returned object replaces the current one as a whole, including the order
                // number and amount it was sent with.
                mInvoiceData = (CreateInvoiceData) data.getSerializableExtra(INTENT_KEY_INVOICE_INFO);

                // Counts the filled optional fields out of five; with address and phone filled and
                // the rest empty, the label reads "2/5".
                int num = 0;
                if (!TextUtils.isEmpty(mInvoiceData.getAddress())) {
                    num += 1;
                }
                if (!TextUtils.isEmpty(mInvoiceData.getPhone())) {
                    num += 1;
                }
                if (!TextUtils.isEmpty(mInvoiceData.getBank())) {
                    num += 1;
                }
                if (!TextUtils.isEmpty(mInvoiceData.getBankNum())) {
                    num += 1;
                }
                if (!TextUtils.isEmpty(mInvoiceData.getRemark())) {
                    num += 1;
                }

                mOtherNum.setText(num + "/" + 5);
            }

        }
    }
}
