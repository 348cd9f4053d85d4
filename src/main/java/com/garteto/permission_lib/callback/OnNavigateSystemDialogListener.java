/*
 * Listener with a required onNavigate and an optional no-op onCancel.
 */
package com.garteto.permission_lib.callback;

public abstract class OnNavigateSystemDialogListener {
    public abstract void onNavigate();

    public void onCancel() {

    }
}
