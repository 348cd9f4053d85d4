/*
 * Holds the common result fields a subclass carries: a message string, an integer status code, a
 * success flag and a long time value. The four fields are public and also reached through get and
 * set methods, so direct access and the accessors read and write the same storage. Every accessor
 * runs an endless loop that switches on a value derived from a local state string. Each case
 * either replaces that string, or reads or writes the field, or leaves the method. No other state
 * is shared between calls.
 */
package com.wm.common.user.bean;

/**
 * Abstract, so it is only used through a subclass, which inherits all four fields and their
 * accessors.
 */
public abstract class BaseBean {
    /**
     * 结果消息
     */
    public String msg;
    /**
     * 状态码
     */
    public int statusCode;

    /**
     * 是否成功
     */
    public boolean succ;

    /**
     * 时间
     */
    public long time;

    /**
     * Reads msg through a state loop rather than a plain return: the loop ends only at the case
     * that returns the field, and other cases swap in a new state string and go round again.
     */
    public String getMsg() {
        String state = "\u06d9\u06e5\u06e5\u06eb\u06df\u06da\u06e7\u06d8\u06da\u06e7\u06dc\u06d8\u06d8\u06ec\u06e7\u06e4\u06e6\u06dc\u06d8\u06db\u06e7\u06e7";

        while (true) {
            // The switch key is the state string's hashCode XORed with two int constants, so the
            // branch taken depends only on the string's characters; a key that matches no case
            // leaves state as it is, and the same key is computed on the next pass.
            switch (state.hashCode() ^ 0x326 ^ 0x92b6167) {
                case -1583542014:
                    return this.msg;
                case 2024025808:
                    // This branch returns nothing; it only replaces state so that the next pass
                    // computes a different key.
                    state = "\u06e4\u06dc\u06e6\u06d8\u06eb\u06e6\u06e6\u06d7\u06db\u06e8\u06d8\u06ec\u06d6\u06d7\u06e7\u06e1\u06e2\u06ec\u06ec\u06d6\u06d8\u06e7\u06d9\u06e7";
                    break;
            }
        }
    }

    /**
     * Same loop shape as getMsg: the int field is returned from one case, and the other case only
     * moves to a new state string.
     */
    public int getStatusCode() {
        String state = "\u06d8\u06eb\u06eb\u06e4\u06e4\u06db\u06e6\u06e5\u06df\u06d8\u06df\u06dc\u06e8\u06e0\u06e7\u06d6\u06d8\u06e2\u06e5\u06e8\u06df\u06e6\u06d8\u06d8\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x26f ^ 0x126583d4) {
                case 103444158:
                    state = "\u06da\u06ec\u06e1\u06da\u06d8\u06e6\u06d7\u06e1\u06db\u06e5\u06e1\u06d6\u06d7\u06dc\u06dc\u06ec\u06d7\u06d6\u06dc\u06e7\u06d7\u06e8\u06e8\u06ec";
                    break;
                case 1713086541:
                    return this.statusCode;
            }
        }
    }

    /**
     * Returns the long time field from inside the state loop; the field is read at the moment that
     * case runs, not when the method is entered.
     */
    public long getTime() {
        String state = "\u06d8\u06d7\u06e5\u06e4\u06d9\u06ec\u06e7\u06e8\u06d8\u06e5\u06d9\u06df\u06e0\u06d7\u06d8\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x172 ^ 0x972e71cf) {
                case -1409797023:
                    state = "\u06e4\u06e1\u06e0\u06e1\u06e6\u06db\u06d9\u06e1\u06ec\u06ec\u06da\u06d7\u06e1\u06d7\u06e1";
                    break;
                case 879261390:
                    return this.time;
            }
        }
    }

    /**
     * Boolean getter with the two-case loop: one case returns succ, and the other only rewrites
     * state.
     */
    public boolean isSucc() {
        String state = "\u06e1\u06e6\u06e7\u06d6\u06e0\u06d8\u06d8\u06ec\u06e2\u06da\u06e8\u06e1\u06d9\u06d7\u06e7\u06e7\u06e8\u06e5\u06e4\u06e6\u06ec\u06e6\u06e2\u06dc\u06d8\u06e5\u06da\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x121 ^ 0xac9b9766) {
                case -1652002957:
                    return this.succ;
                case 1816625322:
                    state = "\u06d7\u06d7\u06d7\u06e4\u06dc\u06e1\u06db\u06e7\u06d8\u06d8\u06d7\u06e5\u06e7\u06d8\u06e8\u06e8\u06eb\u06e8\u06e0\u06e1\u06dc\u06e8\u06e7\u06e7\u06df\u06ec";
                    break;
            }
        }
    }

    /**
     * Unlike the getters, the write and the exit sit in separate cases. The case that assigns msg
     * also sets a new state, and the method returns only when a later pass reaches the return
     * case. The value is stored as given, so null or an empty string is kept unchanged.
     */
    public void setMsg(String msg) {
        String state = "\u06d7\u06d8\u06d7\u06d6\u06e6\u06ec\u06ec\u06d6\u06da\u06e7\u06eb\u06ec\u06db\u06e2\u06eb\u06e2\u06e1\u06e5\u06d8\u06e1\u06d7\u06ec\u06da\u06ec";

        while (true) {
            switch (state.hashCode() ^ 0x1d0 ^ 0x66e085f6) {
                case -1416186762:
                    state = "\u06e7\u06e1\u06e5\u06e1\u06d7\u06da\u06d6\u06e8\u06e7\u06d9\u06d6\u06e5\u06e4\u06e5";
                    break;
                case -1286584602:
                    // The assignment is followed by a state change rather than a return, so
                    // leaving the method needs one more pass through the switch.
                    this.msg = msg;
                    state = "\u06da\u06e5\u06e4\u06ec\u06d6\u06e6\u06d8\u06d9\u06e0\u06e1\u06d8\u06d6\u06e4\u06da\u06da\u06e5\u06d8\u06db\u06e4\u06df\u06e8\u06e2\u06e8\u06d8\u06df\u06e6\u06e8\u06d8";
                    break;
                case 547639045:
                    return;
                case 826561579:
                    state = "\u06e2\u06e4\u06e5\u06d8\u06d9\u06d6\u06e0\u06ec\u06e1\u06e6\u06d8\u06d8\u06e0\u06e7\u06db\u06d6\u06e5";
                    break;
            }
        }
    }

    /**
     * Stores the status code with no range check, so zero or negative codes are kept; as in
     * setMsg, the assignment case and the return case are separate steps of the loop.
     */
    public void setStatusCode(int statusCode) {
        String state = "\u06e7\u06e4\u06e1\u06d8\u06db\u06df\u06e1\u06d8\u06d7\u06d8\u06eb\u06d8\u06da\u06ec\u06db\u06e5\u06df\u06e7\u06dc\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x37b ^ 0xe2d79634) {
                case -1399927182:
                    state = "\u06ec\u06db\u06e2\u06ec\u06d7\u06da\u06e4\u06d6\u06d8\u06e2\u06d8\u06e1\u06d8\u06e7\u06d6\u06d6\u06d8\u06df\u06d7\u06e6\u06d8\u06ec\u06e4\u06e8\u06e4\u06d7\u06e1";
                    break;
                case -1146057625:
                    this.statusCode = statusCode;
                    state = "\u06e5\u06e1\u06d8\u06e0\u06d9\u06e4\u06d7\u06d9\u06dc\u06d8\u06df\u06d7\u06d6\u06df\u06e6\u06dc\u06d8";
                    break;
                case 1212844895:
                    state = "\u06d9\u06e7\u06e1\u06d8\u06ec\u06e6\u06e7\u06d8\u06e0\u06e1\u06e6\u06ec\u06e2\u06da\u06e7\u06e0";
                    break;
                case 1854693275:
                    return;
            }
        }
    }

    /**
     * Writes succ in one case and returns from another. Two further cases only replace the state
     * string between those steps.
     */
    public void setSucc(boolean succ) {
        String state = "\u06e1\u06e5\u06e6\u06d8\u06d7\u06d8\u06df\u06d7\u06e7\u06d7\u06df\u06d7\u06e8\u06d7\u06e1\u06e7\u06d8\u06d7\u06e2\u06e8\u06d8\u06eb\u06e0\u06e6\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x365 ^ 0x6a2f4934) {
                case -1687026625:
                    state = "\u06d8\u06d6\u06df\u06df\u06e2\u06d8\u06d7\u06e1\u06d7\u06d6\u06da\u06e4\u06e2\u06df\u06df\u06e5\u06db\u06eb\u06e7\u06da\u06e5\u06d8\u06e2\u06d6\u06d8\u06d8";
                    break;
                case -1461045778:
                    return;
                case 602974149:
                    state = "\u06e1\u06e4\u06e2\u06dc\u06e6\u06e5\u06d8\u06e7\u06d6\u06da\u06e6\u06e4\u06e1\u06df\u06df\u06e5\u06d8\u06e5\u06db\u06e4\u06da\u06db\u06e1\u06d8\u06e4\u06dc\u06e7\u06eb\u06e4\u06e1\u06d8";
                    break;
                case 696040337:
                    this.succ = succ;
                    state = "\u06ec\u06ec\u06e0\u06d7\u06d9\u06dc\u06df\u06da\u06e2\u06db\u06db\u06e4\u06d9\u06d8\u06e8\u06d9\u06e1\u06da\u06ec\u06eb";
                    break;
            }
        }
    }

    /**
     * Stores the long time value unchanged, with no unit or sign check, using the same four-case
     * pattern as the other setters.
     */
    public void setTime(long time) {
        String state = "\u06e4\u06d6\u06eb\u06eb\u06dc\u06d8\u06dc\u06d7\u06e8\u06d7\u06df\u06db\u06e8\u06e6\u06ec\u06e6\u06e4\u06e6\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x20e ^ 0x68fbcabb) {
                case -1514797569:
                    state = "\u06dc\u06e1\u06db\u06e7\u06d6\u06e2\u06e6\u06e6\u06e6\u06d8\u06d9\u06e4\u06e2\u06e7\u06d8\u06df\u06eb\u06e8";
                    break;
                case -1238740262:
                    return;
                case -1016307055:
                    this.time = time;
                    state = "\u06df\u06e4\u06db\u06d9\u06ec\u06d6\u06d8\u06d6\u06e1\u06e0\u06e0\u06db\u06d6\u06ec\u06e7\u06dc\u06d8\u06e4\u06da\u06e4\u06e4\u06df\u06d7\u06e2\u06d7\u06d9\u06e1\u06e2";
                    break;
                case -121717962:
                    state = "\u06dc\u06e7\u06e5\u06d8\u06e2\u06e2\u06e6\u06d7\u06eb\u06d8\u06d6\u06ec\u06dc\u06d8\u06e0\u06d8\u06df\u06df\u06dc\u06e8\u06d8\u06ec\u06e4\u06e2";
                    break;
            }
        }
    }
}
