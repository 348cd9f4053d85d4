package com.wm.common.user;

import android.app.Activity;
import android.text.TextUtils;

import com.wm.common.R;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;

@Deprecated
public final class UserInfoManager {

    /**
     * Builds a text summary of the current user: nickname, last login way with the user ID,
     * and the VIP expiry line.
     */
    public static String getUserInfoV2(Activity activity) {
        // This method runs as a dispatch loop. `flow` names the next step, and the case that runs
        // is the one equal to `flow.hashCode() ^ 0x107 ^ 0x865b0f2d`. Each step either assigns
        // `flow` and continues, or leaves through a labelled break, and the code after that label
        // assigns `flow`.
        String flow = "\u06eb\u06d6\u06d7\u06d7\u06e2\u06e4\u06dc\u06d8\u06d8\u06d8\u06df\u06d9\u06e2\u06da\u06e8";
        // This stays null until the `getTimeExpire()` step runs, so every step that formats or
        // tests the expiry has to come after that step.
        String timeExpire = null;
        // This holds the last login way once the `LastLoginPresenter` step has run. The branch
        // steps compare it against 0 to 6, and any comparison made before that step sees 0.
        int state = 0;
        // This stays null until the step at case 1196965998 creates it, so every append step must
        // be reached only after that step or it throws `NullPointerException`.
        StringBuilder sb = null;
        // The loop has no exit condition. The only way out is the `return` at case -83149572.
        dispatch: while (true) {
            jumpC: {
                jumpB: {
                    // A key that matches no case falls to `default` and reruns the switch with the
                    // same `flow`, which spins forever. Every string assigned to `flow` must
                    // therefore hash to one of the listed cases.
                    jumpA: switch (flow.hashCode() ^ 0x107 ^ 0x865b0f2d) {
                        case -2079779598:
                            // The expiry is read once here, so the empty check, the fixed-date
                            // check, the overdue check and the appended line all use the same
                            // value.
                            timeExpire = getTimeExpire();
                            flow = "\u06d9\u06e5\u06e8\u06d8\u06d8\u06d6\u06d6\u06d8\u06e6\u06e4\u06d9\u06d7\u06e2\u06e8\u06d8\u06e1\u06eb\u06da\u06e4\u06eb\u06d7\u06e6\u06e2\u06e7\u06e5\u06ec\u06e0";
                            continue;
                        case -2062356913:
                            // This is the normal expiry line, with the date passed as the format
                            // argument.
                            sb.append(activity.getString(R.string.wm_vip_timeExpire, timeExpire));
                            flow = "\u06da\u06ec\u06ec\u06d6\u06eb\u06d6\u06d8\u06da\u06e1\u06e0\u06d9\u06e1\u06d8\u06e5\u06d8\u06d6\u06d8\u06eb\u06da\u06d6";
                            continue;
                        case -2028242526: {
                            // Each nested loop steps its own `branch` string under its own mask
                            // until a case assigns `flow` and jumps back to `dispatch`. This one
                            // decides on `state == 6`.
                            String branch = "\u06dc\u06e4\u06e6\u06d8\u06d7\u06da\u06e1\u06e7\u06e8\u06d6\u06d8\u06d9\u06e5\u06e6\u06d6\u06df\u06e7\u06d6\u06df\u06dc\u06e0\u06e8\u06d7\u06d6\u06df\u06e7";
                            while (true) {
                                switch (branch.hashCode() ^ 0x768d2630) {
                                    case -1574471409:
                                        branch = "\u06e1\u06d6\u06eb\u06e5\u06e0\u06e5\u06d8\u06e1\u06e1\u06e0\u06e2\u06d8\u06e0\u06dc\u06e4\u06e5\u06e6\u06d6\u06d6\u06d8\u06e1\u06ec\u06eb\u06e2\u06d6\u06e4";
                                        continue;
                                    case -1384685913:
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
                        // These four keys share the `jumpC` exit. The `flow` set there is the same
                        // string set after the phone append, so both paths resume at the same
                        // step.
                        case -2012696217:
                        case -914398742:
                        case 1202850793:
                        case 1476694584:
                            break jumpC;
                        case -2008088988:
                            // This is the overdue variant of the expiry line. It still passes the
                            // raw date as the format argument.
                            sb.append(activity.getString(R.string.wm_vip_timeExpire_overdue, timeExpire));
                            flow = "\u06db\u06eb\u06d8\u06d9\u06da\u06e8\u06db\u06ec\u06e6\u06d8\u06e5\u06eb\u06d8\u06db\u06da\u06d6\u06d8\u06eb\u06e4\u06e0";
                            continue;
                        // This branch decides on `state == 4`.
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
                            // Login-way labels come from string resources through
                            // `Activity.getString`, so they follow the app's locale.
                            sb.append(activity.getString(R.string.wm_login_dialog_wx));
                            flow = "\u06d7\u06db\u06e1\u06d8\u06e7\u06e6\u06e8\u06d8\u06d9\u06d8\u06d9\u06eb\u06e8\u06e1\u06d8\u06e4\u06e7\u06e6\u06d8";
                            continue;
                        case -1693337453:
                            // This closes a bracket opened by an "[ID:" step. There are four
                            // separate "]" steps, each ending one ID path.
                            sb.append("]");
                            flow = "\u06d7\u06d6\u06e7\u06d8\u06e4\u06e6\u06d7\u06eb\u06ec\u06da\u06e5\u06e8\u06e0\u06db\u06e2\u06e2\u06e8\u06d8\u06dc\u06d8\u06ec\u06e5\u06d7\u06e8\u06e7\u06e6\u06db\u06e8\u06d7";
                            continue;
                        case -1428653201:
                            // The ID is appended as returned. `StringBuilder.append` writes "null"
                            // for a null string.
                            sb.append(getUserId());
                            flow = "\u06d9\u06ec\u06dc\u06d8\u06db\u06e2\u06eb\u06e4\u06ec\u06df\u06e5\u06da\u06d9\u06df\u06dc\u06da\u06e0\u06e0\u06db\u06dc\u06eb\u06e5\u06d8\u06eb\u06e4\u06eb\u06e7\u06dc\u06e5\u06d8";
                            continue;
                        // This branch decides on `state != 1` and can leave through `break jumpB`,
                        // which continues with the `flow` assigned just after the `jumpB` block.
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
                        // A plain `break` leaves only the switch. It lands at the same assignment
                        // as `break jumpA`.
                        case -1214923560:
                        case -586376320:
                            break;
                        case -1182904520:
                            // The nickname opens the summary. A null nickname is appended as the
                            // text "null".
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
                        // This branch decides on `state == 5` and can leave through `break jumpC`.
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
                        // This branch decides on `isLogin()`.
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
                            // This is the only exit from the method. The text returned is whatever
                            // the steps appended up to here.
                            return sb.toString();
                        case 68111132:
                            // This is the separator between a login-way label and what follows it.
                            sb.append(":");
                            flow = "\u06e1\u06e1\u06dc\u06d8\u06df\u06e7\u06d8\u06d8\u06d7\u06e4\u06e5\u06e4\u06da\u06e0\u06da\u06e8\u06d6\u06d8";
                            continue;
                        case 121519500:
                            // The phone number is appended as returned. The step after it uses the
                            // same `flow` string as the `jumpC` exit.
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
                        // `isOverdue()` here chooses between paths, and the overdue and the normal
                        // expiry lines use different resource strings.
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
                        // `TextUtils.isEmpty` counts both null and "" as empty, so a missing
                        // expiry and a blank one take the same path.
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
                        // This branch decides on `state != 0` and can leave through `break jumpB`.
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
                        // This branch decides on `state == 3`.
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
                        // This branch decides on `isVip()`.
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
                            // The permanent text goes into the same format string as a real date,
                            // so the line layout matches the dated case.
                            sb.append(activity.getString(R.string.wm_vip_timeExpire,
                                    activity.getString(R.string.wm_vip_timeExpire_permanent)));
                            flow = "\u06da\u06d6\u06e7\u06d8\u06e5\u06e7\u06e1\u06d8\u06da\u06d7\u06e6\u06d8\u06dc\u06e2\u06d6\u06e8\u06db\u06e0";
                            continue;
                        case 1196965998:
                            // The builder starts empty here. Any earlier append would hit a null
                            // `sb`.
                            sb = new StringBuilder();
                            flow = "\u06ec\u06e4\u06e1\u06e5\u06da\u06da\u06da\u06dc\u06ec\u06e0\u06e0\u06e8\u06e0\u06e7\u06e2\u06e6\u06e5\u06d9\u06d6\u06d8\u06e6\u06e8\u06e2";
                            continue;
                        case 1245602870:
                            sb.append("]");
                            flow = "\u06e5\u06e2\u06e0\u06eb\u06e8\u06e1\u06d8\u06e1\u06e5\u06df\u06e2\u06df\u06d8\u06d8\u06e2\u06e0\u06e5\u06d8";
                            continue;
                        // This step only moves `flow` and appends nothing.
                        case 1327128423:
                            flow = "\u06e1\u06ec\u06e2\u06e8\u06e4\u06e8\u06d8\u06ec\u06e2\u06d8\u06d8\u06e5\u06e1\u06d7\u06db\u06dc\u06e7";
                            continue;
                        // This branch decides on `state == 2`.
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
                            // The newline separates one line of the summary from the next.
                            sb.append("\n");
                            flow = "\u06d7\u06e0\u06d6\u06df\u06e1\u06d9\u06e4\u06dc\u06d8\u06ec\u06e4\u06e7\u06d7\u06e4\u06d8\u06d6\u06e0\u06e6\u06d8";
                            continue;
                        case 1473104511:
                            // The stored login way is read once, and every later `state`
                            // comparison uses this value.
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
                        // `"2099-01-01".equals(timeExpire)` is called on the literal, so a null
                        // `timeExpire` takes the false branch instead of throwing.
                        case 1986743352: {
                            String branch = "\u06e1\u06d7\u06e1\u06e5\u06e6\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06e4\u06da\u06e1\u06ec\u06e8\u06e6\u06ec\u06df\u06e4";
                            while (true) {
                                switch (branch.hashCode() ^ 0x6fafb997) {
                                    case 566485769:
                                        // Only an exact match with this literal takes the true
                                        // branch. Any other format of the same date does not.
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
                    // This is the same `flow` string the overdue-append step sets, so `break
                    // jumpA` and the plain `break` resume at the step that follows the overdue
                    // line.
                    flow = "\u06db\u06eb\u06d8\u06d9\u06da\u06e8\u06db\u06ec\u06e6\u06d8\u06e5\u06eb\u06d8\u06db\u06da\u06d6\u06d8\u06eb\u06e4\u06e0";
                    continue;
                }
                // This is the common continuation for every `break jumpB`.
                flow = "\u06d7\u06e5\u06e7\u06d7\u06db\u06d6\u06d8\u06da\u06ec\u06e1\u06dc\u06d7\u06e6\u06d8\u06e7\u06e5\u06e4";
                continue;
            }
            // This is the common continuation for every `break jumpC`. It matches the `flow` set
            // after the phone append.
            flow = "\u06e4\u06d9\u06d9\u06e0\u06e5\u06d6\u06e1\u06da\u06d7\u06df\u06e0\u06da\u06d8\u06e8\u06d6\u06e7\u06e5\u06d8\u06ec\u06da\u06e2";
        }
    }
}
