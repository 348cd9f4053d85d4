/*
 * Thin activity around a ToolBoxDelegate that forwards activity results, permission results and
 * destroy to it when it is not null. Unlike HomeActivity, it does not override back presses,
 * resume or saved state.
 */
package com.mellario.textscanner.ui;

import android.content.Intent;

import com.mellario.textscanner.ui.delegate.ToolBoxDelegate;
import com.obmeren.lib_base.arch.presenter.ActivityPresenter;

public class ToolBoxActivity extends ActivityPresenter<ToolBoxDelegate> {


    @Override
    protected Class<ToolBoxDelegate> getDelegateClass() {
        return ToolBoxDelegate.class;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The delegate is released before super.onDestroy, the same order HomeActivity uses.
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewDelegate != null) {
            viewDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
