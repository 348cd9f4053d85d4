/*
 * Keeps the signed-in user's state in SPUtil key-value storage and exposes it through static
 * getters, setters and a few composite routines. Simple getters read single keys such as userId,
 * accessToken, phone, timeExpire and lastLoginWay, and clearLoginInfo resets the session keys.
 * Several setters and isLogin, isVip and isOverdue forward to the singleton in
 * com.wm.common.user.info. getFuncTimeExpire and saveVipInfo do Calendar arithmetic on a
 * yyyy-MM-dd date selected by a grade or vipType string and format the result as yyyy-MM-dd
 * HH:mm:ss, one returning it and the other storing it under timeExpire. getUserInfo and
 * getUserInfoV2 assemble a multi-line display string, and all four composite methods run as loops
 * whose next step is chosen by the hash of a state string.
 */
package com.wm.common.user;

import android.app.Activity;
import android.text.TextUtils;
import com.wm.common.R;
import com.wm.common.ad.AdManager;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.bean.FunctionBean;
import com.wm.common.user.bean.RegisterBean;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;
import com.wm.common.util.SPUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Static-only facade over the stored user keys, marked deprecated. Because it has the same simple
 * name as com.wm.common.user.info.UserInfoManager, every forwarding call to that class is written
 * fully qualified; an unqualified UserInfoManager inside this file would resolve to this class
 * instead.
 */
@Deprecated
public final class UserInfoManager {
    /**
     * Numeric login-way codes 1 to 5 are what setLastLoginWay stores under lastLoginWay.
     * getUserInfo compares the value read back against the literals 1, 2, 3, 4 and 5, so those
     * literals must stay in step with these constants.
     */
    public static final int ALI_LOGIN_WAY = 1;
    /**
     * Each numeric login way has a matching short string tag. Nothing in this file reads the tags,
     * so whatever code depends on them lies outside it.
     */
    public static final String ALI_LOGIN_WAY_TAG = "ALI";
    public static final int WX_LOGIN_WAY = 2;
    public static final String WX_LOGIN_WAY_TAG = "WX";
    public static final int PHONE_LOGIN_WAY = 3;
    public static final String PHONE_LOGIN_WAY_TAG = "ZH";
    public static final int QQ_LOGIN_WAY = 4;
    public static final String QQ_LOGIN_WAY_TAG = "QQ";
    public static final int WB_LOGIN_WAY = 5;
    public static final String WB_LOGIN_WAY_TAG = "WB";

    /**
     * Clears the per-session keys. Strings are written as null, flags as false, and isNewUser as
     * -1. The keys aliUserId, openId, nickname, lastLoginWay and timeStart are left untouched, so
     * getNickName, getOpenId and getLastLoginWay can still return values after this call.
     */
    public static void clearLoginInfo() {
        SPUtil.putString("userId", null);
        SPUtil.putBoolean("isLogin", false);
        SPUtil.putString("accessToken", null);
        SPUtil.putString("phone", null);
        SPUtil.putString("vipType", null);
        SPUtil.putBoolean("isSync", false);
        SPUtil.putBoolean("isR", false);
        SPUtil.putString("functions", null);
        SPUtil.putString("timeExpire", null);
        SPUtil.putString("createDate", null);
        SPUtil.putBoolean("overdue", false);
        // isNewUser is reset to -1 rather than 0 or 1, which leaves a value that differs from both
        // yes and no for any reader that tests the stored int.
        SPUtil.putInt("isNewUser", -1);
    }

    public static String getAccessToken() {
        return SPUtil.getString("accessToken");
    }

    /**
     * aliUserId is read here but never written or cleared anywhere in this class, so its lifetime
     * is governed by code elsewhere.
     */
    public static String getAliUserId() {
        return SPUtil.getString("aliUserId");
    }

    /**
     * 根据到期日期和等级计算过期时间
     *
     * @param userExpire 到期日期，以 yyyy-MM-dd 开头
     * @param grade      等级
     * @return 格式为 yyyy-MM-dd HH:mm:ss 的过期时间
     */
    public static String getFuncTimeExpire(String userExpire, String grade) {
        // Working state for the step loop. time holds a millisecond snapshot of cal, cal is the
        // calendar being adjusted, sdf is the output formatter, and ss holds the split year, month
        // and day of userExpire. Each one starts as 0 or null and is filled by its own step, so a
        // step that reads one of them depends on the filling step having run earlier.
        long time = 0L;
        Calendar cal = null;
        SimpleDateFormat sdf = null;
        String[] ss = null;
        // n is the state string. Each pass computes n.hashCode() ^ 0x33 ^ 0x1d050a49 and runs the
        // case with that value. A case ends by assigning a new n and continuing, by returning, or
        // by breaking out to one of the two labelled landing assignments after the switch.
        String n = "\u06df\u06d8\u06ec\u06d7\u06d6\u06df\u06db\u06e8\u06d9\u06e0\u06e7\u06e1\u06d8\u06e4\u06d6\u06e1\u06d8";
        // The loop ends only through the return of the formatted calendar. Any step that throws,
        // such as a parse of malformed input, leaves the method with that exception.
        stateLoop: while (true) {
            toFirstDay: {
                // Several case values fall through to break toFirstDay, which lands on the
                // assignment just before the end of the loop body. An unmatched hash hits the
                // default case, continues, and re-dispatches on the same n.
                dispatch: switch (n.hashCode() ^ 0x33 ^ 0x1d050a49) {
                    case -2004346575:
                    case -1632331440:
                    case -1578777894:
                    case -1566631257:
                    case -1449208204:
                    case -223937543:
                    case 1907544267:
                        // These seven hash values share a single exit from the labelled block and
                        // lead to the assignment that sets n to the same literal the
                        // set-day-of-month-to-1 step uses. All seven therefore resume at the same
                        // next step.
                        break toFirstDay;
                    case -1985863226:
                        // Clears the minute so the result carries no minute part from the moment
                        // Calendar.getInstance was taken.
                        cal.set(Calendar.MINUTE, 0);
                        n = "\u06da\u06d9\u06e1\u06d8\u06e5\u06e4\u06e6\u06df\u06d9\u06d8\u06df\u06e6\u06e7\u06d8\u06eb\u06e2\u06e0\u06d9\u06eb\u06e1";
                        continue;
                    case -1979272902:
                        // Clears the second. The milliseconds field is never reset, but the
                        // yyyy-MM-dd HH:mm:ss pattern does not print milliseconds.
                        cal.set(Calendar.SECOND, 0);
                        n = "\u06e1\u06db\u06e5\u06eb\u06d9\u06d6\u06d8\u06db\u06ec\u06dc\u06e4\u06e4\u06dc\u06d8\u06e4\u06e0\u06ec\u06d8\u06e8\u06e8\u06d8\u06e6\u06d7\u06e0\u06db\u06d6\u06e8\u06d8";
                        continue;
                    case -1941644522:
                        {
                            // Inner sub-machine with its own state string n2 and XOR key. It
                            // reassigns n2 to step through its cases and leaves by setting the
                            // outer n and continuing stateLoop, which is how a grade test chooses
                            // the next outer step.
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
                                        // Exact match of grade against "1". String.equals on the
                                        // literal is false for a null grade, so a null grade takes
                                        // the second branch instead of throwing.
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
                        // Calendar field 5 is DAY_OF_MONTH. It is set from ss[2], the day part of
                        // userExpire. For "2024-05-01", parseInt("01") gives 1. A non-numeric part
                        // throws NumberFormatException.
                        cal.set(5, Integer.parseInt(ss[2]));
                        n = "\u06e4\u06d6\u06e1\u06d9\u06e8\u06e1\u06d8\u06d7\u06d6\u06ec\u06d7\u06e2\u06e4\u06e6\u06e7\u06d8\u06e2\u06d6\u06d6\u06e6\u06e5\u06d6\u06e5\u06df\u06e2";
                        continue;
                    case -1635308148:
                        {
                            // Sub-machine that tests whether userExpire is non-empty. One outcome
                            // leaves with break dispatch, which reaches the assignment after the
                            // switch; the other outcome sets n and resumes the outer loop.
                            String n2 = "\u06e7\u06e0\u06df\u06d6\u06ec\u06e1\u06d7\u06ec\u06dc\u06dc\u06d6\u06e7\u06e6\u06df\u06e4\u06e5\u06db\u06db\u06d8\u06df\u06ec";
                            while (true) {
                                switch (n2.hashCode() ^ 0xdf0005b9) {
                                    case -1149234791:
                                        // TextUtils.isEmpty treats null and "" the same, so both
                                        // select the second literal here.
                                        n2 = !TextUtils.isEmpty(userExpire) ? "\u06e7\u06e1\u06eb\u06e8\u06d9\u06e7\u06d6\u06dc\u06dc\u06d8\u06e0\u06d9\u06d6\u06e7\u06e6\u06df\u06e8\u06d7\u06e0\u06e8\u06e4\u06da\u06d9\u06d7\u06df\u06d8\u06e1" : "\u06df\u06d8\u06e1\u06db\u06e1\u06e8\u06e5\u06e7\u06d7\u06d8\u06d6\u06d8\u06e4\u06d9\u06d9\u06d9\u06d6\u06e1\u06d8";
                                        continue;
                                    case 594622186:
                                        n2 = "\u06e1\u06da\u06ec\u06e1\u06e5\u06dc\u06da\u06e6\u06d8\u06d8\u06d6\u06d6\u06dc\u06e2\u06d7\u06d7\u06eb\u06d9\u06eb\u06e1\u06e7\u06e8\u06e7\u06e2\u06d8\u06e7\u06e8";
                                        continue;
                                    case 1460061979:
                                        n = "\u06dc\u06eb\u06ec\u06da\u06e2\u06d9\u06e8\u06d6\u06e5\u06da\u06d6\u06e0\u06e0\u06d8\u06e4\u06ec\u06da\u06d7\u06d8\u06e1\u06ec\u06dc\u06e7\u06e6";
                                        continue stateLoop;
                                    case 1483518656:
                                        // Breaks out of the labelled switch to the assignment
                                        // right after it. That assignment reuses the state literal
                                        // of the set-day-from-ss[2] step, so this exit continues
                                        // where that step would.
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
                                        // Exact match of grade against "3", false for null. The
                                        // two literals pick the next inner state, and that state
                                        // decides which outer step follows.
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
                                        // Matches the negative grade string "-7". The comparison
                                        // is textual, so "-07" or " -7" would not match.
                                        n2 = "-7".equals(grade) ? "\u06ec\u06ec\u06e5\u06da\u06e4\u06db\u06df\u06d7\u06dc\u06d8\u06dc\u06df\u06ec\u06e6\u06e1\u06e1\u06d8" : "\u06d9\u06df\u06dc\u06d8\u06e7\u06e8\u06eb\u06d7\u06e5\u06da\u06e1\u06e0\u06e8\u06d8\u06eb\u06e0\u06d7\u06dc\u06d9\u06df\u06eb\u06dc\u06d9\u06db\u06e4\u06e7\u06d6\u06ec";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1456591316:
                        // Calendar months are zero-based, so the parsed month is reduced by one.
                        // For "2024-05-01", "05" becomes 5 and then 4, which is May.
                        cal.set(Calendar.MONTH, Integer.parseInt(ss[1]) - 1);
                        n = "\u06e7\u06e6\u06eb\u06e2\u06d6\u06e7\u06e2\u06e1\u06da\u06e1\u06e8\u06e1\u06d8\u06e7\u06e1\u06eb\u06e2\u06d8\u06e7\u06d8\u06db\u06e1\u06eb\u06da\u06e8";
                        continue;
                    case -1430367687:
                        // Calendar field 1 is YEAR. It is set from ss[0], so for "2024-05-01" the
                        // year becomes 2024.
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
                                        // Exact textual match of grade against "-3", false for
                                        // null or any other spelling.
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
                        // Adds twelve months through set(). Calendar is lenient by default, so
                        // month 4 (May) plus 12 gives 16, which normalises to May of the next
                        // year: 2024-05-01 becomes 2025-05-01.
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
                                        // The test is whether userExpire is longer than 10
                                        // characters, the length of yyyy-MM-dd. For example,
                                        // "2024-05-01 12:00:00" has length 19 and passes, while
                                        // "2024-05-01" has length 10 and does not. length() is
                                        // called directly, so a null userExpire reaching this step
                                        // throws NullPointerException.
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
                        // Adds four days (3 + 1). Lenient rollover carries the month over:
                        // 2024-04-28 plus 4 gives 2024-05-02.
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 3 + 1);
                        n = "\u06e6\u06e4\u06db\u06d9\u06df\u06e1\u06eb\u06e5\u06db\u06dc\u06e1\u06e1\u06d8\u06dc\u06db\u06e5\u06d8\u06d7\u06d6\u06e2\u06e4\u06e8\u06e4\u06d8\u06d8\u06eb\u06d9\u06df";
                        continue;
                    case -710635623:
                        // The only exit from the method. It formats cal's current moment with sdf,
                        // so both cal and sdf must have been created by earlier steps, or this
                        // throws NullPointerException.
                        return sdf.format(cal.getTime());
                    case -676683120:
                        // Adds one day. On the last day of a month it rolls over, so 2024-02-29
                        // becomes 2024-03-01.
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06ec\u06e0\u06e1\u06dc\u06d8\u06e5\u06e1\u06d9\u06e2\u06e7\u06d6\u06d8\u06e0\u06ec\u06df\u06e6\u06d8\u06e8\u06e5\u06e4";
                        continue;
                    case -567694907:
                        // Month 0 is January in Calendar's zero-based numbering.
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
                                        // Compares the snapshot in time with cal's moment after
                                        // its fields were changed. For example, if time holds
                                        // today and cal now holds an already-passed 2024-05-01,
                                        // the test is true. The two literals send the next outer
                                        // step down different paths.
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
                        // Adds six months with lenient normalisation. Month 8 (September) plus 6
                        // gives 14, which is March of the next year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 6);
                        n = "\u06db\u06e7\u06e5\u06d8\u06e6\u06e8\u06e4\u06df\u06e7\u06e1\u06eb\u06e0\u06e2\u06d6\u06e8\u06e7\u06ec\u06d7\u06e2\u06d8\u06e8\u06d8\u06d8";
                        continue;
                    case -420664204:
                        // Calendar field 11 is HOUR_OF_DAY, so the hour is cleared in 24-hour
                        // form.
                        cal.set(11, 0);
                        n = "\u06e7\u06e2\u06d9\u06e2\u06db\u06e1\u06d8\u06da\u06e1\u06df\u06e0\u06ec\u06d6\u06d8\u06da\u06eb\u06e5\u06d8";
                        continue;
                    case -190946062:
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06e5\u06db\u06dc\u06d7\u06e5\u06e8\u06e0\u06db\u06d6\u06d8\u06eb\u06db\u06e5\u06d8\u06e8\u06e4\u06e6\u06e5\u06e6\u06e1\u06d8";
                        continue;
                    case -90861154:
                        // Keeps the first 10 characters of userExpire, its date part, and splits
                        // on "-". "2024-05-01 12:00:00" becomes ["2024","05","01"]. A string
                        // shorter than 10 characters throws StringIndexOutOfBoundsException, and a
                        // date part without two dashes leaves ss too short for the later ss[1] and
                        // ss[2] reads.
                        ss = userExpire.substring(0, 10).split("-");
                        n = "\u06eb\u06e7\u06e5\u06e7\u06e7\u06e7\u06dc\u06da\u06dc\u06d6\u06db\u06e8\u06dc\u06db\u06db\u06d9\u06e7\u06dc\u06d8";
                        continue;
                    case -76662917:
                        // setTimeInMillis replaces every field with the snapshot in time,
                        // discarding any year, month or day set since the snapshot was taken.
                        cal.setTimeInMillis(time);
                        n = "\u06e5\u06df\u06e2\u06df\u06e4\u06e6\u06e4\u06e5\u06d6\u06dc\u06d9\u06dc\u06d6\u06d6\u06dc\u06df\u06eb\u06dc\u06d8\u06e8\u06d9\u06e0";
                        continue;
                    case -59576054:
                        // Adds three months: 2024-11-15 becomes 2025-02-15 after normalisation.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);
                        n = "\u06d6\u06d6\u06ec\u06d7\u06df\u06e6\u06e6\u06e5\u06d6\u06d8\u06e4\u06d6\u06d9\u06d6\u06e4\u06e8\u06d8\u06d8\u06df\u06db\u06ec\u06db\u06d9";
                        continue;
                    case 75612019:
                        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
                        n = "\u06e0\u06e1\u06d8\u06eb\u06e6\u06e2\u06db\u06dc\u06e4\u06d7\u06eb\u06e8\u06d8\u06d8\u06e0\u06e1\u06d8\u06df\u06d6\u06e1\u06e5\u06d7\u06d8\u06d6\u06d9\u06e0";
                        continue;
                    case 158452572:
                        // Created per call, because SimpleDateFormat instances are not
                        // thread-safe. Locale.getDefault() only affects digit and symbol
                        // rendering, since the pattern is fully numeric.
                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        n = "\u06e6\u06d9\u06e4\u06db\u06ec\u06e8\u06e1\u06da\u06e1\u06da\u06eb\u06e8\u06ec\u06e8\u06d8";
                        continue;
                    case 174960640:
                        // Adds two days (1 + 1) to field 5, DAY_OF_MONTH: 2024-12-31 becomes
                        // 2025-01-02.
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
                                        // Exact match of grade against "13". The sub-machine can
                                        // also break toFirstDay, landing on the state that sets
                                        // the day of month to 1.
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
                        // Field 12 is MINUTE. It is set to 0 here as well as through the named
                        // constant in another step.
                        cal.set(12, 0);
                        n = "\u06df\u06d9\u06e6\u06eb\u06e0\u06e5\u06d8\u06e5\u06e0\u06d9\u06e0\u06e0\u06eb\u06e7\u06db\u06d6\u06d8\u06e2\u06e7\u06dc";
                        continue;
                    case 771105705:
                        n = "\u06d6\u06e4\u06eb\u06e8\u06da\u06db\u06d9\u06e5\u06d8\u06dc\u06e4\u06e5\u06ec\u06e6\u06eb\u06e8\u06e4\u06d6";
                        continue;
                    case 786731297:
                        // Adds eight days (7 + 1): 2024-06-25 becomes 2024-07-03.
                        cal.set(5, cal.get(5) + 7 + 1);
                        n = "\u06d9\u06d9\u06e8\u06e5\u06e7\u06d8\u06d8\u06e8\u06e0\u06d6\u06d8\u06d7\u06d8\u06e8\u06dc\u06d8\u06d6\u06d8\u06e6\u06dc\u06e5\u06d8\u06e5\u06e8\u06e5\u06d9\u06d6\u06dc\u06d8";
                        continue;
                    case 918145140:
                        // Snapshots cal's moment into time. The time > cal comparison and
                        // cal.setTimeInMillis(time) both read this value, so whatever cal held
                        // when this step ran is what they see.
                        time = cal.getTimeInMillis();
                        n = "\u06df\u06df\u06d6\u06d8\u06e4\u06eb\u06e5\u06d8\u06e0\u06e8\u06d8\u06eb\u06e2\u06e5\u06e7\u06db\u06e4\u06d7\u06df\u06d7\u06df\u06e8\u06e8\u06eb\u06e6\u06d9\u06e2\u06d8\u06d6\u06d8";
                        continue;
                    case 922636561:
                        cal.set(13, 0);
                        // Field 13 is SECOND. The next state is the same literal set by one branch
                        // of the time > cal sub-machine, so both paths continue at the same step.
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
                                        // Exact match of grade against "6". Any other value, null
                                        // included, takes the second literal.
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
                                        // Exact match of grade against "12", which is distinct
                                        // from "1" and "13" because the match is on the whole
                                        // string.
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
                        // Starts from the current moment in the default time zone. Every later
                        // set() adjusts this instance, and every step that touches cal needs it to
                        // exist.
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
                        // Sets the first day of the month. Together with the month-0 and year-2099
                        // steps this can give 2099-01-01.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        n = "\u06eb\u06e4\u06dc\u06e2\u06e1\u06e0\u06dc\u06da\u06e8\u06e8\u06e6\u06e7\u06d8\u06e0\u06ec\u06e6\u06e6\u06ec\u06df\u06e7\u06e6\u06d8\u06e4\u06e2\u06e0";
                        continue;
                    case 1604544519:
                        // Adds one month. Lenient normalisation can move the day: 2024-01-31 set
                        // to month 1 is Feb 31, which becomes 2024-03-02.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
                        n = "\u06e5\u06e6\u06d6\u06e6\u06dc\u06e8\u06e2\u06e2\u06e6\u06d6\u06ec\u06e1\u06e6\u06d8\u06e5\u06e5\u06e0\u06e8\u06e2\u06e0\u06d6\u06e7\u06e1\u06e0";
                        continue;
                    case 1648876207:
                        // Field 1 is YEAR, set to the fixed year 2099. getUserInfo checks the date
                        // part "2099-01-01" when it builds the expiry text.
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
                                        // Exact match of grade against "-1". The comparison is
                                        // textual, so the integer -1 written with another spelling
                                        // would not match.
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
                    // An unmatched hash re-dispatches on the unchanged n, so the loop does no work
                    // until n changes.
                    default:
                        continue;
                }
                // Landing point for break dispatch. n becomes the same literal that follows the
                // set-day-from-ss[2] step.
                n = "\u06e4\u06d6\u06e1\u06d9\u06e8\u06e1\u06d8\u06d7\u06d6\u06ec\u06d7\u06e2\u06e4\u06e6\u06e7\u06d8\u06e2\u06d6\u06d6\u06e6\u06e5\u06d6\u06e5\u06df\u06e2";
                continue;
            }
            // Landing point for break toFirstDay. n becomes the same literal that follows the
            // set-day-of-month-to-1 step.
            n = "\u06eb\u06e4\u06dc\u06e2\u06e1\u06e0\u06dc\u06da\u06e8\u06e8\u06e6\u06e7\u06d8\u06e0\u06ec\u06e6\u06e6\u06ec\u06df\u06e7\u06e6\u06d8\u06e4\u06e2\u06e0";
        }
    }

  
  /**
   * Returns the stored function whose id matches, or null if there is none.
   */
  public static FunctionBean getFunction(String functionId) {
      // UserJsonUtil.parseFunctions() is called fresh on every lookup, and the list it returns is
      // scanned linearly.
      Iterator<FunctionBean> iterator = UserJsonUtil.parseFunctions().iterator();
      while (iterator.hasNext()) {
          FunctionBean result = iterator.next();
          // TextUtils.equals treats two nulls as equal, so a null functionId matches the first
          // stored function whose id is also null. The first match wins, so duplicate ids return
          // the earliest entry in the list.
          if (TextUtils.equals(result.getFunctionId(), functionId)) {
              return result;
          }
      }
      return null;
  }
  
  public static String getOpenId() {
      return SPUtil.getString("openId");
  }
  
  public static String getNickName() {
      return SPUtil.getString("nickname");
  }
  
  public static String getPhone() {
      return SPUtil.getString("phone");
  }
  
  /**
   * Returns the int stored by setLastLoginWay, one of the 1 to 5 codes declared above when it was
   * set through them. What SPUtil.getInt yields for a missing key is defined in SPUtil.
   */
  public static int getLastLoginWay() {
      return SPUtil.getInt("lastLoginWay");
  }
  
  public static String getFunctions() {
      return SPUtil.getString("functions");
  }

  /**
   * Returns the stored expiry time, cut to its first 10 characters (the date part) when longer.
   */
  public static String getTimeExpire() {
      // Truncates a long value to its date part. "2025-05-01 00:00:00" becomes "2025-05-01", while
      // "2025-05-01" and empty or null values are returned as stored.
      String timeExpire = SPUtil.getString("timeExpire");
      // The isEmpty check comes first, so a null value never reaches length() and is returned as
      // null.
      if (!TextUtils.isEmpty(timeExpire) && timeExpire.length() > 10) {
          return timeExpire.substring(0, 10);
      }
      return timeExpire;
  }
  
  public static String getTimeStart() {
      return SPUtil.getString("timeStart");
  }

  public static String getUserId() {
      return SPUtil.getString("userId");
  }

    /**
     * 获得当前用户信息，可用于展示
     */
    public static String getUserInfo(Activity activity) {
        // Flattened state machine: the hash of the current state string selects the next step.
        String state = "\u06e5\u06e8\u06da\u06e2\u06d6\u06eb\u06db\u06e7\u06e7\u06db\u06df\u06e5\u06e4\u06d7\u06e8\u06d8\u06d8\u06ec\u06e6\u06d8\u06d7\u06df\u06e5";
        // expireTime holds the date-only value from getTimeExpire, loginWay the stored login-way
        // code, and builder the text being assembled. Steps that append to builder depend on the
        // step that creates it.
        String expireTime = null;
        int loginWay = 0;
        StringBuilder builder = null;
        // Same step-loop shape as getFuncTimeExpire: the hash of state XOR 0x391 XOR 0x5c5f1310
        // picks a case. The only exit is returning builder's text.
        stateLoop: while (true) {
            jumpA: {
                jumpB: switch (state.hashCode() ^ 0x391 ^ 0x5c5f1310) {
                    case -2141547707:
                        {
                            String innerState = "\u06d9\u06e1\u06e4\u06e2\u06e8\u06d8\u06d6\u06df\u06dc\u06d8\u06e6\u06eb\u06d6\u06d8\u06df\u06d6\u06e6\u06e7\u06dc\u06eb\u06e6\u06df\u06d9";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x3a6e590f) {
                                    case -844925702:
                                        innerState = "\u06eb\u06e7\u06e0\u06d7\u06e5\u06df\u06d9\u06eb\u06e8\u06d8\u06dc\u06dc\u06e0\u06e0\u06eb\u06d6\u06d8\u06d8\u06e4\u06d7\u06d8\u06e0\u06d7\u06e5\u06eb\u06d6";
                                        continue;
                                    case -285774888:
                                        // Branches on the login flag held by the
                                        // com.wm.common.user.info singleton, not on any key this
                                        // class writes directly.
                                        innerState = isLogin()
                                                ? "\u06dc\u06e7\u06da\u06d6\u06db\u06e5\u06e4\u06d8\u06d9\u06d8\u06db\u06e8\u06e0\u06e4"
                                                : "\u06e7\u06d7\u06e6\u06ec\u06db\u06e1\u06d8\u06d7\u06e8\u06d6\u06d8\u06db\u06dc\u06e4\u06d8\u06dc\u06df\u06e6\u06d8\u06e5\u06d8\u06e6\u06d7\u06e6\u06eb\u06df\u06e0\u06db\u06da\u06e4";
                                        continue;
                                    case -81241395:
                                        break jumpA;
                                    case 1931683905:
                                        state = "\u06df\u06d7\u06e5\u06d8\u06ec\u06d9\u06e8\u06d8\u06d7\u06df\u06d7\u06dc\u06e8\u06d6\u06e6\u06dc\u06e5\u06db\u06da\u06e6\u06eb\u06df\u06e6\u06e0\u06d7\u06eb\u06ec\u06e5\u06db";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -2011087941:
                        {
                            String innerState = "\u06df\u06da\u06ec\u06ec\u06e1\u06d9\u06ec\u06ec\u06d8\u06e4\u06e5\u06d8\u06e2\u06e4\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x1794bbf4) {
                                    case -1191902669:
                                        // The literal 2 equals WX_LOGIN_WAY. The branch chosen
                                        // here leads toward one of the login-way label steps.
                                        innerState = loginWay == 2
                                                ? "\u06e8\u06e2\u06df\u06e2\u06dc\u06e7\u06d9\u06e8\u06da\u06e6\u06ec\u06e2\u06db\u06d9\u06e8\u06e4\u06d7\u06db\u06e4\u06e1\u06e1\u06d6\u06db"
                                                : "\u06d6\u06e7\u06e6\u06d6\u06e8\u06e7\u06d7\u06e5\u06da\u06db\u06e4\u06e7\u06d7\u06df\u06e8\u06d8\u06df\u06e7\u06dc\u06d8\u06db\u06dc\u06dc\u06d8\u06da\u06e7\u06e6\u06d8\u06e4\u06d7\u06d8";
                                        continue;
                                    case -696793498:
                                        innerState = "\u06dc\u06ec\u06eb\u06d7\u06e1\u06d8\u06d8\u06e6\u06e0\u06e1\u06e4\u06d6\u06e7\u06d8\u06eb\u06e2\u06e5";
                                        continue;
                                    case 565178749:
                                        state = "\u06e2\u06da\u06df\u06e0\u06dc\u06e8\u06d8\u06eb\u06df\u06e1\u06db\u06d7\u06df\u06e2\u06ec\u06dc\u06d8\u06e0\u06da\u06d6\u06e1\u06e8\u06eb\u06df\u06ec\u06eb";
                                        continue stateLoop;
                                    case 1740321551:
                                        state = "\u06e4\u06d8\u06d9\u06e7\u06e4\u06d7\u06df\u06ec\u06d8\u06d8\u06e5\u06ec\u06d7\u06ec\u06e7\u06eb\u06e4\u06db\u06e0\u06d7\u06e0\u06dc\u06d8\u06e1\u06d6\u06e1\u06d8\u06d7\u06da\u06d6\u06d8";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1999988665:
                        {
                            // Appends a line break between the sections of the display text.
                            builder.append("\n");
                            state = "\u06eb\u06e7\u06d6\u06e2\u06e4\u06d9\u06e8\u06e6\u06d6\u06d7\u06e7\u06dc\u06d8\u06d7\u06eb\u06d7\u06dc\u06ec\u06db";
                            continue;
                        }
                    case -1990827519:
                        {
                            String innerState = "\u06d9\u06d8\u06e2\u06dc\u06ec\u06e8\u06e5\u06e1\u06e6\u06d8\u06e5\u06dc\u06eb\u06e4\u06e7\u06d6\u06d6\u06e5\u06ec\u06ec\u06e5\u06e7\u06e7\u06e5\u06d8\u06db\u06e5\u06e7\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x85383ca9) {
                                    case -1795315349:
                                        // Branches on the overdue flag from the singleton. This is
                                        // the choice between the step that appends the normal
                                        // expiry text and the step that appends the overdue expiry
                                        // text.
                                        innerState = isOverdue()
                                                ? "\u06da\u06e5\u06e6\u06d8\u06e4\u06d9\u06e5\u06e7\u06db\u06db\u06d9\u06eb\u06d8\u06d8\u06ec\u06e4\u06d6\u06e6\u06e8\u06ec\u06ec\u06db\u06eb\u06e8\u06ec\u06eb\u06e1\u06e6"
                                                : "\u06d7\u06d6\u06ec\u06da\u06e0\u06e2\u06e4\u06e2\u06d6\u06dc\u06da\u06da\u06dc\u06d8\u06ec\u06d8\u06ec\u06d6";
                                        continue;
                                    case -1658650933:
                                        innerState = "\u06da\u06d7\u06da\u06e5\u06d8\u06e2\u06e6\u06da\u06da\u06ec\u06d6\u06e7\u06d8\u06e6\u06d8\u06d9\u06dc\u06e6\u06d8";
                                        continue;
                                    case -242445428:
                                        break jumpA;
                                    case 1931691263:
                                        state = "\u06d6\u06e1\u06e1\u06d8\u06dc\u06e2\u06e5\u06d8\u06e5\u06e5\u06e4\u06e8\u06e0\u06da\u06d6\u06e1\u06e2";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1970517295:
                        {
                            builder.append("]");
                            state = "\u06df\u06db\u06dc\u06d8\u06e5\u06e2\u06d6\u06d8\u06e8\u06e5\u06d8\u06d8\u06db\u06e5\u06e8\u06db\u06eb\u06e7\u06d6\u06df\u06e6\u06dc\u06e5\u06e0";
                            continue;
                        }
                    case -1955558703:
                        {
                            // Appends the stored phone. StringBuilder.append writes "null" when
                            // the value is null.
                            builder.append(getPhone());
                            state = "\u06da\u06e1\u06dc\u06d8\u06e1\u06e2\u06d6\u06e4\u06e4\u06e1\u06d8\u06db\u06db\u06da\u06dc\u06d8\u06e6\u06da\u06e2\u06d9\u06d8\u06db\u06da\u06dc\u06e7\u06df\u06e0\u06e0\u06eb";
                            continue;
                        }
                    case -1949408664:
                        // Reads the date-only expiry, so the "2099-01-01" comparison can match a
                        // stored "2099-01-01 00:00:00".
                        expireTime = getTimeExpire();
                        state = "\u06df\u06e0\u06d6\u06e0\u06dc\u06d6\u06e2\u06d9\u06dc\u06d8\u06eb\u06d6\u06e7\u06e2\u06e7\u06e0\u06eb\u06e4\u06db\u06e1\u06e0\u06db\u06d6\u06e7\u06d8\u06e5\u06d8\u06d8";
                        continue;
                    case -1368471723:
                        {
                            // Opens an ID bracket. Another step appends the user id, and a "]"
                            // step closes the bracket.
                            builder.append("[ID:");
                            state = "\u06d9\u06eb\u06ec\u06d6\u06d9\u06dc\u06e5\u06d9\u06e6\u06da\u06d8\u06d7\u06e0\u06e1\u06d8";
                            continue;
                        }
                    case -1007145358:
                        // The builder is created here. Every append step assumes this step has
                        // already run.
                        builder = new StringBuilder();
                        state = "\u06d8\u06df\u06e1\u06d9\u06e2\u06dc\u06d9\u06e4\u06e6\u06d8\u06db\u06ec\u06d8\u06df\u06d8\u06da\u06e2\u06e2\u06d7\u06e7\u06db\u06df";
                        continue;
                    case -1000589434:
                    case -749134018:
                    case 176198199:
                    case 1750533010:
                        // These four hashes leave the switch normally and reach the assignment
                        // after it, whose literal equals the one set after a "]" append.
                        break;
                    case -874313404:
                        // Reads the stored login way into the local variable that the five
                        // equality tests compare against.
                        loginWay = getLastLoginWay();
                        state = "\u06e2\u06eb\u06db\u06eb\u06e5\u06d9\u06df\u06e0\u06e0\u06ec\u06d8\u06ec\u06eb\u06d9\u06e5\u06e1\u06e6\u06d6\u06d8\u06e5\u06e1\u06d8\u06d8";
                        continue;
                    case -810899801:
                        {
                            builder.append(":");
                            state = "\u06ec\u06e4\u06e4\u06df\u06e2\u06e1\u06e1\u06d8\u06e8\u06db\u06ec\u06e5\u06df\u06e1\u06e6\u06df\u06da\u06e6\u06d8\u06e1\u06d8\u06e4\u06d7\u06e8\u06d8\u06e0\u06e5\u06eb";
                            continue;
                        }
                    case -755558690:
                        {
                            // Formats the resource string wm_vip_timeExpire with the date-only
                            // expiry as its argument.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire, expireTime));
                            state = "\u06e2\u06da\u06df\u06e0\u06e0\u06ec\u06e4\u06d8\u06da\u06e7\u06e0\u06d8\u06d8\u06db\u06e2\u06d8\u06d8";
                            continue;
                        }
                    case -646102508:
                        {
                            String innerState = "\u06e0\u06d7\u06e4\u06e0\u06e5\u06dc\u06da\u06e7\u06e6\u06db\u06e1\u06d6\u06e0\u06dc\u06e6";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x42f735be) {
                                    case -670280180:
                                        innerState = "\u06dc\u06e8\u06e5\u06d8\u06e1\u06e1\u06e0\u06df\u06dc\u06d6\u06d6\u06e7\u06e2\u06e0\u06e4\u06eb\u06e5\u06e5\u06e1\u06e4\u06e4\u06e4";
                                        continue;
                                    case 1164668912:
                                        break jumpA;
                                    case 1719969495:
                                        // An empty or null expiry picks a different continuation
                                        // from a non-empty one, so the expiry format steps are not
                                        // the only way forward.
                                        innerState = !TextUtils.isEmpty(expireTime)
                                                ? "\u06d6\u06da\u06dc\u06d9\u06df\u06da\u06d9\u06e8\u06e7\u06d8\u06e8\u06e4\u06e8\u06d8\u06d8\u06e0\u06ec\u06e8\u06e4\u06e2\u06da\u06d6\u06d6\u06d8\u06e2\u06d6\u06d6\u06d8\u06e4\u06d6\u06d6\u06d8"
                                                : "\u06d6\u06e7\u06eb\u06e6\u06eb\u06dc\u06d8\u06d9\u06dc\u06da\u06d9\u06d7\u06dc\u06e1\u06e1\u06dc\u06d9\u06d9\u06d8\u06d8\u06db\u06e6\u06dc\u06d7\u06d8\u06d6\u06d8\u06e6\u06d8\u06da";
                                        continue;
                                    case 2055290095:
                                        state = "\u06d8\u06eb\u06eb\u06eb\u06e4\u06d6\u06d8\u06eb\u06e8\u06d8\u06d8\u06e1\u06e7\u06e7\u06e8\u06d7";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -616411513:
                        {
                            // Formats the resource string wm_vip_timeExpire_overdue with the same
                            // date-only value.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire_overdue, expireTime));
                            state = "\u06d8\u06eb\u06d8\u06d8\u06dc\u06d8\u06da\u06eb\u06dc\u06e0\u06eb\u06e7\u06d6\u06db\u06e8\u06d7";
                            continue;
                        }
                    case -610077229:
                        {
                            // Appends the localized label for the login way. The ali, wx, qq,
                            // weibo and phone labels each have their own step.
                            builder.append(activity.getString(R.string.wm_login_dialog_ali));
                            state = "\u06e4\u06ec\u06e7\u06d6\u06db\u06ec\u06e7\u06e4\u06e5\u06d8\u06d8\u06df\u06e1\u06e8\u06d9\u06e7\u06ec\u06db\u06df\u06d9\u06e2\u06d6\u06e0\u06d8\u06dc\u06d8\u06eb\u06e2\u06e5\u06d8";
                            continue;
                        }
                    case -608554045:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_phone));
                            state = "\u06d9\u06e0\u06db\u06e5\u06e5\u06e0\u06d8\u06e1\u06da\u06e1\u06da\u06e5\u06d6\u06e2\u06d6\u06d8\u06e7\u06d8";
                            continue;
                        }
                    case -554001668:
                        {
                            String innerState = "\u06e0\u06d8\u06e4\u06e0\u06e0\u06e2\u06e0\u06e0\u06eb\u06d6\u06dc\u06d6\u06d8\u06eb\u06e6\u06eb\u06df\u06eb\u06d8\u06d8\u06e1\u06e0\u06e5\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x90bb4997) {
                                    case -1986895281:
                                        state = "\u06e7\u06e8\u06d8\u06da\u06d8\u06e5\u06d8\u06eb\u06e6\u06d7\u06d8\u06e7\u06ec\u06d6\u06db\u06e4\u06e7\u06e4\u06e6\u06d6\u06e8\u06e2\u06e6\u06dc\u06e2\u06ec\u06e8\u06d6";
                                        continue stateLoop;
                                    case 158217083:
                                        innerState = "\u06db\u06ec\u06e6\u06d8\u06d6\u06e4\u06e5\u06e7\u06df\u06db\u06eb\u06db\u06d6\u06dc\u06e5\u06e8\u06db\u06e2\u06df\u06ec\u06e7\u06db\u06d6\u06db\u06ec\u06db";
                                        continue;
                                    case 967444051:
                                        state = "\u06e1\u06d6\u06db\u06e7\u06e0\u06d8\u06d8\u06e1\u06e7\u06e8\u06d8\u06d8\u06df\u06e7\u06d7\u06e4\u06e5\u06e8\u06e5\u06e6\u06e5\u06d8\u06e7\u06d8\u06e8\u06e5\u06ec\u06e2\u06e8\u06d7";
                                        continue stateLoop;
                                    case 1345272294:
                                        innerState = loginWay == 3
                                                ? "\u06e5\u06e0\u06dc\u06d8\u06d7\u06e5\u06db\u06e5\u06d9\u06d9\u06e5\u06df\u06e5\u06da\u06e6\u06d8\u06d7\u06e2\u06e7"
                                                : "\u06db\u06e7\u06e4\u06d7\u06e4\u06e7\u06d8\u06da\u06e6\u06d8\u06e1\u06e7\u06e0\u06d9\u06d9\u06e2\u06eb\u06e4\u06d6\u06ec\u06d6\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -394914512:
                    case 996816672:
                        break jumpA;
                    case -164478193:
                        {
                            String innerState = "\u06e6\u06e0\u06d6\u06d8\u06d8\u06ec\u06e0\u06dc\u06eb\u06e5\u06d8\u06e6\u06e8\u06d9\u06e7\u06d8\u06e1\u06d8\u06eb\u06da\u06d8\u06db\u06ec\u06dc\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xa9a62252) {
                                    case -2117107103:
                                        state = "\u06e6\u06e2\u06d9\u06dc\u06e5\u06d8\u06e4\u06d6\u06d8\u06d8\u06d8\u06e7\u06e5\u06e4\u06d7\u06e7\u06e2\u06e6\u06d8\u06e5\u06d7\u06e0\u06d9\u06d6\u06e0\u06dc\u06e4";
                                        continue stateLoop;
                                    case 382838715:
                                        innerState = loginWay == 5
                                                ? "\u06df\u06d6\u06e7\u06df\u06df\u06ec\u06da\u06e5\u06d8\u06e2\u06da\u06d6\u06e1\u06ec\u06d6\u06d8\u06e1\u06e6\u06e5\u06e6\u06e8\u06e6\u06d8\u06db\u06e2\u06eb\u06e1\u06e7\u06e1"
                                                : "\u06e8\u06e6\u06d6\u06d7\u06e0\u06e8\u06d8\u06e4\u06da\u06e6\u06d8\u06d8\u06da\u06e7\u06eb\u06ec\u06dc\u06d8\u06e2\u06da\u06df\u06e5\u06e4\u06dc\u06d8\u06e7\u06db\u06d6";
                                        continue;
                                    case 411968283:
                                        break jumpB;
                                    case 467854467:
                                        innerState = "\u06df\u06e0\u06dc\u06d8\u06e4\u06d7\u06e1\u06d8\u06eb\u06d7\u06e1\u06da\u06e8\u06e1\u06d8\u06da\u06e7\u06d7\u06df\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -82576978:
                        {
                            String innerState = "\u06dc\u06e6\u06e8\u06d8\u06ec\u06e5\u06e2\u06e7\u06ec\u06d9\u06e2\u06e4\u06e5\u06d8\u06dc\u06ec\u06e0\u06d9\u06df\u06eb";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xf16cd0fa) {
                                    case -1575888721:
                                        innerState = "\u06e2\u06d7\u06e1\u06d8\u06da\u06e1\u06d9\u06d7\u06e1\u06e0\u06d7\u06df\u06d6\u06e4\u06e2\u06db\u06e6\u06dc\u06e5\u06d8\u06db\u06e6\u06da\u06eb\u06d8\u06d6\u06d8";
                                        continue;
                                    case -1046817899:
                                        // Branches on the VIP flag from the singleton. The
                                        // following step is chosen from two state literals.
                                        innerState = isVip()
                                                ? "\u06eb\u06db\u06e1\u06e4\u06e4\u06e6\u06db\u06ec\u06e2\u06e1\u06db\u06eb\u06e4\u06d8\u06d8\u06dc\u06da\u06e2"
                                                : "\u06e5\u06e5\u06d6\u06e0\u06da\u06df\u06d8\u06d8\u06dc\u06d6\u06e8\u06dc\u06d6\u06ec\u06eb\u06e6\u06e7\u06d8\u06e6\u06da\u06eb\u06d7\u06e7\u06dc\u06dc\u06e7\u06eb";
                                        continue;
                                    case 204705836:
                                        state = "\u06eb\u06d8\u06dc\u06d8\u06d6\u06df\u06d6\u06e8\u06d6\u06e8\u06d8\u06d7\u06da\u06e1\u06d8\u06d6\u06da\u06d7\u06e0\u06db\u06d6\u06d8\u06e6\u06e2\u06d8\u06d8\u06e0\u06e8\u06e5\u06d8\u06dc\u06e5\u06e6\u06d8";
                                        continue stateLoop;
                                    case 441390774:
                                        state = "\u06d7\u06e1\u06d9\u06e1\u06ec\u06e0\u06e4\u06e5\u06da\u06e0\u06e4\u06e7\u06e0\u06d7\u06d7\u06d8\u06e1\u06e2\u06d7\u06ec\u06eb\u06e8\u06e5\u06e8\u06d8\u06e8\u06e4\u06eb";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 137721006:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_weibo));
                            state = "\u06e2\u06e2\u06ec\u06d9\u06e7\u06e5\u06da\u06df\u06db\u06e1\u06d7\u06dc\u06e4\u06e1\u06dc\u06d8";
                            continue;
                        }
                    case 177062505:
                        {
                            builder.append(getUserId());
                            state = "\u06e5\u06df\u06d6\u06d8\u06e4\u06e4\u06e2\u06d9\u06e4\u06e7\u06eb\u06d6\u06e1\u06eb\u06e0\u06e7\u06d9\u06e2\u06e4\u06e6\u06e0\u06d8\u06d8\u06d6\u06e0\u06d6";
                            continue;
                        }
                    case 260309486:
                        {
                            builder.append("[ID:");
                            state = "\u06df\u06e1\u06db\u06dc\u06e6\u06e2\u06d8\u06e0\u06db\u06da\u06ec\u06e6\u06d8\u06d9\u06e4\u06eb";
                            continue;
                        }
                    case 328415976:
                        {
                            builder.append("]");
                            state = "\u06d7\u06e5\u06e6\u06d8\u06e0\u06db\u06dc\u06d8\u06d8\u06e1\u06d8\u06e4\u06e5\u06d8\u06e8\u06e5\u06e5\u06d8\u06e4\u06db\u06e0\u06d8\u06e6\u06e7\u06d8\u06e0\u06e2\u06da";
                            continue;
                        }
                    case 462772488:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_qq));
                            state = "\u06e1\u06e5\u06e7\u06d8\u06da\u06df\u06d6\u06db\u06eb\u06ec\u06ec\u06e0\u06e1\u06d8\u06ec\u06dc\u06d9\u06d6\u06d8\u06eb\u06df\u06df\u06eb\u06db\u06e5\u06e5";
                            continue;
                        }
                    case 508630747:
                        {
                            builder.append(":");
                            state = "\u06e4\u06e8\u06e8\u06d8\u06e2\u06e6\u06d8\u06d8\u06e5\u06d8\u06d8\u06ec\u06e7\u06e7\u06da\u06da\u06e6\u06d8\u06d6\u06d8\u06df\u06df\u06e4\u06dc\u06dc\u06eb\u06ec";
                            continue;
                        }
                    case 587458637:
                        {
                            String innerState = "\u06e6\u06e1\u06e7\u06d8\u06e0\u06db\u06e8\u06e1\u06d6\u06d9\u06db\u06d6\u06d8\u06d8\u06d6\u06d6\u06e2";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xc3fd6851) {
                                    case 152768497:
                                        state = "\u06d9\u06e8\u06e0\u06d6\u06d9\u06e6\u06d9\u06dc\u06ec\u06db\u06db\u06da\u06d7\u06ec\u06e0\u06dc\u06e7\u06d6\u06d8\u06e7\u06d7\u06df";
                                        continue stateLoop;
                                    case 821629298:
                                        innerState = "\u06eb\u06e2\u06e5\u06d8\u06d8\u06e7\u06e1\u06d8\u06df\u06db\u06e8\u06d8\u06e5\u06d6\u06e8\u06e8\u06da\u06d8\u06e1\u06db\u06dc\u06d8\u06e1\u06e7\u06d6\u06d7\u06e6\u06e1\u06df\u06e0";
                                        continue;
                                    case 858293205:
                                        innerState = loginWay == 1
                                                ? "\u06e2\u06dc\u06e5\u06e5\u06e1\u06e5\u06e2\u06dc\u06dc\u06e0\u06db\u06e6\u06da\u06d6\u06d8\u06d8\u06d8\u06d6\u06e5\u06d8\u06e5\u06e1\u06e5\u06d8"
                                                : "\u06da\u06d6\u06eb\u06e1\u06eb\u06db\u06dc\u06dc\u06d8\u06d8\u06e6\u06e5\u06da\u06e1\u06ec\u06d6\u06d8\u06e1\u06df\u06dc\u06d8";
                                        continue;
                                    case 1369384533:
                                        state = "\u06eb\u06ec\u06df\u06df\u06dc\u06e5\u06e6\u06e7\u06d8\u06d7\u06e0\u06d6\u06d8\u06e6\u06e1\u06eb\u06e4\u06d6\u06df\u06dc\u06da\u06e5";
                                        continue stateLoop;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 601387897:
                        {
                            builder.append(getUserId());
                            state = "\u06e6\u06df\u06e2\u06d7\u06e8\u06d6\u06d8\u06e5\u06e2\u06e0\u06ec\u06e6\u06d9\u06e5\u06e0\u06e8";
                            continue;
                        }
                    case 657353151:
                        {
                            builder.append("\n");
                            state = "\u06d8\u06d7\u06e5\u06d8\u06d7\u06e6\u06e7\u06d8\u06e7\u06dc\u06eb\u06e5\u06d7\u06d6\u06d9\u06df\u06dc\u06e5\u06e2\u06e5\u06d8";
                            continue;
                        }
                    case 875333327:
                        state = "\u06d9\u06db\u06db\u06e7\u06da\u06e0\u06da\u06e5\u06e5\u06e8\u06e5\u06e0\u06e4\u06e7\u06e6\u06d9\u06e0\u06db\u06e0\u06e8\u06db\u06ec\u06da";
                        continue;
                    case 920923150:
                        {
                            String innerState = "\u06e6\u06e2\u06e5\u06dc\u06e6\u06e7\u06d7\u06d9\u06e4\u06dc\u06e5\u06e8\u06ec\u06d9\u06eb\u06da";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x69985e94) {
                                    case -266941991:
                                        // The test is against the date part only. For example, a
                                        // stored "2099-01-01 00:00:00" arrives here as
                                        // "2099-01-01" and matches. A null expireTime does not
                                        // match, because equals is called on the literal.
                                        innerState = "2099-01-01".equals(expireTime)
                                                ? "\u06ec\u06eb\u06eb\u06e5\u06df\u06ec\u06d8\u06e5\u06e6\u06d8\u06e8\u06d9\u06dc\u06e2\u06df\u06d6\u06d8"
                                                : "\u06e4\u06da\u06e7\u06e5\u06d6\u06df\u06e8\u06e0\u06eb\u06d8\u06e1\u06e6\u06d9\u06e0\u06d8\u06d8\u06ec\u06eb\u06e6\u06d8\u06e7\u06da\u06e4\u06ec\u06e7\u06eb\u06d8\u06d6\u06e4";
                                        continue;
                                    case 226310002:
                                        state = "\u06d9\u06e0\u06e5\u06d8\u06e7\u06d8\u06e5\u06d8\u06eb\u06da\u06db\u06e8\u06e5\u06d8\u06eb\u06e6\u06e5\u06ec\u06eb";
                                        continue stateLoop;
                                    case 512126620:
                                        state = "\u06e4\u06e4\u06e7\u06e6\u06eb\u06e6\u06e8\u06dc\u06e5\u06d6\u06d6\u06d6\u06d8\u06e2\u06df\u06dc\u06e5\u06e7\u06e7";
                                        continue stateLoop;
                                    case 1163052785:
                                        innerState = "\u06e4\u06e8\u06e1\u06ec\u06e8\u06ec\u06d7\u06df\u06d8\u06e6\u06e5\u06d8\u06db\u06e0\u06e1\u06ec\u06e8\u06e7\u06d8\u06e8\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1031197972:
                        {
                            builder.append("]");
                            state = "\u06e2\u06ec\u06e5\u06eb\u06e4\u06eb\u06dc\u06db\u06da\u06d6\u06e0\u06d8\u06d9\u06e0\u06d8\u06d8\u06df\u06eb\u06e1\u06d7\u06d8\u06da\u06e2\u06d9\u06db\u06d8\u06da\u06d6\u06d8";
                            continue;
                        }
                    case 1079674229:
                        // The only exit from the method. It returns the accumulated text, so the
                        // builder must already exist.
                        return builder.toString();
                    case 1333327498:
                        {
                            String innerState = "\u06e5\u06e4\u06e7\u06e7\u06e8\u06e4\u06da\u06d7\u06d7\u06e0\u06ec\u06e2\u06dc\u06e0\u06d6\u06d8\u06d6\u06e5\u06e5\u06e7\u06db\u06e4\u06dc\u06d7\u06e8\u06d8\u06e7\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xb2e8a66e) {
                                    case -1612167264:
                                        state = "\u06e5\u06df\u06e1\u06e5\u06e5\u06d8\u06d8\u06db\u06e7\u06e6\u06db\u06db\u06d6\u06da\u06d7\u06eb\u06dc\u06eb\u06dc\u06e8\u06db\u06da\u06db\u06ec\u06da\u06d7\u06d6\u06ec";
                                        continue stateLoop;
                                    case -1492982927:
                                        innerState = "\u06da\u06d6\u06dc\u06e0\u06d6\u06ec\u06e5\u06db\u06d6\u06d8\u06e4\u06db\u06d6\u06d8\u06d9\u06da\u06d8\u06d8\u06d8\u06e2\u06e0";
                                        continue;
                                    case -41631852:
                                        state = "\u06e1\u06e7\u06e1\u06d7\u06e5\u06ec\u06e6\u06e7\u06e1\u06da\u06eb\u06eb\u06e1\u06d8\u06d6\u06e0\u06e5\u06e7\u06e4\u06d7\u06eb\u06dc\u06e4\u06e8\u06e5\u06e7\u06d8";
                                        continue stateLoop;
                                    case 1116547224:
                                        innerState = loginWay == 4
                                                ? "\u06db\u06e4\u06df\u06d8\u06d9\u06d6\u06d8\u06d7\u06e7\u06e0\u06dc\u06e2\u06d6\u06d8\u06ec\u06d9\u06da\u06e7\u06df\u06e5"
                                                : "\u06d9\u06e5\u06dc\u06df\u06eb\u06d7\u06e8\u06e0\u06dc\u06d8\u06e0\u06e0\u06da\u06e0\u06e7\u06e4\u06dc\u06e7\u06ec\u06d8\u06e1\u06d6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1463880603:
                        {
                            builder.append(getUserId());
                            state = "\u06e4\u06d9\u06e1\u06df\u06da\u06ec\u06db\u06dc\u06e2\u06e4\u06e0\u06d8\u06e7\u06d6\u06e8\u06e7\u06e5\u06eb\u06d6\u06ec\u06da";
                            continue;
                        }
                    case 1708683859:
                        {
                            builder.append(getNickName());
                            state = "\u06e2\u06da\u06dc\u06e5\u06e5\u06e7\u06d8\u06da\u06ec\u06e1\u06d8\u06d7\u06e7\u06e8\u06e2\u06e2\u06df\u06dc\u06d7\u06d8\u06d8";
                            continue;
                        }
                    case 1750560366:
                        {
                            builder.append("]");
                            state = "\u06d6\u06e6\u06d6\u06dc\u06db\u06e0\u06e7\u06d7\u06d8\u06da\u06e6\u06ec\u06eb\u06d7\u06e8";
                            continue;
                        }
                    case 1887983258:
                        {
                            builder.append("[ID:");
                            state = "\u06e5\u06dc\u06e8\u06dc\u06db\u06d8\u06d8\u06d8\u06e8\u06e7\u06ec\u06e2\u06e5\u06d8\u06d7\u06d9\u06ec\u06da\u06d7\u06e8\u06e7\u06dc\u06e6\u06d8";
                            continue;
                        }
                    case 1945956976:
                        {
                            builder.append(getUserId());
                            state = "\u06d7\u06eb\u06df\u06d6\u06d9\u06e7\u06d6\u06e1\u06d7\u06d6\u06d6\u06e6\u06d8\u06eb\u06df\u06d7\u06df\u06d7\u06e8\u06d8\u06d9\u06da\u06d6";
                            continue;
                        }
                    case 1965594246:
                        {
                            builder.append(activity.getString(R.string.wm_login_dialog_wx));
                            state = "\u06d7\u06e7\u06d9\u06d6\u06d8\u06d8\u06d8\u06e2\u06d9\u06e1\u06e6\u06df\u06e8\u06e4\u06e1\u06d8\u06e7\u06d6\u06e8\u06df\u06e5\u06e0\u06e4\u06d7\u06d9";
                            continue;
                        }
                    case 2096730465:
                        {
                            builder.append("[ID:");
                            state = "\u06e4\u06e8\u06e1\u06e7\u06e4\u06d6\u06d8\u06d8\u06eb\u06e8\u06df\u06db\u06db\u06e7\u06d6\u06e6\u06df\u06e8\u06e5\u06d8\u06d7\u06e6\u06d8\u06ec\u06dc\u06d7\u06e8\u06eb\u06e8";
                            continue;
                        }
                    case 2139266397:
                        {
                            // The permanent text is nested as the argument of the
                            // wm_vip_timeExpire format, so it reads in the same sentence form as a
                            // dated expiry.
                            builder.append(activity.getString(R.string.wm_vip_timeExpire,
                                    activity.getString(R.string.wm_vip_timeExpire_permanent)));
                            state = "\u06d7\u06d8\u06dc\u06d8\u06db\u06e0\u06e5\u06ec\u06d6\u06e7\u06d8\u06e5\u06e2\u06d6\u06ec\u06e4\u06e1\u06d8\u06e1\u06df\u06d6\u06d8\u06eb\u06e8\u06db\u06ec\u06e6\u06df";
                            continue;
                        }
                    default:
                        continue;
                }
                // Landing point after a normal exit from the switch. The literal equals the one
                // that follows a "]" append.
                state = "\u06d6\u06e6\u06d6\u06dc\u06db\u06e0\u06e7\u06d7\u06d8\u06da\u06e6\u06ec\u06eb\u06d7\u06e8";
                continue;
            }
            // Landing point for break jumpA. The literal equals the one that follows the
            // overdue-expiry append.
            state = "\u06d8\u06eb\u06d8\u06d8\u06dc\u06d8\u06da\u06eb\u06dc\u06e0\u06eb\u06e7\u06d6\u06db\u06e8\u06d7";
        }
    }

    /**
     * Builds a text summary of the current user: nickname, last login way with the user ID,
     * and the VIP expiry line.
     */
    public static String getUserInfoV2(Activity activity) {
        // Same construction as getUserInfo, with the login way taken from
        // LastLoginPresenter.getLastLoginway() rather than from the lastLoginWay key.
        String flow = "\u06eb\u06d6\u06d7\u06d7\u06e2\u06e4\u06dc\u06d8\u06d8\u06d8\u06df\u06d9\u06e2\u06da\u06e8";
        String timeExpire = null;
        // state holds the login-way code. The sub-machines test it against 0 through 6, including
        // values 0 and 6 that fall outside this class's 1 to 5 constants.
        int state = 0;
        StringBuilder sb = null;
        dispatch: while (true) {
            jumpC: {
                jumpB: {
                    jumpA: switch (flow.hashCode() ^ 0x107 ^ 0x865b0f2d) {
                        case -2079779598:
                            timeExpire = getTimeExpire();
                            flow = "\u06d9\u06e5\u06e8\u06d8\u06d8\u06d6\u06d6\u06d8\u06e6\u06e4\u06d9\u06d7\u06e2\u06e8\u06d8\u06e1\u06eb\u06da\u06e4\u06eb\u06d7\u06e6\u06e2\u06e7\u06e5\u06ec\u06e0";
                            continue;
                        case -2062356913:
                            sb.append(activity.getString(R.string.wm_vip_timeExpire, timeExpire));
                            flow = "\u06da\u06ec\u06ec\u06d6\u06eb\u06d6\u06d8\u06da\u06e1\u06e0\u06d9\u06e1\u06d8\u06e5\u06d8\u06d6\u06d8\u06eb\u06da\u06d6";
                            continue;
                        case -2028242526: {
                            String branch = "\u06dc\u06e4\u06e6\u06d8\u06d7\u06da\u06e1\u06e7\u06e8\u06d6\u06d8\u06d9\u06e5\u06e6\u06d6\u06df\u06e7\u06d6\u06df\u06dc\u06e0\u06e8\u06d7\u06d6\u06df\u06e7";
                            while (true) {
                                switch (branch.hashCode() ^ 0x768d2630) {
                                    case -1574471409:
                                        branch = "\u06e1\u06d6\u06eb\u06e5\u06e0\u06e5\u06d8\u06e1\u06e1\u06e0\u06e2\u06d8\u06e0\u06dc\u06e4\u06e5\u06e6\u06d6\u06d6\u06d8\u06e1\u06ec\u06eb\u06e2\u06d6\u06e4";
                                        continue;
                                    case -1384685913:
                                        // Tests for the code 6, which none of the login-way
                                        // constants in this class uses.
                                        branch = state == 6
                                                ? "\u06e4\u06dc\u06e1\u06da\u06d7\u06e5\u06d8\u06e0\u06e1\u06d8\u06e7\u06da\u06e4\u06e8\u06da\u06d6\u06ec\u06db\u06df"
                                                : "\u06df\u06e0\u06d6\u06d8\u06e1\u06e4\u06e6\u06db\u06ec\u06dc\u06d6\u06da\u06e5\u06d9\u06e7\u06e6\u06da\u06e5\u06e6\u06d7\u06ec\u06d8";
                                        continue;
                                    case -807266054:
                                        flow = "\u06d8\u06d9\u06e1\u06d8\u06e2\u06e1\u06e8\u06d8\u06df\u06e1\u06e5\u06d8\u06df\u06df\u06db\u06da\u06eb\u06d7\u06e6\u06d8\u06e1\u06dc\u06ec\u06da\u06e1\u06d8\u06d8";
                                        continue dispatch;
                                    case -781046943:
                                        flow = "\u06ec\u06e6\u06e7\u06e7\u06dc\u06e8\u06d8\u06e2\u06df\u06d6\u06e4\u06eb\u06d9\u06df\u06d7\u06d9\u06da\u06e0\u06e2\u06e7\u06eb\u06e8\u06d8\u06df\u06e6\u06e6\u06d8";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -2012696217:
                        case -914398742:
                        case 1202850793:
                        case 1476694584:
                            break jumpC;
                        case -2008088988:
                            sb.append(activity.getString(R.string.wm_vip_timeExpire_overdue, timeExpire));
                            flow = "\u06db\u06eb\u06d8\u06d9\u06da\u06e8\u06db\u06ec\u06e6\u06d8\u06e5\u06eb\u06d8\u06db\u06da\u06d6\u06d8\u06eb\u06e4\u06e0";
                            continue;
                        case -1945208780: {
                            String branch = "\u06ec\u06e6\u06d6\u06eb\u06e0\u06e1\u06d8\u06d6\u06d7\u06dc\u06e4\u06eb\u06eb\u06ec\u06e4\u06da";
                            while (true) {
                                switch (branch.hashCode() ^ 0xb6a7809) {
                                    case -665434120:
                                        branch = "\u06d6\u06db\u06d7\u06df\u06da\u06d9\u06e8\u06e0\u06d6\u06d7\u06e8\u06e1\u06d8\u06d9\u06eb\u06db\u06e0\u06e0\u06d7\u06ec\u06d9\u06e1\u06d8";
                                        continue;
                                    case -495603259:
                                        flow = "\u06e2\u06e8\u06d6\u06e7\u06dc\u06e1\u06eb\u06e0\u06e0\u06e5\u06e0\u06e1\u06d8\u06e2\u06e5\u06eb\u06e0\u06ec\u06eb";
                                        continue dispatch;
                                    case 1199073496:
                                        branch = state == 4
                                                ? "\u06d7\u06e0\u06d9\u06d8\u06dc\u06eb\u06d8\u06e8\u06db\u06e1\u06d7\u06dc\u06d6\u06e5\u06d8\u06d9\u06df\u06eb\u06e0\u06e2\u06e1"
                                                : "\u06e2\u06d6\u06e7\u06ec\u06db\u06d6\u06da\u06dc\u06e1\u06dc\u06eb\u06e1\u06e8\u06d6\u06e7\u06d7\u06d7\u06e5\u06e2\u06e6\u06e4";
                                        continue;
                                    case 2002986660:
                                        flow = "\u06d7\u06d8\u06e7\u06d8\u06e2\u06e4\u06e2\u06df\u06e1\u06d7\u06ec\u06db\u06e7\u06d8\u06d7\u06e6\u06d8\u06e7\u06d7\u06df\u06e6\u06e4\u06e6";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1783570300:
                            sb.append(activity.getString(R.string.wm_login_dialog_wx));
                            flow = "\u06d7\u06db\u06e1\u06d8\u06e7\u06e6\u06e8\u06d8\u06d9\u06d8\u06d9\u06eb\u06e8\u06e1\u06d8\u06e4\u06e7\u06e6\u06d8";
                            continue;
                        case -1693337453:
                            sb.append("]");
                            flow = "\u06d7\u06d6\u06e7\u06d8\u06e4\u06e6\u06d7\u06eb\u06ec\u06da\u06e5\u06e8\u06e0\u06db\u06e2\u06e2\u06e8\u06d8\u06dc\u06d8\u06ec\u06e5\u06d7\u06e8\u06e7\u06e6\u06db\u06e8\u06d7";
                            continue;
                        case -1428653201:
                            sb.append(getUserId());
                            flow = "\u06d9\u06ec\u06dc\u06d8\u06db\u06e2\u06eb\u06e4\u06ec\u06df\u06e5\u06da\u06d9\u06df\u06dc\u06da\u06e0\u06e0\u06db\u06dc\u06eb\u06e5\u06d8\u06eb\u06e4\u06eb\u06e7\u06dc\u06e5\u06d8";
                            continue;
                        case -1285470229: {
                            String branch = "\u06d8\u06e8\u06d6\u06d8\u06e8\u06e4\u06d7\u06e4\u06e8\u06eb\u06d6\u06e5\u06da\u06df\u06df\u06d9\u06df\u06db\u06e8\u06df\u06df\u06dc\u06e7\u06e1";
                            while (true) {
                                switch (branch.hashCode() ^ 0x45b3cdcb) {
                                    case 440025462:
                                        flow = "\u06e4\u06d8\u06e2\u06e2\u06d7\u06d8\u06df\u06e0\u06e4\u06d8\u06e7\u06d8\u06e8\u06e5\u06e8\u06d8\u06d9\u06e4\u06d6\u06e1\u06d9\u06ec\u06d7\u06e6\u06e5\u06e8\u06d8\u06d8";
                                        continue dispatch;
                                    case 1594951898:
                                        break jumpB;
                                    case 1626290621:
                                        // Inequality test: every code other than 1 takes the first
                                        // literal, so this sub-machine splits only 1 from the
                                        // rest.
                                        branch = state != 1
                                                ? "\u06eb\u06e2\u06e1\u06db\u06eb\u06d6\u06e2\u06e1\u06d6\u06ec\u06ec\u06d9\u06e0\u06df\u06d6\u06e5\u06e6\u06e5\u06d8\u06e8\u06e4\u06d6\u06e6\u06da\u06e4"
                                                : "\u06ec\u06dc\u06df\u06df\u06dc\u06e6\u06d6\u06e1\u06d8\u06e8\u06eb\u06dc\u06e5\u06e8\u06e4\u06d9\u06e4\u06e6\u06d8\u06db\u06ec\u06da";
                                        continue;
                                    case 2083533640:
                                        branch = "\u06dc\u06da\u06ec\u06e2\u06e1\u06df\u06d8\u06eb\u06e1\u06d8\u06e4\u06df\u06d8\u06d8\u06e8\u06df\u06eb";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1214923560:
                        case -586376320:
                            break;
                        case -1182904520:
                            sb.append(getNickName());
                            flow = "\u06e1\u06e1\u06e1\u06d8\u06d7\u06e2\u06d8\u06d8\u06d9\u06d6\u06e6\u06e2\u06d7\u06d6\u06db\u06e0\u06e2\u06e2\u06e5\u06d8\u06d8\u06e0\u06eb\u06e1\u06d8\u06e1\u06e5";
                            continue;
                        case -1161028703:
                            sb.append(getUserId());
                            flow = "\u06e6\u06e0\u06dc\u06e7\u06e0\u06e0\u06e5\u06e0\u06e5\u06d8\u06d7\u06ec\u06d7\u06e0\u06dc\u06e5";
                            continue;
                        case -1145421994:
                            sb.append("[ID:");
                            flow = "\u06eb\u06d9\u06e4\u06db\u06df\u06d7\u06eb\u06d7\u06e6\u06da\u06d6\u06eb\u06d7\u06e2\u06e7\u06d9\u06e1\u06e5\u06df\u06db\u06eb\u06e6\u06dc\u06d8";
                            continue;
                        case -1106104651: {
                            String branch = "\u06e8\u06df\u06df\u06d7\u06e0\u06e5\u06d8\u06d6\u06d7\u06e4\u06d8\u06dc\u06e2\u06e6\u06e4\u06e1\u06d8\u06e6\u06df\u06ec";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc21a787a) {
                                    case -1975884091:
                                        branch = state == 5
                                                ? "\u06db\u06e0\u06d6\u06d8\u06d6\u06e4\u06dc\u06eb\u06eb\u06ec\u06e6\u06e8\u06e7\u06d8\u06d8\u06d7\u06e4\u06e8\u06e8"
                                                : "\u06ec\u06e0\u06d8\u06e2\u06df\u06e2\u06df\u06e7\u06e0\u06e0\u06ec\u06df\u06eb\u06e8\u06e8\u06dc\u06eb\u06ec\u06e8\u06e6\u06e6";
                                        continue;
                                    case -164822837:
                                        flow = "\u06da\u06dc\u06da\u06e7\u06e5\u06e8\u06df\u06da\u06d8\u06d7\u06e0\u06df\u06e2\u06ec\u06e0\u06ec\u06dc\u06d8\u06d7\u06d6\u06d8\u06e8\u06df\u06e8\u06d8";
                                        continue dispatch;
                                    case 174072631:
                                        branch = "\u06e1\u06da\u06e5\u06d8\u06d9\u06df\u06d6\u06d8\u06dc\u06d6\u06d6\u06e0\u06e4\u06e7\u06db\u06df\u06d9\u06e1\u06e0\u06eb\u06db\u06e6\u06d8\u06ec\u06d6\u06d6";
                                        continue;
                                    case 2124595008:
                                        break jumpC;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1038513789:
                            sb.append(activity.getString(R.string.wm_login_dialog_phone));
                            flow = "\u06d6\u06df\u06dc\u06eb\u06df\u06dc\u06e4\u06e0\u06e1\u06d8\u06d8\u06e7\u06e7\u06e8\u06e2\u06dc\u06d8\u06d9\u06df\u06d8\u06d8\u06d9\u06db\u06e4";
                            continue;
                        case -654624479:
                            sb.append(getUserId());
                            flow = "\u06dc\u06e1\u06e5\u06eb\u06e0\u06e0\u06d7\u06eb\u06e2\u06e4\u06db\u06e7\u06e6\u06d6\u06d7\u06d6\u06eb\u06e8\u06d8\u06df\u06e4\u06e6\u06dc\u06e0\u06d8\u06d8\u06e4\u06da\u06d8";
                            continue;
                        case -249195193:
                            sb.append("[ID:");
                            flow = "\u06dc\u06d8\u06e6\u06d8\u06e1\u06d7\u06e5\u06d8\u06da\u06da\u06dc\u06d9\u06e5\u06d7\u06e0\u06e8\u06d7\u06e7\u06d7\u06e4";
                            continue;
                        case -187427982:
                            sb.append(activity.getString(R.string.wm_login_dialog_ali));
                            flow = "\u06d8\u06d6\u06e6\u06e7\u06da\u06e2\u06e1\u06d7\u06e0\u06ec\u06e7\u06db\u06e8\u06d8\u06d6\u06d9\u06e8\u06e0\u06d9\u06dc\u06d8";
                            continue;
                        case -160304209: {
                            String branch = "\u06d7\u06e7\u06e0\u06e6\u06ec\u06e7\u06d7\u06e0\u06e7\u06e4\u06d9\u06da\u06d7\u06e7\u06e6\u06d8\u06e5\u06ec\u06e6\u06d6\u06eb\u06db\u06df\u06e5\u06e8";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc48ed714) {
                                    case -1809090696:
                                        break jumpA;
                                    case -1238292331:
                                        branch = isLogin()
                                                ? "\u06e6\u06d6\u06dc\u06d8\u06eb\u06eb\u06e5\u06d6\u06e7\u06eb\u06eb\u06e0\u06d6\u06e1\u06e8\u06e1\u06d8\u06d9\u06eb\u06e7\u06df\u06e8\u06e1\u06e7\u06ec\u06e1\u06d8"
                                                : "\u06dc\u06e2\u06e2\u06d8\u06db\u06d6\u06d8\u06d7\u06e1\u06dc\u06df\u06d7\u06e0\u06dc\u06eb\u06e6\u06d8\u06e0\u06dc\u06e0";
                                        continue;
                                    case -419740439:
                                        branch = "\u06e2\u06e7\u06e2\u06ec\u06e6\u06e6\u06ec\u06e1\u06d6\u06dc\u06d8\u06e4\u06d7\u06e8\u06df\u06d9\u06ec\u06d8\u06d8";
                                        continue;
                                    case 106024063:
                                        flow = "\u06e7\u06d7\u06e6\u06d8\u06df\u06d6\u06e0\u06ec\u06e0\u06e2\u06db\u06e2\u06dc\u06d7\u06dc\u06e8";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -83149572:
                            // Sole exit of getUserInfoV2. It returns the assembled text.
                            return sb.toString();
                        case 68111132:
                            sb.append(":");
                            flow = "\u06e1\u06e1\u06dc\u06d8\u06df\u06e7\u06d8\u06d8\u06d7\u06e4\u06e5\u06e4\u06da\u06e0\u06da\u06e8\u06d6\u06d8";
                            continue;
                        case 121519500:
                            sb.append(getPhone());
                            flow = "\u06e4\u06d9\u06d9\u06e0\u06e5\u06d6\u06e1\u06da\u06d7\u06df\u06e0\u06da\u06d8\u06e8\u06d6\u06e7\u06e5\u06d8\u06ec\u06da\u06e2";
                            continue;
                        case 273682329:
                            sb.append(activity.getString(R.string.wm_login_dialog_qq));
                            flow = "\u06e7\u06db\u06e7\u06d6\u06d8\u06e7\u06e2\u06e5\u06df\u06d7\u06d8\u06d9\u06e0\u06da\u06d7\u06d7\u06e4";
                            continue;
                        case 331203689:
                            sb.append(activity.getString(R.string.wm_login_dialog_weibo));
                            flow = "\u06e2\u06da\u06e4\u06e4\u06d8\u06e6\u06d8\u06df\u06e7\u06e2\u06e5\u06d7\u06d7\u06eb\u06e6\u06d8\u06d9\u06e2\u06db";
                            continue;
                        case 359662073: {
                            String branch = "\u06db\u06d9\u06e7\u06eb\u06dc\u06e1\u06db\u06e6\u06d7\u06e8\u06e1\u06e8\u06eb\u06e2\u06d8\u06d8\u06e6\u06e8\u06da\u06d6\u06db\u06e7";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc305fe56) {
                                    case -1753720768:
                                        flow = "\u06e6\u06dc\u06e6\u06d8\u06d6\u06d7\u06d6\u06d9\u06eb\u06eb\u06e0\u06e1\u06d8\u06e2\u06e1\u06e7";
                                        continue dispatch;
                                    case -1142384163:
                                        branch = isOverdue()
                                                ? "\u06e1\u06df\u06e1\u06d8\u06df\u06e6\u06e1\u06d8\u06d7\u06e8\u06e6\u06d8\u06ec\u06e7\u06e0\u06db\u06d9\u06e2\u06e2\u06d8\u06d7\u06d6\u06d7\u06e7"
                                                : "\u06d9\u06e6\u06dc\u06d8\u06e2\u06e2\u06d8\u06d9\u06ec\u06e6\u06d6\u06eb\u06d8\u06d8\u06e2\u06df\u06e0\u06e4\u06e8\u06d8\u06d8\u06e4\u06db\u06e6\u06d8\u06d9\u06df\u06da";
                                        continue;
                                    case -810915477:
                                        break jumpA;
                                    case 177459180:
                                        branch = "\u06db\u06e4\u06d7\u06e4\u06d8\u06eb\u06d7\u06d6\u06d9\u06e0\u06e4\u06d6\u06d8\u06e8\u06e7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 414115596: {
                            String branch = "\u06e2\u06da\u06e4\u06e7\u06d6\u06d8\u06d8\u06dc\u06d7\u06dc\u06e5\u06e6\u06e5\u06da\u06d6\u06d7\u06da\u06e2\u06e1\u06e5\u06e0\u06e1\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0xaed65f26) {
                                    case -1689836706:
                                        branch = "\u06e8\u06e4\u06d7\u06e0\u06e8\u06e7\u06d7\u06df\u06ec\u06e2\u06e7\u06db\u06e5\u06eb\u06dc\u06e2\u06df\u06e7";
                                        continue;
                                    case -1332707508:
                                        flow = "\u06d8\u06db\u06e2\u06db\u06e1\u06d9\u06e6\u06ec\u06e2\u06ec\u06e1\u06df\u06d7\u06d7\u06e7\u06da\u06d8\u06e2\u06e1\u06d8\u06d6\u06d8\u06e2\u06e2\u06e4\u06eb\u06e2\u06e8\u06d8";
                                        continue dispatch;
                                    case 22167463:
                                        break jumpA;
                                    case 2143574952:
                                        branch = !TextUtils.isEmpty(timeExpire)
                                                ? "\u06e0\u06d7\u06e0\u06e8\u06e6\u06e1\u06d8\u06e6\u06e6\u06e8\u06d9\u06e6\u06e6\u06e4\u06d6\u06d6\u06d9\u06e2\u06e1\u06d8\u06dc\u06ec\u06d6\u06dc\u06e6\u06e2\u06e5\u06e2\u06dc"
                                                : "\u06eb\u06ec\u06d8\u06d8\u06e1\u06da\u06e0\u06e6\u06e7\u06dc\u06d8\u06e6\u06e2\u06e1\u06e5\u06db\u06e7\u06e4\u06df\u06e1\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 575941528:
                            sb.append("[ID:");
                            flow = "\u06eb\u06d8\u06e6\u06ec\u06d7\u06e8\u06d8\u06e7\u06e7\u06eb\u06db\u06e5\u06d7\u06dc\u06dc\u06df\u06da\u06da\u06d6\u06d8";
                            continue;
                        case 601222444:
                            sb.append(getUserId());
                            flow = "\u06da\u06e4\u06d6\u06d8\u06df\u06d6\u06dc\u06eb\u06e1\u06e8\u06d8\u06e7\u06e6\u06da\u06d9\u06ec\u06eb\u06e4\u06d9\u06d7\u06e5\u06e6\u06d7\u06e8\u06d8\u06d7\u06e4\u06d6\u06e2";
                            continue;
                        case 621948169: {
                            String branch = "\u06eb\u06e5\u06d8\u06d8\u06d6\u06d8\u06e7\u06e2\u06e6\u06d6\u06d8\u06e5\u06e8\u06eb\u06df\u06e4\u06d6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x5210e0e2) {
                                    case -907606830:
                                        branch = "\u06e5\u06df\u06d7\u06db\u06db\u06d6\u06db\u06e5\u06e2\u06eb\u06e0\u06e1\u06e6\u06d8\u06e2\u06da\u06ec\u06e1\u06dc\u06d6\u06d8\u06df\u06e4\u06e2\u06e5\u06dc\u06e4";
                                        continue;
                                    case -482776130:
                                        break jumpB;
                                    case 338187032:
                                        // Separates code 0 from the others. The sub-machine can
                                        // also leave through break jumpB.
                                        branch = state != 0
                                                ? "\u06eb\u06d6\u06e6\u06d8\u06dc\u06d9\u06e8\u06dc\u06dc\u06d8\u06db\u06e1\u06e1\u06d9\u06e6\u06e4\u06e1\u06d9\u06e8\u06e2\u06e4\u06dc"
                                                : "\u06e8\u06e2\u06db\u06da\u06ec\u06db\u06d6\u06e5\u06d8\u06e2\u06e1\u06e1\u06d8\u06d9\u06e5\u06e0\u06d6\u06e8\u06eb";
                                        continue;
                                    case 1643989248:
                                        flow = "\u06d8\u06e4\u06e4\u06d9\u06e1\u06dc\u06d8\u06e8\u06e2\u06e6\u06d8\u06d9\u06e4\u06dc\u06d8\u06db\u06d7\u06dc\u06d8\u06e1\u06e1\u06e6\u06dc\u06df\u06df";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 657710897: {
                            String branch = "\u06e7\u06e0\u06e1\u06d8\u06d7\u06d8\u06dc\u06e7\u06dc\u06da\u06e1\u06eb\u06dc\u06e6";
                            while (true) {
                                switch (branch.hashCode() ^ 0xb892b524) {
                                    case -1243346774:
                                        branch = state == 3
                                                ? "\u06e2\u06db\u06e0\u06e7\u06dc\u06e2\u06da\u06db\u06e5\u06d8\u06e4\u06df\u06e6\u06d8\u06e0\u06e7\u06e8\u06d8\u06d6\u06d9\u06d6\u06d8\u06e0\u06e7\u06dc\u06d8\u06eb\u06e1\u06e6\u06d8\u06e2\u06d8\u06e1\u06d8"
                                                : "\u06df\u06da\u06e1\u06d8\u06e4\u06eb\u06dc\u06d8\u06d9\u06d8\u06dc\u06d8\u06d8\u06eb\u06d9\u06e2\u06ec\u06da\u06dc\u06d9\u06e5\u06e5\u06ec\u06df";
                                        continue;
                                    case 73420858:
                                        flow = "\u06da\u06ec\u06d9\u06e2\u06da\u06e8\u06d7\u06eb\u06e1\u06d8\u06dc\u06d9\u06eb\u06dc\u06dc\u06e8";
                                        continue dispatch;
                                    case 259295167:
                                        branch = "\u06db\u06ec\u06e5\u06e7\u06e2\u06d8\u06d8\u06e5\u06d8\u06e5\u06d8\u06e7\u06e4\u06e5\u06d8\u06ec\u06e5\u06dc";
                                        continue;
                                    case 981358446:
                                        flow = "\u06e8\u06e5\u06e4\u06e5\u06e0\u06e2\u06e2\u06e8\u06e7\u06ec\u06df\u06e6\u06d8\u06eb\u06df\u06da\u06e5\u06d8\u06df\u06d9\u06e6\u06e5\u06e1\u06d6\u06d8\u06d8";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 748473922: {
                            String branch = "\u06e0\u06e2\u06e6\u06d7\u06e0\u06df\u06e5\u06e6\u06e5\u06e5\u06df\u06d8\u06d8\u06e8\u06d8\u06e6\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x4ad82ec9) {
                                    case -510072958:
                                        branch = "\u06d8\u06d6\u06db\u06d7\u06e8\u06e8\u06e1\u06df\u06e5\u06d7\u06d7\u06d8\u06d8\u06e0\u06db\u06e6\u06d8\u06e2\u06e2\u06e5\u06e1\u06d6\u06e6\u06ec\u06eb\u06da\u06e1\u06e4";
                                        continue;
                                    case 1070995889:
                                        flow = "\u06e0\u06e8\u06e4\u06e6\u06e7\u06e1\u06d8\u06e8\u06d8\u06e1\u06d8\u06d9\u06e7\u06e6\u06d9\u06ec\u06e1\u06e6\u06db\u06da";
                                        continue dispatch;
                                    case 1978725523:
                                        flow = "\u06e8\u06e7\u06e4\u06dc\u06eb\u06eb\u06da\u06d9\u06d8\u06ec\u06d6\u06d7\u06d8\u06e8\u06d6\u06da\u06dc\u06ec\u06e1\u06d8";
                                        continue dispatch;
                                    case 1997386663:
                                        branch = isVip()
                                                ? "\u06e2\u06e5\u06d8\u06e5\u06d7\u06d6\u06ec\u06d9\u06e6\u06d8\u06e6\u06da\u06e6\u06ec\u06e8\u06e7\u06e1\u06e2\u06e4\u06ec\u06e2\u06dc\u06d8\u06d9\u06dc\u06d8\u06d8\u06e8\u06e0\u06d6\u06d8"
                                                : "\u06e4\u06e2\u06dc\u06d8\u06e8\u06df\u06e5\u06d8\u06e8\u06e6\u06d6\u06d8\u06da\u06d8\u06e1\u06d8\u06d8\u06dc\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1045360522:
                            break jumpB;
                        case 1178545970:
                            sb.append("]");
                            flow = "\u06e7\u06dc\u06eb\u06e7\u06d6\u06e1\u06d8\u06e0\u06d7\u06e6\u06e8\u06e2\u06e5\u06d9\u06dc\u06dc\u06d8\u06d6\u06d9\u06ec\u06e8\u06e8\u06ec\u06d6\u06e7\u06eb";
                            continue;
                        case 1195427302:
                            sb.append(activity.getString(R.string.wm_vip_timeExpire,
                                    activity.getString(R.string.wm_vip_timeExpire_permanent)));
                            flow = "\u06da\u06d6\u06e7\u06d8\u06e5\u06e7\u06e1\u06d8\u06da\u06d7\u06e6\u06d8\u06dc\u06e2\u06d6\u06e8\u06db\u06e0";
                            continue;
                        case 1196965998:
                            sb = new StringBuilder();
                            flow = "\u06ec\u06e4\u06e1\u06e5\u06da\u06da\u06da\u06dc\u06ec\u06e0\u06e0\u06e8\u06e0\u06e7\u06e2\u06e6\u06e5\u06d9\u06d6\u06d8\u06e6\u06e8\u06e2";
                            continue;
                        case 1245602870:
                            sb.append("]");
                            flow = "\u06e5\u06e2\u06e0\u06eb\u06e8\u06e1\u06d8\u06e1\u06e5\u06df\u06e2\u06df\u06d8\u06d8\u06e2\u06e0\u06e5\u06d8";
                            continue;
                        case 1327128423:
                            flow = "\u06e1\u06ec\u06e2\u06e8\u06e4\u06e8\u06d8\u06ec\u06e2\u06d8\u06d8\u06e5\u06e1\u06d7\u06db\u06dc\u06e7";
                            continue;
                        case 1421042551: {
                            String branch = "\u06df\u06e5\u06e8\u06d8\u06e7\u06da\u06d6\u06dc\u06e1\u06ec\u06d6\u06df\u06e4\u06d6\u06e8\u06e6\u06d8\u06df\u06e2\u06e6\u06d8\u06e8\u06e7\u06e8\u06d8\u06d8\u06e4\u06d9\u06db\u06e6\u06d9";
                            while (true) {
                                switch (branch.hashCode() ^ 0xb860680e) {
                                    case -1702904316:
                                        branch = state == 2
                                                ? "\u06ec\u06eb\u06dc\u06db\u06e5\u06e5\u06d8\u06e5\u06e2\u06e8\u06e4\u06dc\u06e7\u06e7\u06d6\u06e8\u06d8\u06d6\u06e8\u06e8\u06d8\u06eb\u06d8\u06e1\u06d8\u06e4\u06e8\u06e7\u06df\u06dc\u06e6\u06d8"
                                                : "\u06db\u06d6\u06db\u06e1\u06d9\u06e6\u06d8\u06d8\u06e4\u06e7\u06da\u06df\u06d9\u06ec\u06e5\u06e1\u06db\u06e8\u06ec\u06d9\u06e0\u06dc\u06ec\u06dc\u06e1";
                                        continue;
                                    case -316006783:
                                        branch = "\u06db\u06e1\u06dc\u06d8\u06d9\u06e4\u06e7\u06ec\u06e1\u06d8\u06d8\u06ec\u06e0\u06e1\u06ec\u06db\u06d6";
                                        continue;
                                    case 1621142456:
                                        flow = "\u06db\u06e6\u06d8\u06d8\u06e5\u06d9\u06e7\u06eb\u06dc\u06df\u06e5\u06d6\u06dc\u06ec\u06d8\u06d9";
                                        continue dispatch;
                                    case 2097491879:
                                        flow = "\u06dc\u06d6\u06d8\u06ec\u06d6\u06d9\u06e2\u06e4\u06dc\u06d8\u06ec\u06e0\u06eb\u06d6\u06df\u06d6\u06eb\u06e4\u06d8\u06db\u06d6\u06d8\u06e2\u06e7\u06e8";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1449507991:
                            sb.append("\n");
                            flow = "\u06d7\u06e0\u06d6\u06df\u06e1\u06d9\u06e4\u06dc\u06d8\u06ec\u06e4\u06e7\u06d7\u06e4\u06d8\u06d6\u06e0\u06e6\u06d8";
                            continue;
                        case 1473104511:
                            // The source differs from getUserInfo's getLastLoginWay(), so the two
                            // methods can describe different login ways if the stored value and
                            // the presenter disagree.
                            state = LastLoginPresenter.getLastLoginway();
                            flow = "\u06e0\u06d9\u06dc\u06ec\u06d7\u06e5\u06dc\u06da\u06dc\u06e1\u06db\u06dc\u06e5\u06e0\u06dc\u06d8\u06d7\u06e4\u06d8\u06dc\u06e4\u06e5\u06e8\u06eb\u06db\u06dc\u06e6";
                            continue;
                        case 1558426864:
                            sb.append("]");
                            flow = "\u06df\u06e1\u06e7\u06d9\u06d9\u06ec\u06e6\u06dc\u06e8\u06ec\u06e5\u06e8\u06d8\u06ec\u06db\u06d9\u06df\u06e2\u06db\u06d9\u06e4";
                            continue;
                        case 1732451966:
                            sb.append("\n");
                            flow = "\u06d8\u06e2\u06df\u06eb\u06e5\u06e8\u06d8\u06d7\u06da\u06e1\u06d8\u06d6\u06eb\u06e7\u06e5\u06ec\u06e6\u06d8";
                            continue;
                        case 1986743352: {
                            String branch = "\u06e1\u06d7\u06e1\u06e5\u06e6\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06e4\u06da\u06e1\u06ec\u06e8\u06e6\u06ec\u06df\u06e4";
                            while (true) {
                                switch (branch.hashCode() ^ 0x6fafb997) {
                                    case 566485769:
                                        // The same date-part test as in getUserInfo, applied to
                                        // the value read through getTimeExpire.
                                        branch = "2099-01-01".equals(timeExpire)
                                                ? "\u06e0\u06e0\u06d8\u06d8\u06e5\u06d6\u06db\u06ec\u06eb\u06e5\u06e1\u06e4\u06dc\u06e5\u06d6\u06d7\u06e8\u06d8\u06e7\u06db\u06da\u06e2"
                                                : "\u06e5\u06d9\u06eb\u06e6\u06da\u06e8\u06d8\u06e6\u06e2\u06d9\u06e5\u06d7\u06d6\u06d8\u06d8\u06d9\u06d7\u06ec\u06d9\u06d7\u06d9\u06df\u06db\u06e0\u06df\u06ec\u06e7\u06e0\u06d6\u06d8";
                                        continue;
                                    case 1926440170:
                                        flow = "\u06d7\u06db\u06e1\u06ec\u06d6\u06e7\u06d8\u06d7\u06e6\u06dc\u06d8\u06e2\u06e7\u06eb\u06e8\u06e5\u06d7\u06e1\u06d6\u06e8\u06d8\u06ec\u06dc\u06d6\u06df\u06da";
                                        continue dispatch;
                                    case 1988214530:
                                        branch = "\u06df\u06d6\u06e4\u06df\u06d8\u06d8\u06d8\u06df\u06e7\u06da\u06da\u06db\u06da\u06dc\u06db\u06d8\u06e8\u06d8";
                                        continue;
                                    case 2069624427:
                                        flow = "\u06d8\u06d8\u06eb\u06d9\u06e4\u06e1\u06e4\u06e7\u06e7\u06e1\u06d9\u06dc\u06dc\u06eb\u06e6";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1987963731:
                            sb.append(":");
                            flow = "\u06e0\u06e5\u06e5\u06d8\u06e8\u06d7\u06da\u06e2\u06d9\u06e8\u06e7\u06e2\u06e8\u06e7\u06df\u06d6\u06e7\u06dc\u06d6";
                            continue;
                        case 2109509094:
                            sb.append("[ID:");
                            flow = "\u06e1\u06e7\u06e1\u06d8\u06e4\u06e4\u06e6\u06da\u06e2\u06e1\u06e4\u06e6\u06da\u06e2\u06e8\u06e5\u06da\u06dc\u06da\u06e6\u06e6\u06e6";
                            continue;
                        default:
                            continue;
                    }
                    // Landing point after the switch. The literal equals the one that follows the
                    // overdue-expiry append.
                    flow = "\u06db\u06eb\u06d8\u06d9\u06da\u06e8\u06db\u06ec\u06e6\u06d8\u06e5\u06eb\u06d8\u06db\u06da\u06d6\u06d8\u06eb\u06e4\u06e0";
                    continue;
                }
                flow = "\u06d7\u06e5\u06e7\u06d7\u06db\u06d6\u06d8\u06da\u06ec\u06e1\u06dc\u06d7\u06e6\u06d8\u06e7\u06e5\u06e4";
                continue;
            }
            // Landing point for break jumpC. The literal equals the one that follows the phone
            // append.
            flow = "\u06e4\u06d9\u06d9\u06e0\u06e5\u06d6\u06e1\u06da\u06d7\u06df\u06e0\u06da\u06d8\u06e8\u06d6\u06e7\u06e5\u06d8\u06ec\u06da\u06e2";
        }
    }

    // ---------- VIP 特权管理 ----------
    // Flattened state machine: each case does one step and picks the next state string.
    public static void saveVipInfo(String vipType) {
        // nowStamp holds a millisecond snapshot, dateParts the split stored expiry, timeExpire the
        // stored value, now the calendar being adjusted, and format the writer. Each one starts as
        // 0 or null until its own step sets it.
        long nowStamp = 0L;
        String state = "\u06e0\u06d7\u06d8\u06d8\u06df\u06e0\u06d9\u06d6\u06eb\u06e8\u06d8\u06ec\u06e0\u06d8\u06d8\u06da\u06eb\u06e8";
        String[] dateParts = null;
        String timeExpire = null;
        Calendar now = null;
        SimpleDateFormat format = null;
        stateLoop: while (true) {
            jumpBlock: {
                stateSwitch: switch (state.hashCode() ^ 0x39b ^ 0xbffd6d40) {
                    case -2043368088:
                        now.set(Calendar.MONTH, 0);
                        state = "\u06e4\u06e6\u06dc\u06e7\u06df\u06db\u06e0\u06e1\u06e4\u06df\u06dc\u06e6\u06e4\u06dc\u06da";
                        continue;
                    case -2040148826:
                        state = "\u06db\u06d9\u06d7\u06e1\u06dc\u06e4\u06dc\u06dc\u06e1\u06e2\u06e7\u06eb\u06d6\u06db\u06e5\u06e4\u06e7\u06e5\u06d8";
                        continue;
                    case -1962155136:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06e7\u06d8\u06d6\u06d8\u06e4\u06d6\u06db\u06e8\u06e8\u06d7\u06e7\u06d7\u06eb\u06e5\u06e8\u06e7\u06d8";
                        continue;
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
                            String branch = "\u06d7\u06e8\u06d6\u06d8\u06e5\u06e5\u06d7\u06db\u06df\u06e6\u06d8\u06d9\u06dc\u06d8\u06d6\u06db\u06d7\u06df\u06df\u06d6\u06d8\u06d8\u06d9\u06d7";
                            while (true) {
                                switch (branch.hashCode() ^ 0xd1e99843) {
                                    case -1242209154:
                                        // Exact match of vipType against "6", the same grade
                                        // strings that getFuncTimeExpire tests, plus "24".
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
                                        // Matches "24", a value getFuncTimeExpire has no case for.
                                        // It sits alongside the 24-month addition step here.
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
                        // Sets the isR flag. clearLoginInfo resets the same key to false.
                        SPUtil.putBoolean("isR", true);
                        state = "\u06e2\u06e0\u06ec\u06e4\u06d7\u06d7\u06e7\u06db\u06e8\u06e7\u06d8\u06df\u06dc\u06e4\u06e8\u06d8\u06eb\u06d6\u06e5\u06d6\u06e6\u06e7\u06e1\u06e5\u06d8\u06dc\u06d7\u06e0";
                        continue;
                    case -1531413037:
                        // Sets the fixed year 2099, as in getFuncTimeExpire.
                        now.set(Calendar.YEAR, 2099);
                        state = "\u06dc\u06d7\u06e1\u06e2\u06e6\u06da\u06d6\u06e2\u06e6\u06d8\u06db\u06d7\u06db\u06e4\u06e0\u06e0\u06da\u06da\u06e6";
                        continue;
                    case -1502441136:
                        // Sets the year from the stored expiry's date part. "2025-03-10" gives
                        // 2025.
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
                                        // Compares the snapshot with now after its fields were
                                        // changed. For example, a stored expiry of 2024-01-01 lies
                                        // before a snapshot taken later, so the test is true, and
                                        // the literals choose different paths.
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
                        // Adds four days (1 + 3): 2024-02-27 becomes 2024-03-02 in the leap year
                        // 2024.
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 3);
                        state = "\u06e7\u06e2\u06d7\u06e7\u06e5\u06d8\u06e6\u06e5\u06e1\u06e7\u06d9\u06e5\u06e8\u06e5\u06da\u06d9\u06d6\u06e6\u06d8\u06ec\u06dc\u06d8\u06d8";
                        continue;
                    case -918379463:
                        // Adds 24 months with lenient normalisation: month 2 (March) of 2024
                        // becomes month 2 of 2026.
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 24);
                        state = "\u06e6\u06e2\u06d7\u06d8\u06ec\u06e0\u06e5\u06e5\u06ec\u06e1\u06d6\u06e1\u06d9\u06d7\u06e5\u06d8\u06eb\u06e1\u06e5\u06d8\u06e0\u06d6\u06e4\u06e5\u06d8\u06db";
                        continue;
                    case -771450597:
                        // Replaces all fields with nowStamp, discarding any date parsed into now
                        // after the snapshot was taken.
                        now.setTimeInMillis(nowStamp);
                        state = "\u06e5\u06e4\u06da\u06e6\u06e5\u06e5\u06d8\u06da\u06e0\u06dc\u06e4\u06d7\u06e8\u06e1\u06d7\u06d6\u06e2\u06d7\u06d6\u06d8";
                        continue;
                    case -658409459:
                        // Calls AdManager's singleton to destroy its banner ad, a side effect of
                        // saving VIP info alongside the native-ad teardown.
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
                                        // Same length-over-10 test as in getFuncTimeExpire,
                                        // applied to the stored timeExpire. A null value here
                                        // would throw.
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
                        // Writes the adjusted calendar back under timeExpire as yyyy-MM-dd
                        // HH:mm:ss, the stored form that getTimeExpire later trims to its date
                        // part.
                        SPUtil.putString("timeExpire", format.format(now.getTime()));
                        state = "\u06df\u06e0\u06d6\u06e8\u06ec\u06e8\u06d8\u06db\u06db\u06d6\u06d6\u06eb\u06e2\u06d8\u06e6";
                        continue;
                    case -28140486:
                        // A per-call formatter with the full date-time pattern, matching the
                        // format getFuncTimeExpire returns.
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        state = "\u06e0\u06e8\u06eb\u06e6\u06e4\u06da\u06e5\u06e1\u06d8\u06d8\u06d7\u06d8\u06e7\u06eb\u06d7\u06d6\u06d8\u06df\u06e7\u06eb\u06d9\u06e0\u06e4\u06df\u06e8\u06dc\u06d8";
                        continue;
                    case 14973448:
                        now.set(Calendar.DAY_OF_MONTH, 1);
                        state = "\u06df\u06d9\u06db\u06dc\u06d7\u06eb\u06e7\u06d6\u06d9\u06d8\u06e7\u06e8\u06e4\u06d7\u06d8\u06e5\u06d8\u06e1\u06d8\u06d6\u06e6\u06eb\u06e6\u06e1\u06e6";
                        continue;
                    case 37629272:
                        // Reads the current stored expiry, which may be null or empty. One
                        // sub-machine branches on isEmpty before any parse.
                        timeExpire = SPUtil.getString("timeExpire");
                        state = "\u06eb\u06e7\u06d9\u06da\u06eb\u06dc\u06d8\u06d9\u06e7\u06e8\u06d6\u06e1\u06d8\u06d9\u06e1\u06e5\u06d8";
                        continue;
                    case 111494779:
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 12);
                        state = "\u06d7\u06d8\u06ec\u06e8\u06e2\u06e2\u06d9\u06e6\u06e2\u06d8\u06e7\u06e8\u06e4\u06e2\u06d6";
                        continue;
                    case 123687674:
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 3);
                        state = "\u06d6\u06df\u06db\u06e8\u06e5\u06e8\u06e4\u06eb\u06e5\u06d8\u06d6\u06ec\u06e1\u06da\u06da\u06e5\u06d8\u06dc\u06d7\u06d8\u06d8\u06df\u06d7\u06e7\u06db\u06e8\u06dc";
                        continue;
                    case 171386892:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06d8\u06ec\u06e6\u06e7\u06e4\u06d6\u06dc\u06d8\u06e4\u06ec\u06d7\u06ec\u06e5\u06d6\u06d8\u06e2\u06dc\u06e7\u06e2\u06d6\u06e1\u06d9\u06d6\u06eb\u06e6\u06da\u06e6";
                        continue;
                    case 196478884:
                        // Takes the snapshot that the nowStamp comparison and
                        // now.setTimeInMillis(nowStamp) read later.
                        nowStamp = now.getTimeInMillis();
                        state = "\u06d9\u06db\u06e5\u06df\u06d6\u06dc\u06d8\u06e6\u06ec\u06e2\u06e0\u06e7\u06d6\u06d8\u06e5\u06d7\u06d7\u06d8\u06da\u06e1\u06e5\u06d6\u06dc\u06d8\u06d7\u06e6\u06e8";
                        continue;
                    case 239342845:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06d8\u06dc\u06d9\u06e8\u06db\u06df\u06db\u06df\u06d8\u06e4\u06df\u06e1\u06d8\u06e1\u06db\u06d6\u06d8\u06d9\u06e8\u06d8\u06e1\u06eb\u06e1\u06dc\u06e0\u06d9";
                        continue;
                    case 260476767:
                        // The method's only exit. It returns without a value.
                        return;
                    case 338006845:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 7);
                        state = "\u06e6\u06da\u06e8\u06d8\u06e8\u06df\u06e6\u06d8\u06e5\u06e7\u06d9\u06e6\u06e0\u06e8\u06d8\u06d6\u06d8\u06db";
                        continue;
                    case 353584670:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
                        state = "\u06e6\u06ec\u06e2\u06ec\u06d6\u06e6\u06e4\u06d7\u06e8\u06d8\u06df\u06e2\u06e5\u06d8\u06e8\u06d6\u06ec";
                        continue;
                    case 425606075:
                        // Calls AdManager's singleton to destroy its native ad.
                        AdManager.getInstance().destroyNative();
                        state = "\u06e7\u06e1\u06e5\u06eb\u06db\u06e7\u06dc\u06e1\u06e4\u06df\u06e7\u06da\u06d6\u06d9\u06e0\u06e1\u06db\u06d8\u06d8\u06df\u06d8\u06eb\u06e0\u06eb\u06ec\u06df\u06da\u06e6";
                        continue;
                    case 508834493:
                        // Splits the first 10 characters of the stored expiry on "-". "2025-03-10
                        // 08:00:00" gives ["2025","03","10"]. Shorter input throws
                        // StringIndexOutOfBoundsException.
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
                                        // Null and "" are treated alike. One branch leaves through
                                        // break stateSwitch, landing on the state that follows the
                                        // set-day-from-dateParts step.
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
                        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + 6);
                        state = "\u06e5\u06d6\u06e1\u06d8\u06db\u06d6\u06dc\u06d7\u06d8\u06d9\u06db\u06e4\u06d8\u06d8\u06eb\u06df\u06df\u06e6\u06dc\u06d7\u06ec\u06d7\u06df\u06d7\u06e0";
                        continue;
                    case 1378943764:
                        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1 + 1);
                        state = "\u06d8\u06ec\u06df\u06e2\u06d9\u06d8\u06e1\u06db\u06db\u06e4\u06e2\u06e8\u06e6\u06eb\u06d7\u06dc\u06e6\u06d8";
                        continue;
                    case 1639268695:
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
                        // Starts from the current moment. All of the date steps adjust this
                        // instance.
                        now = Calendar.getInstance();
                        state = "\u06d6\u06e4\u06eb\u06e2\u06e1\u06e7\u06d8\u06df\u06e4\u06d8\u06e2\u06e7\u06e1\u06e7\u06d8\u06d8\u06ec\u06e7\u06e5\u06d8";
                        continue;
                    default:
                        continue;
                }
                // Landing point after the switch. The literal equals the one that follows setting
                // the day from dateParts[2].
                state = "\u06d9\u06e4\u06e4\u06d6\u06e8\u06e4\u06e5\u06e5\u06d8\u06e0\u06e6\u06dc\u06d8\u06d7\u06dc\u06d8\u06da\u06e4\u06e8\u06d8\u06e2\u06eb\u06d9\u06e2\u06e1\u06dc\u06d8\u06e1\u06d6\u06e7";
                continue;
            }
            // Landing point for break jumpBlock. The literal equals the one that follows the
            // eight-day addition.
            state = "\u06e6\u06da\u06e8\u06d8\u06e8\u06df\u06e6\u06d8\u06e5\u06e7\u06d9\u06e6\u06e0\u06e8\u06d8\u06d6\u06d8\u06db";
        }
    }

    /**
     * Forwards to the singleton, so the answer does not come from the isLogin key that
     * clearLoginInfo resets here unless that singleton reads it.
     */
    public static boolean isLogin() {
        return com.wm.common.user.info.UserInfoManager.getInstance().isLogin();
    }

    public static boolean isOverdue() {
        return com.wm.common.user.info.UserInfoManager.getInstance().isOverdue();
    }

    public static boolean isVip() {
        return com.wm.common.user.info.UserInfoManager.getInstance().isVip();
    }

    /**
     * Writes through the singleton rather than calling SPUtil.putString("phone") directly, even
     * though getPhone reads that key directly.
     */
    public static void setPhone(String phone) {
        com.wm.common.user.info.UserInfoManager.getInstance().setPhone(phone);
    }

    public static void setAccessToken(String accessToken) {
        com.wm.common.user.info.UserInfoManager.getInstance().setAccessToken(accessToken);
    }

    /**
     * One of the few setters that writes SPUtil directly. getUserInfo reads the value back through
     * getLastLoginWay.
     */
    public static void setLastLoginWay(int lastLoginWay) {
        SPUtil.putInt("lastLoginWay", lastLoginWay);
    }

    /**
     * Forwards the whole RegisterBean to the singleton, which decides which keys to store.
     */
    public static void saveRegisterInfo(RegisterBean registerBean) {
        com.wm.common.user.info.UserInfoManager.getInstance().saveRegisterInfo(registerBean);
    }

    /**
     * Forwards the payment list to the singleton. getFunctions and getFunction read the stored
     * functions, the latter through UserJsonUtil.parseFunctions().
     */
    public static void saveFunctions(List<PayInfoBean> payInfos) {
        com.wm.common.user.info.UserInfoManager.getInstance().saveFunctions(payInfos);
    }
}
