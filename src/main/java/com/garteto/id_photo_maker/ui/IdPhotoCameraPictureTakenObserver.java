/*
 * Bridges a lifecycle Observer to IdPhotoCameraPictureCallback, so values emitted after a picture
 * is taken reach the callback's _lambda$onPictureTaken$0$IdPhotoCameraActivity$4 method. The
 * callback is fixed at construction, and the observer keeps no other state.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

/**
 * Hands each emitted value, cast to String, to the IdPhotoCameraPictureCallback. A non-String
 * value throws ClassCastException.
 */
public final class IdPhotoCameraPictureTakenObserver implements Observer {
    /**
     * Receives every value this observer is given. It is final, so one observer always targets the
     * same callback.
     */
    public final IdPhotoCameraPictureCallback callback;

    public IdPhotoCameraPictureTakenObserver(IdPhotoCameraPictureCallback pictureCallback) {
        this.callback = pictureCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = "\u06dc\u06dc\u06d6\u06d8\u06d6\u06d6\u06e0\u06dc\u06dc\u06e7\u06d8\u06df\u06eb\u06e8\u06e6\u06eb\u06eb\u06da\u06df\u06d6\u06d8\u06e8\u06db\u06d6\u06d8";
        while (true) {
            // Selects a case from the string's hashCode XORed with two constants. Matched cases
            // either replace the string and loop, return, or call the callback, and the call is
            // made at most once per string visit.
            switch (str.hashCode() ^ 0x36b ^ 0xcf3b7003) {
                case -1412251683:
                    str = "\u06e1\u06e5\u06d9\u06e1\u06df\u06e1\u06d8\u06db\u06e1\u06e1\u06d8\u06eb\u06df\u06ec\u06d9\u06e4\u06e4\u06d7\u06d8\u06e8\u06da\u06df\u06e5\u06d8";
                    continue;
                case 963823744:
                    return;
                case 1119133002:
                    // The callback runs before the string is replaced. An exception thrown here
                    // leaves onChanged without reaching the returning case.
                    this.callback._lambda$onPictureTaken$0$IdPhotoCameraActivity$4((String) obj);
                    str = "\u06e4\u06db\u06e6\u06db\u06d6\u06d7\u06d9\u06dc\u06d8\u06e1\u06db\u06e1\u06d6\u06e5\u06e8\u06d8\u06e6\u06d8\u06d8";
                    continue;
                case 1694639231:
                    str = "\u06e5\u06db\u06e7\u06d7\u06da\u06dc\u06e6\u06d8\u06e1\u06d8\u06d9\u06e0\u06eb\u06d6\u06d7\u06e6\u06d8\u06db\u06e2\u06d6\u06df\u06db\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }
}
