/*
 * Adapts View.OnTouchListener to IdPhotoCameraActivity by passing each view and MotionEvent to
 * _lambda$initData$0$IdPhotoCameraActivity. The listener returns the activity's boolean, which
 * under the Android touch contract tells the view whether the event was consumed.
 */
package com.garteto.id_photo_maker.ui;

import android.view.MotionEvent;
import android.view.View;

public final class IdPhotoCameraTouchListener implements View.OnTouchListener {
    public final IdPhotoCameraActivity activity;

    public IdPhotoCameraTouchListener(IdPhotoCameraActivity idPhotoCameraActivity) {
        this.activity = idPhotoCameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String str = "\u06eb\u06e5\u06d9\u06da\u06dc\u06e0\u06e7\u06da\u06e5\u06d8\u06d8\u06dc\u06e8\u06df\u06da\u06e5";
        while (true) {
            // Three matched cases swap the string and loop again. Only the case that calls the
            // activity leaves the method, so any result comes from the activity.
            switch (str.hashCode() ^ 0x345 ^ 0x62c5df2a) {
                case -1394303900:
                    // The view and event pass through unchanged. Returning true consumes the
                    // touch, so the view's own handling of it is skipped.
                    return this.activity._lambda$initData$0$IdPhotoCameraActivity(view, motionEvent);
                case -261953596:
                    str = "\u06e1\u06e6\u06e0\u06eb\u06eb\u06dc\u06ec\u06da\u06e4\u06d9\u06e7\u06e8\u06d8\u06e0\u06e2\u06da\u06e8\u06eb\u06e8\u06d8";
                    continue;
                case 521856791:
                    str = "\u06e8\u06e6\u06e5\u06d8\u06df\u06e5\u06e6\u06d8\u06df\u06d8\u06dc\u06d7\u06d7\u06d7\u06e5\u06e8\u06eb\u06e8\u06e7\u06da\u06e8\u06d7\u06dc\u06d8\u06e0\u06e2\u06e1\u06d8";
                    continue;
                case 1438783387:
                    str = "\u06dc\u06ec\u06eb\u06d8\u06da\u06e1\u06da\u06e4\u06ec\u06e0\u06df\u06e0\u06da\u06e4\u06e0\u06eb\u06e7\u06e8\u06da\u06d7\u06d9\u06d9\u06e5\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
