/*
 * Shows a fixed set of photo packages as toggle labels and derives the selected set, total price
 * and an event label from it. The constructor builds five beans with type codes 1 to 5 in order:
 * two free items that start selected, a background-colour item that starts off, and makeup and
 * clothes items preselected from DataHolder flags. The fifth item's label and price depend on
 * whether AI clothes are enabled. Tapping a paid item flips its isSelect, redraws and passes the
 * bean to the listener. The query methods then scan isSelect by type code.
 */
package com.garteto.id_photo_maker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.ChooseMealsBean;
import com.garteto.id_photo_maker.utils.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseMealsAdapter extends RecyclerView.Adapter<ChooseMealsAdapter.MVHolder> {

    /**
     * Built once in the constructor; list order equals type order 1 to 5.
     */
    private List<ChooseMealsBean> chooseMealsBeans = new ArrayList<>();
    private OnItemClickListener listener;

    public ChooseMealsAdapter() {
        chooseMealsBeans.add(new ChooseMealsBean("高清照（赠送）", 1, true, 0));
        chooseMealsBeans.add(new ChooseMealsBean("排版照（赠送）", 2, true, 0));
        chooseMealsBeans.add(new ChooseMealsBean("常用背景色（\u00a51.99）", 3, false, 1.99));
        // Preselected only when DataHolder reports that makeup was used.
        chooseMealsBeans.add(new ChooseMealsBean("妆容（\u00a52.99）", 4, DataHolder.getInstance().isUseMakeup(), 2.99));
        // Both branches use type 5, so isCheckClothes and getSelectEvent find the clothes item
        // either way; only the label and price (7.99 or 2.99) differ.
        if (DataHolder.getInstance().isCanAiClothes()) {
            chooseMealsBeans.add(new ChooseMealsBean("智能换装（\u00a57.99）", 5, DataHolder.getInstance().isUseAiClothes(), 7.99));
        } else {
            chooseMealsBeans.add(new ChooseMealsBean("换装（\u00a52.99）", 5, DataHolder.getInstance().isUseClothes(), 2.99));
        }

    }

    @NonNull
    @Override
    public MVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_meals,
                parent, false);
        return new MVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MVHolder holder, int position) {
        int layoutPosition = holder.getLayoutPosition();
        ChooseMealsBean chooseMealsBean = chooseMealsBeans.get(layoutPosition);

        holder.tvChoose.setText(chooseMealsBean.name);
        // Drives the text view's selected state, which its drawables can use to show the toggle.
        holder.tvChoose.setSelected(chooseMealsBean.isSelect);


        holder.tvChoose.setOnClickListener(v -> {
            // the free items (types 1 and 2) are always included
            if (chooseMealsBean.type <= 2) {
                return;
            }
            // Mutates the bean held in the list, so getSelectMeals and the price see the change at
            // once; the full refresh redraws the toggled label.
            chooseMealsBean.isSelect = !chooseMealsBean.isSelect;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(chooseMealsBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.chooseMealsBeans.size();
    }


    public static class MVHolder extends RecyclerView.ViewHolder {
        private TextView tvChoose;

        public MVHolder(@NonNull View itemView) {
            super(itemView);
            tvChoose = itemView.findViewById(R.id.tv_choose);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(ChooseMealsBean chooseMealsBean);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * New list holding the selected beans in adapter order; the adapter's own list is not changed.
     */
    public List<ChooseMealsBean> getSelectMeals() {
        List<ChooseMealsBean> chooseMealsBeans = new ArrayList<>();
        for (ChooseMealsBean item : this.chooseMealsBeans) {
            if (item.isSelect)
                chooseMealsBeans.add(item);
        }
        return chooseMealsBeans;
    }

    /**
     * Makeup is type 4.
     */
    public boolean isCheckMakeup() {
        for (ChooseMealsBean item : this.chooseMealsBeans) {
            if (item.isSelect && item.type == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clothes is type 5, whether AI or plain.
     */
    public boolean isCheckClothes() {
        for (ChooseMealsBean item : this.chooseMealsBeans) {
            if (item.isSelect && item.type == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extra background colours item is type 3.
     */
    public boolean isSelectMoreColor() {
        for (ChooseMealsBean item : this.chooseMealsBeans) {
            if (item.isSelect && item.type == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * The label always starts with the two free item names, then adds one name per selected paid
     * item, each followed by "-"; e.g. types 3 and 5 selected with AI clothes off gives
     * "高清照-排版照-多背景-普通换装-".
     */
    public String getSelectEvent() {
        List<ChooseMealsBean> mealsBeans = getSelectMeals();

        // The list from getSelectMeals already follows type order, and the sort keeps that order.
        Collections.sort(mealsBeans, (o1, o2) -> {
            if (o1.type > o2.type) {
                return 1;
            } else {
                return 0;
            }
        });

        StringBuilder resultStr = new StringBuilder();
        resultStr.append("高清照").append("-");
        resultStr.append("排版照").append("-");

        // Selected types 1 and 2 match no branch, so they add nothing beyond the fixed prefix.
        for (ChooseMealsBean item : mealsBeans) {
            if (item.type == 3) {
                resultStr.append("多背景").append("-");
            } else if (item.type == 4) {
                resultStr.append("妆容").append("-");
            } else if (item.type == 5) {
                // Reads the flag at call time, not the one used to build the item's label.
                if (DataHolder.getInstance().isCanAiClothes()) {
                    resultStr.append("智能换装").append("-");
                } else {
                    resultStr.append("普通换装").append("-");
                }
            }
        }
        return resultStr.toString();
    }


    /**
     * Sums the prices of selected items; the free items add 0, so with types 3 and 4 selected the
     * result is 1.99 + 2.99, about 4.98, possibly with double rounding error.
     */
    public double getChooseMealsPrice() {
        double price = 0;
        for (ChooseMealsBean item : this.chooseMealsBeans) {
            if (item.isSelect) {
                price += item.price;
            }
        }
        return price;
    }

}
