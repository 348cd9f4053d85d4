package com.wm.common.user.view.loginDialog.dialog;

import android.widget.EditText;
import android.widget.TextView;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;

public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {
	public TextView tvLoginTypeOne;

	public TextView tvLoginTypeTwo;

	public EditText etInputPhoneNumber;

	public LoginPresenter loginPresenter;


	// Refreshes the phone login layout for the current login way type.
	private void changePhoneLoginLayout() {
		// The login way type is a static field of AbstractLoginDialog, so all dialog instances
		// share one value.
		changePhoneLoginLayout(AbstractLoginDialog.loginWayType);
	}
}
