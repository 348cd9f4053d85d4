/*
 * Checks and requests only the read external storage permission. After a request, the answer comes
 * to the activity's onRequestPermissionsResult under the given request code.
 */
package com.garteto.imageselector.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    static final String TAG = PermissionHelper.class.getSimpleName();

    /**
     * 只要外部存储读取权限
     *
     * @return 当前app是否已获得此权限
     */
    public static boolean checkStoragePermission(Context context) {
        String mStorageWritePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Gives true only when the permission is granted. Denied or never requested both give
        // false.
        boolean hasStorageWritePermission =
                ActivityCompat.checkSelfPermission(context,
                        mStorageWritePermission) == PackageManager.PERMISSION_GRANTED;
        return hasStorageWritePermission;
    }

    /**
     * 请求外部存储读取权限
     */
    public static void requestStoragePermission(Activity activity, int requestCode) {
        String mStorageWritePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Returns at once without waiting for the user's answer.
        ActivityCompat.requestPermissions(activity,
                new String[]{mStorageWritePermission},
                requestCode);
    }
}
