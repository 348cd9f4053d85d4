/*
 * Registers /vip_purchased/main/ for VipPurchasedActivity, a screen with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.vip.VipPurchasedActivity;

import java.util.Map;

public class ARouter$$Group$$vip_purchased implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra -2147483648 (Integer.MIN_VALUE) are the same values that every route
    // in these tables passes.
    atlas.put("/vip_purchased/main/", RouteMeta.build(RouteType.ACTIVITY, VipPurchasedActivity.class, "/vip_purchased/main/", "vip_purchased", null, -1, -2147483648));
  }
}
