/*
 * Adapts the top row of basic card types from CardTypeBean.Factory. Each bean's boolChecked drives
 * its highlight, and intIndexChecked tracks the one checked position, so a tap rebinds only the
 * new and old items with a payload. Taps go to the listener. setDefaultSelectCardType marks the
 * item matching a type without calling the listener.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.bean.CardTypeBean;

import java.util.List;

/**
 * 顶部主要的类别
 */
class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.VH> {
    //数据源
    private List<CardTypeBean> list = CardTypeBean.Factory.getBasicCardTypeList();
    //当前选择了的下标
    private int intIndexChecked = -1;

    /**
     * Returns 0 when the factory gave no list.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        CardTypeBean entity = list.get(position);
        holder.layoutIcon.setSelected(entity.boolChecked);
        holder.ivIcon.setImageResource(entity.resId);
        holder.tvName.setText(entity.strTypeName);
        // The position is stored as the view's tag so the click handler reads the value from the
        // latest bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            int position1 = (int) v.getTag();
            CardTypeBean entity1 = list.get(position1);
            // Tapping the checked item again leaves the selection as it is, but the callbacks
            // below still fire.
            if (position1 != intIndexChecked) {
                //将当前选中
                entity1.boolChecked = true;
                // Passing the bean as payload sends the rebind to the payload overload, which only
                // toggles the highlight.
                notifyItemChanged(position1, entity1);
                //操作上一个的操作
                if (intIndexChecked != -1) {
                    CardTypeBean entityPre = list.get(intIndexChecked);
                    entityPre.boolChecked = false;
                    notifyItemChanged(intIndexChecked, entityPre);
                }
                intIndexChecked = position1;
            }

            if (listener != null) {
                //回调事件
                if ("MORE_TYPE".equals(entity1.type)) {
                    listener.onClickMoreCardType();
                }
                if (!TextUtils.isEmpty(entity1.type)) {
                    listener.onClickCardTypeCallback(entity1.type);
                }
            }

        });

        //计算并设置宽度
        ViewGroup.LayoutParams viewParams = holder.itemView.getLayoutParams();
        DisplayMetrics displayMetrics =
                holder.itemView.getContext().getResources().getDisplayMetrics();
        //计算宽度
        int minWidth = (int) (displayMetrics.widthPixels / 6.5f);
        viewParams.width = minWidth;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // With no payload the base class falls through to the full two-argument bind.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read; the full bind is skipped whenever any payload is
            // present.
            Object obj = payloads.get(0);
            if (obj instanceof CardTypeBean) {
                holder.layoutIcon.setSelected(((CardTypeBean) obj).boolChecked);
            }
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_card_type, parent, false));
    }

    /**
     * 缓存类
     */
    static class VH extends RecyclerView.ViewHolder {
        //布局视图
        public FrameLayout layoutIcon;
        //图标
        public ImageView ivIcon;
        //名字
        public TextView tvName;

        public VH(View itemView) {
            super(itemView);
            //寻找视图ID
            layoutIcon = itemView.findViewById(R.id.layout_item_icon);
            ivIcon = itemView.findViewById(R.id.iv_item_icon);
            tvName = itemView.findViewById(R.id.tv_item_name);
        }
    }


    /**
     * 设置默认的证件类型
     */
    public int setDefaultSelectCardType(String basicCardTypeKey) {
        // Returns -1 without changing anything for an empty key or an empty list.
        if (TextUtils.isEmpty(basicCardTypeKey) || list == null || list.isEmpty()) {
            return -1;
        }
        //当前的下标
        int intCurSelectIndex = -1;
        for (int index = 0; index < list.size(); index++) {
            CardTypeBean entity = list.get(index);
            if (entity != null) {
                //判断是否为选中的证件类型
                entity.boolChecked = basicCardTypeKey.equals(entity.type);

                //赋值当前的下标
                if (entity.boolChecked) {
                    intCurSelectIndex = index;
                }
            }
        }
        notifyDataSetChanged();
        // Becomes -1 when nothing matches, so the next tap on any item only checks that item.
        intIndexChecked = intCurSelectIndex;
        return intCurSelectIndex;
    }


    //点击事件监听
    private CardTypeListLayout.OnCardTypeListLayoutListener listener;

    public void setOnCardTypeListLayoutListener(CardTypeListLayout.OnCardTypeListLayoutListener listener) {
        this.listener = listener;
    }
}
