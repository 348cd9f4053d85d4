/*
 * Base activity that adds class-based navigation helpers and a status-bar spacer to EventActivity.
 * onCreate resizes a view with id v_status_bar to the status bar height. unbindService is
 * overridden so that exceptions from the framework call are ignored.
 */
package com.garteto.wm_common.base;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garteto.wm_common.R;
import com.garteto.wm_common.utils.StatusBarUtil;

public abstract class BaseActivity extends EventActivity {

    /**
     * Simple class name of the runtime subclass, so each subclass gets its own tag.
     */
    public String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAndSetCustomStatusBar();
    }

    /**
     * Acts only when v_status_bar is already in the hierarchy at this point, right after
     * super.onCreate. The new LayoutParams replace any the view had: full width, with the height
     * set to the status bar height.
     */
    private void checkAndSetCustomStatusBar() {
        View view = findViewById(R.id.v_status_bar);
        if (view != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
            view.setLayoutParams(layoutParams);
        }
    }

    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityWithBundleForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Any exception from the framework unbind, such as for a connection that is not
        // registered, is caught and dropped, so callers need not track whether they are bound.
        try {
            super.unbindService(conn);
        } catch (Exception e) {

        }
    }
}
