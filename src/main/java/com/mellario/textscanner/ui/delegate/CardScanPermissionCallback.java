/*
 * Bridges the permission library's callback to the tool box: once the camera and storage
 * permissions are all granted, it opens card scanning.
 */
package com.mellario.textscanner.ui.delegate;

import com.garteto.permission_lib.callback.PermissionCallback;

class CardScanPermissionCallback extends PermissionCallback {
    private final ToolBoxDelegate delegate;

    CardScanPermissionCallback(ToolBoxDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void allPermissionsGranted() {
        this.delegate.toCardScan();
    }
}
