package com.wm.common.user.auth;

import com.wm.common.user.Api;

public final class AuthConstant {
    public static final String CODE = Api.BASE_URL + "appPay/api/app/sms/getSecurityCode";
    public static final String REGISTER = Api.REGISTER;
    public static final String UPDATE_USER_INFO = Api.BASE_URL + "appPay/api/user/info/syncUserInfo";
}
