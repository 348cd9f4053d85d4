package com.wm.common.user.info;
import android.text.TextUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the VIP expiry time in shared preferences under "timeExpire", and clears banner and native
 * ads through AdManager.
 */
public final class UserInfoManager
{

    /**
     * 保存VIP信息：根据vip类型计算新的到期时间并写入 timeExpire
     *
     * @param vipType vip类型
     */
    public void saveVipInfo(String vipType)
    {
        long timestamp = 0L;
        String stateName = "\u06e2\u06e7\u06e5\u06df\u06da\u06df\u06e0\u06e4\u06ec\u06e7\u06df\u06df\u06d8\u06dc\u06eb\u06ec\u06dc\u06d8\u06e0\u06dc\u06df\u06e6\u06e8\u06d8";
        String[] timeArray = null;
        String strExpire = null;
        Calendar localCalendar = null;
        SimpleDateFormat formatExpire = null;
        // Runs until the step that returns. Every other step sets the next stateName and loops.
        stateLoop: while (true) {
            defaultBranch: {
                // The XOR constants only turn the string hash into the case labels below. Changing
                // any stateName literal or constant breaks the dispatch without a compile error.
                branchDone: switch (stateName.hashCode() ^ 0x314 ^ 0x7815c3c6) {
                    case -2026360962:
                        // Field 2 is Calendar.MONTH, which is zero-based. A lenient calendar
                        // carries overflow into the year: month 8 + 6 = 14 becomes month 2 of the
                        // next year.
                        localCalendar.set(2, localCalendar.get(2) + 6);
                        stateName = "\u06eb\u06e4\u06ec\u06ec\u06e8\u06e5\u06d8\u06db\u06e7\u06d9\u06e8\u06e6\u06df\u06db\u06ec";
                        continue;
                    case -2017105375:
                    case -1223457249:
                    case -1171727844:
                    case -66546291:
                    case 223822077:
                    case 1020411191:
                    case 1145532565:
                    case 1922578564:
                        // All of these states share one exit, the stateName assignment after the
                        // labelled block.
                        break defaultBranch;
                    case -2007579480:
                        // Field 1 is Calendar.YEAR. Only the year is pinned to 2099; month and day
                        // come from their own steps.
                        localCalendar.set(1, 2099);
                        stateName = "\u06e7\u06df\u06df\u06e2\u06da\u06eb\u06d6\u06e1\u06e0\u06ec\u06df\u06e1\u06d8\u06da\u06e1\u06dc\u06d8";
                        continue;
                    case -1920356093:
                        {
                            String branchName = "\u06e5\u06d6\u06d6\u06d8\u06e5\u06d7\u06da\u06e6\u06e8\u06e1\u06da\u06df\u06d7\u06e4\u06d6\u06d8\u06e7\u06e1\u06e6\u06d8\u06e4\u06ec\u06e8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xbbd2baf3) {
                                    case -1192084364:
                                        // Leaving the outer switch through branchDone goes to the
                                        // stateName assignment right after it.
                                        break branchDone;
                                    case -807843003:
                                        // TextUtils.isEmpty is true for both null and "". A
                                        // missing stored expiry takes the other branch and never
                                        // reaches length() or substring() on a null string.
                                        branchName = !TextUtils.isEmpty(strExpire)
                                                ? "\u06e5\u06e0\u06d8\u06da\u06db\u06e6\u06d8\u06dc\u06d9\u06ec\u06e7\u06e7\u06e6\u06d8\u06e0\u06e1\u06ec\u06db\u06e1\u06d6\u06d8\u06e0\u06d8\u06ec"
                                                : "\u06e2\u06dc\u06d8\u06ec\u06df\u06e5\u06d8\u06e8\u06ec\u06d6\u06d9\u06ec\u06dc\u06d6\u06e0\u06e4\u06da\u06eb\u06db\u06df\u06db";
                                        continue;
                                    case 56932501:
                                        stateName = "\u06e0\u06d7\u06d8\u06dc\u06d6\u06e6\u06e1\u06dc\u06e6\u06da\u06eb\u06da\u06ec\u06e2\u06eb\u06e5\u06e2\u06dc\u06ec\u06d6\u06e7";
                                        continue stateLoop;
                                    case 1289625345:
                                        branchName = "\u06e6\u06eb\u06e6\u06d8\u06d7\u06e1\u06e5\u06d8\u06e8\u06dc\u06eb\u06ec\u06eb\u06e0\u06d8\u06d6\u06ec\u06e8\u06dc\u06d8\u06d8\u06e4\u06e6\u06ec";
                                        continue;
                                    default:
                                        // An unknown branchName loops again with the same value,
                                        // so each inner loop ends only by a labelled continue or
                                        // break.
                                        continue;
                                }
                            }
                        }
                    case -1910733128:
                        {
                            String branchName = "\u06e8\u06ec\u06dc\u06e6\u06e0\u06df\u06e7\u06e5\u06e7\u06e0\u06e1\u06e4\u06df\u06e4\u06e8\u06e6\u06e8\u06d6\u06d7\u06e8\u06d6\u06dc\u06d6\u06e1\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xa71916e5) {
                                    case -451983447:
                                        break branchDone;
                                    case 185145083:
                                        // Guards the substring(0, 10) step. A stored value of 10
                                        // characters or fewer takes the other branch.
                                        branchName = strExpire.length() > 10
                                                ? "\u06eb\u06da\u06e6\u06d8\u06e7\u06dc\u06dc\u06e2\u06db\u06e2\u06d8\u06dc\u06e6\u06e0\u06db\u06d6\u06d8\u06ec\u06d7\u06d8"
                                                : "\u06d8\u06ec\u06dc\u06e4\u06e1\u06dc\u06d8\u06e4\u06e5\u06db\u06e4\u06db\u06db\u06dc\u06df\u06dc\u06d8\u06e4\u06df\u06e7\u06e5\u06e0\u06e8\u06e1\u06e6\u06dc\u06d8";
                                        continue;
                                    case 226071156:
                                        branchName = "\u06dc\u06dc\u06dc\u06ec\u06ec\u06d8\u06d8\u06d6\u06da\u06e8\u06d8\u06ec\u06d6\u06eb\u06da\u06e2\u06df\u06e0\u06e0\u06e8\u06e5\u06ec\u06db\u06db\u06dc\u06e4";
                                        continue;
                                    case 1631270932:
                                        stateName = "\u06e7\u06d6\u06ec\u06e0\u06dc\u06e7\u06d8\u06ec\u06d7\u06db\u06e6\u06e0\u06d8\u06d8\u06e6\u06e5\u06e5\u06d8\u06d6\u06db\u06e5\u06e2\u06d7\u06d6\u06d8\u06e8\u06db\u06d6\u06d8\u06e6\u06e7\u06da";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1804791478:
                        {
                            String branchName = "\u06e0\u06e5\u06da\u06d9\u06e6\u06e2\u06db\u06eb\u06dc\u06e6\u06e5\u06e0\u06db\u06e0\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xa55fc955) {
                                    case -1398867656:
                                        branchName = "\u06e1\u06e5\u06e8\u06e0\u06d7\u06ec\u06e5\u06eb\u06ec\u06eb\u06e6\u06dc\u06d8\u06d6\u06da\u06dc\u06e8\u06d7\u06e5";
                                        continue;
                                    case -648352693:
                                        // Calling equals on the literal means a null vipType
                                        // compares false instead of throwing. The same holds for
                                        // every vipType test below.
                                        branchName = "-1".equals(vipType)
                                                ? "\u06dc\u06e5\u06df\u06e8\u06e4\u06e2\u06e7\u06df\u06db\u06e7\u06da\u06e0\u06db\u06e8\u06e4\u06e5\u06e5\u06dc\u06d8\u06d9\u06e6\u06e1\u06e0\u06d6\u06dc\u06d8"
                                                : "\u06e1\u06e8\u06e5\u06d8\u06eb\u06ec\u06dc\u06d8\u06e4\u06ec\u06e7\u06dc\u06e4\u06ec\u06e5\u06e2\u06e5\u06d8";
                                        continue;
                                    case -481516359:
                                        stateName = "\u06d6\u06e6\u06e7\u06e2\u06e0\u06dc\u06d8\u06d8\u06db\u06e4\u06db\u06ec\u06e6\u06dc\u06dc\u06d8\u06e8\u06eb\u06e1\u06e5\u06d6\u06e0\u06db\u06d6\u06d7";
                                        continue stateLoop;
                                    case 1059308927:
                                        stateName = "\u06e0\u06e4\u06da\u06da\u06e6\u06dc\u06d8\u06dc\u06e6\u06d6\u06e2\u06d8\u06df\u06e1\u06dc\u06dc\u06e0\u06dc\u06e4\u06e0\u06e5\u06e8\u06d8\u06e0\u06e2\u06e0";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1705480569:
                        // The stored month is one-based and Calendar.MONTH is zero-based, so "05"
                        // parses to 5 and is stored as 4. A non-numeric part throws
                        // NumberFormatException.
                        localCalendar.set(2, Integer.parseInt(timeArray[1]) - 1);
                        stateName = "\u06d7\u06d9\u06e4\u06ec\u06e5\u06dc\u06d8\u06e8\u06e2\u06dc\u06e2\u06df\u06d8\u06d8\u06e2\u06ec\u06db\u06d7\u06d8\u06e0\u06e5\u06ec\u06e7\u06dc\u06ec\u06d7";
                        continue;
                    case -1689712685:
                        // Writes the moved calendar in "yyyy-MM-dd HH:mm:ss". Its first 10
                        // characters are the date that the parsing steps split on "-" on the next
                        // call.
                        SPUtil.putString("timeExpire", formatExpire.format(localCalendar.getTime()));
                        stateName = "\u06e6\u06e1\u06e0\u06e4\u06e8\u06e8\u06dc\u06db\u06e5\u06da\u06da\u06e2\u06df\u06e7\u06da\u06e0\u06d9\u06d6\u06e2\u06eb\u06e6";
                        continue;
                    case -1572637973:
                        {
                            String branchName = "\u06dc\u06d8\u06e6\u06d8\u06e4\u06e4\u06e8\u06d8\u06d6\u06d9\u06e7\u06e2\u06ec\u06ec\u06d7\u06e1\u06eb\u06e8\u06ec\u06e6\u06d8\u06eb\u06e4\u06dc\u06d7\u06e5\u06da";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xdaf067f4) {
                                    case -2137535504:
                                        stateName = "\u06dc\u06dc\u06da\u06d7\u06dc\u06eb\u06e8\u06e4\u06d9\u06d8\u06da\u06db\u06db\u06e2\u06e8\u06d7\u06d8\u06d7\u06e1\u06e4\u06dc";
                                        continue stateLoop;
                                    case -1298642923:
                                        branchName = "\u06dc\u06db\u06e0\u06e1\u06e7\u06d6\u06d8\u06e4\u06e1\u06d7\u06df\u06e7\u06d7\u06e1\u06d7\u06e1\u06d8\u06e1\u06d6\u06e1\u06d8\u06df\u06e5\u06e5\u06d8\u06e7\u06df\u06dc\u06d8";
                                        continue;
                                    case -690521584:
                                        // Exact string match only: "03" or " 3" does not select
                                        // this branch.
                                        branchName = "3".equals(vipType)
                                                ? "\u06e7\u06eb\u06e1\u06d9\u06e4\u06df\u06e6\u06e8\u06d6\u06d8\u06d9\u06d9\u06d8\u06d8\u06e0\u06e4\u06e0"
                                                : "\u06e5\u06da\u06e8\u06d8\u06e1\u06dc\u06e8\u06eb\u06d8\u06e0\u06e0\u06dc\u06e0\u06da\u06e2\u06e7\u06d8\u06d8\u06df";
                                        continue;
                                    case 1285209037:
                                        stateName = "\u06e0\u06d8\u06e0\u06d9\u06e2\u06dc\u06d8\u06e4\u06e5\u06d6\u06d8\u06e2\u06e8\u06df\u06e5\u06d8\u06dc\u06e5\u06e6\u06df\u06ec\u06dc\u06d9\u06da\u06e7\u06e2";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1497001816:
                        // The banner and native ads are destroyed in separate steps. Each call
                        // goes to the AdManager singleton.
                        AdManager.getInstance().destroyBanner();
                        stateName = "\u06e5\u06e5\u06e1\u06d8\u06d6\u06e5\u06d8\u06d9\u06e7\u06e8\u06d8\u06dc\u06e5\u06e1\u06d8\u06da\u06ec\u06dc";
                        continue;
                    case -1344097201:
                        // Field 5 is Calendar.DAY_OF_MONTH. Only year, month and day come from the
                        // stored string. Hour, minute and second stay as the calendar already
                        // holds them.
                        localCalendar.set(5, Integer.parseInt(timeArray[2]));
                        stateName = "\u06e0\u06da\u06e8\u06d7\u06db\u06db\u06e4\u06d7\u06dc\u06e7\u06e0\u06d8\u06d7\u06d9\u06d9\u06eb\u06e2\u06e7\u06e4\u06db\u06dc\u06d8";
                        continue;
                    case -1337506983:
                        // Parses the four-digit year part. timeArray needs at least three parts,
                        // or the index steps throw ArrayIndexOutOfBoundsException.
                        localCalendar.set(1, Integer.parseInt(timeArray[0]));
                        stateName = "\u06eb\u06e7\u06e1\u06e4\u06eb\u06d6\u06da\u06eb\u06ec\u06ec\u06e1\u06d8\u06d6\u06d7\u06e5\u06d8\u06db\u06d8\u06d8";
                        continue;
                    case -1313398635:
                        // Adding 1 to DAY_OF_MONTH through set() relies on lenient normalization:
                        // day 30 of a 30-day month + 1 = day 31, which becomes day 1 of the next
                        // month.
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06db\u06e5\u06db\u06d6\u06db\u06e1\u06d8\u06e5\u06df\u06e6\u06d8\u06d6\u06d6\u06e6\u06e6\u06e1\u06e1\u06d8\u06dc\u06e8\u06d6\u06d8";
                        continue;
                    case -1220256558:
                        // set(MONTH, m + 1) keeps the day, and lenient mode rolls it forward
                        // rather than clamping it as add() would. Day 31 moved into a 30-day month
                        // ends up on day 1 of the month after.
                        localCalendar.set(2, localCalendar.get(2) + 1);
                        stateName = "\u06d7\u06ec\u06d6\u06d8\u06db\u06db\u06d8\u06eb\u06d9\u06eb\u06d9\u06d7\u06e2\u06e7\u06e2\u06d8";
                        continue;
                    case -1206923224:
                        AdManager.getInstance().destroyNative();
                        stateName = "\u06e5\u06d7\u06e8\u06da\u06e4\u06e2\u06d6\u06db\u06e8\u06d8\u06dc\u06ec\u06d9\u06db\u06d8\u06d9\u06d9\u06d6\u06da\u06d6\u06db\u06e8\u06e5\u06d9";
                        continue;
                    case -1148426657:
                        // Twelve months is one year. On day 29 of month 1 (February), a target
                        // year with no such day normalizes to day 1 of March.
                        localCalendar.set(2, localCalendar.get(2) + 12);
                        stateName = "\u06d8\u06e8\u06e8\u06d8\u06e5\u06da\u06e0\u06d6\u06db\u06d9\u06e4\u06e1\u06e1\u06d9\u06e1\u06d7\u06e8\u06eb\u06e6\u06df\u06e2\u06dc\u06da\u06df\u06db";
                        continue;
                    case -1090776148:
                        // Captures the calendar as epoch milliseconds. A later step compares this
                        // value against the current time or restores the calendar from it.
                        timestamp = localCalendar.getTimeInMillis();
                        stateName = "\u06e5\u06e5\u06ec\u06e0\u06db\u06d6\u06d8\u06d8\u06dc\u06e0\u06db\u06e7\u06da\u06e6\u06db\u06eb\u06d9\u06eb\u06da\u06e7\u06ec\u06e6\u06e2\u06d9\u06df\u06e1";
                        continue;
                    case -950587019:
                        // Moves the day by 1 + 1 = 2. Month and year overflow are normalized as
                        // with the single-day steps.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 1);
                        stateName = "\u06d9\u06ec\u06e1\u06d8\u06e1\u06e7\u06dc\u06db\u06eb\u06e6\u06d8\u06e6\u06e7\u06dc\u06ec\u06eb\u06e4\u06d7\u06e6\u06e0\u06ec\u06e5\u06e5\u06e7\u06e5\u06d8";
                        continue;
                    case -933224688:
                        {
                            String branchName = "\u06d9\u06e5\u06e7\u06d6\u06e2\u06dc\u06d8\u06e6\u06ec\u06e7\u06e1\u06eb\u06ec\u06e8\u06db\u06d9";
                            while (true) {
                                // Same inner-loop pattern as the other vipType checks: one string
                                // test picks between two next states.
                                switch (branchName.hashCode() ^ 0x4a99c06) {
                                    case -1523817317:
                                        stateName = "\u06e8\u06da\u06e6\u06e7\u06eb\u06e2\u06e1\u06e7\u06da\u06e4\u06d7\u06dc\u06d8\u06d8\u06d6\u06d8\u06d8\u06da\u06db\u06e0\u06e7\u06d7\u06e5\u06e6\u06db\u06e2";
                                        continue stateLoop;
                                    case -806671134:
                                        stateName = "\u06e0\u06df\u06e6\u06d8\u06e4\u06e1\u06d7\u06e6\u06da\u06e8\u06d8\u06db\u06d7\u06e8\u06d8\u06e2\u06e6\u06d8\u06e5\u06e7\u06e8\u06d8\u06da\u06db\u06e2\u06df\u06e7\u06df\u06d6\u06e0";
                                        continue stateLoop;
                                    case -798603388:
                                        branchName = "12".equals(vipType)
                                                ? "\u06e4\u06da\u06db\u06e7\u06ec\u06e6\u06d8\u06dc\u06d6\u06d9\u06d7\u06e7\u06e8\u06d8\u06e2\u06e8\u06d6"
                                                : "\u06df\u06e6\u06e5\u06d8\u06e1\u06e4\u06e1\u06e5\u06e5\u06d8\u06e7\u06d6\u06e6\u06eb\u06e1\u06e5\u06d8\u06da\u06e1\u06e8\u06d8\u06df\u06d9\u06eb\u06da\u06d8\u06e6\u06d6\u06e0\u06e1";
                                        continue;
                                    case -415527957:
                                        branchName = "\u06d8\u06d7\u06eb\u06e0\u06e1\u06d6\u06df\u06e1\u06dc\u06eb\u06d6\u06d6\u06e8\u06df\u06d8\u06e8\u06e0\u06e2\u06ec\u06d6\u06e1\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -782584843:
                        // Puts the calendar back at the stored timestamp, replacing whatever the
                        // preceding steps set.
                        localCalendar.setTimeInMillis(timestamp);
                        stateName = "\u06da\u06db\u06e6\u06d8\u06e6\u06ec\u06df\u06da\u06e7\u06e6\u06eb\u06db\u06df\u06d7\u06d7\u06e1\u06e6\u06da\u06d8";
                        continue;
                    case -652024964:
                        {
                            String branchName = "\u06e8\u06d8\u06d9\u06e1\u06db\u06e6\u06d8\u06e5\u06df\u06db\u06ec\u06d9\u06e4\u06d7\u06e8\u06e8\u06e6\u06e5\u06db\u06e0\u06da\u06db\u06d6";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x4da24e67) {
                                    case -406425758:
                                        branchName = "13".equals(vipType)
                                                ? "\u06e0\u06eb\u06e1\u06e1\u06d6\u06dc\u06d8\u06ec\u06d7\u06e6\u06d6\u06e1\u06e0\u06df"
                                                : "\u06d7\u06dc\u06e4\u06df\u06e1\u06d7\u06da\u06e0\u06e7\u06e8\u06e4\u06e6\u06d7\u06da\u06e2";
                                        continue;
                                    case -271395655:
                                        stateName = "\u06d6\u06e1\u06dc\u06eb\u06df\u06df\u06d9\u06e1\u06e7\u06e1\u06e2\u06e7\u06e2\u06e8\u06e1";
                                        continue stateLoop;
                                    case -169950585:
                                        stateName = "\u06d7\u06e7\u06d9\u06e2\u06e2\u06e7\u06da\u06e5\u06db\u06d7\u06e0\u06db\u06ec\u06d9\u06dc\u06d7\u06df\u06db\u06d9\u06d6\u06d9";
                                        continue stateLoop;
                                    case 1414663577:
                                        branchName = "\u06ec\u06eb\u06d9\u06e8\u06e7\u06da\u06e8\u06e6\u06d6\u06da\u06d7\u06e4\u06e7\u06df\u06e6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -540368452:
                        // Moves the day by 1 + 7 = 8. For example, day 25 of a 31-day month
                        // becomes day 2 of the next month.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 7);
                        stateName = "\u06e2\u06e1\u06e5\u06df\u06e1\u06eb\u06eb\u06e4\u06d8\u06da\u06e8\u06e6\u06da\u06e8\u06e1\u06d8";
                        continue;
                    case -172043609:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06d8\u06eb\u06e1\u06d8\u06db\u06dc\u06dc\u06d8\u06e0\u06e5\u06e6\u06d8\u06e6\u06da\u06d9\u06d8\u06d6\u06e5\u06d8\u06db\u06df\u06e1\u06d8\u06e6\u06dc\u06dc\u06dc\u06e8\u06e7\u06d8\u06eb\u06e1\u06e5";
                        continue;
                    case -121265011:
                        // Needs at least 10 characters or substring throws
                        // StringIndexOutOfBoundsException. "yyyy-MM-dd" splits into three parts:
                        // year, month, day.
                        timeArray = strExpire.substring(0, 10).split("-");
                        stateName = "\u06e0\u06df\u06df\u06da\u06e1\u06e5\u06d8\u06dc\u06eb\u06d8\u06d8\u06ec\u06d8\u06d6\u06d7\u06e8\u06e2\u06db\u06e7\u06da\u06e0\u06e2\u06e0\u06eb\u06d6";
                        continue;
                    case -438862:
                        {
                            String branchName = "\u06e6\u06d8\u06e4\u06e6\u06d7\u06e7\u06d8\u06db\u06e6\u06da\u06e4\u06d8\u06d8\u06e1\u06eb\u06d7";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x32b03543) {
                                    case -1605555545:
                                        branchName = "24".equals(vipType)
                                                ? "\u06db\u06e4\u06d6\u06df\u06e7\u06da\u06e6\u06dc\u06e2\u06eb\u06e5\u06d8\u06e0\u06df\u06e4\u06df\u06e6\u06e6"
                                                : "\u06d6\u06e4\u06df\u06e2\u06dc\u06e2\u06e4\u06e1\u06db\u06d6\u06df\u06dc\u06e7\u06e7\u06e7\u06d9\u06e2\u06d8\u06e1\u06e2\u06e7";
                                        continue;
                                    case -482557998:
                                        branchName = "\u06d6\u06ec\u06d9\u06df\u06d8\u06e6\u06e6\u06dc\u06db\u06ec\u06eb\u06d6\u06d8\u06d9\u06e5";
                                        continue;
                                    case 59014667:
                                        stateName = "\u06e8\u06db\u06e1\u06d8\u06e6\u06d9\u06e8\u06d8\u06e7\u06d8\u06da\u06e0\u06dc\u06e6\u06e4\u06dc\u06e5\u06d8\u06e5\u06da\u06e5\u06d7\u06e1\u06dc";
                                        continue stateLoop;
                                    case 651425553:
                                        stateName = "\u06e4\u06e1\u06da\u06db\u06ec\u06d9\u06e5\u06df\u06dc\u06df\u06e7\u06e2\u06df\u06ec\u06d9\u06dc\u06da\u06d7\u06d7\u06da\u06e2\u06e2\u06e2\u06e6\u06dc\u06e0\u06e5\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 2053880:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06d6\u06e8\u06db\u06e5\u06d8\u06e7\u06d8\u06e7\u06d7\u06eb\u06da\u06dc\u06d8\u06e2\u06e0\u06db\u06e7\u06e7\u06e2\u06db\u06d8\u06d8\u06d8\u06e2\u06d6\u06e8\u06d8";
                        continue;
                    case 87003992:
                        {
                            String branchName = "\u06e1\u06d6\u06e6\u06d8\u06e5\u06d9\u06eb\u06db\u06db\u06da\u06dc\u06e7\u06e5\u06dc\u06d9\u06eb\u06e4\u06e7\u06e5\u06e5\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x358d5920) {
                                    case -745390109:
                                        branchName = "\u06eb\u06e7\u06d8\u06d8\u06d9\u06db\u06e8\u06d8\u06e2\u06e8\u06e5\u06d8\u06e1\u06e0\u06da\u06ec\u06dc\u06e5";
                                        continue;
                                    case -631064543:
                                        stateName = "\u06d7\u06e5\u06e5\u06eb\u06d9\u06e8\u06d8\u06e8\u06e5\u06d6\u06d8\u06e5\u06e7\u06e5\u06d7\u06e0\u06e4";
                                        continue stateLoop;
                                    case 1200123479:
                                        branchName = "6".equals(vipType)
                                                ? "\u06e1\u06d8\u06e7\u06d8\u06e8\u06e5\u06da\u06ec\u06d7\u06da\u06dc\u06d9\u06db\u06db\u06d8\u06d8\u06e5\u06da\u06d9\u06db\u06e4\u06d6\u06d8\u06e7\u06db\u06ec\u06df\u06dc\u06e0"
                                                : "\u06e1\u06d9\u06df\u06e4\u06dc\u06d7\u06e5\u06ec\u06ec\u06e0\u06d6\u06e7\u06d8\u06e2\u06d9\u06df\u06db\u06e0\u06e8\u06eb\u06e2\u06db";
                                        continue;
                                    case 1663315349:
                                        stateName = "\u06db\u06d8\u06d8\u06e6\u06e1\u06d8\u06d8\u06d7\u06e1\u06d7\u06dc\u06d8\u06d6\u06e1\u06e1\u06d8\u06da\u06e1\u06d8\u06d8\u06e4\u06e5\u06df";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 127857593:
                        // The pattern must stay "yyyy-MM-dd ..." because the read path takes the
                        // first 10 characters and splits them on "-".
                        formatExpire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        stateName = "\u06e4\u06e1\u06e8\u06e0\u06da\u06ec\u06e0\u06e1\u06d8\u06e6\u06e5\u06eb\u06e6\u06e1\u06dc\u06d8\u06e2\u06e6\u06e5";
                        continue;
                    case 235280539:
                        // Moves the day by 1 + 3 = 4.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 3);
                        stateName = "\u06e7\u06e4\u06d9\u06e0\u06e2\u06ec\u06dc\u06df\u06e6\u06e4\u06e6\u06d8\u06e6\u06e5\u06d9\u06ec\u06eb\u06db\u06d6\u06dc\u06d8";
                        continue;
                    case 335900415:
                        // The value may be null or empty. The isEmpty check decides whether the
                        // stored date is parsed at all.
                        strExpire = SPUtil.getString("timeExpire");
                        stateName = "\u06da\u06e0\u06d8\u06d8\u06d8\u06df\u06df\u06d9\u06e5\u06e6\u06e6\u06e1\u06e1\u06e7\u06d9\u06e7\u06d6\u06e6\u06d8";
                        continue;
                    case 400999941:
                        // Written as true every time this step runs. The flag is never read or
                        // cleared in this method.
                        SPUtil.putBoolean("isR", true);
                        stateName = "\u06d8\u06df\u06d6\u06d8\u06db\u06d9\u06df\u06e2\u06e6\u06e8\u06d7\u06e6\u06e7\u06d8\u06e0\u06e8\u06d6\u06d8\u06df\u06db\u06ec";
                        continue;
                    case 436629221:
                        stateName = "\u06e0\u06df\u06e1\u06e8\u06e6\u06db\u06eb\u06ec\u06e6\u06d8\u06d6\u06df\u06e1\u06d8\u06e4\u06e5\u06d7\u06e1\u06e4\u06d8\u06d8";
                        continue;
                    case 754315940:
                        // Month 0 is January in Calendar's zero-based MONTH field.
                        localCalendar.set(2, 0);
                        stateName = "\u06df\u06e8\u06e1\u06df\u06e5\u06dc\u06e8\u06e5\u06dc\u06d8\u06d7\u06d7\u06e5\u06d8\u06da\u06e1\u06df\u06e8\u06e4\u06e0\u06e8\u06d8\u06da\u06e6\u06e4\u06dc\u06df\u06e4";
                        continue;
                    case 802219966:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06dc\u06e4\u06e1\u06d8\u06d6\u06d8\u06e5\u06d8\u06dc\u06da\u06e1\u06d8\u06d9\u06ec\u06dc\u06da\u06e7\u06d7\u06db\u06e0\u06da\u06e1\u06eb\u06ec\u06e5\u06eb\u06e2\u06d8";
                        continue;
                    case 837161801:
                        // Twenty-four months is two years. Day overflow is handled as with the
                        // 12-month step.
                        localCalendar.set(2, localCalendar.get(2) + 24);
                        stateName = "\u06e7\u06e1\u06e2\u06e4\u06d6\u06d8\u06e0\u06dc\u06ec\u06e7\u06df\u06e7\u06ec\u06df\u06da";
                        continue;
                    case 846461846:
                        // The method's only exit. No value is returned, and any exception from the
                        // parsing steps reaches the caller.
                        return;
                    case 1162452057:
                        stateName = "\u06df\u06e5\u06e5\u06d8\u06d7\u06ec\u06df\u06e7\u06eb\u06db\u06d7\u06e8\u06e5\u06e4\u06e6\u06db";
                        continue;
                    case 1266657518:
                        // Adds three months: month 10 + 3 = 13 becomes month 1 of the next year.
                        localCalendar.set(2, localCalendar.get(2) + 3);
                        stateName = "\u06ec\u06d6\u06e5\u06db\u06e4\u06d8\u06e4\u06e4\u06e4\u06db\u06dc\u06dc\u06d8\u06ec\u06db\u06e1\u06d8\u06ec\u06e2\u06d7\u06db\u06e0\u06d8";
                        continue;
                    case 1477834525:
                        // Resets the day to the first of the month. Year and month are left as
                        // they are.
                        localCalendar.set(5, 1);
                        stateName = "\u06e5\u06df\u06e4\u06dc\u06e6\u06d8\u06e5\u06d9\u06d6\u06e5\u06e1\u06db\u06d8\u06df\u06e6\u06e4\u06db\u06e8\u06e0\u06e7\u06df";
                        continue;
                    case 1559037081:
                        {
                            String branchName = "\u06eb\u06e2\u06dc\u06eb\u06db\u06df\u06e6\u06ec\u06d7\u06df\u06d9\u06e5\u06d8\u06e6\u06eb\u06d6\u06d8\u06eb\u06e2\u06da\u06df\u06d8\u06d6\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xa009d2b7) {
                                    case -1342259180:
                                        // Compares the captured timestamp with the calendar's
                                        // time. While timestamp is still its initial 0, the test
                                        // is always false for any time after the epoch.
                                        branchName = timestamp > localCalendar.getTimeInMillis()
                                                ? "\u06d6\u06db\u06e6\u06e8\u06d9\u06db\u06e0\u06e2\u06e4\u06d7\u06eb\u06d9\u06e6\u06d9\u06e7\u06d8\u06db\u06e7"
                                                : "\u06d6\u06e5\u06e1\u06d6\u06e6\u06ec\u06dc\u06e4\u06d6\u06d8\u06e5\u06e4\u06e6\u06db\u06e1\u06e2\u06d9\u06e8\u06e1\u06d7\u06e6\u06e6\u06d8";
                                        continue;
                                    case -1225192250:
                                        stateName = "\u06eb\u06da\u06e4\u06e0\u06e8\u06e4\u06da\u06d8\u06da\u06e8\u06eb\u06da\u06e5\u06dc\u06ec\u06e8\u06e6\u06d8";
                                        continue stateLoop;
                                    case -344108629:
                                        branchName = "\u06dc\u06da\u06e5\u06dc\u06df\u06eb\u06ec\u06e8\u06d8\u06e0\u06e2\u06df\u06ec\u06e1\u06e2\u06d9\u06d8\u06d8\u06e8\u06eb\u06d8\u06d8";
                                        continue;
                                    case -6968611:
                                        stateName = "\u06da\u06db\u06e6\u06d8\u06e6\u06ec\u06df\u06da\u06e7\u06e6\u06eb\u06db\u06df\u06d7\u06d7\u06e1\u06e6\u06da\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1634716983:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06da\u06ec\u06e7\u06da\u06e1\u06e2\u06db\u06dc\u06ec\u06eb\u06e5\u06e2\u06e2\u06e1\u06d8";
                        continue;
                    case 1665723612:
                        // Calendar.getInstance() holds the current time in the default time zone.
                        // Every later set() works on this one instance.
                        localCalendar = Calendar.getInstance();
                        stateName = "\u06e1\u06e8\u06e4\u06e2\u06d6\u06e8\u06e1\u06e5\u06e8\u06e6\u06e5\u06d7\u06e7\u06e5\u06d7\u06eb\u06d8\u06d8\u06d8\u06e1\u06db\u06e6\u06e6\u06db\u06e4";
                        continue;
                    case 1957982637:
                        {
                            String branchName = "\u06d8\u06d8\u06e8\u06e2\u06dc\u06e8\u06d8\u06eb\u06e7\u06d7\u06e7\u06df\u06db\u06df\u06e6\u06d8\u06da\u06df\u06e5\u06da\u06d9\u06df\u06e1\u06d6\u06dc\u06d9\u06e1\u06d6\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xc1b4e6ed) {
                                    case -2080375086:
                                        branchName = "\u06e6\u06e7\u06dc\u06d8\u06e5\u06db\u06da\u06da\u06e4\u06ec\u06e0\u06e2\u06d7\u06da\u06dc\u06e6\u06d7\u06d8\u06d8\u06d8\u06d9\u06ec\u06d9\u06e6\u06e1\u06d6\u06d8\u06ec\u06e4\u06eb";
                                        continue;
                                    case -1883985033:
                                        branchName = "1".equals(vipType)
                                                ? "\u06e1\u06e4\u06d6\u06e8\u06da\u06d9\u06d9\u06e5\u06da\u06db\u06da\u06e6\u06d6\u06e8"
                                                : "\u06da\u06e0\u06d6\u06d7\u06da\u06df\u06e5\u06eb\u06e4\u06d6\u06ec\u06e5\u06da";
                                        continue;
                                    case -1841589072:
                                        stateName = "\u06e1\u06d8\u06e8\u06d7\u06db\u06d7\u06db\u06e5\u06e6\u06d8\u06e5\u06eb\u06da\u06df\u06e8\u06d8\u06e4\u06dc\u06ec\u06e2\u06e6\u06d8";
                                        continue stateLoop;
                                    case 1765315158:
                                        stateName = "\u06e8\u06e6\u06d6\u06e4\u06e7\u06d8\u06d8\u06e5\u06e1\u06e7\u06ec\u06eb\u06d7\u06eb\u06eb\u06e0\u06d8\u06d8\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 2016857978:
                        {
                            String branchName = "\u06e7\u06dc\u06e6\u06d6\u06dc\u06e4\u06d8\u06eb\u06e0\u06e6\u06df\u06e1\u06dc\u06e7\u06e2\u06dc\u06df\u06db\u06ec\u06e0\u06e7\u06eb\u06ec\u06e1";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xbc52d559) {
                                    case -987006120:
                                        branchName = "\u06e7\u06da\u06db\u06e5\u06e5\u06e8\u06e7\u06d7\u06e1\u06d8\u06e1\u06dc\u06da\u06e7\u06e6\u06dc\u06e2\u06db\u06ec\u06e5\u06d7\u06dc\u06d8\u06e1\u06df\u06e4";
                                        continue;
                                    case 131953139:
                                        stateName = "\u06d8\u06e6\u06e7\u06e4\u06e7\u06df\u06e5\u06e5\u06d6\u06d8\u06e2\u06d9\u06db\u06e7\u06e6\u06eb\u06da\u06e7\u06e5\u06d9\u06ec\u06e8\u06d8";
                                        continue stateLoop;
                                    case 666454319:
                                        // A negative vipType is also matched as an exact string;
                                        // "-7" and "7" are different keys.
                                        branchName = "-7".equals(vipType)
                                                ? "\u06ec\u06e7\u06d6\u06d8\u06ec\u06e0\u06e6\u06e4\u06e1\u06dc\u06d8\u06da\u06e5\u06d6\u06d7\u06d6\u06df\u06dc\u06e7\u06dc\u06d8\u06e8\u06e2\u06e5"
                                                : "\u06d8\u06eb\u06d7\u06e0\u06db\u06d8\u06d8\u06e6\u06e4\u06da\u06e5\u06e8\u06ec\u06e2\u06d6\u06da";
                                        continue;
                                    case 1819719779:
                                        // Jumps to the assignment after the labelled block, the
                                        // same exit as the grouped cases above.
                                        break defaultBranch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 2083985258:
                        {
                            String branchName = "\u06e0\u06d7\u06dc\u06da\u06d6\u06e5\u06d8\u06dc\u06e1\u06d8\u06d6\u06d8\u06d9\u06db\u06dc\u06d8\u06da\u06d7\u06e0\u06da\u06d7\u06d8\u06e4\u06ec\u06d8\u06e7\u06e1\u06e5";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xefb23cd1) {
                                    case -2007094752:
                                        stateName = "\u06e4\u06e5\u06d8\u06d8\u06ec\u06e6\u06d8\u06d8\u06d6\u06e2\u06e2\u06e7\u06d7\u06e2\u06e6\u06e7\u06e5\u06d8\u06e2\u06d8\u06e8\u06d8\u06e8\u06df";
                                        continue stateLoop;
                                    case -1996988349:
                                        branchName = "-3".equals(vipType)
                                                ? "\u06e6\u06da\u06e6\u06d8\u06dc\u06e5\u06e6\u06d8\u06e5\u06e7\u06d9\u06e8\u06dc\u06e5\u06e7\u06d9\u06dc\u06d8\u06eb\u06df\u06dc\u06db\u06e5\u06d6\u06d8\u06ec\u06e4\u06d8"
                                                : "\u06d9\u06e1\u06d6\u06d8\u06dc\u06d9\u06e8\u06db\u06d8\u06eb\u06e4\u06e5\u06eb\u06e2\u06e8\u06d8\u06eb\u06d9\u06e6\u06d8\u06e2\u06e1\u06e5";
                                        continue;
                                    case -1089561436:
                                        branchName = "\u06e8\u06eb\u06e6\u06d8\u06d8\u06e4\u06da\u06d9\u06d9\u06e8\u06d8\u06db\u06db\u06d7\u06e1\u06db\u06e4\u06e1\u06dc\u06e7\u06da\u06db\u06e5\u06d7\u06e7\u06e4\u06e0\u06ec\u06d6";
                                        continue;
                                    case -203100933:
                                        stateName = "\u06da\u06e4\u06d9\u06e5\u06e1\u06d9\u06e2\u06db\u06e6\u06db\u06d6\u06da\u06e4\u06db\u06d7\u06eb\u06d7\u06dc\u06d8\u06da\u06e7\u06dc\u06d8\u06e2\u06df\u06e8\u06d8\u06dc\u06d9\u06e4";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        // An unmatched state loops again with the same stateName.
                        continue;
                }
                // Reached only when an inner switch breaks out through branchDone.
                stateName = "\u06e0\u06da\u06e8\u06d7\u06db\u06db\u06e4\u06d7\u06dc\u06e7\u06e0\u06d8\u06d7\u06d9\u06d9\u06eb\u06e2\u06e7\u06e4\u06db\u06dc\u06d8";
                continue;
            }
            // Reached only through a break of defaultBranch.
            stateName = "\u06e2\u06e1\u06e5\u06df\u06e1\u06eb\u06eb\u06e4\u06d8\u06da\u06e8\u06e6\u06da\u06e8\u06e1\u06d8";
        }
    }

}
