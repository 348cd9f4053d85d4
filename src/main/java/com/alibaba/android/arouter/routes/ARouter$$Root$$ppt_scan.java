package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module ppt_scan, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$ppt_scan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ppt_scan", ARouter$$Group$$ppt_scan.class);
    routes.put("ppt_scan_crop", ARouter$$Group$$ppt_scan_crop.class);
  }
}
