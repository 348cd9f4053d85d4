package com.wm.common.user.other.unregister;

import com.wm.common.user.bean.BaseBean;

public class UnregisterBean extends BaseBean {
}
