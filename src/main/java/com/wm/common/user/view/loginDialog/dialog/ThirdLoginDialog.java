package com.wm.common.user.view.loginDialog.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.AccountAdapter;
import com.wm.common.user.UserManager;
import com.wm.common.util.ToastUtil;

import java.util.Map;

/**
 * The part of the login dialog that logs in with a third-party account (WeChat, Alipay).
 */
public abstract class ThirdLoginDialog extends AbstractLoginDialog {

    public Activity mActivity;
    public Map<String, AccountAdapter> accountAdapters;
    public UserManager.Callback callback;
    public TextView tvPrivateProtocolTips;
    public TextView tvThirdProtocol;
    public ImageView ivWxLogin;
    public ImageView ivAliLogin;

    @Override
    public void initView(Activity context, View view, Map<String, AccountAdapter> accountConfigMap, UserManager.Callback callback) {
        this.mActivity = context;
        this.accountAdapters = accountConfigMap;
        this.callback = callback;
        ivWxLogin = (ImageView) view.findViewById(R.id.iv_wx_login);
        ivWxLogin.setOnClickListener(v -> thirdLogin(UserManager.ACCOUNT_WEIXIN, LoginType.WEIXIN_LOGIN));
        ivAliLogin = (ImageView) view.findViewById(R.id.iv_ali_login);
        ivAliLogin.setOnClickListener(v -> thirdLogin(UserManager.ACCOUNT_ALIPAY, LoginType.ZHIFUBAO_LOGIN));
    }

    public void thirdLogin(String account, final int loginType) {
        boolean accepted = (tvPrivateProtocolTips != null && tvPrivateProtocolTips.isSelected())
                || (tvThirdProtocol != null && tvThirdProtocol.isSelected());
        if (!accepted) {
            ToastUtil.show(mActivity.getString(R.string.wm_auth_tips));
            return;
        }
        AccountAdapter adapter = accountAdapters == null ? null : accountAdapters.get(account);
        if (adapter == null) {
            return;
        }
        adapter.login(mActivity, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                saveLoginType(loginType);
                dismiss();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
