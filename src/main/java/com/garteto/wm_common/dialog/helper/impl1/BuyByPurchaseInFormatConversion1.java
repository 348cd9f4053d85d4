/*
 * Supplies tiered pay-per-use pricing for PDF format conversion on top of AbsBuyByPurchase1,
 * starting from a 2-use pack. init shows the starting count and price, and onClickChangeCount
 * rewrites the count and total price on each step. Both methods use entry 2 of
 * PriceTestUtils.getBuyCountPrice() when isTestVer is true and fixed figures otherwise.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

public class BuyByPurchaseInFormatConversion1 extends AbsBuyByPurchase1 {

    public BuyByPurchaseInFormatConversion1(String from) {
        super(from);
    }

    /**
     * Per-use price of the 2-use pack: entry 2 halved, then passed through MathUtil.getScale.
     */
    public static float getLowPrice(){
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[2] / 2f);
    }

    /**
     * True at or below the 2-use starting count; price is ignored.
     */
    @Override
    public boolean OnDisableDecreaseRule(int count, double price) {
        return count <= 2;
    }

    @Override
    public void init(TextView titleCountView, TextView countView, TextView priceView, TextView desc) {
        titleCountView.setText("pdf格式转换次数");
        countView.setText(Integer.toString(2));
        if(PriceTestUtils.isTestVer()) {
            priceView.setText(PriceTestUtils.getBuyCountPrice()[2] + "");
        }else{
            priceView.setText("6.9");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int count, TextView titleCountView, TextView countView, TextView priceView) {
        int newCount = increase ? count + 1 : count - 1;
        titleCountView.setText(String.valueOf(newCount));
        // Test tiers start at 1x, 2x, 3x, 5x and 7x the pack price at 2, 5, 10, 20 and 30 uses,
        // adding 3.5 per use past the tier start. For example, newCount 6 gives 2 * price + 3.5.
        if(PriceTestUtils.isTestVer()) {
            float price  = (float) PriceTestUtils.getBuyCountPrice()[2];
            if (newCount == 2) {
                countView.setText(price + "");
            } else if (newCount < 5) {
                countView.setText(String.valueOf(MathUtil.getScale(price + (newCount - 2) * 3.5f)));
            } else if (newCount < 10) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 2f + (newCount - 5) * 3.5f)));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 3f + (newCount - 10) * 3.5f)));
            } else if (newCount < 30) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 5f + (newCount - 20) * 3.5f)));
            } else {
                countView.setText(String.valueOf(MathUtil.getScale(price * 7f + (newCount - 30) * 3.5f)));
            }
        }else{
            // Fixed tiers use bases 7, 15, 25, 40 and 52 with 3.5 per extra use, except exactly 2,
            // which shows 6.9. So newCount 3 gives 10.5 and newCount 5 prints 15.0.
            if (newCount == 2) {
                countView.setText("6.9");
            } else if (newCount < 5) {
                countView.setText(String.valueOf(7 + (newCount - 2) * 3.5f));
            } else if (newCount < 10) {
                countView.setText(String.valueOf(15 + (newCount - 5) * 3.5f));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(25 + (newCount - 10) * 3.5f));
            } else if (newCount < 30) {
                countView.setText(String.valueOf(40 + (newCount - 20) * 3.5f));
            } else {
                countView.setText(String.valueOf(52 + (newCount - 30) * 3.5f));
            }
        }
        return 0;
    }
}
