/*
 * Drives the last-login panel of the login dialog. It reads the previously used login way and
 * phone number from shared preferences, fills and shows the panel for that way, and turns taps on
 * the panel's controls into calls on the ILoginView. initLastLoginView must run before onClick or
 * setOneKeyLoginVisible, because it looks up and stores the views those methods use and caches
 * lastLoginWay. saveLastLoginWay and saveLoginPhoneNumber write the same preference keys that
 * getLastLoginway and lastLoginPhoneNumber read, so the next panel shows what was saved. Phone
 * info is shared through the static LoginPresenter.localPhoneBean, which is loaded here on first
 * need.
 */
package com.wm.common.user.view.loginDialog.mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wm.common.R;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.dialog.AbstractLoginDialog;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;

/**
 * Acts both as the presenter and as the click listener that initLastLoginView attaches to the
 * last-login button, the change-account text and the second login entry.
 */
public class LastLoginPresenter implements LoginInterface.ILastLoginPresenter, View.OnClickListener {
    /**
     * Root of the last-login panel. It stays null until initLastLoginView finds it; onClick then
     * hides it on an account change or a way switch.
     */
    public View lastLogin;
    /**
     * Copy of the stored way, taken when initLastLoginView runs. onClick reads this copy, so later
     * preference writes do not change what a tap submits.
     */
    public int lastLoginWay;
    /**
     * Holds the phone number that the last-login button submits for the one-key way.
     */
    public TextView tvLastLoginLocalPhoneNumber;
    /**
     * Second login entry. initLastLoginView labels it for password or one-key login depending on
     * the way, and setOneKeyLoginVisible shows or hides it.
     */
    public TextView tvOneKeyLogin2;
    public LoginInterface.ILoginView iLoginView;
    public Activity mActivity;

    /**
     * Keeps the activity for string lookups and the view that receives login actions. No views are
     * bound until initLastLoginView runs.
     */
    public LastLoginPresenter(Activity activity, LoginInterface.ILoginView iLoginView) {
        this.mActivity = activity;
        this.iLoginView = iLoginView;
    }

    /**
     * The way (AbstractLoginDialog.LoginType) of the last log-in, -1 before the first.
     */
    public static int getLastLoginway() {
        // The -1 default is what initLastLoginView treats as no previous login.
        return SPUtil.getInt(LastLoginKey.LAST_LOGIN_WAY, -1);
    }

    /**
     * The log-in way in the numbering of UserInfoManager (ALI, WX, PHONE, QQ, WB).
     */
    public static int convertToOldLastLoginType(int loginWay) {
        // Maps a dialog login type to the UserInfoManager numbering. Every value other than the
        // four listed maps to PHONE_LOGIN_WAY. saveLastLoginWay passes the stored way through
        // here.
        switch (loginWay) {
            case AbstractLoginDialog.LoginType.WEIXIN_LOGIN:
                return UserInfoManager.WX_LOGIN_WAY;
            case AbstractLoginDialog.LoginType.ZHIFUBAO_LOGIN:
                return UserInfoManager.ALI_LOGIN_WAY;
            case AbstractLoginDialog.LoginType.WEIBO_LOGIN:
                return UserInfoManager.WB_LOGIN_WAY;
            case AbstractLoginDialog.LoginType.QQ_LOGIN:
                return UserInfoManager.QQ_LOGIN_WAY;
            default:
                return UserInfoManager.PHONE_LOGIN_WAY;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Resubmits the previous way. For the one-key way, the number comes from the text on
        // screen, which initLastLoginView filled with the local number when one exists. For any
        // other way it is the remembered number, or an empty string when none is stored.
        if (id == R.id.btn_last_login) {
            iLoginView.onLastLogin(lastLoginWay, lastLoginWay == AbstractLoginDialog.LoginType.ONE_KEY_LOGIN
                    ? tvLastLoginLocalPhoneNumber.getText().toString() : lastLoginPhoneNumber());
        } else if (id == R.id.tv_change_account) {
            lastLogin.setVisibility(View.GONE);
            iLoginView.onLastOneKeyLoginWay();
        } else if (id == R.id.tv_one_key_login2) {
            lastLogin.setVisibility(View.GONE);
            if (lastLoginWay == AbstractLoginDialog.LoginType.ONE_KEY_LOGIN) {
                // The static loginWayType changes only in this branch. The else branch leaves it
                // at the value initLastLoginView set.
                AbstractLoginDialog.loginWayType = AbstractLoginDialog.LoginType.PASSWORD_LOGIN;
                iLoginView.changePhoneLoginLayout(AbstractLoginDialog.LoginType.PASSWORD_LOGIN);
            } else {
                iLoginView.changePhoneLoginLayout(AbstractLoginDialog.LoginType.ONE_KEY_LOGIN);
            }
        }
    }

    @Override
    public boolean initLastLoginView(View view) {
        // With a null view nothing is bound, the fields keep their old values, and false tells the
        // caller the panel is not shown.
        if (view == null) {
            return false;
        }

        // These lookups stay in fields for later use by onClick and setOneKeyLoginVisible.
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

        // Cached so that onClick acts on the same way the panel displays.
        int way = lastLoginWay();
        lastLoginWay = way;

        // No previous login: hide the panel and fall back to one-key login
        if (way == -1) {
            lastLogin.setVisibility(View.GONE);
            iLoginView.onLastOneKeyLoginWay();
            return false;
        }

        // Phone based ways need either a local phone number or a remembered one
        if (way == 2 || way == 0 || way == 1) {
            // Loaded lazily into LoginPresenter's static field, so later calls skip the preference
            // read.
            if (LoginPresenter.localPhoneBean == null) {
                LoginPresenter.localPhoneBean = LocalPhoneInfoSP.getPhoneInfo();
            }
            boolean localPhoneEmpty = TextUtils.isEmpty(LoginPresenter.localPhoneBean.getPhoneNumber());
            boolean lastPhoneEmpty = TextUtils.isEmpty(lastLoginPhoneNumber());
            // Way 2 hides the panel only when both numbers are missing, since it falls back from
            // one to the other. Ways 0 and 1 use only the remembered number.
            if (lastPhoneEmpty && (localPhoneEmpty || way != 2)) {
                // Reached, for example, for way 0 with a local number but no remembered one. Way 2
                // with the same data skips this and shows the local number instead.
                lastLogin.setVisibility(View.GONE);
                return false;
            }
        }

        // From here on the panel is shown, and AbstractLoginDialog's static loginWayType is set to
        // match the displayed way.
        lastLogin.setVisibility(View.VISIBLE);
        AbstractLoginDialog.loginWayType = lastLoginWay;

        String wayName;
        // Phone ways show the number row and hide the way icon.
        if (lastLoginWay == 0 || lastLoginWay == 2 || lastLoginWay == 1) {
            lastLoginPhoneLayout.setVisibility(View.VISIBLE);
            lastLoginWayIcon.setVisibility(View.GONE);
            prePhoneNumberText.setVisibility(View.GONE);
            localPhoneDivider.setVisibility(View.GONE);
            tvLastLoginLocalPhoneNumber.setVisibility(View.VISIBLE);
            // For way 2, the second entry is relabelled to offer password login instead.
            if (lastLoginWay == 2) {
                if (LoginPresenter.localPhoneBean == null) {
                    LoginPresenter.localPhoneBean = LocalPhoneInfoSP.getPhoneInfo();
                }
                // Prefer the local phone number, otherwise the remembered one
                tvLastLoginLocalPhoneNumber.setText(TextUtils.isEmpty(LoginPresenter.localPhoneBean.getPhoneNumber())
                        ? lastLoginPhoneNumber()
                        : LoginPresenter.localPhoneBean.getPhoneNumber());
                tvOneKeyLogin2.setText(mActivity.getString(R.string.wm_login_password));
            } else {
                // Ways 0 and 1 show only the remembered number, which the earlier check guarantees
                // is not empty.
                tvLastLoginLocalPhoneNumber.setText(lastLoginPhoneNumber());
            }
            // This name fills the tip and, for any way other than 2, the button text.
            wayName = "手机号";
        } else {
            lastLoginWayIcon.setVisibility(View.VISIBLE);
            int iconRes;
            // Ways 3 to 6 each get their own icon and name. Any other way gets resource id -1 and
            // a one-space name, so the format strings still receive an argument.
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
            // Non-phone ways hide the number row and offer one-key login as the second entry.
            lastLoginPhoneLayout.setVisibility(View.GONE);
            tvOneKeyLogin2.setText(mActivity.getString(R.string.wm_login_one_key));
        }

        // Listeners are attached only when the panel is shown; the early returns above leave the
        // controls without them.
        lastLoginButton.setOnClickListener(this);
        changeAccountText.setOnClickListener(this);
        tvOneKeyLogin2.setOnClickListener(this);

        // Both format strings take the way name. For way 3, the same name appears in the tip and
        // on the button.
        String buttonText = String.format(mActivity.getString(R.string.wm_login_way), wayName);
        lastLoginTips.setText(String.format(mActivity.getString(R.string.wm_login_last_way), wayName));
        // Way 2 uses a fixed one-key label, so buttonText goes unused in that case.
        if (lastLoginWay == 2) {
            lastLoginButton.setText(mActivity.getString(R.string.wm_login_local_phone_number_one_key));
        } else {
            lastLoginButton.setText(buttonText);
        }
        return true;
    }

    @Override
    public String lastLoginPhoneNumber() {
        // Reads the key that saveLoginPhoneNumber writes, equal to
        // LastLoginKey.LAST_LOGIN_PHONE_NUMBER. It returns an empty string when nothing is saved,
        // which initLastLoginView treats as no remembered number.
        return SPUtil.getString("wm_last_login_phone_number", "");
    }

    @Override
    public int lastLoginWay() {
        // Instance form of the static reader, so interface callers and static callers see the same
        // stored value.
        return getLastLoginway();
    }


    @Override
    public void onDestroy() {
        // Releases nothing: it touches no field, view or preference, and leaves only through the
        // case that returns.
        String state = "\u06dc\u06dc\u06e6\u06e1\u06e8\u06e1\u06db\u06e0\u06e6\u06e8\u06e6\u06e1\u06d8\u06e0\u06db\u06e8\u06d8\u06db\u06da\u06d7\u06ec\u06e1\u06dc\u06d8\u06df\u06e7\u06da\u06db\u06e7\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x1a5 ^ 0x5230af88) {
                case -1338699201:
                    return;
                case 494951826:
                    state = "\u06e4\u06d7\u06e8\u06d8\u06e2\u06d9\u06e8\u06e0\u06e0\u06d7\u06e7\u06e6\u06ec\u06e8\u06d6\u06e2\u06d7\u06ec\u06dc\u06e6\u06e5\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Preference key names. The read and save methods in this class use the same literal strings,
     * so changing a value here also means changing those literals, or saved values will no longer
     * be found.
     */
    public interface LastLoginKey {
        String LAST_LOGIN_WAY = "wm_last_login_way";

        String LAST_LOGIN_PHONE_NUMBER = "wm_last_login_phone_number";
    }

    @Override
    public void saveLastLoginWay(int loginWay) {
        // Persists the way for the next panel. It writes the way under the key getLastLoginway
        // reads, passes its UserInfoManager equivalent to setLastLoginWay, and logs "loginType:"
        // followed by the way at error level under the tag "MainActivity". Each pass runs the step
        // matched by the current state string, and the method leaves only through the case that
        // returns.
        StringBuilder builder = null;
        String state = "\u06e2\u06d7\u06e8\u06df\u06d6\u06d8\u06db\u06d7\u06df\u06eb\u06d7\u06e6\u06e1\u06ec\u06d8\u06e8\u06eb\u06d9\u06e6\u06d7\u06e1\u06d6\u06e8\u06e5\u06d8\u06d9\u06e0\u06dc";
        while (true) {
            switch (state.hashCode() ^ 0x36f ^ 0x86d8c7ce) {
                case -1878679108:
                    state = "\u06da\u06eb\u06d9\u06da\u06e2\u06e8\u06ec\u06d6\u06e4\u06df\u06e4\u06e4\u06e8\u06da\u06d8\u06d8\u06d7\u06d7\u06e4\u06e7\u06e7\u06ec";
                    continue;
                case -1049453983:
                    builder.append(loginWay);
                    state = "\u06e6\u06e0\u06d9\u06e2\u06d8\u06d6\u06d8\u06d8\u06e4\u06d6\u06d8\u06e1\u06e4\u06e2\u06e2\u06d8\u06e8\u06e0\u06e5\u06d6\u06d8\u06d9\u06e8\u06d6\u06da\u06eb\u06e7";
                    continue;
                case -313632958:
                    builder.append("loginType:");
                    state = "\u06e1\u06e8\u06e0\u06db\u06e5\u06eb\u06db\u06e4\u06d9\u06db\u06d9\u06e4\u06e5\u06e6\u06e2\u06df\u06d7\u06db";
                    continue;
                case -120347313:
                    LogUtil.e("MainActivity", builder.toString());
                    state = "\u06e6\u06e1\u06d6\u06d6\u06df\u06dc\u06d8\u06e6\u06e7\u06e6\u06d8\u06e8\u06d7\u06d7\u06e2\u06e5\u06d7\u06e0\u06d9\u06d8\u06d9\u06e5\u06d8\u06d8\u06df\u06e5\u06d8\u06ec\u06db\u06dc";
                    continue;
                case 7289627:
                    return;
                case 188630438:
                    // Keeps the UserInfoManager numbering in step with the dialog numbering. For
                    // example, an unlisted way stores PHONE_LOGIN_WAY there, while the preference
                    // keeps the raw way.
                    UserInfoManager.setLastLoginWay(convertToOldLastLoginType(loginWay));
                    state = "\u06eb\u06e8\u06db\u06d8\u06ec\u06dc\u06d8\u06d6\u06dc\u06e8\u06d8\u06d8\u06e6\u06e8\u06e2\u06dc\u06e7\u06e0\u06db\u06dc\u06d8\u06e6\u06d9\u06d8\u06d8";
                    continue;
                case 457039744:
                    // Same key value as LastLoginKey.LAST_LOGIN_WAY, so getLastLoginway reads this
                    // value back.
                    SPUtil.putInt("wm_last_login_way", loginWay);
                    state = "\u06d6\u06e6\u06d6\u06e5\u06d6\u06e0\u06dc\u06dc\u06dc\u06d8\u06e7\u06e4\u06e6\u06d9\u06e2\u06d9\u06d9\u06e4\u06db\u06e0\u06d9\u06df\u06dc\u06d8\u06d8";
                    continue;
                case 1727861199:
                    state = "\u06df\u06ec\u06d6\u06e5\u06e4\u06e4\u06d9\u06da\u06d8\u06d8\u06e7\u06d8\u06d6\u06e6\u06d7\u06d6";
                    continue;
                case 1752683382:
                    builder = new StringBuilder();
                    state = "\u06d8\u06e8\u06db\u06e2\u06dc\u06d6\u06e6\u06d9\u06e4\u06db\u06eb\u06e2\u06e1\u06e1\u06d8\u06d8\u06d7\u06e7\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void saveLoginPhoneNumber(String phoneNumber) {
        // Writes the number, as given, under the key lastLoginPhoneNumber reads. An empty number
        // makes the next panel treat ways 0 and 1 as having no remembered number, which hides the
        // panel.
        String state = "\u06e0\u06db\u06e4\u06e4\u06db\u06e6\u06d8\u06e2\u06db\u06ec\u06d7\u06d6\u06d8\u06da\u06e6\u06d6\u06d8\u06d9\u06d7\u06e4\u06d7\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x159 ^ 0x8351ff65) {
                case -2035602756:
                    SPUtil.putString("wm_last_login_phone_number", phoneNumber);
                    state = "\u06d7\u06da\u06d8\u06e5\u06da\u06d6\u06e6\u06e2\u06d8\u06e1\u06e5\u06db\u06e8\u06eb\u06ec\u06eb\u06e8\u06e7\u06d6\u06da\u06e1\u06da\u06ec\u06d8";
                    continue;
                case -1004735277:
                    state = "\u06d7\u06e1\u06e6\u06d7\u06ec\u06d6\u06d8\u06e7\u06e1\u06e7\u06d8\u06dc\u06da\u06e6\u06d8\u06e1\u06e2\u06e1\u06d8\u06e5\u06db\u06e8\u06d8\u06e7\u06da\u06da\u06e1\u06e4\u06d6\u06d8";
                    continue;
                case -768308051:
                    return;
                case 2952941:
                    state = "\u06e2\u06d6\u06e8\u06eb\u06df\u06d8\u06e7\u06d7\u06e5\u06ec\u06d7\u06e6\u06d8\u06e6\u06ec\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Shows or hides the one-key login entry.
    public void setOneKeyLoginVisible(boolean visible) {
        // The target is tvOneKeyLogin2, which only initLastLoginView binds. view is tested against
        // null on the path to setVisibility.
        TextView view = null;
        String state = "\u06d6\u06df\u06ec\u06d6\u06df\u06e0\u06e5\u06d6\u06e1\u06d8\u06d6\u06e6\u06e1\u06d8\u06e7\u06e7\u06db\u06e2\u06e0\u06e2\u06d7\u06eb\u06e8\u06ec";
        // goneVisibility takes View.GONE. visibility ends as 0 (View.VISIBLE) or as that GONE
        // value, with the visible flag choosing between them.
        int goneVisibility = 0;
        int visibility = 0;
        loop:
        while (true) {
            switch (state.hashCode() ^ 0x11d ^ 0x23bd2ac9) {
                case -1021735506: {
                    String innerState = "\u06e4\u06d7\u06df\u06d9\u06eb\u06e6\u06d6\u06e2\u06df\u06e1\u06d6\u06d6\u06d8\u06e8\u06d8\u06dc\u06d9\u06e6\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xaecf3ccd) {
                            case -1944281415:
                                state = "\u06e7\u06e7\u06e4\u06db\u06e0\u06db\u06e1\u06d7\u06df\u06e6\u06ec\u06e1\u06e8\u06ec\u06e7";
                                continue loop;
                            case -1594977364:
                                innerState = visible ? "\u06e4\u06e6\u06e2\u06da\u06e0\u06e0\u06d8\u06e1\u06e1\u06d8\u06e5\u06da\u06da\u06ec\u06df\u06e0\u06dc\u06dc\u06e5\u06da\u06dc\u06dc\u06d8"
                                        : "\u06d9\u06d6\u06df\u06d8\u06ec\u06e5\u06e5\u06e7\u06d8\u06e8\u06df\u06da\u06d7\u06d9\u06d7\u06ec\u06d7\u06e7\u06d8\u06d8\u06db\u06e0\u06dc";
                                continue;
                            case -1587794228:
                                innerState = "\u06e0\u06ec\u06ec\u06e1\u06dc\u06e5\u06e8\u06e6\u06ec\u06eb\u06eb\u06e7\u06e8\u06e0\u06da\u06e1\u06e7\u06d8\u06dc\u06e0\u06e4\u06e4\u06ec\u06d6\u06dc\u06e4\u06e5\u06d8";
                                continue;
                            case 313842673:
                                state = "\u06e1\u06d9\u06d8\u06d8\u06e4\u06e7\u06dc\u06ec\u06db\u06d8\u06da\u06eb\u06e8\u06d8\u06d6\u06e8\u06e6\u06d8\u06e1\u06e8\u06e6\u06d8";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                case -1004836413:
                    state = "\u06e0\u06e1\u06d6\u06d8\u06df\u06d8\u06df\u06eb\u06d8\u06eb\u06dc\u06eb\u06e0\u06d6\u06e8\u06d6\u06d8\u06e7\u06e0\u06e0\u06e7\u06d6\u06e6\u06d8\u06da\u06d9\u06e4\u06d7\u06d9\u06da";
                    continue;
                case -971691089:
                    // Applies whichever visibility the branch on visible chose.
                    view.setVisibility(visibility);
                    state = "\u06da\u06d7\u06dc\u06e5\u06dc\u06df\u06df\u06df\u06d6\u06e0\u06e6\u06ec\u06e5\u06d6\u06eb\u06d6\u06e6\u06d9\u06e6\u06ec";
                    continue;
                case -951987509:
                    goneVisibility = View.GONE;
                    state = "\u06e8\u06df\u06df\u06e0\u06d6\u06d8\u06d8\u06d6\u06d9\u06d8\u06df\u06e2\u06e5\u06d8\u06d9\u06e4\u06e1\u06db\u06d9\u06e1\u06d8\u06d8\u06eb\u06d9\u06e7\u06eb";
                    continue;
                case -505731472:
                    state = "\u06df\u06df\u06e6\u06e0\u06da\u06dc\u06d8\u06d9\u06d9\u06da\u06e5\u06e8\u06d8\u06db\u06db\u06d8\u06d8\u06e8\u06e0\u06e6";
                    continue;
                case -455977229: {
                    String innerState = "\u06e8\u06e0\u06e2\u06e4\u06d9\u06dc\u06d8\u06df\u06d6\u06e2\u06dc\u06e8\u06dc\u06d6\u06db\u06db\u06e4\u06d8\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x69ea59ba) {
                            case -2104338106:
                                state = "\u06e8\u06d9\u06e5\u06d8\u06e4\u06db\u06d6\u06e8\u06e7\u06da\u06d7\u06d9\u06da\u06e1\u06e6\u06d7";
                                continue loop;
                            case -1428093535:
                                innerState = "\u06e2\u06e0\u06d9\u06d7\u06e8\u06d8\u06e8\u06d8\u06e7\u06d8\u06df\u06e6\u06d8\u06eb\u06e8\u06d6\u06d8\u06e6\u06dc\u06e6\u06dc\u06dc\u06d8\u06e8\u06e0\u06eb\u06da\u06d7\u06e1\u06d8";
                                continue;
                            case -836174732:
                                innerState = view != null
                                        ? "\u06e8\u06e7\u06e6\u06d8\u06e5\u06e6\u06d8\u06d8\u06e5\u06d8\u06e6\u06d9\u06e0\u06e5\u06d8"
                                        : "\u06d7\u06e2\u06e5\u06d8\u06e2\u06d6\u06e0\u06e7\u06e8\u06d9\u06ec\u06eb\u06e1\u06dc\u06da\u06d7\u06d7\u06db\u06d9\u06eb\u06ec\u06dc\u06d8\u06e6\u06dc\u06e4\u06e2\u06df\u06d6\u06d8";
                                continue;
                            case 1502287462:
                                state = "\u06da\u06d7\u06dc\u06e5\u06dc\u06df\u06df\u06df\u06d6\u06e0\u06e6\u06ec\u06e5\u06d6\u06eb\u06d6\u06e6\u06d9\u06e6\u06ec";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                case -297877518:
                    state = "\u06e0\u06dc\u06d9\u06d9\u06dc\u06dc\u06e8\u06da\u06e8\u06d9\u06e6\u06e8\u06d6\u06d6\u06e8\u06d8\u06e7\u06eb\u06da\u06d7\u06dc\u06ec\u06d6\u06e0\u06e0\u06d8\u06df\u06d8\u06d8";
                    continue;
                case -122579547:
                    // This is the entry that initLastLoginView labels and onClick handles as the
                    // switch between password and one-key login, so hiding it removes that switch.
                    view = tvOneKeyLogin2;
                    state = "\u06dc\u06e5\u06dc\u06e7\u06e2\u06dc\u06d8\u06e0\u06d6\u06dc\u06d8\u06da\u06e1\u06d6\u06e2\u06e5\u06d7\u06e7\u06e5\u06e4\u06e6\u06db\u06e1";
                    continue;
                case 565532079:
                    state = "\u06e8\u06e8\u06d7\u06e2\u06dc\u06d8\u06e0\u06df\u06d8\u06dc\u06eb\u06d8\u06d8\u06db\u06ec\u06e1\u06da\u06db\u06da\u06e2\u06eb\u06e7\u06e5\u06e2";
                    // 0 is the value of View.VISIBLE.
                    visibility = 0;
                    continue;
                case 1356209370:
                    return;
                case 1518919512:
                    state = "\u06da\u06eb\u06e6\u06e6\u06e6\u06e7\u06d8\u06d7\u06e7\u06eb\u06e4\u06d7\u06e1\u06dc\u06da\u06e4\u06e0\u06e2\u06dc\u06d8\u06dc\u06d9\u06eb\u06e1\u06dc\u06e6\u06e2\u06d8\u06d9";
                    // Takes the View.GONE value stored in goneVisibility.
                    visibility = goneVisibility;
                    continue;
                case 1982640869:
                    state = "\u06da\u06eb\u06e6\u06e6\u06e6\u06e7\u06d8\u06d7\u06e7\u06eb\u06e4\u06d7\u06e1\u06dc\u06da\u06e4\u06e0\u06e2\u06dc\u06d8\u06dc\u06d9\u06eb\u06e1\u06dc\u06e6\u06e2\u06d8\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }
}
