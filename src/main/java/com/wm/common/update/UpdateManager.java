package com.wm.common.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.bean.VersionBean;
import com.wm.common.util.AppInfoUtil;

/**
 * Tells of a newer version that the remote configuration announces and leads to the store.
 */
public final class UpdateManager {

    /**
     * Runs when no update is shown, or after the user put it off.
     */
    public interface Callback {
        void onNoUpdate();
    }

    private UpdateManager() {
    }

    private static final class UpdateManagerHolder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }

    public static UpdateManager getInstance() {
        return UpdateManagerHolder.INSTANCE;
    }

    public void update(final Activity activity, final Callback callback) {
        VersionBean version = CommonConfig.getInstance().getVersionBean();
        if (version == null || !version.isNoticeUpdate() || version.getVersionCode() <= AppInfoUtil.getVersionCode()) {
            if (callback != null) {
                callback.onNoUpdate();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.wm_update_title)
                .setMessage(TextUtils.join("\n", version.getUpdateLogs()))
                .setCancelable(false)
                .setPositiveButton(R.string.wm_update_now, (d, which) -> toMarket(activity));
        if (!version.isForceUpdate()) {
            builder.setNegativeButton(R.string.wm_update_later, (d, which) -> {
                if (callback != null) {
                    callback.onNoUpdate();
                }
            });
        }
        builder.show();
    }

    private static void toMarket(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
