/*
 * Reads an install-referrer record from an app-store content provider and pulls a channel name out
 * of it. getInstance hands out one lazily created helper. getTrackId queries the provider with
 * this app's package name, picks a column by how many columns the cursor has, and closes the
 * cursor. It then parses the chosen text as JSON and returns its "channel" field.
 */
package com.garteto.wm_common.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.garteto.wm_common.base.BaseApplication;
import com.obmeren.lib_base.log.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：华为应用商店渠道管理
 * <p>
 * 采用 AppGallery 渠道标识
 */

public class HuaweiSplitPkgHelper {
    private static final String TAG = "HuaweiSplitPkgHelper";

    /***********************  appgallery  start ***************************/
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * Column positions in the provider's row; index 4 is read only when the cursor has at least
     * five columns.
     */
    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_START_DOWNLOAD_TIME = 2;
    private static final int INDEX_TRACKID = 4;
    /***********************  appgallery end ***************************/


    private HuaweiSplitPkgHelper() {
    }

    /**
     * mINSTANCE is built when Holder is first loaded, which happens on the first getInstance call,
     * so creation is lazy and thread-safe by class-initialisation rules.
     */
    private static final class Holder {
        private static final HuaweiSplitPkgHelper mINSTANCE = new HuaweiSplitPkgHelper();
    }

    private ContentResolver getContentResolver() {
        return BaseApplication.getApplication().getContentResolver();
    }

    public static HuaweiSplitPkgHelper getInstance() {
        return Holder.mINSTANCE;
    }

    /**
     * 获取华为渠道的参数
     */
    public String getTrackId() {
        //初始化变量
        String channel = null;
        Cursor cursor = null;
        Uri providerUri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = getContentResolver();
        //以包名作为查询参数
        String packageName = getPackageName();
        String[] selectionArgs = {packageName};
        //进行查询
        String trackId = null;
        try {
            // No selection string is passed; the package name goes only in selectionArgs, for the
            // provider to interpret.
            cursor = resolver.query(providerUri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                L.i(TAG, "packageName=" + packageName);

                // With five or more columns the value comes from column 4. With three or four
                // columns it falls back to column 0, the referrer. Fewer columns leave trackId
                // null; for example, a cursor with 3 columns yields column 0.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    L.i(TAG, "referrer=" + cursor.getString(INDEX_REFERRER));
                    L.i(TAG, "enter appgallery time=" + cursor.getString(INDEX_ENTER_AG_TIME));
                    L.i(TAG, "donwload time=" + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    L.i(TAG, "track id=" + cursor.getString(INDEX_TRACKID));
                    trackId = cursor.getString(INDEX_TRACKID);
                } else if (cursor.getColumnCount() > 2) {
                    trackId = cursor.getString(INDEX_REFERRER);
                    L.i(TAG, "referrer=" + cursor.getString(INDEX_REFERRER));
                    L.i(TAG, "enter appgallery time=" + cursor.getString(INDEX_ENTER_AG_TIME));
                    L.i(TAG, "donwload time=" + cursor.getString(INDEX_START_DOWNLOAD_TIME));

                } else {
                    L.e(TAG, "appgallery not support");
                }
            } else {
                L.e(TAG, "cursor is null");
            }
        } finally {
            // Closing in finally releases the cursor even when reading a column throws; such
            // exceptions still reach the caller.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Non-empty text must be a JSON object with a "channel" key; on a parse failure or a
        // missing key the exception is printed and null is returned. Null or empty text is
        // returned as is.
        if (!TextUtils.isEmpty(trackId)) {
            try {
                JSONObject obj = new JSONObject(trackId);
                channel = obj.getString("channel");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            channel = trackId;
        }

        return channel;
    }

    private String getPackageName() {
        return BaseApplication.getApplication().getPackageName();
    }
}
