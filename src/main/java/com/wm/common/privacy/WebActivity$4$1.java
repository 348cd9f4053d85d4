/*
 * Lets work on a WebView be posted for later execution. run steps through a string state machine
 * whose hashed value selects a transition, the single helper call or the return. The activity is
 * read through the client only when run executes, so it is looked up at run time, not at
 * construction.
 */
package com.wm.common.privacy;

import android.webkit.WebView;

/**
 * Deferred task holding a WebView captured at construction. When run, it passes that view and the
 * enclosing WebActivity, reached through client.webActivity, to WebActivity.access$100.
 */
public class WebActivity$4$1 implements Runnable {
    /**
     * Enclosing client; only its webActivity field is read, and only inside run.
     */
    public final WebActivity$4 client;
    /**
     * View captured when the task was created and passed on unchanged.
     */
    public final WebView view;

    public WebActivity$4$1(WebActivity$4 client, WebView view) {
        this.client = client;
        this.view = view;
    }

    public void run() {
        String state = "\u06e1\u06d9\u06df\u06e4\u06db\u06e7\u06e2\u06da\u06e0\u06e0\u06d9\u06e6\u06df\u06d7\u06d9\u06e7\u06eb\u06e2\u06dc\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x3df ^ 0x15a97bb8) {
                case -1178609800:
                    return;
                case 226494200:
                    // Reads client.webActivity now, so the value held by the client at run time is
                    // the one used.
                    WebActivity.access$100(this.client.webActivity, this.view);
                    state = "\u06d9\u06da\u06e5\u06e4\u06e7\u06d8\u06d8\u06e2\u06e4\u06e8\u06d8\u06eb\u06d9\u06e6\u06d8\u06d7\u06d6\u06d6\u06d6\u06da\u06eb\u06e1\u06db\u06dc\u06d8";
                    break;
                case 1252535680:
                    state = "\u06eb\u06df\u06e5\u06d8\u06db\u06df\u06e5\u06df\u06df\u06e6\u06db\u06db\u06e5\u06d7\u06e4\u06dc\u06e4\u06d9\u06e4\u06db\u06e4\u06e1";
                    break;
            }
        }
    }
}
