/*
 * Maps /universal/camera/main/ to UniversalCameraActiviy and declares the three extras that camera
 * screen reads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.camera.universal.ui.UniversalCameraActiviy;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$universal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // camera_index has code 3 (int); isSingleMode and camera_need_crop have code 0 (boolean). The
    // path has three segments but still belongs to the group named by its first one, universal.
    atlas.put("/universal/camera/main/", RouteMeta.build(RouteType.ACTIVITY, UniversalCameraActiviy.class, "/universal/camera/main/", "universal", new HashMap<String, Integer>() {{put("camera_index", 3); put("isSingleMode", 0); put("camera_need_crop", 0); }}, -1, -2147483648));
  }
}
