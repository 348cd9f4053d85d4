/*
 * Sets prices for pay-per-use text recognition in a count picker and builds the highlighted promo
 * banner texts. init fills the views for a starting count of 5. onClickChangeCount then moves the
 * count by one and rewrites the count and price views from a tiered price table.
 * OnDisableDecreaseRule answers true at 5 or below. Prices are based on
 * PriceTestUtils.getBuyCountPrice()[5] when PriceTestUtils.isTestVer() is true, and on fixed
 * literals otherwise.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;
import com.garteto.wm_common.utils.ScreenUtil;

import java.util.Locale;

public class BuyByPurchaseInWordRecognition1 extends AbsBuyByPurchase1 {


    public static float getLowPrice() {
        // Per-use price of the 5-use test bundle, passed through MathUtil.getScale. For example,
        // an entry of 12.5 gives 2.5 before scaling.
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[5] / 5.0f);
    }

    public BuyByPurchaseInWordRecognition1(String scene) {
        super(scene);
    }

    @Override
    public boolean OnDisableDecreaseRule(int nowCount, double price) {
        // Only the count matters here; price is ignored. The result is true for the starting count
        // of 5 from init and anything lower.
        return nowCount <= 5;
    }

    @Override
    public void init(TextView tvEquity, TextView tvCount, TextView tvPrice, TextView tvOldPrice) {
        tvEquity.setText("文字识别按次购买");
        tvCount.setText("5");
        // The test branch prints the raw array entry for 5 uses through string concatenation. The
        // other branch shows the fixed "12.5". tvOldPrice is never touched.
        if (PriceTestUtils.isTestVer()) {
            tvPrice.setText("" + PriceTestUtils.getBuyCountPrice()[5]);
        } else {
            tvPrice.setText("12.5");
        }


    }


    @Override
    public int onClickChangeCount(boolean isOperateAdd, int nowCount, TextView tvCount, TextView tvPrice, TextView tvOldPrice) {
        // The count moves by exactly one and is not bounded here, so an unchecked decrease can
        // reach 4 or lower and still be priced below.
        if (isOperateAdd) {
            nowCount += 1;
        } else {
            //如果是减少操作
            nowCount -= 1;
        }
        //刷新数量
        tvCount.setText(String.valueOf(nowCount));

        //刷新价格
        if (PriceTestUtils.isTestVer()) {

            // Tier bases are firstPrice at 5 and firstPrice times 1.2, 1.6, 2.4 and 3.2 at 10, 20,
            // 40 and 80. Each use above a base adds 2.5. With firstPrice 12.5 and a count of 12,
            // the price is 12.5*1.2 + 2.5*2 = 20 before getScale. A count under 5 falls into the
            // "< 10" branch, so 4 gives firstPrice - 2.5.
            float firstPrice = (float) PriceTestUtils.getBuyCountPrice()[5];
            if (nowCount == 5) {
                tvPrice.setText("" + firstPrice);
            } else if (nowCount < 10) {
                tvPrice.setText(String.valueOf(MathUtil.getScale(firstPrice + 2.5f * (nowCount - 5))));
            } else if (nowCount == 10) {
                tvPrice.setText("" + MathUtil.getScale(firstPrice * 1.2f));
            } else if (nowCount < 20) {
                tvPrice.setText(String.valueOf(MathUtil.getScale(firstPrice * 1.2f + 2.5f * (nowCount - 10))));
            } else if (nowCount == 20) {
                tvPrice.setText("" + MathUtil.getScale(firstPrice * 1.6f));
            } else if (nowCount < 40) {
                tvPrice.setText(String.valueOf(MathUtil.getScale(firstPrice * 1.6f + 2.5f * (nowCount - 20))));
            } else if (nowCount == 40) {
                tvPrice.setText("" + MathUtil.getScale(firstPrice * 2.4f));
            } else if (nowCount < 80) {
                tvPrice.setText(String.valueOf(MathUtil.getScale(firstPrice * 2.4f + 2.5f * (nowCount - 40))));
            } else if (nowCount == 80) {
                tvPrice.setText("" + MathUtil.getScale(firstPrice * 3.2f));
            } else {
                tvPrice.setText(String.valueOf(MathUtil.getScale(firstPrice * 3.2f + 2.5f * (nowCount - 80))));
            }
        } else {
            // Fixed bases 12.5, 15, 20, 30 and 40 equal 12.5 times 1, 1.2, 1.6, 2.4 and 3.2,
            // mirroring the test tiers. For example, 9 gives 12.5 + 4*2.5 = 22.5, while 10 shows
            // "15", and 45 gives 30 + 5*2.5 = 42.5. String.valueOf on a float prints forms like
            // "17.5" or "20.0".
            if (nowCount == 5) {
                tvPrice.setText("12.5");
            } else if (nowCount < 10) {
                tvPrice.setText(String.valueOf(12.5f + (nowCount - 5) * 2.5f));
            } else if (nowCount == 10) {
                tvPrice.setText("15");
            } else if (nowCount < 20) {
                tvPrice.setText(String.valueOf(15 + (nowCount - 10) * 2.5f));
            } else if (nowCount == 20) {
                tvPrice.setText("20");
            } else if (nowCount < 40) {
                tvPrice.setText(String.valueOf(20 + (nowCount - 20) * 2.5f));
            } else if (nowCount == 40) {
                tvPrice.setText("30");
            } else if (nowCount < 80) {
                tvPrice.setText(String.valueOf(30 + (nowCount - 40) * 2.5f));
            } else if (nowCount == 80) {
                tvPrice.setText("40");
            } else {
                tvPrice.setText(String.valueOf(40 + (nowCount - 80) * 2.5f));
            }
        }


        // The return value is always 0; the new count exists only in tvCount's text.
        return 0;
    }


    /**
     * Builds banner strings with spans at hard-coded character offsets, so the offsets only fit
     * when nowCount is formatted as a single character.
     */
    public static class Style {
        public static SpannableString getStyle1(int nowCount) {
            // With a one-digit count, offset 3 is the count, 6 and 8 are the two CJK verbs, and 7
            // and 9 are the digits 5 and 3. The verbs are only colored, while the count, 5 and 3
            // are also bolded and sized to 17sp. A two-digit count shifts all later text by one,
            // and the spans then land on other characters.
            SpannableString style = new SpannableString(String.format(Locale.getDefault(), "再购买%d次享买5赠3（1.56元/次）", nowCount));
            //数字设置颜色
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 7, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return style;
        }

        public static SpannableString getStyle2(int nowCount) {
            // With a one-digit count, offsets 2, 4, 12 and 14 are the CJK verbs and only get
            // color. Offsets 3, 5, 9, 13 and 15 are the digits 5, 3, the count, 8 and 8; these are
            // colored, bolded and sized to 17sp. A longer count moves offsets 13 and 15 off the
            // digits.
            SpannableString style = new SpannableString(String.format(Locale.getDefault(), "已享买5赠3！再买%d次享买8赠8，更划算！", nowCount));
            //数字设置颜色
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 5, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 9, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 13, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


            //数字加大加粗
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17.0f)), 15, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return style;
        }
    }
}
