package com.garteto.wm_common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * 文本分享到指定应用
 */
public class ShareUtils {

    private static final String PACKAGE_WX = "com.tencent.mm";
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_DING_DING = "com.alibaba.android.rimet";
    private static final String QQ_TO_COMPUTER = "com.tencent.mobileqq.activity.qfileJumpActivity";

    private ShareUtils() {
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, PACKAGE_WX);
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, PACKAGE_QQ);
    }

    public static boolean isDingDingClientAvailable(Context context) {
        return isInstalled(context, PACKAGE_DING_DING);
    }

    public static void shareText_Wx(Context context, String text) {
        shareToPackage(context, text, PACKAGE_WX, "微信");
    }

    public static void shareText_QQ(Context context, String text) {
        shareToPackage(context, text, PACKAGE_QQ, "QQ");
    }

    public static void shareText_DingDing(Context context, String text) {
        shareToPackage(context, text, PACKAGE_DING_DING, "钉钉");
    }

    /**
     * 通过QQ“发送到我的电脑”
     */
    public static void shareText_QQ2Computer(Context context, String text) {
        Intent intent = textIntent(text);
        intent.setClassName(PACKAGE_QQ, QQ_TO_COMPUTER);
        start(context, intent, "QQ");
    }

    public static void shareText_Email(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, "请选择邮件类应用"), "邮件");
    }

    public static void shareText_SMS(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        start(context, intent, "短信");
    }

    public static void shareText_More(Context context, String text) {
        start(context, Intent.createChooser(textIntent(text), "分享"), "分享");
    }

    private static void shareToPackage(Context context, String text, String packageName, String appName) {
        Intent intent = textIntent(text);
        intent.setPackage(packageName);
        start(context, intent, appName);
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private static void start(Context context, Intent intent, String appName) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
