/*
 * Registers /trans_old/main/ for TranslationActivity, with the original and lang_type extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.translation.TranslationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$trans_old implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras have code 8 (String). lang_type has the same name and code as on the trans_new
    // preview route.
    atlas.put("/trans_old/main/", RouteMeta.build(RouteType.ACTIVITY, TranslationActivity.class, "/trans_old/main/", "trans_old", new HashMap<String, Integer>() {{put("original", 8); put("lang_type", 8); }}, -1, -2147483648));
  }
}
