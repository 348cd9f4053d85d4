/*
 * Shows a row of image buttons, one per drawable resource id in the array, with a check marker on
 * the item whose index equals scalar. A tap passes its position and the fixed type 1 to the
 * registered onChatSwipeListener. It then redraws only the tapped row's marker, from scalar as it
 * stands after the callback returns.
 */
package com.garteto.ocr.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.garteto.ocr.user.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private Context mContext;
    private int[] mdata;

    public ColorAdapter(Context context, int[] data) {
        mContext = context;
        mdata = data;
    }
    /**
     * Index of the checked item. The starting value -1 matches no position, so nothing is checked
     * until setScalar is called.
     */
    private int scalar=-1;
    private int scalar1=-1;
    public int getScalar() {
        return scalar;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their marker until they are rebound
     * or tapped.
     */
    public void setScalar(int scalar) {
        this.scalar = scalar;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageButton mTv;
        ImageButton checked_id;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv = (ImageButton) itemView.findViewById(R.id.color_view);
            checked_id = (ImageButton) itemView.findViewById(R.id.checked_id);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_holder_color, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        holder.mTv.setImageResource(mdata[position]);
        if (getScalar()==position){
            holder.checked_id.setVisibility(View.VISIBLE);

        }else {
            holder.checked_id.setVisibility(View.GONE);

        }
        holder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is optional; without one, a tap only re-evaluates this row's
                // marker.
                if (mOnChatSwipeListener != null) {

                    mOnChatSwipeListener.onDel(position , 1);

                }
                if (getScalar()==position){
                    holder.checked_id.setVisibility(View.VISIBLE);

                }else {
                    holder.checked_id.setVisibility(View.GONE);

                }
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null array counts as no items.
        return mdata == null ? 0 : mdata.length;
    }
    private onChatSwipeListener mOnChatSwipeListener;

    public onChatSwipeListener getmOnChatSwipeListener() {
        return mOnChatSwipeListener;
    }

    public void setmOnChatSwipeListener(onChatSwipeListener mOnChatSwipeListener) {
        this.mOnChatSwipeListener = mOnChatSwipeListener;
    }



    public interface onChatSwipeListener {
        void onDel(int position, int type);
    }
}
