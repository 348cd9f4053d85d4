/*
 * Pay-per-use pricing for exam papers, created in createImpl for EXAM_PAPER_EXPORT, with a
 * starting bundle of 5 instead of 4. init writes the title, count 5 and its price.
 * onClickChangeCount steps the count by one and reprices it, and OnDisableDecreaseRule reports
 * true at 5 or below. Test builds price from the index-5 entry of
 * PriceTestUtils.getBuyCountPrice() with smaller tier multipliers than the 4-use classes; other
 * builds use fixed figures. The nested Style class repeats the card-scan promotional builders.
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

public class BuyByPurchaseExamPaperRecognition1 extends AbsBuyByPurchase1{

    /**
     * Per-use price of the 5-use bundle: the index-5 entry divided by 5 and passed through
     * MathUtil.getScale; an entry of 12.5 gives 2.5.
     */
    public static float getLowPrice() {
        return (float) MathUtil.getScale((float) PriceTestUtils.getBuyCountPrice()[5]/5F);
    }

    public BuyByPurchaseExamPaperRecognition1(String strType) {
        super(strType);
    }

    /**
     * True at 5 or below, which matches the count init writes and the lowest anchor in
     * onClickChangeCount.
     */
    @Override
    public boolean OnDisableDecreaseRule(int count, double originalPrice) {
        return count<=5;
    }


    @Override
    public void init(TextView titleView, TextView tvCounts, TextView tvPrice, TextView extraView) {
        titleView.setText("试卷去手写按次购买");
        tvCounts.setText("5");
        // Non-test builds compute 2.5F * 5, which concatenates to "12.5", the same figure the
        // count-5 branch below writes.
        if (PriceTestUtils.isTestVer()){
            tvPrice.setText(""+PriceTestUtils.getBuyCountPrice()[5]);
        }else{
            tvPrice.setText(""+(2.5F*5));
        }
    }


    @Override
    public int onClickChangeCount(boolean isClickJia, int count, TextView tvCounts, TextView tvPrice, TextView extraView) {
        // The count steps by exactly one per click. No upper bound is applied here, and the final
        // branches price any count above 80.
        if (isClickJia){
            count++;
        }else{
            count--;
        }

        tvCounts.setText(String.valueOf(count));
        // Base p is the index-5 entry. Anchors 5, 10, 20, 40 and 80 cost p, 1.2p, 1.6p, 2.4p and
        // 3.2p, and each count past an anchor adds 2.5. For p = 12.5, count 7 gives 12.5 + 5 =
        // 17.5 and count 10 gives 15, both before getScale.
        if (PriceTestUtils.isTestVer()){
            float originalPrice=(float)PriceTestUtils.getBuyCountPrice()[5];
            if (count==5){
                tvPrice.setText(""+originalPrice);
            }else if (count<10){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice+(count-5) * 2.5F)));
            }else if (count==10){
                tvPrice.setText(""+MathUtil.getScale(1.2F * originalPrice));
            }else if (count<20){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 1.2F + (count - 10) * 2.5F)));
            }else if (count==20){
                tvPrice.setText(""+MathUtil.getScale(originalPrice * 1.6F));
            }else if(count<40){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 1.6F + (count - 20) * 2.5F)));
            }else if (count==40){
                tvPrice.setText(""+MathUtil.getScale(2.4F * originalPrice));
            }else if (count<80){
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 2.4F + (count - 40) * 2.5F)));
            }else if (count==80){
                tvPrice.setText(""+MathUtil.getScale(3.2F * originalPrice));
            }else{
                tvPrice.setText(String.valueOf(MathUtil.getScale(originalPrice * 3.2F + (count - 80) * 2.5F)));
            }
        }else{
            // Fixed schedule of 12.5, 15, 20, 30 and 40 at the anchors, plus 2.5 for each count
            // above the anchor below. Count 9 shows "22.5", while count 10 shows the set anchor
            // string "15".
            if (count==5){
                tvPrice.setText("12.5");
            }else if (count<10){
                tvPrice.setText(String.valueOf(12.5F + (count - 5) * 2.5F));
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
        // Always returns 0; the new count is written to tvCounts and not returned.
        return 0;
    }




    /**
     * Same code as the card-scan Style. It sets one-character spans at fixed, end-exclusive
     * offsets, colored #FFF100, and the digits are also bold and sized sp2px(17).
     */
    public static class Style {

        public static SpannableString getStyle1(int count) {
            // With a one-digit count, offset 3 is the count, offsets 7 and 9 are the 5 and 3 of
            // 买5赠3, and offsets 6 and 8 are 买 and 赠. A count with more digits shifts the text
            // after it to the right of these fixed offsets.
            final SpannableString styledText = new SpannableString(String.format(Locale.getDefault(),"再购买%d次享买5赠3（1.56元/次）",count));
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 7, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return styledText;
        }

        public static SpannableString getStyle2(int count) {
            // With a one-digit count, offsets 3, 5, 13 and 15 are the offer digits and offset 9 is
            // the count. Offsets 2, 4, 12 and 14 are the 买 and 赠 beside them, and these are
            // colored only.
            final SpannableString styledText = new SpannableString(String.format(Locale.getDefault(),"已享买5赠3！再买%d次享买8赠8，更划算！",count));
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 12, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 14, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 9, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 13, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF100")), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(WMCommon.getApp(),17)), 15, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return styledText;
        }
    }
}
