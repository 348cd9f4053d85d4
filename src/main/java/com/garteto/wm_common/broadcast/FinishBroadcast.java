package com.garteto.wm_common.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到 IntentAction.ACTION_FINISH_ME 时关闭注册它的页面
 */
public class FinishBroadcast extends BroadcastReceiver {

    private final Activity activity;

    public FinishBroadcast(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (IntentAction.ACTION_FINISH_ME.equals(intent.getAction()) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
