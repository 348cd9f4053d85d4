package com.wm.common.user.auth;

import android.app.Activity;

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
 * Registers an account by phone number and reports the outcome through an AuthAdapter.Callback.
 * Every method here runs as a loop over a string state, and each step assigns the next state
 * before it continues.
 */
public class PhoneAuthManager {

    /**
     * The caller's input is checked first, and then "mobile", "password", "packageName" and
     * "platformType" are collected into one map and posted to AuthConstant.REGISTER. verifyCode is
     * passed to isValidRegisterInput but is not put into that map. The method returns before the
     * request completes, and the outcome arrives later on the NetUtil.Callback.
     */
    public void register(final Activity activity, final String phone, String password, String verifyCode, final AuthAdapter.Callback callback) {
        // This is the entry state. It must hash to one of the case labels below, or the default
        // branch keeps the loop going without ever reaching a step.
        String state = "\u06db\u06d7\u06e6\u06e1\u06da\u06df\u06d9\u06e0\u06db\u06e1\u06db\u06e7\u06eb\u06e8\u06d8\u06d8";
        // parameter starts as null. The step that creates the HashMap must run before any put
        // step, or the first put throws a NullPointerException.
        Map<String, Object> parameter = null;
        String packageName = null;
        loop:
        while (true) {
            // The step is selected by the state string's hashCode XORed with two constants. These
            // fold into one mask: 0x141 ^ 0xc5bae8a5 = 0xc5bae9e4. If either constant or any state
            // string changes, every case label it reaches must be recomputed to match.
            switch (state.hashCode() ^ 0x141 ^ 0xc5bae8a5) {
                case -2088108152:
                    state = "\u06d8\u06d7\u06da\u06eb\u06ec\u06d6\u06d6\u06e4\u06e6\u06d8\u06e8\u06d9\u06e2\u06df\u06e0\u06df";
                    continue;
                case -1945997875:
                    // phone is sent unchanged under "mobile". onSuccess stores the same value on
                    // UserInfoManager.
                    parameter.put("mobile", phone);
                    state = "\u06d9\u06d9\u06e5\u06d8\u06d6\u06d6\u06e8\u06d6\u06e0\u06df\u06ec\u06d7\u06dc\u06d8\u06d8\u06e5\u06d8\u06e4\u06d6\u06e0\u06ec\u06e5\u06dc\u06e5\u06da\u06dc\u06d8";
                    continue;
                case -1478166269:
                    state = "\u06d6\u06e7\u06e2\u06d8\u06dc\u06ec\u06e1\u06dc\u06d8\u06e1\u06d6\u06eb\u06e6\u06e0\u06d8\u06d8\u06e5\u06e2\u06e7\u06db\u06d9\u06eb";
                    continue;
                case -1284949079:
                    // All three callbacks capture activity, phone and callback from this call,
                    // which is why those parameters are final. showLoading in onStart is balanced
                    // by dismissLoading in both onSuccess and onError. If either dismiss step is
                    // removed, the dialog stays on screen for that outcome.
                    NetUtil.post(AuthConstant.REGISTER, null, parameter, new NetUtil.Callback() {
                        @Override
                        public void onStart() {
                            // activity1 starts as null. The step that copies activity into it has
                            // to come before the showLoading step, because that step calls
                            // getString on it.
                            Activity activity1 = null;
                            String state = "\u06d7\u06df\u06d7\u06e6\u06e1\u06e4\u06ec\u06e0\u06d7\u06da\u06d8\u06d8\u06d8\u06dc\u06e1\u06e5\u06e6\u06d6\u06df\u06d7\u06e0\u06e5";
                            while (true) {
                                // This mask is 0x2f ^ 0x3e7d9954 = 0x3e7d997b. Each label in this
                                // switch is a state hash XORed with that value.
                                switch (state.hashCode() ^ 0x2f ^ 0x3e7d9954) {
                                    case -1371093012:
                                        // The loading text comes from
                                        // wm_progress_dialog_register_loading and is resolved
                                        // against the captured activity.
                                        LoadingUtil.showLoading(activity1, activity1.getString(R.string.wm_progress_dialog_register_loading));
                                        state = "\u06e8\u06e0\u06d7\u06df\u06d6\u06da\u06e0\u06e7\u06e6\u06da\u06e5\u06d6\u06ec\u06e5\u06d7\u06d9\u06dc\u06e6\u06e7\u06df\u06d9\u06e7\u06e0";
                                        continue;
                                    case -1086020311:
                                        activity1 = activity;
                                        state = "\u06d6\u06e7\u06eb\u06d6\u06db\u06dc\u06d8\u06eb\u06e8\u06e5\u06e5\u06db\u06d6\u06d8\u06e7\u06e0\u06db\u06da\u06d7\u06da\u06d6\u06eb\u06d6\u06d8\u06db\u06ec\u06da\u06e6\u06eb";
                                        continue;
                                    case -1042948066:
                                        // onStart returns here, once the loading dialog has been
                                        // requested.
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
                            // bean, callback1 and callback2 all start as null. Each case that
                            // dereferences one of them depends on an earlier step having assigned
                            // it.
                            String state = "\u06eb\u06e6\u06e8\u06d8\u06e5\u06df\u06d9\u06db\u06d6\u06da\u06eb\u06d6\u06eb\u06e5\u06e1\u06d9\u06dc\u06df\u06d6\u06e1\u06db\u06e2\u06d7\u06e8\u06d8\u06e5\u06d9\u06dc";
                            AuthAdapter.Callback callback1 = null;
                            AuthAdapter.Callback callback2 = null;
                            RegisterBean bean = null;
                            loop:
                            while (true) {
                                // The label "branch" lets the nested switches leave this outer
                                // switch with break branch. Control then lands on the fixed state
                                // assignment after the switch, not on a case.
                                branch:
                                switch (state.hashCode() ^ 0x28f ^ 0x635ccff4) {
                                    case -1852510066:
                                        // callback2 is dereferenced here. The null check on
                                        // callback2 is the step that decides whether this call is
                                        // reached.
                                        callback2.onSuccess();
                                        state = "\u06e0\u06eb\u06e7\u06e7\u06e0\u06dc\u06e8\u06ec\u06ec\u06e4\u06e5\u06e4\u06e6\u06e2\u06e1\u06d7\u06e8\u06e8\u06e4\u06da\u06e5\u06eb\u06e1\u06da\u06db\u06da\u06ec";
                                        continue;
                                    case -1624661707:
                                        // callback1 and callback2 hold the same callback, each
                                        // used on a different path. One is used for the error
                                        // report and the other for the success report, and each
                                        // has its own null check.
                                        callback2 = callback;
                                        state = "\u06e6\u06e4\u06db\u06db\u06e0\u06d6\u06e7\u06e8\u06ec\u06ec\u06e8\u06e6\u06d8\u06dc\u06e8\u06e4";
                                        continue;
                                    case -1410204120: {
                                        String state2 = "\u06d9\u06e5\u06ec\u06db\u06e5\u06ec\u06da\u06e1\u06d8\u06d8\u06eb\u06d9\u06e2\u06d8\u06eb\u06d6\u06d8\u06d8\u06d7\u06e6\u06d8\u06e4\u06da\u06e6\u06d8\u06e7\u06e7\u06dc\u06e1\u06e4\u06e0";
                                        while (true) {
                                            // This nested switch uses a single mask. Its state2
                                            // strings only steer this inner loop, and they leave
                                            // it either by setting state and continuing "loop", or
                                            // by break branch.
                                            switch (state2.hashCode() ^ 0x4b1f18dc) {
                                                case -2113664272:
                                                    break branch;
                                                case -1868279862:
                                                    state = "\u06e1\u06df\u06d6\u06d8\u06d8\u06e7\u06e2\u06e5\u06e1\u06eb\u06e0\u06e4\u06eb\u06da\u06d9";
                                                    continue loop;
                                                case -1836781469:
                                                    state2 = "\u06d6\u06e8\u06e5\u06e7\u06da\u06d8\u06d8\u06d9\u06da\u06e1\u06d8\u06ec\u06e2\u06e6\u06d8\u06dc\u06d6\u06d9\u06d8\u06e2\u06d9";
                                                    continue;
                                                case -995927066:
                                                    // This is the null check for the error path. A null
                                                    // callback must not reach callback1.onError, so the
                                                    // two outcomes lead to different next states.
                                                    state2 = callback1 != null
                                                            ? "\u06da\u06dc\u06e8\u06d8\u06ec\u06d6\u06d8\u06eb\u06e6\u06eb\u06da\u06ec\u06df\u06db\u06e1"
                                                            : "\u06e2\u06e8\u06e8\u06e8\u06e4\u06d7\u06e2\u06e7\u06db\u06d6\u06e5\u06da\u06e2\u06ec\u06e4";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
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
                                                    // isSucc is read from bean here. bean has to be set
                                                    // by the parseRegisterResult step before this runs.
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
                                        // The loading dialog shown in onStart is dismissed on the
                                        // success path as well as on the error path.
                                        LoadingUtil.dismissLoading();
                                        state = "\u06e1\u06e8\u06e1\u06d8\u06e2\u06e5\u06e1\u06e6\u06dc\u06d8\u06d8\u06d6\u06ec\u06e1\u06d8\u06df\u06e8\u06e4";
                                        continue;
                                    case -1130384769:
                                        // A plain break leaves only the switch. Execution then
                                        // reaches the fixed state assignment below the switch.
                                        break;
                                    case -684469649:
                                        state = "\u06d8\u06d6\u06e6\u06d8\u06d9\u06e5\u06e1\u06d8\u06d8\u06e7\u06d9\u06e0\u06df\u06d6\u06db\u06e0\u06df";
                                        continue;
                                    case -518268160:
                                        // This is the only return in onSuccess. Every path through
                                        // it has to end on this state.
                                        return;
                                    case -289816080:
                                        // The parsed bean is saved as the registration record
                                        // before the user info update step and the success
                                        // callback run.
                                        UserInfoManager.getInstance().saveRegisterInfo(bean);
                                        state = "\u06da\u06e0\u06e5\u06d8\u06e6\u06eb\u06db\u06db\u06dc\u06da\u06dc\u06e8\u06e8\u06d8\u06d7\u06d6";
                                        continue;
                                    case 24775907:
                                        // The phone number stored locally is the one the caller
                                        // passed in, not a value read back from the response.
                                        UserInfoManager.getInstance().setPhone(phone);
                                        state = "\u06e2\u06eb\u06db\u06e7\u06e6\u06ec\u06df\u06db\u06e2\u06eb\u06d7\u06e5\u06d8\u06d8\u06e8\u06e5";
                                        continue;
                                    case 306559335:
                                        callback1 = callback;
                                        state = "\u06df\u06d9\u06e5\u06d8\u06e7\u06d9\u06e8\u06d8\u06d7\u06ec\u06eb\u06e5\u06d7\u06e0\u06e5\u06da\u06da\u06eb\u06db\u06e5\u06d8\u06e2\u06d9\u06d8\u06d8\u06eb\u06df\u06d6\u06db\u06e6\u06e8";
                                        continue;
                                    case 945323173:
                                        state = "\u06d7\u06d8\u06e1\u06d6\u06dc\u06d7\u06e6\u06df\u06e1\u06d8\u06e1\u06d6\u06ec\u06df\u06e5\u06e8\u06e0\u06e5\u06e5";
                                        continue;
                                    case 1298108524:
                                        // null is passed to updateUserInfo, so this call adds no
                                        // user-info argument of its own.
                                        TokenAuthManager.getInstance().updateUserInfo(null);
                                        state = "\u06eb\u06e2\u06d6\u06d8\u06e8\u06d8\u06e8\u06e0\u06e5\u06e1\u06d7\u06e7\u06dc\u06db\u06db\u06d6\u06d8\u06d9\u06ec\u06e7\u06e5\u06e7\u06e8\u06d8";
                                        continue;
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
                                                    // This is a second isSucc branch on the same bean,
                                                    // so the success and failure handling can take
                                                    // separate routes here.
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
                                                    // This is the null check for the success path. It
                                                    // guards the later callback2.onSuccess call.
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
                                        // For a response that is not successful, the server's
                                        // message is shown to the user as a toast. The same
                                        // message is also passed to onError.
                                        ToastUtil.show(bean.getMsg());
                                        state = "\u06e2\u06e0\u06d9\u06e6\u06e1\u06e0\u06e4\u06d6\u06db\u06d7\u06d9\u06dc\u06d8\u06eb\u06eb\u06d8\u06d8";
                                        continue;
                                    case 1970505123:
                                        // The raw response is parsed once, and every later step
                                        // reads the result from bean. It is logged before this
                                        // step so the text is recorded even when parsing it fails.
                                        bean = AuthUtil.parseRegisterResult(json);
                                        state = "\u06e1\u06e7\u06e2\u06e7\u06e8\u06d7\u06e0\u06e0\u06d8\u06d8\u06e0\u06ec\u06e0\u06d8\u06d7\u06eb\u06d9\u06eb\u06dc\u06d8\u06e0\u06e2\u06e5";
                                        continue;
                                    case 2049748065:
                                        // TAG is used here but is not declared in this class.
                                        LogUtil.e(TAG, json);
                                        state = "\u06d6\u06e7\u06db\u06df\u06e8\u06e4\u06e0\u06e7\u06db\u06d8\u06e1\u06ec\u06d6\u06e6\u06d8\u06d9\u06d8\u06e0\u06e8\u06dc\u06d8";
                                        continue;
                                    case 2053420721:
                                        // The caller receives the message from bean, not the raw
                                        // json.
                                        callback1.onError(bean.getMsg());
                                        state = "\u06d9\u06e2\u06d8\u06e7\u06eb\u06d8\u06da\u06e0\u06e0\u06e5\u06e8\u06d9\u06d9\u06e5\u06e2\u06e7\u06db\u06e8\u06df\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                                // Both break and break branch resume from this fixed state. It is
                                // the same state that follows the onError report in the case
                                // above.
                                state = "\u06d9\u06e2\u06d8\u06e7\u06eb\u06d8\u06da\u06e0\u06e0\u06e5\u06e8\u06d9\u06d9\u06e5\u06e2\u06e7\u06db\u06e8\u06df\u06db";
                            }
                        }

                        @Override
                        public void onError(String error) {
                            AuthAdapter.Callback callback1 = null;
                            // callback1 starts as null. The step that assigns it must run before
                            // the null check and the onError call.
                            String state = "\u06db\u06df\u06db\u06dc\u06e4\u06e7\u06e5\u06db\u06e7\u06d9\u06db\u06d6\u06d8\u06e1\u06e4\u06d8\u06d8\u06e2\u06e5\u06e8\u06e5\u06e7\u06d7\u06e6\u06d6\u06e8\u06d6\u06d8";
                            loop:
                            while (true) {
                                switch (state.hashCode() ^ 0x91 ^ 0xe9f94d9d) {
                                    case -1639548730:
                                        // The loading dialog is dismissed on the request failure
                                        // path too.
                                        LoadingUtil.dismissLoading();
                                        state = "\u06eb\u06dc\u06d9\u06d6\u06d8\u06df\u06e6\u06e0\u06e5\u06eb\u06e1\u06d7\u06eb\u06db\u06e8\u06df\u06e1\u06d8\u06d6\u06db\u06e8";
                                        continue;
                                    case -1565786410:
                                        state = "\u06db\u06eb\u06e7\u06e5\u06e1\u06e5\u06ec\u06eb\u06e8\u06d7\u06e4\u06e6\u06d8\u06db\u06e2\u06dc\u06d8\u06db\u06e7\u06e4\u06e0\u06d6\u06e6\u06df\u06dc\u06dc\u06e4\u06d9\u06e7";
                                        continue;
                                    case 375793137:
                                        // Here the caller gets the error string from NetUtil
                                        // unchanged. The toast, by contrast, shows the localized
                                        // wm_network_error text.
                                        callback1.onError(error);
                                        state = "\u06df\u06e2\u06e5\u06d8\u06d9\u06e0\u06da\u06df\u06e1\u06e6\u06e5\u06eb\u06db\u06e0\u06dc\u06dc\u06d8\u06e2\u06e2\u06e0\u06d9\u06d7\u06e6\u06e6\u06e4\u06da\u06da\u06dc\u06d8";
                                        continue;
                                    case 601011670:
                                        // The outer activity is used directly here, so the
                                        // captured reference must still be able to resolve string
                                        // resources when the failure arrives.
                                        ToastUtil.show(activity.getString(R.string.wm_network_error));
                                        state = "\u06da\u06ec\u06d7\u06df\u06e6\u06eb\u06e4\u06e7\u06e8\u06d8\u06e4\u06d9\u06d8\u06e2\u06e7\u06ec\u06e1\u06e4\u06dc\u06d6\u06df\u06e6\u06d8\u06e6\u06dc\u06e2";
                                        continue;
                                    case 746272616:
                                        state = "\u06d8\u06da\u06db\u06eb\u06df\u06e8\u06e4\u06da\u06d6\u06d8\u06e8\u06df";
                                        continue;
                                    case 1013947748:
                                        // This is the only return in onError.
                                        return;
                                    case 1117297954:
                                        callback1 = callback;
                                        state = "\u06e5\u06d9\u06d6\u06d8\u06dc\u06d9\u06dc\u06eb\u06df\u06d7\u06e4\u06e2\u06ec\u06d7\u06d6";
                                        continue;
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
                                                    // If callback is null, this path skips onError but
                                                    // still goes on with the remaining steps.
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
                    // NetUtil.post returns before the request completes. Execution continues to
                    // the next state right away while the callbacks fire later.
                    state = "\u06e4\u06e1\u06d6\u06d8\u06e7\u06e6\u06d9\u06df\u06e5\u06d7\u06e5\u06dc\u06d9\u06ec\u06e8\u06df\u06e6\u06e0\u06e1\u06e8\u06e0\u06e5\u06e6\u06df\u06db\u06e4\u06d8\u06dc\u06d8";
                    continue;
                case -1180458741:
                    // A fresh map is created on every call, so parameters from earlier
                    // registrations are never carried over.
                    parameter = new HashMap<>();
                    state = "\u06dc\u06da\u06d8\u06e0\u06db\u06d6\u06d8\u06df\u06e1\u06e7\u06db\u06eb\u06e8\u06d8\u06d6\u06e4\u06e8\u06d8\u06ec\u06d6\u06d8\u06d8\u06d9\u06db\u06da\u06dc\u06d9\u06eb\u06da\u06d7";
                    continue;
                case -1052359365:
                    // packageName is set in an earlier step from activity.getPackageName(), so the
                    // activity passed in determines which app the registration is tied to.
                    parameter.put("packageName", packageName);
                    state = "\u06df\u06e2\u06ec\u06da\u06d6\u06e1\u06d6\u06e0\u06e0\u06ec\u06ec\u06e1\u06d8\u06ec\u06eb\u06e5\u06d8\u06e6\u06d8\u06d7";
                    continue;
                case -985150130:
                    parameter.put("password", password);
                    state = "\u06e8\u06e2\u06d6\u06d8\u06e2\u06e5\u06dc\u06d8\u06d8\u06d6\u06d6\u06db\u06e6\u06e8\u06da\u06e8\u06e5\u06d8\u06d7\u06eb\u06d9\u06e8\u06e5\u06e0";
                    continue;
                case -921805964:
                    state = "\u06ec\u06e1\u06e1\u06d8\u06df\u06da\u06dc\u06e2\u06e5\u06d6\u06d8\u06e7\u06e5\u06dc\u06e2\u06e5\u06e6\u06da\u06e6\u06e7\u06d8\u06e6\u06d9\u06e7\u06e1\u06e5\u06d9";
                    continue;
                case 343507633:
                    // register returns here, whether or not the request was posted.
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
                    // platformType carries the build flavor from CommonConfig.
                    parameter.put("platformType", CommonConfig.getInstance().getFlavor());
                    state = "\u06e6\u06e1\u06e6\u06df\u06df\u06e5\u06d8\u06db\u06df\u06e6\u06e4\u06e1\u06d8\u06e7\u06e0\u06e8\u06d8\u06da\u06eb\u06d9\u06d8\u06db\u06d8";
                    continue;
                case 1336314351:
                    packageName = activity.getPackageName();
                    state = "\u06e2\u06e6\u06d8\u06df\u06da\u06e5\u06e0\u06d9\u06db\u06e8\u06e0\u06df\u06e7\u06d7\u06d8\u06db\u06e1\u06e2";
                    continue;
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
                                // isValidRegisterInput receives the activity along with phone,
                                // password and verifyCode. Its result picks one of two next states
                                // for the outer loop.
                                state2 = isValidRegisterInput(activity, phone, password, verifyCode)
                                        ? "\u06e8\u06da\u06da\u06e2\u06d7\u06db\u06db\u06e5\u06e7\u06eb\u06d7\u06eb\u06e6\u06e6\u06e8\u06e6\u06e7\u06e5"
                                        : "\u06d9\u06e8\u06d6\u06d9\u06d7\u06dc\u06d8\u06d7\u06e5\u06d8\u06d8\u06dc\u06dc\u06d6\u06d8\u06e2\u06da\u06e7\u06dc\u06d8\u06e8\u06d8\u06ec\u06e4\u06da\u06ec\u06e2\u06e5\u06d8\u06d7\u06e0\u06e5";
                                continue;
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
}
