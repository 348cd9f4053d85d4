package com.wm.common.user.view;

import android.app.AlertDialog;
import android.view.View;

public final class LoginDialog {

	/**
	 * Static and non-final: any assignment changes the value for every LoginDialog in the process.
	 */
	public static boolean alipayVisible = true;
	public static boolean weixinVisible = true;
	public static boolean qqVisible = false;
	public static boolean weiboVisible = false;
	public static int LOGIN_CODE = 7777;
	
	public AlertDialog loginDialog;
	
	public View qqBtn;
	public View weiboBtn;
	public View wxBtn;
	public View aliBtn;
}
