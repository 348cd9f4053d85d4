/*
 * Registers one navigation route. When the router calls loadInto with its shared route table, the
 * path /ppt_scan_crop/main/ is mapped to PPTScanCropActivity, along with the type codes of the two
 * extras that activity receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.ppt_scan.PPTScanCropActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ppt_scan_crop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes follow ARouter's TypeKind order: 8 declares bitmapFile as a String and 10
    // declares cropBean as Parcelable.
    atlas.put("/ppt_scan_crop/main/", RouteMeta.build(RouteType.ACTIVITY, PPTScanCropActivity.class, "/ppt_scan_crop/main/", "ppt_scan_crop", new HashMap<String, Integer>() {{put("bitmapFile", 8); put("cropBean", 10); }}, -1, -2147483648));
  }
}
