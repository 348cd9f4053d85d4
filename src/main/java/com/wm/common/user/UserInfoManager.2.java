package com.wm.common.user;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stateless static helper: every call builds its own Calendar and SimpleDateFormat as locals, so
 * concurrent calls share no mutable state.
 */
@Deprecated
public final class UserInfoManager {

    /**
     * 根据到期日期和等级计算过期时间
     *
     * @param userExpire 到期日期，以 yyyy-MM-dd 开头
     * @param grade      等级
     * @return 格式为 yyyy-MM-dd HH:mm:ss 的过期时间
     */
    public static String getFuncTimeExpire(String userExpire, String grade) {
        // The whole calculation is one loop over states held in n; each case either mutates cal,
        // ss, sdf or time, assigns the next n and continues, or returns the formatted result.
        long time = 0L;
        Calendar cal = null;
        SimpleDateFormat sdf = null;
        String[] ss = null;
        // n selects the next case through its hashCode mixed with the constants in the switch; the
        // strings are state keys only and carry no data of their own.
        String n = "\u06df\u06d8\u06ec\u06d7\u06d6\u06df\u06db\u06e8\u06d9\u06e0\u06e7\u06e1\u06d8\u06e4\u06d6\u06e1\u06d8";
        stateLoop: while (true) {
            // A break out of this block skips the assignment below it and continues with the state
            // set after the block.
            toFirstDay: {
                // dispatch ends just below the switch; a break to it takes the state assigned
                // right after the switch.
                dispatch: switch (n.hashCode() ^ 0x33 ^ 0x1d050a49) {
                    case -2004346575:
                    case -1632331440:
                    case -1578777894:
                    case -1566631257:
                    case -1449208204:
                    case -223937543:
                    case 1907544267:
                        break toFirstDay;
                    case -1985863226:
                        // Clearing the minute is part of truncating the calendar to the start of a
                        // day.
                        cal.set(Calendar.MINUTE, 0);
                        n = "\u06da\u06d9\u06e1\u06d8\u06e5\u06e4\u06e6\u06df\u06d9\u06d8\u06df\u06e6\u06e7\u06d8\u06eb\u06e2\u06e0\u06d9\u06eb\u06e1";
                        continue;
                    case -1979272902:
                        // Seconds are cleared the same way, so the formatted output ends in 00.
                        cal.set(Calendar.SECOND, 0);
                        n = "\u06e1\u06db\u06e5\u06eb\u06d9\u06d6\u06d8\u06db\u06ec\u06dc\u06e4\u06e4\u06dc\u06d8\u06e4\u06e0\u06ec\u06d8\u06e8\u06e8\u06d8\u06e6\u06d7\u06e0\u06db\u06d6\u06e8\u06d8";
                        continue;
                    case -1941644522:
                        {
                            String n2 = "\u06df\u06d8\u06d7\u06df\u06e1\u06e5\u06da\u06e7\u06da\u06d9\u06e2\u06e2\u06eb\u06d6\u06eb\u06e2\u06d7\u06e5\u06d8\u06db\u06e8\u06e6\u06d8\u06dc\u06df\u06e4";
                            while (true) {
                                switch (n2.hashCode() ^ 0x2ceb73b4) {
                                    case -1727709820:
                                        n2 = "\u06d6\u06da\u06e1\u06d8\u06eb\u06d7\u06da\u06dc\u06df\u06e5\u06d8\u06d8\u06eb\u06db\u06e5\u06e0\u06d9\u06e1\u06ec\u06df\u06e6\u06da\u06e0\u06d9\u06df\u06db";
                                        continue;
                                    case -1556624436:
                                        n = "\u06df\u06eb\u06eb\u06e2\u06e6\u06e6\u06d8\u06e2\u06e8\u06e4\u06ec\u06e0\u06dc\u06d8\u06e4\u06df\u06e6\u06e0\u06e2\u06ec\u06db\u06da\u06d8\u06e8";
                                        continue stateLoop;
                                    case -275371553:
                                        // "1".equals(grade) is false for null, so a null grade
                                        // falls to the second state.
                                        n2 = "1".equals(grade) ? "\u06d7\u06ec\u06da\u06e7\u06e2\u06e1\u06e5\u06e1\u06dc\u06d8\u06d7\u06e6\u06e0\u06e7\u06e2\u06e5\u06e0\u06e2\u06e6\u06d8\u06d9\u06e1\u06e7\u06d8\u06da\u06d9\u06e4\u06da\u06e0\u06dc" : "\u06e8\u06e0\u06e8\u06d8\u06e8\u06da\u06df\u06d6\u06eb\u06d6\u06e5\u06d8\u06e2\u06e4\u06d9\u06da\u06dc\u06e7\u06e5\u06d8\u06e1\u06e5\u06dc\u06d8\u06db\u06e0\u06d7\u06d7\u06dc\u06df";
                                        continue;
                                    case 1152000234:
                                        n = "\u06eb\u06e7\u06e0\u06e8\u06dc\u06da\u06df\u06e8\u06db\u06dc\u06da\u06d8\u06d8\u06d7\u06d8\u06ec";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1867827785:
                        // Field 5 is DAY_OF_MONTH, taken from the third dash-separated part.
                        // Integer.parseInt accepts a leading zero ("09" gives 9) and throws
                        // NumberFormatException on non-digits. With fewer than three parts, ss[2]
                        // throws ArrayIndexOutOfBoundsException.
                        cal.set(5, Integer.parseInt(ss[2]));
                        n = "\u06e4\u06d6\u06e1\u06d9\u06e8\u06e1\u06d8\u06d7\u06d6\u06ec\u06d7\u06e2\u06e4\u06e6\u06e7\u06d8\u06e2\u06d6\u06d6\u06e6\u06e5\u06d6\u06e5\u06df\u06e2";
                        continue;
                    case -1635308148:
                        {
                            String n2 = "\u06e7\u06e0\u06df\u06d6\u06ec\u06e1\u06d7\u06ec\u06dc\u06dc\u06d6\u06e7\u06e6\u06df\u06e4\u06e5\u06db\u06db\u06d8\u06df\u06ec";
                            while (true) {
                                switch (n2.hashCode() ^ 0xdf0005b9) {
                                    case -1149234791:
                                        // TextUtils.isEmpty is true for both null and "", so this
                                        // check also guards the later length() and substring calls
                                        // on userExpire.
                                        n2 = !TextUtils.isEmpty(userExpire) ? "\u06e7\u06e1\u06eb\u06e8\u06d9\u06e7\u06d6\u06dc\u06dc\u06d8\u06e0\u06d9\u06d6\u06e7\u06e6\u06df\u06e8\u06d7\u06e0\u06e8\u06e4\u06da\u06d9\u06d7\u06df\u06d8\u06e1" : "\u06df\u06d8\u06e1\u06db\u06e1\u06e8\u06e5\u06e7\u06d7\u06d8\u06d6\u06d8\u06e4\u06d9\u06d9\u06d9\u06d6\u06e1\u06d8";
                                        continue;
                                    case 594622186:
                                        n2 = "\u06e1\u06da\u06ec\u06e1\u06e5\u06dc\u06da\u06e6\u06d8\u06d8\u06d6\u06d6\u06dc\u06e2\u06d7\u06d7\u06eb\u06d9\u06eb\u06e1\u06e7\u06e8\u06e7\u06e2\u06d8\u06e7\u06e8";
                                        continue;
                                    case 1460061979:
                                        n = "\u06dc\u06eb\u06ec\u06da\u06e2\u06d9\u06e8\u06d6\u06e5\u06da\u06d6\u06e0\u06e0\u06d8\u06e4\u06ec\u06da\u06d7\u06d8\u06e1\u06ec\u06dc\u06e7\u06e6";
                                        continue stateLoop;
                                    case 1483518656:
                                        break dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1592985251:
                        {
                            String n2 = "\u06d7\u06e0\u06e6\u06e4\u06da\u06da\u06e1\u06d8\u06e5\u06ec\u06e4\u06ec\u06dc\u06d9\u06e1\u06d6\u06e7\u06e0\u06d7\u06e1\u06d9";
                            while (true) {
                                switch (n2.hashCode() ^ 0xc3bfb20) {
                                    case -624076105:
                                        n2 = "3".equals(grade) ? "\u06e6\u06dc\u06e6\u06d8\u06e2\u06ec\u06e0\u06d6\u06d6\u06e4\u06e1\u06ec\u06dc\u06e5\u06e1\u06d8\u06eb\u06eb\u06df\u06e8\u06d9\u06d6\u06d8\u06e5\u06d9\u06dc\u06e7\u06e4\u06e1\u06d8" : "\u06e0\u06e2\u06e2\u06e1\u06dc\u06e6\u06d8\u06ec\u06d9\u06d9\u06e6\u06dc\u06d8\u06eb\u06db\u06e1\u06d8\u06d7\u06d8\u06d8\u06d8\u06e6\u06ec\u06d8\u06e5\u06eb\u06e2\u06dc\u06eb\u06d8\u06d8";
                                        continue;
                                    case -209907570:
                                        n = "\u06e0\u06da\u06e2\u06d6\u06da\u06e6\u06e5\u06d7\u06e8\u06df\u06e7\u06e5\u06d8\u06e8\u06eb\u06e1\u06d8\u06d6\u06e0\u06d6\u06d8\u06da\u06e8\u06db";
                                        continue stateLoop;
                                    case 815744555:
                                        n2 = "\u06ec\u06e5\u06e6\u06d8\u06eb\u06db\u06eb\u06eb\u06e4\u06e5\u06db\u06d9\u06d8\u06d8\u06db\u06e8\u06d7\u06e2\u06eb\u06d6\u06d8\u06d7\u06e2\u06d9\u06d8\u06df\u06e8\u06d8\u06d8\u06db\u06db";
                                        continue;
                                    case 1819336292:
                                        n = "\u06e7\u06d8\u06e6\u06d8\u06dc\u06eb\u06e0\u06df\u06d8\u06e2\u06e6\u06db\u06ec\u06e1\u06e7\u06d9\u06db\u06d7\u06e1\u06e6\u06d6\u06d7\u06e0\u06dc\u06e7\u06e5\u06e5\u06d9";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1508455428:
                        n = "\u06d9\u06e0\u06e6\u06e7\u06db\u06e1\u06d8\u06da\u06e6\u06d6\u06e7\u06eb\u06e8\u06eb\u06d6\u06dc\u06d8\u06e2\u06db\u06e5\u06d7\u06dc\u06d9";
                        continue;
                    case -1456773775:
                        {
                            String n2 = "\u06e6\u06da\u06d7\u06e7\u06e1\u06d7\u06df\u06da\u06e2\u06df\u06e2\u06ec\u06db\u06e4\u06e0\u06e2\u06df\u06e6\u06d8";
                            while (true) {
                                switch (n2.hashCode() ^ 0x2e146ffa) {
                                    case -833806527:
                                        n2 = "\u06e2\u06e4\u06d6\u06d8\u06d8\u06eb\u06df\u06e6\u06e7\u06eb\u06dc\u06db\u06ec\u06da\u06e6\u06e6\u06e2\u06e4\u06e7\u06db\u06d8\u06e7\u06d8\u06dc\u06d7\u06ec";
                                        continue;
                                    case -217647579:
                                        n = "\u06df\u06e6\u06e6\u06d9\u06da\u06dc\u06d8\u06e8\u06d8\u06e7\u06ec\u06e2\u06e0\u06e4\u06e5\u06d8\u06e8\u06da\u06e0\u06e8\u06ec\u06d6\u06d8";
                                        continue stateLoop;
                                    case -150055721:
                                        n = "\u06e4\u06d9\u06dc\u06d8\u06e6\u06da\u06d7\u06e8\u06d8\u06d7\u06e0\u06ec\u06e6\u06e0\u06e4\u06e4";
                                        continue stateLoop;
                                    case 1397090960:
                                        n2 = "-7".equals(grade) ? "\u06ec\u06ec\u06e5\u06da\u06e4\u06db\u06df\u06d7\u06dc\u06d8\u06dc\u06df\u06ec\u06e6\u06e1\u06e1\u06d8" : "\u06d9\u06df\u06dc\u06d8\u06e7\u06e8\u06eb\u06d7\u06e5\u06da\u06e1\u06e0\u06e8\u06d8\u06eb\u06e0\u06d7\u06dc\u06d9\u06df\u06eb\u06dc\u06d9\u06db\u06e4\u06e7\u06d6\u06ec";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1456591316:
                        // Calendar.MONTH is zero-based, so the text month is reduced by one: "03"
                        // becomes 2, which is March.
                        cal.set(Calendar.MONTH, Integer.parseInt(ss[1]) - 1);
                        n = "\u06e7\u06e6\u06eb\u06e2\u06d6\u06e7\u06e2\u06e1\u06da\u06e1\u06e8\u06e1\u06d8\u06e7\u06e1\u06eb\u06e2\u06d8\u06e7\u06d8\u06db\u06e1\u06eb\u06da\u06e8";
                        continue;
                    case -1430367687:
                        // Field 1 is YEAR, taken from the first dash-separated part.
                        cal.set(1, Integer.parseInt(ss[0]));
                        n = "\u06e6\u06ec\u06e7\u06e8\u06d8\u06dc\u06d7\u06e7\u06db\u06d8\u06e7\u06e1\u06d8\u06e0\u06e0\u06ec\u06df\u06eb\u06dc\u06d8\u06e0\u06da\u06e6\u06ec\u06e4\u06d8\u06d8";
                        continue;
                    case -1295237678:
                        {
                            String n2 = "\u06e8\u06e4\u06e1\u06d8\u06ec\u06e1\u06ec\u06dc\u06e5\u06e5\u06db\u06df\u06df\u06d8\u06d8\u06d9\u06d7\u06e2\u06e0\u06dc\u06df\u06df";
                            while (true) {
                                switch (n2.hashCode() ^ 0x12711c68) {
                                    case -611114359:
                                        n = "\u06e1\u06e5\u06e5\u06df\u06e6\u06e2\u06e8\u06db\u06e1\u06d8\u06df\u06d7\u06da\u06e7\u06dc\u06ec\u06df\u06e7\u06d7\u06dc\u06dc\u06e1";
                                        continue stateLoop;
                                    case -81342731:
                                        n2 = "-3".equals(grade) ? "\u06db\u06e0\u06e7\u06db\u06e6\u06d8\u06e2\u06d8\u06dc\u06d8\u06d9\u06ec\u06da\u06df\u06d9\u06dc\u06d8\u06e6\u06da\u06da\u06da\u06e5\u06e6\u06d8" : "\u06d9\u06e6\u06e7\u06da\u06e5\u06dc\u06d8\u06ec\u06e4\u06e8\u06d8\u06dc\u06d8\u06d8\u06d8\u06e7\u06d9\u06d8";
                                        continue;
                                    case 1211362347:
                                        n2 = "\u06e1\u06ec\u06d7\u06e8\u06dc\u06db\u06e1\u06e5\u06dc\u06d7\u06e2\u06df\u06d6\u06e0\u06d9\u06d8\u06d6\u06ec\u06d8\u06e6\u06db\u06e8\u06ec\u06e6\u06d8\u06e8\u06e6\u06e1";
                                        continue;
                                    case 1281793438:
                                        n = "\u06db\u06d7\u06e4\u06e6\u06ec\u06e0\u06d8\u06ec\u06df\u06e1\u06e2\u06e8\u06dc\u06e6\u06e7\u06e5\u06d9\u06df\u06eb\u06e2\u06eb\u06dc\u06df\u06d9\u06d7\u06eb\u06e4";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1270987193:
                        // Adds twelve months. The calendar is lenient and normalises on the next
                        // read, so day 29 of month 1 (February) moves to March 1 when the new year
                        // is not a leap year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 12);
                        n = "\u06db\u06e7\u06ec\u06e4\u06e4\u06d6\u06d8\u06e6\u06df\u06d6\u06e1\u06d6\u06d7\u06d8\u06eb\u06dc\u06e1\u06e7\u06d8\u06d8\u06dc\u06e8\u06d8\u06e1\u06df\u06d9";
                        continue;
                    case -1184959252:
                        {
                            String n2 = "\u06e0\u06e0\u06dc\u06d8\u06d6\u06e0\u06d6\u06e8\u06e2\u06df\u06e8\u06d6\u06d6\u06d8\u06d6\u06db\u06d9";
                            while (true) {
                                switch (n2.hashCode() ^ 0xbb81dd58) {
                                    case -2023789080:
                                        break dispatch;
                                    case -1657706802:
                                        n = "\u06e6\u06ec\u06e5\u06d8\u06d6\u06e5\u06e8\u06d8\u06dc\u06df\u06d6\u06d6\u06e5\u06d8\u06e8\u06e7\u06e2\u06e5\u06e1\u06e1\u06d8\u06e7\u06e7\u06dc\u06d8";
                                        continue stateLoop;
                                    case -676199593:
                                        // length() needs a non-null userExpire here. A value
                                        // longer than 10 characters has text after the yyyy-MM-dd
                                        // prefix, such as a time part.
                                        n2 = userExpire.length() > 10 ? "\u06e0\u06da\u06ec\u06df\u06df\u06e4\u06d9\u06dc\u06e2\u06df\u06df\u06d6\u06d8\u06d7\u06e0\u06e1\u06e6\u06e2\u06d9\u06eb\u06df\u06e8" : "\u06d8\u06df\u06db\u06e1\u06dc\u06df\u06d9\u06e2\u06d8\u06e8\u06e7\u06dc\u06d8\u06da\u06e2\u06e8\u06d7\u06df\u06e4\u06e2\u06e6\u06e2\u06da\u06e2";
                                        continue;
                                    case -592711496:
                                        n2 = "\u06e0\u06df\u06da\u06d6\u06e7\u06e7\u06eb\u06e5\u06e0\u06ec\u06e1\u06e4\u06db\u06e7\u06e6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -961453272:
                        // Adds 3 + 1 = 4 days. Lenient rollover carries into the next month, so
                        // the 29th of a 30-day month becomes the 3rd of the following month.
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 3 + 1);
                        n = "\u06e6\u06e4\u06db\u06d9\u06df\u06e1\u06eb\u06e5\u06db\u06dc\u06e1\u06e1\u06d8\u06dc\u06db\u06e5\u06d8\u06d7\u06d6\u06e2\u06e4\u06e8\u06e4\u06d8\u06d8\u06eb\u06d9\u06df";
                        continue;
                    case -710635623:
                        // Formats the calendar as it stands in the default time zone. A null sdf
                        // or cal here would throw NullPointerException.
                        return sdf.format(cal.getTime());
                    case -676683120:
                        // A single-day step. The 31st of December rolls over to the 1st of January
                        // of the next year.
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06ec\u06e0\u06e1\u06dc\u06d8\u06e5\u06e1\u06d9\u06e2\u06e7\u06d6\u06d8\u06e0\u06ec\u06df\u06e6\u06d8\u06e8\u06e5\u06e4";
                        continue;
                    case -567694907:
                        // Month 0 is January.
                        cal.set(Calendar.MONTH, 0);
                        n = "\u06dc\u06d9\u06e1\u06d8\u06db\u06d6\u06e2\u06d6\u06d8\u06d7\u06e8\u06df\u06e5\u06d8\u06dc\u06e0\u06e4\u06d6\u06df\u06e7";
                        continue;
                    case -492498105:
                        {
                            String n2 = "\u06ec\u06d9\u06dc\u06d7\u06db\u06eb\u06e4\u06d8\u06d8\u06d8\u06d8\u06d9\u06db\u06e4\u06d6\u06eb";
                            while (true) {
                                switch (n2.hashCode() ^ 0x7b7b7551) {
                                    case -533845161:
                                        n = "\u06da\u06e7\u06df\u06e2\u06e2\u06e1\u06e8\u06e8\u06da\u06db\u06df\u06eb\u06db\u06e0\u06e1\u06d8\u06d9\u06d6\u06d8\u06e0\u06dc\u06d9\u06e0\u06eb\u06ec";
                                        continue stateLoop;
                                    case 1365683802:
                                        // Compares the saved instant in time with the calendar's
                                        // current value. Calling getTimeInMillis also normalises
                                        // any out-of-range fields set earlier.
                                        n2 = time > cal.getTimeInMillis() ? "\u06d6\u06e8\u06e6\u06df\u06d7\u06e1\u06d8\u06e1\u06e5\u06dc\u06d8\u06eb\u06da\u06eb\u06db\u06eb\u06e7\u06e0\u06d6\u06e5\u06e8\u06ec\u06dc" : "\u06e8\u06e0\u06e6\u06da\u06dc\u06d6\u06df\u06d9\u06dc\u06d8\u06df\u06e7\u06e6\u06d8\u06d6\u06d6\u06e7\u06d8\u06dc\u06e5\u06d7\u06e4\u06dc\u06d7\u06e2\u06dc\u06e8\u06e8\u06e6\u06e6\u06d8";
                                        continue;
                                    case 1496704054:
                                        n2 = "\u06d7\u06e1\u06dc\u06d8\u06e2\u06e5\u06e5\u06d8\u06eb\u06df\u06e0\u06d9\u06e4\u06e5\u06d6\u06e0\u06e1\u06e6\u06dc\u06d8\u06d8\u06e6\u06e2\u06d8\u06d8\u06e6\u06e5\u06e7\u06d6\u06e1\u06e6";
                                        continue;
                                    case 1729024227:
                                        n = "\u06d8\u06da\u06e8\u06d8\u06df\u06eb\u06e6\u06d8\u06e2\u06e7\u06e7\u06d7\u06e4\u06e7\u06da\u06e7\u06e0\u06e2\u06dc\u06e6";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -428936155:
                        // Adds six months. Day 31 in a month whose target month is February
                        // becomes day 31 of February, which normalises to March 3 in a non-leap
                        // year (31 − 28 = 3).
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 6);
                        n = "\u06db\u06e7\u06e5\u06d8\u06e6\u06e8\u06e4\u06df\u06e7\u06e1\u06eb\u06e0\u06e2\u06d6\u06e8\u06e7\u06ec\u06d7\u06e2\u06d8\u06e8\u06d8\u06d8";
                        continue;
                    case -420664204:
                        // Field 11 is HOUR_OF_DAY, so 0 is midnight on the 24-hour clock.
                        cal.set(11, 0);
                        n = "\u06e7\u06e2\u06d9\u06e2\u06db\u06e1\u06d8\u06da\u06e1\u06df\u06e0\u06ec\u06d6\u06d8\u06da\u06eb\u06e5\u06d8";
                        continue;
                    case -190946062:
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06e5\u06db\u06dc\u06d7\u06e5\u06e8\u06e0\u06db\u06d6\u06d8\u06eb\u06db\u06e5\u06d8\u06e8\u06e4\u06e6\u06e5\u06e6\u06e1\u06d8";
                        continue;
                    case -90861154:
                        // Takes the first 10 characters and splits on "-". A yyyy-MM-dd prefix
                        // gives three parts: year, month and day. substring(0, 10) throws
                        // StringIndexOutOfBoundsException if userExpire is shorter than 10
                        // characters.
                        ss = userExpire.substring(0, 10).split("-");
                        n = "\u06eb\u06e7\u06e5\u06e7\u06e7\u06e7\u06dc\u06da\u06dc\u06d6\u06db\u06e8\u06dc\u06db\u06db\u06d9\u06e7\u06dc\u06d8";
                        continue;
                    case -76662917:
                        // Restores the instant saved in time and discards every field change made
                        // since that snapshot.
                        cal.setTimeInMillis(time);
                        n = "\u06e5\u06df\u06e2\u06df\u06e4\u06e6\u06e4\u06e5\u06d6\u06dc\u06d9\u06dc\u06d6\u06d6\u06dc\u06df\u06eb\u06dc\u06d8\u06e8\u06d9\u06e0";
                        continue;
                    case -59576054:
                        // Adds three months. The 30th of a month whose target is February becomes
                        // February 30, which normalises to March 2 in a non-leap year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);
                        n = "\u06d6\u06d6\u06ec\u06d7\u06df\u06e6\u06e6\u06e5\u06d6\u06d8\u06e4\u06d6\u06d9\u06d6\u06e4\u06e8\u06d8\u06d8\u06df\u06db\u06ec\u06db\u06d9";
                        continue;
                    case 75612019:
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06e0\u06e1\u06d8\u06eb\u06e6\u06e2\u06db\u06dc\u06e4\u06d7\u06eb\u06e8\u06d8\u06d8\u06e0\u06e1\u06d8\u06df\u06d6\u06e1\u06e5\u06d7\u06d8\u06d6\u06d9\u06e0";
                        continue;
                    case 158452572:
                        // Built per call because SimpleDateFormat keeps mutable state. HH gives
                        // hours 00–23, matching the midnight that the hour-0 steps set.
                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        n = "\u06e6\u06d9\u06e4\u06db\u06ec\u06e8\u06e1\u06da\u06e1\u06da\u06eb\u06e8\u06ec\u06e8\u06d8";
                        continue;
                    case 174960640:
                        // Adds 1 + 1 = 2 days, with the same month and year rollover as the
                        // single-day steps.
                        cal.set(5, cal.get(5) + 1 + 1);
                        n = "\u06eb\u06e4\u06e8\u06d8\u06d9\u06d8\u06e6\u06d8\u06da\u06e1\u06d6\u06e7\u06e0\u06eb\u06e2\u06da\u06dc\u06d8\u06d9\u06e8";
                        continue;
                    case 281946143:
                        {
                            String n2 = "\u06db\u06e8\u06e7\u06d8\u06e7\u06e5\u06e1\u06dc\u06d8\u06e6\u06d8\u06e6\u06e5\u06e0\u06e6\u06e8\u06d8\u06d8\u06eb\u06df\u06d6\u06e5\u06d7\u06d8\u06e7\u06da\u06db\u06e8\u06d6\u06dc\u06d8";
                            while (true) {
                                switch (n2.hashCode() ^ 0x649db837) {
                                    case 846522639:
                                        n = "\u06ec\u06ec\u06df\u06e0\u06e1\u06d8\u06e6\u06e5\u06e5\u06d8\u06e6\u06e7\u06df\u06df\u06e0\u06dc\u06d8\u06d6\u06d8\u06d6\u06d8";
                                        continue stateLoop;
                                    case 1474003064:
                                        break toFirstDay;
                                    case 1631258345:
                                        n2 = "13".equals(grade) ? "\u06d9\u06e2\u06ec\u06dc\u06dc\u06d9\u06d8\u06e6\u06e4\u06e5\u06e0\u06e1\u06e5\u06ec\u06eb\u06e7\u06eb\u06e8" : "\u06d8\u06dc\u06e2\u06dc\u06da\u06e8\u06dc\u06da\u06e4\u06eb\u06d6\u06d8\u06d8\u06da\u06dc\u06d8\u06e4\u06e1\u06ec\u06da\u06d8\u06e5\u06d8\u06e6\u06d6\u06e8\u06d8";
                                        continue;
                                    case 1874586609:
                                        n2 = "\u06e8\u06df\u06eb\u06db\u06db\u06e6\u06eb\u06df\u06e2\u06e7\u06e5\u06d8\u06d8\u06e5\u06eb\u06e0\u06da\u06ec\u06e7\u06da\u06e6\u06d7\u06e5\u06e5\u06d6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 289280744:
                        // Field 12 is MINUTE.
                        cal.set(12, 0);
                        n = "\u06df\u06d9\u06e6\u06eb\u06e0\u06e5\u06d8\u06e5\u06e0\u06d9\u06e0\u06e0\u06eb\u06e7\u06db\u06d6\u06d8\u06e2\u06e7\u06dc";
                        continue;
                    case 771105705:
                        n = "\u06d6\u06e4\u06eb\u06e8\u06da\u06db\u06d9\u06e5\u06d8\u06dc\u06e4\u06e5\u06ec\u06e6\u06eb\u06e8\u06e4\u06d6";
                        continue;
                    case 786731297:
                        // Adds 7 + 1 = 8 days. The 30th of a 31-day month reaches day 38, which
                        // normalises to the 7th of the next month (38 − 31).
                        cal.set(5, cal.get(5) + 7 + 1);
                        n = "\u06d9\u06d9\u06e8\u06e5\u06e7\u06d8\u06d8\u06e8\u06e0\u06d6\u06d8\u06d7\u06d8\u06e8\u06dc\u06d8\u06d6\u06d8\u06e6\u06dc\u06e5\u06d8\u06e5\u06e8\u06e5\u06d9\u06d6\u06dc\u06d8";
                        continue;
                    case 918145140:
                        // Snapshots the calendar as epoch milliseconds for the later comparison
                        // and restore. No case sets MILLISECOND, so the value keeps the
                        // milliseconds from when getInstance ran; the output pattern does not show
                        // them.
                        time = cal.getTimeInMillis();
                        n = "\u06df\u06df\u06d6\u06d8\u06e4\u06eb\u06e5\u06d8\u06e0\u06e8\u06d8\u06eb\u06e2\u06e5\u06e7\u06db\u06e4\u06d7\u06df\u06d7\u06df\u06e8\u06e8\u06eb\u06e6\u06d9\u06e2\u06d8\u06d6\u06d8";
                        continue;
                    case 922636561:
                        // Field 13 is SECOND.
                        cal.set(13, 0);
                        n = "\u06da\u06e7\u06df\u06e2\u06e2\u06e1\u06e8\u06e8\u06da\u06db\u06df\u06eb\u06db\u06e0\u06e1\u06d8\u06d9\u06d6\u06d8\u06e0\u06dc\u06d9\u06e0\u06eb\u06ec";
                        continue;
                    case 946758205:
                        {
                            String n2 = "\u06e0\u06e1\u06dc\u06d8\u06eb\u06e4\u06d6\u06ec\u06ec\u06e1\u06eb\u06d9\u06e5\u06db\u06df\u06e7\u06e7\u06e0\u06da\u06df\u06ec\u06ec";
                            while (true) {
                                switch (n2.hashCode() ^ 0x4f6b1392) {
                                    case 686654841:
                                        n = "\u06d9\u06e1\u06e1\u06d8\u06e8\u06da\u06dc\u06d9\u06e6\u06eb\u06da\u06e0\u06e4\u06eb\u06df\u06d8\u06d8";
                                        continue stateLoop;
                                    case 1728337939:
                                        n2 = "\u06eb\u06ec\u06d8\u06d8\u06df\u06d8\u06e0\u06e8\u06e4\u06d8\u06e4\u06e6\u06e0\u06df\u06dc\u06d8\u06e2\u06e1\u06d8\u06df\u06d9\u06eb";
                                        continue;
                                    case 2091488711:
                                        n = "\u06e6\u06d6\u06e4\u06e1\u06da\u06ec\u06ec\u06e8\u06eb\u06e5\u06e2\u06e6\u06d8\u06d8\u06d8\u06e4\u06e0\u06e2\u06e8\u06e0\u06dc\u06e7\u06d8\u06e2\u06e4\u06d8";
                                        continue stateLoop;
                                    case 2137967705:
                                        n2 = "6".equals(grade) ? "\u06e6\u06e1\u06e2\u06e5\u06e4\u06e1\u06d8\u06d8\u06dc\u06d9\u06db\u06e6\u06d7\u06db\u06e0\u06dc\u06df\u06ec\u06e8\u06d7\u06d8\u06e7\u06da\u06eb\u06d8\u06d8\u06d6\u06d8" : "\u06d8\u06d9\u06e1\u06d8\u06dc\u06db\u06dc\u06e1\u06eb\u06e6\u06d8\u06db\u06e4\u06e2\u06d8\u06e0\u06e1\u06dc\u06eb\u06df\u06e7\u06db\u06eb\u06dc\u06dc\u06d8\u06d6\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 960918930:
                        {
                            String n2 = "\u06d6\u06e5\u06e5\u06d8\u06d7\u06e1\u06d7\u06eb\u06d6\u06d6\u06e8\u06dc\u06e4\u06e4\u06db\u06d6\u06e2\u06e2\u06e5\u06eb\u06e0\u06e1\u06df\u06d9";
                            while (true) {
                                switch (n2.hashCode() ^ 0xdb1305b2) {
                                    case -1725761032:
                                        n = "\u06d9\u06df\u06e7\u06e4\u06ec\u06d6\u06e7\u06d8\u06e8\u06d6\u06ec\u06eb\u06da\u06dc\u06dc\u06e6\u06d7\u06e5\u06d8\u06e4\u06e6\u06e4\u06e2\u06eb\u06e5\u06d8\u06e8";
                                        continue stateLoop;
                                    case -264278110:
                                        n2 = "12".equals(grade) ? "\u06d6\u06d9\u06e0\u06e2\u06ec\u06da\u06d8\u06db\u06d8\u06db\u06d8\u06e1\u06d8\u06df\u06d8\u06e5\u06d8" : "\u06e1\u06d7\u06df\u06e6\u06df\u06e6\u06e6\u06e4\u06e6\u06df\u06e7\u06e1\u06d8\u06db\u06dc\u06e1\u06e5\u06d8\u06d8\u06dc\u06d8\u06d8\u06d6\u06e5\u06dc\u06e6\u06df\u06eb";
                                        continue;
                                    case 422703664:
                                        n2 = "\u06e6\u06e2\u06e8\u06da\u06ec\u06e8\u06d9\u06e2\u06db\u06e4\u06e8\u06dc\u06d8\u06e0\u06dc\u06d8\u06db\u06e6\u06d9\u06ec\u06e4\u06e5\u06d8\u06e4\u06ec\u06d7";
                                        continue;
                                    case 456401323:
                                        n = "\u06d6\u06e8\u06e5\u06db\u06df\u06d7\u06e5\u06d7\u06e2\u06d7\u06e2\u06e2\u06d7\u06e8\u06e1\u06e1\u06e8\u06dc\u06d8\u06d6\u06e8\u06d8\u06ec\u06e8\u06db";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1029417341:
                        // A fresh calendar holds the current moment in the default time zone and
                        // locale. Every field set later starts from it, so fields that are not
                        // overwritten keep current values.
                        cal = Calendar.getInstance();
                        n = "\u06e1\u06d7\u06e5\u06db\u06db\u06e8\u06d8\u06dc\u06d9\u06e1\u06d8\u06e5\u06da\u06db\u06d9\u06d6\u06d8\u06d8\u06d8\u06e7\u06ec\u06e2\u06eb\u06e8\u06e0";
                        continue;
                    case 1122803434:
                        cal.set(11, 0);
                        n = "\u06e5\u06da\u06e1\u06d8\u06db\u06df\u06d6\u06da\u06d7\u06eb\u06da\u06eb\u06d7\u06db\u06eb\u06e0";
                        continue;
                    case 1180352941:
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06dc\u06d6\u06e5\u06e5\u06db\u06d9\u06dc\u06eb\u06d9\u06d9\u06d8\u06e8\u06d8\u06d8\u06e8\u06db";
                        continue;
                    case 1193368304:
                        // Moves to the first day of the current month. Adding months from day 1
                        // never rolls into a further month, because every month has a 1st.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        n = "\u06eb\u06e4\u06dc\u06e2\u06e1\u06e0\u06dc\u06da\u06e8\u06e8\u06e6\u06e7\u06d8\u06e0\u06ec\u06e6\u06e6\u06ec\u06df\u06e7\u06e6\u06d8\u06e4\u06e2\u06e0";
                        continue;
                    case 1604544519:
                        // Adds one month. January 31 becomes February 31, which normalises to
                        // March 3 in a non-leap year or March 2 in a leap year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
                        n = "\u06e5\u06e6\u06d6\u06e6\u06dc\u06e8\u06e2\u06e2\u06e6\u06d6\u06ec\u06e1\u06e6\u06d8\u06e5\u06e5\u06e0\u06e8\u06e2\u06e0\u06d6\u06e7\u06e1\u06e0";
                        continue;
                    case 1648876207:
                        // Fixes the year at 2099 and keeps month, day and time fields as they are.
                        cal.set(1, 2099);
                        n = "\u06e4\u06e5\u06dc\u06d8\u06d6\u06d7\u06d6\u06d8\u06d9\u06e7\u06d7\u06dc\u06e2\u06df\u06da\u06da\u06dc\u06df\u06e5\u06e8\u06d8\u06da\u06e2\u06eb\u06e4\u06e4\u06e0";
                        continue;
                    case 1779767229:
                        {
                            String n2 = "\u06db\u06d6\u06e1\u06da\u06ec\u06e4\u06d8\u06ec\u06d7\u06e8\u06ec\u06e5\u06db\u06e6\u06eb\u06df\u06e5\u06d7\u06da\u06e4\u06e6\u06e0\u06e8\u06d8";
                            while (true) {
                                switch (n2.hashCode() ^ 0xa207042f) {
                                    case 114946623:
                                        n = "\u06d9\u06dc\u06e5\u06d9\u06e5\u06e2\u06d7\u06d8\u06d8\u06e2\u06d7\u06d7\u06e4\u06d6\u06e8\u06e2\u06da\u06eb\u06dc\u06e8\u06d6\u06d8\u06d9\u06d9\u06e6\u06d8\u06e4";
                                        continue stateLoop;
                                    case 890944960:
                                        n2 = "-1".equals(grade) ? "\u06db\u06e5\u06d8\u06d8\u06e2\u06d7\u06d6\u06d8\u06e8\u06df\u06d8\u06d8\u06e8\u06e2\u06db\u06dc\u06df\u06db\u06e1\u06e1\u06d7" : "\u06e5\u06e5\u06eb\u06d6\u06e5\u06d7\u06e6\u06ec\u06e7\u06d7\u06e7\u06e8\u06e4\u06e5\u06d8\u06eb\u06dc\u06eb\u06e8\u06e0\u06e5\u06e4\u06e7\u06e1\u06d8";
                                        continue;
                                    case 1977667743:
                                        n = "\u06e2\u06e2\u06e1\u06e8\u06e8\u06e2\u06da\u06d7\u06eb\u06e8\u06db\u06e1\u06e1\u06e5\u06df";
                                        continue stateLoop;
                                    case 2031978791:
                                        n2 = "\u06eb\u06d9\u06d6\u06e7\u06e6\u06e6\u06d8\u06df\u06da\u06eb\u06db\u06df\u06e1\u06d8\u06e1\u06e5\u06e8\u06d8\u06da\u06dc\u06dc\u06e2\u06ec\u06df\u06db\u06eb\u06e7\u06e7\u06d9\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                // States that break out of dispatch arrive here and continue with this fixed
                // state.
                n = "\u06e4\u06d6\u06e1\u06d9\u06e8\u06e1\u06d8\u06d7\u06d6\u06ec\u06d7\u06e2\u06e4\u06e6\u06e7\u06d8\u06e2\u06d6\u06d6\u06e6\u06e5\u06d6\u06e5\u06df\u06e2";
                continue;
            }
            // States that break out of toFirstDay arrive here and continue with this fixed state.
            n = "\u06eb\u06e4\u06dc\u06e2\u06e1\u06e0\u06dc\u06da\u06e8\u06e8\u06e6\u06e7\u06d8\u06e0\u06ec\u06e6\u06e6\u06ec\u06df\u06e7\u06e6\u06d8\u06e4\u06e2\u06e0";
        }
    }
}
