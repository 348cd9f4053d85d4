/*
 * Looks up which account bought a VIP order from its order number, shows that buyer, and offers a
 * login switch when the buyer differs from the account stored on the device. The submit button
 * trims the input, hides the previous result and calls getUserByOrderId. That method signs a nonce
 * and timestamp, posts a JSON body and passes the Rx callbacks on to mHttpListener. On success,
 * onNext writes the summary, showResult records the buyer in tempUserId and tempLoginPlatform, and
 * resultHint decides whether to show the mismatch hint. Each onResume runs checkLogin, which
 * compares the stored id for tempLoginPlatform with tempUserId and sets the login button's label,
 * colour and clickability.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.old.bean.SelectOrderBean;
import com.garteto.wm_common.old.httputil.Api;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.old.httputil.RxHelper;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectOrderActivity extends BaseActivity {

    Button btn_submit, btn_goLogin;
    EditText et_order;
    TextView tv_resultOrderNo, tv_loginType, tv_userId, tv_result, tv_resultHint;
    LinearLayout ll_result;
    View ib_back;

    /**
     * tempUserId and tempLoginPlatform hold the last queried buyer for checkLogin; curUserId is
     * scratch space overwritten by both checkLogin and resultHint.
     */
    String tempUserId, curUserId;
    /**
     * Starts as "" so that checkLogin's equals calls on it cannot throw in onResume before any
     * query has filled it.
     */
    String tempLoginPlatform = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order);

        initView();
        initView2();
    }

    /**
     * Receives every outcome of getUserByOrderId started by the submit button, and drives the
     * result panel, the hint and the login button from it.
     */
    private HttpListener mHttpListener = new HttpListener() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onError(Throwable e) {
            // Connection failures get their own toast. Other errors show a generic failure toast.
            if (e instanceof ConnectException) {
                Toast.makeText(getApplicationContext(), "服务器连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "查询失败！", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNext(SelectOrderBean o) {
            if (o.isSucc()) {

                if (o != null && o.getData() != null) {
                    // The summary line is chosen by platform. "ALI" and "WX" get fixed text, and
                    // an empty platform falls back to the pay account. Any other case clears
                    // the previous text.
                    if ("ALI".equals(o.getData().getLoginPlatform())) {
                        tv_result.setText("订单号属于 支付宝 登录购买的VIP\n");
                    } else if ("WX".equals(o.getData().getLoginPlatform())) {
                        tv_result.setText("订单号属于 微信 登录购买的VIP\n");
                    } else if ((TextUtils.isEmpty(o.getData().getLoginPlatform()))
                            && !TextUtils.isEmpty(o.getData().getPayAccount())) {
                        tv_result.setText("订单号属于 " + o.getData().getPayAccount() + " 登录购买的VIP\n");
                    } else {
                        tv_result.setText("");
                    }

                    // showResult must run before resultHint and before the next onResume, because
                    // it stores the buyer that checkLogin later compares against.
                    ll_result.setVisibility(View.VISIBLE);
                    showResult(o);
                    resultHint(o.getData().getUserId(), o.getData().getLoginPlatform());

                    // Appends the raw data dump under the summary. If no platform branch matched
                    // above, the dump follows an empty summary.
                    tv_result.setText(tv_result.getText() + "\n" + o.getData().toString());
                }
            } else {
                // A response that is not marked successful shows the server's message, or a
                // generic failure toast when the message is null.
                Toast.makeText(getApplicationContext(), o.getMsg() != null ? o.getMsg() : "查询失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Reads the stored id that matches the queried platform: openId for WX and ALI, userId for
     * everything else. For example, a WX buyer "abc" with stored openId "abc" disables the button
     * and shows it grey as logged in, and it also clears the hint. Any difference leaves the
     * button clickable and blue with the switch label.
     */
    private void checkLogin() {
        curUserId = SPUtils.getInstance("user_info").getString("userId", "");
        if (tempLoginPlatform.equals("WX")) {
            curUserId = SPUtils.getInstance("user_info").getString("openId", "");
        } else if (tempLoginPlatform.equals("ALI")) {
            curUserId = SPUtils.getInstance("user_info").getString("openId", "");
        } else {
            curUserId = SPUtils.getInstance("user_info").getString("userId", "");
        }
        if (!TextUtils.equals(curUserId, tempUserId)) {
            btn_goLogin.setClickable(true);
            btn_goLogin.setText("切换登录");
            btn_goLogin.setBackgroundColor(Color.parseColor("#4A94FF"));
        } else {
            btn_goLogin.setClickable(false);
            btn_goLogin.setText("登录成功");
            btn_goLogin.setBackgroundColor(Color.parseColor("#33000000"));
            tv_resultHint.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-run on every resume so the button reflects a login that changed while this screen was
        // in the background.
        checkLogin();
    }

    /**
     * Callback contract for getUserByOrderId; a null listener is allowed and leaves the result
     * only in the log.
     */
    public interface HttpListener {
        void onPrepare();

        void onError(Throwable e);

        void onNext(SelectOrderBean response);
    }

    /**
     * 根据orderId获取用户信息
     *
     * @param orderId
     * @param httpListener
     */
    public static void getUserByOrderId(String orderId, final HttpListener httpListener) {
        // The sign covers only noncestr and timestamp; orderId and packageName travel unsigned in
        // the same JSON body. The TreeMap hands the signing helper its keys in sorted order.
        String nonceStr = BaseUtil.genNonceStr();
        String timestamp = String.valueOf(BaseUtil.genTimeStamp());
        String packageName = BaseApplication.getApplication().getPackageName();
        SortedMap<Object, Object> sortedMap = new TreeMap<>();
        sortedMap.put("noncestr", nonceStr);
        sortedMap.put("timestamp", timestamp);
        String apiKey = CommonConfig.getInstance().getApiKey();
        String sign = BaseUtil.createSign(apiKey, sortedMap);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("packageName", packageName);
        params.put("noncestr", nonceStr);
        params.put("timestamp", timestamp);
        params.put("sign", sign);

        String baseUrl = BaseUtil.baseUrl;
        HttpManager.getInstance().getApiService(Api.class, baseUrl)
                .getUserByOrderId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), BaseUtil.mapToJson(params)))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<SelectOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i("TAG", "onSubscribe");
                    }

                    @Override
                    public void onNext(SelectOrderBean response) {
                        Log.i("TAG", "onNext");
                        if (httpListener != null) {
                            httpListener.onNext(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError:" + e);
                        if (httpListener != null) {
                            httpListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("TAG", "onComplete");
                    }
                });
    }

    /**
     * ll_result is assigned later in initView2, but the submit handler reads it only when clicked,
     * after onCreate has run both methods.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        et_order = (EditText) findViewById(R.id.et_order);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tv_result = (TextView) findViewById(R.id.tv_result);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to empty and gets the enter-order-number toast
                // instead of a request.
                String orderNo = et_order.getText().toString().trim();
                if (!TextUtils.isEmpty(orderNo)) {
                    // Hides the old result while the new query runs, so stale data is not shown
                    // next to a new order number.
                    ll_result.setVisibility(View.GONE);
                    // The query tracking event is sent only on the "huawei" flavor.
                    if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                        TrackHelper.track("submit_order_query");
                    }
                    getUserByOrderId(orderNo, mHttpListener);
                } else if (TextUtils.isEmpty(orderNo)) {
                    Toast.makeText(getApplicationContext(), "请输入订单号！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView2() {
        ll_result = (LinearLayout) findViewById(R.id.ll_result);
        // The result panel stays hidden until a successful response makes it visible.
        ll_result.setVisibility(View.GONE);
        tv_resultOrderNo = (TextView) findViewById(R.id.tv_resultOrderNo);
        tv_loginType = (TextView) findViewById(R.id.tv_loginType);
        tv_userId = (TextView) findViewById(R.id.tv_userId);
        tv_resultHint = (TextView) findViewById(R.id.tv_resultHint);
        btn_goLogin = (Button) findViewById(R.id.btn_goLogin);
    }

    /**
     * Shows the mismatch hint and switch-login button. The label is the platform name for ALI and
     * WX, and the buyer's userId when the platform is empty. A null loginPlatform is treated as
     * any other platform.
     */
    private void resultHint(String userId, String loginPlatform) {
        String loginTypeName = "";
        if ("ALI".equals(loginPlatform)) {
            loginTypeName = "支付宝";
        }
        if ("WX".equals(loginPlatform)) {
            loginTypeName = "微信";
        }
        if ("".equals(loginPlatform)) {
            if (!TextUtils.isEmpty(userId)) {
                loginTypeName = userId;
            }
        }

        // The local id used for comparison depends on the platform. WX tries openId and falls back
        // to userId when it is empty; WB, QQ and ALI use openId; any other value, including "",
        // uses mobile. Example: platform "", stored mobile "m1", buyer userId "u2" shows the hint
        // with label "u2".
        curUserId = SPUtils.getInstance("user_info").getString("userId", "");
        if ("WX".equals(loginPlatform)) {
            if (TextUtils.isEmpty(curUserId = SPUtils.getInstance("user_info").getString("openId", ""))) {
                curUserId = SPUtils.getInstance("user_info").getString("userId", "");
            }
        } else if ("WB".equals(loginPlatform)) {
            curUserId = SPUtils.getInstance("user_info").getString("openId", "");
        } else if ("QQ".equals(loginPlatform)) {
            curUserId = SPUtils.getInstance("user_info").getString("openId", "");
        } else if ("ALI".equals(loginPlatform)) {
            curUserId = SPUtils.getInstance("user_info").getString("openId", "");
        } else {
            curUserId = SPUtils.getInstance("user_info").getString("mobile", "");
        }
        // The hint appears only when both ids are non-empty and differ. An empty stored id hides
        // the hint and the button, and so does an empty buyer id.
        if (!TextUtils.isEmpty(curUserId) && !TextUtils.isEmpty(userId) && !curUserId.equals(userId)) {
            tv_resultHint.setVisibility(View.VISIBLE);
            tv_resultHint.setText("提示： 检测到购买账号与当前登录账号不一致，建议切换【" + loginTypeName + "】登录！");
            btn_goLogin.setVisibility(View.VISIBLE);
        } else {
            tv_resultHint.setVisibility(View.GONE);
            btn_goLogin.setVisibility(View.GONE);
        }
        // The listener is set again on every result and opens the login dialog, with one-key login
        // shown according to VipUtils.
        btn_goLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserManager.getInstance().getLoginDialogV2(SelectOrderActivity.this, null).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
            }
        });
    }

    /**
     * The label rules differ from the summary in onNext: an empty platform with a pay account is
     * labelled as a phone number here, not with the account itself.
     */
    private void showResult(SelectOrderBean response) {
        if (response == null || response.getData() == null) {
            return;
        }
        String loginType = "";
        if ("ALI".equals(response.getData().getLoginPlatform())) {
            loginType = "支付宝";
        }
        if ("WX".equals(response.getData().getLoginPlatform())) {
            loginType = "微信";
        }
        if ("".equals(response.getData().getLoginPlatform())) {
            if (!TextUtils.isEmpty(response.getData().getPayAccount())) {
                loginType = "手机号";
            }
        }
        // The order number shown is read from the input field when the response arrives, so any
        // edit made during the request appears here.
        tv_resultOrderNo.setText(et_order.getText().toString().trim());
        tv_loginType.setText(loginType + "[" + response.getData().getUserId() + "]");
        tv_userId.setText(response.getData().getUserId());

        tempUserId = response.getData().getUserId();
        // A null platform is stored as "", which keeps checkLogin's string comparisons on
        // tempLoginPlatform from throwing.
        tempLoginPlatform = response.getData().getLoginPlatform() == null ? "" : response.getData().getLoginPlatform();
    }
}
