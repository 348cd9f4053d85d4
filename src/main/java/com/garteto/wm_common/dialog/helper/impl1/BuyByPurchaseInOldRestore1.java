/*
 * Supplies tiered pricing for saves or shares of restored old photos on top of AbsBuyByPurchase1,
 * starting from a single use. init shows the starting count and price, and onClickChangeCount
 * recomputes the total after each step. Both use entry 1 of PriceTestUtils.getBuyCountPrice() when
 * isTestVer is true, and fixed figures otherwise.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

public class BuyByPurchaseInOldRestore1 extends AbsBuyByPurchase1 {

    public BuyByPurchaseInOldRestore1(String from) {
        super(from);
    }

    /**
     * Dividing by 1f leaves the single-use price unchanged apart from the MathUtil.getScale pass.
     */
    public static float getLowPrice(){
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[1] / 1f);
    }

    @Override
    public boolean OnDisableDecreaseRule(int count, double price) {
        return count <= 1;
    }

    @Override
    public void init(TextView titleCountView, TextView countView, TextView priceView, TextView desc) {
        titleCountView.setText("老照片修复保存/分享次数");
        countView.setText(Integer.toString(1));
        if(PriceTestUtils.isTestVer()) {
            priceView.setText(PriceTestUtils.getBuyCountPrice()[1] + "");
        }else{
            priceView.setText("4.9");
        }
    }

    @Override
    public int onClickChangeCount(boolean increase, int count, TextView titleCountView, TextView countView, TextView priceView) {
        int newCount = increase ? count + 1 : count - 1;
        titleCountView.setText(String.valueOf(newCount));
        // Test pricing is 1x the base for one use and 1.5x for two. Then the bases are 1.5x, 2x,
        // 3x and 4x at 2, 5, 10 and 20 uses, plus 5 per use past each start. For example, newCount
        // 4 gives 1.5 * price + 10.
        if(PriceTestUtils.isTestVer()) {
            float price = (float) PriceTestUtils.getBuyCountPrice()[1];
            if (newCount == 1) {
                countView.setText(price + "");
            } else if (newCount == 2) {
                countView.setText(MathUtil.getScale(price * 1.5f) + "");
            } else if (newCount < 5) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 1.5f + (newCount - 2) * 5f)));
            } else if (newCount < 10) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 2f + (newCount - 5) * 5f)));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(MathUtil.getScale(price * 3f + (newCount - 10) * 5f)));
            } else {
                countView.setText(String.valueOf(MathUtil.getScale(price * 4f + (newCount - 20) * 5f)));
            }
        }else{
            // Fixed pricing is 4.9 for one use and 7.9 for two, then bases 8, 10, 15 and 20 with 5
            // per extra use. So newCount 3 shows 13.0, newCount 4 shows 18.0 and newCount 5 shows
            // 10.0.
            if (newCount == 1) {
                countView.setText("4.9");
            } else if (newCount == 2) {
                countView.setText("7.9");
            } else if (newCount < 5) {
                countView.setText(String.valueOf(8f + (newCount - 2) * 5f));
            } else if (newCount < 10) {
                countView.setText(String.valueOf(10 + (newCount - 5) * 5f));
            } else if (newCount < 20) {
                countView.setText(String.valueOf(15 + (newCount - 10) * 5f));
            } else {
                countView.setText(String.valueOf(20 + (newCount - 20) * 5f));
            }
        }
        return 0;
    }
}
