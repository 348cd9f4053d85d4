/*
 * Keeps the current user's account state in SPUtil key-value storage and reads it back: access
 * token, ids, login flags, VIP expiry and the purchased function list. A single instance is
 * created lazily by a nested holder class. Writers fill the store from a LoginBean, a
 * RegisterBean, a vip type code or a list of PayInfoBean records, and readers return stored
 * strings or derive VIP status from the timeExpire key. Expiry values are built with a Calendar
 * taken from the stored or current time, moved forward by a period or vip type code, and formatted
 * as yyyy-MM-dd HH:mm:ss. Most methods run as while loops where a string's hashCode, XORed with
 * fixed masks, picks a switch case that does one step and assigns the next string. The instance
 * has no fields, so all sharing goes through SPUtil keys, chiefly timeExpire, isR, isLogin and
 * functions.
 */
package com.wm.common.user.info;

import android.text.TextUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.bean.RegisterBean;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.util.SPUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The class declares no instance fields. Every value it manages lives in SPUtil under string keys,
 * so separate calls, and any other code using the same keys, see one shared store. The private
 * constructor and the nested holder keep the instance count at one.
 */
public final class UserInfoManager {
    /**
     * Private, so the only instance is the one the holder class creates and getInstance returns.
     */
    private UserInfoManager() {
    }

    /**
     * 阿里登陆标识
     */
    public static final int ALI_LOGIN_WAY = 1;

    /**
     * String tag paired with ALI_LOGIN_WAY. No method in this class reads any of the tag
     * constants; they are exposed for callers that need a text form of a login way.
     */
    public static final String ALI_LOGIN_WAY_TAG = "ALI";
    /**
     * Code 2, paired with the WX tag below. These int codes are the kind of value getLastLoginWay
     * returns from the lastLoginWay key.
     */
    public static final int WX_LOGIN_WAY = 2;
    public static final String WX_LOGIN_WAY_TAG = "WX";

    /**
     * Code 3 pairs with the tag ZH, which is not spelled from the constant's name. Look the tag up
     * here rather than deriving it from the code or the name.
     */
    public static final int PHONE_LOGIN_WAY = 3;
    public static final String PHONE_LOGIN_WAY_TAG = "ZH";
    /**
     * qq登陆标识
     */
    public static final int QQ_LOGIN_WAY = 4;

    /**
     * Tag for QQ_LOGIN_WAY. As with the other tags, nothing in this class converts between a code
     * and its tag, so callers must keep each pair in step themselves.
     */
    public static final String QQ_LOGIN_WAY_TAG = "QQ";
    /**
     * 微博登陆标识
     */
    public static final int WB_LOGIN_WAY = 5;

    /**
     * Tag for WB_LOGIN_WAY, the highest login-way code. The codes run from 1 to 5 with no gaps.
     */
    public static final String WB_LOGIN_WAY_TAG = "WB";

    /**
     * 获得管理实例
     *
     * @return 用户信息管理器
     */
    public static UserInfoManager getInstance() {
        // The labelled loop exits only when the computed key equals its single case. Any other key
        // would repeat the same switch forever, because nothing inside the loop changes the
        // string.
        runsegue:
        while (true) {
            // The key is a fixed string's hashCode XORed with two literals. String.hashCode is
            // defined by the Java language, so the key is the same on every run and device.
            switch ("\u06e2\u06d7\u06db\u06d9\u06d9\u06db\u06e2\u06d7\u06e8\u06d8\u06e0\u06e0\u06e6\u06d8\u06e7\u06d8\u06d9\u06db\u06e8\u06e2\u06e0\u06eb\u06e0\u06e5\u06ec".hashCode() ^ 457 ^ 0xD6ECFE10) {
                case -1373705894:
                    break runsegue;
            }
        }

        // Holder idiom: the JVM initializes UserInfoManagerHolder once, on first access, under its
        // class-initialization lock. Concurrent first calls therefore get the same instance
        // without explicit locking.
        return UserInfoManagerHolder.INSTANCE;
    }

    /**
     * 清除用户信息
     */
    public void clearLoginInfo() {
        // State machine: each step clears one stored value and moves to the next state string.
        String state = "\u06eb\u06ec\u06e1\u06e4\u06d8\u06dc\u06e4\u06d6\u06db\u06dc\u06eb\u06e2\u06e6\u06d8\u06d8\u06dc\u06da\u06e8";
        // The loop ends only through the case that returns. Every other case writes one key and
        // assigns a new state string. Unknown keys hit default, which loops again with the same
        // string, so a state string with no matching case would hang the call.
        while (true) {
            // The key is state.hashCode() XOR 36 XOR a fixed mask. Because String.hashCode is
            // specified by the language, each case label reliably corresponds to one state string.
            switch (state.hashCode() ^ 36 ^ 0xD759DC37) {
                case -2119992867:
                    // Passes null for timeExpire, the key read by isVip, isOverdue, getTimeExpire
                    // and saveVipInfo. TextUtils.isEmpty is true for null, so if the key then
                    // reads back as null, isVip and isOverdue both return false.
                    SPUtil.putString("timeExpire", null);
                    state = "\u06e4\u06e2\u06e4\u06e2\u06e5\u06dc\u06e7\u06d7\u06da\u06da\u06d9\u06e1\u06d8\u06d6\u06e0\u06d8\u06d8\u06df\u06e6\u06e6\u06e7\u06eb\u06ec\u06e0\u06d7\u06d9";
                    continue;
                case -2051182427:
                    state = "\u06ec\u06da\u06d6\u06d8\u06dc\u06db\u06e5\u06d8\u06ec\u06d9\u06e8\u06e7\u06d9\u06e1\u06e2\u06d6\u06d7\u06e4\u06da\u06d8\u06d8\u06e1\u06e5\u06d8\u06df\u06d9\u06df";
                    continue;
                case -2007077801:
                    // Resets isSync to false. saveLoginInfo and saveRegisterInfo later overwrite
                    // it from their bean's isSync().
                    SPUtil.putBoolean("isSync", false);
                    state = "\u06d7\u06d6\u06eb\u06da\u06dc\u06e1\u06d8\u06d7\u06d8\u06ec\u06db\u06e1\u06e4\u06df\u06e6\u06d8\u06ec\u06e0\u06dc\u06d8\u06e5\u06e5\u06e5\u06e8\u06d9";
                    continue;
                case -1362894690:
                    // Leaves -1 under isNewUser after logout, written with putInt.
                    // saveRegisterInfo also uses putInt for this key, while saveLoginInfo uses
                    // putString.
                    SPUtil.putInt("isNewUser", -1);
                    state = "\u06e6\u06df\u06e1\u06d8\u06df\u06e0\u06e7\u06e2\u06eb\u06df\u06ec\u06e5\u06e0\u06e7\u06db\u06d6\u06d8";
                    continue;
                case -51824667:
                    // Clears the functions key, the raw value getFunctions returns and the
                    // single-argument saveFunctions writes.
                    SPUtil.putString("functions", null);
                    state = "\u06da\u06db\u06d8\u06d8\u06dc\u06e6\u06d8\u06e6\u06d9\u06d9\u06e8\u06e8\u06da\u06d9\u06e8\u06eb\u06e5\u06d6\u06e8\u06e6\u06d8\u06df\u06d7\u06e5\u06d8";
                    continue;
                case 673311338:
                    // Clears vipType, the value getVipType returns and saveLoginInfo writes from
                    // LoginBean.getVipType().
                    SPUtil.putString("vipType", null);
                    state = "\u06e7\u06da\u06e5\u06d9\u06e4\u06df\u06d9\u06d8\u06d9\u06e4\u06df\u06e5\u06d8\u06e1\u06d7\u06e0";
                    continue;
                case 698803304:
                    // Clears accessToken, so getAccessToken no longer returns the old token. It is
                    // written again by saveLoginInfo, saveRegisterInfo or setAccessToken.
                    SPUtil.putString("accessToken", null);
                    state = "\u06db\u06d9\u06d7\u06d7\u06eb\u06dc\u06d8\u06dc\u06d8\u06e8\u06d8\u06df\u06eb\u06e5\u06d8\u06e4\u06e1\u06e1\u06d8\u06e6\u06ec\u06d9\u06e5\u06e2\u06e1\u06d8\u06e5\u06df\u06e1\u06db\u06da\u06e0";
                    continue;
                case 865193772:
                    // Writes false under overdue. isOverdue in this class computes its answer from
                    // timeExpire and does not read this key.
                    SPUtil.putBoolean("overdue", false);
                    state = "\u06e1\u06e1\u06e6\u06d8\u06eb\u06e7\u06e5\u06d8\u06d6\u06e4\u06eb\u06dc\u06e1\u06e8\u06da\u06d9\u06e8\u06d8";
                    continue;
                case 931123758:
                    // Clears createDate, which saveLoginInfo and saveRegisterInfo copy from their
                    // beans.
                    SPUtil.putString("createDate", null);
                    state = "\u06ec\u06dc\u06e5\u06e8\u06df\u06eb\u06ec\u06e1\u06e4\u06da\u06e7\u06e1\u06d8\u06d8\u06e7\u06e2\u06dc\u06d7\u06dc\u06d8\u06d8\u06df\u06e6\u06d8\u06ec\u06e0\u06e2";
                    continue;
                case 1292429049:
                    // Clears phone, the key behind getPhone and setPhone.
                    SPUtil.putString("phone", null);
                    state = "\u06e7\u06db\u06d6\u06e6\u06d8\u06e5\u06d8\u06db\u06eb\u06e2\u06d7\u06e0\u06da\u06e8\u06d6\u06db\u06e8\u06eb\u06e0\u06e8\u06e8\u06e4";
                    continue;
                case 1448161863:
                    // After this write, isLogin() returns false until saveLoginInfo or
                    // saveRegisterInfo stores true again.
                    SPUtil.putBoolean("isLogin", false);
                    state = "\u06e0\u06ec\u06d7\u06d6\u06da\u06dc\u06d8\u06d8\u06da\u06d7\u06e6\u06d8\u06da\u06e8\u06eb\u06e2\u06d7\u06db\u06dc\u06d6\u06e8\u06e8\u06e7\u06d8\u06d7\u06da\u06e1\u06d8";
                    continue;
                case 1459155850:
                    // Clears userId, the key returned by getUserId.
                    SPUtil.putString("userId", null);
                    state = "\u06ec\u06da\u06e6\u06d7\u06d9\u06db\u06e1\u06df\u06df\u06e8\u06e1\u06dc\u06d8\u06d9\u06d7\u06d7";
                    continue;
                case 1760335825:
                    // Writes false under isR. While isR is true, isVip and isPermanentVip return
                    // false without looking at the expiry, so this write re-enables the expiry
                    // checks.
                    SPUtil.putBoolean("isR", false);
                    state = "\u06df\u06e1\u06d6\u06d8\u06e8\u06e8\u06e6\u06d8\u06d9\u06d7\u06e2\u06e5\u06e4\u06e1\u06d8\u06df\u06e0\u06e6\u06ec\u06e8\u06d8";
                    continue;
                case 1943004311:
                    // The only exit. Keys no case here writes, namely openId, nickname, timeStart
                    // and lastLoginWay, keep their values after the method returns.
                    return;
                default:
                    // Unmatched keys loop again with the same state string; an edited string must
                    // hash to an existing case or the call never returns.
                    continue;
            }
        }
    }

    /**
     * 获取用户访问令牌
     *
     * @return 用户访问令牌
     */
    public String getAccessToken() {
        String state = "\u06d7\u06eb\u06d6\u06d8\u06ec\u06e2\u06df\u06df\u06db\u06e5\u06eb\u06e1\u06df\u06e0\u06db\u06e0";
        while (true) {
            // Two-step machine: one case only swaps in a new state string, the other returns the
            // token stored under accessToken by saveLoginInfo, saveRegisterInfo or setAccessToken.
            switch (state.hashCode() ^ 0xf8 ^ 0x352b5410) {
                case -1959193460:
                    return SPUtil.getString("accessToken");
                case 6445626:
                    state = "\u06eb\u06d8\u06e5\u06d8\u06df\u06e2\u06da\u06e1\u06e8\u06e8\u06d8\u06d7\u06e6\u06ec\u06e7\u06e5\u06e5\u06ec\u06dc\u06d8\u06e7\u06eb\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 查看功能超出的有效时间
     * @param funcTime 功能有效时间
     * @param period 记得类型
     * @return 过期时间
     */
    public String getFuncTimeExpire (String funcTime, String period) {

        // format, cal, expired and timesSplit start empty and are filled by separate cases. A case
        // that uses one of them, such as cal.set or format.format, relies on the case that creates
        // it having already run in the same call.
        SimpleDateFormat format = null;

        Calendar cal = null;

        // Holds epoch milliseconds read from cal. It is used both to compare against cal's instant
        // and to move cal back to that instant with setTimeInMillis.
        long expired = 0L;

        // Filled with the year, month and day texts from the first ten characters of funcTime,
        // split on '-'.
        String [] timesSplit = null;

        // Each step picks the next one through the hash of the state string
        String str = "\u06dc\u06d6\u06dc\u06d8\u06ec\u06db\u06e8\u06d8\u06da\u06df\u06e0\u06df\u06ec\u06e6\u06d6\u06e6\u06e2\u06d9\u06e5\u06d6\u06d8\u06df\u06eb\u06e6\u06d8\u06db\u06d8\u06e7\u06d8\u06eb\u06dc\u06d8";

        // Three labels shape the exits. continue re-dispatches on the new str; break dispatch
        // leaves the switch and takes the assignment right after it; break resetToStart skips that
        // and takes the assignment at the bottom of the loop.
        stateLoop:
        while (true) {
            resetToStart: {
                dispatch:
                switch (str.hashCode() ^ 0x395 ^ 0xdd08d80) {
                    case -2133942597: {
                        str = "\u06e7\u06e5\u06d6\u06d7\u06d9\u06e5\u06d8\u06e8\u06e4\u06d6\u06d8\u06d6\u06d7\u06d7\u06d7\u06d6\u06e7\u06d8\u06e6\u06dc\u06dc\u06d8";
                        continue;
                    }
                    case -2033976117: {
                        // timesSplit[0] is the text before the first '-' in funcTime's first ten
                        // characters. Integer.parseInt throws NumberFormatException if it is not a
                        // plain decimal integer.
                        cal.set(Calendar.YEAR, Integer.parseInt(timesSplit[0]));

                        str = "\u06e4\u06eb\u06db\u06e7\u06e7\u06d8\u06e2\u06db\u06d8\u06d8\u06dc\u06ec\u06d7\u06e4\u06e1\u06e4\u06d7\u06e1\u06e6\u06d8";

                        continue;
                    }
                    case -1834457320: {
                        str = "\u06df\u06d7\u06e8\u06e0\u06ec\u06df\u06ec\u06e0\u06e1\u06e8\u06d8\u06d7\u06e6\u06e5\u06e1\u06e7\u06e1\u06e7\u06df\u06df\u06e4\u06dc\u06e8";
                        continue;
                    }
                    case -1792694420: {
                        // Calendar months count from zero, so a month part "05" parses to 5 and is
                        // stored as 4. Without the -1 every parsed date would land one month late.
                        cal.set(Calendar.MONTH, Integer.parseInt(timesSplit[1]) - 1);

                        str = "\u06dc\u06eb\u06e8\u06d8\u06e1\u06eb\u06dc\u06d8\u06ec\u06df\u06dc\u06ec\u06d9\u06db\u06d7\u06db\u06e6\u06d6\u06eb\u06da\u06d8\u06db\u06e0";

                        continue;
                    }
                    case -1656438991: {
                        // Sets the month to January, which is 0. Together with the DATE 1 and YEAR
                        // 2099 steps, this builds a fixed first-of-January value in that year.
                        cal.set(Calendar.MONTH, Calendar.JANUARY);

                        str = "\u06df\u06eb\u06e0\u06e2\u06ec\u06dc\u06d8\u06e8\u06e7\u06da\u06e8\u06eb\u06dc\u06d8\u06e8\u06d9\u06db";

                        continue;
                    }
                    case -1634279649: {
                        // Day 1 of the month. Setting it explicitly keeps the current day of month
                        // from carrying into the fixed far-future value.
                        cal.set(Calendar.DATE, 1);

                        str = "\u06e8\u06e7\u06dc\u06d9\u06ec\u06e7\u06e2\u06e5\u06e7\u06d8\u06df\u06d9\u06e5\u06df\u06da\u06d9\u06e2\u06e8\u06e7\u06d7\u06e7\u06da\u06e4\u06dc\u06e0\u06e5\u06e1\u06d6";

                        continue;
                    }
                    case -1504303041: {
                        // Clears the minute field, one of the steps that bring cal to the start of
                        // an hour.
                        cal.set(Calendar.MINUTE, 0);

                        str = "\u06e0\u06d6\u06d6\u06e2\u06e6\u06e5\u06d8\u06e6\u06df\u06e1\u06d8\u06e0\u06e1\u06df\u06d6\u06d9\u06e1\u06d8\u06d9\u06e1\u06d8\u06e2\u06d9\u06e1\u06d8\u06e7\u06ec\u06ec\u06dc\u06d9\u06e7";

                        continue;
                    }
                    case -1360800443:
                    // These five keys all leave through break resetToStart, which takes the
                    // assignment at the bottom of stateLoop instead of the one after the switch.
                    case -565768411:
                    case -370531769:
                    case 399535797:
                    case 1298544998:
                        break resetToStart;
                    case -1289603101: {
                        // Captures cal's instant. The comparison case and the setTimeInMillis case
                        // both work from this number, so it must be taken before either of them
                        // runs.
                        expired = cal.getTimeInMillis();

                        str = "\u06db\u06d8\u06db\u06d8\u06e0\u06e8\u06e5\u06df\u06e6\u06d8\u06e7\u06db\u06d8\u06e4\u06e4\u06d8\u06d8\u06da\u06d6\u06e0";

                        continue;
                    }
                    case -1228339923: {
                        // Adds one day through the field value. Calendar is lenient by default, so
                        // day 31 plus 1 rolls into the next month instead of throwing.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06dc\u06dc\u06e8\u06e7\u06da\u06dc\u06d8\u06e5\u06d8\u06e5\u06da\u06d7\u06e4\u06e2\u06e8";

                        continue;
                    }
                    case -1095246740: {
                        // Return point. With the pattern yyyy-MM-dd HH:mm:ss, a four-digit year
                        // gives a 19-character result, so a later call sees length() > 10 and
                        // treats it as a full timestamp.
                        return format.format(cal.getTime());
                    }
                    case -1047370514: {
                        String branch = "\u06e5\u06e2\u06db\u06e7\u06eb\u06e6\u06d8\u06db\u06ec\u06e8\u06d6\u06e6\u06d6\u06d8\u06e7\u06e2\u06dc\u06d8";
                        while (true) {
                            // Inner dispatch for one decision. It loops on branch until a case
                            // assigns str and continues stateLoop, so the outer machine moves on
                            // with the chosen state.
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
                                    // A period of "12" selects one of two follow-on strings.
                                    // equals on the literal is null-safe, so a null period fails
                                    // this test and every other period test in the method.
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
                            // Inner decision loop on funcTime. Its exits are continue stateLoop
                            // with a new str, or break dispatch, which falls to the assignment
                            // after the outer switch.
                            switch (branch.hashCode() ^ 0x65a0c8fa) {
                                case -765377491:
                                    branch = "\u06e0\u06eb\u06dc\u06d8\u06d8\u06d7\u06e4\u06d7\u06e6\u06d6\u06d8\u06d8\u06db\u06da\u06e4\u06d8\u06e7\u06e5\u06e7\u06db\u06da\u06e1\u06e6\u06d8\u06e2\u06eb\u06d8\u06eb\u06e8\u06e5";
                                    continue;
                                case 230671866:
                                    str = "\u06ec\u06ec\u06df\u06e4\u06da\u06db\u06d6\u06d8\u06d7\u06e1\u06e8\u06e5\u06e4\u06e8\u06e7\u06d7\u06da\u06d7";
                                    continue stateLoop;
                                case 1693888560:
                                    break dispatch;
                                case 1716955201:
                                    // TextUtils.isEmpty is true for both null and "", so this test
                                    // separates a usable funcTime from none at all. saveFunctions
                                    // passes null here for a new function bean.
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
                        // Zeroes the hour of day. Together with the minute and second steps, this
                        // puts the time at midnight.
                        cal.set(Calendar.HOUR_OF_DAY, 0);

                        str = "\u06dc\u06e1\u06e7\u06d8\u06e8\u06ec\u06e2\u06e5\u06da\u06e7\u06d8\u06e1\u06dc\u06e0\u06d8\u06e7\u06ec\u06e8\u06ec";

                        continue;
                    }
                    case -896081391: {
                        String branch = "\u06d7\u06e6\u06e8\u06e2\u06e0\u06d8\u06e8\u06e8\u06d8\u06d8\u06e0\u06d8\u06e6\u06d8\u06ec\u06e1\u06e1\u06e8\u06df\u06e5";
                        while (true) {
                            switch (branch.hashCode() ^ 0xe359fab4) {
                                case -2090280391:
                                    // Tests for period "13"; the two outcomes lead to different
                                    // states.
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
                                    // Leaves through break resetToStart, landing on the assignment
                                    // at the bottom of stateLoop.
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
                                    // Tests for period "1". Each period test is a separate inner
                                    // loop, so one period value is compared against one literal at
                                    // a time.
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
                        // Adds three months. Lenient Calendar normalizes overflow: month 10
                        // (November) + 3 = 13 becomes month 1 (February) of the next year, and a
                        // day that does not exist in that month rolls forward into the following
                        // one.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 3);

                        str = "\u06db\u06df\u06e5\u06d8\u06e8\u06e6\u06d6\u06d8\u06e1\u06d7\u06dc\u06d8\u06e4\u06df\u06dc\u06d8\u06e0\u06d7\u06e4\u06d9\u06db\u06e1\u06e1\u06dc\u06e6\u06d8\u06e6\u06eb\u06d7\u06e4\u06e7\u06db";

                        continue;
                    }
                    case -320875902: {
                        // Adds one day; month and year ends roll over as with the other day
                        // additions.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06e6\u06e5\u06e1\u06d8\u06e6\u06e7\u06e5\u06d8\u06da\u06e5\u06d6\u06d8\u06e5\u06eb\u06e7\u06df\u06d9\u06db\u06e7\u06eb\u06eb";

                        continue;
                    }
                    case -60405168: {
                        String branch = "\u06d8\u06d6\u06e6\u06e4\u06e0\u06e8\u06d8\u06e5\u06d7\u06e2\u06ec\u06e0\u06d6\u06d6\u06e0\u06d8\u06d9\u06d9\u06d8\u06d8\u06d6\u06df\u06dc\u06e5\u06ec";
                        while (true) {
                            switch (branch.hashCode() ^ 0x12735ac6) {
                                case -1664156140:
                                    // Compares the millis saved in expired with cal's current
                                    // instant; the later-than and not-later outcomes lead to
                                    // different states. Equal values take the second outcome
                                    // because the test is strict.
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
                        // Cuts to the first ten characters before splitting, so a value with a
                        // time part splits the same way as a date-only one. A value shorter than
                        // ten characters throws StringIndexOutOfBoundsException here.
                        timesSplit = funcTime.substring(0, 10).split("-");

                        str = "\u06e8\u06e8\u06e8\u06eb\u06e8\u06e1\u06ec\u06eb\u06e1\u06e6\u06df\u06df\u06e4\u06e2\u06d8\u06d8\u06d9\u06df\u06ec\u06d7\u06ec\u06db\u06dc";

                        continue;
                    }
                    case 140632730: {
                        // Calendar.getInstance() starts at the current time in the default time
                        // zone. Any field a later case does not overwrite keeps its current value.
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
                                    // Tests for period "7". The string literal compares text, so
                                    // "07" would not match.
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
                                    // Tests for period "6".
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
                        // Sets the year to 2099 for the fixed far-future value assembled together
                        // with the January and day-1 steps.
                        cal.set(Calendar.YEAR, 2099);

                        str = "\u06e2\u06e6\u06d8\u06d7\u06db\u06e5\u06da\u06d8\u06e7\u06e2\u06d8\u06d7\u06dc\u06df\u06ec";

                        continue;
                    }
                    case 493785981: {
                        str = "\u06dc\u06eb\u06e6\u06e2\u06e1\u06e1\u06d7\u06e5\u06eb\u06df\u06e0\u06d7\u06e4\u06d9\u06d9\u06e6\u06d9\u06dc\u06e1\u06e5\u06e6\u06ec\u06dc\u06e5\u06d8";
                        continue;
                    }
                    case 1027793509: {
                        // The third split part sets the day of month. Like the other parts, it is
                        // parsed without range checks, so a day of 32 would roll into the next
                        // month.
                        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(timesSplit[2]));

                        str = "\u06e5\u06e2\u06d6\u06e8\u06e2\u06eb\u06e0\u06dc\u06e5\u06d8\u06e8\u06e4\u06d9\u06dc\u06e5\u06e5\u06e5\u06e8\u06eb\u06dc\u06e0\u06e8\u06e1\u06dc\u06e5\u06d8\u06e5\u06da";

                        continue;
                    }
                    case 1071418996: {
                        // Adds six months. Month 8 (September) + 6 = 14 normalizes to month 2
                        // (March) of the next year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 6);

                        str = "\u06d7\u06e8\u06eb\u06db\u06da\u06eb\u06d7\u06d6\u06dc\u06d8\u06e5\u06e0\u06e2\u06ec\u06e1\u06eb\u06d8\u06df\u06db";

                        continue;
                    }
                    case 1086021029: {
                        // Clears the seconds. Milliseconds are not set in this method, but the
                        // output pattern has no millisecond field, so they never appear in the
                        // result.
                        cal.set(Calendar.SECOND, 0);

                        str = "\u06dc\u06d8\u06e7\u06d8\u06e6\u06dc\u06ec\u06da\u06d6\u06e7\u06d6\u06db\u06e5\u06d8\u06d9\u06d6\u06e2";

                        continue;
                    }
                    case 1099072484: {
                        // Adds twelve months, which moves the date one year forward with month and
                        // day unchanged. A leap day is the exception: February 29 + 12 months
                        // becomes March 1.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 12);

                        str = "\u06d6\u06e6\u06e6\u06d8\u06ec\u06d6\u06eb\u06e8\u06d8\u06eb\u06e1\u06e5\u06d6\u06d8\u06dc\u06e5\u06df\u06eb\u06d7\u06dc\u06d8\u06d9\u06e7\u06e4\u06e6\u06e1\u06dc\u06d8";

                        continue;
                    }
                    case 1109311939: {
                        // A second case clearing the seconds. It moves to a different state than
                        // the other seconds case, so each path through the machine has its own
                        // copy of the step.
                        cal.set(Calendar.SECOND, 0);

                        str = "\u06d8\u06eb\u06e5\u06d7\u06e6\u06d6\u06dc\u06d9\u06e5\u06e4\u06e0\u06e2\u06d8\u06e2\u06e7\u06e6\u06eb\u06e1\u06e7\u06db\u06db";

                        continue;
                    }
                    case 1152796727: {
                        // Adds eight days through the day field. For example, day 28 + 8 = 36 in a
                        // 30-day month normalizes to day 6 of the next month.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 8);

                        str = "\u06ec\u06d8\u06da\u06e2\u06e0\u06d9\u06dc\u06e1\u06dc\u06e2\u06d6\u06e5\u06d9\u06da\u06e1\u06d8\u06e5\u06ec\u06e1\u06ec\u06e1";

                        continue;
                    }
                    case 1303747113: {
                        // Creates the output formatter with the default locale. It must exist
                        // before the case that calls format.format returns.
                        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        str = "\u06e7\u06d8\u06e7\u06d8\u06e6\u06db\u06e0\u06ec\u06e0\u06db\u06da\u06da\u06e8\u06d7\u06e8\u06d8\u06e8\u06d6\u06da";

                        continue;
                    }
                    case 1412872833: {
                        // Moves cal to the instant saved in expired, so any later month or day
                        // additions extend from that instant rather than from the time cal held
                        // before.
                        cal.setTimeInMillis(expired);

                        str = "\u06d8\u06da\u06e7\u06e7\u06da\u06e6\u06d8\u06eb\u06e8\u06e1\u06d8\u06e1\u06db\u06da\u06d6\u06e2\u06e8\u06e8\u06dc\u06d7\u06db\u06e1\u06d8\u06e4\u06df\u06d7";

                        continue;
                    }
                    case 1437928678: {
                        // Another hour-zeroing case, reached from a different state than the first
                        // one.
                        cal.set(Calendar.HOUR_OF_DAY, 0);

                        str = "\u06e8\u06e2\u06dc\u06d8\u06e2\u06d7\u06eb\u06e5\u06da\u06e1\u06df\u06d9\u06d7\u06d8\u06d8\u06df\u06e4\u06d6";

                        continue;
                    }
                    case 1498294448: {
                        // Adds one day.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06ec\u06eb\u06ec\u06db\u06e8\u06eb\u06e1\u06d8\u06d6\u06e7\u06d9\u06da\u06db\u06e8\u06e7";

                        continue;
                    }
                    case 1520341220: {
                        // Adds one day. The several separate +1 cases each lead to their own next
                        // state.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);

                        str = "\u06d7\u06e1\u06df\u06d6\u06e0\u06d7\u06db\u06db\u06e1\u06e2\u06e2\u06db\u06df\u06e6\u06da\u06d7\u06e7\u06e5\u06d8\u06e4\u06e6\u06db\u06e0\u06e1\u06e8\u06e7\u06d8\u06e8\u06d8";

                        continue;
                    }
                    case 1837850485: {
                        String branch = "\u06e6\u06e7\u06e0\u06da\u06d9\u06d8\u06ec\u06df\u06e7\u06e8\u06db\u06e7\u06df\u06e1\u06d7\u06e6\u06db\u06d6\u06ec\u06e6\u06d8\u06e6\u06d6\u06d8\u06e5\u06e5\u06e8";
                        while (true) {
                            // Inner decision on the length of funcTime. Its exits are continue
                            // stateLoop with a new str, or break dispatch.
                            switch (branch.hashCode() ^ 0x72331b53) {
                                case -1053364646:
                                    str = "\u06e6\u06e8\u06e8\u06db\u06e8\u06d8\u06e6\u06e0\u06e5\u06d8\u06e1\u06d8\u06d8\u06e8\u06eb\u06ec\u06d8\u06d8\u06db\u06e1\u06e2\u06e2\u06e5\u06dc\u06e7";
                                    continue stateLoop;
                                case -233143419:
                                    branch = "\u06da\u06df\u06d6\u06d8\u06d9\u06e0\u06e8\u06d8\u06db\u06e6\u06e4\u06df\u06e2\u06ec\u06d7\u06d9\u06e5\u06e5\u06e0\u06d9";
                                    continue;
                                case 85196267:
                                    // length() > 10 separates a value with a time part from a
                                    // date-only one. funcTime is dereferenced here, so this test
                                    // can only run on a non-null funcTime.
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
                                    // Tests for period "3".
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
                        // Adds one month. Lenient Calendar carries month 11 (December) + 1 into
                        // month 0 of the next year.
                        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);

                        str = "\u06df\u06d7\u06df\u06e0\u06e4\u06dc\u06d8\u06df\u06da\u06e5\u06e5\u06d7\u06e1\u06da\u06db\u06e0\u06d9\u06d7\u06e1\u06d8\u06db\u06eb\u06ec\u06ec\u06e7\u06e6";

                        continue;
                    }
                    case 2068063189: {
                        // Clears the minute field. This case and the other minute case lead to
                        // different next states.
                        cal.set(Calendar.MINUTE, 0);

                        str = "\u06df\u06e7\u06e6\u06d8\u06d9\u06e8\u06e7\u06df\u06da\u06d8\u06d8\u06eb\u06e6\u06e4\u06e0\u06dc\u06dc\u06db\u06d6\u06db\u06e4\u06dc\u06e6\u06d8\u06e4\u06df\u06d6\u06d8\u06e8\u06eb\u06dc\u06d8";

                        continue;
                    }
                    default: {
                        // Unmatched keys loop again with the same str, so every assigned string
                        // must hash to a listed case.
                        continue;
                    }
                }
                // Reached only through break dispatch; it assigns one fixed next state before
                // re-dispatching.
                str = "\u06e5\u06e2\u06d6\u06e8\u06e2\u06eb\u06e0\u06dc\u06e5\u06d8\u06e8\u06e4\u06d9\u06dc\u06e5\u06e5\u06e5\u06e8\u06eb\u06dc\u06e0\u06e8\u06e1\u06dc\u06e5\u06d8\u06e5\u06da";
                continue;
            }
            // Reached only through break resetToStart, or after the block ends without a continue.
            str = "\u06e8\u06e7\u06dc\u06d9\u06ec\u06e7\u06e2\u06e5\u06e7\u06d8\u06df\u06d9\u06e5\u06df\u06da\u06d9\u06e2\u06e8\u06e7\u06d7\u06e7\u06da\u06e4\u06dc\u06e0\u06e5\u06e1\u06d6";
        }
    }

    /**
     * Finds the FunctionBean whose id equals functionId among those returned by
     * InfoUtil.parseFunctions, or returns null. A null functionId matches only a bean whose id is
     * also null, because TextUtils.equals treats two nulls as equal.
     */
    public FunctionBean getFunction(String functionId) {
        // Control flow is driven by the hash code of the state string
        String state = "\u06db\u06da\u06e5\u06d6\u06d9\u06e4\u06da\u06e5\u06e1\u06e5\u06df\u06e0\u06dc\u06e8\u06dc\u06d8\u06df\u06ec\u06df\u06db\u06e6\u06d8\u06d8";
        // Holds the bean most recently taken from the iterator. It is what the method returns
        // unless the case that assigns null runs first.
        FunctionBean result = null;
        Iterator<FunctionBean> iterator = null;
        outer: while (true) {
            // Key is state.hashCode() XOR 0x1af XOR a fixed mask. Unmatched keys spin in default.
            switch (state.hashCode() ^ 0x1af ^ 0xceba8c5) {
                case -921846328:
                    state = "\u06e4\u06d9\u06d8\u06d8\u06db\u06e1\u06d7\u06d6\u06dc\u06e8\u06d8\u06eb\u06d7\u06e0\u06d7\u06db\u06e5\u06d8\u06dc\u06dc\u06eb\u06d9\u06e0\u06d9\u06dc\u06d6\u06e6\u06da\u06e0\u06d8\u06d8";
                    continue;
                case -605029173:
                    {
                        String innerState = "\u06e0\u06df\u06d8\u06e5\u06eb\u06dc\u06df\u06e1\u06e1\u06d7\u06dc\u06e7\u06e4\u06e7\u06e8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xea20abe0) {
                                case -441496059:
                                    // Tests whether the iterator has another bean; the two
                                    // outcomes lead to different outer states.
                                    innerState = iterator.hasNext()
                                            ? "\u06d7\u06e0\u06e0\u06d6\u06d9\u06e1\u06d8\u06e2\u06e5\u06d7\u06e1\u06e1\u06e7\u06eb\u06e8\u06da\u06e1\u06d9\u06d9\u06e5\u06e0\u06db"
                                            : "\u06e5\u06e8\u06e7\u06d8\u06ec\u06d9\u06e7\u06ec\u06dc\u06e5\u06d6\u06df\u06e2\u06e1\u06ec\u06e2\u06e8\u06db\u06e6\u06e4\u06e0\u06db\u06d6\u06dc\u06e4\u06db\u06db\u06d9";
                                    continue;
                                case 809469547:
                                    state = "\u06d6\u06dc\u06e7\u06d8\u06e4\u06df\u06d7\u06db\u06e6\u06e1\u06d8\u06e7\u06e4\u06da\u06eb\u06dc\u06e7\u06db\u06e1\u06dc\u06d8\u06e5\u06ec\u06df";
                                    continue outer;
                                case 932644408:
                                    innerState = "\u06e5\u06d8\u06e1\u06e8\u06dc\u06e2\u06e7\u06eb\u06d8\u06e2\u06e2\u06d8\u06d8\u06e0\u06e4\u06dc\u06d8\u06d6\u06df\u06e8";
                                    continue;
                                case 1039903028:
                                    state = "\u06e8\u06da\u06da\u06db\u06e8\u06d7\u06dc\u06da\u06ec\u06db\u06ec\u06eb\u06e6\u06e1\u06e1\u06db\u06e6\u06d8\u06d8\u06e8\u06da\u06db\u06d7\u06e6\u06ec\u06e0\u06e2\u06e5\u06d8";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 460131329:
                    {
                        String innerState = "\u06dc\u06e0\u06d9\u06ec\u06da\u06dc\u06d8\u06df\u06df\u06e7\u06db\u06df\u06e6\u06da\u06db\u06ec\u06d8\u06dc\u06e2\u06e8\u06d7\u06ec\u06e2\u06e8\u06e4";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x30a18b57) {
                                case 217425849:
                                    // TextUtils.equals is true for the same reference, two nulls,
                                    // or equal text. result comes straight from iterator.next(),
                                    // so a null element in the parsed list would throw
                                    // NullPointerException on getFunctionId().
                                    innerState = TextUtils.equals(result.getFunctionId(), functionId)
                                            ? "\u06e8\u06ec\u06e5\u06e8\u06d7\u06d8\u06e6\u06d6\u06d9\u06e4\u06e1\u06e1\u06d8\u06e2\u06da\u06df\u06d8\u06e8\u06e1\u06ec\u06df\u06dc"
                                            : "\u06d7\u06da\u06d8\u06d8\u06df\u06eb\u06e6\u06da\u06da\u06e6\u06eb\u06e6\u06e6\u06d8\u06d9\u06df\u06ec";
                                    continue;
                                case 466960143:
                                    state = "\u06e8\u06e2\u06d7\u06d8\u06db\u06e8\u06d8\u06e7\u06db\u06e1\u06d8\u06e6\u06e5\u06ec\u06d7\u06e4\u06e8\u06d8";
                                    continue outer;
                                case 1315736637:
                                    state = "\u06df\u06ec\u06d8\u06db\u06e2\u06e1\u06e6\u06e1\u06e5\u06d8\u06e4\u06dc\u06d9\u06eb\u06e0\u06db\u06df\u06e0\u06d6\u06d7\u06e5";
                                    continue outer;
                                case 1527926141:
                                    innerState = "\u06eb\u06e2\u06e0\u06e7\u06eb\u06ec\u06e7\u06ec\u06e5\u06dc\u06eb\u06e6\u06d7\u06d7\u06d6\u06dc\u06df\u06db";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 959202149:
                    // Leaves the switch and reaches the return below with result as it stands.
                    break;
                case 1193991516:
                    // Takes the next bean into result before the id comparison reads it.
                    result = iterator.next();
                    state = "\u06db\u06eb\u06d8\u06e6\u06d8\u06e6\u06d8\u06e8\u06d6\u06eb\u06eb\u06e2\u06e6\u06db\u06d8\u06d7\u06d7\u06e6\u06e8\u06d8\u06e8\u06da\u06e1\u06d8\u06eb\u06d6\u06e4\u06e5\u06db\u06d8\u06d8";
                    continue;
                case 1300948646:
                    // Clears result before leaving, so this exit returns null rather than the last
                    // bean examined.
                    result = null;
                    break;
                case 1611274240:
                    state = "\u06e0\u06eb\u06d9\u06eb\u06e5\u06e8\u06e0\u06e1\u06e8\u06e0\u06ec\u06d8\u06d8\u06e5\u06db\u06e4\u06dc\u06ec\u06e1\u06d8";
                    continue;
                case 1794775256:
                    // Takes a fresh iterator over the parsed list. iterator and result are local
                    // to the call, so separate lookups share no iteration state.
                    iterator = InfoUtil.parseFunctions().iterator();
                    state = "\u06df\u06ec\u06d8\u06db\u06e2\u06e1\u06e6\u06e1\u06e5\u06d8\u06e4\u06dc\u06d9\u06eb\u06e0\u06db\u06df\u06e0\u06d6\u06d7\u06e5";
                    continue;
                default:
                    continue;
            }
            // Reached only after one of the two break cases. Every other case continues the loop.
            return result;
        }
    }

    public String getFunctions() {
        String state = "\u06e1\u06ec\u06e2\u06e7\u06d7\u06da\u06d8\u06ec\u06d9\u06e0\u06e1\u06e5\u06d8\u06d6\u06e6\u06e1\u06dc\u06e1\u06e7\u06dc\u06d7\u06d8";
        while (true) {
            // Two-step machine returning the raw string under functions, as written by
            // saveFunctions.
            switch (state.hashCode() ^ 0x8c ^ 0x3c46d97d) {
                case 243864215:
                    state = "\u06e0\u06e7\u06dc\u06da\u06e8\u06e5\u06eb\u06eb\u06db\u06df\u06dc\u06d8\u06e8\u06dc\u06d9\u06e6\u06dc\u06e8\u06d8\u06d6\u06d9\u06d9";
                    continue;
                case 718713532:
                    return SPUtil.getString("functions");
                default:
                    continue;
            }
        }
    }

    public int getLastLoginWay() {
        String state = "\u06dc\u06d6\u06e1\u06d8\u06eb\u06e7\u06d8\u06e2\u06e5\u06eb\u06eb\u06e6\u06e1\u06e5\u06e8\u06dc\u06d8";
        while (true) {
            // Two-step machine returning the int under lastLoginWay; compare it with the
            // *_LOGIN_WAY codes. No method in this class writes this key.
            switch (state.hashCode() ^ 0x2da ^ 0xa6684877) {
                case -613532616:
                    return SPUtil.getInt("lastLoginWay");
                case 27469669:
                    state = "\u06eb\u06d6\u06e5\u06d8\u06e7\u06e1\u06dc\u06e4\u06d7\u06e6\u06da\u06e4\u06d7\u06db\u06e7\u06e1\u06d8\u06e1\u06e6\u06e2\u06d6\u06dc\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    public String getNickName() {
        String state = "\u06ec\u06df\u06df\u06e5\u06df\u06dc\u06d8\u06e2\u06ec\u06d6\u06e2\u06e6\u06ec\u06da\u06ec\u06d8\u06e2\u06e2\u06eb\u06e1\u06eb\u06d8\u06d8\u06e7\u06d8\u06d8";
        while (true) {
            // Two-step machine returning the string under nickname. No method in this class writes
            // this key, and clearLoginInfo leaves it unchanged.
            switch (state.hashCode() ^ 0x134 ^ 0xaad0d26f) {
                case -1706669074:
                    return SPUtil.getString("nickname");
                case 854167585:
                    state = "\u06e4\u06d7\u06e1\u06d6\u06db\u06e1\u06e2\u06d6\u06e7\u06d8\u06d8\u06e4\u06e0\u06e2\u06e6\u06e7\u06e2\u06d8\u06eb\u06e1\u06df\u06dc\u06d6\u06e0";
                    continue;
                default:
                    continue;
            }
        }
    }

    public String getOpenId() {
        String state = "\u06d7\u06e7\u06e7\u06df\u06db\u06dc\u06d8\u06e1\u06dc\u06dc\u06e5\u06e7\u06d8\u06d6\u06df\u06e6\u06d8";
        while (true) {
            // Returns the string under openId. One case of saveLoginInfo passes
            // loginBean.getUserId() to setOpenId, so after a login this key can hold the same text
            // as userId.
            switch (state.hashCode() ^ 0x1d0 ^ 0x208b215c) {
                case -1107810317:
                    state = "\u06d6\u06d8\u06ec\u06d6\u06db\u06db\u06ec\u06db\u06d7\u06e7\u06ec\u06e1\u06da\u06e2\u06eb\u06e8\u06dc\u06df\u06db\u06da\u06eb\u06e5\u06ec\u06e1\u06d8\u06e1\u06ec\u06ec";
                    continue;
                case -501489869:
                    return SPUtil.getString("openId");
                default:
                    continue;
            }
        }
    }

    public String getPhone() {
        String state = "\u06db\u06e2\u06df\u06eb\u06db\u06e6\u06d8\u06d6\u06db\u06e7\u06eb\u06e1\u06d8\u06e6\u06db\u06e0\u06e7\u06da\u06e5";
        while (true) {
            // Returns the string under phone, written by setPhone and cleared by clearLoginInfo.
            switch (state.hashCode() ^ 0x315 ^ 0x4d577391) {
                case 232712982:
                    return SPUtil.getString("phone");
                case 1250936805:
                    state = "\u06e6\u06eb\u06db\u06e1\u06da\u06db\u06ec\u06e8\u06ec\u06d9\u06d8\u06ec\u06d8\u06e5\u06e4\u06e7\u06e8\u06d9\u06e0\u06e7\u06d6\u06d8\u06e7\u06d9\u06e8\u06e8\u06da\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    public String getTimeExpire() {
        String state = "\u06d8\u06db\u06e5\u06ec\u06da\u06ec\u06e6\u06e6\u06e4\u06d9\u06dc\u06e0\u06e5\u06e8\u06e7\u06e0\u06e8\u06e7";
        // head holds the first ten characters of the stored value when that case runs.
        String head = null;
        // result ends up as either the full stored value or head, depending on which case assigns
        // it before the return case.
        String result = null;
        // Read from SPUtil once per call. Every later case works on this copy, so the method never
        // sees a second read of the key.
        String timeExpire = null;
        outer: while (true) {
            // Key is state.hashCode() XOR 0x322 XOR a fixed mask. break dispatch lands on the
            // fixed assignment at the bottom of the loop.
            dispatch: switch (state.hashCode() ^ 0x322 ^ 0xfec54d32) {
                case -1743635868:
                    state = "\u06ec\u06d6\u06ec\u06da\u06d9\u06da\u06e0\u06e8\u06d8\u06e1\u06e7\u06e6\u06d8\u06e1\u06e1\u06e6\u06df\u06e4\u06d7\u06e5\u06e5\u06dc";
                    result = head;
                    continue;
                case -1411922776:
                    {
                        String innerState = "\u06ec\u06e5\u06e0\u06e5\u06d6\u06d8\u06ec\u06df\u06eb\u06d8\u06d9\u06e1\u06d8\u06e4\u06e2\u06e5\u06e4\u06ec\u06e8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x839fa7dc) {
                                case -590869547:
                                    // length() > 10 separates a value with a time part from a
                                    // date-only one. This test needs timeExpire to be non-null,
                                    // which the emptiness test elsewhere in the method checks.
                                    innerState = timeExpire.length() > 10
                                            ? "\u06db\u06ec\u06e8\u06d9\u06e6\u06d8\u06e8\u06e8\u06e6\u06ec\u06df\u06e7\u06eb\u06d9\u06e1"
                                            : "\u06e5\u06e4\u06e2\u06e7\u06e1\u06d6\u06d8\u06d7\u06e1\u06dc\u06d8\u06e5\u06db\u06d7\u06d7\u06e0\u06d6\u06dc\u06e7\u06e1\u06d8";
                                    continue;
                                case 411939887:
                                    state = "\u06d7\u06d9\u06db\u06eb\u06dc\u06ec\u06d7\u06eb\u06dc\u06db\u06dc\u06e6\u06d8\u06da\u06d7\u06e7\u06db\u06e1\u06d8\u06d8\u06db\u06da\u06e0\u06e4\u06db\u06dc\u06e6\u06e8\u06df";
                                    continue outer;
                                case 511069423:
                                    break dispatch;
                                case 1363625293:
                                    innerState = "\u06e6\u06e0\u06d7\u06d9\u06dc\u06db\u06d7\u06d8\u06e7\u06d8\u06e4\u06dc\u06eb\u06db\u06d7\u06da\u06e7\u06d6\u06ec\u06d6\u06d8\u06e8\u06d8\u06e1\u06df\u06e8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1296098036:
                    state = "\u06e1\u06e8\u06e4\u06e7\u06ec\u06e5\u06d8\u06d8\u06e7\u06da\u06d8\u06d7\u06ec\u06e0\u06d7\u06d8";
                    result = timeExpire;
                    continue;
                case -431605984:
                    state = "\u06d7\u06e1\u06e6\u06d9\u06e2\u06e7\u06da\u06ec\u06d6\u06d8\u06d6\u06d8\u06e7\u06d8\u06e6\u06d9\u06e2\u06e2\u06e1\u06dc\u06d8\u06e0\u06e1\u06d6\u06d8\u06db\u06df\u06e6";
                    continue;
                case 147179476:
                    state = "\u06db\u06d6\u06d6\u06d8\u06d9\u06e6\u06e8\u06d8\u06e7\u06e0\u06e8\u06e8\u06e6\u06da\u06eb\u06e4\u06d6\u06e7\u06db\u06d9\u06e8\u06df\u06e0\u06e5\u06e6\u06dc\u06d8\u06d7\u06e4\u06dc";
                    result = timeExpire;
                    continue;
                case 496827153:
                    // The only exit. It returns whatever result holds when this case is reached,
                    // which may be null.
                    return result;
                case 734929742:
                    // Reads the stored expiry once, as written by saveLoginInfo, saveRegisterInfo
                    // or saveVipInfo.
                    timeExpire = SPUtil.getString("timeExpire");
                    state = "\u06d7\u06d9\u06e8\u06d8\u06e5\u06e6\u06d6\u06d8\u06dc\u06e6\u06e0\u06e0\u06db\u06d9\u06d7\u06d6\u06d8";
                    continue;
                case 998120602:
                    {
                        String innerState = "\u06e2\u06d9\u06e7\u06e1\u06da\u06e1\u06d8\u06eb\u06e2\u06dc\u06d8\u06ec\u06df\u06e8\u06eb\u06e6\u06dc\u06d8\u06e5\u06e0\u06dc\u06d8\u06eb\u06da\u06dc\u06ec\u06e1\u06e6";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x74643b72) {
                                case -1997751130:
                                    // TextUtils.isEmpty is true for null and "", so an absent
                                    // expiry takes a different path from a stored one.
                                    innerState = !TextUtils.isEmpty(timeExpire)
                                            ? "\u06eb\u06d6\u06e1\u06d9\u06dc\u06df\u06e1\u06e4\u06e8\u06d8\u06e1\u06e6\u06d8\u06d8\u06df\u06d8\u06d8\u06d8\u06df\u06e6\u06d7\u06e6\u06ec\u06d8\u06d8\u06e5\u06e0\u06d8\u06d8\u06d6\u06e1\u06e5"
                                            : "\u06db\u06e0\u06e6\u06d8\u06df\u06eb\u06eb\u06d9\u06dc\u06e5\u06d6\u06e8\u06e2\u06d9\u06db\u06d8\u06d7\u06e5\u06e4\u06d8\u06eb\u06e7\u06e8\u06e5\u06e6\u06d9\u06e1\u06dc";
                                    continue;
                                case -1716081134:
                                    innerState = "\u06e6\u06ec\u06dc\u06d8\u06d8\u06ec\u06e5\u06da\u06d9\u06e1\u06d8\u06d8\u06e6\u06e5\u06d8\u06da\u06da";
                                    continue;
                                case -1116906316:
                                    state = "\u06d6\u06d7\u06e4\u06e7\u06e4\u06da\u06e4\u06dc\u06e7\u06e6\u06e2\u06db\u06d6\u06ec\u06e4";
                                    continue outer;
                                case 111560379:
                                    break dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1448586130:
                    // Keeps the yyyy-MM-dd part. For a 19-character full timestamp this drops the
                    // space and time, so callers such as isPermanentVip can compare against a
                    // date-only literal.
                    head = timeExpire.substring(0, 10);
                    state = "\u06ec\u06e8\u06ec\u06e2\u06eb\u06e1\u06e8\u06d6\u06e7\u06e2\u06eb\u06eb\u06d8\u06df\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
            // Fixed next state after break dispatch.
            state = "\u06ec\u06d6\u06ec\u06da\u06d9\u06da\u06e0\u06e8\u06d8\u06e1\u06e7\u06e6\u06d8\u06e1\u06e1\u06e6\u06df\u06e4\u06d7\u06e5\u06e5\u06dc";
        }
    }

    public String getTimeStart() {
        String state = "\u06dc\u06eb\u06d8\u06d8\u06dc\u06db\u06e6\u06e6\u06e7\u06e1\u06e7\u06dc\u06e0\u06eb\u06d6\u06d8\u06d8\u06dc\u06eb\u06e8\u06e6\u06dc\u06db\u06e8\u06e1\u06db\u06e4\u06e1\u06e5\u06d8";
        while (true) {
            // Two-step machine returning the string under timeStart, which saveLoginInfo writes
            // and clearLoginInfo does not clear.
            switch (state.hashCode() ^ 0xbe ^ 0xb3304a6e) {
                case -2083336038:
                    return SPUtil.getString("timeStart");
                case -2020046424:
                    state = "\u06e0\u06d6\u06ec\u06dc\u06da\u06d8\u06d8\u06eb\u06df\u06ec\u06d9\u06d7\u06db\u06d8\u06da\u06e0\u06ec\u06d7\u06e5\u06d6\u06db\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    public String getUserId() {
        String state = "\u06e0\u06db\u06e5\u06db\u06e0\u06e5\u06d8\u06da\u06dc\u06e4\u06ec\u06d9\u06df\u06eb\u06e1\u06d6\u06e2\u06eb\u06e8\u06d8\u06df\u06e8\u06dc\u06e6\u06e8";
        while (true) {
            // Two-step machine returning the string under userId, written by saveLoginInfo and
            // saveRegisterInfo.
            switch (state.hashCode() ^ 0xa7 ^ 0x6c5962a3) {
                case 376331437:
                    return SPUtil.getString("userId");
                case 1998137834:
                    state = "\u06e5\u06e5\u06d8\u06dc\u06e7\u06e7\u06eb\u06e2\u06d9\u06eb\u06e2\u06e7\u06df\u06df\u06ec\u06dc\u06e5\u06d8\u06d8\u06d6\u06e0\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    public boolean isPermanentVip() {//永久会员
        // While isR is true, this returns false without reading the expiry at all.
        if(SPUtil.getBoolean("isR")){
            return false;
        }
        // Compares the output of getTimeExpire with a fixed date literal. Because that method can
        // cut a stored value to its first ten characters, a stored full timestamp on that day can
        // still match.
        return "2099-01-01".equals(getTimeExpire());
    }

    public boolean isVip() {//是会员
        // The isR flag overrides everything else: when it is true, the user is never reported as
        // VIP.
        if(SPUtil.getBoolean("isR")){
            return false;
        }
        // No expiry: never VIP, which isOverdue() does not count as overdue.
        if (TextUtils.isEmpty(SPUtil.getString("timeExpire"))) {
            return false;
        }
        // From here timeExpire is non-empty, so isOverdue parses it. An expiry at or before now,
        // or one that cannot be parsed, yields false.
        return !isOverdue();
    }

    public void saveFunctions(String functions) {
        // Stores the serialized list as is. Both the single-argument form and the list-merging
        // overload end here.
        SPUtil.putString("functions", functions);
    }

    /**
     * Merges the given pay records into the stored function list and saves it.
     * Records of an already known function add to its use count or extend its
     * expiry time; unknown functions are added as new beans.
     */
    public void saveFunctions(List<PayInfoBean> payInfos) {
        // State machine: the hash of the current state string selects the next step.
        String state = "\u06d7\u06d8\u06dc\u06eb\u06e5\u06e7\u06d8\u06db\u06d7\u06da\u06e4\u06dc\u06eb\u06e1\u06d9\u06db";
        // A fresh bean for a pay record whose function is not found in the stored list. It is
        // filled field by field before being added to functions.
        FunctionBean newFunction = null;
        // The stored bean that matches the current pay record, as found by
        // InfoUtil.filterFunctionBean. It is changed in place, so the change reaches the saved
        // list through the functions list that holds it.
        FunctionBean currentFunction = null;
        // The pay record being merged. Each record is taken from payIterator by one case and then
        // read by the cases that update or build a bean.
        PayInfoBean payInfo = null;
        Iterator<PayInfoBean> payIterator = null;
        // The parsed stored list. It receives new beans and in-place updates, then is serialized
        // back by InfoUtil.createFunctions.
        List<FunctionBean> functions = null;
        outer: while (true) {
            // Key is state.hashCode() XOR 0x300 XOR a fixed mask. Both break and break dispatch
            // reach the assignment at the bottom of the loop.
            dispatch: switch (state.hashCode() ^ 0x300 ^ 0xd64614af) {
                case -1947848154:
                    // Adds the pay record's count to the stored use count. For example, a stored 3
                    // and getNum() of 2 give 5.
                    currentFunction.setUseNumber(currentFunction.getUseNumber() + payInfo.getNum());
                    state = "\u06d7\u06e5\u06e2\u06d7\u06e1\u06e1\u06d8\u06da\u06d8\u06e8\u06d8\u06d8\u06d7\u06e1\u06d8\u06da\u06eb\u06df\u06e8\u06e5\u06d7\u06d6\u06da\u06d8";
                    continue;
                case -1739412453:
                    // Looks up the stored bean matching this pay record; null and non-null results
                    // lead to different states.
                    currentFunction = InfoUtil.filterFunctionBean(functions, payInfo);
                    state = "\u06eb\u06df\u06da\u06e2\u06d7\u06e6\u06dc\u06e5\u06eb\u06e4\u06e8\u06e5\u06da\u06e6\u06e0\u06eb\u06da";
                    continue;
                case -1667347513:
                    state = "\u06e5\u06e7\u06e5\u06d8\u06e7\u06e4\u06df\u06d9\u06ec\u06e5\u06eb\u06e1\u06ec\u06da\u06e6\u06e1\u06d7\u06e6\u06e8\u06d8\u06e8\u06d9\u06dc\u06eb\u06dc\u06d6";
                    continue;
                case -1510587607:
                case -1149916551:
                case 1099843648:
                case 2082770966:
                    // These four keys leave the switch and reach the assignment at the bottom of
                    // the loop.
                    break;
                case -1429958094:
                    // Takes the next pay record. Every field read from payInfo in later cases
                    // refers to this record.
                    payInfo = payIterator.next();
                    state = "\u06e1\u06dc\u06e5\u06d8\u06e7\u06e1\u06d8\u06ec\u06e0\u06e0\u06e6\u06e5\u06e7\u06d8\u06da\u06da\u06e5\u06e2\u06d7\u06e2";
                    continue;
                case -1423847587:
                case 684691086:
                    // Exits; nothing after these two keys writes to storage.
                    return;
                case -1177638431:
                    // Starts a new bean for a pay record with no stored match.
                    newFunction = new FunctionBean();
                    state = "\u06e6\u06e7\u06e6\u06d7\u06eb\u06d8\u06d8\u06eb\u06d7\u06d7\u06db\u06e7\u06e7\u06d9\u06e0\u06ec\u06d7\u06e1\u06df\u06d9\u06dc\u06e8\u06d8\u06e7\u06da\u06d6\u06d8\u06e5\u06dc\u06d7";
                    continue;
                case -698074704:
                    // The new bean takes the pay record's function id, so a later lookup with
                    // getFunction or filterFunctionBean can find it.
                    newFunction.setFunctionId(payInfo.getFuncId());
                    state = "\u06eb\u06d6\u06d7\u06e1\u06e2\u06d8\u06d8\u06df\u06e7\u06e1\u06d7\u06d8\u06d6\u06d7\u06e8\u06e2";
                    continue;
                case -576225555:
                    // A second case adding the record's count to the stored use count. It leads to
                    // a different next state than the first one.
                    currentFunction.setUseNumber(currentFunction.getUseNumber() + payInfo.getNum());
                    state = "\u06e7\u06d6\u06d6\u06e5\u06d6\u06e5\u06d8\u06e6\u06ec\u06d6\u06d8\u06d6\u06e2\u06e1\u06e6\u06e5\u06e1\u06d8\u06e0\u06eb\u06eb\u06e8\u06d6\u06da\u06e8\u06d7\u06db\u06df\u06e5\u06e4";
                    continue;
                case -487872951:
                    // A new bean starts with exactly the record's count, not a sum.
                    newFunction.setUseNumber(payInfo.getNum());
                    state = "\u06dc\u06e7\u06e1\u06e0\u06e0\u06d9\u06dc\u06e5\u06d6\u06d8\u06e2\u06e1\u06e1\u06eb\u06db\u06e8\u06d8\u06da\u06e0\u06d8\u06da\u06e7\u06dc";
                    continue;
                case -470441322:
                    {
                        // Is the function already known?
                        String innerState = "\u06d9\u06d7\u06e5\u06e8\u06d6\u06db\u06d9\u06e4\u06e8\u06db\u06d6\u06dc\u06ec\u06d8\u06d7\u06ec\u06e7\u06e4\u06e4\u06dc\u06d6\u06d8\u06da\u06d8\u06dc\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x2ba5be75) {
                                case 1165812059:
                                    state = "\u06e5\u06e7\u06da\u06ec\u06db\u06eb\u06e0\u06e0\u06e0\u06d9\u06db\u06d8\u06eb\u06d8\u06da\u06e6\u06d8\u06dc\u06df\u06e7\u06eb\u06da";
                                    continue outer;
                                case 1166416393:
                                    innerState = "\u06eb\u06e5\u06d8\u06d8\u06e0\u06df\u06e4\u06e8\u06e2\u06df\u06e4\u06d6\u06e7\u06d8\u06e2\u06d8\u06e6\u06d8";
                                    continue;
                                case 1297269040:
                                    state = "\u06d7\u06e7\u06e6\u06e7\u06d6\u06e7\u06d8\u06e7\u06e6\u06d6\u06db\u06dc\u06e5\u06ec\u06e0\u06e8\u06d8";
                                    continue outer;
                                case 1692769961:
                                    innerState = currentFunction != null
                                            ? "\u06df\u06d9\u06e5\u06dc\u06ec\u06e1\u06e0\u06e0\u06e1\u06e2\u06e5\u06e2\u06e2\u06db\u06dc\u06d8\u06d8\u06d6\u06e8\u06d8\u06e8\u06dc\u06d7"
                                            : "\u06d6\u06e5\u06e5\u06e5\u06e1\u06dc\u06ec\u06da\u06d6\u06d8\u06db\u06da\u06e2\u06dc\u06eb\u06e6";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -415650478:
                    state = "\u06d7\u06d9\u06e1\u06d8\u06d7\u06e4\u06ec\u06eb\u06d9\u06e5\u06e2\u06d7\u06e5\u06d6\u06e1\u06df\u06ec\u06dc\u06d9";
                    continue;
                case -278545460:
                    // Iterator over the caller's list. The null test on payInfos elsewhere in the
                    // method guards this call.
                    payIterator = payInfos.iterator();
                    state = "\u06df\u06e0\u06e4\u06d6\u06da\u06d9\u06e2\u06df\u06dc\u06e8\u06da\u06e0\u06e2\u06e0\u06dc\u06d8\u06d6\u06e4\u06d6\u06d8";
                    continue;
                case -149283973:
                    {
                        // Is the list of pay records missing?
                        String innerState = "\u06e6\u06d6\u06e5\u06d8\u06e6\u06ec\u06e0\u06e7\u06dc\u06d8\u06d8\u06d7\u06ec\u06db\u06df\u06e1\u06ec\u06db\u06e8\u06dc\u06eb\u06d7\u06e5\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x106721ad) {
                                case -1163699405:
                                    innerState = payInfos == null
                                            ? "\u06da\u06db\u06dc\u06d7\u06d9\u06d6\u06d6\u06e8\u06d7\u06da\u06d8\u06e6\u06e1\u06d8\u06e6"
                                            : "\u06df\u06d6\u06e1\u06e5\u06d6\u06e8\u06d8\u06da\u06e1\u06e8\u06d8\u06e6\u06da\u06e6\u06e5\u06ec\u06dc\u06d6\u06e4\u06d8\u06e5\u06e4\u06d8";
                                    continue;
                                case -581982566:
                                    state = "\u06e7\u06dc\u06db\u06ec\u06e8\u06d7\u06da\u06e2\u06eb\u06d7\u06d6\u06d7\u06dc\u06da\u06dc\u06d8\u06e2\u06ec\u06d6\u06e5\u06da\u06e0\u06e2\u06da\u06e1\u06d8";
                                    continue outer;
                                case -296297799:
                                    state = "\u06e2\u06eb\u06db\u06e2\u06e4\u06d8\u06d8\u06d8\u06e2\u06d6\u06e8\u06d8\u06d8\u06e0\u06d7\u06df\u06e8\u06da\u06d8";
                                    continue outer;
                                case 239396094:
                                    innerState = "\u06d9\u06dc\u06df\u06da\u06e7\u06e8\u06e2\u06e1\u06e8\u06d8\u06e0\u06eb\u06e6\u06ec\u06e4\u06eb\u06e5\u06d6\u06ec\u06e2\u06df\u06e4\u06e4\u06da\u06eb\u06ec\u06eb\u06d9";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 13716039:
                    // Copies the pay type text as the new bean's purchasing type.
                    newFunction.setPurchasingType(payInfo.getPayType());
                    state = "\u06e2\u06e7\u06dc\u06e0\u06da\u06df\u06d7\u06e8\u06e7\u06e5\u06d7\u06d6\u06d8\u06e2\u06d9\u06df\u06d7\u06ec\u06ec";
                    continue;
                case 125818910:
                    {
                        // Appends the new bean to the parsed list. Nothing is saved until the case
                        // that calls saveFunctions(InfoUtil.createFunctions(functions)) runs.
                        functions.add(newFunction);
                        state = "\u06df\u06e7\u06e5\u06d8\u06d9\u06ec\u06d7\u06e4\u06db\u06d6\u06d8\u06e8\u06da\u06d8\u06db\u06dc\u06e1\u06e1\u06ec\u06e0";
                        continue;
                    }
                case 353437647:
                    {
                        String innerState = "\u06dc\u06e0\u06dc\u06ec\u06ec\u06e5\u06d8\u06d8\u06d8\u06da\u06e8\u06da\u06e1\u06e2\u06e5\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xd5171839) {
                                case -414385995:
                                    state = "\u06e1\u06df\u06d7\u06e6\u06e6\u06ec\u06e5\u06d9\u06d6\u06d6\u06d8\u06e7\u06d8\u06eb\u06d8\u06d8";
                                    continue outer;
                                case -117461248:
                                    // Pay type "times" tested by literal equals, which is
                                    // null-safe, so a null pay type fails this test and the other
                                    // pay type tests.
                                    innerState = "times".equals(payInfo.getPayType())
                                            ? "\u06e7\u06eb\u06eb\u06e8\u06e0\u06d6\u06e5\u06e7\u06dc\u06e8\u06db\u06d8\u06ec\u06db\u06d9\u06e2\u06e8\u06e1\u06dc\u06e4\u06d7\u06db\u06e8\u06d8\u06d8\u06e7\u06e2"
                                            : "\u06da\u06e0\u06e5\u06df\u06e6\u06db\u06e0\u06d8\u06d8\u06eb\u06e5\u06eb\u06e5\u06e7\u06e1\u06db\u06d7\u06e6";
                                    continue;
                                case 585129416:
                                    state = "\u06d8\u06e2\u06e1\u06d8\u06e4\u06e4\u06d7\u06e6\u06e5\u06e1\u06d8\u06e5\u06e4\u06e5\u06d8\u06d9\u06e7\u06d6";
                                    continue outer;
                                case 1669825949:
                                    innerState = "\u06e2\u06da\u06e1\u06da\u06e1\u06dc\u06df\u06dc\u06eb\u06e0\u06e5\u06e7\u06d8\u06d8\u06d9\u06e1\u06eb\u06d7\u06d8\u06ec\u06e1\u06da\u06e6\u06d8\u06e8\u06d6\u06da\u06e5";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 653425928:
                    {
                        String innerState = "\u06e1\u06db\u06da\u06d8\u06ec\u06e1\u06e7\u06e2\u06d8\u06d8\u06dc\u06d6\u06df\u06e4\u06e5\u06e1\u06e8\u06e4\u06e7\u06e2\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xdfb3e489) {
                                case -1456990548:
                                    // Tests for pay type "subscribe".
                                    innerState = "subscribe".equals(payInfo.getPayType())
                                            ? "\u06e6\u06db\u06db\u06e1\u06df\u06d6\u06e8\u06eb\u06e5\u06d8\u06dc\u06df\u06e0\u06df\u06df\u06e6"
                                            : "\u06db\u06e4\u06d6\u06d8\u06ec\u06e0\u06d8\u06e2\u06ec\u06e0\u06e5\u06e4\u06e1\u06e1\u06da\u06e8\u06e7\u06eb\u06e5\u06d8\u06e4\u06e8\u06e5\u06e5\u06d7\u06d7\u06e2\u06df";
                                    continue;
                                case -734875784:
                                    innerState = "\u06e4\u06e7\u06e4\u06d8\u06d8\u06eb\u06e1\u06dc\u06df\u06eb\u06eb\u06db\u06db\u06e4\u06e7\u06da\u06d6\u06db";
                                    continue;
                                case -473363669:
                                    state = "\u06e7\u06e5\u06d6\u06d8\u06d7\u06da\u06e2\u06ec\u06d6\u06df\u06ec\u06d9\u06db\u06e4\u06da\u06e7\u06dc\u06e4\u06e6\u06d8\u06db\u06df\u06d7";
                                    continue outer;
                                case -183679125:
                                    state = "\u06df\u06e1\u06e5\u06d8\u06da\u06df\u06d7\u06eb\u06eb\u06db\u06e2\u06e0\u06e8\u06d8\u06dc\u06e8\u06e8";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 957409796:
                    // A new bean gets an empty start time rather than null.
                    newFunction.setTimeStart("");
                    state = "\u06e7\u06eb\u06d6\u06d8\u06e6\u06e6\u06dc\u06d8\u06e2\u06ec\u06d9\u06da\u06df\u06e4\u06d7\u06e8\u06d7\u06ec\u06e8\u06d8\u06e4\u06e4\u06e1";
                    continue;
                case 1119367492:
                    {
                        // Any pay records left?
                        String innerState = "\u06e8\u06ec\u06e4\u06d9\u06e7\u06df\u06e6\u06db\u06d6\u06e6\u06eb\u06e6\u06d8\u06e7\u06d7\u06ec\u06db\u06d6\u06e0\u06d9\u06dc\u06e8\u06d8\u06d7\u06d6\u06e5\u06d8\u06e6\u06e6\u06da";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x81b54920) {
                                case 1045711472:
                                    innerState = "\u06dc\u06e4\u06e0\u06ec\u06df\u06dc\u06d8\u06e0\u06e2\u06e8\u06d7\u06e5\u06e4\u06db\u06e6\u06db\u06df\u06da\u06e4\u06e1\u06e8\u06e6\u06d6\u06e6\u06e5";
                                    continue;
                                case 1596203726:
                                    state = "\u06e5\u06e2\u06df\u06d6\u06e4\u06d8\u06df\u06eb\u06e6\u06d9\u06d9\u06e7\u06e2\u06db\u06e4\u06e7\u06df\u06e2\u06e2\u06d8\u06e2";
                                    continue outer;
                                case 1655586214:
                                    state = "\u06e1\u06df\u06e7\u06e0\u06e1\u06d6\u06da\u06d7\u06e0\u06d6\u06e0\u06e4\u06e1\u06dc\u06d8\u06d8\u06e2\u06dc\u06d8\u06eb\u06e8";
                                    continue outer;
                                case 1898838277:
                                    innerState = payIterator.hasNext()
                                            ? "\u06d7\u06d7\u06e1\u06ec\u06db\u06d6\u06d8\u06e7\u06d8\u06dc\u06d8\u06eb\u06d8\u06e0\u06df\u06e6\u06e2\u06e0\u06d9\u06df\u06ec\u06df\u06df\u06e2\u06e5"
                                            : "\u06e7\u06e2\u06e1\u06d8\u06d9\u06e2\u06e8\u06d8\u06e7\u06d6\u06e5\u06ec\u06d6\u06d8\u06d9\u06e5\u06e5\u06d8\u06e1\u06da\u06d6\u06eb\u06dc\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1235479095:
                    // Serializes the merged list and writes it under functions through the String
                    // overload.
                    saveFunctions(InfoUtil.createFunctions(functions));
                    state = "\u06d7\u06ec\u06dc\u06d8\u06d6\u06df\u06db\u06e8\u06e5\u06d8\u06db\u06e0\u06e7\u06e7\u06e1\u06e5\u06e1\u06d9\u06e8\u06df\u06e2\u06d7\u06eb\u06e4\u06d6\u06dc\u06e5\u06d6\u06d8";
                    continue;
                case 1469992705:
                    // Extends the stored expiry by the record's duration. getFuncTimeExpire
                    // receives the current expiry text as its starting point.
                    currentFunction.setTimeExpire(getFuncTimeExpire(currentFunction.getTimeExpire(), payInfo.getDuration()));
                    state = "\u06da\u06df\u06da\u06e5\u06e4\u06d8\u06e6\u06eb\u06d8\u06d8\u06e4\u06e7\u06dc\u06d8\u06db\u06d9\u06e8";
                    continue;
                case 1664880095:
                    // A second expiry-extending case with the same call. It leads to a different
                    // next state than the first one.
                    currentFunction.setTimeExpire(getFuncTimeExpire(currentFunction.getTimeExpire(), payInfo.getDuration()));
                    state = "\u06e8\u06df\u06e7\u06dc\u06e1\u06d8\u06d8\u06da\u06d9\u06e6\u06d8\u06e6\u06e0\u06e7\u06e6\u06d7\u06e2\u06e2\u06ec\u06e6\u06d8";
                    continue;
                case 1729897206:
                    // Passes null as the starting time. TextUtils.isEmpty treats null as empty, so
                    // getFuncTimeExpire takes its no-stored-time branch.
                    newFunction.setTimeExpire(getFuncTimeExpire(null, payInfo.getDuration()));
                    state = "\u06e8\u06d6\u06e4\u06df\u06e8\u06e7\u06e8\u06e2\u06da\u06e0\u06e5\u06d6\u06d8\u06e7\u06e0\u06e0\u06db\u06d9\u06d9\u06e6\u06e1\u06e0\u06d6\u06e8\u06e7\u06d8\u06db\u06dc\u06e8\u06d8";
                    continue;
                case 2082538149:
                    {
                        String innerState = "\u06e5\u06d6\u06e7\u06d8\u06db\u06e1\u06e7\u06d9\u06e1\u06ec\u06d6\u06ec\u06e8\u06e6\u06df\u06d8\u06d9\u06df\u06dc\u06d7\u06da\u06e4\u06ec\u06e7\u06e6\u06ec";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb2d9fe20) {
                                case -1624163394:
                                    // Tests for pay type "subscribe_times"; the outcomes are
                                    // either a new state or break dispatch.
                                    innerState = "subscribe_times".equals(payInfo.getPayType())
                                            ? "\u06da\u06d7\u06e7\u06da\u06eb\u06e6\u06d8\u06d8\u06da\u06e6\u06e5\u06d8\u06e5\u06e6\u06dc\u06e0\u06db\u06d6\u06d8\u06dc\u06ec\u06d6\u06e4\u06d7\u06e4\u06ec\u06da\u06e4"
                                            : "\u06e8\u06e1\u06e5\u06d8\u06d8\u06ec\u06e5\u06e8\u06da\u06e4\u06d7\u06e7\u06e6\u06ec\u06da\u06d9\u06e5\u06dc\u06e5\u06dc";
                                    continue;
                                case -1294744739:
                                    innerState = "\u06e6\u06d9\u06ec\u06e4\u06df\u06d6\u06e8\u06db\u06e8\u06d8\u06e8\u06df\u06da\u06db\u06e7\u06e1\u06da\u06df\u06e5\u06d8\u06e7\u06df\u06db\u06d8\u06eb\u06d8\u06e7\u06dc\u06e8";
                                    continue;
                                case 439263970:
                                    state = "\u06d7\u06d9\u06e5\u06d8\u06e4\u06df\u06ec\u06e2\u06e6\u06e4\u06e5\u06e8\u06d6\u06d8\u06d9\u06e2\u06e0";
                                    continue outer;
                                case 1883658896:
                                    break dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2135144577:
                    // Parses the stored function list once per call. All matches and additions in
                    // this call work on this one list.
                    functions = InfoUtil.parseFunctions();
                    state = "\u06ec\u06e6\u06e1\u06d8\u06ec\u06e5\u06e8\u06db\u06df\u06d6\u06e1\u06e5\u06e1\u06d8\u06eb\u06d9\u06e0";
                    continue;
                default:
                    continue;
            }
            // Fixed next state after break or break dispatch.
            state = "\u06df\u06e0\u06e4\u06d6\u06da\u06d9\u06e2\u06df\u06dc\u06e8\u06da\u06e0\u06e2\u06e0\u06dc\u06d8\u06d6\u06e4\u06d6\u06d8";
        }
    }

    // Both methods run as string-keyed state machines: the hash of the current state string selects the next step.
    public void saveLoginInfo(LoginBean loginBean, boolean flag) {
        String str = "\u06df\u06dc\u06d9\u06e0\u06d8\u06e1\u06e2\u06e6\u06eb\u06d7\u06d8\u06e7\u06d8\u06ec\u06e1\u06e2\u06e1\u06dc\u06e1\u06e1\u06e5\u06d8\u06e7\u06d6\u06e6\u06d8";
        loop:
        while (true) {
            // Here break only leaves the switch, and the enclosing while(true) then re-dispatches.
            // break therefore plays the role continue plays in the other methods, and only the
            // case that returns ends the call.
            switch (str.hashCode() ^ 0x32a ^ 0xb2eb80a3) {
                case -1804117840:
                    // Stores the bean's user id under openId through setOpenId.
                    setOpenId(loginBean.getUserId());
                    str = "\u06d9\u06d9\u06e2\u06d7\u06e6\u06dc\u06df\u06e2\u06dc\u06e6\u06df\u06e4\u06df\u06d9\u06e2\u06d9\u06dc\u06dc\u06e0\u06e5\u06e7\u06dc\u06e8\u06d8";
                    break;
                case -1681366999:
                    // Copies createDate from the login bean.
                    SPUtil.putString("createDate", loginBean.getCreateDate());
                    str = "\u06ec\u06df\u06e7\u06e6\u06e1\u06df\u06d8\u06e1\u06e7\u06e8\u06d9\u06e4\u06eb\u06e5\u06d8\u06d8\u06e8\u06e6\u06e1";
                    break;
                case -1223299336:
                    // Copies isR from the bean. If it is true, isVip and isPermanentVip return
                    // false regardless of the expiry written alongside it.
                    SPUtil.putBoolean("isR", loginBean.isR());
                    str = "\u06e0\u06d9\u06d8\u06d8\u06d9\u06eb\u06da\u06e6\u06ec\u06d6\u06e5\u06e2\u06e8\u06d8\u06d8\u06e5\u06d8\u06da\u06d9\u06da\u06df\u06d7\u06e5\u06e1\u06db\u06dc\u06d8";
                    break;
                case -969505807:
                    str = "\u06da\u06eb\u06e8\u06df\u06db\u06e8\u06d8\u06db\u06d9\u06e8\u06d8\u06e2\u06ec\u06e7\u06e0\u06e5\u06eb\u06d7\u06e0\u06d7\u06e0\u06e5\u06e7\u06d8\u06d7\u06d7\u06da";
                    break;
                case -861250417:
                    // Overwrites the stored expiry with the bean's value, replacing any value
                    // saveVipInfo computed earlier.
                    SPUtil.putString("timeExpire", loginBean.getTimeExpire());
                    str = "\u06dc\u06df\u06d6\u06d8\u06d6\u06d6\u06da\u06d9\u06eb\u06e5\u06e5\u06da\u06e8\u06e1\u06e5\u06db\u06e8\u06d6\u06df\u06df\u06e0\u06e5\u06d8\u06d7\u06e2\u06e5\u06d8\u06da\u06e7\u06df";
                    break;
                case -716967443:
                    // Stores timeStart, the value getTimeStart returns.
                    SPUtil.putString("timeStart", loginBean.getTimeStart());
                    str = "\u06d8\u06db\u06ec\u06eb\u06d7\u06df\u06e8\u06d6\u06e6\u06d8\u06e1\u06e7\u06e2\u06e5\u06df\u06e2";
                    break;
                case -641554544:
                    str = "\u06da\u06e5\u06dc\u06d8\u06e0\u06eb\u06e5\u06df\u06e7\u06eb\u06e6\u06e1\u06e6\u06d8\u06ec\u06df\u06e5\u06e6\u06e4\u06dc\u06e2\u06e4\u06d6\u06d8\u06e0\u06e1\u06e4\u06e1\u06e6\u06e1\u06d8";
                    break;
                case -334423679:
                    // Writes isNewUser with putString; saveRegisterInfo and clearLoginInfo write
                    // this key with putInt.
                    SPUtil.putString("isNewUser", loginBean.getIsNewUser());
                    str = "\u06e4\u06df\u06d9\u06e2\u06df\u06eb\u06eb\u06e8\u06d6\u06db\u06df\u06e4\u06e2\u06dc\u06e1\u06ec\u06e1\u06e6\u06d8\u06e4\u06e4\u06d7";
                    break;
                case -17729569:
                    // Stores the bean's vip type, the value getVipType returns.
                    SPUtil.putString("vipType", loginBean.getVipType());
                    str = "\u06eb\u06e1\u06d9\u06da\u06da\u06e2\u06e7\u06ec\u06eb\u06d8\u06e8\u06e2\u06d7\u06d9\u06e1\u06d8\u06e7\u06d9\u06db\u06d9\u06e5\u06d8\u06dc\u06db\u06d8\u06d8\u06d8\u06d7\u06dc";
                    break;
                case 164692985:
                    // Copies isSync from the bean.
                    SPUtil.putBoolean("isSync", loginBean.isSync());
                    str = "\u06d8\u06eb\u06d9\u06e1\u06d9\u06e0\u06eb\u06e4\u06d6\u06d8\u06da\u06e8\u06da\u06df\u06ec\u06e2\u06e2\u06e1\u06e7\u06e7\u06e0\u06d8\u06d8\u06d6\u06d9\u06e6";
                    break;
                case 700906975:
                    str = "\u06e4\u06e0\u06e0\u06e5\u06e1\u06e0\u06e4\u06da\u06e2\u06eb\u06d6\u06d8\u06e7\u06dc\u06eb\u06e1\u06d8\u06e5";
                    break;
                case 714337081:
                    str = "\u06e1\u06d7\u06dc\u06d8\u06da\u06dc\u06eb\u06d6\u06e2\u06e2\u06ec\u06d8\u06e1\u06d8\u06e4\u06d9\u06dc\u06d8\u06dc\u06e8\u06d6\u06d8\u06da\u06e5\u06e7\u06db\u06eb\u06e1";
                    break;
                case 889670238:
                    // The only exit from the machine.
                    return;
                case 1149916172:
                    // Stores the token that getAccessToken returns.
                    SPUtil.putString("accessToken", loginBean.getAccessToken());
                    str = "\u06d7\u06d9\u06e7\u06dc\u06d6\u06d9\u06eb\u06e8\u06e6\u06e6\u06eb\u06e0\u06d6\u06e0\u06e8\u06dc\u06e0\u06da\u06e6\u06e1\u06e1\u06e4\u06db";
                    break;
                case 1346741850:
                    // Stores userId; getUserId reads it back.
                    SPUtil.putString("userId", loginBean.getUserId());
                    str = "\u06da\u06eb\u06e8\u06df\u06db\u06e8\u06d8\u06db\u06d9\u06e8\u06d8\u06e2\u06ec\u06e7\u06e0\u06e5\u06eb\u06d7\u06e0\u06d7\u06e0\u06e5\u06e7\u06d8\u06d7\u06d7\u06da";
                    break;
                case 1903005787:
                    // Marks the user as logged in; isLogin() returns true from here until
                    // clearLoginInfo runs.
                    SPUtil.putBoolean("isLogin", true);
                    str = "\u06e7\u06e4\u06d6\u06d8\u06da\u06dc\u06e8\u06e6\u06d8\u06e7\u06d8\u06dc\u06ec\u06d6\u06e2\u06db\u06e7\u06d9\u06da\u06eb\u06eb\u06e5\u06d8";
                    break;
                case 1993746192:
                    String str2 = "\u06d7\u06d9\u06ec\u06da\u06eb\u06e6\u06d8\u06df\u06e6\u06dc\u06d8\u06e6\u06e7\u06d7\u06da\u06e1\u06eb";
                    // The inner loop has no exit except continue loop, so every path through it
                    // ends by assigning str and re-dispatching the outer machine.
                    while (true) {
                        switch (str2.hashCode() ^ 0x89f691f) {
                            case -1502571096:
                                str = "\u06e0\u06d9\u06df\u06e0\u06db\u06da\u06e8\u06eb\u06d9\u06d9\u06db\u06d8\u06d7\u06ec\u06e4\u06d6\u06df\u06d6\u06da\u06ec\u06e2";
                                continue loop;
                            case -1234122321:
                                str2 = "\u06d9\u06d8\u06e5\u06ec\u06dc\u06e4\u06db\u06e2\u06e1\u06e4\u06e8\u06da\u06e1\u06e8\u06e7\u06df\u06e8\u06d6";
                                break;
                            case -578733530:
                                str = "\u06e5\u06e2\u06e8\u06d6\u06e2\u06e1\u06d8\u06dc\u06e1\u06e1\u06ec\u06dc\u06d9\u06d7\u06e8\u06db\u06e8\u06db\u06d9\u06e4\u06e6\u06ec";
                                continue loop;
                            case 243935649:
                                // flag picks one of two inner strings, so the two flag values lead
                                // to different outer states.
                                str2 = flag ? "\u06e4\u06e8\u06e5\u06d8\u06e2\u06d8\u06d6\u06d8\u06e4\u06ec\u06e8\u06d8\u06eb\u06e6\u06e4\u06d8\u06e7\u06db\u06d7\u06e4\u06e0\u06db\u06d7\u06d8\u06d8\u06e7\u06eb\u06dc\u06df\u06dc\u06e0"
                                        : "\u06d9\u06db\u06e2\u06e5\u06dc\u06e1\u06d8\u06db\u06e1\u06da\u06d7\u06df\u06e8\u06d8\u06d9\u06d6\u06d9\u06eb\u06d9\u06eb\u06db\u06e4\u06e8\u06d8\u06eb\u06ec\u06e7\u06e7\u06dc\u06dc";
                                break;
                            default:
                                break;
                        }
                    }
                default:
                    // Unmatched keys leave the switch and loop again with the same str.
                    break;
            }
        }
    }

    public void saveRegisterInfo(RegisterBean registerBean) {
        String str = "\u06e7\u06e5\u06e5\u06e8\u06e5\u06e8\u06e8\u06d6\u06d8\u06e5\u06e6\u06e0\u06da\u06e6\u06da\u06db\u06e1\u06ec";
        while (true) {
            // Same break-as-continue pattern as saveLoginInfo: the loop repeats after each case,
            // and only the return case ends it.
            switch (str.hashCode() ^ 0xf3 ^ 0x19ae2198) {
                case -1976649990:
                    str = "\u06d8\u06e1\u06d8\u06e1\u06e7\u06e8\u06e2\u06dc\u06ec\u06e2\u06e6\u06d8\u06da\u06ec\u06d7\u06eb\u06e8\u06dc\u06e2\u06e0\u06d8\u06eb\u06da\u06db";
                    break;
                case -1429238829:
                    // Copies createDate from the register bean.
                    SPUtil.putString("createDate", registerBean.getCreateDate());
                    str = "\u06dc\u06e2\u06df\u06e1\u06e7\u06e8\u06eb\u06e8\u06d7\u06ec\u06eb\u06e6\u06d8\u06eb\u06e1";
                    break;
                case -1411483885:
                    // The only exit.
                    return;
                case -721335293:
                    // Stores the token from registration so getAccessToken returns it.
                    SPUtil.putString("accessToken", registerBean.getAccessToken());
                    str = "\u06d9\u06e2\u06e1\u06d8\u06e2\u06e1\u06d8\u06d8\u06eb\u06d8\u06e6\u06d8\u06e4\u06df\u06e5\u06d6\u06dc\u06e7";
                    break;
                case -333646940:
                    // Copies isR. When true, it short-circuits isVip and isPermanentVip to false.
                    SPUtil.putBoolean("isR", registerBean.isR());
                    str = "\u06e4\u06e6\u06ec\u06dc\u06e8\u06e0\u06e7\u06e1\u06d9\u06d6\u06eb\u06e0\u06dc\u06d8\u06d8\u06d8\u06d6\u06e0\u06dc\u06e7\u06e1\u06e6\u06da\u06d6\u06df\u06e7\u06e1\u06e1\u06d8";
                    break;
                case 57159457:
                    // Stores the expiry from registration under timeExpire.
                    SPUtil.putString("timeExpire", registerBean.getTimeExpire());
                    str = "\u06d8\u06d6\u06e2\u06db\u06e0\u06ec\u06e2\u06e4\u06d6\u06e0\u06ec\u06df\u06d8\u06e5\u06dc\u06d8\u06df\u06e0\u06d8\u06e1\u06df\u06e8\u06d7\u06eb\u06e1";
                    break;
                case 773108480:
                    // Copies isSync from the register bean.
                    SPUtil.putBoolean("isSync", registerBean.isSync());
                    str = "\u06e2\u06d8\u06e5\u06e8\u06e8\u06d8\u06d8\u06db\u06e4\u06e7\u06e6\u06da\u06dc\u06e7\u06e8\u06e4\u06eb\u06d8\u06d9\u06d7\u06e4\u06e7\u06df\u06dc\u06d8";
                    break;
                case 1473699521:
                    // Marks the user as logged in.
                    SPUtil.putBoolean("isLogin", true);
                    str = "\u06df\u06d8\u06ec\u06e0\u06d6\u06d8\u06d7\u06dc\u06ec\u06d9\u06eb\u06d9\u06e5\u06ec\u06e8\u06eb\u06e7\u06e1\u06d8\u06eb\u06e6\u06e7\u06e5\u06dc\u06e7\u06e4\u06e5";
                    break;
                case 1554959304:
                    // Writes isNewUser with putInt from the bean's value.
                    SPUtil.putInt("isNewUser", registerBean.getIsNewUser());
                    str = "\u06ec\u06e8\u06ec\u06df\u06e1\u06e8\u06e8\u06da\u06e6\u06d8\u06ec\u06d8\u06dc\u06d8\u06e8\u06ec\u06eb\u06db\u06e5\u06d8\u06e1\u06e6\u06df\u06e4\u06e2\u06ec\u06d7\u06db\u06d9";
                    break;
                case 1563136382:
                    // Stores the new user's id, read back by getUserId.
                    SPUtil.putString("userId", registerBean.getUserId());
                    str = "\u06e8\u06e8\u06d9\u06e4\u06d6\u06d6\u06d8\u06e4\u06e5\u06e7\u06eb\u06dc\u06dc\u06e8\u06e1\u06d8\u06d8";
                    break;
                case 2069866378:
                    str = "\u06e7\u06e4\u06d7\u06d7\u06d6\u06d6\u06d6\u06e5\u06d8\u06d8\u06e6\u06e0\u06eb\u06e0\u06e1\u06d8\u06ec\u06db\u06eb";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存VIP信息：根据vip类型计算新的到期时间并写入 timeExpire
     *
     * @param vipType vip类型
     */
    public void saveVipInfo(String vipType)
    {
        // Epoch milliseconds taken from localCalendar. It is used both for the comparison with the
        // calendar and to move the calendar back to that instant.
        long timestamp = 0L;
        String stateName = "\u06e2\u06e7\u06e5\u06df\u06da\u06df\u06e0\u06e4\u06ec\u06e7\u06df\u06df\u06d8\u06dc\u06eb\u06ec\u06dc\u06d8\u06e0\u06dc\u06df\u06e6\u06e8\u06d8";
        // Year, month and day texts from the first ten characters of the stored expiry, split on
        // '-'.
        String[] timeArray = null;
        String strExpire = null;
        Calendar localCalendar = null;
        SimpleDateFormat formatExpire = null;
        // Labels work as in getFuncTimeExpire: break branchDone takes the assignment right after
        // the switch, break defaultBranch the one at the bottom of the loop.
        stateLoop: while (true) {
            defaultBranch: {
                // Key is stateName.hashCode() XOR 0x314 XOR a fixed mask. Unmatched keys spin in
                // default.
                branchDone: switch (stateName.hashCode() ^ 0x314 ^ 0x7815c3c6) {
                    case -2026360962:
                        // Field 2 is Calendar.MONTH; this adds six months, with overflow carried
                        // into the year.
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
                        // These eight keys leave through break defaultBranch to the assignment at
                        // the bottom of stateLoop.
                        break defaultBranch;
                    case -2007579480:
                        // Field 1 is Calendar.YEAR; this sets the far-future year used together
                        // with the month-0 and day-1 steps.
                        localCalendar.set(1, 2099);
                        stateName = "\u06e7\u06df\u06df\u06e2\u06da\u06eb\u06d6\u06e1\u06e0\u06ec\u06df\u06e1\u06d8\u06da\u06e1\u06dc\u06d8";
                        continue;
                    case -1920356093:
                        {
                            String branchName = "\u06e5\u06d6\u06d6\u06d8\u06e5\u06d7\u06da\u06e6\u06e8\u06e1\u06da\u06df\u06d7\u06e4\u06d6\u06d8\u06e7\u06e1\u06e6\u06d8\u06e4\u06ec\u06e8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xbbd2baf3) {
                                    case -1192084364:
                                        break branchDone;
                                    case -807843003:
                                        // TextUtils.isEmpty treats null and "" alike, so a user
                                        // with no stored expiry takes a different path from one
                                        // with an expiry.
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
                                        // length() > 10 separates a stored full timestamp from a
                                        // date-only value; strExpire must be non-null here.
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
                                        // Tests for vip type "-1"; the literal equals is
                                        // null-safe, so a null vipType fails every test.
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
                        // Field 2 is the zero-based month, so a month part "07" becomes 6.
                        localCalendar.set(2, Integer.parseInt(timeArray[1]) - 1);
                        stateName = "\u06d7\u06d9\u06e4\u06ec\u06e5\u06dc\u06d8\u06e8\u06e2\u06dc\u06e2\u06df\u06d8\u06d8\u06e2\u06ec\u06db\u06d7\u06d8\u06e0\u06e5\u06ec\u06e7\u06dc\u06ec\u06d7";
                        continue;
                    case -1689712685:
                        // Writes the computed expiry as yyyy-MM-dd HH:mm:ss. The time of day is
                        // whatever the calendar holds, since this method never sets the hour,
                        // minute or second.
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
                                        // Tests for vip type "3".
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
                        // Calls AdManager to destroy its banner. It runs as one step of the
                        // machine, not as a separate callback.
                        AdManager.getInstance().destroyBanner();
                        stateName = "\u06e5\u06e5\u06e1\u06d8\u06d6\u06e5\u06d8\u06d9\u06e7\u06e8\u06d8\u06dc\u06e5\u06e1\u06d8\u06da\u06ec\u06dc";
                        continue;
                    case -1344097201:
                        // Field 5 is Calendar.DATE, set from the third split part without range
                        // checks.
                        localCalendar.set(5, Integer.parseInt(timeArray[2]));
                        stateName = "\u06e0\u06da\u06e8\u06d7\u06db\u06db\u06e4\u06d7\u06dc\u06e7\u06e0\u06d8\u06d7\u06d9\u06d9\u06eb\u06e2\u06e7\u06e4\u06db\u06dc\u06d8";
                        continue;
                    case -1337506983:
                        // Sets the year from the first split part; Integer.parseInt throws
                        // NumberFormatException for non-digit text.
                        localCalendar.set(1, Integer.parseInt(timeArray[0]));
                        stateName = "\u06eb\u06e7\u06e1\u06e4\u06eb\u06d6\u06da\u06eb\u06ec\u06ec\u06e1\u06d8\u06d6\u06d7\u06e5\u06d8\u06db\u06d8\u06d8";
                        continue;
                    case -1313398635:
                        // Adds one day; lenient Calendar rolls day 31 + 1 into the next month.
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06db\u06e5\u06db\u06d6\u06db\u06e1\u06d8\u06e5\u06df\u06e6\u06d8\u06d6\u06d6\u06e6\u06e6\u06e1\u06e1\u06d8\u06dc\u06e8\u06d6\u06d8";
                        continue;
                    case -1220256558:
                        localCalendar.set(2, localCalendar.get(2) + 1);
                        stateName = "\u06d7\u06ec\u06d6\u06d8\u06db\u06db\u06d8\u06eb\u06d9\u06eb\u06d9\u06d7\u06e2\u06e7\u06e2\u06d8";
                        continue;
                    case -1206923224:
                        // Calls AdManager to destroy its native ad, alongside the banner step.
                        AdManager.getInstance().destroyNative();
                        stateName = "\u06e5\u06d7\u06e8\u06da\u06e4\u06e2\u06d6\u06db\u06e8\u06d8\u06dc\u06ec\u06d9\u06db\u06d8\u06d9\u06d9\u06d6\u06da\u06d6\u06db\u06e8\u06e5\u06d9";
                        continue;
                    case -1148426657:
                        // Adds twelve months through the month field, which moves the date one
                        // year forward.
                        localCalendar.set(2, localCalendar.get(2) + 12);
                        stateName = "\u06d8\u06e8\u06e8\u06d8\u06e5\u06da\u06e0\u06d6\u06db\u06d9\u06e4\u06e1\u06e1\u06d9\u06e1\u06d7\u06e8\u06eb\u06e6\u06df\u06e2\u06dc\u06da\u06df\u06db";
                        continue;
                    case -1090776148:
                        // Captures the calendar's instant for the comparison and the restore
                        // steps.
                        timestamp = localCalendar.getTimeInMillis();
                        stateName = "\u06e5\u06e5\u06ec\u06e0\u06db\u06d6\u06d8\u06d8\u06dc\u06e0\u06db\u06e7\u06da\u06e6\u06db\u06eb\u06d9\u06eb\u06da\u06e7\u06ec\u06e6\u06e2\u06d9\u06df\u06e1";
                        continue;
                    case -950587019:
                        // Adds two days: for example, day 30 of a 30-day month becomes day 2 of
                        // the next.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 1);
                        stateName = "\u06d9\u06ec\u06e1\u06d8\u06e1\u06e7\u06dc\u06db\u06eb\u06e6\u06d8\u06e6\u06e7\u06dc\u06ec\u06eb\u06e4\u06d7\u06e6\u06e0\u06ec\u06e5\u06e5\u06e7\u06e5\u06d8";
                        continue;
                    case -933224688:
                        {
                            String branchName = "\u06d9\u06e5\u06e7\u06d6\u06e2\u06dc\u06d8\u06e6\u06ec\u06e7\u06e1\u06eb\u06ec\u06e8\u06db\u06d9";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x4a99c06) {
                                    case -1523817317:
                                        stateName = "\u06e8\u06da\u06e6\u06e7\u06eb\u06e2\u06e1\u06e7\u06da\u06e4\u06d7\u06dc\u06d8\u06d8\u06d6\u06d8\u06d8\u06da\u06db\u06e0\u06e7\u06d7\u06e5\u06e6\u06db\u06e2";
                                        continue stateLoop;
                                    case -806671134:
                                        stateName = "\u06e0\u06df\u06e6\u06d8\u06e4\u06e1\u06d7\u06e6\u06da\u06e8\u06d8\u06db\u06d7\u06e8\u06d8\u06e2\u06e6\u06d8\u06e5\u06e7\u06e8\u06d8\u06da\u06db\u06e2\u06df\u06e7\u06df\u06d6\u06e0";
                                        continue stateLoop;
                                    case -798603388:
                                        // Tests for vip type "12".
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
                        // Moves the calendar to the saved instant so later additions extend from
                        // it.
                        localCalendar.setTimeInMillis(timestamp);
                        stateName = "\u06da\u06db\u06e6\u06d8\u06e6\u06ec\u06df\u06da\u06e7\u06e6\u06eb\u06db\u06df\u06d7\u06d7\u06e1\u06e6\u06da\u06d8";
                        continue;
                    case -652024964:
                        {
                            String branchName = "\u06e8\u06d8\u06d9\u06e1\u06db\u06e6\u06d8\u06e5\u06df\u06db\u06ec\u06d9\u06e4\u06d7\u06e8\u06e8\u06e6\u06e5\u06db\u06e0\u06da\u06db\u06d6";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x4da24e67) {
                                    case -406425758:
                                        // Tests for vip type "13".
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
                        // Adds eight days: day 25 + 8 = 33 in a 31-day month normalizes to day 2
                        // of the next month.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 7);
                        stateName = "\u06e2\u06e1\u06e5\u06df\u06e1\u06eb\u06eb\u06e4\u06d8\u06da\u06e8\u06e6\u06da\u06e8\u06e1\u06d8";
                        continue;
                    case -172043609:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06d8\u06eb\u06e1\u06d8\u06db\u06dc\u06dc\u06d8\u06e0\u06e5\u06e6\u06d8\u06e6\u06da\u06d9\u06d8\u06d6\u06e5\u06d8\u06db\u06df\u06e1\u06d8\u06e6\u06dc\u06dc\u06dc\u06e8\u06e7\u06d8\u06eb\u06e1\u06e5";
                        continue;
                    case -121265011:
                        // Takes the date part before splitting. A value shorter than ten
                        // characters throws StringIndexOutOfBoundsException.
                        timeArray = strExpire.substring(0, 10).split("-");
                        stateName = "\u06e0\u06df\u06df\u06da\u06e1\u06e5\u06d8\u06dc\u06eb\u06d8\u06d8\u06ec\u06d8\u06d6\u06d7\u06e8\u06e2\u06db\u06e7\u06da\u06e0\u06e2\u06e0\u06eb\u06d6";
                        continue;
                    case -438862:
                        {
                            String branchName = "\u06e6\u06d8\u06e4\u06e6\u06d7\u06e7\u06d8\u06db\u06e6\u06da\u06e4\u06d8\u06d8\u06e1\u06eb\u06d7";
                            while (true) {
                                switch (branchName.hashCode() ^ 0x32b03543) {
                                    case -1605555545:
                                        // Tests for vip type "24".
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
                                        // Tests for vip type "6".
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
                        // Builds the formatter used when writing timeExpire, with the default
                        // locale.
                        formatExpire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        stateName = "\u06e4\u06e1\u06e8\u06e0\u06da\u06ec\u06e0\u06e1\u06d8\u06e6\u06e5\u06eb\u06e6\u06e1\u06dc\u06d8\u06e2\u06e6\u06e5";
                        continue;
                    case 235280539:
                        // Adds four days: day 29 + 4 = 33 in a 31-day month becomes day 2 of the
                        // next month.
                        localCalendar.set(5, localCalendar.get(5) + 1 + 3);
                        stateName = "\u06e7\u06e4\u06d9\u06e0\u06e2\u06ec\u06dc\u06df\u06e6\u06e4\u06e6\u06d8\u06e6\u06e5\u06d9\u06ec\u06eb\u06db\u06d6\u06dc\u06d8";
                        continue;
                    case 335900415:
                        // Reads the current expiry once; the emptiness and length tests and the
                        // split all use this copy.
                        strExpire = SPUtil.getString("timeExpire");
                        stateName = "\u06da\u06e0\u06d8\u06d8\u06d8\u06df\u06df\u06d9\u06e5\u06e6\u06e6\u06e1\u06e1\u06e7\u06d9\u06e7\u06d6\u06e6\u06d8";
                        continue;
                    case 400999941:
                        // Writes true under isR, which from then on makes isVip and isPermanentVip
                        // return false.
                        SPUtil.putBoolean("isR", true);
                        stateName = "\u06d8\u06df\u06d6\u06d8\u06db\u06d9\u06df\u06e2\u06e6\u06e8\u06d7\u06e6\u06e7\u06d8\u06e0\u06e8\u06d6\u06d8\u06df\u06db\u06ec";
                        continue;
                    case 436629221:
                        stateName = "\u06e0\u06df\u06e1\u06e8\u06e6\u06db\u06eb\u06ec\u06e6\u06d8\u06d6\u06df\u06e1\u06d8\u06e4\u06e5\u06d7\u06e1\u06e4\u06d8\u06d8";
                        continue;
                    case 754315940:
                        // Month field 0 is January.
                        localCalendar.set(2, 0);
                        stateName = "\u06df\u06e8\u06e1\u06df\u06e5\u06dc\u06e8\u06e5\u06dc\u06d8\u06d7\u06d7\u06e5\u06d8\u06da\u06e1\u06df\u06e8\u06e4\u06e0\u06e8\u06d8\u06da\u06e6\u06e4\u06dc\u06df\u06e4";
                        continue;
                    case 802219966:
                        localCalendar.set(5, localCalendar.get(5) + 1);
                        stateName = "\u06dc\u06e4\u06e1\u06d8\u06d6\u06d8\u06e5\u06d8\u06dc\u06da\u06e1\u06d8\u06d9\u06ec\u06dc\u06da\u06e7\u06d7\u06db\u06e0\u06da\u06e1\u06eb\u06ec\u06e5\u06eb\u06e2\u06d8";
                        continue;
                    case 837161801:
                        // Adds twenty-four months, which moves the date two years forward.
                        localCalendar.set(2, localCalendar.get(2) + 24);
                        stateName = "\u06e7\u06e1\u06e2\u06e4\u06d6\u06d8\u06e0\u06dc\u06ec\u06e7\u06df\u06e7\u06ec\u06df\u06da";
                        continue;
                    case 846461846:
                        // The only exit from saveVipInfo.
                        return;
                    case 1162452057:
                        stateName = "\u06df\u06e5\u06e5\u06d8\u06d7\u06ec\u06df\u06e7\u06eb\u06db\u06d7\u06e8\u06e5\u06e4\u06e6\u06db";
                        continue;
                    case 1266657518:
                        // Adds three months; month 11 + 3 = 14 becomes month 2 of the next year.
                        localCalendar.set(2, localCalendar.get(2) + 3);
                        stateName = "\u06ec\u06d6\u06e5\u06db\u06e4\u06d8\u06e4\u06e4\u06e4\u06db\u06dc\u06dc\u06d8\u06ec\u06db\u06e1\u06d8\u06ec\u06e2\u06d7\u06db\u06e0\u06d8";
                        continue;
                    case 1477834525:
                        // Sets day of month to 1.
                        localCalendar.set(5, 1);
                        stateName = "\u06e5\u06df\u06e4\u06dc\u06e6\u06d8\u06e5\u06d9\u06d6\u06e5\u06e1\u06db\u06d8\u06df\u06e6\u06e4\u06db\u06e8\u06e0\u06e7\u06df";
                        continue;
                    case 1559037081:
                        {
                            String branchName = "\u06eb\u06e2\u06dc\u06eb\u06db\u06df\u06e6\u06ec\u06d7\u06df\u06d9\u06e5\u06d8\u06e6\u06eb\u06d6\u06d8\u06eb\u06e2\u06da\u06df\u06d8\u06d6\u06d8";
                            while (true) {
                                switch (branchName.hashCode() ^ 0xa009d2b7) {
                                    case -1342259180:
                                        // Strict comparison: a saved instant equal to the
                                        // calendar's instant takes the second outcome.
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
                        // Starts from the current time in the default time zone.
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
                                        // Tests for vip type "1".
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
                                        // Tests for vip type "-7"; one outcome leaves through
                                        // break defaultBranch instead of setting a new state.
                                        branchName = "-7".equals(vipType)
                                                ? "\u06ec\u06e7\u06d6\u06d8\u06ec\u06e0\u06e6\u06e4\u06e1\u06dc\u06d8\u06da\u06e5\u06d6\u06d7\u06d6\u06df\u06dc\u06e7\u06dc\u06d8\u06e8\u06e2\u06e5"
                                                : "\u06d8\u06eb\u06d7\u06e0\u06db\u06d8\u06d8\u06e6\u06e4\u06da\u06e5\u06e8\u06ec\u06e2\u06d6\u06da";
                                        continue;
                                    case 1819719779:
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
                                        // Tests for vip type "-3".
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
                        continue;
                }
                // Fixed next state after break branchDone.
                stateName = "\u06e0\u06da\u06e8\u06d7\u06db\u06db\u06e4\u06d7\u06dc\u06e7\u06e0\u06d8\u06d7\u06d9\u06d9\u06eb\u06e2\u06e7\u06e4\u06db\u06dc\u06d8";
                continue;
            }
            // Fixed next state after break defaultBranch.
            stateName = "\u06e2\u06e1\u06e5\u06df\u06e1\u06eb\u06eb\u06e4\u06d8\u06da\u06e8\u06e6\u06da\u06e8\u06e1\u06d8";
        }
    }

    private static final class UserInfoManagerHolder {
        /**
         * Created once, when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    public boolean isLogin() {
        // Returns the flag set to true by saveLoginInfo and saveRegisterInfo and to false by
        // clearLoginInfo.
        return SPUtil.getBoolean("isLogin");
    }

    /**
     * True when the VIP time has run out. A user who never had VIP (no expiry) is not overdue.
     */
    public boolean isOverdue() {
        // Reads the same key that isVip tests for emptiness, so the two methods agree on what
        // counts as no expiry.
        String timeExpire = SPUtil.getString("timeExpire");
        if (TextUtils.isEmpty(timeExpire)) {
            return false;
        }
        // More than ten characters is treated as a full timestamp, otherwise as a date-only value.
        // A date-only value parses to midnight at the start of that day in the default time zone.
        String pattern = timeExpire.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            // The <= makes an expiry equal to the current millisecond count as overdue. A new
            // SimpleDateFormat is created on every call, so no formatter is shared between
            // threads.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(timeExpire).getTime() <= System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            // A value that does not match the chosen pattern counts as overdue, so isVip then
            // returns false.
            return true;
        }
    }

    public String getVipType() {
        // Returns the vip type written by saveLoginInfo and cleared by clearLoginInfo.
        return SPUtil.getString("vipType");
    }

    public void setAccessToken(String accessToken) {
        // Direct write of the token, outside the login and register flows.
        SPUtil.putString("accessToken", accessToken);
    }

    public void setOpenId(String openId) {
        // Also called by saveLoginInfo with the bean's user id.
        SPUtil.putString("openId", openId);
    }

    public void setPhone(String phone) {
        // Direct write of the phone; clearLoginInfo resets it.
        SPUtil.putString("phone", phone);
    }
}
