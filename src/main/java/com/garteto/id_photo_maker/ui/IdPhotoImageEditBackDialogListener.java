/*
 * Supplies a stateless DialogInterface.OnClickListener for the image-edit back dialog. Every click
 * is delegated, with its dialog and button index, to the static
 * IdPhotoImageEditActivity._lambda$backDialog$3. One shared INSTANCE is created during class
 * initialization, and the private constructor keeps that as the only instance.
 */
package com.garteto.id_photo_maker.ui;

import android.content.DialogInterface;

public final class IdPhotoImageEditBackDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set once by the static block. The listener holds no fields, so sharing it across dialogs
     * carries no per-dialog state.
     */
    public static final IdPhotoImageEditBackDialogListener INSTANCE;

    static {
        String str = "\u06d6\u06e4\u06e4\u06d7\u06d8\u06d7\u06e7\u06e6\u06e7\u06d8\u06e6\u06eb\u06ec\u06e1\u06d6\u06e1\u06eb\u06ec\u06d6\u06d6\u06e1\u06dc";
        IdPhotoImageEditBackDialogListener instance = null;
        loop:
        while (true) {
            // Picks a step from the string's hashCode XORed with two constants. One case builds
            // the instance and moves to a new string, and the other leaves the loop.
            switch (str.hashCode() ^ 0x151 ^ 0xa6ec203b) {
                case 577389787:
                    instance = new IdPhotoImageEditBackDialogListener();
                    str = "\u06e5\u06ec\u06e6\u06d8\u06e6\u06dc\u06d8\u06d8\u06e8\u06df\u06e1\u06d8\u06ec\u06df\u06d7\u06da\u06e6\u06da\u06ec\u06e4\u06da\u06eb\u06e5\u06d8\u06da\u06dc\u06ec";
                    continue;
                case 1983488621:
                    break loop;
                default:
                    continue;
            }
        }
        // INSTANCE takes whatever the local held when the loop exited, which is null unless the
        // constructing case ran before the exit case.
        INSTANCE = instance;
    }

    private IdPhotoImageEditBackDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = "\u06dc\u06eb\u06e6\u06d9\u06d7\u06da\u06e7\u06e4\u06ec\u06da\u06e5\u06d8\u06e6\u06d9\u06e1\u06d8\u06e5\u06dc\u06e2";
        while (true) {
            // Of the five matched cases, three only replace the string, one makes the delegated
            // call and replaces the string, and one returns. The method ends only through that
            // returning case.
            switch (str.hashCode() ^ 0x16e ^ 0x1f42abb5) {
                case -1641514453:
                    // The dialog and the button index i pass through unchanged. Since the target
                    // is static, no activity instance is needed to handle the click.
                    IdPhotoImageEditActivity._lambda$backDialog$3(dialogInterface, i);
                    str = "\u06dc\u06e0\u06d6\u06d8\u06e4\u06e1\u06dc\u06d8\u06e5\u06e0\u06d6\u06d8\u06eb\u06db\u06e5\u06d8\u06db\u06e4\u06df\u06e7\u06e5\u06e6\u06d8\u06ec\u06d9\u06e7\u06df\u06e6\u06e8\u06d8";
                    continue;
                case -1224520283:
                    str = "\u06dc\u06e4\u06dc\u06d8\u06e0\u06df\u06e8\u06d7\u06d7\u06df\u06e6\u06e4\u06e7\u06d8\u06e6\u06df";
                    continue;
                case 25952585:
                    str = "\u06da\u06e6\u06e5\u06d8\u06d7\u06eb\u06df\u06dc\u06d8\u06d8\u06e4\u06e4\u06df\u06e4\u06d6\u06dc\u06e7\u06d9\u06ec\u06eb\u06e5\u06d6\u06d8\u06da\u06da\u06dc\u06e8\u06d7\u06d8\u06d8";
                    continue;
                case 1475813969:
                    return;
                case 2026041593:
                    str = "\u06e1\u06d7\u06e1\u06e4\u06e6\u06e4\u06e1\u06e8\u06e5\u06d8\u06e6\u06df\u06e2\u06e2\u06eb\u06d8\u06e4\u06d7\u06d6\u06d8\u06dc\u06df\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }
}
