package com.wm.common.user.info;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class UserInfoManager {

    /**
     * 查看功能超出的有效时间
     * @param funcTime 功能有效时间
     * @param period 记得类型
     * @return 过期时间
     */
    public String getFuncTimeExpire (String funcTime, String period) {

        // This stays null until the step that builds the pattern runs. The returning step depends
        // on that step having run first.
        SimpleDateFormat format = null;

        // This stays null until getInstance runs. Every step that reads or sets a field depends on
        // that.
        Calendar cal = null;

        // Zero means no instant has been captured yet. Restoring or comparing before the capture
        // step would use the epoch.
        long expired = 0L;

        // This stays null until funcTime is split. Each part is read by index, so a prefix without
        // two dashes throws ArrayIndexOutOfBoundsException when the month or day part is read.
        String [] timesSplit = null;

        // Each step picks the next one through the hash of the state string
        String str = "\u06dc\u06d6\u06dc\u06d8\u06ec\u06db\u06e8\u06d8\u06da\u06df\u06e0\u06df\u06ec\u06e6\u06d6\u06e6\u06e2\u06d9\u06e5\u06d6\u06d8\u06df\u06eb\u06e6\u06d8\u06db\u06d8\u06e7\u06d8\u06eb\u06dc\u06d8";

        stateLoop:
        while (true) {
            resetToStart: {
                dispatch:
                switch (str.hashCode() ^ 0x395 ^ 0xdd08d80) {
                    // This does no work. It only moves to the next state.
                    case -2133942597: {
                        str = "\u06e7\u06e5\u06d6\u06d7\u06d9\u06e5\u06d8\u06e8\u06e4\u06d6\u06d8\u06d6\u06d7\u06d7\u06d7\u06d6\u06e7\u06d8\u06e6\u06dc\u06dc\u06d8";
                        continue;
                    }
                    case -2033976117: {
                        // Leading zeros are accepted by parseInt, so "2024" and "0024" both parse.
                        // Only the year field changes here.
                        cal.set(Calendar.YEAR, Integer.parseInt(timesSplit[0]));

                        str = "\u06e4\u06eb\u06db\u06e7\u06e7\u06d8\u06e2\u06db\u06d8\u06d8\u06dc\u06ec\u06d7\u06e4\u06e1\u06e4\u06d7\u06e1\u06e6\u06d8";

                        continue;
                    }
                    // This does no work. It only moves to the next state.
                    case -1834457320: {
                        str = "\u06df\u06d7\u06e8\u06e0\u06ec\u06df\u06ec\u06e0\u06e1\u06e8\u06d8\u06d7\u06e6\u06e5\u06e1\u06e7\u06e1\u06e7\u06df\u06df\u06e4\u06dc\u06e8";
                        continue;
                    }
                    case -1792694420: {
                        // Calendar months are zero-based, so the parsed month is reduced by one:
                        // "03" parses to 3 and is stored as 2, which is March. A part that is not
                        // all digits makes parseInt throw NumberFormatException.
                        cal.set(Calendar.MONTH, Integer.parseInt(timesSplit[1]) - 1);

                        str = "\u06dc\u06eb\u06e8\u06d8\u06e1\u06eb\u06dc\u06d8\u06ec\u06df\u06dc\u06ec\u06d9\u06db\u06d7\u06db\u06e6\u06d6\u06eb\u06da\u06d8\u06db\u06e0";

                        continue;
                    }
                    case -1656438991: {
                        // This sets the month field to January and leaves the day as it is. If
                        // another step then reads the date, a day past 31 would already have
                        // rolled over.
                        cal.set(Calendar.MONTH, Calendar.JANUARY);

                        str = "\u06df\u06eb\u06e0\u06e2\u06ec\u06dc\u06d8\u06e8\u06e7\u06da\u06e8\u06eb\u06dc\u06d8\u06e8\u06d9\u06db";

                        continue;
                    }
                    case -1634279649: {
                        // This moves to the first of whatever month the calendar holds.
                        cal.set(Calendar.DATE, 1);

                        str = "\u06e8\u06e7\u06dc\u06d9\u06ec\u06e7\u06e2\u06e5\u06e7\u06d8\u06df\u06d9\u06e5\u06df\u06da\u06d9\u06e2\u06e8\u06e7\u06d7\u06e7\u06da\u06e4\u06dc\u06e0\u06e5\u06e1\u06d6";

                        continue;
                    }
                    case -1504303041: {
                        // Only the minute is cleared here. No step clears MILLISECOND, so instants
                        // keep the milliseconds from the moment getInstance ran, even though the
                        // output pattern hides them.
                        cal.set(Calendar.MINUTE, 0);

                        str = "\u06e0\u06d6\u06d6\u06e2\u06e6\u06e5\u06d8\u06e6\u06df\u06e1\u06d8\u06e0\u06e1\u06df\u06d6\u06d9\u06e1\u06d8\u06d9\u06e1\u06d8\u06e2\u06d9\u06e1\u06d8\u06e7\u06ec\u06ec\u06dc\u06d9\u06e7";

                        continue;
                    }
                    // These keys do no work of their own. They fall to the fixed state assigned
                    // after the labelled block.
                    case -1360800443:
                    case -565768411:
                    case -370531769:
                    case 399535797:
                    case 1298544998:
                        break resetToStart;
                    case -1289603101: {
                        // This snapshots the calendar's current instant so that a later step can
                        // restore it or compare against it.
                        expired = cal.getTimeInMillis();

                        str = "\u06db\u06d8\u06db\u06d8\u06e0\u06e8\u06e5\u06df\u06e6\u06d8\u06e7\u06db\u06d8\u06e4\u06e4\u06d8\u06d8\u06da\u06d6\u06e0";

                        continue;
                    }
                    case -1228339923: {
                        // Setting DATE past the month's length rolls over, so Jan 31 plus 1 gives
                        // Feb 1. The get call forces any pending field changes to be computed
                        // first.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06dc\u06dc\u06e8\u06e7\u06da\u06dc\u06d8\u06e5\u06d8\u06e5\u06da\u06d7\u06e4\u06e2\u06e8";

                        continue;
                    }
                    case -1095246740: {
                        // This is the only return in the method. Every other exit is an exception
                        // thrown by a step. The pattern gives text such as "2025-03-02 00:00:00".
                        return format.format(cal.getTime());
                    }
                    case -1047370514: {
                        String branch = "\u06e5\u06e2\u06db\u06e7\u06eb\u06e6\u06d8\u06db\u06ec\u06e8\u06d6\u06e6\u06d6\u06d8\u06e7\u06e2\u06dc\u06d8";
                        while (true) {
                            // The inner loop follows the same rule as the outer one: its default
                            // keeps branch unchanged and spins, so each assigned branch must hash
                            // to a listed case.
                            switch (branch.hashCode() ^ 0x3c85d345) {
                                case -1148012889:
                                    branch = "\u06e8\u06e5\u06df\u06d6\u06df\u06d9\u06e6\u06da\u06e5\u06ec\u06d6\u06da\u06e8\u06d8\u06ec\u06d8\u06e5\u06db\u06db\u06d7\u06da\u06dc\u06d6\u06dc\u06d8\u06d8\u06da\u06da";
                                    continue;
                                case -1046124563:
                                    str = "\u06eb\u06e8\u06e0\u06e7\u06df\u06e4\u06dc\u06d8\u06d8\u06d8\u06db\u06d9\u06da\u06d7\u06dc\u06e6\u06d8\u06e6\u06df\u06d9\u06e2\u06e8\u06d6\u06d6\u06e8\u06ec\u06e6\u06dc\u06e6\u06d8";
                                    continue stateLoop;
                                case 1724914598:
                                    str = "\u06e5\u06d6\u06dc\u06e5\u06d6\u06d6\u06ec\u06db\u06e7\u06e5\u06e6\u06e8\u06d7\u06d7\u06e7\u06db\u06eb\u06df";
                                    continue stateLoop;
                                case 1746983817:
                                    // The comparison is exact and case-sensitive. A null period,
                                    // or a value such as " 12" or "012", matches none of the
                                    // tested values.
                                    branch = "12".equals(period)
                                            ? "\u06d8\u06da\u06ec\u06e8\u06d7\u06e8\u06e6\u06da\u06d6\u06d8\u06e1\u06d7\u06e8\u06d8\u06e0\u06e8\u06e5\u06e8\u06d6\u06e2"
                                            : "\u06e1\u06dc\u06e1\u06d8\u06df\u06e2\u06df\u06e8\u06d7\u06db\u06e4\u06df\u06db\u06d8\u06d8\u06e5\u06d8\u06e0\u06e4\u06e2\u06db\u06e7\u06e0\u06d8\u06e8\u06e7\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case -1029228514: {
                        String branch = "\u06e7\u06d6\u06df\u06da\u06e2\u06e5\u06d6\u06e2\u06db\u06d7\u06df\u06d7\u06e1\u06db\u06d7\u06e2\u06e5\u06e8\u06d8\u06db\u06e0\u06e6\u06e5\u06e6\u06dc\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0x65a0c8fa) {
                                case -765377491:
                                    branch = "\u06e0\u06eb\u06dc\u06d8\u06d8\u06d7\u06e4\u06d7\u06e6\u06d6\u06d8\u06d8\u06db\u06da\u06e4\u06d8\u06e7\u06e5\u06e7\u06db\u06da\u06e1\u06e6\u06d8\u06e2\u06eb\u06d8\u06eb\u06e8\u06e5";
                                    continue;
                                case 230671866:
                                    str = "\u06ec\u06ec\u06df\u06e4\u06da\u06db\u06d6\u06d8\u06d7\u06e1\u06e8\u06e5\u06e4\u06e8\u06e7\u06d7\u06da\u06d7";
                                    continue stateLoop;
                                case 1693888560:
                                    // This leaves the switch without choosing a state. Control
                                    // then falls to the fixed state assigned after it.
                                    break dispatch;
                                case 1716955201:
                                    // TextUtils.isEmpty is true for both null and "". This test is
                                    // the only null guard on funcTime before substring and length
                                    // are called on it.
                                    branch = !TextUtils.isEmpty(funcTime)
                                            ? "\u06eb\u06dc\u06d8\u06d8\u06d8\u06d8\u06dc\u06da\u06e4\u06d6\u06d9\u06d6\u06e4\u06db\u06e0\u06e6\u06d8\u06d9\u06dc\u06e1\u06d8"
                                            : "\u06d9\u06db\u06eb\u06d9\u06e0\u06eb\u06e5\u06d8\u06d6\u06d9\u06db\u06d8\u06d8\u06d7\u06db\u06dc\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case -899387909: {
                        // HOUR_OF_DAY uses the 0 to 23 range, so 0 is midnight regardless of AM or
                        // PM.
                        cal.set(Calendar.HOUR_OF_DAY, 0);

                        str = "\u06dc\u06e1\u06e7\u06d8\u06e8\u06ec\u06e2\u06e5\u06da\u06e7\u06d8\u06e1\u06dc\u06e0\u06d8\u06e7\u06ec\u06e8\u06ec";

                        continue;
                    }
                    case -896081391: {
                        String branch = "\u06d7\u06e6\u06e8\u06e2\u06e0\u06d8\u06e8\u06e8\u06d8\u06d8\u06e0\u06d8\u06e6\u06d8\u06ec\u06e1\u06e1\u06e8\u06df\u06e5";
                        while (true) {
                            switch (branch.hashCode() ^ 0xe359fab4) {
                                case -2090280391:
                                    // Like the other period tests, a null period fails this test
                                    // without throwing, because equals is called on the literal.
                                    branch = "13".equals(period)
                                            ? "\u06e0\u06e6\u06e0\u06e0\u06e7\u06e8\u06e1\u06dc\u06dc\u06d9\u06e0\u06e8\u06d8\u06e8\u06e8\u06df\u06d7\u06da\u06e5"
                                            : "\u06d6\u06d6\u06d9\u06d7\u06d8\u06e5\u06db\u06d6\u06e6\u06d8\u06ec\u06dc\u06d9\u06da\u06d9\u06ec\u06ec\u06eb\u06d7\u06e6\u06e5\u06e1\u06d8\u06e7\u06e4\u06d9\u06e6\u06df\u06df";
                                    continue;
                                case 511879968:
                                    branch = "\u06e0\u06d9\u06e6\u06d8\u06d8\u06e6\u06da\u06e7\u06d6\u06d8\u06d8\u06e2\u06e8\u06da\u06e8\u06da\u06e5\u06e7\u06e6\u06d8\u06d6\u06e7\u06d8\u06d7\u06eb\u06e7\u06e6\u06d7\u06d6";
                                    continue;
                                case 553727611:
                                    str = "\u06e6\u06e5\u06e6\u06d8\u06e6\u06e0\u06d8\u06d8\u06dc\u06d8\u06d8\u06e1\u06e8\u06d6\u06e0\u06e2\u06d8\u06d8";
                                    continue stateLoop;
                                case 1873650184:
                                    // This leaves the labelled block. Control then falls to the
                                    // fixed state assigned at its end.
                                    break resetToStart;
                                default:
                                    continue;
                            }
                        }
                    }
                    case -687903343: {
                        String branch = "\u06df\u06e0\u06d8\u06d8\u06e5\u06e5\u06d9\u06df\u06eb\u06e8\u06d8\u06eb\u06e6\u06d9\u06e7\u06e7\u06e0\u06e1\u06e8\u06d8\u06dc\u06e2\u06e5";
                        while (true) {
                            switch (branch.hashCode() ^ 0x19773352) {
                                case -550849802:
                                    // "1" is compared as text, so a period of "01" does not match.
                                    branch = "1".equals(period)
                                            ? "\u06df\u06eb\u06d7\u06d6\u06e0\u06e6\u06d8\u06d7\u06d8\u06eb\u06d7\u06da\u06dc\u06d8\u06e0\u06e8\u06e7\u06d8\u06eb\u06db\u06e7\u06da\u06e5\u06e0\u06e2\u06d8\u06d9\u06da\u06e0\u06e4"
                                            : "\u06db\u06e2\u06d8\u06da\u06db\u06dc\u06d8\u06e5\u06ec\u06e8\u06e0\u06e6\u06d9\u06df\u06ec\u06df";
                                    continue;
                                case 267574401:
                                    str = "\u06eb\u06dc\u06e8\u06d9\u06e1\u06e7\u06d7\u06e7\u06e4\u06e2\u06e0\u06d9\u06e0\u06df\u06d6\u06da\u06e6\u06e7\u06d8\u06d9\u06e4\u06e6\u06e0\u06d6\u06e1\u06db\u06d7\u06dc\u06d8";
                                    continue stateLoop;
                                case 1749542048:
                                    str = "\u06d6\u06e4\u06d8\u06eb\u06da\u06e6\u06d8\u06e7\u06e0\u06d9\u06d8\u06d8\u06e4\u06e7\u06da\u06e2";
                                    continue stateLoop;
                                case 1834285222:
                                    branch = "\u06dc\u06db\u06e1\u06e7\u06dc\u06e4\u06df\u06d7\u06e6\u06d8\u06db\u06df\u06df\u06dc\u06d8\u06df\u06e0\u06da\u06ec";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    case -381596330: {
                        // This sets the month field directly rather than calling add. A lenient
                        // Calendar then carries the overflow. For example, Nov 30 2024 plus 3
                        // becomes month 13, which is Feb 30 2025, which normalises to Mar 2 2025,
                        // not Feb 28.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);

                        str = "\u06db\u06df\u06e5\u06d8\u06e8\u06e6\u06d6\u06d8\u06e1\u06d7\u06dc\u06d8\u06e4\u06df\u06dc\u06d8\u06e0\u06d7\u06e4\u06d9\u06db\u06e1\u06e1\u06dc\u06e6\u06d8\u06e6\u06eb\u06d7\u06e4\u06e7\u06db";

                        continue;
                    }
                    case -320875902: {
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06e6\u06e5\u06e1\u06d8\u06e6\u06e7\u06e5\u06d8\u06da\u06e5\u06d6\u06d8\u06e5\u06eb\u06e7\u06df\u06d9\u06db\u06e7\u06eb\u06eb";

                        continue;
                    }
                    case -60405168: {
                        String branch = "\u06d8\u06d6\u06e6\u06e4\u06e0\u06e8\u06d8\u06e5\u06d7\u06e2\u06ec\u06e0\u06d6\u06d6\u06e0\u06d8\u06d9\u06d9\u06d8\u06d8\u06d6\u06df\u06dc\u06e5\u06ec";
                        while (true) {
                            switch (branch.hashCode() ^ 0x12735ac6) {
                                case -1664156140:
                                    // This compares the captured instant with the calendar's
                                    // current one. Both values include milliseconds, because no
                                    // step resets MILLISECOND.
                                    branch = expired > cal.getTimeInMillis()
                                            ? "\u06dc\u06db\u06d8\u06dc\u06db\u06e5\u06d8\u06e8\u06e8\u06d8\u06da\u06e0\u06e5\u06d8\u06e6\u06dc\u06da\u06e4\u06dc\u06d6\u06d8\u06e7\u06d7\u06e1\u06d8\u06d6\u06e5\u06db\u06dc\u06df\u06e0"
                                            : "\u06e2\u06e8\u06d7\u06e2\u06e4\u06e2\u06e8\u06db\u06e5\u06d8\u06db\u06d8\u06d8\u06e1\u06e6\u06d6\u06da\u06e8\u06da";
                                    continue;
                                case -706783269:
                                    str = "\u06d7\u06df\u06df\u06e1\u06e4\u06dc\u06d8\u06e1\u06dc\u06d9\u06e0\u06d8\u06e1\u06e1\u06ec\u06eb\u06d6\u06db\u06e8\u06d8";
                                    continue stateLoop;
                                case -703012778:
                                    branch = "\u06db\u06db\u06d8\u06d8\u06d6\u06e5\u06e2\u06e5\u06e7\u06da\u06d9\u06e6\u06d8\u06ec\u06e1\u06d8";
                                    continue;
                                case 512775527:
                                    str = "\u06d8\u06eb\u06e5\u06d7\u06e6\u06d6\u06dc\u06d9\u06e5\u06e4\u06e0\u06e2\u06d8\u06e2\u06e7\u06e6\u06eb\u06e1\u06e7\u06db\u06db";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                    case -1943355: {
                        // This needs at least 10 characters, or substring throws
                        // StringIndexOutOfBoundsException, and a null funcTime throws
                        // NullPointerException. For example, "2024-03-15 08:30:00" gives
                        // "2024-03-15", which splits into ["2024", "03", "15"].
                        timesSplit = funcTime.substring(0, 10).split("-");

                        str = "\u06e8\u06e8\u06e8\u06eb\u06e8\u06e1\u06ec\u06eb\u06e1\u06e6\u06df\u06df\u06e4\u06e2\u06d8\u06d8\u06d9\u06df\u06ec\u06d7\u06ec\u06db\u06dc";

                        continue;
                    }
                    case 140632730: {
                        // This takes the current time in the default time zone and locale. Every
                        // later field change is interpreted in that zone.
                        cal = Calendar.getInstance();

                        str = "\u06d6\u06ec\u06e5\u06d7\u06eb\u06d7\u06d8\u06e6\u06db\u06e0\u06e2\u06ec\u06df\u06d9\u06dc\u06e7\u06e7\u06e0\u06ec\u06e7\u06e0";

                        continue;
                    }
                    case 246122112: {
                        String branch = "\u06dc\u06e4\u06e5\u06d8\u06ec\u06e4\u06d9\u06d9\u06e8\u06e6\u06d8\u06e8\u06d7\u06db\u06d8\u06d8\u06e2\u06e2\u06d7\u06e6\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0x8f94096c) {
                                case -1478914447:
                                    branch = "\u06dc\u06e7\u06e6\u06db\u06d9\u06e2\u06e8\u06e6\u06d8\u06d8\u06e1\u06ec\u06e8\u06d8\u06dc\u06d7\u06e0\u06e5\u06d8\u06d9\u06df\u06d7\u06e7";
                                    continue;
                                case -1374822552:
                                    // Only the literal "7" matches. No trimming is done.
                                    branch = "7".equals(period)
                                            ? "\u06d6\u06e7\u06d6\u06d8\u06eb\u06df\u06e8\u06e6\u06e2\u06e8\u06e1\u06db\u06e4\u06d8\u06e4\u06e5\u06d8\u06df\u06d9\u06df\u06e2\u06e5\u06d6\u06d8\u06d8\u06d7\u06e6\u06d8"
                                            : "\u06db\u06e8\u06e1\u06d8\u06ec\u06e8\u06df\u06df\u06d8\u06eb\u06db\u06da\u06dc\u06ec\u06db\u06ec";
                                    continue;
                                case 1181133119:
                                    str = "\u06df\u06e8\u06d8\u06d8\u06d9\u06e6\u06e2\u06e7\u06db\u06e1\u06d8\u06e5\u06e4\u06e5\u06d8\u06dc\u06e8\u06d6\u06e5\u06d8\u06d8\u06d8\u06d8\u06e4\u06e8\u06e0\u06df\u06eb";
                                    continue stateLoop;
                                case 1612499968:
                                    str = "\u06e6\u06e5\u06dc\u06dc\u06da\u06e0\u06e5\u06d6\u06d9\u06d9\u06e6\u06df\u06e5\u06df\u06e7\u06e0\u06d8\u06d8";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 402035160: {
                        String branch = "\u06e8\u06ec\u06d6\u06d8\u06e8\u06e6\u06e5\u06d8\u06e0\u06e5\u06e2\u06dc\u06e0\u06d7\u06da\u06d9\u06e7\u06d8\u06e6\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0xbc1745d7) {
                                case -2115540591:
                                    branch = "\u06eb\u06e8\u06d6\u06d8\u06df\u06e4\u06eb\u06df\u06e6\u06e7\u06d8\u06e2\u06e7\u06dc\u06e7\u06d7\u06e5\u06d8\u06da\u06d6\u06e7\u06dc\u06db\u06d6\u06d8\u06e8\u06d8\u06eb\u06eb\u06d9";
                                    continue;
                                case -77828392:
                                    // Only the literal "6" matches. No trimming is done.
                                    branch = "6".equals(period)
                                            ? "\u06dc\u06df\u06dc\u06d8\u06eb\u06da\u06e8\u06d8\u06da\u06d8\u06d7\u06e8\u06d6\u06e1\u06d8\u06e6\u06e8\u06e1\u06d8\u06e5\u06e2\u06df\u06da\u06d7\u06da\u06d6\u06e0\u06e5\u06d8\u06e8\u06e8\u06d7"
                                            : "\u06e2\u06d8\u06df\u06dc\u06dc\u06d8\u06d8\u06da\u06eb\u06e5\u06eb\u06e1\u06e1\u06e5\u06ec\u06db\u06ec\u06e5\u06e1\u06e0\u06eb";
                                    continue;
                                case 289536623:
                                    str = "\u06e5\u06e7\u06e1\u06d8\u06e0\u06d7\u06df\u06da\u06db\u06dc\u06e2\u06e4\u06db\u06e5\u06d7\u06d9\u06e1\u06d9\u06e4\u06d8\u06e0\u06dc\u06d8\u06e2\u06eb\u06d6\u06d8";
                                    continue stateLoop;
                                case 1551265640:
                                    str = "\u06e0\u06e6\u06e6\u06e8\u06e2\u06da\u06e7\u06e0\u06e0\u06d8\u06db\u06e1\u06eb\u06e4\u06df\u06e7\u06e0\u06da\u06da\u06db\u06d7\u06eb\u06d8\u06ec";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 458571509: {
                        // This sets only the year. Month, day and time stay as they are at this
                        // point.
                        cal.set(Calendar.YEAR, 2099);

                        str = "\u06e2\u06e6\u06d8\u06d7\u06db\u06e5\u06da\u06d8\u06e7\u06e2\u06d8\u06d7\u06dc\u06df\u06ec";

                        continue;
                    }
                    // This does no work. It only moves to the next state.
                    case 493785981: {
                        str = "\u06dc\u06eb\u06e6\u06e2\u06e1\u06e1\u06d7\u06e5\u06eb\u06df\u06e0\u06d7\u06e4\u06d9\u06d9\u06e6\u06d9\u06dc\u06e1\u06e5\u06e6\u06ec\u06dc\u06e5\u06d8";
                        continue;
                    }
                    case 1027793509: {
                        // The day is applied as parsed, with no range check. Because the default
                        // Calendar is lenient, "31" in a 30-day month rolls into the next month.
                        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(timesSplit[2]));

                        str = "\u06e5\u06e2\u06d6\u06e8\u06e2\u06eb\u06e0\u06dc\u06e5\u06d8\u06e8\u06e4\u06d9\u06dc\u06e5\u06e5\u06e5\u06e8\u06eb\u06dc\u06e0\u06e8\u06e1\u06dc\u06e5\u06d8\u06e5\u06da";

                        continue;
                    }
                    case 1071418996: {
                        // With a lenient Calendar, six months past Aug 31 is month 14, which is
                        // Feb 31 of the next year and normalises to early March.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 6);

                        str = "\u06d7\u06e8\u06eb\u06db\u06da\u06eb\u06d7\u06d6\u06dc\u06d8\u06e5\u06e0\u06e2\u06ec\u06e1\u06eb\u06d8\u06df\u06db";

                        continue;
                    }
                    case 1086021029: {
                        // This clears seconds. Milliseconds stay as they were.
                        cal.set(Calendar.SECOND, 0);

                        str = "\u06dc\u06d8\u06e7\u06d8\u06e6\u06dc\u06ec\u06da\u06d6\u06e7\u06d6\u06db\u06e5\u06d8\u06d9\u06d6\u06e2";

                        continue;
                    }
                    case 1099072484: {
                        // Adding 12 to the month field rolls into the next year. For example, Feb
                        // 29 2024 becomes Feb 29 2025, which normalises to Mar 1 2025.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 12);

                        str = "\u06d6\u06e6\u06e6\u06d8\u06ec\u06d6\u06eb\u06e8\u06d8\u06eb\u06e1\u06e5\u06d6\u06d8\u06dc\u06e5\u06df\u06eb\u06d7\u06dc\u06d8\u06d9\u06e7\u06e4\u06e6\u06e1\u06dc\u06d8";

                        continue;
                    }
                    case 1109311939: {
                        // This clears seconds, then moves to the same state that the comparison
                        // step chooses on one of its branches.
                        cal.set(Calendar.SECOND, 0);

                        str = "\u06d8\u06eb\u06e5\u06d7\u06e6\u06d6\u06dc\u06d9\u06e5\u06e4\u06e0\u06e2\u06d8\u06e2\u06e7\u06e6\u06eb\u06e1\u06e7\u06db\u06db";

                        continue;
                    }
                    case 1152796727: {
                        // Eight days past Dec 28 rolls into the next year, giving Jan 5.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 8);

                        str = "\u06ec\u06d8\u06da\u06e2\u06e0\u06d9\u06dc\u06e1\u06dc\u06e2\u06d6\u06e5\u06d9\u06da\u06e1\u06d8\u06e5\u06ec\u06e1\u06ec\u06e1";

                        continue;
                    }
                    case 1303747113: {
                        // The output pattern has no time zone marker, so the text is in the
                        // default zone of the device.
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        str = "\u06e7\u06d8\u06e7\u06d8\u06e6\u06db\u06e0\u06ec\u06e0\u06db\u06da\u06da\u06e8\u06d7\u06e8\u06d8\u06e8\u06d6\u06da";

                        continue;
                    }
                    case 1412872833: {
                        // This restores the instant captured into expired, which discards any
                        // field changes made since then.
                        cal.setTimeInMillis(expired);

                        str = "\u06d8\u06da\u06e7\u06e7\u06da\u06e6\u06d8\u06eb\u06e8\u06e1\u06d8\u06e1\u06db\u06da\u06d6\u06e2\u06e8\u06e8\u06dc\u06d7\u06db\u06e1\u06d8\u06e4\u06df\u06d7";

                        continue;
                    }
                    case 1437928678: {
                        cal.set(Calendar.HOUR_OF_DAY, 0);

                        str = "\u06e8\u06e2\u06dc\u06d8\u06e2\u06d7\u06eb\u06e5\u06da\u06e1\u06df\u06d9\u06d7\u06d8\u06d8\u06df\u06e4\u06d6";

                        continue;
                    }
                    case 1498294448: {
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06ec\u06eb\u06ec\u06db\u06e8\u06eb\u06e1\u06d8\u06d6\u06e7\u06d9\u06da\u06db\u06e8\u06e7";

                        continue;
                    }
                    case 1520341220: {
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06d7\u06e1\u06df\u06d6\u06e0\u06d7\u06db\u06db\u06e1\u06e2\u06e2\u06db\u06df\u06e6\u06da\u06d7\u06e7\u06e5\u06d8\u06e4\u06e6\u06db\u06e0\u06e1\u06e8\u06e7\u06d8\u06e8\u06d8";

                        continue;
                    }
                    case 1837850485: {
                        String branch = "\u06e6\u06e7\u06e0\u06da\u06d9\u06d8\u06ec\u06df\u06e7\u06e8\u06db\u06e7\u06df\u06e1\u06d7\u06e6\u06db\u06d6\u06ec\u06e6\u06d8\u06e6\u06d6\u06d8\u06e5\u06e5\u06e8";
                        while (true) {
                            switch (branch.hashCode() ^ 0x72331b53) {
                                case -1053364646:
                                    str = "\u06e6\u06e8\u06e8\u06db\u06e8\u06d8\u06e6\u06e0\u06e5\u06d8\u06e1\u06d8\u06d8\u06e8\u06eb\u06ec\u06d8\u06d8\u06db\u06e1\u06e2\u06e2\u06e5\u06dc\u06e7";
                                    continue stateLoop;
                                case -233143419:
                                    branch = "\u06da\u06df\u06d6\u06d8\u06d9\u06e0\u06e8\u06d8\u06db\u06e6\u06e4\u06df\u06e2\u06ec\u06d7\u06d9\u06e5\u06e5\u06e0\u06d9";
                                    continue;
                                case 85196267:
                                    // This tests whether funcTime has anything after its
                                    // 10-character date prefix. Exactly 10 characters counts as
                                    // not longer.
                                    branch = funcTime.length() > 10
                                            ? "\u06d7\u06db\u06d7\u06e6\u06d8\u06e4\u06e4\u06eb\u06e2\u06e0\u06d8\u06d8\u06e7\u06e5\u06df\u06e7\u06ec\u06e8\u06db\u06eb"
                                            : "\u06e0\u06e0\u06d8\u06d7\u06e8\u06dc\u06d8\u06d9\u06e1\u06e7\u06d8\u06dc\u06db\u06da\u06df\u06eb\u06d6";
                                    continue;
                                case 2072703518:
                                    break dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 1925577365: {
                        String branch = "\u06eb\u06e5\u06d6\u06d8\u06d7\u06eb\u06e8\u06d8\u06e2\u06e1\u06ec\u06eb\u06dc\u06ec\u06d6\u06ec\u06d6\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0xa8fb5dbb) {
                                case -1620931935:
                                    str = "\u06d8\u06eb\u06da\u06e7\u06ec\u06e2\u06e0\u06e5\u06e8\u06d8\u06e6\u06e4\u06e6\u06df\u06e4\u06da\u06df\u06da\u06e5\u06dc\u06db\u06dc\u06d9\u06eb\u06e0";
                                    continue stateLoop;
                                case -158286819:
                                    // Only the literal "3" matches. No trimming is done.
                                    branch = "3".equals(period)
                                            ? "\u06eb\u06e0\u06e8\u06d8\u06e8\u06e7\u06d8\u06e6\u06dc\u06ec\u06e5\u06dc\u06e8\u06e4\u06e0\u06d8\u06e1\u06e1\u06d8"
                                            : "\u06ec\u06e6\u06ec\u06dc\u06e5\u06db\u06e6\u06e4\u06eb\u06db\u06da\u06dc\u06d8\u06e0\u06d7\u06d6\u06e8\u06df\u06d9\u06e5\u06e0\u06dc\u06e7\u06db\u06e0\u06e6\u06d7";
                                    continue;
                                case 735462800:
                                    branch = "\u06e5\u06e1\u06ec\u06e5\u06e2\u06e7\u06e1\u06e8\u06ec\u06ec\u06d8\u06d6\u06e5\u06d6\u06e7\u06ec\u06e1\u06d6\u06d8\u06d7\u06d8\u06dc\u06d8\u06d7\u06e6";
                                    continue;
                                case 1399759708:
                                    str = "\u06dc\u06d7\u06ec\u06e2\u06e8\u06e8\u06e0\u06e1\u06e6\u06d9\u06d7\u06e5\u06d8\u06d8\u06db\u06dc\u06e4\u06e1\u06dc\u06d8\u06e5\u06ec\u06e1";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                    case 1983313976: {
                        // With a lenient Calendar, one month past Jan 31 2025 is Feb 31, which
                        // normalises to Mar 3 2025.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);

                        str = "\u06df\u06d7\u06df\u06e0\u06e4\u06dc\u06d8\u06df\u06da\u06e5\u06e5\u06d7\u06e1\u06da\u06db\u06e0\u06d9\u06d7\u06e1\u06d8\u06db\u06eb\u06ec\u06ec\u06e7\u06e6";

                        continue;
                    }
                    case 2068063189: {
                        cal.set(Calendar.MINUTE, 0);

                        str = "\u06df\u06e7\u06e6\u06d8\u06d9\u06e8\u06e7\u06df\u06da\u06d8\u06d8\u06eb\u06e6\u06e4\u06e0\u06dc\u06dc\u06db\u06d6\u06db\u06e4\u06dc\u06e6\u06d8\u06e4\u06df\u06d6\u06d8\u06e8\u06eb\u06dc\u06d8";

                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                // This is reached only through "break dispatch". It moves to the same next state
                // as the step after the day of month is set.
                str = "\u06e5\u06e2\u06d6\u06e8\u06e2\u06eb\u06e0\u06dc\u06e5\u06d8\u06e8\u06e4\u06d9\u06dc\u06e5\u06e5\u06e5\u06e8\u06eb\u06dc\u06e0\u06e8\u06e1\u06dc\u06e5\u06d8\u06e5\u06da";
                continue;
            }
            // This is reached only through "break resetToStart". It moves to the same next state
            // as the step that sets the date to 1.
            str = "\u06e8\u06e7\u06dc\u06d9\u06ec\u06e7\u06e2\u06e5\u06e7\u06d8\u06df\u06d9\u06e5\u06df\u06da\u06d9\u06e2\u06e8\u06e7\u06d7\u06e7\u06da\u06e4\u06dc\u06e0\u06e5\u06e1\u06d6";
        }
    }
}
