/*
 * Runs a stepper that picks how many units to buy and shows the total price, starting at 4 units,
 * and keeps a highlighted offer message up to date. init fills the title, count, price and message
 * views. Each call to onClickChangeCount moves the count by one and rewrites those views.
 * PriceTestUtils.isTestVer chooses between totals built from element 4 of
 * PriceTestUtils.getBuyCountPrice() and fixed prices that switch the message at 4, 5 to 7, and 8
 * or more units. The nested Style class builds the three messages as SpannableStrings, styling
 * characters at fixed positions.
 */
package com.garteto.wm_common.dialog.helper.impl1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.MathUtil;
import com.garteto.wm_common.utils.ScreenUtil;

import java.util.Locale;

public class BuyByPurchaseInOriginalStyleWordExport1 extends AbsBuyByPurchase1 {

    public BuyByPurchaseInOriginalStyleWordExport1(String location) {
        super(location);
    }

    /**
     * Gives the unit price of the 4-unit entry as element 4 of the price table divided by 4,
     * passed through MathUtil.getScale. For example, a table value of 9.9 gives 2.475 before
     * scaling. It reads the table whether or not the test flag is set.
     */
    public static float getLowPrice() {
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[4] / 4f);
    }

    /**
     * Returns true for counts of 4 or fewer, so the rule holds at the same count init starts from.
     * nowPayment is not used.
     */
    @Override
    public boolean OnDisableDecreaseRule(int nowNum, double nowPayment) {
        return nowNum <= 4;
    }

    /**
     * Resets the four views to the 4-unit starting state, including the message for one more
     * purchase.
     */
    @Override
    public void init(TextView selectTitleTv, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        selectTitleTv.setText("原样式Word导出");
        nowNumTv.setText("4");
        if(PriceTestUtils.isTestVer()) {
            // In the test version the starting price is the same table element that getLowPrice
            // divides by 4. Otherwise the fixed text 9.9 is shown.
            nowPaymentTv.setText(PriceTestUtils.getBuyCountPrice()[4] + "");
        } else {
            nowPaymentTv.setText("9.9");
        }
        // The argument 1 becomes the count digit at index 3, which getStyle1 styles as a
        // highlighted, bold and enlarged character.
        remarkTv.setText(Style.getStyle1(1));
    }

    /**
     * nowNum is passed by value, so the new count reaches the caller only through nowNumTv's text.
     * The returned int is 3 for non-test counts up to 7 other than 4, 8 for non-test counts of 8
     * or more, and 0 otherwise.
     */
    @Override
    public int onClickChangeCount(boolean increase, int nowNum, TextView nowNumTv, TextView nowPaymentTv, TextView remarkTv) {
        if (increase) nowNum++;
        else nowNum--;
        nowNumTv.setText(String.valueOf(nowNum));


        // Test-version totals rise in tiers on orgPrice. Each tier's base is orgPrice, then 1.5x
        // at 10, 2x at 20, 3x at 40 and 4x at 80, plus 2.5 for each unit past the tier start. For
        // example, with orgPrice 9.9, 12 units give 14.85 + 5 = 19.85 before getScale. The message
        // view is not touched in this branch.
        if (PriceTestUtils.isTestVer()) {
            float orgPrice = (float) PriceTestUtils.getBuyCountPrice()[4];
            // A count below 4 falls into the next branch with a negative offset, so 3 gives
            // orgPrice - 2.5.
            if (nowNum == 4) nowPaymentTv.setText(orgPrice + "");
            else if (nowNum < 10) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice + ((nowNum - 4) * 2.5f)) + "");
            } else if (nowNum == 10) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 1.5f) + "");
            } else if (nowNum < 20) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 1.5f + ((nowNum - 10) * 2.5f)) + "");
            } else if (nowNum == 20) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 2f) + "");
            } else if (nowNum < 40) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 2f + ((nowNum - 20) * 2.5f)) + "");
            } else if (nowNum == 40) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 3f) + "");
            } else if (nowNum < 80) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 3f + ((nowNum - 40) * 2.5f)) + "");
            } else if (nowNum == 80) {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 4f) + "");
            } else {
                nowPaymentTv.setText(MathUtil.getScale(orgPrice * 4f + ((nowNum - 80) * 2.5f)) + "");
            }
        } else {
            // Non-test prices are fixed: 4 units cost 9.9, 5 to 7 start at 12.5, and 8 or more
            // start at 20, each adding 2.5 per extra unit. For example, 6 gives 15.0 and 10 gives
            // 25.0.
            if (nowNum == 4) {
                nowPaymentTv.setText("9.9");
                remarkTv.setText(Style.getStyle1(1));
            } else if (nowNum <= 7) {
                // 8 - nowNum is the number of units still needed to reach 8, giving 3, 2 and 1 for
                // counts 5, 6 and 7.
                remarkTv.setText(Style.getStyle2(8 - nowNum));
                // Adding an empty string formats the float with Float.toString, so 15 is shown as
                // 15.0.
                nowPaymentTv.setText((12.5f + ((nowNum - 5) * 2.5f)) + "");
                return 3;
            } else {
                remarkTv.setText(Style.getStyle3());
                nowPaymentTv.setText((20f + ((nowNum - 8) * 2.5f)) + "");

                return 8;
            }
        }
        return 0;
    }

    /**
     * Every span uses a fixed character index into the finished text and colors it #FFF100. The
     * digit characters also get bold and a 17sp size.
     */
    public static class Style {
        /**
         * The %d value is expected to print as one character at index 3. Indices 6 and 8 are
         * colored only. Indices 3, 7 and 9, the count digit and the two digits after it, are also
         * bolded and enlarged. A two-digit argument would move the text one place to the right
         * while the span indices stay fixed.
         */
        public static SpannableString getStyle1(int newNeedTimes) {
            SpannableString res = new SpannableString(String.format(Locale.getDefault(), "再购买%d次享买5赠3（1.56元/次）", newNeedTimes));
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return res;
        }

        /**
         * The %d value is at index 9. Indices 2, 4, 12 and 14 are colored only. Indices 3, 5, 9,
         * 13 and 15, each digit including the count, are also bolded and enlarged. The only caller
         * in this class passes 8 - nowNum, which is a single digit for counts 5 to 7.
         */
        public static SpannableString getStyle2(int newNeedTimes) {
            SpannableString res = new SpannableString(String.format(Locale.getDefault(), "已享买5赠3！再买%d次享买8赠8，更划算！", newNeedTimes));
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return res;
        }

        /**
         * Fixed text with no argument: indices 2 and 4 are colored only, and the digits at 3 and 5
         * are also bolded and enlarged.
         */
        public static SpannableString getStyle3() {
            SpannableString res = new SpannableString("已享买8赠8！");
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            res.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //加粗
            res.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小
            res.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return res;
        }
    }
}
