package com.wm.common.user.view.loginDialog.mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.dialog.AbstractLoginDialog;
import com.wm.common.util.SPUtil;

/**
 * Fills the last-login panel from the stored login way and handles clicks on its button,
 * change-account text and secondary link.
 */
public class LastLoginPresenter implements LoginInterface.ILastLoginPresenter, View.OnClickListener {

    public View lastLogin;
    public int lastLoginWay;
    public TextView tvLastLoginLocalPhoneNumber;
    public TextView tvOneKeyLogin2;
    public LoginInterface.ILoginView iLoginView;
    public Activity mActivity;

    /**
     * Returns true only when the panel is left visible. It returns false for a null view, no
     * stored way, or a phone way with neither number.
     */
    @Override
    public boolean initLastLoginView(View view) {
        if (view == null) {
            return false;
        }

        lastLogin = view.findViewById(R.id.last_login);
        ImageView lastLoginWayIcon = (ImageView) view.findViewById(R.id.iv_last_login_way_icon);
        LinearLayout lastLoginPhoneLayout = (LinearLayout) view.findViewById(R.id.ll_last_login_phone_number);
        TextView prePhoneNumberText = (TextView) view.findViewById(R.id.tv_last_login_pre_phone_number);
        tvLastLoginLocalPhoneNumber = (TextView) view.findViewById(R.id.tv_last_login_local_phone_number);
        View localPhoneDivider = view.findViewById(R.id.local_last_login_phone_number_divider);
        TextView lastLoginTips = (TextView) view.findViewById(R.id.tv_last_login_tips);
        Button lastLoginButton = (Button) view.findViewById(R.id.btn_last_login);
        TextView changeAccountText = (TextView) view.findViewById(R.id.tv_change_account);
        tvOneKeyLogin2 = (TextView) view.findViewById(R.id.tv_one_key_login2);
        view.findViewById(R.id.ll_phone_number_way2);
        view.findViewById(R.id.tv_last_login_phone_title);

        int way = lastLoginWay();
        // The way is kept in the field so later click handling sees the same way that drew the
        // panel.
        lastLoginWay = way;

        // No previous login: hide the panel and fall back to one-key login
        if (way == -1) {
            lastLogin.setVisibility(View.GONE);
            iLoginView.onLastOneKeyLoginWay();
            return false;
        }

        // Phone based ways need either a local phone number or a remembered one
        if (way == 2 || way == 0 || way == 1) {
            // The phone info is shared through LoginPresenter and read from storage only when it
            // is still null, so later dialogs reuse it.
            if (LoginPresenter.localPhoneBean == null) {
                LoginPresenter.localPhoneBean = LocalPhoneInfoSP.getPhoneInfo();
            }
            boolean localPhoneEmpty = TextUtils.isEmpty(LoginPresenter.localPhoneBean.getLocalPhone());
            boolean lastPhoneEmpty = TextUtils.isEmpty(lastLoginPhoneNumber());
            // The panel is hidden only when both numbers are missing, since way 2 falls back from
            // one to the other.
            if (localPhoneEmpty && lastPhoneEmpty) {
                lastLogin.setVisibility(View.GONE);
                return false;
            }
        }

        lastLogin.setVisibility(View.VISIBLE);
        // This is set only once the panel is known to be shown, so the hidden cases leave the
        // dialog's way unchanged.
        AbstractLoginDialog.loginWayType = lastLoginWay;

        String wayName;
        if (lastLoginWay == 0 || lastLoginWay == 2 || lastLoginWay == 1) {
            lastLoginPhoneLayout.setVisibility(View.VISIBLE);
            lastLoginWayIcon.setVisibility(View.GONE);
            prePhoneNumberText.setVisibility(View.GONE);
            localPhoneDivider.setVisibility(View.GONE);
            tvLastLoginLocalPhoneNumber.setVisibility(View.VISIBLE);
            if (lastLoginWay == 2) {
                if (LoginPresenter.localPhoneBean == null) {
                    LoginPresenter.localPhoneBean = LocalPhoneInfoSP.getPhoneInfo();
                }
                // Prefer the local phone number, otherwise the remembered one
                tvLastLoginLocalPhoneNumber.setText(TextUtils.isEmpty(LoginPresenter.localPhoneBean.getLocalPhone())
                        ? lastLoginPhoneNumber()
                        : LoginPresenter.localPhoneBean.getLocalPhone());
                // Way 2's main button already offers one-key login, so the link offers password
                // login instead. Ways 0 and 1 leave the link text as the layout set it.
                tvOneKeyLogin2.setText(mActivity.getString(R.string.wm_login_password));
            } else {
                tvLastLoginLocalPhoneNumber.setText(lastLoginPhoneNumber());
            }
            wayName = "手机号";
        } else {
            lastLoginWayIcon.setVisibility(View.VISIBLE);
            int iconRes;
            if (lastLoginWay == 3) {
                iconRes = R.drawable.ic_denglu_weixin;
                wayName = "微信";
            } else if (lastLoginWay == 4) {
                iconRes = R.drawable.ic_denglu_zhifubao;
                wayName = "支付宝";
            } else if (lastLoginWay == 5) {
                iconRes = R.drawable.ic_denglu_weibo;
                wayName = "微博";
            } else if (lastLoginWay == 6) {
                iconRes = R.drawable.ic_denglu_qq;
                wayName = "QQ";
            } else {
                iconRes = -1;
                wayName = " ";
            }
            lastLoginWayIcon.setImageResource(iconRes);
            lastLoginPhoneLayout.setVisibility(View.GONE);
            tvOneKeyLogin2.setText(mActivity.getString(R.string.wm_login_one_key));
        }

        lastLoginButton.setOnClickListener(this);
        changeAccountText.setOnClickListener(this);
        tvOneKeyLogin2.setOnClickListener(this);

        // wayName fills the format slot, so way 5 puts 微博 into both the tip and the button text.
        String buttonText = String.format(mActivity.getString(R.string.wm_login_way), wayName);
        lastLoginTips.setText(String.format(mActivity.getString(R.string.wm_login_last_way), wayName));
        // Way 2 replaces the formatted button text with the local-number label, while the tip
        // still names the way.
        if (lastLoginWay == 2) {
            lastLoginButton.setText(mActivity.getString(R.string.wm_login_local_phone_number_one_key));
        } else {
            lastLoginButton.setText(buttonText);
        }
        return true;
    }

    @Override
    public String lastLoginPhoneNumber() {
        // This is an empty string when no number was saved, which the emptiness checks above treat
        // as absent.
        return SPUtil.getString("wm_last_login_phone_number", "");
    }

    @Override
    public int lastLoginWay() {
        return getLastLoginway();
    }
}
