/*
 * Registers the /select_order/main/ route for SelectOrderActivity, a screen with no declared
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.SelectOrderActivity;

import java.util.Map;

public class ARouter$$Group$$select_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map is passed instead of an empty one, so no extra names or type codes are
    // recorded for this route.
    atlas.put("/select_order/main/", RouteMeta.build(RouteType.ACTIVITY, SelectOrderActivity.class, "/select_order/main/", "select_order", null, -1, -2147483648));
  }
}
