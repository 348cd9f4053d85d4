package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module camera, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$camera implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("camera_card", ARouter$$Group$$camera_card.class);
    routes.put("camera_com", ARouter$$Group$$camera_com.class);
    routes.put("camera_form", ARouter$$Group$$camera_form.class);
    routes.put("crop", ARouter$$Group$$crop.class);
    routes.put("form_crop", ARouter$$Group$$form_crop.class);
    routes.put("multi_crop", ARouter$$Group$$multi_crop.class);
    routes.put("universal", ARouter$$Group$$universal.class);
  }
}
