package com.wm.common.user;

import android.app.Activity;
import android.text.TextUtils;

import com.wm.common.R;

/**
 * Static helper that assembles a display string about the current user. getUserInfo keeps all of
 * its working state in local variables and touches no fields of this class.
 */
@Deprecated
public final class UserInfoManager {

    /**
     * 获得当前用户信息，可用于展示
     */
    public static String getUserInfo(Activity activity) {
        // Flattened state machine: the hash of the current state string selects the next step.
        String state = "\u06e5\u06e8\u06da\u06e2\u06d6\u06eb\u06db\u06e7\u06e7\u06db\u06df\u06e5\u06e4\u06d7\u06e8\u06d8\u06d8\u06ec\u06e6\u06d8\u06d7\u06df\u06e5";
        // Stays null until the step that calls getTimeExpire runs. The later checks
        // (TextUtils.isEmpty and "2099-01-01".equals) both treat null as a valid input rather than
        // throwing.
        String expireTime = null;
        // Starts at 0 and is set only by getLastLoginWay. It is compared against 1, 2, 3, 4 and 5,
        // so any other value takes the second branch of every one of those comparisons.
        int loginWay = 0;
        // Stays null until the step that runs new StringBuilder(). Any append step or the return
        // step reached before that step throws NullPointerException.
        StringBuilder builder = null;
        // Every continue stateLoop from an inner loop comes back here and dispatches again on the
        // new value of state. The method returns from exactly one step.
        stateLoop: while (true) {
            // A break jumpA anywhere inside lands just past this block, where state is reset to
            // the string assigned at the bottom of the loop.
            jumpA: {
                // The two constants fold into one mask, 0x391 ^ 0x5c5f1310 = 0x5c5f1081, so each
                // case label equals state.hashCode() ^ 0x5c5f1081. Changing any state string or
                // either constant means every affected label has to be recomputed, or that step is
                // never matched.
                jumpB: switch (state.hashCode() ^ 0x391 ^ 0x5c5f1310) {
                    // This case has no break, but its inner while(true) leaves only through
                    // continue stateLoop or break jumpA, so control never falls into the next
                    // case. The same holds for every case built around an inner loop.
                    case -2141547707:
                        {
                            String innerState = "\u06d9\u06e1\u06e4\u06e2\u06e8\u06d8\u06d6\u06df\u06dc\u06d8\u06e6\u06eb\u06d6\u06d8\u06df\u06d6\u06e6\u06e7\u06dc\u06eb\u06e6\u06df\u06d9";
                            // The inner loop runs its own small dispatch on innerState with a
                            // separate mask. A value that matches none of its labels hits default
                            // and repeats with the same innerState.
                            while (true) {
                                switch (innerState.hashCode() ^ 0x3a6e590f) {
                                    case -844925702:
                                        innerState = "\u06eb\u06e7\u06e0\u06d7\u06e5\u06df\u06d9\u06eb\u06e8\u06d8\u06dc\u06dc\u06e0\u06e0\u06eb\u06d6\u06d8\u06d8\u06e4\u06d7\u06d8\u06e0\u06d7\u06e5\u06eb\u06d6";
                                        continue;
                                    case -285774888:
                                        // isLogin() is called each time this inner step is
                                        // reached, so its result is not cached between visits.
                                        innerState = isLogin()
                                                ? "\u06dc\u06e7\u06da\u06d6\u06db\u06e5\u06e4\u06d8\u06d9\u06d8\u06db\u06e8\u06e0\u06e4"
                                                : "\u06e7\u06d7\u06e6\u06ec\u06db\u06e1\u06d8\u06d7\u06e8\u06d6\u06d8\u06db\u06dc\u06e4\u06d8\u06dc\u06df\u06e6\u06d8\u06e5\u06d8\u06e6\u06d7\u06e6\u06eb\u06df\u06e0\u06db\u06da\u06e4";
                                        continue;
                                    case -81241395:
                                        // Leaves both the inner loop and the outer switch, after
                                        // which state is set at the bottom of the loop.
                                        break jumpA;
                                    case 1931683905:
                                        state = "\u06df\u06d7\u06e5\u06d8\u06ec\u06d9\u06e8\u06d8\u06d7\u06df\u06d7\u06dc\u06e8\u06d6\u06e6\u06dc\u06e5\u06db\u06da\u06e6\u06eb\u06df\u06e6\u06e0\u06d7\u06eb\u06ec\u06e5\u06db";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -2011087941:
                        {
                            String innerState = "\u06df\u06da\u06ec\u06ec\u06e1\u06d9\u06ec\u06ec\u06d8\u06e4\u06e5\u06d8\u06e2\u06e4\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x1794bbf4) {
                                    case -1191902669:
                                        // Only the exact value 2 takes the first branch. Every
                                        // other value of loginWay, including the initial 0, takes
                                        // the second.
                                        innerState = loginWay == 2
                                                ? "\u06e8\u06e2\u06df\u06e2\u06dc\u06e7\u06d9\u06e8\u06da\u06e6\u06ec\u06e2\u06db\u06d9\u06e8\u06e4\u06d7\u06db\u06e4\u06e1\u06e1\u06d6\u06db"
                                                : "\u06d6\u06e7\u06e6\u06d6\u06e8\u06e7\u06d7\u06e5\u06da\u06db\u06e4\u06e7\u06d7\u06df\u06e8\u06d8\u06df\u06e7\u06dc\u06d8\u06db\u06dc\u06dc\u06d8\u06da\u06e7\u06e6\u06d8\u06e4\u06d7\u06d8";
                                        continue;
                                    case -696793498:
                                        innerState = "\u06dc\u06ec\u06eb\u06d7\u06e1\u06d8\u06d8\u06e6\u06e0\u06e1\u06e4\u06d6\u06e7\u06d8\u06eb\u06e2\u06e5";
                                        continue;
                                    case 565178749:
                                        state = "\u06e2\u06da\u06df\u06e0\u06dc\u06e8\u06d8\u06eb\u06df\u06e1\u06db\u06d7\u06df\u06e2\u06ec\u06dc\u06d8\u06e0\u06da\u06d6\u06e1\u06e8\u06eb\u06df\u06ec\u06eb";
                                        continue stateLoop;
                                    case 1740321551:
                                        state = "\u06e4\u06d8\u06d9\u06e7\u06e4\u06d7\u06df\u06ec\u06d8\u06d8\u06e5\u06ec\u06d7\u06ec\u06e7\u06eb\u06e4\u06db\u06e0\u06d7\u06e0\u06dc\u06d8\u06e1\u06d6\u06e1\u06d8\u06d7\u06da\u06d6\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1999988665:
                        {
                            // Appends a line break that separates sections of the result. It
                            // relies on builder having been created earlier on this path.
                            builder.append("\n");
                            state = "\u06eb\u06e7\u06d6\u06e2\u06e4\u06d9\u06e8\u06e6\u06d6\u06d7\u06e7\u06dc\u06d8\u06d7\u06eb\u06d7\u06dc\u06ec\u06db";
                            continue;
                        }
                    case -1990827519:
                        {
                            String innerState = "\u06d9\u06d8\u06e2\u06dc\u06ec\u06e8\u06e5\u06e1\u06e6\u06d8\u06e5\u06dc\u06eb\u06e4\u06e7\u06d6\u06d6\u06e5\u06ec\u06ec\u06e5\u06e7\u06e7\u06e5\u06d8\u06db\u06e5\u06e7\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x85383ca9) {
                                    case -1795315349:
                                        // isOverdue() decides which of two inner steps follows.
                                        // Its result is not stored, so the choice depends on the
                                        // value at this moment.
                                        innerState = isOverdue()
                                                ? "\u06da\u06e5\u06e6\u06d8\u06e4\u06d9\u06e5\u06e7\u06db\u06db\u06d9\u06eb\u06d8\u06d8\u06ec\u06e4\u06d6\u06e6\u06e8\u06ec\u06ec\u06db\u06eb\u06e8\u06ec\u06eb\u06e1\u06e6"
                                                : "\u06d7\u06d6\u06ec\u06da\u06e0\u06e2\u06e4\u06e2\u06d6\u06dc\u06da\u06da\u06dc\u06d8\u06ec\u06d8\u06ec\u06d6";
                                        continue;
                                    case -1658650933:
                                        innerState = "\u06da\u06d7\u06da\u06e5\u06d8\u06e2\u06e6\u06da\u06da\u06ec\u06d6\u06e7\u06d8\u06e6\u06d8\u06d9\u06dc\u06e6\u06d8";
                                        continue;
                                    case -242445428:
                                        break jumpA;
                                    case 1931691263:
                                        state = "\u06d6\u06e1\u06e1\u06d8\u06dc\u06e2\u06e5\u06d8\u06e5\u06e5\u06e4\u06e8\u06e0\u06da\u06d6\u06e1\u06e2";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1970517295:
                        {
                            builder.append("]");
                            state = "\u06df\u06db\u06dc\u06d8\u06e5\u06e2\u06d6\u06d8\u06e8\u06e5\u06d8\u06d8\u06db\u06e5\u06e8\u06db\u06eb\u06e7\u06d6\u06df\u06e6\u06dc\u06e5\u06e0";
                            continue;
                        }
                    case -1955558703:
                        {
                            // If getPhone() returns a null reference, StringBuilder.append writes
                            // the four characters "null" instead of throwing. The same applies to
                            // the getUserId and getNickName appends.
                            builder.append(getPhone());
                            state = "\u06da\u06e1\u06dc\u06d8\u06e1\u06e2\u06d6\u06e4\u06e4\u06e1\u06d8\u06db\u06db\u06da\u06dc\u06d8\u06e6\u06da\u06e2\u06d9\u06d8\u06db\u06da\u06dc\u06e7\u06df\u06e0\u06e0\u06eb";
                            continue;
                        }
                    case -1949408664:
                        // expireTime is read once here, and every later step on this path
                        // (emptiness check, "2099-01-01" check and formatting) uses this cached
                        // value.
                        expireTime = getTimeExpire();
                        state = "\u06df\u06e0\u06d6\u06e0\u06dc\u06d6\u06e2\u06d9\u06dc\u06d8\u06eb\u06d6\u06e7\u06e2\u06e7\u06e0\u06eb\u06e4\u06db\u06e1\u06e0\u06db\u06d6\u06e7\u06d8\u06e5\u06d8\u06d8";
                        continue;
                    case -1368471723:
                        {
                            builder.append("[ID:");
                            state = "\u06d9\u06eb\u06ec\u06d6\u06d9\u06dc\u06e5\u06d9\u06e6\u06da\u06d8\u06d7\u06e0\u06e1\u06d8";
                            continue;
                        }
                    case -1007145358:
                        // The only place builder is created, so every append step must come after
                        // it on the path taken.
                        builder = new StringBuilder();
                        state = "\u06d8\u06df\u06e1\u06d9\u06e2\u06dc\u06d9\u06e4\u06e6\u06d8\u06db\u06ec\u06d8\u06df\u06d8\u06da\u06e2\u06e2\u06d7\u06e7\u06db\u06df";
                        continue;
                    // These four keys leave the switch with a plain break, which skips the jumpA
                    // exit and runs the state assignment directly after the switch.
                    case -1000589434:
                    case -749134018:
                    case 176198199:
                    case 1750533010:
                        break;
                    case -874313404:
                        // loginWay is read once here. The comparisons against 1 to 5 in later
                        // steps all see this one value.
                        loginWay = getLastLoginWay();
                        state = "\u06e2\u06eb\u06db\u06eb\u06e5\u06d9\u06df\u06e0\u06e0\u06ec\u06d8\u06ec\u06eb\u06d9\u06e5\u06e1\u06e6\u06d6\u06d8\u06e5\u06e1\u06d8\u06d8";
                        continue;
                    case -810899801:
                        {
                            builder.append(":");
                            state = "\u06ec\u06e4\u06e4\u06df\u06e2\u06e1\u06e1\u06d8\u06e8\u06db\u06ec\u06e5\u06df\u06e1\u06e6\u06df\u06da\u06e6\u06d8\u06e1\u06d8\u06e4\u06d7\u06e8\u06d8\u06e0\u06e5\u06eb";
                            continue;
                        }
                    case -755558690:
                        {
                            // expireTime is passed as the format argument of wm_vip_timeExpire, so
                            // the text shows whatever string getTimeExpire returned.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire, expireTime));
                            state = "\u06e2\u06da\u06df\u06e0\u06e0\u06ec\u06e4\u06d8\u06da\u06e7\u06e0\u06d8\u06d8\u06db\u06e2\u06d8\u06d8";
                            continue;
                        }
                    case -646102508:
                        {
                            String innerState = "\u06e0\u06d7\u06e4\u06e0\u06e5\u06dc\u06da\u06e7\u06e6\u06db\u06e1\u06d6\u06e0\u06dc\u06e6";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x42f735be) {
                                    case -670280180:
                                        innerState = "\u06dc\u06e8\u06e5\u06d8\u06e1\u06e1\u06e0\u06df\u06dc\u06d6\u06d6\u06e7\u06e2\u06e0\u06e4\u06eb\u06e5\u06e5\u06e1\u06e4\u06e4\u06e4";
                                        continue;
                                    case 1164668912:
                                        break jumpA;
                                    case 1719969495:
                                        // TextUtils.isEmpty is true for both null and "", so
                                        // either one takes the second branch.
                                        innerState = !TextUtils.isEmpty(expireTime)
                                                ? "\u06d6\u06da\u06dc\u06d9\u06df\u06da\u06d9\u06e8\u06e7\u06d8\u06e8\u06e4\u06e8\u06d8\u06d8\u06e0\u06ec\u06e8\u06e4\u06e2\u06da\u06d6\u06d6\u06d8\u06e2\u06d6\u06d6\u06d8\u06e4\u06d6\u06d6\u06d8"
                                                : "\u06d6\u06e7\u06eb\u06e6\u06eb\u06dc\u06d8\u06d9\u06dc\u06da\u06d9\u06d7\u06dc\u06e1\u06e1\u06dc\u06d9\u06d9\u06d8\u06d8\u06db\u06e6\u06dc\u06d7\u06d8\u06d6\u06d8\u06e6\u06d8\u06da";
                                        continue;
                                    case 2055290095:
                                        state = "\u06d8\u06eb\u06eb\u06eb\u06e4\u06d6\u06d8\u06eb\u06e8\u06d8\u06d8\u06e1\u06e7\u06e7\u06e8\u06d7";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -616411513:
                        {
                            // Uses the overdue variant of the expiry resource, again with
                            // expireTime as its format argument.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire_overdue, expireTime));
                            state = "\u06d8\u06eb\u06d8\u06d8\u06dc\u06d8\u06da\u06eb\u06dc\u06e0\u06eb\u06e7\u06d6\u06db\u06e8\u06d7";
                            continue;
                        }
                    case -610077229:
                        {
                            // Each login-way label comes from its own string resource. Which one
                            // is appended is decided by the loginWay comparisons in the
                            // surrounding steps.
                            builder.append(activity.getString(R.string.wm_login_dialog_ali));
                            state = "\u06e4\u06ec\u06e7\u06d6\u06db\u06ec\u06e7\u06e4\u06e5\u06d8\u06d8\u06df\u06e1\u06e8\u06d9\u06e7\u06ec\u06db\u06df\u06d9\u06e2\u06d6\u06e0\u06d8\u06dc\u06d8\u06eb\u06e2\u06e5\u06d8";
                            continue;
                        }
                    case -608554045:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_phone));
                            state = "\u06d9\u06e0\u06db\u06e5\u06e5\u06e0\u06d8\u06e1\u06da\u06e1\u06da\u06e5\u06d6\u06e2\u06d6\u06d8\u06e7\u06d8";
                            continue;
                        }
                    case -554001668:
                        {
                            String innerState = "\u06e0\u06d8\u06e4\u06e0\u06e0\u06e2\u06e0\u06e0\u06eb\u06d6\u06dc\u06d6\u06d8\u06eb\u06e6\u06eb\u06df\u06eb\u06d8\u06d8\u06e1\u06e0\u06e5\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x90bb4997) {
                                    case -1986895281:
                                        state = "\u06e7\u06e8\u06d8\u06da\u06d8\u06e5\u06d8\u06eb\u06e6\u06d7\u06d8\u06e7\u06ec\u06d6\u06db\u06e4\u06e7\u06e4\u06e6\u06d6\u06e8\u06e2\u06e6\u06dc\u06e2\u06ec\u06e8\u06d6";
                                        continue stateLoop;
                                    case 158217083:
                                        innerState = "\u06db\u06ec\u06e6\u06d8\u06d6\u06e4\u06e5\u06e7\u06df\u06db\u06eb\u06db\u06d6\u06dc\u06e5\u06e8\u06db\u06e2\u06df\u06ec\u06e7\u06db\u06d6\u06db\u06ec\u06db";
                                        continue;
                                    case 967444051:
                                        state = "\u06e1\u06d6\u06db\u06e7\u06e0\u06d8\u06d8\u06e1\u06e7\u06e8\u06d8\u06d8\u06df\u06e7\u06d7\u06e4\u06e5\u06e8\u06e5\u06e6\u06e5\u06d8\u06e7\u06d8\u06e8\u06e5\u06ec\u06e2\u06e8\u06d7";
                                        continue stateLoop;
                                    case 1345272294:
                                        innerState = loginWay == 3
                                                ? "\u06e5\u06e0\u06dc\u06d8\u06d7\u06e5\u06db\u06e5\u06d9\u06d9\u06e5\u06df\u06e5\u06da\u06e6\u06d8\u06d7\u06e2\u06e7"
                                                : "\u06db\u06e7\u06e4\u06d7\u06e4\u06e7\u06d8\u06da\u06e6\u06d8\u06e1\u06e7\u06e0\u06d9\u06d9\u06e2\u06eb\u06e4\u06d6\u06ec\u06d6\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -394914512:
                    case 996816672:
                        // Both keys jump straight to the jumpA exit, with the same effect as the
                        // inner break jumpA statements.
                        break jumpA;
                    case -164478193:
                        {
                            String innerState = "\u06e6\u06e0\u06d6\u06d8\u06d8\u06ec\u06e0\u06dc\u06eb\u06e5\u06d8\u06e6\u06e8\u06d9\u06e7\u06d8\u06e1\u06d8\u06eb\u06da\u06d8\u06db\u06ec\u06dc\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xa9a62252) {
                                    case -2117107103:
                                        state = "\u06e6\u06e2\u06d9\u06dc\u06e5\u06d8\u06e4\u06d6\u06d8\u06d8\u06d8\u06e7\u06e5\u06e4\u06d7\u06e7\u06e2\u06e6\u06d8\u06e5\u06d7\u06e0\u06d9\u06d6\u06e0\u06dc\u06e4";
                                        continue stateLoop;
                                    case 382838715:
                                        innerState = loginWay == 5
                                                ? "\u06df\u06d6\u06e7\u06df\u06df\u06ec\u06da\u06e5\u06d8\u06e2\u06da\u06d6\u06e1\u06ec\u06d6\u06d8\u06e1\u06e6\u06e5\u06e6\u06e8\u06e6\u06d8\u06db\u06e2\u06eb\u06e1\u06e7\u06e1"
                                                : "\u06e8\u06e6\u06d6\u06d7\u06e0\u06e8\u06d8\u06e4\u06da\u06e6\u06d8\u06d8\u06da\u06e7\u06eb\u06ec\u06dc\u06d8\u06e2\u06da\u06df\u06e5\u06e4\u06dc\u06d8\u06e7\u06db\u06d6";
                                        continue;
                                    case 411968283:
                                        // Leaves only the outer switch, not jumpA, so control
                                        // reaches the assignment directly after the switch rather
                                        // than the one at the bottom of the loop.
                                        break jumpB;
                                    case 467854467:
                                        innerState = "\u06df\u06e0\u06dc\u06d8\u06e4\u06d7\u06e1\u06d8\u06eb\u06d7\u06e1\u06da\u06e8\u06e1\u06d8\u06da\u06e7\u06d7\u06df\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -82576978:
                        {
                            String innerState = "\u06dc\u06e6\u06e8\u06d8\u06ec\u06e5\u06e2\u06e7\u06ec\u06d9\u06e2\u06e4\u06e5\u06d8\u06dc\u06ec\u06e0\u06d9\u06df\u06eb";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xf16cd0fa) {
                                    case -1575888721:
                                        innerState = "\u06e2\u06d7\u06e1\u06d8\u06da\u06e1\u06d9\u06d7\u06e1\u06e0\u06d7\u06df\u06d6\u06e4\u06e2\u06db\u06e6\u06dc\u06e5\u06d8\u06db\u06e6\u06da\u06eb\u06d8\u06d6\u06d8";
                                        continue;
                                    case -1046817899:
                                        innerState = isVip()
                                                ? "\u06eb\u06db\u06e1\u06e4\u06e4\u06e6\u06db\u06ec\u06e2\u06e1\u06db\u06eb\u06e4\u06d8\u06d8\u06dc\u06da\u06e2"
                                                : "\u06e5\u06e5\u06d6\u06e0\u06da\u06df\u06d8\u06d8\u06dc\u06d6\u06e8\u06dc\u06d6\u06ec\u06eb\u06e6\u06e7\u06d8\u06e6\u06da\u06eb\u06d7\u06e7\u06dc\u06dc\u06e7\u06eb";
                                        continue;
                                    case 204705836:
                                        state = "\u06eb\u06d8\u06dc\u06d8\u06d6\u06df\u06d6\u06e8\u06d6\u06e8\u06d8\u06d7\u06da\u06e1\u06d8\u06d6\u06da\u06d7\u06e0\u06db\u06d6\u06d8\u06e6\u06e2\u06d8\u06d8\u06e0\u06e8\u06e5\u06d8\u06dc\u06e5\u06e6\u06d8";
                                        continue stateLoop;
                                    case 441390774:
                                        state = "\u06d7\u06e1\u06d9\u06e1\u06ec\u06e0\u06e4\u06e5\u06da\u06e0\u06e4\u06e7\u06e0\u06d7\u06d7\u06d8\u06e1\u06e2\u06d7\u06ec\u06eb\u06e8\u06e5\u06e8\u06d8\u06e8\u06e4\u06eb";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 137721006:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_weibo));
                            state = "\u06e2\u06e2\u06ec\u06d9\u06e7\u06e5\u06da\u06df\u06db\u06e1\u06d7\u06dc\u06e4\u06e1\u06dc\u06d8";
                            continue;
                        }
                    case 177062505:
                        {
                            builder.append(getUserId());
                            state = "\u06e5\u06df\u06d6\u06d8\u06e4\u06e4\u06e2\u06d9\u06e4\u06e7\u06eb\u06d6\u06e1\u06eb\u06e0\u06e7\u06d9\u06e2\u06e4\u06e6\u06e0\u06d8\u06d8\u06d6\u06e0\u06d6";
                            continue;
                        }
                    case 260309486:
                        {
                            builder.append("[ID:");
                            state = "\u06df\u06e1\u06db\u06dc\u06e6\u06e2\u06d8\u06e0\u06db\u06da\u06ec\u06e6\u06d8\u06d9\u06e4\u06eb";
                            continue;
                        }
                    case 328415976:
                        {
                            builder.append("]");
                            state = "\u06d7\u06e5\u06e6\u06d8\u06e0\u06db\u06dc\u06d8\u06d8\u06e1\u06d8\u06e4\u06e5\u06d8\u06e8\u06e5\u06e5\u06d8\u06e4\u06db\u06e0\u06d8\u06e6\u06e7\u06d8\u06e0\u06e2\u06da";
                            continue;
                        }
                    case 462772488:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_qq));
                            state = "\u06e1\u06e5\u06e7\u06d8\u06da\u06df\u06d6\u06db\u06eb\u06ec\u06ec\u06e0\u06e1\u06d8\u06ec\u06dc\u06d9\u06d6\u06d8\u06eb\u06df\u06df\u06eb\u06db\u06e5\u06e5";
                            continue;
                        }
                    case 508630747:
                        {
                            builder.append(":");
                            state = "\u06e4\u06e8\u06e8\u06d8\u06e2\u06e6\u06d8\u06d8\u06e5\u06d8\u06d8\u06ec\u06e7\u06e7\u06da\u06da\u06e6\u06d8\u06d6\u06d8\u06df\u06df\u06e4\u06dc\u06dc\u06eb\u06ec";
                            continue;
                        }
                    case 587458637:
                        {
                            String innerState = "\u06e6\u06e1\u06e7\u06d8\u06e0\u06db\u06e8\u06e1\u06d6\u06d9\u06db\u06d6\u06d8\u06d8\u06d6\u06d6\u06e2";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xc3fd6851) {
                                    case 152768497:
                                        state = "\u06d9\u06e8\u06e0\u06d6\u06d9\u06e6\u06d9\u06dc\u06ec\u06db\u06db\u06da\u06d7\u06ec\u06e0\u06dc\u06e7\u06d6\u06d8\u06e7\u06d7\u06df";
                                        continue stateLoop;
                                    case 821629298:
                                        innerState = "\u06eb\u06e2\u06e5\u06d8\u06d8\u06e7\u06e1\u06d8\u06df\u06db\u06e8\u06d8\u06e5\u06d6\u06e8\u06e8\u06da\u06d8\u06e1\u06db\u06dc\u06d8\u06e1\u06e7\u06d6\u06d7\u06e6\u06e1\u06df\u06e0";
                                        continue;
                                    case 858293205:
                                        innerState = loginWay == 1
                                                ? "\u06e2\u06dc\u06e5\u06e5\u06e1\u06e5\u06e2\u06dc\u06dc\u06e0\u06db\u06e6\u06da\u06d6\u06d8\u06d8\u06d8\u06d6\u06e5\u06d8\u06e5\u06e1\u06e5\u06d8"
                                                : "\u06da\u06d6\u06eb\u06e1\u06eb\u06db\u06dc\u06dc\u06d8\u06d8\u06e6\u06e5\u06da\u06e1\u06ec\u06d6\u06d8\u06e1\u06df\u06dc\u06d8";
                                        continue;
                                    case 1369384533:
                                        state = "\u06eb\u06ec\u06df\u06df\u06dc\u06e5\u06e6\u06e7\u06d8\u06d7\u06e0\u06d6\u06d8\u06e6\u06e1\u06eb\u06e4\u06d6\u06df\u06dc\u06da\u06e5";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 601387897:
                        {
                            builder.append(getUserId());
                            state = "\u06e6\u06df\u06e2\u06d7\u06e8\u06d6\u06d8\u06e5\u06e2\u06e0\u06ec\u06e6\u06d9\u06e5\u06e0\u06e8";
                            continue;
                        }
                    case 657353151:
                        {
                            builder.append("\n");
                            state = "\u06d8\u06d7\u06e5\u06d8\u06d7\u06e6\u06e7\u06d8\u06e7\u06dc\u06eb\u06e5\u06d7\u06d6\u06d9\u06df\u06dc\u06e5\u06e2\u06e5\u06d8";
                            continue;
                        }
                    case 875333327:
                        state = "\u06d9\u06db\u06db\u06e7\u06da\u06e0\u06da\u06e5\u06e5\u06e8\u06e5\u06e0\u06e4\u06e7\u06e6\u06d9\u06e0\u06db\u06e0\u06e8\u06db\u06ec\u06da";
                        continue;
                    case 920923150:
                        {
                            String innerState = "\u06e6\u06e2\u06e5\u06dc\u06e6\u06e7\u06d7\u06d9\u06e4\u06dc\u06e5\u06e8\u06ec\u06d9\u06eb\u06da";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x69985e94) {
                                    case -266941991:
                                        // The constant sits on the left of equals, so a null
                                        // expireTime returns false and takes the second branch
                                        // instead of throwing. Only that exact ten-character text
                                        // matches: "2099-01-01 00:00" or a different format would
                                        // not.
                                        innerState = "2099-01-01".equals(expireTime)
                                                ? "\u06ec\u06eb\u06eb\u06e5\u06df\u06ec\u06d8\u06e5\u06e6\u06d8\u06e8\u06d9\u06dc\u06e2\u06df\u06d6\u06d8"
                                                : "\u06e4\u06da\u06e7\u06e5\u06d6\u06df\u06e8\u06e0\u06eb\u06d8\u06e1\u06e6\u06d9\u06e0\u06d8\u06d8\u06ec\u06eb\u06e6\u06d8\u06e7\u06da\u06e4\u06ec\u06e7\u06eb\u06d8\u06d6\u06e4";
                                        continue;
                                    case 226310002:
                                        state = "\u06d9\u06e0\u06e5\u06d8\u06e7\u06d8\u06e5\u06d8\u06eb\u06da\u06db\u06e8\u06e5\u06d8\u06eb\u06e6\u06e5\u06ec\u06eb";
                                        continue stateLoop;
                                    case 512126620:
                                        state = "\u06e4\u06e4\u06e7\u06e6\u06eb\u06e6\u06e8\u06dc\u06e5\u06d6\u06d6\u06d6\u06d8\u06e2\u06df\u06dc\u06e5\u06e7\u06e7";
                                        continue stateLoop;
                                    case 1163052785:
                                        innerState = "\u06e4\u06e8\u06e1\u06ec\u06e8\u06ec\u06d7\u06df\u06d8\u06e6\u06e5\u06d8\u06db\u06e0\u06e1\u06ec\u06e8\u06e7\u06d8\u06e8\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1031197972:
                        {
                            builder.append("]");
                            state = "\u06e2\u06ec\u06e5\u06eb\u06e4\u06eb\u06dc\u06db\u06da\u06d6\u06e0\u06d8\u06d9\u06e0\u06d8\u06d8\u06df\u06eb\u06e1\u06d7\u06d8\u06da\u06e2\u06d9\u06db\u06d8\u06da\u06d6\u06d8";
                            continue;
                        }
                    case 1079674229:
                        // The sole exit of the method. builder must be non-null here, so the step
                        // that creates it has to be on every path that reaches this one.
                        return builder.toString();
                    case 1333327498:
                        {
                            String innerState = "\u06e5\u06e4\u06e7\u06e7\u06e8\u06e4\u06da\u06d7\u06d7\u06e0\u06ec\u06e2\u06dc\u06e0\u06d6\u06d8\u06d6\u06e5\u06e5\u06e7\u06db\u06e4\u06dc\u06d7\u06e8\u06d8\u06e7\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xb2e8a66e) {
                                    case -1612167264:
                                        state = "\u06e5\u06df\u06e1\u06e5\u06e5\u06d8\u06d8\u06db\u06e7\u06e6\u06db\u06db\u06d6\u06da\u06d7\u06eb\u06dc\u06eb\u06dc\u06e8\u06db\u06da\u06db\u06ec\u06da\u06d7\u06d6\u06ec";
                                        continue stateLoop;
                                    case -1492982927:
                                        innerState = "\u06da\u06d6\u06dc\u06e0\u06d6\u06ec\u06e5\u06db\u06d6\u06d8\u06e4\u06db\u06d6\u06d8\u06d9\u06da\u06d8\u06d8\u06d8\u06e2\u06e0";
                                        continue;
                                    case -41631852:
                                        state = "\u06e1\u06e7\u06e1\u06d7\u06e5\u06ec\u06e6\u06e7\u06e1\u06da\u06eb\u06eb\u06e1\u06d8\u06d6\u06e0\u06e5\u06e7\u06e4\u06d7\u06eb\u06dc\u06e4\u06e8\u06e5\u06e7\u06d8";
                                        continue stateLoop;
                                    case 1116547224:
                                        innerState = loginWay == 4
                                                ? "\u06db\u06e4\u06df\u06d8\u06d9\u06d6\u06d8\u06d7\u06e7\u06e0\u06dc\u06e2\u06d6\u06d8\u06ec\u06d9\u06da\u06e7\u06df\u06e5"
                                                : "\u06d9\u06e5\u06dc\u06df\u06eb\u06d7\u06e8\u06e0\u06dc\u06d8\u06e0\u06e0\u06da\u06e0\u06e7\u06e4\u06dc\u06e7\u06ec\u06d8\u06e1\u06d6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1463880603:
                        {
                            builder.append(getUserId());
                            state = "\u06e4\u06d9\u06e1\u06df\u06da\u06ec\u06db\u06dc\u06e2\u06e4\u06e0\u06d8\u06e7\u06d6\u06e8\u06e7\u06e5\u06eb\u06d6\u06ec\u06da";
                            continue;
                        }
                    case 1708683859:
                        {
                            builder.append(getNickName());
                            state = "\u06e2\u06da\u06dc\u06e5\u06e5\u06e7\u06d8\u06da\u06ec\u06e1\u06d8\u06d7\u06e7\u06e8\u06e2\u06e2\u06df\u06dc\u06d7\u06d8\u06d8";
                            continue;
                        }
                    case 1750560366:
                        {
                            builder.append("]");
                            state = "\u06d6\u06e6\u06d6\u06dc\u06db\u06e0\u06e7\u06d7\u06d8\u06da\u06e6\u06ec\u06eb\u06d7\u06e8";
                            continue;
                        }
                    case 1887983258:
                        {
                            builder.append("[ID:");
                            state = "\u06e5\u06dc\u06e8\u06dc\u06db\u06d8\u06d8\u06d8\u06e8\u06e7\u06ec\u06e2\u06e5\u06d8\u06d7\u06d9\u06ec\u06da\u06d7\u06e8\u06e7\u06dc\u06e6\u06d8";
                            continue;
                        }
                    case 1945956976:
                        {
                            builder.append(getUserId());
                            state = "\u06d7\u06eb\u06df\u06d6\u06d9\u06e7\u06d6\u06e1\u06d7\u06d6\u06d6\u06e6\u06d8\u06eb\u06df\u06d7\u06df\u06d7\u06e8\u06d8\u06d9\u06da\u06d6";
                            continue;
                        }
                    case 1965594246:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_wx));
                            state = "\u06d7\u06e7\u06d9\u06d6\u06d8\u06d8\u06d8\u06e2\u06d9\u06e1\u06e6\u06df\u06e8\u06e4\u06e1\u06d8\u06e7\u06d6\u06e8\u06df\u06e5\u06e0\u06e4\u06d7\u06d9";
                            continue;
                        }
                    case 2096730465:
                        {
                            builder.append("[ID:");
                            state = "\u06e4\u06e8\u06e1\u06e7\u06e4\u06d6\u06d8\u06d8\u06eb\u06e8\u06df\u06db\u06db\u06e7\u06d6\u06e6\u06df\u06e8\u06e5\u06d8\u06d7\u06e6\u06d8\u06ec\u06dc\u06d7\u06e8\u06eb\u06e8";
                            continue;
                        }
                    case 2139266397:
                        {
                            // The permanent label is passed as the format argument in place of
                            // expireTime. The wm_vip_timeExpire template is therefore shared by
                            // both the dated and the permanent forms.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire,
                                    activity.getString(R.string.wm_vip_timeExpire_permanent)));
                            state = "\u06d7\u06d8\u06dc\u06d8\u06db\u06e0\u06e5\u06ec\u06d6\u06e7\u06d8\u06e5\u06e2\u06d6\u06ec\u06e4\u06e1\u06d8\u06e1\u06df\u06d6\u06d8\u06eb\u06e8\u06db\u06ec\u06e6\u06df";
                            continue;
                        }
                    // An unmatched key re-enters the loop with state unchanged, so it matches
                    // nothing again. Every state string must map to one of the labels above.
                    default:
                        continue;
                }
                // Reached after a plain break or break jumpB. The string is identical to the one
                // assigned after the "]" append in case 1750560366, so both routes dispatch to the
                // same next step.
                state = "\u06d6\u06e6\u06d6\u06dc\u06db\u06e0\u06e7\u06d7\u06d8\u06da\u06e6\u06ec\u06eb\u06d7\u06e8";
                continue;
            }
            // Reached after any break jumpA. The string is identical to the one assigned after the
            // overdue expiry append, so these exits continue at the same step as that path.
            state = "\u06d8\u06eb\u06d8\u06d8\u06dc\u06d8\u06da\u06eb\u06dc\u06e0\u06eb\u06e7\u06d6\u06db\u06e8\u06d7";
        }
    }
}
