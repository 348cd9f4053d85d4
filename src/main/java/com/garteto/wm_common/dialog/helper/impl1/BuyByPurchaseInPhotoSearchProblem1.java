/*
 * Runs a stepper that picks how many units to buy and shows the total price, starting at 1 unit.
 * init sets the title, a count of 1 and the one-unit price. Each onClickChangeCount call moves the
 * count by one and rewrites the count and total from tiered formulas. PriceTestUtils.isTestVer
 * chooses between totals built on element 0 of the price table and fixed prices.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

public class BuyByPurchaseInPhotoSearchProblem1 extends AbsBuyByPurchase1 {
    public BuyByPurchaseInPhotoSearchProblem1(String location) {
        super(location);
    }

    /**
     * The unit price is element 0 of the price table divided by 1, passed through
     * MathUtil.getScale.
     */
    public static float getLowPrice() {
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[0] / 1f);
    }

    /**
     * Counts of 1 or fewer trip the rule, and nowPayment is not used.
     */
    @Override
    public boolean OnDisableDecreaseRule(int nowNum, double nowPayment) {
        return nowNum <= 1;
    }

    @Override
    public void init(TextView selectTitleTv, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        selectTitleTv.setText("拍照搜题按次购买");
        nowNumTv.setText("1");
        if (PriceTestUtils.isTestVer()) {
            nowPaymentTv.setText(PriceTestUtils.getBuyCountPrice()[0] + "");
        } else {
            nowPaymentTv.setText("2.5");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int nowNum, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        if (increase) nowNum++;
        else nowNum--;
        nowNumTv.setText(String.valueOf(nowNum));

        // Below 10 units the total is 2.5 per unit without orgPrice. From 10, 20, 40 and 80 units
        // the base is orgPrice times 6, 8, 12 and 16, plus 2.5 for each unit past the tier start.
        if (PriceTestUtils.isTestVer()) {
            float orgPrice = (float) PriceTestUtils.getBuyCountPrice()[0];
            if (nowNum < 10) {
                nowPaymentTv.setText(MathUtil.getScale(nowNum * 2.5f) + "");
            } else if (nowNum < 20) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 6f + ((nowNum - 10) * 2.5f)) + "");
            } else if (nowNum < 40) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 8f + ((nowNum - 20) * 2.5f)) + "");
            } else if (nowNum < 80) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 12f + ((nowNum - 40) * 2.5f)) + "");
            } else {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 16f + ((nowNum - 80) * 2.5f)) + "");
            }
        } else {
            // Fixed prices: 9 units give 22.5, 10 give 15.0 and 25 give 32.5.
            if (nowNum < 10) {
                nowPaymentTv.setText((nowNum * 2.5f) + "");
            } else if (nowNum < 20) {
                // The float sum is computed before the empty string is appended, because + is
                // evaluated left to right.
                nowPaymentTv.setText(15f + ((nowNum - 10) * 2.5f) + "");
            } else if (nowNum < 40) {
                nowPaymentTv.setText(20f + ((nowNum - 20) * 2.5f) + "");
            } else if (nowNum < 80) {
                nowPaymentTv.setText(30f + ((nowNum - 40) * 2.5f) + "");
            } else {
                nowPaymentTv.setText(40f + ((nowNum - 80) * 2.5f) + "");
            }
        }
        return 0;
    }
}
