package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module file_scan, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$file_scan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("animation_crop", ARouter$$Group$$animation_crop.class);
    routes.put("file_scan", ARouter$$Group$$file_scan.class);
    routes.put("pdf_preview", ARouter$$Group$$pdf_preview.class);
    routes.put("puzzle", ARouter$$Group$$puzzle.class);
    routes.put("result", ARouter$$Group$$result.class);
    routes.put("scan_complete", ARouter$$Group$$scan_complete.class);
  }
}
