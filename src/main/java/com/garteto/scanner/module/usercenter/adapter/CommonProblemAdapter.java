/*
 * Shows the built-in problem groups from CommonProblemFirstKindBean as expandable rows, each
 * holding a nested list of child entries. Tapping a group header shows or hides its nested list.
 * Tapping a child tracks the click and opens the question web view with the child's path. One
 * group index can start expanded.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.CommonProblemFirstKindBean;
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutCommonProblemBinding;
import com.garteto.wm_common.tracker.TrackHelper;

import java.util.List;

public class CommonProblemAdapter extends RecyclerView.Adapter<CommonProblemAdapter.VH> {

    private Context context;
    private List<CommonProblemFirstKindBean> list;
    /**
     * Position to show expanded on its first bind. It is reset to -1 once used, so it opens only
     * once.
     */
    private int intOpenIndex;

    public CommonProblemAdapter(Context context, int index) {
        this.context = context;
        list = CommonProblemFirstKindBean.getCommonProblemData();
        this.intOpenIndex = index;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonProblemAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_layout_common_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonProblemAdapter.VH holder, int position) {
        CommonProblemFirstKindBean bean = list.get(position);
        holder.binding.tvGroupKind.setText(bean.strFirstName);
        // A new layout manager and child adapter are created on every bind, so a recycled holder
        // always shows the current group's children.
        holder.binding.recyclerViewChild.setLayoutManager(new LinearLayoutManager(context));
        CommonProblemChildAdapter commonProblemChildAdapter = new CommonProblemChildAdapter(context, bean.listSecondKind);
        // s is the child's detail path and s1 is its title. The title is the tracked value, and
        // the path goes to the web view as "path_web".
        commonProblemChildAdapter.setListener((s, s1) -> {
            TrackHelper.track("common_problem_click_kind", s1);
            ARouter.getInstance().build("/user_center/question_webview")
                    .withString("path_web", s)
                    .navigation();
        });
        holder.binding.recyclerViewChild.setAdapter(commonProblemChildAdapter);
        holder.binding.layoutGroup.setOnClickListener(v -> {
            // Reads the current visibility instead of stored state, so the toggle stays correct
            // whatever an earlier bind set.
            boolean bExpand = holder.binding.recyclerViewChild.getVisibility() != View.VISIBLE;
            holder.binding.ivExpandAll.setImageResource(bExpand ? R.drawable.ic_problem_shouqi : R.drawable.ic_problem_unfold);
            holder.binding.recyclerViewChild.setVisibility(bExpand ? View.VISIBLE : View.GONE);
        });
        // Example: with index 2, position 2 binds expanded and the index becomes -1. If that row
        // scrolls off and is bound again, it takes the else branch and appears collapsed. Every
        // other bind resets to collapsed because holders are reused.
        if (position == intOpenIndex) {
            holder.binding.ivExpandAll.setImageResource(R.drawable.ic_problem_shouqi);
            holder.binding.recyclerViewChild.setVisibility(View.VISIBLE);
            intOpenIndex = -1;
        } else {
            holder.binding.ivExpandAll.setImageResource(R.drawable.ic_problem_unfold);
            holder.binding.recyclerViewChild.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        private ItemLayoutCommonProblemBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
