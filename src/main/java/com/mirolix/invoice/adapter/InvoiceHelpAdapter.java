/*
 * Binds a list of help question-and-answer entries into a RecyclerView, with one expandable row
 * for each entry. The owning screen hands in the list and a click listener. Each bind reads the
 * entry's open flag to show or hide the answer and its divider, and to pick the arrow icon.
 * Tapping a title only reports the position to the listener. Expanding or collapsing happens when
 * the owner flips the flag and hands the list back through setListData, which redraws every row.
 */
package com.mirolix.invoice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.mirolix.invoice.bean.HelpQaData;

import java.util.List;

public class InvoiceHelpAdapter extends RecyclerView.Adapter<InvoiceHelpAdapter.ViewHolder>{
    public List<HelpQaData> mListData;
    public OnItemClickLitener mOnItemClickLitener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs before setListData supplies data.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HelpQaData data = mListData.get(position);
        holder.mQuestion.setText(data.getQuestion());
        holder.mAnswer.setText(data.getAnswer());
        // Both branches set every toggled view because a recycled holder keeps the visibility and
        // icon of the row it last showed.
        if (data.isOpen()) {
            holder.mAnswerLine.setVisibility(View.VISIBLE);
            holder.mAnswer.setVisibility(View.VISIBLE);
            holder.mArrow.setImageResource(R.drawable.ic_arrow_down_999);
        } else {
            holder.mAnswerLine.setVisibility(View.GONE);
            holder.mAnswer.setVisibility(View.GONE);
            holder.mArrow.setImageResource(R.drawable.ic_arrow_right_999);
        }
        holder.mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing; the adapter never changes the open flag
                // itself.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_invoice_help, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Keeps the caller's list reference and refreshes all rows, so it is also how callers redraw
     * after changing an entry in place.
     */
    public void setListData(List<HelpQaData> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mLitener) {
        this.mOnItemClickLitener = mLitener;
    }

    /**
     * Looks up the row's views once per inflated layout so each bind does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mTitleView;
        public TextView mQuestion;
        public ImageView mArrow;
        public View mAnswerLine;
        public TextView mAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.v_title_layout);
            mQuestion = (TextView) itemView.findViewById(R.id.tv_question);
            mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            mAnswerLine = itemView.findViewById(R.id.v_answer_line);
            mAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
