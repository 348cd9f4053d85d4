/*
 * Packages the static, argument-free IdPhotoImageEditActivity._lambda$null$0 as a shared Runnable.
 * The single INSTANCE is built in the static initializer, and the private constructor stops other
 * instances from being made. Running it calls the static method on the executing thread.
 */
package com.garteto.id_photo_maker.ui;

public final class IdPhotoImageEditRunnable implements Runnable {
    public static final IdPhotoImageEditRunnable INSTANCE;

    static {
        String str = "\u06eb\u06d9\u06d7\u06e4\u06d6\u06e1\u06df\u06e1\u06d9\u06e4\u06d6\u06d8\u06dc\u06d8\u06e7\u06d8\u06d7\u06eb\u06db\u06eb\u06e0\u06dc\u06d8";
        IdPhotoImageEditRunnable idPhotoImageEditRunnable = null;
        loop:
        while (true) {
            // Selects a case from the string's hashCode XORed with two constants. One case
            // constructs the runnable and swaps the string, and the other breaks out of the loop.
            switch (str.hashCode() ^ 0x2cb ^ 0xaabb12e3) {
                case -277079469:
                    break loop;
                case 1344023358:
                    idPhotoImageEditRunnable = new IdPhotoImageEditRunnable();
                    str = "\u06ec\u06d7\u06e8\u06d8\u06e7\u06d8\u06d7\u06e2\u06d7\u06e6\u06e8\u06dc\u06d6\u06da\u06dc\u06d9";
                    continue;
                default:
                    continue;
            }
        }
        // If the loop left before the constructing case ran, INSTANCE stays null.
        INSTANCE = idPhotoImageEditRunnable;
    }

    private IdPhotoImageEditRunnable() {
    }

    @Override
    public final void run() {
        String str = "\u06e4\u06da\u06e4\u06e4\u06e1\u06ec\u06e4\u06e6\u06e1\u06e4\u06ec\u06d7\u06e2\u06d9\u06d8\u06e1\u06d6\u06d6\u06d6\u06d6\u06d8\u06da\u06d6\u06eb";
        while (true) {
            // One case returns, one only swaps the string, and one calls the static method before
            // swapping the string.
            switch (str.hashCode() ^ 0x55 ^ 0x822ce773) {
                case -1287496786:
                    str = "\u06e7\u06e0\u06e1\u06d8\u06e2\u06df\u06e6\u06d8\u06d6\u06da\u06eb\u06eb\u06e5\u06e4\u06e5\u06e1\u06e4\u06e5\u06d6\u06e1\u06e8\u06e1\u06d9\u06db\u06e0\u06e5\u06d8\u06e1\u06d9\u06df";
                    continue;
                case -107538492:
                    return;
                case 1907100095:
                    IdPhotoImageEditActivity._lambda$null$0();
                    str = "\u06e8\u06e1\u06e2\u06dc\u06df\u06dc\u06d9\u06e4\u06d8\u06d8\u06e0\u06e8\u06e6\u06d8\u06e5\u06d7\u06e1\u06e7\u06e0\u06ec\u06d7\u06eb\u06db\u06ec\u06e7\u06e7\u06e7\u06e0\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }
}
