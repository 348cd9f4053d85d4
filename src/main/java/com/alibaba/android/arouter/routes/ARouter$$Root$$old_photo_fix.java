package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module old_photo_fix, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$old_photo_fix implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("camera_old_photo_fix", ARouter$$Group$$camera_old_photo_fix.class);
    routes.put("old_restore", ARouter$$Group$$old_restore.class);
  }
}
