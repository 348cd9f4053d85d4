/*
 * Classifies the outcome of a permission request made from a support Fragment, and offers helpers
 * to check grants and to open the app's details page in system settings.
 * handleRequestPermissionsResult sorts each non-granted entry as either an ordinary denial or a
 * permanent one, using the fragment's rationale answer. It then calls at most one Callback method.
 * No call is made when the result array is empty or the callback is null. The class keeps no
 * state, and all its methods are static.
 */
package com.garteto.permission_lib.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.garteto.permission_lib.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private static final String TAG = "MIUI-P";

    /**
     * 处理授权结果
     */
    public static void handleRequestPermissionsResult(Fragment fragment, String[] permissions, int[] grantResults, Callback callback) {
        List<String> deniedPermissions = new ArrayList<>();
        List<String> permanentDeniedPermissions = new ArrayList<>();
        // The loop is driven by grantResults, so permissions must be at least as long. An empty
        // result array means the request was interrupted, so no callback is made.
        if (grantResults.length == 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                // A false rationale answer after a denial is read as permanent, and such a
                // permission goes into both lists, so the denied list always contains the
                // permanent one. Example: CAMERA denied with rationale true and STORAGE denied
                // with rationale false give denied=[CAMERA, STORAGE] and permanent=[STORAGE], so
                // only permanentDeniedPermissions fires, with [STORAGE].
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    deniedPermissions.add(permission);
                    permanentDeniedPermissions.add(permission);
                }else {
                    deniedPermissions.add(permission);
                }
            }
        }
        // Permanent denials take precedence over ordinary denials.
        if (!permanentDeniedPermissions.isEmpty()) {
            if(callback != null){
                callback.permanentDeniedPermissions(permanentDeniedPermissions);
            }
        }else{
            if (deniedPermissions.isEmpty()) {
                if(callback != null){
                    callback.allPermissionsGranted();
                }
            }else if(callback != null){
                callback.deniedPermissions(deniedPermissions);
            }
        }
    }

    /**
     * 判断是否有权限
     */
    private static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断多个权限，返回未授权的权限列表
     */
    public static List<String> hasPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Opens the system details screen for the fragment's own package with request code 1110. Any
     * exception is caught and ignored, for example when the fragment has no context or no activity
     * handles the intent, and the call then does nothing.
     */
    public static void navigateToSystemSettings(Fragment fragment) {
            try{
                Log.e(TAG, "navigateToSystemSettings: ");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
                intent.setData(uri);
                fragment.startActivityForResult(intent,1110);
            }catch (Exception e1){

            }

    }


}
