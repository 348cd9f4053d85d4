/*
 * Registers /upload_payment/main/ to open UploadPaymentActivity. No extras are declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.UploadPaymentActivity;

import java.util.Map;

public class ARouter$$Group$$upload_payment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // null stands for no declared parameters. Because the group upload_payment is separate from
    // upload_desc, the router loads each on its own.
    atlas.put("/upload_payment/main/", RouteMeta.build(RouteType.ACTIVITY, UploadPaymentActivity.class, "/upload_payment/main/", "upload_payment", null, -1, -2147483648));
  }
}
