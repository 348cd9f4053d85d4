/*
 * Relays each PhotoEditStatus emitted to this lifecycle Observer into the activity's
 * _lambda$null$1$IdPhotoCameraActivity method. The activity reference is fixed at construction and
 * is shared by every value the observer receives.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class IdPhotoCameraEditStatusObserver implements Observer {
    public final IdPhotoCameraActivity activity;

    public IdPhotoCameraEditStatusObserver(IdPhotoCameraActivity idPhotoCameraActivity) {
        this.activity = idPhotoCameraActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = "\u06db\u06d9\u06d6\u06e5\u06e7\u06dc\u06dc\u06eb\u06e1\u06d6\u06d7\u06e2\u06e4\u06ec";
        while (true) {
            // Dispatches on the current string's hashCode XORed with two constants. Each case
            // either swaps in a new string and loops again, returns, or calls the activity, so the
            // steps that run are set only by the sequence of strings.
            switch (str.hashCode() ^ 0x140 ^ 0x15cfe000) {
                case -1949572711:
                    str = "\u06ec\u06da\u06da\u06ec\u06d7\u06da\u06db\u06e1\u06e1\u06d6\u06da\u06e4\u06e2\u06e0\u06e6\u06e4\u06d6\u06e2\u06d6\u06e4\u06d8\u06d7\u06d9\u06e5\u06d8\u06da\u06e6\u06dc";
                    continue;
                case -1206149354:
                    return;
                case -852079135:
                    str = "\u06d8\u06ec\u06d9\u06d9\u06e1\u06eb\u06d9\u06df\u06e5\u06d8\u06ec\u06e8\u06d6\u06d8\u06d7\u06e4\u06d6\u06d8\u06da\u06d7\u06e8\u06d9\u06e7\u06e5\u06db\u06d8\u06ec";
                    continue;
                case 491721183:
                    // A value that is not a PhotoEditStatus fails this cast with
                    // ClassCastException, and the activity method is not reached.
                    this.activity._lambda$null$1$IdPhotoCameraActivity((PhotoEditStatus) obj);
                    str = "\u06e4\u06ec\u06d6\u06d8\u06e1\u06e7\u06e4\u06d8\u06e2\u06e0\u06eb\u06e0\u06ec\u06e0\u06e6\u06dc\u06d8\u06e1\u06e7\u06df\u06d9\u06da\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }
}
