/*
 * Wraps Android runtime-permission checks and a simple prompt that can send the user to this app's
 * system settings page. The dialog's settings button calls openAppSettings.
 */
package com.garteto.wm_common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.garteto.wm_common.old.utils.ToastUtils;

public class PermissionCheckUtil {
    /**
     * 判断是否已拥有指定的权限。
     */
    public static boolean boolPermissionGranted(Context context, String grantPermission) {
        if (ContextCompat.checkSelfPermission(context, grantPermission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 是否展示权限申请的弹窗
     */
    public static boolean boolShowPermissionTip(Activity activity, String permission) {
        // Inverted: this is true when the system reports that no rationale is needed. Android
        // reports that when the permission was never requested, is already granted, or was denied
        // with don't-ask-again.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Dialog 跳转到系统的权限设置页 回调
     */
    static void openAppSettings(Context context, DialogInterface dialog, int which) {
        try {
            Intent runIntent = new Intent();
            // This action with a package: URI opens the app's system details page. Any failure to
            // start it is silently ignored.
            runIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + context.getPackageName());
            runIntent.setData(uri);
            context.startActivity(runIntent);
        } catch (Exception ignored) {}
    }

    /**
     * 简易的权限申请对话框
     */
    public static void showSimplePermissionDialog(Context context, String contentText) {
        try {
            // The negative button has no listener, so it only dismisses the dialog. If building or
            // showing the dialog throws, a short toast is shown instead.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage(contentText)
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("设置", (dialog, which) -> openAppSettings(context, dialog, which)).show();
        } catch (Exception e) {
            ToastUtils.showShort("未知错误，请稍后重试!");
        }
    }

}
