/*
 * Hosts the MineDelegate view and forwards lifecycle callbacks and activity results to it. The
 * show_login_dialog flag arrives by ARouter injection in onCreate. When the activity is reused it
 * arrives again through onNewIntent, and both paths pass the flag to the delegate.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.delegate.MineDelegate;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.arch.presenter.ActivityPresenter;

public class MineActivity extends ActivityPresenter<MineDelegate> {

    /**
     * Tells the delegate whether to open the login dialog; refreshed from each new intent.
     */
    @Autowired(name = "show_login_dialog")
    public boolean showLoginDialog = false;

    @Override
    protected Class<MineDelegate> getDelegateClass() {
        return MineDelegate.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this); // DI
        // Called right after injection so the delegate sees the intent's value rather than the
        // field default.
        viewDelegate.needShowLoginDialog(showLoginDialog);

        StatusBarUtil.transparencyBar(this);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // A reused activity takes the flag from the new intent, defaulting to false, so an
            // earlier true is not carried over; a null intent keeps the previous value.
            showLoginDialog = intent.getBooleanExtra("show_login_dialog", false);
        }
        if (viewDelegate != null) {
            viewDelegate.needShowLoginDialog(showLoginDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }
}
