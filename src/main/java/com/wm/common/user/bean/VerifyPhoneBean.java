package com.wm.common.user.bean;

public class VerifyPhoneBean extends BaseBean {
}
