/*
 * Registers /upload_desc/payment/ for UploadPaymentDescriptionActivity, with one String extra
 * named type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.UploadPaymentDescriptionActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$upload_desc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 8 declares type as a String. The path's second segment is payment, not main, so callers
    // must use this exact key.
    atlas.put("/upload_desc/payment/", RouteMeta.build(RouteType.ACTIVITY, UploadPaymentDescriptionActivity.class, "/upload_desc/payment/", "upload_desc", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
  }
}
