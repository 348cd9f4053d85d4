/*
 * Entry point that keeps one headless PermissionFragment attached to the given FragmentManager
 * under a fixed tag and delegates each request to it, reusing the existing fragment so repeated
 * requests share its state.
 */
package com.garteto.permission_lib.request;

import android.support.v4.app.FragmentManager;

import com.garteto.permission_lib.callback.PermissionCallback;
import com.garteto.permission_lib.holder.PermissionFragment;

/**
 * @Description: 授权请求
 */
public class PermissionRequest {
    private static final String FRAGMENT_TAG = "PermissionFragment";
    private final FragmentManager fragmentManager;

    public PermissionRequest(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 请求权限
     */
    public void requestPermission(PermissionCallback permissionCallback, String... permissions) {
        PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (permissionFragment == null) {
            permissionFragment = PermissionFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            // executePendingTransactions attaches the fragment at once, so request can call
            // requestPermissions on it in the next step.
            fragmentManager.beginTransaction().add(permissionFragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        permissionFragment.request(permissionCallback, permissions);
    }
}
