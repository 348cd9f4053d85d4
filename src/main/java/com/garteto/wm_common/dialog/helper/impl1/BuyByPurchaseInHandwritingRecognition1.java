/*
 * Supplies tiered pay-per-use pricing for handwriting recognition on top of AbsBuyByPurchase1,
 * starting from a 3-use pack. init shows the starting count and price, and onClickChangeCount
 * recomputes the total after each step. Entry 3 of PriceTestUtils.getBuyCountPrice() is used when
 * isTestVer is true, and fixed figures otherwise.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

public class BuyByPurchaseInHandwritingRecognition1 extends AbsBuyByPurchase1 {

    /**
     * Package-private, so only classes in this package can create it.
     */
    BuyByPurchaseInHandwritingRecognition1(String from) {
        super(from);
    }

    /**
     * Per-use price: entry 3 divided by 3, then passed through MathUtil.getScale.
     */
    public static float getLowPrice(){
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[3] / 3f);
    }

    @Override
    public boolean OnDisableDecreaseRule(int count, double price) {
        return count <= 3;
    }

    @Override
    public void init(TextView titleCountView, TextView countView, TextView priceView, TextView desc) {
        titleCountView.setText("手写识别按次购买");
        countView.setText(Integer.toString(3));
        if(PriceTestUtils.isTestVer()) {
            priceView.setText(PriceTestUtils.getBuyCountPrice()[3] + "");
        }else{
            priceView.setText("7.5");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int count, TextView titleCountView, TextView countView, TextView priceView) {
        int newCount = increase ? count + 1 : count - 1;
        titleCountView.setText(String.valueOf(newCount));
        // Test tiers multiply the pack price by 1, 2, 3, 4 and 5 at 3, 10, 20, 40 and 80 uses,
        // adding 2.5 per use past each start. For example, newCount 12 gives 2 * price + 5.
        if(PriceTestUtils.isTestVer()) {
            float price = (float) PriceTestUtils.getBuyCountPrice()[3];
             if ( newCount < 10) {
                countView.setText(String.valueOf(MathUtil.getScale(price + (newCount - 3) * 2.5f)));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 2f + (newCount - 10) * 2.5f)));
            } else if (newCount < 40) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 3f + (newCount - 20) * 2.5f)));
            } else if (newCount < 80) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 4f + (newCount - 40) * 2.5f)));
            } else {
                countView.setText(String.valueOf(MathUtil.getScale(price * 5f + (newCount - 80) * 2.5f)));
            }
        }else{
            // Fixed tiers use bases 7.5, 15, 20, 30 and 40 plus 2.5 per extra use, so newCount 5
            // shows 12.5. A count below 3 is not rejected and falls into the first tier, so 2
            // gives 5.0.
            if (newCount < 10) {
                countView.setText(String.valueOf(7.5f + (newCount - 3) * 2.5f));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(15 + (newCount - 10) * 2.5f));
            } else if (newCount < 40) {
                countView.setText(String.valueOf(20 + (newCount - 20) * 2.5f));
            } else if (newCount < 80) {
                countView.setText(String.valueOf(30 + (newCount - 40) * 2.5f));
            } else {
                countView.setText(String.valueOf(40 + (newCount - 80) * 2.5f));
            }
        }
        return 0;
    }
}
