/*
 * Static hooks that take a Context, an event key and value, and optionally a Bundle of properties,
 * letting callers mark single events or start and end pairs; they hold no state, so no setup is
 * needed before calling.
 */
package com.garteto.wm_common.old.utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Event tracking entry points; all of them do nothing.
 */
public class MtaUtils {

    public static void toTrackData(Context context, String key, String value) {
    }
    
    public static void toTrackData(Context context, String key, String value, Bundle properties) {
    }
    
    public static void toAppLogEvent(String key) {
    }
    
    public static void toTrackDataStart(Context context, String key, String value) {
    }
    
    public static void toTrackDataEnd(Context context, String key, String value) {
    }
    
}
