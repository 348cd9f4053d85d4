/*
 * Measures elapsed wall-clock time from a shared start mark. resetStartTime stores the current
 * epoch milliseconds in a static field, and getCostTime later reads that field, rounds the elapsed
 * time up to whole seconds and returns either that count as text or an empty string. Both methods
 * are loops that switch on a hash of a local state string, so the order of their steps is set by
 * the state transitions, not by source order. The mark is process-wide, so every caller shares one
 * timer.
 */
package com.garteto.wm_common.utils;

import com.obmeren.lib_base.log.L;

public class ApiResponseTimeUtil {
    /**
     * Start mark in epoch milliseconds, written by resetStartTime and read by getCostTime. It is
     * volatile, so a write from one thread is visible to reads in other threads. It stays 0 until
     * the first reset, and in that case the elapsed time is the whole current epoch time.
     */
    public static volatile long longStartTimeStamp;

    public static void resetStartTime() {
        String state = "\u06e4\u06e7\u06e8\u06e8\u06e0\u06e4\u06ec\u06dc\u06e5\u06d8\u06d8\u06e2\u06ec\u06dc\u06ec\u06e1\u06e5\u06e6\u06d8\u06d8\u06e0\u06e6\u06ec\u06dc\u06e2";

        // State machine: each step is selected by the hash of the current state string.
        while(true) {
            // The key mixes the state string's hashCode with two constants, so a case runs only
            // when the current state hashes to its label. Any other key leaves the state unchanged
            // and dispatches again, and the loop ends only through the return case.
            switch(state.hashCode() ^ 0x12 ^ 0xb7ab1882) {
            case -932441000:
                return;
            case 837915522:
                // Stores the new start mark, so a later getCostTime call measures from this
                // moment.
                longStartTimeStamp = System.currentTimeMillis();
                state = "\u06da\u06d7\u06ec\u06d9\u06d7\u06d9\u06e4\u06d8\u06da\u06db\u06df\u06e2\u06ec\u06ec\u06ec";
                continue;
            default:
                continue;
            }
        }
    }

    public static String getCostTime() {
        StringBuilder builder = null;
        String state = "\u06da\u06ec\u06df\u06e2\u06e6\u06dc\u06d8\u06db\u06e5\u06d6\u06d6\u06e4\u06e4\u06e5\u06db\u06da\u06db\u06e7\u06dc\u06d8\u06eb\u06e8\u06dc\u06d8";
        long seconds = 0L;

        // State machine: each step is selected by the hash of the current state string.
        outer:
        while(true) {
            String result;
            // This label lets the inner branch loops leave the switch with break dispatch and
            // reach the shared state assignment after it.
            dispatch:
            switch(state.hashCode() ^ 0x2d ^ 0xf8b74171) {
            case -1414182495:
                {
                    String branch = "\u06e2\u06e7\u06ec\u06d7\u06e1\u06eb\u06ec\u06e6\u06d8\u06d8\u06eb\u06e2\u06d8\u06d8\u06e1\u06d7\u06e1\u06e8\u06e1\u06ec\u06df\u06dc\u06e6\u06df\u06e6\u06eb";
                    // This inner loop never falls through to the next case. It leaves only by
                    // continue outer with a new outer state.
                    while(true) {
                        switch(branch.hashCode() ^ 0xdc88b40e) {
                        case -2038147492:
                            branch = "\u06df\u06e5\u06e8\u06d8\u06e0\u06df\u06e8\u06d7\u06eb\u06d6\u06eb\u06dc\u06e8\u06d8\u06ec\u06db\u06db\u06e5\u06da\u06d8\u06d8\u06eb\u06ec\u06d7";
                            continue;
                        case -984400546:
                            state = "\u06d6\u06d7\u06df\u06e6\u06eb\u06e8\u06eb\u06ec\u06e6\u06d8\u06e5\u06d6\u06e5\u06d8\u06e8\u06e4\u06d6\u06e2\u06db\u06e5\u06d8\u06df\u06e7\u06eb\u06dc\u06db\u06d6\u06dc\u06e7\u06d8";
                            continue outer;
                        case -577386837:
                            state = "\u06e4\u06dc\u06e5\u06d8\u06e2\u06e1\u06e5\u06e8\u06d9\u06e2\u06e6\u06e7\u06e2\u06d8\u06da\u06e6\u06d8\u06e0\u06d6\u06e6\u06d7\u06e4\u06dc\u06ec\u06d9";
                            continue outer;
                        case 1515445216:
                            // Picks the next branch string by whether the elapsed time is above 30
                            // seconds: 31 takes the first string, and 30 or less takes the second.
                            branch = seconds > 30L
                                    ? "\u06e4\u06eb\u06e5\u06e0\u06da\u06e5\u06d8\u06d9\u06df\u06d8\u06dc\u06eb\u06e5\u06d8\u06e5\u06e5\u06d6\u06df\u06e6\u06e6"
                                    : "\u06d6\u06db\u06e8\u06d8\u06e6\u06e1\u06e2\u06d9\u06da\u06e7\u06db\u06d9\u06e4\u06eb\u06e8\u06d8\u06e0\u06d9\u06eb\u06e4\u06e5\u06e8\u06eb\u06d9\u06dc";
                            continue;
                        default:
                            continue;
                        }
                    }
                }
            case -1400401033:
                break;
            case -1266739857:
                builder.append(seconds);
                state = "\u06ec\u06e6\u06d8\u06e8\u06dc\u06e5\u06d8\u06e7\u06eb\u06df\u06d8\u06e7\u06d8\u06eb\u06e1\u06e1\u06eb\u06d8\u06e7\u06d6\u06e6\u06da";
                continue;
            case -1006102508:
                builder.append(longStartTimeStamp);
                state = "\u06e1\u06db\u06d6\u06d8\u06d9\u06e6\u06e0\u06da\u06eb\u06e6\u06d8\u06e6\u06db\u06e7\u06eb\u06dc\u06d6\u06e4\u06e5\u06eb\u06df\u06d6\u06da\u06d8\u06e2\u06e1\u06e4\u06ec\u06e1\u06d8";
                continue;
            case -391515372:
                builder.append("s, ");
                state = "\u06eb\u06e5\u06ec\u06eb\u06e8\u06e5\u06e1\u06d9\u06e6\u06d8\u06e6\u06e4\u06e1\u06e0\u06d9\u06d7\u06e6\u06e5\u06db\u06e8\u06e5\u06e6\u06db\u06e1\u06d6";
                continue;
            case -234349812:
                builder.append(", ");
                state = "\u06e5\u06e8\u06e2\u06d8\u06d8\u06da\u06ec\u06db\u06dc\u06df\u06dc\u06df\u06e1\u06d8\u06e0\u06db\u06e8\u06e7\u06db\u06e2\u06e4";
                continue;
            case -202002188:
                {
                    String branch = "\u06d7\u06e6\u06e0\u06e5\u06d7\u06e0\u06eb\u06e6\u06e0\u06dc\u06e5\u06e8\u06da\u06e5\u06e0\u06df\u06d8\u06db\u06e1\u06e6\u06e7\u06e7\u06e5\u06ec";
                    while(true) {
                        switch(branch.hashCode() ^ 0x1df01c6a) {
                        case -2147433286:
                            // Picks the next branch string by whether any whole second has
                            // elapsed. A count of 0 takes the second string.
                            branch = seconds > 0L
                                    ? "\u06e6\u06e7\u06e5\u06ec\u06dc\u06ec\u06d7\u06dc\u06da\u06e1\u06df\u06e8\u06d8\u06d8\u06d6\u06d8\u06e0\u06dc\u06e7\u06d8"
                                    : "\u06eb\u06db\u06db\u06d7\u06e0\u06eb\u06e4\u06e6\u06e2\u06ec\u06dc\u06e6\u06d8\u06ec\u06e7\u06e6";
                            continue;
                        case -1994583638:
                            break dispatch;
                        case -1398614922:
                            branch = "\u06d6\u06e0\u06e2\u06d6\u06e2\u06d8\u06e7\u06ec\u06e6\u06e7\u06da\u06db\u06e1\u06ec\u06d9\u06e6\u06dc\u06d9";
                            continue;
                        case -1044510118:
                            state = "\u06eb\u06e6\u06e8\u06d8\u06eb\u06e2\u06d7\u06e0\u06da\u06e6\u06e6\u06e6\u06d9\u06e8\u06df\u06df\u06e7\u06ec\u06e8";
                            continue outer;
                        default:
                            continue;
                        }
                    }
                }
            case 339247347:
                // The append states and the L.e call dereference the builder, so any of them
                // reached before this state would throw a NullPointerException.
                builder = new StringBuilder();
                state = "\u06e0\u06db\u06dc\u06d8\u06db\u06e0\u06eb\u06d7\u06e0\u06df\u06e7\u06d7\u06dc\u06d8\u06da\u06d8\u06e6\u06db\u06df\u06ec\u06d9\u06e4\u06e8";
                continue;
            case 1009656374:
                // The builder gathers this label, the start mark, the current time, the seconds
                // value and separators, in the order the state transitions give.
                builder.append("getCostTime:");
                state = "\u06d8\u06d6\u06d7\u06e8\u06e8\u06df\u06da\u06e1\u06e5\u06d8\u06dc\u06dc\u06db\u06ec\u06d6\u06d8";
                continue;
            case 1081857497:
                result = "";
                return result;
            // This is the other exit: the elapsed whole seconds as decimal text, so 3 gives "3".
            case 1145408226:
                result = String.valueOf(seconds);
                return result;
            case 1267363904:
                builder.append(System.currentTimeMillis());
                state = "\u06e6\u06e5\u06d7\u06e4\u06ec\u06e5\u06d8\u06d9\u06e0\u06e7\u06e1\u06eb\u06e8\u06d9\u06d7\u06e6\u06d8\u06ec\u06ec\u06e8\u06d7\u06ec\u06d8\u06d8\u06d7\u06dc\u06e2\u06dc\u06e5\u06e8";
                continue;
            case 1791007090:
                // Divides the elapsed milliseconds by 1000 in float and rounds up, so a partial
                // second counts as a whole one. For example, start 1000 and now 3500 give 2500 /
                // 1000.0 = 2.5, which rounds up to 3.
                seconds = (long) Math.ceil((System.currentTimeMillis() - longStartTimeStamp) / 1000.0F);
                state = "\u06e1\u06d9\u06e8\u06da\u06e8\u06e5\u06e6\u06ec\u06e6\u06e7\u06e1\u06db\u06e7\u06d8\u06ec\u06db\u06d8\u06d8";
                continue;
            case 1942552546:
                // Passes the assembled text to L.e with the tag "Tag".
                L.e("Tag", builder.toString());
                state = "\u06e7\u06dc\u06eb\u06e2\u06d6\u06d6\u06df\u06ec\u06da\u06e5\u06db\u06d9\u06e8\u06d6\u06e6\u06d9\u06d6\u06e7\u06d8\u06e7\u06db\u06d7\u06e5\u06dc\u06e1\u06d8\u06e8\u06e7\u06e6\u06d8";
                continue;
            default:
                continue;
            }

            // Reached only by breaking out of the switch, either through the plain break case or
            // through break dispatch, so both continue from this same state.
            state = "\u06da\u06e8\u06e7\u06eb\u06d8\u06e8\u06d8\u06e2\u06d7\u06e6\u06e5\u06d9\u06d8\u06d8\u06d9\u06d7\u06d8\u06d8\u06eb\u06e2\u06d8\u06d6\u06d8\u06db";
        }
    }
}
