/*
 * Registers /splash_ad/show/ for Splash2Activity, the only route in the splash_ad group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellario.textscanner.ui.Splash2Activity;

import java.util.Map;

public class ARouter$$Group$$splash_ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike most routes here, the path ends in show/ rather than main/, so callers must request
    // exactly /splash_ad/show/ for the map lookup to hit.
    atlas.put("/splash_ad/show/", RouteMeta.build(RouteType.ACTIVITY, Splash2Activity.class, "/splash_ad/show/", "splash_ad", null, -1, -2147483648));
  }
}
