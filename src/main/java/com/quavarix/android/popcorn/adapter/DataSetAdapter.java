/*
 * Turns a list of ItemBean entries into RecyclerView rows inflated from the item layout, each row
 * showing the item's text, text size, color and image. A click on a row reports the position it
 * was bound at to the registered listener. Both setData variants replace the contents and refresh
 * every row. setImageSize stores pixel sizes, and binding applies them to each row's image view
 * only when both are nonzero.
 */
package com.quavarix.android.popcorn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarix.android.popcorn.Popcorn;
import com.quavarix.android.popcorn.R;
import com.quavarix.android.popcorn.bean.ItemBean;
import com.quavarix.android.popcorn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DataSetAdapter extends RecyclerView.Adapter<DataSetAdapter.MViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before any setData call.
     */
    private List<ItemBean> mList = new ArrayList<>();
    private Context mContext;
    Popcorn.OnItemClickListener mOnItemClickListener;
    private int mImageWSize;
    private int mImageHSize;
    private int mTextColor;
    /**
     * Default text size.
     */
    private int mTextSize=14;

    public DataSetAdapter(Context context) {
        mContext=context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // Text size and color come from each item, not from the adapter-level fields.
        ItemBean itemBean = mList.get(position);
        String text = itemBean.getmText();
        holder.mTextView.setText(text);
        holder.mTextView.setTextSize(itemBean.getmTextSize());
        holder.mTextView.setTextColor(itemBean.getmTextColor());

        // The listener captures the position at bind time, so a row that moves without being
        // rebound still reports its old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemBean.getmTextColor() != -1){
            holder.mTextView.setTextColor(itemBean.getmTextColor());
        }

        holder.mImageView.setImageResource(itemBean.getImgRes());


        //设置最大宽高
        if (mImageHSize != 0 && mImageWSize !=0){
            // Reuses the image view's existing layout params, so a zero in either dimension leaves
            // the layout's own size in place.
            ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
            params.height = mImageHSize;
            params.width = mImageWSize;
            holder.mImageView.setLayoutParams(params);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row itself.
        View v= LayoutInflater.from(mContext).inflate(R.layout.quavarix_item,parent,false);
        MViewHolder holder=new MViewHolder(v);
        return holder;
    }

    public void setData(List<ItemBean> list) {
        // The old list is emptied, then the caller's list object itself becomes the backing list,
        // so the caller's later changes appear on the next refresh.
        this.mList.clear();
        mList = list;
        notifyDataSetChanged();
    }

    public void setData(ItemBean[] items) {
        // Copies the array's elements into the current backing list rather than keeping the array.
        mList.clear();
        for (int i=0;i<items.length;i++){
            mList.add(items[i]);
        }
        notifyDataSetChanged();
    }

    public void setImageDisable(boolean isDisable) {
        notifyDataSetChanged();
    }

    /**
     * 设置图片大小
     * dp
     * @param widthDp
     * @param heightDp
     */
    public void setImageSize(int widthDp, int heightDp) {
        // Converts to pixels once here, so binding can assign the values to layout params
        // directly.
        mImageWSize= ScreenUtil.dp2px(mContext,widthDp);
        mImageHSize= ScreenUtil.dp2px(mContext,heightDp);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Popcorn.OnItemClickListener onItemClickListener) {
        mOnItemClickListener=onItemClickListener;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
    }

    /**
     * Looks up the image and text views once per inflated row, so rebinding does not search the
     * view tree again.
     */
    static class MViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView;
        TextView mTextView;

        public MViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.image);
            mTextView = (TextView) itemView.findViewById(R.id.item);

        }
    }
}
