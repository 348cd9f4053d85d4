/*
 * Decides per feature whether to show an app-rating entry by combining a remotely fetched config
 * with flags persisted in SharedPreferences. fetchConfig downloads JSON asynchronously through
 * RemoteConfig, and the response handler stores a close-all flag and a map from feature key to
 * flavor list in the singleton. Until a response has been handled, the map is empty and
 * showCommentEntry returns false for every feature. clickSatisFunc records that the user chose the
 * satisfied option for a feature, and toComment marks the feature as commented and then opens the
 * store page, after which that feature's entry stays hidden.
 */
package com.garteto.wm_common.remote_config.comment_control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.remote_config.RemoteConfig;
import com.garteto.wm_common.remote_config.comment_control.CommentConfigBean.DataBean;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CommentControl {
    private static final String URL = "https://config.example/config/config_comment_control.json";
    private static final String TAG = "CommentControl";

    /**
     * Volatile so that a value written by the network response callback is visible to threads
     * calling showCommentEntry.
     */
    private volatile boolean allFlavorClosed = false;
    /**
     * Synchronized because the response callback writes it while callers read it; entries are only
     * put, never removed, so a key absent from a later config keeps its earlier list.
     */
    private final Map<String, List<String>> funcMapOfFlavors = Collections.synchronizedMap(new HashMap<>());

    private CommentControl() {
    }

    private static CommentControl getInstance() {
        return SingleHolder._INSTANCE;
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, with class loading
     * guaranteeing a single instance across threads.
     */
    private static class SingleHolder {
        private static final CommentControl _INSTANCE = new CommentControl();
    }

    private void realClickSatisFunc(CommentFunc func) {
        if (func == null || func.where == null) return;
        // Stores a flag such as "wzsb_clicksatis"; apply writes to disk asynchronously but updates
        // the in-memory value immediately, so the next showCommentFuncEntry sees it.
        pref().edit().putBoolean(func.where + "_clicksatis", true).apply();
    }

    private void realCommitCommented(CommentFunc func) {
        if (func == null) return;
        // Writes a key such as "wzsb_commented"; once true, hadCommented returns true for that
        // feature from then on, since nothing here clears it.
        pref().edit().putBoolean(func.where + "_commented", true).apply();
    }

    private boolean hadCommented(CommentFunc func) {
        if (func == null) return false;
        return pref().getBoolean(func.where + "_commented", false);
    }

    private boolean isAllFlavorClosed() {
        return allFlavorClosed;
    }

    private void setAllFlavorClosed(boolean allFlavorClosed) {
        this.allFlavorClosed = allFlavorClosed;
    }

    /**
     * Catches every Throwable so that a failure starting the request never propagates to the
     * caller.
     */
    public static void fetchConfig() {
        try {
            getInstance().fetchRemoteConfig();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * On failure only a log line is written; the flag and map keep whatever they held before.
     */
    private void fetchRemoteConfig() {
        RemoteConfig.getInstance().get(OutsideServerSetting.url(URL), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "fetchConfig onFailure ==> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    handleResponse(response);
                } catch (Throwable throwable) {
                    L.e(TAG, "fetchConfig onResponse throwable ==> " + throwable.getMessage());
                }
            }
        });
    }

    /**
     * Any exception here, such as a body that is not valid JSON, is caught and logged by
     * onResponse, leaving state partly or fully unchanged.
     */
    private void handleResponse(Response response) throws Throwable {
        if (response != null) {
            String json = response.body().string();
            if (!TextUtils.isEmpty(json)) {
                CommentConfigBean bean = GsonUtils.fromJson(json, CommentConfigBean.class);
                L.e(TAG, "handleResponse ==> " + bean);
                // A null, empty or missing data list yields null, and then neither the flag nor
                // the map is touched.
                DataBean dataBean = indexOfDataBean(bean.getData(), 0);
                if (dataBean != null) {
                    setAllFlavorClosed(TextUtils.equals("true", dataBean.getCloseAllFlavors()));
                    List<DataBean.CommentEntryBean> commentEntry = dataBean.getCommentEntry();
                    if (commentEntry != null) {
                        for (DataBean.CommentEntryBean entryBean : commentEntry) {
                            if (entryBean != null) {
                                final String where = entryBean.getWhere();
                                final List<String> supportFlavors = entryBean.getSupportFlavors();
                                if (!TextUtils.isEmpty(where) && supportFlavors != null) {
                                    // A later entry with the same where replaces the earlier one,
                                    // so for duplicates the last entry in the JSON wins.
                                    funcMapOfFlavors.put(where, entryBean.getSupportFlavors());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing, for example for an empty list
     * with index 0.
     */
    private DataBean indexOfDataBean(List<DataBean> list, int index) {
        if (list != null && index < list.size() && index >= 0) {
            return list.get(index);
        }
        return null;
    }

    private SharedPreferences pref() {
        return WMCommon.getApp().getSharedPreferences("k_comment_entry_pref", Context.MODE_PRIVATE);
    }

    /**
     * Checks run in order: already commented, all flavors closed, then no or an empty flavor list
     * for this key each give false. Example: config maps "wzsb" to ["all"], the user has not
     * commented but has clicked satisfied, so the result is true.
     */
    private boolean showCommentFuncEntry(CommentFunc func) {
        if (func == null) return false;
        if (CommentControl.getInstance().hadCommented(func)) return false;
        if (CommentControl.getInstance().isAllFlavorClosed()) return false;
        List<String> list = funcMapOfFlavors.get(func.where);
        if (list == null) return false;
        if (list.isEmpty()) return false;
        // The current flavor comes from CommonConfig; a list naming other flavors only and not
        // "all" yields false.
        if (list.contains("all") || list.contains(CommonConfig.getInstance().getFlavor())) {
            boolean clickedSatis = pref().getBoolean(func.where + "_clicksatis", false);
            boolean canUseVip = VipUtils.isCanUseVip();
            // A flavor match alone is not enough: the user must also have clicked satisfied or be
            // able to use VIP.
            if (clickedSatis || canUseVip) return true;
        }
        return false;
    }

    private void commitCommented(CommentFunc func) {
        CommentControl.getInstance().realCommitCommented(func);
    }

    private void readToComment() {
        try {
            Uri uri = Uri.parse("market://details?id=" + WMCommon.getApp().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Required because the activity is started from the application context rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WMCommon.getApp().startActivity(intent);
        } catch (Exception ex) {
            // Covers cases such as no app handling the market URI; the error is recorded and not
            // rethrown.
            ThrowableUtils.recordThrowable(WMCommon.getApp(), ex);
        }
    }

    /**
     * Any Exception during the check is swallowed and reported as false, so the entry is hidden on
     * error.
     */
    public static boolean showCommentEntry(CommentFunc func) {
        try {
            return getInstance().showCommentFuncEntry(func);
        } catch (Exception ex) {
        }
        return false;
    }

    public static void clickSatisFunc(CommentFunc func) {
        getInstance().realClickSatisFunc(func);
    }

    public static void toComment(CommentFunc func) {
        // Marked as commented before the store opens, so the entry stays hidden even if launching
        // the store fails.
        CommentControl.getInstance().commitCommented(func);
        CommentControl.getInstance().readToComment();
    }
}
