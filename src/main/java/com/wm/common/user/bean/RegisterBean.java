package com.wm.common.user.bean;

public class RegisterBean extends com.wm.common.user.auth.bean.RegisterBean {
}
