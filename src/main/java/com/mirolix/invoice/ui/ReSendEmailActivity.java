/*
 * Lets the user enter an email address and asks the server to resend an invoice to it. onCreate
 * builds the title bar and form and reads the invoice order number from the launching intent; the
 * email watcher enables the submit button only while the trimmed input is non-empty. Submitting
 * posts signed parameters to the resend endpoint; a successful reply opens a dialog whose
 * dismissal returns RESULT_OK and finishes, while a rejected reply shows the server message as a
 * toast.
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
 * @describe 重发邮件
 */
public class ReSendEmailActivity extends Activity {

	/**
	 * From the intent extra intent_key_invoice_order_id, sent as invoiceOrderNo; null if the extra
	 * is absent.
	 */
	public String mInvoiceOrderNum;

	public EditText mInputEmail;
	public TextView mSubmitBtn;

	public SubmitInvoiceStateDialog mDialog;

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

	private void initView() {
		mInputEmail = (EditText) findViewById(R.id.et_input_email);
		// The watcher uses mSubmitBtn, which is assigned below; this holds because it only runs on
		// text changes after initView returns.
		mInputEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Whitespace-only input counts as empty and keeps the button disabled and grey.
				if (TextUtils.isEmpty(editable.toString().trim())) {
					mSubmitBtn.setClickable(false);
					mSubmitBtn.setBackgroundResource(R.drawable.shape_b_ccc_r_25);
				} else {
					mSubmitBtn.setClickable(true);
					mSubmitBtn.setBackgroundResource(R.drawable.shape_b_blue_r_25);
				}
			}
		});
		mSubmitBtn = (TextView) findViewById(R.id.btn_submit);
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				reSubmitEmail();
			}
		});
		// Must follow setOnClickListener, which makes the view clickable again; the button stays
		// disabled until an email is typed.
		mSubmitBtn.setClickable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_re_send_email);

		initTitle();
		initView();

		mInvoiceOrderNum = getIntent().getStringExtra("intent_key_invoice_order_id");
	}


	private void reSubmitEmail() {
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

		params.put("invoiceOrderNo", mInvoiceOrderNum);
		// Trimmed here to match the emptiness check in the watcher.
		params.put("email", mInputEmail.getText().toString().trim());
		HttpUtil.post(InvoiceApi.RE_SEND_INVOICE, null, params, new HttpUtil.Callback() {
			@Override
			public void onStart() {
				LoadingUtil.showLoading(ReSendEmailActivity.this, getString(com.wm.common.R.string.wm_loading));
			}

			@Override
			public void onSuccess(String json) {
				LogUtil.e("HttpUtil:", json);
				LoadingUtil.dismissLoading();
				try {
					JSONObject object = new JSONObject(json);
					String statusCode = object.getString("statusCode");
					boolean succ = object.getBoolean("succ");

					// A rejection (succ false) shows the server msg as a toast and leaves the
					// screen open; missing keys throw into the catch.
					if (TextUtils.equals(statusCode, "200")) {
						if (!succ) {
							ToastUtil.show(object.getString("msg"));
						} else {
							showSubmitStateDialog();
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

	/**
	 * Only reached on success, so dismissing it returns RESULT_OK and finishes.
	 */
	private void showSubmitStateDialog() {
		mDialog = new SubmitInvoiceStateDialog(this, R.drawable.ic_success_invoice, "提交成功", "发票将在5分钟内发送至您的邮箱，\n请及时查收!");
		mDialog.setOnDialogLitener(new SubmitInvoiceStateDialog.OnDialogLitener() {
			@Override
			public void dismiss() {
				mDialog.dismiss();
				setResult(RESULT_OK);
				finish();
			}
		});
		mDialog.show();
	}

}
