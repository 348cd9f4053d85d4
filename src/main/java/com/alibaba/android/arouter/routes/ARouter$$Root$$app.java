package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module app, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("common_ser", ARouter$$Group$$common_ser.class);
    routes.put("splash_ad", ARouter$$Group$$splash_ad.class);
    routes.put("tool_box", ARouter$$Group$$tool_box.class);
  }
}
