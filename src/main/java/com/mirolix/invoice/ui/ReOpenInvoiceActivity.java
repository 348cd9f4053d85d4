/*
 * Collects buyer details for re-issuing an invoice and posts them to the re-issue endpoint.
 * onCreate builds the title bar and form, then reads the invoice and order numbers from the
 * launching intent. Each edit to the title, tax number or email, and each buyer-type switch, runs
 * checkInputState, which enables the submit button only when the selected type's required fields
 * are filled. Submitting gathers the form into signed request parameters, and the HTTP callback
 * turns the reply into a result dialog or a network-error toast; closing a success dialog returns
 * RESULT_OK to the caller and finishes.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirolix.invoice.InvoiceApi;
import com.mirolix.invoice.R;
import com.mirolix.invoice.dialog.SubmitInvoiceStateDialog;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 *
 * @describe 重开发票申请
 */
public class ReOpenInvoiceActivity extends Activity {

	/**
	 * Invoice order number from the intent extra intent_key_invoice_order_id, sent as
	 * invoiceOrderNo; null if the extra is absent.
	 */
	public String mInvoiceNum;
	/**
	 * Order number from the intent extra intent_key_order_id, sent as orderNo.
	 */
	public String mOrderNum;
	/**
	 * Holds the latest result dialog so its dismiss callback can close it.
	 */
	public SubmitInvoiceStateDialog mDialog;

	public TextView mTypeEnterprise;
	public TextView mTypePersonal;
	public EditText mInputTitle;
	public EditText mInputNum;
	public EditText mEmail;
	public EditText mAddress;
	public EditText mPhone;
	public EditText mBank;
	public EditText mBankNum;
	public EditText mRemark;
	public TextView mSubmit;

	private void initTitle() {
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("申请重开发票");
	}

	/**
	 * Selected buyer type; as an int field it starts at 0, so the form begins in enterprise mode,
	 * where the tax number is required, until a type is tapped.
	 */
	public int mSelectType;
	public final int TYPE_ENTERPRISE = 0;
	public final int TYPE_PERSONAL = 1;

	private void initView() {
		mTypeEnterprise = (TextView) findViewById(R.id.tv_type_enterprise);
		mTypeEnterprise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mSelectType = TYPE_ENTERPRISE;
				mTypeEnterprise.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_single_selected_invoice), null, null, null);
				mTypePersonal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_single_noselect_invoice), null, null, null);
				// Enterprise buyers need a tax number, so its row and divider are shown again; the
				// personal branch hides them.
				findViewById(R.id.v_input_num_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.v_input_num_line).setVisibility(View.VISIBLE);
				// Re-evaluated because the required set changes with the type, e.g. switching to
				// personal can enable submit without a tax number.
				checkInputState();
			}
		});
		mTypePersonal = (TextView) findViewById(R.id.tv_type_personal);
		mTypePersonal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mSelectType = TYPE_PERSONAL;
				mTypeEnterprise.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_single_noselect_invoice), null, null, null);
				mTypePersonal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_single_selected_invoice), null, null, null);
				findViewById(R.id.v_input_num_layout).setVisibility(View.GONE);
				findViewById(R.id.v_input_num_line).setVisibility(View.GONE);
				checkInputState();
			}
		});
		mInputTitle = (EditText) findViewById(R.id.et_input_title);
		mInputTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Title, tax number and email are watched because they are the fields
				// checkInputState requires.
				checkInputState();
			}
		});

		mInputNum = (EditText) findViewById(R.id.et_input_num);
		mInputNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				checkInputState();
			}
		});

		mEmail = (EditText) findViewById(R.id.et_input_email);
		mEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				checkInputState();
			}
		});
		mAddress = (EditText) findViewById(R.id.et_input_address);
		mPhone = (EditText) findViewById(R.id.et_input_phone);
		mBank = (EditText) findViewById(R.id.et_input_bank);
		mBankNum = (EditText) findViewById(R.id.et_input_bank_num);
		mRemark = (EditText) findViewById(R.id.et_input_remark);
		mSubmit = (TextView) findViewById(R.id.btn_submit);
		mSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitInvoice();
			}
		});
		// Must come after setOnClickListener, which makes the view clickable again; the button
		// stays disabled until checkInputState enables it.
		mSubmit.setClickable(false);
	}

	/**
	 * Enables submit when the trimmed title and email are non-empty and, for enterprise, the tax
	 * number too; otherwise it disables it with the grey background. Whitespace-only input counts
	 * as empty.
	 */
	private void checkInputState() {
		String title = mInputTitle.getText().toString().trim();
		String taxNum = mInputNum.getText().toString().trim();
		String email = mEmail.getText().toString().trim();
		if (mSelectType == TYPE_ENTERPRISE && !TextUtils.isEmpty(title)
				&& !TextUtils.isEmpty(taxNum) && !TextUtils.isEmpty(email)) {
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
	 * On success, dismissing the dialog also returns RESULT_OK and finishes; on failure it only
	 * closes the dialog, leaving the form open for another try.
	 */
	private void showSubmitStateDialog(final boolean success, String msg) {
		mDialog = new SubmitInvoiceStateDialog(this, success ? R.drawable.ic_success_invoice : R.drawable.ic_fail_invoice,
				success ? "提交成功" : "提交失败", msg);
		mDialog.setOnDialogLitener(new SubmitInvoiceStateDialog.OnDialogLitener() {
			@Override
			public void dismiss() {
				mDialog.dismiss();
				if (success) {
					setResult(RESULT_OK);
					finish();
				}
			}
		});
		mDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_re_open_invoice);

		initTitle();
		initView();

		// Read after the form is built; submit cannot fire before onCreate returns, so these
		// values are set in time.
		mInvoiceNum = getIntent().getStringExtra("intent_key_invoice_order_id");
		mOrderNum = getIntent().getStringExtra("intent_key_order_id");
	}

	private void submitInvoice() {
		HashMap<String, String> params = new HashMap<String, String>(10);
		// The same nonce and timestamp that feed the signature are sent alongside it, with the
		// package name and access token.
		String nonceStr = Api.genNonceStr();
		String timestamp = Api.getTimeStamp();
		String sign = Api.sign(nonceStr,timestamp);
		params.put("sign", sign);
		params.put("packageName", getPackageName());
		params.put("accessToken", UserInfoManager.getAccessToken());
		params.put("noncestr", nonceStr);
		params.put("timestamp", timestamp);

		// Required fields are trimmed the same way checkInputState trims them; the optional fields
		// below are sent untrimmed.
		String name = mInputTitle.getText().toString().trim();
		String taxNum = mInputNum.getText().toString().trim();
		String email = mEmail.getText().toString().trim();

		String address = mAddress.getText().toString();
		String phone = mPhone.getText().toString();
		String bank = mBank.getText().toString();
		String bankNum = mBankNum.getText().toString();
		String remark = mRemark.getText().toString();
		params.put("invoiceOrderNo", mInvoiceNum);
		params.put("orderNo", mOrderNum);
		params.put("buyerName", name);
		params.put("email", email);
		if (!TextUtils.isEmpty(phone)) {
			params.put("buyerPhone", phone);
		}
		// Checked against the type because text typed in enterprise mode stays in the hidden field
		// after switching to personal.
		if (mSelectType == TYPE_ENTERPRISE && !TextUtils.isEmpty(taxNum)) {
			params.put("buyerTaxNum", taxNum);
		}
		if (!TextUtils.isEmpty(address)) {
			params.put("buyerAddress", address);
		}
		// Bank name and account number are joined with no separator, e.g. bank "ABC" and number
		// "123" give "ABC123"; either alone is sent as is, and if both are empty the key is left
		// out.
		String bankInfo = "";
		if (!TextUtils.isEmpty(bank)) {
			bankInfo = bank;
		}
		if (!TextUtils.isEmpty(bankNum)) {
			bankInfo += bankNum;
		}
		if (!TextUtils.isEmpty(bankInfo)) {
			params.put("buyerAccount", bankInfo);
		}
		if (!TextUtils.isEmpty(remark)) {
			params.put("remark", remark);
		}
		// onStart shows a loading indicator that both onSuccess and onError dismiss.
		HttpUtil.post(InvoiceApi.RE_MAKEOUT_INVOICE, null, params, new HttpUtil.Callback() {
			@Override
			public void onStart() {
				LoadingUtil.showLoading(ReOpenInvoiceActivity.this, getString(com.wm.common.R.string.wm_loading));
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("HttpUtil:", json);
				LoadingUtil.dismissLoading();
				try {
					JSONObject object = new JSONObject(json);
					// A missing statusCode or succ key throws, which lands in the catch below and
					// shows the network-error toast.
					String statusCode = object.getString("statusCode");
					boolean succ = object.getBoolean("succ");

					// Status "200" with succ false means the server rejected the request, and its
					// msg goes into a failure dialog; any other status is shown as a network
					// error.
					if (TextUtils.equals(statusCode, "200")) {
						if (!succ) {
							showSubmitStateDialog(false, object.getString("msg"));
						} else {
							showSubmitStateDialog(true, "发票将在5分钟内发送至您的邮箱，\n请及时查收!");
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
}
