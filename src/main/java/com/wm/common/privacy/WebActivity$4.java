/*
 * Reacts to navigation events of a WebView on behalf of the activity it is built with. Each
 * callback runs a dispatch loop in which the hash of a state string, XORed with fixed constants,
 * selects the next step, so steps run in the order the state strings chain, not in source order.
 * Page start and both error callbacks share state with the activity: its timeOutHandler, the
 * runnable from access$500, and the flags behind access$300, access$400 and access$402. Page start
 * can post the timeout runnable and the error callbacks remove it. Page finish can inject a
 * javascript: URL that calls setAdSwitch with a value read through SPUtil.
 */
package com.wm.common.privacy;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wm.common.util.LoadingUtil;
import com.wm.common.util.SPUtil;

/**
 * WebViewClient of WebActivity: tracks loading and its timeout, blanks the page on
 * load errors and passes the ad switch to the page once it has finished loading.
 */
public class WebActivity$4 extends WebViewClient {
    /**
     * Owning activity. Every callback reaches the WebView, the timeout handler, the stored URL and
     * the flags through this reference, so it has to be non-null before the WebView delivers any
     * event.
     */
    public final WebActivity webActivity;

    /**
     * Keeps only the activity passed in. The client holds no other state, so anything that must
     * outlive one callback lives on the activity.
     */
    public WebActivity$4(WebActivity activity) {
        super();
        webActivity = activity;
    }

    /**
     * Builds a script call of the form javascript:setAdSwitch(value) in a fresh StringBuilder and
     * loads it into the activity's WebView. Its steps also include a test of the finished URL
     * against the privacy-policy path and a read of the stored switch preference, and those steps
     * steer which states follow.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Current step of the dispatch loop. The locals below start as null and are filled by
        // separate steps, so any step that reads one depends on the step that assigns it having
        // run earlier in the chain.
        String state = "\u06dc\u06ec\u06e5\u06db\u06ec\u06d6\u06da\u06d6\u06e0\u06eb\u06d6\u06da\u06da\u06e6\u06d8\u06d7\u06db\u06d6\u06d8\u06d8\u06e8\u06ec\u06da\u06ec";
        String falseValue = null;
        String switchValue = null;
        String trueValue = null;
        StringBuilder builder = null;
        WebView webView = null;
        outer: while (true) {
            // The state's hashCode XORed with both constants yields the case label to run. A step
            // advances by assigning a new state string and continuing, and a value that matches no
            // label leaves the state unchanged.
            switch (state.hashCode() ^ 0x2ab ^ 0x778748cd) {
                case -1267373130:
                    state = "\u06ec\u06df\u06df\u06e1\u06d7\u06e7\u06d6\u06da\u06d6\u06d8\u06ec\u06d8\u06d7\u06e5\u06df\u06e4\u06e4\u06e8\u06da";
                    continue;
                case -1163783766:
                    state = "\u06d6\u06e2\u06d6\u06e6\u06e0\u06e7\u06e5\u06e7\u06d8\u06d8\u06eb\u06e0\u06dc\u06d8\u06d8\u06dc\u06d8";
                    continue;
                case -1096127793:
                    // Text for the true case, later copied into switchValue and appended as the
                    // script argument.
                    trueValue = "true";
                    state = "\u06e0\u06ec\u06e6\u06d9\u06d8\u06e7\u06eb\u06e0\u06d7\u06e4\u06e1\u06ec\u06d8\u06e2";
                    continue;
                case -1027166991:
                    state = "\u06da\u06e6\u06dc\u06eb\u06e8\u06e7\u06dc\u06e4\u06da\u06dc\u06e4\u06e0\u06eb\u06d7\u06d6\u06d8\u06e6\u06e1\u06e7\u06d8\u06e0\u06db\u06e5";
                    continue;
                case -712230824:
                    // Runs the base WebViewClient handling for a finished page. The injected
                    // script is separate from this call.
                    super.onPageFinished(view, url);
                    state = "\u06e6\u06e5\u06e7\u06dc\u06d7\u06dc\u06dc\u06da\u06df\u06d6\u06e5\u06d8\u06e0\u06eb\u06db\u06eb\u06e2\u06e6\u06d8\u06e7\u06dc\u06dc\u06dc\u06e6\u06e6\u06d8";
                    continue;
                case -616263650:
                    // Text for the false case. The step that copies falseValue into switchValue
                    // reads it, so this assignment has to have run first.
                    falseValue = "false";
                    state = "\u06e7\u06df\u06e4\u06d6\u06eb\u06d6\u06d8\u06dc\u06e7\u06e5\u06e6\u06d8\u06dc\u06d8\u06e7\u06d9\u06eb\u06eb\u06dc\u06e7\u06d8\u06df\u06ec\u06e1\u06d8\u06db\u06d9\u06e0\u06d8\u06d8\u06e5\u06d8";
                    continue;
                case -350430237:
                    {
                        // Adds the chosen argument text after the opening part. For example, with
                        // "true" chosen the builder goes from javascript:setAdSwitch( to
                        // javascript:setAdSwitch(true, and the closing step then adds the
                        // parenthesis.
                        builder.append(switchValue);
                        state = "\u06e1\u06e4\u06e8\u06da\u06d7\u06d7\u06e1\u06dc\u06e8\u06d6\u06d7\u06e6\u06d8\u06e0\u06e8\u06e7\u06e5\u06e8\u06ec\u06e4\u06eb\u06ec";
                        continue;
                    }
                case -184603331:
                    // This step and another unlabelled step set the same next state string, so
                    // both paths continue at the same point.
                    state = "\u06ec\u06d6\u06dc\u06e4\u06da\u06d8\u06ec\u06d9\u06e4\u06e8\u06e0\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06d6\u06e5\u06d6\u06d8\u06d8\u06eb\u06d9";
                    switchValue = falseValue;
                    continue;
                case 26276113:
                    // A javascript: URL runs its script in the document already shown instead of
                    // navigating away. The call only takes effect if the page defines setAdSwitch.
                    webView.loadUrl(builder.toString());
                    state = "\u06ec\u06e0\u06dc\u06d8\u06d6\u06eb\u06e6\u06e2\u06e1\u06d8\u06db\u06dc\u06eb\u06e1\u06d6\u06e5\u06d8\u06e4\u06e5\u06df\u06e6\u06dc\u06e5\u06d9\u06df\u06eb\u06df\u06e0\u06e4";
                    continue;
                case 53652064:
                    // A new builder is made on every finished page, so script text from an earlier
                    // page never carries over. Until this step runs, builder is null and any
                    // append would fail.
                    builder = new StringBuilder();
                    state = "\u06df\u06eb\u06d6\u06d8\u06eb\u06e1\u06d9\u06e5\u06e8\u06e5\u06d8\u06dc\u06e2\u06eb\u06e5\u06e8\u06e6\u06d8\u06e8\u06e8\u06dc\u06d8\u06e6\u06d7\u06e5\u06e8\u06e5\u06e8\u06d8\u06e8\u06d7\u06da";
                    continue;
                case 297037184:
                    // The script goes to the WebView held by the activity, not to the view
                    // parameter of this callback.
                    webView = WebActivity.access$000(webActivity);
                    state = "\u06df\u06d8\u06dc\u06da\u06e7\u06dc\u06d6\u06eb\u06d6\u06d6\u06e1\u06d7\u06e0\u06e1\u06e2\u06e0\u06d8\u06d7\u06df\u06eb\u06e7";
                    continue;
                case 702106643:
                    {
                        // Starts the script with the javascript: scheme and the function name. The
                        // open parenthesis is only balanced once the closing step has run.
                        builder.append("javascript:setAdSwitch(");
                        state = "\u06e2\u06e8\u06dc\u06db\u06eb\u06d8\u06d8\u06e4\u06e1\u06d7\u06e6\u06e0\u06da\u06d6\u06d6\u06d9\u06ec\u06d8\u06e5\u06e0\u06e2\u06d8\u06eb\u06d9";
                        continue;
                    }
                case 881135574:
                    {
                        // Completes the call text. For example, javascript:setAdSwitch(false)
                        // results when the false text was chosen.
                        builder.append(")");
                        state = "\u06e4\u06d7\u06e5\u06e7\u06e6\u06e1\u06d8\u06df\u06d7\u06e4\u06d9\u06e2\u06e6\u06e5\u06d6\u06e1";
                        continue;
                    }
                case 1082763742:
                    {
                        // Nested loop around the preference read. It leaves only through continue
                        // outer, each exit setting a different outer state.
                        String innerState = "\u06e6\u06d7\u06dc\u06d8\u06e5\u06eb\u06e0\u06dc\u06dc\u06e8\u06d6\u06d9\u06d6\u06e2\u06d9";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x71a49d58) {
                                case -1805616841:
                                    // Reads the stored switch under key wm_webView_is_show_switch
                                    // with true as the default, so a key that was never written
                                    // counts as true. The result selects between two inner states.
                                    innerState = SPUtil.getBoolean("wm_webView_is_show_switch", true)
                                            ? "\u06e1\u06e8\u06d7\u06dc\u06d9\u06e6\u06d8\u06da\u06d9\u06e6\u06ec\u06e6\u06d7\u06db\u06ec\u06d8\u06d8\u06e6\u06e5\u06e1\u06d8"
                                            : "\u06e5\u06d6\u06e7\u06d8\u06e7\u06e5\u06d8\u06e8\u06e1\u06dc\u06e8\u06ec\u06ec\u06db\u06d6\u06d8\u06e8\u06e7\u06e5\u06d9\u06dc\u06dc";
                                    continue;
                                case 755240235:
                                    state = "\u06e8\u06ec\u06e8\u06da\u06db\u06db\u06d6\u06d6\u06dc\u06db\u06e6\u06e6\u06d7\u06d7\u06ec\u06e6\u06e1\u06d8\u06e7\u06dc\u06e5\u06e8\u06e8\u06e2";
                                    continue outer;
                                case 1514693511:
                                    state = "\u06da\u06ec\u06e6\u06d8\u06d7\u06ec\u06e2\u06dc\u06dc\u06d8\u06d8\u06e7\u06d8\u06d8\u06d8\u06d6\u06d9\u06e6";
                                    continue outer;
                                case 1879746532:
                                    innerState = "\u06dc\u06e0\u06dc\u06d8\u06eb\u06da\u06d6\u06e2\u06df\u06ec\u06dc\u06e6\u06d8\u06d8\u06e7\u06e8\u06db\u06d9\u06eb\u06d6\u06d8\u06dc\u06da\u06e8\u06d8\u06e4\u06d9\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1195755725:
                    {
                        // Nested loop around the URL test. One exit sets exactly the state string
                        // that the loadUrl step sets, so that exit rejoins the chain at the point
                        // reached after injection.
                        String innerState = "\u06e7\u06da\u06e1\u06d8\u06e5\u06db\u06d7\u06e6\u06ec\u06e4\u06ec\u06dc\u06d9\u06e7\u06e4\u06e6\u06e7\u06e5\u06d9\u06dc\u06d9\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xe9ef3f73) {
                                case -2058700596:
                                    state = "\u06da\u06e7\u06df\u06e2\u06da\u06d9\u06e5\u06d9\u06d8\u06d8\u06df\u06d9\u06e8\u06da\u06eb\u06d7\u06d7\u06d9\u06d8\u06d8\u06e1\u06df\u06d8\u06d8\u06d7\u06e0\u06e5\u06d8\u06d7\u06dc\u06e2";
                                    continue outer;
                                case -1395968492:
                                    // The check is case-sensitive, and a null URL does not match.
                                    // The finished URL only needs to contain this relative path,
                                    // so an absolute URL that adds a scheme and host still
                                    // matches.
                                    innerState = url != null && url.contains("moreapps/privacy_policy/programmatic-ad")
                                            ? "\u06e4\u06dc\u06da\u06d9\u06e7\u06e6\u06e1\u06ec\u06eb\u06d8\u06e2\u06dc\u06d8\u06e7\u06ec\u06d8\u06d8"
                                            : "\u06da\u06d7\u06d6\u06d8\u06e8\u06db\u06e8\u06dc\u06e7\u06d6\u06d8\u06eb\u06e7\u06d6\u06da\u06df\u06da\u06ec\u06e5\u06d9\u06e4\u06e8\u06e5\u06d8\u06e5\u06e7\u06e1\u06e7\u06e2\u06eb";
                                    continue;
                                case 1461942854:
                                    innerState = "\u06e7\u06db\u06d9\u06eb\u06e6\u06df\u06d9\u06eb\u06e5\u06e4\u06d6\u06e5\u06d8\u06e5\u06e0\u06e5\u06e5\u06d6\u06e1\u06e2\u06db\u06d8\u06d9\u06dc\u06d8\u06e0\u06eb\u06df";
                                    continue;
                                case 1782155609:
                                    state = "\u06ec\u06e0\u06dc\u06d8\u06d6\u06eb\u06e6\u06e2\u06e1\u06d8\u06db\u06dc\u06eb\u06e1\u06d6\u06e5\u06d8\u06e4\u06e5\u06df\u06e6\u06dc\u06e5\u06d9\u06df\u06eb\u06df\u06e0\u06e4";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1223509197:
                    // Sets the same next state as the step that copies falseValue, so it joins
                    // that path.
                    state = "\u06ec\u06d6\u06dc\u06e4\u06da\u06d8\u06ec\u06d9\u06e4\u06e8\u06e0\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06d6\u06e5\u06d6\u06d8\u06d8\u06eb\u06d9";
                    continue;
                case 1915499791:
                    // The only exit from onPageFinished.
                    return;
                case 2107201507:
                    state = "\u06df\u06da\u06dc\u06d6\u06df\u06e7\u06e6\u06e7\u06e5\u06e2\u06e8\u06e6\u06d8\u06e0\u06e8\u06e2\u06d8\u06eb\u06d9\u06d6\u06e7\u06eb\u06e2\u06ec\u06e6\u06d8";
                    switchValue = trueValue;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Sets the activity flag behind access$402 to true, consults the flags read through access$300
     * and access$400, and can post the activity's timeout runnable on timeOutHandler.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Local copy of the owner, used by the posting step. It stays null until its assigning
        // step has run.
        WebActivity activity = null;
        String state = "\u06d7\u06da\u06e6\u06e1\u06e4\u06e0\u06df\u06e4\u06d6\u06e1\u06d8\u06d6\u06dc\u06ec\u06dc\u06e1\u06d8\u06d8\u06e0\u06e7\u06e1\u06e6\u06e7\u06d7\u06d9\u06e7\u06e8\u06d8";
        outer: while (true) {
            // A break dispatch from an inner loop leaves this switch and reaches the state
            // assignment after it, instead of continuing the outer loop directly.
            dispatch: switch (state.hashCode() ^ 0x1d4 ^ 0x7ce7f102) {
                case -1911713315:
                    state = "\u06e8\u06d6\u06e5\u06d8\u06df\u06d8\u06e7\u06e7\u06d8\u06e5\u06df\u06dc\u06d7\u06d9\u06db\u06e0\u06e8\u06e6\u06d9\u06eb\u06e1\u06e8\u06d8\u06ec\u06e6\u06d9\u06d9\u06d8\u06d8";
                    continue;
                case -1716154655:
                    state = "\u06d8\u06d9\u06dc\u06d8\u06dc\u06e8\u06e0\u06ec\u06e0\u06db\u06e4\u06e2\u06da\u06d9\u06e1";
                    continue;
                case -1643657758:
                    state = "\u06e2\u06ec\u06ec\u06d6\u06e8\u06e4\u06d7\u06e2\u06e0\u06d6\u06da\u06db\u06da\u06e8\u06ec\u06e0\u06e0\u06d7";
                    continue;
                case -1601040839:
                    {
                        // Sets the flag to true at page start. Both error callbacks set the same
                        // flag back to false.
                        WebActivity.access$402(webActivity, true);
                        state = "\u06d9\u06d8\u06e5\u06e6\u06ec\u06e2\u06e1\u06db\u06dc\u06d8\u06dc\u06d6\u06e8\u06d8\u06d9\u06eb\u06e6\u06d8";
                        continue;
                    }
                case -332518644:
                    activity = webActivity;
                    state = "\u06dc\u06d9\u06e6\u06e6\u06db\u06d9\u06e7\u06d7\u06d7\u06df\u06da\u06eb\u06e6\u06e2\u06e6\u06d8\u06e1\u06da\u06df";
                    continue;
                case 158400341:
                    return;
                case 220790784:
                    {
                        // Nested loop that branches on the flag read through access$300.
                        String innerState = "\u06d6\u06d8\u06eb\u06e5\u06ec\u06e6\u06e8\u06da\u06e8\u06d8\u06db\u06e2\u06d8\u06e4\u06eb\u06d8\u06e0\u06e6\u06d6\u06d7\u06e0";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x1569258b) {
                                case -1648325352:
                                    innerState = "\u06e5\u06e2\u06e8\u06d8\u06e2\u06e2\u06d9\u06e7\u06e6\u06d8\u06d6\u06d7\u06d8\u06e0\u06e4\u06dc\u06d8\u06e7\u06e4\u06d8\u06e5\u06e8\u06e5\u06d8";
                                    continue;
                                case 561972169:
                                    // Leaves the switch so the assignment after it sets the next
                                    // state.
                                    break dispatch;
                                case 1395624556:
                                    state = "\u06e1\u06e6\u06dc\u06d8\u06e8\u06dc\u06df\u06e0\u06d6\u06ec\u06df\u06d8\u06d8\u06d8\u06e8\u06e5\u06e1\u06e1\u06e6\u06d6\u06d8\u06df\u06df\u06d8\u06e2\u06d9\u06d8";
                                    continue outer;
                                case 1735646282:
                                    // The result of access$300 is negated, so the first state
                                    // string belongs to the case where that flag is false.
                                    innerState = !WebActivity.access$300(webActivity)
                                            ? "\u06da\u06db\u06e8\u06dc\u06db\u06db\u06ec\u06e8\u06e6\u06d8\u06d9\u06d6\u06da\u06ec\u06e5\u06e6"
                                            : "\u06e0\u06e0\u06e8\u06d8\u06e1\u06d9\u06e1\u06d8\u06dc\u06e2\u06db\u06ec\u06e6\u06da\u06db\u06e6\u06e8\u06ec\u06d6\u06e5\u06d6\u06eb\u06ec\u06e8\u06e8\u06e5\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 501296770:
                    {
                        // The runnable from access$500 runs 3000 ms later unless removeCallbacks
                        // reaches it first, as both error callbacks try to do. Removal only
                        // matches the same Runnable object that was posted, so the post and the
                        // removal must both get that object from access$500.
                        activity.timeOutHandler.postDelayed(WebActivity.access$500(activity), 3000L);
                        state = "\u06db\u06e8\u06eb\u06ec\u06d7\u06ec\u06d7\u06d7\u06da\u06e2\u06d9\u06dc\u06d8\u06e2\u06e2\u06e0\u06d7\u06e6\u06d6\u06e0\u06e6\u06e7\u06e0\u06d6\u06d8\u06d7\u06dc\u06da";
                        continue;
                    }
                case 1163019613:
                    state = "\u06da\u06da\u06eb\u06e1\u06da\u06d8\u06df\u06e4\u06e1\u06d8\u06e8\u06d8\u06d7\u06e7\u06e4\u06e1\u06d8";
                    continue;
                case 1163839206:
                    {
                        // Nested loop that branches on the flag read through access$400, the same
                        // flag that access$402 writes.
                        String innerState = "\u06e7\u06df\u06e1\u06dc\u06e7\u06e4\u06e5\u06e7\u06e7\u06d9\u06eb\u06dc\u06d8\u06e2\u06dc\u06d6\u06d8\u06df\u06e4\u06e8\u06e7\u06d8\u06db\u06da\u06ec\u06e1\u06eb\u06e2";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xa6bfbded) {
                                case -1983530583:
                                    break dispatch;
                                case -340905811:
                                    innerState = "\u06e0\u06e1\u06e1\u06d8\u06d7\u06e5\u06d8\u06ec\u06d8\u06d8\u06d8\u06d6\u06ec\u06dc\u06d8\u06d9\u06d6\u06e1\u06d8\u06e6\u06ec\u06e5\u06db\u06da\u06e1\u06e7\u06e8\u06d8";
                                    continue;
                                case 1475079501:
                                    // The flag is negated here too, so the first state string is
                                    // taken when access$400 returns false.
                                    innerState = !WebActivity.access$400(webActivity)
                                            ? "\u06e5\u06e1\u06db\u06da\u06eb\u06e8\u06d8\u06db\u06d7\u06e8\u06d8\u06e5\u06ec\u06e6\u06d8\u06d7\u06d9\u06dc\u06d8\u06eb\u06dc\u06e1\u06d8\u06e6\u06df\u06e4"
                                            : "\u06e6\u06e7\u06e5\u06d8\u06e4\u06d8\u06da\u06d9\u06e4\u06dc\u06d8\u06df\u06dc\u06db\u06d9\u06e8\u06d6\u06d8\u06e8\u06e5\u06d7";
                                    continue;
                                case 1914403709:
                                    state = "\u06e8\u06d9\u06dc\u06d8\u06e2\u06d8\u06dc\u06d8\u06eb\u06e0\u06ec\u06df\u06e2\u06e5\u06eb\u06eb\u06e0";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // Reached only after break dispatch. It sets the same state string as the step that
            // posts the timeout runnable, so a break continues where that step would.
            state = "\u06db\u06e8\u06eb\u06ec\u06d7\u06ec\u06d7\u06d7\u06da\u06e2\u06d9\u06dc\u06d8\u06e2\u06e2\u06e0\u06d7\u06e6\u06d6\u06e0\u06e6\u06e7\u06e0\u06d6\u06d8\u06d7\u06dc\u06da";
        }
    }

    /**
     * Handles a failed load in the older callback form that reports an error code and a String
     * URL. It calls the base handler, clears the flag behind access$402, removes the pending
     * timeout runnable, dismisses loading through LoadingUtil, compares failingUrl with the stored
     * URL, and schedules WebActivity$4$2 with a 200 ms delay.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Local copy of the owner for the timeout removal. It is null until its assigning step has
        // run.
        WebActivity activity = null;
        String state = "\u06d6\u06e2\u06e6\u06d8\u06e0\u06d9\u06e6\u06e5\u06db\u06d8\u06d8\u06d6\u06e4\u06ec\u06db\u06dc\u06d6\u06dc\u06dc\u06dc\u06d8\u06e5\u06e4\u06eb\u06eb\u06df\u06d8\u06d8\u06d6\u06e6\u06e8";
        outer: while (true) {
            dispatch: switch (state.hashCode() ^ 0x18d ^ 0xa7cf6b43) {
                case -1805734147:
                    state = "\u06e4\u06d8\u06e5\u06d8\u06d6\u06e4\u06e0\u06e8\u06d8\u06e7\u06d8\u06e5\u06db\u06e6\u06e5\u06e7\u06d7\u06e5\u06e8\u06e1\u06ec\u06d8\u06d8\u06d7\u06e2\u06e4";
                    continue;
                case -1236938168:
                    {
                        // new Handler() binds to the Looper of the calling thread, which for
                        // WebViewClient callbacks is the UI thread. The runnable receives this
                        // client and the failing view and runs 200 ms later.
                        new Handler().postDelayed(new WebActivity$4$2(this, view), 200L);
                        state = "\u06ec\u06e0\u06d6\u06d8\u06ec\u06e5\u06e1\u06d8\u06d7\u06e6\u06dc\u06d9\u06d8\u06e5\u06d8\u06d6\u06e6\u06e5\u06d8\u06e4\u06e4\u06e1\u06e5\u06e6\u06d8\u06e4\u06eb\u06dc";
                        continue;
                    }
                case -1136927645:
                    // Releases whatever loading UI LoadingUtil manages, so it does not stay up
                    // when the page never finishes.
                    LoadingUtil.dismissLoading();
                    state = "\u06e7\u06e6\u06df\u06dc\u06e5\u06d8\u06e0\u06d6\u06e8\u06d8\u06e2\u06e8\u06d6\u06e8\u06e1\u06e7\u06d8\u06e8\u06d7\u06ec\u06e6\u06ec\u06db\u06e4\u06d6\u06d6\u06d8";
                    continue;
                case -1029023930:
                    state = "\u06dc\u06d9\u06e5\u06d8\u06e6\u06dc\u06e1\u06e5\u06e6\u06e0\u06e5\u06e4\u06d6\u06d8\u06d8\u06e0\u06d6\u06eb\u06e4\u06e5\u06d9\u06df\u06e6\u06e5\u06db\u06e0\u06e1\u06df\u06eb";
                    continue;
                case -671031661:
                    {
                        String innerState = "\u06e4\u06db\u06d6\u06eb\u06ec\u06e1\u06db\u06d6\u06e7\u06e1\u06e2\u06d6\u06e0\u06ec\u06e1\u06d8\u06eb\u06db\u06d8\u06e7\u06e1\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x27b84023) {
                                case -1624812823:
                                    innerState = WebActivity.access$600(webActivity).equalsIgnoreCase(failingUrl)
                                            ? "\u06e4\u06e1\u06d6\u06d8\u06eb\u06eb\u06e5\u06db\u06e1\u06d6\u06d8\u06d9\u06e0\u06e6\u06d8\u06e6\u06d8\u06d8\u06d7\u06db\u06e8\u06db\u06dc\u06e1\u06d8"
                                            : "\u06ec\u06e5\u06ec\u06da\u06e8\u06ec\u06da\u06d6\u06e5\u06dc\u06e2\u06e6\u06e0\u06ec\u06dc\u06d8\u06d7\u06dc\u06e5\u06d8\u06e1\u06db\u06e1\u06e7\u06e6\u06d7";
                                    continue;
                                case -131007088:
                                    break dispatch;
                                case 1197813662:
                                    innerState = "\u06d7\u06dc\u06d7\u06da\u06e0\u06d8\u06db\u06ec\u06d6\u06e5\u06eb\u06ec\u06d7\u06dc\u06dc\u06d8\u06d9\u06ec\u06db\u06e4\u06d6\u06d8\u06e4\u06e0\u06e0";
                                    continue;
                                case 1314658151:
                                    state = "\u06da\u06da\u06da\u06dc\u06e4\u06ec\u06d8\u06ec\u06ec\u06e5\u06e5\u06d8\u06d8\u06db\u06e4\u06e8\u06d8\u06d6\u06d9\u06d8\u06d8\u06df\u06e2\u06e6\u06d8";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -606457889:
                    {
                        String innerState = "\u06d6\u06d7\u06e0\u06e0\u06da\u06e5\u06d8\u06e1\u06df\u06ec\u06e8\u06e4\u06e2\u06dc\u06da\u06e8\u06e8\u06e2\u06d7\u06db\u06e5\u06e8\u06d8\u06d7\u06db\u06d6\u06e1\u06eb";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xea421fbb) {
                                case -1477510032:
                                    // TextUtils.isEmpty treats both null and the empty string as
                                    // empty, so the first state string is taken only when a stored
                                    // URL exists.
                                    innerState = !TextUtils.isEmpty(WebActivity.access$600(webActivity))
                                            ? "\u06df\u06db\u06e1\u06e2\u06e1\u06df\u06e6\u06e5\u06da\u06d9\u06e8\u06e4\u06e7\u06e1\u06e7"
                                            : "\u06e0\u06ec\u06e2\u06e2\u06df\u06df\u06e7\u06eb\u06dc\u06e1\u06e4\u06dc\u06d8\u06df\u06ec\u06e6\u06d8\u06e2\u06e0\u06db\u06d9\u06d8\u06e1\u06d8";
                                    continue;
                                case -279769984:
                                    state = "\u06e2\u06e8\u06e5\u06e7\u06db\u06e2\u06ec\u06e8\u06db\u06e0\u06df\u06eb\u06dc\u06e1\u06e1\u06eb\u06e0\u06e5\u06dc\u06e7\u06d6\u06d8";
                                    continue outer;
                                case 781750883:
                                    innerState = "\u06df\u06e2\u06d8\u06d8\u06e7\u06ec\u06e5\u06d9\u06d9\u06e7\u06da\u06d7\u06e7\u06d6\u06d9\u06d8\u06e1\u06da\u06d7\u06d7\u06da\u06e8\u06ec\u06eb\u06df\u06db\u06e7\u06eb";
                                    continue;
                                case 1948166450:
                                    break dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case -311845662:
                    // Cancels the pending timeout so it cannot fire after the error has already
                    // been handled. If the runnable was never posted, this removal does nothing.
                    activity.timeOutHandler.removeCallbacks(WebActivity.access$500(activity));
                    state = "\u06ec\u06ec\u06d8\u06dc\u06e4\u06e1\u06d8\u06e5\u06e2\u06e1\u06e2\u06d9\u06ec\u06e0\u06e4\u06e4\u06d8\u06e6";
                    continue;
                case -80760562:
                    state = "\u06e1\u06d7\u06d9\u06dc\u06e4\u06e6\u06e4\u06d9\u06dc\u06eb\u06e1\u06d6\u06d9\u06d6\u06db\u06e0\u06e0\u06e0\u06df\u06df\u06d6\u06e5\u06d6\u06db";
                    continue;
                case -15796780:
                    // Keeps the base class handling of the error.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    state = "\u06e6\u06ec\u06db\u06e1\u06d9\u06e8\u06da\u06e2\u06da\u06ec\u06e6\u06e7\u06d8\u06d6\u06e5\u06ec\u06d6\u06e8";
                    continue;
                case 10608894:
                    state = "\u06eb\u06e0\u06d6\u06df\u06e0\u06dc\u06e5\u06d6\u06e1\u06d8\u06e7\u06eb\u06d8\u06e2\u06e7\u06e7\u06d6\u06e4\u06e5\u06d8\u06db\u06e6\u06e1\u06d8\u06dc\u06e8\u06eb\u06e2\u06e8\u06da";
                    continue;
                case 417623155:
                    activity = webActivity;
                    state = "\u06da\u06d8\u06e8\u06e4\u06dc\u06e5\u06d8\u06da\u06e6\u06e4\u06e2\u06dc\u06e8\u06d8\u06e5\u06e7\u06e1\u06e6\u06e1\u06d6\u06e0\u06ec\u06e1\u06d8";
                    continue;
                case 1565622285:
                    return;
                case 1791653201:
                    {
                        // Clears the flag that onPageStarted set to true.
                        WebActivity.access$402(webActivity, false);
                        state = "\u06da\u06db\u06d8\u06d8\u06df\u06e4\u06e6\u06e6\u06e2\u06e5\u06d8\u06d8\u06dc\u06e6\u06e0\u06ec\u06db\u06eb\u06d6\u06d8\u06df\u06e1\u06e4\u06d8\u06ec\u06e2";
                        continue;
                    }
                case 2060405828:
                    state = "\u06d6\u06d9\u06d7\u06e6\u06e8\u06e2\u06df\u06df\u06e2\u06ec\u06da\u06d9\u06dc\u06d6\u06e0\u06d7\u06df\u06dc\u06e7\u06df\u06d6\u06d8\u06d6\u06d6\u06d8\u06d8\u06e2\u06dc\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
            // Reached only after break dispatch. It sets the same state as the step that schedules
            // WebActivity$4$2.
            state = "\u06ec\u06e0\u06d6\u06d8\u06ec\u06e5\u06e1\u06d8\u06d7\u06e6\u06dc\u06d9\u06d8\u06e5\u06d8\u06d6\u06e6\u06e5\u06d8\u06e4\u06e4\u06e1\u06e5\u06e6\u06d8\u06e4\u06eb\u06dc";
        }
    }

    /**
     * Handles an HTTP error status such as 404 or 500 with the same steps as onReceivedError,
     * except that the URL comes from the request and the delayed runnable is WebActivity$4$1.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        WebActivity activity = null;
        String state = "\u06d6\u06db\u06e7\u06e4\u06db\u06e6\u06d8\u06e5\u06d9\u06e8\u06d8\u06e7\u06e6\u06e8\u06d8\u06e4\u06e0\u06e1\u06d8\u06d7\u06e6\u06d8\u06e7\u06da\u06eb\u06e5\u06e7\u06e4";
        outer: while (true) {
            dispatch: switch (state.hashCode() ^ 8 ^ 0x6ff30007) {
                case -1563765079:
                    return;
                case -1166128724:
                    // Local copy of the owner for the timeout removal. It is null until this step
                    // runs.
                    activity = webActivity;
                    state = "\u06e5\u06db\u06d6\u06d8\u06eb\u06df\u06e1\u06ec\u06ec\u06df\u06ec\u06d6\u06e8\u06dc\u06d8\u06df\u06ec\u06e5\u06d8\u06eb\u06ec\u06e1\u06d8\u06eb\u06e1\u06d9\u06e4\u06db\u06dc";
                    continue;
                case -322324701:
                    {
                        String innerState = "\u06d8\u06e4\u06e2\u06e0\u06ec\u06dc\u06d8\u06e7\u06d8\u06e1\u06d8\u06e7\u06db\u06d8\u06d8\u06ec\u06d6\u06d6\u06d8\u06e0\u06df\u06db\u06e5\u06da\u06da\u06da\u06e1\u06e1\u06d8\u06e5\u06e0\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x7c1999e4) {
                                case -1411261207:
                                    state = "\u06e1\u06e7\u06e1\u06d7\u06e7\u06d8\u06df\u06db\u06db\u06eb\u06db\u06e0\u06e7\u06d7\u06df\u06dc\u06eb\u06d6\u06d9\u06eb\u06df";
                                    continue outer;
                                case -285578766:
                                    break dispatch;
                                case 385199824:
                                    // This callback also fires for sub-resources such as images
                                    // and scripts. Comparing the full request URL, query included,
                                    // with the stored URL is what separates the stored page itself
                                    // from those, so a 404 for an image on the page never matches.
                                    innerState = WebActivity.access$600(webActivity).equalsIgnoreCase(request.getUrl().toString())
                                            ? "\u06df\u06dc\u06ec\u06df\u06e6\u06eb\u06d9\u06d8\u06e8\u06d8\u06eb\u06e0\u06eb\u06ec\u06e7\u06e1\u06dc\u06e1\u06dc\u06d8\u06d7\u06d7\u06df\u06dc\u06e5\u06db"
                                            : "\u06d6\u06e4\u06dc\u06e6\u06e5\u06e1\u06d8\u06e4\u06ec\u06dc\u06e2\u06d8\u06e0\u06e0\u06db\u06e6\u06d8\u06da\u06e4\u06e7";
                                    continue;
                                case 951802732:
                                    innerState = "\u06dc\u06e4\u06d6\u06eb\u06e6\u06d7\u06db\u06d9\u06df\u06d9\u06eb\u06e0\u06e0\u06d6\u06d7\u06d8\u06db\u06d6";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -118655906:
                    state = "\u06e6\u06e2\u06d8\u06eb\u06d7\u06e8\u06e1\u06da\u06e5\u06d8\u06da\u06e8\u06e7\u06d8\u06e4\u06e2\u06df\u06df\u06eb\u06e0";
                    continue;
                case -24836280:
                    // Keeps the base class handling of the HTTP error.
                    super.onReceivedHttpError(view, request, response);
                    state = "\u06dc\u06e5\u06d8\u06eb\u06e4\u06e5\u06d8\u06eb\u06e1\u06e5\u06d9\u06d6\u06db\u06d6\u06e5\u06ec";
                    continue;
                case 1174754962:
                    {
                        String innerState = "\u06eb\u06d6\u06e7\u06d8\u06eb\u06e4\u06dc\u06d8\u06e1\u06dc\u06d6\u06d8\u06eb\u06ec\u06e8\u06d9\u06e0\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xeb21fcbb) {
                                case -1324968202:
                                    innerState = "\u06eb\u06e8\u06dc\u06e5\u06d8\u06d7\u06d9\u06eb\u06d7\u06df\u06e7\u06e6\u06db\u06e5\u06d8\u06d7\u06e6\u06df\u06e4\u06eb\u06e6";
                                    continue;
                                case -82219739:
                                    break dispatch;
                                case 587388452:
                                    // Same emptiness test as in onReceivedError. It is a separate
                                    // test from the equalsIgnoreCase call, which needs a non-null
                                    // stored URL.
                                    innerState = !TextUtils.isEmpty(WebActivity.access$600(webActivity))
                                            ? "\u06d9\u06e1\u06eb\u06e7\u06e4\u06e8\u06df\u06d9\u06e1\u06e4\u06e4\u06d6\u06e8\u06dc\u06d8"
                                            : "\u06e2\u06d8\u06d9\u06eb\u06ec\u06d8\u06d8\u06df\u06e0\u06e5\u06df\u06e5\u06d9\u06ec\u06e4\u06e5\u06d8";
                                    continue;
                                case 1798331204:
                                    state = "\u06df\u06d8\u06db\u06db\u06e5\u06d8\u06d7\u06dc\u06e7\u06d8\u06e1\u06df\u06e0\u06e2\u06e2\u06ec";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1206357381:
                    // Removes the pending timeout runnable, the same object that onPageStarted
                    // posts.
                    activity.timeOutHandler.removeCallbacks(WebActivity.access$500(activity));
                    state = "\u06e8\u06e1\u06d8\u06d8\u06e2\u06d9\u06d8\u06da\u06d6\u06e7\u06d8\u06db\u06d8\u06e7\u06e0\u06d7\u06d8\u06d8\u06df\u06d8\u06d7";
                    continue;
                case 1429519926:
                    state = "\u06e4\u06e1\u06db\u06e6\u06e0\u06d7\u06e5\u06e8\u06dc\u06db\u06e1\u06db\u06d9\u06e1\u06e8\u06d8\u06d8\u06e1\u06e6\u06d8\u06df\u06d7\u06d7";
                    continue;
                case 1562487581:
                    {
                        // Posts WebActivity$4$1 with this client and the view, to run 200 ms later
                        // on the Looper of the calling thread.
                        new Handler().postDelayed(new WebActivity$4$1(this, view), 200L);
                        state = "\u06ec\u06e2\u06e1\u06d8\u06df\u06df\u06d8\u06d8\u06e5\u06d8\u06df\u06d9\u06e1\u06e8\u06d9\u06e6\u06d8\u06d8\u06df\u06e5\u06eb\u06eb\u06e7\u06dc\u06d8\u06da\u06e0\u06e8\u06df\u06e6\u06e0";
                        continue;
                    }
                case 1615517884:
                    // Releases the loading UI when an HTTP error arrives.
                    LoadingUtil.dismissLoading();
                    state = "\u06db\u06d7\u06d6\u06e6\u06db\u06d8\u06d8\u06e4\u06e5\u06e6\u06eb\u06e2\u06e0\u06e8\u06df\u06e4\u06e0\u06ec\u06d9\u06db\u06d7\u06d6\u06eb\u06e1";
                    continue;
                case 1726018417:
                    state = "\u06ec\u06ec\u06e7\u06df\u06e1\u06e7\u06d8\u06d7\u06e7\u06e6\u06d8\u06e7\u06e1\u06e1\u06dc\u06e6\u06e6\u06d8";
                    continue;
                case 1987324536:
                    {
                        // Clears the flag that onPageStarted set to true.
                        WebActivity.access$402(webActivity, false);
                        state = "\u06dc\u06e0\u06e5\u06e8\u06e5\u06e1\u06d8\u06db\u06dc\u06e7\u06d8\u06ec\u06e6\u06d9\u06e8\u06d7\u06db\u06e1\u06e1\u06ec\u06db\u06d6\u06db\u06e5\u06d6\u06dc";
                        continue;
                    }
                case 2140083693:
                    state = "\u06da\u06d7\u06d6\u06e0\u06d8\u06e1\u06e2\u06d6\u06d9\u06eb\u06da\u06e1\u06e2\u06e5\u06e7\u06d8\u06eb\u06e0\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
            // Reached only after break dispatch. It sets the same state as the step that schedules
            // WebActivity$4$1.
            state = "\u06ec\u06e2\u06e1\u06d8\u06df\u06df\u06d8\u06d8\u06e5\u06d8\u06df\u06d9\u06e1\u06e8\u06d9\u06e6\u06d8\u06d8\u06df\u06e5\u06eb\u06eb\u06e7\u06dc\u06d8\u06da\u06e0\u06e8\u06df\u06e6\u06e0";
        }
    }

    /**
     * Does not call the base class. The only handling is the cancel, so the page with the
     * certificate problem stops loading.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Entry state of a short chain of pure state hops that ends at the cancel and then the
        // return.
        String state = "\u06d8\u06d8\u06da\u06e5\u06dc\u06e1\u06d8\u06e5\u06d6\u06e5\u06e8\u06e5\u06e4\u06ec\u06da\u06e8\u06e5\u06da\u06db\u06e6\u06eb\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x3e3 ^ 0xaf4782ac) {
                case -1971843427:
                    state = "\u06dc\u06d6\u06e1\u06d8\u06da\u06e7\u06df\u06e8\u06d7\u06ec\u06df\u06eb\u06e8\u06d8\u06e5\u06e6\u06df\u06df\u06d8\u06df\u06d6\u06da\u06d8\u06d8\u06e0\u06dc\u06e0";
                    continue;
                case -1585531299:
                    state = "\u06e2\u06e8\u06d6\u06df\u06dc\u06e7\u06d8\u06d6\u06e1\u06e0\u06e7\u06d7\u06e1\u06e2\u06ec\u06e4\u06eb\u06da\u06d8\u06d6\u06dc\u06d8\u06d9\u06e7\u06d8";
                    continue;
                case -1261296018:
                    state = "\u06da\u06d7\u06d6\u06d8\u06e7\u06e6\u06d8\u06da\u06d8\u06db\u06ec\u06dc\u06df\u06ec\u06eb\u06e5\u06da\u06e0\u06d8\u06da\u06e8\u06d8";
                    continue;
                case -396428141:
                    state = "\u06e6\u06d8\u06eb\u06e4\u06d6\u06d8\u06e8\u06da\u06e5\u06eb\u06e6\u06d8\u06d8\u06e4\u06d7\u06da\u06eb\u06d9\u06d8\u06d8\u06da\u06d8";
                    continue;
                case 965590479:
                    // Pages with an invalid certificate are not loaded.
                    handler.cancel();
                    state = "\u06df\u06dc\u06e7\u06dc\u06db\u06d8\u06d8\u06e6\u06d9\u06e6\u06d8\u06d8\u06ec\u06d9\u06e1\u06e7\u06df";
                    continue;
                case 1394289773:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Passes every request through unchanged. The base implementation returns null, which lets the
     * WebView fetch the resource itself. This callback runs off the UI thread, so code added here
     * must not touch views.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The loop only hops between states before reaching the single return.
        String state = "\u06d7\u06d9\u06df\u06e5\u06e2\u06e6\u06d8\u06e5\u06d9\u06df\u06e2\u06e5\u06e7\u06d8\u06d6\u06d8\u06e6\u06eb\u06eb\u06df\u06d6\u06e7";
        while (true) {
            switch (state.hashCode() ^ 0x69 ^ 0x559e01b6) {
                case -1491369700:
                    state = "\u06e8\u06da\u06df\u06e6\u06d9\u06e6\u06e6\u06e7\u06e4\u06db\u06da\u06d8\u06d8\u06e1\u06e5\u06d6\u06d8\u06d7\u06e0\u06eb\u06db\u06d9\u06e6";
                    continue;
                case -1033726601:
                    state = "\u06e2\u06d6\u06d8\u06d8\u06d7\u06dc\u06d8\u06ec\u06d6\u06da\u06e1\u06e1\u06dc\u06d8\u06ec\u06ec\u06dc\u06d8\u06e8\u06e5\u06e7\u06d6\u06e5\u06d8";
                    continue;
                case -349655008:
                    state = "\u06e8\u06e2\u06db\u06dc\u06dc\u06e8\u06d8\u06e8\u06e2\u06eb\u06df\u06df\u06d6\u06eb\u06e6\u06e6\u06d8";
                    continue;
                case 1375398583:
                    // Returns null through the base class, so no request is replaced.
                    return super.shouldInterceptRequest(view, request);
                default:
                    continue;
            }
        }
    }

    /**
     * Keeps every navigation inside this WebView. It calls the base method, loads the URL into the
     * same view and reports the navigation as handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Entry state. The steps are the base call, the loadUrl and the return, in the order the
        // state chain gives.
        String state = "\u06d8\u06df\u06dc\u06d8\u06e8\u06d9\u06e7\u06eb\u06df\u06e7\u06e2\u06d6\u06e4\u06e5\u06ec\u06e4";
        while (true) {
            switch (state.hashCode() ^ 0x8c ^ 0xc8a57934) {
                case -1753999595:
                    state = "\u06db\u06e0\u06d7\u06d8\u06e8\u06e6\u06d8\u06d8\u06d6\u06d8\u06e1\u06e2\u06d9\u06d9\u06e5\u06e7\u06d8\u06db\u06df\u06eb";
                    continue;
                case -1275822752:
                    state = "\u06da\u06da\u06e7\u06eb\u06e0\u06d6\u06eb\u06d6\u06db\u06e0\u06e7\u06dc\u06df\u06e8\u06ec\u06e1\u06da\u06e6\u06d8\u06e6\u06e2\u06eb\u06da\u06e7\u06df";
                    continue;
                case -87856172:
                    {
                        // The boolean result of the base call is ignored, so only its side effects
                        // count here.
                        super.shouldOverrideUrlLoading(view, url);
                        state = "\u06d7\u06d7\u06d6\u06e6\u06eb\u06e5\u06d8\u06e4\u06d7\u06dc\u06df\u06e1\u06db\u06d8\u06da\u06e6\u06d8\u06d9\u06db\u06e8\u06d8\u06db\u06df\u06e2";
                        continue;
                    }
                case 704011811:
                    // Returning true tells the WebView the host has taken over this navigation, so
                    // it does not load the URL itself or hand it to another app.
                    return true;
                case 1177742306:
                    // Loads the requested URL into the same view. This starts a new navigation
                    // that passes through onPageStarted again.
                    view.loadUrl(url);
                    state = "\u06e0\u06e5\u06e1\u06d8\u06e8\u06db\u06e1\u06d8\u06e2\u06df\u06d8\u06d8\u06d6\u06e1\u06e8\u06d8\u06e4\u06e1\u06d6";
                    continue;
                case 1434489450:
                    state = "\u06dc\u06e8\u06e7\u06e4\u06db\u06dc\u06d8\u06d8\u06e7\u06ec\u06d8\u06eb\u06ec\u06e4\u06d9\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }
}
