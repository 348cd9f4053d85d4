/*
 * Shows one row per problem category, labeled with its name. Tapping a row opens the
 * "/user_center/cat_common_problem" route with that category attached.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutCatCommonProblemBinding;
import com.garteto.wm_common.bean.CommonProblemResultBean;

import java.util.List;

public class CategoryCommonProblemAdapter extends RecyclerView.Adapter<CategoryCommonProblemAdapter.VH> {

    private Context context;
    /**
     * Held by reference, not copied, and a null list shows no rows.
     */
    private List<CommonProblemResultBean.DataDTO.CategoryDTO> list;

    public CategoryCommonProblemAdapter(Context context, List<CommonProblemResultBean.DataDTO.CategoryDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryCommonProblemAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_layout_cat_common_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryCommonProblemAdapter.VH holder, int position) {
        CommonProblemResultBean.DataDTO.CategoryDTO bean = list.get(position);
        holder.binding.tvGroupKind.setText(bean.name);
        // The bean is captured at each bind, so a recycled holder gets a new listener pointing at
        // its current item. The whole bean is passed as a Serializable extra under
        // "question_category".
        holder.binding.layoutGroup.setOnClickListener(v -> {
            ARouter.getInstance().build("/user_center/cat_common_problem")
                    .withSerializable("question_category", bean)
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        private ItemLayoutCatCommonProblemBinding binding;

        public VH(View itemView) {
            super(itemView);
            // DataBindingUtil.bind needs the item layout to be a data binding layout. The binding
            // gives typed access to tvGroupKind and layoutGroup.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
