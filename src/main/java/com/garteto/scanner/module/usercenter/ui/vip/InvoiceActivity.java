/*
 * Collects invoice details in a form and sends them in one POST. The submit button runs initData,
 * which requires the first four fields (title, tax number, email, order number), fills any of the
 * four optional fields left blank with "?", and joins everything with the user id into one text
 * message. That message goes in the comments parameter next to app and device fields, with a
 * loading indicator shown while the request runs. A reply whose JSON code is "200" reports
 * success; any other reply, including one that isn't JSON, reports failure, and both close the
 * screen, while a network error keeps it open.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garteto.imageselector.utils.L;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.garteto.wm_common.utils.ToastUtil;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceActivity extends BaseActivity {
    /**
     * The eight fields map in order to ids et1 to et8: initData treats the first four as required
     * and the last four as optional.
     */
    private EditText mEditText1, mEditText2, mEditText3, mEditText4, mEditText5, mEditText6,
            mEditText7, mEditText8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(InvoiceActivity.this,
                Color.WHITE, true);
        setContentView(R.layout.activity_invoice);
        // initView must run after setContentView, because it looks up views in that layout.
        initView();
    }

    private void initView() {
        mEditText1 = findViewById(R.id.et1);
        mEditText2 = findViewById(R.id.et2);
        mEditText3 = findViewById(R.id.et3);
        mEditText4 = findViewById(R.id.et4);
        mEditText5 = findViewById(R.id.et5);
        mEditText6 = findViewById(R.id.et6);
        mEditText7 = findViewById(R.id.et7);
        mEditText8 = findViewById(R.id.et8);
        View btn = findViewById(R.id.btn);
        btn.setOnClickListener(v -> initData());

        View back = findViewById(R.id.backImg);
        back.setOnClickListener(v -> {
            finish();
        });
    }

    private void initData() {
        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(mEditText1.getText())) {
            ToastUtil.showToast(getApplicationContext(), "抬头不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEditText2.getText())) {
            ToastUtil.showToast(getApplicationContext(), "税号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEditText3.getText())) {
            ToastUtil.showToast(getApplicationContext(), "邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEditText4.getText())) {
            ToastUtil.showToast(getApplicationContext(), "订单号不能为空");
            return;
        }


        // "?" stands in for an optional field left empty, so every label in the message is
        // followed by a value.
        String editText5 = "?";
        String editText6 = "?";
        String editText7 = "?";
        String editText8 = "?";
        if (!TextUtils.isEmpty(mEditText5.getText())) {
            editText5 = mEditText5.getText().toString();
        }
        if (!TextUtils.isEmpty(mEditText6.getText())) {
            editText6 = mEditText6.getText().toString();
        }
        if (!TextUtils.isEmpty(mEditText7.getText())) {
            editText7 = mEditText7.getText().toString();
        }
        if (!TextUtils.isEmpty(mEditText8.getText())) {
            editText8 = mEditText8.getText().toString();
        }

        // Required fields are appended as typed, and optional ones use the strings checked above;
        // with only the required fields filled, the address, phone, bank and account labels are
        // each followed by "?".
        String msg = "ID:" + UserInfoManager.getInstance().getUserId() +
                "  " +
                "抬头:" + mEditText1.getText() +
                "    " +
                "税号:" + mEditText2.getText() +
                "    " +
                "邮箱:" + mEditText3.getText() +
                "  " +
                "订单号:" + mEditText4.getText() +
                "   " +
                "地址:" + editText5 +
                "   " +
                "电话:" + editText6 +
                "    " +
                "银行:" + editText7 +
                "  " +
                "账户:" + editText8;

        Map<String, String> params = new HashMap<>(10);
        params.put("product_name", CommonConfig.getInstance().getAppName());
        params.put("package_name", getPackageName());
        params.put("device_type", AppInfoUtil.getDeviceType());
        params.put("product_type", "Android");
        params.put("comments", "#开票信息#：   " + msg);
        // The time pattern has no separators between hour, minute and second, and the device
        // locale is used.
        params.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault()).format(new Date()));
        // The required email is also sent as the feedback reply address.
        params.put("feedback_email", mEditText3.getText().toString());
        params.put("device_id", "null");
        params.put("product_version", AppInfoUtil.getVersionName(InvoiceActivity.this));
        params.put("region", AppInfoUtil.getRegionCode());
        params.put("product_language", AppInfoUtil.getLanguageCode());
        // The loading indicator is shown before the request and dismissed in both onSuccess and
        // onError.
        LoadingUtil.showLoading(InvoiceActivity.this, "提交中....");
        HttpUtil.post("http://203.0.113.10:8080/Statistics_branch/transit/addData", null, params, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                // Only shows a toast; the loading indicator is already up.
                ToastUtil.showToast(getApplicationContext(), getString(R.string.wm_feedback_commit_loading_text));
            }

            @Override
            public void onSuccess(String response) {
                L.e(TAG, response);
                LoadingUtil.dismissLoading();
                String code;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.getString("code");
                } catch (JSONException e) {
                    // A reply that can't be parsed, or that has no code key, gives "-1", which
                    // falls into the failure branch.
                    code = "-1";
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    ToastUtil.showToast(getApplicationContext(), "提交成功！");
                } else {
                    ToastUtil.showToast(getApplicationContext(), "提交失败");
                }
                // The screen closes after any reply, whether or not it reports success.
                finish();
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                // The screen doesn't close here, so the typed input stays in the form for another
                // try.
                ToastUtil.showToast(getApplicationContext(), getString(R.string.wm_network_error));
            }
        });
    }
}
