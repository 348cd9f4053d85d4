/*
 * Registers /tool_box/main/ for ToolBoxActivity, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellario.textscanner.ui.ToolBoxActivity;

import java.util.Map;

public class ARouter$$Group$$tool_box implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name tool_box must equal the first path segment, because the router picks which
    // group to load from that segment.
    atlas.put("/tool_box/main/", RouteMeta.build(RouteType.ACTIVITY, ToolBoxActivity.class, "/tool_box/main/", "tool_box", null, -1, -2147483648));
  }
}
