/*
 * Shows a four-column grid of sub-type choices, such as page counts, for one card family.
 * setCurrentSelectCardType reduces a full card type to its family by substring match. It hides the
 * view when no family matches, refreshes the tips text, and swaps the adapter's list only when the
 * family changes, which puts the highlight back on the first item. Tapping a tile moves the
 * highlight and reports that tile's card type to OnTypeSelectListener.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.WMCommon;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证件子类型界面
 * 1.选择证件子类型
 * 2.fragment或者Activity控制是否显示当前界面
 */
public class CardSubTypeLayout extends FrameLayout {

    private RecyclerView subTypeRecyclerView;
    private TextView tvTips;
    /**
     * Also passed to the adapter as its starting family, which works because "ID_CARD" is itself a
     * family key.
     */
    private String currentSelectCardType = "ID_CARD";
    /**
     * With four columns the ID_CARD, BANK_CARD and HOUSEHOLD_REGISTER lists each fill one row, and
     * DRIVER_LICENSE fills half a row.
     */
    private static final int spanCount = 4;
    private CardSubTypeAdapter adapter;


    public CardSubTypeLayout(Context context) {
        this(context, null);
    }

    public CardSubTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSubTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added as the single child that the
        // view lookups search.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_card_sub_type, this, false);
        addView(inflate);

        this.subTypeRecyclerView = inflate.findViewById(R.id.card_sub_type_recycler_view);
        this.tvTips = inflate.findViewById(R.id.tv_card_sub_type_tips);

        adapter = new CardSubTypeAdapter(currentSelectCardType);
        subTypeRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        subTypeRecyclerView.setAdapter(adapter);
        // Turning off change animations lets notifyItemChanged redraw the selection border in
        // place, without the default cross-fade.
        RecyclerView.ItemAnimator itemAnimator = subTypeRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void updateTips() {
        String combinationCardType = filterCombinationType(currentSelectCardType);
        // setCurrentSelectCardType only calls this after it has found a family, so this early
        // return leaves old text only if the method is called from elsewhere.
        if (TextUtils.isEmpty(combinationCardType)) {
            return;
        }
        String tips = "";
        switch (combinationCardType) {
            case "ID_CARD":
                tips = WMCommon.getApp().getResources().getString(R.string.tips_id_card);
                break;
            case "BANK_CARD":
                tips = WMCommon.getApp().getResources().getString(R.string.tips_bank_card);
                break;
            // Household register and driver licence set the empty string, which clears any tip
            // left from an earlier family.
            case "HOUSEHOLD_REGISTER":
                break;
            case "DRIVER_LICENSE":
                break;
        }

        tvTips.setText(tips);
    }

    //将包含基础类型的类型（如 A4_SHEET_ID_CARD）归为对应的基础类型 ID_CARD  BANK_CARD  HOUSEHOLD_REGISTER  DRIVER_LICENSE
    //其它类型返回 null
    public String filterCombinationType(String cardType) {
        // Null or empty input gives null, which callers treat as "no family".
        if (TextUtils.isEmpty(cardType)) {
            return null;
        }
        // The checks run in a fixed order and use substring matches. "A4_SHEET_ID_CARD" gives
        // "ID_CARD", "BANK_CARD_3" gives "BANK_CARD", "MORE_TYPE" gives null, and a string holding
        // both ID_CARD and BANK_CARD gives "ID_CARD".
        if (cardType.contains("ID_CARD")) {
            return "ID_CARD";
        }
        if (cardType.contains("BANK_CARD")) {
            return "BANK_CARD";
        }
        if (cardType.contains("HOUSEHOLD_REGISTER")) {
            return "HOUSEHOLD_REGISTER";
        }
        if (cardType.contains("DRIVER_LICENSE")) {
            return "DRIVER_LICENSE";
        }
        return null;
    }

    public String getCurrentSelectCardType() {
        return currentSelectCardType;
    }

    public void setCurrentSelectCardType(String currentSelectCardType) {
        Log.e("TAGGGGGG", "setCurrentSelectCardType " + this.currentSelectCardType + " ,, " + currentSelectCardType);
        String combinationCardType = filterCombinationType(currentSelectCardType);
        Log.e("TAGGGGGG", "setCurrentSelectCardType  combinationType = " + combinationCardType);
        // With no family the view turns INVISIBLE, so it keeps its layout space, and the stored
        // type stays unchanged. Clearing the adapter's family also means a later call for the old
        // family counts as a change and rebuilds the list.
        if (TextUtils.isEmpty(combinationCardType)) {
            setVisibility(INVISIBLE);
            adapter.setCombinationCardType(null);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.currentSelectCardType = currentSelectCardType;
        //更新tips
        updateTips();
        // Example: "ID_CARD_3" after "ID_CARD" keeps the family ID_CARD, so the list and highlight
        // stay as they were. "BANK_CARD_2" then switches to the bank list with index 0
        // highlighted, and that index is not matched to the exact sub-type passed in.
        if (combinationCardType.equals(adapter.getCombinationCardType())) {
            return;
        }
        adapter.switchCombinationCardType(combinationCardType);

    }


    /**
     * Holds a tile's label, icon drawable, and the card type reported when the tile is tapped.
     */
    private static class CardSubTypeBean {
        public CardSubTypeBean() {
        }

        public CardSubTypeBean(String title, int iconId, String cardType) {
            this.title = title;
            this.iconId = iconId;
            this.cardType = cardType;
        }

        private int iconId;
        private String title;
        private String cardType;

        public int getIconId() {
            return iconId;
        }

        public String getTitle() {
            return title;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * Builds a new map on each call. Keys are the family names returned by
         * filterCombinationType, and the first entry of each list is the one highlighted after a
         * family switch.
         */
        public static Map<String, List<CardSubTypeBean>> generateData() {
            Map<String, List<CardSubTypeBean>> data = new HashMap<>();
            data.put("ID_CARD", Arrays.asList(
                    new CardSubTypeBean("两张", R.drawable.card_model_card2, "ID_CARD"),
                    new CardSubTypeBean("单张", R.drawable.card_model_card1, "ID_CARD_1"),
                    new CardSubTypeBean("三张", R.drawable.card_model_card3, "ID_CARD_3"),
                    new CardSubTypeBean("四张", R.drawable.card_model_card4, "ID_CARD_4")
            ));
            data.put("BANK_CARD", Arrays.asList(
                    new CardSubTypeBean("单张", R.drawable.card_model_card1, "BANK_CARD"),
                    new CardSubTypeBean("两张", R.drawable.card_model_card2, "BANK_CARD_2"),
                    new CardSubTypeBean("三张", R.drawable.card_model_card3, "BANK_CARD_3"),
                    new CardSubTypeBean("四张", R.drawable.card_model_card4, "BANK_CARD_4")
            ));
            data.put("HOUSEHOLD_REGISTER", Arrays.asList(
                    new CardSubTypeBean("双页", R.drawable.card_model_card2, "HOUSEHOLD_REGISTER"),
                    new CardSubTypeBean("单页", R.drawable.card_model_card1, "HOUSEHOLD_REGISTER_SINGLE"),
                    new CardSubTypeBean("连页", R.drawable.card_model_account_linkpage, "HOUSEHOLD_REGISTER_LINK"),
                    new CardSubTypeBean("四页", R.drawable.card_model_card4, "HOUSEHOLD_REGISTER_4")
            ));
            data.put("DRIVER_LICENSE", Arrays.asList(
                    new CardSubTypeBean("双页", R.drawable.card_model_card2, "DRIVER_LICENSE"),
                    // 水平联页
                    new CardSubTypeBean("水平联页", R.drawable.card_model_license_linkpage, "DRIVER_LICENSE_LINK")
            ));
            return data;
        }
    }

    private static class CardSubTypeAdapter extends RecyclerView.Adapter<CardSubTypeAdapter.ViewHolder> {
        /**
         * Built once per adapter, so all family switches reuse the same lists.
         */
        private final Map<String, List<CardSubTypeBean>> cardSubTypes = CardSubTypeBean.generateData();
        private String combinationCardType;

        private OnTypeSelectListener onTypeSelectListener;

        /**
         * The highlighted position within the current family. switchCombinationCardType resets it
         * to 0, but setCombinationCardType does not.
         */
        private int selectIndex = 0;

        public CardSubTypeAdapter(String combinationCardType) {
            this.combinationCardType = combinationCardType;
        }

        /**
         * Returns null both for an empty family and for a family missing from the map, and
         * getItemCount turns either case into 0.
         */
        private List<CardSubTypeBean> getData() {
            if (TextUtils.isEmpty(combinationCardType)) {
                return null;
            }
            return cardSubTypes.get(combinationCardType);
        }

        private CardSubTypeBean indexOfItem(int position) {
            // Assumes getData is not null, which holds for positions below getItemCount.
            return getData().get(position);
        }

        private void notifyListener(String strCardType) {
            // Empty card types are never reported.
            if (onTypeSelectListener != null && !TextUtils.isEmpty(strCardType)) {
                Log.e("TAGGGGGG", "notifyListener = " + strCardType);
                onTypeSelectListener.onTypeSelect(strCardType);
            }
        }

        private void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
            this.onTypeSelectListener = onTypeSelectListener;
        }

        public String getCombinationCardType() {
            return combinationCardType;
        }

        @Override
        public int getItemCount() {
            List<CardSubTypeBean> data = getData();
            return data == null ? 0 : data.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            CardSubTypeBean item = indexOfItem(position);
            if (selectIndex == position) {
                viewHolder.vBorder.setSelected(true);
            } else {
                viewHolder.vBorder.setSelected(false);
            }
            viewHolder.ivIcon.setImageResource(item.getIconId());
            // The handler uses the position and item captured at this bind; any rebind installs a
            // new handler.
            viewHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the new and the previous position are notified so both borders
                            // rebind. Tapping the tile that is already selected notifies it twice
                            // and still reports its type.
                            int preSelect = selectIndex;
                            selectIndex = position;
                            notifyItemChanged(selectIndex);
                            if (preSelect >= 0) {
                                notifyItemChanged(preSelect);
                            }
                            notifyListener(item.getCardType());
                        }
                    }
            );
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_card_sub_type_item, viewGroup, false);
            return new ViewHolder(inflate);
        }

        /**
         * Changes the family without notifying the RecyclerView or resetting selectIndex; the grid
         * reflects it only when it next rebinds.
         */
        public void setCombinationCardType(String combinationCardType) {
            this.combinationCardType = combinationCardType;
        }

        public void switchCombinationCardType(String newCombinationCardType) {
            this.combinationCardType = newCombinationCardType;
            this.selectIndex = 0;
            // A full rebind is needed because the item count and every tile can differ between
            // families.
            notifyDataSetChanged();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivIcon;
            public View vBorder;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                vBorder = itemView.findViewById(R.id.v_icon_border);
            }
        }
    }

    /**
     * The default method does nothing, so a subclass overrides only what it needs.
     */
    public abstract static class OnTypeSelectListener {
        public void onTypeSelect(String strCardType) {
        }
    }

    /**
     * The listener fires only when a tile is tapped, not on setCurrentSelectCardType.
     */
    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        adapter.setOnTypeSelectListener(onTypeSelectListener);
    }
}
