/*
 * Registers /vip_help/main/ so the router can start VipHelpActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.VipHelpActivity;

import java.util.Map;

public class ARouter$$Group$$vip_help implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because this route is in group vip_help rather than vip, it is loaded separately from
    // /vip/main/.
    atlas.put("/vip_help/main/", RouteMeta.build(RouteType.ACTIVITY, VipHelpActivity.class, "/vip_help/main/", "vip_help", null, -1, -2147483648));
  }
}
