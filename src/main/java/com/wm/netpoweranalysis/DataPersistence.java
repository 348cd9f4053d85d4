package com.wm.netpoweranalysis;

import android.text.TextUtils;

import com.wm.common.util.SPUtil;

/**
 * What the analytics keeps across versions: the channel the app was first started from.
 */
public final class DataPersistence {

    public static final String ACTIVE_FIRST = "wm_np_active_first_channel";

    private DataPersistence() {
    }

    private static final class DataPersistenceHolder {
        private static final DataPersistence INSTANCE = new DataPersistence();
    }

    public static DataPersistence getInstance() {
        return DataPersistenceHolder.INSTANCE;
    }

    /**
     * Keeps channel as the first channel, unless one is kept already.
     */
    public void setActiveFirst(String channel) {
        if (TextUtils.isEmpty(getActiveFirst())) {
            SPUtil.putString(ACTIVE_FIRST, channel);
        }
    }

    public String getActiveFirst() {
        return SPUtil.getString(ACTIVE_FIRST);
    }
}
