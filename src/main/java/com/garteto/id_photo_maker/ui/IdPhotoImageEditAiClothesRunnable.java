/*
 * Wraps a call to IdPhotoImageEditActivity._lambda$initAIClothes$1$IdPhotoImageEditActivity in a
 * Runnable, so it can be posted or scheduled later. The activity captured at construction is the
 * one acted on when run executes.
 */
package com.garteto.id_photo_maker.ui;

public final class IdPhotoImageEditAiClothesRunnable implements Runnable {
    public final IdPhotoImageEditActivity activity;

    public IdPhotoImageEditAiClothesRunnable(IdPhotoImageEditActivity idPhotoImageEditActivity) {
        this.activity = idPhotoImageEditActivity;
    }

    @Override
    public final void run() {
        String str = "\u06ec\u06e4\u06df\u06e1\u06d9\u06e7\u06ec\u06e1\u06d6\u06e0\u06e1\u06e8\u06e0\u06dc\u06ec";
        while (true) {
            // The hash of the current string, XORed with two constants, picks the step. One case
            // returns, one swaps the string, and one calls the activity and then swaps the string.
            switch (str.hashCode() ^ 0x25e ^ 0xb632b7af) {
                case -1966526089:
                    return;
                case -663357517:
                    str = "\u06e8\u06da\u06d8\u06e8\u06d6\u06e0\u06ec\u06da\u06d7\u06dc\u06d8\u06d8\u06dc\u06d9\u06d8\u06d8\u06ec\u06d6\u06eb\u06e6\u06ec\u06e1";
                    continue;
                case 1312423655:
                    // The call runs on whatever thread executes run, so the activity method has to
                    // tolerate that thread.
                    this.activity._lambda$initAIClothes$1$IdPhotoImageEditActivity();
                    str = "\u06da\u06d7\u06e2\u06d6\u06ec\u06d8\u06d8\u06e8\u06e5\u06e7\u06e6\u06db\u06e4\u06d9\u06e5\u06db\u06db\u06d9\u06dc\u06d6\u06df\u06d6\u06e6\u06eb\u06e4\u06e2\u06e5\u06d6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
