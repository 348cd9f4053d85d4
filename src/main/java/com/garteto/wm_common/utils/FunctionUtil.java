/*
 * Decides whether to show the format-conversion feature. A user flagged as new never sees it, a
 * logged-out user never does, and a logged-in user sees it with VIP access or with remaining
 * purchases.
 */
package com.garteto.wm_common.utils;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.vip.VipUtils;

/**
 * 判断一些功能是否可用
 */
public class FunctionUtil {
    
    public static boolean showFormatConvertFunction() {
        // Any exception while reading the new-user flag is swallowed, so a failed read falls
        // through to the login and VIP checks.
        try {
            boolean isNewUser = (boolean) SharedPreferencesUtils.get(WMCommon.getApp(), "is_new_user", false);
            //新用户不显示
            if(isNewUser){
                return false;
            }
        }catch (Exception e){}
        if(!VipUtils.isLogin()){
            return false;
        }else if(VipUtils.isCanUseVip()){
            return true;
        }else {
            //如果还有购买次数，返回true，否则false
            if(UniversalBuyByPurchaseHelper.getAvailableBuyCount("FORMAT_CONVERSION")>0){
                return true;
            }else {
                return false;
            }
        }
    }

}
