package com.wm.common.user.info;

import android.text.TextUtils;
import com.wm.common.util.SPUtil;
import java.util.Iterator;

/**
 *
 * 用户信息管理者
 *
 */
public final class UserInfoManager {

    /**
     * Walks the list from InfoUtil.parseFunctions() and compares each entry's id with functionId.
     * result always holds the last entry read, so each exit path decides whether that entry or
     * null is returned.
     */
    public FunctionBean getFunction(String functionId) {
        // Control flow is driven by the hash code of the state string
        String state = "\u06db\u06da\u06e5\u06d6\u06d9\u06e4\u06da\u06e5\u06e1\u06e5\u06df\u06e0\u06dc\u06e8\u06dc\u06d8\u06df\u06ec\u06df\u06db\u06e6\u06d8\u06d8";
        FunctionBean result = null;
        // Stays null until the parseFunctions() step runs. The hasNext() and next() steps below
        // depend on that step having run first.
        Iterator<FunctionBean> iterator = null;
        outer: while (true) {
            // The key is the state string's hashCode XORed with two constants. A state whose key
            // matches no case falls into default and re-reads the same string, so every string
            // assigned to state must map to one of these cases.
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
                                    // Guards next() in the outer switch. Calling next() on an
                                    // exhausted iterator throws NoSuchElementException.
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
                                    // TextUtils.equals accepts nulls, so a null functionId matches
                                    // an entry whose id is also null. result itself is
                                    // dereferenced here, so a null element in the list would
                                    // throw.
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
                    break;
                case 1193991516:
                    // Advances to the next entry. It is only valid after hasNext() returned true.
                    result = iterator.next();
                    state = "\u06db\u06eb\u06d8\u06e6\u06d8\u06e6\u06d8\u06e8\u06d6\u06eb\u06eb\u06e2\u06e6\u06db\u06d8\u06d7\u06d7\u06e6\u06e8\u06d8\u06e8\u06da\u06e1\u06d8\u06eb\u06d6\u06e4\u06e5\u06db\u06d8\u06d8";
                    continue;
                case 1300948646:
                    // This exit clears result before returning, so it yields null rather than the
                    // last entry examined.
                    result = null;
                    break;
                case 1611274240:
                    state = "\u06e0\u06eb\u06d9\u06eb\u06e5\u06e8\u06e0\u06e1\u06e8\u06e0\u06ec\u06d8\u06d8\u06e5\u06db\u06e4\u06dc\u06ec\u06e1\u06d8";
                    continue;
                case 1794775256:
                    iterator = InfoUtil.parseFunctions().iterator();
                    state = "\u06df\u06ec\u06d8\u06db\u06e2\u06e1\u06e6\u06e1\u06e5\u06d8\u06e4\u06dc\u06d9\u06eb\u06e0\u06db\u06df\u06e0\u06d6\u06d7\u06e5";
                    continue;
                default:
                    continue;
            }
            // Reached only by a break out of the switch. Each case that breaks leaves result as
            // the value to return.
            return result;
        }
    }

    /**
     * Returns the raw stored string under the key "functions". Only the return case ends the loop;
     * the other case just swaps the state string.
     */
    public String getFunctions() {
        String state = "\u06e1\u06ec\u06e2\u06e7\u06d7\u06da\u06d8\u06ec\u06d9\u06e0\u06e1\u06e5\u06d8\u06d6\u06e6\u06e1\u06dc\u06e1\u06e7\u06dc\u06d7\u06d8";
        while (true) {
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

    /**
     * Returns the stored int under the key "lastLoginWay". Only the return case ends the loop.
     */
    public int getLastLoginWay() {
        String state = "\u06dc\u06d6\u06e1\u06d8\u06eb\u06e7\u06d8\u06e2\u06e5\u06eb\u06eb\u06e6\u06e1\u06e5\u06e8\u06dc\u06d8";
        while (true) {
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

    /**
     * Returns the stored string under the key "nickname". Only the return case ends the loop.
     */
    public String getNickName() {
        String state = "\u06ec\u06df\u06df\u06e5\u06df\u06dc\u06d8\u06e2\u06ec\u06d6\u06e2\u06e6\u06ec\u06da\u06ec\u06d8\u06e2\u06e2\u06eb\u06e1\u06eb\u06d8\u06d8\u06e7\u06d8\u06d8";
        while (true) {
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

    /**
     * Returns the stored string under the key "openId". Only the return case ends the loop.
     */
    public String getOpenId() {
        String state = "\u06d7\u06e7\u06e7\u06df\u06db\u06dc\u06d8\u06e1\u06dc\u06dc\u06e5\u06e7\u06d8\u06d6\u06df\u06e6\u06d8";
        while (true) {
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

    /**
     * Returns the stored string under the key "phone". Only the return case ends the loop.
     */
    public String getPhone() {
        String state = "\u06db\u06e2\u06df\u06eb\u06db\u06e6\u06d8\u06d6\u06db\u06e7\u06eb\u06e1\u06d8\u06e6\u06db\u06e0\u06e7\u06da\u06e5";
        while (true) {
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

    /**
     * Reads the stored "timeExpire" string. It returns either the whole value or only its first 10
     * characters, depending on the emptiness and length checks. For example, a 15-character value
     * "abcdefghijklmno" would come back as "abcdefghij".
     */
    public String getTimeExpire() {
        String state = "\u06d8\u06db\u06e5\u06ec\u06da\u06ec\u06e6\u06e6\u06e4\u06d9\u06dc\u06e0\u06e5\u06e8\u06e7\u06e0\u06e8\u06e7";
        // Stays null until the substring step runs.
        String head = null;
        String result = null;
        String timeExpire = null;
        outer: while (true) {
            // This switch is labelled so the inner checks can leave it with break dispatch. That
            // leads to the state reset at the bottom of the loop instead of another pass through
            // the cases.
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
                                    // length() throws on null. This check must therefore come
                                    // after the isEmpty test, which rejects both null and the
                                    // empty string.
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
                    return result;
                case 734929742:
                    timeExpire = SPUtil.getString("timeExpire");
                    state = "\u06d7\u06d9\u06e8\u06d8\u06e5\u06e6\u06d6\u06d8\u06dc\u06e6\u06e0\u06e0\u06db\u06d9\u06d7\u06d6\u06d8";
                    continue;
                case 998120602:
                    {
                        String innerState = "\u06e2\u06d9\u06e7\u06e1\u06da\u06e1\u06d8\u06eb\u06e2\u06dc\u06d8\u06ec\u06df\u06e8\u06eb\u06e6\u06dc\u06d8\u06e5\u06e0\u06dc\u06d8\u06eb\u06da\u06dc\u06ec\u06e1\u06e6";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x74643b72) {
                                case -1997751130:
                                    // TextUtils.isEmpty is true for both null and "", so a missing
                                    // key and an empty stored value are treated alike here.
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
                    // substring(0, 10) throws StringIndexOutOfBoundsException for strings shorter
                    // than 10 characters. This step relies on the length check above having
                    // passed.
                    head = timeExpire.substring(0, 10);
                    state = "\u06ec\u06e8\u06ec\u06e2\u06eb\u06e1\u06e8\u06d6\u06e7\u06e2\u06eb\u06eb\u06d8\u06df\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
            // Sets the same state string as the step that copies head into result, so a break out
            // of the switch continues down that same path.
            state = "\u06ec\u06d6\u06ec\u06da\u06d9\u06da\u06e0\u06e8\u06d8\u06e1\u06e7\u06e6\u06d8\u06e1\u06e1\u06e6\u06df\u06e4\u06d7\u06e5\u06e5\u06dc";
        }
    }

    /**
     * Returns the stored string under the key "timeStart" unchanged. Unlike getTimeExpire, it
     * never shortens the value.
     */
    public String getTimeStart() {
        String state = "\u06dc\u06eb\u06d8\u06d8\u06dc\u06db\u06e6\u06e6\u06e7\u06e1\u06e7\u06dc\u06e0\u06eb\u06d6\u06d8\u06d8\u06dc\u06eb\u06e8\u06e6\u06dc\u06db\u06e8\u06e1\u06db\u06e4\u06e1\u06e5\u06d8";
        while (true) {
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

    /**
     * Returns the stored string under the key "userId". Only the return case ends the loop.
     */
    public String getUserId() {
        String state = "\u06e0\u06db\u06e5\u06db\u06e0\u06e5\u06d8\u06da\u06dc\u06e4\u06ec\u06d9\u06df\u06eb\u06e1\u06d6\u06e2\u06eb\u06e8\u06d8\u06df\u06e8\u06dc\u06e6\u06e8";
        while (true) {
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
}
