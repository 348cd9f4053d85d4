/*
 * String ids for paid features and package tiers, plus the key and int values for a usable-count
 * allowance. Most feature ids begin with type_func_; TYPE_FUNC_PLSM's value has no prefix, and the
 * tier ids begin with func_package_. Each value is a distinct literal, so using the wrong constant
 * selects a different feature.
 */
package com.garteto.wm_common.pay;

/**
 * VIP相关常量
 */
public final class VipConstant {

    //==============================
    // vip功能相关
    // 单张识别功能
    public static final String TYPE_FUNC_SINGLE_OCR = "type_func_single_ocr";

    /**
     * Unlike the feature ids, this value is a field key for a usable count, not a feature.
     */
    public static final String FUNC_USABLE_NUM = "usable_num";

    /**
     * NO_LIMIT is 1000000000, ten times NO_LIMIT_CON at 100000000; both fit within int's maximum
     * of 2147483647.
     */
    public static final int FUNC_USABLE_NUM_NO_LIMIT = 1000000000;
    public static final int FUNC_USABLE_NUM_NO_LIMIT_CON = 100000000;
    /**
     * 多张识别
     */
    public static final String TYPE_FUNC_MULT_OCR = "type_func_mult_ocr";

    /**
     * 表格
     */
    public static final String TYPE_FUNC_FORM = "type_func_form";

    /**
     * 证件
     */
    public static final String TYPE_FUNC_ID = "type_func_id";

    /**
     * 生成pdf
     */
    public static final String TYPE_FUNC_DONE_SAVE = "type_func_done_save";

    /**
     * 文件瘦身
     */
    public static final String TYPE_FUNC_DZWJSM = "type_func_dzwjsm";

    /**
     * 证照排序与分组
     */
    public static final String TYPE_FUNC_LZPXF = "type_func_lzpxf";


    /**
     * 高清滤镜
     */
    public static final String TYPE_FUNC_HD = "type_func_hd";


    // 批量扫描
    public static final String TYPE_FUNC_PLSM = "plsm";


    // 一档产品
    public static final String TYPE_FUNC_PACKAGE_ONE = "func_package_01";


    // 二挡产品
    public static final String TYPE_FUNC_PACKAGE_TWO = "func_package_02";


    // 三挡产品
    public static final String TYPE_FUNC_PACKAGE_THREE = "func_package_03";


    // 四档产品
    // 五档产品
    public static final String TYPE_FUNC_PACKAGE_FOUR = "func_package_04";
    /**
     * The two tier comments above TYPE_FUNC_PACKAGE_FOUR also cover this fifth-tier id.
     */
    public static final String TYPE_FUNC_PACKAGE_FIVE = "func_package_05";


    // 原四档 套餐 id
    public static final String TYPE_FUNC_PACKAGE_N_01 = "func_package_n_01";


    // 原五档 套餐 id
    public static final String TYPE_FUNC_PACKAGE_N_02 = "func_package_n_02";


    // 更新后 最高档
    public static final String TYPE_FUNC_PACKAGE_N_03 = "func_package_n_03";


// 图转pdf
    public static final String TYPE_FUNC_PIC_2_PDF = "type_func_pic_2_pdf";
    // pdf 工具
    public static final String TYPE_FUNC_PDF_TOOL = "type_func_pdf_tool";


    // 闪享识别
    public static final String TYPE_FUNC_SXSB = "type_func_sxsb";
}
