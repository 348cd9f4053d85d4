package com.wm.common.user.bean;

public class ResetPwdBean extends BaseBean {
}
