/*
 * Shows four subscription plan cards from four beans and keeps one of them selected.
 * createDataChangeOnlyStyle inflates the layout and hands it to initView. initView binds the
 * views, fills prices through inflaterData, preselects the first card and wires each card's click.
 * Every selection, whether from a tap or from switchSubscribeStyle calling performClick, goes
 * through switchSubscribeType, which sends a tracking event, restyles all four cards and notifies
 * observers with the chosen bean. The view fields stay null until initView has run with at least
 * four beans.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.content.res.Resources;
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

public class DFPriceSubscribeStyle1 extends SubscribeStyleImpl {

    /**
     * Each card has a title, a bold price, a struck-through original price, a tip and its
     * clickable container; the same five views repeat for cards two to four.
     */
    private TextView tv_one_title;
    private TextView tv_one_price;
    private TextView tv_one_mark_price;//划线原价
    private TextView tv_one_tip;
    private LinearLayout ll_one_type;

    private TextView tv_two_title;
    private TextView tv_two_price;
    private TextView tv_two_mark_price;
    private TextView tv_two_tip;
    private LinearLayout ll_two_type;

    private TextView tv_three_title;
    private TextView tv_three_price;
    private TextView tv_three_mark_price;
    private TextView tv_three_tip;
    private LinearLayout ll_three_type;

    private TextView tv_four_title;
    private TextView tv_four_price;
    private TextView tv_four_mark_price;
    private TextView tv_four_tip;
    private LinearLayout ll_four_type;

    /**
     * Label whose text depends on the build flavor; it is set once in initView.
     */
    private TextView tv_explan;

    /**
     * Beans in card order, index 0 for card one through index 3 for card four; entries past index
     * 3 are ignored, and fewer than four leave the view unbound.
     */
    private SubscribeStyleBean[] subscribeStyleBeans;

    /**
     * Keeps the varargs array as given; nothing is read from it until initView runs.
     */
    public DFPriceSubscribeStyle1(SubscribeStyleBean... subscribeStyleBean) {
        this.subscribeStyleBeans = subscribeStyleBean;
    }

    /**
     * 处理数据
     */
    private void inflaterData(View root, List<SubscribeStyleBean> subscribeStyleBeans) {
        // Expects at least four beans; initView calls this only after checking the length.
        SubscribeStyleBean oneStyleBean = subscribeStyleBeans.get(0);
        SubscribeStyleBean twoStyleBean = subscribeStyleBeans.get(1);
        SubscribeStyleBean threeStyleBean = subscribeStyleBeans.get(2);
        SubscribeStyleBean fourStyleBean = subscribeStyleBeans.get(3);

        Resources resources = root.getResources();
        // scaledDensity converts sp to pixels, so 12 * scaledDensity gives a 12sp size for
        // AbsoluteSizeSpan, whose int constructor takes pixels; at a scaledDensity of 3.0 that is
        // 36px.
        float textSize = resources.getDisplayMetrics().scaledDensity;
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);

        tv_one_title.setText(oneStyleBean.subscribeTypeString);
        tv_one_tip.setText(oneStyleBean.subscribeTip);
        // Passing the price through String.valueOf and BigDecimal drops useless zeros: 68.0
        // becomes "68" and 19.5 stays "19.5". toPlainString keeps 100.0 as "100", where
        // stripTrailingZeros alone would print 1E+2.
        String currentOnePrice = new BigDecimal(String.valueOf(oneStyleBean.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String originalOnePrice = new BigDecimal(String.valueOf(oneStyleBean.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString spanText = new SpannableString(currentOnePrice + "元");
        // Bold covers only the number, and the size span starts right after it, so only the
        // currency suffix is shrunk to 12sp.
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, currentOnePrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan((int) (12 * textSize)), currentOnePrice.length(), spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字号
        tv_one_price.setText(spanText);
        tv_one_mark_price.setText("原价" + originalOnePrice + "元");
        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again next to
        // strike-through.
        tv_one_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰

        // Cards two to four repeat the same steps, each with its own bean.
        tv_two_title.setText(twoStyleBean.subscribeTypeString);
        tv_two_tip.setText(twoStyleBean.subscribeTip);
        String currentTwoPrice = new BigDecimal(String.valueOf(twoStyleBean.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String originalTwoPrice = new BigDecimal(String.valueOf(twoStyleBean.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString spanTwoText = new SpannableString(currentTwoPrice + "元");
        spanTwoText.setSpan(new StyleSpan(Typeface.BOLD), 0, currentTwoPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanTwoText.setSpan(new AbsoluteSizeSpan((int) (12 * textSize)), currentTwoPrice.length()
                , spanTwoText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字号
        tv_two_price.setText(spanTwoText);
        tv_two_mark_price.setText("原价" + originalTwoPrice + "元");
        tv_two_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰

        tv_three_title.setText(threeStyleBean.subscribeTypeString);
        tv_three_tip.setText(threeStyleBean.subscribeTip);
        String currentThreePrice = new BigDecimal(String.valueOf(threeStyleBean.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String originalThreePrice = new BigDecimal(String.valueOf(threeStyleBean.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString spanThreeText = new SpannableString(currentThreePrice + "元");
        spanThreeText.setSpan(new StyleSpan(Typeface.BOLD), 0, currentThreePrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanThreeText.setSpan(new AbsoluteSizeSpan((int) (12 * textSize)), currentThreePrice.length()
                , spanThreeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字号
        tv_three_price.setText(spanThreeText);
        // An original price of -1 blanks the struck-through text for this card and card four;
        // cards one and two always show it.
        tv_three_mark_price.setText(threeStyleBean.subscribeOriginalPrice == -1 ? "" : "原价" + originalThreePrice + "元");
        tv_three_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰

        tv_four_title.setText(fourStyleBean.subscribeTypeString);
        tv_four_tip.setText(fourStyleBean.subscribeTip);
        String currentFourPrice = new BigDecimal(String.valueOf(fourStyleBean.subscribeDisplayPrice)).stripTrailingZeros().toPlainString();
        String originalFourPrice = new BigDecimal(String.valueOf(fourStyleBean.subscribeOriginalPrice)).stripTrailingZeros().toPlainString();
        SpannableString spanFourText = new SpannableString(currentFourPrice + "元");
        spanFourText.setSpan(new StyleSpan(Typeface.BOLD), 0, currentFourPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanFourText.setSpan(new AbsoluteSizeSpan((int) (12 * textSize)), currentFourPrice.length()
                , spanFourText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字号
        tv_four_price.setText(spanFourText);
        tv_four_mark_price.setText(fourStyleBean.subscribeOriginalPrice == -1 ? "" : "原价" + originalFourPrice + "元");
        tv_four_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰
    }

    /**
     * 初始化内部控件
     */
    private void initView(View root) {
        // With a null or short array every field stays null, no listeners are set and the returned
        // layout shows its defaults; switchSubscribeStyle checks for that null.
        if (subscribeStyleBeans == null || subscribeStyleBeans.length < 4) return;

        ll_one_type = root.findViewById(R.id.ll_one_type);
        tv_one_title = root.findViewById(R.id.tv_vip_one_type_title);
        tv_one_price = root.findViewById(R.id.tv_vip_one_type_price);
        tv_one_mark_price = root.findViewById(R.id.tv_vip_one_type_mark_price);
        tv_one_tip = root.findViewById(R.id.tv_vip_one_type_tip);

        ll_two_type = root.findViewById(R.id.ll_two_type);
        tv_two_title = root.findViewById(R.id.tv_vip_two_type_title);
        tv_two_price = root.findViewById(R.id.tv_vip_two_type_price);
        tv_two_mark_price = root.findViewById(R.id.tv_vip_two_type_mark_price);
        tv_two_tip = root.findViewById(R.id.tv_vip_two_type_tip);

        ll_three_type = root.findViewById(R.id.ll_three_type);
        tv_three_title = root.findViewById(R.id.tv_vip_three_type_title);
        tv_three_price = root.findViewById(R.id.tv_vip_three_type_price);
        tv_three_mark_price = root.findViewById(R.id.tv_vip_three_type_mark_price);
        tv_three_tip = root.findViewById(R.id.tv_vip_three_type_tip);

        ll_four_type = root.findViewById(R.id.ll_four_type);
        tv_four_title = root.findViewById(R.id.tv_vip_four_type_title);
        tv_four_price = root.findViewById(R.id.tv_vip_four_type_price);
        tv_four_mark_price = root.findViewById(R.id.tv_vip_four_type_mark_price);
        tv_four_tip = root.findViewById(R.id.tv_vip_four_type_tip);
        tv_explan = root.findViewById(R.id.tv_explan);

        // Two named flavors get the same label text, and every other flavor gets a different one.
        String channelName = CommonConfig.getInstance().getFlavor();
        if ("xiaomi".equals(channelName))
            tv_explan.setText("超值推荐");
        else if ("huawei".equals(channelName))
            tv_explan.setText("超值推荐");
        else
            tv_explan.setText("99%用户选择");

        // Fills the texts first and then preselects card one. That default goes through
        // switchSubscribeType, so it also sends a tracking event and notifies observers before any
        // tap.
        inflaterData(root, Arrays.asList(subscribeStyleBeans));
        //初始化
        switchSubscribeType(R.id.ll_one_type, Arrays.asList(subscribeStyleBeans));

        //设置监听点击
        ll_one_type.setOnClickListener((view) -> {
            // Each card's click restyles first, then reports the card's 1-based position (1 to 4)
            // to the item listener if one is set.
            switchSubscribeType(R.id.ll_one_type, Arrays.asList(subscribeStyleBeans));
            if (null != mItemClickListener) mItemClickListener.onClickListener(1);
        });
        ll_two_type.setOnClickListener((view) -> {
            switchSubscribeType(R.id.ll_two_type, Arrays.asList(subscribeStyleBeans));
            if (null != mItemClickListener) mItemClickListener.onClickListener(2);
        });
        ll_three_type.setOnClickListener((view) -> {
            switchSubscribeType(R.id.ll_three_type, Arrays.asList(subscribeStyleBeans));
            if (null != mItemClickListener) mItemClickListener.onClickListener(3);
        });
        ll_four_type.setOnClickListener((view) -> {
            switchSubscribeType(R.id.ll_four_type, Arrays.asList(subscribeStyleBeans));
            if (null != mItemClickListener) mItemClickListener.onClickListener(4);
        });
    }

    /**
     * Applies one selected state to every view given.
     */
    private void setViewSelectedOrNot(boolean selected, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setSelected(selected);
        }
    }

    /**
     * Takes a card container id; the list is only read by position to pick the selected bean.
     */
    private void switchSubscribeType(int typeId, List<SubscribeStyleBean> subscribeStyleBeans) {

        // Each card sends its own click_type value; any id other than the first three falls to the
        // last branch.
        if (R.id.ll_one_type == typeId)
            TrackHelper.track("combo_click", "click_type", "13");
        else if (R.id.ll_two_type == typeId)
            TrackHelper.track("combo_click", "click_type", "24");
        else if (R.id.ll_three_type == typeId)
            TrackHelper.track("combo_click", "click_type", "12");
        else
            TrackHelper.track("combo_click", "click_type", "1");

        // All four backgrounds are reset on each call, so only the card matching typeId shows the
        // selected drawable; an id matching no card leaves all four normal.
        ll_one_type.setBackgroundResource(R.id.ll_one_type == typeId ? R.drawable.vip_ac_e_bg_vip_type_selected
                : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_two_type.setBackgroundResource(R.id.ll_two_type == typeId ? R.drawable.vip_ac_e_bg_vip_type_selected
                : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_three_type.setBackgroundResource(R.id.ll_three_type == typeId ? R.drawable.vip_ac_e_bg_vip_type_selected
                : R.drawable.vip_ac_e_bg_vip_type_normal);
        ll_four_type.setBackgroundResource(R.id.ll_four_type == typeId ? R.drawable.vip_ac_e_bg_vip_type_selected
                : R.drawable.vip_ac_e_bg_vip_type_normal);

        // The price view is left out, so only the title, tip and original price change their
        // selected state.
        setViewSelectedOrNot(R.id.ll_one_type == typeId, tv_one_title, tv_one_tip, tv_one_mark_price);
        setViewSelectedOrNot(R.id.ll_two_type == typeId, tv_two_title, tv_two_tip, tv_two_mark_price);
        setViewSelectedOrNot(R.id.ll_three_type == typeId, tv_three_title, tv_three_tip, tv_three_mark_price);
        setViewSelectedOrNot(R.id.ll_four_type == typeId, tv_four_title, tv_four_tip, tv_four_mark_price);

        // Starts from the first bean, so an id matching no card still notifies with bean one; for
        // example, R.id.ll_three_type picks index 2.
        SubscribeStyleBean tempStyleBean = subscribeStyleBeans.get(0);
        if (typeId == R.id.ll_one_type)
            tempStyleBean = subscribeStyleBeans.get(0);
        else if (typeId == R.id.ll_two_type)
            tempStyleBean = subscribeStyleBeans.get(1);
        else if (typeId == R.id.ll_three_type)
            tempStyleBean = subscribeStyleBeans.get(2);
        else if (typeId == R.id.ll_four_type)
            tempStyleBean = subscribeStyleBeans.get(3);

        // Marks the change, then passes the selected bean to observers, even when the same card is
        // chosen again.
        setChanged();
        notifyObservers(tempStyleBean);
    }

    @Override
    public View createDataChangeOnlyStyle(Context context) {
        // Inflated without a parent, so the layout root's own layout params are not applied;
        // initView binds and fills the views before the view is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_style_1, null, false);
        initView(view);
        return view;
    }

    @Override
    public void switchSubscribeStyle(int index) {
        // The index is 0-based here, unlike the 1-based positions sent to the item listener.
        // performClick runs the card's listener, so a switch from code also tracks, notifies
        // observers and calls the item listener. Indexes outside 0 to 3 do nothing.
        if (index == 0) {
            // The container is null until initView has bound the views, for example before
            // createDataChangeOnlyStyle or with fewer than four beans.
            if (ll_one_type != null)
                ll_one_type.performClick();
        } else if (index == 1) {
            if (ll_two_type != null)
                ll_two_type.performClick();
        } else if (index == 2) {
            if (ll_three_type != null)
                ll_three_type.performClick();
        } else if (index == 3) {
            if (ll_four_type != null)
                ll_four_type.performClick();
        }
    }

}
