/*
 * Headless retained fragment that runs a permission request and reacts to denials with dialogs.
 * request stores the callback and the permission array and asks with code 100. PermissionHelper
 * routes that result into the inner callback: a full grant is forwarded, an ordinary denial shows
 * a tips dialog whose confirm asks again, and a permanent denial shows a dialog offering system
 * settings. Choosing settings sets navigateToSettings, so the next onStart asks again with code
 * 101, and that result only reports a full grant. Every re-request reuses the stored array, so
 * request must run first.
 */
package com.garteto.permission_lib.holder;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.garteto.permission_lib.callback.Callback;
import com.garteto.permission_lib.callback.OnNavigateSystemDialogListener;
import com.garteto.permission_lib.callback.PermissionCallback;
import com.garteto.permission_lib.dialog.PermanentDeniedDialog;
import com.garteto.permission_lib.dialog.PermissionTipsDialog;
import com.garteto.permission_lib.helper.PermissionHelper;

import java.util.List;

public class PermissionFragment extends Fragment {
    private static final String TAG = "PermissionS";
    /**
     * Used only for the re-request made in onStart after the settings screen; its result path
     * never opens a dialog.
     */
    private static final int REQUEST_CODE_MIUI = 101;
    private static final int REQUEST_CODE = 100;
    private PermissionCallback permissionCallback;
    /**
     * Set only by the settings choice in the permanent-denial dialog and consumed by the next
     * onStart.
     */
    private boolean navigateToSettings = false;
    private String[] permissions;

    public PermissionFragment() {
    }

    public static PermissionFragment newInstance() {
        return new PermissionFragment();
    }

    /**
     * Handles results for the ordinary request code; the two denial paths lead to dialogs rather
     * than to the caller's callback.
     */
    private final Callback callback = new Callback() {
        @Override
        public void allPermissionsGranted() {
            Log.e(TAG, "allPermissionsGranted : ");
            if (permissionCallback != null) {
                permissionCallback.allPermissionsGranted();
            }
        }

        @Override
        public void deniedPermissions(List<String> deniedPermissions) {
            super.deniedPermissions(deniedPermissions);
            Log.e(TAG, "deniedPermissions : ");
            showPermissionTipsDialog(deniedPermissions);
        }

        @Override
        public void permanentDeniedPermissions(List<String> deniedPermissions) {
            super.permanentDeniedPermissions(deniedPermissions);
            Log.e(TAG, "permanentDeniedPermissions : ");
            showPermanentDeniedDialog(deniedPermissions);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback, the permissions and the settings flag live only in fields, so retaining
        // the instance keeps them across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_MIUI) {
            Log.e(TAG, "onRequestPermissionsResult MIUI ");
            // Only allPermissionsGranted is overridden for the settings re-check, so a denial here
            // shows neither dialog again.
            PermissionHelper.handleRequestPermissionsResult(this, permissions, grantResults, new Callback() {
                @Override
                public void allPermissionsGranted() {
                    if (permissionCallback != null) {
                        permissionCallback.allPermissionsGranted();
                    }
                }
            });
        } else{
            Log.e(TAG, "onRequestPermissionsResult");
            PermissionHelper.handleRequestPermissionsResult(this, permissions, grantResults, callback);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The user returns from the settings screen through onStart. Clearing the flag before
        // requesting makes the re-check run once rather than on every later start.
        if (navigateToSettings) {
            Log.e(TAG, "onStart : requestCameraStoragePermissions");
            navigateToSettings = false;
            requestPermissions(permissions, REQUEST_CODE_MIUI);
        }
    }

    /**
     * Must be called before any result or dialog path runs, since they read these fields; a later
     * call replaces both the callback and the permission set.
     */
    public void request(PermissionCallback permissionCallback, String... permissions) {
        this.permissionCallback = permissionCallback;
        this.permissions = permissions;
        requestPermissions(permissions, REQUEST_CODE);
    }

    private void showPermanentDeniedDialog(List<String> permanentDeniedPermissions) {
        Log.e(TAG, "showPermanentDeniedDialog permanentDeniedPermissions: ");

        // Text is added only for camera and external storage, so a list holding neither gives an
        // empty message. [CAMERA, WRITE_EXTERNAL_STORAGE] gives two sentences separated by a
        // newline.
        StringBuilder sb = new StringBuilder();
        if(permanentDeniedPermissions.contains(Manifest.permission.CAMERA)){
            sb.append("需要相机拍摄文档-请到系统设置-");
            sb.append("-权限，打开相机权限");
            sb.append("\n");
        }
        if(permanentDeniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            sb.append("需要保存文档-请到系统设置-");
            sb.append("-权限，打开存储空间权限");
        }
        PermanentDeniedDialog.show(this, sb.toString(), new OnNavigateSystemDialogListener() {
            @Override
            public void onCancel() {
                Log.e(TAG, "showPermanentDeniedDialog onCancel: ");
                super.onCancel();
                // Clearing the flag keeps the next onStart from asking again after the user
                // declined to open settings.
                navigateToSettings = false;
            }

            @Override
            public void onNavigate() {
                // Set before leaving for settings, so the onStart that runs on return triggers the
                // re-check.
                navigateToSettings = true;

                Log.e(TAG, "showPermanentDeniedDialog onNavigate: ");
                PermissionHelper.navigateToSystemSettings(PermissionFragment.this);
            }
        });
    }

    private void showPermissionTipsDialog(List<String> deniedPermissions) {
        Log.e(TAG, "showPermissionTipsDialog : ");
        PermissionTipsDialog.Permission permission;
        // Both camera and storage denied gives ALL, camera alone gives CAMERA, and any other case,
        // including storage alone, gives STORAGE.
        if (deniedPermissions.contains(Manifest.permission.CAMERA) && deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permission = PermissionTipsDialog.Permission.ALL;
        } else if (deniedPermissions.contains(Manifest.permission.CAMERA)) {
            permission = PermissionTipsDialog.Permission.CAMERA;
        } else {
            permission = PermissionTipsDialog.Permission.STORAGE;
        }
        PermissionTipsDialog.show(this, permission, new PermissionTipsDialog.OnOperationListener() {
            @Override
            public void onConfirm() {
                Log.e(TAG, "showPermissionDialog : requestCameraStoragePermissions ");
                // Re-requests the whole stored set, not only the denied entries, with the ordinary
                // code, so the result goes through the same callback again.
                requestPermissions(permissions, REQUEST_CODE);
            }
        });
    }
}
