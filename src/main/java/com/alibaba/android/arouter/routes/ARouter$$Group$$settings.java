/*
 * Maps /settings/main/ to SettingActivity so that navigation by path can start the settings
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the parameter map is null. Priority -1 and extra
    // Integer.MIN_VALUE match the other routes.
    atlas.put("/settings/main/", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/main/", "settings", null, -1, -2147483648));
  }
}
