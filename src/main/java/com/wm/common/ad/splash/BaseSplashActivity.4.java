package com.wm.common.ad.splash;

import android.support.v7.app.AppCompatActivity;
import com.wm.common.privacy.PrivacyManager;

public abstract class BaseSplashActivity extends AppCompatActivity {

    //region 权限授权相关

    // 处理权限申请结果，流程由状态字符串驱动
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The order of steps is set by this chain of state strings, not by the order of the cases
        // below. Each case picks the next step by assigning a new string to state.
        String state = "\u06dc\u06db\u06db\u06e6\u06eb\u06e1\u06d8\u06df\u06db\u06e8\u06db\u06dc\u06e0\u06db\u06db\u06e4\u06d6\u06d9\u06df\u06d6\u06dc\u06e8\u06d8\u06db\u06d9\u06e4\u06e5\u06da";
        // nextIndex holds index + 1 between two separate steps. Only the case that assigns index =
        // nextIndex actually moves the loop forward.
        int nextIndex = 0;
        int index = 0;
        // length stays 0 until it is set from grantResults.length. Any check of index < length
        // made before that point is false.
        int length = 0;
        outer:
        while (true) {
            // The case is chosen from the string's hash XORed with fixed constants. Editing any
            // state string or constant changes which case runs. Every string assigned to state
            // must hash to a listed case; otherwise the default branch leaves state unchanged and
            // this loop never exits.
            switch (state.hashCode() ^ 0x24d ^ 0x506638cf) {
                // Both of these states end the handler. They are the only way out of the outer
                // loop.
                case -1937760967:
                case -1544109559:
                    return;
                case -1806426258:
                    {
                        String innerState = "\u06e4\u06e2\u06d8\u06d8\u06e8\u06e6\u06ec\u06e1\u06e2\u06dc\u06e6\u06da\u06da\u06db\u06e5\u06dc\u06d9\u06dc\u06d8\u06e0\u06d6\u06e7\u06d8\u06e2\u06db\u06d6";
                        // This inner loop exits only through continue outer. So control never
                        // falls through into the case below it, even though there is no break
                        // after the block.
                        while (true) {
                            switch (innerState.hashCode() ^ 0xf1e9f329) {
                                case -1199874781:
                                    innerState = "\u06e4\u06db\u06d6\u06e8\u06ec\u06e4\u06da\u06d7\u06e7\u06d7\u06d8\u06db\u06e2\u06ec\u06d6\u06d8\u06eb\u06df\u06e1\u06d8";
                                    break;
                                case -1116061279:
                                    state = "\u06d6\u06df\u06dc\u06d8\u06d9\u06db\u06da\u06dc\u06e5\u06e7\u06d8\u06d8\u06e6\u06e4\u06e0\u06e0\u06da";
                                    continue outer;
                                case 1977104305:
                                    // A nonzero entry means that permission was not granted, since
                                    // PERMISSION_GRANTED is 0. The element read is the one at the
                                    // current index, so index must already be below length.
                                    innerState = grantResults[index] != 0
                                            ? "\u06df\u06d9\u06e2\u06d8\u06df\u06d8\u06d7\u06d9\u06d6\u06df\u06dc\u06d6\u06db\u06d9\u06e5\u06d9\u06d8\u06e2\u06dc\u06dc"
                                            : "\u06e1\u06e2\u06db\u06e6\u06d8\u06d7\u06e2\u06e7\u06e1\u06d8\u06e2\u06e4\u06da\u06eb\u06d8\u06e8\u06d8";
                                    break;
                                case 2084168743:
                                    state = "\u06e8\u06e0\u06e7\u06da\u06dc\u06dc\u06e4\u06dc\u06e6\u06e6\u06e0\u06d8\u06d8\u06db\u06df\u06e5\u06d8\u06e7\u06d6\u06e7\u06e8\u06d7\u06eb\u06e2\u06d6\u06e7";
                                    continue outer;
                                // An inner state that matches no case keeps its value, so the
                                // inner loop would spin. Every inner string assigned must match
                                // one of these cases.
                                default:
                                    break;
                            }
                        }
                    }
                case -1252065472:
                    // Advances the splash flow. This call is reached from more than one state, so
                    // it can run on more than one path through the handler.
                    doNextDisplayOption();
                    state = "\u06da\u06d8\u06da\u06e0\u06d8\u06e1\u06d7\u06db\u06d6\u06d7\u06e8\u06e4\u06e4\u06d7\u06e2\u06dc\u06d9\u06e1\u06d8\u06d6\u06dc";
                    break;
                case -1038005046:
                    state = "\u06e2\u06d8\u06df\u06eb\u06eb\u06d9\u06e7\u06eb\u06dc\u06d8\u06e8\u06d7\u06e2\u06d8\u06d9\u06d8\u06d8\u06e7\u06e7\u06e1\u06d8\u06e2\u06d7\u06e5\u06da\u06e4\u06e6\u06da\u06e6\u06e7\u06d8";
                    break;
                case -949605115:
                    // The superclass is given the unchanged arguments, so its own handling of the
                    // result still runs.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    state = "\u06d6\u06e0\u06e4\u06df\u06dc\u06dc\u06da\u06e4\u06d9\u06da\u06da\u06d6\u06d8\u06db\u06dc\u06e7\u06e8\u06df\u06d6";
                    break;
                case -905315418:
                    state = "\u06db\u06e1\u06e8\u06d8\u06e8\u06da\u06e4\u06e4\u06d8\u06e7\u06d8\u06db\u06e4\u06e8\u06e6\u06eb\u06dc\u06eb\u06ec\u06e7";
                    // Resets the scan so the grantResults loop starts at the first entry.
                    index = 0;
                    break;
                case -896314189:
                    {
                        String innerState = "\u06d8\u06e8\u06e8\u06d8\u06e2\u06d7\u06dc\u06d8\u06e0\u06db\u06d6\u06df\u06da\u06d8\u06d8\u06db\u06d9\u06db\u06d8\u06d6\u06e1\u06d9\u06e2\u06ec\u06dc\u06df\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x31d21d9e) {
                                case 555476119:
                                    innerState = "\u06db\u06dc\u06e2\u06d8\u06ec\u06e8\u06d6\u06dc\u06ec\u06e5\u06e2\u06e7\u06e4\u06e6\u06d9\u06da\u06eb\u06d6\u06d8\u06db\u06e4\u06da\u06da\u06e0\u06e6\u06da\u06eb\u06d6\u06d8";
                                    break;
                                case 606429641:
                                    state = "\u06da\u06d8\u06da\u06e0\u06d8\u06e1\u06d7\u06db\u06d6\u06d7\u06e8\u06e4\u06e4\u06d7\u06e2\u06dc\u06d9\u06e1\u06d8\u06d6\u06dc";
                                    continue outer;
                                case 720045099:
                                    state = "\u06e1\u06df\u06e8\u06d8\u06e1\u06df\u06e7\u06d7\u06e6\u06db\u06df\u06e6\u06e1\u06e8\u06e1\u06d8\u06d8";
                                    continue outer;
                                case 1076150559:
                                    // The boolean returned by refuseRequestPermissionForever
                                    // selects the next inner state. The callback passed here may
                                    // be run later, after this handler has already returned.
                                    innerState = refuseRequestPermissionForever(new PrivacyManager.Callback() {
                                        @Override
                                        public void onSure() {
                                            String callbackState = "\u06d7\u06ec\u06d6\u06e1\u06e2\u06e0\u06ec\u06e5\u06dc\u06e7\u06e4\u06e4\u06e1\u06d9\u06d6\u06d8\u06e7\u06d7\u06d7";
                                            while (true) {
                                                switch (callbackState.hashCode() ^ 0x20f ^ 0xbf47722a) {
                                                    case 599157262:
                                                        callbackState = "\u06dc\u06e0\u06e4\u06e5\u06e4\u06eb\u06e1\u06d9\u06e0\u06e2\u06e4\u06e0\u06e1\u06e6\u06dc\u06d8\u06d8\u06e8\u06e1\u06d8\u06eb\u06e2\u06d9\u06d9\u06df\u06d9";
                                                        break;
                                                    case -781297250:
                                                        // onSure and onCancel make the same call. Which
                                                        // button the user picks does not change what happens
                                                        // next.
                                                        BaseSplashActivity.access$200(BaseSplashActivity.this);
                                                        callbackState = "\u06dc\u06e8\u06e0\u06e7\u06d7\u06eb\u06db\u06e8\u06d7\u06e6\u06e8\u06dc\u06e0\u06e1\u06db\u06e6\u06ec\u06df\u06d8\u06eb\u06e1\u06eb\u06e5";
                                                        break;
                                                    case 1414928119:
                                                        return;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            String callbackState = "\u06dc\u06e8\u06da\u06d7\u06ec\u06e6\u06dc\u06e4\u06d8\u06e5\u06e1\u06d6\u06d8\u06d6\u06e1\u06e1\u06e0\u06dc\u06db\u06e6\u06ec\u06e6\u06da\u06d7\u06eb";
                                            while (true) {
                                                switch (callbackState.hashCode() ^ 0xc9 ^ 0xb1f3bec8) {
                                                    case 153919928:
                                                        return;
                                                    case 1063584931:
                                                        callbackState = "\u06e8\u06e7\u06db\u06d6\u06d6\u06dc\u06d8\u06dc\u06e8\u06e6\u06ec\u06e0\u06e1\u06d7\u06e5\u06e6\u06d8\u06e6\u06e7\u06d6\u06d8";
                                                        break;
                                                    case -1848967377:
                                                        // This is the same call as in onSure, so cancelling
                                                        // leads to the same follow-up as confirming.
                                                        BaseSplashActivity.access$200(BaseSplashActivity.this);
                                                        callbackState = "\u06e2\u06e7\u06df\u06e7\u06d6\u06e6\u06d8\u06dc\u06e2\u06d9\u06d7\u06dc\u06dc\u06e5\u06da\u06e2\u06ec\u06d7\u06d7\u06d7";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }) ? "\u06d9\u06db\u06d8\u06d6\u06e8\u06ec\u06df\u06db\u06e6\u06e1\u06ec\u06e5\u06e7\u06e5\u06db\u06e4\u06d8\u06d9\u06ec\u06e6\u06df\u06df\u06e2\u06e2\u06e2\u06e5\u06e8\u06d8"
                                            : "\u06e5\u06e1\u06e8\u06da\u06d9\u06e2\u06d6\u06d7\u06e0\u06da\u06e5\u06e4\u06e5\u06e1\u06d7\u06eb\u06db\u06e6\u06e1\u06e8\u06e5\u06eb\u06eb\u06e8\u06db\u06e6\u06d8";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                case -885152593:
                    {
                        // This inner loop also exits only through continue outer, so the case
                        // below is not entered by falling through.
                        String innerState = "\u06e0\u06e1\u06e5\u06d6\u06e8\u06d9\u06ec\u06e4\u06d6\u06d8\u06d6\u06e8\u06df\u06da\u06d6\u06d9\u06e0\u06df\u06e6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xba2dbc0a) {
                                case -918946768:
                                    state = "\u06ec\u06ec\u06da\u06d7\u06e0\u06d6\u06d8\u06e6\u06e0\u06dc\u06dc\u06ec\u06e2\u06e4\u06e7\u06e4";
                                    continue outer;
                                case -366210546:
                                    state = "\u06d7\u06e5\u06d7\u06e8\u06df\u06e1\u06e6\u06d8\u06dc\u06e4\u06e4\u06eb\u06df\u06e0\u06e1\u06d8\u06df\u06d7\u06d8\u06e1\u06d7\u06e0";
                                    continue outer;
                                case 256451540:
                                    // This is the bound check for the grantResults scan. An empty
                                    // array makes it false at once, so grantResults is never
                                    // indexed. For a result of two entries, index takes the values
                                    // 0 and 1 and then stops at 2.
                                    innerState = index < length
                                            ? "\u06e1\u06da\u06e2\u06d6\u06eb\u06e7\u06e4\u06ec\u06e2\u06dc\u06d7\u06e8\u06d8\u06d6\u06dc\u06d9\u06d6\u06e5\u06d6\u06df\u06db\u06da"
                                            : "\u06d9\u06e7\u06d8\u06d8\u06d9\u06e1\u06d8\u06da\u06d6\u06e2\u06df\u06e5\u06da\u06e4\u06ec\u06dc\u06e4\u06e1\u06e0\u06e7\u06e1\u06dc\u06d8\u06dc\u06e0\u06dc\u06da\u06e4\u06e1\u06d8";
                                    break;
                                case 757316996:
                                    innerState = "\u06e8\u06e7\u06dc\u06d9\u06e1\u06d6\u06d7\u06e1\u06e8\u06d8\u06db\u06e7\u06d6\u06d8\u06e6\u06eb\u06e8\u06d9\u06d8\u06e8\u06e8\u06da\u06eb";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                case -744907581:
                    state = "\u06e5\u06eb\u06e8\u06d8\u06e2\u06e7\u06e8\u06d8\u06e1\u06e0\u06dc\u06e4\u06da\u06e8\u06df\u06da\u06e8\u06d8\u06d6\u06e5\u06d6\u06e2\u06e5\u06e8\u06d8\u06d6\u06e1\u06d9\u06e8\u06e5\u06df";
                    break;
                case -287197558:
                    state = "\u06d7\u06d9\u06dc\u06d8\u06e5\u06e7\u06e8\u06ec\u06d6\u06e1\u06d8\u06e0\u06e4\u06d6\u06df\u06dc\u06e7";
                    break;
                case -90184506:
                    doNextDisplayOption();
                    state = "\u06d9\u06d7\u06e7\u06ec\u06da\u06e8\u06e1\u06df\u06d8\u06d8\u06dc\u06e7\u06e6\u06d6\u06df\u06e6\u06d8\u06e6\u06db\u06e0\u06d6\u06e7\u06e1\u06d8\u06db\u06e5\u06e1";
                    break;
                case -66981162:
                    // Read once and reused by the bound check. It holds the array length at this
                    // moment, not the length of permissions.
                    length = grantResults.length;
                    state = "\u06eb\u06db\u06da\u06e7\u06e4\u06eb\u06d6\u06dc\u06e0\u06e7\u06e1\u06d6\u06d8\u06dc\u06e8\u06d8\u06d8\u06e7\u06da\u06e1\u06d8";
                    break;
                case 121380231:
                    {
                        String innerState = "\u06d8\u06e4\u06e1\u06d8\u06d6\u06ec\u06e8\u06d8\u06d9\u06e5\u06db\u06e8\u06e5\u06e2\u06d6\u06e6\u06d8\u06d8\u06e0\u06dc\u06d8\u06d9\u06eb\u06d7";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x287cb334) {
                                case -2039362508:
                                    state = "\u06d9\u06d7\u06e7\u06ec\u06da\u06e8\u06e1\u06df\u06d8\u06d8\u06dc\u06e7\u06e6\u06d6\u06df\u06e6\u06d8\u06e6\u06db\u06e0\u06d6\u06e7\u06e1\u06d8\u06db\u06e5\u06e1";
                                    continue outer;
                                case -1194791412:
                                    // Only request code 1 takes the first branch. Any other code
                                    // goes down the other path, so a new request code must be
                                    // routed here explicitly.
                                    innerState = requestCode == 1
                                            ? "\u06e2\u06d7\u06e5\u06d8\u06e6\u06e6\u06e6\u06d8\u06d9\u06e4\u06dc\u06df\u06d9\u06eb\u06da\u06ec\u06e1\u06d8\u06db\u06e0\u06e2\u06e0\u06e4\u06da\u06d8\u06e5\u06e6\u06d8"
                                            : "\u06e5\u06e5\u06e1\u06d8\u06d6\u06da\u06ec\u06eb\u06d8\u06db\u06e0\u06db\u06e8\u06ec\u06e7\u06e2\u06eb\u06db\u06e2\u06d9\u06eb\u06e7\u06d9\u06d9\u06da";
                                    break;
                                case -82469265:
                                    innerState = "\u06e4\u06e4\u06d6\u06e7\u06dc\u06d8\u06ec\u06e6\u06db\u06ec\u06e7\u06d9\u06e0\u06e7\u06e6\u06ec\u06da\u06e8\u06d8\u06e6\u06d9\u06eb\u06ec\u06e6\u06e2\u06dc\u06e5\u06d6\u06d8";
                                    break;
                                case 1479704794:
                                    state = "\u06e1\u06db\u06e5\u06db\u06e7\u06da\u06e4\u06eb\u06df\u06d7\u06df\u06df\u06d7\u06d8\u06e7\u06d8\u06d9\u06ec\u06d9\u06e1\u06e4\u06e2\u06e0\u06d6\u06e1\u06e6\u06df\u06eb";
                                    continue outer;
                                default:
                                    break;
                            }
                        }
                    }
                case 525836111:
                    state = "\u06db\u06e1\u06e8\u06d8\u06e8\u06da\u06e4\u06e4\u06d8\u06e7\u06d8\u06db\u06e4\u06e8\u06e6\u06eb\u06dc\u06eb\u06ec\u06e7";
                    break;
                case 710503769:
                    state = "\u06d7\u06e8\u06db\u06db\u06e7\u06e8\u06d7\u06df\u06da\u06e8\u06e7\u06da\u06d7\u06df\u06df\u06e8\u06eb\u06dc\u06d7\u06d8\u06df\u06ec\u06d8";
                    // Completes the increment that was started by nextIndex = index + 1. For
                    // example, when index is 0, nextIndex is set to 1, and this step makes index
                    // 1.
                    index = nextIndex;
                    break;
                case 795487641:
                    // Computed before index changes, so the value of the current element is not
                    // lost between steps.
                    nextIndex = index + 1;
                    state = "\u06e0\u06e5\u06e0\u06e5\u06ec\u06d7\u06d8\u06ec\u06da\u06e7\u06eb\u06e7\u06e1\u06ec\u06e6\u06d8\u06e8\u06da\u06e8\u06d8\u06e8\u06d6\u06dc\u06d8";
                    break;
                case 921127968:
                    state = "\u06e4\u06e8\u06e5\u06d8\u06dc\u06e2\u06eb\u06d7\u06ec\u06da\u06d8\u06d6\u06d6\u06d8\u06df\u06da\u06d6\u06d8\u06ec\u06d6\u06e6";
                    break;
                case 1468798145:
                    state = "\u06e6\u06e8\u06e5\u06eb\u06e8\u06e1\u06e5\u06e0\u06e4\u06dc\u06eb\u06e5\u06d8\u06e8\u06db\u06d8\u06e5\u06df\u06e6\u06e4\u06e1\u06e5\u06d8\u06e8";
                    break;
                default:
                    break;
            }
        }
    }

    //endregion
}
