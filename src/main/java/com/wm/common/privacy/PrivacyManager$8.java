/*
 * Clickable span whose tap sends the captured Activity to the manager's toPrivacyPolicyWeb.
 * onClick loops over a string state, hashing it and XORing with two constants to select the next
 * step, until the return step is reached.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

public class PrivacyManager$8 extends ClickableSpan {
    /**
     * Target of the click action; only toPrivacyPolicyWeb is invoked on it.
     */
    public final PrivacyManager manager;
    /**
     * Activity handed to the manager on every click.
     */
    public final Activity activity;

    public PrivacyManager$8(PrivacyManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * The View argument is unused; each click triggers the same navigation.
     */
    public void onClick(View view) {
        String state = "\u06e0\u06ec\u06db\u06e6\u06dc\u06e0\u06dc\u06e5\u06d7\u06e6\u06db\u06d8\u06d8\u06df\u06d6\u06e1\u06e8\u06ec\u06d8\u06d9\u06e8\u06e6\u06d8\u06db\u06e4\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0x10 ^ 0x521ce03f) {
                case -1781731063:
                    state = "\u06df\u06e2\u06e2\u06e5\u06df\u06d9\u06ec\u06db\u06df\u06d6\u06e7\u06eb\u06df\u06db\u06d9\u06e0\u06ec\u06e8\u06d8\u06e0\u06e5\u06e1\u06d8";
                    break;
                case -1624466620:
                    state = "\u06e4\u06ec\u06e5\u06df\u06e2\u06d8\u06d8\u06e7\u06da\u06d6\u06d7\u06e8\u06eb\u06ec\u06e0\u06df\u06e5\u06d8\u06d8";
                    break;
                case 69535586:
                    return;
                case 417370462:
                    // Opens the privacy policy; the next assigned state moves the loop toward the
                    // return step.
                    this.manager.toPrivacyPolicyWeb(this.activity);
                    state = "\u06eb\u06d9\u06d6\u06d8\u06df\u06df\u06e4\u06e0\u06ec\u06dc\u06e4\u06e6\u06e8\u06d8\u06e0\u06ec\u06e7";
                    break;
            }
        }
    }
}
