/*
 * Shows paid orders as selectable rows in a RecyclerView, each with a selection icon, date,
 * subject and amount. The owner supplies the order list and a click listener. A tap on a row only
 * reports its position, and the selection icon reflects the order's select flag at bind time.
 * Because getListData returns the same list the adapter draws from, a caller can read or change
 * selection flags on it and then redraw through setListData.
 */
package com.mirolix.invoice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.PayOrderData;

import java.util.List;

public class MakeOutInvoiceAdapter extends RecyclerView.Adapter<MakeOutInvoiceAdapter.ViewHolder> {
    public List<PayOrderData.OrderData> mListData;
    public OnItemClickLitener mOnItemClickLitener;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached before data arrives.
        return mListData == null ? 0 : mListData.size();
    }

    /**
     * Returns the live list the adapter draws from, which is null until setListData has been
     * called.
     */
    public List<PayOrderData.OrderData> getListData() {
        return mListData;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PayOrderData.OrderData data = mListData.get(position);
        // The icon is chosen from the flag on every bind, so a recycled row never keeps another
        // order's selection state.
        holder.mSelect.setImageResource(data.isSelect() ? R.drawable.ic_select_blue_invoice : R.drawable.ic_unselect_blue_invoice);
        holder.mDate.setText(data.getCreateDate());
        holder.mContent.setText(data.getSubject());
        // The amount is converted to text explicitly; an int passed straight to setText would be
        // taken as a string resource id.
        holder.mAmount.setText(String.valueOf(data.getOrderAmount()));

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set; selection is not toggled here.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_make_out_invoice, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setListData(List<PayOrderData.OrderData> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mLitener) {
        this.mOnItemClickLitener = mLitener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mRootView;
        public ImageView mSelect;
        public TextView mDate;
        public TextView mContent;
        public TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.v_root_layout);
            mSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            mDate = (TextView) itemView.findViewById(R.id.tv_date);
            mContent = (TextView) itemView.findViewById(R.id.tv_content);
            mAmount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
