/*
 * Fills the router's table with the seven routes of the user_center group, mapping each path to a
 * user-center activity and recording the extras each one declares. All seven are added in one
 * loadInto call, so requesting any one of these paths makes the whole group available. Keys differ
 * in whether they end with a slash, so callers must copy each key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garteto.scanner.module.usercenter.ui.CategoryDetailCommonProblemActivity;
import com.garteto.scanner.module.usercenter.ui.CommonProblemActivity;
import com.garteto.scanner.module.usercenter.ui.MineActivity;
import com.garteto.scanner.module.usercenter.ui.NewCommonProblemActivity;
import com.garteto.scanner.module.usercenter.ui.QuestionWebViewActivity;
import com.garteto.scanner.module.usercenter.ui.TimesQueryActivity;
import com.garteto.scanner.module.usercenter.ui.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // question_category has code 9 (Serializable), so it can carry an object rather than a
    // primitive value.
    atlas.put("/user_center/cat_common_problem", RouteMeta.build(RouteType.ACTIVITY, CategoryDetailCommonProblemActivity.class, "/user_center/cat_common_problem", "user_center", new HashMap<String, Integer>() {{put("question_category", 9); }}, -1, -2147483648));
    // question_type_index is an int (code 3) and is_from_service is a boolean (code 0).
    atlas.put("/user_center/common_problem", RouteMeta.build(RouteType.ACTIVITY, CommonProblemActivity.class, "/user_center/common_problem", "user_center", new HashMap<String, Integer>() {{put("question_type_index", 3); put("is_from_service", 0); }}, -1, -2147483648));
    // show_login_dialog is the main screen's only extra, a boolean (code 0).
    atlas.put("/user_center/main/", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/user_center/main/", "user_center", new HashMap<String, Integer>() {{put("show_login_dialog", 0); }}, -1, -2147483648));
    // Declares the same two extras with the same codes as common_problem, so one set of arguments
    // can open either screen.
    atlas.put("/user_center/new_common_problem", RouteMeta.build(RouteType.ACTIVITY, NewCommonProblemActivity.class, "/user_center/new_common_problem", "user_center", new HashMap<String, Integer>() {{put("question_type_index", 3); put("is_from_service", 0); }}, -1, -2147483648));
    // path_web is a String (code 8).
    atlas.put("/user_center/question_webview", RouteMeta.build(RouteType.ACTIVITY, QuestionWebViewActivity.class, "/user_center/question_webview", "user_center", new HashMap<String, Integer>() {{put("path_web", 8); }}, -1, -2147483648));
    // times_query and user_info_page take no declared extras; the times_query key ends in a slash
    // and the user_info_page key does not.
    atlas.put("/user_center/times_query/", RouteMeta.build(RouteType.ACTIVITY, TimesQueryActivity.class, "/user_center/times_query/", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/user_info_page", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user_center/user_info_page", "user_center", null, -1, -2147483648));
  }
}
