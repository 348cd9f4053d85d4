/*
 * Static entry points that check either the camera-plus-write-storage pair or the
 * read-plus-write-storage pair for a support Fragment or a FragmentActivity. Each method gets the
 * missing permissions from PermissionHelper. An empty list calls the listener's
 * allPermissionsGranted at once. Otherwise a PermissionTipsDialog is shown, and only its OK button
 * moves things on. That confirm passes the same permission pair and the listener to a new
 * PermissionRequest built on the host's fragment manager, so any later result reaches the listener
 * through that request rather than from here.
 */
package com.garteto.permission_lib;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.garteto.permission_lib.callback.PermissionCallback;
import com.garteto.permission_lib.dialog.PermissionTipsDialog;
import com.garteto.permission_lib.helper.PermissionHelper;
import com.garteto.permission_lib.request.PermissionRequest;

import java.util.List;

public class PermissionS {
    /**
     * The fragment must be non-null, since its context is read before anything else; a null
     * listener only skips the immediate granted call.
     */
    public static void checkCameraStoragePermissions(final Fragment fragment, final PermissionCallback listener) {
        List<String> deniedPermissions = PermissionHelper.hasPermissions(fragment.getContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.isEmpty()) {
            if (listener != null) {
                listener.allPermissionsGranted();
            }
        } else {
            // The dialog variant follows what is missing: both missing gives ALL, camera alone
            // gives CAMERA, and anything else gives STORAGE, so with only WRITE_EXTERNAL_STORAGE
            // denied the sheet shows just the storage row.
            PermissionTipsDialog.show(fragment, deniedPermissions.contains(Manifest.permission.CAMERA) && deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? PermissionTipsDialog.Permission.ALL : deniedPermissions.contains(Manifest.permission.CAMERA) ? PermissionTipsDialog.Permission.CAMERA : PermissionTipsDialog.Permission.STORAGE, new PermissionTipsDialog.OnOperationListener() {
                @Override
                public void onConfirm() {
                    // The request is hosted in the same fragment's child manager, where
                    // PermissionTipsDialog.show also placed the dialog.
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // Both permissions of the pair are passed even when only one was missing, and
                    // the listener is handed on to PermissionRequest.
                    new PermissionRequest(fragmentManager).requestPermission(listener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    public static void checkCameraStoragePermissions(final FragmentActivity fragmentActivity, final PermissionCallback listener) {
        // A null, finishing or destroyed activity returns without showing anything and without
        // calling the listener.
        if (null == fragmentActivity || fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
            return;
        }
        List<String> deniedPermissions = PermissionHelper.hasPermissions(fragmentActivity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.isEmpty()) {
            if (listener != null) {
                listener.allPermissionsGranted();
            }
        } else {
            PermissionTipsDialog.show(fragmentActivity, deniedPermissions.contains(Manifest.permission.CAMERA) && deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? PermissionTipsDialog.Permission.ALL : deniedPermissions.contains(Manifest.permission.CAMERA) ? PermissionTipsDialog.Permission.CAMERA : PermissionTipsDialog.Permission.STORAGE, new PermissionTipsDialog.OnOperationListener() {
                @Override
                public void onConfirm() {
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    new PermissionRequest(fragmentManager).requestPermission(listener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    /**
     * A null or detached fragment makes the call a silent no-op, and the listener is never called.
     */
    public static void checkStoragePermissions(Fragment fragment, PermissionCallback listener) {
        if (fragment != null && !fragment.isDetached()) {
            List<String> deniedPermissions = PermissionHelper.hasPermissions(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (deniedPermissions.isEmpty()) {
                if (listener != null) {
                    listener.allPermissionsGranted();
                }
            } else {
                // Only storage is checked here, so the STORAGE variant is shown whichever of the
                // two permissions is missing.
                PermissionTipsDialog.show(fragment, PermissionTipsDialog.Permission.STORAGE, new PermissionTipsDialog.OnOperationListener() {
                    @Override
                    public void onConfirm() {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        new PermissionRequest(fragmentManager).requestPermission(listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
            }
        }

    }

    public static void checkStoragePermissions(FragmentActivity fragmentActivity, PermissionCallback listener) {
        // This is the same guard as in the activity camera overload, written as a positive
        // condition that wraps the whole body.
        if (fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
            List<String> deniedPermissions = PermissionHelper.hasPermissions(fragmentActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (deniedPermissions.isEmpty()) {
                if (listener != null) {
                    listener.allPermissionsGranted();
                }
            } else {
                PermissionTipsDialog.show(fragmentActivity, PermissionTipsDialog.Permission.STORAGE, new PermissionTipsDialog.OnOperationListener() {
                    @Override
                    public void onConfirm() {
                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        new PermissionRequest(fragmentManager).requestPermission(listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
            }
        }
    }
}
