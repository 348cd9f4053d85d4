/*
 * Maps /thing/main/web to WebActivity and declares one String extra, thingScan_result_url.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.thing_scan.main.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$thing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path has no trailing slash, so a request for /thing/main/web/ would not match the key.
    // Code 8 marks the extra as String.
    atlas.put("/thing/main/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/thing/main/web", "thing", new HashMap<String, Integer>() {{put("thingScan_result_url", 8); }}, -1, -2147483648));
  }
}
