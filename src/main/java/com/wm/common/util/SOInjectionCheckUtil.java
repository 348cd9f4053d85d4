/*
 * Checks whether the app's own process is being debugged or traced, and can end it with
 * System.exit(0). findSo consults isDebuggable, CommonConfig's isDebug flag and isUnderTraced, and
 * can start a background thread named SafeGuardThread that keeps checking
 * Debug.isDebuggerConnected and isUnderTraced. Each method steers its work through a string state
 * variable: the string's hashCode, XORed with fixed constants, picks the switch case, and each
 * case either does one step or assigns a new state string and loops again. isDebuggable reads the
 * debuggable bit from the application info reached through CommonConfig, and isUnderTraced reads
 * the TracerPid entry that the kernel publishes for this process under /proc.
 */
package com.wm.common.util;

import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.wm.common.CommonConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * Has no fields and only static methods, so every check is worked out again from the system on
 * each call.
 */
public final class SOInjectionCheckUtil {

    /**
     * Steps a state machine held in mInnerCode until it reaches the case that returns. Three inner
     * machines each branch on one check (isDebuggable, the negated config debug flag,
     * isUnderTraced), and the check's result decides which state string comes next. Other cases
     * end the process or start the watcher thread.
     */
    public static void findSo() {
        String mInnerCode = "\u06df\u06e1\u06d7\u06e6\u06e1\u06e5\u06d8\u06e5\u06e8\u06d8\u06e2\u06e7\u06db\u06eb\u06e6\u06d8\u06d8\u06d6\u06e4\u06d8\u06e6\u06e8\u06e6\u06d7\u06e1\u06db\u06eb\u06d6\u06db";
        outer:
        while (true) {
            // The state string's hashCode is XORed with 0x14 and then 0x1b3b300a, and the result
            // must equal a case label exactly. The default branch loops with the same string, so
            // any new state string must hash to one of the labels.
            switch (mInnerCode.hashCode() ^ 0x14 ^ 0x1b3b300a) {
                // Inner machine with its own state: states that stay inside continue the inner
                // loop, and its exits set a new outer state and use continue outer.
                case -1858689125: {
                    String mInnerCode1 = "\u06e7\u06e0\u06db\u06eb\u06d8\u06e2\u06e7\u06d6\u06e2\u06d8\u06db\u06e5\u06d9\u06e6\u06e8\u06d8\u06d7\u06eb\u06eb\u06eb\u06ec\u06eb\u06e2\u06e0\u06d8";
                    while (true) {
                        switch (mInnerCode1.hashCode() ^ 0xf926b664) {
                            case -1660565992:
                                mInnerCode1 = "\u06d7\u06d6\u06d7\u06d8\u06e7\u06dc\u06e0\u06e2\u06e6\u06e1\u06e0\u06d9\u06e4\u06da\u06d6\u06d8\u06e1\u06e1\u06eb\u06e0\u06e5\u06e6\u06e8\u06d6\u06e4";
                                continue;
                            case -678441686:
                                mInnerCode = "\u06e4\u06e1\u06e8\u06ec\u06dc\u06d8\u06dc\u06e0\u06dc\u06d9\u06e8\u06d6\u06d8\u06da\u06d7\u06da";
                                continue outer;
                            case 1397012569:
                                mInnerCode = "\u06dc\u06df\u06e0\u06ec\u06e2\u06d9\u06d6\u06e1\u06d9\u06d8\u06d6\u06d6\u06e2\u06d9\u06df\u06d6\u06e1\u06e6\u06e0\u06ec\u06e6\u06db\u06e5\u06e2";
                                continue outer;
                            case 1830005452:
                                // isDebuggable's result picks which of the two state strings the
                                // inner loop moves to next.
                                mInnerCode1 = (isDebuggable()) ? "\u06d9\u06e0\u06d6\u06d8\u06ec\u06e0\u06e8\u06d8\u06eb\u06dc\u06e6\u06d6\u06d6\u06da\u06e7\u06e1\u06e8" : "\u06db\u06e2\u06d8\u06d8\u06dc\u06e6\u06e7\u06d8\u06d7\u06e6\u06da\u06d7\u06e6\u06e4\u06da\u06e1\u06e1";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // Same pattern as the block above, here branching on the CommonConfig singleton's
                // debug flag.
                case -1023596666: {
                    String mInnerCode1 = "\u06e7\u06e4\u06e8\u06d8\u06e6\u06e8\u06e5\u06d8\u06da\u06e6\u06d9\u06db\u06e8\u06d9\u06ec\u06d7\u06dc\u06d9\u06e1\u06d8";
                    while (true) {
                        switch (mInnerCode1.hashCode() ^ 0x7b65ba88) {
                            case -1021501112:
                                // The test is negated, so the first string is chosen when the
                                // config does not report debug mode.
                                mInnerCode1 = !CommonConfig.getInstance().isDebug() ? "\u06d8\u06d6\u06e6\u06d8\u06e2\u06d6\u06e1\u06d8\u06e2\u06e7\u06db\u06e0\u06e4\u06df\u06e5\u06e2\u06e7" : "\u06d7\u06dc\u06dc\u06da\u06eb\u06d9\u06e8\u06d7\u06d9\u06eb\u06e5\u06d6\u06d8\u06e6\u06ec\u06d8\u06dc\u06d8\u06e7\u06e4\u06e8\u06df";
                                continue;
                            case -234746395:
                                mInnerCode = "\u06db\u06d7\u06e8\u06e7\u06df\u06e5\u06d8\u06dc\u06d6\u06df\u06e7\u06d6\u06dc\u06d8\u06ec\u06eb\u06e6\u06d8\u06d6\u06e0\u06da\u06eb\u06e8\u06e7\u06ec\u06d8\u06d8\u06d6\u06e0\u06e6";
                                continue outer;
                            case 830935986:
                                mInnerCode = "\u06eb\u06e5\u06da\u06ec\u06e5\u06e7\u06df\u06e5\u06e4\u06d7\u06dc\u06d7\u06e7\u06d8\u06d8";
                                continue outer;
                            case 1174655170:
                                mInnerCode1 = "\u06eb\u06e0\u06d7\u06df\u06d9\u06dc\u06d8\u06e7\u06e0\u06df\u06eb\u06e5\u06e5\u06d8\u06d9\u06d8\u06e1\u06d8\u06eb\u06d8\u06d6\u06e0\u06d8\u06e6\u06d8\u06e0\u06d6\u06e8\u06d8\u06d6\u06d8\u06e8\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // Branches on isUnderTraced, which opens and reads the process status file each
                // time it runs.
                case -606432118: {
                    String mInnerCode1 = "\u06e2\u06df\u06da\u06e1\u06e1\u06d7\u06e0\u06dc\u06db\u06db\u06eb\u06e6\u06e5\u06db\u06e1\u06eb\u06e8\u06d6\u06d8\u06e6\u06ec\u06e4\u06e5\u06e0\u06e1\u06d8\u06e0\u06e5\u06df";
                    while (true) {
                        switch (mInnerCode1.hashCode() ^ 0xbcc8af27) {
                            case -1533400391:
                                mInnerCode = "\u06e4\u06df\u06dc\u06d8\u06ec\u06e2\u06e5\u06db\u06e0\u06d7\u06e1\u06e2\u06ec\u06e7\u06e6\u06d8\u06e5\u06e6\u06e6\u06d8\u06db\u06da\u06d6\u06d8\u06da\u06eb\u06e0";
                                continue outer;
                            case -1073261052:
                                mInnerCode1 = (isUnderTraced()) ? "\u06d8\u06e7\u06d8\u06d8\u06d6\u06d6\u06d9\u06db\u06e2\u06d9\u06e8\u06d9\u06ec\u06dc\u06e8\u06e7\u06d9\u06d6\u06d7\u06dc\u06ec\u06eb\u06da\u06da\u06d6\u06eb\u06e7\u06dc\u06d8" : "\u06e5\u06e0\u06dc\u06e6\u06dc\u06e7\u06d8\u06da\u06df\u06e2\u06e0\u06e8\u06db\u06da\u06d6\u06e0\u06d8\u06da\u06e6";
                                continue;
                            case -57872350:
                                mInnerCode1 = "\u06e0\u06e4\u06dc\u06e4\u06df\u06e6\u06d8\u06db\u06ec\u06e0\u06e4\u06e0\u06e4\u06e1\u06df\u06e4\u06db\u06dc";
                                continue;
                            case -14122994:
                                mInnerCode = "\u06d7\u06e4\u06df\u06e8\u06d6\u06d8\u06e0\u06e2\u06e1\u06e4\u06dc\u06db\u06ec\u06db\u06d9";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                // Starts the watcher thread and then moves on. The thread keeps running after
                // findSo returns, so a process stopped during any later poll ends even if findSo's
                // own checks passed.
                case -426309169:
                    // Polls every 100 ms for an attached debugger or tracer.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The outer loop restarts polling after an InterruptedException is
                            // caught, so the thread's only way to stop is the process ending.
                            while (true) {
                                try {
                                    poll:
                                    while (true) {
                                        // Sleeping first means each round's checks run at least
                                        // 100 ms after the previous round. An interrupt during the
                                        // sleep throws and lands in the catch below.
                                        Thread.sleep(100L);
                                        // The state is set fresh on every round, so each poll
                                        // starts from the same first case.
                                        String mInnerCode = "\u06eb\u06e8\u06d8\u06d8\u06e7\u06e1\u06e6\u06e5\u06dc\u06df\u06e6\u06e4\u06dc\u06d8\u06e2\u06ec\u06e5\u06d8";
                                        while (true) {
                                            // Hashed the same way as the outer machine, with the
                                            // single constant 0xfabf0a25.
                                            switch (mInnerCode.hashCode() ^ 0xfabf0a25) {
                                                case -1684912456:
                                                    mInnerCode = "\u06e7\u06dc\u06db\u06e2\u06d9\u06e4\u06e4\u06d6\u06df\u06d7\u06e7\u06d8\u06d6\u06d8\u06e6\u06eb\u06e7";
                                                    continue;
                                                case -1123327013:
                                                    System.exit(0);
                                                    break;
                                                case -164467160:
                                                    // Leaving the switch, rather than continuing, is the
                                                    // only way on to the tracer check that follows.
                                                    break;
                                                case 1629733621:
                                                    // Debug.isDebuggerConnected tells whether a Java
                                                    // debugger is attached to this VM right now, and its
                                                    // answer picks the next state.
                                                    mInnerCode = Debug.isDebuggerConnected() ? "\u06e5\u06e7\u06df\u06d9\u06db\u06d8\u06d8\u06e4\u06dc\u06d8\u06d8\u06eb\u06d7\u06e5\u06d8\u06eb\u06e7\u06d6\u06dc\u06e4\u06e7\u06df\u06e4\u06d6\u06d8\u06e1\u06e6\u06e4" : "\u06ec\u06db\u06e5\u06d8\u06e7\u06d7\u06e7\u06e5\u06ec\u06eb\u06e7\u06dc\u06eb\u06e1\u06e7\u06d8\u06d8";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                            // Second phase of a round, reached only through the
                                            // break case above.
                                            String mInnerCode1 = "\u06e5\u06e2\u06da\u06e0\u06e6\u06d8\u06d8\u06da\u06e1\u06dc\u06d8\u06e6\u06e8\u06da\u06db\u06dc\u06d8";
                                            while (true) {
                                                switch (mInnerCode1.hashCode() ^ 0x180a1dad) {
                                                    case -2143075448:
                                                        // isUnderTraced rereads /proc on every poll, so a
                                                        // tracer attached between rounds is seen on the next
                                                        // round.
                                                        mInnerCode1 = (isUnderTraced()) ? "\u06e7\u06e1\u06ec\u06e8\u06e5\u06e8\u06e4\u06da\u06ec\u06e8\u06e6\u06d6\u06d7\u06d6\u06dc\u06d8\u06dc\u06e0\u06e6\u06e4\u06e8\u06d8" : "\u06e1\u06e7\u06e5\u06d7\u06e5\u06e5\u06d8\u06db\u06d8\u06db\u06d9\u06d8\u06d8\u06e2\u06e1\u06e5\u06d8\u06e5\u06e4\u06e2\u06eb\u06df\u06d6";
                                                        continue;
                                                    case -1232079583:
                                                        // Jumps back to the sleep and starts the next round.
                                                        continue poll;
                                                    case -1050405755:
                                                        mInnerCode1 = "\u06e0\u06e4\u06d6\u06d8\u06ec\u06e8\u06e1\u06e6\u06e0\u06db\u06e8\u06db\u06da\u06db\u06e8\u06da\u06e7\u06d8\u06dc\u06d8\u06e7\u06d9\u06e6\u06d8\u06e6\u06e2\u06dc";
                                                        continue;
                                                    case -500747446:
                                                        System.exit(0);
                                                        continue poll;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    // After the trace is printed, the outer while loop re-enters
                                    // the polling loop.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, "SafeGuardThread").start();
                    // The same state string the config-flag branch sets, so both paths go on to
                    // the same case.
                    mInnerCode = "\u06db\u06d7\u06e8\u06e7\u06df\u06e5\u06d8\u06dc\u06d6\u06df\u06e7\u06d6\u06dc\u06d8\u06ec\u06eb\u06e6\u06d8\u06d6\u06e0\u06da\u06eb\u06e8\u06e7\u06ec\u06d8\u06d8\u06d6\u06e0\u06e6";
                    continue;
                case -335266544:
                    // Ends the process. The state assignment after it matches one set in the
                    // tracer-check block, so it only matters if exit returns.
                    System.exit(0);
                    mInnerCode = "\u06e4\u06df\u06dc\u06d8\u06ec\u06e2\u06e5\u06db\u06e0\u06d7\u06e1\u06e2\u06ec\u06e7\u06e6\u06d8\u06e5\u06e6\u06e6\u06d8\u06db\u06da\u06d6\u06d8\u06da\u06eb\u06e0";
                    continue;
                case -251968225:
                    // Ends the process. The state string set next matches one set in the
                    // isDebuggable block.
                    System.exit(0);
                    mInnerCode = "\u06e4\u06e1\u06e8\u06ec\u06dc\u06d8\u06dc\u06e0\u06dc\u06d9\u06e8\u06d6\u06d8\u06da\u06d7\u06da";
                    continue;
                // The method's only return. Every other case loops or ends the process.
                case 1915767085:
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * Tests the debuggable bit in the ApplicationInfo taken from CommonConfig's context and
     * returns z. z starts false, one case sets z1 true, another copies z1 into z, and another
     * resets z to false, so which of these runs after the flag test fixes the result. If
     * getContext() returns null, the call chain throws NullPointerException.
     */
    public static boolean isDebuggable() {
        String mInnerCode = "\u06e8\u06e1\u06ec\u06e4\u06e0\u06df\u06e5\u06e6\u06e7\u06e4\u06e1\u06e4\u06e5\u06e4\u06db\u06da\u06e7\u06e6\u06e2\u06e2\u06e6\u06d8";
        // z is the returned value and z1 a holding value. Both start false, so the answer is false
        // unless the case setting z1 runs before the copy into z.
        boolean z = false;
        boolean z1 = z;
        outer:
        while (true) {
            // Case selection XORs the hashCode with 0x34f and then 0x5085c365. The outer loop's
            // default also repeats with an unchanged state.
            switch (mInnerCode.hashCode() ^ 0x34f ^ 0x5085c365) {
                case -1421529974: {
                    String mInnerCode1 = "\u06d8\u06eb\u06e6\u06e8\u06e1\u06e5\u06d8\u06e5\u06eb\u06e1\u06d8\u06ec\u06d9\u06dc\u06d8\u06e2\u06da\u06da\u06e0\u06d7\u06eb\u06e2\u06e7\u06d8\u06d8\u06e0\u06e5\u06e8\u06d8\u06ec\u06dc\u06eb";
                    while (true) {
                        switch (mInnerCode1.hashCode() ^ 0xab9b30fb) {
                            case -1900392910:
                                mInnerCode = "\u06e1\u06e7\u06ec\u06e1\u06da\u06ec\u06db\u06ec\u06e7\u06ec\u06e8\u06e8\u06d7\u06e1\u06e0\u06e2\u06d7\u06d7\u06ec\u06df\u06dc\u06d6\u06ec\u06d7\u06d9\u06e5\u06d8";
                                continue outer;
                            case -1670057114:
                                mInnerCode1 = "\u06d9\u06e1\u06e0\u06e2\u06dc\u06eb\u06d7\u06df\u06da\u06e1\u06e1\u06d8\u06e1\u06e2\u06ec\u06e2\u06eb\u06dc\u06d8\u06d9\u06d9\u06d9\u06df\u06e6\u06d8";
                                continue;
                            case -171050511:
                                // FLAG_DEBUGGABLE is the single bit 0x2 of ApplicationInfo.flags,
                                // set when the manifest marks the app debuggable. For flags 0x3,
                                // 0x3 & 0x2 = 0x2, which is non-zero and picks the first string.
                                // For flags 0x1 the result is 0 and picks the second.
                                mInnerCode1 = (CommonConfig.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "\u06e8\u06db\u06e2\u06e6\u06dc\u06d6\u06d8\u06da\u06e5\u06e5\u06d9\u06da\u06e8\u06d8\u06d8\u06e0\u06e1\u06d8\u06eb\u06da\u06d6\u06d8\u06dc\u06e5" : "\u06d8\u06e7\u06dc\u06d8\u06dc\u06e8\u06e0\u06d9\u06d9\u06e7\u06e6\u06e7\u06dc\u06d8\u06dc\u06e4\u06ec\u06da\u06db\u06e5";
                                continue;
                            case 1817947744:
                                mInnerCode = "\u06df\u06e5\u06e7\u06e0\u06d9\u06db\u06e8\u06e7\u06d8\u06df\u06e7\u06dc\u06d8\u06df\u06d9\u06e5\u06d8\u06e1\u06e2\u06e2";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1417019331:
                    // Sets the same next state as the case at -104484225, but also clears z on the
                    // way.
                    mInnerCode = "\u06ec\u06dc\u06d6\u06d8\u06e8\u06dc\u06e0\u06ec\u06dc\u06d6\u06e0\u06dc\u06d8\u06d6\u06d7\u06d9\u06eb\u06d6\u06d6\u06e4\u06ec\u06d8\u06d8\u06db\u06db\u06db";
                    z = false;
                    continue;
                case -1019360014:
                    mInnerCode = "\u06e4\u06e1\u06e0\u06db\u06d9\u06e8\u06e5\u06dc\u06d8\u06eb\u06e5\u06e7\u06d8\u06d9\u06df\u06e0";
                    // Copies the holding value into the returned value. Only this case can make
                    // the method return true.
                    z = z1;
                    continue;
                case -104484225:
                    mInnerCode = "\u06ec\u06dc\u06d6\u06d8\u06e8\u06dc\u06e0\u06ec\u06dc\u06d6\u06e0\u06dc\u06d8\u06d6\u06d7\u06d9\u06eb\u06d6\u06d6\u06e4\u06ec\u06d8\u06d8\u06db\u06db\u06db";
                    continue;
                case 1113339218:
                    mInnerCode = "\u06e2\u06e8\u06e8\u06eb\u06db\u06e0\u06d6\u06df\u06e1\u06d8\u06e1\u06e6\u06ec\u06e1\u06d7\u06e4\u06eb\u06d8\u06d8\u06d8\u06e1\u06ec\u06e0\u06e2\u06e0\u06e8";
                    continue;
                case 2106969103:
                    // The only place either flag becomes true.
                    z1 = true;
                    mInnerCode = "\u06e6\u06dc\u06dc\u06eb\u06d9\u06db\u06df\u06d7\u06eb\u06e1\u06eb\u06dc\u06d8\u06ec\u06d8\u06d8\u06d8\u06dc\u06eb\u06e5";
                    continue;
                case 2120850202:
                    // The method's only return from inside the loop.
                    return z;
                default:
                    continue;
            }
        }
    }

    /**
     * Reads the TracerPid entry of /proc/&lt;pid&gt;/status.
     */
    public static boolean isUnderTraced() {
        // Starts true but is returned only from the case that parses a non-zero tracer pid. Every
        // other way out reaches the final return false.
        boolean traced = true;
        // Locale.US keeps the pid formatted in ASCII digits whatever the device's default locale
        // is, so the path stays valid, for example /proc/1234/status.
        File statusFile = new File(String.format(Locale.US, "/proc/%d/status",
                android.os.Process.myPid()));
        // The try-with-resources closes the reader on every exit path. The explicit close at end
        // of file comes first, and the second close on a closed BufferedReader has no effect.
        try (BufferedReader reader = new BufferedReader(new FileReader(
                statusFile))) {
            outer:
            while (true) {
                // One line is read per outer round, and readLine returns null at end of file.
                String line = reader.readLine();
                String mInnerCode = "\u06da\u06eb\u06db\u06e5\u06e5\u06db\u06db\u06dc\u06d7\u06d8\u06d9\u06e1\u06d8\u06d9\u06df\u06d8\u06e2\u06e1\u06e6\u06d7\u06eb\u06e5\u06dc\u06dc\u06e8\u06d8";
                while (true) {
                    switch (mInnerCode.hashCode() ^ 0xea1fba6) {
                        case -396085591:
                            // A null line picks the end state. A non-null line leads into the
                            // TracerPid matching block.
                            mInnerCode = (line != null) ? "\u06e5\u06e8\u06eb\u06e4\u06ec\u06d8\u06d8\u06da\u06e8\u06dc\u06e8\u06d9\u06df\u06e1\u06eb\u06d8" : "\u06da\u06d9\u06df\u06eb\u06d7\u06d8\u06d8\u06d7\u06eb\u06df\u06d9\u06e2\u06e8\u06d8\u06ec\u06e0\u06e7\u06e8\u06eb\u06df\u06e8\u06e0\u06ec";
                            continue;
                        case 523002581:
                            reader.close();
                            // Leaving the reading loop without a match falls through to return
                            // false.
                            break outer;
                        case 845683461: {
                            String mInnerCode1 = "\u06df\u06d8\u06d7\u06db\u06e8\u06e7\u06eb\u06d7\u06d6\u06d8\u06e7\u06e7\u06e1\u06d8\u06d6\u06da\u06df\u06e0\u06e5\u06e8\u06d8";
                            while (true) {
                                switch (mInnerCode1.hashCode() ^ 0xae6db548) {
                                    case -2064637145:
                                        // Matches TracerPid anywhere in the line. In the status
                                        // file this field begins its own line.
                                        mInnerCode1 = (line.contains("TracerPid")) ? "\u06e1\u06e8\u06e7\u06e0\u06e5\u06e7\u06d8\u06ec\u06e1\u06e5\u06e2\u06e6\u06d8\u06d7\u06df\u06e7\u06e5\u06db\u06d7\u06dc\u06e6\u06d6\u06e7\u06e0\u06d7\u06e5\u06d8\u06e1\u06d8" : "\u06e5\u06e8\u06e5\u06d8\u06da\u06e5\u06e0\u06d6\u06da\u06e1\u06db\u06e8\u06e4\u06db\u06e0\u06db\u06e2\u06e8\u06d8";
                                        continue;
                                    case -145777264:
                                        mInnerCode1 = "\u06e2\u06dc\u06d7\u06df\u06eb\u06d9\u06e2\u06e0\u06da\u06e5\u06e0\u06df\u06e4\u06d8\u06e1\u06d8\u06e2\u06d6\u06d6\u06d8\u06e6\u06e0\u06e6\u06eb\u06e1\u06d7\u06e6\u06e2\u06db";
                                        continue;
                                    case 426618077:
                                        // Lines without TracerPid go back to read the next line.
                                        continue outer;
                                    case 1127593561: {
                                        // A line such as "TracerPid:\t0" splits into "TracerPid"
                                        // and "\t0", giving length 2.
                                        String[] tracerPids = line.split(":");
                                        String mInnerCode2 = "\u06e2\u06ec\u06e1\u06e1\u06e1\u06d8\u06e4\u06ec\u06da\u06e8\u06e7\u06e7\u06e6\u06e7\u06e1\u06d8";
                                        while (true) {
                                            switch (mInnerCode2.hashCode() ^ 0x85201144) {
                                                case -1450614619:
                                                    mInnerCode2 = "\u06e5\u06e1\u06e2\u06e8\u06e2\u06e1\u06e5\u06d6\u06e1\u06d8\u06e2\u06d7\u06e6\u06d8\u06e4\u06e1\u06d6\u06d8\u06e4\u06e4\u06e7\u06d7\u06e1\u06e4\u06df\u06da";
                                                    continue;
                                                // Tells the reading loop to take the next line when
                                                // the split does not give exactly two parts.
                                                case -1106687788:
                                                    continue outer;
                                                case 422769529: {
                                                    String mInnerCode3 = "\u06d6\u06e2\u06e8\u06d8\u06e0\u06db\u06e1\u06d8\u06d6\u06e0\u06df\u06e8\u06e1\u06e1\u06d8\u06e2\u06d6\u06d7\u06e5\u06e4";
                                                    while (true) {
                                                        switch (mInnerCode3.hashCode() ^ 0x73ba3614) {
                                                            case -1856205374:
                                                                mInnerCode3 = "\u06d6\u06dc\u06e5\u06d9\u06eb\u06eb\u06d7\u06e1\u06e1\u06d8\u06e1\u06e6\u06e0\u06df\u06e1\u06e8\u06dc\u06d9\u06d7\u06d8\u06df\u06d6\u06e5\u06e7\u06d8\u06d6\u06d8\u06e7";
                                                                continue;
                                                            case -1348925186:
                                                                return traced;
                                                            case -1090510560:
                                                                // A zero pid goes on to the next line, so after the
                                                                // file ends the method returns false.
                                                                continue outer;
                                                            case -564894817:
                                                                // trim drops the tab, so "\t0" parses to 0 (no
                                                                // tracer) and "\t4321" to 4321, which picks the
                                                                // string leading to return traced. A non-numeric
                                                                // value throws NumberFormatException, which the
                                                                // catch turns into false.
                                                                mInnerCode3 = Integer.parseInt(tracerPids[1].trim()) != 0 ? "\u06da\u06e1\u06e1\u06d8\u06e2\u06da\u06d8\u06d6\u06e0\u06e2\u06e8\u06df\u06e5\u06d8\u06e5\u06e6\u06e6\u06e6\u06e8\u06e8\u06d6\u06e1\u06eb\u06e8\u06d9\u06db\u06df\u06df\u06e1" : "\u06e8\u06e8\u06db\u06da\u06e1\u06dc\u06d8\u06ec\u06d9\u06d8\u06d8\u06e2\u06df\u06e8\u06d8\u06e7\u06db\u06e5\u06ec\u06e4\u06d6\u06e4\u06df\u06e8\u06d8\u06e2\u06e5\u06e6\u06e6\u06db\u06dc";
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                }
                                                case 706326603:
                                                    // Only a two-part split may reach the parse. Index 1
                                                    // would not exist if the line had no colon.
                                                    mInnerCode2 = tracerPids.length == 2 ? "\u06e7\u06d8\u06db\u06e1\u06e2\u06e0\u06d9\u06e4\u06e5\u06d8\u06e1\u06eb\u06e2\u06d7\u06e8\u06d8\u06e1\u06e2\u06e4" : "\u06e6\u06d9\u06d8\u06d8\u06e8\u06df\u06d8\u06d8\u06e1\u06dc\u06da\u06ec\u06d9\u06e8\u06d8\u06e8\u06e5\u06e7\u06d7\u06d9\u06e7\u06d7\u06db\u06e1";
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
                        case 1025934872:
                            mInnerCode = "\u06e1\u06e6\u06ec\u06d7\u06dc\u06da\u06dc\u06d8\u06e6\u06d8\u06d9\u06d8\u06e0\u06dc\u06db\u06d6\u06d8\u06e4\u06d9\u06df\u06dc\u06e1\u06db\u06d6\u06e7";
                            continue;
                        default:
                            continue;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable status file or a bad number, is printed and the
            // method then returns false.
            e.printStackTrace();
        }
        // Reached after the file ends without a non-zero tracer pid, or after any caught
        // exception.
        return false;
    }

}
