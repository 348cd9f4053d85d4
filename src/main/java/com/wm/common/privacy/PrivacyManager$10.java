/*
 * Clickable span for linked text that, on tap, asks the PrivacyManager to open the privacy policy
 * page for the Activity captured at construction. onClick runs a hash-selected string state loop
 * in which one step makes that call and another ends the handler.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

public class PrivacyManager$10 extends ClickableSpan {
    /**
     * Manager whose toPrivacyPolicyWeb performs the navigation.
     */
    public final PrivacyManager manager;
    public final Activity activity;

    public PrivacyManager$10(PrivacyManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * The tapped View is not used; only the stored activity is passed on.
     */
    public void onClick(View view) {
        String state = "\u06d9\u06e4\u06da\u06e5\u06e0\u06da\u06ec\u06e2\u06df\u06e4\u06e5\u06e5\u06d8\u06df\u06da\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0xc ^ 0xb618dbc2) {
                case -2042250111:
                    state = "\u06e7\u06e2\u06e4\u06e1\u06e7\u06e5\u06e2\u06d9\u06d6\u06d8\u06da\u06d8\u06d9\u06da\u06d6\u06e1\u06d6\u06db\u06db\u06e8\u06d7\u06e8\u06d8\u06e1\u06d8\u06e5\u06d8";
                    break;
                case -1147940672:
                    return;
                case -375264376:
                    // Single side effect of the handler; the new state assigned right after it
                    // drives the loop on toward the return.
                    this.manager.toPrivacyPolicyWeb(this.activity);
                    state = "\u06e5\u06d8\u06e0\u06e5\u06dc\u06e5\u06d8\u06d6\u06d7\u06dc\u06d8\u06d9\u06e8\u06e5\u06d8\u06e6\u06d9\u06d6\u06d8\u06df\u06e8\u06e4\u06e0\u06d6\u06dc\u06d8\u06e0\u06d8\u06db\u06db\u06e7\u06db";
                    break;
                case 522746164:
                    state = "\u06da\u06e5\u06ec\u06e4\u06eb\u06dc\u06d8\u06eb\u06db\u06db\u06da\u06ec\u06d6\u06da\u06dc\u06e8\u06d8";
                    break;
            }
        }
    }
}
