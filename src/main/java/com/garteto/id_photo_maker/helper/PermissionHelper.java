/*
 * Wraps runtime permission checks and requests, and opens this app's page in system settings.
 */
package com.garteto.id_photo_maker.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * Helper to deal with app settings permissions.
 */
public class PermissionHelper {
    public static boolean hasPermission(Context context, String permission) {
        int permissionState = ActivityCompat.checkSelfPermission(context, permission);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Clears the caller's list and refills it with the permissions not yet granted, then returns
     * that same list. An empty result means all were granted; for example, asking for camera and
     * storage with only camera granted leaves just storage.
     */
    public static List<String> hasPermissions(Context context, List<String> permissionListNeedToAsk , String... permissions) {
        permissionListNeedToAsk.clear();
        for( final String permission : permissions){
            if( !hasPermission(context, permission )){
                permissionListNeedToAsk.add(permission) ;
            }
        }
        return permissionListNeedToAsk;
    }
    /**
     * The outcome arrives in the activity's onActivityResult under requestCode. Any exception
     * while starting the settings screen is ignored, so the call may do nothing.
     */
    public static void navigateToSystemSettings(final Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // ignore me
        }
    }
    /**
     * The user's answers arrive in the activity's onRequestPermissionsResult under requestId.
     */
    public static void requestPermissions(Activity activity, int requestId, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestId);
    }

    /**
     * Behaves like the varargs form, after copying the list into an array.
     */
    public static void requestPermissions(Activity activity, List<String> permissionList, int requestId){
        ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[0]), requestId);
    }

}
