package com.wm.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import com.wm.common.util.SPUtil;

/**
 * 隐私政策管理
 */
public final class PrivacyManager {
	public interface Callback {
		void onSure();

		void onCancel();
	}

	private AlertDialog showPolicyUpdateAndCheckDialog(final Activity activity, final boolean checkOnly, final Callback callback) {
		final boolean isFirstLauncher = SPUtil.getBoolean("isFirstLauncher", true);
		final boolean hasUpdatePrivacyPolicy = SPUtil.getInt("remotePrivacyPolicyVersion", 1) > SPUtil.getInt("localPrivacyPolicyVersion", 1);
		final boolean needUpdate = !isFirstLauncher && hasUpdatePrivacyPolicy;
		// The user has not agreed, but the app keeps running anyway
		final boolean continueWithoutAgree = !SPUtil.getBoolean("isExitWhenDisagreePrivacyPolicy", true)
				&& !SPUtil.getBoolean("isPrivacyPolicyAgree", false);
		final boolean needCheck = !checkOnly && !SPUtil.getBoolean("isPrivacyPolicyUpdateAgree", false);
		// Without agreement, needCheck decides, and it is false in checkOnly mode; otherwise only
		// a newer remote version on a non-first launch shows the dialog.
		final boolean showDialog = continueWithoutAgree ? needCheck : needUpdate;

		AlertDialog alertDialog = null;
		if (showDialog) {
			if (checkOnly) {
				if (SPUtil.getBoolean("isShowUpdatePrivacyPolicy", false)) {
					alertDialog = showUpdateDialog(activity, callback);
				}
			} else {
				alertDialog = createPolicyUpdateAndCheckDialog(activity, checkOnly, callback);
			}
		}

		// Cleared after needUpdate is read, so a first launch never shows the update dialog.
		if (isFirstLauncher) {
			SPUtil.putBoolean("isFirstLauncher", false);
			// A first-time user who already agreed gets the current policy version
			if (SPUtil.getBoolean("isPrivacyPolicyAgree")) {
				SPUtil.putInt("localPrivacyPolicyVersion", SPUtil.getInt("remotePrivacyPolicyVersion", 1));
			}
		}

		// With no dialog, only non-checkOnly callers are told to proceed.
		if (!showDialog && !checkOnly && callback != null) {
			callback.onSure();
		}
		return alertDialog;
	}
}
