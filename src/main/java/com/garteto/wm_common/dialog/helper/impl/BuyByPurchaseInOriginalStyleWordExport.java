/*
 * Prices original-style Word export counts in a purchase dialog, starting at 4 counts for "9.9".
 * onClickChangeCount steps the count and picks a tier: exactly 4, up to 7, or 8 and above. It sets
 * the float-computed price and a styled promo line, and returns 0, 3 or 8 by tier, the same
 * numbers as the offers named in the tier texts. OnDisableDecreaseRule returns true at 4 or below,
 * the starting count.
 */
package com.garteto.wm_common.dialog.helper.impl;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.AbsBuyByPurchase;
import com.garteto.wm_common.utils.ScreenUtil;

import java.util.Locale;

/**
 * //    - 原样式Word导出
 */
@Deprecated

public class BuyByPurchaseInOriginalStyleWordExport extends AbsBuyByPurchase {


    public BuyByPurchaseInOriginalStyleWordExport(String purchaseType) {
        super(purchaseType);
    }

    /**
     * Only buyCount is compared; buyMount is ignored.
     */
    @Override
    public boolean OnDisableDecreaseRule(int buyCount, double buyMount) {
        return buyCount<=4;
    }

    /**
     * These values repeat the buyCount==4 branch of onClickChangeCount.
     */
    @Override
    public void init(TextView tvTitle, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        tvTitle.setText("原样式Word导出");
        tvTimes.setText("4");
        tvMoney.setText("9.9");
        tvInfo.setText(Style.getStyle1());
    }

    /**
     * The incoming count is the pre-click value; the new one goes to tvTimes, and the return value
     * reflects only the tier.
     */
    @Override
    public int onClickChangeCount(boolean isPlus, int buyCount, TextView tvTimes, TextView tvMoney, TextView tvInfo) {
        //点击之后要增加显示的buy count
        buyCount = isPlus ? (buyCount + 1) : (buyCount - 1);
        tvTimes.setText(String.valueOf(buyCount));

        // Trace: 5 gives 12.5 with getStyle2(3) and returns 3; 7 gives 17.5 with getStyle2(1); 8
        // gives 20.0 with getStyle3 and returns 8; 9 gives 22.5. Only exactly 4 takes the first
        // branch, and any other count up to 7 uses the middle formula.
        if(buyCount==4){
            tvMoney.setText("9.9");
            tvInfo.setText(Style.getStyle1());

            return 0;
        } else if(buyCount<=7){
            tvMoney.setText(String.valueOf(12.5f+(buyCount-5)*2.5f));
            tvInfo.setText(Style.getStyle2(8-buyCount));

            return 3;
        } else {

            tvMoney.setText(String.valueOf(20f + (buyCount - 8) * 2.5f));
            tvInfo.setText(Style.getStyle3());

            return 8;
        }
    }

    public static class Style {
        /**
         * Same text layout as the handwriting promo with the count fixed at 1: 6-7 and 8-9 colour
         * 买 and 赠, and 3-4, 7-8 and 9-10 enlarge the 1, the 5 and the 3.
         */
        public static SpannableString getStyle1(){
            String text = "再购买1次享买5赠3（1.56元/次）";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 7, 8,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }

        /**
         * The count sits at index 9 and must be one digit for the later offsets to hold; callers
         * pass 8-buyCount, which is 1 to 3 for counts 5 to 7. Colour-only ranges 2-3, 4-5, 12-13
         * and 14-15 hit 买 and 赠, and 3-4, 5-6, 9-10, 13-14 and 15-16 make the numbers bold and
         * large.
         */
        public static SpannableString getStyle2(int buyCount){
            String text = String.format(Locale.getDefault(), "已享买5赠3！再买%d次享买8赠8，更划算！", buyCount);
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 9, 10,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 13, 14,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 13, 14,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 15, 16,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 15, 16,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }

        /**
         * Same layout as the 买5赠3 reached-offer text: 2-3 and 4-5 colour 买 and 赠, and 3-4 and 5-6
         * enlarge both 8s.
         */
        public static SpannableString getStyle3(){
            String text = "已享买8赠8！";
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 3, 4,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17)), 5, 6,  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }


    }
}
