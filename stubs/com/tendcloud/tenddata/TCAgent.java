/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata). No TalkingData service is
 * reachable here: events are written to the log and go nowhere else.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TCAgent {

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        Log.d("TCAgent", eventId + " " + label + " " + params);
    }
}
