/*
 * Runs a stepper that picks how many units to buy and shows the total price, starting at 3 units.
 * init sets the title, a count of 3 and the 3-unit price. Each onClickChangeCount call moves the
 * count by one and rewrites the count and a tiered total. The test version scales totals from
 * element 3 of the price table, and the normal version uses fixed prices.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

public class BuyByPurchaseInTingScanRecognition1 extends AbsBuyByPurchase1 {

    /**
     * The constructor is package-private, so only classes in this package can create instances.
     */
    BuyByPurchaseInTingScanRecognition1(String location) {
        super(location);
    }

    /**
     * Gives the unit price of the 3-unit entry as element 3 divided by 3. For example, 7.5 gives
     * 2.5 before MathUtil.getScale.
     */
    public static float getLowPrice() {
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[3] / 3f);
    }

    /**
     * Counts of 3 or fewer trip the rule, which matches the count init starts from.
     */
    @Override
    public boolean OnDisableDecreaseRule(int nowNum, double nowPayment) {
        return nowNum <= 3;
    }

    @Override
    public void init(TextView selectTitleTv, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        selectTitleTv.setText("拍照识物按次购买");
        nowNumTv.setText("3");
        if(PriceTestUtils.isTestVer()) {
            nowPaymentTv.setText(PriceTestUtils.getBuyCountPrice()[3] + "");
        } else {
            nowPaymentTv.setText("7.5");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int nowNum, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        if (increase) nowNum++;
        else nowNum--;
        nowNumTv.setText(String.valueOf(nowNum));


        // The base is orgPrice times 1 below 10 units, then times 2, 3, 4 and 5 from 10, 20, 40
        // and 80 units, plus 2.5 for each unit past the tier start. For example, with orgPrice
        // 7.5, 12 units give 15 + 5 = 20.0 before getScale.
        if (PriceTestUtils.isTestVer()) {
            float orgPrice = (float) PriceTestUtils.getBuyCountPrice()[3];
            if (nowNum < 10) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice + ((nowNum - 3) * 2.5f)) + "");
            } else if (nowNum < 20) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 2f + ((nowNum - 10) * 2.5f)) + "");
            } else if (nowNum < 40) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 3f + ((nowNum - 20) * 2.5f)) + "");
            } else if (nowNum < 80) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 4f + ((nowNum - 40) * 2.5f)) + "");
            } else {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 5f + ((nowNum - 80) * 2.5f)) + "");
            }
        } else {
            // Fixed prices: 3 units give 7.5, 9 give 22.5, 10 give 15.0 and 45 give 42.5.
            if (nowNum < 10) {
                nowPaymentTv.setText((7.5f + ((nowNum - 3) * 2.5f)) + "");
            } else if (nowNum < 20) {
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
