/*
 * Registers the vip group's two routes: the subscription screen, with five typed extras, and a
 * subscription introduction screen with none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.DingYueShuoMingActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // auto_buy and isWx are boolean (code 0), camera_index is int (3), vip_type is String (8) and
    // vip_price is double (7), the only double in these tables.
    atlas.put("/vip/main/", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/vip/main/", "vip", new HashMap<String, Integer>() {{put("auto_buy", 0); put("camera_index", 3); put("vip_type", 8); put("isWx", 0); put("vip_price", 7); }}, -1, -2147483648));
    // The introduction screen declares no extras, so null is passed for its parameter map.
    atlas.put("/vip/subscribe/introduction/", RouteMeta.build(RouteType.ACTIVITY, DingYueShuoMingActivity.class, "/vip/subscribe/introduction/", "vip", null, -1, -2147483648));
  }
}
