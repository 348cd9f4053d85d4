package com.wm.common.user.bean;

public class UnregisterBean extends BaseBean {
}
