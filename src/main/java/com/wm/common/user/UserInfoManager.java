package com.wm.common.user;
import com.wm.common.util.SPUtil;

@Deprecated
public final class UserInfoManager {
    /**
     * Each login way pairs an int code with a string tag.
     */
    public static final int ALI_LOGIN_WAY = 1;
    public static final String ALI_LOGIN_WAY_TAG = "ALI";
    public static final int WX_LOGIN_WAY = 2;
    public static final String WX_LOGIN_WAY_TAG = "WX";
    public static final int PHONE_LOGIN_WAY = 3;
    public static final String PHONE_LOGIN_WAY_TAG = "ZH";
    public static final int QQ_LOGIN_WAY = 4;
    public static final String QQ_LOGIN_WAY_TAG = "QQ";
    public static final int WB_LOGIN_WAY = 5;
    public static final String WB_LOGIN_WAY_TAG = "WB";

    public static void clearLoginInfo() {
        SPUtil.putString("userId", null);
        SPUtil.putBoolean("isLogin", false);
        SPUtil.putString("accessToken", null);
        SPUtil.putString("phone", null);
        SPUtil.putString("vipType", null);
        SPUtil.putBoolean("isSync", false);
        SPUtil.putBoolean("isR", false);
        SPUtil.putString("functions", null);
        SPUtil.putString("timeExpire", null);
        SPUtil.putString("createDate", null);
        SPUtil.putBoolean("overdue", false);
        // isNewUser is reset to -1, unlike the other flags, which are reset to false or null.
        SPUtil.putInt("isNewUser", -1);
    }

    public static String getAccessToken() {
        return SPUtil.getString("accessToken");
    }

    /**
     * The "aliUserId" key is not among those reset by clearLoginInfo, so this value survives a
     * logout.
     */
    public static String getAliUserId() {
        return SPUtil.getString("aliUserId");
    }
}
