/*
 * Gates every tracking call by one global level. FILTER_NONE drops the call, and FILTER_ALL sends
 * any event with its parameters to GartetoTrackHelper. FILTER_FILTER passes it to
 * FilterUtil.defaultFilterFilter, which keeps only listed events.
 */
package com.garteto.wm_common.tracker.garteto;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GartetoTrackFilter {
    public static final int FILTER_ALL = 10000;
    public static final int FILTER_FILTER = 100;
    public static final int FILTER_NONE = 0;
    /**
     * Left unset it is 0, which equals FILTER_NONE, so nothing is tracked until a level is
     * assigned. Values other than the three constants also send nothing.
     */
    public static int filterLevel;

    public static void track(String filter, String... param) {
        try {
            if (filterLevel == FILTER_NONE) {
                return;
            } else if (filterLevel == FILTER_ALL) {
                GartetoTrackHelper.track(filter,
                        GartetoTrackHelper.Util.getJsonObjectParam(param));
            } else if (filterLevel == FILTER_FILTER) {
                FilterUtil.defaultFilterFilter(filter, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Source-only IntDef that lets lint check values where this annotation is applied; it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {FILTER_ALL, FILTER_FILTER, FILTER_NONE})
    public @interface FilterLevel {
    }
}
