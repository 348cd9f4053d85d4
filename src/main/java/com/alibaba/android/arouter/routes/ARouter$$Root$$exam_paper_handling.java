package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module exam_paper_handling, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$exam_paper_handling implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("exam_paper", ARouter$$Group$$exam_paper.class);
  }
}
