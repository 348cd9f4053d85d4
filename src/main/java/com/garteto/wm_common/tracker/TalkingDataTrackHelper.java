/*
 * All three track overloads have empty bodies, so events passed here are accepted and nothing is
 * recorded.
 */
package com.garteto.wm_common.tracker;

import java.util.Map;

public class TalkingDataTrackHelper {


    public static void track(String eventName) {
    }

    public static void track(String eventName, String label) {
    }

    public static void track(String eventName, String label, Map<String, Object> params) {
    }
}
