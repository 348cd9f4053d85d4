package com.wm.common.user.bean;

public class CodeBean extends BaseBean {
}
