/*
 * Value object for a purchase event, built by createVip or createTimes and turned into a map by
 * reflection over its public fields. The static helpers calcPurchaseLength and getUserId are also
 * called by UmengTrackHelper.submitOrder. That shared use lets submitted and finished orders build
 * their ids in the same way.
 */
package com.garteto.wm_common.tracker.umeng;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.IdUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UmengPurchase {
    /**
     * 支付金额
     */
    public double purchase_amount;
    /**
     * 支付币种
     */
    public String purchase_unit = "CNY";
    /**
     * 购买项，参考 calcPurchaseLength 返回值说明
     */
    public String purchase_length;
    /**
     * 来源功能模块
     */
    public String purchase_source;
    /**
     * 类型，会员充值：vip,次数充值：times
     */
    public String purchase_type;
    /**
     * Copied from the purchaseMode argument of both factories.
     */
    public String purchase_mode;
    /**
     * 次数
     * type为times时，表示充值的次数
     */
    public int purchase_times;
    /**
     * 台次所用功能
     * type为times时，表示哪个功能点购买了次数
     */
    public String times_func;
    /**
     * 支付状态，success 表示交易支付成功
     */
    public String purchase_state;
    /**
     * Filled by getUserId in both factories, so it holds whatever id was available when the object
     * was built.
     */
    public String userId;

    /**
     * 创建VIP的快捷方法
     *
     * @param amount 支付金额
     * @param length 商品时长，经 calcPurchaseLength 转换
     * @param state  状态
     */
    public static UmengPurchase createVip(double amount, String length, String purchase_source, String state, String purchaseMode) {
        // The times fields stay at 0 and null. toMap still emits purchase_times as 0, because
        // primitive fields are never null.
        UmengPurchase obj = new UmengPurchase();
        obj.purchase_amount = amount;
        obj.purchase_length = calcPurchaseLength(length);
        obj.purchase_source = purchase_source;
        obj.purchase_type = "vip";
        obj.purchase_state = state;
        obj.purchase_mode = purchaseMode;
        obj.userId = getUserId();
        return obj;
    }

    /**
     * purchase_length stays null here, so toMap omits it and payTracker falls back to "item" in
     * the order id.
     */
    public static UmengPurchase createTimes(double amount, int times, String func, String purchase_source, String state, String purchaseMode) {
        UmengPurchase obj = new UmengPurchase();
        obj.purchase_amount = amount;
        obj.purchase_times = times;
        obj.times_func = func;
        obj.purchase_source = purchase_source;
        obj.purchase_type = "times";
        obj.purchase_state = state;
        obj.purchase_mode = purchaseMode;
        obj.userId = getUserId();
        return obj;
    }

    /**
     * Maps the listed codes to labels, for example "12" to "one_year" and "-7" to "seven_day". Any
     * other string comes back unchanged. A null argument throws NullPointerException, because Java
     * switches on String by calling hashCode.
     */
    public static String calcPurchaseLength(String length) {
        switch (length) {
            case "-1":
                return "one_day";
            case "-3":
                return "three_day";
            case "-7":
                return "seven_day";
            case "1":
                return "one_month";
            case "3":
                return "three_month";
            case "12":
                return "one_year";
            case "24":
                return "two_year";
            case "13":
                return "permanent";
        }
        return length;
    }

    /**
     * The id is chosen in this order: logged-in user id, then Android ID, then IMEI, then the
     * AppLog ssid. The IMEI is read even when the Android ID is present, but it is used only when
     * the Android ID is empty.
     */
    public static String getUserId() {
        String id = UserInfoManager.getInstance().getUserId();
        if (TextUtils.isEmpty(id)) {
            // 还未登录，取IMEI或者AndroidID
            id = IdUtil.getAndroidID();
            String imei = IdUtil.getIMEI();
            if (TextUtils.isEmpty(id)) {
                if (!TextUtils.isEmpty(imei)) {
                    id = imei;
                } else {
                    // 最终获取不到Imei、AndroidId，则使用动态ID
                    id = AppLog.getSsid();
                }
            }
        }
        return id;
    }

    public boolean isPaySuccess() {
        // TextUtils.equals treats a null state as not equal, so a missing state counts as not
        // paid.
        return TextUtils.equals(purchase_state, "success");
    }

    /**
     * getFields returns only public fields, inherited ones included. Primitive fields are boxed
     * and always added, while null Strings are skipped. If a field read throws, the entries added
     * so far are returned, so the result is never null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        Class clazz = this.getClass();
        Field[] field = clazz.getFields();
        try {
            for (Field field1 : field) {
                String key = field1.getName();
                Object value = field1.get(this);
                if (value != null) {
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
