package com.wm.common.user.auth.bean;

import com.wm.common.user.bean.BaseBean;

public class CodeBean extends BaseBean {
}
