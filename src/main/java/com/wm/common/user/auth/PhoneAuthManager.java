/*
 * Checks phone-registration and password-reset form input and sends a registration request,
 * reporting each rejected field through a toast. Five direct checks (code, matching passwords,
 * phone, password, and all register fields) return a boolean and show one message when they fail.
 * The reset and verify checks, register, and the three request callbacks are each a loop around a
 * switch on the hash of a state string. In those loops each case does one step and assigns the
 * next state, so the order of steps comes from those strings and not from where a case sits in the
 * source. register builds a parameter map and posts it through NetUtil; its callbacks manage a
 * loading dialog, parse the reply into a RegisterBean, update UserInfoManager and
 * TokenAuthManager, and forward the outcome to the caller's AuthAdapter.Callback.
 */
package com.wm.common.user.auth;

import android.app.Activity;
import android.text.TextUtils;
import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.auth.bean.RegisterBean;
import com.wm.common.user.auth.util.AuthUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance fields, so every method works only on its arguments and on the shared singletons
 * and utilities it calls.
 */
public class PhoneAuthManager {
    /**
     * Log tag for the raw server reply that onSuccess writes through LogUtil.e.
     */
    public static final String TAG = "PhoneAuthManager";

    /**
     * A code must be exactly 6 characters long; its characters are not inspected. Null or empty
     * fails before length() is reached because || short-circuits. For example "12345" has length
     * 5, so the wm_code toast is shown and false is returned.
     */
    private boolean isValidCode(Activity activity, String code) {
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            // activity is used only to resolve the message resource, but it must be non-null
            // because getString is called on it.
            ToastUtil.show(activity.getString(R.string.wm_code));
            return false;
        }
        return true;
    }

    /**
     * TextUtils.equals returns true when both values are null or when their contents match
     * exactly, case included. The length rule is left to isValidPwd, so two equal 3-character
     * passwords pass this check.
     */
    private boolean equalsTwicePwdInput(Activity activity, String pwd, String confirmPwd) {
        if (!TextUtils.equals(pwd, confirmPwd)) {
            ToastUtil.show(activity.getString(R.string.wm_pwd_not_same));
            return false;
        }
        return true;
    }
    // A phone number must be present and exactly 11 digits long.
    private boolean isValidPhone(Activity activity, String phone) {
        // Only the length is tested, so any 11-character string passes. For example "0123456789"
        // has 10 characters and fails with the wm_phone toast.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(activity.getString(R.string.wm_phone));
            return false;
        }
        return true;
    }

    // A password must be present and at least 6 characters long.
    private boolean isValidPwd(Activity activity, String pwd) {
        // There is no upper limit. "abcde" (5 characters) fails with the wm_pwd toast, while
        // "abcdef" (6 characters) passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtil.show(activity.getString(R.string.wm_pwd));
            return false;
        }
        return true;
    }

    // Checks phone, password and code in turn, stopping at the first invalid one.
    private boolean isValidRegisterInput(Activity activity, String phone, String pwd, String code) {
        // Because && short-circuits, only the first failing check shows its toast. A bad phone
        // together with a bad code produces just the wm_phone message, and the code check never
        // runs.
        return isValidPhone(activity, phone)
                && isValidPwd(activity, pwd)
                && isValidCode(activity, code);
    }

    // Flattened control flow: the hash of the current state string selects the next step.
    private boolean isValidResetPwdInput(Activity activity, String pwd, String confirmPwd) {
        // Starting state. Its hash, after the XOR below, selects the case that runs first.
        String state = "\u06e7\u06e0\u06e4\u06e6\u06e2\u06e6\u06e4\u06d6\u06db\u06d6\u06d7\u06e5\u06eb\u06e4\u06eb\u06d9\u06e5\u06d9\u06db\u06d8\u06e2\u06e1\u06e6\u06eb\u06e4\u06d6";
        // Value handed back by the exit case. It stays false unless the case that copies valid
        // into it runs first.
        boolean result = false;
        // Set to true in exactly one case and read only where it is copied into result.
        boolean valid = false;
        outer: while (true) {
            // Because XOR undoes itself, case L matches when state.hashCode() equals L ^ 0x110 ^
            // 0x7cfc53d1. Changing either constant would remap every case label at once.
            dispatch: switch (state.hashCode() ^ 0x110 ^ 0x7cfc53d1) {
                // Only exit from the method. It returns whatever result holds at this point.
                case -1986329517:
                    return result;
                // A pure transition: it only picks the next state and runs no check.
                case -1908759662:
                    state = "\u06e8\u06e4\u06da\u06e2\u06e0\u06dc\u06d8\u06e5\u06eb\u06e1\u06da\u06e1\u06ec\u06d8\u06e1\u06ec\u06e5\u06da\u06ec\u06d9\u06dc\u06e6\u06d8\u06df\u06e6\u06e2";
                    continue;
                // A pure transition: it only picks the next state and runs no check.
                case -1636314006:
                    state = "\u06df\u06e0\u06d9\u06eb\u06e1\u06d7\u06df\u06d8\u06eb\u06e0\u06e6\u06eb\u06e1\u06ec\u06d8\u06d8\u06e7\u06e7\u06d9";
                    continue;
                // A pure transition: it only picks the next state and runs no check.
                case -1438084839:
                    state = "\u06e8\u06e4\u06e1\u06d8\u06eb\u06eb\u06da\u06d8\u06e0\u06db\u06e5\u06e7\u06d9\u06eb\u06e6\u06d6\u06df\u06df\u06dc\u06d8\u06da\u06ec\u06d6\u06db\u06d7\u06e2\u06ec\u06e2\u06d7";
                    continue;
                // Records failure by forcing result to false before moving on.
                case -819716083:
                    state = "\u06df\u06e0\u06d9\u06eb\u06e1\u06d7\u06df\u06d8\u06eb\u06e0\u06e6\u06eb\u06e1\u06ec\u06d8\u06d8\u06e7\u06e7\u06d9";
                    result = false;
                    continue;
                // A pure transition: it only picks the next state and runs no check.
                case -815587415:
                    state = "\u06da\u06db\u06e7\u06e5\u06e0\u06d8\u06d7\u06e1\u06e5\u06d8\u06e7\u06e1\u06e7\u06e1\u06d7\u06d8\u06d8\u06e5\u06da\u06e5\u06e8\u06ec\u06d6\u06d8\u06eb\u06ec\u06e5\u06d8";
                    continue;
                // Copies the flag into the return value, so result becomes true only if the valid
                // = true case ran earlier.
                case -568098738:
                    state = "\u06e0\u06d6\u06df\u06e5\u06df\u06d6\u06d8\u06d7\u06e5\u06ec\u06e0\u06d8\u06e4\u06e2\u06eb\u06e5\u06e8\u06dc\u06e8";
                    result = valid;
                    continue;
                // A nested state machine that wraps one password check under its own XOR key. It
                // leaves either through break dispatch, which reaches the assignment after the
                // outer switch, or through continue outer with a new state. Its while(true) has no
                // other exit, so control never falls into the next case.
                case -22629679:
                    {
                        String innerState = "\u06e5\u06d9\u06e8\u06d8\u06e4\u06ec\u06e8\u06d8\u06d6\u06db\u06d9\u06e4\u06e5\u06e7\u06db\u06dc\u06d6\u06d8\u06e0\u06ec\u06d6\u06d8\u06e6\u06d7\u06e6\u06d8\u06ec\u06dc\u06e8\u06db\u06e1\u06d8";
                        while (true) {
                            // Each nested machine uses its own key, so its labels are independent
                            // of the outer labels.
                            switch (innerState.hashCode() ^ 0xd2432f1e) {
                                case -2103653535:
                                    // Leaves the outer switch without returning, so the state
                                    // assignment at the bottom of the outer loop runs next.
                                    break dispatch;
                                case -1685412542:
                                    // Checks pwd with the 6-character minimum. A failure shows
                                    // wm_pwd, and the boolean picks one of two next inner states.
                                    innerState = isValidPwd(activity, pwd)
                                            ? "\u06e1\u06e4\u06e4\u06d7\u06e7\u06e0\u06ec\u06da\u06d8\u06d8\u06dc\u06e4\u06db\u06db\u06df\u06eb\u06e1\u06d6\u06db"
                                            : "\u06d8\u06d8\u06e4\u06eb\u06db\u06ec\u06df\u06e8\u06e1\u06e6\u06e6\u06e7\u06e0\u06e4\u06e8\u06e1\u06e6\u06d8\u06dc\u06e5";
                                    continue;
                                case -711771893:
                                    // An inner transition to the next inner state.
                                    innerState = "\u06ec\u06e8\u06d8\u06e2\u06d8\u06e6\u06d8\u06d8\u06e0\u06d7\u06d6\u06e4\u06d9\u06d8\u06e7\u06e8\u06d9\u06d7\u06eb";
                                    continue;
                                case 678845962:
                                    // Sets the outer state and restarts the outer loop directly,
                                    // which skips the assignment after the switch.
                                    state = "\u06d7\u06da\u06d6\u06d8\u06e8\u06e4\u06e6\u06df\u06e7\u06db\u06d9\u06d9\u06d9\u06d8\u06e5\u06e4\u06da\u06e8\u06d8\u06e0\u06df\u06db\u06e7\u06df\u06e4";
                                    continue outer;
                                // A hash that matches no label leaves innerState unchanged, so
                                // every inner state string has to map to a label or this loop
                                // repeats without end.
                                default:
                                    continue;
                            }
                        }
                    }
                // A pure transition between outer steps.
                case 362551418:
                    state = "\u06e5\u06e2\u06d8\u06d8\u06e4\u06e4\u06e2\u06e6\u06ec\u06e8\u06d8\u06d8\u06d7\u06e0\u06d8\u06e1\u06d8\u06d6\u06e5\u06e8\u06e5\u06d9\u06d9\u06da\u06e8\u06db";
                    continue;
                // A nested machine that runs the same length check on the confirmation field.
                case 384721615:
                    {
                        String innerState = "\u06ec\u06e8\u06e5\u06d8\u06db\u06da\u06ec\u06e2\u06d8\u06e8\u06e6\u06d8\u06dc\u06da\u06e5\u06e5\u06d9\u06d8\u06d8\u06e4\u06e2\u06d7\u06dc\u06db\u06dc\u06d8\u06df\u06da\u06e5\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xacad528f) {
                                case -2009770302:
                                    // confirmPwd is validated on its own, so a short confirmation
                                    // shows wm_pwd even if pwd is long enough.
                                    innerState = isValidPwd(activity, confirmPwd)
                                            ? "\u06e2\u06db\u06eb\u06ec\u06ec\u06eb\u06d8\u06e8\u06e4\u06e4\u06d8\u06df\u06eb\u06d9\u06e7\u06df\u06d6\u06e5\u06d6\u06d8\u06d6\u06e0\u06d7\u06d9\u06d8\u06e7\u06d8"
                                            : "\u06d7\u06ec\u06e8\u06e6\u06e1\u06e8\u06d8\u06e8\u06e7\u06e5\u06d9\u06e5\u06dc\u06d8\u06d9\u06e2\u06d7";
                                    continue;
                                case -1022054407:
                                    innerState = "\u06d7\u06eb\u06e5\u06d9\u06e6\u06d8\u06da\u06eb\u06da\u06d7\u06db\u06dc\u06e5\u06d8\u06eb\u06e0\u06d6\u06d6\u06d8\u06dc\u06e7\u06e6\u06df\u06e1\u06d8";
                                    continue;
                                // Exits to the assignment after the outer switch.
                                case 422381713:
                                    break dispatch;
                                case 1065854925:
                                    // Restarts the outer loop with a new state and skips the
                                    // trailing assignment.
                                    state = "\u06e1\u06e0\u06e6\u06e6\u06e5\u06dc\u06d8\u06e5\u06eb\u06e8\u06d8\u06e2\u06d8\u06e7\u06e5\u06db\u06dc\u06e4\u06db\u06e1\u06dc\u06dc\u06d8\u06db\u06e2\u06d9";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                // A pure transition between outer steps.
                case 568486674:
                    state = "\u06d8\u06db\u06e1\u06d8\u06dc\u06e1\u06e8\u06d8\u06d9\u06e5\u06ec\u06e7\u06e4\u06d9\u06e2\u06df\u06df\u06dc\u06d8\u06df";
                    continue;
                // A nested machine that compares the two entries with equalsTwicePwdInput.
                case 852437366:
                    {
                        String innerState = "\u06e5\u06e5\u06e7\u06e5\u06d7\u06ec\u06dc\u06dc\u06e0\u06df\u06e2\u06e2\u06d9\u06df\u06e8\u06df\u06da\u06e6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xfb34a314) {
                                case -1721214434:
                                    state = "\u06d6\u06db\u06e0\u06db\u06db\u06ec\u06e1\u06da\u06e1\u06d8\u06e1\u06d6\u06e0\u06e7\u06d7\u06ec\u06e8\u06e8\u06dc";
                                    continue outer;
                                case -61756087:
                                    // A mismatch shows wm_pwd_not_same. The result selects the
                                    // next inner state.
                                    innerState = equalsTwicePwdInput(activity, pwd, confirmPwd)
                                            ? "\u06d8\u06d7\u06dc\u06d8\u06d8\u06e6\u06d6\u06d8\u06e1\u06e0\u06dc\u06d8\u06e8\u06d7\u06dc\u06d8\u06e1\u06e6\u06e6\u06d8\u06e8\u06e7\u06ec\u06d9\u06e1\u06dc\u06db\u06ec\u06d9\u06df\u06d8\u06e5\u06d8"
                                            : "\u06e5\u06d9\u06e8\u06df\u06e2\u06dc\u06d8\u06e7\u06eb\u06e5\u06d8\u06db\u06d9\u06d6\u06d8\u06eb\u06e0\u06d8\u06d8\u06e0\u06e5\u06e7\u06d8\u06dc\u06d7\u06dc";
                                    continue;
                                // Exits to the assignment after the outer switch.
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
                // The only place valid becomes true. It has to run before the case that copies
                // valid into result for the method to return true.
                case 1089279723:
                    valid = true;
                    state = "\u06e1\u06d7\u06dc\u06dc\u06d7\u06d6\u06d8\u06e5\u06d7\u06e2\u06e2\u06d8\u06d6\u06d8\u06e6\u06e4\u06da\u06e0\u06e5\u06e6\u06d8\u06d9\u06e2\u06df\u06db\u06ec\u06dc\u06d8\u06df\u06da\u06df";
                    continue;
                // An unmatched hash leaves state as it is, so every outer state string must hit a
                // label.
                default:
                    continue;
            }
            // Reached only through a break dispatch from a nested block. This assignment picks the
            // next outer step for those exits.
            state = "\u06d6\u06e6\u06e6\u06d8\u06d7\u06da\u06e8\u06d8\u06d6\u06e0\u06db\u06e2\u06d8\u06d8\u06df\u06d6\u06dc\u06eb\u06df\u06d7\u06d7\u06dc\u06e8\u06da\u06e8\u06e4\u06da\u06da\u06dc\u06d8";
        }
    }

    // Flattened control flow: the hash of the current state string selects the next step.
    private boolean isValidVerifyPhoneInput(Activity activity, String phone, String code) {
        // Starting state. Its hash selects the first case through the XOR key below.
        String state = "\u06e1\u06d9\u06e4\u06e2\u06e2\u06d7\u06e0\u06d7\u06e2\u06d9\u06da\u06e5\u06e0\u06dc\u06e4\u06e6\u06da\u06d9";
        // Returned by the exit case. It starts false and is overwritten by the false case or by
        // the copy of valid.
        boolean result = false;
        // Becomes true in a single case. Its value counts only once it has been copied into
        // result.
        boolean valid = false;
        outer: while (true) {
            // Case L matches when state.hashCode() equals L ^ 0x1e5 ^ 0xecf4cab3. This key differs
            // from the one in isValidResetPwdInput, so the labels of the two methods are
            // unrelated.
            dispatch: switch (state.hashCode() ^ 0x1e5 ^ 0xecf4cab3) {
                // A nested machine that runs the 6-character code check and leaves through break
                // dispatch or continue outer.
                case -1701720593:
                    {
                        String innerState = "\u06d9\u06db\u06dc\u06db\u06e5\u06d8\u06d7\u06e2\u06df\u06da\u06db\u06dc\u06d8\u06d7\u06e4\u06d6\u06d8\u06e6\u06e2\u06e1\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x14dfb301) {
                                case -1520621329:
                                    // Exits to the assignment at the bottom of the outer loop.
                                    break dispatch;
                                case -96609286:
                                    state = "\u06e8\u06e0\u06d6\u06d8\u06e0\u06eb\u06df\u06e2\u06d6\u06d8\u06da\u06e4\u06e6\u06d8\u06e1\u06e8\u06eb\u06dc\u06e6\u06d7\u06e2\u06d7\u06e7\u06d8\u06d8\u06e7\u06d6\u06d8";
                                    // Jumps straight to the next outer iteration with a new state.
                                    continue outer;
                                case 1129356075:
                                    innerState = "\u06e8\u06da\u06eb\u06df\u06d6\u06e8\u06e7\u06d9\u06e6\u06d8\u06e0\u06d9\u06db\u06d9\u06e1\u06e6\u06d8\u06d9\u06ec\u06e0\u06e4\u06e8\u06ec";
                                    continue;
                                case 1133227934:
                                    // A code of the wrong length shows wm_code. The boolean
                                    // selects the next inner state.
                                    innerState = isValidCode(activity, code)
                                            ? "\u06e8\u06d8\u06da\u06e6\u06df\u06e1\u06d8\u06e5\u06ec\u06e6\u06d8\u06e5\u06e1\u06dc\u06d8\u06dc\u06df\u06d8"
                                            : "\u06e7\u06df\u06df\u06e4\u06e7\u06d8\u06d9\u06d9\u06e8\u06db\u06e5\u06e5\u06e0\u06db\u06e2\u06dc\u06df\u06dc\u06d8\u06db\u06ec\u06e8\u06d8\u06e8\u06eb\u06e5\u06e6\u06d8\u06d8\u06d8";
                                    continue;
                                // An unmatched inner hash repeats the loop with the same
                                // innerState.
                                default:
                                    continue;
                            }
                        }
                    }
                // Only return point. The value is whatever the last false or copy case left in
                // result.
                case -572642628:
                    return result;
                // Copies valid into result, so a true return needs the valid = true case to have
                // run earlier.
                case -508294560:
                    state = "\u06e8\u06eb\u06df\u06eb\u06e4\u06d8\u06d8\u06e7\u06df\u06e7\u06d8\u06e0\u06eb\u06ec\u06d7\u06e7\u06d9\u06e7\u06da\u06db\u06e7";
                    result = valid;
                    continue;
                // A pure transition between outer steps.
                case -243156781:
                    state = "\u06da\u06e5\u06dc\u06d8\u06d9\u06ec\u06d8\u06dc\u06e1\u06df\u06db\u06e4\u06d6\u06ec\u06df\u06d6\u06d9\u06e2\u06e6\u06d8\u06e5\u06e6\u06d6\u06d8\u06d8\u06e8\u06e6\u06d8\u06e2\u06dc\u06d6";
                    continue;
                case -227188911:
                    state = "\u06e0\u06e8\u06e5\u06e6\u06e1\u06e4\u06eb\u06e7\u06e2\u06dc\u06da\u06e8\u06d7\u06e8\u06df";
                    continue;
                // Forces result to false before continuing.
                case -212946632:
                    state = "\u06da\u06e5\u06dc\u06d8\u06d9\u06ec\u06d8\u06dc\u06e1\u06df\u06db\u06e4\u06d6\u06ec\u06df\u06d6\u06d9\u06e2\u06e6\u06d8\u06e5\u06e6\u06d6\u06d8\u06d8\u06e8\u06e6\u06d8\u06e2\u06dc\u06d6";
                    result = false;
                    continue;
                case -180528820:
                    state = "\u06e7\u06e6\u06e6\u06e4\u06db\u06e6\u06e0\u06d9\u06e8\u06d9\u06db\u06da\u06e6\u06d6\u06d7";
                    continue;
                case 892776151:
                    state = "\u06da\u06df\u06d7\u06d9\u06e0\u06db\u06df\u06e4\u06e1\u06da\u06dc\u06d6\u06d8\u06ec\u06e4\u06e8\u06e2\u06d6\u06d8\u06ec\u06d8\u06e7\u06d7\u06e2\u06e5\u06d8";
                    continue;
                // A nested machine that runs the 11-character phone check.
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
                                    // A phone of the wrong length shows wm_phone. The boolean
                                    // selects the next inner state.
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
                // The only place valid is set to true.
                case 1438462896:
                    valid = true;
                    state = "\u06dc\u06e5\u06e1\u06dc\u06eb\u06e5\u06d8\u06e6\u06d9\u06e2\u06ec\u06e4\u06e4\u06e1\u06e0";
                    continue;
                case 2031393608:
                    state = "\u06e6\u06e5\u06e8\u06d8\u06e5\u06d9\u06e1\u06d8\u06e5\u06dc\u06e0\u06e5\u06d8\u06d8\u06e0\u06eb\u06e6\u06e4\u06e4\u06e0\u06eb\u06dc\u06d8\u06e5\u06d6\u06e2\u06eb\u06e4\u06d8";
                    continue;
                case 2131504220:
                    state = "\u06db\u06dc\u06e4\u06e0\u06e0\u06e4\u06db\u06d6\u06e8\u06d8\u06e2\u06dc\u06dc\u06d8\u06e8\u06e6\u06e4\u06d8\u06e8\u06e1\u06db\u06d8\u06d8";
                    continue;
                // An unmatched outer hash keeps the same state, so each state string used here
                // needs a label.
                default:
                    continue;
            }
            // Reached only after a break dispatch and chooses the following outer step.
            state = "\u06d7\u06da\u06d6\u06d8\u06d6\u06d8\u06e2\u06e0\u06e6\u06d8\u06eb\u06e0\u06dc\u06d8\u06da\u06e4\u06da\u06eb\u06da\u06e1";
        }
    }

    /**
     * The result is delivered only through callback, because the method returns void. activity,
     * phone and callback are final because the anonymous NetUtil.Callback reads them; password and
     * verifyCode are used only in this method's own cases.
     */
    public void register(final Activity activity, final String phone, String password, String verifyCode, final AuthAdapter.Callback callback) {
        // Starting state. Its hash, XORed with 0x141 and 0xc5bae8a5, selects the first case.
        String state = "\u06db\u06d7\u06e6\u06e1\u06da\u06df\u06d9\u06e0\u06db\u06e1\u06db\u06e7\u06eb\u06e8\u06d8\u06d8";
        // Stays null until the case that creates the HashMap runs. Any put case reached before it
        // would throw NullPointerException.
        Map<String, Object> parameter = null;
        // Filled from activity.getPackageName(). If the put ran first, the map would store null
        // under "packageName", which HashMap allows.
        String packageName = null;
        loop:
        while (true) {
            // Case L matches when state.hashCode() equals L ^ 0x141 ^ 0xc5bae8a5.
            switch (state.hashCode() ^ 0x141 ^ 0xc5bae8a5) {
                case -2088108152:
                    state = "\u06d8\u06d7\u06da\u06eb\u06ec\u06d6\u06d6\u06e4\u06e6\u06d8\u06e8\u06d9\u06e2\u06df\u06e0\u06df";
                    continue;
                case -1945997875:
                    // Stores the phone exactly as passed in, under the key "mobile".
                    parameter.put("mobile", phone);
                    state = "\u06d9\u06d9\u06e5\u06d8\u06d6\u06d6\u06e8\u06d6\u06e0\u06df\u06ec\u06d7\u06dc\u06d8\u06d8\u06e5\u06d8\u06e4\u06d6\u06e0\u06ec\u06e5\u06dc\u06e5\u06da\u06dc\u06d8";
                    continue;
                case -1478166269:
                    state = "\u06d6\u06e7\u06e2\u06d8\u06dc\u06ec\u06e1\u06dc\u06d8\u06e1\u06d6\u06eb\u06e6\u06e0\u06d8\u06d8\u06e5\u06e2\u06e7\u06db\u06d9\u06eb";
                    continue;
                case -1284949079:
                    // Posts the assembled map to AuthConstant.REGISTER. The callback object below
                    // captures activity, phone and callback, and reports all further progress to
                    // the caller.
                    NetUtil.post(AuthConstant.REGISTER, null, parameter, new NetUtil.Callback() {
                        @Override
                        public void onStart() {
                            // Null until the copy case assigns activity. The showLoading case
                            // calls getString on it, so the copy has to run first.
                            Activity activity1 = null;
                            String state = "\u06d7\u06df\u06d7\u06e6\u06e1\u06e4\u06ec\u06e0\u06d7\u06da\u06d8\u06d8\u06d8\u06dc\u06e1\u06e5\u06e6\u06d6\u06df\u06d7\u06e0\u06e5";
                            while (true) {
                                // Case L matches when state.hashCode() equals L ^ 0x2f ^
                                // 0x3e7d9954.
                                switch (state.hashCode() ^ 0x2f ^ 0x3e7d9954) {
                                    case -1371093012:
                                        // Shows the register loading dialog with its text taken
                                        // from wm_progress_dialog_register_loading. It is
                                        // dismissed in onSuccess or onError.
                                        LoadingUtil.showLoading(activity1, activity1.getString(R.string.wm_progress_dialog_register_loading));
                                        state = "\u06e8\u06e0\u06d7\u06df\u06d6\u06da\u06e0\u06e7\u06e6\u06da\u06e5\u06d6\u06ec\u06e5\u06d7\u06d9\u06dc\u06e6\u06e7\u06df\u06d9\u06e7\u06e0";
                                        continue;
                                    case -1086020311:
                                        // Copies the captured activity into the local that the
                                        // showLoading case reads.
                                        activity1 = activity;
                                        state = "\u06d6\u06e7\u06eb\u06d6\u06db\u06dc\u06d8\u06eb\u06e8\u06e5\u06e5\u06db\u06d6\u06d8\u06e7\u06e0\u06db\u06da\u06d7\u06da\u06d6\u06eb\u06d6\u06d8\u06db\u06ec\u06da\u06e6\u06eb";
                                        continue;
                                    case -1042948066:
                                        // Ends onStart.
                                        return;
                                    case -834236995:
                                        state = "\u06e5\u06df\u06d7\u06e4\u06e6\u06e7\u06eb\u06ec\u06e0\u06da\u06d6\u06d9\u06db\u06d7\u06d7\u06e8\u06dc\u06e8\u06e4\u06e1\u06e0\u06e7\u06db\u06dc\u06df\u06eb\u06d6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String json) {
                            // Starting state for handling a reply body from the server.
                            String state = "\u06eb\u06e6\u06e8\u06d8\u06e5\u06df\u06d9\u06db\u06d6\u06da\u06eb\u06d6\u06eb\u06e5\u06e1\u06d9\u06dc\u06df\u06d6\u06e1\u06db\u06e2\u06d7\u06e8\u06d8\u06e5\u06d9\u06dc";
                            // callback1 and callback2 are both copies of the caller's callback.
                            // callback1 serves the onError path and callback2 serves onSuccess,
                            // and each is null-checked before use.
                            AuthAdapter.Callback callback1 = null;
                            AuthAdapter.Callback callback2 = null;
                            // Null until the parse case assigns it. The cases that read isSucc(),
                            // getMsg() or save the bean depend on that case running first.
                            RegisterBean bean = null;
                            loop:
                            while (true) {
                                branch:
                                switch (state.hashCode() ^ 0x28f ^ 0x635ccff4) {
                                    case -1852510066:
                                        // Tells the caller that registration completed. It takes
                                        // no arguments, so the caller reads results from
                                        // UserInfoManager.
                                        callback2.onSuccess();
                                        state = "\u06e0\u06eb\u06e7\u06e7\u06e0\u06dc\u06e8\u06ec\u06ec\u06e4\u06e5\u06e4\u06e6\u06e2\u06e1\u06d7\u06e8\u06e8\u06e4\u06da\u06e5\u06eb\u06e1\u06da\u06db\u06da\u06ec";
                                        continue;
                                    case -1624661707:
                                        // Copies the caller's callback for the null check that
                                        // guards onSuccess.
                                        callback2 = callback;
                                        state = "\u06e6\u06e4\u06db\u06db\u06e0\u06d6\u06e7\u06e8\u06ec\u06ec\u06e8\u06e6\u06d8\u06dc\u06e8\u06e4";
                                        continue;
                                    // A nested machine that tests callback1 before the onError
                                    // call is allowed.
                                    case -1410204120: {
                                        String state2 = "\u06d9\u06e5\u06ec\u06db\u06e5\u06ec\u06da\u06e1\u06d8\u06d8\u06eb\u06d9\u06e2\u06d8\u06eb\u06d6\u06d8\u06d8\u06d7\u06e6\u06d8\u06e4\u06da\u06e6\u06d8\u06e7\u06e7\u06dc\u06e1\u06e4\u06e0";
                                        while (true) {
                                            switch (state2.hashCode() ^ 0x4b1f18dc) {
                                                case -2113664272:
                                                    // Leaves the switch and reaches the shared state
                                                    // assignment after it.
                                                    break branch;
                                                case -1868279862:
                                                    state = "\u06e1\u06df\u06d6\u06d8\u06d8\u06e7\u06e2\u06e5\u06e1\u06eb\u06e0\u06e4\u06eb\u06da\u06d9";
                                                    // Moves to a chosen outer state and skips the
                                                    // trailing assignment.
                                                    continue loop;
                                                case -1836781469:
                                                    state2 = "\u06d6\u06e8\u06e5\u06e7\u06da\u06d8\u06d8\u06d9\u06da\u06e1\u06d8\u06ec\u06e2\u06e6\u06d8\u06dc\u06d6\u06d9\u06d8\u06e2\u06d9";
                                                    continue;
                                                case -995927066:
                                                    // Chooses the next inner state by whether a caller
                                                    // callback was supplied.
                                                    state2 = callback1 != null
                                                            ? "\u06da\u06dc\u06e8\u06d8\u06ec\u06d6\u06d8\u06eb\u06e6\u06eb\u06da\u06ec\u06df\u06db\u06e1"
                                                            : "\u06e2\u06e8\u06e8\u06e8\u06e4\u06d7\u06e2\u06e7\u06db\u06d6\u06e5\u06da\u06e2\u06ec\u06e4";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    // A nested machine that branches on the server's success flag.
                                    case -1401681458: {
                                        String state2 = "\u06eb\u06e2\u06e5\u06d8\u06d7\u06df\u06e1\u06d7\u06d9\u06df\u06e6\u06e2\u06e0\u06e0\u06dc\u06d7\u06ec\u06e7";
                                        while (true) {
                                            switch (state2.hashCode() ^ 0xe7c73305) {
                                                case -1970917198:
                                                    state = "\u06df\u06e5\u06ec\u06e7\u06d9\u06dc\u06e5\u06e7\u06e4\u06da\u06e1\u06d6\u06e4\u06d6\u06d6\u06d8\u06d9\u06d8\u06e5\u06df\u06db\u06d7\u06e5\u06e7\u06d8\u06d8";
                                                    continue loop;
                                                case 918874189:
                                                    state2 = "\u06df\u06df\u06d9\u06d7\u06eb\u06e4\u06d7\u06ec\u06da\u06e4\u06e5\u06dc\u06d8\u06e5\u06e6\u06e1\u06e7\u06d6\u06ec\u06e6";
                                                    continue;
                                                case 1090670149:
                                                    // Reads the parsed bean, so bean must be non-null by
                                                    // the time this runs. The flag selects one of two
                                                    // inner states.
                                                    state2 = bean.isSucc()
                                                            ? "\u06ec\u06e8\u06e0\u06ec\u06e8\u06e5\u06e8\u06da\u06eb\u06df\u06e0\u06d6\u06d8\u06d6\u06d8\u06e0\u06e0\u06e1\u06d8\u06d8"
                                                            : "\u06e4\u06d6\u06d8\u06d8\u06e6\u06d6\u06e2\u06df\u06e8\u06d9\u06d8\u06da\u06e8\u06d8\u06e6\u06db";
                                                    continue;
                                                case 1554453627:
                                                    state = "\u06eb\u06df\u06e0\u06db\u06e4\u06d8\u06d8\u06d8\u06e4\u06e5\u06da\u06e7\u06da\u06d7\u06dc\u06dc";
                                                    continue loop;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case -1169877488:
                                        // Closes the dialog opened in onStart.
                                        LoadingUtil.dismissLoading();
                                        state = "\u06e1\u06e8\u06e1\u06d8\u06e2\u06e5\u06e1\u06e6\u06dc\u06d8\u06d8\u06d6\u06ec\u06e1\u06d8\u06df\u06e8\u06e4";
                                        continue;
                                    case -1130384769:
                                        // A plain break exits the switch just as break branch
                                        // does, so the assignment after the switch runs.
                                        break;
                                    case -684469649:
                                        state = "\u06d8\u06d6\u06e6\u06d8\u06d9\u06e5\u06e1\u06d8\u06d8\u06e7\u06d9\u06e0\u06df\u06d6\u06db\u06e0\u06df";
                                        continue;
                                    case -518268160:
                                        // Ends onSuccess.
                                        return;
                                    case -289816080:
                                        // Stores the parsed registration data through the shared
                                        // UserInfoManager instance.
                                        UserInfoManager.getInstance().saveRegisterInfo(bean);
                                        state = "\u06da\u06e0\u06e5\u06d8\u06e6\u06eb\u06db\u06db\u06dc\u06da\u06dc\u06e8\u06e8\u06d8\u06d7\u06d6";
                                        continue;
                                    case 24775907:
                                        // Records the number from register's own argument, not one
                                        // read from the reply.
                                        UserInfoManager.getInstance().setPhone(phone);
                                        state = "\u06e2\u06eb\u06db\u06e7\u06e6\u06ec\u06df\u06db\u06e2\u06eb\u06d7\u06e5\u06d8\u06d8\u06e8\u06e5";
                                        continue;
                                    case 306559335:
                                        // Copies the caller's callback for the null check that
                                        // guards onError.
                                        callback1 = callback;
                                        state = "\u06df\u06d9\u06e5\u06d8\u06e7\u06d9\u06e8\u06d8\u06d7\u06ec\u06eb\u06e5\u06d7\u06e0\u06e5\u06da\u06da\u06eb\u06db\u06e5\u06d8\u06e2\u06d9\u06d8\u06d8\u06eb\u06df\u06d6\u06db\u06e6\u06e8";
                                        continue;
                                    case 945323173:
                                        state = "\u06d7\u06d8\u06e1\u06d6\u06dc\u06d7\u06e6\u06df\u06e1\u06d8\u06e1\u06d6\u06ec\u06df\u06e5\u06e8\u06e0\u06e5\u06e5";
                                        continue;
                                    case 1298108524:
                                        // Calls TokenAuthManager's singleton with null.
                                        TokenAuthManager.getInstance().updateUserInfo(null);
                                        state = "\u06eb\u06e2\u06d6\u06d8\u06e8\u06d8\u06e8\u06e0\u06e5\u06e1\u06d7\u06e7\u06dc\u06db\u06db\u06d6\u06d8\u06d9\u06ec\u06e7\u06e5\u06e7\u06e8\u06d8";
                                        continue;
                                    // A second branch on bean.isSucc(), which selects another pair
                                    // of inner states.
                                    case 1448544806: {
                                        String state2 = "\u06e0\u06e4\u06df\u06e0\u06d7\u06e5\u06d8\u06e0\u06e1\u06d8\u06e1\u06dc\u06da\u06eb\u06e8\u06e5\u06d8";
                                        while (true) {
                                            switch (state2.hashCode() ^ 0xc5e750a7) {
                                                case 334311342:
                                                    state = "\u06d9\u06df\u06e2\u06da\u06e4\u06d8\u06d8\u06e4\u06e2\u06eb\u06e1\u06e6\u06d6\u06e0\u06d6\u06d8";
                                                    continue loop;
                                                case 360449023:
                                                    break branch;
                                                case 500973690:
                                                    // Reads the same flag again. bean is not reassigned
                                                    // in between, so both tests see the same parsed
                                                    // value.
                                                    state2 = bean.isSucc()
                                                            ? "\u06ec\u06e2\u06ec\u06e7\u06db\u06e6\u06d8\u06df\u06e7\u06e6\u06db\u06eb\u06d8\u06e8\u06e1\u06d6\u06ec\u06dc\u06e1\u06db\u06e8"
                                                            : "\u06d8\u06e1\u06d6\u06db\u06e0\u06e6\u06d8\u06e6\u06d7\u06e6\u06e4\u06e4\u06e2\u06e4\u06db\u06e8\u06d8";
                                                    continue;
                                                case 1067900800:
                                                    state2 = "\u06d9\u06d7\u06dc\u06d8\u06e4\u06d9\u06e7\u06e7\u06db\u06eb\u06e0\u06d8\u06d9\u06e6\u06e8\u06e1\u06d8\u06eb\u06d6\u06db\u06d6\u06eb\u06da\u06d8\u06da\u06e1\u06d8";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    // A nested machine that checks callback2 before onSuccess is
                                    // called.
                                    case 1658982152: {
                                        String state2 = "\u06e6\u06ec\u06d6\u06eb\u06d8\u06dc\u06d8\u06e1\u06e0\u06dc\u06d8\u06dc\u06df\u06dc\u06d9\u06e2\u06e1\u06da\u06ec\u06d7";
                                        while (true) {
                                            switch (state2.hashCode() ^ 0xc7d54668) {
                                                case -260497272:
                                                    state2 = "\u06df\u06e7\u06d6\u06d8\u06eb\u06eb\u06d7\u06e8\u06e5\u06da\u06e5\u06e1\u06e8\u06da\u06df\u06dc\u06e0\u06e6\u06d9\u06e6\u06d8\u06e7";
                                                    continue;
                                                case 883592725:
                                                    state = "\u06db\u06d6\u06e7\u06e6\u06e2\u06e1\u06d8\u06e7\u06e0\u06e1\u06db\u06e1\u06e1\u06d8\u06db\u06d7\u06e7\u06e6\u06e2\u06e2\u06d8\u06dc\u06d6\u06d7\u06e6\u06da\u06ec\u06e7\u06d8\u06d8";
                                                    continue loop;
                                                case 1544734682:
                                                    // Chooses the next inner state by whether callback2
                                                    // is set.
                                                    state2 = callback2 != null
                                                            ? "\u06e5\u06d8\u06dc\u06d8\u06da\u06e8\u06e4\u06e7\u06dc\u06d8\u06d8\u06e7\u06eb\u06ec\u06da\u06d6\u06e1\u06d8\u06dc\u06e1\u06dc\u06d8"
                                                            : "\u06e2\u06d9\u06e0\u06db\u06e0\u06e6\u06d6\u06dc\u06d8\u06e8\u06e4\u06d7\u06df\u06e4\u06e5\u06d8\u06db\u06e0\u06ec\u06d9\u06d7\u06db";
                                                    continue;
                                                case 1746832199:
                                                    break branch;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1898789400:
                                        // Shows the server-supplied message from the parsed bean
                                        // as a toast.
                                        ToastUtil.show(bean.getMsg());
                                        state = "\u06e2\u06e0\u06d9\u06e6\u06e1\u06e0\u06e4\u06d6\u06db\u06d7\u06d9\u06dc\u06d8\u06eb\u06eb\u06d8\u06d8";
                                        continue;
                                    case 1970505123:
                                        // Turns the raw reply into a RegisterBean. Every later
                                        // read of bean depends on this assignment.
                                        bean = AuthUtil.parseRegisterResult(json);
                                        state = "\u06e1\u06e7\u06e2\u06e7\u06e8\u06d7\u06e0\u06e0\u06d8\u06d8\u06e0\u06ec\u06e0\u06d8\u06d7\u06eb\u06d9\u06eb\u06dc\u06d8\u06e0\u06e2\u06e5";
                                        continue;
                                    case 2049748065:
                                        // Logs the full reply at error level under TAG.
                                        LogUtil.e(TAG, json);
                                        state = "\u06d6\u06e7\u06db\u06df\u06e8\u06e4\u06e0\u06e7\u06db\u06d8\u06e1\u06ec\u06d6\u06e6\u06d8\u06d9\u06d8\u06e0\u06e8\u06dc\u06d8";
                                        continue;
                                    case 2053420721:
                                        // Forwards the server's message text to the caller as an
                                        // error string.
                                        callback1.onError(bean.getMsg());
                                        state = "\u06d9\u06e2\u06d8\u06e7\u06eb\u06d8\u06da\u06e0\u06e0\u06e5\u06e8\u06d9\u06d9\u06e5\u06e2\u06e7\u06db\u06e8\u06df\u06db";
                                        continue;
                                    // An unmatched hash repeats the loop with the same state.
                                    default:
                                        continue;
                                }
                                // Reached after a break out of the switch. It sets the state that
                                // follows for those exits.
                                state = "\u06d9\u06e2\u06d8\u06e7\u06eb\u06d8\u06da\u06e0\u06e0\u06e5\u06e8\u06d9\u06d9\u06e5\u06e2\u06e7\u06db\u06e8\u06df\u06db";
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Null until copied from callback, and tested before onError is
                            // forwarded.
                            AuthAdapter.Callback callback1 = null;
                            String state = "\u06db\u06df\u06db\u06dc\u06e4\u06e7\u06e5\u06db\u06e7\u06d9\u06db\u06d6\u06d8\u06e1\u06e4\u06d8\u06d8\u06e2\u06e5\u06e8\u06e5\u06e7\u06d7\u06e6\u06d6\u06e8\u06d6\u06d8";
                            loop:
                            while (true) {
                                // Case L matches when state.hashCode() equals L ^ 0x91 ^
                                // 0xe9f94d9d.
                                switch (state.hashCode() ^ 0x91 ^ 0xe9f94d9d) {
                                    case -1639548730:
                                        // Closes the loading dialog after the request fails.
                                        LoadingUtil.dismissLoading();
                                        state = "\u06eb\u06dc\u06d9\u06d6\u06d8\u06df\u06e6\u06e0\u06e5\u06eb\u06e1\u06d7\u06eb\u06db\u06e8\u06df\u06e1\u06d8\u06d6\u06db\u06e8";
                                        continue;
                                    case -1565786410:
                                        state = "\u06db\u06eb\u06e7\u06e5\u06e1\u06e5\u06ec\u06eb\u06e8\u06d7\u06e4\u06e6\u06d8\u06db\u06e2\u06dc\u06d8\u06db\u06e7\u06e4\u06e0\u06d6\u06e6\u06df\u06dc\u06dc\u06e4\u06d9\u06e7";
                                        continue;
                                    case 375793137:
                                        // Passes NetUtil's error text to the caller unchanged.
                                        callback1.onError(error);
                                        state = "\u06df\u06e2\u06e5\u06d8\u06d9\u06e0\u06da\u06df\u06e1\u06e6\u06e5\u06eb\u06db\u06e0\u06dc\u06dc\u06d8\u06e2\u06e2\u06e0\u06d9\u06d7\u06e6\u06e6\u06e4\u06da\u06da\u06dc\u06d8";
                                        continue;
                                    case 601011670:
                                        // Resolves the generic network-error text from the
                                        // captured activity, which therefore must still be
                                        // non-null.
                                        ToastUtil.show(activity.getString(R.string.wm_network_error));
                                        state = "\u06da\u06ec\u06d7\u06df\u06e6\u06eb\u06e4\u06e7\u06e8\u06d8\u06e4\u06d9\u06d8\u06e2\u06e7\u06ec\u06e1\u06e4\u06dc\u06d6\u06df\u06e6\u06d8\u06e6\u06dc\u06e2";
                                        continue;
                                    case 746272616:
                                        state = "\u06d8\u06da\u06db\u06eb\u06df\u06e8\u06e4\u06da\u06d6\u06d8\u06e8\u06df";
                                        continue;
                                    case 1013947748:
                                        // Ends onError.
                                        return;
                                    case 1117297954:
                                        // Copies the caller's callback for the null test below.
                                        callback1 = callback;
                                        state = "\u06e5\u06d9\u06d6\u06d8\u06dc\u06d9\u06dc\u06eb\u06df\u06d7\u06e4\u06e2\u06ec\u06d7\u06d6";
                                        continue;
                                    // A nested machine that decides, by the null test, which outer
                                    // state comes next.
                                    case 2130821727: {
                                        String state2 = "\u06d8\u06d8\u06e1\u06d8\u06dc\u06e2\u06eb\u06dc\u06e6\u06e4\u06e5\u06e6\u06ec\u06e2\u06d8\u06e1\u06d8\u06d9\u06d6\u06e0\u06ec\u06e6\u06da\u06db\u06e7\u06d7";
                                        while (true) {
                                            switch (state2.hashCode() ^ 0x3e793d6e) {
                                                case -2035801660:
                                                    state2 = "\u06e8\u06d7\u06e5\u06d8\u06da\u06e7\u06da\u06e0\u06e1\u06db\u06eb\u06df\u06e6\u06e6\u06dc\u06ec";
                                                    continue;
                                                case -810874307:
                                                    state = "\u06d9\u06e0\u06e1\u06e2\u06e6\u06d8\u06e5\u06db\u06e0\u06d8\u06db\u06d9\u06e2\u06e2\u06df\u06d8\u06df\u06eb\u06e7\u06e0\u06d6\u06d8\u06e5\u06db\u06e1\u06e2";
                                                    continue loop;
                                                case 241625484:
                                                    // Selects the next inner state by whether callback1
                                                    // was set.
                                                    state2 = callback1 != null
                                                            ? "\u06e4\u06db\u06e8\u06d8\u06d6\u06eb\u06d9\u06da\u06da\u06e8\u06e6\u06e1\u06dc\u06d8\u06e2\u06db\u06e7\u06df\u06d6\u06e7\u06df\u06e7\u06eb\u06e1\u06e0\u06db\u06e2\u06e7\u06ec"
                                                            : "\u06e2\u06d8\u06dc\u06eb\u06da\u06dc\u06e1\u06eb\u06d9\u06db\u06e6\u06e7\u06dc\u06d8\u06d8\u06ec\u06ec\u06e0\u06dc\u06d9\u06e6\u06d8";
                                                    continue;
                                                case 1673952745:
                                                    state = "\u06df\u06e2\u06e5\u06d8\u06d9\u06e0\u06da\u06df\u06e1\u06e6\u06e5\u06eb\u06db\u06e0\u06dc\u06dc\u06d8\u06e2\u06e2\u06e0\u06d9\u06d7\u06e6\u06e6\u06e4\u06da\u06da\u06dc\u06d8";
                                                    continue loop;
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
                    // Runs right after post returns and picks the next step of register. The
                    // callbacks then report the outcome separately.
                    state = "\u06e4\u06e1\u06d6\u06d8\u06e7\u06e6\u06d9\u06df\u06e5\u06d7\u06e5\u06dc\u06d9\u06ec\u06e8\u06df\u06e6\u06e0\u06e1\u06e8\u06e0\u06e5\u06e6\u06df\u06db\u06e4\u06d8\u06dc\u06d8";
                    continue;
                case -1180458741:
                    // Creates the request map. The "mobile", "password", "packageName" and
                    // "platformType" puts all need this case to have run first.
                    parameter = new HashMap<>();
                    state = "\u06dc\u06da\u06d8\u06e0\u06db\u06d6\u06d8\u06df\u06e1\u06e7\u06db\u06eb\u06e8\u06d8\u06d6\u06e4\u06e8\u06d8\u06ec\u06d6\u06d8\u06d8\u06d9\u06db\u06da\u06dc\u06d9\u06eb\u06da\u06d7";
                    continue;
                case -1052359365:
                    // Adds the package name read earlier from activity.
                    parameter.put("packageName", packageName);
                    state = "\u06df\u06e2\u06ec\u06da\u06d6\u06e1\u06d6\u06e0\u06e0\u06ec\u06ec\u06e1\u06d8\u06ec\u06eb\u06e5\u06d8\u06e6\u06d8\u06d7";
                    continue;
                case -985150130:
                    // Sends the password text exactly as the caller passed it.
                    parameter.put("password", password);
                    state = "\u06e8\u06e2\u06d6\u06d8\u06e2\u06e5\u06dc\u06d8\u06d8\u06d6\u06d6\u06db\u06e6\u06e8\u06da\u06e8\u06e5\u06d8\u06d7\u06eb\u06d9\u06e8\u06e5\u06e0";
                    continue;
                case -921805964:
                    state = "\u06ec\u06e1\u06e1\u06d8\u06df\u06da\u06dc\u06e2\u06e5\u06d6\u06d8\u06e7\u06e5\u06dc\u06e2\u06e5\u06e6\u06da\u06e6\u06e7\u06d8\u06e6\u06d9\u06e7\u06e1\u06e5\u06d9";
                    continue;
                case 343507633:
                    // Only exit from register.
                    return;
                case 384080265:
                    state = "\u06eb\u06db\u06e5\u06eb\u06df\u06ec\u06da\u06d8\u06eb\u06e2\u06d6\u06d8\u06e8\u06e6\u06e0\u06e8\u06e2\u06d7\u06e7\u06d8\u06d6";
                    continue;
                case 470625494:
                    state = "\u06e2\u06e5\u06e6\u06ec\u06db\u06eb\u06da\u06ec\u06e4\u06e1\u06eb\u06e5\u06d8\u06e7\u06df\u06e7";
                    continue;
                case 535496765:
                    state = "\u06e5\u06eb\u06dc\u06e2\u06df\u06e5\u06d8\u06d6\u06d8\u06dc\u06e4\u06e1\u06d9\u06e4\u06ec\u06dc\u06d8";
                    continue;
                case 937990022:
                    // The platform value comes from the CommonConfig singleton's flavor.
                    parameter.put("platformType", CommonConfig.getInstance().getFlavor());
                    state = "\u06e6\u06e1\u06e6\u06df\u06df\u06e5\u06d8\u06db\u06df\u06e6\u06e4\u06e1\u06d8\u06e7\u06e0\u06e8\u06d8\u06da\u06eb\u06d9\u06d8\u06db\u06d8";
                    continue;
                case 1336314351:
                    // Reads the package name from the activity that started the call.
                    packageName = activity.getPackageName();
                    state = "\u06e2\u06e6\u06d8\u06df\u06da\u06e5\u06e0\u06d9\u06db\u06e8\u06e0\u06df\u06e7\u06d7\u06d8\u06db\u06e1\u06e2";
                    continue;
                // A nested machine that runs the full register input check. Its two continue loop
                // cases set different outer states depending on the outcome.
                case 1928942585: {
                    String state2 = "\u06df\u06e8\u06da\u06e5\u06e5\u06e6\u06d8\u06e6\u06e4\u06e8\u06d8\u06e1\u06df\u06e0\u06e4\u06e1\u06df\u06d9\u06da\u06ec\u06dc\u06dc\u06e5\u06e4\u06e8\u06e6\u06d9\u06d8";
                    while (true) {
                        switch (state2.hashCode() ^ 0xa4851b15) {
                            case -1948942738:
                                state = "\u06e4\u06e1\u06d6\u06d8\u06e7\u06e6\u06d9\u06df\u06e5\u06d7\u06e5\u06dc\u06d9\u06ec\u06e8\u06df\u06e6\u06e0\u06e1\u06e8\u06e0\u06e5\u06e6\u06df\u06db\u06e4\u06d8\u06dc\u06d8";
                                continue loop;
                            case -1516998935:
                                state2 = "\u06e1\u06ec\u06e5\u06ec\u06db\u06eb\u06dc\u06e5\u06da\u06dc\u06dc\u06d6\u06d8\u06e6\u06d9\u06e1\u06d8\u06d8\u06e4\u06ec\u06e2\u06da\u06e1\u06da\u06e4\u06d8\u06d8\u06e6\u06e5\u06e5";
                                continue;
                            case -836273683:
                                state = "\u06e7\u06e2\u06e2\u06e5\u06eb\u06dc\u06d8\u06e5\u06d9\u06ec\u06e6\u06e4\u06d8\u06d8\u06d8";
                                continue loop;
                            case 1820493667:
                                // Checks phone, password and code in that order and stops at the
                                // first failure with its toast. The boolean chooses which of the
                                // two exits sets the next outer state.
                                state2 = isValidRegisterInput(activity, phone, password, verifyCode)
                                        ? "\u06e8\u06da\u06da\u06e2\u06d7\u06db\u06db\u06e5\u06e7\u06eb\u06d7\u06eb\u06e6\u06e6\u06e8\u06e6\u06e7\u06e5"
                                        : "\u06d9\u06e8\u06d6\u06d9\u06d7\u06dc\u06d8\u06d7\u06e5\u06d8\u06d8\u06dc\u06dc\u06d6\u06d8\u06e2\u06da\u06e7\u06dc\u06d8\u06e8\u06d8\u06ec\u06e4\u06da\u06ec\u06e2\u06e5\u06d8\u06d7\u06e0\u06e5";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // An unmatched hash keeps the same state, so each outer state string needs a
                // matching label.
                default:
                    continue;
            }
        }
    }
}
