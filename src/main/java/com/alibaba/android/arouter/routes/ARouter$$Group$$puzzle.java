/*
 * Registers the /puzzle/main/ route so the router can open StitchActivity, and declares its bitmap
 * and scanType extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.file_scan.ui.stitch.StitchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$puzzle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 9 marks bitmap as Serializable and code 3 marks scanType as int. Priority -1 and extra
    // Integer.MIN_VALUE are passed to RouteMeta.build unchanged.
    atlas.put("/puzzle/main/", RouteMeta.build(RouteType.ACTIVITY, StitchActivity.class, "/puzzle/main/", "puzzle", new HashMap<String, Integer>() {{put("bitmap", 9); put("scanType", 3); }}, -1, -2147483648));
  }
}
