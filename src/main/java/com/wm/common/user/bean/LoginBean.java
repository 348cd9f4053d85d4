/*
 * Holds one login's data (text fields and two boolean flags) in a deprecated bean, with a getter
 * and setter for each field. Every accessor runs a loop whose switch is keyed on the hash of a
 * local string XORed with two int constants. A case either replaces that string and loops again,
 * writes the field, or returns. The accessors share only the object's fields, and none needs to be
 * called before another, since each loop starts from its own fixed string.
 */
package com.wm.common.user.bean;

/**
 *
 * 登录bean
 *
 */
@Deprecated
public class LoginBean extends BaseBean {


    /**
     * Public, so callers can read or write it directly without going through the accessors below.
     * No field in this class has its format or null-ness checked anywhere here.
     */
    public String mobile;
    public String userId;
    public String accessToken;
    /**
     * createDate, timeStart and timeExpire are kept as plain strings, so any parsing, ordering or
     * expiry test of these times happens outside this class.
     */
    public String createDate;
    public String timeStart;
    public String timeExpire;
    /**
     * Primitive boolean, so it is false until setR or a direct write changes it.
     */
    public boolean isR;
    /**
     * Free text with no set of allowed values enforced here; null until set.
     */
    public String vipType;


    /**
     * Starts false on a new instance, like isR.
     */
    public boolean isSync;


    /**
     * A String rather than a boolean, so callers compare its text, and it may be null where a
     * boolean field could not be.
     */
    public String isNewUser;


    /**
     * Returns mobile exactly as stored, null included; the loop only decides when the return
     * statement is reached.
     */
    public String getMobile() {
        // Starting key for this method's loop. Each accessor has its own starting key and its own
        // pair of XOR constants, so no key is shared between methods.
        String state = "\u06da\u06db\u06e0\u06d6\u06e6\u06dc\u06d8\u06e4\u06e5\u06da\u06e5\u06d6\u06db\u06d7\u06e6\u06dc\u06e0\u06e2\u06df\u06d9\u06e4\u06d8\u06d8";
        while (true) {
            // The case label is hashCode of the current key XORed with 0x2ee and then 0xd4338cb4.
            // String.hashCode is fixed by the Java spec, so the same key always selects the same
            // case on every run.
            switch (state.hashCode() ^ 0x2ee ^ 0xd4338cb4) {
                case -257585855:
                    return mobile;
                case 629154413:
                    // Giving the key a new value and continuing re-runs the switch with a
                    // different hash, which is the only way control moves from one case to
                    // another.
                    state = "\u06e2\u06d8\u06d9\u06d9\u06e8\u06dc\u06e4\u06d7\u06e8\u06e4\u06d9\u06d9\u06e2\u06d8\u06d8\u06e4\u06d7\u06d6\u06d6\u06df\u06eb\u06d6\u06d6\u06e5\u06d8";
                    continue;
                default:
            }
        }
    }

    /**
     * Stores the argument unchanged, with no null or format check, and returns nothing.
     */
    public void setMobile(String mobile) {
        String state = "\u06e6\u06e6\u06e5\u06d8\u06e5\u06e6\u06d8\u06e5\u06d9\u06d9\u06ec\u06d8\u06ec\u06e4\u06e8\u06da\u06d7\u06d6\u06e7\u06e5\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x228 ^ 0xee7323c4) {
                case -1252269503:
                    state = "\u06e7\u06e5\u06e5\u06d8\u06df\u06df\u06e7\u06e5\u06ec\u06e5\u06e2\u06d8\u06e5\u06d6\u06e1\u06d8\u06da\u06d7\u06e5";
                    continue;
                case -1131546484:
                    // The only write in this method; every other case just replaces the key or
                    // returns.
                    this.mobile = mobile;
                    state = "\u06e0\u06eb\u06e5\u06e7\u06db\u06dc\u06d7\u06dc\u06da\u06d6\u06da\u06e5\u06e7\u06e5\u06e8\u06d8\u06e6\u06d6\u06e6\u06d8\u06e8\u06e8\u06e1\u06dc\u06e1\u06e7\u06d8";
                    continue;
                case -1628825887:
                    return;
                case -1755857938:
                    state = "\u06e2\u06eb\u06e2\u06e7\u06eb\u06d8\u06df\u06e2\u06e7\u06eb\u06d6\u06e2\u06ec\u06e2\u06dc\u06d8";
                    continue;
                default:
            }
        }
    }

    /**
     * Returns userId as stored, reaching the return through the same key-driven loop as getMobile.
     */
    public String getUserId() {
        String state = "\u06ec\u06e7\u06e7\u06e5\u06d7\u06dc\u06d6\u06e1\u06e8\u06d9\u06e1\u06e6\u06e2\u06e8\u06e5\u06e8\u06e1\u06e6\u06d8\u06da\u06db\u06d7\u06e0\u06eb\u06d8\u06d8\u06e6\u06eb\u06e5";
        while (true) {
            // XOR is associative, so the two constants act as one combined mask on the hash;
            // changing either one changes which label each key selects.
            switch (state.hashCode() ^ 0x2f4 ^ 0xbcd841c5) {
                case -1380126640:
                    return userId;
                case 907806171:
                    state = "\u06e4\u06df\u06dc\u06d8\u06e5\u06d9\u06e5\u06d8\u06e4\u06e1\u06d8\u06e1\u06e1\u06db\u06e0\u06d9\u06e0\u06d9\u06d9\u06e4\u06e4\u06e5\u06e7\u06d8\u06e4\u06e2\u06ec";
                    continue;
                default:
            }
        }
    }

    /**
     * Plain setter for userId; whatever string is passed, null included, replaces the old value.
     */
    public void setUserId(String userId) {
        String state = "\u06e7\u06d6\u06db\u06e1\u06da\u06db\u06d7\u06e2\u06e6\u06d8\u06dc\u06e0\u06eb\u06db\u06d9\u06db\u06e6\u06e5\u06dc\u06d9\u06e6\u06e4";
        while (true) {
            switch (state.hashCode() ^ 0xb6 ^ 0x2a00ddc0) {
                case -1897095047:
                    state = "\u06e8\u06dc\u06e7\u06db\u06e8\u06da\u06dc\u06e5\u06e1\u06d8\u06d8\u06e5\u06e8\u06db\u06d6";
                    continue;
                case -888031499:
                    state = "\u06d9\u06ec\u06e0\u06dc\u06e8\u06da\u06d8\u06e7\u06dc\u06e6\u06e7\u06df\u06da\u06e2\u06eb\u06e5\u06dc\u06e8\u06d8\u06e7\u06e2\u06d8\u06e7\u06dc\u06d7\u06ec\u06e6\u06e6";
                    continue;
                case 142610250:
                    // Field write happens before the key is replaced, so by the time the return
                    // case runs the new value is already in place.
                    this.userId = userId;
                    state = "\u06d6\u06e2\u06d9\u06e2\u06e8\u06ec\u06e5\u06e8\u06e5\u06d8\u06e5\u06eb\u06ec\u06e7\u06ec\u06e1\u06d8";
                    continue;
                case 1052922693:
                    return;
                default:
            }
        }
    }

    /**
     * Returns the stored token text without copying, trimming or checking it.
     */
    public String getAccessToken() {
        String state = "\u06d8\u06eb\u06e2\u06e6\u06d9\u06e1\u06d8\u06df\u06d9\u06e5\u06e1\u06d9\u06e6\u06dc\u06eb\u06d8\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x339 ^ 0x6fdd37e7) {
                case -1745441484:
                    return accessToken;
                case 799997109:
                    state = "\u06d9\u06d6\u06e6\u06d8\u06df\u06df\u06e5\u06e1\u06d7\u06e8\u06df\u06d7\u06e1\u06dc\u06e0\u06db\u06dc\u06e4\u06dc\u06d8\u06dc\u06dc\u06dc\u06d8";
                    continue;
                default:
            }
        }
    }

    /**
     * Overwrites accessToken with the argument; an earlier token is not kept anywhere in this
     * class.
     */
    public void setAccessToken(String accessToken) {
        String state = "\u06eb\u06d9\u06dc\u06e2\u06da\u06e5\u06d8\u06da\u06e7\u06e1\u06e1\u06e0\u06e8\u06d8\u06df\u06d6\u06e5\u06d8\u06d9\u06e6\u06db";
        while (true) {
            switch (state.hashCode() ^ 0x7d ^ 0x41f85ef8) {
                case -295743137:
                    state = "\u06d9\u06e2\u06d8\u06d8\u06ec\u06eb\u06e7\u06e0\u06d6\u06d9\u06e1\u06e1\u06d8\u06da\u06d9\u06d6\u06df\u06d7\u06d8\u06df\u06d6\u06da";
                    continue;
                case 675926779:
                    // Sole assignment of accessToken among this setter's four cases.
                    this.accessToken = accessToken;
                    state = "\u06eb\u06e1\u06d6\u06e2\u06dc\u06d8\u06d8\u06e1\u06d8\u06d8\u06d7\u06db\u06eb\u06d8\u06e6\u06e4\u06e6\u06da\u06d8\u06d8\u06dc\u06dc\u06e7\u06d8\u06d8\u06e8\u06dc\u06d8";
                    continue;
                case 1192347234:
                    return;
                case 1872518755:
                    state = "\u06db\u06d8\u06d6\u06d9\u06e0\u06dc\u06d8\u06e4\u06d6\u06e6\u06d8\u06e4\u06e8\u06e7\u06e4\u06df";
                    continue;
                default:
            }
        }
    }

    /**
     * Returns timeStart as stored; no conversion to a date type happens here.
     */
    public String getTimeStart() {
        String state = "\u06df\u06e6\u06dc\u06d7\u06eb\u06e6\u06e1\u06d6\u06e5\u06e2\u06d7\u06e6\u06e5\u06d8\u06db\u06d6\u06d8\u06e4\u06e1\u06e1\u06ec\u06d7\u06df\u06e8\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x147 ^ 0xfa3d313e) {
                case 100493493:
                    state = "\u06eb\u06e2\u06df\u06ec\u06da\u06e5\u06d8\u06e1\u06da\u06e4\u06db\u06df\u06df\u06e0\u06e4\u06e6\u06d8\u06db\u06e6\u06e7\u06d8";
                    continue;
                case 916959218:
                    return timeStart;
                default:
            }
        }
    }

    /**
     * Stores timeStart unchanged; nothing here checks it against timeExpire.
     */
    public void setTimeStart(String timeStart) {
        String state = "\u06eb\u06d6\u06e8\u06e8\u06e4\u06eb\u06e6\u06e0\u06e1\u06dc\u06d8\u06ec\u06e1\u06dc\u06e6\u06d8\u06dc\u06e0";
        while (true) {
            switch (state.hashCode() ^ 0x4a ^ 0xf6ebef5) {
                case -698801137:
                    return;
                case 121304784:
                    // Field write; the following key change is what eventually leads to the return
                    // case.
                    this.timeStart = timeStart;
                    state = "\u06db\u06e5\u06d6\u06df\u06e6\u06e2\u06d8\u06df\u06e6\u06d9\u06da\u06e2\u06e7\u06e7\u06d7\u06ec\u06e7\u06e1\u06d9\u06e0\u06d7";
                    continue;
                case 1676778920:
                    state = "\u06e1\u06dc\u06e1\u06d8\u06e2\u06d8\u06e1\u06d8\u06d6\u06e4\u06e6\u06d6\u06e6\u06d8\u06df\u06d6\u06e6\u06e8\u06eb\u06e2\u06eb\u06e4\u06e2\u06e1\u06ec\u06df\u06e2\u06e7\u06d8\u06d8";
                    continue;
                case 2092711091:
                    state = "\u06e1\u06d7\u06e6\u06d8\u06d9\u06e4\u06dc\u06d8\u06d7\u06d6\u06e0\u06da\u06d6\u06e8\u06e2\u06e5\u06df\u06d8\u06db\u06e6\u06d8";
                    continue;
                default:
            }
        }
    }

    /**
     * Returns timeExpire as raw text; comparing it with the current time is left to callers.
     */
    public String getTimeExpire() {
        String state = "\u06d7\u06d9\u06e6\u06eb\u06d9\u06dc\u06d8\u06e1\u06df\u06d7\u06dc\u06dc\u06dc\u06da\u06dc\u06d6\u06e4\u06ec\u06e1\u06d8\u06d9\u06e5\u06eb\u06e7\u06e0\u06e4";
        while (true) {
            switch (state.hashCode() ^ 0x241 ^ 0x9ee3efc9) {
                case -1977320044:
                    return timeExpire;
                case -344916090:
                    state = "\u06d6\u06e8\u06d6\u06d8\u06e8\u06d9\u06e6\u06d8\u06e6\u06e1\u06d8\u06d6\u06d7\u06d6\u06d8\u06d8\u06e6\u06ec\u06e2\u06e8\u06d7\u06d7\u06e6\u06e7\u06d8";
                    continue;
                // An explicit continue on an unmatched label acts the same as the empty default in
                // the other accessors: the loop runs again with the key unchanged.
                default:
                    continue;
            }
        }
    }


    /**
     * Stores timeExpire unchanged, null included.
     */
    public void setTimeExpire(String timeExpire) {
        String state = "\u06dc\u06e2\u06d6\u06d8\u06da\u06da\u06dc\u06d8\u06d7\u06e8\u06ec\u06d9\u06dc\u06eb\u06eb\u06e1\u06e5\u06df\u06d9\u06eb\u06e8\u06dc\u06e7\u06d8\u06df\u06e0\u06e6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x369 ^ 0xb9fc9e22) {
                case -1528315956:
                    // The one write of timeExpire in this method; the other three cases only move
                    // the key or return.
                    this.timeExpire = timeExpire;
                    state = "\u06e1\u06e1\u06d6\u06d8\u06e4\u06db\u06da\u06d9\u06dc\u06e2\u06e2\u06e2\u06da\u06e0\u06eb\u06e6\u06d8\u06da\u06db\u06e4\u06e5\u06e1\u06e2";
                    continue;
                case -823623072:
                    state = "\u06d6\u06e1\u06e8\u06d8\u06e8\u06e8\u06eb\u06e4\u06e6\u06e7\u06e8\u06d9\u06e5\u06d9\u06d9\u06d7\u06d8\u06dc\u06dc";
                    continue;
                case 9487767:
                    return;
                case 1950080299:
                    state = "\u06e8\u06ec\u06d6\u06d8\u06df\u06e5\u06e0\u06e6\u06e2\u06e6\u06d8\u06e7\u06e4\u06d6\u06d6\u06e0\u06df\u06e7\u06d8\u06da\u06da\u06eb\u06db\u06df\u06eb\u06dc\u06d8";
                    continue;
                default:
            }
        }
    }

    /**
     * Boolean getter written in the isX style that pairs with setR. The switch has no default,
     * which in Java means an unmatched label just leaves the switch and the loop repeats.
     */
    public boolean isR() {
        String state = "\u06d9\u06db\u06d8\u06e6\u06e2\u06df\u06e5\u06e0\u06db\u06ec\u06e2\u06dc\u06d8\u06e4\u06df\u06e4\u06e8\u06d7\u06eb";
        while (true) {
            switch (state.hashCode() ^ 0x1ab ^ 0x2b462960) {
                case -1572598139:
                    return isR;
                case -1924705037:
                    state = "\u06e5\u06d9\u06e5\u06d8\u06e5\u06d8\u06e6\u06d8\u06e6\u06d7\u06d7\u06d9\u06d7\u06dc\u06d8\u06e7\u06db\u06d6";
                    continue;
            }
        }
    }

    /**
     * Setter name drops the leading "is", the usual bean pairing of isR() with setR(boolean).
     */
    public void setR(boolean isR) {
        String state = "\u06d6\u06e2\u06e0\u06e1\u06df\u06dc\u06d8\u06d9\u06e2\u06d7\u06e7\u06d8\u06d8\u06d8\u06d8\u06ec\u06e6\u06e8\u06e2\u06e4\u06db\u06da\u06ec\u06eb\u06e1\u06e5\u06e4\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0x211 ^ 0xac3af4cf) {
                case -269632993:
                    // Assigns the primitive flag; there is no null case since the parameter is a
                    // boolean.
                    this.isR = isR;
                    state = "\u06df\u06df\u06dc\u06d8\u06d8\u06ec\u06ec\u06e0\u06e2\u06d6\u06d8\u06e7\u06da\u06df\u06ec\u06d7\u06db";
                    continue;
                case 1038851415:
                    state = "\u06dc\u06dc\u06d8\u06d8\u06e7\u06e8\u06dc\u06e4\u06e4\u06e0\u06d9\u06e2\u06e5\u06e5\u06ec\u06df\u06e1\u06d7\u06d6\u06d8\u06e2\u06e4\u06e2\u06d6\u06e1";
                    continue;
                case 1307162700:
                    state = "\u06e6\u06d6\u06db\u06da\u06e8\u06d8\u06d8\u06e1\u06e8\u06da\u06e0\u06db\u06eb\u06d7\u06dc\u06dc\u06d8\u06e0\u06df\u06d6\u06d8\u06e5\u06ec\u06d6\u06e6\u06ec\u06db\u06ec\u06d9\u06ec";
                    continue;
                case 1755794042:
                    return;
                default:
            }
        }
    }

    /**
     * Returns isSync, which is false unless set.
     */
    public boolean isSync() {
        String state = "\u06db\u06d8\u06dc\u06e0\u06dc\u06e6\u06e6\u06d6\u06ec\u06da\u06e2\u06d6\u06d8\u06d9\u06e0";
        while (true) {
            switch (state.hashCode() ^ 0x94 ^ 0x81eeba2) {
                case 166888424:
                    return isSync;
                case 1625103956:
                    state = "\u06e8\u06d7\u06e5\u06d8\u06e7\u06dc\u06d8\u06d8\u06df\u06d7\u06e2\u06e4\u06dc\u06d7\u06df\u06ec\u06e6\u06da\u06e8\u06e4\u06e2\u06e2\u06e2\u06db\u06e0";
                    continue;
                default:
            }
        }
    }

    /**
     * Replaces isSync with the argument; one write, three other cases that only move the key or
     * return.
     */
    public void setSync(boolean isSync) {
        String state = "\u06e1\u06da\u06dc\u06df\u06df\u06dc\u06e4\u06d9\u06da\u06d7\u06d8\u06d9\u06e1\u06e1\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x18f ^ 0x27be5465) {
                case -1598528223:
                    state = "\u06df\u06ec\u06ec\u06e0\u06db\u06e1\u06d8\u06d9\u06eb\u06e8\u06d8\u06dc\u06e8\u06d8\u06da\u06d8\u06d8\u06da\u06e4\u06d8\u06d8\u06da\u06eb\u06d6\u06d8\u06e5\u06db\u06e8";
                    continue;
                case -1216068812:
                    return;
                case -490945738:
                    state = "\u06e6\u06e5\u06d6\u06d8\u06e1\u06d7\u06e2\u06da\u06e6\u06e8\u06da\u06df\u06e8\u06e7\u06e4\u06da";
                    continue;
                case 1813906366:
                    // Field write; the return case is separate, so control passes through at least
                    // one more switch evaluation after this.
                    this.isSync = isSync;
                    state = "\u06eb\u06da\u06d6\u06eb\u06e6\u06d8\u06d8\u06d8\u06e5\u06e8\u06e7\u06e7\u06e7\u06e4\u06e4\u06e1\u06e7\u06d7\u06e0\u06ec\u06e6\u06e6\u06d7\u06ec\u06e2";
                    continue;
                default:
            }
        }
    }

    /**
     * Returns the isNewUser text as stored, possibly null.
     */
    public String getIsNewUser() {
        String state = "\u06df\u06e7\u06e6\u06d8\u06e1\u06d8\u06d8\u06ec\u06e1\u06e8\u06d8\u06e2\u06ec\u06e4\u06e4\u06e2\u06ec";
        while (true) {
            switch (state.hashCode() ^ 0x28d ^ 0xc9b3ff2e) {
                case 1548033998:
                    return isNewUser;
                case 1772566563:
                    state = "\u06d6\u06d6\u06e0\u06dc\u06e5\u06e8\u06d8\u06df\u06e1\u06da\u06e8\u06e2\u06d6\u06d8\u06e2\u06e5\u06e4\u06e4\u06eb\u06e5\u06d8\u06ec\u06e0\u06e1";
                    continue;
                default:
            }
        }
    }

    /**
     * Stores isNewUser text unchanged. Like isR, this switch has no default branch, with the same
     * loop-again effect on an unmatched label.
     */
    public void setIsNewUser(String isNewUser) {
        String state = "\u06e0\u06d8\u06d8\u06dc\u06d8\u06ec\u06e6\u06e6\u06e2\u06e6\u06d8\u06d6\u06e6\u06e2\u06d6\u06d8\u06d9\u06e2\u06d7\u06df\u06d9\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x11c ^ 0x437b25f0) {
                case -1321197915:
                    state = "\u06ec\u06d6\u06e2\u06d8\u06db\u06df\u06d7\u06d7\u06db\u06d7\u06d8\u06e5\u06d8\u06d8\u06e6\u06db\u06e4\u06e4\u06e7\u06db\u06e0\u06d8\u06d8\u06ec\u06e0\u06e7\u06dc\u06d8\u06d8";
                    continue;
                case -432984641:
                    state = "\u06d8\u06d8\u06db\u06d8\u06d7\u06ec\u06ec\u06da\u06d9\u06ec\u06e6\u06e6\u06e4\u06e5\u06d6\u06d8\u06d7\u06e7\u06e8";
                    continue;
                case -602184273:
                    return;
                case -2003946898:
                    // The single write of isNewUser in this method.
                    this.isNewUser = isNewUser;
                    state = "\u06df\u06e8\u06e1\u06e6\u06d8\u06db\u06e4\u06d9\u06e5\u06e4\u06d8\u06d8\u06e5\u06e1\u06e4";
                    continue;
            }
        }
    }




    /**
     * Returns createDate as stored text.
     */
    public String getCreateDate() {
        String state = "\u06e8\u06eb\u06e6\u06e6\u06df\u06e2\u06d8\u06e5\u06e1\u06e2\u06e2\u06dc\u06d6\u06e6\u06e6\u06d8\u06db\u06d8\u06d6\u06d8\u06df\u06ec\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x23c ^ 0x60dd18ec) {
                case -1528013739:
                    state = "\u06dc\u06da\u06d9\u06d8\u06df\u06d8\u06e1\u06e2\u06e4\u06e1\u06d8\u06e7\u06e2\u06d6\u06d8\u06ec\u06eb\u06e4\u06d9\u06e6\u06e6";
                    continue;
                case 1241806469:
                    return createDate;
                default:
            }
        }
    }


    /**
     * Stores createDate unchanged; no parsing or range check.
     */
    public void setCreateDate(String createDate) {
        String state = "\u06da\u06ec\u06d7\u06e4\u06db\u06e1\u06e0\u06e7\u06d9\u06d9\u06eb\u06d7\u06db\u06ec\u06e2\u06da\u06df\u06e7\u06d6\u06db\u06e7\u06e2\u06e8\u06d8\u06d8\u06e7\u06d7\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x71 ^ 0xee8b074b) {
                case -2131247917:
                    state = "\u06e4\u06e7\u06d7\u06da\u06d9\u06d7\u06d6\u06e2\u06e6\u06d8\u06d8\u06dc\u06dc\u06d8\u06d8\u06d8\u06e7\u06d8\u06e6\u06e2\u06da";
                    continue;
                case -334308238:
                    return;
                case 1211612522:
                    // Only assignment in this setter; the remaining cases replace the key or
                    // return.
                    this.createDate = createDate;
                    state = "\u06e0\u06df\u06ec\u06e0\u06e2\u06e1\u06d8\u06dc\u06e5\u06d8\u06d9\u06d9\u06d8\u06e4\u06e6\u06e2\u06e2\u06e6\u06e5\u06d8";
                    continue;
                case 94301585:
                    state = "\u06d8\u06e6\u06e7\u06d8\u06d6\u06d6\u06e2\u06df\u06e6\u06d7\u06e0\u06e4\u06d7\u06e0\u06d8\u06e6\u06d8";
                    continue;
                default:
            }
        }
    }


    /**
     * Returns vipType as stored, null when never set.
     */
    public String getVipType() {
        String state = "\u06d6\u06d6\u06e0\u06d9\u06da\u06e7\u06e0\u06e7\u06e7\u06e4\u06e1\u06d6\u06eb\u06e6\u06d6\u06d8\u06d6\u06d9\u06e5\u06d8\u06da\u06e6\u06d6\u06e0\u06d7\u06e1\u06d8\u06d8\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x48 ^ 0xa7cfa5a3) {
                case -790574499:
                    state = "\u06d6\u06d7\u06e8\u06d8\u06e5\u06e7\u06d9\u06ec\u06e1\u06df\u06e4\u06e2\u06ec\u06e8\u06eb\u06d8\u06d8\u06e8\u06e1\u06d6\u06d8";
                    continue;
                case 917913059:
                    return vipType;
                default:
            }
        }
    }

    /**
     * Stores vipType unchanged, with no check against any list of types.
     */
    public void setVipType(String vipType) {
        String state = "\u06da\u06da\u06e6\u06d6\u06d9\u06e6\u06d6\u06db\u06d9\u06dc\u06ec\u06e7\u06db\u06e7\u06dc\u06d9\u06d7\u06d8\u06d8";
        while (true) {
            // Case labels are not in numeric order. That has no effect, since a switch matches
            // labels by value and all four here are distinct.
            switch (state.hashCode() ^ 0x1d ^ 0xdddb246a) {
                case 1183688836:
                    return;
                case 1859906302:
                    state = "\u06da\u06eb\u06eb\u06d8\u06d8\u06e6\u06df\u06e5\u06ec\u06dc\u06da\u06d9\u06e4\u06db";
                    continue;
                case -2016425351:
                    state = "\u06e5\u06ec\u06dc\u06d8\u06e6\u06eb\u06e1\u06e8\u06d6\u06e4\u06e4\u06dc\u06dc\u06d8\u06ec\u06e7\u06d6\u06d7\u06e7\u06e5\u06e8\u06d9\u06e5";
                    continue;
                case -959365937:
                    // The single write of vipType; reaching it depends only on the key sequence,
                    // never on the argument's value.
                    this.vipType = vipType;
                    state = "\u06e7\u06e4\u06d6\u06d7\u06e8\u06df\u06d7\u06d9\u06e0\u06da\u06db\u06e5\u06e8\u06e4\u06d8\u06d8\u06e2\u06e6\u06e0\u06e7\u06eb\u06dc";
                    continue;
                default:
            }
        }
    }
}
