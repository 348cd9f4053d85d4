package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.garteto.wm_common.interceptor.VipInterceptor;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.util.Map;

/**
 * Interceptors of module wm_common, in the form that ARouter generates: VipInterceptor sends paying
 * VIP users from the purchase page to the purchased page. */
public class ARouter$$Interceptors$$wmcommon implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, VipInterceptor.class);
  }
}
