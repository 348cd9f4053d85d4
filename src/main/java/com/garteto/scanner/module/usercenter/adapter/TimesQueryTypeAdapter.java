/*
 * Builds the rows of a remaining-uses screen for paid features and binds each row's icon, name,
 * remaining count, optional extra note and buy button. getDefaultData assembles the starting list
 * of TimesQueryTypeBean entries, where the feature set and order depend on the layout mode, VIP
 * status, flavor and AB-test switches; the caller passes that list to the constructor.
 * onBindViewHolder first applies each bean's show flag, then narrows visibility for the "ID_PHOTO"
 * and "OLD_RESTORE" types by build flavor. Tapping buy logs a tracking event and opens a purchase
 * dialog, and a successful payment calls the registered listener's refresh.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.TimesQueryTypeBean;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FunctionUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimesQueryTypeAdapter extends RecyclerView.Adapter<TimesQueryTypeAdapter.VH> {
    private Activity context;
    private List<TimesQueryTypeBean> list;
    /**
     * Extra uses added only to the "FORMAT_CONVERSION" row's displayed count; it starts at 0, so
     * that count is unchanged until setUserNumber is called.
     */
    private int userNumber = 0;
    /**
     * Optional callback; a null value means a successful purchase triggers no refresh.
     */
    OnTimesQueryTypeAdapterListener listener;


    public TimesQueryTypeAdapter(Activity context, List<TimesQueryTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns a new list each call; isIDScanLayout selects between two orderings of largely the
     * same entries, with format conversion and ID photo moved to the front in the ID-scan layout.
     */
    public static List<TimesQueryTypeBean> getDefaultData(boolean isIDScanLayout) {
        List<TimesQueryTypeBean> list = new ArrayList<>();

        // True for users who are not pay VIPs; it is passed to most entries, while format
        // conversion, ID photo and original-style word export always receive true.
        boolean isGoodsPurchase = !VipUtils.isPayVip();
        if (isIDScanLayout) {
            if (FunctionUtil.showFormatConvertFunction()) {
                list.add(new TimesQueryTypeBean(0, R.drawable.user_center_ic_geshi, "格式转换", "FORMAT_CONVERSION", true));
            }
            list.add(new TimesQueryTypeBean(0, R.drawable.user_center_ic_card, "证件照", "ID_PHOTO", true));
            list.add(new TimesQueryTypeBean(1, R.drawable.user_center_ic_wenzi, "文字识别", "WORD_RECOGNITION", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(1, R.drawable.user_center_ic_scan, "文件扫描", "FILE_SCAN", isGoodsPurchase, "仅限PDF导出、无水印导出"));
            list.add(new TimesQueryTypeBean(2, R.drawable.user_center_ic_zhengjian, "证件扫描", "CARD_SCAN", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(3, R.drawable.user_center_ic_biaoge, "表格识别", "FORM_RECOGNITION", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(4, R.drawable.user_center_ic_xiufu, "老照片修复", "OLD_RESTORE", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(6, R.drawable.user_center_ic_shouxie, "手写识别", "HANDWRITING_RECOGNITION", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(7, R.drawable.user_center_ic_fanyi, "拍照翻译", "PHOTO_TRANSLATION", isGoodsPurchase));
            // Web-image and thing-scan entries are added only when the flavor is not the one named
            // here and the AB config returns exactly 1; any other value omits both.
            if (!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei") && (ABTest.getPhotoClWebImageFunABConfig() == 1)) {
                list.add(new TimesQueryTypeBean(8,  R.drawable.icon_network, "网络字识别", "WEBIMAGE_RECOGNITION", isGoodsPurchase));
                list.add(new TimesQueryTypeBean(9,  R.drawable.icon_photograph, "拍照识物", "THINGSCAN_RECOGNITION", isGoodsPurchase));
            }
            list.add(new TimesQueryTypeBean(10,  R.drawable.ic_word, "原样式word导出", "ORIGINAL_STYLE_WORD_EXPORT", true));
            // The exam-paper entry is appended last and only when the price-test switch enables
            // it.
            if (PriceTestUtils.isNewFuncExamPaper()) {
                list.add(new TimesQueryTypeBean(11, R.drawable.ic_home_exam_rebound, "试卷去手写","EXAM_PAPER_EXPORT", isGoodsPurchase));
            }
        } else {
            // Non-ID-scan ordering starts with word recognition and file scan; the entries gated
            // by format-conversion, flavor, AB and price-test checks follow the same conditions as
            // in the other branch.
            list.add(new TimesQueryTypeBean(0, R.drawable.user_center_ic_wenzi, "文字识别", "WORD_RECOGNITION", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(0, R.drawable.user_center_ic_scan, "文件扫描", "FILE_SCAN", isGoodsPurchase, "仅限PDF导出、无水印导出"));
            list.add(new TimesQueryTypeBean(1, R.drawable.user_center_ic_zhengjian, "证件扫描", "CARD_SCAN", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(2, R.drawable.user_center_ic_biaoge, "表格识别", "FORM_RECOGNITION", isGoodsPurchase));
            if (FunctionUtil.showFormatConvertFunction()) {
                list.add(new TimesQueryTypeBean(3, R.drawable.user_center_ic_geshi, "格式转换", "FORMAT_CONVERSION", true));
            }
            list.add(new TimesQueryTypeBean(3, R.drawable.user_center_ic_card, "证件照", "ID_PHOTO", true));
            list.add(new TimesQueryTypeBean(4, R.drawable.user_center_ic_xiufu, "老照片修复", "OLD_RESTORE", isGoodsPurchase));
            list.add(new TimesQueryTypeBean(6, R.drawable.user_center_ic_shouxie, "手写识别", "HANDWRITING_RECOGNITION", isGoodsPurchase));

            list.add(new TimesQueryTypeBean(7, R.drawable.user_center_ic_fanyi, "拍照翻译", "PHOTO_TRANSLATION", isGoodsPurchase));

            if (!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei") && (ABTest.getPhotoClWebImageFunABConfig() == 1)) {
                list.add(new TimesQueryTypeBean(8,  R.drawable.icon_network, "网络字识别", "WEBIMAGE_RECOGNITION", isGoodsPurchase));
                list.add(new TimesQueryTypeBean(9,  R.drawable.icon_photograph, "拍照识物", "THINGSCAN_RECOGNITION", isGoodsPurchase));
            }
            list.add(new TimesQueryTypeBean(10,  R.drawable.ic_word, "原样式word导出", "ORIGINAL_STYLE_WORD_EXPORT", true));
            if (PriceTestUtils.isNewFuncExamPaper()) {
                list.add(new TimesQueryTypeBean(11, R.drawable.ic_home_exam_rebound, "试卷去手写","EXAM_PAPER_EXPORT", isGoodsPurchase));
            }
        }

        return list;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public ImageView ivTypeIcon;
        public TextView tvTypeName;
        public TextView tvTypeLeftTimes;
        public TextView tvTypeBuy;
        private TextView tvTypeExtra;

        public VH(View itemView) {
            super(itemView);
            ivTypeIcon = (ImageView) itemView.findViewById(R.id.iv_item_type_icon);
            tvTypeName = (TextView) itemView.findViewById(R.id.tv_item_type_name);
            tvTypeLeftTimes = (TextView) itemView.findViewById(R.id.tv_item_type_left_times);
            tvTypeBuy = (TextView) itemView.findViewById(R.id.tv_item_type_buy);
            tvTypeExtra = (TextView) itemView.findViewById(R.id.tv_item_type_extra);
        }

        // Hidden items are also collapsed to zero size so they take no space in the list.
        public void setVisibility(boolean visible) {
            // If reading or casting the layout params throws, the exception is swallowed and the
            // row keeps its previous size and visibility.
            try {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (visible) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                }
                itemView.setLayoutParams(layoutParams);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final TimesQueryTypeBean bean = list.get(position);
        // Visibility is reset from boolShow on every bind because holders are recycled and may
        // still carry a state hidden by an earlier row's type-specific rule.
        holder.setVisibility(bean.boolShow);
        holder.ivTypeIcon.setImageResource(bean.resId);
        holder.tvTypeName.setText(bean.strTypeName);
        // For "FORMAT_CONVERSION" with intLeftTimes 3 and userNumber 2 the row reads 5 remaining;
        // every other type shows intLeftTimes alone.
        if (bean.strType.equals("FORMAT_CONVERSION")) {
            holder.tvTypeLeftTimes.setText(String.format(Locale.getDefault(), "（剩余%d次）", bean.intLeftTimes + userNumber));
        } else {
            holder.tvTypeLeftTimes.setText(String.format(Locale.getDefault(), "（剩余%d次）", bean.intLeftTimes));
        }

        // An empty or null extra note hides the view, so a recycled holder does not keep a
        // previous row's note.
        if (TextUtils.isEmpty(bean.strTypeExtra)) {
            holder.tvTypeExtra.setVisibility(View.GONE);
        } else {
            holder.tvTypeExtra.setVisibility(View.VISIBLE);
            holder.tvTypeExtra.setText(bean.strTypeExtra);
        }

        // Restored to visible on each bind because the "ID_PHOTO" and "OLD_RESTORE" branches below
        // may have hidden it for an earlier row in this holder.
        holder.tvTypeBuy.setVisibility(View.VISIBLE);
        // The tracking event is sent before the dialog opens, so it is recorded whether or not
        // payment completes.
        holder.tvTypeBuy.setOnClickListener(v -> {
            TrackHelper.track("click_times_query_page_just_buy", bean.strType);
            new UniversalBuyByPurchaseDialog1(context, bean.strType)
                    .setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback(){
                        @Override
                        public void onSuccess() {
                            // Only a successful payment reaches here; refresh lets the owner
                            // reload counts, since the adapter does not change its own list.
                            if(listener != null){
                                listener.refresh();
                            }
                        }
                    })
                    .show();
        });

        // An "ID_PHOTO" row that passes boolShow stays visible only for three named flavors or
        // when FlavorUtil.isTFFlavor() is true, and its buy button is always hidden.
        if (bean.boolShow && ("ID_PHOTO".equals(bean.strType))) {
            boolean isHW;
            boolean isOppo;
            boolean isVivo;
            isHW = "huawei".equalsIgnoreCase(CommonConfig.getInstance().flavor);
            isOppo = "oppo".equalsIgnoreCase(CommonConfig.getInstance().flavor);
            isVivo = "vivo".equalsIgnoreCase(CommonConfig.getInstance().flavor);
            holder.setVisibility(isHW || isOppo || isVivo || FlavorUtil.isTFFlavor());
            // 证件照功能购买入口隐藏
            holder.tvTypeBuy.setVisibility(View.GONE);
        }

        if (bean.boolShow && "OLD_RESTORE".equals(bean.strType)) {
            boolean isHW;
            isHW = "huawei".equalsIgnoreCase(CommonConfig.getInstance().flavor);
            // For the flavor named here with 0 or fewer uses left the row is hidden, for example
            // intLeftTimes 0 hides it while 2 keeps it; in other flavors the row stays visible.
            final boolean hasTime = isHW && ((bean.intLeftTimes <= 0));
            holder.setVisibility(!hasTime);

            // 老照片修复购买入口隐藏
            if(isHW){
                holder.tvTypeBuy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The list item is inflated with the parent for layout params but not attached, which
        // RecyclerView requires; setVisibility later reads these params.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_layout_times_query_type, parent, false));
    }


    /**
     * Implemented by the owner to reload data after a purchase made from a row.
     */
    public interface OnTimesQueryTypeAdapterListener {
        void refresh();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TimesQueryTypeAdapter setOnTimesQueryTypeAdapterListener(OnTimesQueryTypeAdapterListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the value only; it shows up on the next bind, since no notify call is made here.
     */
    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
