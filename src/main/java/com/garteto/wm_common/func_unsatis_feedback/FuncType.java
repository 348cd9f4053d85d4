/*
 * String keys passed as funcType through the feedback code; the dialog maps each to an upload
 * folder and the helper feeds it to the name generator when building object names.
 */
package com.garteto.wm_common.func_unsatis_feedback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation out of the class files, so it only guides tooling and
 * nothing checks the values at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FuncType {

    String FUNC_WZ = "wz_";
    String FUNC_P2W = "p2w_";
    String FUNC_P2W_TY = "p2w_ty_";
    String FUNC_P2W_SX = "p2w_sx_";
    String FUNC_P2W_JY = "p2w_jy_";
    String FUNC_P2W_YS = "p2w_ys_";
    String FUNC_P2W_SPZ = "p2w_spz_";
    String FUNC_P2W_YT = "p2w_yt_";
    String FUNC_P2W_SXBG = "p2w_sxbg_";
    //试卷满意时反馈
    String FUNC_EP_YES = "ep_yes_";
    //试卷不满意时反馈
    String FUNC_EP_NO = "ep_no_";
    String FUNC_ZJZ = "zjz_";
    String FUNC_ZJSM = "zjsm_";
    String FUNC_WLZ = "wlz_";
    String FUNC_SXZ = "sxz_";
    String FUNC_SM = "sm_";
    String FUNC_PZFY = "pzfy_";
    //其他
    String FUNC_OTHERS = "others_";
    String FUNC_BG = "bg_";
    String FUNC_GSZH = "gszh_";
}
