/*
 * Clickable span that opens the user protocol page, not the privacy policy, by calling the
 * manager's toUserProtocolWeb with the Activity given at construction. onClick steps through a
 * string state machine keyed on the state's hashCode XOR two constants, with one step making the
 * call and another returning.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

public class PrivacyManager$7 extends ClickableSpan {
    /**
     * Provides toUserProtocolWeb, the only manager method this span calls.
     */
    public final PrivacyManager manager;
    public final Activity activity;

    public PrivacyManager$7(PrivacyManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Ignores the clicked view; navigation depends only on the captured activity.
     */
    public void onClick(View view) {
        String state = "\u06d7\u06e7\u06d6\u06d8\u06e6\u06ec\u06d9\u06e8\u06e7\u06e7\u06e1\u06d8\u06db\u06d6\u06e8\u06e0\u06db\u06dc\u06e4\u06e0\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0x95 ^ 0x68afa7c1) {
                case -2005051914:
                    return;
                case -811336448:
                    state = "\u06e1\u06e6\u06e8\u06dc\u06e8\u06dc\u06d8\u06db\u06e8\u06d8\u06da\u06e2\u06e6\u06da\u06dc\u06e8\u06e2\u06dc\u06e1\u06df\u06e5\u06d8";
                    break;
                case 1285877607:
                    state = "\u06e4\u06e2\u06d9\u06e1\u06e1\u06d8\u06e8\u06da\u06e6\u06df\u06e8\u06ec\u06e7\u06eb\u06e4\u06d7\u06d8\u06e0\u06da\u06d6\u06e4\u06dc\u06e7\u06d7\u06ec\u06df\u06d6";
                    break;
                case 1405990720:
                    // The only action taken on click; the surrounding steps just advance the
                    // state.
                    this.manager.toUserProtocolWeb(this.activity);
                    state = "\u06db\u06e8\u06e5\u06d7\u06e6\u06eb\u06db\u06e6\u06e7\u06e1\u06d6\u06eb\u06e8\u06e1\u06e5\u06d8\u06e8\u06e1\u06e5";
                    break;
            }
        }
    }
}
