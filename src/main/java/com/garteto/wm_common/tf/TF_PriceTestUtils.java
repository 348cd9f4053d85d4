/*
 * Supplies VIP original and sale prices as arrays. Non-TF builds get fixed arrays. TF builds read
 * a price test version from the buy_vip_test_ver name and value preferences, and fall back to
 * TF_PriceTestVer's latest version when either is empty. saveLatestTestVer stores the latest
 * version's name and value, after which lookups rebuild that saved version instead.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;

public class TF_PriceTestUtils {

	private TF_PriceTestUtils() {

	}

	private static int[] getLatestOriginalPrice() {
		return getLatestTestVer().getOriginalPrice();
	}

	private static int[] getLatestPrice() {
		return getLatestTestVer().getPrice();
	}

	private static TF_PriceTestVer getLatestTestVer() {
		String testVerName = SPUtils.getInstance().getString("buy_vip_test_ver");
		String testVerVal = SPUtils.getInstance().getString("buy_vip_test_ver_val");
		if (TextUtils.isEmpty(testVerName) || TextUtils.isEmpty(testVerVal)) {
			return TF_PriceTestVer.getLatestPriceTestVer();
		} else {
			TF_PriceTestVer ver = TF_PriceTestVer.create(testVerName);
			ver.setTestVal(testVerVal);
			return ver;
		}
	}

	public static int getOneYearPrice() {
		// Index 1 is the second tier, which is 100 on non-TF builds.
		return getPrice()[1];
	}

	/**
	 * 计算原价，非TF渠道固定展示40 168 198
	 *
	 * @return
	 */
	public static int[] getOriginalPrice() {
		if (FlavorUtil.isTFFlavor()) {
			return getLatestOriginalPrice();
		} else {
			return new int[]{40, 168, 198};
		}
	}

	/**
	 * 计算价格
	 *
	 * @return
	 */
	public static int[] getPrice() {
		if (FlavorUtil.isTFFlavor()) {
			int[] prices = getLatestPrice();
			//VIP可用或不是新用户时，除第一档外均提价10
			if (VipUtils.isCanUseVip() || !SPUtil.isNewCustom()) {
				for (int i = 0; i < prices.length; i++) {
					if (i > 0) {
						prices[i] = prices[i] + 10;
					}
				}

			}
			return prices;
		} else {
			return new int[]{29, 100, 108};
		}
	}

	/**
	 * 当前测试版本是否是 season 版本
	 *
	 * @return
	 */
	public static boolean isSeasonVer() {
		if (FlavorUtil.isTFFlavor()) {
			return getLatestTestVer().isSeasonVer();
		}
		return false;
	}

	/**
	 * 是否是测试版本
	 *
	 * @return true:是测试版本,false:不是测试版本(即原版本)
	 */
	public static boolean isTestVer() {
		return FlavorUtil.isTFFlavor() && !getLatestTestVer().isOrginalTestVer();
	}

	public static void saveLatestTestVer() {
		saveTestVer(TF_PriceTestVer.getLatestPriceTestVer());
	}

	private static void saveTestVer(TF_PriceTestVer ver) {
		// Nothing is saved outside TF builds, or for a version that is not a price test.
		if (FlavorUtil.isTFFlavor() && ver.isPriceTestVer()) {
			SPUtils.getInstance().put("buy_vip_test_ver", ver.getTestName());
			SPUtils.getInstance().put("buy_vip_test_ver_val", ver.getTestVal());
		}

	}

}
