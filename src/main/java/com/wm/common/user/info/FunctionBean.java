package com.wm.common.user.info;

public class FunctionBean extends com.wm.common.user.bean.FunctionBean {
}
