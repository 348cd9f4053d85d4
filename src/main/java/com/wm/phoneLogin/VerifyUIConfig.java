/*
 * Builds the portrait and landscape layouts for the SDK auth page; PhoneLoginManager applies both
 * before opening the page. Both place the logo, number and button at fixed offsets below the logo,
 * use the logo path stored by PhoneLoginManager.init, and show a privacy line with its checkbox
 * visible.
 */
package com.wm.phoneLogin;

import android.content.Context;
import android.graphics.Color;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.wm.common.CommonConfig;

public class VerifyUIConfig {
    /**
     * dp转像素
     */
    public static int dp2Pix(Context context, float dpVal) {
        // Converts dp to pixels by multiplying by the display density and rounding to nearest. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;

        } catch (Exception e) {
            // If the density can't be read, the dp value is truncated and returned without
            // scaling.
            return (int) dpVal;
        }
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * 获取全屏竖屏配置(竖屏)
     *
     * @param context
     * @param buttonText
     * @return JVerifyUIConfig
     */
    public static JVerifyUIConfig getFullScreenPortraitConfig(Context context, String buttonText) {

        JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder();
        uiConfig.setSloganTextColor(0xffd0d0d9);

        // The number field and button sit at fixed distances from the logo offset: 103 puts the
        // number at 190 and the button at 255.
        int logoOffsetY = 103;
        uiConfig.setLogoOffsetY(logoOffsetY);
        // 号码与上一个控件或者屏幕顶部的距离
        uiConfig.setNumFieldOffsetY(logoOffsetY + 87);
        uiConfig.setPrivacyState(true);
        /**-----------------授权页导航栏-----------*/
        uiConfig.setLogoImgPath(CommonConfig.getInstance().getAppInfo().appIconStr);
        uiConfig.setNavTransparent(true);
        uiConfig.setNavReturnImgPath("wm_ic_back");
        // Only the portrait layout sizes the back button, at 10 dp converted to pixels.
        uiConfig.setNavReturnBtnHeight(dp2Pix(context, 10));
        uiConfig.setNavReturnBtnWidth(dp2Pix(context, 10));

        /**--------------号码属性------------------------------*/
        uiConfig.setNumberColor(0xff333333);

        /**--------------无悬浮Window的登录按钮------------------------------*/
        uiConfig.setLogBtnImgPath("selector_btn_normal");
        uiConfig.setLogBtnTextColor(Color.WHITE);

        // Set from the caller, so the same layout can serve both login and binding.
        uiConfig.setLogBtnText(buttonText);
        //按钮距离顶部距离
        uiConfig.setLogBtnOffsetY(logoOffsetY + 152);
        uiConfig.setLogBtnWidth(300);
        uiConfig.setLogBtnHeight(45);
        /**--------------协议栏属性------------------------------*/
        uiConfig.setAppPrivacyColor(0xff666666, 0xff208efe);
        // The agreement names come from the SDK between the prefix and suffix; the suffix includes
        // the app name from CommonConfig.
        uiConfig.setPrivacyText("登录即同意《", "", "", "》并授权极光认证" + CommonConfig.getInstance().getAppName() + "获取本机号码");
        uiConfig.setPrivacyCheckboxHidden(false);
        uiConfig.setPrivacyTextCenterGravity(true);
        uiConfig.setPrivacyTextSize(12);
        return uiConfig.build();
    }

    /**
     * 获取全屏横屏配置(横屏)
     *
     * @param context
     * @param buttonText
     * @return JVerifyUIConfig
     */
    public static JVerifyUIConfig getFullScreenLandscapeConfig(Context context, String buttonText) {

        JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder();
        /**----------------状态栏属性----------*/
        uiConfig.setStatusBarHidden(true);

        uiConfig.setSloganTextColor(0xffd0d0d9);
        uiConfig.setSloganOffsetY(145);

        // A smaller logo offset of 20 puts the number at 110 and the button at 175.
        int logoOffsetY = 20;
        //  logo与上一个控件或者屏幕顶部的距离
        uiConfig.setLogoOffsetY(logoOffsetY);

        // 号码与上一个控件或者屏幕顶部的距离
        uiConfig.setNumFieldOffsetY(logoOffsetY + 90);
        uiConfig.setPrivacyState(true);
        /**-----------------授权页导航栏-----------*/
        uiConfig.setLogoImgPath(CommonConfig.getInstance().getAppInfo().appIconStr);
        uiConfig.setNavTransparent(true);
        uiConfig.setNavReturnImgPath("wm_ic_back");

        /**--------------号码属性------------------------------*/
        uiConfig.setNumberColor(0xff333333);

        /**--------------无悬浮Window的登录按钮------------------------------*/
        uiConfig.setLogBtnTextColor(Color.WHITE);

        uiConfig.setLogBtnText(buttonText);
        //按钮距离顶部距离
        uiConfig.setLogBtnOffsetY(logoOffsetY + 155);
        uiConfig.setLogBtnWidth(300);
        uiConfig.setLogBtnHeight(45);
        /**--------------协议栏属性------------------------------*/
        uiConfig.setAppPrivacyColor(0xff666666, 0xff208efe);
        // Unlike the portrait layout, this suffix does not include the app name.
        uiConfig.setPrivacyText("登录即同意《", "", "", "》并授权极光认证本应用获取本机号码");
        uiConfig.setPrivacyCheckboxHidden(false);
        uiConfig.setPrivacyTextCenterGravity(true);

        uiConfig.setPrivacyTextSize(12);

        //字体顶部位置
        uiConfig.setPrivacyOffsetY(18);
        return uiConfig.build();
    }


}
