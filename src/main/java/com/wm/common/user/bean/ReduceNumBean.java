package com.wm.common.user.bean;

public class ReduceNumBean extends BaseBean {
}
