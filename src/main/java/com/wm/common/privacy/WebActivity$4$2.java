/*
 * Same deferred pattern as its sibling. The WebView is fixed when the task is built, and the
 * WebActivity is read from the client when run executes. run selects its steps by hashing a string
 * state with two XOR constants and makes one call into WebActivity.access$100 before returning.
 */
package com.wm.common.privacy;

import android.webkit.WebView;

/**
 * Deferred task with the same body as its sibling runnable. It hands the captured WebView and the
 * WebActivity reached via client.webActivity to WebActivity.access$100.
 */
public class WebActivity$4$2 implements Runnable {
    /**
     * Client whose webActivity field supplies the activity at run time.
     */
    public final WebActivity$4 client;
    /**
     * View stored for the later helper call.
     */
    public final WebView view;

    public WebActivity$4$2(WebActivity$4 client, WebView view) {
        this.client = client;
        this.view = view;
    }

    public void run() {
        String state = "\u06da\u06e1\u06d7\u06d7\u06e8\u06da\u06ec\u06eb\u06d9\u06e7\u06e0\u06e6\u06d6\u06e7\u06dc\u06e0\u06e8\u06d8\u06d6\u06e2\u06eb\u06d9\u06ec\u06eb\u06e6\u06d8\u06dc\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x38c ^ 0x1cbd2d97) {
                case -1995930813:
                    state = "\u06dc\u06ec\u06d6\u06e0\u06e0\u06d6\u06d8\u06eb\u06db\u06d6\u06ec\u06e7\u06e1\u06d8\u06dc\u06e1\u06d6\u06da\u06dc\u06dc";
                    break;
                case -18845373:
                    return;
                case 805468546:
                    // The activity reference comes from the client at this moment, not from
                    // construction, so any change to client.webActivity before run is seen here.
                    WebActivity.access$100(this.client.webActivity, this.view);
                    state = "\u06d8\u06d8\u06e5\u06d8\u06d9\u06ec\u06eb\u06e8\u06e0\u06ec\u06e6\u06d9\u06eb\u06e2\u06d8\u06eb\u06e4\u06e8\u06e8\u06d8\u06e5\u06eb\u06dc\u06d8\u06e1\u06df\u06d8\u06d8\u06d8";
                    break;
            }
        }
    }
}
