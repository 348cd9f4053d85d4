/*
 * Abstract callback with one required method, allPermissionsGranted, and nothing else.
 */
package com.garteto.permission_lib.callback;

public abstract class PermissionCallback {
    public abstract void allPermissionsGranted();
}
