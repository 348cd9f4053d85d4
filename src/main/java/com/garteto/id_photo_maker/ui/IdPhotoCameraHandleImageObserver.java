/*
 * Relays each PhotoEditStatus emitted to this lifecycle Observer into the activity's
 * _lambda$handleImage$3$IdPhotoCameraActivity method, holding only the activity passed at
 * construction. The observer keeps no state of its own between values.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class IdPhotoCameraHandleImageObserver implements Observer {
    public final IdPhotoCameraActivity activity;

    public IdPhotoCameraHandleImageObserver(IdPhotoCameraActivity idPhotoCameraActivity) {
        this.activity = idPhotoCameraActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = "\u06da\u06eb\u06df\u06e2\u06db\u06e5\u06e6\u06d6\u06e7\u06d8\u06e8\u06e2\u06dc\u06d8\u06e7\u06e5\u06e5\u06d8\u06d7\u06e0\u06e0\u06db\u06e6\u06d8\u06da\u06db\u06dc\u06e0\u06da\u06df";
        while (true) {
            // Each pass takes the string's hashCode, XORs it with two constants and picks a case.
            // Three of the matched cases replace the string and loop, and one returns, so the loop
            // ends only when a string leads to the returning case.
            switch (str.hashCode() ^ 0xf7 ^ 0xf989f6ec) {
                case -1137216254:
                    str = "\u06da\u06d6\u06e0\u06d9\u06eb\u06eb\u06e2\u06eb\u06e7\u06e4\u06d6\u06d6\u06d6\u06e6\u06e1";
                    continue;
                case 795228382:
                    return;
                case 1666238269:
                    str = "\u06eb\u06df\u06dc\u06e1\u06d8\u06e8\u06d8\u06d7\u06e1\u06e7\u06d7\u06e5\u06dc\u06e1\u06d6\u06e4\u06d8\u06d7\u06e6\u06d9\u06dc\u06dc\u06df\u06eb\u06e6";
                    continue;
                case 1930145133:
                    // The cast comes first, so a value of another type throws ClassCastException
                    // and the activity method is not called.
                    this.activity._lambda$handleImage$3$IdPhotoCameraActivity((PhotoEditStatus) obj);
                    str = "\u06df\u06e0\u06d8\u06d8\u06d6\u06e5\u06e1\u06eb\u06e8\u06d6\u06dc\u06eb\u06eb\u06d6\u06eb\u06d6\u06d8\u06e2\u06d8\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }
}
