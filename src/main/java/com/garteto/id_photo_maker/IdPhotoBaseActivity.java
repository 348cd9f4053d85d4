/*
 * Base activity that makes the status and navigation bars translucent and runs a
 * runtime-permission flow on every onStart. Subclasses list permissions in needPermissions; null
 * skips checking and marks them granted, otherwise missing ones are requested. If any permission
 * is denied without rationale, a dialog leading to system settings appears; other denials are
 * requested again, and when none is denied the flag is set and doAllPermissionsGranted runs. It
 * also owns a loading dialog and the settings dialog, both dismissed in onDestroy.
 */
package com.garteto.id_photo_maker;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.garteto.exam_paper_handling.R;
import com.garteto.id_photo_maker.helper.PermissionHelper;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.utils.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class IdPhotoBaseActivity extends AppCompatActivity {

    /**
     * Request code for permission prompts; 3 is passed when opening system settings.
     */
    static final int PERMISSION_REQUEST_CODE = 2;
    static final int PERMISSION_NAVIGATE_TO_SETTINGS_REQUEST_CODE = 3;

    private boolean allPermissionsGranted = false;
    private List<String> deniedSelfPermissions = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private AlertDialog permissionDialog;

    /**
     * 是否需要检查运行时权限
     * @return 如果需要检测运行权限，则子类返回期望申请的运行时权限，否则返回null
     */
    @CallSuper
    protected String[] needPermissions() {
        // Default null means no check; onStart then marks permissions granted straight away.
        return null;
    }

    /**
     * 所有申请权限回调结果，主动或者被动申请权限返回结果都会回调
     */
    protected void doAllPermissionsGranted() {
    }

    /**
     * 运行权限是否已经通过
     *
     * @return 是否已经授权
     */
    protected boolean isAllPermissionsGranted() {
        return allPermissionsGranted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning from system settings repeats the check and
        // doAllPermissionsGranted may be called more than once.
        String[] allNeedPermissions = needPermissions();

        if (null == allNeedPermissions) {
            allPermissionsGranted();
        } else {
            checkNeedPermissions(allNeedPermissions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    private void checkNeedPermissions(String... allNeedPermissions) {
        // An empty result is treated as all granted; otherwise that list is requested.
        List<String> unGrantedPermissions = PermissionHelper.hasPermissions(this, deniedSelfPermissions, allNeedPermissions);

        if (unGrantedPermissions.isEmpty()) {
            allPermissionsGranted();
        } else {
            PermissionHelper.requestPermissions(this, unGrantedPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode  申请的requestCode
     * @param permissions  所有请求申请的权限
     * @param grantResults 申请结果
     */
    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handleRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Example: CAMERA denied with rationale and STORAGE denied without gives systemTip [CAMERA,
     * STORAGE] and settings [STORAGE], so only the settings dialog appears and nothing is
     * requested again.
     */
    private void handleRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> systemTipPermissions = new ArrayList<>();
        List<String> settingsPermissions = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {

            int result = grantResults[i];

            if (PackageManager.PERMISSION_GRANTED == result) {
                continue;
            }

            String permission = permissions[i];
            // Without a rationale after a denial the system will not prompt again, so the
            // permission is also queued for the settings route.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                systemTipPermissions.add(permission);
            } else {
                systemTipPermissions.add(permission);
                settingsPermissions.add(permission);
            }
        }

        if (!settingsPermissions.isEmpty()) {
            // 权限已经被完全拒绝，需要导航到设置界面
            permanentDeniedPermissions(settingsPermissions);
            return;
        }

        // Re-requesting repeats until each permission is granted or denied for good.
        if (systemTipPermissions.isEmpty()) {
            allPermissionsGranted();
        } else {
            // 权限被拒绝但仍可再次申请
            PermissionHelper.requestPermissions(this, systemTipPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    private void permanentDeniedPermissions(List<String> settingsPermissions) {
        showPermanentDeniedPermissionsDialog(settingsPermissions);
    }

    /**
     * 权限已经被完全拒绝且选择不再提醒时被调用，用来提示用户打开权限
     * @param settingsPermissions 仍然未被授权的权限列表
     */
    protected void showPermanentDeniedPermissionsDialog(List<String> settingsPermissions) {
        showNavigateToOpenPermissionDialog();
    }

    private void needPermissionsTips(List<String> systemTipPermissions) {

    }

    /**
     * call out when all need permissions granted
     * <p>
     * 在权限通过之后调用
     */
    private void allPermissionsGranted() {
        // The flag is set before the hook so the hook sees isAllPermissionsGranted as true;
        // nothing here resets it.
        allPermissionsGranted = true;
        doAllPermissionsGranted();
    }

    /**
     * Reuses one dialog; back and outside touches cannot dismiss it, so callers must call
     * dismissLoadingDialog.
     */
    protected void showLoadingDialog(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    protected void showNavigateToOpenPermissionDialog() {
        // Built and shown once; later calls only reshow it if hidden. The positive button opens
        // settings with request code 3, and the negative one finishes the activity.
        if (null == permissionDialog) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.id_photo_req_per_failure)
                    .setMessage(R.string.id_photo_open_per_tips)
                    .setPositiveButton(R.string.id_photo_to_settings, (dialog, which) -> PermissionHelper.navigateToSystemSettings(this, IdPhotoBaseActivity.PERMISSION_NAVIGATE_TO_SETTINGS_REQUEST_CODE))
                    .setNegativeButton(R.string.id_photo_back, (dialog, which) -> finish())
                    .setCancelable(true)
                    .create();
            permissionDialog.show();
        } else {
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    protected void dismissOpenPermissionDialog() {
        if (null != permissionDialog) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Called from onDestroy so no dialog stays attached to a destroyed activity.
     */
    protected void dismissDialog() {
        dismissLoadingDialog();
        dismissOpenPermissionDialog();
    }
}
