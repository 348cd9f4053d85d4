/*
 * Supplies a TextWatcher whose three callbacks each run a string-driven state loop that never
 * reads the text or arguments passed in. Each loop keeps a state string and XORs its hashCode with
 * two int constants to pick a case. That case either swaps in another state string and loops
 * again, or returns. Listeners extend this class and override only the callback they need, as the
 * phone number watcher does with afterTextChanged.
 */
package com.wm.common.user.view.loginDialog.callback;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherImpl implements TextWatcher {
    public int flag = 0;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // State string for the loop below: its hashCode, not its contents, decides which case
        // runs, so replacing the string changes the path through the switch.
        String s1 = "\u06db\u06dc\u06d6\u06d8\u06d7\u06d8\u06e5\u06da\u06e6\u06e8\u06e0\u06d8\u06e4\u06da\u06d6\u06d8\u06df\u06e1\u06eb\u06e0\u06db\u06e0\u06dc\u06e6\u06e0\u06d9\u06e4\u06e2";
        while (true) {
            // The switch key mixes the hashCode with 0x1a3 and a second constant. Each callback in
            // this class has its own pair of constants, so case values can't be copied from one
            // method to another.
            switch (s1.hashCode() ^ 0x1a3 ^ 0xd2a20d0c) {
                case -1048305319:
                    s1 = "\u06d8\u06eb\u06e0\u06eb\u06e8\u06e6\u06d8\u06e1\u06e1\u06e1\u06d8\u06df\u06dc\u06e5\u06e8\u06e4\u06e4\u06ec\u06e7\u06df\u06dc\u06e1\u06d8";
                    break;
                case -686345591:
                    s1 = "\u06ec\u06d6\u06d8\u06d8\u06e1\u06eb\u06d9\u06eb\u06d6\u06d9\u06eb\u06d6\u06ec\u06d7\u06d7\u06e6\u06d8\u06e5\u06e7\u06d8\u06d8\u06e2\u06e1\u06e1";
                    break;
                case 342925156:
                    s1 = "\u06e8\u06dc\u06e7\u06e0\u06db\u06e1\u06d9\u06d7\u06e6\u06da\u06e5\u06e1\u06d8\u06db\u06df\u06e6\u06e1\u06dc";
                    break;
                case 665468295:
                    s1 = "\u06e8\u06ec\u06d7\u06e8\u06d6\u06e6\u06d8\u06e7\u06d9\u06e0\u06dc\u06db\u06e8\u06d8\u06e6\u06e8\u06e8\u06d7\u06d6\u06dc\u06d8\u06dc\u06e1\u06e1\u06d8\u06e6\u06d9\u06dc";
                    break;
                // The only way out of this method. No case throws an exception or writes to a
                // field, including flag.
                case 1152712205:
                    return;
                case 1541671193:
                    s1 = "\u06d7\u06dc\u06d7\u06e5\u06e4\u06e5\u06dc\u06e8\u06e1\u06d8\u06da\u06d9\u06d7\u06df\u06d7\u06d9\u06eb\u06e7\u06e7";
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Works the same way as beforeTextChanged, with its own state string and XOR constants,
        // and never reads s, start, before or count.
        String s1 = "\u06e8\u06e4\u06eb\u06e2\u06e0\u06eb\u06ec\u06e6\u06d8\u06db\u06dc\u06e6\u06eb\u06d8\u06ec\u06d9\u06db\u06e6\u06e1\u06da\u06da\u06e1\u06e2\u06d6\u06d8";
        while (true) {
            switch (s1.hashCode() ^ 0x222 ^ 0xe2d09e29) {
                case -1912357448:
                    s1 = "\u06dc\u06e1\u06e6\u06da\u06d8\u06da\u06d8\u06ec\u06d8\u06d8\u06eb\u06d8\u06eb\u06e5\u06d8\u06e1\u06d8";
                    break;
                case -547604047:
                    s1 = "\u06e4\u06e7\u06d7\u06e5\u06d9\u06da\u06da\u06d6\u06e0\u06e5\u06d9\u06e5\u06d7\u06e6\u06ec\u06e6\u06d7\u06e1\u06e0\u06d8\u06e1\u06d8";
                    break;
                case 185962:
                    s1 = "\u06e7\u06d6\u06df\u06e6\u06d9\u06db\u06db\u06e8\u06e0\u06e4\u06d6\u06e1\u06eb\u06d8\u06ec\u06db\u06e7\u06e7\u06e5\u06eb\u06e1\u06ec\u06e4\u06e1\u06d8";
                    break;
                // The only exit from this loop.
                case 511547890:
                    return;
                case 568549713:
                    s1 = "\u06d7\u06d6\u06e1\u06da\u06da\u06da\u06e5\u06e0\u06dc\u06da\u06d7\u06d8\u06d8\u06e7\u06eb\u06e5";
                    break;
                case 1633296400:
                    s1 = "\u06e7\u06ec\u06eb\u06da\u06da\u06e8\u06e8\u06e4\u06e4\u06d8\u06e8\u06d7\u06e2\u06e1\u06e5\u06d8";
                    break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This loop has three cases: two move to a new state string and one returns. Subclasses
        // that call super.afterTextChanged run this whole loop at that point.
        String s1 = "\u06df\u06e1\u06d8\u06d8\u06d7\u06e0\u06e6\u06d8\u06dc\u06e5\u06e0\u06e8\u06db\u06d7\u06d6\u06e0\u06d6\u06d8\u06e7\u06d7\u06e0\u06e6\u06e1\u06d8\u06db\u06d7\u06e7";
        while (true) {
            switch (s1.hashCode() ^ 0x8a ^ 0x48642711) {
                case 787419731:
                    s1 = "\u06e5\u06e1\u06d6\u06d8\u06e6\u06dc\u06dc\u06d8\u06e2\u06e1\u06e1\u06ec\u06d9\u06ec\u06e7\u06d9\u06d9\u06ec\u06e1\u06ec\u06e2\u06eb\u06ec\u06e7\u06e5\u06dc\u06e7\u06e8\u06e1";
                    break;
                case 1602354227:
                    s1 = "\u06e5\u06e5\u06dc\u06d8\u06db\u06e4\u06eb\u06d9\u06da\u06d8\u06d9\u06e0\u06e6\u06db\u06eb\u06e0\u06e7\u06d7\u06d7\u06da\u06dc\u06eb\u06d9\u06e5\u06e1";
                    break;
                case -446326422:
                    return;
            }
        }
    }
}
