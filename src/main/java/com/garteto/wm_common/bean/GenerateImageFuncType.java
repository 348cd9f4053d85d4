/*
 * Maps a string prefix, such as "wz_", to a function kind.
 */
package com.garteto.wm_common.bean;

import android.text.TextUtils;

/**
 * 功能名称
 */
public enum GenerateImageFuncType {
    FUNC_WZ("wz_"),
    FUNC_SM("sm_"),
    FUNC_BG("bg_"),
    FUNC_SXZ("sxz_"),
    FUNC_WLZ("wlz_"),
    FUNC_P2W("p2w_"),
    FUNC_P2W_YT("p2w_yt_"),
    FUNC_P2W_SX("p2w_sx_"),
    FUNC_P2W_TY("p2w_ty_"),
    FUNC_P2W_YS("p2w_ys_"),
    FUNC_P2W_JY("p2w_jy_"),
    FUNC_P2W_SPZ("p2w_spz_"),
    FUNC_P2W_SXBG("p2w_sxbg_"),
    FUNC_GSZH("gszh_"),
    FUNC_ZJSM("zjsm_"),
    FUNC_ZJZ("zjz_"),
    FUNC_PZFY("pzfy_"),
    FUNC_SJHY("sjhy_"),
    FUNC_OTHERS("others_");

    final String type;

    GenerateImageFuncType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Exact match only. "ep_no_" and "ep_yes_" both give FUNC_SJHY, and any unknown or null string
     * gives FUNC_OTHERS; e.g. "p2w_sx_" gives FUNC_P2W_SX, but "p2w_sx" gives FUNC_OTHERS.
     */
    public static GenerateImageFuncType getFuncType(String type) {
        if ("ep_no_".equals(type) || "ep_yes_".equals(type)) {
            return FUNC_SJHY;
        }
        GenerateImageFuncType funcType = FUNC_OTHERS;
        for (GenerateImageFuncType value : GenerateImageFuncType.values()) {
            if (TextUtils.equals(type, value.getType())) {
                funcType = value;
                break;
            }
        }
        return funcType;
    }
}
