package com.wm.common.user.info;

import com.wm.common.util.SPUtil;

/**
 * Non-instantiable from outside; callers get the single shared instance through getInstance(). The
 * int and tag constants below are kept as separate pairs, and nothing in this class maps one to
 * the other.
 */
public final class UserInfoManager {
    private UserInfoManager() {
    }

    /**
     * 阿里登陆标识
     */
    public static final int ALI_LOGIN_WAY = 1;

    public static final String ALI_LOGIN_WAY_TAG = "ALI";
    public static final int WX_LOGIN_WAY = 2;
    public static final String WX_LOGIN_WAY_TAG = "WX";

    public static final int PHONE_LOGIN_WAY = 3;
    /**
     * The tag for phone login is "ZH", so tags cannot be derived from the constant names.
     */
    public static final String PHONE_LOGIN_WAY_TAG = "ZH";
    /**
     * qq登陆标识
     */
    public static final int QQ_LOGIN_WAY = 4;

    public static final String QQ_LOGIN_WAY_TAG = "QQ";
    /**
     * 微博登陆标识
     */
    public static final int WB_LOGIN_WAY = 5;

    public static final String WB_LOGIN_WAY_TAG = "WB";

    /**
     * 获得管理实例
     *
     * @return 用户信息管理器
     */
    public static UserInfoManager getInstance() {
        // This loop only exits through the matching case. Any other computed value keeps it
        // spinning, so the instance is returned only after that break.
        runsegue:
        while (true) {
            switch ("\u06e2\u06d7\u06db\u06d9\u06d9\u06db\u06e2\u06d7\u06e8\u06d8\u06e0\u06e0\u06e6\u06d8\u06e7\u06d8\u06d9\u06db\u06e8\u06e2\u06e0\u06eb\u06e0\u06e5\u06ec".hashCode() ^ 457 ^ 0xD6ECFE10) {
                case -1373705894:
                    break runsegue;
            }
        }

        return UserInfoManagerHolder.INSTANCE;
    }

    /**
     * 清除用户信息
     */
    public void clearLoginInfo() {
        // State machine: each step clears one stored value and moves to the next state string.
        String state = "\u06eb\u06ec\u06e1\u06e4\u06d8\u06dc\u06e4\u06d6\u06db\u06dc\u06eb\u06e2\u06e6\u06d8\u06d8\u06dc\u06da\u06e8";
        // Unmatched state values fall to default and loop again without changing state, so only
        // the case that returns ends this method.
        while (true) {
            switch (state.hashCode() ^ 36 ^ 0xD759DC37) {
                case -2119992867:
                    SPUtil.putString("timeExpire", null);
                    state = "\u06e4\u06e2\u06e4\u06e2\u06e5\u06dc\u06e7\u06d7\u06da\u06da\u06d9\u06e1\u06d8\u06d6\u06e0\u06d8\u06d8\u06df\u06e6\u06e6\u06e7\u06eb\u06ec\u06e0\u06d7\u06d9";
                    continue;
                // This state only moves to the next state and writes nothing.
                case -2051182427:
                    state = "\u06ec\u06da\u06d6\u06d8\u06dc\u06db\u06e5\u06d8\u06ec\u06d9\u06e8\u06e7\u06d9\u06e1\u06e2\u06d6\u06d7\u06e4\u06da\u06d8\u06d8\u06e1\u06e5\u06d8\u06df\u06d9\u06df";
                    continue;
                case -2007077801:
                    SPUtil.putBoolean("isSync", false);
                    state = "\u06d7\u06d6\u06eb\u06da\u06dc\u06e1\u06d8\u06d7\u06d8\u06ec\u06db\u06e1\u06e4\u06df\u06e6\u06d8\u06ec\u06e0\u06dc\u06d8\u06e5\u06e5\u06e5\u06e8\u06d9";
                    continue;
                case -1362894690:
                    // isNewUser is reset to -1 rather than a true/false value, so readers must
                    // treat -1 as the cleared state.
                    SPUtil.putInt("isNewUser", -1);
                    state = "\u06e6\u06df\u06e1\u06d8\u06df\u06e0\u06e7\u06e2\u06eb\u06df\u06ec\u06e5\u06e0\u06e7\u06db\u06d6\u06d8";
                    continue;
                case -51824667:
                    SPUtil.putString("functions", null);
                    state = "\u06da\u06db\u06d8\u06d8\u06dc\u06e6\u06d8\u06e6\u06d9\u06d9\u06e8\u06e8\u06da\u06d9\u06e8\u06eb\u06e5\u06d6\u06e8\u06e6\u06d8\u06df\u06d7\u06e5\u06d8";
                    continue;
                case 673311338:
                    SPUtil.putString("vipType", null);
                    state = "\u06e7\u06da\u06e5\u06d9\u06e4\u06df\u06d9\u06d8\u06d9\u06e4\u06df\u06e5\u06d8\u06e1\u06d7\u06e0";
                    continue;
                case 698803304:
                    // Clearing the token here means getAccessToken() afterwards reads a key that
                    // was written with null.
                    SPUtil.putString("accessToken", null);
                    state = "\u06db\u06d9\u06d7\u06d7\u06eb\u06dc\u06d8\u06dc\u06d8\u06e8\u06d8\u06df\u06eb\u06e5\u06d8\u06e4\u06e1\u06e1\u06d8\u06e6\u06ec\u06d9\u06e5\u06e2\u06e1\u06d8\u06e5\u06df\u06e1\u06db\u06da\u06e0";
                    continue;
                case 865193772:
                    SPUtil.putBoolean("overdue", false);
                    state = "\u06e1\u06e1\u06e6\u06d8\u06eb\u06e7\u06e5\u06d8\u06d6\u06e4\u06eb\u06dc\u06e1\u06e8\u06da\u06d9\u06e8\u06d8";
                    continue;
                case 931123758:
                    SPUtil.putString("createDate", null);
                    state = "\u06ec\u06dc\u06e5\u06e8\u06df\u06eb\u06ec\u06e1\u06e4\u06da\u06e7\u06e1\u06d8\u06d8\u06e7\u06e2\u06dc\u06d7\u06dc\u06d8\u06d8\u06df\u06e6\u06d8\u06ec\u06e0\u06e2";
                    continue;
                case 1292429049:
                    SPUtil.putString("phone", null);
                    state = "\u06e7\u06db\u06d6\u06e6\u06d8\u06e5\u06d8\u06db\u06eb\u06e2\u06d7\u06e0\u06da\u06e8\u06d6\u06db\u06e8\u06eb\u06e0\u06e8\u06e8\u06e4";
                    continue;
                case 1448161863:
                    // Login, sync, overdue and isR flags are all reset to false, not removed.
                    SPUtil.putBoolean("isLogin", false);
                    state = "\u06e0\u06ec\u06d7\u06d6\u06da\u06dc\u06d8\u06d8\u06da\u06d7\u06e6\u06d8\u06da\u06e8\u06eb\u06e2\u06d7\u06db\u06dc\u06d6\u06e8\u06e8\u06e7\u06d8\u06d7\u06da\u06e1\u06d8";
                    continue;
                case 1459155850:
                    SPUtil.putString("userId", null);
                    state = "\u06ec\u06da\u06e6\u06d7\u06d9\u06db\u06e1\u06df\u06df\u06e8\u06e1\u06dc\u06d8\u06d9\u06d7\u06d7";
                    continue;
                case 1760335825:
                    SPUtil.putBoolean("isR", false);
                    state = "\u06df\u06e1\u06d6\u06d8\u06e8\u06e8\u06e6\u06d8\u06d9\u06d7\u06e2\u06e5\u06e4\u06e1\u06d8\u06df\u06e0\u06e6\u06ec\u06e8\u06d8";
                    continue;
                // This is the only exit after the stores above have run.
                case 1943004311:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * 获取用户访问令牌
     *
     * @return 用户访问令牌
     */
    public String getAccessToken() {
        String state = "\u06d7\u06eb\u06d6\u06d8\u06ec\u06e2\u06df\u06df\u06db\u06e5\u06eb\u06e1\u06df\u06e0\u06db\u06e0";
        while (true) {
            // As in clearLoginInfo, default never changes state, so only the case that returns
            // ends the loop.
            switch (state.hashCode() ^ 0xf8 ^ 0x352b5410) {
                case -1959193460:
                    return SPUtil.getString("accessToken");
                // This is a transition-only state before the token read.
                case 6445626:
                    state = "\u06eb\u06d8\u06e5\u06d8\u06df\u06e2\u06da\u06e1\u06e8\u06e8\u06d8\u06d7\u06e6\u06ec\u06e7\u06e5\u06e5\u06ec\u06dc\u06d8\u06e7\u06eb\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
