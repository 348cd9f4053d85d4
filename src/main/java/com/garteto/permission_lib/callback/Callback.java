/*
 * Result callback: allPermissionsGranted is required, and the denied and permanently denied hooks
 * are optional no-ops.
 */
package com.garteto.permission_lib.callback;

import java.util.List;

public abstract class Callback {
    public abstract void allPermissionsGranted();

    public void deniedPermissions(List<String> permissions) {
    }

    public void permanentDeniedPermissions(List<String> permissions) {

    }
}
