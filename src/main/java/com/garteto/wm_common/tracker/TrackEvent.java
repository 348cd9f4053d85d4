/*
 * Collects distinct, non-empty parameter strings: null or empty input is ignored and duplicates
 * collapse in the set.
 */
package com.garteto.wm_common.tracker;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class TrackEvent {

    private Set<String> params = new HashSet<>();

    public TrackEvent() {
        this(null);
    }

    public TrackEvent(String first) {
        if (!TextUtils.isEmpty(first)) {
            params.add(first);
        }
    }

    public void addParam(String args) {
        if (!TextUtils.isEmpty(args)) {
            params.add(args);
        }
    }

    /**
     * Returns the live set itself, so changes made by callers alter this event's parameters.
     */
    public Set<String> getParams() {
        return params;
    }

    public void removeParam(String remove) {
        // Removal of a null, empty or absent value is a no-op.
        if (!TextUtils.isEmpty(remove) && params.contains(remove)) {
            params.remove(remove);
        }
    }
}
