/*
 * Lets a login dialog show or hide its third-party sign-in buttons and close itself. Static flags
 * and a code value are shared by every instance, while each instance holds its own dialog and four
 * button views. The two setters copy one button into a local, pick a visibility of 0
 * (View.VISIBLE) or 8 (View.GONE), apply it and return the same instance so calls can be chained.
 * dismiss reads the held dialog and branches on whether it is null. Every method runs as a loop
 * whose next step is chosen from the hash of a state string.
 */
package com.wm.common.user.view;

import android.app.AlertDialog;
import android.view.View;

public final class LoginDialog {
	/**
	 * Static and not final, so a change made through any caller is seen by every LoginDialog; the
	 * Alipay and WeChat flags start true and the QQ and Weibo flags start false.
	 */
	public static boolean alipayVisible = true;
	public static boolean weixinVisible = true;
	public static boolean qqVisible = false;
	public static boolean weiboVisible = false;
	/**
	 * Public, static and mutable, so any code may replace this shared value of 7777.
	 */
	public static int LOGIN_CODE = 7777;
	
	/**
	 * The dialog that dismiss closes; while it is null, dismiss takes the branch for a missing
	 * dialog.
	 */
	public AlertDialog loginDialog;
	
	/**
	 * Button views that the setters show or hide; the setters below touch only aliBtn and qqBtn.
	 */
	public View qqBtn;
	public View weiboBtn;
	public View wxBtn;
	public View aliBtn;


	/**
	 * Sets aliBtn's visibility from visible and returns this. Its steps copy aliBtn into view,
	 * store 8 in hidden, put either 0 or hidden into visibility, call setVisibility and return.
	 */
	public LoginDialog setAlipayVisible(boolean visible){
	    View view = null;
	    // Names the current step: each pass hashes it to pick a case, and each case replaces it to
	    // name the next step.
	    String state = "\u06e8\u06da\u06e1\u06d8\u06ec\u06ec\u06e0\u06d7\u06e6\u06d6\u06e0\u06df\u06df\u06e6\u06e5\u06e8\u06e2\u06e8\u06dc";
	    int hidden = 0;
	    // Starts at 0, which equals View.VISIBLE, and changes only in the steps that store 0 or
	    // copy hidden.
	    int visibility = 0;
	    outer:
	    while(true) {
	        // String.hashCode is fixed for a given string, so the same state always selects the
	        // same case. A key with no matching case falls to default, which loops again with
	        // state unchanged.
	        switch (state.hashCode() ^ 0x14a ^ 0xD3213034) {
                case -1776934400:
                    // Holds the button in a local so the setVisibility step acts on this one
                    // reference.
                    view = aliBtn;
                    state = "\u06db\u06df\u06e6\u06d8\u06e8\u06e8\u06df\u06d7\u06d8\u06db\u06db\u06e8\u06e8\u06d9\u06ec\u06d6\u06d8\u06e1\u06da\u06d6\u06d8\u06d6\u06e7\u06d8\u06d8\u06db\u06e8\u06e6\u06d8\u06e0\u06e7\u06eb";
                    continue;
                case -1219352507:
                    state = "\u06e5\u06da\u06d8\u06dc\u06e2\u06e6\u06d9\u06e0\u06e1\u06e4\u06da\u06e7\u06e5\u06df\u06e5\u06d8\u06ec\u06e7\u06d6\u06d8";
                    // Copies hidden, which holds 8 (View.GONE) once the step that stores it has
                    // run, and 0 before that.
                    visibility = hidden;
                    continue;
                case -1201659936:
                    // Applies whatever value was last stored in visibility, using the button an
                    // earlier step copied into view.
                    view.setVisibility(visibility);
                    state = "\u06d7\u06e0\u06e1\u06d6\u06da\u06d6\u06d8\u06ec\u06d9\u06eb\u06ec\u06d7\u06d7\u06e6\u06dc";
                    continue;
                case -1153787325:
                    state = "\u06ec\u06e4\u06dc\u06df\u06eb\u06db\u06e0\u06d6\u06e0\u06e0\u06e2\u06df\u06df\u06dc\u06d6\u06d8\u06d9\u06d7\u06e0\u06e5\u06e5\u06d8";
                    continue;
                case -592723388: {
                    // Chooses the branch that shows or hides the button
                    String branch = "\u06eb\u06d9\u06e0\u06d9\u06e7\u06e6\u06da\u06df\u06e6\u06d7\u06df\u06db\u06d6\u06e5\u06e5\u06db\u06e4\u06e0";
                    // The inner loop follows its own string, branch, and leaves only through the
                    // two cases that reassign state and continue the outer loop.
                    while(true) {
                        switch (branch.hashCode() ^ 0xA9714191) {
                            case -494948649:
                                branch = "\u06e0\u06e8\u06d9\u06dc\u06d7\u06d6\u06d7\u06ec\u06ec\u06e6\u06db\u06dc\u06e7\u06e8\u06da\u06e6\u06df\u06d8";
                                continue;
                            case -342265912:
                                // The only read of visible: it decides which of two strings branch
                                // gets, and so which outer step follows.
                                branch = visible? "\u06d7\u06e2\u06e8\u06eb\u06e2\u06d8\u06e8\u06e8\u06e8\u06df\u06db\u06ec\u06e4\u06d7\u06e7\u06e5\u06e0\u06eb\u06d8\u06eb\u06e1" : "\u06d8\u06e8\u06e7\u06d8\u06e6\u06db\u06e5\u06e0\u06e4\u06d6\u06e5\u06e6\u06da\u06e4\u06e4\u06df";
                                continue;
                            case 863562584:
                                state = "\u06e5\u06db\u06d9\u06e0\u06e5\u06db\u06da\u06e8\u06d8\u06df\u06db\u06d7\u06eb\u06d6\u06eb\u06e1\u06dc\u06d8\u06d8\u06e4\u06e4\u06e8";
                                continue outer;
                            case 1386022961:
                                state = "\u06eb\u06e7\u06e6\u06d8\u06d7\u06d6\u06d6\u06d8\u06e0\u06e5\u06e7\u06d8\u06e5\u06ec\u06e5\u06d8\u06e4\u06df\u06e7\u06e8\u06dc\u06d8\u06e1\u06e7\u06e1\u06e4\u06df\u06e1";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -357261843:
                    state = "\u06d9\u06eb\u06d9\u06e7\u06d6\u06e7\u06d8\u06e5\u06e7\u06e6\u06d8\u06ec\u06db\u06d8\u06d8\u06d9\u06d9\u06e6\u06e5\u06e8\u06df\u06e4\u06e0\u06da";
                    continue;
                case -148374769:
                    // 8 equals View.GONE, which hides the view and frees its layout space.
                    hidden = 8;
                    state = "\u06db\u06e6\u06e0\u06e5\u06e2\u06e2\u06df\u06e1\u06e7\u06d8\u06e5\u06d7\u06e5\u06ec\u06e8\u06d6\u06db\u06e5\u06ec\u06e8\u06eb";
                    continue;
                case 750182076:
                    // The single exit; returning this lets a call such as
                    // setAlipayVisible(false).setQQVisible(true) be chained.
                    return this;
                case 1083000128:
                    state = "\u06e5\u06da\u06d8\u06dc\u06e2\u06e6\u06d9\u06e0\u06e1\u06e4\u06da\u06e7\u06e5\u06df\u06e5\u06d8\u06ec\u06e7\u06d6\u06d8";
                    continue;
                case 1187203964:
                    state = "\u06ec\u06e2\u06e1\u06d8\u06da\u06e4\u06e1\u06e4\u06ec\u06d8\u06d8\u06e1\u06d7\u06dc\u06e6\u06d6\u06e5\u06df\u06d6\u06d8";
                    continue;
                case 1516019166:
                    state = "\u06e0\u06ec\u06d9\u06d9\u06eb\u06e6\u06eb\u06e1\u06d6\u06e5\u06dc\u06d8\u06e2\u06ec\u06e8\u06d8\u06ec\u06e4\u06d8";
                    // 0 equals View.VISIBLE.
                    visibility = 0;
                    continue;
                default:
                    continue;
            }
        }
	}
	/**
	 * Runs the same kinds of steps as setAlipayVisible on qqBtn, with its own case keys and hash
	 * mask; visible again only chooses the branch string.
	 */
	public LoginDialog setQQVisible(boolean visible){
	    View view = null;
	    String state = "\u06e2\u06e7\u06e1\u06d8\u06d8\u06d9\u06d6\u06d8\u06eb\u06df\u06d9\u06da\u06e8\u06e1\u06e5\u06e0\u06d7\u06da\u06da\u06da";
	    int hidden = 0;
	    int visibility = 0;
	    outer:
	    while(true) {
	        // Each method XORs its hash with different constants, so case keys from one method do
	        // not match in another.
	        switch (state.hashCode() ^ 0x1F8 ^ 0xF0B95426) {
                case -2116586770:
                    // Applies the last value stored in visibility to the button that an earlier
                    // step copied from qqBtn.
                    view.setVisibility(visibility);
                    state = "\u06e5\u06eb\u06da\u06e1\u06e8\u06d6\u06e4\u06e4\u06dc\u06e5\u06d8\u06d8\u06e4\u06e8\u06d8\u06ec\u06e6\u06d6\u06d8";
                    continue;
                case -2059972700:
                    state = "\u06d9\u06d7\u06dc\u06e8\u06e2\u06d8\u06d8\u06e8\u06d9\u06e4\u06d9\u06e2\u06e5\u06d9\u06e1\u06e6\u06d8\u06db\u06db\u06d8\u06da\u06e1\u06e8\u06e2\u06db\u06e1\u06d8\u06db\u06d7\u06e6";
                    // 0 equals View.VISIBLE.
                    visibility = 0;
                    continue;
                case -1635048502: {
                    // Chooses the branch that shows or hides the button
                    String branch = "\u06dc\u06e1\u06db\u06d6\u06d9\u06db\u06e5\u06d8\u06e6\u06e0\u06e5\u06e1\u06e5\u06e4\u06ec\u06e8\u06d7\u06d9";
                    while(true) {
                        switch (branch.hashCode() ^ 0xB652C23D) {
                            case -1426971257:
                                branch = "\u06df\u06d6\u06e5\u06d8\u06d7\u06ec\u06e2\u06dc\u06d6\u06e7\u06d8\u06e1\u06e0\u06e0\u06e6\u06e0\u06e8\u06d8";
                                continue;
                            case -976076459:
                                // The only read of visible in this method: it picks one of two
                                // branch strings, and so which outer step follows.
                                branch = visible? "\u06e2\u06dc\u06e8\u06d8\u06e1\u06e8\u06e5\u06e7\u06dc\u06d8\u06d6\u06e0\u06d6\u06e4\u06d6\u06d6\u06d8\u06eb\u06e7\u06e7" : "\u06e8\u06db\u06d7\u06dc\u06ec\u06e1\u06db\u06d7\u06d7\u06e2\u06d6\u06e2\u06e0\u06ec\u06d7\u06e7\u06e8\u06e7";
                                continue;
                            case 546101152:
                                state = "\u06eb\u06dc\u06e6\u06e8\u06db\u06dc\u06da\u06e0\u06e1\u06d9\u06dc\u06e1\u06d8\u06e0\u06db\u06d6\u06d8";
                                continue outer;
                            case 1961389350:
                                state = "\u06da\u06dc\u06e1\u06d8\u06d9\u06e0\u06e1\u06e2\u06e0\u06d9\u06ec\u06ec\u06e5\u06da\u06e6\u06dc\u06ec\u06e7\u06e0\u06d9\u06e6\u06d8\u06dc\u06d7\u06e0";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1601081594:
                    view = qqBtn;
                    state = "\u06d9\u06e5\u06d6\u06e8\u06d9\u06e6\u06e6\u06d6\u06e0\u06d6\u06e7\u06e0\u06d6\u06e4\u06e2\u06e1\u06d9\u06dc\u06e0\u06d8\u06d8\u06d8\u06da\u06eb\u06d7";
                    continue;
                case -1528097980:
                    // 8 equals View.GONE; another step copies it into visibility.
                    hidden = 8;
                    state = "\u06e5\u06d6\u06d6\u06e0\u06da\u06e5\u06d8\u06e5\u06d6\u06e2\u06db\u06e0\u06df\u06e0\u06e7\u06dc\u06d8\u06db\u06e0\u06e7\u06d8\u06eb\u06e1\u06d8";
                    continue;
                case -1206660400:
                    state = "\u06e5\u06e0\u06e0\u06d9\u06e4\u06eb\u06e4\u06ec\u06d7\u06db\u06df\u06e2\u06d8\u06dc\u06d9\u06e7\u06d6\u06dc\u06d7\u06e6\u06e1";
                    visibility = hidden;
                    continue;
                case -711322446:
                    // The single exit, returning this for chaining.
                    return this;
                case -53783896:
                    state = "\u06e5\u06e0\u06e0\u06d9\u06e4\u06eb\u06e4\u06ec\u06d7\u06db\u06df\u06e2\u06d8\u06dc\u06d9\u06e7\u06d6\u06dc\u06d7\u06e6\u06e1";
                    continue;
                case 437333226:
                    state = "\u06e4\u06d9\u06e5\u06d8\u06e2\u06e1\u06db\u06e6\u06dc\u06e6\u06d8\u06e6\u06d6\u06e0\u06dc\u06e2\u06d8\u06e0\u06e7\u06d9\u06db\u06e5\u06d9\u06df\u06dc";
                    continue;
                case 758712469:
                    state = "\u06db\u06e6\u06e8\u06e0\u06d7\u06d9\u06e6\u06db\u06e1\u06d8\u06d9\u06e5\u06e1\u06d8\u06e2\u06d7\u06d7\u06d6\u06e6\u06e6\u06e5\u06d8\u06d8\u06d8\u06e8\u06e1\u06e8";
                    continue;
                case 1040136192:
                    state = "\u06e8\u06e7\u06e1\u06e7\u06e2\u06da\u06ec\u06d7\u06e7\u06e8\u06db\u06db\u06e8\u06e1\u06e1\u06d8\u06e1\u06da\u06ec";
                    continue;
                default:
                    continue;
            }
        }
	}
	/**
	 * Reads loginDialog once into a local, then branches on whether it is null before reaching
	 * either the step that calls dismiss or the return.
	 */
	public void dismiss(){
	    // Local copy, so the null check and the dismiss step see the same reference even if the
	    // field is reassigned in between.
	    AlertDialog dialog = null;
	    String state = "\u06db\u06d9\u06e4\u06e0\u06e6\u06db\u06e6\u06eb\u06dc\u06e4\u06e7\u06e5\u06d8\u06e7\u06e2\u06e1\u06d8\u06d8\u06da\u06e1\u06e7\u06e5\u06d8";
	    outer:
        while(true) {
            // Picks the step from the hash of state; keys with no matching case fall to default
            // and loop again with state unchanged.
            switch (state.hashCode() ^ 0x185 ^ 0xAD099C3B) {
                case -1489674065: {
                    // Dismisses only when a dialog exists
                    String branch = "\u06df\u06eb\u06df\u06e5\u06db\u06da\u06e2\u06e0\u06d9\u06d6\u06dc\u06d8\u06e4\u06d9\u06d8\u06d8";
                    while(true) {
                        switch (branch.hashCode() ^ 0x261DDEFB) {
                            case -1607121826:
                                branch = "\u06e8\u06ec\u06e6\u06d8\u06d8\u06eb\u06e0\u06d8\u06e4\u06db\u06ec\u06d8\u06db\u06e7\u06e0\u06e6\u06df\u06e7\u06d8";
                                continue;
                            case -1254575290:
                                // The method's only decision: the null check picks one of two
                                // branch strings, each leading to a different outer step.
                                branch = dialog != null ? "\u06e4\u06e8\u06e0\u06e1\u06ec\u06d6\u06d8\u06dc\u06e5\u06d7\u06d8\u06da\u06e1\u06eb\u06dc\u06d8\u06d6\u06e2\u06e0\u06e8\u06db\u06df" : "\u06e4\u06da\u06e6\u06d8\u06e5\u06db\u06e2\u06e5\u06e8\u06e1\u06d8\u06e6\u06e1\u06e1\u06eb\u06e5\u06ec\u06d6\u06d8\u06df\u06e5\u06e8";
                                continue;
                            case -168289055:
                                state = "\u06e2\u06e1\u06e5\u06e1\u06ec\u06dc\u06d8\u06e1\u06d9\u06e6\u06da\u06d6\u06da\u06db\u06df\u06e4\u06e7\u06d6\u06ec";
                                continue outer;
                            case 1674018925:
                                state = "\u06e0\u06d8\u06e6\u06d7\u06da\u06e8\u06eb\u06eb\u06dc\u06da\u06e8\u06d7\u06da\u06d8\u06e8\u06d9\u06d7\u06dc\u06e1\u06d8\u06e0\u06ec\u06dc\u06da\u06db\u06e7";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -447436712:
                    // The single read of the field; later steps use this local.
                    dialog = loginDialog;
                    state = "\u06ec\u06e4\u06e5\u06d8\u06d9\u06d8\u06df\u06e5\u06d6\u06dc\u06d8\u06da\u06e8\u06e2\u06e6\u06db\u06e6\u06d8\u06db\u06eb\u06e8\u06dc\u06ec\u06d8\u06da\u06e0\u06dc\u06eb\u06ec\u06df";
                    continue;
                case -139388220:
                    // AlertDialog.dismiss closes the dialog window; afterwards state is set to a
                    // string that another case also assigns.
                    dialog.dismiss();
                    state = "\u06e0\u06d8\u06e6\u06d7\u06da\u06e8\u06eb\u06eb\u06dc\u06da\u06e8\u06d7\u06da\u06d8\u06e8\u06d9\u06d7\u06dc\u06e1\u06d8\u06e0\u06ec\u06dc\u06da\u06db\u06e7";
                    continue;
                case 374791989:
                    state = "\u06db\u06e7\u06d7\u06e4\u06d7\u06d8\u06e7\u06e5\u06d9\u06e8\u06ec\u06d6\u06e4\u06e6\u06d6\u06d8\u06da\u06db\u06dc\u06d8\u06e6\u06d9\u06eb";
                    continue;
                case 1894617179:
                    // The single exit; nothing is returned, and the dialog field keeps its
                    // reference after dismissal.
                    return;
                default:
                    continue;
            }
        }
	}
}
