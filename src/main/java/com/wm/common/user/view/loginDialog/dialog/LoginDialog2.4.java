package com.wm.common.user.view.loginDialog.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.wm.common.R;
import com.wm.common.user.AccountAdapter;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;

import java.util.Map;

/**
 * Login dialog that shows the wm_dialog_login2 layout and acts as the view side of the login
 * presenter.
 */
public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {
    /**
     * Public and possibly null; dismiss() calls onDestroy() on it only when it is set.
     */
    public LoginPresenter loginPresenter;

    /**
     * Builds the dialog and its view and returns this, so a caller can chain on it. The loop ends
     * only at the case that returns.
     */
    public LoginDialog2 create(Activity activity, Map<String, AccountAdapter> t_account_type, UserManager.Callback callback) {
        AlertDialog dialog = null;
        String state = "\u06e0\u06e5\u06dc\u06da\u06e6\u06e5\u06da\u06eb\u06d9\u06e1\u06e6\u06d8\u06e6\u06eb\u06e5\u06e2\u06df\u06e6\u06d8\u06da\u06e4\u06e8\u06e4\u06dc\u06ec\u06eb\u06e0\u06d6\u06d8";
        View dialogView = null;
        outer:
        while (true) {
            // Each case picks its successor by assigning a new state. A state that matches no case
            // leaves state unchanged, so the loop would spin forever.
            switch (state.hashCode() ^ 0x34A ^ 0x209AE6E6) {
                case -1395578601:
                    state = "\u06e8\u06d7\u06e6\u06d8\u06e5\u06e1\u06e5\u06e0\u06e5\u06dc\u06d8\u06da\u06d8\u06e7\u06d8\u06dc\u06dc\u06e6\u06dc\u06dc\u06e7\u06d8";
                    break;
                case -1374489053:
                    state = "\u06dc\u06eb\u06e7\u06dc\u06dc\u06e7\u06e6\u06d6\u06e8\u06e7\u06e2\u06d8\u06e5\u06eb\u06e2\u06e6\u06e4\u06e5\u06d8\u06dc\u06d8\u06d8";
                    break;
                case -1160434360:
                    // dialogView stays null until the inflate step has run, so initView must come
                    // after it.
                    initView(activity, dialogView, t_account_type, callback);
                    state = "\u06eb\u06e4\u06d6\u06df\u06df\u06e5\u06db\u06e2\u06e6\u06e7\u06da\u06d9\u06e4\u06e8\u06dc\u06d9\u06df\u06d7\u06e1\u06e5\u06e2\u06e2\u06d6\u06d8\u06e4\u06e7\u06e6\u06d8";
                    break;
                case -807351629:
                    // With a null parent, the layout_ attributes on the layout's root element are
                    // not applied. The dialog decides the view's size.
                    dialogView = LayoutInflater.from(activity)
                            .inflate(getDialogLayout(), null);
                    state = "\u06eb\u06e8\u06d9\u06e6\u06eb\u06e6\u06ec\u06e5\u06e5\u06d6\u06e5\u06d8\u06d9\u06dc\u06e6\u06e4\u06e7\u06dc";
                    break;
                case -780149117:
                    // The back key cannot cancel the dialog, so closing goes through dismiss().
                    dialog.setCancelable(false);
                    state = "\u06e2\u06d6\u06e5\u06ec\u06e0\u06e5\u06e8\u06d6\u06d7\u06d9\u06ec\u06e6\u06d8\u06e1\u06e8\u06e4";
                    break;
                case -599579825:
                    return this;
                case -499217718:
                    // The background step reads loginDialog, not the local dialog, so this
                    // assignment has to happen before it.
                    loginDialog = dialog;
                    state = "\u06dc\u06e5\u06e0\u06ec\u06d9\u06e8\u06d8\u06e0\u06df\u06d8\u06d8\u06ec\u06d9\u06d8\u06d9\u06df\u06e5\u06d8\u06d7\u06d6\u06df";
                    break;
                case 487619002:
                    state = "\u06df\u06d6\u06e7\u06d8\u06e1\u06e5\u06dc\u06d8\u06e6\u06da\u06ec\u06df\u06da\u06e5\u06e6\u06e7\u06d8\u06d8";
                    break;
                case 492937684:
                    dialog = new AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .create();
                    state = "\u06d8\u06d7\u06da\u06e1\u06e7\u06ec\u06e8\u06e1\u06db\u06eb\u06df\u06e2\u06e1\u06e8\u06e4\u06db\u06df\u06dc\u06e8\u06ec\u06e8\u06d8";
                    break;
                case 591915951:
                    state = "\u06e1\u06e4\u06d6\u06e6\u06e2\u06e1\u06d8\u06e4\u06eb\u06e0\u06dc\u06db\u06e6\u06e8\u06d7\u06e5\u06d8";
                    break;
                case 795058691:
                    // Only set the transparent background when the dialog has a window
                    String innerState = "\u06e6\u06e1\u06e8\u06d8\u06e0\u06e7\u06d6\u06e7\u06dc\u06e1\u06d8\u06d8\u06df\u06e7\u06e8\u06db\u06e6\u06df\u06e2\u06e1";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x38936F5D) {
                            case -1697834742:
                                state = "\u06e2\u06df\u06e8\u06d8\u06e4\u06e1\u06e6\u06e7\u06d9\u06e1\u06ec\u06db\u06dc\u06d8\u06da\u06da\u06d6\u06d8";
                                continue outer;
                            case 288436135:
                                innerState = "\u06e6\u06d7\u06e7\u06d8\u06d6\u06d8\u06e5\u06e8\u06e4\u06dc\u06ec\u06d9\u06e2\u06d8\u06d9";
                                break;
                            case 386397284:
                                state = "\u06e7\u06e1\u06e4\u06e4\u06df\u06e4\u06df\u06e8\u06e5\u06d8\u06df\u06d6\u06e8\u06e7\u06e5\u06d8";
                                continue outer;
                            case 398034182:
                                // A dialog may have no window, and calling
                                // setBackgroundDrawableResource on a null window would throw.
                                innerState = loginDialog.getWindow() != null
                                        ? "\u06d8\u06d7\u06e1\u06d8\u06e1\u06da\u06ec\u06e5\u06e1\u06e8\u06d8\u06e1\u06d8\u06d9\u06e0\u06d7\u06d9\u06e4\u06ec\u06dc\u06e8\u06d9\u06e6\u06e8\u06d8"
                                        : "\u06dc\u06d8\u06d6\u06d8\u06d6\u06e6\u06e1\u06df\u06e1\u06d6\u06d8\u06e6\u06d7\u06e0\u06da\u06dc\u06db\u06ec\u06dc\u06e8\u06e6\u06d9\u06d8\u06d6\u06e1";
                                break;
                        }
                    }
                case 2016570668:
                    // A transparent window background lets the layout's own shape show without the
                    // default dialog frame.
                    loginDialog.getWindow().setBackgroundDrawableResource(R.drawable.wm_bg_transparent);
                    state = "\u06e7\u06e1\u06e4\u06e4\u06df\u06e4\u06df\u06e8\u06e5\u06d8\u06df\u06d6\u06e8\u06e7\u06e5\u06d8";
                    break;
            }
        }
    }

    /**
     * This is the layout that create() inflates for the dialog body.
     */
    @Override
    public int getDialogLayout() {
        String state = "\u06d6\u06e5\u06d9\u06df\u06d7\u06e1\u06da\u06e4\u06e7\u06d6\u06d9\u06e1\u06d8\u06e4\u06e6\u06dc\u06d8\u06e7";
        while (true) {
            switch (state.hashCode() ^ 0x2BD ^ 0xE9824DA8) {
                case -954471068:
                    state = "\u06d7\u06df\u06e1\u06e4\u06db\u06e6\u06e4\u06e6\u06e5\u06da\u06e7\u06e1\u06e5\u06e5\u06d7\u06d7\u06d6\u06e8\u06ec\u06e7\u06d7";
                    break;
                case 109034294:
                    return R.layout.wm_dialog_login2;
            }
        }
    }

    @Override
    public void dismiss() {
        LoginPresenter presenter = null;
        String state = "\u06eb\u06d9\u06d9\u06e7\u06d9\u06dc\u06e4\u06e7\u06ec\u06e5\u06d6\u06da\u06e5\u06ec\u06e2";
        outer:
        while (true) {
            switch (state.hashCode() ^ 0x1E9 ^ 0x4D586F46) {
                case -1778398861:
                    state = "\u06d8\u06d6\u06e1\u06d6\u06db\u06e6\u06d8\u06df\u06dc\u06d7\u06e1\u06db\u06d6\u06eb\u06e5\u06e6";
                    break;
                case -701875776:
                    return;
                case -382832997:
                    presenter.onDestroy();
                    state = "\u06ec\u06e5\u06e5\u06e1\u06e6\u06df\u06eb\u06eb\u06e5\u06d8\u06e4\u06e5\u06da\u06e4\u06df\u06eb\u06e0\u06e6\u06ec\u06dc\u06e6\u06da\u06e4\u06d8\u06e7\u06d8";
                    break;
                case 1767565311:
                    // The field is copied once, so the null check and onDestroy() act on the same
                    // reference.
                    presenter = loginPresenter;
                    state = "\u06e1\u06d6\u06e8\u06ec\u06dc\u06e6\u06e5\u06eb\u06dc\u06d8\u06db\u06d6\u06df\u06d7\u06e7\u06e7\u06e1\u06e8\u06db\u06e6\u06e2\u06d8\u06e4\u06e2\u06d6";
                    break;
                case 1935901143:
                    // Only destroy the presenter when one is set
                    String innerState = "\u06db\u06e5\u06dc\u06da\u06e6\u06e6\u06e6\u06dc\u06e7\u06da\u06d6\u06e8\u06d8\u06d8\u06eb\u06d8\u06d8\u06d8\u06e4\u06e8\u06d8\u06e5\u06e6\u06dc\u06d8";
                    // Leaves only through continue outer. A null presenter skips onDestroy().
                    while (true) {
                        switch (innerState.hashCode() ^ 0xE396B00B) {
                            case -583108248:
                                state = "\u06ec\u06e5\u06e5\u06e1\u06e6\u06df\u06eb\u06eb\u06e5\u06d8\u06e4\u06e5\u06da\u06e4\u06df\u06eb\u06e0\u06e6\u06ec\u06dc\u06e6\u06da\u06e4\u06d8\u06e7\u06d8";
                                continue outer;
                            case -268421098:
                                state = "\u06e6\u06d8\u06e8\u06e0\u06da\u06e8\u06e4\u06d6\u06e1\u06d8\u06df\u06dc\u06dc\u06d6\u06da\u06e2\u06d7\u06d8\u06e7\u06da\u06d7\u06d7";
                                continue outer;
                            case 682013482:
                                innerState = presenter != null
                                        ? "\u06ec\u06ec\u06e6\u06d8\u06e4\u06d7\u06e8\u06eb\u06d6\u06da\u06d6\u06d9\u06ec\u06e0\u06df\u06e5\u06db\u06ec\u06eb\u06e8\u06ec\u06d6\u06d8\u06e8\u06e5\u06e6\u06e4\u06e4\u06e7"
                                        : "\u06d9\u06e0\u06dc\u06d8\u06d6\u06d7\u06e8\u06d8\u06dc\u06eb\u06d8\u06d9\u06d8\u06d8\u06da\u06dc\u06e0\u06e0\u06e4\u06e1";
                                break;
                            case 1642015486:
                                innerState = "\u06e5\u06da\u06d8\u06e5\u06d6\u06e2\u06d8\u06d8\u06e8\u06e8\u06ec\u06d7\u06e5\u06eb\u06d6\u06e8\u06e5\u06e6\u06e4\u06ec\u06d6\u06e2\u06df\u06d6";
                                break;
                        }
                    }
                case 2147243016:
                    super.dismiss();
                    state = "\u06e1\u06da\u06e6\u06ec\u06dc\u06d8\u06ec\u06df\u06df\u06dc\u06e1\u06df\u06db\u06df\u06d6\u06d8";
                    break;
            }
        }
    }
}
