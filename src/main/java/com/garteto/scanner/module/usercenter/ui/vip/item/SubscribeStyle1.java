/*
 * Builds a three-plan subscription picker from the beans given to the constructor and reports
 * which plan is chosen. createDataChangeOnlyStyle inflates the layout, and initView binds the rows
 * only when there are at least three beans, fills in their titles, prices and tips, and preselects
 * the first row. A tap on a row, or switchSubscribeStyle by index, goes through
 * switchSubscribeType. That method sends a tracking event, marks the chosen row as selected and
 * notifies observers with the matching bean. Tapped rows also report a 1-based position to
 * mItemClickListener.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.SubscribeStyleBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.SubscribeStyleImpl;
import com.garteto.wm_common.tracker.TrackHelper;
import com.wm.common.CommonConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;

//  订阅模式: vip
public class SubscribeStyle1 extends SubscribeStyleImpl {

    /**
     * These row views stay null if initView returns early, so any code that reaches them from
     * outside setup must check for null first.
     */
    private LinearLayout ll_one_type;

    private TextView tv_one_title;

    private TextView tv_one_price;

    private TextView tv_one_mark_price;

    private TextView tv_one_tip;

    private LinearLayout ll_two_type;

    private TextView tv_two_title;

    private TextView tv_two_price;

    private TextView tv_two_mark_price;

    private TextView tv_two_tip;

    private LinearLayout ll_three_type;

    private TextView tv_three_title;

    private TextView tv_three_price;

    private TextView tv_three_mark_price;

    private TextView tv_three_tip;

    private TextView tv_explan;

    /**
     * Only the first three entries are read; position 0 maps to the first row and so on.
     */
    private SubscribeStyleBean[] subscribeStyleBeans;

    public SubscribeStyle1(SubscribeStyleBean... subscribeStyleBean) {
        subscribeStyleBeans = subscribeStyleBean;
    }

    @Override
    public View createDataChangeOnlyStyle(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_style_default, null, false);
        initView(rootView);

        return rootView;
    }

    private void inflaterData(View rootView, List<SubscribeStyleBean> subscribeStyleBean) {
        // Assumes the list has at least three entries, which initView's length check guarantees
        // before calling here.
        SubscribeStyleBean oneSubscribe = subscribeStyleBean.get(0);
        SubscribeStyleBean twoSubscribe = subscribeStyleBean.get(1);
        SubscribeStyleBean threeSubscribe = subscribeStyleBean.get(2);

        float versionDimenDensity = rootView.getResources().getDisplayMetrics().scaledDensity;
        // Converts 12 scaled pixels to device pixels for AbsoluteSizeSpan, which takes pixels; for
        // example, a scaledDensity of 3.0 gives 36 px.
        int twoDimens = (int) (12 * versionDimenDensity);

        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);

        tv_one_title.setText(oneSubscribe.subscribeTypeString);
        tv_one_tip.setText(oneSubscribe.subscribeTip);
        // Passing the value through a string into BigDecimal drops trailing zeros without
        // scientific notation; for example, 68.0 becomes "68", 12.50 becomes "12.5", and 100 stays
        // "100" because of toPlainString.
        String one_subscribeOriginalPrice = new BigDecimal(String.valueOf(oneSubscribe.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String one_markPrice = new BigDecimal(String.valueOf(oneSubscribe.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();

        SpannableString spannableString = new SpannableString(one_subscribeOriginalPrice + "元");
        // The numeric part is drawn bold and the trailing currency character is drawn at the fixed
        // 12sp size, so the amount stands out.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                one_subscribeOriginalPrice.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(twoDimens),
                one_subscribeOriginalPrice.length(),
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_one_price.setText(spannableString);

        tv_one_mark_price.setText("原价" + one_markPrice + "元");
        // setFlags replaces every existing paint flag, so anti-aliasing is listed again next to
        // the strike-through.
        tv_one_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_two_title.setText(twoSubscribe.subscribeTypeString);
        tv_two_tip.setText(twoSubscribe.subscribeTip);
        String two_subscribeOriginalPrice = new BigDecimal(String.valueOf(twoSubscribe.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String two_markPrice = new BigDecimal(String.valueOf(twoSubscribe.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();

        SpannableString spannableString2 = new SpannableString(two_subscribeOriginalPrice + "元");
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                two_subscribeOriginalPrice.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(twoDimens),
                two_subscribeOriginalPrice.length(),
                spannableString2.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_two_price.setText(spannableString2);

        tv_two_mark_price.setText("原价" + two_markPrice + "元");
        tv_two_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_three_title.setText(threeSubscribe.subscribeTypeString);
        tv_three_tip.setText(threeSubscribe.subscribeTip);
        String three_subscribeOriginalPrice = new BigDecimal(String.valueOf(threeSubscribe.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String three_markPrice = new BigDecimal(String.valueOf(threeSubscribe.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();

        SpannableString spannableString4 = new SpannableString(three_subscribeOriginalPrice + "元");
        spannableString4.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                three_subscribeOriginalPrice.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString4.setSpan(new AbsoluteSizeSpan(twoDimens),
                three_subscribeOriginalPrice.length(),
                spannableString4.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_three_price.setText(spannableString4);

        // Only the third plan treats an original price of -1 as "no original price" and leaves the
        // struck-through text empty.
        tv_three_mark_price.setText(threeSubscribe.subscribeOriginalPrice == -1 ? "" : "原价" + three_markPrice + "元");
        tv_three_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private void initView(View rootView) {
        // With fewer than three beans, nothing is bound and no listeners are set, so the inflated
        // layout is returned unpopulated.
        if (subscribeStyleBeans == null || subscribeStyleBeans.length < 3) return;

        ll_one_type = (LinearLayout) rootView.findViewById(R.id.ll_one_type);
        tv_one_title = (TextView) rootView.findViewById(R.id.tv_vip_one_type_title);
        tv_one_price = (TextView) rootView.findViewById(R.id.tv_vip_one_type_price);
        tv_one_mark_price = (TextView) rootView.findViewById(R.id.tv_vip_one_type_mark_price);
        tv_one_tip = (TextView) rootView.findViewById(R.id.tv_vip_one_type_tip);
        ll_two_type = (LinearLayout) rootView.findViewById(R.id.ll_two_type);
        tv_two_title = (TextView) rootView.findViewById(R.id.tv_vip_two_type_title);
        tv_two_price = (TextView) rootView.findViewById(R.id.tv_vip_two_type_price);
        tv_two_mark_price = (TextView) rootView.findViewById(R.id.tv_vip_two_type_mark_price);
        tv_two_tip = (TextView) rootView.findViewById(R.id.tv_vip_two_type_tip);
        ll_three_type = (LinearLayout) rootView.findViewById(R.id.ll_three_type);
        tv_three_title = (TextView) rootView.findViewById(R.id.tv_vip_three_type_title);
        tv_three_price = (TextView) rootView.findViewById(R.id.tv_vip_three_type_price);
        tv_three_mark_price = (TextView) rootView.findViewById(R.id.tv_vip_three_type_mark_price);
        tv_three_tip = (TextView) rootView.findViewById(R.id.tv_vip_three_type_tip);
        tv_explan = rootView.findViewById(R.id.tv_explan);

        // Two specific build flavors get a different badge text from all others.
        String flavor = CommonConfig.getInstance().getFlavor();
        if ("xiaomi".equals(flavor) || "huawei".equals(flavor)) {
            tv_explan.setText("超值推荐");
        } else {
            tv_explan.setText("99%用户选择");
        }

        inflaterData(rootView, Arrays.asList(subscribeStyleBeans));

        // The initial selection of the first row notifies observers and sends a tracking event,
        // but it does not call mItemClickListener.
        switchSubscribeType(R.id.ll_one_type, Arrays.asList(subscribeStyleBeans));
        ll_one_type.setOnClickListener(v -> {
            switchSubscribeType(ll_one_type.getId(), Arrays.asList(subscribeStyleBeans));
            // The listener receives 1-based positions (1, 2 and 3), while switchSubscribeStyle
            // takes 0-based ones.
            if (mItemClickListener != null) mItemClickListener.onClickListener(1);
        });
        ll_two_type.setOnClickListener(v -> {
            switchSubscribeType(ll_two_type.getId(), Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) mItemClickListener.onClickListener(2);
        });
        ll_three_type.setOnClickListener(v -> {
            switchSubscribeType(ll_three_type.getId(), Arrays.asList(subscribeStyleBeans));
            if (mItemClickListener != null) mItemClickListener.onClickListener(3);
        });
    }

    private void setViewSelectedOrNot(boolean select, TextView... textViews) {
        // Each row's title, tip and original-price texts share the row's selected state, so their
        // styling follows the highlighted row.
        for (TextView textView : textViews) {
            textView.setSelected(select);
        }
    }

    private void switchSubscribeType(int viewId, List<SubscribeStyleBean> subscribeStyleBeans) {

        // Each row sends its own click_type value; any id other than the first two rows falls into
        // the last branch.
        if (R.id.ll_one_type == viewId) {
            TrackHelper.track("combo_click", "click_type", "13");
        } else if (R.id.ll_two_type == viewId) {
            TrackHelper.track("combo_click", "click_type", "12");
        } else {
            TrackHelper.track("combo_click", "click_type", "1");
        }

        // Exactly one row gets the selected background, and the other two are reset, so switching
        // rows never leaves two highlighted.
        ll_one_type.setBackgroundResource(R.id.ll_one_type == viewId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_two_type.setBackgroundResource(R.id.ll_two_type == viewId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_three_type.setBackgroundResource(R.id.ll_three_type == viewId ? R.drawable.vip_ac_e_bg_vip_type_selected : R.drawable.vip_ac_e_bg_vip_type_normal);

        setViewSelectedOrNot(R.id.ll_one_type == viewId, tv_one_title, tv_one_tip, tv_one_mark_price);
        setViewSelectedOrNot(R.id.ll_two_type == viewId, tv_two_title, tv_two_tip, tv_two_mark_price);
        setViewSelectedOrNot(R.id.ll_three_type == viewId, tv_three_title, tv_three_tip, tv_three_mark_price);

        // Defaults to the first bean, so an unrecognised id still notifies observers with a valid
        // plan.
        SubscribeStyleBean subscribeStyleBean = subscribeStyleBeans.get(0);
        if (viewId == R.id.ll_one_type) subscribeStyleBean = subscribeStyleBeans.get(0);
        else if (viewId == R.id.ll_two_type) subscribeStyleBean = subscribeStyleBeans.get(1);
        else if (viewId == R.id.ll_three_type) subscribeStyleBean = subscribeStyleBeans.get(2);

        // setChanged must come before notifyObservers, or the notification is skipped.
        setChanged();
        notifyObservers(subscribeStyleBean);
    }


    @Override
    public void switchSubscribeStyle(int position) {
        if (position == 0) {
            if (ll_one_type != null)
                ll_one_type.performClick();
        } else if (position == 1) {
            if (ll_two_type != null)
                ll_two_type.performClick();
        } else if (position == 2) {
            if (ll_three_type != null)
                ll_three_type.performClick();
        }
    }
}
