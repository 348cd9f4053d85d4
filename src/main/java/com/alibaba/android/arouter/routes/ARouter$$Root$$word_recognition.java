package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module word_recognition, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$word_recognition implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("hand_writing", ARouter$$Group$$hand_writing.class);
    routes.put("search_question", ARouter$$Group$$search_question.class);
    routes.put("word", ARouter$$Group$$word.class);
  }
}
