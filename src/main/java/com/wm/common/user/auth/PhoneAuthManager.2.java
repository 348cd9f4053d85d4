package com.wm.common.user.auth;

import android.app.Activity;

public class PhoneAuthManager {

    // Flattened control flow: the hash of the current state string selects the next step.
    private boolean isValidResetPwdInput(Activity activity, String pwd, String confirmPwd) {
        // Every state string here is a routing key: its String.hashCode, XORed with the two
        // constants on the dispatch switch, must equal one of the case labels. Editing a single
        // character changes the hash and sends the flow to a different case or to none.
        String state = "\u06e7\u06e0\u06e4\u06e6\u06e2\u06e6\u06e4\u06d6\u06db\u06d6\u06d7\u06e5\u06eb\u06e4\u06eb\u06d9\u06e5\u06d9\u06db\u06d8\u06e2\u06e1\u06e6\u06eb\u06e4\u06d6";
        // Starts false, so any route that reaches the return case without passing through the
        // result = valid case reports the input as invalid.
        boolean result = false;
        // Set to true in only one case. It reaches the caller only after the result = valid step
        // copies it.
        boolean valid = false;
        outer: while (true) {
            // String.hashCode is fixed by the Java language specification, so these case labels
            // stay stable across JVMs and runs. The two XOR constants are part of every label, so
            // changing either one invalidates all cases.
            dispatch: switch (state.hashCode() ^ 0x110 ^ 0x7cfc53d1) {
                case -1986329517:
                    // The only exit from the method. Every other case either picks a new state or
                    // leaves the switch.
                    return result;
                case -1908759662:
                    state = "\u06e8\u06e4\u06da\u06e2\u06e0\u06dc\u06d8\u06e5\u06eb\u06e1\u06da\u06e1\u06ec\u06d8\u06e1\u06ec\u06e5\u06da\u06ec\u06d9\u06dc\u06e6\u06d8\u06df\u06e6\u06e2";
                    continue;
                case -1636314006:
                    state = "\u06df\u06e0\u06d9\u06eb\u06e1\u06d7\u06df\u06d8\u06eb\u06e0\u06e6\u06eb\u06e1\u06ec\u06d8\u06d8\u06e7\u06e7\u06d9";
                    continue;
                case -1438084839:
                    state = "\u06e8\u06e4\u06e1\u06d8\u06eb\u06eb\u06da\u06d8\u06e0\u06db\u06e5\u06e7\u06d9\u06eb\u06e6\u06d6\u06df\u06df\u06dc\u06d8\u06da\u06ec\u06d6\u06db\u06d7\u06e2\u06ec\u06e2\u06d7";
                    continue;
                case -819716083:
                    state = "\u06df\u06e0\u06d9\u06eb\u06e1\u06d7\u06df\u06d8\u06eb\u06e0\u06e6\u06eb\u06e1\u06ec\u06d8\u06d8\u06e7\u06e7\u06d9";
                    // Forces a failing result on this route. The return case hands back whatever
                    // result holds when it is reached.
                    result = false;
                    continue;
                case -815587415:
                    state = "\u06da\u06db\u06e7\u06e5\u06e0\u06d8\u06d7\u06e1\u06e5\u06d8\u06e7\u06e1\u06e7\u06e1\u06d7\u06d8\u06d8\u06e5\u06da\u06e5\u06e8\u06ec\u06d6\u06d8\u06eb\u06ec\u06e5\u06d8";
                    continue;
                case -568098738:
                    state = "\u06e0\u06d6\u06df\u06e5\u06df\u06d6\u06d8\u06d7\u06e5\u06ec\u06e0\u06d8\u06e4\u06e2\u06eb\u06e5\u06e8\u06dc\u06e8";
                    // Copies the flag so the returned value reflects only whether the step that
                    // sets valid to true ran.
                    result = valid;
                    continue;
                case -22629679:
                    {
                        // Each inner loop is a second state machine with its own XOR constant. It
                        // ends only by breaking out of the dispatch switch or by continuing the
                        // outer loop, so control never falls through into the next outer case.
                        String innerState = "\u06e5\u06d9\u06e8\u06d8\u06e4\u06ec\u06e8\u06d8\u06d6\u06db\u06d9\u06e4\u06e5\u06e7\u06db\u06dc\u06d6\u06d8\u06e0\u06ec\u06d6\u06d8\u06e6\u06d7\u06e6\u06d8\u06ec\u06dc\u06e8\u06db\u06e1\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xd2432f1e) {
                                case -2103653535:
                                    // Leaving the dispatch switch reaches the state reset at the
                                    // bottom of the outer loop rather than returning.
                                    break dispatch;
                                case -1685412542:
                                    // The password check runs only when this inner state is
                                    // reached. Its true or false outcome just chooses which inner
                                    // state comes next.
                                    innerState = isValidPwd(activity, pwd)
                                            ? "\u06e1\u06e4\u06e4\u06d7\u06e7\u06e0\u06ec\u06da\u06d8\u06d8\u06dc\u06e4\u06db\u06db\u06df\u06eb\u06e1\u06d6\u06db"
                                            : "\u06d8\u06d8\u06e4\u06eb\u06db\u06ec\u06df\u06e8\u06e1\u06e6\u06e6\u06e7\u06e0\u06e4\u06e8\u06e1\u06e6\u06d8\u06dc\u06e5";
                                    continue;
                                case -711771893:
                                    innerState = "\u06ec\u06e8\u06d8\u06e2\u06d8\u06e6\u06d8\u06d8\u06e0\u06d7\u06d6\u06e4\u06d9\u06d8\u06e7\u06e8\u06d9\u06d7\u06eb";
                                    continue;
                                case 678845962:
                                    state = "\u06d7\u06da\u06d6\u06d8\u06e8\u06e4\u06e6\u06df\u06e7\u06db\u06d9\u06d9\u06d9\u06d8\u06e5\u06e4\u06da\u06e8\u06d8\u06e0\u06df\u06db\u06e7\u06df\u06e4";
                                    // Hands control back to the outer dispatcher with a new state
                                    // and skips the reset after the switch.
                                    continue outer;
                                default:
                                    // An inner state that matches no label repeats forever, so
                                    // every string assigned to innerState must hash to a listed
                                    // case.
                                    continue;
                            }
                        }
                    }
                case 362551418:
                    state = "\u06e5\u06e2\u06d8\u06d8\u06e4\u06e4\u06e2\u06e6\u06ec\u06e8\u06d8\u06d8\u06d7\u06e0\u06d8\u06e1\u06d8\u06d6\u06e5\u06e8\u06e5\u06d9\u06d9\u06da\u06e8\u06db";
                    continue;
                case 384721615:
                    {
                        String innerState = "\u06ec\u06e8\u06e5\u06d8\u06db\u06da\u06ec\u06e2\u06d8\u06e8\u06e6\u06d8\u06dc\u06da\u06e5\u06e5\u06d9\u06d8\u06d8\u06e4\u06e2\u06d7\u06dc\u06db\u06dc\u06d8\u06df\u06da\u06e5\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xacad528f) {
                                case -2009770302:
                                    // The same check as for the first password, applied to the
                                    // confirmation. Each field is validated on its own before or
                                    // apart from the comparison step.
                                    innerState = isValidPwd(activity, confirmPwd)
                                            ? "\u06e2\u06db\u06eb\u06ec\u06ec\u06eb\u06d8\u06e8\u06e4\u06e4\u06d8\u06df\u06eb\u06d9\u06e7\u06df\u06d6\u06e5\u06d6\u06d8\u06d6\u06e0\u06d7\u06d9\u06d8\u06e7\u06d8"
                                            : "\u06d7\u06ec\u06e8\u06e6\u06e1\u06e8\u06d8\u06e8\u06e7\u06e5\u06d9\u06e5\u06dc\u06d8\u06d9\u06e2\u06d7";
                                    continue;
                                case -1022054407:
                                    innerState = "\u06d7\u06eb\u06e5\u06d9\u06e6\u06d8\u06da\u06eb\u06da\u06d7\u06db\u06dc\u06e5\u06d8\u06eb\u06e0\u06d6\u06d6\u06d8\u06dc\u06e7\u06e6\u06df\u06e1\u06d8";
                                    continue;
                                case 422381713:
                                    break dispatch;
                                case 1065854925:
                                    state = "\u06e1\u06e0\u06e6\u06e6\u06e5\u06dc\u06d8\u06e5\u06eb\u06e8\u06d8\u06e2\u06d8\u06e7\u06e5\u06db\u06dc\u06e4\u06db\u06e1\u06dc\u06dc\u06d8\u06db\u06e2\u06d9";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 568486674:
                    state = "\u06d8\u06db\u06e1\u06d8\u06dc\u06e1\u06e8\u06d8\u06d9\u06e5\u06ec\u06e7\u06e4\u06d9\u06e2\u06df\u06df\u06dc\u06d8\u06df";
                    continue;
                case 852437366:
                    {
                        String innerState = "\u06e5\u06e5\u06e7\u06e5\u06d7\u06ec\u06dc\u06dc\u06e0\u06df\u06e2\u06e2\u06d9\u06df\u06e8\u06df\u06da\u06e6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xfb34a314) {
                                case -1721214434:
                                    state = "\u06d6\u06db\u06e0\u06db\u06db\u06ec\u06e1\u06da\u06e1\u06d8\u06e1\u06d6\u06e0\u06e7\u06d7\u06ec\u06e8\u06e8\u06dc";
                                    continue outer;
                                case -61756087:
                                    // The comparison of the two entries is a separate step from
                                    // the per-field checks. The states decide whether it is
                                    // reached at all.
                                    innerState = equalsTwicePwdInput(activity, pwd, confirmPwd)
                                            ? "\u06d8\u06d7\u06dc\u06d8\u06d8\u06e6\u06d6\u06d8\u06e1\u06e0\u06dc\u06d8\u06e8\u06d7\u06dc\u06d8\u06e1\u06e6\u06e6\u06d8\u06e8\u06e7\u06ec\u06d9\u06e1\u06dc\u06db\u06ec\u06d9\u06df\u06d8\u06e5\u06d8"
                                            : "\u06e5\u06d9\u06e8\u06df\u06e2\u06dc\u06d8\u06e7\u06eb\u06e5\u06d8\u06db\u06d9\u06d6\u06d8\u06eb\u06e0\u06d8\u06d8\u06e0\u06e5\u06e7\u06d8\u06dc\u06d7\u06dc";
                                    continue;
                                case 1001823608:
                                    break dispatch;
                                case 1399225201:
                                    innerState = "\u06ec\u06df\u06da\u06df\u06e8\u06da\u06d9\u06d6\u06e1\u06eb\u06d7\u06d7\u06d7\u06e6\u06e1\u06d8\u06e7\u06d8\u06e0\u06eb\u06e8\u06d6\u06e8\u06e2\u06e8\u06d8\u06dc\u06d9\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1089279723:
                    // The only place the flag becomes true. The outcome depends on the dispatcher
                    // routing here before the result = valid step.
                    valid = true;
                    state = "\u06e1\u06d7\u06dc\u06dc\u06d7\u06d6\u06d8\u06e5\u06d7\u06e2\u06e2\u06d8\u06d6\u06d8\u06e6\u06e4\u06da\u06e0\u06e5\u06e6\u06d8\u06d9\u06e2\u06df\u06db\u06ec\u06dc\u06d8\u06df\u06da\u06df";
                    continue;
                default:
                    // An unmatched outer state spins without end, so every value assigned to state
                    // must map to a case label.
                    continue;
            }
            // Reached only through break dispatch from an inner loop. This gives the outer loop a
            // fixed next state after any of those exits.
            state = "\u06d6\u06e6\u06e6\u06d8\u06d7\u06da\u06e8\u06d8\u06d6\u06e0\u06db\u06e2\u06d8\u06d8\u06df\u06d6\u06dc\u06eb\u06df\u06d7\u06d7\u06dc\u06e8\u06da\u06e8\u06e4\u06da\u06da\u06dc\u06d8";
        }
    }

    // Flattened control flow: the hash of the current state string selects the next step.
    private boolean isValidVerifyPhoneInput(Activity activity, String phone, String code) {
        // Same routing scheme as isValidResetPwdInput but with different XOR constants, so state
        // strings cannot be moved between the two methods.
        String state = "\u06e1\u06d9\u06e4\u06e2\u06e2\u06d7\u06e0\u06d7\u06e2\u06d9\u06da\u06e5\u06e0\u06dc\u06e4\u06e6\u06da\u06d9";
        boolean result = false;
        boolean valid = false;
        outer: while (true) {
            // Labels are valid only for the combined XOR with 0x1e5 and 0xecf4cab3. Changing
            // either constant breaks every case.
            dispatch: switch (state.hashCode() ^ 0x1e5 ^ 0xecf4cab3) {
                case -1701720593:
                    {
                        String innerState = "\u06d9\u06db\u06dc\u06db\u06e5\u06d8\u06d7\u06e2\u06df\u06da\u06db\u06dc\u06d8\u06d7\u06e4\u06d6\u06d8\u06e6\u06e2\u06e1\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x14dfb301) {
                                case -1520621329:
                                    break dispatch;
                                case -96609286:
                                    state = "\u06e8\u06e0\u06d6\u06d8\u06e0\u06eb\u06df\u06e2\u06d6\u06d8\u06da\u06e4\u06e6\u06d8\u06e1\u06e8\u06eb\u06dc\u06e6\u06d7\u06e2\u06d7\u06e7\u06d8\u06d8\u06e7\u06d6\u06d8";
                                    continue outer;
                                case 1129356075:
                                    innerState = "\u06e8\u06da\u06eb\u06df\u06d6\u06e8\u06e7\u06d9\u06e6\u06d8\u06e0\u06d9\u06db\u06d9\u06e1\u06e6\u06d8\u06d9\u06ec\u06e0\u06e4\u06e8\u06ec";
                                    continue;
                                case 1133227934:
                                    // Checks the code alone. Whether this happens before, after or
                                    // instead of the phone check is decided by the state chain,
                                    // not by the order of the cases in the source.
                                    innerState = isValidCode(activity, code)
                                            ? "\u06e8\u06d8\u06da\u06e6\u06df\u06e1\u06d8\u06e5\u06ec\u06e6\u06d8\u06e5\u06e1\u06dc\u06d8\u06dc\u06df\u06d8"
                                            : "\u06e7\u06df\u06df\u06e4\u06e7\u06d8\u06d9\u06d9\u06e8\u06db\u06e5\u06e5\u06e0\u06db\u06e2\u06dc\u06df\u06dc\u06d8\u06db\u06ec\u06e8\u06d8\u06e8\u06eb\u06e5\u06e6\u06d8\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -572642628:
                    // Sole return point. It yields false unless the result = valid step ran after
                    // valid was set to true.
                    return result;
                case -508294560:
                    state = "\u06e8\u06eb\u06df\u06eb\u06e4\u06d8\u06d8\u06e7\u06df\u06e7\u06d8\u06e0\u06eb\u06ec\u06d7\u06e7\u06d9\u06e7\u06da\u06db\u06e7";
                    // Copies the flag at the moment this case is reached. A later pass through the
                    // case that assigns false would override it.
                    result = valid;
                    continue;
                case -243156781:
                    state = "\u06da\u06e5\u06dc\u06d8\u06d9\u06ec\u06d8\u06dc\u06e1\u06df\u06db\u06e4\u06d6\u06ec\u06df\u06d6\u06d9\u06e2\u06e6\u06d8\u06e5\u06e6\u06d6\u06d8\u06d8\u06e8\u06e6\u06d8\u06e2\u06dc\u06d6";
                    continue;
                case -227188911:
                    state = "\u06e0\u06e8\u06e5\u06e6\u06e1\u06e4\u06eb\u06e7\u06e2\u06dc\u06da\u06e8\u06d7\u06e8\u06df";
                    continue;
                case -212946632:
                    state = "\u06da\u06e5\u06dc\u06d8\u06d9\u06ec\u06d8\u06dc\u06e1\u06df\u06db\u06e4\u06d6\u06ec\u06df\u06d6\u06d9\u06e2\u06e6\u06d8\u06e5\u06e6\u06d6\u06d8\u06d8\u06e8\u06e6\u06d8\u06e2\u06dc\u06d6";
                    // Explicit failure route. It sends flow to the same next state as another case
                    // while also clearing the result.
                    result = false;
                    continue;
                case -180528820:
                    state = "\u06e7\u06e6\u06e6\u06e4\u06db\u06e6\u06e0\u06d9\u06e8\u06d9\u06db\u06da\u06e6\u06d6\u06d7";
                    continue;
                case 892776151:
                    state = "\u06da\u06df\u06d7\u06d9\u06e0\u06db\u06df\u06e4\u06e1\u06da\u06dc\u06d6\u06d8\u06ec\u06e4\u06e8\u06e2\u06d6\u06d8\u06ec\u06d8\u06e7\u06d7\u06e2\u06e5\u06d8";
                    continue;
                case 1350330784:
                    {
                        String innerState = "\u06e0\u06e5\u06dc\u06e5\u06e7\u06ec\u06d6\u06e5\u06da\u06dc\u06e4\u06e5\u06e5\u06d8\u06eb\u06da\u06e4\u06d6\u06d7\u06d8\u06d7\u06da\u06e4\u06db\u06e6\u06e6\u06e1";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xd589711f) {
                                case -421469598:
                                    break dispatch;
                                case 1159188657:
                                    state = "\u06ec\u06e8\u06e2\u06eb\u06e1\u06d8\u06d8\u06e4\u06e0\u06e5\u06d7\u06db\u06e4\u06da\u06d7\u06d6\u06d8\u06eb\u06e0\u06e6\u06d8";
                                    continue outer;
                                case 1800088338:
                                    // Checks the phone alone. The boolean outcome only selects the
                                    // next inner state.
                                    innerState = isValidPhone(activity, phone)
                                            ? "\u06ec\u06db\u06d8\u06d8\u06eb\u06e1\u06e1\u06e5\u06e8\u06e1\u06d9\u06e1\u06e0\u06d9\u06eb\u06db\u06d9\u06e8\u06e7\u06d8\u06e0\u06e2\u06e8\u06d8\u06e7\u06eb\u06dc"
                                            : "\u06da\u06ec\u06e4\u06d6\u06e0\u06eb\u06df\u06db\u06e7\u06d7\u06e2\u06dc\u06d7\u06df\u06da\u06d8\u06e2\u06d8\u06e5\u06ec\u06d8\u06d8\u06da\u06df\u06d8\u06d8";
                                    continue;
                                case 1959788300:
                                    innerState = "\u06e1\u06d9\u06d7\u06db\u06d6\u06e1\u06e0\u06df\u06db\u06e2\u06e1\u06e1\u06d8\u06e1\u06d6\u06e5\u06d8\u06d7\u06d9\u06e0\u06e8\u06dc\u06d7\u06e0\u06e4\u06d8\u06e2\u06e1\u06e5\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1438462896:
                    // Only assignment of true in this method. The returned value depends on
                    // reaching this case before the copy into result.
                    valid = true;
                    state = "\u06dc\u06e5\u06e1\u06dc\u06eb\u06e5\u06d8\u06e6\u06d9\u06e2\u06ec\u06e4\u06e4\u06e1\u06e0";
                    continue;
                case 2031393608:
                    state = "\u06e6\u06e5\u06e8\u06d8\u06e5\u06d9\u06e1\u06d8\u06e5\u06dc\u06e0\u06e5\u06d8\u06d8\u06e0\u06eb\u06e6\u06e4\u06e4\u06e0\u06eb\u06dc\u06d8\u06e5\u06d6\u06e2\u06eb\u06e4\u06d8";
                    continue;
                case 2131504220:
                    state = "\u06db\u06dc\u06e4\u06e0\u06e0\u06e4\u06db\u06d6\u06e8\u06d8\u06e2\u06dc\u06dc\u06d8\u06e8\u06e6\u06e4\u06d8\u06e8\u06e1\u06db\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
            // Fixed next state after any inner loop leaves the switch with break dispatch.
            state = "\u06d7\u06da\u06d6\u06d8\u06d6\u06d8\u06e2\u06e0\u06e6\u06d8\u06eb\u06e0\u06dc\u06d8\u06da\u06e4\u06da\u06eb\u06da\u06e1";
        }
    }
}
