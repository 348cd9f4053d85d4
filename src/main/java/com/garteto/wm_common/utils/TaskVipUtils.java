/*
 * Keeps two discount rates, an expiry time and two flags in SPStaticUtils storage, and answers
 * questions about them. The rate behind getTaskVipFiveDiscount, the expiry time and a received
 * flag use keys built from a fixed prefix and UserInfoManager.getUserId(), so each user id gets
 * its own entries. The rate behind getVipSixDiscount and its show flag use fixed keys shared by
 * all users. The setters write 0.5F or 0.6F, and the readers (getDiscount, getDiscountStr,
 * isDiscount, hasVipSixDiscount, removeDiscount) test those rates against the open range between 0
 * and 1. Until a setter has written for the current user id, readers see the defaults 1.0F, 0L or
 * false. Every method except the constructor runs a loop whose switch picks the next action from
 * the hash of a state string.
 */
package com.garteto.wm_common.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.wm.common.user.UserInfoManager;

// Reads and stores the task VIP discount and expiry state through SPStaticUtils.
public class TaskVipUtils {

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private TaskVipUtils() {}

    /**
     * Reads the shared rate through getVipSixDiscount, tests it against both bounds of the range
     * between 0 and 1, and returns either that rate or the per-user rate from
     * getTaskVipFiveDiscount. With the setters in this class the possible values are 0.6F, 0.5F or
     * the default 1.0F. For example, a stored 0.6F passes both the below-1 and the above-0 test,
     * while the default 1.0F fails the below-1 test.
     */
    public static float getDiscount() {
        // The hash of this string, XORed with the two constants in the switch, selects the first
        // case. Each later step replaces the string with another one whose hash selects the next
        // case, so the order of work is set by these assignments, not by the order of the case
        // labels.
        String state = "\u06da\u06e5\u06d6\u06d9\u06df\u06df\u06dc\u06dc\u06e0\u06ec\u06d6\u06d6\u06d8\u06e4\u06d6\u06dc\u06d8\u06e1\u06eb\u06db\u06e6\u06dc\u06da\u06e6\u06e0\u06e5\u06d8";
        // Initialized here because it is assigned in one case of the loop and read in others, and
        // Java's definite-assignment rules cannot follow the flow between cases.
        float discount = 0.0F;
        // The outer loop only ends through a return. A `continue dispatch` from an inner loop
        // restarts it at once with the new state string.
        dispatch: while (true) {
            // The label lets an inner `break branch` leave the whole switch and reach the state
            // assignment at the bottom of the loop, instead of only ending the inner loop.
            branch: switch (state.hashCode() ^ 0x2d2 ^ 0xf33abaec) {
                case 115507825:
                    // Hands back the per-user rate exactly as getTaskVipFiveDiscount reports it;
                    // no range test is applied to that value in this method.
                    return getTaskVipFiveDiscount();
                case 403828626:
                    // Reads the shared rate once. The later range checks compare this cached copy,
                    // so storage is not read again during the call.
                    discount = getVipSixDiscount();
                    state = "\u06e6\u06da\u06d9\u06da\u06e7\u06d8\u06d8\u06e7\u06e8\u06df\u06d9\u06e0\u06e6\u06d7\u06e1\u06eb\u06da\u06e8\u06d8\u06e8\u06e2\u06d6\u06d8";
                    continue;
                case 622725568:
                    // Returns whatever discount holds. It is 0.0F until the getVipSixDiscount step
                    // has stored the shared rate, and it is the shared rate afterwards, for
                    // example 0.6F after setVipSixDiscount.
                    return discount;
                case 901981045:
                    {
                        // Upper-bound check on the cached rate. The ternary below sets check to
                        // one of two strings, and the next pass of this inner loop maps that
                        // string either to leaving the switch or to a new outer state.
                        String check = "\u06db\u06e2\u06e5\u06d8\u06dc\u06e4\u06d6\u06d8\u06e0\u06ec\u06df\u06db\u06dc\u06d8\u06d8\u06e1\u06d7\u06e4\u06d9\u06eb\u06d6\u06d8\u06e7\u06e2";
                        // This inner loop can only be left through `break branch` or `continue
                        // dispatch`. The case therefore never falls through into the next case
                        // label, even though no break follows its block.
                        while (true) {
                            switch (check.hashCode() ^ 0xf0c54649) {
                                case -1894463736:
                                    break branch;
                                case -1832744031:
                                    check = "\u06e1\u06e2\u06ec\u06d8\u06e0\u06d6\u06d8\u06e1\u06dc\u06eb\u06eb\u06e5\u06e7\u06e1\u06e4\u06df\u06e4\u06d9";
                                    continue;
                                case -930222812:
                                    // 1.0F is the storage default, so a rate that was never
                                    // written fails this test, while the 0.5F and 0.6F written by
                                    // the setters pass it.
                                    check = discount < 1.0F
                                            ? "\u06ec\u06d7\u06e2\u06dc\u06d7\u06e5\u06d8\u06e7\u06d6\u06e0\u06d6\u06df\u06dc\u06d9\u06da"
                                            : "\u06d9\u06eb\u06d6\u06d8\u06e1\u06e8\u06df\u06db\u06e6\u06d6\u06d8\u06e8\u06e7\u06eb\u06dc\u06e1\u06ec\u06d8\u06e1\u06ec\u06d8";
                                    continue;
                                case 819715062:
                                    // Jumps straight back to the outer switch with a new step and
                                    // skips the assignment at the bottom of the loop.
                                    state = "\u06e6\u06e8\u06e8\u06d8\u06da\u06e6\u06e7\u06ec\u06dc\u06e4\u06d8\u06e5\u06d6\u06d6\u06e2\u06e1\u06e4\u06d7\u06d7\u06da\u06eb";
                                    continue dispatch;
                                default:
                                    // A check string whose hash matches no label re-enters this
                                    // inner loop unchanged. Every string assigned to check must
                                    // therefore hash to one of the labels listed here.
                                    continue;
                            }
                        }
                    }
                case 2011840230:
                    {
                        // Lower-bound check on the same cached rate. Together with the upper-bound
                        // block it accepts only values strictly between 0 and 1: 0.6F passes,
                        // while both 0.0F and 1.0F are rejected.
                        String check = "\u06e1\u06d9\u06dc\u06e5\u06e4\u06e6\u06db\u06d7\u06e5\u06e0\u06e5\u06e0\u06e0\u06df\u06d8\u06e1\u06e1\u06ec\u06eb\u06e6\u06e7\u06e4\u06ec\u06db\u06e7\u06d8";
                        while (true) {
                            switch (check.hashCode() ^ 0xac8b3085) {
                                case -2137307865:
                                    state = "\u06eb\u06eb\u06e0\u06e0\u06df\u06df\u06d7\u06e8\u06d6\u06d8\u06e2\u06eb\u06ec\u06db\u06eb\u06eb";
                                    continue dispatch;
                                case -189790446:
                                    check = "\u06d7\u06e1\u06d6\u06d8\u06d7\u06e1\u06d8\u06d7\u06e2\u06e0\u06db\u06e1\u06e7\u06dc\u06db\u06d9\u06d9\u06dc\u06e5\u06d8";
                                    continue;
                                case -4511835:
                                    // Zero and negative values fail here, so the untouched 0.0F
                                    // start value is never taken for a discount.
                                    check = discount > 0.0F
                                            ? "\u06e5\u06e5\u06df\u06e8\u06e5\u06dc\u06d7\u06e8\u06d7\u06d9\u06e5\u06e5\u06e1\u06e5\u06d8\u06da\u06e4\u06db\u06e5\u06d8\u06e2\u06e7\u06d6\u06df\u06da\u06e8\u06d6"
                                            : "\u06e1\u06db\u06d8\u06d8\u06e8\u06e5\u06db\u06db\u06e4\u06dc\u06ec\u06ec\u06dc\u06d8\u06e4\u06e7\u06e7\u06ec\u06e4\u06d9";
                                    continue;
                                case 1715840845:
                                    // Leaves the switch, so the assignment at the bottom of the
                                    // loop picks the step that follows this check.
                                    break branch;
                                default:
                                    continue;
                            }
                        }
                    }
                // As in the inner loops, an unmatched hash repeats the loop with the same state
                // string. Each string the method assigns to state must hash to a listed label.
                default:
                    continue;
            }
            // Reached only through a `break branch` from one of the two range checks, because
            // every other case returns or continues. It sets the state for the step after a
            // finished check.
            state = "\u06df\u06e0\u06d6\u06e4\u06e5\u06e5\u06e8\u06e8\u06dc\u06df\u06dc\u06e7\u06e6\u06db\u06da\u06e7\u06d9\u06e8\u06d8\u06d6\u06d6\u06d8\u06d8\u06d9\u06e2\u06e2";
        }
    }

    /**
     * Caches the per-user rate in fiveDiscount and the shared rate in sixDiscount, tests each
     * against both bounds of the range between 0 and 1, and returns a short fixed label starting
     * with "5" or with "6", or an empty string. Which label comes back depends on which cached
     * rate passes its checks. A rate left at the default 1.0F fails the below-1 test.
     */
    public static String getDiscountStr() {
        String state = "\u06db\u06ec\u06d8\u06d8\u06e7\u06e6\u06e5\u06e5\u06e6\u06e2\u06d6\u06e4\u06e2\u06eb\u06e6\u06db\u06d6\u06da\u06e1\u06d8\u06db\u06e4\u06e5";
        // Both start at 0.0F, which fails the above-0 test, so a rate that has not been read yet
        // never counts as passing.
        float fiveDiscount = 0.0F;
        float sixDiscount = 0.0F;
        dispatch: while (true) {
            // Two labels give two exits. `break branch` skips both the switch and the assignment
            // right after it and lands on the assignment at the bottom of the loop. `break
            // fallback` leaves only the switch and runs the assignment just after it. The two
            // labels therefore lead to different next states.
            branch: {
                fallback: switch (state.hashCode() ^ 0x349 ^ 0x702ff3d1) {
                    case -1978776701:
                        {
                            String check = "\u06d6\u06e6\u06e1\u06d8\u06e6\u06e7\u06da\u06e4\u06d6\u06db\u06db\u06e7\u06e1\u06ec\u06dc\u06d8\u06da\u06e6\u06e1\u06e5\u06e7\u06d8";
                            // Like every inner loop here, it exits only through a labelled break
                            // or `continue dispatch`, so control never falls into the case that
                            // follows.
                            while (true) {
                                switch (check.hashCode() ^ 0x929c32b2) {
                                    case -1906454381:
                                        check = "\u06ec\u06eb\u06d7\u06e8\u06d9\u06e0\u06e2\u06d9\u06d6\u06d8\u06df\u06d7\u06e5\u06da\u06e4\u06d6";
                                        continue;
                                    case -908065891:
                                        state = "\u06e1\u06e1\u06d7\u06e2\u06e5\u06e7\u06d7\u06e4\u06e1\u06d8\u06df\u06d8\u06e0\u06e4\u06e8\u06e5\u06e8\u06dc\u06d8\u06d7\u06d6\u06d8\u06e8\u06db\u06eb\u06e2\u06d6\u06e6\u06d8";
                                        continue dispatch;
                                    case 1118468857:
                                        // Above-0 test on the shared rate. 0.6F passes, and an
                                        // unread 0.0F does not.
                                        check = sixDiscount > 0.0F
                                                ? "\u06da\u06dc\u06d8\u06d8\u06d6\u06e0\u06d7\u06db\u06e7\u06da\u06db\u06d9\u06e5\u06d8\u06da\u06e7\u06eb\u06e0\u06d6\u06d8\u06d8\u06d9\u06d8\u06e0"
                                                : "\u06eb\u06db\u06d9\u06df\u06e6\u06da\u06e6\u06ec\u06d6\u06e0\u06e4\u06e5\u06d8\u06d9\u06eb\u06e8\u06e8\u06d8\u06e4\u06d8\u06eb\u06da\u06e6\u06d6\u06e1\u06d8";
                                        continue;
                                    case 1357517217:
                                        // Exits to the assignment at the bottom of the loop, not
                                        // the one directly after the switch.
                                        break branch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1435122175:
                        // Reads the per-user rate, which is 1.0F when the stored lookup is skipped
                        // or nothing is stored, then moves on by reassigning state.
                        fiveDiscount = getTaskVipFiveDiscount();
                        state = "\u06da\u06df\u06eb\u06e7\u06da\u06d6\u06d7\u06e2\u06d6\u06d8\u06d8\u06d9\u06e5\u06d7\u06e4\u06dc\u06ec\u06e8\u06d8\u06d9\u06da\u06e5\u06d8\u06e1\u06ec\u06e6\u06d8\u06e6\u06df\u06d7";
                        continue;
                    case -909207095:
                        // One of the three results. Callers receive an empty string here rather
                        // than null, so they can show the result without a null check.
                        return "";
                    case -386279458:
                        {
                            String check = "\u06db\u06d8\u06e1\u06d8\u06e1\u06d6\u06e8\u06d8\u06eb\u06d6\u06d8\u06e7\u06d9\u06e6\u06d8\u06df\u06e0\u06d9\u06e8\u06eb\u06dc\u06df\u06df\u06dc";
                            while (true) {
                                switch (check.hashCode() ^ 0x41b1302b) {
                                    case -1654834637:
                                        state = "\u06db\u06d8\u06d8\u06d8\u06dc\u06e2\u06e1\u06db\u06d6\u06e5\u06d8\u06e1\u06e8\u06e5\u06d8\u06e7\u06ec\u06e2\u06d7\u06d9\u06e6\u06e8\u06db\u06db\u06d8\u06d8\u06df\u06e6\u06e1";
                                        continue dispatch;
                                    case -654206089:
                                        // Leaves only the switch, so the assignment directly after
                                        // it sets the next step.
                                        break fallback;
                                    case -336656184:
                                        // Above-0 test on the per-user rate. After
                                        // setTaskVipFiveDiscount it is 0.5F and passes.
                                        check = fiveDiscount > 0.0F
                                                ? "\u06d7\u06e1\u06e8\u06d8\u06e4\u06e0\u06e8\u06d8\u06eb\u06da\u06d8\u06d6\u06da\u06d8\u06d8\u06e7\u06e5\u06d6\u06d8\u06eb\u06d8\u06df\u06d7\u06d6\u06e1\u06d8"
                                                : "\u06df\u06e4\u06ec\u06d8\u06d8\u06df\u06da\u06e8\u06eb\u06e4\u06ec\u06d8\u06d8\u06eb\u06e7\u06e5";
                                        continue;
                                    case 764206314:
                                        check = "\u06da\u06e5\u06df\u06dc\u06e0\u06d9\u06e5\u06e4\u06df\u06e0\u06e4\u06e1\u06d8\u06e0\u06e8\u06e7\u06eb\u06e0\u06e1\u06d8\u06eb\u06d9\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -234890714:
                        {
                            String check = "\u06d7\u06e5\u06ec\u06e6\u06e2\u06db\u06d7\u06e1\u06ec\u06d9\u06e6\u06ec\u06eb\u06d9\u06e8\u06d6\u06e2\u06e8\u06d8";
                            while (true) {
                                switch (check.hashCode() ^ 0x8148b31e) {
                                    case -401600422:
                                        state = "\u06e5\u06d9\u06df\u06d7\u06da\u06d7\u06eb\u06e5\u06e5\u06d8\u06e8\u06e6\u06e5\u06d8\u06df\u06da\u06d6\u06d6\u06eb\u06e4";
                                        continue dispatch;
                                    case -292670138:
                                        check = "\u06e5\u06d7\u06d6\u06d9\u06e2\u06e4\u06d9\u06ec\u06d6\u06d9\u06e8\u06e4\u06e4\u06d6\u06d6\u06d8\u06e7\u06d9\u06d6\u06ec\u06eb\u06ec\u06dc\u06e7\u06d9\u06e5\u06e1\u06d8\u06d8";
                                        continue;
                                    case 1729574150:
                                        // Below-1 test on the shared rate. A missing value reads
                                        // as 1.0F and fails, while 0.6F passes.
                                        check = sixDiscount < 1.0F
                                                ? "\u06e5\u06e6\u06e1\u06d8\u06e8\u06eb\u06e1\u06eb\u06db\u06d9\u06dc\u06e4\u06e6\u06d8\u06e2\u06d9\u06e5\u06d8\u06d6\u06e4\u06d8\u06dc\u06e0\u06e7\u06d8\u06db\u06dc\u06e2\u06e1\u06d8\u06d8"
                                                : "\u06df\u06e7\u06d9\u06db\u06e8\u06e1\u06e2\u06dc\u06d9\u06e1\u06d9\u06e2\u06e7\u06e4\u06e6\u06d8\u06e0\u06d9\u06da";
                                        continue;
                                    case 1843150810:
                                        break branch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -149452623:
                        // Reads the shared rate once into sixDiscount for the checks that follow.
                        sixDiscount = getVipSixDiscount();
                        state = "\u06e6\u06db\u06ec\u06d7\u06ec\u06e7\u06ec\u06d8\u06e8\u06d8\u06db\u06e0\u06da\u06e5\u06e4\u06d7\u06d7\u06eb\u06e8\u06d8\u06e5\u06e8\u06dc";
                        continue;
                    case 1598198535:
                        {
                            String check = "\u06e5\u06eb\u06e4\u06db\u06e6\u06db\u06db\u06db\u06eb\u06dc\u06d7\u06da\u06e1\u06d6\u06d7";
                            while (true) {
                                switch (check.hashCode() ^ 0xdaacdc71) {
                                    case -10336754:
                                        state = "\u06d8\u06e0\u06dc\u06e5\u06d8\u06e8\u06d7\u06e1\u06e5\u06d8\u06db\u06d7\u06e5\u06d8\u06eb\u06df\u06eb\u06d7\u06e0\u06e7\u06e5\u06e4\u06d9\u06ec\u06df\u06db\u06e4\u06e7\u06d7";
                                        continue dispatch;
                                    case 507408589:
                                        // Below-1 test on the per-user rate. The default 1.0F
                                        // fails, and 0.5F passes.
                                        check = fiveDiscount < 1.0F
                                                ? "\u06dc\u06df\u06d9\u06e6\u06df\u06e5\u06da\u06e5\u06e7\u06ec\u06d6\u06e0\u06e2\u06e6\u06eb\u06e5\u06e4\u06e0\u06e0\u06e8\u06d8"
                                                : "\u06d6\u06d6\u06df\u06e7\u06e5\u06d8\u06d8\u06e0\u06d8\u06d7\u06e8\u06dc\u06e5\u06d8\u06e6\u06db";
                                        continue;
                                    case 1202159055:
                                        break fallback;
                                    case 1738378263:
                                        check = "\u06ec\u06e8\u06d7\u06e2\u06d6\u06dc\u06eb\u06e6\u06e8\u06e6\u06e2\u06e7\u06df\u06d8\u06e7\u06d7\u06e7\u06e0\u06e7\u06dc\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1668877891:
                        // The label is a fixed literal and is not formatted from the stored rate.
                        // Any rate that reaches this exit produces the same text, whether it is
                        // 0.6F or some other value inside the range.
                        return "6\u6298";
                    case 2141733322:
                        // Fixed label as well. A rate that passes its checks is reported only by
                        // this leading digit, not by its exact value.
                        return "5\u6298";
                    default:
                        continue;
                }
                // Reached through `break fallback`. It chooses the step that follows a check which
                // left only the switch.
                state = "\u06e0\u06ec\u06e5\u06d8\u06da\u06ec\u06d6\u06d8\u06e5\u06e1\u06df\u06df\u06df\u06e4\u06e1\u06d8\u06dc";
                continue;
            }
            // Reached through `break branch`. It chooses a different next step from the one
            // directly after the switch.
            state = "\u06e1\u06e7\u06e0\u06e6\u06da\u06d6\u06e8\u06d9\u06da\u06d8\u06df\u06d6\u06d8\u06e0\u06ec\u06da\u06eb\u06e7\u06d7\u06e4\u06d7\u06df\u06e1\u06d9\u06e5\u06d8\u06e0\u06e6\u06e5\u06d8";
        }
    }

    /**
     * Returns the long stored under the per-user expiry key, made from the prefix
     * "score_task_fee_vip_days_" and the user id. It returns 0L when nothing is stored, and 0L
     * also on the path where the isLogin check does not lead to the storage read. The value is
     * returned as stored and is not compared with the current time here, so deciding whether it
     * has passed is left to the caller.
     */
    public static long getTaskVipExpireTime() {
        // Caches the UserInfoManager.isLogin() result, so the later branch tests the value read at
        // that step.
        boolean isLogin = false;
        // Stays null until its step creates the builder. The append and read steps depend on that
        // step coming first in the state order.
        StringBuilder keyBuilder = null;
        String state = "\u06dc\u06d6\u06e7\u06d8\u06e7\u06e7\u06db\u06df\u06e4\u06dc\u06df\u06e0\u06e1\u06d8\u06d7\u06e2\u06e1\u06d8\u06e6\u06dc\u06d6\u06e7\u06e6\u06df";
        // Holds the raw value read from storage until it is copied into expireTime.
        long storedTime = 0L;
        // The value finally returned. It starts at 0L, so any path that never reads storage still
        // returns 0L.
        long expireTime = 0L;
        dispatch: while (true) {
            switch (state.hashCode() ^ 0xa0 ^ 0xd5549a5) {
                case -2128420429:
                    state = "\u06e8\u06d7\u06e4\u06eb\u06e8\u06df\u06ec\u06d8\u06e7\u06e8\u06eb\u06d8\u06d8\u06da\u06e4\u06e5\u06d8\u06d8\u06d9\u06e6\u06d7\u06db";
                    // The path that skips storage returns 0L, the same value a user with no stored
                    // expiry gets. Callers cannot tell these two cases apart.
                    expireTime = 0L;
                    continue;
                case -1874687891:
                    // A new builder per call keeps text from one call out of the key built in the
                    // next.
                    keyBuilder = new StringBuilder();
                    state = "\u06d8\u06d6\u06e4\u06d6\u06d7\u06dc\u06e1\u06e4\u06e5\u06d8\u06ec\u06df\u06ec\u06df\u06e2\u06d6";
                    continue;
                case -219189583:
                    return expireTime;
                case -10313826:
                    {
                        // Branches on the cached isLogin value. The two outcomes assign different
                        // outer states, one leading toward the storage read and the other toward a
                        // result without it.
                        String check = "\u06e6\u06e8\u06e1\u06d8\u06d9\u06d7\u06d8\u06e7\u06e6\u06d6\u06d7\u06d6\u06e6\u06d8\u06d6\u06e1\u06e7\u06eb\u06df\u06dc\u06d8\u06e2\u06e4\u06dc\u06d8\u06d7\u06da";
                        while (true) {
                            switch (check.hashCode() ^ 0x9665bf80) {
                                case -307697724:
                                    state = "\u06da\u06e1\u06e6\u06e7\u06e2\u06e5\u06e0\u06d7\u06e5\u06d8\u06d9\u06e6\u06db\u06e5\u06d8\u06e8\u06da\u06e5\u06e8\u06d9\u06ec";
                                    continue dispatch;
                                case -164763155:
                                    state = "\u06d6\u06da\u06d7\u06db\u06e1\u06d8\u06d8\u06ec\u06eb\u06e2\u06e6\u06da\u06dc\u06db\u06d6\u06e1\u06d8\u06dc\u06e4\u06e5\u06d8\u06e4\u06df\u06dc\u06d8\u06e4\u06e0\u06e6";
                                    continue dispatch;
                                case 746237510:
                                    // Picks one of two check strings from the cached login flag.
                                    // The next inner pass turns that choice into an outer state.
                                    check = isLogin ? "\u06e0\u06e4\u06eb\u06d7\u06db\u06d8\u06ec\u06e8\u06da\u06d9\u06e7\u06e0\u06eb\u06e6\u06d6\u06d8"
                                            : "\u06da\u06ec\u06e0\u06dc\u06e0\u06e6\u06d8\u06dc\u06e4\u06e8\u06d8\u06da\u06d7\u06db\u06e1\u06e8\u06db\u06d9\u06e6\u06db\u06e8\u06da\u06e0\u06d6\u06e6\u06df\u06d7\u06ec\u06d6";
                                    continue;
                                case 832437534:
                                    check = "\u06d6\u06e0\u06e2\u06e5\u06e1\u06d6\u06d8\u06dc\u06e0\u06e1\u06d8\u06d9\u06e1\u06da\u06d7\u06e2\u06ec\u06e0\u06e4\u06e5\u06e2\u06d8\u06e4";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 195457549:
                    state = "\u06e6\u06e1\u06d9\u06e5\u06db\u06e1\u06e5\u06e5\u06e1\u06d8\u06e7\u06e2\u06d7\u06e7\u06e6\u06e8\u06d8\u06e4\u06e5\u06d8\u06d8\u06e2\u06e0\u06e1\u06d8\u06eb\u06ec\u06d6\u06eb\u06dc\u06df";
                    continue;
                case 669187745:
                    // The 0L default means a missing key yields zero instead of failing. The key
                    // must match the one built in setTaskVipExpireTime, or this read never sees
                    // the written value.
                    storedTime = SPStaticUtils.getLong(keyBuilder.toString(), 0L);
                    state = "\u06da\u06e2\u06e1\u06d8\u06e5\u06dc\u06d8\u06d8\u06e0\u06e8\u06d8\u06eb\u06e0\u06d8\u06d9\u06d9\u06e7";
                    continue;
                case 743054491:
                    state = "\u06da\u06e1\u06e6\u06e7\u06e2\u06e5\u06e0\u06d7\u06e5\u06d8\u06d9\u06e6\u06db\u06e5\u06d8\u06e8\u06da\u06e5\u06e8\u06d9\u06ec";
                    // Copies the stored value into the result. A stored 0L and a missing key
                    // produce the same result.
                    expireTime = storedTime;
                    continue;
                case 1026629508:
                    // The only call to UserInfoManager.isLogin() in this method. A login change
                    // after this point does not affect the branch.
                    isLogin = UserInfoManager.isLogin();
                    state = "\u06e0\u06d6\u06e4\u06e1\u06dc\u06e1\u06d8\u06df\u06e5\u06e6\u06d8\u06e5\u06eb\u06e5\u06d8\u06db\u06d8\u06eb\u06e1\u06e1\u06e5";
                    continue;
                case 1241285088:
                    // Combines with the user id below to form the expiry key. setTaskVipExpireTime
                    // uses the same prefix and user id, and both must build the identical string
                    // for reads and writes to meet.
                    keyBuilder.append("score_task_fee_vip_days_");
                    state = "\u06e0\u06e0\u06e5\u06d8\u06e0\u06d6\u06e5\u06d8\u06d6\u06e1\u06e8\u06e0\u06dc\u06e7\u06d8\u06e2\u06e7\u06d8\u06e2\u06d8\u06e6\u06e7\u06d6\u06dc\u06d8";
                    continue;
                case 1261515795:
                    // Appending the user id gives each user id its own stored expiry, so switching
                    // users shows a different value or 0L.
                    keyBuilder.append(UserInfoManager.getUserId());
                    state = "\u06d7\u06e1\u06df\u06e5\u06e5\u06e2\u06e4\u06e1\u06da\u06eb\u06ec\u06d8\u06dc\u06dc\u06e4\u06d8\u06ec\u06d7\u06e8\u06d8\u06dc\u06dc\u06e8\u06e6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Yields either a fixed 1.0F or the float stored under the per-user key made from
     * "score_task_vip_discount_" and the user id, with 1.0F as the default. The choice between the
     * two goes through UserInfoManager.isLogin(). Both paths give 1.0F when nothing is stored,
     * which makes 1.0F the neutral value that the callers' below-1 tests reject.
     * setTaskVipFiveDiscount writes 0.5F under the same key.
     */
    private static float getTaskVipFiveDiscount() {
        StringBuilder keyBuilder = null;
        String state = "\u06eb\u06e4\u06e8\u06dc\u06eb\u06e8\u06d8\u06d9\u06d9\u06d6\u06d6\u06dc\u06df\u06e5\u06dc\u06d8\u06d8\u06e8\u06e7\u06e2";
        dispatch: while (true) {
            // Declared inside the loop. Only the two cases that end with break reach the return
            // below, and both assign discount first, which satisfies Java's definite-assignment
            // rule.
            float discount;
            switch (state.hashCode() ^ 0x31c ^ 0x4648835e) {
                case -1693605460:
                    // Adds the user id to the key, so the stored rate belongs to one user id.
                    keyBuilder.append(UserInfoManager.getUserId());
                    state = "\u06e8\u06db\u06e5\u06dc\u06dc\u06e7\u06df\u06e8\u06e6\u06d8\u06e8\u06eb\u06dc\u06d8\u06d8\u06d7\u06d9\u06e2\u06e7\u06e7\u06e0\u06d7\u06e8\u06d8\u06ec\u06d7\u06ec";
                    continue;
                case -1131280050:
                    // The same prefix is used by setTaskVipFiveDiscount and removeDiscount.
                    // Changing it in one place only would make the write, read and remove use
                    // different keys.
                    keyBuilder.append("score_task_vip_discount_");
                    state = "\u06e2\u06e6\u06dc\u06d8\u06eb\u06d7\u06db\u06db\u06d6\u06e1\u06d8\u06e2\u06dc\u06e8\u06d8\u06e0\u06e8\u06e6\u06da\u06e2\u06eb\u06d7\u06e2\u06e4\u06e7\u06eb\u06db";
                    continue;
                case -679313703:
                    {
                        // Branches on a fresh UserInfoManager.isLogin() call. One outcome leads
                        // toward building the key and reading storage, the other toward the fixed
                        // 1.0F.
                        String check = "\u06e7\u06dc\u06d6\u06d8\u06e1\u06e0\u06e5\u06d8\u06db\u06d8\u06e8\u06d8\u06e8\u06da\u06da\u06e7\u06db\u06e8\u06eb\u06e8\u06eb\u06e0\u06db\u06e1\u06d8\u06db\u06e4\u06df";
                        while (true) {
                            switch (check.hashCode() ^ 0x16b41a0e) {
                                case -1900057178:
                                    state = "\u06df\u06e8\u06d6\u06df\u06d6\u06d6\u06d8\u06db\u06db\u06e1\u06da\u06e2\u06e0\u06e8\u06e7\u06e0\u06e1\u06da\u06e7\u06e1\u06e0\u06d6\u06d7\u06e2\u06eb\u06e1\u06e6\u06d6";
                                    continue dispatch;
                                case -1461354538:
                                    check = UserInfoManager.isLogin()
                                            ? "\u06df\u06d9\u06db\u06dc\u06e6\u06e6\u06d8\u06e0\u06e6\u06e5\u06d8\u06e7\u06e7\u06d6\u06d8\u06df\u06d8\u06d8\u06d8\u06eb\u06e0\u06e4\u06d8\u06e7\u06d9"
                                            : "\u06d6\u06db\u06e1\u06d8\u06e4\u06e8\u06db\u06d6\u06eb\u06dc\u06d8\u06e1\u06e8\u06e8\u06d8\u06e2\u06d9\u06e2\u06d6\u06e7\u06df\u06d8\u06e0\u06e2";
                                    continue;
                                case -409552390:
                                    state = "\u06e2\u06eb\u06d9\u06e6\u06df\u06dc\u06d8\u06d8\u06d9\u06eb\u06da\u06e8\u06e1\u06d8\u06e6\u06e2\u06df\u06eb\u06d8\u06dc\u06df\u06d6\u06d6\u06df\u06e0\u06d9";
                                    continue dispatch;
                                case -57860702:
                                    check = "\u06e8\u06e4\u06e6\u06d8\u06dc\u06da\u06e1\u06e4\u06df\u06dc\u06d8\u06da\u06e7\u06e2\u06e1\u06e6\u06e0\u06e6\u06e8\u06d9\u06e6\u06ec\u06eb\u06e4\u06d7\u06db";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 301007213:
                    // The fixed neutral rate, used where the per-user value is not read. It
                    // matches the storage default, so callers treat it like a missing value.
                    discount = 1.0F;
                    break;
                case 1204493121:
                    // Reads the stored rate with a 1.0F default. A missing key therefore looks the
                    // same to callers as an explicit 1.0F.
                    discount = SPStaticUtils.getFloat(keyBuilder.toString(), 1.0F);
                    break;
                case 1873739804:
                    // A new builder per call, so the key text never carries over from an earlier
                    // call.
                    keyBuilder = new StringBuilder();
                    state = "\u06e1\u06e7\u06e2\u06d8\u06d8\u06e1\u06e0\u06e2\u06ec\u06d9\u06e5\u06dc\u06d9\u06d7\u06e6\u06e8\u06e0\u06e1";
                    continue;
                default:
                    continue;
            }
            return discount;
        }
    }

    /**
     * Reads the shared float under "vip_six_discount" with a 1.0F default. The key has no user id
     * in it, so all users see the same value. The switch operand is made only from a fixed string
     * and fixed constants, so each call evaluates the same value and takes the same case.
     */
    private static float getVipSixDiscount() {
        while (true) {
            switch ("\u06e8\u06e6\u06d6\u06d6\u06eb\u06e6\u06e6\u06d6\u06da\u06e4\u06e6\u06e1\u06d8\u06d6\u06e5\u06e6\u06d8"
                    .hashCode() ^ 0x1da ^ 0x1da1a10b) {
                case 1473179930:
                    // The 1.0F default is the neutral value that getDiscount, getDiscountStr and
                    // isDiscount reject with their below-1 tests.
                    return SPStaticUtils.getFloat("vip_six_discount", 1.0F);
                default:
                    continue;
            }
        }
    }

    /**
     * Reads the shared rate straight from storage and tests it against both bounds of the range
     * between 0 and 1. It returns result, which is either copied from found or set to false. A
     * true answer needs both the step that sets found and the later copy into result. A stored
     * 0.6F is inside the range, and the default 1.0F is not.
     */
    public static boolean hasVipSixDiscount() {
        String state = "\u06e6\u06e1\u06e8\u06d8\u06da\u06e4\u06e4\u06d8\u06db\u06e4\u06da\u06d7\u06db\u06e1\u06da\u06e1\u06d8\u06da\u06d9\u06eb\u06e6\u06d6\u06d9\u06db\u06e6\u06d9";
        // The returned value. It is assigned in two separate steps, one copying found and one
        // forcing false.
        boolean result = false;
        // Set to true in its own step, then copied into result, so the answer passes through both
        // variables.
        boolean found = false;
        // Starts at 0.0F, which fails the above-0 test, until the storage read replaces it.
        float discount = 0.0F;
        dispatch: while (true) {
            branch: switch (state.hashCode() ^ 0x3c8 ^ 0x681ae3b9) {
                case -1193912873:
                    state = "\u06ec\u06eb\u06df\u06e7\u06d6\u06df\u06d9\u06e0\u06d9\u06d7\u06da\u06e6\u06d8\u06d6\u06e1\u06e8\u06da\u06e4\u06db\u06e1\u06e8\u06e0";
                    // Transfers the flag into the returned variable. The state chosen here decides
                    // the step that comes before the return.
                    result = found;
                    continue;
                case -870082975:
                    // Marks that the range checks were passed. It does not change result by
                    // itself.
                    found = true;
                    state = "\u06eb\u06eb\u06e7\u06e4\u06e6\u06eb\u06e1\u06d7\u06e5\u06d8\u06d7\u06da\u06d7\u06e5\u06d6\u06dc\u06d8\u06dc\u06df\u06e1\u06d8\u06d6\u06e0\u06e0";
                    continue;
                case -870020058:
                    {
                        // Below-1 check on the cached rate. Its two outcomes either leave the
                        // switch or set a new outer state.
                        String check = "\u06e1\u06e0\u06e0\u06db\u06dc\u06e8\u06d8\u06e7\u06d9\u06e7\u06e8\u06e8\u06e1\u06d8\u06df\u06d6\u06e7\u06d9\u06e0\u06e8\u06d8\u06d9\u06dc\u06d6\u06d8\u06d7\u06df\u06d6\u06d6\u06ec\u06e1";
                        while (true) {
                            switch (check.hashCode() ^ 0xf4707cae) {
                                case -1137012524:
                                    state = "\u06dc\u06d9\u06d8\u06d9\u06da\u06e8\u06d8\u06e7\u06dc\u06e6\u06d7\u06d9\u06da\u06e2\u06e2\u06e8\u06d8\u06e4\u06e8\u06e7\u06e1\u06d6\u06db\u06e2\u06e6\u06da";
                                    continue dispatch;
                                case -658462002:
                                    check = "\u06d7\u06da\u06e0\u06e8\u06df\u06e8\u06db\u06e0\u06e0\u06d7\u06dc\u06e0\u06e2\u06df\u06d6\u06d7\u06d9\u06dc\u06d8\u06e5\u06ec\u06e8\u06d8";
                                    continue;
                                case -157375861:
                                    break branch;
                                case 920268385:
                                    // 1.0F, the default for a missing key, fails here, while 0.6F
                                    // from setVipSixDiscount passes.
                                    check = discount < 1.0F
                                            ? "\u06e6\u06db\u06d7\u06da\u06e8\u06e1\u06d8\u06ec\u06d9\u06da\u06e6\u06e8\u06d8\u06e5\u06d8\u06df\u06d7\u06d7\u06dc"
                                            : "\u06d9\u06d8\u06e1\u06e4\u06e1\u06db\u06e6\u06e6\u06d8\u06db\u06e7\u06d7\u06da\u06eb\u06e5\u06e2\u06e2\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -330543565:
                    return result;
                case 142919502:
                    state = "\u06db\u06df\u06da\u06d7\u06da\u06e4\u06e7\u06db\u06d8\u06df\u06e6\u06da\u06d6\u06e8\u06e2\u06d8\u06e0\u06e0";
                    // Forces a false answer. The state string assigned on this step is the same
                    // one assigned in another case, so both continue to the same next step.
                    result = false;
                    continue;
                case 1436838629:
                    state = "\u06e6\u06e2\u06e6\u06d8\u06db\u06df\u06ec\u06db\u06e0\u06e6\u06d8\u06d6\u06e8\u06db\u06dc\u06df\u06e1\u06d6\u06df\u06e8\u06d8";
                    continue;
                case 1443288744:
                    {
                        // Above-0 check on the cached rate. It pairs with the below-1 check to
                        // accept only values strictly inside the range.
                        String check = "\u06df\u06e8\u06ec\u06db\u06eb\u06e5\u06db\u06e6\u06da\u06d7\u06e8\u06d8\u06d9\u06d7\u06e8\u06d8\u06d9\u06e1\u06e7\u06d8\u06d7\u06e0\u06ec\u06e1\u06e8\u06e5\u06d8";
                        while (true) {
                            switch (check.hashCode() ^ 0xa1fcedc3) {
                                case -2090791580:
                                    break branch;
                                case -1515115025:
                                    // Zero or negative stored values fail this test, so they never
                                    // count as a discount.
                                    check = discount > 0.0F
                                            ? "\u06d8\u06e5\u06e4\u06e0\u06e7\u06df\u06eb\u06e2\u06e8\u06e4\u06d8\u06e8\u06e4\u06e5"
                                            : "\u06d8\u06d9\u06dc\u06d8\u06df\u06e7\u06e5\u06d8\u06dc\u06d8\u06e1\u06e6\u06eb\u06eb\u06e4\u06db\u06d7";
                                    continue;
                                case 210892102:
                                    check = "\u06e7\u06e4\u06dc\u06d8\u06eb\u06d9\u06e1\u06db\u06e7\u06df\u06e5\u06ec\u06d6\u06d8\u06e1\u06da\u06e8\u06d8\u06e7\u06e1\u06d6\u06d8";
                                    continue;
                                case 1399801956:
                                    state = "\u06eb\u06e8\u06dc\u06db\u06e4\u06e1\u06d8\u06e8\u06ec\u06e8\u06d8\u06df\u06e6\u06d8\u06df\u06e1\u06d6\u06d8\u06eb\u06d7\u06e5\u06d8\u06e6\u06e5\u06e5\u06d8\u06e4\u06e0\u06e6";
                                    continue dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2082740100:
                    // Uses the same key and default as getVipSixDiscount. Changing one without the
                    // other would make this method disagree with getDiscount and isDiscount.
                    discount = SPStaticUtils.getFloat("vip_six_discount", 1.0F);
                    state = "\u06e8\u06df\u06e7\u06d7\u06eb\u06d6\u06e1\u06d7\u06d8\u06d8\u06d8\u06ec\u06e1\u06db\u06e1\u06e8\u06d8\u06e4\u06d7\u06ec\u06eb\u06d6\u06e4\u06d6\u06e1\u06df";
                    continue;
                case 2101179775:
                    // The same state string as the one assigned with the false result, so this
                    // case and that case move to the same next step.
                    state = "\u06db\u06df\u06da\u06d7\u06da\u06e4\u06e7\u06db\u06d8\u06df\u06e6\u06da\u06d6\u06e8\u06e2\u06d8\u06e0\u06e0";
                    continue;
                default:
                    continue;
            }
            // Reached only through `break branch`. It sets the step that follows a finished range
            // check.
            state = "\u06d9\u06d6\u06d6\u06df\u06e1\u06d8\u06e5\u06e1\u06e0\u06e7\u06e2\u06e5\u06d8\u06dc\u06ec\u06d9";
        }
    }

    /**
     * Reads the per-user rate and the shared rate, tests each against both bounds of the range
     * between 0 and 1, and returns true from either of two exits or false from a third. For
     * example, after setTaskVipFiveDiscount the per-user rate is 0.5F and passes both tests. With
     * nothing stored, both rates are 1.0F and fail the below-1 test.
     */
    public static boolean isDiscount() {
        String state = "\u06e6\u06dc\u06db\u06d6\u06d7\u06e4\u06e2\u06dc\u06db\u06da\u06e2\u06ec\u06e4\u06e5\u06e1\u06d8\u06ec\u06db\u06e4\u06ec\u06e5\u06eb\u06e6\u06d8\u06d8\u06e0\u06ec\u06e6\u06d8";
        // Both rates start at 0.0F, which the above-0 tests reject, so a rate that has not been
        // read yet cannot produce true.
        float fiveDiscount = 0.0F;
        float sixDiscount = 0.0F;
        dispatch: while (true) {
            // As in getDiscountStr, `break branch` lands on the assignment at the bottom of the
            // loop, while `break fallback` runs the assignment right after the switch.
            branch: {
                // Declared per loop pass and assigned just before each return, so every exit sets
                // it explicitly.
                boolean result;
                fallback: switch (state.hashCode() ^ 0x1be ^ 0xa7209a7e) {
                    case -1102631873:
                        // Reads the per-user rate, which is 1.0F when the stored lookup is skipped
                        // or nothing is stored.
                        fiveDiscount = getTaskVipFiveDiscount();
                        state = "\u06e2\u06e7\u06d6\u06d6\u06e5\u06d8\u06d6\u06dc\u06e2\u06d8\u06d7\u06df\u06e8\u06e6\u06e7\u06d8\u06e8\u06df\u06e1\u06d8\u06e8\u06d6\u06eb";
                        continue;
                    case -1032344252:
                        {
                            String check = "\u06d8\u06e4\u06e7\u06e7\u06ec\u06e6\u06e8\u06da\u06d8\u06d8\u06db\u06da\u06dc\u06da\u06d6\u06d6\u06e1\u06e0\u06e0";
                            while (true) {
                                switch (check.hashCode() ^ 0x7342f1f7) {
                                    case -2008477910:
                                        check = "\u06e4\u06d6\u06e5\u06d8\u06d6\u06e8\u06e5\u06eb\u06eb\u06e1\u06d8\u06df\u06df\u06d8\u06eb\u06d9\u06d6\u06d8\u06d7\u06e5\u06e8\u06d8\u06dc\u06e0\u06e1\u06d8";
                                        continue;
                                    case -1981519029:
                                        state = "\u06dc\u06db\u06d6\u06df\u06e6\u06e8\u06da\u06e5\u06e6\u06e8\u06e4\u06e4\u06df\u06ec\u06dc\u06e8\u06e2";
                                        continue dispatch;
                                    case -894150661:
                                        // Above-0 test on the per-user rate. 0.5F passes, and the
                                        // 0.0F start value does not.
                                        check = fiveDiscount > 0.0F
                                                ? "\u06d7\u06eb\u06e6\u06ec\u06d7\u06e5\u06e8\u06eb\u06dc\u06d8\u06dc\u06e1\u06e5\u06e2\u06e1\u06e7\u06d8\u06df\u06d8\u06e2\u06dc\u06e0\u06e1"
                                                : "\u06d9\u06da\u06ec\u06d9\u06e0\u06e6\u06d8\u06e2\u06da\u06ec\u06e1\u06d9\u06d7\u06db\u06e0\u06d6\u06d8\u06da\u06e8\u06d8\u06d7\u06e6\u06e5\u06e7\u06e2\u06db\u06e4\u06e1\u06db";
                                        continue;
                                    case 911290519:
                                        break branch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1012016754:
                        // Reads the shared rate once into sixDiscount for the checks that follow.
                        sixDiscount = getVipSixDiscount();
                        state = "\u06ec\u06e5\u06e4\u06eb\u06df\u06d8\u06e1\u06db\u06e8\u06e6\u06d8\u06e7\u06d9\u06d7\u06eb\u06d7\u06e1\u06d9\u06db\u06e1\u06dc\u06e6\u06ec";
                        continue;
                    case 197313554:
                        {
                            String check = "\u06ec\u06da\u06d9\u06d8\u06e8\u06e7\u06d8\u06d6\u06e5\u06d8\u06da\u06d9\u06d9\u06db\u06e7\u06e4\u06df\u06d8";
                            while (true) {
                                switch (check.hashCode() ^ 0x7744442a) {
                                    case -1754055174:
                                        check = "\u06e6\u06d8\u06db\u06e0\u06e7\u06e0\u06eb\u06e2\u06d7\u06e6\u06d6\u06d7\u06e5\u06e8\u06e2\u06da\u06d7\u06d7\u06d6\u06e2\u06d7\u06d9\u06dc\u06d6\u06e0\u06dc\u06e2";
                                        continue;
                                    case -1444996338:
                                        break branch;
                                    case -658402906:
                                        state = "\u06e7\u06e8\u06e5\u06e6\u06e7\u06db\u06ec\u06e2\u06da\u06d7\u06db\u06eb\u06df\u06e4\u06da\u06da\u06e8\u06da\u06d6\u06e8\u06d8";
                                        continue dispatch;
                                    case -52577442:
                                        // Below-1 test on the per-user rate, which rejects the
                                        // 1.0F default.
                                        check = fiveDiscount < 1.0F
                                                ? "\u06e1\u06dc\u06e7\u06e5\u06e2\u06eb\u06e0\u06d8\u06dc\u06e4\u06e7\u06e1\u06d8\u06d9\u06d9\u06df\u06e6\u06eb\u06e8\u06e0\u06e6\u06ec\u06e2\u06d8\u06d7\u06e4\u06e7\u06e6\u06d8"
                                                : "\u06da\u06d6\u06e7\u06e2\u06e0\u06e8\u06e7\u06ec\u06ec\u06e1\u06e6\u06e6\u06d8\u06d7\u06e2\u06e8\u06e1\u06e7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 297034362:
                        {
                            String check = "\u06e7\u06da\u06e7\u06e4\u06db\u06e1\u06da\u06e7\u06ec\u06e8\u06e1\u06d9\u06e4\u06e0\u06d7\u06ec\u06e6";
                            while (true) {
                                switch (check.hashCode() ^ 0x2ef6f0e8) {
                                    case -267692202:
                                        // Above-0 test on the shared rate.
                                        check = sixDiscount > 0.0F
                                                ? "\u06e8\u06d6\u06dc\u06d6\u06e5\u06da\u06e2\u06ec\u06e8\u06d8\u06e2\u06e6\u06e7\u06d8\u06df\u06da\u06e8\u06d8\u06e2\u06d7\u06da"
                                                : "\u06e0\u06da\u06e8\u06d8\u06ec\u06d6\u06e4\u06e2\u06e0\u06e6\u06da\u06ec\u06db\u06d7\u06dc\u06e6\u06e7\u06db\u06da\u06e0\u06dc\u06ec";
                                        continue;
                                    case 384917323:
                                        state = "\u06e2\u06df\u06e8\u06d8\u06d8\u06df\u06e0\u06e7\u06d7\u06e7\u06e7\u06d8\u06d8\u06d8\u06e6\u06d8\u06e4\u06e8\u06e4\u06df";
                                        continue dispatch;
                                    case 457537618:
                                        break fallback;
                                    case 505127270:
                                        check = "\u06e0\u06d6\u06e6\u06d8\u06e4\u06da\u06db\u06dc\u06d8\u06d7\u06e8\u06eb\u06d7\u06d7\u06da\u06e8\u06d8\u06da\u06e6\u06e5\u06e4\u06e4\u06e8\u06d8\u06e4\u06d7\u06d6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 383472686:
                        // The false exit, used where the checks do not end in one of the two true
                        // exits.
                        result = false;
                        return result;
                    case 950340205:
                        {
                            String check = "\u06e0\u06d8\u06e7\u06d8\u06e2\u06eb\u06e5\u06d8\u06d8\u06d8\u06e5\u06df\u06e4\u06dc\u06e7\u06d8\u06e8\u06e7\u06e7\u06eb\u06e1\u06d7\u06df\u06e1\u06e2\u06e1\u06e5\u06dc\u06e1";
                            while (true) {
                                switch (check.hashCode() ^ 0x202bfee5) {
                                    case -1602743364:
                                        state = "\u06d8\u06df\u06dc\u06d6\u06eb\u06dc\u06e0\u06dc\u06e7\u06d8\u06e2\u06e8\u06ec\u06df\u06d7\u06e5\u06e4\u06e0\u06df\u06e5\u06eb\u06eb\u06e1\u06e6";
                                        continue dispatch;
                                    case -728068243:
                                        // Below-1 test on the shared rate. 0.6F passes, and a
                                        // missing value read as 1.0F fails.
                                        check = sixDiscount < 1.0F
                                                ? "\u06db\u06e6\u06e8\u06e7\u06eb\u06e5\u06d8\u06d8\u06e7\u06dc\u06df\u06ec\u06e6\u06d8\u06e5\u06d8\u06e7\u06dc\u06e8\u06e4\u06e1\u06d9\u06d7"
                                                : "\u06ec\u06d7\u06e6\u06e8\u06d9\u06d6\u06e1\u06df\u06d8\u06d8\u06da\u06e5\u06e0\u06df\u06e8\u06e7\u06db\u06da\u06e8\u06e5\u06eb\u06db";
                                        continue;
                                    case 494899590:
                                        check = "\u06e6\u06e0\u06dc\u06d8\u06e4\u06e7\u06da\u06db\u06dc\u06e8\u06d8\u06eb\u06df\u06e5\u06e0\u06e7\u06df";
                                        continue;
                                    case 2058625016:
                                        break fallback;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1366470637:
                        // One of two separate true exits. Either rate passing its checks can end
                        // the method here or at the other true exit.
                        result = true;
                        return result;
                    case 1610478006:
                        // Second true exit. The method does not report which of the two rates
                        // passed.
                        result = true;
                        return result;
                    default:
                        continue;
                }
                // Reached through `break fallback`. It chooses the step after a check that left
                // only the switch.
                state = "\u06d9\u06d8\u06e5\u06d8\u06e0\u06d9\u06d6\u06d8\u06d9\u06d8\u06e1\u06d6\u06e1\u06d6\u06d8\u06eb\u06d9\u06d7\u06eb\u06e8\u06d6\u06db\u06e8";
                continue;
            }
            // Reached through `break branch`. It chooses a different next step from the assignment
            // just above.
            state = "\u06eb\u06e5\u06dc\u06d8\u06ec\u06ec\u06d6\u06e5\u06ec\u06d7\u06da\u06dc\u06e5\u06e1\u06ec\u06eb\u06e4\u06e7\u06d6\u06dc\u06e6\u06d8\u06da\u06e8\u06e4";
        }
    }

    /**
     * Returns the boolean stored under the per-user key made from
     * "is_get_score_task_vip_discount_" and the user id, with false as the default. On the other
     * path of its isLogin check it returns a fixed false. setTaskVipFiveDiscount writes true under
     * the same key.
     */
    private static boolean isGetScoreTaskVipDiscount() {
        StringBuilder keyBuilder = null;
        String state = "\u06d9\u06df\u06e7\u06ec\u06e1\u06d9\u06e0\u06da\u06da\u06e1\u06d7\u06d6\u06da\u06e2\u06d9";
        dispatch: while (true) {
            // Only the two cases ending with break reach the return, and both assign result first,
            // so the value returned is always set by this call.
            boolean result;
            switch (state.hashCode() ^ 0x2da ^ 0x4ad3f979) {
                case -1822942682:
                    // The same prefix is used in setTaskVipFiveDiscount. Both must form the
                    // identical key, together with the user id, for the flag to be read back.
                    keyBuilder.append("is_get_score_task_vip_discount_");
                    state = "\u06df\u06eb\u06d6\u06d8\u06e2\u06d9\u06e5\u06d7\u06ec\u06d9\u06d7\u06d8\u06e4\u06d9\u06dc\u06da\u06d9\u06e8\u06da\u06dc\u06e6\u06d8\u06e7\u06dc\u06ec\u06eb\u06eb";
                    continue;
                case -355833250:
                    keyBuilder = new StringBuilder();
                    state = "\u06df\u06eb\u06ec\u06df\u06df\u06e7\u06d6\u06dc\u06e2\u06df\u06da\u06d7\u06d8\u06eb\u06e5\u06d8\u06d9\u06e6\u06df";
                    continue;
                case -120557249:
                    // Adds the user id, so the flag is tracked per user id.
                    keyBuilder.append(UserInfoManager.getUserId());
                    state = "\u06e4\u06d7\u06e7\u06e7\u06d7\u06da\u06e4\u06e0\u06e1\u06d8\u06e8\u06e1\u06e0\u06e4\u06e2\u06e0";
                    continue;
                case 599504359:
                    // With the false default, a user id that never received the flag reads as not
                    // having received it.
                    result = SPStaticUtils.getBoolean(keyBuilder.toString(), false);
                    break;
                case 1026799373:
                    {
                        // Branches on a fresh UserInfoManager.isLogin() call to decide between
                        // building the key and answering false.
                        String check = "\u06e2\u06e0\u06e0\u06df\u06e5\u06d8\u06e1\u06e7\u06da\u06e8\u06d9\u06df\u06d6";
                        while (true) {
                            switch (check.hashCode() ^ 0xd32999f) {
                                case -359925645:
                                    check = UserInfoManager.isLogin()
                                            ? "\u06dc\u06eb\u06d6\u06e0\u06da\u06d8\u06d8\u06e4\u06da\u06e1\u06e1\u06e7\u06e8\u06d8\u06d7\u06d7\u06e1\u06e0\u06df"
                                            : "\u06d9\u06e6\u06df\u06d8\u06e1\u06e5\u06df\u06df\u06d8\u06d8\u06d8\u06dc\u06d6\u06d8\u06e2\u06d7\u06d9\u06e6\u06e6\u06d6\u06d8\u06e7\u06da\u06d6\u06d8\u06e5\u06e1\u06e8\u06d8\u06d8\u06e0";
                                    continue;
                                case 22375232:
                                    state = "\u06e2\u06ec\u06d9\u06d6\u06ec\u06ec\u06e8\u06e2\u06e4\u06d9\u06e1\u06ec\u06e1\u06e1\u06e1\u06d8\u06e4\u06d8\u06e8\u06e0\u06e1\u06d8\u06e8\u06d8\u06e5\u06e2";
                                    continue dispatch;
                                case 1410180214:
                                    state = "\u06e7\u06eb\u06ec\u06e5\u06e6\u06d7\u06ec\u06d7\u06dc\u06d8\u06e2\u06df\u06e1\u06e0\u06e4\u06dc\u06d8\u06eb\u06df\u06db\u06e5\u06e4\u06db\u06e8\u06e2\u06db";
                                    continue dispatch;
                                case 1985176671:
                                    check = "\u06d7\u06d8\u06dc\u06d8\u06e7\u06db\u06e6\u06d8\u06e8\u06d6\u06df\u06e8\u06dc\u06d8\u06dc\u06d6\u06d9";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2108046763:
                    // Fixed false for the path that does not read storage. It matches the storage
                    // default.
                    result = false;
                    break;
                default:
                    continue;
            }
            return result;
        }
    }

    /**
     * Reads the shared flag "is_show_vip_six_discount" with a false default. The switch operand is
     * made only from fixed values, so each call takes the same case. setShowVipSixDiscount and
     * setVipSixDiscount write this flag.
     */
    public static boolean isShowVipSixDiscount() {
        while (true) {
            switch ("\u06d8\u06eb\u06e5\u06e2\u06df\u06e1\u06ec\u06e1\u06e4\u06e5\u06da\u06dc\u06d8\u06e0\u06ec\u06d8\u06d8"
                    .hashCode() ^ 0xd8 ^ 0xca7939cd) {
                case 325788751:
                    return SPStaticUtils.getBoolean("is_show_vip_six_discount", false);
                default:
                    continue;
            }
        }
    }

    /**
     * Reads both rates, tests each against both bounds of the range between 0 and 1, checks login,
     * and can remove the per-user rate key and the shared "vip_six_discount" key. After a removal
     * the matching reader falls back to 1.0F. The received flag, the show flag and the expiry time
     * are not removed here, so isShowVipSixDiscount can still return true after the shared rate is
     * gone.
     */
    public static void removeDiscount() {
        // Stays null until its step creates it. The append and remove steps depend on that step
        // running before them.
        StringBuilder keyBuilder = null;
        String state = "\u06da\u06e4\u06e6\u06d7\u06dc\u06dc\u06d8\u06ec\u06d7\u06e1\u06e0\u06e7\u06d9\u06e6\u06dc\u06e4";
        // Both rates start at 0.0F, which the above-0 tests reject, until their read steps replace
        // them.
        float fiveDiscount = 0.0F;
        float sixDiscount = 0.0F;
        dispatch: while (true) {
            branch: {
                // `break fallback` leaves only this switch and runs the assignment right after it.
                // `break branch` skips that assignment and reaches the one at the bottom of the
                // loop.
                fallback: switch (state.hashCode() ^ 0x185 ^ 0xfc168ed8) {
                    case -1881263139:
                        {
                            String check = "\u06db\u06eb\u06e0\u06e8\u06d7\u06df\u06e1\u06d7\u06ec\u06eb\u06df\u06e1\u06d8\u06d8\u06e2\u06d6\u06e2\u06d6\u06e5\u06d8\u06e8\u06d7\u06d8\u06d8";
                            while (true) {
                                switch (check.hashCode() ^ 0x2670f958) {
                                    case -1371164779:
                                        check = "\u06eb\u06e6\u06dc\u06e5\u06d7\u06e7\u06ec\u06df\u06e1\u06eb\u06e1\u06ec\u06df\u06df\u06da\u06dc\u06e1\u06db\u06eb\u06d9\u06e4\u06da\u06e1";
                                        continue;
                                    case -668414525:
                                        break branch;
                                    case 589631197:
                                        state = "\u06e2\u06eb\u06dc\u06d8\u06e4\u06d6\u06d8\u06e1\u06da\u06d8\u06d6\u06e8\u06dc\u06d8\u06d6\u06e8\u06e1\u06d8\u06dc\u06dc\u06e5\u06d8\u06ec\u06e1\u06eb";
                                        continue dispatch;
                                    case 816251161:
                                        // Above-0 test on the per-user rate. A stored 0.5F passes.
                                        check = fiveDiscount > 0.0F
                                                ? "\u06d7\u06dc\u06e5\u06d8\u06e6\u06e0\u06e2\u06df\u06e5\u06e0\u06e8\u06e5\u06d8\u06db\u06da\u06db\u06ec\u06e8\u06d6\u06d9\u06e7\u06e1\u06da\u06d8\u06df\u06eb\u06db"
                                                : "\u06e1\u06eb\u06d8\u06d8\u06e5\u06e8\u06df\u06df\u06e1\u06d6\u06d7\u06d8\u06d6\u06d8\u06e6\u06e6\u06eb\u06e7\u06d8\u06e0\u06d8\u06e5\u06ec\u06e2\u06e7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -594687668:
                        // Adds the user id, so only the current user's rate is removed and other
                        // user ids keep theirs.
                        keyBuilder.append(UserInfoManager.getUserId());
                        state = "\u06e2\u06e0\u06d9\u06e6\u06df\u06e5\u06d8\u06e7\u06d9\u06e6\u06e6\u06eb\u06db\u06d9\u06e2\u06dc\u06e6\u06e6\u06d8\u06dc\u06d8\u06d9\u06d7\u06dc\u06dc";
                        continue;
                    case -400412127:
                        {
                            String check = "\u06d6\u06e6\u06eb\u06ec\u06dc\u06e8\u06ec\u06e8\u06e6\u06d9\u06dc\u06e2\u06e0\u06db\u06e5\u06d8\u06da\u06ec\u06e2";
                            while (true) {
                                switch (check.hashCode() ^ 0x97c1bdd0) {
                                    case -1403091693:
                                        check = "\u06dc\u06da\u06e6\u06d8\u06ec\u06d6\u06d7\u06e2\u06e8\u06e1\u06ec\u06df\u06e4\u06df\u06e1\u06d8\u06e2\u06dc\u06d6";
                                        continue;
                                    case -283264855:
                                        state = "\u06eb\u06d7\u06d8\u06e2\u06d6\u06d8\u06db\u06e4\u06e0\u06ec\u06e6\u06dc\u06db\u06df\u06e6\u06d8\u06eb\u06e0\u06e8\u06d8\u06da\u06e1\u06e8";
                                        continue dispatch;
                                    case -142069376:
                                        // Below-1 test on the shared rate. 0.6F passes, and the
                                        // default 1.0F fails.
                                        check = sixDiscount < 1.0F
                                                ? "\u06eb\u06da\u06e1\u06d8\u06e6\u06da\u06e2\u06e6\u06df\u06dc\u06d8\u06e8\u06d7\u06dc\u06e0\u06d7\u06e5\u06e2\u06da\u06e6\u06d8\u06e2\u06d6\u06e5\u06d7\u06e1\u06e8\u06d8"
                                                : "\u06d9\u06ec\u06d8\u06d8\u06e8\u06ec\u06d8\u06d8\u06e8\u06df\u06e2\u06e0\u06d7\u06e1\u06d8\u06e1\u06d7\u06dc\u06e2\u06d7\u06e7\u06d7\u06e7\u06e1\u06df\u06d8\u06e4\u06d9\u06e2\u06db";
                                        continue;
                                    case 1577719226:
                                        break fallback;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -189939847:
                        {
                            // Branches on a fresh UserInfoManager.isLogin() call before the
                            // per-user key is built and removed.
                            String check = "\u06e7\u06df\u06e6\u06d6\u06e2\u06d7\u06df\u06e2\u06df\u06eb\u06db\u06d9\u06dc\u06e6\u06ec";
                            while (true) {
                                switch (check.hashCode() ^ 0xe1d97bd9) {
                                    case -1568901241:
                                        state = "\u06e2\u06d8\u06e8\u06e0\u06df\u06dc\u06d8\u06e8\u06e0\u06d9\u06eb\u06e1\u06e0\u06df\u06e7\u06e6\u06d8\u06eb\u06e1\u06dc\u06d9\u06ec\u06d6\u06db\u06e0\u06e5\u06e5\u06db\u06e6\u06d8";
                                        continue dispatch;
                                    case -1059464565:
                                        check = "\u06e8\u06eb\u06e7\u06d7\u06e4\u06eb\u06e0\u06e2\u06db\u06eb\u06d6\u06e7\u06d8\u06eb\u06d7\u06eb\u06e4\u06e5\u06da\u06e8\u06e1\u06d6\u06d8\u06df\u06e7\u06d6";
                                        continue;
                                    case -671363423:
                                        break branch;
                                    case -618630559:
                                        check = UserInfoManager.isLogin()
                                                ? "\u06ec\u06e7\u06e1\u06d8\u06d6\u06da\u06e7\u06df\u06d8\u06d6\u06db\u06eb\u06d9\u06d7\u06df\u06d6\u06d9\u06d6\u06e7\u06d8\u06e6\u06e4\u06dc\u06e7\u06e8\u06e6\u06d8"
                                                : "\u06db\u06e2\u06e8\u06e7\u06d7\u06e7\u06da\u06df\u06e6\u06e7\u06ec\u06d7\u06df";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 30750109:
                        {
                            String check = "\u06d8\u06e1\u06e5\u06e4\u06e6\u06e0\u06e0\u06d6\u06e6\u06d6\u06e7\u06e6\u06d8\u06e8\u06da\u06d7\u06dc\u06e4\u06e5\u06d8\u06db\u06da\u06dc\u06e4\u06e5\u06dc\u06d8\u06eb\u06da\u06d8\u06d8";
                            while (true) {
                                switch (check.hashCode() ^ 0x1503a4b4) {
                                    case -763413114:
                                        state = "\u06df\u06ec\u06e8\u06d8\u06e7\u06da\u06d8\u06dc\u06e2\u06d9\u06e5\u06e6\u06e8\u06d8\u06e7\u06d7\u06d7\u06e5\u06da\u06ec\u06d6\u06d6\u06e8\u06d8";
                                        continue dispatch;
                                    case 318805013:
                                        break fallback;
                                    case 1085542414:
                                        // Above-0 test on the shared rate.
                                        check = sixDiscount > 0.0F
                                                ? "\u06da\u06eb\u06e5\u06d8\u06d8\u06e2\u06dc\u06d8\u06df\u06d8\u06d6\u06d8\u06d6\u06db\u06dc\u06e7\u06d7\u06d8\u06d9\u06e5\u06d8\u06ec\u06e8\u06dc\u06d8\u06e4\u06da\u06d6\u06d8\u06eb\u06e7\u06d8"
                                                : "\u06d9\u06e2\u06d9\u06e4\u06eb\u06dc\u06d8\u06e7\u06e5\u06e0\u06e0\u06e0\u06e5\u06e0\u06e2\u06d9";
                                        continue;
                                    case 1770742242:
                                        check = "\u06d8\u06dc\u06eb\u06ec\u06eb\u06db\u06e7\u06e2\u06e6\u06d8\u06d7\u06e4\u06d7\u06e2\u06e5\u06d6\u06d8\u06d8\u06e6\u06e8\u06e2\u06eb\u06d7\u06e8\u06d6\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 324399893:
                        // Removes the per-user rate, after which getTaskVipFiveDiscount returns
                        // its 1.0F default for this user id. The next state is the same string
                        // assigned at the bottom of the loop, so this step and a `break branch`
                        // exit continue to the same place.
                        SPStaticUtils.remove(keyBuilder.toString());
                        state = "\u06d8\u06d8\u06e6\u06d8\u06e0\u06ec\u06ec\u06e7\u06e6\u06e1\u06d8\u06e2\u06d6\u06eb\u06da\u06db\u06e4\u06df\u06da\u06e1\u06d8\u06d8\u06e0\u06ec\u06da\u06e6";
                        continue;
                    case 333372840:
                        // Reads the shared rate for the range checks. The value is only compared
                        // and is not written back.
                        sixDiscount = getVipSixDiscount();
                        state = "\u06e7\u06dc\u06e8\u06e2\u06d8\u06d6\u06d8\u06e1\u06e1\u06d8\u06d8\u06df\u06e1\u06da\u06df\u06e7\u06d6\u06d8\u06d9\u06e6\u06e4";
                        continue;
                    case 620162598:
                        // Reads the per-user rate for its range checks before any removal takes
                        // place.
                        fiveDiscount = getTaskVipFiveDiscount();
                        state = "\u06e5\u06e6\u06e5\u06d8\u06e6\u06d9\u06e1\u06db\u06e6\u06db\u06e4\u06d6\u06e4\u06d6\u06db\u06e2\u06ec\u06d6\u06dc\u06d8\u06e0\u06d9\u06e0\u06eb\u06d8\u06dc\u06da\u06e6\u06db";
                        continue;
                    case 746952838:
                    // Two labels share one return, so two different state strings end the method
                    // at the same point.
                    case 845787699:
                        return;
                    case 1066712894:
                        // Removes the shared rate for all users, after which getVipSixDiscount and
                        // hasVipSixDiscount fall back to the 1.0F default.
                        SPStaticUtils.remove("vip_six_discount");
                        state = "\u06e1\u06db\u06e7\u06e2\u06e5\u06e6\u06d8\u06e5\u06e6\u06e2\u06e6\u06e7\u06d6\u06e1\u06eb\u06e2\u06e0\u06dc\u06d6\u06d8\u06d7\u06d6\u06e5\u06dc\u06e8\u06d8\u06ec\u06eb\u06e0";
                        continue;
                    case 1398015571:
                        {
                            String check = "\u06d6\u06e5\u06da\u06db\u06e7\u06d8\u06d8\u06e0\u06e0\u06e8\u06d8\u06d8\u06d6\u06e0\u06d8\u06d6\u06d8\u06e0\u06e2\u06d8\u06d8\u06e0\u06e1\u06dc";
                            while (true) {
                                switch (check.hashCode() ^ 0x4aff7884) {
                                    case 152554270:
                                        // Below-1 test on the per-user rate, which rejects the
                                        // 1.0F default.
                                        check = fiveDiscount < 1.0F
                                                ? "\u06da\u06e2\u06e1\u06dc\u06d9\u06e0\u06da\u06dc\u06d6\u06da\u06d7\u06df\u06ec\u06e6\u06e5\u06d8"
                                                : "\u06df\u06e1\u06e6\u06d8\u06da\u06e2\u06d6\u06d6\u06d7\u06dc\u06e6\u06d6\u06e6\u06d8\u06e4\u06e8\u06e0\u06e8\u06eb\u06e5\u06d8\u06d9\u06db\u06e8\u06d8";
                                        continue;
                                    case 309502213:
                                        break branch;
                                    case 723073520:
                                        state = "\u06e8\u06e7\u06d8\u06dc\u06e6\u06e7\u06d8\u06e0\u06e6\u06e6\u06eb\u06d9\u06e4\u06e5\u06e6\u06e0\u06dc\u06e4\u06e4";
                                        continue dispatch;
                                    case 953909825:
                                        check = "\u06d6\u06d9\u06dc\u06d8\u06e1\u06d8\u06e7\u06e8\u06eb\u06d6\u06e2\u06d6\u06ec\u06e0\u06e1\u06e0\u06e0\u06e2\u06d8\u06e2\u06d8\u06df\u06d6\u06dc\u06d6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1736702650:
                        // A new builder per call keeps the removed key from carrying text from an
                        // earlier call.
                        keyBuilder = new StringBuilder();
                        state = "\u06db\u06e2\u06d6\u06d6\u06d9\u06e8\u06eb\u06d9\u06d6\u06ec\u06ec\u06d7\u06e1\u06e6\u06ec\u06e5\u06e2\u06eb\u06df\u06df";
                        continue;
                    case 1738242033:
                        // The same prefix used when reading and writing the per-user rate. The
                        // removal only works if the built key matches exactly.
                        keyBuilder.append("score_task_vip_discount_");
                        state = "\u06da\u06e7\u06e1\u06d8\u06db\u06d6\u06df\u06dc\u06e1\u06e4\u06e0\u06d7\u06ec\u06df\u06db\u06db\u06d8\u06e1\u06ec\u06e6\u06da\u06df\u06e1\u06e1\u06e2";
                        continue;
                    default:
                        continue;
                }
                // Reached through `break fallback`. It picks the step after a check that left only
                // the switch.
                state = "\u06dc\u06e6\u06df\u06e5\u06e6\u06d7\u06df\u06e1\u06e7\u06d8\u06da\u06db\u06e4\u06da\u06e8\u06ec\u06e7\u06dc\u06e1\u06df\u06d8\u06db\u06e7\u06db\u06dc\u06d8\u06d8\u06e0\u06e1";
                continue;
            }
            // The same string as the one set after the per-user removal, so both lead to the same
            // next step.
            state = "\u06d8\u06d8\u06e6\u06d8\u06e0\u06ec\u06ec\u06e7\u06e6\u06e1\u06d8\u06e2\u06d6\u06eb\u06da\u06db\u06e4\u06df\u06da\u06e1\u06d8\u06d8\u06e0\u06ec\u06da\u06e6";
        }
    }

    /**
     * Writes the shared show flag under "is_show_vip_six_discount". The value is stored as given
     * and is read back by isShowVipSixDiscount.
     */
    public static void setShowVipSixDiscount(boolean show) {
        String state = "\u06d9\u06d9\u06da\u06eb\u06d9\u06dc\u06d7\u06db\u06e4\u06e6\u06e6\u06e5\u06df\u06dc\u06e5\u06d8\u06dc\u06e4\u06e0\u06e5\u06e1\u06d7\u06d9\u06d7\u06d6\u06e7\u06d7\u06d6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x149 ^ 0x69aed3eb) {
                case 1645122482:
                    // Uses the key that isShowVipSixDiscount reads. The flag is not tied to a user
                    // id.
                    SPStaticUtils.put("is_show_vip_six_discount", show);
                    state = "\u06e2\u06eb\u06db\u06e4\u06d7\u06d6\u06d6\u06e7\u06d8\u06d8\u06ec\u06e6\u06df\u06e0\u06e7\u06eb\u06e7\u06d6\u06d8\u06db\u06df\u06e1\u06d8\u06d6\u06e2\u06d8\u06d8\u06d7\u06e6\u06d9";
                    continue;
                case 1897508121:
                    return;
                case 1954815900:
                    state = "\u06df\u06e7\u06e7\u06df\u06e2\u06e8\u06d8\u06e7\u06dc\u06e1\u06d8\u06ec\u06d8\u06d9\u06db\u06e4\u06e6\u06d8\u06e1\u06d8\u06d9\u06e2\u06da\u06e1\u06d8\u06e6\u06eb\u06e7\u06df\u06e4\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Stores expireTime unchanged under the per-user expiry key, made from
     * "score_task_fee_vip_days_" and the user id, behind a UserInfoManager.isLogin() check. Any
     * long is written as given, with no range test on it. getTaskVipExpireTime reads it back under
     * the same key, with 0L when nothing is stored.
     */
    public static void setTaskVipExpireTime(long expireTime) {
        // Stays null until its step creates it. The append and put steps must come after that step
        // in the state order.
        StringBuilder keyBuilder = null;
        String state = "\u06d6\u06e0\u06e0\u06d6\u06df\u06d6\u06df\u06e6\u06e5\u06d8\u06d9\u06dc\u06e7\u06d8\u06e5\u06ec\u06d7";
        dispatch: while (true) {
            switch (state.hashCode() ^ 0x16e ^ 0x4d3a8eb5) {
                case -1781733284:
                    // Writes the value under the built key. Its next state is the same string one
                    // outcome of the login check assigns, so both paths continue to the same next
                    // case.
                    SPStaticUtils.put(keyBuilder.toString(), expireTime);
                    state = "\u06ec\u06d8\u06eb\u06e1\u06e4\u06e1\u06e5\u06e2\u06ec\u06df\u06d7\u06e5\u06d8\u06e7\u06db\u06e2\u06e8\u06e4\u06da\u06e0\u06ec\u06e6\u06d8";
                    continue;
                case -1684197094:
                    {
                        // The login check decides whether the key is built and written or the
                        // method moves toward its end without writing.
                        String check = "\u06d8\u06ec\u06d6\u06d8\u06e8\u06e2\u06e6\u06d7\u06e1\u06eb\u06e7\u06e2\u06e8\u06d8\u06e6\u06d9\u06e1\u06df\u06eb\u06d8\u06d8\u06e7\u06d6\u06e6\u06ec\u06eb\u06e1";
                        while (true) {
                            switch (check.hashCode() ^ 0xf67d100f) {
                                case -756202602:
                                    state = "\u06ec\u06d8\u06eb\u06e1\u06e4\u06e1\u06e5\u06e2\u06ec\u06df\u06d7\u06e5\u06d8\u06e7\u06db\u06e2\u06e8\u06e4\u06da\u06e0\u06ec\u06e6\u06d8";
                                    continue dispatch;
                                case 646169935:
                                    check = "\u06e6\u06df\u06dc\u06d8\u06d7\u06d7\u06db\u06dc\u06da\u06e6\u06e7\u06d7\u06df\u06d9\u06e5\u06eb\u06e6\u06dc\u06d8\u06d7\u06d7\u06e5\u06d8\u06e8\u06e1\u06da";
                                    continue;
                                case 1014555936:
                                    check = UserInfoManager.isLogin()
                                            ? "\u06e0\u06df\u06df\u06db\u06e2\u06e1\u06d8\u06d6\u06e2\u06df\u06da\u06da\u06e6\u06eb\u06e1\u06d9\u06d7\u06e5\u06d8\u06d7\u06e1\u06e2"
                                            : "\u06e0\u06e8\u06e8\u06df\u06e5\u06e6\u06d7\u06d7\u06d6\u06d8\u06eb\u06e6\u06e5\u06e4\u06d9\u06d9\u06e8\u06d6\u06e4\u06e7\u06e6\u06e8\u06d8\u06d8\u06d6\u06e0";
                                    continue;
                                case 1947190225:
                                    state = "\u06d6\u06d7\u06d7\u06e7\u06df\u06ec\u06db\u06e6\u06ec\u06df\u06ec\u06d6\u06db\u06d8\u06da\u06db\u06d9\u06e7\u06e7\u06ec\u06d6\u06d8\u06e8\u06e5\u06d6\u06d8\u06e1\u06db\u06e8\u06d8";
                                    continue dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case -430125319:
                    // A new builder per call, so the key text never mixes with an earlier call's.
                    keyBuilder = new StringBuilder();
                    state = "\u06df\u06e4\u06e0\u06e7\u06e6\u06d8\u06e2\u06e7\u06e0\u06d8\u06d6\u06ec\u06db\u06dc\u06d8\u06d6\u06d8\u06db\u06e0\u06dc\u06d8\u06e1\u06eb\u06dc\u06e1\u06d8\u06e0";
                    continue;
                case -152171013:
                    // Must match the prefix in getTaskVipExpireTime, or the stored time is never
                    // read back.
                    keyBuilder.append("score_task_fee_vip_days_");
                    state = "\u06d7\u06d8\u06e5\u06e8\u06e4\u06e2\u06e7\u06db\u06df\u06da\u06db\u06d6\u06d9\u06d7\u06dc\u06db\u06e5\u06ec";
                    continue;
                case 323769291:
                    // Adds the user id, so each user id keeps its own expiry time.
                    keyBuilder.append(UserInfoManager.getUserId());
                    state = "\u06df\u06e6\u06d8\u06d8\u06e8\u06e4\u06e8\u06d6\u06e8\u06e5\u06d8\u06e0\u06e7\u06ec\u06e0\u06d6\u06d8";
                    continue;
                case 1634239890:
                    return;
                case 1686332720:
                    state = "\u06e0\u06eb\u06e0\u06e7\u06da\u06db\u06d8\u06dc\u06d9\u06d7\u06df\u06e4\u06e6\u06db\u06da\u06e0\u06e0\u06d6\u06e4\u06dc\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Writes 0.5F under the per-user rate key and true under the per-user received key, both built
     * from a prefix and the user id, behind a UserInfoManager.isLogin() check. Two separate
     * builders keep the keys apart. Afterwards getTaskVipFiveDiscount returns 0.5F for this user
     * id, and isDiscount and getDiscountStr treat it as inside the range.
     */
    public static void setTaskVipFiveDiscount() {
        String state = "\u06eb\u06ec\u06e8\u06dc\u06df\u06da\u06e0\u06e4\u06d9\u06e1\u06db\u06e8\u06d8\u06eb\u06d7\u06dc\u06d8";
        // Builder for the received-flag key, kept separate so its prefix never mixes with the rate
        // key.
        StringBuilder isGetKey = null;
        // Builder for the rate key, used only for the 0.5F write.
        StringBuilder discountKey = null;
        dispatch: while (true) {
            switch (state.hashCode() ^ 0x21a ^ 0x83a84d56) {
                case -1847321142:
                    // Adds the user id to the received-flag key, matching the key read in
                    // isGetScoreTaskVipDiscount.
                    isGetKey.append(UserInfoManager.getUserId());
                    state = "\u06e5\u06e8\u06dc\u06e7\u06d9\u06d8\u06d8\u06e0\u06e0\u06d6\u06d8\u06ec\u06d9\u06e4\u06d6\u06e0\u06e6\u06eb\u06d8\u06d6\u06d8\u06d9\u06e4\u06d9\u06dc\u06d7\u06d8\u06e4\u06e1\u06e1";
                    continue;
                case -766784075:
                    // Same prefix as the key read by getTaskVipFiveDiscount, so the write lands
                    // where the reader looks.
                    discountKey.append("score_task_vip_discount_");
                    state = "\u06e4\u06d7\u06da\u06e2\u06eb\u06d6\u06d6\u06e4\u06e7\u06e7\u06e8\u06dc\u06d8\u06e4\u06d7\u06eb\u06e2\u06e0\u06d7";
                    continue;
                case -433958614:
                    discountKey = new StringBuilder();
                    state = "\u06e7\u06ec\u06e6\u06d9\u06d9\u06db\u06db\u06ec\u06e8\u06e2\u06e7\u06da\u06e6\u06e7";
                    continue;
                case -209760837:
                    {
                        // Branches on a fresh login check. The state assigned after writing the
                        // flag equals one outcome here, so both continue to the same next step.
                        String check = "\u06e8\u06dc\u06e6\u06d8\u06e4\u06e4\u06d8\u06d7\u06e2\u06e5\u06d8\u06eb\u06d6\u06e2\u06da\u06ec\u06db\u06d6\u06eb\u06e4";
                        while (true) {
                            switch (check.hashCode() ^ 0xec679bdd) {
                                case -1927382539:
                                    state = "\u06e5\u06e2\u06d8\u06e8\u06dc\u06dc\u06d8\u06e7\u06e2\u06d9\u06e8\u06ec\u06dc\u06d8\u06eb\u06d7\u06d6\u06d6\u06e1\u06e4\u06df\u06e1\u06dc\u06d8\u06e4\u06d8\u06e7\u06d8\u06d9\u06d6\u06dc\u06d8";
                                    continue dispatch;
                                case -1874295630:
                                    state = "\u06e8\u06e1\u06e4\u06e8\u06e0\u06df\u06e5\u06d6\u06e5\u06da\u06e2\u06da\u06db\u06da\u06e0\u06dc\u06e8\u06eb\u06e0\u06da\u06d6\u06d8\u06d8\u06d9\u06e0\u06d7\u06dc\u06d6";
                                    continue dispatch;
                                case 720534391:
                                    check = "\u06eb\u06df\u06d8\u06e0\u06d9\u06eb\u06d7\u06e7\u06eb\u06d7\u06e2\u06db\u06d9\u06e2\u06db";
                                    continue;
                                case 1841466256:
                                    check = UserInfoManager.isLogin()
                                            ? "\u06d9\u06e1\u06d7\u06d6\u06eb\u06eb\u06e8\u06da\u06e6\u06e4\u06e6\u06db\u06db\u06d9\u06eb\u06e0\u06e1\u06e6\u06d9\u06df\u06d9\u06dc\u06e4\u06e5\u06d8"
                                            : "\u06e1\u06db\u06e5\u06e1\u06d9\u06e4\u06d9\u06e6\u06e6\u06d8\u06e1\u06e7\u06e7\u06e1\u06da\u06e1\u06d8\u06e8\u06d6\u06e6\u06d8\u06e6\u06d7\u06df\u06e2\u06e8\u06eb";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 198941138:
                    return;
                case 270650817:
                    isGetKey = new StringBuilder();
                    state = "\u06e2\u06e2\u06e5\u06d8\u06ec\u06d7\u06d8\u06df\u06da\u06e5\u06e4\u06e6\u06e5\u06d8\u06da\u06dc\u06df\u06da\u06e6\u06df\u06d7\u06da\u06da\u06d9\u06db\u06dc";
                    continue;
                case 322578685:
                    // Adds the user id to the rate key, so each user id gets its own 0.5F entry.
                    discountKey.append(UserInfoManager.getUserId());
                    state = "\u06d8\u06e1\u06dc\u06df\u06ec\u06e1\u06e1\u06e2\u06e5\u06e7\u06df\u06d6\u06db\u06e5\u06ec\u06db\u06d9\u06dc\u06e1\u06ec\u06da\u06e0\u06e8\u06d8\u06d8";
                    continue;
                case 546806380:
                    // Fixed 0.5F, which passes both bounds of the readers' checks. Calling the
                    // method again writes the same value, so repeat calls change nothing.
                    SPStaticUtils.put(discountKey.toString(), 0.5F);
                    state = "\u06e6\u06d7\u06d9\u06dc\u06e6\u06e5\u06e0\u06da\u06dc\u06d8\u06e7\u06e0\u06e4\u06e1\u06d7\u06d8\u06d8\u06df\u06e6\u06ec";
                    continue;
                case 966132914:
                    isGetKey.append("is_get_score_task_vip_discount_");
                    state = "\u06e6\u06df\u06e1\u06df\u06e7\u06ec\u06eb\u06d9\u06e8\u06d7\u06e0\u06eb\u06e8\u06ec\u06ec\u06e4\u06d6\u06db\u06eb\u06d8\u06d8";
                    continue;
                case 1179934072:
                    // Marks the rate as received for this user id. removeDiscount does not clear
                    // this flag.
                    SPStaticUtils.put(isGetKey.toString(), true);
                    state = "\u06e5\u06e2\u06d8\u06e8\u06dc\u06dc\u06d8\u06e7\u06e2\u06d9\u06e8\u06ec\u06dc\u06d8\u06eb\u06d7\u06d6\u06d6\u06e1\u06e4\u06df\u06e1\u06dc\u06d8\u06e4\u06d8\u06e7\u06d8\u06d9\u06d6\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Writes 0.6F under the shared "vip_six_discount" key and turns the show flag on through
     * setShowVipSixDiscount(true). Both entries are shared by all user ids, and 0.6F passes the
     * readers' range checks. Calling it again rewrites the same values.
     */
    public static void setVipSixDiscount() {
        String state = "\u06d8\u06eb\u06e6\u06d8\u06db\u06d8\u06e2\u06e4\u06e4\u06e0\u06e1\u06e8\u06d8\u06e4\u06e1\u06e7\u06d8\u06e0\u06e6\u06e8\u06e4\u06df\u06df\u06d8\u06eb\u06d6\u06e5\u06d6\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x33e ^ 0x4a9adf1e) {
                case -580341980:
                    return;
                case -43275467:
                    // 0.6F lies strictly between 0 and 1, so hasVipSixDiscount returns true once
                    // this value is stored.
                    SPStaticUtils.put("vip_six_discount", 0.6F);
                    state = "\u06df\u06dc\u06e4\u06ec\u06d8\u06e0\u06da\u06e1\u06d8\u06e5\u06da\u06df\u06e2\u06e6\u06e6\u06d8";
                    continue;
                case 261348572:
                    // Reuses the public setter, so the show flag is written under the same key
                    // isShowVipSixDiscount reads.
                    setShowVipSixDiscount(true);
                    state = "\u06db\u06d7\u06e1\u06ec\u06eb\u06df\u06da\u06e6\u06d6\u06db\u06e1\u06eb\u06e6\u06e2\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }
}
