package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module doc_convert, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$doc_convert implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("file_choose", ARouter$$Group$$file_choose.class);
    routes.put("module", ARouter$$Group$$module.class);
  }
}
