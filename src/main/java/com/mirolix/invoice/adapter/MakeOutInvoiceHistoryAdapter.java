/*
 * Lists issued-invoice records in a RecyclerView, each row showing the date, a status label, the
 * buyer name and the tax-included amount. Status code 2 maps to the success label, 3 to the
 * failure label and any other value to the in-progress label. Only code 2 also reveals the row's
 * action area. The owner supplies the list and a listener with three callbacks. Every tap, on the
 * row or on either action, is reported only as a position, leaving the owner to look up the record
 * and act.
 */
package com.mirolix.invoice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.MakeOutInvoiceData;

import java.util.List;

public class MakeOutInvoiceHistoryAdapter extends RecyclerView.Adapter<MakeOutInvoiceHistoryAdapter.ViewHolder>{
    public List<MakeOutInvoiceData> mListData;
    public OnItemClickLitener mOnItemClickLitener;

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, so binding cannot run on a null list.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MakeOutInvoiceData data = mListData.get(position);
        holder.mDate.setText(data.getCreateDate());
        // Any status other than 2 or 3, for example 0 or 1, falls through to the in-progress
        // label.
        if (data.getStatus() == 2) {
            holder.mState.setText("开票成功");
        } else if (data.getStatus() == 3) {
            holder.mState.setText("开票失败");
        } else {
            holder.mState.setText("开票中");
        }
        holder.mContent.setText(data.getBuyerName());
        holder.mAmount.setText(String.valueOf(data.getTaxIncludedAmount()));

        // Resend / reopen actions are only offered for successfully issued invoices
        if (data.getStatus() == 2) {
            // Visibility is set in both branches because a recycled holder may still show the
            // action area from an earlier successful row.
            holder.mStateLayout.setVisibility(View.VISIBLE);

            // The action listeners are attached only in this branch; while the area is gone its
            // buttons cannot receive taps.
            holder.mReSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onReSendClick(position);
                    }
                }
            });

            holder.mReopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onReOpenClick(position);
                    }
                }
            });
        } else {
            holder.mStateLayout.setVisibility(View.GONE);
        }

        // Row taps are reported whatever the status, so the owner can respond to any record.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_make_out_invoice_history, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setListData(List<MakeOutInvoiceData> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mLitener) {
        this.mOnItemClickLitener = mLitener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mRootView;
        public TextView mDate;
        public TextView mState;
        public TextView mContent;
        public TextView mAmount;
        public View mStateLayout;
        public TextView mReSend;
        public TextView mReopen;

        /**
         * All eight views are found once when the row layout is inflated, then reused on every
         * bind of this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);mRootView = itemView.findViewById(R.id.v_root_layout);
            mDate = (TextView) itemView.findViewById(R.id.tv_date);
            mState = (TextView) itemView.findViewById(R.id.tv_state);
            mContent = (TextView) itemView.findViewById(R.id.tv_content);
            mAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            mStateLayout = itemView.findViewById(R.id.v_state_layout);
            mReSend = (TextView) itemView.findViewById(R.id.btn_resend);
            mReopen = (TextView) itemView.findViewById(R.id.btn_reopen);
        }
    }

    /**
     * Callers must implement all three callbacks; each receives the position the row was bound
     * with.
     */
    public interface OnItemClickLitener {
        void onReSendClick(int position);
        void onReOpenClick(int position);
        void onItemClick(int position);
    }
}
