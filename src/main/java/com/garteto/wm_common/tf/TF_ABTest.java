/*
 * Reports membership in dated A/B groups. Each check returns true only for a TF-flavor build, a
 * user not counted as old for that experiment's version type, and a group value equal to B.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;

import com.garteto.wm_common.utils.FlavorUtil;

/**
 * TF相关项目的abtest
 */
public class TF_ABTest {


	public static void enterGroup() {
		// The result is discarded; only the lookup inside isTestVer runs.
		TF_PriceTestUtils.isTestVer();
	}

	/**
	 * abtest_20210706_sync_b B
	 *
	 * @return
	 */
	public static boolean isABTest_20210706_sync_b(String startedAt) {
		if (NewAndOldUserUtil.isOldUserWithExperimentName(VersionPubExperimentType.VERSION_4965)) {
			return false;
		}
		if (!FlavorUtil.isTFFlavor()) {
			return false;
		}

		return TextUtils.equals(startedAt, "B");
	}

	/**
	 * abtest_20210720 B
	 *
	 * @return
	 */
	public static boolean isABTest_20210720(String startedAt) {
		if (NewAndOldUserUtil.isOldUserWithExperimentName(VersionPubExperimentType.VERSION_4968)) {
			return false;
		}
		if (!FlavorUtil.isTFFlavor()) {
			return false;
		}

		return TextUtils.equals(startedAt, "B");
	}

}
