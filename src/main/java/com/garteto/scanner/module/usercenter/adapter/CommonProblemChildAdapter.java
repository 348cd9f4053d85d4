/*
 * Lists the second-level entries of one problem group and reports taps to a listener set by the
 * owner. Each row shows the entry name, and a tap passes the entry's detail path and name to the
 * listener.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.CommonProblemSecondKindBean;

import java.util.List;

public class CommonProblemChildAdapter extends RecyclerView.Adapter<CommonProblemChildAdapter.VH> {

    private Context context;
    private List<CommonProblemSecondKindBean> list;
    /**
     * Optional, and taps are ignored until setListener is called.
     */
    private OnCLickCommonProblemChildAdapterListener listener;

    /**
     * Receives the detail path first and the title second.
     */
    public interface OnCLickCommonProblemChildAdapterListener {
        void onClickItem(String strJumpTo, String strTitle);
    }

    public void setListener(OnCLickCommonProblemChildAdapterListener listener) {
        this.listener = listener;
    }

    public CommonProblemChildAdapter(Context context, List<CommonProblemSecondKindBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonProblemChildAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_layout_common_problem_child, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonProblemChildAdapter.VH holder, int position) {
        CommonProblemSecondKindBean bean = list.get(position);
        holder.tvChildKind.setText(bean.strSecondKindName);
        // When tapped, the click reads the list again at the bound position, not the bean captured
        // above. Nothing happens when no listener is set or the detail path is null or empty,
        // since TextUtils.isEmpty checks both.
        holder.itemView.setOnClickListener(v -> {
            try {
                String strDetailPath = list.get(position).strDetailPath;
                if (null != listener && !TextUtils.isEmpty(strDetailPath)) {
                    listener.onClickItem(strDetailPath, list.get(position).strSecondKindName);
                }
            } catch (Exception e) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvChildKind;

        public VH(View itemView) {
            super(itemView);
            // Looks up the title view once per holder so later binds reuse it.
            tvChildKind = (TextView) itemView.findViewById(R.id.tv_child_kind);
        }
    }

}
