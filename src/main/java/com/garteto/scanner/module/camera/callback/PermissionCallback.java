/*
 * Lets a caller be asked to handle a permission request and report the result as a boolean.
 */
package com.garteto.scanner.module.camera.callback;

public interface PermissionCallback {
    boolean onRequestPermission();
}
