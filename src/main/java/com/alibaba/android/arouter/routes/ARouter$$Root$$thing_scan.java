package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module thing_scan, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$thing_scan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("camera_thing", ARouter$$Group$$camera_thing.class);
    routes.put("camera_thing_result", ARouter$$Group$$camera_thing_result.class);
    routes.put("thing", ARouter$$Group$$thing.class);
  }
}
