/*
 * String keys for remembering which package index was chosen or shown on each membership offer
 * screen, and when some offers were shown. Each key's text is its constant name in lower case.
 */
package com.garteto.wm_common.constants;

public class MoFanConstants {

    /**
     * 保存选中的套餐Index
     */
    public static final String SAVE_SELECT_PRODUCT_NUM = "save_select_product_num";

    /**
     * 显示重申精确会员第几个套餐
     */
    public static final String SHOW_NUM_RANDOM_PREFERENTIAL = "show_num_random_preferential";
    /**
     * 显示重申精确会员的时间
     */
    public static final String SHOW_NUM_RANDOM_PREFERENTIAL_TIME = "show_num_random_preferential_time";

    /**
     * 显示vip页面显示第几个套餐
     */
    public static final String SHOW_VIP_PAGE_NUM = "show_vip_page_num";

    /**
     * 显示随机精确套餐，15s不点击关闭按钮，即显示的第几个套餐
     */
    public static final String SHOW_VIP_PAGE_15S_NUM = "show_vip_page_15s_num";

    /**
     * 显示取消支付随机精确优惠第几个套餐
     */
    public static final String SHOW_CANCEL_PAY_RANDOM_PREFERENTIAL = "show_cancel_pay_random_preferential";

    /**
     * This follows the pattern of SHOW_NUM_RANDOM_PREFERENTIAL_TIME: the cancel-pay key with a
     * "_time" suffix.
     */
    public static final String SHOW_CANCEL_PAY_RANDOM_PREFERENTIAL_TIME = "show_cancel_pay_random_preferential_time";
}
