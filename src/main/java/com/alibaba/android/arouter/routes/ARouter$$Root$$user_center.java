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
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("home_likeness_survey", ARouter$$Group$$home_likeness_survey.class);
    routes.put("home_txc_feedback", ARouter$$Group$$home_txc_feedback.class);
    routes.put("image_preview", ARouter$$Group$$image_preview.class);
    routes.put("integra_mall", ARouter$$Group$$integra_mall.class);
    routes.put("lucy_draw", ARouter$$Group$$lucy_draw.class);
    routes.put("points_exchange", ARouter$$Group$$points_exchange.class);
    routes.put("questionnaire", ARouter$$Group$$questionnaire.class);
    routes.put("score_task", ARouter$$Group$$score_task.class);
    routes.put("select_order", ARouter$$Group$$select_order.class);
    routes.put("settings", ARouter$$Group$$settings.class);
    routes.put("student_cert", ARouter$$Group$$student_cert.class);
    routes.put("upload_desc", ARouter$$Group$$upload_desc.class);
    routes.put("upload_payment", ARouter$$Group$$upload_payment.class);
    routes.put("user_center", ARouter$$Group$$user_center.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("vip_help", ARouter$$Group$$vip_help.class);
    routes.put("vip_purchased", ARouter$$Group$$vip_purchased.class);
  }
}
