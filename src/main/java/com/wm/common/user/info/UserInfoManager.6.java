package com.wm.common.user.info;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.bean.RegisterBean;
import com.wm.common.util.SPUtil;

/**
 * Writes the fields of a login or register bean through SPUtil under fixed string keys. Both
 * methods use the same keys, so each call overwrites the values the previous call left.
 */
public final class UserInfoManager {

    // Both methods run as string-keyed state machines: the hash of the current state string selects the next step.
    public void saveLoginInfo(LoginBean loginBean, boolean flag) {
        String str = "\u06df\u06dc\u06d9\u06e0\u06d8\u06e1\u06e2\u06e6\u06eb\u06d7\u06d8\u06e7\u06d8\u06ec\u06e1\u06e2\u06e1\u06dc\u06e1\u06e1\u06e5\u06d8\u06e7\u06d6\u06e6\u06d8";
        // The label lets the nested machine jump straight to the next outer state with continue
        // loop. A plain break there would only leave the inner switch.
        loop:
        while (true) {
            // Every state string must hash, after both XORs, to one of these case labels. The
            // default leaves str unchanged, so a state with no matching case spins here forever.
            switch (str.hashCode() ^ 0x32a ^ 0xb2eb80a3) {
                case -1804117840:
                    setOpenId(loginBean.getUserId());
                    str = "\u06d9\u06d9\u06e2\u06d7\u06e6\u06dc\u06df\u06e2\u06dc\u06e6\u06df\u06e4\u06df\u06d9\u06e2\u06d9\u06dc\u06dc\u06e0\u06e5\u06e7\u06dc\u06e8\u06d8";
                    break;
                case -1681366999:
                    SPUtil.putString("createDate", loginBean.getCreateDate());
                    str = "\u06ec\u06df\u06e7\u06e6\u06e1\u06df\u06d8\u06e1\u06e7\u06e8\u06d9\u06e4\u06eb\u06e5\u06d8\u06d8\u06e8\u06e6\u06e1";
                    break;
                case -1223299336:
                    SPUtil.putBoolean("isR", loginBean.isR());
                    str = "\u06e0\u06d9\u06d8\u06d8\u06d9\u06eb\u06da\u06e6\u06ec\u06d6\u06e5\u06e2\u06e8\u06d8\u06d8\u06e5\u06d8\u06da\u06d9\u06da\u06df\u06d7\u06e5\u06e1\u06db\u06dc\u06d8";
                    break;
                case -969505807:
                    str = "\u06da\u06eb\u06e8\u06df\u06db\u06e8\u06d8\u06db\u06d9\u06e8\u06d8\u06e2\u06ec\u06e7\u06e0\u06e5\u06eb\u06d7\u06e0\u06d7\u06e0\u06e5\u06e7\u06d8\u06d7\u06d7\u06da";
                    break;
                case -861250417:
                    SPUtil.putString("timeExpire", loginBean.getTimeExpire());
                    str = "\u06dc\u06df\u06d6\u06d8\u06d6\u06d6\u06da\u06d9\u06eb\u06e5\u06e5\u06da\u06e8\u06e1\u06e5\u06db\u06e8\u06d6\u06df\u06df\u06e0\u06e5\u06d8\u06d7\u06e2\u06e5\u06d8\u06da\u06e7\u06df";
                    break;
                case -716967443:
                    SPUtil.putString("timeStart", loginBean.getTimeStart());
                    str = "\u06d8\u06db\u06ec\u06eb\u06d7\u06df\u06e8\u06d6\u06e6\u06d8\u06e1\u06e7\u06e2\u06e5\u06df\u06e2";
                    break;
                case -641554544:
                    str = "\u06da\u06e5\u06dc\u06d8\u06e0\u06eb\u06e5\u06df\u06e7\u06eb\u06e6\u06e1\u06e6\u06d8\u06ec\u06df\u06e5\u06e6\u06e4\u06dc\u06e2\u06e4\u06d6\u06d8\u06e0\u06e1\u06e4\u06e1\u06e6\u06e1\u06d8";
                    break;
                case -334423679:
                    SPUtil.putString("isNewUser", loginBean.getIsNewUser());
                    str = "\u06e4\u06df\u06d9\u06e2\u06df\u06eb\u06eb\u06e8\u06d6\u06db\u06df\u06e4\u06e2\u06dc\u06e1\u06ec\u06e1\u06e6\u06d8\u06e4\u06e4\u06d7";
                    break;
                case -17729569:
                    SPUtil.putString("vipType", loginBean.getVipType());
                    str = "\u06eb\u06e1\u06d9\u06da\u06da\u06e2\u06e7\u06ec\u06eb\u06d8\u06e8\u06e2\u06d7\u06d9\u06e1\u06d8\u06e7\u06d9\u06db\u06d9\u06e5\u06d8\u06dc\u06db\u06d8\u06d8\u06d8\u06d7\u06dc";
                    break;
                case 164692985:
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
                    return;
                case 1149916172:
                    SPUtil.putString("accessToken", loginBean.getAccessToken());
                    str = "\u06d7\u06d9\u06e7\u06dc\u06d6\u06d9\u06eb\u06e8\u06e6\u06e6\u06eb\u06e0\u06d6\u06e0\u06e8\u06dc\u06e0\u06da\u06e6\u06e1\u06e1\u06e4\u06db";
                    break;
                case 1346741850:
                    SPUtil.putString("userId", loginBean.getUserId());
                    str = "\u06da\u06eb\u06e8\u06df\u06db\u06e8\u06d8\u06db\u06d9\u06e8\u06d8\u06e2\u06ec\u06e7\u06e0\u06e5\u06eb\u06d7\u06e0\u06d7\u06e0\u06e5\u06e7\u06d8\u06d7\u06d7\u06da";
                    break;
                case 1903005787:
                    // This is set to true whatever the bean holds, so a saved login always counts
                    // as logged in.
                    SPUtil.putBoolean("isLogin", true);
                    str = "\u06e7\u06e4\u06d6\u06d8\u06da\u06dc\u06e8\u06e6\u06d8\u06e7\u06d8\u06dc\u06ec\u06d6\u06e2\u06db\u06e7\u06d9\u06da\u06eb\u06eb\u06e5\u06d8";
                    break;
                case 1993746192:
                    String str2 = "\u06d7\u06d9\u06ec\u06da\u06eb\u06e6\u06d8\u06df\u06e6\u06dc\u06d8\u06e6\u06e7\u06d7\u06da\u06e1\u06eb";
                    // This loop has no normal exit. Its breaks only end the inner switch, and
                    // control returns to the outer machine only through continue loop.
                    while (true) {
                        // The inner machine uses its own single XOR constant, so its case labels
                        // are not comparable with the outer ones.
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
                                // This is the only place flag is read. It picks one of two
                                // successor states, so true and false lead down different paths of
                                // the outer machine.
                                str2 = flag ? "\u06e4\u06e8\u06e5\u06d8\u06e2\u06d8\u06d6\u06d8\u06e4\u06ec\u06e8\u06d8\u06eb\u06e6\u06e4\u06d8\u06e7\u06db\u06d7\u06e4\u06e0\u06db\u06d7\u06d8\u06d8\u06e7\u06eb\u06dc\u06df\u06dc\u06e0"
                                        : "\u06d9\u06db\u06e2\u06e5\u06dc\u06e1\u06d8\u06db\u06e1\u06da\u06d7\u06df\u06e8\u06d8\u06d9\u06d6\u06d9\u06eb\u06d9\u06eb\u06db\u06e4\u06e8\u06d8\u06eb\u06ec\u06e7\u06e7\u06dc\u06dc";
                                break;
                            default:
                                break;
                        }
                    }
                // Nothing falls through from the nested step, because its while (true) never
                // completes normally.
                default:
                    break;
            }
        }
    }

    /**
     * This writes fewer keys than saveLoginInfo: no vipType, timeStart or open id. Values stored
     * for those keys by an earlier login stay in place. It uses the same state-machine scheme,
     * with its own XOR constants, so its case labels cannot be swapped with those above.
     */
    public void saveRegisterInfo(RegisterBean registerBean) {
        String str = "\u06e7\u06e5\u06e5\u06e8\u06e5\u06e8\u06e8\u06d6\u06d8\u06e5\u06e6\u06e0\u06da\u06e6\u06da\u06db\u06e1\u06ec";
        while (true) {
            // As above, an edited state string must hash to a listed case label, or the default
            // keeps the loop spinning on the same state.
            switch (str.hashCode() ^ 0xf3 ^ 0x19ae2198) {
                case -1976649990:
                    str = "\u06d8\u06e1\u06d8\u06e1\u06e7\u06e8\u06e2\u06dc\u06ec\u06e2\u06e6\u06d8\u06da\u06ec\u06d7\u06eb\u06e8\u06dc\u06e2\u06e0\u06d8\u06eb\u06da\u06db";
                    break;
                case -1429238829:
                    SPUtil.putString("createDate", registerBean.getCreateDate());
                    str = "\u06dc\u06e2\u06df\u06e1\u06e7\u06e8\u06eb\u06e8\u06d7\u06ec\u06eb\u06e6\u06d8\u06eb\u06e1";
                    break;
                case -1411483885:
                    return;
                case -721335293:
                    SPUtil.putString("accessToken", registerBean.getAccessToken());
                    str = "\u06d9\u06e2\u06e1\u06d8\u06e2\u06e1\u06d8\u06d8\u06eb\u06d8\u06e6\u06d8\u06e4\u06df\u06e5\u06d6\u06dc\u06e7";
                    break;
                case -333646940:
                    SPUtil.putBoolean("isR", registerBean.isR());
                    str = "\u06e4\u06e6\u06ec\u06dc\u06e8\u06e0\u06e7\u06e1\u06d9\u06d6\u06eb\u06e0\u06dc\u06d8\u06d8\u06d8\u06d6\u06e0\u06dc\u06e7\u06e1\u06e6\u06da\u06d6\u06df\u06e7\u06e1\u06e1\u06d8";
                    break;
                case 57159457:
                    SPUtil.putString("timeExpire", registerBean.getTimeExpire());
                    str = "\u06d8\u06d6\u06e2\u06db\u06e0\u06ec\u06e2\u06e4\u06d6\u06e0\u06ec\u06df\u06d8\u06e5\u06dc\u06d8\u06df\u06e0\u06d8\u06e1\u06df\u06e8\u06d7\u06eb\u06e1";
                    break;
                case 773108480:
                    SPUtil.putBoolean("isSync", registerBean.isSync());
                    str = "\u06e2\u06d8\u06e5\u06e8\u06e8\u06d8\u06d8\u06db\u06e4\u06e7\u06e6\u06da\u06dc\u06e7\u06e8\u06e4\u06eb\u06d8\u06d9\u06d7\u06e4\u06e7\u06df\u06dc\u06d8";
                    break;
                case 1473699521:
                    // This is set to true unconditionally, as in saveLoginInfo.
                    SPUtil.putBoolean("isLogin", true);
                    str = "\u06df\u06d8\u06ec\u06e0\u06d6\u06d8\u06d7\u06dc\u06ec\u06d9\u06eb\u06d9\u06e5\u06ec\u06e8\u06eb\u06e7\u06e1\u06d8\u06eb\u06e6\u06e7\u06e5\u06dc\u06e7\u06e4\u06e5";
                    break;
                case 1554959304:
                    // The isNewUser key is stored with putInt here, while saveLoginInfo stores the
                    // same key with putString. Which type a reader finds depends on which method
                    // ran last.
                    SPUtil.putInt("isNewUser", registerBean.getIsNewUser());
                    str = "\u06ec\u06e8\u06ec\u06df\u06e1\u06e8\u06e8\u06da\u06e6\u06d8\u06ec\u06d8\u06dc\u06d8\u06e8\u06ec\u06eb\u06db\u06e5\u06d8\u06e1\u06e6\u06df\u06e4\u06e2\u06ec\u06d7\u06db\u06d9";
                    break;
                case 1563136382:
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
}
