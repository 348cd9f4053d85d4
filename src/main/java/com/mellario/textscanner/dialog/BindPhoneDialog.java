/*
 * Shows a centered dialog where a logged-in member with no phone on record binds a phone number
 * and password. The get-code button requests an SMS code. The submit button starts a callback
 * chain: code check, then registration of phone and password, then a signed token refresh, then a
 * phone-sync call, each started from the previous step's success callback. One 60-second
 * CountDownTimer, shared by these callbacks, locks the get-code button after a request, and the
 * failure callbacks unlock it. Text watchers on the three fields restyle the submit button, and
 * closing the dialog stores a flag in the "user_info" preferences.
 */
package com.mellario.textscanner.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellario.textscanner.R;
import com.mellario.textscanner.ui.fragment.BaseDialogFragment;
import com.garteto.wm_common.old.bean.BindPhonBean;
import com.garteto.wm_common.old.bean.GetCodeBean;
import com.garteto.wm_common.old.bean.LoginBean;
import com.garteto.wm_common.old.bean.RegisterBean;
import com.garteto.wm_common.old.bean.SignCodeBean;
import com.garteto.wm_common.old.httputil.Api;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.old.httputil.RxHelper;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.utils.RegexUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tencent.BindPhoneBusiness;
import com.garteto.wm_common.utils.ToastUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserInfoManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindPhoneDialog extends BaseDialogFragment {

    /**
     * 手机输入框
     */
    private EditText bind_phone_ed;
    /**
     * 登录密码
     */
    private EditText bind_phone_pass_ed;
    /**
     * 验证码
     */
    private EditText bind_phone_verification_ed;
    /**
     * 获取验证码
     */
    private TextView      bind_phone_verification_tv;
    /**
     * 提交信息
     */
    private TextView      bind_phone_submit_tv;
    /**
     * 验证码返回码
     */
    private String        vsCode;
    private ImageView iv_close;
    /**
     * Created in onViewCreated with this fragment's lifecycle; every network step except the token
     * refresh in bindsy goes through it.
     */
    private BindPhoneBusiness bindPhoneBusiness;

    /**
     * Sets an empty Bundle as the arguments, so the fragment carries an arguments object like any
     * recreated fragment.
     */
    public static BindPhoneDialog newInstance() {
        Bundle bundle = new Bundle();
        BindPhoneDialog fragment = new BindPhoneDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        // Window changes come after super.onStart, which shows the dialog, so they apply to the
        // window actually on screen.
        super.onStart();
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        // Width is 85% of the screen, truncated to int: on a 1080-pixel-wide screen that is 918
        // pixels; height wraps the content.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null background drawable removes the window's default dialog background, so only the
        // inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(null);
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.animate_dialog);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the inflated
        // view itself is returned.
        return inflater.inflate(R.layout.bind_phone_dialog_layout, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_close =  view.findViewById(R.id.iv_close);
        // Built before the listeners below are attached, so every click handler can rely on it
        // being non-null.
        bindPhoneBusiness= new BindPhoneBusiness(getLifecycle());
        bind_phone_ed = view.findViewById(R.id.bind_phone_ed);
        bind_phone_verification_ed = view.findViewById(R.id.bind_phone_verification_ed);
        bind_phone_pass_ed = view.findViewById(R.id.bind_phone_pass_ed);
        bind_phone_verification_tv = view.findViewById(R.id.bind_phone_verification_tv);
        bind_phone_submit_tv = view.findViewById(R.id.bind_phone_submit_tv);

        // All three fields use the same watcher body, so the submit button's look follows
        // whichever field changed last.
        bind_phone_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                inputComplete();
            }
        });
        bind_phone_verification_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                inputComplete();
            }
        });
        bind_phone_pass_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                inputComplete();
            }
        });
        bind_phone_submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkCanBind shows its own toast when it refuses, so this just returns silently.
                if (!checkCanBind(getContext()))
                    return;
                // 输入框非空效验
                if (notInput()){
                    // notInput checks the phone and password; the typed code goes straight to
                    // bindSingCode, and only that call's success moves on to bindRegister.
                    bindPhoneBusiness.bindSingCode(bind_phone_ed.getText().toString(), bind_phone_verification_ed.getText().toString(), new BindPhoneBusiness.OnCallback<SignCodeBean>() {
                        @Override
                        public void onSuccesss(SignCodeBean object) {
                            bindRegister();
                        }

                        @Override
                        public void onError(int res, String msg) {
                            ToastUtil.showToast(mContext,msg);
                            // onFinish is called directly to restore the button's text and state
                            // at once, and cancel then stops the ticks that would otherwise
                            // disable it again.
                            requestTimer.onFinish();
                            requestTimer.cancel();
                        }
                    });
                }
            }
        });
        bind_phone_verification_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkCanBind(getContext()))
                    return;
                if (phoneInput()) {
                    // The timer starts before the request is sent, so the button stays locked
                    // while the request is pending; the error callback unlocks it.
                    requestTimer.start();
                     bindPhoneBusiness.bindVsCode(bind_phone_ed.getText().toString(), new BindPhoneBusiness.OnCallback<GetCodeBean>() {
                        @Override
                        public void onSuccesss(GetCodeBean object) {
                            ToastUtils.showShort("获取短信验证码请求中，请稍候...");
                            // The code data returned by the server is kept in vsCode.
                            vsCode=object.getData();
                        }

                        @Override
                        public void onError(int res, String msg) {
                            ToastUtils.showShort(msg);
                            requestTimer.onFinish();
                            requestTimer.cancel();

                        }
                    });

                }
            }
        });
        // Closing stores isFirstDialog = "false" in the "user_info" preferences and then dismisses
        // the dialog.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //关闭
                SPUtils.getInstance("user_info").put("isFirstDialog","false");
                BindPhoneDialog.this.dismiss();
            }
        });

    }

    /**
     * 绑定用户信息
     */
    private void bindRegister(){
        // Registers the phone as the account with the typed password; both success and one
        // specific error lead to bindsy.
        bindPhoneBusiness.bindRegister(bind_phone_ed.getText().toString(), bind_phone_pass_ed.getText().toString(), new BindPhoneBusiness.OnCallback<RegisterBean>() {
            @Override
            public void onSuccesss(RegisterBean object) {
                //获取用户信息
                bindsy();
            }

            @Override
            public void onError(int res, String msg) {
                // An error whose message exactly matches the "username already registered" text is
                // treated like success and continues to bindsy; any other wording only shows the
                // toast.
                if ("该用户名已经注册过了!".equals(msg)){
                    bindsy();
                }else{
                    ToastUtil.showToast(mContext,msg);
                }
                // These run on every error, including the already-registered case, so the get-code
                // button unlocks even while bindsy continues.
                requestTimer.onFinish();
                requestTimer.cancel();
            }
        });
    }

    /**
     * 获取刷新的用户信息
     */
    private void bindsy(){
        // Only noncestr and timestamp enter the signed map; the TreeMap keeps the keys in sorted
        // order for createSign, while accessToken and packageName are sent unsigned.
        final  String  noncestr   = BaseUtil.genNonceStr();
        final  String timestamp= String.valueOf(BaseUtil.genTimeStamp());
        String accessToken=UserInfoManager.getAccessToken();
        SortedMap<Object, Object> sortedMap = new TreeMap<Object, Object>();
        sortedMap.put("noncestr", noncestr);
        sortedMap.put("timestamp", timestamp);
        final  String  sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), sortedMap);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("packageName", "com.example.textscanner");
        map.put("noncestr", noncestr);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        // head is a JSON string built from stored preferences, each defaulting to "" when unset;
        // if a put throws, the trace is printed and head is sent with whatever fields were already
        // added.
        map.put("signType", "100");
        JSONObject object=new JSONObject();
        try {
            object.put("versioncode", SPUtils.getInstance().getString("http_body_version",""));
            object.put("packagename", SPUtils.getInstance().getString("http_body_package",""));
            object.put("flavorName", SPUtils.getInstance().getString("http_body_flavor",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("head", object.toString());
        // The whole map is serialized to one JSON body; the call is routed through
        // RxHelper.rxSchedulerHelper before the observer below receives it.
        HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl).toGetTaken(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),BaseUtil.mapToJson(map)))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        Log.i("http", "onNext");
                        // On success the stored access token is replaced before the sync call, so
                        // bindSynchronization runs with the refreshed token.
                        if(bean.isSucc()){
                            UserInfoManager.setAccessToken(bean.getData().getAccessToken());
                            //同步绑定手机号
                            bindPhoneBusiness.bindSynchronization(mContext, bind_phone_ed.getText().toString(), new BindPhoneBusiness.OnCallback<BindPhonBean>() {
                                @Override
                                public void onSuccesss(BindPhonBean object) {
                                    // Stores the phone locally, so a later checkCanBind sees a
                                    // non-empty phone and refuses another bind.
                                    UserInfoManager.setPhone(bind_phone_ed.getText().toString());
                                    ToastUtil.showToast(mContext,"您已绑定手机号，推荐使用手机号登录！");
                                   dismiss();
                                }

                                @Override
                                public void onError(int res, String msg) {
                                    ToastUtil.showToast(mContext,msg);
                                    requestTimer.onFinish();
                                    requestTimer.cancel();
                                }
                            });

                        } else {
                            // A response that is not isSucc shows a generic failure toast and
                            // unlocks the get-code button.
                            ToastUtil.showToast(mContext,"请求失败！");
                            requestTimer.onFinish();
                            requestTimer.cancel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures only show the generic toast here.
                        ToastUtil.showToast(mContext,"请求失败！");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("http", "onComplete");
                    }
                });
    }

    /*
     * 手机号检查
     */
    private boolean phoneInput() {
        // Empty input shows "please enter phone" and fails; otherwise RegexUtils.isMobileSimple
        // alone decides, with its own error toast.
        if (TextUtils.isEmpty(bind_phone_ed.getText().toString())) {
            ToastUtil.showToast(getActivity(),"请输入手机号");
            return false;
        }
        if (!TextUtils.isEmpty(bind_phone_ed.getText().toString())) {
            if (RegexUtils.isMobileSimple(bind_phone_ed.getText().toString())) {
                return true;
            } else {
                ToastUtils.showShort("手机号输入有误，请确认后重新输入！");
                return false;
            }
        }
        return true;
    }

    /*
     * 输入框非空效验
     */
    private boolean notInput() {
        // Stops at the first failed check, so only one toast shows: phone first (phoneInput toasts
        // itself), then a non-empty password.
        if (!phoneInput()) {
            return false;
        }
        if (TextUtils.isEmpty(bind_phone_pass_ed.getText().toString())) {
            ToastUtil.showToast(mContext,"请输入新密码");
            return false;
        }
        return true;
    }

    /*
     * 判断输入框是否输入完整,改变按钮样式
     */
    private void inputComplete() {
        // Only changes the background: all three fields non-empty gives the "ok" drawable. The
        // click listener stays active either way.
        if (!TextUtils.isEmpty(bind_phone_ed.getText().toString())
                && !TextUtils.isEmpty(bind_phone_verification_ed.getText().toString()) &&
                !TextUtils.isEmpty(bind_phone_pass_ed.getText().toString())) {
            bind_phone_submit_tv.setBackgroundResource(R.drawable.bg_bing_submit_ok);
        } else {
            bind_phone_submit_tv.setBackgroundResource(R.drawable.bg_bing_submit);
        }
    }

    // 倒计时防止多次获取验证码
    private CountDownTimer requestTimer = new CountDownTimer(60000L, 1000L) {
        // The timer runs 60000 ms with 1000 ms ticks. The cast binds before the division, so 59987
        // ms shows 59 seconds. It is a field initialized at construction but touches the views, so
        // it must only start after onViewCreated has found them.
        public void onTick(long millisUntilFinished) {
            bind_phone_verification_tv.setText("重新获取" + (int) millisUntilFinished / 1000 + "秒");
            bind_phone_verification_tv.setClickable(false);
            bind_phone_verification_tv.setEnabled(false);
            bind_phone_verification_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_dceaff));
        }

        // Runs at the end of the 60 seconds, and is also called directly by the failure callbacks
        // to unlock early.
        public void onFinish() {
            bind_phone_verification_tv.setText("获取验证码");
            bind_phone_verification_tv.setClickable(true);
            bind_phone_verification_tv.setEnabled(true);
            bind_phone_verification_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_alion));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so no tick runs against the views of a destroyed fragment.
        requestTimer.cancel();
    }

    /**
     * Returns true only for a logged-in user who can use VIP and has no stored phone. The toasts
     * follow a fixed priority, one per call: logged out first, then not a member, then already
     * bound, which names the phone.
     */
    private boolean checkCanBind(Context context) {
        boolean canUseVip = VipUtils.isCanUseVip();
        String phone = UserInfoManager.getPhone();
        boolean b = TextUtils.isEmpty(phone) && VipUtils.isLogin() && canUseVip;
        if (!VipUtils.isLogin()) {
            Toast.makeText(context, "您还未登录！", Toast.LENGTH_SHORT).show();
        } else if (!canUseVip) {
            Toast.makeText(context, "您还不是会员！", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "您已绑定手机" + phone, Toast.LENGTH_SHORT).show();
        }
        return b;
    }
}
