package com.wm.common.user.view.loginDialog.dialog;
import android.widget.ImageView;
import android.widget.TextView;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;

/**
 * Login dialog that extends ThirdLoginDialog and acts as the login view. Its setters return this,
 * so calls can be chained.
 */
public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {

    public LastLoginPresenter lastLoginPresenter;
    public TextView tvLoginTypeTwo;

    /**
     * 设置是否展示支付宝登录入口
     */
    public LoginDialog2 setAlipayVisible(boolean visible) {
        // view stays null until the case that copies ivAliLogin runs. The setVisibility case must
        // come after it, or it throws a NullPointerException.
        ImageView view = null;
        // Each pass hashes this state string and XORs the hash with the two constants to pick a
        // case. Every case assigns the next state. Editing any literal or either constant changes
        // where control goes.
        String str = "\u06e4\u06df\u06ec\u06e6\u06d6\u06e5\u06ec\u06e1\u06e0\u06eb\u06e6\u06d7\u06d9\u06d8\u06d6\u06d8\u06e1\u06d6\u06e4\u06e2\u06db\u06dc\u06da\u06da\u06df\u06dc\u06eb\u06e7";
        // 8 is View.GONE and 0 is View.VISIBLE. v keeps 0 unless the hidden branch copies
        // goneValue into it, so setVisibility only ever gets 0 or 8.
        int goneValue = 0;
        int v = 0;
        loop: while (true) {
            // The default branch re-tests the same string, so a state that matches no case would
            // spin forever. The only way out of this method is the case that returns this.
            switch (str.hashCode() ^ 0x2a7 ^ 0xcfb9eff) {
                case -1390148841:
                    return this;
                case -1040592832:
                    str = "\u06d8\u06e1\u06da\u06d6\u06df\u06e5\u06e4\u06dc\u06df\u06eb\u06eb\u06d7\u06d9\u06e4\u06d8\u06db\u06eb\u06e8\u06e1\u06e1\u06d6\u06e8\u06da\u06e0\u06d6\u06ec\u06df";
                    continue;
                case -963152724:
                    view = ivAliLogin;
                    str = "\u06d6\u06d6\u06d7\u06d8\u06da\u06e5\u06d9\u06eb\u06dc\u06d8\u06d9\u06ec\u06d9\u06db\u06df\u06e8\u06e8\u06d6\u06ec\u06e0\u06e6\u06da";
                    continue;
                case -745916094:
                    str = "\u06dc\u06e8\u06e5\u06d8\u06e1\u06ec\u06e7\u06e8\u06e7\u06e8\u06d7\u06e8\u06e2\u06e1\u06e5\u06da";
                    continue;
                case -707551945:
                    goneValue = 8;
                    str = "\u06eb\u06da\u06d6\u06eb\u06e4\u06eb\u06d9\u06e4\u06e1\u06d8\u06e8\u06db\u06dc\u06d8\u06e6\u06e4\u06e2";
                    continue;
                case 57723290:
                    str = "\u06e7\u06d8\u06e7\u06df\u06db\u06e8\u06d6\u06e6\u06df\u06e7\u06d8\u06e1\u06e6\u06e6\u06eb";
                    continue;
                case 567298064:
                    str = "\u06d8\u06e1\u06da\u06d6\u06df\u06e5\u06e4\u06dc\u06df\u06eb\u06eb\u06d7\u06d9\u06e4\u06d8\u06db\u06eb\u06e8\u06e1\u06e1\u06d6\u06e8\u06da\u06e0\u06d6\u06ec\u06df";
                    v = goneValue;
                    continue;
                case 1014375158:
                    {
                        String newString = "\u06e4\u06e0\u06e6\u06d8\u06df\u06d9\u06e5\u06eb\u06e2\u06d6\u06e7\u06e0\u06d6\u06d8\u06e6\u06e0\u06e8\u06d8\u06e6\u06d9\u06df\u06df\u06e6\u06dc\u06ec\u06e0\u06e7";
                        while (true) {
                            // This inner loop only tests visible. It leaves only through continue
                            // loop, after it has set the outer state.
                            switch (newString.hashCode() ^ 0xb2023004) {
                                case -1251481528:
                                    newString = "\u06e6\u06d9\u06e8\u06d7\u06e7\u06e6\u06e4\u06e6\u06eb\u06d9\u06d6\u06e2\u06e8\u06e6\u06e2\u06eb\u06df\u06d8\u06df\u06e6\u06ec\u06e8\u06e7\u06d8";
                                    continue;
                                case -980940665:
                                    // visible picks which outer path runs next: one keeps v at 0,
                                    // the other sets it to goneValue.
                                    if (visible) {
                                        newString = "\u06e5\u06eb\u06d8\u06e2\u06e4\u06d8\u06e2\u06e4\u06da\u06e5\u06e7\u06e5\u06db\u06d7\u06d7";
                                    } else {
                                        newString = "\u06ec\u06ec\u06eb\u06e1\u06e6\u06df\u06ec\u06e7\u06e1\u06d8\u06e6\u06e6\u06e4\u06df\u06e5\u06d6\u06d8\u06e2\u06d9\u06d8\u06eb\u06db\u06e2\u06e1\u06da\u06d8\u06d8\u06db\u06e7\u06e5";
                                    }
                                    continue;
                                case -227533056:
                                    str = "\u06e7\u06e1\u06e1\u06d8\u06ec\u06df\u06dc\u06e5\u06e4\u06e7\u06e6\u06da\u06d6\u06e6\u06e7\u06ec\u06e7\u06e6\u06e7";
                                    continue loop;
                                case 1569165493:
                                    str = "\u06d8\u06df\u06d7\u06d7\u06e8\u06e6\u06d8\u06eb\u06eb\u06ec\u06e4\u06e7\u06df\u06eb\u06dc\u06d8\u06e6\u06da\u06ec\u06da\u06ec\u06df\u06e8\u06d9\u06db\u06da\u06db\u06ec";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1460886259:
                    // Applies the chosen visibility to the Alipay entry.
                    view.setVisibility(v);
                    str = "\u06e7\u06eb\u06dc\u06da\u06e7\u06d9\u06e2\u06e8\u06d6\u06eb\u06e4\u06d7\u06e0\u06d6\u06e0\u06d6\u06eb\u06ec";
                    continue;
                case 1894297801:
                    str = "\u06da\u06eb\u06d6\u06d8\u06e6\u06e7\u06e8\u06e7\u06d6\u06d8\u06d6\u06e5\u06db\u06dc\u06df\u06d8\u06e7\u06e8\u06d8\u06d8\u06e7\u06e0";
                    v = 0;
                    continue;
                case 2074075611:
                    str = "\u06d9\u06d7\u06ec\u06d8\u06d6\u06e8\u06d8\u06e2\u06e4\u06e2\u06dc\u06d6\u06e6\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06e8\u06e1\u06d8\u06e1\u06e5\u06da\u06df\u06e6\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 设置一键登录是否展示
     */
    public LoginDialog2 setOneKeyLoginVisible(boolean visible) {
        String str = "\u06e4\u06e7\u06e4\u06e7\u06d7\u06eb\u06df\u06e5\u06dc\u06e1\u06e8\u06d6\u06d6\u06e7\u06e1\u06e2\u06ec\u06db\u06dc\u06e1\u06dc";
        // presenter is a local copy of lastLoginPresenter. It stays null until that copy runs, so
        // the null test below must be reached after it.
        LastLoginPresenter presenter = null;
        int goneValue = 0;
        int v = 0;
        // textView is null until the case that copies tvLoginTypeTwo runs. The setVisibility call
        // on it must follow that case.
        TextView textView = null;
        loop: while (true) {
            // Same state-string scheme as setAlipayVisible, with different constants. The two
            // cannot share state strings or case values.
            switch (str.hashCode() ^ 0x7f ^ 0xcc68296e) {
                case -2087027281:
                    str = "\u06e4\u06e4\u06e4\u06ec\u06e8\u06d9\u06ec\u06d6\u06ec\u06df\u06da\u06ec\u06d7\u06e7\u06d8\u06e0\u06da\u06eb\u06e8\u06e8\u06d7\u06e1\u06e4\u06e6\u06d8";
                    // 0 is View.VISIBLE, used when the one-key entry is shown.
                    v = 0;
                    continue;
                case -1811911999:
                    str = "\u06dc\u06d9\u06e2\u06d8\u06e2\u06e6\u06d8\u06e4\u06d9\u06e1\u06d8\u06e1\u06ec\u06d7\u06e8\u06e5\u06e6\u06db\u06d6\u06e1\u06dc\u06e2\u06e8\u06d8\u06e1\u06d6\u06e1\u06d8";
                    continue;
                case -1761671204:
                    {
                        String newString = "\u06dc\u06dc\u06e5\u06d8\u06df\u06e0\u06d8\u06dc\u06e5\u06e1\u06e6\u06e8\u06e7\u06e7\u06e5\u06e6\u06d8\u06df\u06e1\u06d8\u06d6\u06e8\u06d8\u06e1\u06d8\u06d7\u06d8\u06dc\u06d8";
                        while (true) {
                            // Branches only on visible, as in the Alipay setter.
                            switch (newString.hashCode() ^ 0x2672296b) {
                                case -1946464946:
                                    if (visible) {
                                        newString = "\u06d6\u06eb\u06e4\u06d6\u06e8\u06e5\u06e0\u06d8\u06d8\u06d8\u06df\u06dc\u06db\u06e4\u06e7\u06d6\u06d8\u06d9\u06d7\u06dc";
                                    } else {
                                        newString = "\u06e7\u06d6\u06d8\u06e8\u06e7\u06d8\u06d8\u06db\u06db\u06da\u06db\u06d9\u06df\u06d9\u06e5\u06d6";
                                    }
                                    continue;
                                case -1182114084:
                                    newString = "\u06ec\u06d8\u06d7\u06da\u06e1\u06e2\u06e7\u06d8\u06e8\u06d6\u06e0\u06e4\u06d6\u06d9\u06d6";
                                    continue;
                                case 201422155:
                                    str = "\u06e0\u06e0\u06d7\u06d7\u06dc\u06e0\u06dc\u06e5\u06ec\u06e0\u06e5\u06d9\u06ec\u06e1\u06da\u06e0\u06ec\u06e5\u06e6\u06e7\u06d8\u06da\u06e5\u06dc\u06e6\u06e0\u06e5\u06d8";
                                    continue loop;
                                case 1699156720:
                                    str = "\u06d9\u06dc\u06d8\u06d7\u06db\u06dc\u06d8\u06e0\u06e5\u06d6\u06d8\u06db\u06db\u06dc\u06d8\u06e2\u06dc\u06e1\u06db\u06db\u06e5";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1306944694:
                    str = "\u06eb\u06d6\u06d6\u06e6\u06df\u06e8\u06e1\u06d6\u06e6\u06d8\u06e7\u06e5\u06e5\u06d8\u06d7\u06e7\u06eb\u06dc\u06dc\u06eb\u06dc\u06db\u06e0";
                    continue;
                case -1264963789:
                    {
                        String newString = "\u06e6\u06ec\u06e6\u06d8\u06e8\u06e7\u06e7\u06e4\u06d8\u06d9\u06e0\u06df\u06db\u06e0\u06e2\u06e1";
                        while (true) {
                            // Branches on whether the presenter is present. The two outcomes set
                            // different outer states.
                            switch (newString.hashCode() ^ 0x41db8983) {
                                case -1935899355:
                                    newString = "\u06ec\u06e6\u06d6\u06d8\u06e0\u06ec\u06da\u06ec\u06eb\u06d8\u06d8\u06da\u06db\u06d6\u06d8\u06e2\u06e5\u06d6\u06db\u06eb\u06e8\u06dc\u06ec\u06e5\u06e2\u06db\u06d6";
                                    continue;
                                case -1113255610:
                                    str = "\u06e5\u06d6\u06e7\u06ec\u06d8\u06df\u06e0\u06e7\u06dc\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06d6\u06ec\u06e2\u06dc\u06e2\u06ec\u06e4\u06d7\u06df\u06d6\u06d7\u06d7\u06eb\u06da";
                                    continue loop;
                                case -821364798:
                                    str = "\u06e8\u06eb\u06df\u06eb\u06eb\u06e7\u06eb\u06d7\u06dc\u06d7\u06e4\u06e2\u06dc\u06dc\u06d8\u06d7\u06e6\u06ec\u06d9\u06eb\u06df\u06d7\u06d8\u06e7\u06d8\u06e5";
                                    continue loop;
                                case 827693755:
                                    // presenter.setOneKeyLoginVisible has no check of its own and
                                    // depends on this branch. With a null lastLoginPresenter, the
                                    // flow has to avoid that call.
                                    if (presenter != null) {
                                        newString = "\u06e7\u06df\u06eb\u06e7\u06e6\u06e0\u06e7\u06db\u06d8\u06d8\u06e7\u06e4\u06d8\u06da\u06ec\u06ec\u06dc\u06e8\u06d6\u06da\u06ec\u06e1";
                                    } else {
                                        newString = "\u06df\u06db\u06e8\u06d8\u06e6\u06db\u06d7\u06e7\u06d7\u06d8\u06dc\u06ec\u06e0\u06d6\u06da\u06d6\u06d7\u06d9\u06d8\u06e1\u06ec\u06e2\u06e1\u06e8\u06df\u06ec\u06ec\u06e8";
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1017237497:
                    str = "\u06ec\u06d6\u06e0\u06e7\u06dc\u06df\u06e1\u06da\u06db\u06d9\u06e6\u06e7\u06dc\u06e2\u06da\u06eb\u06e1\u06e0\u06d6\u06e5\u06d6\u06d8\u06df\u06e5\u06db\u06df\u06e6\u06e6\u06d8";
                    // 8 is View.GONE. It reaches v only on the hidden path.
                    goneValue = 8;
                    continue;
                case -99209046:
                    str = "\u06eb\u06d6\u06d6\u06e6\u06df\u06e8\u06e1\u06d6\u06e6\u06d8\u06e7\u06e5\u06e5\u06d8\u06d7\u06e7\u06eb\u06dc\u06dc\u06eb\u06dc\u06db\u06e0";
                    v = goneValue;
                    continue;
                case -81179950:
                    str = "\u06dc\u06e2\u06d7\u06d9\u06e7\u06da\u06e2\u06e0\u06d9\u06db\u06e1\u06d8\u06d8\u06d6\u06e2\u06ec\u06ec\u06e8\u06e7\u06dc\u06e6\u06dc\u06e8\u06d6\u06d6\u06d8";
                    continue;
                case 306617229:
                    presenter = this.lastLoginPresenter;
                    str = "\u06da\u06e0\u06e1\u06d8\u06d9\u06d8\u06d8\u06d8\u06e6\u06db\u06ec\u06e1\u06db\u06db\u06e2\u06e7\u06d7\u06e5\u06d7\u06e0";
                    continue;
                case 868312484:
                    // Shows or hides tvLoginTypeTwo, the entry tied to one-key login.
                    textView.setVisibility(v);
                    str = "\u06e6\u06dc\u06db\u06e1\u06e4\u06db\u06e8\u06d8\u06e2\u06ec\u06e7\u06e1\u06d8\u06e0\u06e8\u06ec\u06e0\u06e6\u06e7\u06e0\u06eb\u06e2\u06e2\u06e5\u06e8\u06d8";
                    continue;
                case 1032453482:
                    // Passes the same flag on, so the presenter's state follows the visible entry.
                    presenter.setOneKeyLoginVisible(visible);
                    str = "\u06e5\u06d6\u06e7\u06ec\u06d8\u06df\u06e0\u06e7\u06dc\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06d6\u06ec\u06e2\u06dc\u06e2\u06ec\u06e4\u06d7\u06df\u06d6\u06d7\u06d7\u06eb\u06da";
                    continue;
                case 1192185125:
                    textView = tvLoginTypeTwo;
                    str = "\u06d6\u06dc\u06e6\u06d8\u06da\u06d9\u06dc\u06d8\u06e0\u06da\u06d8\u06e2\u06e1\u06d6\u06df\u06e6\u06e0\u06d8\u06d9\u06db";
                    continue;
                case 1734989846:
                    // Returns this for chaining, as setAlipayVisible does.
                    return this;
                case 2132581152:
                    str = "\u06df\u06e8\u06eb\u06e6\u06ec\u06db\u06e7\u06eb\u06d6\u06e8\u06eb\u06e7\u06e4\u06e2\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }
}
