/*
 * Holds the string constants for analytics event ids, Bundle keys and their allowed values, with
 * @StringDef annotations that limit method parameters to those values. Each tracking method builds
 * a Bundle of event fields inside a catch-all, so a failure there never reaches the caller.
 * trackLaunchTime and trackFinishTime share one timestamp in the preference file NAME_FR_PREF.
 * trackLaunchTime must run first so that trackFinishTime has a start time to subtract.
 * adType2String turns numeric ad type codes into the style strings used as Bundle values.
 */
package com.garteto.wm_common.old.mta;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.bean.AdBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FBTrackHelper {
    public static final String AD_FIELD_PLATFORM_BIANXIANMAO = "bianxianmao";
    public static final String AD_FIELD_PLATFORM_TENCENT = "tencent";
    public static final String AD_FIELD_PLATFORM_TOUTIAO = "toutiao";
    public static final String AD_FIELD_PLATFORM_XIAOMI = "xiaomi";
    public static final String AD_FIELD_PLATFORM_OPPO = "oppo";
    public static final String AD_FIELD_PLATFORM_VIVO = "vivo";
    public static final String AD_FIELD_STYLE_NATIVE = "native";
    public static final String AD_FIELD_STYLE_BANNER = "banner";
    public static final String AD_FIELD_STYLE_REWARD_VIDEO = "reward_video";
    public static final String AD_FIELD_STYLE_FULLSCREEN_VIDEO = "fullscreen_video";
    public static final String AD_FIELD_STYLE_STICKER_VIDEO = "sticker_video";
    public static final String AD_FIELD_STYLE_INTERSTITIAL = "Interstitial";
    public static final String AD_FIELD_STYLE_SPLASH = "splash";
    public static final String AD_FIELD_STYLE_FLOAT = "float";
    public static final String AD_FIELD_STYLE_DIY = "diy";
    public static final String EVENT_ID__APP_FINISH = "app_finish";
    public static final String EVENT_ID_APP_LAUNCH = "app_launch";

    /**
     * Preference key for the launch timestamp in milliseconds. It is written by trackLaunchTime
     * and read by trackFinishTime.
     */
    public static final String KEY_LAUNCH_TIME = "key_launch_time";
    public static final String NAME_FR_PREF = "v_name_firebase_analytics";
    public static final String KEY_SHOW_TIME = "showtime";

    public static final String KEY_MODE_PURCHASE = "purchase_mode";
    public static final String KEY_LENGTH_PURCHASE = "purchase_length";
    public static final String KEY_STATE_PURCHASE = "purchase_state";
    public static final String KEY_AMOUNT_PURCHASE = "purchase_amount";
    public static final String KEY_OAID = "oaid";
    public static final String MODE_PURCHASE_WECHAT = "wechat";
    public static final String MODE_PURCHASE_ALIPAY = "alipay";
    public static final String LENGTH_PURCHASE_ONE_MONTH = "one_month";
    public static final String LENGTH_PURCHASE_THREE_MONTH = "three_month";
    public static final String LENGTH_PURCHASE_ONE_YEAR = "one_year";
    public static final String LENGTH_PURCHASE_PERMANENT = "permanent";
    public static final String STATE_PURCHASE_SUCCESS = "success";
    public static final String STATE_PURCHASE_FAIL = "fail";
    public static final String STATE_PURCHASE_CANCEL = "cancel";

    //ad
    public static final String EVENT_ID_AD_SHOW = "ad_show";
    public static final String EVENT_ID_AD_CLICK = "ad_clicked";
    public static final String EVENT_ID_AD_CLOSE = "ad_close";
    public static final String EVENT_ID_AD_REQUEST = "ad_request";
    public static final String EVENT_ID_AD_REQUEST_SUCCESS = "ad_request_success";
    public static final String EVENT_ID_AD_REQUEST_FAIL = "ad_request_fail";
    public static final String KEY_AD_FIELD_STYLE = "ad_type";
    public static final String KEY_AD_FIELD_PLATFORM = "ad_platform";
    public static final String KEY_AD_FIELD_CLICKED_SOURCE = "ad_clicked_source";

    public static final String KEY_PURCHASE = "purchase";
    private static final String TAG = "FBTrackHelper";

    /**
     * Puts the style and platform into a Bundle under KEY_AD_FIELD_STYLE and
     * KEY_AD_FIELD_PLATFORM. Any Throwable is swallowed.
     */
    public static void trackAd(Context context, @AD_EVENT_ID String eventId, @AD_FIELD_STYLE String adStyle, @AD_FIELD_PLATFORM String platform) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_AD_FIELD_STYLE, adStyle);
            bundle.putString(KEY_AD_FIELD_PLATFORM, platform);
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    /**
     * Forwards only when both the type and the platform are non-empty; TextUtils.isEmpty treats
     * null as empty. It uses the context from WMCommon.getApp(). A null adBean throws inside the
     * try and is silently ignored.
     */
    public static void trackAd(@AD_EVENT_ID String eventId, AdBean adBean) {
        try {
            String style = adBean.getType();
            String platform = adBean.getPlatform();
            if (!TextUtils.isEmpty(style) && !TextUtils.isEmpty(platform)) {
                trackAd(WMCommon.getApp(), eventId, style, platform);
            }
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    public static void trackFinishTime(Context context) {
        try {
            // Duration since the stored launch time. For example, a launch stored at 1,000,000 ms
            // and a current time of 1,045,000 ms give 45,000 ms.
            long showTime = System.currentTimeMillis() - SPUtils.getInstance(NAME_FR_PREF).getLong(KEY_LAUNCH_TIME);
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_SHOW_TIME, showTime);
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    public static void trackLaunchTime(Context context) {

        try {

            long currentTimeMillis = System.currentTimeMillis();
            // Stores the start time that trackFinishTime later subtracts from the current time.
            SPUtils.getInstance(NAME_FR_PREF).put(KEY_LAUNCH_TIME, currentTimeMillis);
            Bundle bundle = new Bundle();
            // The launch event itself records a show time of zero.
            bundle.putLong(KEY_SHOW_TIME, 0L);
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    /**
     * Needs both eventId and platform to be non-empty; otherwise nothing is built. The style is
     * always native.
     */
    public static void trackNativeAd(String eventId, String platform) {
        try {
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(platform)) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_AD_FIELD_STYLE, AD_FIELD_STYLE_NATIVE);
                bundle.putString(KEY_AD_FIELD_PLATFORM, platform);
            }
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    /**
     * The same check as the two-argument form. fromWhere is not checked, so it can be null or
     * empty.
     */
    public static void trackNativeAd(String eventId, String platform, String fromWhere) {
        try {
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(platform)) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_AD_FIELD_STYLE, AD_FIELD_STYLE_NATIVE);
                bundle.putString(KEY_AD_FIELD_PLATFORM, platform);
                bundle.putString(KEY_AD_FIELD_CLICKED_SOURCE, fromWhere);
            }
        } catch (Throwable throwable) {
            //can ignore
        }
    }

    /**
     * The oaid value is put under KEY_OAID unchecked, so null is allowed.
     */
    public static void trackOAID(Context context, String oaid) {
        try {
            Bundle b = new Bundle();
            b.putString(KEY_OAID, oaid);

        } catch (Throwable throwable) {
            // can ignore
        }
    }

    public static void trackPurchase(Context context, @MODE_PURCHASE String purchaseMode, @LENGTH_PURCHASE String purchaseLength, @STATE_PURCHASE String purchaseState, double purchaseAmount) {
    }

    /**
     * Unknown codes fall through to the default and return "". For example, 3 gives "native", 9
     * gives "banner" and 7 gives "". Codes 2, 3 and 4 all give native. No code maps to
     * STICKER_VIDEO or DIY.
     */
    public static String adType2String(int type) {
        String style = "";
        switch (type) {
            case 9:
                style = AD_FIELD_STYLE_BANNER;
                break;
            case 5:
                style = AD_FIELD_STYLE_INTERSTITIAL;
                break;
            case 10:
                style = AD_FIELD_STYLE_REWARD_VIDEO;
                break;
            case 8:
                style = AD_FIELD_STYLE_SPLASH;
                break;
            case 2:
            case 3:
            case 4:
                style = AD_FIELD_STYLE_NATIVE;
                break;
            case 11:
                style = AD_FIELD_STYLE_FULLSCREEN_VIDEO;
                break;
            case 6:
                style = AD_FIELD_STYLE_FLOAT;
                break;
            default:
                break;
        }
        return style;
    }

    @StringDef({EVENT_ID_AD_SHOW, EVENT_ID_AD_CLICK,EVENT_ID_AD_REQUEST,EVENT_ID_AD_CLOSE,EVENT_ID_AD_REQUEST_SUCCESS,EVENT_ID_AD_REQUEST_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface AD_EVENT_ID {
    }

    /**
     * trackAd(String, AdBean) bypasses this check, because its style string comes from the bean at
     * runtime.
     */
    @StringDef({AD_FIELD_STYLE_NATIVE, AD_FIELD_STYLE_BANNER, AD_FIELD_STYLE_REWARD_VIDEO,
            AD_FIELD_STYLE_FULLSCREEN_VIDEO, AD_FIELD_STYLE_STICKER_VIDEO, AD_FIELD_STYLE_INTERSTITIAL, AD_FIELD_STYLE_FLOAT,AD_FIELD_STYLE_DIY,AD_FIELD_STYLE_SPLASH})
    @Retention(RetentionPolicy.SOURCE)
    @interface AD_FIELD_STYLE {
    }

    @StringDef({AD_FIELD_PLATFORM_BIANXIANMAO, AD_FIELD_PLATFORM_TENCENT, AD_FIELD_PLATFORM_TOUTIAO, AD_FIELD_PLATFORM_VIVO, AD_FIELD_PLATFORM_OPPO, AD_FIELD_PLATFORM_XIAOMI})
    @Retention(RetentionPolicy.SOURCE)
    @interface AD_FIELD_PLATFORM {
    }

    @StringDef({MODE_PURCHASE_ALIPAY, MODE_PURCHASE_WECHAT})
    @Retention(RetentionPolicy.SOURCE)
    @interface MODE_PURCHASE {
    }

    @StringDef({LENGTH_PURCHASE_ONE_MONTH, LENGTH_PURCHASE_THREE_MONTH, LENGTH_PURCHASE_ONE_YEAR, LENGTH_PURCHASE_PERMANENT})
    @Retention(RetentionPolicy.SOURCE)
    @interface LENGTH_PURCHASE {
    }

    @StringDef({STATE_PURCHASE_SUCCESS, STATE_PURCHASE_FAIL, STATE_PURCHASE_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    @interface STATE_PURCHASE {
    }
}
