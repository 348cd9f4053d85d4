package com.wm.common.user.auth.bean;

public class LoginBean extends com.wm.common.user.bean.LoginBean {
}
