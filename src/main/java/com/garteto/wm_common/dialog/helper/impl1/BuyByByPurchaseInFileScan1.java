/*
 * Pay-per-use pricing for file scanning, with the same flow and figures as
 * BuyByByPurchaseInCardScan1. init writes the title, a starting count of 4 and its price.
 * onClickChangeCount steps the count by one and reprices it, and OnDisableDecreaseRule reports
 * true at 4 or below. Prices use the index-4 entry of PriceTestUtils.getBuyCountPrice() when
 * isTestVer() is true and fixed figures otherwise.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.widget.TextView;

import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;

/**
 * 文件扫描 按次购买实现类
 */
public class BuyByByPurchaseInFileScan1 extends AbsBuyByPurchase1{

    /**
     * Per-use price of the 4-use bundle: the index-4 entry divided by 4 and passed through
     * MathUtil.getScale.
     */
    public static float getLowPrice() {
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[4]/4F);
    }

    public BuyByByPurchaseInFileScan1(String strType) {
        super(strType);
    }

    @Override
    public boolean OnDisableDecreaseRule(int count, double originalPrice) {
        // True at 4 or fewer, which matches the count init writes and the lowest pricing anchor.
        return count<=4;
    }

    @Override
    public void init(TextView titleView, TextView tvCounts, TextView tvPrice, TextView extraView) {
        titleView.setText("文件扫描按次购买\n(仅限PDF导出、无水印导出)");
        tvCounts.setText("4");
        if (PriceTestUtils.isTestVer()){
            tvPrice.setText(""+PriceTestUtils.getBuyCountPrice()[4]);
        }else{
            tvPrice.setText("9.9");
        }
    }

    @Override
    public int onClickChangeCount(boolean isClickJia, int count, TextView tvCounts, TextView tvPrice, TextView extraView) {
        if (isClickJia){
            count++;
        }else{
            count--;
        }
        tvCounts.setText(String.valueOf(count));
        // Base p is the index-4 entry. Anchors 4, 10, 20, 40 and 80 cost p, 1.5p, 2p, 3p and 4p,
        // and each extra count adds 2.5. For example, p = 8 and count 21 give 16 + 2.5 = 18.5
        // before getScale.
        if (PriceTestUtils.isTestVer()){
            float originalPrice=(float)PriceTestUtils.getBuyCountPrice()[4];
            if (count==4){
                tvPrice.setText(""+originalPrice);
            }else if (count<10){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice+(count-4) * 2.5F)));
            }else if (count==10){
                tvPrice.setText(""+MathUtil.getScale(1.5F * originalPrice));
            }else if (count<20){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 1.5F + (count - 10) * 2.5F)));
            }else if (count==20){
                tvPrice.setText(""+MathUtil.getScale(originalPrice * 2));
            }else if(count<40){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 2F + (count - 20) * 2.5F)));
            }else if (count==40){
                tvPrice.setText(""+MathUtil.getScale(3 * originalPrice));
            }else if (count<80){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 3F + (count - 40) * 2.5F)));
            }else if (count==80){
                tvPrice.setText(""+MathUtil.getScale(4 * originalPrice));
            }else{
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 4F + (count - 80) * 2.5F)));
            }
        }else{
            // Fixed schedule of 9.9, 15, 20, 30 and 40 at the anchors. Count 85 falls to the last
            // branch and shows 40 + 5 × 2.5 = "52.5".
            if (count==4){
                tvPrice.setText("9.9");
            }else if (count<10){
                tvPrice.setText(String.valueOf(10F + (count - 4) * 2.5F));
            }else if (count==10){
                tvPrice.setText("15");
            }else if (count<20){
                tvPrice.setText(String.valueOf(15F + (count - 10) * 2.5F));
            }else if (count==20){
                tvPrice.setText("20");
            }else if(count<40){
                tvPrice.setText(String.valueOf(20F + (count - 20) * 2.5F));
            }else if (count==40){
                tvPrice.setText("30");
            }else if (count<80){
                tvPrice.setText(String.valueOf(30F + (count - 40) * 2.5F));
            }else if (count==80){
                tvPrice.setText("40");
            }else{
                tvPrice.setText(String.valueOf(40F + (count - 80) * 2.5F));
            }
        }
        // Always returns 0, whatever the count; the updated count is written to tvCounts and not
        // returned.
        return 0;
    }
}
