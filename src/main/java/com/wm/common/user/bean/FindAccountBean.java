/*
 * Adds four more public fields to the inherited message, status code, success flag and time: an
 * int expiration time, and login platform, pay account and user id strings. Each added field has a
 * getter and a setter built on the same state loop as the base accessors. Each loop switches on
 * the hashCode of a local string XORed with two constants. The field is read or written only in
 * its own case, and leaving the method takes a separate return case. The setters store values
 * unchanged, with no validation and no link between fields.
 */
package com.wm.common.user.bean;

/**
 * Marked deprecated, so the compiler warns at each use. As a concrete subclass of the abstract
 * base it can be instantiated directly and then carries eight public fields in all.
 */
@Deprecated
public class FindAccountBean extends BaseBean {
    /**
     * 过期时间
     */
    public int expirationTime;
    /**
     * 登录平台
     */
    public String loginPlatform;
    /**
     * 支付账号
     */
    public String payAccount;
    /**
     * 用户id
     */
    public String userId;

    /**
     * Returns expirationTime as a raw int from inside the loop, with no conversion, so its unit
     * and range are whatever the caller last stored.
     */
    public int getExpirationTime() {
        String state = "\u06d8\u06e1\u06e6\u06d8\u06db\u06e8\u06dc\u06e1\u06e1\u06e7\u06d8\u06e1\u06e4\u06e8\u06e1\u06ec\u06d7\u06e4\u06d9\u06da";

        while (true) {
            // The two constants are XORed with the hashCode of state on every pass; only the case
            // whose label equals that result runs, and a non-matching result simply repeats the
            // pass.
            switch (state.hashCode() ^ 0x3de ^ 0xf68f5783) {
                case -233476110:
                    return this.expirationTime;
                case 1514156420:
                    state = "\u06ec\u06e1\u06e1\u06d9\u06da\u06d8\u06d8\u06df\u06e4\u06d7\u06e5\u06ec\u06dc\u06d8\u06e7\u06e4\u06ec\u06dc\u06db\u06e0\u06ec\u06e6\u06e7\u06d8\u06d8\u06eb\u06e7";
                    break;
            }
        }
    }

    /**
     * Getter for the login platform string; one case returns the field and the other only assigns
     * a new state string before looping.
     */
    public String getLoginPlatform() {
        String state = "\u06d7\u06d6\u06e5\u06e5\u06e1\u06ec\u06dc\u06e1\u06d8\u06d8\u06e4\u06db\u06d9\u06df\u06e8\u06e2\u06dc\u06d7\u06e6\u06d8\u06e5\u06db\u06e2";

        while (true) {
            switch (state.hashCode() ^ 0x2c ^ 0xe7a6ba9f) {
                case -762885558:
                    state = "\u06eb\u06e8\u06d9\u06ec\u06eb\u06e8\u06d7\u06e0\u06d9\u06db\u06ec\u06d8\u06e8\u06e0\u06d6\u06dc\u06e1\u06db";
                    break;
                case -380356593:
                    return this.loginPlatform;
            }
        }
    }

    /**
     * Returns payAccount from one case, including null if nothing was ever set; the other case
     * only rewrites state.
     */
    public String getPayAccount() {
        String state = "\u06e7\u06d7\u06d8\u06eb\u06d8\u06d6\u06da\u06e0\u06e2\u06df\u06d8\u06dc\u06d8\u06e2\u06d8\u06e7\u06d8\u06d6\u06e8";

        while (true) {
            switch (state.hashCode() ^ 0x64 ^ 0xfdd71305) {
                case -1641765464:
                    state = "\u06e1\u06d6\u06e8\u06e5\u06db\u06d7\u06dc\u06e8\u06d6\u06e5\u06e8\u06e6\u06e2\u06e7\u06d8\u06d8\u06dc\u06eb\u06d7";
                    break;
                case 972761661:
                    return this.payAccount;
            }
        }
    }

    /**
     * Same two-case loop as the other getters, returning the userId reference as stored.
     */
    public String getUserId() {
        String state = "\u06da\u06d8\u06db\u06ec\u06e2\u06d8\u06da\u06e6\u06e5\u06d8\u06e0\u06e5\u06df\u06df\u06eb\u06ec\u06d8\u06e8\u06d8\u06e1\u06dc\u06e5\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x22 ^ 0x63ccc428) {
                case -2039927130:
                    state = "\u06e8\u06e0\u06da\u06e8\u06dc\u06db\u06e0\u06ec\u06df\u06e2\u06dc\u06d9\u06d7\u06e0\u06d6\u06dc\u06e5\u06d8\u06df\u06da\u06d9";
                    break;
                case -1862543167:
                    return this.userId;
            }
        }
    }

    /**
     * Stores the int with no range check, so zero and negative values are kept. Of the four cases,
     * one assigns, one returns and two only advance the state string.
     */
    public void setExpirationTime(int expirationTime) {
        String state = "\u06eb\u06e2\u06dc\u06d8\u06ec\u06df\u06e8\u06d8\u06e6\u06e0\u06db\u06e2\u06d6\u06e8\u06df\u06d9\u06da";

        while (true) {
            switch (state.hashCode() ^ 0x245 ^ 0x78c58f9) {
                case -1990668559:
                    state = "\u06da\u06e6\u06d8\u06e6\u06db\u06d7\u06e7\u06d8\u06e5\u06ec\u06dc\u06dc\u06d7\u06e4\u06e5\u06d8\u06da\u06df\u06da\u06d8\u06e1\u06e7\u06eb\u06dc\u06d8\u06d8\u06e8\u06d8\u06d8";
                    break;
                case -1867313604:
                    // Assigning and then changing state means the field is already updated before
                    // the loop reaches the return case.
                    this.expirationTime = expirationTime;
                    state = "\u06eb\u06df\u06e0\u06e1\u06e8\u06e6\u06e2\u06e5\u06d7\u06df\u06eb\u06d7\u06ec\u06e8\u06e4\u06e6\u06e2\u06da";
                    break;
                case 310980028:
                    return;
                case 1761237003:
                    state = "\u06d9\u06e2\u06d7\u06e1\u06d8\u06d8\u06e4\u06e5\u06df\u06e8\u06d6\u06dc\u06d7\u06e2\u06d9\u06d6\u06e5\u06df\u06d6\u06e4\u06e4\u06df\u06eb\u06d8\u06eb\u06e8\u06e5";
                    break;
            }
        }
    }

    /**
     * Stores the login platform string as passed, with null allowed; the write happens in its own
     * case, and the method leaves only through the separate return case.
     */
    public void setLoginPlatform(String loginPlatform) {
        String state = "\u06da\u06e2\u06e0\u06e6\u06ec\u06db\u06d6\u06d7\u06e8\u06d8\u06dc\u06db\u06e5\u06e8\u06e2\u06d6\u06e0\u06db\u06df\u06e4\u06eb\u06df\u06e2\u06e4\u06d8\u06d9\u06eb\u06e2";

        while (true) {
            switch (state.hashCode() ^ 0x12d ^ 0xa0e26830) {
                case -1384467532:
                    this.loginPlatform = loginPlatform;
                    state = "\u06e7\u06d6\u06e5\u06e4\u06e1\u06e7\u06d8\u06e4\u06e6\u06e8\u06db\u06e4\u06e8\u06d8\u06db\u06dc\u06e6\u06d8\u06da\u06e6\u06e5\u06e8\u06df\u06d7";
                    break;
                case -1370208306:
                    state = "\u06e5\u06e1\u06d9\u06e1\u06df\u06e6\u06ec\u06d9\u06d8\u06d8\u06e6\u06e1\u06db\u06e6\u06e8\u06df\u06d9\u06e6\u06eb\u06ec\u06ec\u06dc\u06d8\u06e0\u06ec\u06da";
                    break;
                case -1280546296:
                    return;
                case -533049457:
                    state = "\u06d8\u06ec\u06e8\u06d8\u06e4\u06e2\u06e4\u06ec\u06e1\u06e7\u06d8\u06e5\u06e2\u06da\u06e2\u06e7\u06e6\u06d8\u06df\u06dc\u06ec\u06d9\u06e6\u06ec\u06e0\u06e0\u06e1\u06d8";
                    break;
            }
        }
    }

    /**
     * Setter for payAccount with the same four-case sequence: two state changes, one assignment
     * and one return.
     */
    public void setPayAccount(String payAccount) {
        String state = "\u06da\u06df\u06e7\u06e8\u06d9\u06d8\u06d6\u06e4\u06e0\u06df\u06da\u06dc\u06e2\u06e4\u06da\u06ec\u06da\u06e8\u06d6\u06d8\u06e8\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x31d ^ 0x27360456) {
                case 363133709:
                    state = "\u06ec\u06e1\u06dc\u06e1\u06df\u06e6\u06d7\u06d8\u06e6\u06dc\u06ec\u06d6\u06da\u06e4\u06da\u06e5\u06e7\u06d6\u06d8\u06e2\u06d6\u06df\u06e2\u06df\u06dc\u06dc\u06e7\u06d8";
                    break;
                case 375136876:
                    this.payAccount = payAccount;
                    state = "\u06d6\u06ec\u06e5\u06d8\u06d7\u06e5\u06e8\u06d8\u06e2\u06e0\u06e4\u06e4\u06d8\u06e8\u06d8\u06e8\u06d6\u06d6\u06d8\u06d8\u06e2\u06e4\u06eb\u06e5\u06e2\u06e8\u06dc\u06d9";
                    break;
                case 1168476643:
                    state = "\u06e2\u06da\u06dc\u06e7\u06e5\u06dc\u06d8\u06d9\u06d7\u06e1\u06d8\u06e1\u06df\u06e4\u06e2\u06e8\u06e6\u06ec\u06e5";
                    break;
                case 1895199119:
                    return;
            }
        }
    }

    /**
     * Stores the userId reference unchanged; nothing here checks its format or ties it to
     * payAccount or loginPlatform.
     */
    public void setUserId(String userId) {
        String state = "\u06d7\u06df\u06eb\u06d9\u06e7\u06da\u06dc\u06df\u06d8\u06e7\u06e2\u06e1\u06d9\u06df\u06dc\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x365 ^ 0xb23c5e93) {
                case -1378635620:
                    state = "\u06e5\u06d6\u06df\u06df\u06e8\u06d8\u06e4\u06d9\u06e5\u06d8\u06e2\u06df\u06e5\u06e8\u06ec\u06df\u06ec\u06da\u06e1\u06e8\u06e4\u06d7";
                    break;
                case -1153477326:
                    this.userId = userId;
                    state = "\u06df\u06e1\u06e4\u06e4\u06d8\u06e1\u06e2\u06e0\u06e2\u06e2\u06dc\u06d7\u06d6\u06eb\u06d6\u06e6\u06e7\u06d9\u06e0\u06d8\u06d8";
                    break;
                case -398074349:
                    return;
                case 1597589898:
                    state = "\u06df\u06ec\u06d6\u06d8\u06eb\u06d8\u06d8\u06d6\u06df\u06d7\u06d6\u06df\u06e7\u06d7\u06d6\u06d8\u06eb\u06e0\u06e4\u06e6\u06e2\u06e1\u06d8\u06df\u06dc\u06db\u06df\u06e0\u06d8\u06d8";
                    break;
            }
        }
    }
}
