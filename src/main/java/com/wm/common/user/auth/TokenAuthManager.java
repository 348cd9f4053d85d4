/*
 * Sends the signed-in user's id, access token, app package name and the isPaySuccessCallback flag
 * to AuthConstant.UPDATE_USER_INFO through NetUtil.post, then handles the reply in a
 * NetUtil.Callback. The public updateUserInfo overloads fill in defaults (false, then retry count
 * 0) before the three-argument form builds and posts the request. On success the handler parses
 * the reply into a LoginBean, can store login and function data through UserInfoManager, and can
 * report to the caller's callback. On error it can show a toast, send a text to gartetoTrack for
 * BriefAnalysisManager, and pass the message on. The only shared state is the static
 * isPaySuccessUpdateFailure flag, which the handlers write and isIsPaySuccessUpdateFailure reads,
 * and each method steps through its actions in a loop keyed on the hash of a state string.
 */
package com.wm.common.user.auth;

import android.content.Context;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.util.AuthUtil;
import com.wm.common.user.info.InfoUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so every method works only from its arguments, UserInfoManager,
 * CommonConfig and the static flag at the end of the class. getInstance returns whatever
 * TokenAuthManagerHolder.INSTANCE holds, and the holder's static block fills that field with a new
 * object.
 */
public class TokenAuthManager {

    /**
     * Log tag used when onSuccess writes the raw reply through LogUtil.e.
     */
    public static final String TAG = "TokenAuthManager";

    /**
     * Private, so the nested holder class and this class are the only code that can call new
     * TokenAuthManager().
     */
    private TokenAuthManager() {

    }

    /**
     * Instances come from the holder class rather than from a field of this class. The JVM runs
     * the holder's static block once, on first use of TokenAuthManagerHolder, so the object is not
     * built until getInstance or another holder access first needs it.
     */
    public static TokenAuthManager getInstance() {
        while (true) {
            // Every part of this switch value is constant: String.hashCode of a fixed literal,
            // then two XOR masks. Each call computes the same number, and the one non-default case
            // returns the holder's instance.
            switch ("\u06ec\u06e0\u06dc\u06d8\u06e0\u06d7\u06ec\u06e1\u06d7\u06e8\u06e8\u06da\u06dc\u06e7\u06e2\u06e1"
                    .hashCode() ^ 0x21 ^ 0xf2d4dec) {
                case -471831804:
                    return TokenAuthManagerHolder.INSTANCE;
                default:
                    continue;
            }
        }
    }

    /**
     * Delegates to updateUserInfo(callback, false), which in turn calls the three-argument form
     * with retry count 0. The request therefore carries isPaySuccessCallback false, and the
     * handlers' isTrue tests start from false.
     */
    public void updateUserInfo(final AuthAdapter.Callback callback) {
        // State string for this method's loop. Each pass hashes s, XORs the hash with two
        // constants and matches the result. A case does one step, assigns the next state and
        // continues; cases that only reassign s do no work, and the return case ends the method.
        String s = "\u06da\u06d7\u06d8\u06d8\u06da\u06e2\u06d9\u06da\u06e2\u06e6\u06d9\u06e0\u06d6\u06e8\u06e1\u06e6\u06d7\u06d8\u06e8\u06d8\u06eb\u06d9\u06dc\u06e8\u06e7\u06e5\u06d8\u06d9\u06e2\u06dc";
        while (true) {
            // Unmatched values fall to default, which re-reads the same s and matches again.
            switch (s.hashCode() ^ 0x88 ^ 0xd2e73c78) {
                case -733840143:
                    // The two-argument overload does the real work, so this method adds nothing
                    // beyond the false default.
                    updateUserInfo(callback, false);
                    s = "\u06da\u06e6\u06e8\u06d6\u06d8\u06e1\u06d8\u06e4\u06e6\u06eb\u06e1\u06e1\u06e8\u06d8\u06db\u06e4\u06db\u06d8\u06e8\u06e4\u06e8\u06d6\u06d8\u06db\u06eb\u06dc";
                    continue;
                case -222939432:
                    return;
                case 237755872:
                    s = "\u06da\u06d9\u06eb\u06e2\u06e4\u06df\u06df\u06d7\u06dc\u06df\u06d9\u06dc\u06e4\u06eb\u06d7";
                    continue;
                case 1055771068:
                    s = "\u06d8\u06d8\u06d9\u06e2\u06df\u06d7\u06db\u06df\u06d8\u06d8\u06dc\u06e2\u06e4\u06d8\u06df\u06e2\u06d8\u06d6\u06e1\u06d8\u06e8\u06d7\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Fixes retryCount at 0 for a call from outside the class. The nested calls made inside the
     * response handlers bypass this overload and pass 1 directly.
     */
    public void updateUserInfo(final AuthAdapter.Callback callback, final boolean isUploadUpdateInfo) {
        String s = "\u06e4\u06e4\u06df\u06ec\u06e4\u06dc\u06d8\u06d7\u06e7\u06dc\u06ec\u06e2\u06d7\u06df\u06d9\u06db\u06ec\u06ec\u06e6\u06d8\u06d9\u06ec";
        while (true) {
            switch (s.hashCode() ^ 0x348 ^ 0x8a13bdb) {
                case -1450045858:
                    return;
                case -195051123:
                    s = "\u06db\u06d6\u06eb\u06df\u06dc\u06ec\u06db\u06ec\u06e6\u06d7\u06e2\u06e6\u06d8\u06e6\u06eb\u06e7\u06e0\u06ec\u06e5\u06d8\u06e6\u06db\u06db\u06db\u06eb";
                    continue;
                case 891812247:
                    // With 0 here, every retryCount == 0 test inside this call's handlers is true.
                    // The nested calls pass 1, which makes the same tests false there.
                    updateUserInfo(callback, isUploadUpdateInfo, 0);
                    s = "\u06ec\u06d6\u06df\u06d8\u06d8\u06e8\u06df\u06e4\u06dc\u06d8\u06d9\u06e1\u06eb\u06e2\u06e0\u06d8\u06d8";
                    continue;
                case 1273679897:
                    s = "\u06d7\u06df\u06e6\u06d8\u06e4\u06e4\u06d8\u06d8\u06d6\u06ec\u06dc\u06e8\u06d6\u06db\u06e7\u06da\u06d8";
                    continue;
                case 2116043867:
                    s = "\u06e8\u06da\u06eb\u06d8\u06e1\u06e0\u06db\u06e7\u06d6\u06e2\u06e4\u06e8\u06db\u06dc\u06d8\u06d8\u06e7\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds a fresh parameter map, hands it with an anonymous NetUtil.Callback to NetUtil.post,
     * and reaches its return state. The outcome reaches the caller through callback from inside
     * the handlers, never as a return value. callback may be passed on to a nested call with
     * retryCount 1.
     */
    public void updateUserInfo(final AuthAdapter.Callback callback, final boolean isUploadUpdateInfo, final int retryCount){
        String s = "\u06db\u06dc\u06da\u06e6\u06e0\u06d8\u06d8\u06da\u06d8\u06d6\u06d8\u06d7\u06df\u06e2\u06d8\u06e2\u06eb";
        // params and context start null and are filled by their own states, so the states that
        // call params.put and context.getPackageName rely on those states having run before them.
        HashMap<String, Object> params = null;
        Context context = null;
        while (true) {
            // Same state-string dispatch as the overloads, with its own XOR masks.
            switch (s.hashCode() ^ 0x178 ^ 0x6239ef3a) {
                case -1933565764:
                    // The second argument is passed as null. The handlers below capture callback,
                    // isUploadUpdateInfo and retryCount from this call, so each request carries
                    // its own values into its replies.
                    NetUtil.post(AuthConstant.UPDATE_USER_INFO, null, params, new NetUtil.Callback() {
                        @Override
                        public void onError(String errorMsg) {
                            // isTrue starts false and takes isUploadUpdateInfo only when its own
                            // state runs. The inner tests on isTrue read this copy, not the
                            // parameter.
                            boolean isTrue = false;
                            // State string for onError's loop. It is a local of the handler,
                            // separate from the outer method's s.
                            String s = "\u06e2\u06e6\u06db\u06e5\u06e5\u06e7\u06da\u06e2\u06e6\u06e0\u06e1\u06e8\u06e8\u06e0\u06dc\u06d8\u06d6\u06e5\u06e0\u06db\u06ec\u06d8\u06d6\u06e7\u06e8";
                            // errorCallback, str and manager start null and are set by their own
                            // states. The states that call onError, append or gartetoTrack depend
                            // on those assignments having run first.
                            AuthAdapter.Callback errorCallback = null;
                            StringBuilder str = null;
                            TokenAuthManager manager = null;
                            // A step has three exits. continue stateLoop jumps straight to a state
                            // picked inside an inner switch. break stateSwitch, or a plain break,
                            // runs the shared assignment after the switch. break alternate skips
                            // that and runs the other assignment at the end of the loop body.
                            stateLoop:
                            while (true) {
                                alternate:
                                {
                                    stateSwitch:
                                    switch (s.hashCode() ^ 0x1d1 ^ 0xe26fecd9) {
                                        case -1794400431:
                                            // Sends the text gathered in str, the "onError=>"
                                            // prefix and errorMsg, to gartetoTrack. With errorMsg
                                            // "timeout" the sent text contains both "onError=>"
                                            // and "timeout".
                                            manager.gartetoTrack(str.toString());
                                            s = "\u06e6\u06df\u06e5\u06d6\u06da\u06e6\u06e8\u06da\u06d6\u06eb\u06e0\u06db\u06ec\u06e6\u06e5\u06d8\u06e5\u06e1\u06dc\u06d8\u06e6\u06d7\u06e8";
                                            continue;
                                        case -1793067694: {
                                            // Inner state machine that branches on isTrue. Both of
                                            // its outcomes leave through continue stateLoop, each
                                            // naming a different next state, so this step does no
                                            // work of its own.
                                            String inner = "\u06d7\u06e4\u06e8\u06e4\u06df\u06da\u06dc\u06ec\u06d6\u06d8\u06e8\u06e7\u06e0\u06d8\u06da\u06d6\u06e5\u06e5\u06d8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0xd27913) {
                                                    case -1162093205:
                                                        s = "\u06e6\u06dc\u06eb\u06d6\u06d7\u06e2\u06e7\u06e5\u06e0\u06db\u06e6\u06e8\u06dc\u06e2\u06e8\u06d8\u06da\u06e7\u06d6\u06d8\u06dc\u06d8\u06e0\u06da\u06d9\u06e6";
                                                        continue stateLoop;
                                                    case -609275282:
                                                        inner = "\u06df\u06dc\u06e5\u06d8\u06d7\u06e5\u06df\u06e4\u06e4\u06e1\u06db\u06d9\u06d6\u06e4\u06e5\u06e4";
                                                        continue;
                                                    case -215033448:
                                                        s = "\u06e8\u06e4\u06e8\u06d8\u06d9\u06e8\u06db\u06da\u06e6\u06e7\u06d9\u06d6\u06d8\u06d6\u06df\u06ec";
                                                        continue stateLoop;
                                                    case 1111837148:
                                                        // Picks the inner state from isTrue, and through it
                                                        // from the isUploadUpdateInfo this call was made
                                                        // with.
                                                        inner = isTrue ? "\u06d8\u06d8\u06d6\u06d8\u06e7\u06df\u06e1\u06e0\u06df\u06e8\u06d8\u06e5\u06d6\u06e7\u06d8\u06e6\u06e8\u06d7"
                                                                : "\u06db\u06d9\u06d8\u06d9\u06e7\u06d6\u06d8\u06eb\u06dc\u06e5\u06d8\u06db\u06e0\u06d8\u06d6\u06d9\u06e8\u06d8";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -1414026958:
                                            // Copies the parameter into isTrue. If this state has
                                            // not run when an isTrue test is reached, the test
                                            // still sees false.
                                            isTrue = isUploadUpdateInfo;
                                            s = "\u06e4\u06db\u06d7\u06e5\u06e6\u06e7\u06e2\u06e5\u06ec\u06da\u06d9\u06e1\u06d8\u06d6\u06e8\u06e1";
                                            continue;
                                        case -1385229591:
                                            s = "\u06eb\u06ec\u06e6\u06d6\u06d6\u06e8\u06e4\u06db\u06e8\u06d8\u06e7\u06da\u06dc\u06e5\u06e8\u06e5\u06d8\u06e5\u06e2\u06dc\u06d8";
                                            continue;
                                        case -1038122009:
                                            // The null test further down reads errorCallback, so a
                                            // null callback passed by the caller is what decides
                                            // that test's outcome.
                                            errorCallback = callback;
                                            s = "\u06e8\u06d9\u06dc\u06eb\u06eb\u06e8\u06d8\u06da\u06d6\u06d7\u06df\u06e2\u06da\u06e7\u06d9\u06e0\u06e4\u06d7\u06eb\u06da\u06df\u06e7\u06e7\u06d8\u06e7\u06d8\u06d7\u06da\u06dc\u06d8";
                                            continue;
                                        case -919653700:
                                            s = "\u06db\u06e1\u06e5\u06d8\u06e4\u06e2\u06d8\u06d8\u06e5\u06db\u06dc\u06d9\u06e4\u06eb\u06e4\u06d9\u06db\u06d9\u06e6\u06d6\u06e5\u06dc\u06ec";
                                            continue;
                                        case -374449849:
                                            // Each onError invocation gets its own builder, so the
                                            // text of a nested retry never mixes with this one.
                                            str = new StringBuilder();
                                            s = "\u06e1\u06dc\u06df\u06e6\u06e6\u06d7\u06e7\u06dc\u06e2\u06e2\u06e6\u06eb\u06e8\u06e4\u06e4\u06ec\u06db";
                                            continue;
                                        case -344228639: {
                                            String inner = "\u06e6\u06e8\u06ec\u06eb\u06e4\u06e7\u06e4\u06e1\u06df\u06d9\u06eb\u06d8\u06d7\u06df\u06dc\u06d9\u06e8\u06e0";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x766789e7) {
                                                    case -1187999283:
                                                        inner = "\u06df\u06e0\u06e1\u06e6\u06d9\u06d6\u06eb\u06e0\u06da\u06d9\u06e1\u06e8\u06d8\u06e6\u06eb\u06d8\u06d8\u06da\u06e1\u06db\u06d6\u06db\u06e0\u06e6\u06e7\u06e5\u06e5\u06e8\u06e2";
                                                        continue;
                                                    case -204534750:
                                                        // Branches on whether this request is the first call
                                                        // (retryCount 0) or a nested one (1). One outcome
                                                        // continues stateLoop with a new state, the other
                                                        // leaves through break alternate.
                                                        inner = retryCount == 0
                                                                ? "\u06db\u06ec\u06d6\u06e4\u06e7\u06e7\u06e0\u06e1\u06e0\u06e1\u06d9\u06e1\u06dc\u06d6\u06e7\u06e2\u06dc\u06e8\u06e6\u06e6\u06e7\u06eb\u06db\u06d7"
                                                                : "\u06e8\u06da\u06db\u06e5\u06db\u06d9\u06d9\u06df\u06e6\u06e0\u06e6\u06e6\u06da\u06df\u06e4\u06e4\u06e4\u06d7\u06e4\u06d8\u06d9\u06eb";
                                                        continue;
                                                    case 812068230:
                                                        s = "\u06e2\u06ec\u06e8\u06df\u06e8\u06e1\u06dc\u06d6\u06e5\u06dc\u06ec\u06d6\u06d8\u06e2\u06d8\u06eb";
                                                        continue stateLoop;
                                                    case 952391263:
                                                        // Skips the assignment after the switch and goes to
                                                        // the state set at the end of the loop body.
                                                        break alternate;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -165749030:
                                            // Starts a whole new request with isUploadUpdateInfo
                                            // true and retryCount 1, whatever the original values
                                            // were. In that nested call every retryCount == 0 test
                                            // is false, every isTrue test can see true, and the
                                            // request carries isPaySuccessCallback true. The same
                                            // callback is handed on, so the nested call's handlers
                                            // can also invoke it.
                                            TokenAuthManager.this.updateUserInfo(callback, true, 1);
                                            s = "\u06dc\u06d6\u06e4\u06e0\u06e2\u06eb\u06da\u06e8\u06d9\u06e1\u06da\u06dc\u06e0\u06db\u06e1\u06e2\u06e6\u06e1\u06d8";
                                            continue;
                                        case 62809574:
                                            // Captures the enclosing instance so the state that
                                            // calls gartetoTrack through manager has a target.
                                            manager = TokenAuthManager.this;
                                            s = "\u06e2\u06d8\u06e0\u06df\u06e2\u06ec\u06d9\u06e2\u06eb\u06e8\u06da\u06dc\u06d8\u06d7\u06dc\u06db\u06d8\u06db\u06d7";
                                            continue;
                                        case 69704559:
                                            // Forwards the transport's error text unchanged to the
                                            // caller.
                                            errorCallback.onError(errorMsg);
                                            s = "\u06e5\u06e0\u06d9\u06e8\u06d6\u06ec\u06e8\u06d9\u06d9\u06e0\u06e1\u06e6\u06d8\u06ec\u06e1\u06d8\u06d8\u06ec\u06d6\u06e8\u06d7\u06e0\u06df\u06ec\u06eb\u06df\u06eb\u06d9";
                                            continue;
                                        case 559744815:
                                            // Reads the wm_pay_success_update_failure string
                                            // through the context held by CommonConfig and shows
                                            // it with ToastUtil. onSuccess has an identical step.
                                            ToastUtil.show(CommonConfig.getInstance().getContext().getString(R.string.wm_pay_success_update_failure));
                                            s = "\u06e6\u06dc\u06eb\u06d6\u06d7\u06e2\u06e7\u06e5\u06e0\u06db\u06e6\u06e8\u06dc\u06e2\u06e8\u06d8\u06da\u06e7\u06d6\u06d8\u06dc\u06d8\u06e0\u06da\u06d9\u06e6";
                                            continue;
                                        case 1103509346:
                                            // Prefix that marks the text sent to gartetoTrack as
                                            // coming from the error path.
                                            str.append("onError=>");
                                            s = "\u06dc\u06d8\u06e7\u06dc\u06e4\u06d6\u06e2\u06d6\u06e4\u06db\u06eb\u06e8\u06d8\u06e1\u06dc\u06dc";
                                            continue;
                                        case 1383428444:
                                            // Adds the raw NetUtil error text after whatever str
                                            // already holds.
                                            str.append(errorMsg);
                                            s = "\u06e8\u06d9\u06e4\u06e1\u06e6\u06eb\u06e2\u06e6\u06dc\u06d8\u06d7\u06e5\u06dc\u06d6\u06e0\u06eb\u06dc\u06e8\u06da\u06d7\u06e8\u06d8\u06d8";
                                            continue;
                                        case 1498473258: {
                                            String inner = "\u06df\u06e1\u06e1\u06d8\u06e4\u06da\u06e5\u06d8\u06e0\u06e2\u06e6\u06e7\u06e6\u06da\u06d8\u06d8\u06d9\u06df\u06d7\u06e6\u06d8\u06df\u06e1\u06e5\u06d8\u06ec\u06dc\u06e6\u06d8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x52126ee1) {
                                                    case -2022420892:
                                                        s = "\u06d8\u06eb\u06e8\u06d7\u06e5\u06e6\u06d8\u06ec\u06df\u06d6\u06d9\u06e5\u06e6\u06d8\u06e5\u06da\u06d6\u06d8\u06eb\u06d7\u06d6";
                                                        continue stateLoop;
                                                    case -1997931764:
                                                        // Leaves the switch and runs the shared follow-up
                                                        // assignment after it.
                                                        break stateSwitch;
                                                    case 350503093:
                                                        inner = "\u06e7\u06eb\u06e5\u06d8\u06e8\u06da\u06e8\u06d8\u06ec\u06db\u06df\u06df\u06d6\u06d8\u06d8\u06e2\u06e7\u06d8";
                                                        continue;
                                                    case 815088320:
                                                        // Chooses between two continuations by whether
                                                        // errorCallback is null. One leads through continue
                                                        // stateLoop, the other through break stateSwitch.
                                                        inner = errorCallback != null
                                                                ? "\u06d9\u06e0\u06d6\u06e2\u06e4\u06d8\u06d8\u06e7\u06e8\u06e8\u06d8\u06ec\u06dc\u06d8\u06d7\u06eb\u06d8\u06da\u06dc\u06dc\u06d8\u06d7\u06e1\u06e4\u06e0\u06d7\u06e6\u06d9\u06e0\u06dc\u06d8"
                                                                : "\u06e6\u06df\u06e5\u06d8\u06e5\u06eb\u06d6\u06d8\u06df\u06e8\u06df\u06d6\u06d7\u06df\u06e2\u06ec\u06db\u06ec\u06e1\u06d7";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case 1647918126:
                                            // Ends onError. No value goes back to NetUtil.
                                            return;
                                        case 1879716043:
                                            // The only write of the static flag in onError sets it
                                            // to true. This handler never clears it, so after this
                                            // step isIsPaySuccessUpdateFailure reports true until
                                            // an onSuccess state writes false.
                                            TokenAuthManager.isPaySuccessUpdateFailure = true;
                                            s = "\u06e8\u06e5\u06db\u06e1\u06da\u06d8\u06d9\u06eb\u06e4\u06e0\u06e4\u06df\u06da\u06e1\u06e5\u06dc\u06e0\u06df";
                                            continue;
                                        case 1972332546:
                                            // A plain break leaves the switch just as break
                                            // stateSwitch does, reaching the shared follow-up
                                            // assignment.
                                            break;
                                        case 2130105470: {
                                            // Another inner test on isTrue. One outcome continues
                                            // stateLoop with a new state, the other exits through
                                            // break alternate.
                                            String inner = "\u06e4\u06d6\u06dc\u06df\u06dc\u06dc\u06d8\u06e7\u06e6\u06e5\u06d7\u06e7\u06eb\u06ec\u06e2\u06e5\u06eb\u06e6\u06d8O\u06e2\u06da\u06e5\u06d8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x11413718) {
                                                    case -1564729172:
                                                        inner = "\u06e0\u06da\u06d6\u06d9\u06e5\u06ec\u06e6\u06e0\u06e4\u06e0\u06df\u06d7\u06e6\u06e1\u06e2\u06df\u06e5\u06e6\u06d8\u06d9\u06d9";
                                                        continue;
                                                    case -793660907:
                                                        s = "\u06db\u06e6\u06dc\u06d8\u06e0\u06dc\u06db\u06da\u06d9\u06d8\u06e4\u06db\u06e1\u06db\u06eb\u06e8\u06d8";
                                                        continue stateLoop;
                                                    case 200116268:
                                                        inner = isTrue ? "\u06e5\u06d6\u06d7\u06dc\u06e2\u06e8\u06d8\u06e7\u06df\u06d8\u06d6\u06ec\u06e7\u06d6\u06db\u06d6\u06d8\u06dc\u06da\u06e6"
                                                                : "\u06da\u06e8\u06e5\u06d8\u06df\u06d6\u06e2\u06d7\u06e2\u06d8\u06d8\u06d9\u06eb\u06df\u06e4\u06d8\u06e5\u06d8\u06ec\u06eb\u06e1\u06d8";
                                                        continue;
                                                    case 1470381837:
                                                        break alternate;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        // An unmatched hash re-reads s and matches again.
                                        default:
                                            continue;
                                    }
                                    // Shared next state for every step that leaves the switch
                                    // through break or break stateSwitch.
                                    s = "\u06e5\u06e0\u06d9\u06e8\u06d6\u06ec\u06e8\u06d9\u06d9\u06e0\u06e1\u06e6\u06d8\u06ec\u06e1\u06d8\u06d8\u06ec\u06d6\u06e8\u06d7\u06e0\u06df\u06ec\u06eb\u06df\u06eb\u06d9";
                                    continue;
                                }
                                // Next state for steps that leave through break alternate. The
                                // loop then repeats without an explicit continue.
                                s = "\u06dc\u06ec\u06d8\u06d8\u06e7\u06e4\u06db\u06da\u06df\u06e4\u06e0\u06d8\u06da\u06ec\u06d7\u06dc\u06d8\u06da\u06e4\u06eb\u06da\u06e0\u06e5\u06d8\u06e1\u06df\u06e5\u06db\u06db\u06df";
                            }
                        }

                        @Override
                        public void onStart() {
                            // onStart has no action of its own. Its only non-default cases
                            // reassign s or return, so starting a request triggers nothing here.
                            String s = "\u06dc\u06d8\u06e6\u06d7\u06d7\u06e5\u06d7\u06eb\u06eb\u06e0\u06e5\u06db\u06e5\u06d6\u06e1\u06d8\u06ec\u06df\u06e6\u06d8\u06eb\u06e0\u06e0\u06db\u06d6\u06dc\u06dc\u06e2\u06d8\u06d8";
                            while (true) {
                                switch (s.hashCode() ^ 0x1ef ^ 0x64e1493c) {
                                    case -212769040:
                                        s = "\u06d9\u06d9\u06e0\u06e7\u06db\u06e5\u06d8\u06e5\u06e1\u06e7\u06d8\u06d8\u06e4\u06d8\u06e7\u06da\u06d7";
                                        continue;
                                    case 1214404479:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // State string for onSuccess's loop, separate from those of onError
                            // and the outer method.
                            String s = "\u06df\u06e4\u06ec\u06ec\u06e7\u06e6\u06e5\u06d7\u06d8\u06eb\u06e0\u06dc\u06e2\u06e5\u06e8\u06d8\u06e8\u06e0\u06dc\u06d8\u06e8\u06dc\u06d9\u06d9\u06e6\u06d8";
                            AuthAdapter.Callback errorCallback = null;
                            boolean isTrue = false;
                            StringBuilder str = null;
                            TokenAuthManager manager = null;
                            // successCallback and loginBean start null. The states that call
                            // onSuccess, save the bean, read getMsg or test isSucc rely on their
                            // assignments having run first.
                            AuthAdapter.Callback successCallback = null;
                            LoginBean loginBean = null;
                            stateLoop:
                            while (true) {
                                alternate:
                                {
                                    stateSwitch:
                                    switch (s.hashCode() ^ 0x32d ^ 0x4793be18) {
                                        case -1784698960: {
                                            // Inner test on retryCount == 0. One outcome leaves
                                            // through break alternate, the other through continue
                                            // stateLoop.
                                            String inner = "\u06da\u06e4\u06e2\u06db\u06e8\u06d9\u06d6\u06e8\u06d8\u06da\u06e0\u06db\u06e5\u06d6\u06da";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0xf24becc) {
                                                    case -1619405366:
                                                        inner = retryCount == 0
                                                                ? "\u06e2\u06e4\u06d8\u06d8\u06e8\u06e2\u06e8\u06ec\u06e8\u06e1\u06d8\u06dc\u06e5\u06e0\u06e2\u06e8\u06db\u06df\u06e1\u06e7\u06e7\u06d8\u06e6\u06dc"
                                                                : "\u06e7\u06e2\u06e5\u06dc\u06df\u06d8\u06d8\u06d8\u06d6\u06e7\u06d8\u06dc\u06ec\u06e0\u06ec\u06e8\u06df\u06e0\u06e7\u06df";
                                                        continue;
                                                    case -153251323:
                                                        break alternate;
                                                    case 1505920419:
                                                        inner = "\u06d8\u06ec\u06e1\u06ec\u06dc\u06ec\u06e5\u06dc\u06e1\u06e5\u06dc\u06d8\u06ec\u06df\u06d8\u06d8";
                                                        continue;
                                                    case 1615548917:
                                                        s = "\u06e6\u06ec\u06e6\u06d8\u06df\u06e7\u06d8\u06e6\u06ec\u06df\u06df\u06e8\u06d9\u06e8\u06d9\u06d7\u06e5\u06d9\u06db\u06e2\u06e1\u06d8\u06d7\u06d6\u06e5\u06d8";
                                                        continue stateLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -1258591474:
                                            // Logs the raw reply at error level under TAG,
                                            // whatever the server answered.
                                            LogUtil.e(TAG, msg);
                                            s = "\u06e6\u06df\u06e5\u06d8\u06ec\u06dc\u06e1\u06e7\u06ec\u06e8\u06ec\u06df\u06e4\u06e2\u06e6\u06d6\u06eb\u06ec\u06db\u06da\u06dc\u06d8";
                                            continue;
                                        // Both labels lead to the same plain break and so to the
                                        // shared follow-up assignment.
                                        case -1104298986:
                                        case -1039907164:
                                            break;
                                        case -1022288412: {
                                            // Inner test on isTrue, whose outcomes lead through
                                            // continue stateLoop to two different next states.
                                            String inner = "\u06d6\u06d7\u06e8\u06d8\u06d8\u06eb\u06d8\u06d6\u06db\u06e5\u06d8\u06e7\u06db\u06e4\u06e1\u06e6\u06d6\u06d8\u06d6\u06d6\u06d8\u06ec\u06dc\u06e8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x23d654f5) {
                                                    case -1570864957:
                                                        s = "\u06ec\u06e2\u06e5\u06df\u06d6\u06d6\u06d8\u06d9\u06da\u06e5\u06d6\u06e1\u06d8\u06d8\u06d9\u06d6\u06e1\u06d6\u06d8\u06df\u06e1\u06d6\u06e7\u06df\u06d6\u06ec\u06df\u06eb\u06e0";
                                                        continue stateLoop;
                                                    case 826380379:
                                                        inner = "\u06d6\u06eb\u06e0\u06db\u06e0\u06da\u06e0\u06e8\u06e6\u06d8\u06eb\u06e6\u06e4\u06da\u06da\u06d7\u06da\u06e8\u06e5\u06d8";
                                                        continue;
                                                    case 1628135262:
                                                        inner = isTrue ? "\u06e2\u06d8\u06e5\u06d8\u06e8\u06ec\u06ec\u06e8\u06e7\u06d6\u06d8\u06d8\u06d8\u06df\u06db\u06d7\u06e7\u06ec\u06d9\u06e5\u06d8\u06e0\u06df\u06d9"
                                                                : "\u06ec\u06e0\u06d9\u06da\u06d9\u06ec\u06e7\u06df\u06d9\u06df\u06e2\u06da\u06d8\u06e2\u06e8\u06db\u06e6\u06e4\u06d7\u06eb\u06d6\u06ec\u06d9";
                                                        continue;
                                                    case 1778453830:
                                                        s = "\u06eb\u06db\u06df\u06e1\u06db\u06ec\u06ec\u06e1\u06d8\u06d8\u06e8\u06df\u06dc\u06dc\u06d8\u06db\u06db\u06e2\u06d6\u06d9\u06e6\u06d8\u06e8\u06da\u06ec\u06e1\u06e0\u06e0";
                                                        continue stateLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -887805024:
                                            // A reply that reaches onSuccess can still set the
                                            // flag to true, so the flag does not follow only the
                                            // transport's error callback.
                                            TokenAuthManager.isPaySuccessUpdateFailure = true;
                                            s = "\u06d8\u06eb\u06dc\u06d6\u06e1\u06e8\u06d8\u06db\u06dc\u06e1\u06e5\u06e7\u06d9\u06eb\u06e1\u06eb";
                                            continue;
                                        case -462874948: {
                                            // Unlike the other inner tests, this one reads
                                            // isUploadUpdateInfo directly instead of the isTrue
                                            // copy, so it does not depend on the copy state having
                                            // run.
                                            String inner = "\u06df\u06e1\u06e8\u06d8\u06d6\u06e4\u06e1\u06dc\u06df\u06ec\u06d6\u06e1\u06d8\u06e5\u06db\u06e0";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0xdd846983) {
                                                    case -1748301495:
                                                        inner = "\u06dc\u06e4\u06e1\u06e2\u06e6\u06d8\u06d8\u06e5\u06da\u06e8\u06d8\u06df\u06d9\u06ec\u06d8\u06e7\u06d6\u06d8\u06d9\u06e0\u06da";
                                                        continue;
                                                    case -1539923804:
                                                        break stateSwitch;
                                                    case -425438234:
                                                        inner = isUploadUpdateInfo
                                                                ? "\u06e6\u06eb\u06e6\u06d8\u06d6\u06e8\u06ec\u06e5\u06e2\u06e0\u06d6\u06df\u06db\u06d9\u06e8\u06e0\u06e6\u06d9\u06dc"
                                                                : "\u06d9\u06e1\u06e5\u06e5\u06d6\u06dc\u06d8\u06d6\u06eb\u06e5\u06d8\u06e7\u06eb\u06dc\u06d8\u06e1\u06eb\u06d7\u06e4\u06e2\u06e4\u06e7\u06e8\u06d6\u06eb\u06e8\u06d8\u06d9\u06e0\u06df";
                                                        continue;
                                                    case 786635313:
                                                        s = "\u06e4\u06d7\u06e1\u06e0\u06d7\u06e5\u06e5\u06eb\u06e1\u06d8\u06dc\u06db\u06d9\u06eb\u06db\u06e1\u06d8\u06d7\u06ec\u06e0\u06d6\u06e8\u06d9\u06d7\u06eb\u06dc\u06d8";
                                                        continue stateLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -332573763:
                                            // Appends the server's message from the parsed bean,
                                            // so loginBean must already hold the result of
                                            // parseLoginResult.
                                            str.append(loginBean.getMsg());
                                            s = "\u06e7\u06e8\u06d7\u06e4\u06d8\u06e4\u06e8\u06e6\u06d6\u06d8\u06e5\u06dc\u06d8\u06d7\u06e7\u06ec\u06dc\u06e5\u06db\u06dc\u06d9\u06e6\u06d8\u06df\u06ec\u06ec";
                                            continue;
                                        case -145592986: {
                                            // Inner test on whether errorCallback is null,
                                            // choosing between continue stateLoop and break
                                            // stateSwitch.
                                            String inner = "\u06e6\u06eb\u06e6\u06d8\u06e6\u06df\u06db\u06e4\u06eb\u06dc\u06db\u06dc\u06d9\u06e7\u06e5\u06e0";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0xb72d71c2) {
                                                    case -1891417962:
                                                        inner = errorCallback != null
                                                                ? "\u06d6\u06eb\u06d7\u06eb\u06d7\u06d8\u06eb\u06e1\u06df\u06d9\u06e4\u06d9\u06d6\u06e7\u06d8\u06e1\u06db\u06e0\u06d8\u06d6"
                                                                : "\u06db\u06e0\u06e6\u06d8\u06e1\u06e4\u06ec\u06e7\u06e6\u06eb\u06e7\u06ec\u06e6\u06d8\u06e0\u06e6\u06df";
                                                        continue;
                                                    case -1750220466:
                                                        inner = "\u06dc\u06e5\u06ec\u06e6\u06e6\u06e6\u06d7\u06dc\u06e5\u06d8\u06e6\u06e1\u06d9\u06e2\u06d8\u06eb\u06d6\u06e6\u06df";
                                                        continue;
                                                    case 88948522:
                                                        break stateSwitch;
                                                    case 241299359:
                                                        s = "\u06e1\u06d6\u06e8\u06e5\u06e4\u06d6\u06d8\u06e1\u06d7\u06e5\u06da\u06e0\u06e0\u06d7\u06e4\u06e6\u06e5\u06e4\u06d8\u06d8";
                                                        continue stateLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -36786362:
                                            // Sends the "onSuccess=>" text built in str, which
                                            // also holds the bean's message, to gartetoTrack.
                                            manager.gartetoTrack(str.toString());
                                            s = "\u06e0\u06e2\u06ec\u06e6\u06e4\u06dc\u06d8\u06d7\u06d8\u06df\u06e7\u06da\u06d9\u06e5\u06eb\u06dc\u06d8\u06d8\u06e5\u06e8\u06d8\u06eb\u06d7\u06dc\u06d8\u06e7\u06e1\u06e7\u06e0\u06da\u06e5\u06d8";
                                            continue;
                                        case -20653623: {
                                            // Inner test on whether successCallback is null. Both
                                            // outcomes continue stateLoop, each with a different
                                            // next state.
                                            String inner = "\u06d9\u06d7\u06e4\u06e5\u06e4\u06e6\u06d8\u06db\u06e7\u06e5\u06e7\u06e2\u06e4\u06dc\u06e0\u06dc\u06d8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x1f60bc46) {
                                                    case -1378696586:
                                                        s = "\u06dc\u06d6\u06e6\u06dc\u06e1\u06d7\u06df\u06e8\u06d6\u06e4\u06e8\u06d8\u06e4\u06e5\u06e1\u06dc\u06d8\u06d8";
                                                        continue stateLoop;
                                                    case -544773791:
                                                        inner = successCallback != null
                                                                ? "\u06e4\u06e5\u06ec\u06db\u06d7\u06e8\u06e2\u06e1\u06d6\u06e8\u06ec\u06db\u06eb\u06e1\u06eb"
                                                                : "\u06e0\u06d6\u06d6\u06db\u06e1\u06e4\u06df\u06ec\u06d9\u06df\u06e2\u06e1\u06d6\u06d6";
                                                        continue;
                                                    case -271251683:
                                                        s = "\u06db\u06df\u06ec\u06d7\u06d9\u06e5\u06e6\u06e1\u06dc\u06e5\u06ec\u06d8\u06d8\u06e8\u06dc\u06db";
                                                        continue stateLoop;
                                                    case 1656115218:
                                                        inner = "\u06d9\u06db\u06db\u06d7\u06e2\u06e1\u06d8\u06e4\u06db\u06e6\u06d8\u06d6\u06e4\u06e7\u06e0\u06da\u06e4\u06eb\u06e1\u06dc\u06d8\u06e2\u06da\u06dc\u06d8";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case -681390:
                                            // Same copy as in onError. The isTrue tests in this
                                            // handler read false until this state runs.
                                            isTrue = isUploadUpdateInfo;
                                            s = "\u06d8\u06db\u06e0\u06df\u06e7\u06eb\u06db\u06df\u06dc\u06da\u06dc\u06dc\u06d8\u06e7\u06e8\u06e7\u06d9\u06ec\u06e6";
                                            continue;
                                        case 57640009:
                                            // Gives the gartetoTrack step a target.
                                            manager = TokenAuthManager.this;
                                            s = "\u06d8\u06e8\u06e5\u06e5\u06e2\u06dc\u06d8\u06d6\u06d6\u06dc\u06da\u06e8\u06eb\u06ec\u06e1\u06d8\u06e4\u06e1\u06e7\u06d8\u06e8\u06e0\u06df\u06e1\u06d6\u06e1\u06d8";
                                            continue;
                                        case 89614426:
                                            return;
                                        case 92182756:
                                            // A fresh builder per onSuccess invocation, so texts
                                            // from separate replies stay apart.
                                            str = new StringBuilder();
                                            s = "\u06e2\u06e6\u06db\u06e5\u06d9\u06d8\u06d7\u06dc\u06e7\u06e7\u06e0\u06eb\u06d7\u06df\u06db\u06d9\u06df\u06e0\u06d7\u06df\u06d8\u06e6\u06db\u06eb";
                                            continue;
                                        case 111771292:
                                            // This sends the whole raw response to gartetoTrack,
                                            // separate from the prefixed line built in str.
                                            TokenAuthManager.this.gartetoTrack(msg);
                                            // After the raw reply goes to gartetoTrack, the loop
                                            // moves on to the state named here.
                                            s = "\u06e1\u06e0\u06d7\u06d8\u06d9\u06dc\u06d8\u06ec\u06e1\u06da\u06d7\u06e7\u06df\u06e7\u06ec\u06e6\u06d8\u06dc\u06e0\u06e1\u06d8\u06d7\u06e1\u06e7\u06e8\u06d8\u06dc\u06d8\u06eb\u06df\u06e1\u06d8";
                                            continue;
                                        case 378834472:
                                            // Function data is extracted from the raw reply again
                                            // through InfoUtil, not from the parsed LoginBean.
                                            UserInfoManager.getInstance().saveFunctions(InfoUtil.getFunctions(msg));
                                            s = "\u06eb\u06ec\u06e2\u06d8\u06d9\u06db\u06e6\u06e8\u06df\u06d7\u06eb\u06d8\u06e1\u06e2\u06db\u06e2\u06d9\u06e7\u06e4\u06d9\u06e5\u06dc\u06da\u06d6\u06e7\u06d6\u06d8";
                                            continue;
                                        case 592325861:
                                            // The only place in the class that writes false to the
                                            // flag, so a later isIsPaySuccessUpdateFailure call
                                            // reports false once this step has run.
                                            TokenAuthManager.isPaySuccessUpdateFailure = false;
                                            s = "\u06dc\u06e5\u06eb\u06e1\u06d6\u06d8\u06d8\u06e6\u06db\u06e1\u06d8\u06d8\u06e1\u06d8\u06da\u06dc\u06d7";
                                            continue;
                                        case 724632039:
                                            s = "\u06eb\u06dc\u06df\u06e7\u06df\u06d7\u06d6\u06e6\u06eb\u06df\u06e7\u06dc\u06eb\u06da\u06e4\u06e0\u06df\u06e7";
                                            continue;
                                        case 744651983:
                                            // onSuccess takes no arguments, so no reply data
                                            // passes to the caller through it.
                                            successCallback.onSuccess();
                                            s = "\u06dc\u06d6\u06e6\u06dc\u06e1\u06d7\u06df\u06e8\u06d6\u06e4\u06e8\u06d8\u06e4\u06e5\u06e1\u06dc\u06d8\u06d8";
                                            continue;
                                        case 768612734:
                                            // The same callback object fills both successCallback
                                            // and errorCallback, and each role has its own null
                                            // test.
                                            successCallback = callback;
                                            s = "\u06df\u06db\u06e4\u06e4\u06e6\u06db\u06db\u06e5\u06dc\u06d8\u06da\u06d9\u06e2\u06d6\u06e2\u06da\u06e8\u06e0\u06d9\u06d9\u06e6\u06d9\u06eb\u06e1\u06df";
                                            continue;
                                        case 787517709:
                                            // Stores the parsed LoginBean through UserInfoManager,
                                            // with true as the second argument.
                                            UserInfoManager.getInstance().saveLoginInfo(loginBean, true);
                                            s = "\u06e6\u06d9\u06e0\u06ec\u06e0\u06e5\u06d8\u06db\u06d7\u06e1\u06e2\u06dc\u06e7\u06d8\u06e8\u06e1\u06e5\u06d8\u06e0\u06e0\u06e5";
                                            continue;
                                        case 834350958:
                                            // Starts the same nested request as in onError:
                                            // isUploadUpdateInfo true and retryCount 1. In its
                                            // handlers retryCount == 0 is false, so their
                                            // retry-count tests take the other outcome from the
                                            // first call's.
                                            TokenAuthManager.this.updateUserInfo(callback, true, 1);
                                            s = "\u06e8\u06df\u06e0\u06d8\u06d8\u06e0\u06d8\u06eb\u06e8\u06d8\u06d9\u06e4\u06db\u06d6\u06dc\u06e6\u06e2\u06e5\u06d6\u06e2\u06e0\u06d8";
                                            continue;
                                        case 911736364:
                                            // On this path the caller gets the message carried in
                                            // the parsed bean, not transport error text.
                                            errorCallback.onError(loginBean.getMsg());
                                            s = "\u06d6\u06e2\u06dc\u06d9\u06d9\u06df\u06e5\u06d8\u06e8\u06e2\u06dc\u06e0\u06ec\u06db\u06e8\u06e7\u06eb\u06e6\u06d8";
                                            continue;
                                        case 1376606367:
                                            // Prefix that marks the analytics text as coming from
                                            // the success handler.
                                            str.append("onSuccess=>");
                                            s = "\u06e0\u06eb\u06e1\u06d8\u06d8\u06e6\u06e7\u06d8\u06e5\u06eb\u06d7\u06dc\u06e6\u06e2\u06e1\u06e8\u06d7";
                                            continue;
                                        case 1458223694:
                                            // Parses the raw reply into a LoginBean. Later states
                                            // read isSucc and getMsg from this bean.
                                            loginBean = AuthUtil.parseLoginResult(msg);
                                            s = "\u06d9\u06e0\u06e7\u06eb\u06e8\u06ec\u06db\u06da\u06da\u06e5\u06eb\u06e0\u06dc\u06e7\u06dc\u06d8\u06e2\u06e0\u06eb\u06e2\u06e7\u06d9\u06e1\u06df\u06e8\u06d8\u06e0\u06dc\u06e5";
                                            continue;
                                        case 1537150314: {
                                            String inner = "\u06e2\u06e2\u06d8\u06ec\u06db\u06e2\u06df\u06e5\u06dc\u06dc\u06e6\u06da\u06df\u06d8\u06d8";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x29c4374b) {
                                                    case -2080768991:
                                                        // Branches on the bean's own success flag, so a
                                                        // reply NetUtil delivered as a success can still
                                                        // follow the error-like states. Both outcomes
                                                        // continue stateLoop.
                                                        inner = loginBean.isSucc()
                                                                ? "\u06e2\u06e8\u06e6\u06d8\u06e6\u06df\u06db\u06e1\u06e4\u06eb\u06df\u06e1\u06df\u06e0\u06e1\u06e7\u06e1\u06da\u06df\u06d6\u06d7\u06e7\u06e0\u06d6\u06d7"
                                                                : "\u06e6\u06e7\u06e6\u06d8\u06e0\u06d9\u06e2\u06e5\u06d6\u06e2\u06eb\u06da\u06eb\u06e4\u06e4\u06e5\u06d8\u06db\u06e8\u06d9\u06e8\u06db\u06df\u06db\u06e7\u06d8\u06d6\u06d8\u06e0";
                                                        continue;
                                                    case -1949632216:
                                                        s = "\u06e8\u06e6\u06d6\u06d8\u06d8\u06e6\u06e5\u06d7\u06e0\u06e8\u06d8\u06e8\u06e7\u06d8\u06d8\u06d8\u06ec\u06db";
                                                        continue stateLoop;
                                                    case 797027281:
                                                        inner = "\u06ec\u06df\u06eb\u06df\u06e5\u06db\u06dc\u06e6\u06d6\u06e4\u06e8\u06dc\u06d8\u06e7\u06e1\u06d8\u06e8\u06df\u06e5\u06d7\u06e2\u06d8\u06d8\u06d7\u06df\u06e4\u06db\u06ec";
                                                        continue;
                                                    case 1338367085:
                                                        s = "\u06d6\u06e4\u06df\u06e8\u06dc\u06e5\u06ec\u06d8\u06d8\u06dc\u06e1\u06da\u06db\u06dc\u06dc\u06eb\u06db\u06df\u06dc\u06e5\u06e2";
                                                        continue stateLoop;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case 1635562568:
                                            s = "\u06e5\u06da\u06e0\u06ec\u06dc\u06e1\u06d9\u06df\u06e4\u06d8\u06da\u06db\u06e2\u06dc\u06d7\u06e7\u06eb\u06e5\u06d8\u06db\u06d7\u06e1\u06d8\u06e5\u06d8\u06d6\u06d8";
                                            continue;
                                        case 1658191816: {
                                            // Inner test on isTrue. One outcome leaves through
                                            // break alternate, the other through continue
                                            // stateLoop.
                                            String inner = "\u06d6\u06df\u06d6\u06d8\u06d9\u06e5\u06eb\u06e2\u06dc\u06e5\u06e7\u06e8\u06e1\u06e7\u06e6\u06db\u06e8\u06d6";
                                            while (true) {
                                                switch (inner.hashCode() ^ 0x5572f1c4) {
                                                    case -948046188:
                                                        inner = "\u06d9\u06df\u06e5\u06d6\u06e0\u06d9\u06e4\u06e1\u06e5\u06da\u06e5\u06ec\u06e0\u06df\u06e7";
                                                        continue;
                                                    case -354436485:
                                                        s = "\u06e1\u06eb\u06d8\u06db\u06df\u06e8\u06d8\u06e6\u06e5\u06e2\u06d6\u06e0\u06e0\u06da\u06db\u06e4\u06e2\u06d8\u06e0\u06df\u06d8\u06e8\u06db\u06e5\u06e1\u06d8\u06d7\u06df\u06e1";
                                                        continue stateLoop;
                                                    case 1037908933:
                                                        inner = isTrue ? "\u06df\u06df\u06e8\u06e5\u06e8\u06ec\u06e6\u06e1\u06e7\u06eb\u06ec\u06db\u06d7\u06d8\u06e0"
                                                                : "\u06d8\u06d8\u06da\u06eb\u06db\u06dc\u06d8\u06d6\u06db\u06d6\u06eb\u06e1\u06e8\u06e2\u06e8";
                                                        continue;
                                                    case 1489085033:
                                                        break alternate;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                        case 1790647172:
                                            // Stores callback for the states that call onError
                                            // with the bean's message.
                                            errorCallback = callback;
                                            s = "\u06da\u06e8\u06e8\u06d8\u06eb\u06e6\u06e1\u06ec\u06db\u06da\u06e6\u06db\u06d7\u06da\u06e4\u06d6\u06d8\u06e1\u06e5\u06e2";
                                            continue;
                                        case 2123939535:
                                            // Same toast as in onError, using the
                                            // wm_pay_success_update_failure resource.
                                            ToastUtil.show(CommonConfig.getInstance().getContext().getString(R.string.wm_pay_success_update_failure));
                                            s = "\u06ec\u06e2\u06e5\u06df\u06d6\u06d6\u06d8\u06d9\u06da\u06e5\u06d6\u06e1\u06d8\u06d8\u06d9\u06d6\u06e1\u06d6\u06d8\u06df\u06e1\u06d6\u06e7\u06df\u06d6\u06ec\u06df\u06eb\u06e0";
                                            continue;
                                        default:
                                            continue;
                                    }
                                    // Shared next state after a break or break stateSwitch in this
                                    // handler.
                                    s = "\u06d6\u06e2\u06dc\u06d9\u06d9\u06df\u06e5\u06d8\u06e8\u06e2\u06dc\u06e0\u06ec\u06db\u06e8\u06e7\u06eb\u06e6\u06d8";
                                    continue;
                                }
                                // Next state after break alternate, before the loop repeats.
                                s = "\u06e7\u06dc\u06dc\u06e7\u06d7\u06e4\u06e2\u06e8\u06e6\u06d8\u06eb\u06db\u06ec\u06e5\u06d6\u06ec\u06dc\u06d9\u06e5\u06d8\u06d9\u06d7\u06e4\u06e1\u06df\u06d6\u06d8\u06df\u06d7\u06db";
                            }
                        }
                    });
                    s = "\u06e4\u06e6\u06d8\u06d8\u06dc\u06e0\u06eb\u06e4\u06dc\u06e8\u06e4\u06d6\u06dc\u06d8\u06e4\u06d9\u06ec\u06ec\u06ec\u06d9\u06e0\u06eb\u06d8\u06e2\u06e7\u06d8\u06df\u06d9";
                    continue;
                case -1199580251:
                    // The token is read from UserInfoManager when the request is built, so a
                    // nested retry builds a new map and reads the token again.
                    params.put("accessToken", UserInfoManager.getInstance().getAccessToken());
                    s = "\u06e6\u06db\u06e8\u06d6\u06e0\u06e8\u06e4\u06ec\u06d6\u06d8\u06ec\u06dc\u06db\u06e6\u06d6\u06e6\u06e2\u06e2\u06e0\u06e2\u06e4\u06e5\u06e0\u06dc\u06d6";
                    continue;
                case -1020240548:
                    s = "\u06e4\u06ec\u06dc\u06e0\u06d6\u06da\u06d6\u06d8\u06e5\u06d8\u06d7\u06e4\u06e0\u06e2\u06d8\u06e1\u06d8\u06df\u06e2\u06eb\u06e1\u06e6";
                    continue;
                case -819338036:
                    // Taken from CommonConfig rather than from a parameter. The packageName state
                    // needs it set first.
                    context = CommonConfig.getInstance().getContext();
                    s = "\u06e0\u06e1\u06e5\u06e1\u06ec\u06d8\u06e7\u06da\u06df\u06ec\u06e2\u06dc\u06da\u06dc\u06e7\u06d7\u06e4\u06e8\u06dc\u06e8\u06d8";
                    continue;
                case -309866283:
                    // Adds the host app's package name from the Context.
                    params.put("packageName", context.getPackageName());
                    s = "\u06dc\u06db\u06db\u06e7\u06e0\u06e1\u06d8\u06e2\u06e7\u06e6\u06e2\u06d7\u06da\u06d6\u06df\u06e7\u06e0\u06dc\u06d8\u06e4\u06d7\u06e0\u06d8\u06da\u06db";
                    continue;
                case 290306745:
                    // Ends the method. Any result arrives later through the handlers and callback.
                    return;
                case 787739024:
                    s = "\u06df\u06eb\u06e6\u06d8\u06e4\u06d6\u06d9\u06db\u06db\u06e7\u06d7\u06dc\u06d8\u06d7\u06eb\u06e5\u06dc\u06e5\u06e0";
                    continue;
                case 791694280:
                    // The boolean is boxed into the Object-valued map. Nested retries always put
                    // true here.
                    params.put("isPaySuccessCallback", isUploadUpdateInfo);
                    s = "\u06e1\u06d9\u06d9\u06e4\u06e2\u06e8\u06d8\u06ec\u06df\u06d9\u06e6\u06d8\u06d8\u06d8\u06e6\u06e1\u06e2";
                    continue;
                case 1188779665:
                    // A new map per call, so a nested retry never shares or edits the first call's
                    // parameters.
                    params = new HashMap<>();
                    s = "\u06d6\u06e2\u06e8\u06e2\u06df\u06eb\u06e8\u06df\u06d8\u06d8\u06e5\u06d8\u06ec\u06df\u06e4\u06dc";
                    continue;
                case 1524818200:
                    // Adds the user id as UserInfoManager holds it at request time.
                    params.put("userId", UserInfoManager.getInstance().getUserId());
                    s = "\u06e0\u06e4\u06d7\u06e4\u06ec\u06d7\u06e1\u06da\u06db\u06db\u06ec\u06e6\u06d8\u06d7\u06e6\u06e6\u06d8";
                    continue;
                case 1794075033:
                    s = "\u06e6\u06da\u06d9\u06d6\u06e5\u06d7\u06e8\u06d7\u06dc\u06da\u06d9\u06e2\u06d8\u06e2\u06e5\u06d8\u06e6\u06d8\u06d6";
                    continue;
                case 2124471992:
                    s = "\u06e6\u06eb\u06e8\u06db\u06eb\u06e1\u06d8\u06df\u06d8\u06e4\u06eb\u06db\u06db\u06eb\u06db\u06d7\u06e4\u06d6\u06db\u06e6\u06e1\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Reports a failed user info update after payment to analytics.
    private void gartetoTrack(String resultMsg) {
        // Created before the try, so the analytics call after the catch always has an object to
        // send, even if put throws.
        JSONObject jsonObj = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so both cases choose the same branch
            // below.
            boolean empty = TextUtils.isEmpty(resultMsg);
            String s = "\u06e6\u06e2\u06eb\u06e6\u06e5\u06e7\u06d8\u06e1\u06df\u06e8\u06da\u06d7\u06e4\u06d6\u06d7\u06e0\u06e0\u06dc\u06e6\u06e1\u06d8\u06e7\u06e2\u06e5";
            while (true) {
                // Same state-string dispatch, with a single XOR mask.
                switch (s.hashCode() ^ 0xce137ce5) {
                    case -1723444046:
                        break;
                    case -893100887:
                        // Chooses the next state from the empty test. One path leads to the
                        // replacement below, the other keeps resultMsg as given.
                        s = empty
                                ? "\u06e1\u06dc\u06e7\u06d8\u06dc\u06da\u06e1\u06d7\u06e6\u06e7\u06d8\u06d7\u06eb\u06d6\u06d8\u06e8\u06e7\u06e6\u06e2\u06e6\u06ec\u06eb\u06e8\u06ec\u06e0\u06e8\u06e8\u06df\u06dc\u06da"
                                : "\u06da\u06d9\u06e5\u06e6\u06d8\u06db\u06dc\u06db\u06e7\u06e2\u06e5\u06dc\u06ec\u06e5\u06da\u06da\u06d6\u06e5\u06d8\u06e7\u06e8\u06e2\u06da\u06e0\u06e2";
                        continue;
                    case -304700901:
                        s = "\u06e0\u06eb\u06e5\u06d8\u06e0\u06e2\u06df\u06eb\u06e6\u06d7\u06db\u06e2\u06e7\u06e5\u06df\u06e7\u06e4\u06e2\u06d6\u06d8\u06eb\u06ec\u06dc\u06d8\u06e0\u06e5\u06df\u06d7\u06d6\u06e7";
                        continue;
                    case 1798578768:
                        // Replaces the message with the four-letter text "null" and leaves the
                        // switch to the put.
                        resultMsg = "null";
                        break;
                    default:
                        continue;
                }
                // Reached after either breaking case. The reason key then holds the original
                // message or its replacement, and the loop ends.
                jsonObj.put("reason", resultMsg);
                break;
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the event is still sent below.
            e.printStackTrace();
        }
        // Sends the event "pay_success_update_failure" with the reason object. Both handlers call
        // this method, so success and error replies can each produce this event.
        BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("pay_success_update_failure", jsonObj);
    }

    /**
     * Lazy holder. Its static block runs when the class is first used, which the first getInstance
     * call triggers.
     */
    public static class TokenAuthManagerHolder {
        /**
         * Public and not final, so getInstance returns whatever value this field holds at the time
         * of the call.
         */
        public static TokenAuthManager INSTANCE;

        static {
            // State loop for the static block, using the same hash-and-mask dispatch.
            String s = "\u06e5\u06d8\u06e6\u06e4\u06d8\u06e8\u06d8\u06ec\u06e6\u06df\u06e7\u06d6\u06e7\u06e2\u06e5\u06d6\u06d8\u06eb\u06dc\u06e5\u06db\u06e0\u06df\u06ec\u06e0\u06db";
            while(true) {
                switch (s.hashCode() ^ 0x27e ^ 0x445509de) {
                    case 867514866:
                        // Creates the single instance when the class initializes, then moves to a
                        // state that leaves the switch.
                        INSTANCE = new TokenAuthManager();
                        s = "\u06da\u06d6\u06d8\u06e5\u06e0\u06df\u06df\u06e1\u06db\u06e4\u06d8\u06dc\u06d8\u06ec\u06df\u06e5\u06d8\u06eb\u06d8\u06e1\u06e7\u06db\u06d8";
                        continue;
                    case 2087682135:
                        // Leaves the switch. The break after it then leaves the loop, ending
                        // initialization.
                        break;
                    default:
                        continue;
                }
                // Reached only after the switch breaks, and exits the while loop.
                break;
            }
        }
    }

    /**
     * Shared across every call and instance. onError writes true, onSuccess writes true or false,
     * and its default before any write is false.
     */
    public static boolean isPaySuccessUpdateFailure;

    /**
     * Reads the flag through a constant switch expression whose one non-default case returns the
     * field, so each call computes the same value.
     */
    public static boolean isIsPaySuccessUpdateFailure() {
        while (true) {
            switch ("\u06da\u06e6\u06e7\u06e2\u06eb\u06d7\u06dc\u06d8\u06e1\u06e4\u06e2\u06d6\u06da\u06db\u06d8\u06e6\u06da\u06e8\u06d8"
                    .hashCode() ^ 0x2bc ^ 0x4a23a832) {
                case 322307099:
                    // Returns the most recent value written by a response handler, or false if
                    // none has run yet.
                    return isPaySuccessUpdateFailure;
                default:
                    continue;
            }
        }
    }

}
