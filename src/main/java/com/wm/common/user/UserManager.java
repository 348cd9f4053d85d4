package com.wm.common.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.wm.alipay.AliManager;
import com.wm.common.R;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.TokenAuthManager;
import com.wm.common.user.other.findaccount.FindAccountBean;
import com.wm.common.user.bean.ReduceNumBean;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.other.findaccount.FindAccountUtil;
import com.wm.common.user.other.unregister.UnregisterActivity;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.user.view.BindPhoneDialog;
import com.wm.common.user.view.PayDialog;
import com.wm.common.user.view.loginDialog.dialog.LoginDialog2;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;
import com.wm.weixin.WxManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry of the account layer: login state, VIP state, the login, bind-phone and pay dialogs, use
 * counts and the account pages.
 */
public final class UserManager {

    public static final String ACCOUNT_WEIXIN = "weixin";
    public static final String ACCOUNT_ALIPAY = "alipay";

    /**
     * Outcome of a login, bind, pay or refresh started from a screen.
     */
    public interface Callback {
        void onSuccess();

        void onError();

        void onCancel();
    }

    private UserManager() {
    }

    private static final class UserManagerHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return UserManagerHolder.INSTANCE;
    }

    public boolean isLogin() {
        return UserInfoManager.getInstance().isLogin();
    }

    public boolean isVip() {
        return UserInfoManager.getInstance().isVip();
    }

    public boolean isPermanentVip() {
        return UserInfoManager.getInstance().isPermanentVip();
    }

    public boolean isVipOverdue() {
        return UserInfoManager.getInstance().isOverdue();
    }

    public String getVipTimeExpire() {
        return UserInfoManager.getInstance().getTimeExpire();
    }

    public String getUserInfo(Activity activity) {
        return com.wm.common.user.UserInfoManager.getUserInfo(activity);
    }

    public void logout() {
        UserInfoManager.getInstance().clearLoginInfo();
    }

    public void updateUserInfo() {
        TokenAuthManager.getInstance().updateUserInfo(null);
    }

    public void updateUserInfoWithCallback(final Callback callback) {
        TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * The third-party accounts the login dialog offers, by name.
     */
    public Map<String, AccountAdapter> getAccountAdapters() {
        Map<String, AccountAdapter> adapters = new LinkedHashMap<>();
        adapters.put(ACCOUNT_WEIXIN, WxManager.getInstance());
        adapters.put(ACCOUNT_ALIPAY, AliManager.getInstance());
        return adapters;
    }

    public LoginDialog2 getLoginDialog(Activity activity, Callback callback) {
        return getLoginDialogV2(activity, callback);
    }

    public LoginDialog2 getLoginDialogV2(Activity activity, Callback callback) {
        return new LoginDialog2().create(activity, getAccountAdapters(), callback);
    }

    public BindPhoneDialog getBindPhoneDialog(Activity activity, Callback callback) {
        return new BindPhoneDialog(activity, callback);
    }

    public PayDialog getPayDialog(Activity activity, String vipType, double price, Callback callback, String source,
                                  Map<String, String> payParams, String payInfo) {
        return new PayDialog(activity, vipType, price, callback, source, payParams, payInfo);
    }

    /**
     * Spends one use of a bought function on the server, then reloads the user's functions.
     */
    public void consumeUseNum(String functionId, final ConsumeUseNumCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", UserInfoManager.getInstance().getAccessToken());
        params.put("packageName", com.wm.common.CommonConfig.getInstance().getContext().getPackageName());
        params.put("functionId", functionId);
        params.put("num", 1);
        NetUtil.post(Api.REDUCE_USER_NUMBER, null, params, new NetUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String json) {
                ReduceNumBean bean = UserJsonUtil.parseReduceNumResult(json);
                if (!bean.isSucc()) {
                    ToastUtil.show(bean.getMsg());
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onCancel() {
                        onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        onSuccess();
                    }
                });
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(error);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public void unregister(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnregisterActivity.class), requestCode);
    }

    /**
     * Asks for the order number of a purchase and shows the account that made it.
     */
    public void findAccount(final Activity activity, boolean showAli, boolean showWx, int requestCode) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint(R.string.wm_find_account_hint);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.wm_find_account)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("payAccount", input.getText().toString().trim());
                    params.put("packageName", activity.getPackageName());
                    NetUtil.post(Api.FIND_ACCOUNT, null, params, new NetUtil.Callback() {
                        @Override
                        public void onStart() {
                            LoadingUtil.showLoading(activity, activity.getString(R.string.wm_loading));
                        }

                        @Override
                        public void onSuccess(String json) {
                            LoadingUtil.dismissLoading();
                            FindAccountBean bean = FindAccountUtil.parseFindAccountResult(json);
                            if (!bean.isSucc()) {
                                ToastUtil.show(bean.getMsg());
                                return;
                            }
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.wm_find_account)
                                    .setMessage(activity.getString(R.string.wm_find_account_result,
                                            bean.getUserId(), bean.getLoginPlatform()))
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }

                        @Override
                        public void onError(String error) {
                            LoadingUtil.dismissLoading();
                            ToastUtil.show(error);
                        }
                    });
                })
                .show();
    }
}
