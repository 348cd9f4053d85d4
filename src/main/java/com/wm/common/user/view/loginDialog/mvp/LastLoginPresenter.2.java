package com.wm.common.user.view.loginDialog.mvp;
import android.view.View;
import android.widget.TextView;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;

/**
 * Presenter that records how the user last logged in. It persists the login way and phone number
 * through SPUtil under the keys in LastLoginKey, and it toggles the one-key login entry.
 */
public class LastLoginPresenter implements LoginInterface.ILastLoginPresenter, View.OnClickListener {
    public TextView tvOneKeyLogin2;

    @Override
    public void onDestroy() {
        String state = "\u06dc\u06dc\u06e6\u06e1\u06e8\u06e1\u06db\u06e0\u06e6\u06e8\u06e6\u06e1\u06d8\u06e0\u06db\u06e8\u06d8\u06db\u06da\u06d7\u06ec\u06e1\u06dc\u06d8\u06df\u06e7\u06da\u06db\u06e7\u06e1";
        while (true) {
            // Each step is picked by the hash of the state string XOR two constants, and each case
            // names the next state. Editing a state literal or either constant reroutes the flow.
            // In this method, no case does anything but change state or return.
            switch (state.hashCode() ^ 0x1a5 ^ 0x5230af88) {
                case -1338699201:
                    return;
                case 494951826:
                    state = "\u06e4\u06d7\u06e8\u06d8\u06e2\u06d9\u06e8\u06e0\u06e0\u06d7\u06e7\u06e6\u06ec\u06e8\u06d6\u06e2\u06d7\u06ec\u06dc\u06e6\u06e5\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Key names for the stored values. The same strings appear as literals in the save methods, so
     * keep both in step.
     */
    public interface LastLoginKey {
        String LAST_LOGIN_WAY = "wm_last_login_way";

        String LAST_LOGIN_PHONE_NUMBER = "wm_last_login_phone_number";
    }

    @Override
    public void saveLastLoginWay(int loginWay) {
        // This stays null until the case that creates it runs. Both append cases and the log call
        // depend on that case having run first.
        StringBuilder builder = null;
        String state = "\u06e2\u06d7\u06e8\u06df\u06d6\u06d8\u06db\u06d7\u06df\u06eb\u06d7\u06e6\u06e1\u06ec\u06d8\u06e8\u06eb\u06d9\u06e6\u06d7\u06e1\u06d6\u06e8\u06e5\u06d8\u06d9\u06e0\u06dc";
        while (true) {
            switch (state.hashCode() ^ 0x36f ^ 0x86d8c7ce) {
                case -1878679108:
                    state = "\u06da\u06eb\u06d9\u06da\u06e2\u06e8\u06ec\u06d6\u06e4\u06df\u06e4\u06e4\u06e8\u06da\u06d8\u06d8\u06d7\u06d7\u06e4\u06e7\u06e7\u06ec";
                    continue;
                case -1049453983:
                    builder.append(loginWay);
                    state = "\u06e6\u06e0\u06d9\u06e2\u06d8\u06d6\u06d8\u06d8\u06e4\u06d6\u06d8\u06e1\u06e4\u06e2\u06e2\u06d8\u06e8\u06e0\u06e5\u06d6\u06d8\u06d9\u06e8\u06d6\u06da\u06eb\u06e7";
                    continue;
                case -313632958:
                    builder.append("loginType:");
                    state = "\u06e1\u06e8\u06e0\u06db\u06e5\u06eb\u06db\u06e4\u06d9\u06db\u06d9\u06e4\u06e5\u06e6\u06e2\u06df\u06d7\u06db";
                    continue;
                case -120347313:
                    // The message is logged under the "MainActivity" tag, whatever screen calls
                    // this.
                    LogUtil.e("MainActivity", builder.toString());
                    state = "\u06e6\u06e1\u06d6\u06d6\u06df\u06dc\u06d8\u06e6\u06e7\u06e6\u06d8\u06e8\u06d7\u06d7\u06e2\u06e5\u06d7\u06e0\u06d9\u06d8\u06d9\u06e5\u06d8\u06d8\u06df\u06e5\u06d8\u06ec\u06db\u06dc";
                    continue;
                case 7289627:
                    return;
                case 188630438:
                    // This stores the value from convertToOldLastLoginType through
                    // UserInfoManager. The write below stores the raw loginWay, so the two records
                    // can hold different numbers for one login.
                    UserInfoManager.setLastLoginWay(convertToOldLastLoginType(loginWay));
                    state = "\u06eb\u06e8\u06db\u06d8\u06ec\u06dc\u06d8\u06d6\u06dc\u06e8\u06d8\u06d8\u06e6\u06e8\u06e2\u06dc\u06e7\u06e0\u06db\u06dc\u06d8\u06e6\u06d9\u06d8\u06d8";
                    continue;
                case 457039744:
                    // This literal must equal LastLoginKey.LAST_LOGIN_WAY.
                    SPUtil.putInt("wm_last_login_way", loginWay);
                    state = "\u06d6\u06e6\u06d6\u06e5\u06d6\u06e0\u06dc\u06dc\u06dc\u06d8\u06e7\u06e4\u06e6\u06d9\u06e2\u06d9\u06d9\u06e4\u06db\u06e0\u06d9\u06df\u06dc\u06d8\u06d8";
                    continue;
                case 1727861199:
                    state = "\u06df\u06ec\u06d6\u06e5\u06e4\u06e4\u06d9\u06da\u06d8\u06d8\u06e7\u06d8\u06d6\u06e6\u06d7\u06d6";
                    continue;
                case 1752683382:
                    builder = new StringBuilder();
                    state = "\u06d8\u06e8\u06db\u06e2\u06dc\u06d6\u06e6\u06d9\u06e4\u06db\u06eb\u06e2\u06e1\u06e1\u06d8\u06d8\u06d7\u06e7\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void saveLoginPhoneNumber(String phoneNumber) {
        String state = "\u06e0\u06db\u06e4\u06e4\u06db\u06e6\u06d8\u06e2\u06db\u06ec\u06d7\u06d6\u06d8\u06da\u06e6\u06d6\u06d8\u06d9\u06d7\u06e4\u06d7\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x159 ^ 0x8351ff65) {
                case -2035602756:
                    // The number is stored as given, with no check for null or empty. The key must
                    // equal LastLoginKey.LAST_LOGIN_PHONE_NUMBER.
                    SPUtil.putString("wm_last_login_phone_number", phoneNumber);
                    state = "\u06d7\u06da\u06d8\u06e5\u06da\u06d6\u06e6\u06e2\u06d8\u06e1\u06e5\u06db\u06e8\u06eb\u06ec\u06eb\u06e8\u06e7\u06d6\u06da\u06e1\u06da\u06ec\u06d8";
                    continue;
                case -1004735277:
                    state = "\u06d7\u06e1\u06e6\u06d7\u06ec\u06d6\u06d8\u06e7\u06e1\u06e7\u06d8\u06dc\u06da\u06e6\u06d8\u06e1\u06e2\u06e1\u06d8\u06e5\u06db\u06e8\u06d8\u06e7\u06da\u06da\u06e1\u06e4\u06d6\u06d8";
                    continue;
                case -768308051:
                    return;
                case 2952941:
                    state = "\u06e2\u06d6\u06e8\u06eb\u06df\u06d8\u06e7\u06d7\u06e5\u06ec\u06d7\u06e6\u06d8\u06e6\u06ec\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Shows or hides the one-key login entry.
    public void setOneKeyLoginVisible(boolean visible) {
        TextView view = null;
        String state = "\u06d6\u06df\u06ec\u06d6\u06df\u06e0\u06e5\u06d6\u06e1\u06d8\u06d6\u06e6\u06e1\u06d8\u06e7\u06e7\u06db\u06e2\u06e0\u06e2\u06d7\u06eb\u06e8\u06ec";
        // This starts at 0, the value of View.VISIBLE. The case that sets View.GONE must run
        // before the copy into visibility; otherwise hiding would leave the entry shown.
        int goneVisibility = 0;
        int visibility = 0;
        loop:
        while (true) {
            switch (state.hashCode() ^ 0x11d ^ 0x23bd2ac9) {
                case -1021735506: {
                    String innerState = "\u06e4\u06d7\u06df\u06d9\u06eb\u06e6\u06d6\u06e2\u06df\u06e1\u06d6\u06d6\u06d8\u06e8\u06d8\u06dc\u06d9\u06e6\u06d8";
                    while (true) {
                        // Inner dispatch uses a single XOR constant. "continue loop" hands control
                        // back to the outer switch with the new outer state.
                        switch (innerState.hashCode() ^ 0xaecf3ccd) {
                            case -1944281415:
                                state = "\u06e7\u06e7\u06e4\u06db\u06e0\u06db\u06e1\u06d7\u06df\u06e6\u06ec\u06e1\u06e8\u06ec\u06e7";
                                continue loop;
                            case -1594977364:
                                // This is the only place the visible argument steers the flow. It
                                // selects between two inner states, which lead to the VISIBLE or
                                // GONE assignment.
                                innerState = visible ? "\u06e4\u06e6\u06e2\u06da\u06e0\u06e0\u06d8\u06e1\u06e1\u06d8\u06e5\u06da\u06da\u06ec\u06df\u06e0\u06dc\u06dc\u06e5\u06da\u06dc\u06dc\u06d8"
                                        : "\u06d9\u06d6\u06df\u06d8\u06ec\u06e5\u06e5\u06e7\u06d8\u06e8\u06df\u06da\u06d7\u06d9\u06d7\u06ec\u06d7\u06e7\u06d8\u06d8\u06db\u06e0\u06dc";
                                continue;
                            case -1587794228:
                                innerState = "\u06e0\u06ec\u06ec\u06e1\u06dc\u06e5\u06e8\u06e6\u06ec\u06eb\u06eb\u06e7\u06e8\u06e0\u06da\u06e1\u06e7\u06d8\u06dc\u06e0\u06e4\u06e4\u06ec\u06d6\u06dc\u06e4\u06e5\u06d8";
                                continue;
                            case 313842673:
                                state = "\u06e1\u06d9\u06d8\u06d8\u06e4\u06e7\u06dc\u06ec\u06db\u06d8\u06da\u06eb\u06e8\u06d8\u06d6\u06e8\u06e6\u06d8\u06e1\u06e8\u06e6\u06d8";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                case -1004836413:
                    state = "\u06e0\u06e1\u06d6\u06d8\u06df\u06d8\u06df\u06eb\u06d8\u06eb\u06dc\u06eb\u06e0\u06d6\u06e8\u06d6\u06d8\u06e7\u06e0\u06e0\u06e7\u06d6\u06e6\u06d8\u06da\u06d9\u06e4\u06d7\u06d9\u06da";
                    continue;
                case -971691089:
                    view.setVisibility(visibility);
                    state = "\u06da\u06d7\u06dc\u06e5\u06dc\u06df\u06df\u06df\u06d6\u06e0\u06e6\u06ec\u06e5\u06d6\u06eb\u06d6\u06e6\u06d9\u06e6\u06ec";
                    continue;
                case -951987509:
                    goneVisibility = View.GONE;
                    state = "\u06e8\u06df\u06df\u06e0\u06d6\u06d8\u06d8\u06d6\u06d9\u06d8\u06df\u06e2\u06e5\u06d8\u06d9\u06e4\u06e1\u06db\u06d9\u06e1\u06d8\u06d8\u06eb\u06d9\u06e7\u06eb";
                    continue;
                case -505731472:
                    state = "\u06df\u06df\u06e6\u06e0\u06da\u06dc\u06d8\u06d9\u06d9\u06da\u06e5\u06e8\u06d8\u06db\u06db\u06d8\u06d8\u06e8\u06e0\u06e6";
                    continue;
                case -455977229: {
                    String innerState = "\u06e8\u06e0\u06e2\u06e4\u06d9\u06dc\u06d8\u06df\u06d6\u06e2\u06dc\u06e8\u06dc\u06d6\u06db\u06db\u06e4\u06d8\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x69ea59ba) {
                            case -2104338106:
                                state = "\u06e8\u06d9\u06e5\u06d8\u06e4\u06db\u06d6\u06e8\u06e7\u06da\u06d7\u06d9\u06da\u06e1\u06e6\u06d7";
                                continue loop;
                            case -1428093535:
                                innerState = "\u06e2\u06e0\u06d9\u06d7\u06e8\u06d8\u06e8\u06d8\u06e7\u06d8\u06df\u06e6\u06d8\u06eb\u06e8\u06d6\u06d8\u06e6\u06dc\u06e6\u06dc\u06dc\u06d8\u06e8\u06e0\u06eb\u06da\u06d7\u06e1\u06d8";
                                continue;
                            case -836174732:
                                // One outcome of this check reaches the case that sets the same
                                // state that follows setVisibility. On that path the call is
                                // skipped entirely.
                                innerState = view != null
                                        ? "\u06e8\u06e7\u06e6\u06d8\u06e5\u06e6\u06d8\u06d8\u06e5\u06d8\u06e6\u06d9\u06e0\u06e5\u06d8"
                                        : "\u06d7\u06e2\u06e5\u06d8\u06e2\u06d6\u06e0\u06e7\u06e8\u06d9\u06ec\u06eb\u06e1\u06dc\u06da\u06d7\u06d7\u06db\u06d9\u06eb\u06ec\u06dc\u06d8\u06e6\u06dc\u06e4\u06e2\u06df\u06d6\u06d8";
                                continue;
                            case 1502287462:
                                state = "\u06da\u06d7\u06dc\u06e5\u06dc\u06df\u06df\u06df\u06d6\u06e0\u06e6\u06ec\u06e5\u06d6\u06eb\u06d6\u06e6\u06d9\u06e6\u06ec";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                case -297877518:
                    state = "\u06e0\u06dc\u06d9\u06d9\u06dc\u06dc\u06e8\u06da\u06e8\u06d9\u06e6\u06e8\u06d6\u06d6\u06e8\u06d8\u06e7\u06eb\u06da\u06d7\u06dc\u06ec\u06d6\u06e0\u06e0\u06d8\u06df\u06d8\u06d8";
                    continue;
                case -122579547:
                    // The field is read once into a local, so the null check and setVisibility see
                    // the same reference even if the public field is reassigned.
                    view = tvOneKeyLogin2;
                    state = "\u06dc\u06e5\u06dc\u06e7\u06e2\u06dc\u06d8\u06e0\u06d6\u06dc\u06d8\u06da\u06e1\u06d6\u06e2\u06e5\u06d7\u06e7\u06e5\u06e4\u06e6\u06db\u06e1";
                    continue;
                case 565532079:
                    state = "\u06e8\u06e8\u06d7\u06e2\u06dc\u06d8\u06e0\u06df\u06d8\u06dc\u06eb\u06d8\u06d8\u06db\u06ec\u06e1\u06da\u06db\u06da\u06e2\u06eb\u06e7\u06e5\u06e2";
                    // 0 is View.VISIBLE.
                    visibility = 0;
                    continue;
                case 1356209370:
                    return;
                case 1518919512:
                    state = "\u06da\u06eb\u06e6\u06e6\u06e6\u06e7\u06d8\u06d7\u06e7\u06eb\u06e4\u06d7\u06e1\u06dc\u06da\u06e4\u06e0\u06e2\u06dc\u06d8\u06dc\u06d9\u06eb\u06e1\u06dc\u06e6\u06e2\u06d8\u06d9";
                    // This copies View.GONE only if that assignment already ran; otherwise it
                    // copies the initial 0.
                    visibility = goneVisibility;
                    continue;
                case 1982640869:
                    state = "\u06da\u06eb\u06e6\u06e6\u06e6\u06e7\u06d8\u06d7\u06e7\u06eb\u06e4\u06d7\u06e1\u06dc\u06da\u06e4\u06e0\u06e2\u06dc\u06d8\u06dc\u06d9\u06eb\u06e1\u06dc\u06e6\u06e2\u06d8\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }
}
