package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group index of module user_center, in the form that ARouter generates: the groups of the module that are
 * in the build. */
public class ARouter$$Root$$user_center implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home_likeness_survey", ARouter$$Group$$home_likeness_survey.class);
    routes.put("home_txc_feedback", ARouter$$Group$$home_txc_feedback.class);
    routes.put("integra_mall", ARouter$$Group$$integra_mall.class);
    routes.put("questionnaire", ARouter$$Group$$questionnaire.class);
    routes.put("settings", ARouter$$Group$$settings.class);
    routes.put("student_cert", ARouter$$Group$$student_cert.class);
    routes.put("upload_desc", ARouter$$Group$$upload_desc.class);
    routes.put("upload_payment", ARouter$$Group$$upload_payment.class);
  }
}
