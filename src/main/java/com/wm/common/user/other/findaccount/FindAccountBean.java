/*
 * Holds the account lookup result: expiration time, pay account, login platform and user id, on
 * top of the common response fields inherited from BaseBean. FindAccountUtil fills it from the
 * response's data object through the setters. Each accessor runs a loop that switches on a state
 * string's hashCode XORed with two constants. Getters return the field from one branch, and
 * setters assign the argument in one branch and return from another. The fields are also public,
 * so code can read or write them without the accessors.
 */
package com.wm.common.user.other.findaccount;

import com.wm.common.user.bean.BaseBean;

/*
 功能描述：查找账户
*/
public class FindAccountBean extends BaseBean {

    /**
     * Read with getInt. A missing or non-integer value stops FindAccountUtil before any later data
     * field is set, so the field stays 0.
     */
    public int expirationTime;
    /**
     * Stays null if parsing of the data object stops before this key.
     */
    public String payAccount;
    /**
     * Set after payAccount, so it is null whenever parsing stops at expirationTime or payAccount.
     */
    public String loginPlatform;
    /**
     * The last data field filled, so it is null if any earlier data key fails to parse.
     */
    public String userId;

    /**
     * 到期时间
     */
    public int getExpirationTime() {
        String s = "\u06dc\u06e5\u06e0\u06da\u06e2\u06db\u06db\u06dc\u06e1\u06d8\u06eb\u06e4\u06e2\u06d6\u06d9\u06e4";
        while (true) {
            // Only the branch that returns expirationTime leaves the loop. The other branch just
            // replaces the state string.
            switch (s.hashCode() ^ 0x379 ^ 0x6D39C0D) {
                case -1045701595:
                    return expirationTime;
                case 43609432:
                    s = "\u06d7\u06dc\u06e1\u06e8\u06db\u06e5\u06d8\u06e0\u06eb\u06d6\u06dc\u06e1\u06d8\u06e8\u06db\u06e4\u06e1\u06e0\u06d9\u06ec\u06e1\u06e5\u06d8\u06d6\u06d9\u06e5\u06d8";
            }
        }
    }

    /**
     * 支付账号
     */
    public String getPayAccount() {
        String s = "\u06dc\u06e8\u06d8\u06d8\u06df\u06e5\u06e8\u06ec\u06db\u06d7\u06e1\u06e7\u06da\u06e7\u06d8\u06db\u06d9\u06d8\u06e1\u06d8\u06e7\u06dc\u06e8";
        while (true) {
            // Two branches: one replaces the state string and the other returns payAccount, the
            // only way out of the loop.
            switch (s.hashCode() ^ 0x344 ^ 0xFDA400FA) {
                case -1832018613:
                    s = "\u06da\u06df\u06dc\u06df\u06e1\u06e7\u06dc\u06e4\u06ec\u06db\u06da\u06da\u06e8\u06d8\u06da\u06d7\u06e5\u06db\u06e8\u06d6\u06d6\u06d8\u06e6\u06d6\u06d8\u06d8";
                    continue;
                case 1826142454:
                    return payAccount;
            }
        }
    }

    /**
     * 登录平台
     */
    public String getLoginPlatform() {
        String s = "\u06d7\u06e2\u06d7\u06dc\u06da\u06d8\u06d8\u06e2\u06e7\u06eb\u06e1\u06e0\u06e2\u06ec\u06d8\u06d9";
        while (true) {
            // The branch returning loginPlatform is the only exit. The other branch only swaps the
            // state.
            switch (s.hashCode() ^ 0x384 ^ 0x8E08D8B) {
                case -168584110:
                    return loginPlatform;
                case 1850853161:
                    s = "\u06e7\u06dc\u06e5\u06d8\u06d9\u06e8\u06e1\u06d8\u06df\u06d7\u06df\u06d8\u06e2\u06e4\u06e6\u06d9\u06e8\u06e7\u06e1\u06db\u06d7\u06d8\u06eb";
                    continue;
            }
        }
    }

    /**
     * 用户Id
     */
    public String getUserId() {
        String s = "\u06e7\u06d8\u06d8\u06d8\u06e5\u06d8\u06dc\u06d8\u06df\u06d8\u06dc\u06d8\u06eb\u06e6\u06e5\u06df\u06e8\u06d8";
        while (true) {
            // Only the branch returning userId exits the loop.
            switch (s.hashCode() ^ 0x69 ^ 0xDEAFE7AE) {
                case -626450702:
                    return userId;
                case 87496029:
                    s = "\u06eb\u06e4\u06d6\u06d6\u06df\u06d6\u06d8\u06dc\u06d8\u06e4\u06e1\u06d9\u06d7\u06d6\u06d8\u06e5\u06dc\u06df\u06e1\u06d8\u06d7\u06e2\u06e0\u06e2\u06e8\u06e5\u06dc\u06eb\u06ec";
                    continue;
            }
        }
    }

    /**
     * @description 设置到期时间
     */
    public void setExpirationTime(int expirationTime) {
        String s = "\u06db\u06da\u06e2\u06d9\u06e8\u06d7\u06e1\u06d8\u06d6\u06d8\u06e0\u06e2\u06df\u06e5\u06db\u06e7";
        while (true) {
            // Of the four branches, one stores the argument, two only replace the state string,
            // and one returns.
            switch (s.hashCode() ^ 0x247 ^ 0x2A4DE3E4) {
                case -1336641652:
                    s = "\u06e1\u06e2\u06dc\u06d8\u06d6\u06e2\u06e6\u06d8\u06e4\u06ec\u06e5\u06d8\u06d9\u06e8\u06e6\u06e0\u06e0\u06e8\u06d6\u06e2\u06d6\u06d8\u06e2\u06e7\u06dc\u06db\u06db\u06e1\u06d8";
                    continue;
                case -176411103:
                    return;
                case -8429167:
                    s = "\u06d7\u06e2\u06e6\u06d8\u06e4\u06e8\u06e6\u06d8\u06e1\u06e4\u06ec\u06dc\u06eb\u06ec\u06d6\u06ec\u06e6\u06e4\u06d9\u06e0\u06dc\u06e6\u06e1\u06d7\u06da\u06e1\u06e4\u06e5\u06d9";
                    continue;
                case 487648186:
                    // The only write to the field in this setter.
                    this.expirationTime = expirationTime;
                    s = "\u06db\u06db\u06e8\u06e8\u06df\u06eb\u06e0\u06d9\u06e1\u06d8\u06df\u06d6\u06e6\u06e7\u06e7\u06e4\u06e0\u06d8\u06eb";
                    continue;
            }
        }
    }

    /**
     * @description 设置支付账号
     */
    public void setPayAccount(String payAccount) {
        String s = "\u06e1\u06ec\u06e8\u06d8\u06e0\u06e7\u06e5\u06e7\u06da\u06d8\u06d7\u06d7\u06e7\u06eb\u06e7\u06d8\u06d8";
        while (true) {
            // Four branches: a return, two that only swap the state, and the one that stores
            // payAccount.
            switch (s.hashCode() ^ 0x2F1 ^ 0xB01EE916) {
                case -10016569:
                    return;
                case 136569285:
                    s = "\u06d7\u06df\u06d8\u06e4\u06ec\u06e5\u06d8\u06dc\u06d7\u06e2\u06e5\u06df\u06dc\u06d8\u06ec\u06e6\u06dc\u06df\u06da\u06dc\u06ec\u06d8\u06e0";
                    continue;
                case 1748336198:
                    s = "\u06e0\u06d7\u06db\u06e4\u06e0\u06e8\u06d8\u06e7\u06e4\u06d6\u06e1\u06d6\u06e1\u06d7\u06d8\u06e8\u06d7\u06ec\u06db";
                    continue;
                case 1954769412:
                    this.payAccount = payAccount;
                    s = "\u06ec\u06e0\u06df\u06dc\u06d9\u06d6\u06e7\u06da\u06d8\u06e2\u06e8\u06db\u06d9\u06d6\u06db\u06db\u06e1\u06e6";
                    continue;
            }
        }
    }

    /**
     * @description 设置登录平台
     */
    public void setLoginPlatform(String loginPlatform) {
        String s = "\u06e1\u06d9\u06dc\u06d8\u06d9\u06e7\u06db\u06e8\u06d8\u06d6\u06e4\u06eb\u06ec\u06e5\u06df\u06d9\u06d6\u06e8\u06e0";
        while (true) {
            switch (s.hashCode() ^ 0xA9 ^ 0x65478FBA) {
                case -1951730764:
                    s = "\u06e0\u06e5\u06da\u06ec\u06e7\u06d7\u06da\u06dc\u06d8\u06e8\u06e8\u06e2\u06e2\u06e8\u06e8\u06d8\u06e7\u06da\u06dc\u06d7\u06e6\u06d8\u06da\u06dc\u06d7";
                    continue;
                case -433651745:
                    s = "\u06e2\u06e6\u06d9\u06e1\u06d6\u06e8\u06d8\u06dc\u06e4\u06d6\u06ec\u06d8\u06e7\u06d8\u06e2\u06d7\u06d7\u06e7\u06d8\u06e2\u06da\u06d6\u06e2\u06ec\u06e4\u06d6\u06e6\u06e5\u06e4";
                    continue;
                case 166982950:
                    return;
                case 281460414:
                    // The only write to loginPlatform. The state then changes and the loop
                    // continues toward the branch that returns.
                    this.loginPlatform = loginPlatform;
                    s = "\u06df\u06d6\u06e2\u06d6\u06e4\u06ec\u06e6\u06d7\u06ec\u06d8\u06e5\u06e2\u06da\u06d9\u06d8\u06d6\u06e6\u06e2\u06d6\u06d9\u06e1\u06d9\u06e1\u06e0\u06db\u06d9\u06e1\u06d8";
                    continue;
            }
        }
    }

    /**
     * @description 设置用户Id
     */
    public void setUserId(String userId) {
        String s = "\u06e5\u06e5\u06e1\u06eb\u06da\u06df\u06e7\u06e1\u06e8\u06d8\u06d7\u06e4\u06eb\u06e6\u06e6\u06e8\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x3A1 ^ 0x4997BACE) {
                case -1638627067:
                    return;
                case -1051575285:
                    // The only place userId is assigned in this setter.
                    this.userId = userId;
                    s = "\u06e1\u06df\u06d8\u06e4\u06e1\u06e1\u06d8\u06e2\u06e1\u06df\u06dc\u06e4\u06d9\u06db\u06eb\u06e0\u06e6\u06e0\u06d6\u06e2\u06e5\u06d9\u06e5\u06e8\u06d8";
                    continue;
                case 984367804:
                    s = "\u06d9\u06d7\u06eb\u06e6\u06dc\u06db\u06d7\u06df\u06e1\u06db\u06e8\u06db\u06e4\u06dc\u06d8\u06d8\u06dc\u06e7\u06dc\u06e7\u06e5\u06e8\u06d8\u06e1\u06da\u06d7";
                    continue;
                case 1115101626:
                    s = "\u06db\u06e0\u06e1\u06d8\u06e7\u06dc\u06e2\u06df\u06e4\u06dc\u06d8\u06e7\u06db\u06e5\u06d9\u06e2\u06da\u06e5\u06db\u06d7\u06df\u06eb\u06e2\u06d7\u06d8\u06eb\u06eb\u06d9\u06d6\u06d8";
            }
        }
    }
}
