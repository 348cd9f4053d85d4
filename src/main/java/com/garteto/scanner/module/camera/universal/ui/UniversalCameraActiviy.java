/*
 * Camera screen that passes its lifecycle, permission, activity-result, configuration and touch
 * callbacks to a UniversalCameraDelegate. onCreate registers a local "finshme" receiver and
 * injects the routed extras into the three fields. It then either sets up simple mode, when index
 * is 100, or asks the delegate to switch to the tab for index. onDestroy unregisters that receiver
 * after the delegate has been torn down.
 */
package com.garteto.scanner.module.camera.universal.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.universal.delegate.UniversalCameraDelegate;
import com.garteto.wm_common.broadcast.FinishBroadcast;
import com.garteto.wm_common.constants.ScanType;
import com.obmeren.lib_base.arch.presenter.ActivityPresenter;

/**
 * 通用相机页面
 */
public class UniversalCameraActiviy extends ActivityPresenter<UniversalCameraDelegate> {
    /**
     * 如果没有设置(默认为4)，则启动默认模式
     * 设置为100则为简单模式
     * 设置为其他的则对应所需的模式
     */
    @Autowired(name = "camera_index")
    public int index = 4;

    /**
     * Only read in simple mode, where it is copied onto the simple scan type.
     */
    @Autowired(name = "isSingleMode")
    public   boolean isSimpleUseSignleMode=true;//默认都是单张的

    /**
     * Only read in simple mode, where it is passed to removeIndicatorLayout.
     */
    @Autowired(name = "camera_need_crop")
    public boolean needCrop=true;

    @Override
    protected Class<UniversalCameraDelegate> getDelegateClass() {
        // Tells the base presenter which delegate class backs this screen.
        return UniversalCameraDelegate.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Callbacks that may arrive while there is no delegate are skipped rather than forwarded.
        if (null != viewDelegate) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != viewDelegate) {
            viewDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        myBroadcast = new FinishBroadcast(this);
        // A "finshme" local broadcast lets other screens close this one; the receiver is kept in
        // myBroadcast so onDestroy can unregister it.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcast, new IntentFilter("finshme"));

        //注入ARouter参数
        ARouter.getInstance().inject(this);
         /*
         跳到相应的模式
        */

        /*
        *相机简单模式
        * */
        if (index == 100) {
            // Without a delegate, simple mode cannot be set up, so the activity finishes instead.
            if (viewDelegate != null) {

                // Must run after injection, because needCrop and isSimpleUseSignleMode still hold
                // their defaults until ARouter.inject has run.
                viewDelegate.removeIndicatorLayout(needCrop);
                viewDelegate.scanType = ScanType.SIMPLE_TYPE;
                // The flag is written on the ScanType.SIMPLE_TYPE object that scanType now points
                // to, not on a copy.
                viewDelegate.scanType.isSingleMode=isSimpleUseSignleMode;

            } else {
                finish();
            }
        } else {
            // Any index other than 100 goes here; with no extra, the default 4 selects the
            // delegate's default tab.
            switchTab(index);
        }


    }

    private void switchTab(int index) {
       viewDelegate.switchTab(index);

    }

    @Override
    protected void onDestroy() {
        if (null != viewDelegate) {
            // The delegate is cleaned up and the receiver removed before super.onDestroy runs.
            viewDelegate.onDestroy();
        }
        if (myBroadcast != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcast);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != viewDelegate) {
            viewDelegate.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != viewDelegate) {
            viewDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewDelegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != viewDelegate) {
            viewDelegate.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the delegate add its own state to the bundle that onRestoreInstanceState later
        // hands back to it.
        viewDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != viewDelegate) {
            viewDelegate.onStop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != viewDelegate) {
            // The delegate's return value decides whether the touch is consumed; the base handler
            // is used only when there is no delegate.
            return viewDelegate.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Created in onCreate; it is null-checked in onDestroy.
     */
    private FinishBroadcast myBroadcast;

}
