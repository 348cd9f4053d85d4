/*
 * Lists individual common problems by name. Tapping one logs an analytics click with that name and
 * opens the question web view route with the problem's URL.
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
import com.garteto.scanner.module.usercenter.databinding.ItemLayoutNewCommonProblemBinding;
import com.garteto.wm_common.bean.CommonProblemResultBean;
import com.garteto.wm_common.utils.AnalysisUtil;

import java.util.List;

public class NewCommonProblemAdapter extends RecyclerView.Adapter<NewCommonProblemAdapter.VH> {

    private Context context;
    /**
     * Held by reference, and a null list gives zero rows instead of a crash.
     */
    private List<CommonProblemResultBean.DataDTO.ProblemsDTO> list;

    public NewCommonProblemAdapter(Context context, List<CommonProblemResultBean.DataDTO.ProblemsDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewCommonProblemAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_layout_new_common_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(NewCommonProblemAdapter.VH holder, int position) {
        CommonProblemResultBean.DataDTO.ProblemsDTO bean = list.get(position);
        holder.binding.tvGroupKind.setText(bean.name);
        // Set at each bind, so the listener always uses the current item's name and url. The
        // analytics event, keyed "new_common_problem_qs", is recorded before navigation. The url
        // goes under "path_web", the same extra CommonProblemAdapter uses for this route.
        holder.binding.layoutGroup.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("new_common_problem_qs", bean.name);
            ARouter.getInstance().build("/user_center/question_webview")
                    .withString("path_web", bean.url)
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        private ItemLayoutNewCommonProblemBinding binding;

        public VH(View itemView) {
            super(itemView);
            // The binding gives typed access to tvGroupKind and layoutGroup in the item layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
