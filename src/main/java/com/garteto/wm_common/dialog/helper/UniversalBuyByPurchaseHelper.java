/*
 * Maps a per-use purchase type key to three values used by the buy flow: a function pay id, a pay
 * source tag and a display name. Each value comes from its own switch over the same thirteen type
 * keys. getAvailableBuyCount builds on getFunctionPayId, using the pay id to look up the user's
 * FunctionBean in UserInfoManager. An unknown type gets an empty id or source plus an error log,
 * while the name lookup falls back to a generic label. All methods are static and keep no state
 * beyond the log tag.
 */
package com.garteto.wm_common.dialog.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.bean.FunctionBean;

public class UniversalBuyByPurchaseHelper {

    /**
     * Shared tag for every L.e call here, so failures from all three lookups log under one name.
     */
    final static String TAG = "BuyByPurchase";

    /**
     * Returns the pay id for a type, e.g. "CARD_SCAN" gives "0006". Matching is exact and
     * case-sensitive, because a Java switch on String compares with equals.
     */
    public static String getFunctionPayId(@NonNull String type) {
        // Starts empty so that a type with no case leaves it "" and trips the error log below.
        String functionPayId = "";
        switch (type) {
            case "FORMAT_CONVERSION":  // pdf格式转换


                functionPayId = "0001";


                break;
            case "EXAM_PAPER_EXPORT":  // 试卷导出原样式


                functionPayId = "0017";


                break;
            case "CARD_SCAN":  // 证件扫描


                functionPayId = "0006";


                break;
            case "FORM_RECOGNITION":  // 表格识别


                functionPayId = "0007";


                break;
            case "PHOTO_SEARCH_PROBLEM":  // 拍照搜题


                functionPayId = "0008";


                break;
            case "HANDWRITING_RECOGNITION":  // 手写识别


                functionPayId = "0009";


                break;
            case "PHOTO_TRANSLATION":  // 拍照翻译


                functionPayId = "0010";


                break;
            case "WORD_RECOGNITION":  // 文字识别


                functionPayId = "0011";


                break;


            case "OLD_RESTORE":  // 老照片修复


                functionPayId = "0012";


                break;
            case "WEBIMAGE_RECOGNITION":  // 网络字识别


                functionPayId = "0013";


                break;
            case "THINGSCAN_RECOGNITION":  // 拍照识别


                functionPayId = "0014";


                break;
            case "FILE_SCAN":  // 文件扫描


                functionPayId = "0015";


                break;
            case "ORIGINAL_STYLE_WORD_EXPORT":  // 原样式word导出


                functionPayId = "0016";


                break;
        }
        // Reached with an empty id only when no case matched; the empty string is still returned,
        // so callers must cope with it.
        if (TextUtils.isEmpty(functionPayId)) {
            L.e(TAG, "获取按次购买项目:" + type + "功能点付费id异常，请检查!!!");
        }
        return functionPayId;
    }

    /**
     * Returns how many uses of the type the user still holds, or 0 when that cannot be determined.
     */
    public static int getAvailableBuyCount(@NonNull String type) {
        int canBuyCount = 0;

        // Returns 0 early when the user is logged out or offline, before any pay id lookup or
        // UserInfoManager call.
        if (!VipUtils.isLogin()
                || !NetworkUtils.isConnected()) {
            return canBuyCount;
        }

        // Chain is type → pay id → FunctionBean; e.g. "FILE_SCAN" looks up "0015".
        final String functionPayId = getFunctionPayId(type);
        final FunctionBean functionBean = UserInfoManager.getFunction(functionPayId);
        // A null bean, or one whose hasUseNum() is false, leaves the count at 0; getUseNumber() is
        // read only otherwise.
        if (functionBean != null && functionBean.hasUseNum()) {
            canBuyCount = functionBean.getUseNumber();
        }
        return canBuyCount;
    }

    /**
     * Returns the pay source tag for a type, e.g. "FORM_RECOGNITION" gives "bgsb_times".
     * EXAM_PAPER_EXPORT and ORIGINAL_STYLE_WORD_EXPORT instead use "source_"-prefixed values with
     * no "_times" suffix.
     */
    public static String getPaySourceByType(@NonNull String type) {
        String source = "";
        switch (type) {
            case "FORMAT_CONVERSION":  // pdf格式转换


                source = "gszh_times";


                break;
            case "EXAM_PAPER_EXPORT":  // 试卷导出原样式


                source = "source_exam_paper_export";


                break;
            case "CARD_SCAN":  // 证件扫描


                source = "zjsb_times";


                break;
            case "FORM_RECOGNITION":  // 表格识别


                source = "bgsb_times";


                break;
            case "PHOTO_SEARCH_PROBLEM":  // 拍照搜题


                source = "pzst_times";


                break;
            case "HANDWRITING_RECOGNITION":  // 手写识别


                source = "sxsb_times";


                break;
            case "PHOTO_TRANSLATION":  // 拍照翻译


                source = "pzfy_times";


                break;
            case "WORD_RECOGNITION":  // 文字识别


                source = "wzsb_times";


                break;
            case "OLD_RESTORE":  // 老照片修复


                source = "lzpxf_times";


                break;
            case "WEBIMAGE_RECOGNITION":  // 网络字识别


                source = "webimage_times";


                break;
            case "THINGSCAN_RECOGNITION":  // 拍照识别


                source = "thingscan_times";


                break;
            case "FILE_SCAN":  // 文件扫描


                source = "wjsm_times";


                break;
            case "ORIGINAL_STYLE_WORD_EXPORT":  // 原样式word导出


                source = "source_original_style_word_export";


                break;
        }
        // Empty only when no case matched; it is logged and then returned as "".
        if (TextUtils.isEmpty(source)) {
            L.e(TAG, "获取按次购买项目:" + type + "付费来源异常，请检查!!!");
        }
        return source;
    }

    /**
     * Returns the Chinese label shown to the user for a type; EXAM_PAPER_EXPORT maps to the label
     * 试卷去手写.
     */
    public static String getNameByType(@NonNull String type) {
        String name = "";
        switch (type) {
            case "FORMAT_CONVERSION":  // pdf格式转换


                name = "pdf格式转换";


                break;
            case "EXAM_PAPER_EXPORT":  // 试卷导出原样式


                name = "试卷去手写";


                break;
            case "CARD_SCAN":  // 证件扫描


                name = "证件扫描";


                break;
            case "FORM_RECOGNITION":  // 表格识别


                name = "表格识别";


                break;
            case "PHOTO_SEARCH_PROBLEM":  // 拍照搜题


                name = "拍照搜题";


                break;
            case "HANDWRITING_RECOGNITION":  // 手写识别


                name = "手写识别";


                break;
            case "PHOTO_TRANSLATION":  // 拍照翻译


                name = "拍照翻译";


                break;
            case "WORD_RECOGNITION":  // 文字识别


                name = "文字识别";


                break;
            case "OLD_RESTORE":  // 老照片修复


                name = "老照片修复";


                break;
            case "WEBIMAGE_RECOGNITION":  // 网络字识别


                name = "网络字识别";


                break;
            case "THINGSCAN_RECOGNITION":  // 拍照识别


                name = "拍照识别";


                break;
            case "FILE_SCAN":  // 文件扫描


                name = "文件扫描";


                break;
            case "ORIGINAL_STYLE_WORD_EXPORT":  // 原样式word导出


                name = "原样式word导出";


                break;
            // Any type not listed above gets 当前项目 here, so every call returns a non-empty name.
            default:  // 未知项目使用通用名称


                name = "当前项目";


                break;
        }
        if (TextUtils.isEmpty(name)) {
            L.e(TAG, "获取按次购买项目:" + type + "名称异常，请检查!!!");
        }
        return name;
    }

}
