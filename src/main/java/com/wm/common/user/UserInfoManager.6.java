package com.wm.common.user;

import android.text.TextUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@Deprecated
public final class UserInfoManager {

    // ---------- VIP 特权管理 ----------
    // Flattened state machine: each case does one step and picks the next state string.
    public static void saveVipInfo(String vipType) {
        // These locals start out empty. The states that read them must run after the states that
        // assign them: now at 439, format at 227, timeExpire at 235, dateParts at 273, nowStamp at
        // 251. Otherwise the Calendar calls throw a NullPointerException, or nowStamp is compared
        // as 0.
        long nowStamp = 0L;
        String state = "\u06e0\u06d7\u06d8\u06d8\u06df\u06e0\u06d9\u06d6\u06eb\u06e8\u06d8\u06ec\u06e0\u06d8\u06d8\u06da\u06eb\u06e8";
        String[] dateParts = null;
        String timeExpire = null;
        Calendar now = null;
        SimpleDateFormat format = null;
        // Three exits steer the loop. "continue stateLoop" dispatches the new state at once.
        // "break stateSwitch" lands on the assignment after the switch. "break jumpBlock" lands on
        // the assignment after the labelled block. Only the return case leaves the method.
        stateLoop: while (true) {
            jumpBlock: {
                // Every dispatch in this method works the same way. The state string's hashCode is
                // XORed with both constants, and the result must equal a case label exactly.
                // Editing any state literal, either constant or any label breaks routing for that
                // step. A value that matches no label falls to default, which leaves state as it
                // is.
                stateSwitch: switch (state.hashCode() ^ 0x39b ^ 0xbffd6d40) {
                    case -2043368088:
                        // Month 0 is Calendar.JANUARY.
                        now.set(Calendar.MONTH, 0);
                        state = "\u06e4\u06e6\u06dc\u06e7\u06df\u06db\u06e0\u06e1\u06e4\u06df\u06dc\u06e6\u06e4\u06dc\u06da";
                        continue;
                    case -2040148826:
                        state = "\u06db\u06d9\u06d7\u06e1\u06dc\u06e4\u06dc\u06dc\u06e1\u06e2\u06e7\u06eb\u06d6\u06db\u06e5\u06e4\u06e7\u06e5\u06d8";
                        continue;
                    case -1962155136:
                        // Calendar.getInstance returns a lenient calendar, so an out-of-range day
                        // is normalised rather than rejected. Adding one to the last day of a
                        // month gives the first day of the next month.
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06e7\u06d8\u06d6\u06d8\u06e4\u06d6\u06db\u06e8\u06e8\u06d7\u06e7\u06d7\u06eb\u06e5\u06e8\u06e7\u06d8";
                        continue;
                    // All eight labels share one body. Each jumps straight past the assignment at
                    // 445 to the one at 448, so these states converge on a single next state.
                    case -1835030425:
                    case -1751532459:
                    case -1689369382:
                    case -941012384:
                    case 655196478:
                    case 687244816:
                    case 1366299376:
                    case 1954274806:
                        break jumpBlock;
                    case -1796714253:
                        {
                            // Each nested branch loop starts from a fixed literal and may pass
                            // through relay cases that only swap the literal. It ends when a
                            // condition picks one of two literals that each lead out of the inner
                            // loop. The inner default also loops without changing branch.
                            String branch = "\u06d7\u06e8\u06d6\u06d8\u06e5\u06e5\u06d7\u06db\u06df\u06e6\u06d8\u06d9\u06dc\u06d8\u06d6\u06db\u06d7\u06df\u06df\u06d6\u06d8\u06d8\u06d9\u06d7";
                            while (true) {
                                switch (branch.hashCode() ^ 0xd1e99843) {
                                    case -1242209154:
                                        // Constant-first equals means a null vipType never
                                        // matches, so null takes the "not equal" branch here and
                                        // at every other vipType test. The vipType values tested
                                        // are "6", "24", "1", "-1", "3", "-7", "-3", "13" and
                                        // "12". Any other value fails every one of these tests.
                                        branch = "6".equals(vipType)
                                                ? "\u06e4\u06e7\u06e4\u06da\u06da\u06dc\u06d8\u06da\u06e5\u06ec\u06ec\u06dc\u06dc\u06e0\u06e8\u06d7\u06ec\u06eb\u06e1"
                                                : "\u06e0\u06df\u06e7\u06da\u06db\u06d9\u06e2\u06dc\u06db\u06d7\u06d7\u06d6\u06d6\u06e0\u06da\u06d6\u06e7\u06df\u06e5\u06e7\u06e8\u06d6\u06e6\u06e8\u06ec\u06da\u06d9";
                                        continue;
                                    case -669427275:
                                        state = "\u06e5\u06ec\u06e7\u06e6\u06d7\u06d9\u06e1\u06da\u06ec\u06ec\u06da\u06ec\u06ec\u06d9\u06d8\u06e2\u06e7\u06d6\u06d8";
                                        continue stateLoop;
                                    case 1077389144:
                                        branch = "\u06e7\u06d7\u06dc\u06e8\u06eb\u06d6\u06d8\u06e1\u06d6\u06d9\u06dc\u06e8\u06d8\u06e7\u06d6\u06d9\u06ec\u06e2\u06e7\u06e8\u06d7\u06d6\u06d8\u06e7\u06d9\u06d9";
                                        continue;
                                    case 1925220469:
                                        state = "\u06df\u06eb\u06e2\u06d6\u06e0\u06eb\u06e5\u06db\u06e5\u06d7\u06e5\u06dc\u06e8\u06d9\u06e7\u06ec\u06dc\u06d8\u06d8\u06e8\u06ec\u06d6\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1677040422:
                        {
                            String branch = "\u06da\u06db\u06ec\u06d8\u06e1\u06e0\u06db\u06e8\u06db\u06d7\u06d8\u06e5\u06d8\u06e4\u06eb\u06d8\u06e5\u06db\u06eb";
                            while (true) {
                                switch (branch.hashCode() ^ 0x718298c7) {
                                    case -1010731267:
                                        branch = "24".equals(vipType)
                                                ? "\u06d7\u06e6\u06e6\u06d8\u06d7\u06d8\u06ec\u06df\u06e4\u06d8\u06dc\u06ec\u06da\u06d7\u06e6\u06d8"
                                                : "\u06d8\u06d9\u06dc\u06e6\u06e8\u06d6\u06d9\u06dc\u06e5\u06d8\u06eb\u06dc\u06d7\u06db\u06e6\u06d8\u06d8\u06e1\u06e2\u06dc\u06d8\u06ec\u06db\u06e2";
                                        continue;
                                    case 224754838:
                                        state = "\u06d9\u06d9\u06db\u06e6\u06da\u06e1\u06e6\u06eb\u06dc\u06db\u06e8\u06e6\u06ec\u06e7\u06ec\u06e6\u06ec\u06da\u06d9\u06d8\u06e6\u06e2\u06e7\u06d7";
                                        continue stateLoop;
                                    case 349035759:
                                        branch = "\u06e6\u06e6\u06e7\u06d7\u06da\u06e1\u06d8\u06eb\u06e0\u06e7\u06e7\u06e0\u06eb\u06da\u06eb\u06e2\u06e2\u06da\u06d8\u06dc\u06df\u06e5\u06e2\u06e5\u06dc\u06d8\u06d8\u06db\u06e5";
                                        continue;
                                    case 913983187:
                                        state = "\u06d6\u06e5\u06e0\u06e6\u06dc\u06e1\u06e7\u06d9\u06eb\u06da\u06e5\u06d6\u06df\u06ec\u06d8\u06e5\u06ec\u06e1\u06eb\u06dc\u06e2\u06d7\u06e5";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1566998635:
                        // This stores true under the key "isR".
                        SPUtil.putBoolean("isR", true);
                        state = "\u06e2\u06e0\u06ec\u06e4\u06d7\u06d7\u06e7\u06db\u06e8\u06e7\u06d8\u06df\u06dc\u06e4\u06e8\u06d8\u06eb\u06d6\u06e5\u06d6\u06e6\u06e7\u06e1\u06e5\u06d8\u06dc\u06d7\u06e0";
                        continue;
                    case -1531413037:
                        // The year, the month at 28 and the day at 231 are set as separate fields.
                        // The time of day is untouched, so together they give 1 January 2099 at
                        // the current clock time.
                        now.set(Calendar.YEAR, 2099);
                        state = "\u06dc\u06d7\u06e1\u06e2\u06e6\u06da\u06d6\u06e2\u06e6\u06d8\u06db\u06d7\u06db\u06e4\u06e0\u06e0\u06da\u06da\u06e6";
                        continue;
                    case -1502441136:
                        // Only the date fields are taken from the stored string. The hour, minute
                        // and second keep the values of the current time from
                        // Calendar.getInstance.
                        now.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
                        state = "\u06e1\u06db\u06e6\u06d8\u06dc\u06d7\u06e8\u06d8\u06db\u06e5\u06e1\u06d8\u06d8\u06e0\u06e6\u06dc\u06e0\u06e5\u06eb\u06e2\u06d8\u06d8";
                        continue;
                    case -1455918512:
                        {
                            String branch = "\u06dc\u06e7\u06e1\u06e7\u06e0\u06d9\u06dc\u06e2\u06e2\u06dc\u06eb\u06e1\u06da\u06e5\u06d8\u06ec\u06eb\u06dc";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc1f5d0a1) {
                                    case -1187061402:
                                        branch = "\u06da\u06d7\u06e8\u06e2\u06da\u06e5\u06db\u06da\u06e1\u06d6\u06ec\u06d7\u06eb\u06e6\u06d6\u06d8\u06da\u06e4\u06dc";
                                        continue;
                                    case -722641227:
                                        state = "\u06d8\u06e1\u06d8\u06d8\u06e0\u06d6\u06da\u06db\u06e0\u06d9\u06e7\u06da\u06eb\u06d9\u06d7\u06d8\u06e6\u06d9\u06e0\u06e4\u06e2\u06d6\u06d9\u06e1\u06e2\u06d7\u06d7";
                                        continue stateLoop;
                                    case -160372655:
                                        state = "\u06df\u06e8\u06d9\u06d8\u06d8\u06e5\u06d8\u06dc\u06da\u06e5\u06d8\u06e1\u06dc\u06e8\u06d8\u06d8\u06e8\u06d8\u06dc\u06da\u06df\u06e7\u06db\u06db\u06eb\u06d6\u06d8";
                                        continue stateLoop;
                                    case 1870084433:
                                        branch = "1".equals(vipType)
                                                ? "\u06eb\u06df\u06e6\u06d8\u06db\u06e4\u06df\u06d7\u06e6\u06dc\u06d8\u06db\u06df\u06d9\u06e7\u06d6\u06df\u06e0\u06e1\u06e8\u06d8"
                                                : "\u06dc\u06dc\u06dc\u06d8\u06dc\u06d9\u06e1\u06d8\u06dc\u06d7\u06e7\u06da\u06e6\u06db\u06d6\u06e2\u06e7\u06e4\u06e2\u06da\u06e4\u06d8\u06da\u06db\u06e6\u06dc\u06d7\u06df\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1338310497:
                        {
                            String branch = "\u06d7\u06da\u06d6\u06d8\u06e2\u06da\u06e2\u06e1\u06dc\u06e7\u06e1\u06ec\u06db\u06dc\u06e8\u06e8\u06d9\u06da\u06d6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x3406095f) {
                                    case -803123238:
                                        state = "\u06e8\u06e7\u06e8\u06d8\u06ec\u06e1\u06db\u06eb\u06e4\u06dc\u06df\u06e4\u06d6\u06d6\u06e7\u06e5";
                                        continue stateLoop;
                                    case -42199061:
                                        state = "\u06eb\u06e6\u06e7\u06d8\u06d6\u06d8\u06da\u06db\u06d9\u06db\u06da\u06e8\u06eb\u06eb\u06da\u06e2";
                                        continue stateLoop;
                                    case 715951060:
                                        branch = "\u06db\u06df\u06e8\u06e7\u06d8\u06da\u06df\u06e1\u06e5\u06e0\u06e2\u06d7\u06e1\u06e4\u06e5\u06d9\u06d6\u06d8\u06da\u06da\u06db\u06e2\u06d8\u06e6";
                                        continue;
                                    case 1484183901:
                                        branch = "-1".equals(vipType)
                                                ? "\u06eb\u06e8\u06d8\u06e4\u06d6\u06df\u06e8\u06ec\u06e0\u06eb\u06d9\u06d9\u06eb\u06ec\u06e1\u06d9\u06df\u06e5\u06d8\u06d6\u06eb\u06d8"
                                                : "\u06d6\u06df\u06ec\u06e8\u06db\u06e0\u06df\u06e5\u06e6\u06eb\u06e0\u06e5\u06d8\u06e8\u06ec\u06e6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1236441425:
                        // Months overflow leniently into the year. Month index 11 plus 1 becomes
                        // 12, which is January of the following year. A day that the target month
                        // lacks rolls forward: day 31 moved into a 30-day month becomes the 1st of
                        // the month after.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 1);
                        state = "\u06e1\u06d9\u06e0\u06dc\u06d6\u06d6\u06d8\u06e8\u06eb\u06e1\u06d9\u06e0\u06e6\u06d8\u06d7\u06d8\u06e0\u06ec\u06e5\u06e1\u06e6\u06d8\u06d8\u06df\u06e0\u06e8\u06d8";
                        continue;
                    case -1141249080:
                        {
                            String branch = "\u06d9\u06e4\u06dc\u06d8\u06dc\u06e4\u06e5\u06d8\u06dc\u06ec\u06e8\u06d9\u06e2\u06d7\u06e6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x8c8d299b) {
                                    case -2066904746:
                                        state = "\u06e8\u06df\u06d7\u06e7\u06e5\u06e7\u06d8\u06dc\u06d6\u06e6\u06d8\u06df\u06e2\u06d6\u06e2\u06e2\u06df\u06d8\u06dc\u06eb";
                                        continue stateLoop;
                                    case -1480527033:
                                        state = "\u06e5\u06e4\u06da\u06e6\u06e5\u06e5\u06d8\u06da\u06e0\u06dc\u06e4\u06d7\u06e8\u06e1\u06d7\u06d6\u06e2\u06d7\u06d6\u06d8";
                                        continue stateLoop;
                                    case -1107877387:
                                        // nowStamp is the moment captured at 251. now is compared
                                        // in milliseconds after its fields have been changed. Both
                                        // sides use getTimeInMillis, so time of day counts, not
                                        // just the date.
                                        branch = nowStamp > now.getTimeInMillis()
                                                ? "\u06d9\u06e2\u06e8\u06e7\u06df\u06da\u06dc\u06e8\u06e6\u06dc\u06df\u06d9\u06e7\u06d8\u06d9"
                                                : "\u06e4\u06dc\u06d6\u06e2\u06e1\u06e5\u06da\u06e1\u06e5\u06d6\u06d8\u06e4\u06e8";
                                        continue;
                                    case -210426830:
                                        branch = "\u06d7\u06db\u06d7\u06d8\u06e0\u06e8\u06db\u06e1\u06e5\u06d8\u06d8\u06d6\u06e1\u06d8\u06e6\u06e7\u06e8\u06e5\u06d7\u06eb\u06eb\u06d9\u06e6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -958887958:
                        // The offset is 1 + 3, so now moves four days ahead.
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 3);
                        state = "\u06e7\u06e2\u06d7\u06e7\u06e5\u06d8\u06e6\u06e5\u06e1\u06e7\u06d9\u06e5\u06e8\u06e5\u06da\u06d9\u06d6\u06e6\u06d8\u06ec\u06dc\u06d8\u06d8";
                        continue;
                    case -918379463:
                        // 24 months is two years. On a leap day this lands on a year without 29
                        // February and rolls to 1 March.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 24);
                        state = "\u06e6\u06e2\u06d7\u06d8\u06ec\u06e0\u06e5\u06e5\u06ec\u06e1\u06d6\u06e1\u06d9\u06d7\u06e5\u06d8\u06eb\u06e1\u06e5\u06d8\u06e0\u06d6\u06e4\u06e5\u06d8\u06db";
                        continue;
                    case -771450597:
                        // This discards the year, month and day copied from the stored expiry. now
                        // returns to the instant captured in nowStamp at 251.
                        now.setTimeInMillis(nowStamp);
                        // This is the same next state as the branch at 168. After now is reset to
                        // nowStamp, flow rejoins one of the two outcomes of the comparison at 171.
                        state = "\u06e5\u06e4\u06da\u06e6\u06e5\u06e5\u06d8\u06da\u06e0\u06dc\u06e4\u06d7\u06e8\u06e1\u06d7\u06d6\u06e2\u06d7\u06d6\u06d8";
                        continue;
                    case -658409459:
                        // The banner is destroyed through the AdManager singleton.
                        AdManager.getInstance().destroyBanner();
                        state = "\u06e4\u06e1\u06db\u06e5\u06e6\u06d6\u06d6\u06d8\u06e1\u06d8\u06e8\u06d8\u06e8\u06d8\u06e8\u06e4\u06e0\u06d8\u06e6\u06e4\u06d7\u06dc\u06e8\u06e8\u06e2\u06ec\u06d7\u06e1\u06db";
                        continue;
                    case -292470735:
                        {
                            String branch = "\u06db\u06d6\u06da\u06e7\u06e8\u06eb\u06e8\u06da\u06e1\u06dc\u06e6\u06e6\u06e7\u06d6\u06db\u06ec\u06e1\u06e8\u06d8\u06d7\u06d6\u06da\u06d7\u06eb\u06e6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x52fd5db9) {
                                    case -932372471:
                                        branch = "\u06da\u06e5\u06dc\u06e8\u06db\u06e6\u06d8\u06d6\u06e8\u06e8\u06db\u06db\u06db\u06e0\u06dc\u06df\u06e0\u06da\u06e5\u06d8\u06d6\u06da\u06e1\u06e8\u06e8\u06d8\u06d8";
                                        continue;
                                    case -762652439:
                                        // This length test reads timeExpire directly and so throws
                                        // on null. The emptiness test at 363 (TextUtils.isEmpty is
                                        // true for null and for "") covers the null case when it
                                        // runs first.
                                        branch = timeExpire.length() > 10
                                                ? "\u06e2\u06d6\u06e5\u06e6\u06eb\u06df\u06db\u06eb\u06d8\u06d8\u06e4\u06d6\u06e7\u06d8\u06d7\u06e2\u06d7"
                                                : "\u06eb\u06db\u06da\u06e1\u06dc\u06da\u06d7\u06e6\u06d8\u06e8\u06e4\u06e6\u06d8\u06e7\u06e5\u06e6\u06d8\u06e0\u06e5\u06d8\u06e0\u06dc\u06e5\u06d8";
                                        continue;
                                    case -692275319:
                                        break stateSwitch;
                                    case 2096512401:
                                        state = "\u06e1\u06e0\u06e1\u06e5\u06eb\u06e5\u06e2\u06db\u06dc\u06e5\u06e1\u06e4\u06e6\u06d6\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -227921346:
                        // This writes the computed expiry under "timeExpire". It is the same key
                        // read at 235, so the next call starts from this value.
                        SPUtil.putString("timeExpire", format.format(now.getTime()));
                        state = "\u06df\u06e0\u06d6\u06e8\u06ec\u06e8\u06d8\u06db\u06db\u06d6\u06d6\u06eb\u06e2\u06d8\u06e6";
                        continue;
                    case -28140486:
                        // The pattern uses 24-hour HH. Its first ten characters form the date
                        // prefix that 273 cuts back out of the stored value. The default locale is
                        // used for formatting.
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        state = "\u06e0\u06e8\u06eb\u06e6\u06e4\u06da\u06e5\u06e1\u06d8\u06d8\u06d7\u06d8\u06e7\u06eb\u06d7\u06d6\u06d8\u06df\u06e7\u06eb\u06d9\u06e0\u06e4\u06df\u06e8\u06dc\u06d8";
                        continue;
                    case 14973448:
                        now.set(Calendar.DAY_OF_MONTH, 1);
                        state = "\u06df\u06d9\u06db\u06dc\u06d7\u06eb\u06e7\u06d6\u06d9\u06d8\u06e7\u06e8\u06e4\u06d7\u06d8\u06e5\u06d8\u06e1\u06d8\u06d6\u06e6\u06eb\u06e6\u06e1\u06e6";
                        continue;
                    case 37629272:
                        // This is the only read of the stored expiry. Every later length,
                        // emptiness and parse check works on this value.
                        timeExpire = SPUtil.getString("timeExpire");
                        state = "\u06eb\u06e7\u06d9\u06da\u06eb\u06dc\u06d8\u06d9\u06e7\u06e8\u06d6\u06e1\u06d8\u06d9\u06e1\u06e5\u06d8";
                        continue;
                    case 111494779:
                        // 12 months is one year, with the same lenient rollover as the other month
                        // offsets.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 12);
                        state = "\u06d7\u06d8\u06ec\u06e8\u06e2\u06e2\u06d9\u06e6\u06e2\u06d8\u06e7\u06e8\u06e4\u06e2\u06d6";
                        continue;
                    case 123687674:
                        // Three months ahead, using the same lenient rollover as the other month
                        // offsets.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 3);
                        state = "\u06d6\u06df\u06db\u06e8\u06e5\u06e8\u06e4\u06eb\u06e5\u06d8\u06d6\u06ec\u06e1\u06da\u06da\u06e5\u06d8\u06dc\u06d7\u06d8\u06d8\u06df\u06d7\u06e7\u06db\u06e8\u06dc";
                        continue;
                    case 171386892:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06d8\u06ec\u06e6\u06e7\u06e4\u06d6\u06dc\u06d8\u06e4\u06ec\u06d7\u06ec\u06e5\u06d6\u06d8\u06e2\u06dc\u06e7\u06e2\u06d6\u06e1\u06d9\u06d6\u06eb\u06e6\u06da\u06e6";
                        continue;
                    case 196478884:
                        // The current instant is captured here, before any field of now is
                        // changed. It serves both the comparison at 171 and the reset at 192.
                        nowStamp = now.getTimeInMillis();
                        state = "\u06d9\u06db\u06e5\u06df\u06d6\u06dc\u06d8\u06e6\u06ec\u06e2\u06e0\u06e7\u06d6\u06d8\u06e5\u06d7\u06d7\u06d8\u06da\u06e1\u06e5\u06d6\u06dc\u06d8\u06d7\u06e6\u06e8";
                        continue;
                    case 239342845:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06d8\u06dc\u06d9\u06e8\u06db\u06df\u06db\u06df\u06d8\u06e4\u06df\u06e1\u06d8\u06e1\u06db\u06d6\u06d8\u06d9\u06e8\u06d8\u06e1\u06eb\u06e1\u06dc\u06e0\u06d9";
                        continue;
                    case 260476767:
                        // This is the only way out of the method. Everything written to SPUtil
                        // before reaching this state has already been committed by the put calls.
                        return;
                    case 338006845:
                        // The offset is 1 + 7, so now moves eight days ahead.
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 7);
                        state = "\u06e6\u06da\u06e8\u06d8\u06e8\u06df\u06e6\u06d8\u06e5\u06e7\u06d9\u06e6\u06e0\u06e8\u06d8\u06d6\u06d8\u06db";
                        continue;
                    case 353584670:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06e6\u06ec\u06e2\u06ec\u06d6\u06e6\u06e4\u06d7\u06e8\u06d8\u06df\u06e2\u06e5\u06d8\u06e8\u06d6\u06ec";
                        continue;
                    case 425606075:
                        // The native ad is destroyed through the AdManager singleton.
                        AdManager.getInstance().destroyNative();
                        state = "\u06e7\u06e1\u06e5\u06eb\u06db\u06e7\u06dc\u06e1\u06e4\u06df\u06e7\u06da\u06d6\u06d9\u06e0\u06e1\u06db\u06d8\u06d8\u06df\u06d8\u06eb\u06e0\u06eb\u06ec\u06df\u06da\u06e6";
                        continue;
                    case 508834493:
                        // substring(0, 10) throws StringIndexOutOfBoundsException on fewer than
                        // ten characters. The test at 208 requires more than ten. The first ten
                        // characters are the yyyy-MM-dd part of the pattern at 227, and splitting
                        // on "-" gives the year, month and day strings in that order.
                        dateParts = timeExpire.substring(0, 10).split("-");
                        state = "\u06e5\u06df\u06d7\u06e1\u06db\u06d6\u06eb\u06db\u06e5\u06d8\u06d7\u06e4\u06dc\u06d8\u06e8\u06db\u06e0\u06eb\u06d7\u06eb\u06d7\u06e1\u06e7\u06d8\u06da\u06dc\u06df\u06d9\u06df\u06d6";
                        continue;
                    case 615036357:
                        {
                            String branch = "\u06dc\u06e4\u06db\u06d6\u06e5\u06e8\u06d8\u06e7\u06df\u06e7\u06eb\u06d8\u06d8\u06e1\u06e5\u06e5\u06d6\u06e8\u06e7\u06da\u06e8\u06d6\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x85a435d4) {
                                    case -1413960375:
                                        state = "\u06d7\u06e2\u06d6\u06db\u06e4\u06d6\u06e6\u06df\u06dc\u06d8\u06d9\u06e7\u06d8\u06d8\u06df\u06e0\u06e4\u06e6\u06d8\u06d8";
                                        continue stateLoop;
                                    case -616430331:
                                        state = "\u06da\u06d6\u06da\u06e4\u06e4\u06ec\u06e8\u06df\u06d9\u06d8\u06e0\u06da\u06eb\u06e0\u06e0\u06e5\u06d9\u06d7\u06e2\u06d8\u06d8\u06d9\u06e6\u06e5\u06d7\u06da\u06e6\u06d8";
                                        continue stateLoop;
                                    case 1852363405:
                                        branch = "\u06e0\u06e8\u06e5\u06d9\u06da\u06e1\u06e8\u06e2\u06da\u06e1\u06e5\u06d9\u06da\u06d9\u06eb\u06da\u06d6\u06e1";
                                        continue;
                                    case 1852713542:
                                        branch = "3".equals(vipType)
                                                ? "\u06e1\u06ec\u06da\u06d7\u06e7\u06e6\u06e1\u06db\u06e1\u06d8\u06eb\u06df\u06db\u06e6\u06e7\u06e6\u06d8\u06dc\u06da\u06ec\u06e7\u06e1\u06d8\u06e1\u06da\u06d8\u06eb\u06e1\u06dc"
                                                : "\u06e7\u06e4\u06d7\u06dc\u06dc\u06dc\u06e1\u06ec\u06da\u06dc\u06e7\u06e5\u06e5\u06e5\u06e1\u06d8\u06e7\u06e0\u06d6\u06eb\u06d9\u06e4";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 856529417:
                        // Calendar.MONTH counts from zero. A stored month of "05" parses to 5 and
                        // is set as 4, which is Calendar.MAY.
                        now.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
                        state = "\u06d8\u06e0\u06df\u06e1\u06e2\u06e8\u06d8\u06e5\u06e0\u06d9\u06ec\u06d7\u06eb\u06db\u06d9\u06e0\u06e6\u06dc\u06da";
                        continue;
                    case 875290323:
                        {
                            String branch = "\u06d7\u06e1\u06e6\u06d8\u06ec\u06d9\u06e1\u06e8\u06ec\u06e0\u06e4\u06db\u06df\u06e5\u06e2\u06e5";
                            while (true) {
                                switch (branch.hashCode() ^ 0x743401a) {
                                    case -2081345634:
                                        branch = "-7".equals(vipType)
                                                ? "\u06e5\u06da\u06da\u06d9\u06d6\u06e8\u06d8\u06dc\u06da\u06d6\u06d8\u06e4\u06e1\u06e8\u06d8\u06eb\u06ec\u06e6\u06e7\u06ec\u06da\u06d8\u06df\u06e5\u06d8"
                                                : "\u06e1\u06d8\u06e2\u06e5\u06e6\u06db\u06d6\u06d6\u06da\u06db\u06e4\u06e5\u06da\u06d8\u06e8\u06d7\u06e5\u06e7\u06d8\u06d8\u06e7\u06e1\u06e7\u06e5\u06da";
                                        continue;
                                    case 839627795:
                                        branch = "\u06e8\u06e4\u06d6\u06d8\u06eb\u06e1\u06e2\u06d8\u06d6\u06e2\u06e0\u06e4\u06db\u06eb\u06d9\u06da";
                                        continue;
                                    case 870961713:
                                        state = "\u06e6\u06db\u06e1\u06dc\u06ec\u06dc\u06e4\u06db\u06e5\u06d8\u06d9\u06d8\u06d6\u06d8\u06d6\u06e0\u06e8\u06ec\u06d7\u06dc\u06d8\u06e1\u06e1\u06e8\u06e1\u06e5\u06d7\u06e6\u06da\u06df";
                                        continue stateLoop;
                                    case 1974002328:
                                        break jumpBlock;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 988653660:
                        {
                            String branch = "\u06e7\u06d8\u06d6\u06d8\u06e2\u06d8\u06e4\u06e2\u06df\u06ec\u06dc\u06e1\u06e8\u06d8\u06d6\u06e6\u06d8\u06d8\u06df\u06e5\u06e6\u06e2\u06da\u06ec\u06e8\u06db\u06e8\u06d8\u06e8\u06e2\u06ec";
                            while (true) {
                                switch (branch.hashCode() ^ 0xca4c0f32) {
                                    case -2085481328:
                                        branch = "-3".equals(vipType)
                                                ? "\u06db\u06d9\u06d6\u06d8\u06e6\u06db\u06d7\u06e1\u06db\u06ec\u06e4\u06d7\u06e4\u06df\u06e4\u06d8"
                                                : "\u06d7\u06da\u06e5\u06dc\u06da\u06e6\u06e1\u06e8\u06e0\u06e0\u06ec\u06e1\u06d8\u06d9\u06e0\u06d7\u06df\u06df\u06e1\u06db\u06dc\u06d6\u06d8\u06d7\u06da\u06d9\u06e4\u06ec";
                                        continue;
                                    case -1454482842:
                                        state = "\u06d6\u06eb\u06d6\u06e7\u06e2\u06e2\u06e7\u06e1\u06d8\u06e4\u06d7\u06dc\u06e1\u06df\u06d9\u06d6\u06e5\u06d8\u06e1\u06dc\u06db\u06ec\u06da\u06d7";
                                        continue stateLoop;
                                    case -544692512:
                                        branch = "\u06eb\u06d6\u06d8\u06d8\u06eb\u06e6\u06e7\u06d6\u06db\u06db\u06da\u06e5\u06e5\u06e1\u06e6\u06e4\u06e0\u06eb";
                                        continue;
                                    case 1150924983:
                                        state = "\u06e7\u06db\u06db\u06e6\u06eb\u06d6\u06d9\u06df\u06e4\u06e7\u06eb\u06d6\u06d8\u06eb\u06db\u06db";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1206824196:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06d9\u06e6\u06e1\u06ec\u06e2\u06e6\u06d8\u06e6\u06e7\u06d6\u06d8\u06df\u06e4\u06e7\u06e1\u06d9\u06e6\u06d7\u06e0\u06e1\u06d8";
                        continue;
                    case 1223907491:
                        {
                            String branch = "\u06e4\u06e2\u06d7\u06e4\u06d6\u06e7\u06d8\u06dc\u06e0\u06e0\u06da\u06dc\u06d8\u06df\u06e6\u06d6\u06eb\u06e6\u06e0";
                            while (true) {
                                switch (branch.hashCode() ^ 0xfad78ad5) {
                                    case -1282613603:
                                        break stateSwitch;
                                    case -895028007:
                                        // TextUtils.isEmpty treats null and "" alike, so a missing
                                        // key and an empty stored value take the same branch.
                                        branch = !TextUtils.isEmpty(timeExpire)
                                                ? "\u06dc\u06e6\u06ec\u06e4\u06d7\u06d6\u06e4\u06ec\u06e1\u06d8\u06d8\u06e6\u06e4\u06e8\u06e0\u06e2\u06ec\u06e2\u06d6\u06e8\u06e0\u06d6\u06d8\u06eb\u06e0\u06e1\u06d8"
                                                : "\u06da\u06db\u06d8\u06d8\u06d7\u06e4\u06da\u06dc\u06e0\u06e0\u06df\u06ec\u06eb\u06e6\u06e6\u06d9\u06e1\u06e7\u06e5\u06d8\u06e2\u06da\u06e4";
                                        continue;
                                    case -844593369:
                                        branch = "\u06dc\u06d6\u06e1\u06ec\u06e6\u06e6\u06ec\u06d9\u06d6\u06d8\u06df\u06e1\u06dc\u06e2\u06e4\u06e8\u06d8";
                                        continue;
                                    case 1141122957:
                                        state = "\u06d7\u06e7\u06e1\u06d8\u06d8\u06da\u06e6\u06d8\u06dc\u06e6\u06e8\u06d8\u06e2\u06e7\u06d8\u06d8\u06e1\u06d7\u06dc\u06e7\u06e5\u06d8\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1319380281:
                        // Six months ahead, using the same lenient rollover as the other month
                        // offsets.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 6);
                        state = "\u06e5\u06d6\u06e1\u06d8\u06db\u06d6\u06dc\u06d7\u06d8\u06d9\u06db\u06e4\u06d8\u06d8\u06eb\u06df\u06df\u06e6\u06dc\u06d7\u06ec\u06d7\u06df\u06d7\u06e0";
                        continue;
                    case 1378943764:
                        // The offset is 1 + 1, so now moves two days ahead.
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 1);
                        state = "\u06d8\u06ec\u06df\u06e2\u06d9\u06d8\u06e1\u06db\u06db\u06e4\u06e2\u06e8\u06e6\u06eb\u06d7\u06dc\u06e6\u06d8";
                        continue;
                    case 1639268695:
                        // Integer.parseInt accepts a leading zero, so "07" sets day 7. A part that
                        // is not a number throws NumberFormatException out of the method.
                        now.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
                        state = "\u06d9\u06e4\u06e4\u06d6\u06e8\u06e4\u06e5\u06e5\u06d8\u06e0\u06e6\u06dc\u06d8\u06d7\u06dc\u06d8\u06da\u06e4\u06e8\u06d8\u06e2\u06eb\u06d9\u06e2\u06e1\u06dc\u06d8\u06e1\u06d6\u06e7";
                        continue;
                    case 1731335967:
                        {
                            String branch = "\u06eb\u06da\u06d7\u06d7\u06e2\u06db\u06e0\u06e2\u06db\u06da\u06e2\u06da\u06e0\u06e7\u06d7";
                            while (true) {
                                switch (branch.hashCode() ^ 0xebc029a8) {
                                    case -1920408473:
                                        branch = "\u06e7\u06e5\u06e8\u06d8\u06e1\u06e5\u06dc\u06d7\u06e6\u06d6\u06e8\u06e7\u06e4\u06d8\u06e2\u06e5\u06d6\u06e6\u06eb";
                                        continue;
                                    case -1532138560:
                                        state = "\u06e4\u06d8\u06d6\u06d7\u06ec\u06eb\u06e8\u06e7\u06d6\u06d8\u06ec\u06d7\u06e1\u06d6\u06ec\u06e5\u06d8\u06e1\u06ec\u06d6\u06d8\u06e4\u06db\u06d6";
                                        continue stateLoop;
                                    case 1091821728:
                                        state = "\u06db\u06db\u06d8\u06d8\u06d9\u06d8\u06e7\u06e5\u06d7\u06e7\u06df\u06df\u06da\u06da\u06d8\u06e6\u06d8\u06df\u06e4\u06d9\u06d8\u06eb\u06ec\u06e0\u06db\u06da\u06e2\u06e1\u06e0";
                                        continue stateLoop;
                                    case 1468546023:
                                        branch = "13".equals(vipType)
                                                ? "\u06dc\u06e1\u06e6\u06e6\u06e7\u06e8\u06d8\u06dc\u06ec\u06e6\u06d8\u06e2\u06e0\u06eb\u06df\u06db\u06da\u06d9\u06ec\u06e7"
                                                : "\u06e8\u06e7\u06da\u06df\u06e2\u06e0\u06eb\u06d9\u06e6\u06d8\u06e1\u06ec\u06dc\u06d8\u06d8\u06d6\u06ec\u06e6\u06e6\u06df\u06e7\u06e7\u06eb\u06d7\u06da\u06dc";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1883481732:
                        {
                            String branch = "\u06e0\u06e4\u06e8\u06d8\u06e7\u06e4\u06df\u06e2\u06e7\u06d8\u06d8\u06e8\u06eb\u06df\u06da\u06db\u06d6\u06e0\u06e0\u06d7\u06df\u06e5\u06d8\u06d8\u06d9\u06d6\u06d8\u06d9\u06e8\u06e6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x58f693a7) {
                                    case -1146445728:
                                        state = "\u06e5\u06e0\u06e5\u06d8\u06eb\u06d9\u06dc\u06db\u06ec\u06e4\u06e7\u06eb\u06eb\u06d6\u06db\u06da";
                                        continue stateLoop;
                                    case -997952708:
                                        branch = "\u06e1\u06e7\u06d6\u06e7\u06df\u06df\u06e4\u06d6\u06e2\u06d6\u06db\u06e0\u06e4\u06e1\u06da\u06dc\u06dc\u06e1\u06dc\u06eb\u06e6\u06e2\u06e1\u06e6\u06d8";
                                        continue;
                                    case 949261989:
                                        state = "\u06e4\u06df\u06eb\u06e7\u06e7\u06e0\u06eb\u06e0\u06e5\u06d8\u06d7\u06e4\u06e5\u06d8\u06d9\u06ec\u06e1\u06e8\u06e0\u06e6\u06d8\u06ec\u06eb\u06df";
                                        continue stateLoop;
                                    case 961672010:
                                        branch = "12".equals(vipType)
                                                ? "\u06ec\u06ec\u06db\u06e1\u06e7\u06d8\u06e7\u06ec\u06eb\u06d8\u06da\u06e8\u06eb\u06d8\u06dc\u06d8\u06e8\u06e4\u06d7"
                                                : "\u06e1\u06d7\u06e2\u06ec\u06e5\u06e6\u06d8\u06e7\u06d7\u06ec\u06dc\u06da\u06e5\u06eb\u06da\u06df\u06e2\u06e5\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1895616165:
                        now = Calendar.getInstance();
                        state = "\u06d6\u06e4\u06eb\u06e2\u06e1\u06e7\u06d8\u06df\u06e4\u06d8\u06e2\u06e7\u06e1\u06e7\u06d8\u06d8\u06ec\u06e7\u06e5\u06d8";
                        continue;
                    default:
                        continue;
                }
                // This is the same next-state string that 388 assigns after the day is parsed. A
                // "break stateSwitch" from 213 or 361 therefore joins the path that follows the
                // day parse.
                state = "\u06d9\u06e4\u06e4\u06d6\u06e8\u06e4\u06e5\u06e5\u06d8\u06e0\u06e6\u06dc\u06d8\u06d7\u06dc\u06d8\u06da\u06e4\u06e8\u06d8\u06e2\u06eb\u06d9\u06e2\u06e1\u06dc\u06d8\u06e1\u06d6\u06e7";
                continue;
            }
            // This is the same next-state string that the eight-day step assigns at 262. Leaving
            // jumpBlock therefore joins the path that follows that step.
            state = "\u06e6\u06da\u06e8\u06d8\u06e8\u06df\u06e6\u06d8\u06e5\u06e7\u06d9\u06e6\u06e0\u06e8\u06d8\u06d6\u06d8\u06db";
        }
    }
}
