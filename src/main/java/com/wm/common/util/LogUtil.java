/*
 * Sends error-level messages to the Android log and reports whether logging is enabled, based on
 * the debug flag read from CommonConfig's shared instance. The method e runs a loop that switches
 * on the hash of a state string and reassigns that string to move between steps. Its steps include
 * a test of isShowLog(), a test of TextUtils.isEmpty(msg), the Log.e call, and returns. isShowLog
 * is also public, so callers can check it on their own.
 */
package com.wm.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.wm.common.CommonConfig;

public final class LogUtil {
    /**
     * Passes tag and msg unchanged to Log.e; the method returns nothing and gives no sign of
     * whether a line was written.
     */
    public static void e(String tag, String msg) {
        // State machine: each state string selects the next branch by its hash code.
        String state = "\u06e8\u06d6\u06db\u06e7\u06d9\u06e6\u06d8\u06e4\u06e2\u06df\u06db\u06e5\u06d6\u06e8\u06e5\u06e1\u06e8\u06e7\u06df\u06db\u06d8\u06db\u06d8\u06e2\u06d6\u06d8\u06e5\u06e8\u06e4";
        outer:
        while (true) {
            // Each pass picks a case from the current state's hash mixed with two constants, so
            // only a case that assigns a new state string moves the flow forward.
            switch (state.hashCode() ^ 0xe8 ^ 0x41f8eaa3) {
                case -611165116:
                    state = "\u06dc\u06d7\u06e8\u06ec\u06eb\u06e6\u06e5\u06eb\u06e0\u06e0\u06e5\u06e6\u06e7\u06e5\u06d8\u06d7\u06e2\u06e1\u06e6\u06e2\u06d6\u06d8\u06e0\u06dc\u06d6\u06d8";
                    continue;
                case -108501838:
                    state = "\u06eb\u06d9\u06e6\u06db\u06e2\u06dc\u06e1\u06d9\u06e8\u06d8\u06dc\u06e2\u06e4\u06dc\u06d9\u06e4\u06e1\u06db\u06d8\u06d8\u06d8\u06e6\u06d6\u06d8\u06d7\u06e0\u06e5\u06d8";
                    continue;
                case 157600752:
                    {
                        // Writes at error priority; the state assigned next, not a return here,
                        // decides what happens after the write.
                        Log.e(tag, msg);
                        state = "\u06e1\u06d7\u06e1\u06d8\u06d8\u06d7\u06dc\u06d8\u06d6\u06d8\u06e5\u06d7\u06eb\u06e1\u06dc\u06e5\u06d6\u06d8";
                        continue;
                    }
                // These two states are where e exits.
                case 335273302:
                case 1587872880:
                    return;
                case 1362761951:
                    {
                        // A nested loop with its own local state and XOR key; it ends only by
                        // writing the outer state and jumping back with continue outer.
                        String branchState = "\u06e5\u06db\u06e8\u06d8\u06e1\u06d7\u06d8\u06d8\u06e1\u06df\u06d6\u06d8\u06db\u06e8\u06e4\u06df\u06e8\u06d6\u06d9\u06e6\u06e5\u06db\u06e0\u06d8\u06d8\u06d8\u06e6\u06e1";
                        while (true) {
                            switch (branchState.hashCode() ^ 0x11ed2d12) {
                                case -1743502566:
                                    // TextUtils.isEmpty is true for both null and zero-length msg,
                                    // so these two cases share one branch.
                                    branchState = TextUtils.isEmpty(msg)
                                            ? "\u06db\u06e8\u06d8\u06d8\u06ec\u06d7\u06dc\u06d8\u06ec\u06da\u06e1\u06d8\u06eb\u06d6\u06d8\u06e0\u06e5\u06d6\u06e2\u06e0\u06db\u06ec\u06d8\u06e7\u06db\u06e5\u06d9\u06e7\u06d7\u06e7"
                                            : "\u06db\u06d8\u06e8\u06d8\u06d6\u06ec\u06d6\u06e5\u06e4\u06e8\u06eb\u06d7\u06ec\u06e8\u06df\u06dc\u06d7\u06e4\u06d8";
                                    continue;
                                case -1557165678:
                                    state = "\u06da\u06d8\u06e4\u06e6\u06df\u06d6\u06eb\u06dc\u06e0\u06d8\u06e6\u06d6\u06d8\u06e2\u06e2\u06dc\u06d8\u06e4\u06e0\u06d6\u06d8\u06d9\u06e1\u06df\u06eb\u06df\u06dc\u06d8\u06d7\u06dc\u06e7\u06d8";
                                    // The labelled continue restarts the outer switch with the
                                    // state just set, not the inner one.
                                    continue outer;
                                case -934202686:
                                    state = "\u06e2\u06e2\u06e1\u06e2\u06ec\u06eb\u06e8\u06e1\u06dc\u06e6\u06db\u06eb\u06e6\u06e4\u06e8\u06d8\u06e0\u06dc\u06e0\u06d9\u06e4\u06e1\u06d9\u06e4\u06d6\u06d8\u06eb\u06e6";
                                    continue outer;
                                case 1039695121:
                                    branchState = "\u06e2\u06e6\u06eb\u06e4\u06e2\u06da\u06da\u06e1\u06e7\u06eb\u06e7\u06e6\u06ec\u06df\u06e2\u06e6\u06e6\u06e4\u06dc\u06e2\u06da";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1911865439:
                    {
                        String branchState = "\u06e4\u06e2\u06d9\u06dc\u06df\u06e5\u06d8\u06eb\u06ec\u06e8\u06e1\u06e0\u06ec\u06e4\u06d8\u06dc\u06e5\u06d6\u06e2\u06e6\u06d6\u06d9\u06d8\u06da\u06d9\u06e5\u06d8\u06d8";
                        while (true) {
                            switch (branchState.hashCode() ^ 0xebbfc1f9) {
                                case -2063841394:
                                    // isShowLog() is read again on every call to e, so a change to
                                    // the CommonConfig debug flag applies to the next message.
                                    branchState = isShowLog()
                                            ? "\u06dc\u06d9\u06e6\u06df\u06e4\u06e6\u06d8\u06e1\u06df\u06e2\u06e6\u06d9\u06eb\u06e7\u06e7\u06db\u06e1\u06e8\u06e7\u06d9\u06da\u06d9"
                                            : "\u06e1\u06e4\u06e5\u06e1\u06d8\u06e8\u06d7\u06e6\u06df\u06d8\u06e7\u06d8\u06e0\u06db\u06e5\u06e4\u06d9\u06d7\u06e0\u06eb\u06e1\u06d6\u06e6\u06d6\u06df\u06d9\u06e6";
                                    continue;
                                case -672968954:
                                    branchState = "\u06e7\u06db\u06d6\u06eb\u06d6\u06e8\u06d8\u06db\u06e4\u06dc\u06d8\u06e8\u06dc\u06d6\u06e2\u06d9\u06eb\u06ec\u06e1\u06e6\u06d8\u06e0\u06e4\u06e5\u06e7\u06d9\u06e8\u06d8";
                                    continue;
                                case 1349828133:
                                    // This is the same state string that follows the Log.e call,
                                    // so this path continues exactly as the step after logging
                                    // does.
                                    state = "\u06e1\u06d7\u06e1\u06d8\u06d8\u06d7\u06dc\u06d8\u06d6\u06d8\u06e5\u06d7\u06eb\u06e1\u06dc\u06e5\u06d6\u06d8";
                                    continue outer;
                                case 1428804273:
                                    state = "\u06e2\u06dc\u06e5\u06d8\u06e0\u06d8\u06ec\u06e8\u06dc\u06d8\u06d8\u06e4\u06eb\u06dc\u06dc\u06e7\u06d7\u06e4\u06db\u06e1\u06e7\u06db\u06e0";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                // States with no matching case loop again without changing anything.
                default:
                    continue;
            }
        }
    }

    /**
     * Uses the same hash-dispatch loop as e, but with one case, so the debug-flag read is its only
     * way out.
     */
    public static boolean isShowLog() {
        String str = "\u06da\u06d8\u06e6\u06e5\u06eb\u06d6\u06e6\u06e5\u06e7\u06d8\u06d6\u06d8\u06e7\u06d8\u06db\u06ec\u06e0\u06e1\u06e4\u06d8\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0x298 ^ 0x4b8fb879) {
                case 822420550:
                    // Reads the flag fresh on every call instead of caching it, so it always
                    // follows the current CommonConfig setting.
                    return CommonConfig.getInstance().isDebug();
                default:
                    continue;
            }
        }
    }
}
