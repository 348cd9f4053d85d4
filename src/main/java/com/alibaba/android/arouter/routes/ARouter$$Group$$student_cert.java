/*
 * Registers /student_cert/main/ so the router can open StudentCertificationActivity. The route has
 * no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.StudentCertificationActivity;

import java.util.Map;

public class ARouter$$Group$$student_cert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Putting the same path twice would replace the earlier RouteMeta, since Map.put keeps only
    // the latest value for each key.
    atlas.put("/student_cert/main/", RouteMeta.build(RouteType.ACTIVITY, StudentCertificationActivity.class, "/student_cert/main/", "student_cert", null, -1, -2147483648));
  }
}
