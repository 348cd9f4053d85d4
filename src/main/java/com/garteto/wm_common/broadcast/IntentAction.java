/*
 * Declares one intent action string constant for broadcast use.
 */
package com.garteto.wm_common.broadcast;

public interface IntentAction {
    String ACTION_FINISH_ME = "finshme";
}
