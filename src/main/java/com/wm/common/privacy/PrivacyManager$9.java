/*
 * Clickable span that calls the manager's toPrivacyPolicyWeb with the Activity fixed at
 * construction, so a tap on this link shows the privacy policy page. onClick picks each step by
 * hashing a string state and XORing it with two constants. Plain transition steps, one call step
 * and a return step make up its switch.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

public class PrivacyManager$9 extends ClickableSpan {
    /**
     * Manager used for navigation when the span is tapped.
     */
    public final PrivacyManager manager;
    /**
     * Activity captured once and reused for each click.
     */
    public final Activity activity;

    public PrivacyManager$9(PrivacyManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Handles a tap by navigating with the stored activity; the tapped view plays no part.
     */
    public void onClick(View view) {
        String state = "\u06e7\u06da\u06e8\u06d8\u06d7\u06e2\u06d6\u06d8\u06dc\u06d9\u06e8\u06da\u06e5\u06d8\u06d8\u06e5\u06da\u06dc\u06e1\u06dc\u06dc\u06e1\u06e7\u06e6\u06e2\u06d8\u06e5\u06d8\u06eb\u06eb\u06e0";
        while (true) {
            switch (state.hashCode() ^ 0x130 ^ 0xdb300543) {
                case -2035009948:
                    state = "\u06d9\u06e2\u06e7\u06d9\u06e4\u06db\u06eb\u06d8\u06eb\u06e7\u06e4\u06d7\u06d9\u06d9\u06e6\u06d8\u06e6\u06e0\u06dc\u06d8";
                    break;
                case -1064858011:
                    state = "\u06e7\u06e1\u06e8\u06d8\u06dc\u06ec\u06e5\u06d8\u06df\u06e8\u06d9\u06db\u06e8\u06e4\u06eb\u06dc\u06e1\u06d6\u06e6";
                    break;
                case 1393587007:
                    // Performs the navigation, then stores the state that leads on through the
                    // loop.
                    this.manager.toPrivacyPolicyWeb(this.activity);
                    state = "\u06e1\u06d7\u06d8\u06d8\u06d7\u06e5\u06e6\u06df\u06ec\u06e2\u06da\u06e1\u06d6\u06d8\u06d9\u06e2\u06e6\u06d8\u06d7\u06e6\u06e7\u06d8\u06e6\u06e8\u06dc\u06dc\u06ec\u06e5\u06d8\u06e7\u06eb\u06e8\u06d8";
                    break;
                case 1854681065:
                    return;
            }
        }
    }
}
