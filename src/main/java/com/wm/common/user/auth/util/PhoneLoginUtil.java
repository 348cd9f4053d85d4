/*
 * Login-form helpers that attach focus listeners to show or hide a delete icon and a password
 * show/hide icon, and that switch an EditText between masked and plain text while swapping the eye
 * icon. Each method runs a loop over a string state: the state's hashCode, XORed with constants,
 * selects a switch case, and each case does one step, sets the next state and continues until a
 * case returns. The observe methods and showDelete only register a listener. The listener then
 * runs its own state loop on every focus change, and that loop reads hasFocus at one or more
 * branch points. showPsw and showPwd act immediately on the views they are given and keep no state
 * between calls.
 */
package com.wm.common.user.auth.util;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wm.common.R;

/**
 * 手机登录帮助类
 */
public final class PhoneLoginUtil {

    /**
     * 根据编辑框焦点展示删除按钮
     *
     * @param phoneNum   编辑框
     * @param deleteStar 删除按钮
     */
    public static void observePhone(EditText phoneNum, final ImageView deleteStar) {
        // Registers a focus listener on phoneNum that sets deleteStar's visibility whenever focus
        // changes, then returns. The outer loop does no view work except the one registration
        // case. deleteStar is final so the anonymous listener can capture it, and the listener
        // keeps that ImageView reference for as long as phoneNum holds the listener.
        String obsPhLo = "\u06da\u06d8\u06e7\u06d9\u06d8\u06e5\u06e5\u06e4\u06d6\u06e4\u06e6\u06d9\u06e1\u06d6\u06d8\u06da\u06eb\u06e6\u06d8\u06dc\u06e5\u06d8\u06e8\u06e1\u06ec";
        // Every value assigned to obsPhLo must hash to one of the case labels. A state that
        // matches no label falls to default, which continues with the same string and so selects
        // the same default again without end.
        while (true) {
            // XOR is associative, so the two constants act as one mask: 0x223 ^ 0x3046362d =
            // 0x3046340e. Changing either constant changes every case this switch can reach.
            switch (obsPhLo.hashCode() ^ 0x223 ^ 0x3046362d) {
                case 297876285:
                    obsPhLo = "\u06eb\u06eb\u06d6\u06e4\u06dc\u06d8\u06d8\u06d9\u06e5\u06df\u06e8\u06d7\u06dc\u06d8\u06eb\u06d9\u06e7\u06dc\u06df\u06dc\u06eb\u06e0\u06ec\u06da\u06e2\u06da\u06ec\u06d8\u06df";
                    continue;
                case 486675366:
                    // An EditText holds a single OnFocusChangeListener, so this call replaces any
                    // listener set earlier. If showDelete or observePassword is later called on
                    // the same field, that call replaces this one.
                    phoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        // Runs on every focus gain and loss. All locals below are re-created per
                        // event, so no visibility decision carries over from one event to the
                        // next.
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Stays null until the case that copies deleteStar into it runs. If
                            // deleteStar was passed as null, the later setVisibility call throws
                            // NullPointerException inside the framework's focus dispatch.
                            ImageView deleteView = null;
                            String vlofc = "\u06e1\u06e8\u06e0\u06e0\u06d7\u06e1\u06e4\u06e5\u06e0\u06e2\u06e6\u06d8\u06e4\u06e5\u06df\u06d9\u06d6\u06e0\u06da\u06d8\u06e7\u06d8\u06db\u06d6\u06dc\u06d8";
                            // Starts at 0 and becomes 4 only in its own case. visibility ends up
                            // either 0 directly or a copy of whatever hiddenVisibility holds when
                            // its copy case runs.
                            int hiddenVisibility = 0;
                            int visibility = 0;
                            // The label lets the nested hasFocus loop jump back to this loop with
                            // continue l1. A plain continue there would only restart the inner
                            // loop.
                            l1: while (true) {
                                // Combined mask: 0x22 ^ 0xb0c2255 = 0xb0c2277, applied to
                                // vlofc.hashCode().
                                switch (vlofc.hashCode() ^ 0x22 ^ 0xb0c2255) {
                                    case -1953307884:
                                        // Gives the setVisibility case a local handle on the
                                        // captured icon.
                                        deleteView = deleteStar;
                                        vlofc = "\u06e8\u06d6\u06e5\u06db\u06d9\u06e8\u06dc\u06e4\u06ec\u06e6\u06d9\u06eb\u06ec\u06da\u06d9\u06e6\u06e4\u06d7\u06dc\u06df\u06e5";
                                        continue;
                                    case -1840490108:
                                        vlofc = "\u06d6\u06d8\u06d6\u06d8\u06d9\u06ec\u06db\u06d7\u06e4\u06d8\u06d8\u06e1\u06da\u06e6\u06d8\u06eb\u06e8\u06d7\u06db\u06e8\u06e5\u06d8\u06da\u06e4\u06dc\u06d8\u06d7\u06dc\u06da\u06e5\u06dc\u06e2";
                                        continue;
                                    case -1646154342:
                                        vlofc = "\u06eb\u06dc\u06eb\u06e1\u06e4\u06d7\u06e2\u06d8\u06e2\u06d9\u06db\u06dc\u06e4\u06d9\u06e7\u06eb\u06d9\u06e6\u06d8";
                                        continue;
                                    case -1557478738:
                                        vlofc = "\u06eb\u06dc\u06eb\u06e1\u06e4\u06d7\u06e2\u06d8\u06e2\u06d9\u06db\u06dc\u06e4\u06d9\u06e7\u06eb\u06d9\u06e6\u06d8";
                                        // Copies hiddenVisibility as it stands at this moment. The
                                        // copy is 4 only if the case that assigns 4 has already
                                        // run on this path; otherwise it is still 0.
                                        visibility = hiddenVisibility;
                                        continue;
                                    case -1033207305:
                                        vlofc = "\u06e5\u06e2\u06e4\u06e0\u06e4\u06d8\u06e0\u06ec\u06db\u06e4\u06db\u06d6\u06e2\u06e4\u06e6\u06d8\u06dc\u06e4\u06e1\u06df\u06e8\u06e4";
                                        continue;
                                    case -855441084:
                                        vlofc = "\u06e0\u06e4\u06d6\u06e2\u06e6\u06e0\u06e8\u06d6\u06dc\u06d8\u06df\u06d6\u06e7\u06ec\u06d8\u06ec\u06d7\u06e0\u06e6\u06d8\u06df\u06df\u06ec\u06e6\u06e4\u06ec\u06e0\u06e1\u06e5";
                                        continue;
                                    case -547449683:
                                        vlofc = "\u06e8\u06e4\u06db\u06d8\u06eb\u06e1\u06e8\u06d7\u06df\u06e8\u06ec\u06df\u06d6\u06d9\u06eb\u06df\u06e0\u06df\u06e2\u06d7\u06e7\u06dc\u06d9\u06e5\u06e0\u06d8\u06eb";
                                        // 0 is View.VISIBLE, so this path makes the delete icon
                                        // show.
                                        visibility = 0;
                                        continue;
                                    case -354571238:
                                        {
                                            // The only place in this handler where focus affects
                                            // the path. Two different next values of vlofc leave
                                            // this block, one for each value of hasFocus.
                                            String pctf = "\u06dc\u06e6\u06e7\u06df\u06eb\u06e8\u06ec\u06d7\u06ec\u06e2\u06d8\u06d8\u06d8\u06e1\u06dc\u06d8\u06d8\u06d7\u06e2\u06e7\u06e4\u06d6\u06d8";
                                            while (true) {
                                                // A single mask is used here, and it applies to pctf
                                                // only. The outer vlofc switch is untouched until a
                                                // continue l1 runs.
                                                switch (pctf.hashCode() ^ 0x3b83f3d7) {
                                                    case -971220086:
                                                        // Chooses the inner next state from hasFocus. The
                                                        // two strings lead to different continue l1 exits,
                                                        // which set different outer states and therefore
                                                        // different visibility values.
                                                        pctf = hasFocus ? "\u06e5\u06da\u06e5\u06d7\u06e0\u06e1\u06e4\u06d6\u06e4\u06e7\u06e6\u06e8\u06d8\u06dc\u06dc\u06e7\u06e1\u06d7\u06e1\u06e1\u06e0\u06eb\u06da\u06dc\u06e8"
                                                                : "\u06d7\u06ec\u06d6\u06d8\u06e0\u06df\u06e8\u06d6\u06e2\u06d8\u06d8\u06d9\u06e0\u06e7\u06db\u06e4\u06e2\u06e0\u06d6\u06e1\u06e2\u06d8\u06e1\u06e4\u06e8\u06d8\u06eb\u06e1\u06ec";
                                                        continue;
                                                    case -797766834:
                                                        // Hands control back to the outer loop with a new
                                                        // vlofc. The inner block has no other way out, so
                                                        // execution never falls through into the case below.
                                                        vlofc = "\u06e2\u06df\u06e0\u06ec\u06e7\u06d6\u06ec\u06eb\u06e7\u06e2\u06e2\u06ec\u06d6\u06df\u06e6\u06d8\u06e7\u06d8\u06e6\u06d7\u06da\u06d8\u06d8";
                                                        continue l1;
                                                    case 305638790:
                                                        vlofc = "\u06d8\u06db\u06e0\u06dc\u06e4\u06ec\u06e6\u06d8\u06e1\u06e4\u06d7\u06ec\u06d6\u06d8\u06d8\u06d7\u06d8\u06eb\u06e0\u06db\u06d6\u06d8\u06e2\u06ec\u06df";
                                                        continue l1;
                                                    case 559380288:
                                                        pctf = "\u06e2\u06dc\u06d7\u06e8\u06e1\u06ec\u06eb\u06e6\u06e7\u06e2\u06d6\u06e5\u06d8\u06e4\u06eb\u06d6\u06df\u06e2\u06d8\u06d8\u06da\u06e4\u06df\u06df\u06e5\u06d7";
                                                        continue;
                                                    // An unmatched pctf repeats unchanged, so every
                                                    // string assigned above must hit a label.
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case 117540790:
                                        // 4 is View.INVISIBLE. The icon disappears but keeps its
                                        // layout space, so the EditText beside it does not shift
                                        // width, unlike GONE (8).
                                        hiddenVisibility = 4;
                                        vlofc = "\u06e4\u06d9\u06ec\u06e4\u06d6\u06e1\u06da\u06da\u06e5\u06eb\u06db\u06d9\u06d8\u06e7\u06ec\u06e7\u06df";
                                        continue;
                                    case 656965286:
                                        vlofc = "\u06e0\u06eb\u06d8\u06d8\u06eb\u06e2\u06e5\u06d8\u06ec\u06d6\u06ec\u06da\u06da\u06df\u06d9\u06e8\u06e1";
                                        continue;
                                    case 1466330781:
                                        // Applies the computed value. For example, with visibility
                                        // 4 the icon hides, and with 0 it shows. Re-applying the
                                        // same value on repeated focus events has no further
                                        // visible effect.
                                        deleteView.setVisibility(visibility);
                                        vlofc = "\u06e2\u06d6\u06dc\u06d8\u06d7\u06d6\u06e2\u06e1\u06e2\u06dc\u06d7\u06e5\u06eb\u06d9\u06d6\u06e7\u06e4\u06ec\u06eb\u06e6\u06dc\u06e1\u06d8\u06dc\u06e1\u06d9\u06e8\u06da\u06db";
                                        continue;
                                    case 1815688135:
                                        // Ends this focus event. The listener stays registered and
                                        // runs again on the next focus change.
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    // After registration, the method's own state moves on toward its return case.
                    // Registering once per call is enough because the listener itself handles
                    // every later event.
                    obsPhLo = "\u06e5\u06e6\u06e0\u06db\u06df\u06da\u06d8\u06eb\u06eb\u06e6\u06d6\u06d8\u06e8\u06e6\u06d7";
                    continue;
                case 963914115:
                    obsPhLo = "\u06d8\u06dc\u06d6\u06d8\u06e1\u06ec\u06ec\u06e7\u06d7\u06e1\u06e7\u06dc\u06dc\u06eb\u06dc\u06e1\u06ec\u06da\u06ec\u06d6\u06db\u06d7";
                    continue;
                case 1554535772:
                    // Returns without touching the views. Their visibility stays as it is until
                    // the first focus change fires the listener.
                    return;
                default:
                    continue;
            }
        }

    }

    /**
     * 显示删除按钮
     *
     * @param text   编辑框
     * @param icDele 删除按钮
     */
    public static void showDelete(EditText text, final ImageView icDele) {
        // Same contract as observePhone for an arbitrary EditText and icDele: registers one focus
        // listener that shows or hides the delete icon, then returns. Because both methods call
        // setOnFocusChangeListener, using both on one field leaves only the listener from
        // whichever call ran last.
        String showDel = "\u06da\u06e6\u06e4\u06df\u06eb\u06dc\u06d8\u06e1\u06e0\u06df\u06e8\u06e4\u06d7\u06e0\u06eb\u06e1";
        while (true) {
            // Combined mask: 0x224 ^ 0x46cf4aa8 = 0x46cf488c.
            switch (showDel.hashCode() ^ 0x224 ^ 0x46cf4aa8) {
                case -782257760:
                    // Replaces any focus listener already on text. icDele is captured by the
                    // anonymous class and read on every event.
                    text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            ImageView deleteView = null;
                            // Fresh per-event state. deleteView, hiddenVisibility and visibility
                            // are rebuilt each time, so the handler is stateless across events.
                            String vlofc = "\u06df\u06e7\u06d8\u06d8\u06db\u06e4\u06e7\u06da\u06df\u06e6\u06e4\u06e0\u06e2\u06da\u06d6\u06e4\u06ec\u06e2\u06e6";
                            int hiddenVisibility = 0;
                            int visibility = 0;
                            l1: while (true) {
                                // Combined mask: 0xc2 ^ 0x166ac248 = 0x166ac28a, applied to
                                // vlofc.hashCode().
                                switch (vlofc.hashCode() ^ 0xc2 ^ 0x166ac248) {
                                    case -951609499:
                                        vlofc = "\u06ec\u06d6\u06d8\u06e7\u06ec\u06e8\u06d8\u06d8\u06e1\u06e1\u06e7\u06e5\u06e4\u06df\u06e5";
                                        continue;
                                    case -540162563:
                                        vlofc = "\u06e2\u06e2\u06da\u06e7\u06ec\u06d9\u06d6\u06d7\u06e1\u06e4\u06ec\u06d7\u06e1\u06d8\u06e5\u06e6\u06e1\u06d8\u06d8\u06dc\u06e5\u06d8";
                                        // Sets View.VISIBLE (0) for the icon on this path.
                                        visibility = 0;
                                        continue;
                                    case -233305542:
                                        vlofc = "\u06dc\u06e8\u06e7\u06d8\u06d7\u06d6\u06e7\u06da\u06e5\u06e6\u06e6\u06d6\u06e0\u06e1\u06e8\u06d9\u06db\u06df\u06dc\u06d8\u06ec\u06e0\u06e6\u06db\u06e7\u06e8\u06d8";
                                        // Takes hiddenVisibility's current value, which is 4
                                        // (View.INVISIBLE) only if the case below has already
                                        // assigned it on this path.
                                        visibility = hiddenVisibility;
                                        continue;
                                    case -145596061:
                                        // Records View.INVISIBLE so a later copy into visibility
                                        // hides the icon without collapsing its layout space.
                                        hiddenVisibility = 4;
                                        vlofc = "\u06e7\u06e2\u06da\u06dc\u06db\u06d8\u06d8\u06d6\u06dc\u06e1\u06e2\u06eb\u06e8\u06d8\u06d6\u06e4\u06e8\u06d8\u06d8\u06e1\u06e2\u06db\u06e4\u06d6\u06d8";
                                        continue;
                                    case -89754423:
                                        {
                                            // Focus decision point. The ternary on hasFocus picks
                                            // one of two inner states, and each leads to a
                                            // continue l1 that sets a different outer state.
                                            String vpfc = "\u06e6\u06d7\u06e8\u06eb\u06e4\u06eb\u06df\u06e4\u06dc\u06d8\u06e7\u06db\u06e0\u06e0\u06e7\u06e8\u06e0\u06e1\u06e2\u06e5\u06d6\u06e0";
                                            while (true) {
                                                // The single mask 0x17ca5d71 applies only to vpfc.
                                                // The outer state changes only through the labelled
                                                // continues.
                                                switch (vpfc.hashCode() ^ 0x17ca5d71) {
                                                    case -821592472:
                                                        vpfc = "\u06e8\u06d6\u06e7\u06d8\u06e1\u06e6\u06e7\u06df\u06e8\u06eb\u06d8\u06d7\u06e6\u06d8\u06e6\u06d8\u06e6\u06e6\u06d8\u06eb\u06db\u06e8\u06d9\u06d8\u06e6\u06e0";
                                                        continue;
                                                    case -384658386:
                                                        // The branch on hasFocus. Swapping the two strings
                                                        // would swap which focus state shows the icon and
                                                        // which hides it.
                                                        vpfc = hasFocus ? "\u06db\u06df\u06d7\u06eb\u06e8\u06d8\u06e6\u06df\u06e7\u06e0\u06dc\u06e7\u06ec\u06dc\u06e7\u06d8\u06e7\u06e1\u06d9"
                                                                : "\u06e0\u06e2\u06d8\u06d8\u06db\u06e5\u06e6\u06e8\u06df\u06eb\u06dc\u06e0\u06e5\u06e8\u06e5\u06d8\u06d8\u06e0\u06df\u06eb\u06e5\u06e4\u06db\u06e1\u06e1\u06e6\u06db\u06e7\u06e2";
                                                        continue;
                                                    case 675245258:
                                                        // Exits the inner loop to the outer switch. This is
                                                        // also why the case label below is never entered by
                                                        // fall-through.
                                                        vlofc = "\u06db\u06d7\u06df\u06e1\u06d9\u06d7\u06db\u06e6\u06d8\u06e0\u06e8\u06ec\u06d6\u06e6\u06e0\u06e5\u06e5\u06ec\u06e1\u06e5\u06dc\u06d8";
                                                        continue l1;
                                                    case 2018373877:
                                                        vlofc = "\u06ec\u06e6\u06eb\u06d6\u06eb\u06e6\u06e5\u06d8\u06e0\u06e4\u06e1\u06d8\u06e4\u06db\u06e4\u06db\u06e8\u06e2\u06e6\u06d9";
                                                        continue l1;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case 218433838:
                                        // Copies the captured icon into the local used by
                                        // setVisibility. A null icDele makes that later call throw
                                        // NullPointerException.
                                        deleteView = icDele;
                                        vlofc = "\u06e5\u06e4\u06e1\u06d8\u06ec\u06ec\u06e4\u06df\u06da\u06d7\u06e1\u06da\u06e1\u06db\u06e7\u06e5\u06eb\u06e6\u06da\u06e2\u06e5";
                                        continue;
                                    case 440032421:
                                        vlofc = "\u06dc\u06e8\u06e7\u06d8\u06d7\u06d6\u06e7\u06da\u06e5\u06e6\u06e6\u06d6\u06e0\u06e1\u06e8\u06d9\u06db\u06df\u06dc\u06d8\u06ec\u06e0\u06e6\u06db\u06e7\u06e8\u06d8";
                                        continue;
                                    case 710427628:
                                        // Ends the current focus event. The listener remains
                                        // attached to text.
                                        return;
                                    case 1051218577:
                                        vlofc = "\u06e6\u06d7\u06e4\u06e8\u06db\u06dc\u06eb\u06db\u06e7\u06d6\u06e5\u06e7\u06d9\u06d7\u06e8\u06e5\u06e7\u06da\u06df\u06ec\u06e5\u06d8";
                                        continue;
                                    case 1259242121:
                                        vlofc = "\u06e2\u06e8\u06e7\u06d8\u06d8\u06da\u06e6\u06d9\u06e4\u06d8\u06d8\u06e5\u06eb\u06df\u06e1\u06d8\u06e6\u06d9\u06e6\u06d8\u06d8";
                                        continue;
                                    case 1304257686:
                                        // Applies 0 or 4 to icDele. For example, after the VISIBLE
                                        // path the icon shows, and after the INVISIBLE path it
                                        // hides but keeps its place.
                                        deleteView.setVisibility(visibility);
                                        vlofc = "\u06e4\u06e6\u06d7\u06eb\u06d6\u06d9\u06e7\u06da\u06db\u06e5\u06e5\u06d8\u06e0\u06e4\u06e8\u06e0\u06e7\u06e8";
                                        continue;
                                    case 1743583055:
                                        vlofc = "\u06da\u06db\u06e1\u06e2\u06dc\u06e5\u06d8\u06db\u06db\u06e5\u06d8\u06e6\u06e8\u06e1\u06d8\u06d8\u06e0\u06e8\u06d8\u06e8\u06e0\u06e4\u06e4\u06e4\u06dc\u06e8\u06e7\u06e4";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    showDel = "\u06db\u06e2\u06e1\u06d8\u06d8\u06e5\u06e6\u06d8\u06d7\u06d6\u06d7\u06da\u06da\u06d8\u06d8\u06e5\u06df\u06e6\u06d7\u06e8\u06e6\u06d8";
                    continue;
                case -551426344:
                    // Returns after registration; no visibility is set until focus first changes.
                    return;
                case -495475321:
                    showDel = "\u06d6\u06e4\u06d7\u06e5\u06e1\u06d8\u06e5\u06e5\u06eb\u06d9\u06e0\u06e6\u06e6\u06eb\u06e8\u06d8\u06e2\u06e6\u06ec";
                    continue;
                case -199091561:
                    showDel = "\u06e1\u06da\u06e0\u06eb\u06da\u06d6\u06d8\u06e5\u06dc\u06e7\u06e7\u06db\u06e7\u06e4\u06d9\u06db";
                    continue;
                default:
                    continue;
            }
        }

    }

    /**
     * 切换密码显示/隐藏
     *
     * @param text     编辑框
     * @param password 显示隐藏按钮
     * @param show     是否显示
     */
    public static void showPsw(Activity context, EditText text, ImageView password, boolean show) {
        // Shows or masks the text in text and swaps password's image to match, then moves the
        // caret to the end. context is used only to look up drawables, so any Activity whose
        // resources contain both wm_ic_password drawables works. Each call acts on its own and
        // remembers nothing, so the caller must track the current show state and pass the flag it
        // wants.
        String shopsw = "\u06e1\u06db\u06da\u06eb\u06df\u06e5\u06d8\u06ec\u06d6\u06e7\u06e1\u06e8\u06dc\u06d8\u06d6\u06e2\u06d6";
        // Labelled so the nested show branch can set shopsw and resume this loop directly.
        l1: while (true) {
            // Combined mask: 0x74 ^ 0x80b5d4f3 = 0x80b5d487.
            switch (shopsw.hashCode() ^ 0x74 ^ 0x80b5d4f3) {
                case -1997144315:
                    // HideReturnsTransformationMethod displays the characters as typed, only
                    // hiding carriage returns. This is the unmasked form of the field.
                    text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    shopsw = "\u06e0\u06df\u06dc\u06d8\u06d9\u06df\u06e5\u06e2\u06e7\u06e0\u06db\u06d7\u06e4\u06dc\u06e5\u06ec\u06e2\u06ec\u06e6\u06e8\u06e6\u06e2\u06d7\u06d8\u06d8";
                    continue;
                case -1261873979:
                    // Sets the eye icon that pairs with one display mode. The matching
                    // setTransformationMethod step runs on the same path, so the icon and the
                    // field's masking are changed together in one call.
                    password.setImageDrawable(context.getResources().getDrawable(R.drawable.wm_ic_password_invisible));
                    shopsw = "\u06e6\u06d8\u06d7\u06e0\u06ec\u06e7\u06db\u06e5\u06e5\u06e0\u06e1\u06d6\u06d8\u06d6\u06e0\u06db\u06ec\u06dc\u06e8\u06e6\u06e6\u06e2\u06e5\u06e6\u06d8";
                    continue;
                case -1098558329:
                    return;
                case -1061443864:
                    // The other eye icon. The two drawable cases form a pair with the two
                    // transformation cases, one pair per value of show.
                    password.setImageDrawable(context.getResources().getDrawable(R.drawable.wm_ic_password_visible));
                    shopsw = "\u06d8\u06df\u06e6\u06d8\u06db\u06dc\u06e7\u06d8\u06e5\u06e8\u06e5\u06d8\u06e0\u06dc\u06d8\u06d8\u06ec\u06d7\u06e0\u06e4\u06e5\u06da\u06e8\u06df\u06da";
                    continue;
                case -258430329:
                    shopsw = "\u06da\u06e1\u06eb\u06db\u06d7\u06eb\u06d9\u06d7\u06e5\u06d9\u06e2\u06eb\u06e2\u06e2\u06ec\u06ec\u06d6\u06d8\u06e2\u06e8\u06eb\u06e0\u06ec\u06e6\u06e4\u06d7\u06ec";
                    continue;
                case 15511090:
                    shopsw = "\u06e5\u06e5\u06d6\u06d8\u06e5\u06d6\u06d8\u06e1\u06e1\u06e2\u06e4\u06d8\u06e7\u06d8\u06d9\u06e6\u06d9\u06e5\u06d7\u06d7\u06df\u06e1\u06d8\u06e4\u06e4\u06db";
                    continue;
                case 23286260:
                    shopsw = "\u06e7\u06df\u06db\u06eb\u06e6\u06ec\u06e4\u06e4\u06da\u06da\u06e8\u06e2\u06ec\u06d9";
                    continue;
                case 33582458:
                    shopsw = "\u06db\u06e5\u06e6\u06ec\u06e6\u06e7\u06d8\u06e0\u06d8\u06e5\u06e5\u06ec\u06eb\u06e4\u06da\u06d7";
                    continue;
                case 930568163:
                    // PasswordTransformationMethod masks each character with a dot while getText()
                    // still returns the real characters, so reading the password is unaffected.
                    text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    shopsw = "\u06db\u06e5\u06e6\u06ec\u06e6\u06e7\u06d8\u06e0\u06d8\u06e5\u06e5\u06ec\u06eb\u06e4\u06da\u06d7";
                    continue;
                case 1063309700:
                    // Changing the transformation method can leave the caret somewhere other than
                    // the end, so it is put back after the last character. For example, text
                    // "abc1" gives setSelection(4). Empty text gives setSelection(0), which is a
                    // valid index.
                    text.setSelection(text.getText().toString().length());
                    shopsw = "\u06da\u06d6\u06e2\u06d7\u06e7\u06e6\u06e8\u06e6\u06e5\u06ec\u06e6\u06e8\u06d8\u06d7\u06e8\u06e8\u06d6\u06ec\u06e0\u06e4\u06e0\u06e8\u06d8";
                    continue;
                case 1420298139:
                    {
                        // The single point where show decides the path. Each value leads to a
                        // different shopsw, and so to a different transformation-and-icon pair.
                        String sptd = "\u06da\u06da\u06e5\u06d8\u06da\u06e6\u06d8\u06d8\u06e5\u06df\u06e1\u06e6\u06ec\u06e5\u06d7\u06e4\u06df\u06da\u06d7\u06d8\u06d8\u06d7\u06db\u06d6";
                        while (true) {
                            // The mask 0x7da05792 applies to sptd only. The outer switch resumes
                            // only through continue l1.
                            switch (sptd.hashCode() ^ 0x7da05792) {
                                case -1937166699:
                                    sptd = "\u06e2\u06da\u06eb\u06df\u06d6\u06e7\u06e5\u06da\u06e5\u06e5\u06e6\u06e5\u06d8\u06dc\u06e4\u06ec\u06e2\u06e8\u06d8\u06d8";
                                    continue;
                                case 176132159:
                                    shopsw = "\u06da\u06e0\u06eb\u06db\u06ec\u06e8\u06d8\u06e1\u06d8\u06e1\u06ec\u06e5\u06ec\u06d7\u06e0\u06da\u06d6\u06d6\u06e2\u06e2\u06e5\u06db\u06d7\u06df\u06d6\u06d8";
                                    // Returns to the outer loop with the chosen path's first
                                    // state. The inner block cannot complete normally, so the case
                                    // below it is not reached by fall-through.
                                    continue l1;
                                case 1643628017:
                                    shopsw = "\u06da\u06e5\u06dc\u06d8\u06e5\u06db\u06e5\u06d8\u06e8\u06e5\u06d9\u06df\u06e2\u06eb\u06eb\u06da\u06d8\u06e0\u06d9\u06d8\u06eb\u06d6\u06da\u06ec\u06d7\u06e4\u06e6\u06e1\u06e6";
                                    continue l1;
                                case 1785896840:
                                    // Branches on the caller's show flag. Calling twice with the
                                    // same flag leaves the field and icon as the first call set
                                    // them.
                                    sptd = show ? "\u06ec\u06e2\u06e2\u06df\u06dc\u06d9\u06ec\u06e5\u06e8\u06eb\u06e5\u06d6\u06dc\u06e6"
                                            : "\u06dc\u06d6\u06e7\u06e6\u06e2\u06e8\u06d8\u06db\u06ec\u06e6\u06da\u06db\u06d9\u06da\u06d7\u06e6";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1643073814:
                    shopsw = "\u06d9\u06e7\u06e1\u06d8\u06dc\u06db\u06e4\u06d6\u06e2\u06e7\u06d7\u06e6\u06dc\u06e5";
                    continue;
                default:
                    continue;
            }
        }

    }


    /**
     * 根据编辑框焦点展示显示/隐藏密码按钮及删除按钮
     *
     * @param password         编辑框
     * @param deleteStar       删除按钮
     * @param showOrHideIconId 显示隐藏按钮
     */
    public static void observePassword(EditText password, final ImageView deleteStar, final ImageView showOrHideIconId) {
        // Registers one focus listener on password that sets the visibility of two icons,
        // deleteStar and showOrHideIconId, on each focus change, then returns. Both icons are
        // final so the listener can capture them. Like the other observe methods, this replaces
        // any focus listener already on the field, including one set by observePhone or
        // showDelete.
        String obspsw = "\u06e8\u06d6\u06dc\u06da\u06eb\u06e1\u06eb\u06dc\u06e6\u06d8\u06e0\u06e5\u06e8\u06d8\u06dc\u06d9\u06da\u06e5\u06d8\u06e0\u06d7\u06e7\u06dc\u06d8\u06df\u06d8\u06d8\u06e6\u06dc\u06eb";
        while (true) {
            // Combined mask: 0x3d4 ^ 0xe7570bc3 = 0xe7570817.
            switch (obspsw.hashCode() ^ 0x3d4 ^ 0xe7570bc3) {
                case -1360664130:
                    return;
                case -215260741:
                    obspsw = "\u06e8\u06db\u06e1\u06e8\u06ec\u06e1\u06e8\u06da\u06e7\u06e6\u06d6\u06e2\u06dc\u06e4\u06db";
                    continue;
                case -108203750:
                    obspsw = "\u06e4\u06e8\u06d8\u06d7\u06e4\u06d8\u06eb\u06e5\u06dc\u06e0\u06df\u06dc\u06d8\u06df\u06e6\u06ec";
                    continue;
                case 126483696:
                    obspsw = "\u06db\u06ec\u06d8\u06d8\u06e2\u06e4\u06e5\u06ec\u06d6\u06e7\u06db\u06db\u06df\u06e5\u06e5\u06df\u06d7\u06dc\u06e1\u06e5\u06e5\u06e6\u06e2";
                    continue;
                case 2110951592:
                    // The single registration step. Every later visibility change for the two
                    // icons comes from this listener, not from this method.
                    password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Per-event state with two independent pairs:
                            // iconHidden/iconVisibility for the eye icon and
                            // deleteHidden/deleteVisibility for the delete icon. Each pair starts
                            // at 0 (View.VISIBLE) on every event.
                            String opfc = "\u06d8\u06df\u06d8\u06da\u06db\u06d7\u06e4\u06db\u06e5\u06e4\u06d7\u06d8\u06eb\u06e1\u06d8\u06da\u06e7\u06e7\u06d8\u06da\u06eb\u06eb\u06e5\u06e7\u06d8\u06e7\u06e6\u06e1";
                            int iconHidden = 0;
                            int iconVisibility = 0;
                            // Null until its case copies showOrHideIconId. A null argument makes
                            // the iconView.setVisibility call throw NullPointerException.
                            ImageView iconView = null;
                            int deleteHidden = 0;
                            int deleteVisibility = 0;
                            ImageView deleteView = null;
                            l1: while (true) {
                                // Combined mask: 0x188 ^ 0x7efd88b1 = 0x7efd8939, applied to
                                // opfc.hashCode().
                                switch (opfc.hashCode() ^ 0x188 ^ 0x7efd88b1) {
                                    case -2080706867:
                                        // Binds the eye icon for the later setVisibility step.
                                        iconView = showOrHideIconId;
                                        opfc = "\u06e5\u06d6\u06e7\u06e2\u06dc\u06e0\u06da\u06ec\u06db\u06d7\u06e1\u06d8\u06e4\u06e7\u06db\u06e6\u06db\u06e1\u06d8\u06e4\u06d6\u06db\u06d6\u06e4\u06d7\u06e0\u06d8\u06e1";
                                        continue;
                                    case -2051733357:
                                        opfc = "\u06db\u06e2\u06d6\u06d8\u06d9\u06e7\u06d6\u06e1\u06e1\u06dc\u06e6\u06df\u06e8\u06d8\u06db\u06e5\u06d7\u06d6\u06e0\u06da\u06da\u06e8\u06d8";
                                        // Copies iconHidden as it currently stands, which is 4
                                        // only if the case that sets it has already run on this
                                        // path.
                                        iconVisibility = iconHidden;
                                        continue;
                                    case -1270395101:
                                        {
                                            // First of two hasFocus branch points. Each sets a
                                            // different opfc through continue l1, so the handler
                                            // can take separate focus decisions along its path
                                            // rather than one shared one.
                                            String focusBranch = "\u06e6\u06e0\u06dc\u06dc\u06e1\u06d6\u06df\u06d8\u06d6\u06e2\u06dc\u06d8\u06d9\u06d7\u06dc\u06da\u06e8\u06da\u06e0\u06e2";
                                            while (true) {
                                                // The mask 0x833e9ba2 applies to this block's
                                                // focusBranch only. The second block below uses its
                                                // own mask and string values, even though it reuses
                                                // the name.
                                                switch (focusBranch.hashCode() ^ 0x833e9ba2) {
                                                    case -1954715531:
                                                        opfc = "\u06e1\u06e2\u06e5\u06e7\u06e6\u06e0\u06ec\u06d9\u06e6\u06d8\u06e4\u06eb\u06eb\u06d9\u06df\u06db";
                                                        continue l1;
                                                    case -1906715290:
                                                        opfc = "\u06e2\u06d8\u06e1\u06e4\u06d8\u06e7\u06da\u06e8\u06d8\u06d8\u06e6\u06e0\u06e5\u06e7\u06da\u06d8\u06e5\u06da\u06da\u06d9\u06db\u06d6\u06e4\u06d9\u06dc\u06db\u06eb\u06df";
                                                        continue l1;
                                                    case 231394135:
                                                        focusBranch = "\u06e8\u06d8\u06d6\u06e1\u06e1\u06da\u06d9\u06d9\u06df\u06da\u06e1\u06e7\u06d9\u06d6\u06e6\u06d8\u06d6\u06e7\u06d6\u06d8";
                                                        continue;
                                                    case 924894178:
                                                        // Chooses the inner next state from hasFocus. The
                                                        // two strings each reach a different continue l1
                                                        // exit.
                                                        focusBranch = hasFocus ? "\u06d6\u06d8\u06e8\u06d8\u06e7\u06df\u06df\u06e0\u06ec\u06e0\u06d8\u06d9\u06ec\u06dc\u06d9\u06e1\u06dc\u06d9"
                                                                : "\u06da\u06e7\u06e5\u06d8\u06e2\u06e5\u06e8\u06d8\u06d6\u06e7\u06d8\u06e2\u06e5\u06e1\u06d8\u06d7\u06d9\u06df\u06e0\u06da\u06e2\u06e6\u06e1\u06d8";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case -989212871:
                                        opfc = "\u06ec\u06e5\u06e5\u06e2\u06e4\u06e8\u06e4\u06da\u06e8\u06d8\u06e5\u06e5\u06e1\u06d8\u06ec\u06e0\u06e8\u06e6\u06d7\u06df";
                                        // View.VISIBLE for the delete icon on this path.
                                        deleteVisibility = 0;
                                        continue;
                                    case -873682727:
                                        opfc = "\u06db\u06eb\u06e8\u06d8\u06e8\u06df\u06d8\u06db\u06d8\u06df\u06ec\u06eb\u06e6\u06da\u06e6\u06ec";
                                        // Takes deleteHidden's current value, so the delete icon
                                        // hides only if deleteHidden was set to 4 earlier on the
                                        // path.
                                        deleteVisibility = deleteHidden;
                                        continue;
                                    case -369415128:
                                        opfc = "\u06db\u06eb\u06e8\u06d8\u06e8\u06df\u06d8\u06db\u06d8\u06df\u06ec\u06eb\u06e6\u06da\u06e6\u06ec";
                                        continue;
                                    case -236948226:
                                        opfc = "\u06e7\u06eb\u06df\u06d7\u06e8\u06e0\u06dc\u06e2\u06e1\u06d9\u06e8\u06df\u06e1\u06d7\u06d7\u06dc\u06da\u06d8\u06eb\u06dc\u06e1\u06d8";
                                        // View.INVISIBLE (4) recorded for the eye icon. It takes
                                        // effect only once copied into iconVisibility and applied.
                                        iconHidden = 4;
                                        continue;
                                    case -86523944:
                                        opfc = "\u06e5\u06e7\u06e7\u06e4\u06dc\u06d8\u06e8\u06e2\u06e1\u06d9\u06e8\u06d6\u06e8\u06e2\u06d8\u06d8\u06d8\u06d7\u06e8\u06d8\u06e6\u06e2\u06e0";
                                        continue;
                                    case 189364363:
                                        opfc = "\u06e7\u06eb\u06d8\u06d8\u06d8\u06da\u06e6\u06eb\u06d6\u06e8\u06da\u06e6\u06ec\u06e0\u06df\u06e8\u06e4\u06d7";
                                        continue;
                                    case 255539495:
                                        {
                                            // Second hasFocus branch point, using its own
                                            // focusBranch variable scoped to this block. The name
                                            // does not clash with the first block, because each is
                                            // a separate block-local declaration.
                                            String focusBranch = "\u06e8\u06e4\u06d6\u06eb\u06ec\u06d7\u06da\u06eb\u06dc\u06e2\u06d6\u06e6\u06d9\u06d8";
                                            while (true) {
                                                // Mask 0x862e9ebf for this block's focusBranch; it
                                                // differs from the mask of the first block.
                                                switch (focusBranch.hashCode() ^ 0x862e9ebf) {
                                                    case 1416005603:
                                                        opfc = "\u06d6\u06df\u06dc\u06e8\u06ec\u06e1\u06d8\u06e0\u06d8\u06e1\u06df\u06e5\u06e1\u06e2\u06e8\u06e0\u06d6\u06e0\u06e0\u06df\u06d6\u06d8\u06da\u06e1\u06e7\u06e6\u06dc\u06e8\u06d8";
                                                        continue l1;
                                                    case 1570062781:
                                                        // Same focus test as the first block, but leading to
                                                        // different outer states. This lets the eye icon and
                                                        // the delete icon be routed separately.
                                                        focusBranch = hasFocus ? "\u06e4\u06d6\u06e5\u06d8\u06df\u06e5\u06e6\u06d9\u06e1\u06e7\u06e4\u06d9\u06d7\u06d6\u06e5\u06db"
                                                                : "\u06d7\u06e8\u06d6\u06d8\u06d8\u06d6\u06e1\u06d8\u06eb\u06db\u06da\u06e1\u06e7\u06eb\u06ec\u06eb\u06dc\u06d8\u06e0\u06e0\u06e6\u06d8";
                                                        continue;
                                                    case 1682124497:
                                                        focusBranch = "\u06d9\u06e8\u06ec\u06e6\u06da\u06d7\u06e1\u06ec\u06e4\u06db\u06ec\u06e6\u06e8\u06e0\u06d6";
                                                        continue;
                                                    case 1828596751:
                                                        // Returns to the outer loop. The inner block has
                                                        // only these labelled exits, so the case below is
                                                        // never entered by fall-through.
                                                        opfc = "\u06e4\u06d7\u06ec\u06d8\u06d8\u06df\u06e0\u06d6\u06e7\u06d8\u06d7\u06da\u06db\u06d8\u06dc\u06d8\u06e4\u06dc\u06e7\u06d7\u06dc\u06e8\u06e1\u06e2\u06df\u06e8\u06e5\u06ec";
                                                        continue l1;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case 491248564:
                                        opfc = "\u06eb\u06df\u06dc\u06d8\u06d8\u06dc\u06d6\u06d8\u06eb\u06df\u06e7\u06e1\u06e8\u06df\u06d6\u06e6\u06d9\u06da\u06e8\u06e8\u06d8\u06dc\u06e0\u06e2";
                                        // View.VISIBLE (0) for the eye icon on this path.
                                        iconVisibility = 0;
                                        continue;
                                    case 499734295:
                                        opfc = "\u06e1\u06e5\u06da\u06d7\u06e1\u06d6\u06d8\u06e5\u06e8\u06d6\u06e6\u06e8\u06d8\u06d8\u06d6\u06d6\u06dc\u06d8\u06eb\u06dc\u06e0";
                                        // Records View.INVISIBLE for the delete icon. Like
                                        // iconHidden, it only matters once copied and applied.
                                        deleteHidden = 4;
                                        continue;
                                    case 505784824:
                                        // Applies the eye icon's value. For example, 4 hides it
                                        // but keeps its layout space, so neighbouring views do not
                                        // move.
                                        iconView.setVisibility(iconVisibility);
                                        opfc = "\u06d7\u06ec\u06e6\u06e2\u06da\u06d6\u06db\u06d7\u06d6\u06d8\u06eb\u06da\u06d6\u06df\u06e8\u06e0";
                                        continue;
                                    case 588729355:
                                        opfc = "\u06db\u06e2\u06d6\u06d8\u06d9\u06e7\u06d6\u06e1\u06e1\u06dc\u06e6\u06df\u06e8\u06d8\u06db\u06e5\u06d7\u06d6\u06e0\u06da\u06da\u06e8\u06d8";
                                        continue;
                                    case 607652384:
                                        // Binds the delete icon for its setVisibility step.
                                        deleteView = deleteStar;
                                        opfc = "\u06e5\u06d9\u06e1\u06e1\u06e0\u06da\u06d6\u06e6\u06ec\u06e5\u06d7\u06e1\u06db\u06d8\u06dc\u06d7\u06e1\u06e1\u06e2\u06d6";
                                        continue;
                                    case 819985442:
                                        // Ends handling of this focus event; both icons keep the
                                        // visibility last applied.
                                        return;
                                    case 857845219:
                                        // Applies the delete icon's value independently of the eye
                                        // icon, so the two can end up in different states if their
                                        // paths differ.
                                        deleteView.setVisibility(deleteVisibility);
                                        opfc = "\u06e5\u06e8\u06e7\u06e7\u06eb\u06d9\u06e2\u06e6\u06e8\u06e1\u06e8\u06dc\u06e7\u06e7\u06e6\u06d8\u06e4\u06ec\u06ec\u06e1\u06e5\u06e5\u06db\u06e4\u06dc\u06dc\u06e7\u06e1";
                                        continue;
                                    case 1119214307:
                                        opfc = "\u06e4\u06e4\u06e1\u06eb\u06ec\u06e4\u06d6\u06e4\u06e1\u06e0\u06e7\u06e6\u06d8\u06e0\u06e4\u06e0";
                                        continue;
                                    case 1307785499:
                                        opfc = "\u06d9\u06eb\u06dc\u06e1\u06dc\u06d9\u06d7\u06d6\u06d8\u06dc\u06e4\u06d9\u06e1\u06e1\u06d9\u06eb\u06d8\u06db\u06eb\u06e5\u06d8\u06e6\u06db\u06e5\u06d8\u06e8\u06e1\u06d8";
                                        continue;
                                    case 1784899892:
                                        opfc = "\u06e1\u06d6\u06d6\u06da\u06e4\u06da\u06d6\u06dc\u06da\u06e8\u06e4\u06e1\u06e1\u06db\u06dc\u06e0\u06e2\u06e4\u06dc\u06d6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    // After registration the method's state heads to its return case; no icon
                    // visibility is set until the first focus change.
                    obspsw = "\u06db\u06e2\u06e6\u06eb\u06e8\u06e5\u06e4\u06e1\u06d6\u06d8\u06ec\u06e8\u06ec\u06e1\u06df\u06d6\u06d9\u06e1\u06dc\u06d6\u06d7\u06d6\u06d8\u06dc\u06eb\u06d8\u06d8\u06d9\u06e5\u06eb";
                    continue;
                default:
                    continue;
            }
        }

    }

    /**
     * 切换密码显示/隐藏
     *
     * @param context  上下文
     * @param text     编辑框
     * @param password 显示隐藏按钮
     * @param show     是否显示
     */
    public static void showPwd(Activity context, EditText text, ImageView password, boolean show) {
        // Performs the same kinds of steps as showPsw: picks masked or plain display from show,
        // sets the matching eye drawable from context's resources, and moves the caret to the end.
        // The field's masking and the icon are changed together, so they stay consistent as long
        // as every change goes through this method or showPsw.
        String shopwd = "\u06e5\u06eb\u06d9\u06df\u06e6\u06df\u06dc\u06e8\u06df\u06eb\u06d6\u06df\u06d6\u06dc\u06ec";
        // Labelled so the nested show branch can set shopwd and resume this loop.
        l1: while (true) {
            // Combined mask: 0x141 ^ 0xacefcb08 = 0xacefca49.
            switch (shopwd.hashCode() ^ 0x141 ^ 0xacefcb08) {
                case -2040891873:
                    {
                        // The only place where show affects the path. Its two continue l1 exits
                        // set different shopwd values, and each leads to one
                        // transformation-and-icon pair.
                        String sptd = "\u06d8\u06ec\u06d6\u06d6\u06e4\u06e4\u06e6\u06d7\u06ec\u06da\u06d9\u06d9\u06e2\u06d9\u06e2\u06ec\u06da\u06e1\u06d8\u06d8\u06eb\u06eb";
                        while (true) {
                            // The mask 0xf4207b53 applies only to sptd. The outer loop resumes
                            // through the labelled continues.
                            switch (sptd.hashCode() ^ 0xf4207b53) {
                                case -1748770763:
                                    shopwd = "\u06e5\u06e5\u06e8\u06db\u06d9\u06db\u06d6\u06e7\u06e4\u06e7\u06e5\u06dc\u06e1\u06d9\u06da\u06eb\u06d8\u06d8\u06e2\u06d8\u06e5\u06d8";
                                    continue l1;
                                case 534049704:
                                    // Branches on the caller's flag. Passing the same value twice
                                    // leaves the field and icon unchanged after the first call.
                                    sptd = show ? "\u06db\u06dc\u06e1\u06df\u06d6\u06e1\u06d8\u06ec\u06e8\u06e8\u06e7\u06e1\u06d6\u06d8\u06e0\u06e4\u06e1\u06d8\u06df\u06e8\u06d7\u06e7\u06d8\u06db\u06ec\u06e8\u06dc\u06e0\u06e0\u06d8\u06d8"
                                            : "\u06eb\u06e5\u06dc\u06d8\u06e6\u06e7\u06dc\u06d8\u06e8\u06e6\u06e5\u06d8\u06dc\u06e1\u06e8\u06e1\u06ec\u06e5\u06df\u06d6\u06e6\u06e6\u06d6\u06d6\u06d8";
                                    continue;
                                case 552140764:
                                    sptd = "\u06e6\u06e7\u06df\u06eb\u06e8\u06d7\u06d7\u06d9\u06e5\u06d8\u06dc\u06d6\u06df\u06e2\u06d7\u06dc\u06e1\u06d7\u06d6\u06d8\u06e1\u06d6\u06dc\u06d8\u06e6\u06d9\u06e2";
                                    continue;
                                case 742195392:
                                    shopwd = "\u06db\u06e1\u06d6\u06d8\u06e4\u06ec\u06dc\u06d8\u06e7\u06e0\u06e8\u06d9\u06d8\u06d9\u06db\u06da\u06dc";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1818299178:
                    shopwd = "\u06e8\u06e0\u06df\u06da\u06eb\u06e8\u06d9\u06eb\u06df\u06d7\u06eb\u06e5\u06eb\u06e1\u06d8\u06e7\u06e4\u06eb\u06d7\u06e0\u06e2";
                    continue;
                case -1798281140:
                    shopwd = "\u06e4\u06e1\u06db\u06e5\u06e6\u06eb\u06e5\u06e4\u06e5\u06d6\u06e8\u06ec\u06e7\u06e5\u06e7\u06e8\u06d9\u06dc\u06d8";
                    continue;
                case -1699100201:
                    return;
                case -1324260739:
                    // Masks the displayed characters; getText() still returns the real input.
                    text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    shopwd = "\u06e5\u06d8\u06e6\u06d8\u06e7\u06e8\u06e1\u06d8\u06da\u06e4\u06d6\u06df\u06e7\u06e7\u06e6\u06e7\u06dc\u06d8\u06df\u06df\u06d8\u06e6\u06e2\u06dc\u06eb";
                    continue;
                case -840614064:
                    shopwd = "\u06e8\u06e2\u06d7\u06d7\u06eb\u06e2\u06e2\u06d6\u06e5\u06e5\u06e1\u06e6\u06e1\u06d9\u06d8\u06d8\u06db\u06e7\u06e1\u06d8";
                    continue;
                case -356559893:
                    shopwd = "\u06e5\u06d8\u06e6\u06d8\u06e7\u06e8\u06e1\u06d8\u06da\u06e4\u06d6\u06df\u06e7\u06e7\u06e6\u06e7\u06dc\u06d8\u06df\u06df\u06d8\u06e6\u06e2\u06dc\u06eb";
                    continue;
                case 64065947:
                    // Sets the eye drawable that pairs with one display mode on this path.
                    password.setImageDrawable(context.getResources().getDrawable(R.drawable.wm_ic_password_invisible));
                    shopwd = "\u06db\u06e4\u06e1\u06da\u06d6\u06ec\u06d9\u06e1\u06d6\u06d8\u06db\u06e1\u06d8\u06df\u06d9\u06d9\u06d9\u06e8\u06e7\u06d8\u06d9\u06df\u06e2\u06df\u06d6\u06d8";
                    continue;
                case 929140927:
                    // Puts the caret after the last character once the transformation has changed.
                    // For example, "pass" gives setSelection(4), and an empty field gives
                    // setSelection(0).
                    text.setSelection(text.getText().toString().length());
                    shopwd = "\u06da\u06eb\u06e6\u06d6\u06ec\u06df\u06e0\u06e7\u06e7\u06e5\u06df\u06db\u06d7\u06d7\u06d8\u06d8\u06df\u06dc\u06e0\u06d9\u06dc\u06e1\u06d6\u06e0\u06df\u06e2\u06e6\u06e7";
                    continue;
                case 1055551503:
                    // The other eye drawable, used on the path with the opposite transformation.
                    password.setImageDrawable(context.getResources().getDrawable(R.drawable.wm_ic_password_visible));
                    shopwd = "\u06eb\u06dc\u06e8\u06e2\u06e2\u06dc\u06da\u06d8\u06e6\u06d8\u06db\u06e8\u06e5\u06da\u06e5\u06dc\u06e8\u06da\u06da\u06da\u06e4";
                    continue;
                case 1119662057:
                    shopwd = "\u06e4\u06db\u06e1\u06d8\u06ec\u06d9\u06e4\u06d9\u06e7\u06e5\u06d8\u06e1\u06e0\u06d6\u06e0\u06df\u06eb";
                    continue;
                case 1900874221:
                    // Shows the characters as typed, only hiding carriage returns.
                    text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    shopwd = "\u06db\u06e4\u06e8\u06d8\u06e8\u06e5\u06e7\u06d8\u06db\u06d7\u06db\u06d6\u06d9\u06db\u06e8\u06d8\u06e6\u06d8";
                    continue;
                default:
                    continue;
            }
        }

    }
}
