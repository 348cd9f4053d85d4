/*
 * Runs the per-use purchase stepper for form recognition. init shows the title, a count of 4, a
 * price of 9.9 and the opening tip. Each tap passes the old count to onClickChangeCount, which
 * steps it by one and picks one of three tiers to redraw the count, price and tip text.
 * OnDisableDecreaseRule reports when decreasing should be blocked. Style produces the three tips
 * as SpannableStrings with hard-coded character offsets, and no fields are declared, so the count
 * lives with the caller.
 */
package com.garteto.wm_common.dialog.helper.impl;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.AbsBuyByPurchase;
import com.garteto.wm_common.utils.ScreenUtil;

import java.util.Locale;

@Deprecated
public class BuyByPurchaseInFormRecognition extends AbsBuyByPurchase {

    /**
     * The type key goes straight to the AbsBuyByPurchase constructor.
     */
    public BuyByPurchaseInFormRecognition(String type) {
        super(type);
    }

    /**
     * These values must agree with the count == 4 branch below, or the first tap back to 4 would
     * display something different from the dialog's opening state.
     */
    @Override
    public void init(TextView tvCount, TextView buyCountTv, TextView priceTv, TextView tvTip) {
        tvCount.setText("表格识别按次购买");
        buyCountTv.setText("4");
        priceTv.setText("9.9");
        tvTip.setText(Style.getStyle1());
    }

    /**
     * Returns a tier value of 0, 3 or 8, equal to the bonus number in the tip shown for that tier.
     */
    @Override
    public int onClickChangeCount(boolean isAdd, int count, TextView buyCountTv, TextView priceTv, TextView tvTip) {
        // Only the views receive the stepped count; it is not returned, so the caller must apply
        // the same ±1 to its own copy.
        count = isAdd ? count + 1 : count - 1;
        buyCountTv.setText(String.valueOf(count));

        // Base tier at exactly 4: fixed price "9.9" and no bonus.
        if (count == 4) {
            priceTv.setText("9.9");
            tvTip.setText(Style.getStyle1());
            return 0;
        } else if (count <= 7) {
            priceTv.setText(String.valueOf(12.5f + (count - 5f) * 2.5f));
            tvTip.setText(Style.getStyle2(8 - count));
            return 3;
        } else {
            priceTv.setText(String.valueOf(20f + (count - 8f) * 2.5f));
            tvTip.setText(Style.getStyle3());
            return 8;
        }
    }

    @Override
    public boolean OnDisableDecreaseRule(int count, double price) {
        return count <= 4;
    }

    /**
     * Tip builders whose span offsets are tied to the exact characters of each literal, so editing
     * the text requires new offsets.
     */
    public static class Style {
        public static SpannableString getStyle1() {
            // Emphasized with color, bold and 17sp: "1" at index 3, "5" at 7 and "3" at 9. Only
            // recolored: 买 at 6 and 赠 at 8.
            String str = "再购买1次享买5赠3（1.56元/次）";
            SpannableString style = new SpannableString(str);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            return style;
        }

        public static SpannableString getStyle2(int count) {
            // With a one-digit count, which 8 − count yields for counts 5 to 7, the emphasized
            // digits fall at 3, 5, 9, 13 and 15, while 买/赠 at 2, 4, 12 and 14 are only recolored.
            String str = String.format(Locale.getDefault(), "已享买5赠3！再买%d次享买8赠8，更划算！", count);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }

        public static SpannableString getStyle3() {
            // The "8" digits at 3 and 5 are emphasized; 买 at 2 and 赠 at 4 only change color.
            String str = "已享买8赠8！";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(), 17f)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString;
        }

    }
}
