/*
 * Shows and hides one app-wide loading dialog held in a static field, attached to the top activity
 * when it is first created. Both public calls check whether they are on the main thread and, if
 * not, post the work to an activity's UI thread. The field is set to null after a dismiss or a
 * failed show, so the next show builds a new dialog.
 */
package com.garteto.id_photo_maker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garteto.wm_common.dialog.LoadingDialog;

public class DialogUtils {

    private static LoadingDialog loadDataDialog;

    private static void dismiss() {
        try {
            if (loadDataDialog != null) {
                loadDataDialog.dismiss();
                loadDataDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadDataDialog != null) {
                loadDataDialog = null;
            }
        }
    }

    public static void dismissWaitDialog() {
        // Off the main thread, the dismiss is posted through the dialog's own context. That works
        // only when the context is an Activity; for any other context the call does nothing.
        if (loadDataDialog == null || loadDataDialog.getContext() == null) {
            return;
        }
        // Main-thread test: compares the current thread's id with the id of the main looper's
        // thread.
        long id = Looper.getMainLooper().getThread().getId();
        if (id == Thread.currentThread().getId()) {
            dismiss();
        } else {
            Context context = loadDataDialog.getContext();
            if (context instanceof Activity)
                ((Activity) context).runOnUiThread(() -> dismiss());
        }
    }

    private static void show(String msg) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        try {
            // An existing dialog is reused with only its message replaced, and the isShowing check
            // keeps show from being called on it twice.
            if (loadDataDialog == null)
                loadDataDialog = new LoadingDialog(topActivity);
            if (!TextUtils.isEmpty(msg)) {
                loadDataDialog.setMessage(msg);
            }
            if (!loadDataDialog.isShowing())
                loadDataDialog.show();
        } catch (Exception e) {
            if (loadDataDialog != null) {
                loadDataDialog = null;
            }
            LogUtils.e(e);
        }
    }

    public static void showWaitDialog() {
        showWaitDialog("");
    }

    public static void showWaitDialog(String msg) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        long id = Looper.getMainLooper().getThread().getId();
        if (id == Thread.currentThread().getId()) {
            show(msg);
        } else {
            topActivity.runOnUiThread(() -> show(msg));
        }
    }
}
