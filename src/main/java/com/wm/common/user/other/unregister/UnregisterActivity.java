/*
 * Runs an account-deletion screen. A checkbox gates a next button, and the button opens a
 * confirmation dialog in which the user must type a phrase taken from a string resource.
 * Confirming posts an unregister request carrying the package name and access token, and NetUtil
 * callbacks show and dismiss a loading indicator, then either report the server message or call
 * clearLoginInfo, set RESULT_OK and finish. The public fields hasRead, agreeInputChecked and
 * alertDialog carry state between the checkbox, the button, the dialog handlers and the network
 * callback. Every method and listener runs a string-keyed switch loop in which each case assigns
 * the next string, so the order of cases in the source is not the order of execution.
 */
package com.wm.common.user.other.unregister;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.bean.BaseBean;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

/**
 * Activity holding the screen's shared state in three public fields. The anonymous listeners
 * created in onCreate and showDialog are inner classes, so they read and write those fields and
 * call private methods such as showDialog, hideKeyboard and unregister through
 * UnregisterActivity.this rather than receiving them as parameters.
 */
public class UnregisterActivity extends AppCompatActivity {
    /**
     * Tag passed to LogUtil.e when onSuccess logs the raw server response; it is public and
     * static, so other code can share the same tag.
     */
    public static final String logTag = "unregister";

    /**
     * Inflates the layout and wires three controls: the cb_ok checkbox, the bt_next button and the
     * iv_back view. super.onCreate and setContentView have to run before the findViewById cases,
     * because before a content view is set the activity has no view hierarchy to search. The
     * bt_next lookup has to run before both the checkbox case and the button-listener case, since
     * both read btNext.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts null and is filled by the bt_next lookup. Both the checkbox listener, through its
        // final copy, and the click-listener registration read it, so those two cases depend on
        // the lookup having run first in the chain.
        Button btNext = null;
        // Initial key of the dispatch loop. The loop keeps running until a case reaches the return
        // statement.
        String loop = "\u06e2\u06d8\u06e5\u06e8\u06e6\u06e8\u06e0\u06e7\u06d8\u06d8\u06e6\u06db\u06e5\u06d8\u06e6\u06e6\u06e7\u06d8\u06ec\u06d8\u06df\u06e8\u06eb\u06e7\u06db\u06e2\u06e6\u06d8\u06e4\u06da\u06d8\u06d8";
        while (true) {
            // Each pass computes the key as loop.hashCode() XORed with two constants and runs the
            // matching case. Each case ends by assigning loop a new string and continuing, so the
            // next pass hashes that string and picks the next step. A key with no case falls to
            // default, which dispatches the same string again.
            switch (loop.hashCode() ^ 0x2BB ^ 0x6A69B9C5) {
                case -1898661997:
                    // Leaves onCreate once the chain of assignments reaches this key; no step
                    // follows it.
                    return;
                case -721480222:
                    // Inflates the screen layout. It has to precede the findViewById calls in the
                    // other cases, because before setContentView the activity has no views for
                    // them to find.
                    setContentView(R.layout.wm_activity_unregister);
                    loop = "\u06d7\u06d8\u06e6\u06d8\u06df\u06d8\u06db\u06e4\u06d6\u06d6\u06da\u06df\u06d8\u06d8\u06eb\u06e4\u06eb\u06e0\u06d7\u06d8\u06d8";
                    continue;
                case -273499839:
                    // Calls through to AppCompatActivity, which Android requires from every
                    // onCreate override; if it were skipped, the framework would throw when
                    // onCreate returns.
                    super.onCreate(savedInstanceState);
                    loop = "\u06eb\u06e8\u06e5\u06d8\u06d8\u06d9\u06e4\u06d7\u06d6\u06d8\u06d8\u06e4\u06db\u06e2\u06d9\u06e2\u06dc\u06d9\u06e5\u06da\u06d8\u06e5\u06e5\u06d8\u06da\u06e2\u06d6\u06d8\u06d7\u06dc\u06df";
                    continue;
                case -234298333: {
                    // Copies btNext into a final local so the anonymous listener can capture it.
                    // The copy is taken at the moment this case runs, so if btNext were still null
                    // here the listener would keep null for its whole life and fail at the
                    // setBackgroundColor call.
                    final Button nextButton = btNext;
                    ((CheckBox) findViewById(R.id.cb_ok))
                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                // Records the checkbox state in hasRead and repaints the next
                                // button's background with one of two packed ARGB colours. The
                                // isChecked test in the nested dispatcher decides which colour the
                                // color variable receives before setBackgroundColor runs.
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Locals filled by separate cases: button from the captured
                                    // nextButton, the two colour candidates from constants, and
                                    // color from whichever candidate the isChecked branch picks.
                                    // color starts at 0, a fully transparent ARGB value, until one
                                    // of the two assignment cases sets it.
                                    Button button = null;
                                    String state = "\u06db\u06e8\u06ec\u06e0\u06d9\u06da\u06e7\u06e1\u06ec\u06da\u06e6\u06d9\u06e8\u06e5\u06d6\u06e8\u06eb\u06e5\u06d8";
                                    int grayColor = 0;
                                    int color = 0;
                                    int greenColor = 0;
                                    outer:
                                    while (true) {
                                        // Same dispatch scheme as onCreate, with different
                                        // constants: the key is the string's hashCode XORed with
                                        // two values, and every case sets the next string.
                                        switch (state.hashCode() ^ 0x3A9 ^ 0x1FBFB80A) {
                                            case -1816133404:
                                                state = "\u06e4\u06db\u06e5\u06e5\u06e6\u06eb\u06eb\u06dc\u06d9\u06d8\u06e1\u06d8\u06d8\u06d7\u06e2";
                                                continue;
                                            case -1614081123:
                                                // hasRead is the only link between this checkbox and
                                                // the next button's click handler, which reads it to
                                                // choose between opening the dialog and showing a
                                                // tip. It is overwritten on every change, so
                                                // unchecking the box also resets it.
                                                hasRead = isChecked;
                                                state = "\u06e6\u06eb\u06e8\u06eb\u06e0\u06d8\u06d8\u06d6\u06e1\u06d8\u06e5\u06d9\u06e2\u06eb\u06e1\u06e1\u06d6\u06df\u06e2\u06ec\u06e6\u06d8\u06d8\u06e2\u06d6\u06ec\u06d8\u06e1\u06e5\u06d8";
                                                continue;
                                            case -1523966749:
                                                // Applies whichever colour the branch stored in
                                                // color. The button is the captured nextButton, so
                                                // this call fails if bt_next was not found before
                                                // the listener was created.
                                                button.setBackgroundColor(color);
                                                state = "\u06e6\u06e2\u06d8\u06df\u06db\u06e4\u06da\u06e0\u06e2\u06d8\u06df\u06e7\u06e5\u06e0\u06ec";
                                                continue;
                                            case -1377098223:
                                                state = "\u06d7\u06d7\u06ec\u06da\u06da\u06d7\u06d6\u06e4\u06e4\u06da\u06d8\u06d8\u06d9\u06e6\u06dc\u06d8\u06e5\u06dc\u06dc\u06e8\u06da\u06d9\u06e7\u06e1\u06e0";
                                                continue;
                                            case -1072825918:
                                                return;
                                            case -455556412:
                                                // Colour candidate written as a signed int; ARGB
                                                // values whose alpha byte is above 0x7F are negative
                                                // in Java. The same value is used for the dialog
                                                // span and one of the confirm view's text colours.
                                                greenColor = -16738424;
                                                state = "\u06ec\u06e5\u06d9\u06d6\u06df\u06dc\u06d8\u06d8\u06ec\u06e1\u06d8\u06e8\u06da\u06e8\u06d8\u06e4\u06d6\u06d9\u06d8\u06e4\u06e5";
                                                continue;
                                            case -253750073:
                                                state = "\u06db\u06e7\u06e0\u06ec\u06d8\u06e6\u06eb\u06d6\u06db\u06e1\u06d9\u06e7\u06e7\u06d9\u06e1\u06e2\u06ec\u06db";
                                                // Copies one colour candidate into color; the other
                                                // path copies the second candidate in its own case.
                                                color = greenColor;
                                                continue;
                                            case 43102177:
                                                state = "\u06e4\u06db\u06e5\u06e5\u06e6\u06eb\u06eb\u06dc\u06d9\u06d8\u06e1\u06d8\u06d8\u06d7\u06e2";
                                                color = grayColor;
                                                continue;
                                            case 1001444939:
                                                state = "\u06ec\u06d8\u06e6\u06d8\u06e7\u06d6\u06dc\u06d8\u06d9\u06ec\u06dc\u06d8\u06e0\u06e8\u06d9\u06e7\u06e6\u06e6\u06d8\u06e7\u06e0\u06e5\u06d8\u06d7\u06ec\u06d6\u06d9\u06d7\u06e5\u06d8\u06e0\u06e2";
                                                continue;
                                            case 1272772819:
                                                // The other colour candidate, also a signed ARGB
                                                // int. color copies one of the two candidates in the
                                                // cases that follow the isChecked branch.
                                                grayColor = -6710887;
                                                state = "\u06db\u06e4\u06ec\u06e8\u06e1\u06d8\u06e5\u06e1\u06e1\u06d7\u06e8\u06e8\u06e7\u06d6\u06dc\u06e5\u06ec\u06e8";
                                                continue;
                                            case 1710772495:
                                                state = "\u06da\u06e6\u06d7\u06d6\u06ec\u06e6\u06d8\u06e2\u06e0\u06e6\u06d8\u06e0\u06db\u06dc\u06d8\u06e6\u06e8\u06db\u06e2\u06da\u06df";
                                                continue;
                                            case 1981398960:
                                                button = nextButton;
                                                state = "\u06e5\u06e6\u06e5\u06e4\u06db\u06e8\u06d8\u06d7\u06e4\u06d6\u06d7\u06e6\u06e1\u06d9\u06e1\u06e2\u06d7\u06e4\u06e5\u06e6\u06df\u06dc\u06d8";
                                                continue;
                                            case 2047866788: {
                                                // Nested dispatcher for the checked or unchecked
                                                // decision. It leaves with continue outer after
                                                // storing the next outer state, so the outer switch
                                                // resumes with the path that matches isChecked.
                                                String branch = "\u06e4\u06d6\u06d9\u06e8\u06dc\u06e7\u06d8\u06db\u06e8\u06d7\u06e6\u06d7\u06dc\u06dc\u06dc\u06db\u06e1\u06db\u06ec\u06ec\u06e8\u06dc";
                                                while (true) {
                                                    switch (branch.hashCode() ^ 0xD004E733) {
                                                        case -466078609:
                                                            // The only read of isChecked besides the hasRead
                                                            // assignment; it selects which outer path, and so
                                                            // which colour, follows.
                                                            branch = isChecked
                                                                    ? "\u06e0\u06d7\u06da\u06dc\u06d6\u06e5\u06e5\u06e0\u06da\u06d6\u06d7\u06ec\u06e4\u06e8\u06d8\u06e1\u06ec\u06e8\u06e0\u06e1\u06d8\u06d8\u06e5\u06d7\u06e0\u06d6\u06df\u06e2"
                                                                    : "\u06e6\u06db\u06d8\u06d8\u06eb\u06e4\u06dc\u06e5\u06eb\u06d9\u06eb\u06db\u06e4\u06eb\u06ec\u06d7\u06dc\u06d8\u06d9\u06df\u06e0";
                                                            continue;
                                                        case -225021889:
                                                            state = "\u06df\u06ec\u06d8\u06d7\u06d6\u06e1\u06d8\u06e1\u06ec\u06dc\u06d8\u06e7\u06d7\u06e5\u06e1\u06df\u06e8\u06d8\u06e1\u06eb\u06e1\u06e2\u06d9\u06da";
                                                            continue outer;
                                                        case 1153685754:
                                                            branch = "\u06d6\u06d8\u06d6\u06d8\u06d9\u06ec\u06d9\u06e5\u06e1\u06e7\u06e2\u06ec\u06e0\u06e7\u06e6\u06e5\u06ec\u06eb\u06e4";
                                                            continue;
                                                        case 1589902532:
                                                            state = "\u06e1\u06e8\u06dc\u06d8\u06d8\u06d8\u06ec\u06d9\u06e2\u06e1\u06e2\u06dc\u06ec\u06e6\u06e6\u06e4\u06e2\u06ec\u06db";
                                                            continue outer;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            });
                    loop = "\u06ec\u06db\u06ec\u06e1\u06e2\u06df\u06dc\u06d8\u06e0\u06e5\u06d8\u06dc\u06e1\u06d8\u06d9";
                    continue;
                }
                case 198949250:
                    // Dereferences btNext directly, so the bt_next lookup must have run earlier in
                    // the chain; a null btNext here throws NullPointerException during onCreate.
                    btNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String state = "\u06e8\u06ec\u06d6\u06d7\u06ec\u06d8\u06ec\u06e7\u06d6\u06d8\u06d7\u06e4\u06e7\u06e4\u06db\u06e1\u06e4\u06eb\u06d8\u06d8\u06ec\u06e5\u06d6";
                            outer:
                            while (true) {
                                // Outer dispatcher of the click handler; its cases only move
                                // between states except for the showDialog call, the toast and the
                                // return.
                                switch (state.hashCode() ^ 0x37D ^ 0xD1A748D3) {
                                    case -2135793898:
                                        state = "\u06eb\u06dc\u06e1\u06d8\u06e6\u06d9\u06e6\u06eb\u06d9\u06e5\u06d8\u06ec\u06e2\u06e6\u06d8\u06df\u06d6\u06dc\u06d8\u06da\u06ec\u06e8\u06d8\u06e8\u06da\u06e0\u06eb\u06ec\u06e5\u06eb";
                                        continue;
                                    case -766025054:
                                        state = "\u06e8\u06e8\u06e1\u06d8\u06e1\u06eb\u06e5\u06d8\u06d9\u06d8\u06e4\u06e7\u06ec\u06e8\u06d9\u06db\u06e4\u06ec\u06ec\u06e1\u06d8\u06df\u06e5\u06d7";
                                        continue;
                                    case -618893308: {
                                        // Inner dispatcher reading hasRead. Its continue outer
                                        // jumps hand the chosen state back to the outer switch,
                                        // which then runs either the dialog case or the toast
                                        // case.
                                        String branch = "\u06e7\u06e8\u06e0\u06e7\u06da\u06e1\u06d8\u06eb\u06db\u06e6\u06d8\u06dc\u06e5\u06db\u06d8\u06d6\u06ec";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0xAE0047F0) {
                                                case -1169663575:
                                                    state = "\u06ec\u06e8\u06dc\u06e2\u06e7\u06d7\u06dc\u06e8\u06e5\u06df\u06d9\u06e5\u06e1\u06e8\u06e4\u06d7\u06d6\u06e6\u06da\u06d9\u06e0\u06d7\u06d7\u06e2";
                                                    continue outer;
                                                case 11510518:
                                                    state = "\u06d7\u06e6\u06e8\u06d8\u06db\u06e0\u06db\u06db\u06d7\u06e7\u06eb\u06e2\u06e5\u06d8\u06e1\u06e8\u06d8\u06d8\u06e6\u06eb\u06d8\u06d8\u06df\u06e6\u06e6\u06d8\u06e8\u06e2\u06e0\u06e1\u06e8\u06e7";
                                                    continue outer;
                                                case 825188855:
                                                    // Reads the field at tap time, so the decision uses
                                                    // the checkbox state at that moment rather than when
                                                    // the listener was registered.
                                                    branch = hasRead
                                                            ? "\u06db\u06d8\u06d8\u06d9\u06e4\u06d8\u06d6\u06d7\u06d9\u06e2\u06d8\u06db\u06db\u06e7\u06e7\u06e2\u06e2\u06e6\u06d8\u06e2\u06e7\u06d7\u06d9\u06df\u06d6\u06d8\u06e2\u06d6\u06dc"
                                                            : "\u06ec\u06e5\u06e7\u06e7\u06e7\u06db\u06eb\u06e7\u06e5\u06d8\u06d7\u06e7\u06e4\u06e4\u06dc\u06d6";
                                                    continue;
                                                case 1667388012:
                                                    branch = "\u06da\u06d6\u06e5\u06d8\u06e5\u06db\u06e8\u06d8\u06df\u06db\u06e1\u06d8\u06d7\u06da\u06db\u06e1\u06da\u06e8\u06d8";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -392947455:
                                        return;
                                    case 468451103:
                                        state = "\u06d9\u06e6\u06e1\u06d8\u06e1\u06e1\u06da\u06eb\u06e2\u06d6\u06e5\u06e7\u06eb\u06d9\u06e5\u06dc\u06ec\u06e4\u06d7";
                                        continue;
                                    case 1264468353:
                                        // Builds a fresh dialog on every call and overwrites the
                                        // alertDialog field with it, so repeated taps each create
                                        // and show a new dialog.
                                        showDialog();
                                        state = "\u06e2\u06d6\u06df\u06d9\u06d6\u06e1\u06d8\u06e8\u06db\u06d8\u06e5\u06e6\u06e1\u06ec\u06da\u06e5\u06da\u06d7\u06e8\u06e6\u06d6\u06d8\u06e7\u06e4\u06e8\u06d8\u06d9\u06d7\u06d6";
                                        continue;
                                    case 1448723283:
                                        // Shows the tip through ToastUtil and changes nothing
                                        // else, so the user can tick the checkbox and tap again.
                                        ToastUtil.show(getString(R.string.wm_unregister_agree_tip));
                                        state = "\u06d9\u06e6\u06e1\u06d8\u06e1\u06e1\u06da\u06eb\u06e2\u06d6\u06e5\u06e7\u06eb\u06d9\u06e5\u06dc\u06ec\u06e4\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    loop = "\u06d7\u06d8\u06e8\u06d8\u06e4\u06df\u06d7\u06df\u06ec\u06e7\u06e8\u06d8\u06d8\u06d6\u06eb\u06e1\u06eb\u06d8\u06e8\u06d8\u06da\u06d6\u06d9";
                    continue;
                case 694520753:
                    // The back control only finishes the activity. No result is set on this path,
                    // so a caller waiting for a result receives RESULT_CANCELED unless setResult
                    // was called earlier.
                    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String state = "\u06d9\u06eb\u06d6\u06ec\u06d6\u06e4\u06df\u06dc\u06e0\u06e5\u06d6\u06dc\u06e1\u06da\u06d7\u06dc\u06e8\u06d8\u06df\u06e6\u06d6\u06db\u06da\u06df";
                            while (true) {
                                // Dispatches the back handler's states; only one case has an
                                // effect, the finish call.
                                switch (state.hashCode() ^ 0x322 ^ 0x55D272D) {
                                    case -1922951887:
                                        return;
                                    case 510978610:
                                        // finish() schedules the activity's teardown; the handler
                                        // still steps on to its return afterwards.
                                        finish();
                                        state = "\u06e4\u06e2\u06df\u06d6\u06d6\u06d9\u06e8\u06d7\u06e6\u06d8\u06db\u06d6\u06db\u06d6\u06eb\u06eb\u06e2\u06db\u06d7\u06ec\u06e6\u06e8\u06d8\u06eb\u06e1\u06e6\u06da\u06dc\u06d7";
                                        continue;
                                    case 768235666:
                                        state = "\u06da\u06e7\u06e1\u06dc\u06dc\u06da\u06e5\u06d6\u06e0\u06e0\u06dc\u06e1\u06d8\u06e5\u06e1\u06da\u06e2\u06e7\u06dc\u06d8\u06e7\u06e0\u06e1\u06d8\u06df\u06e2\u06d6";
                                        continue;
                                    case 1638640943:
                                        state = "\u06dc\u06e8\u06e4\u06e4\u06db\u06e6\u06d8\u06e1\u06eb\u06dc\u06d8\u06da\u06e5\u06ec\u06e0\u06ec\u06e6\u06d8\u06e7\u06e4\u06ec\u06da\u06d9\u06e7\u06d6\u06d9\u06d6\u06d9\u06e4\u06e8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    loop = "\u06d7\u06e5\u06d6\u06ec\u06df\u06e6\u06d8\u06d7\u06d7\u06ec\u06d8\u06e0\u06d8\u06e6\u06eb";
                    continue;
                case 1208207284:
                    loop = "\u06e7\u06e2\u06d8\u06d8\u06d7\u06e0\u06e4\u06d8\u06d6\u06e4\u06d8\u06db\u06d8\u06eb\u06e1\u06d8\u06db\u06df\u06e8\u06d8\u06eb\u06e7\u06e1\u06d8\u06ec\u06e1\u06e1\u06d8\u06e4\u06d9\u06da";
                    continue;
                case 1779368005:
                    loop = "\u06ec\u06e6\u06d7\u06d7\u06e2\u06e6\u06d8\u06e6\u06d9\u06e2\u06d9\u06e8\u06e6\u06d8\u06e0\u06e4\u06eb\u06dc\u06e2\u06e5\u06d8";
                    continue;
                case 2056383592:
                    // Cast is needed because findViewById here returns a View. This assignment
                    // fills btNext for the two cases that read it.
                    btNext = (Button) findViewById(R.id.bt_next);
                    loop = "\u06df\u06d7\u06e5\u06ec\u06e1\u06e8\u06d8\u06e5\u06eb\u06e2\u06e8\u06d7\u06eb\u06d6\u06e7\u06e5\u06ec\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Looks up the InputMethodManager from the given context and, when it is non-null, drives the
     * soft keyboard for the given view. It contains a hideSoftInputFromWindow call on the view's
     * window token and a showSoftInput call, and the string transitions after the null check
     * decide which runs. Both dialog buttons call it with the activity as context.
     */
    private void hideKeyboard(Context context, View view) {
        // Stays null if getSystemService returns null; the null check routes the chain before any
        // call on it.
        InputMethodManager inputMethodManager = null;
        String loop = "\u06da\u06eb\u06da\u06e2\u06d6\u06e8\u06e8\u06e2\u06e4\u06e5\u06e0\u06e7\u06e0\u06e1\u06e8\u06d8\u06e7\u06d9\u06d7\u06e4\u06da\u06dc\u06d8";
        outer:
        while (true) {
            switch (loop.hashCode() ^ 0x86 ^ 0x6B48C20E) {
                case -2075520701: {
                    String branch = "\u06d7\u06ec\u06db\u06da\u06e2\u06ec\u06d7\u06ec\u06eb\u06d7\u06e7\u06df\u06eb\u06db";
                    while (true) {
                        switch (branch.hashCode() ^ 0xAE57314F) {
                            case -432017336:
                                // Null guard for the service lookup. Its two outcomes store
                                // different outer states, and the manager calls sit behind this
                                // check.
                                branch = inputMethodManager != null
                                        ? "\u06e8\u06e0\u06e2\u06e2\u06dc\u06d9\u06e6\u06d7\u06e1\u06d8\u06ec\u06dc\u06e6\u06e4\u06e1\u06d8\u06d8"
                                        : "\u06e6\u06e5\u06d7\u06db\u06e8\u06e2\u06e4\u06d9\u06d6\u06ec\u06d6\u06df\u06e5\u06e6\u06e0\u06ec\u06d6\u06d8\u06da\u06e5\u06d7\u06ec\u06d7\u06e8\u06d8";
                                continue;
                            case 107125672:
                                loop = "\u06e6\u06e8\u06da\u06e7\u06db\u06da\u06e5\u06d7\u06dc\u06d8\u06e7\u06e0\u06e6\u06d7\u06e7\u06d7";
                                continue outer;
                            case 1288328923:
                                loop = "\u06e2\u06df\u06e5\u06da\u06d6\u06e1\u06d8\u06e1\u06e0\u06da\u06e4\u06d6\u06e8\u06d8\u06db\u06d6\u06e6\u06d8\u06d8\u06d8\u06e2\u06e8\u06d9\u06e0\u06e5\u06ec\u06e2";
                                continue outer;
                            case 1729483289:
                                branch = "\u06d8\u06d9\u06e5\u06dc\u06d7\u06e0\u06e8\u06d9\u06e8\u06d8\u06d6\u06d9\u06da\u06d6\u06e5\u06da\u06eb\u06e8\u06da\u06e0\u06ec\u06e0\u06e5\u06e5\u06e6\u06e0\u06d9\u06d6\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1324917254:
                    loop = "\u06eb\u06dc\u06dc\u06d9\u06e4\u06e2\u06eb\u06e4\u06db\u06ec\u06da\u06e8\u06d8\u06eb\u06e2\u06e8\u06d7\u06e2\u06d6\u06d8\u06dc\u06d6\u06dc\u06d8\u06d7\u06d8\u06e4";
                    continue;
                case -1308598761:
                    // Asks the manager to show the keyboard for this view; the second argument is
                    // a flags value passed as a raw int.
                    inputMethodManager.showSoftInput(view, 2);
                    loop = "\u06eb\u06d9\u06e2\u06e6\u06e0\u06d6\u06e6\u06db\u06e4\u06d6\u06e7\u06ec\u06e5\u06db\u06dc\u06d6\u06e4\u06e8\u06e4\u06dc\u06e1\u06d8";
                    continue;
                case -1241547492:
                    loop = "\u06da\u06e7\u06e7\u06e4\u06ec\u06df\u06d8\u06db\u06e5\u06e8\u06d8\u06df\u06e0\u06db\u06d7";
                    continue;
                case 225059775:
                    // The window token tells the manager which window's input to hide; a view that
                    // is not attached to a window has a null token.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    loop = "\u06e6\u06e8\u06da\u06e7\u06db\u06da\u06e5\u06d7\u06dc\u06d8\u06e7\u06e0\u06e6\u06d7\u06e7\u06d7";
                    continue;
                case 336885470:
                    return;
                case 486373707:
                    // The cast is needed because getSystemService returns Object; the result can
                    // be null, which the check above handles.
                    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    loop = "\u06e1\u06d8\u06ec\u06ec\u06d9\u06e4\u06e7\u06d6\u06d8\u06d7\u06d8\u06e5\u06d8\u06e7\u06d7\u06ec\u06da\u06e6\u06da\u06e6\u06e4";
                    continue;
                case 1254708177:
                    loop = "\u06e7\u06da\u06dc\u06d8\u06da\u06d6\u06d9\u06e5\u06d7\u06d9\u06eb\u06e2\u06d6\u06d8\u06db\u06db\u06d6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 显示注销确认对话框
     */
    private void showDialog() {
        // Each new dialog starts again at the typed-phrase step.
        agreeInputChecked = false;
        // Locals filled one per case. Later cases take final copies of messageEdit, sureView,
        // messageView and cancelView for the listeners, so each listener case depends on the
        // matching lookup having run first.
        View dialogView = null;
        AlertDialog alertDialog1 = null;
        Window window = null;
        EditText messageEdit = null;
        TextView messageView = null;
        String agreeString = null;
        String messageText = null;
        SpannableString spannableString = null;
        ForegroundColorSpan colorSpan = null;
        int index = 0;
        TextView sureView = null;
        TextView cancelView = null;
        String loop = "\u06d9\u06ec\u06e7\u06e8\u06e0\u06dc\u06d8\u06d7\u06e0\u06e2\u06e6\u06df\u06e1\u06d8\u06e4\u06e2\u06e6\u06e1";
        outer:
        while (true) {
            // Dispatch loop for building the dialog, using the same hash-and-XOR scheme with its
            // own constants.
            switch (loop.hashCode() ^ 0xA9 ^ 0x7323BDC8) {
                case -2085363399:
                    // Sets the window's soft-input mode from a raw int. It runs only on the
                    // non-null window path chosen by the check below.
                    window.setSoftInputMode(5);
                    loop = "\u06e8\u06e6\u06e0\u06d7\u06d9\u06d6\u06e6\u06e4\u06e5\u06eb\u06df\u06e8\u06e2\u06e6\u06d8\u06d8\u06da\u06d7\u06e5\u06d8";
                    continue;
                case -2025287537:
                    // Shows the dialog held in the field, which the case copying alertDialog1 into
                    // it must have set. The cancel handler and the network callback later use the
                    // same field to dismiss it.
                    alertDialog.show();
                    loop = "\u06e5\u06dc\u06da\u06d6\u06d7\u06d8\u06e5\u06e1\u06d7\u06ec\u06d9\u06e4\u06e6\u06e0\u06db\u06d6\u06e5\u06e2\u06eb\u06d6\u06dc\u06df\u06eb\u06db\u06db\u06e0";
                    continue;
                case -1843393686:
                    // Looks up inside the inflated dialogView rather than the activity, since
                    // these views belong to the dialog layout.
                    cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    loop = "\u06db\u06d8\u06e1\u06eb\u06df\u06e0\u06dc\u06d9\u06df\u06e4\u06db\u06d7\u06d7\u06e7\u06d7";
                    continue;
                case -1701658280:
                    // Wraps the formatted message so a span can colour part of it; the text itself
                    // is not changed.
                    spannableString = new SpannableString(messageText);
                    loop = "\u06db\u06df\u06e7\u06d6\u06da\u06d7\u06e0\u06e5\u06dc\u06e8\u06e0\u06eb\u06e7\u06d7\u06d7\u06e1\u06d9\u06e2";
                    continue;
                case -1644350658:
                    return;
                case -1492341844:
                    // Clearing FLAG_ALT_FOCUSABLE_IM on the dialog window lets its EditText
                    // interact with the input method, so the keyboard can appear while the dialog
                    // is up.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    loop = "\u06ec\u06df\u06dc\u06d9\u06e8\u06dc\u06d8\u06dc\u06e2\u06d8\u06d8\u06d9\u06e0\u06eb\u06e0\u06db\u06dc\u06d8\u06db\u06dc\u06da\u06df\u06ec\u06e5\u06d8";
                    continue;
                case -1441595774:
                    // Publishes the dialog to the field read by show, getWindow, the cancel
                    // handler and onSuccess. It replaces any dialog stored by an earlier call.
                    alertDialog = alertDialog1;
                    loop = "\u06d7\u06e7\u06d6\u06dc\u06d9\u06e0\u06dc\u06e0\u06e5\u06e7\u06ec\u06df\u06d8\u06e5\u06e4\u06e1\u06d6\u06eb\u06da\u06da\u06d8\u06d8\u06e4\u06e2\u06e6\u06df\u06d9\u06e1";
                    continue;
                case -1220063627:
                    // The phrase the user must type. The same resource is looked up again in the
                    // text watcher and in the confirm handler, so all three compare against one
                    // value.
                    agreeString = getString(R.string.wm_unregister_dialog_i_agree);
                    loop = "\u06db\u06dc\u06e8\u06d8\u06e5\u06ec\u06e5\u06d8\u06e4\u06d7\u06dc\u06d8\u06d8\u06e1\u06dc\u06d6\u06d8\u06e1\u06e0\u06d7\u06d9\u06dc\u06d9\u06dc\u06d8\u06df\u06eb\u06da\u06d9\u06eb\u06e1";
                    continue;
                case -1023945683:
                    // The message view shows the coloured prompt first and is later given the
                    // second-tip text by the confirm handler.
                    messageView = (TextView) dialogView.findViewById(R.id.tv_message);
                    loop = "\u06d9\u06dc\u06dc\u06d8\u06e2\u06eb\u06e7\u06df\u06dc\u06e6\u06e0\u06e0\u06e6\u06d8\u06e0\u06e4\u06e5\u06df\u06dc\u06d6";
                    continue;
                case -696039017:
                    // Formats the message resource with the phrase as its argument; the resource
                    // needs a format specifier for it, or the phrase will not appear in
                    // messageText.
                    messageText = getString(R.string.wm_unregister_dialog_message, agreeString);
                    loop = "\u06e5\u06d9\u06db\u06d9\u06e8\u06d8\u06d8\u06d8\u06e7\u06e7\u06e8\u06dc\u06e4\u06d9\u06e8\u06d8\u06d7\u06e7\u06e4";
                    continue;
                case -567867118:
                    // The input field is the one the watcher observes and the confirm handler
                    // reads and later hides.
                    messageEdit = (EditText) dialogView.findViewById(R.id.et_message);
                    loop = "\u06d8\u06db\u06dc\u06d8\u06e8\u06ec\u06ec\u06e4\u06dc\u06d8\u06d8\u06db\u06e5\u06d8\u06d6\u06e8\u06e4\u06e7\u06df\u06e7\u06e0\u06e8\u06dc\u06d8\u06e7\u06d8\u06eb\u06e5\u06e5\u06d8";
                    continue;
                case -525590505: {
                    final TextView sure = sureView;
                    // Watches every edit of the input field so the confirm view is enabled only
                    // while the text matches the phrase.
                    messageEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            // Has no effect on views or fields: its cases only move between states
                            // and return.
                            String state = "\u06d6\u06e0\u06e1\u06db\u06e2\u06e1\u06d8\u06e2\u06e4\u06dc\u06d8\u06d6\u06d8\u06d6\u06e7\u06db\u06da";
                            while (true) {
                                switch (state.hashCode() ^ 0x15F ^ 0x29AC8862) {
                                    case -726119636:
                                        state = "\u06e8\u06e7\u06d6\u06d8\u06d9\u06d9\u06e2\u06d6\u06e4\u06d7\u06d7\u06eb\u06d7\u06dc\u06ec\u06e0\u06d9\u06db\u06e5\u06d8\u06e5\u06e4\u06e0\u06eb\u06e4\u06d7\u06d8\u06e2\u06e7";
                                        continue;
                                    case -581176072:
                                        state = "\u06d9\u06db\u06d8\u06da\u06e4\u06e5\u06e6\u06da\u06df\u06db\u06e5\u06dc\u06d7\u06ec\u06e6\u06e2\u06dc\u06df\u06e6\u06d7\u06e2";
                                        continue;
                                    case -147149141:
                                        state = "\u06e6\u06d6\u06e2\u06df\u06d9\u06d7\u06d8\u06e4\u06ec\u06e0\u06da\u06ec\u06d9\u06e4\u06db\u06e6\u06d7\u06da\u06ec\u06e6";
                                        continue;
                                    case 555261117:
                                        return;
                                    case 1159620497:
                                        state = "\u06e1\u06e4\u06d6\u06d8\u06ec\u06e7\u06e7\u06e2\u06d7\u06e0\u06d7\u06d8\u06d8\u06d7\u06d8\u06e8\u06da\u06db\u06d7\u06e0\u06e6\u06d7\u06d6\u06e6\u06df";
                                        continue;
                                    case 1269912045:
                                        state = "\u06e4\u06e0\u06dc\u06d8\u06db\u06d7\u06e5\u06d8\u06e0\u06eb\u06e4\u06db\u06e4\u06d7\u06e2\u06d6\u06e6\u06d8\u06d6\u06e7\u06df";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String text = null;
                            String state = "\u06df\u06db\u06e6\u06d8\u06d7\u06ec\u06e5\u06d8\u06df\u06ec\u06db\u06e1\u06eb\u06e6\u06d8\u06e5\u06db\u06e6\u06d8";
                            outer:
                            while (true) {
                                switch (state.hashCode() ^ 0x1DA ^ 0xC4B2AF42) {
                                    case -2131129812:
                                        return;
                                    case -1903431273:
                                        // s is the full current text, not just the changed range,
                                        // so the comparison always sees the whole input.
                                        text = s.toString();
                                        state = "\u06df\u06da\u06e1\u06e7\u06e7\u06e8\u06d8\u06d8\u06eb\u06e1\u06e1\u06d7\u06eb\u06e4\u06e2\u06da";
                                        continue;
                                    case -1843732410:
                                        // Lets taps on the confirm view reach its click listener
                                        // again after a match.
                                        sure.setClickable(true);
                                        state = "\u06d9\u06dc\u06d8\u06d8\u06d8\u06e1\u06e4\u06ec\u06e6\u06e0\u06e6\u06e1\u06eb\u06e6\u06e5\u06e8\u06e2\u06eb\u06e1\u06d8\u06eb\u06e6\u06e5\u06d8";
                                        continue;
                                    case -1685093114:
                                        // With the view not clickable, taps on it do not reach its
                                        // click listener, so confirmation waits for an exact
                                        // match.
                                        sure.setClickable(false);
                                        state = "\u06d7\u06e7\u06df\u06e6\u06eb\u06d8\u06d8\u06d8\u06d8\u06dc\u06d7\u06e2\u06dc\u06e8\u06d9\u06e1\u06d8\u06e8\u06d8\u06d8\u06e1\u06eb\u06e0\u06d9\u06e8\u06e2";
                                        continue;
                                    case -495121788:
                                        state = "\u06e7\u06e7\u06db\u06e6\u06e1\u06e5\u06d8\u06da\u06e7\u06d9\u06dc\u06e8\u06df\u06e8\u06e6\u06d6\u06d8\u06db\u06df\u06dc\u06d8\u06e1\u06e0\u06d9\u06e8\u06ec\u06e6\u06d8";
                                        continue;
                                    case -387089145: {
                                        String branch = "\u06d6\u06e0\u06e0\u06da\u06d9\u06e4\u06e4\u06e7\u06e6\u06dc\u06e5\u06da\u06e4\u06df\u06e1\u06da\u06dc\u06da\u06df\u06e5\u06e2\u06e5\u06d7\u06e6\u06d8\u06e4\u06e6\u06ec";
                                        while (true) {
                                            // Inner dispatcher holding the comparison; it returns
                                            // to the outer switch through continue outer with the
                                            // state for the clickable or the unclickable path.
                                            switch (branch.hashCode() ^ 0x6BDCE0AC) {
                                                case -1356752409:
                                                    branch = "\u06eb\u06e8\u06df\u06d9\u06d6\u06e5\u06e4\u06e8\u06da\u06e8\u06db\u06e7\u06e5\u06df\u06db\u06e5\u06d8\u06d9\u06da\u06e7\u06ec\u06d9\u06d6\u06e7\u06d8";
                                                    continue;
                                                case 1169774882:
                                                    state = "\u06e4\u06df\u06e2\u06d7\u06e1\u06e7\u06da\u06e5\u06e8\u06d8\u06d9\u06db\u06e7\u06d8\u06e7\u06d8\u06d8";
                                                    continue outer;
                                                case 1213076776:
                                                    state = "\u06d7\u06e7\u06db\u06d6\u06db\u06df\u06e8\u06e6\u06e2\u06eb\u06d7\u06e5\u06d8\u06d8\u06db\u06d9";
                                                    continue outer;
                                                case 2088805717:
                                                    // Looks the phrase up on each keystroke through the
                                                    // outer instance, since the watcher has no copy of
                                                    // agreeString.
                                                    branch = UnregisterActivity.this.getString(R.string.wm_unregister_dialog_i_agree)
                                                            .equals(text)
                                                            ? "\u06db\u06e1\u06da\u06d9\u06d7\u06e5\u06e6\u06e1\u06e8\u06d8\u06e7\u06e1\u06e7\u06d8\u06e7\u06d8\u06e7\u06d8"
                                                            : "\u06e7\u06e8\u06e1\u06da\u06e1\u06e6\u06d8\u06e1\u06e2\u06e8\u06d8\u06e1\u06ec\u06d8\u06d8\u06d8\u06d6\u06e5\u06e4\u06d8\u06db\u06e6\u06e4\u06e1";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -29535727:
                                        state = "\u06eb\u06e4\u06e5\u06d8\u06e1\u06e7\u06d8\u06d8\u06db\u06df\u06d6\u06d8\u06eb\u06d6\u06d7\u06ec\u06e1\u06d8";
                                        continue;
                                    case 579226494:
                                        state = "\u06d7\u06d7\u06df\u06e7\u06ec\u06d8\u06ec\u06da\u06dc\u06e0\u06e6\u06e1\u06db\u06e5\u06eb\u06e2\u06eb";
                                        continue;
                                    case 640428888:
                                        state = "\u06eb\u06e6\u06e4\u06e8\u06eb\u06dc\u06d7\u06e2\u06e0\u06d9\u06df\u06d7\u06ec\u06d6\u06e5\u06d8\u06ec\u06d7\u06d8\u06eb\u06e1\u06e0\u06e4\u06db\u06d8\u06d8";
                                        continue;
                                    case 1099091131:
                                        // Text colour for one of the two states, written as a
                                        // signed ARGB int.
                                        sure.setTextColor(-3355444);
                                        state = "\u06e8\u06da\u06da\u06da\u06d9\u06eb\u06e1\u06da\u06dc\u06da\u06e0\u06e8\u06eb\u06e1\u06e5\u06d8\u06e6\u06d8";
                                        continue;
                                    case 1254328749:
                                        state = "\u06d7\u06e7\u06df\u06e6\u06eb\u06d8\u06d8\u06d8\u06d8\u06dc\u06d7\u06e2\u06dc\u06e8\u06d9\u06e1\u06d8\u06e8\u06d8\u06d8\u06e1\u06eb\u06e0\u06d9\u06e8\u06e2";
                                        continue;
                                    case 1802982810:
                                        // Text colour for the other state; it is the same value
                                        // used for the message span and one checkbox colour.
                                        sure.setTextColor(-16738424);
                                        state = "\u06d8\u06d9\u06e2\u06e5\u06ec\u06e7\u06da\u06dc\u06df\u06e7\u06d8\u06e5\u06e4\u06dc\u06d8\u06e8\u06dc\u06eb\u06e0\u06d8\u06eb\u06ec\u06d9\u06e6\u06d8\u06e0\u06d6\u06d9";
                                        continue;
                                    case 2055858661:
                                        state = "\u06d7\u06d7\u06e2\u06d7\u06d6\u06dc\u06d8\u06e4\u06e6\u06d8\u06dc\u06e8\u06d7\u06e1\u06d8\u06e8\u06d8\u06e0\u06dc\u06e7\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String state = "\u06d8\u06d6\u06d8\u06ec\u06e6\u06e4\u06e5\u06dc\u06df\u06e2\u06e6\u06e8\u06d8\u06e6\u06d9\u06e1\u06e4\u06e1\u06df\u06eb\u06e8\u06d8\u06e4\u06d9\u06d6\u06e8\u06d7\u06dc\u06d8";
                            while (true) {
                                switch (state.hashCode() ^ 0x245 ^ 0x54305BD5) {
                                    case -1221358495:
                                        state = "\u06e1\u06db\u06e6\u06d8\u06e7\u06db\u06d9\u06dc\u06e6\u06db\u06d6\u06eb\u06e7\u06d6\u06df\u06e8\u06d9\u06e4\u06da\u06d7\u06e5\u06ec\u06d7\u06d8\u06ec\u06d8\u06e4\u06df";
                                        continue;
                                    case 686660300:
                                        state = "\u06e6\u06e7\u06d9\u06eb\u06e2\u06eb\u06ec\u06d7\u06d9\u06d7\u06e6\u06e4\u06e0\u06df";
                                        continue;
                                    case 2131660882:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    loop = "\u06d9\u06da\u06e4\u06ec\u06d8\u06e0\u06eb\u06d8\u06df\u06d7\u06d8\u06d8\u06d8\u06d9\u06da\u06e2\u06e1\u06e5\u06d8\u06da\u06ec\u06da\u06dc\u06dc\u06d6\u06d8\u06ec\u06d6\u06e1\u06d8";
                    continue;
                }
                case -511511036:
                    // getWindow can return null, which is why the window cases sit behind the null
                    // check below.
                    window = alertDialog.getWindow();
                    loop = "\u06e8\u06d8\u06dc\u06d8\u06e5\u06df\u06e7\u06e4\u06e5\u06d9\u06e6\u06e5\u06e1\u06e1\u06df\u06db\u06e0\u06df\u06e4\u06e8\u06e5\u06d8\u06d8\u06d9\u06d8\u06e1";
                    continue;
                case -269015352:
                    // Colours the phrase inside the message: the span covers index up to index
                    // plus the phrase length. For a message "Type ABC to continue" with phrase
                    // "ABC", index is 5 and the span covers 5 to 8. The message must contain the
                    // phrase, because indexOf returns -1 otherwise and setSpan rejects a negative
                    // start.
                    spannableString.setSpan(colorSpan, index, agreeString.length() + index, 18);
                    loop = "\u06d8\u06e5\u06e1\u06e6\u06dc\u06e7\u06d8\u06df\u06e7\u06e2\u06d7\u06e4\u06d7\u06dc\u06dc\u06dc\u06e5\u06d7\u06d9\u06e1\u06e5\u06d8\u06dc\u06dc\u06d8";
                    continue;
                case -167145962: {
                    // Final copy of the cancel view so the listener can pass it to hideKeyboard.
                    final TextView cancel = cancelView;
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UnregisterActivity activity = null;
                            String state = "\u06ec\u06e6\u06ec\u06e8\u06e4\u06d8\u06d8\u06e4\u06e0\u06d8\u06e5\u06e7\u06d6\u06e6\u06dc\u06ec\u06e0\u06e6\u06da\u06d8\u06e8\u06d7\u06e2\u06e6\u06d6\u06d8\u06dc\u06db\u06d7";
                            while (true) {
                                switch (state.hashCode() ^ 0x18 ^ 0x8C2064E2) {
                                    case -1864701651:
                                        state = "\u06d7\u06e6\u06e5\u06d8\u06e0\u06e8\u06e1\u06d8\u06e1\u06e6\u06e7\u06e7\u06e7\u06e4\u06e2\u06db\u06d7\u06db\u06d6\u06db\u06d6\u06e1\u06e6\u06d8";
                                        continue;
                                    case -1525833484:
                                        return;
                                    case -1230709992:
                                        activity = UnregisterActivity.this;
                                        state = "\u06e7\u06e2\u06dc\u06e4\u06da\u06d8\u06e1\u06d7\u06dc\u06e0\u06e6\u06d8\u06e0\u06e5\u06e4\u06e1\u06e4\u06df\u06d8\u06e1\u06d9\u06d9\u06d7\u06e5";
                                        continue;
                                    case -429675883:
                                        state = "\u06db\u06eb\u06e1\u06e6\u06d9\u06e0\u06ec\u06d9\u06db\u06d7\u06e7\u06e8\u06e5\u06ec\u06d9\u06e2\u06d8\u06e5\u06d6\u06d8\u06df\u06eb\u06e1\u06e7";
                                        continue;
                                    case 428470971:
                                        activity.hideKeyboard(activity, cancel);
                                        state = "\u06db\u06db\u06d8\u06e0\u06df\u06e8\u06ec\u06e7\u06d8\u06d8\u06d8\u06e8\u06df\u06d8\u06db\u06d7\u06e5\u06e8\u06d8\u06d8\u06d8\u06e5\u06e1\u06d8";
                                        continue;
                                    case 1600776226:
                                        // Dismisses whichever dialog the field holds at tap time,
                                        // which is the latest one built by showDialog.
                                        alertDialog.dismiss();
                                        state = "\u06eb\u06db\u06e7\u06d6\u06e4\u06e1\u06d8\u06eb\u06e1\u06d9\u06db\u06db\u06e6\u06d8\u06dc\u06e7\u06df\u06e8\u06da\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    loop = "\u06e7\u06e0\u06e0\u06e5\u06db\u06dc\u06e0\u06e8\u06e8\u06d8\u06e2\u06e7\u06e2\u06ec\u06e7\u06e4\u06d6\u06d8\u06da\u06e4\u06e8\u06d8";
                    continue;
                }
                case -126014605: {
                    // Null check on window; only the non-null path reaches the cases that change
                    // its flags and soft-input mode.
                    String branch = "\u06da\u06e6\u06eb\u06e0\u06eb\u06df\u06db\u06d8\u06eb\u06e2\u06df\u06e0\u06d9\u06d6\u06d8\u06db\u06db\u06e6\u06d9\u06e6\u06d8";
                    while (true) {
                        switch (branch.hashCode() ^ 0xD27BCDE7) {
                            case -128150799:
                                branch = window != null
                                        ? "\u06e5\u06ec\u06d7\u06df\u06e1\u06e5\u06d7\u06e0\u06d8\u06e5\u06db\u06e6\u06d8\u06e6\u06e0\u06e6\u06d8\u06eb\u06e6\u06d6\u06e8\u06e1"
                                        : "\u06d6\u06e0\u06e1\u06d8\u06e7\u06d7\u06e2\u06da\u06ec\u06e6\u06e2\u06d7\u06dc\u06e2\u06e6\u06e8\u06e8\u06e6\u06e6\u06d8";
                                continue;
                            case 789832067:
                                branch = "\u06e0\u06ec\u06df\u06e5\u06da\u06e8\u06d8\u06d7\u06e6\u06d8\u06e4\u06da\u06d6\u06e8\u06d8";
                                continue;
                            case 1508268312:
                                loop = "\u06da\u06d7\u06d6\u06d9\u06df\u06d7\u06e1\u06ec\u06ec\u06da\u06db\u06d8\u06e6\u06dc\u06ec\u06d8\u06e5\u06e2";
                                continue outer;
                            case 2008672631:
                                loop = "\u06e8\u06e6\u06e0\u06d7\u06d9\u06d6\u06e6\u06e4\u06e5\u06eb\u06df\u06e8\u06e2\u06e6\u06d8\u06d8\u06da\u06d7\u06e5\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -36381131:
                    // Position of the phrase in the formatted message, used as the span start; -1
                    // if the message does not contain it.
                    index = messageText.indexOf(agreeString);
                    loop = "\u06d6\u06e1\u06d9\u06e4\u06e8\u06dc\u06e4\u06ec\u06e2\u06e8\u06eb\u06d9\u06df\u06d7\u06e8\u06d8\u06d7\u06d8\u06e1\u06d8\u06d8\u06df\u06d6";
                    continue;
                case 432322290:
                    // Inflated with a null parent, so the layout's root parameters are not applied
                    // at this point; the dialog takes the view as its content.
                    dialogView = LayoutInflater.from(this).inflate(R.layout.wm_dialog_unregister, null);
                    loop = "\u06ec\u06e7\u06e6\u06e6\u06d9\u06d6\u06d8\u06e4\u06eb\u06da\u06db\u06e1\u06d8\u06e1\u06e8\u06da";
                    continue;
                case 458433367: {
                    final EditText etMessage = messageEdit;
                    final TextView sure = sureView;
                    final TextView tvMessage = messageView;
                    // Confirm handler with two paths chosen by agreeInputChecked. One reads the
                    // typed text and, on an exact match with the phrase, sets the flag, hides the
                    // input field and replaces the message with the second tip. The other hides
                    // the keyboard and calls unregister. Because the flag is a field, a second tap
                    // on the same dialog can take the other path.
                    sureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String state = "\u06e2\u06df\u06e2\u06da\u06da\u06d8\u06d8\u06db\u06e1\u06d7\u06eb\u06e0\u06db\u06e1\u06d7\u06dc\u06d8";
                            // activity aliases the outer instance for the hideKeyboard call;
                            // content holds the input text read when the view is tapped.
                            UnregisterActivity activity = null;
                            String content = null;
                            outer:
                            while (true) {
                                dispatch:
                                switch (state.hashCode() ^ 0x1B3 ^ 0x5D6E3747) {
                                    case -1435955380: {
                                        // Inner check of the typed content against the phrase.
                                        // break dispatch leaves the switch and falls to the state
                                        // assignment after it, while continue outer goes straight
                                        // to the next dispatch with the state it set.
                                        String branch = "\u06e1\u06db\u06da\u06e4\u06e6\u06dc\u06d8\u06e0\u06db\u06d6\u06d8\u06d8\u06e4\u06e7\u06e7\u06e5\u06e6\u06db\u06e1\u06e0\u06d8\u06e8\u06eb";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0x30A75EEB) {
                                                case -1899467688:
                                                    branch = "\u06e2\u06e5\u06e4\u06eb\u06d8\u06db\u06e7\u06e4\u06d7\u06d7\u06e8\u06dc\u06e8\u06ec\u06e5\u06d8\u06df\u06d7\u06df\u06e5\u06da\u06e4\u06e8\u06d7\u06e5\u06d9\u06d7\u06e8\u06d8";
                                                    continue;
                                                case -1736027966:
                                                    // Re-reads the phrase resource and compares exactly,
                                                    // so this check and the text watcher agree on what
                                                    // counts as a match.
                                                    branch = UnregisterActivity.this.getString(R.string.wm_unregister_dialog_i_agree)
                                                            .equals(content)
                                                            ? "\u06e1\u06db\u06e0\u06eb\u06e2\u06db\u06d7\u06e7\u06e1\u06e4\u06e8\u06e0\u06e5\u06d6\u06e4\u06ec\u06dc\u06d6\u06d8\u06da\u06e7\u06d8\u06db\u06db\u06e4\u06e1\u06da\u06e1"
                                                            : "\u06e7\u06d7\u06d7\u06e1\u06eb\u06d6\u06d8\u06e4\u06e1\u06e0\u06e1\u06d6\u06da\u06eb\u06e2\u06ec\u06d6\u06e5\u06e8\u06d8\u06e0\u06e6\u06e5";
                                                    continue;
                                                case -1229515636:
                                                    state = "\u06da\u06e5\u06e8\u06d8\u06e1\u06e2\u06da\u06db\u06ec\u06e6\u06e6\u06e4\u06e1\u06d8\u06e5\u06e5\u06e7\u06df\u06eb\u06d9\u06e1\u06eb\u06e5";
                                                    continue outer;
                                                case 1667837131:
                                                    // Breaks out of the outer switch, not the loop, so
                                                    // the assignment after the switch sets the next
                                                    // state.
                                                    break dispatch;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -1134955206:
                                        // Closes the keyboard using the confirm view as the view
                                        // argument; activity must already hold the outer instance.
                                        activity.hideKeyboard(activity, sure);
                                        state = "\u06d8\u06d9\u06d7\u06e0\u06e6\u06e2\u06e8\u06da\u06e8\u06eb\u06e6\u06e6\u06e7\u06dc\u06e4\u06df\u06da";
                                        continue;
                                    case -680643467:
                                        // Starts the network request. The dialog is not dismissed
                                        // here; onSuccess may dismiss it later through the field.
                                        unregister();
                                        state = "\u06d9\u06d7\u06e8\u06d8\u06dc\u06ec\u06da\u06df\u06da\u06e1\u06eb\u06e1\u06d7\u06df\u06d8\u06e4\u06e5\u06d7\u06ec\u06e6\u06dc\u06d9\u06d8\u06e1\u06e4\u06d7\u06e0\u06e2";
                                        continue;
                                    case -506039654: {
                                        // Inner dispatcher reading agreeInputChecked; it stores
                                        // one of two outer states and resumes the outer switch
                                        // with continue outer.
                                        String branch = "\u06e5\u06e0\u06d9\u06e2\u06d6\u06e6\u06e0\u06e5\u06d8\u06dc\u06eb\u06db\u06df\u06db\u06e6\u06d8\u06e2\u06e1\u06e5\u06d8\u06d7\u06eb\u06d6";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0x9AB80AC2) {
                                                case -1217333832:
                                                    state = "\u06ec\u06e2\u06dc\u06d8\u06df\u06e8\u06df\u06e6\u06d7\u06dc\u06e1\u06d8\u06e5\u06d8\u06e1\u06e7";
                                                    continue outer;
                                                case -1002455753:
                                                    // agreeInputChecked is the field, not a local, so
                                                    // its value carries over between taps on the same
                                                    // dialog. showDialog resets it for each new dialog.
                                                    branch = !agreeInputChecked
                                                            ? "\u06e6\u06d6\u06e1\u06e8\u06e8\u06dc\u06e5\u06d6\u06e6\u06d8\u06e6\u06eb\u06d8\u06d8\u06eb\u06eb\u06e1"
                                                            : "\u06e1\u06e8\u06d8\u06e2\u06dc\u06e4\u06dc\u06da\u06e5\u06d8\u06df\u06db\u06e6\u06d8\u06e5\u06e2\u06e6\u06db\u06e1\u06dc\u06d8\u06df\u06d9\u06e7\u06e5\u06da\u06d6";
                                                    continue;
                                                case 1558561612:
                                                    branch = "\u06d9\u06d6\u06e1\u06d8\u06d7\u06e8\u06d8\u06d8\u06ec\u06df\u06d6\u06d8\u06e6\u06d8\u06e4\u06eb\u06e8\u06d8\u06e0\u06e6\u06eb\u06ec\u06d8\u06e8";
                                                    continue;
                                                case 2037598565:
                                                    state = "\u06ec\u06e8\u06dc\u06d8\u06ec\u06e8\u06da\u06df\u06d6\u06e8\u06d8\u06e1\u06e6\u06d6\u06d8\u06e1\u06db\u06e8\u06d8\u06eb\u06db\u06e5\u06d8";
                                                    continue outer;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 637280318:
                                        state = "\u06df\u06da\u06dc\u06dc\u06d8\u06ec\u06ec\u06df\u06ec\u06e6\u06dc\u06e2\u06db\u06df\u06d6\u06d8\u06e5\u06e5\u06e4\u06ec\u06d8\u06d6";
                                        continue;
                                    case 799451971:
                                        // etMessage is the same EditText the watcher observes,
                                        // read at tap time.
                                        content = etMessage.getText().toString();
                                        state = "\u06d7\u06e7\u06e5\u06e5\u06da\u06eb\u06da\u06e6\u06e7\u06d8\u06e8\u06e8\u06e0\u06e8\u06e7\u06dc\u06ec\u06e7\u06e2\u06ec\u06d6\u06d6\u06d8";
                                        continue;
                                    case 1001998386:
                                        activity = UnregisterActivity.this;
                                        state = "\u06df\u06df\u06e8\u06e1\u06d7\u06e8\u06d8\u06e5\u06e4\u06e4\u06e1\u06da\u06d7\u06dc\u06e1\u06df\u06d8\u06e4\u06e6\u06d8\u06d7\u06e4\u06ec";
                                        continue;
                                    case 1247994499:
                                        // Plain break from the switch; like break dispatch it
                                        // reaches the state assignment after the switch.
                                        break;
                                    case 1416482109:
                                        // This is the only place that sets it to true. showDialog
                                        // sets it back to false when the dialog is rebuilt.
                                        agreeInputChecked = true;
                                        state = "\u06e1\u06d7\u06da\u06d7\u06da\u06dc\u06db\u06e6\u06e7\u06dc\u06e7\u06e5\u06d8\u06e0\u06df\u06d6\u06d8";
                                        continue;
                                    case 1475619791:
                                        return;
                                    case 2002373971:
                                        // Replaces the message, including its coloured span, with
                                        // plain text from the second-tip resource.
                                        tvMessage.setText(getString(R.string.wm_unregister_dialog_second_tip));
                                        state = "\u06e8\u06e5\u06d6\u06db\u06db\u06d7\u06dc\u06d8\u06ec\u06eb\u06e4\u06ec\u06e8\u06dc\u06df\u06e8\u06e1\u06df\u06d9\u06dc\u06e2\u06e1\u06e5\u06e7\u06d7";
                                        continue;
                                    case 2057486267:
                                        // GONE also removes the field from layout, so the dialog
                                        // no longer shows the input box after this step.
                                        etMessage.setVisibility(View.GONE);
                                        state = "\u06e7\u06e1\u06d8\u06d8\u06e6\u06d6\u06d8\u06d9\u06e5\u06e7\u06e0\u06e8\u06e2\u06d6\u06e1\u06e5\u06df\u06e7\u06e6\u06d8";
                                        continue;
                                    case 2068673368:
                                        state = "\u06e6\u06e2\u06d8\u06dc\u06df\u06eb\u06e0\u06eb\u06dc\u06e1\u06e7\u06d7\u06d6\u06e7\u06d8\u06d6\u06e6\u06d8\u06e5\u06e0\u06df\u06d6\u06d6\u06dc\u06df\u06d6\u06e6";
                                        continue;
                                    default:
                                        continue;
                                }
                                // Shared continuation for both exits from the switch by break; the
                                // loop then dispatches on this state.
                                state = "\u06d9\u06d7\u06e8\u06d8\u06dc\u06ec\u06da\u06df\u06da\u06e1\u06eb\u06e1\u06d7\u06df\u06d8\u06e4\u06e5\u06d7\u06ec\u06e6\u06dc\u06d9\u06d8\u06e1\u06e4\u06d7\u06e0\u06e2";
                            }
                        }
                    });
                    loop = "\u06ec\u06da\u06d9\u06db\u06e8\u06d8\u06e0\u06e0\u06e7\u06e7\u06e5\u06eb\u06e2\u06e2\u06e4\u06d7\u06e4\u06e2";
                    continue;
                }
                case 510797947:
                    // Shows the spanned message so the phrase appears in the span colour.
                    messageView.setText(spannableString);
                    loop = "\u06d7\u06e5\u06e0\u06e4\u06e1\u06d8\u06e1\u06e2\u06d6\u06da\u06d6\u06e8\u06d9\u06e5\u06ec";
                    continue;
                case 619013781:
                    // Touches outside the dialog do not cancel it; the cancel view and the back
                    // key, since the dialog stays cancelable, remain the ways out.
                    alertDialog1.setCanceledOnTouchOutside(false);
                    loop = "\u06eb\u06e5\u06d7\u06dc\u06eb\u06e2\u06e5\u06e7\u06d8\u06e6\u06e0\u06eb\u06e0\u06d6\u06e5\u06d8\u06e0\u06d7\u06dc\u06d8\u06e2\u06e7\u06d9\u06eb\u06e2\u06e2\u06e8\u06e0\u06e6\u06d8";
                    continue;
                case 667784782:
                    // Span colour as a signed ARGB int, the same value the watcher uses for one
                    // state and the checkbox listener stores in greenColor.
                    colorSpan = new ForegroundColorSpan(-16738424);
                    loop = "\u06ec\u06d6\u06d7\u06e2\u06e7\u06e0\u06d7\u06d7\u06d6\u06ec\u06e2\u06e5\u06d8\u06e2\u06d6\u06e7\u06e5\u06e7\u06db\u06e4\u06e6\u06e6\u06d8\u06db\u06e8\u06dc\u06d8";
                    continue;
                case 948880801:
                    // The confirm view gets its click listener, its clickable state and its text
                    // colour from other cases.
                    sureView = (TextView) dialogView.findViewById(R.id.tv_sure);
                    loop = "\u06e6\u06e2\u06d6\u06dc\u06db\u06e7\u06e6\u06db\u06d6\u06d8\u06d9\u06e5\u06e5\u06e5\u06d6\u06d6\u06d8\u06e6\u06df\u06e5\u06db\u06d9\u06dc\u06d6\u06df\u06dc\u06d8\u06e8\u06e1\u06e2";
                    continue;
                case 1274849696:
                    // View.setOnClickListener sets clickable to true, so this false only holds if
                    // this case runs after the listener is attached; from then until the watcher
                    // sees a match, taps do nothing.
                    sureView.setClickable(false);
                    loop = "\u06e7\u06d8\u06e6\u06d8\u06e8\u06e4\u06d7\u06da\u06db\u06dc\u06d8\u06e8\u06da\u06e6\u06d8\u06e4\u06db\u06d7\u06eb\u06e7\u06db\u06e8\u06e4\u06d6\u06d8\u06d8\u06e5\u06e5\u06d8";
                    continue;
                case 1275081845:
                    // Builds the dialog around the inflated view; create() does not show it, and
                    // show() is a separate step on the field.
                    alertDialog1 = new AlertDialog.Builder(this).setView(dialogView).create();
                    loop = "\u06e4\u06d6\u06dc\u06d8\u06db\u06e5\u06e7\u06e8\u06e5\u06d8\u06e5\u06dc\u06e1\u06dc\u06df\u06e1\u06db\u06eb\u06d8\u06d8\u06eb\u06dc\u06d6\u06d8\u06df\u06ec\u06e5\u06d8";
                    continue;
                case 2051722683:
                    loop = "\u06da\u06d8\u06dc\u06ec\u06da\u06e4\u06d6\u06d6\u06dc\u06d8\u06e5\u06db\u06eb\u06dc\u06da\u06e1\u06d8\u06e5\u06e4\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Latest dialog from showDialog, public and shared with the cancel handler and onSuccess,
     * which checks it for null before dismissing.
     */
    public AlertDialog alertDialog;
    /**
     * Mirror of the cb_ok checkbox, written by its listener and read by the next button; false
     * until the first check event.
     */
    public boolean hasRead;
    /**
     * Set to true only by the confirm handler. showDialog clears it for each new dialog.
     */
    public boolean agreeInputChecked;

    /**
     * 通知服务器注销账号
     */
    private void unregister() {
        // Initial key of the request-building dispatch; each case sets the next string.
        String str = "\u06d8\u06db\u06e6\u06d8\u06e6\u06e1\u06e7\u06d7\u06e4\u06e6\u06dc\u06e4\u06db\u06e8\u06e8\u06d8\u06d8\u06e0\u06e1\u06d8\u06ec\u06e4\u06da";
        // Request body built as a map with two entries, packageName and accessToken; packageName
        // is filled in a separate case before it is put.
        HashMap<String, Object> data = null;
        String packageName = null;
        while (true) {
            switch (str.hashCode() ^ 0x159 ^ 0x26F28458) {
                case -1735841769:
                    // New map on every call, so repeated requests do not share a body; the put
                    // cases need it to exist first.
                    data = new HashMap<>();
                    str = "\u06e0\u06e5\u06e5\u06d8\u06d9\u06eb\u06d6\u06d8\u06e0\u06e6\u06e7\u06e6\u06ec\u06e7\u06d9\u06d6\u06e6\u06dc\u06d8\u06da\u06e1\u06e4\u06e7\u06e5\u06e5\u06e7\u06d8";
                    continue;
                case -1336292370:
                    return;
                case -680828131:
                    str = "\u06df\u06d7\u06d6\u06dc\u06dc\u06e7\u06d8\u06df\u06db\u06e2\u06e0\u06e8\u06e0\u06dc\u06d7\u06dc\u06d9\u06e4\u06e5\u06d8\u06e1\u06e5\u06eb";
                    continue;
                case -466180589:
                    // Posts to Api.UNREGISTER with null as the second argument and the map as the
                    // body. Results come back through the three callback methods, which all reach
                    // the activity through UnregisterActivity.this.
                    NetUtil.post(Api.UNREGISTER, null, data, new NetUtil.Callback() {
                        @Override
                        public void onStart() {
                            AppCompatActivity activity = null;
                            String state = "\u06e1\u06ec\u06e4\u06e1\u06e2\u06e8\u06ec\u06e5\u06e8\u06d8\u06e7\u06e0\u06d6\u06d8\u06dc\u06d9\u06e1\u06df\u06e2\u06e1\u06d8\u06df\u06e5\u06da\u06e2\u06da\u06d8";
                            while (true) {
                                switch (state.hashCode() ^ 0x3B0 ^ 0x5777F005) {
                                    case -2125448314:
                                        activity = UnregisterActivity.this;
                                        state = "\u06eb\u06da\u06d9\u06e2\u06d9\u06d8\u06e4\u06eb\u06e1\u06d8\u06d7\u06d7\u06d6\u06d8\u06e4\u06e7\u06e5\u06d8\u06d8\u06e2\u06e6\u06d8\u06d7\u06e6\u06d9\u06e0\u06e8\u06e4";
                                        continue;
                                    case -2078544401:
                                        return;
                                    case 482268813:
                                        state = "\u06e8\u06e6\u06e0\u06e1\u06e4\u06e8\u06d8\u06df\u06dc\u06e1\u06e5\u06e6\u06e8\u06d8\u06e7\u06e2\u06e6\u06d8\u06d9\u06e7\u06e1\u06e7\u06d6\u06d8\u06e8\u06e5\u06eb\u06db\u06e5\u06e8";
                                        continue;
                                    case 558147918:
                                        LoadingUtil.showLoading(activity,
                                                activity.getString(R.string.wm_progress_dialog_unregister_loading));
                                        state = "\u06d8\u06e4\u06d7\u06e0\u06e6\u06eb\u06d6\u06e0\u06e0\u06e5\u06e6\u06e8\u06da\u06d7\u06e8\u06d8\u06e7\u06e8\u06d8\u06ec\u06d6\u06dc\u06d8\u06e8\u06e2\u06e4\u06d6\u06eb";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            BaseBean bean = null;
                            String state = "\u06e1\u06eb\u06e1\u06e4\u06e1\u06dc\u06e4\u06da\u06e6\u06d8\u06e0\u06e1\u06d7\u06e1\u06e2\u06e8\u06e7\u06e1\u06e6\u06e4\u06e8\u06e8\u06d8\u06eb\u06db\u06d6\u06d8\u06df\u06dc\u06e6\u06d8";
                            outer:
                            while (true) {
                                switch (state.hashCode() ^ 0x388 ^ 0x443F4593) {
                                    case -1839802331: {
                                        String branch = "\u06eb\u06d6\u06df\u06e0\u06d8\u06e7\u06d9\u06e4\u06e6\u06d8\u06e2\u06e1\u06dc\u06e4\u06d7\u06e8\u06e8\u06d8\u06dc\u06d8\u06e4\u06da\u06e8\u06d8\u06db\u06e4\u06e1\u06d8";
                                        while (true) {
                                            // Inner dispatcher on bean.isSucc(); it hands the
                                            // chosen path back to the outer switch with continue
                                            // outer.
                                            switch (branch.hashCode() ^ 0xB93FBFA8) {
                                                case -1768311141:
                                                    state = "\u06dc\u06dc\u06dc\u06d8\u06e6\u06e2\u06eb\u06e4\u06ec\u06e0\u06e1\u06e8\u06e0\u06d7\u06d7\u06e8\u06da\u06e7\u06df\u06e1\u06e1\u06d8\u06e0\u06e0\u06e6\u06d8";
                                                    continue outer;
                                                case -1175412480:
                                                    branch = "\u06e1\u06d7\u06d9\u06db\u06e6\u06df\u06d8\u06e5\u06e8\u06ec\u06e5\u06d6\u06e6\u06da\u06d9\u06d7\u06e7\u06e8\u06db\u06ec\u06d9\u06ec\u06db";
                                                    continue;
                                                case -491645607:
                                                    state = "\u06d9\u06e0\u06e5\u06db\u06e0\u06d6\u06d8\u06e1\u06da\u06e4\u06e6\u06e1\u06da\u06da\u06e8\u06e5\u06d8\u06df\u06df\u06e2\u06e6\u06e6\u06e5\u06d8";
                                                    continue outer;
                                                case 4556874:
                                                    branch = bean.isSucc()
                                                            ? "\u06db\u06e2\u06d8\u06d8\u06d8\u06e8\u06da\u06e8\u06d7\u06d7\u06d6\u06e0\u06e1\u06d8\u06eb\u06df\u06e7\u06d8\u06e2\u06df"
                                                            : "\u06e2\u06e2\u06d9\u06e8\u06e7\u06d8\u06eb\u06eb\u06e8\u06d8\u06d7\u06e4\u06dc\u06d6\u06e8\u06e4";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -1350457325:
                                        // Parsing is delegated to UnregisterUtil; the branch then
                                        // calls bean.isSucc(), so it needs a bean back from this
                                        // call.
                                        bean = UnregisterUtil.parseUnregisterResult(result);
                                        state = "\u06d8\u06dc\u06e1\u06d8\u06e2\u06dc\u06ec\u06d8\u06da\u06e0\u06ec\u06eb\u06e6\u06d8\u06da\u06d6\u06e6\u06e2\u06e4\u06d8\u06d8\u06e5\u06d7\u06e8\u06e6\u06e8\u06e1\u06d8\u06e4\u06ec\u06e1";
                                        continue;
                                    case -1259831710:
                                        // Calls clearLoginInfo on the shared UserInfoManager
                                        // instance, the same manager that supplied the access
                                        // token for the request.
                                        UserInfoManager.getInstance().clearLoginInfo();
                                        state = "\u06d8\u06da\u06dc\u06d9\u06d7\u06e1\u06d9\u06d6\u06d6\u06d8\u06d6\u06e8\u06e4\u06d7\u06e8\u06d6\u06d8\u06ec\u06e8\u06dc\u06e2\u06e8\u06da\u06e0\u06d7\u06df\u06eb\u06df\u06d8\u06d8";
                                        continue;
                                    case -1208119982:
                                        // RESULT_OK is what the calling activity receives;
                                        // setResult only reaches the caller if it is called before
                                        // finish().
                                        UnregisterActivity.this.setResult(RESULT_OK);
                                        state = "\u06d7\u06df\u06e7\u06e2\u06ec\u06ec\u06db\u06e7\u06e6\u06df\u06e4\u06e5\u06da";
                                        continue;
                                    case -1090651976:
                                        state = "\u06e1\u06db\u06df\u06e4\u06e5\u06e5\u06d8\u06e1\u06df\u06ec\u06e6\u06dc\u06d6\u06d8\u06d9\u06ec\u06e2\u06e6\u06e8\u06e8\u06d7\u06d7\u06e4";
                                        continue;
                                    case -962909702:
                                        state = "\u06d7\u06e2\u06e1\u06d8\u06da\u06dc\u06e0\u06da\u06ec\u06d6\u06d7\u06e6\u06d7\u06e5\u06e0\u06e8\u06d8\u06e0\u06d6\u06d9";
                                        continue;
                                    case -702556585:
                                        // Shows the server message from the bean; nothing here
                                        // closes the activity or the dialog.
                                        ToastUtil.show(bean.getMsg());
                                        state = "\u06d7\u06e2\u06e1\u06d8\u06da\u06dc\u06e0\u06da\u06ec\u06d6\u06d7\u06e6\u06d7\u06e5\u06e0\u06e8\u06d8\u06e0\u06d6\u06d9";
                                        continue;
                                    case -480247397:
                                        state = "\u06da\u06d6\u06e7\u06e6\u06e2\u06e7\u06e8\u06db\u06e1\u06d8\u06db\u06d9\u06e5\u06d8\u06d9\u06e0\u06db\u06eb\u06e5\u06e5\u06e0\u06d6\u06eb";
                                        continue;
                                    case -46529840:
                                        // Success string from resources, shown through ToastUtil
                                        // before the activity closes.
                                        ToastUtil.show(UnregisterActivity.this.getString(R.string.wm_unregister_dialog_success));
                                        state = "\u06da\u06d6\u06e2\u06d7\u06e4\u06d6\u06d8\u06d7\u06d6\u06e6\u06d8\u06df\u06dc\u06e7\u06d7\u06ec\u06e0\u06da\u06df\u06dc\u06d8\u06eb\u06da\u06e6\u06d8";
                                        continue;
                                    case 288218528: {
                                        String branch = "\u06e5\u06e5\u06d9\u06ec\u06eb\u06eb\u06ec\u06e5\u06e2\u06e0\u06ec\u06db\u06eb\u06d8\u06dc\u06d8\u06da\u06e0\u06e1\u06e1\u06e0\u06e8\u06e4\u06e0\u06d6\u06d8";
                                        while (true) {
                                            // Inner dispatcher on the alertDialog null check; one
                                            // outcome leads to the dismiss case and the other
                                            // skips it.
                                            switch (branch.hashCode() ^ 0xA84E96E8) {
                                                case -367414012:
                                                    state = "\u06e1\u06d6\u06d7\u06e5\u06ec\u06da\u06ec\u06e0\u06d8\u06d8\u06e1\u06e2\u06d6\u06ec\u06e2\u06e0";
                                                    continue outer;
                                                case 249712733:
                                                    branch = "\u06e4\u06dc\u06d8\u06eb\u06e6\u06d6\u06da\u06ec\u06eb\u06db\u06da\u06e4\u06dc\u06ec\u06eb\u06ec\u06da\u06e2\u06db\u06e8\u06d6\u06e0\u06e2\u06e6\u06e7\u06d8\u06d8";
                                                    continue;
                                                case 920570242:
                                                    state = "\u06ec\u06d8\u06dc\u06d8\u06dc\u06e6\u06dc\u06da\u06d8\u06e5\u06d9\u06d8\u06d8\u06e8\u06e1\u06db\u06d7\u06ec\u06d6\u06d8\u06df\u06d9\u06e4\u06e5\u06eb\u06e1\u06e1\u06da\u06e0";
                                                    continue outer;
                                                case 1058824038:
                                                    // Guards the dismiss below against a null field.
                                                    branch = UnregisterActivity.this.alertDialog != null
                                                            ? "\u06df\u06e7\u06e6\u06da\u06e1\u06d6\u06d6\u06e5\u06dc\u06e6\u06e5\u06d8\u06d9\u06e5\u06e8\u06d8\u06d7\u06d6\u06df\u06e8\u06e8\u06d8\u06e0\u06e8\u06dc\u06d8"
                                                            : "\u06d7\u06da\u06ec\u06e7\u06e6\u06e7\u06eb\u06e2\u06d8\u06d8\u06e8\u06e1\u06e7\u06d8\u06d7\u06e1";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 553573467:
                                        // Logs the raw response at error level using logTag.
                                        LogUtil.e(logTag, result);
                                        state = "\u06e2\u06e5\u06e7\u06e2\u06e2\u06e4\u06eb\u06eb\u06e1\u06d8\u06e7\u06d7\u06e6\u06d8\u06e2\u06da";
                                        continue;
                                    case 973519178:
                                        // Closes the activity after a successful unregister; the
                                        // result set earlier is delivered to the caller.
                                        UnregisterActivity.this.finish();
                                        state = "\u06da\u06ec\u06e0\u06df\u06d6\u06d8\u06d8\u06e6\u06d7\u06e8\u06e8\u06e6\u06d8\u06d8\u06d7\u06e7\u06d6\u06d8\u06d9\u06e6\u06db\u06e5\u06d7\u06ec\u06e7\u06da";
                                        continue;
                                    case 1153474753:
                                        // Dismisses the dialog stored by showDialog; reached only
                                        // through the null check above.
                                        UnregisterActivity.this.alertDialog.dismiss();
                                        state = "\u06ec\u06d8\u06dc\u06d8\u06dc\u06e6\u06dc\u06da\u06d8\u06e5\u06d9\u06d8\u06d8\u06e8\u06e1\u06db\u06d7\u06ec\u06d6\u06d8\u06df\u06d9\u06e4\u06e5\u06eb\u06e1\u06e1\u06da\u06e0";
                                        continue;
                                    case 1405532298:
                                        // Loading is dismissed in both onSuccess and onError,
                                        // matching the showLoading in onStart.
                                        LoadingUtil.dismissLoading();
                                        state = "\u06e6\u06df\u06ec\u06d7\u06eb\u06ec\u06e7\u06e0\u06e0\u06e1\u06eb\u06e5\u06eb\u06e1\u06d6\u06d8\u06e0\u06e7\u06e0";
                                        continue;
                                    case 1699386371:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            String state = "\u06df\u06db\u06d7\u06e4\u06dc\u06df\u06e1\u06d6\u06d8\u06e7\u06e7\u06ec\u06e0\u06d9\u06d8\u06eb\u06e6\u06e7\u06d8\u06d9\u06ec\u06d8\u06df\u06e5\u06e1";
                            while (true) {
                                switch (state.hashCode() ^ 0x290 ^ 0x914D970D) {
                                    case -2063017152:
                                        return;
                                    case -1633366108:
                                        state = "\u06e1\u06d7\u06d8\u06d8\u06d6\u06e1\u06d6\u06d8\u06e8\u06d6\u06e2\u06e0\u06e6\u06da\u06e0\u06e4\u06e8";
                                        continue;
                                    case 290143189:
                                        ToastUtil.show(UnregisterActivity.this.getString(R.string.wm_unregister_dialog_error));
                                        state = "\u06da\u06e0\u06d8\u06d8\u06e7\u06e6\u06ec\u06e2\u06d6\u06e7\u06e6\u06e4\u06eb\u06e6\u06da\u06d7\u06db\u06e6\u06e7\u06d8\u06e6\u06e6\u06d7\u06e6\u06d6\u06d6\u06df\u06d8\u06e1\u06d8";
                                        continue;
                                    case 1089138588:
                                        LoadingUtil.dismissLoading();
                                        state = "\u06e0\u06e8\u06df\u06e7\u06e7\u06e2\u06d9\u06d8\u06e6\u06e7\u06d8\u06e1\u06d8\u06da\u06e8\u06e8\u06ec\u06d8\u06e4\u06d6\u06dc";
                                        continue;
                                    case 1444106257:
                                        state = "\u06e2\u06e0\u06e1\u06d8\u06da\u06dc\u06d7\u06d9\u06d9\u06d6\u06d8\u06e1\u06ec\u06e4\u06ec\u06e4\u06e1\u06d8\u06d7\u06d8\u06e0";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    str = "\u06e6\u06e1\u06d7\u06e6\u06d8\u06d8\u06d8\u06d6\u06e8\u06e6\u06d8\u06d7\u06da\u06df\u06e6\u06d6\u06d8\u06df\u06eb\u06df\u06e5\u06d9\u06eb\u06e4\u06e8\u06e2\u06da\u06eb\u06d6\u06d8";
                    continue;
                case -284689611:
                    // packageName is read in another case; this put needs it set first, or the map
                    // gets null for that key.
                    data.put("packageName", packageName);
                    str = "\u06eb\u06e5\u06dc\u06d8\u06eb\u06da\u06ec\u06e6\u06e8\u06e4\u06e6\u06db\u06e6\u06e1\u06df\u06d8\u06d8\u06d7\u06d8\u06e4";
                    continue;
                case 523779848:
                    // The app's own package name, sent with the token in the request body.
                    packageName = getPackageName();
                    str = "\u06e7\u06d6\u06e5\u06d8\u06e7\u06d8\u06e6\u06e1\u06e8\u06e0\u06d8\u06e1\u06e8\u06db\u06db\u06d6\u06eb\u06eb\u06d9\u06d8\u06e2\u06d9\u06e4\u06ec\u06e8\u06d8\u06e1\u06ec\u06d8\u06d8";
                    continue;
                case 674219694:
                    // Reads the access token at call time, so the request carries the token
                    // current when the user confirms.
                    data.put("accessToken", UserInfoManager.getInstance().getAccessToken());
                    str = "\u06d6\u06e5\u06e7\u06d8\u06e0\u06d8\u06eb\u06d8\u06e0\u06d9\u06ec\u06e2\u06e5\u06e4\u06e2\u06d9\u06ec\u06ec\u06e6\u06e0\u06e7\u06dc\u06d8\u06e2\u06d8\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }
}
