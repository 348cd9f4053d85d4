/*
 * Carries seven public values (four strings, one int and two booleans) that can be read and
 * written either directly or through a getter and setter for each. Every accessor runs its own
 * loop: it hashes a local state string, XORs the hash with two constants, and switches on the
 * result. A matching case either swaps in another state literal, copies the parameter into the
 * field, or returns. The accessors share nothing but the fields themselves, so they can be called
 * in any order, any number of times.
 */
package com.wm.common.user.auth.bean;

import com.wm.common.user.bean.BaseBean;

/**
 * 用户注册成功后返回的信息
 *
 * 各访问方法按状态字符串的哈希值循环跳转，直到执行赋值或返回。
 */
public class RegisterBean extends BaseBean {

    /**
     * Public, so other code can assign it directly without the setter's dispatch loop; either way
     * only the field value changes.
     */
    public String accessToken;
    public String createDate;
    /**
     * Kept as an int rather than a boolean, and neither accessor checks its range, so any int (for
     * example -1 or 2) is stored and returned unchanged.
     */
    public int isNewUser;
    /**
     * Defaults to false, as every boolean field does in Java, until setR or a direct write changes
     * it.
     */
    public boolean isR;
    public boolean isSync;
    /**
     * Held as a raw string: no parsing or format check happens here, so a null or malformed value
     * is stored and returned as given.
     */
    public String timeExpire;
    public String userId;

    /**
     * Only reads accessToken and never writes to any field. The loop ends only through the return
     * case, because every other arm leaves the switch but stays inside the while.
     */
    public String getAccessToken() {
        // String.hashCode is fixed by the Java language spec, so this literal gives the same
        // switch value on every call and on every JVM. Changing even one character changes which
        // case it reaches.
        String state = "\u06e1\u06e2\u06d6\u06e2\u06d7\u06e1\u06e8\u06e0\u06e1\u06e8\u06df\u06dc\u06d8\u06df\u06e6\u06e7\u06e1\u06d7\u06df\u06e6\u06df\u06e6\u06d8";
        while (true) {
            // XOR is associative, so this equals hashCode ^ 0x8605ad36. The low bits combine as
            // 0xae13 ^ 0x0325 = 0xad36, while the upper half passes through unchanged.
            switch (state.hashCode() ^ 0x325 ^ 0x8605ae13) {
                case -557444145:
                    state = "\u06dc\u06e7\u06e6\u06d8\u06e7\u06e6\u06d6\u06d8\u06e5\u06e8\u06e5\u06ec\u06e8\u06db\u06e5\u06e8\u06e6\u06d8\u06e5\u06e6\u06e8\u06d8\u06d9\u06db\u06e4\u06d6\u06e6\u06e8\u06d8\u06e6";
                    // This break leaves only the switch. The while loop then hashes the newly
                    // assigned literal and dispatches again.
                    break;
                case -550397421:
                    return this.accessToken;
                // Here state keeps its value, so the next pass computes the same switch value and
                // lands in the same arm.
                default:
                    break;
            }
        }
    }

    public String getCreateDate() {
        String state = "\u06eb\u06e2\u06e5\u06e7\u06d6\u06e7\u06d8\u06da\u06e4\u06e0\u06d7\u06ec\u06d6\u06ec\u06e1\u06e5\u06d8\u06e7\u06da\u06dc\u06d8\u06df\u06e2\u06dc";
        while (true) {
            // The two constants fold to hashCode ^ 0xeb22a0b7, since 0xa316 ^ 0x03a1 = 0xa0b7.
            switch (state.hashCode() ^ 0x3a1 ^ 0xeb22a316) {
                case -1894528436:
                    return this.createDate;
                case -1095041026:
                    state = "\u06e4\u06eb\u06d8\u06d8\u06da\u06e1\u06e8\u06d8\u06d9\u06db\u06d6\u06d8\u06e7\u06e8\u06e4\u06dc\u06d6";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the stored int as is, without converting it to a boolean, so callers see whatever
     * value was last assigned.
     */
    public int getIsNewUser() {
        String state = "\u06e6\u06dc\u06e6\u06d8\u06e6\u06d6\u06e8\u06d7\u06d7\u06eb\u06e2\u06e4\u06e7\u06df\u06da\u06d6\u06d8\u06e2\u06ec\u06e6\u06e0\u06db\u06e8\u06d8\u06e6\u06ec\u06e5\u06e0\u06e8";
        while (true) {
            // Folds to hashCode ^ 0x9d8703c4, because 0xcf ^ 0x0b = 0xc4 and the higher bytes are
            // untouched.
            switch (state.hashCode() ^ 0xb ^ 0x9d8703cf) {
                case -1173462357:
                    return this.isNewUser;
                case 1768135139:
                    state = "\u06e5\u06e1\u06e6\u06e8\u06d6\u06d8\u06e2\u06eb\u06d7\u06e2\u06ec\u06d7\u06d7\u06e7\u06d8\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same two-case shape as the other getters: one case moves to another literal, the other
     * returns the field.
     */
    public String getTimeExpire() {
        String state = "\u06e2\u06e2\u06d6\u06d8\u06db\u06e4\u06d7\u06e2\u06e4\u06df\u06df\u06d6\u06df\u06e6\u06d7\u06d6\u06d8\u06d6\u06e5\u06d9\u06e4\u06d8\u06e6\u06d8\u06e6\u06d9\u06d6";
        while (true) {
            switch (state.hashCode() ^ 0x1a0 ^ 0xaf52e86c) {
                case -2084201967:
                    state = "\u06eb\u06e4\u06dc\u06e7\u06d9\u06e7\u06e6\u06e6\u06d8\u06e7\u06e0\u06d8\u06d8\u06e8\u06e4\u06db\u06d8\u06e7\u06e5\u06d8\u06e5\u06e1\u06dc\u06d8\u06d6\u06eb\u06d9\u06e1\u06e2\u06d6\u06d8";
                    break;
                case 103147105:
                    return this.timeExpire;
                default:
                    break;
            }
        }
    }

    public String getUserId() {
        String state = "\u06e2\u06eb\u06eb\u06df\u06e4\u06e5\u06d8\u06e7\u06d6\u06eb\u06d9\u06db\u06d8\u06d8\u06e7\u06eb\u06e7\u06e2\u06db\u06e2\u06d9\u06da\u06df";
        while (true) {
            // Folds to hashCode ^ 0xd7a2ff93, since 0xc6 ^ 0x55 = 0x93.
            switch (state.hashCode() ^ 0x55 ^ 0xd7a2ffc6) {
                case -2078387641:
                    state = "\u06e2\u06e8\u06e0\u06e6\u06e8\u06e5\u06d8\u06e0\u06db\u06e5\u06df\u06e4\u06d6\u06d8\u06df\u06d7\u06e7\u06e0\u06e5\u06e2\u06d8\u06da\u06e8\u06d8\u06e2\u06df\u06e0";
                    break;
                case 49177330:
                    return this.userId;
                default:
                    break;
            }
        }
    }

    /**
     * The getter is named isR to match the boolean field it returns; it takes no argument and
     * changes nothing.
     */
    public boolean isR() {
        String state = "\u06ec\u06e7\u06e6\u06d8\u06d9\u06e7\u06d8\u06d8\u06e4\u06e8\u06e1\u06d8\u06dc\u06e6\u06e8\u06d8\u06e1\u06dc\u06e7\u06d8\u06e6\u06eb\u06df\u06e7\u06e4\u06d8\u06eb\u06e8\u06da";
        while (true) {
            switch (state.hashCode() ^ 0x1ed ^ 0x1b5d1263) {
                case -2033748466:
                    state = "\u06e1\u06d8\u06e1\u06d8\u06e4\u06e2\u06dc\u06e0\u06db\u06e2\u06db\u06eb\u06ec\u06d9\u06e4\u06e7\u06da\u06da";
                    break;
                case -550467015:
                    return this.isR;
                default:
                    break;
            }
        }
    }

    /**
     * Together with setSync, this follows the JavaBeans is/set naming pattern for boolean
     * properties, while the field itself is also named isSync.
     */
    public boolean isSync() {
        String state = "\u06da\u06e0\u06d6\u06eb\u06e0\u06e8\u06e7\u06ec\u06e8\u06e6\u06d9\u06dc\u06d8\u06df\u06e5\u06d6\u06d8\u06e0\u06eb\u06d6\u06e6\u06e0\u06e6\u06d8\u06ec\u06d8\u06ec";
        while (true) {
            switch (state.hashCode() ^ 0x1b6 ^ 0x136b5d32) {
                case -1257034729:
                    return this.isSync;
                case 227058884:
                    state = "\u06eb\u06e5\u06dc\u06e2\u06e8\u06e8\u06e8\u06e7\u06e5\u06eb\u06dc\u06e1\u06d8\u06db\u06e7\u06e8\u06e7\u06db\u06e4\u06db\u06df\u06d9";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Has four cases instead of two: two only swap literals, one writes the field and then swaps,
     * and one returns. The order in which they run comes from which literal each case assigns, not
     * from the order they appear in the source.
     */
    public void setAccessToken(String accessToken) {
        String state = "\u06db\u06ec\u06d9\u06e6\u06d6\u06d6\u06d8\u06e5\u06dc\u06e6\u06d8\u06e5\u06d7\u06e1\u06d8\u06d7\u06e7\u06d7\u06e2\u06d6\u06ec";
        while (true) {
            switch (state.hashCode() ^ 0x2de ^ 0x4e282ede) {
                case -2030079203:
                    state = "\u06da\u06db\u06df\u06d7\u06e5\u06e5\u06e4\u06e0\u06d8\u06df\u06d6\u06e4\u06db\u06e7\u06e6\u06da\u06d6\u06e2\u06e6\u06d7\u06e1\u06e4\u06eb\u06d9\u06e1\u06d6";
                    break;
                case -1363918867:
                    state = "\u06db\u06e0\u06e5\u06e7\u06e7\u06e1\u06d8\u06e7\u06dc\u06d8\u06db\u06e8\u06d9\u06e5\u06df\u06d6\u06d8\u06da\u06e8\u06e1\u06d8\u06e4\u06e8\u06dc\u06d8";
                    break;
                case -1130729171:
                    // The only exit from the method. A setter therefore finishes only by reaching
                    // this case, and no value is returned.
                    return;
                case -658820447:
                    // The parameter is stored before state moves on, so the write has already
                    // happened by the time a later pass reaches the return. No null check is made,
                    // so a null token is stored.
                    this.accessToken = accessToken;
                    state = "\u06e6\u06e1\u06e0\u06dc\u06e1\u06dc\u06e1\u06eb\u06dc\u06db\u06db\u06d8\u06e2\u06d6\u06e2\u06d8\u06df\u06e6\u06d8\u06dc\u06eb\u06e0\u06ec\u06e8\u06e0\u06e7\u06e0\u06e6\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    public void setCreateDate(String createDate) {
        String state = "\u06da\u06df\u06e5\u06d8\u06d8\u06e7\u06d9\u06ec\u06dc\u06e4\u06e1\u06d7\u06eb\u06e1\u06e7";
        while (true) {
            // Folds to hashCode ^ 0x7fbdcdc9, because 0xce50 ^ 0x0399 = 0xcdc9.
            switch (state.hashCode() ^ 0x399 ^ 0x7fbdce50) {
                case -835820916:
                    // The only write in this method. The case labels are sorted numerically, so
                    // this write appearing first says nothing about it running first.
                    this.createDate = createDate;
                    state = "\u06e4\u06e0\u06ec\u06e0\u06df\u06d9\u06eb\u06d8\u06dc\u06d8\u06db\u06db\u06d9\u06e4\u06eb\u06d7\u06e6\u06ec\u06ec";
                    break;
                case -385507915:
                    return;
                case -109663144:
                    state = "\u06e7\u06e1\u06e1\u06ec\u06eb\u06e1\u06e1\u06d8\u06e4\u06e8\u06d7\u06e5\u06d8\u06eb\u06da\u06e6\u06d8\u06dc\u06d6\u06e1\u06e4\u06e2\u06dc\u06d8\u06e6\u06df\u06d8\u06d8";
                    break;
                case 1434496592:
                    state = "\u06e8\u06dc\u06e6\u06da\u06dc\u06e8\u06d6\u06e7\u06da\u06d7\u06e0\u06ec\u06d7\u06d9\u06d8\u06d8\u06da\u06e0\u06db\u06e4\u06e4\u06d7\u06e2\u06e1";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Accepts any int, including negatives, with no conversion or validation.
     */
    public void setIsNewUser(int isNewUser) {
        String state = "\u06e6\u06d9\u06e8\u06d8\u06eb\u06d6\u06e6\u06d8\u06e2\u06d9\u06dc\u06d6\u06da\u06e2\u06e5\u06db\u06e6\u06d8\u06e7\u06e5\u06e7\u06d8\u06d7\u06dc\u06ec\u06e6\u06d9\u06ec\u06e4\u06e8\u06e7\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x177 ^ 0x3a7f68f0) {
                case -914779405:
                    state = "\u06db\u06e4\u06e8\u06e0\u06e4\u06e4\u06df\u06da\u06e5\u06d8\u06df\u06e1\u06e1\u06d8\u06e7\u06e4\u06e7\u06e2\u06e1\u06e7\u06d6\u06e1\u06da\u06d9\u06e4\u06e5\u06d8\u06e5\u06e8\u06e5\u06d8";
                    break;
                case -23435729:
                    return;
                case 1024828400:
                    state = "\u06e1\u06d9\u06db\u06db\u06d9\u06eb\u06e8\u06df\u06df\u06dc\u06d8\u06d8\u06e6\u06e6\u06e6\u06d8\u06e0\u06d6\u06e4\u06e0\u06eb\u06da\u06e7\u06dc\u06d8\u06d8\u06e5\u06e1\u06d6";
                    break;
                case 1125956474:
                    // Overwrites the previous value unconditionally; calling the setter twice with
                    // the same argument leaves the same result as calling it once.
                    this.isNewUser = isNewUser;
                    state = "\u06e0\u06d7\u06d8\u06d8\u06d7\u06d6\u06db\u06d9\u06ec\u06e7\u06df\u06dc\u06d6\u06eb\u06e4\u06e8\u06d8\u06ec\u06e5\u06e6\u06d8\u06e6\u06e0\u06e0";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores into the field isR; the parameter has the same name, so the this qualifier in the
     * assignment is what selects the field.
     */
    public void setR(boolean isR) {
        String state = "\u06dc\u06db\u06e2\u06eb\u06ec\u06dc\u06e0\u06d6\u06dc\u06e6\u06ec\u06d6\u06dc\u06dc\u06e8\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x91 ^ 0xb43ccc9f) {
                case -1814884260:
                    state = "\u06e4\u06e1\u06e1\u06d8\u06eb\u06e8\u06d8\u06e8\u06d6\u06d8\u06e5\u06dc\u06e0\u06e2\u06e1\u06e6\u06d8\u06db\u06df\u06e2\u06e0\u06e7\u06eb";
                    break;
                case 346040115:
                    state = "\u06e0\u06e2\u06d9\u06dc\u06d9\u06d8\u06d8\u06df\u06da\u06dc\u06d8\u06dc\u06e4\u06e5\u06d8\u06d7\u06e7\u06e2\u06da\u06e5\u06e6\u06d8";
                    break;
                case 418838730:
                    return;
                case 474508647:
                    // Without this prefix, the assignment would target the parameter and leave the
                    // field unchanged.
                    this.isR = isR;
                    state = "\u06e5\u06d8\u06da\u06e6\u06d8\u06d9\u06e8\u06e7\u06d6\u06d6\u06ec\u06e1\u06d8\u06db\u06d8\u06e8\u06d8\u06e6\u06d9";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same four-case layout as the other setters, with its own pair of XOR constants, so its case
     * values share nothing with the ones in isSync.
     */
    public void setSync(boolean isSync) {
        String state = "\u06d8\u06e8\u06e4\u06e1\u06da\u06e5\u06d8\u06e4\u06da\u06d7\u06e2\u06e1\u06d8\u06d8\u06e4\u06df\u06e0\u06d9\u06da\u06e8\u06d8\u06da\u06dc\u06d9\u06d7\u06d7";
        while (true) {
            switch (state.hashCode() ^ 0x2a9 ^ 0x7e519a0c) {
                case -1533143911:
                    return;
                case -628975324:
                    state = "\u06d9\u06d8\u06d8\u06d8\u06e8\u06e5\u06d7\u06db\u06ec\u06ec\u06e7\u06e7\u06e7\u06dc\u06e7\u06e1\u06e6\u06db\u06eb";
                    break;
                case -214997200:
                    // The argument is copied into the field here, and state then moves to a
                    // literal from which a later pass is dispatched again.
                    this.isSync = isSync;
                    state = "\u06ec\u06ec\u06d6\u06d8\u06e1\u06ec\u06e6\u06d8\u06e7\u06d8\u06e1\u06d8\u06db\u06da\u06d8\u06dc\u06dc\u06e8\u06d8\u06e1\u06e2\u06dc\u06d8\u06e5\u06e2\u06d8";
                    break;
                case -64044926:
                    state = "\u06d6\u06da\u06d6\u06d9\u06db\u06d6\u06eb\u06df\u06e6\u06d8\u06eb\u06d6\u06e5\u06e4\u06d7\u06d6\u06d8\u06d6\u06e8\u06dc\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * No parsing or comparison with the current time happens here; the string is stored exactly as
     * passed.
     */
    public void setTimeExpire(String timeExpire) {
        String state = "\u06dc\u06e0\u06df\u06ec\u06e8\u06e7\u06d8\u06e6\u06e2\u06e5\u06d8\u06e6\u06e8\u06e7\u06d8\u06eb\u06e6\u06db\u06e4\u06dc\u06da\u06dc\u06e5";
        while (true) {
            switch (state.hashCode() ^ 0x20b ^ 0xab55547b) {
                case -174844316:
                    state = "\u06e8\u06d7\u06e2\u06e7\u06d6\u06e8\u06d6\u06e2\u06da\u06ec\u06e0\u06e5\u06e0\u06db\u06d7\u06e6\u06d7\u06e7\u06db\u06d6\u06e6\u06d6\u06e8\u06d8\u06e1\u06e4\u06eb";
                    break;
                case 264436378:
                    // A null argument is stored as null, and getTimeExpire will then return null.
                    this.timeExpire = timeExpire;
                    state = "\u06da\u06d8\u06e8\u06e1\u06e1\u06d8\u06e7\u06e2\u06eb\u06e5\u06e2\u06e5\u06d8\u06e5\u06d8\u06e6\u06e4\u06e7\u06e1\u06d8\u06e5\u06d9\u06eb\u06eb\u06d8\u06e8";
                    break;
                case 940274319:
                    return;
                case 1943937381:
                    state = "\u06e4\u06e7\u06dc\u06e8\u06e7\u06d8\u06ec\u06d9\u06e4\u06d8\u06e8\u06e6\u06df\u06e2\u06e6\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Follows the same dispatch as every other setter; changing a case constant without changing
     * the matching literal's hash breaks the path to the assignment or the return.
     */
    public void setUserId(String userId) {
        String state = "\u06d7\u06e0\u06e7\u06e2\u06dc\u06e1\u06d8\u06e8\u06d7\u06d6\u06d8\u06da\u06d7\u06df\u06e7\u06e4\u06e8\u06d8\u06e8\u06d7\u06d8\u06df\u06e6\u06e7\u06db\u06e4\u06ec";
        while (true) {
            switch (state.hashCode() ^ 0x305 ^ 0x26cd1565) {
                case -1605238691:
                    state = "\u06e8\u06e8\u06e4\u06df\u06e8\u06da\u06e2\u06e7\u06e5\u06e2\u06db\u06dc\u06df\u06d9\u06d8\u06eb\u06da\u06d9";
                    break;
                case -780567876:
                    state = "\u06d9\u06ec\u06e8\u06ec\u06eb\u06e5\u06e8\u06e5\u06e2\u06e5\u06dc\u06dc\u06d7\u06d8\u06e7\u06d8\u06e4\u06ec\u06e5\u06d8";
                    break;
                case -33895874:
                    // The single point where userId changes through the accessors; direct writes
                    // to the public field bypass this method.
                    this.userId = userId;
                    state = "\u06dc\u06ec\u06e1\u06e8\u06e4\u06dc\u06d8\u06d8\u06d9\u06e1\u06e4\u06e2\u06da\u06d7\u06da\u06d8\u06d8\u06e8\u06e7\u06d7\u06db\u06d9\u06e8";
                    break;
                case 469148346:
                    return;
                default:
                    break;
            }
        }
    }
}
