package com.wm.netpoweranalysis;

import com.wm.common.user.Api;
import com.wm.common.util.LogUtil;
import com.wm.netpoweranalysis.sqlite.TrackData;
import com.wm.netpoweranalysis.sqlite.WmTrackSqliteManager;
import com.wm.netpoweranalysis.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's own analytics: each event is stored (SQLite, table GartetoTrack) and then sent to the
 * collector; what could not be sent stays and goes with the next event.
 */
public abstract class GarteToAnalysis {

    public static final String TAG = "GarteToAnalysis";
    public static final String UPLOAD_URL = Api.BASE_URL + "netpower/track/upload";
    public static final int PAGE_SIZE = 20;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Extra values that go with every event (the user group of the app's session tracking).
     */
    public static JSONObject headers = new JSONObject();

    public static void setHeaders(Map<String, String> values) {
        headers = values == null ? new JSONObject() : new JSONObject(values);
    }

    public static JSONObject getHeaders() {
        return headers;
    }

    public abstract void uploadData(String eventName, JSONObject params);

    /**
     * Closes the event store when the app goes away.
     */
    public abstract void onDestroyed();

    public void sendSourceEvent(String eventKey, Map<String, String> params) {
        uploadData(eventKey, params == null ? new JSONObject() : new JSONObject(params));
    }

    public void uploadDataWithUserInfo(String eventName, JSONObject params, JSONObject userInfo) {
        final JSONObject event = new JSONObject();
        try {
            event.put("n", eventName);
            event.put("p", params == null ? new JSONObject() : params);
            event.put("u", userInfo);
            event.put("id", Utils.trackParamsBean.getUserId());
            event.put("c", Utils.trackParamsBean.getChannelName());
            event.put("a", Utils.getAppInfo());
            event.put("d", Utils.getDeviceInfoNew());
            event.put("g", Utils.getGeoInfoNew());
            event.put("s", Utils.SESSION_ID);
            event.put("et", Api.getTimeStamp());
            event.put("ec", Utils.getEventCount());
            event.put("ecn", Utils.getEventCountByName(eventName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                WmTrackSqliteManager.getInstance().insert(event.toString());
                sendStored();
            }
        });
    }

    /**
     * Sends the stored events that are not on their way; runs on the analytics thread.
     */
    private void sendStored() {
        if (!Utils.isNetworkConnected()) {
            return;
        }
        final WmTrackSqliteManager store = WmTrackSqliteManager.getInstance();
        List<TrackData> waiting = store.find(-1, 0, PAGE_SIZE, new String[]{"false"}, true, false);
        for (final TrackData data : waiting) {
            store.update(data.get_id(), data.getTrackData(), data.getRetryCount(), "true");
            GartetoTrackUtil.doPost(UPLOAD_URL, 10, data.get_id(), data.getTrackData(), new GartetoTrackUtil.Callback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int id, String url, String result) {
                    store.delete(id);
                }

                @Override
                public void onError(int id, String erroMsg) {
                    LogUtil.e(TAG, "upload " + id + ": " + erroMsg);
                    store.update(id, data.getTrackData(), data.getRetryCount() + 1, "false");
                }
            });
        }
    }
}
