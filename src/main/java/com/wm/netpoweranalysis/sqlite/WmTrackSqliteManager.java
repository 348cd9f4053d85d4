/*
 * Gives the rest of the app one lazily built entry point to the track-data store. It opens the
 * database once in its constructor and passes every call straight to the shared helper, with two
 * flags choosing which helper query runs.
 */
package com.wm.netpoweranalysis.sqlite;

import android.content.Context;

import com.wm.common.CommonConfig;

import java.util.List;

public class WmTrackSqliteManager {

    public static volatile WmTrackSqliteManager instance;
    public final WmTrackDataHelper dbHelper;

    /**
     * Order matters: createDataBase must place the file before openDataBase opens it, and without
     * openDataBase every helper call returns its empty result.
     */
    public WmTrackSqliteManager(Context context) {
        dbHelper = WmTrackDataHelper.getInstance(context);
        dbHelper.createDataBase();
        dbHelper.openDataBase();
    }

    public static WmTrackSqliteManager getInstance() {
        if (instance == null) {
            synchronized (WmTrackSqliteManager.class) {
                if (instance == null) {
                    instance = new WmTrackSqliteManager(CommonConfig.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public int delete(int _id) {
        return dbHelper.delete(_id);
    }

    /**
     * Defaults outSide to false and isInSend to true, which filters on retry count only.
     */
    public List<TrackData> find(int _id, int offset, int pageSize, String[] param) {
        return find(_id, offset, pageSize, param, false, true);
    }

    /**
     * outSide and isInSend both true filter on sending flag and retry count, outSide alone filters
     * on the sending flag, and isInSend alone filters on retry count. With neither set, all rows
     * are listed and param is ignored.
     */
    public List<TrackData> find(int _id, int offset, int pageSize, String[] param, boolean outSide, boolean isInSend) {
        List<TrackData> list = null;
        if (outSide) {
            if (isInSend) {
                list = dbHelper.findByIsSendingWithRetryCount(_id, offset, pageSize, param);
            } else {
                list = dbHelper.findByIsSending(_id, offset, pageSize, param);
            }
        } else {
            if (isInSend) {
                list = dbHelper.findByRetryCount(_id, offset, pageSize, param);
            } else {
                list = dbHelper.findAll(_id, offset, pageSize);
            }
        }

        return list;
    }

    public boolean insert(String tdata) {
        return dbHelper.insert(tdata);
    }

    public void onDestroyed() {
        dbHelper.onDestroyed();
    }

    public void update(int _id, String tdata, int retry, String issending) {
        dbHelper.update(_id, tdata, retry, issending);
    }
}
