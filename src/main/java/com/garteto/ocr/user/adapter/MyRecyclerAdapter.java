/*
 * Shows picture previews from a list of PreviewPic and lets a tap make the tapped item the only
 * selected one. Images load straight from each item's file path with memory and disk caching
 * turned off, so a changed file shows its new contents on the next bind. Each full bind of a
 * selected item reports its path to the hosting Context, which must implement
 * onPhotoSelectionListener. defaultSelected and clearSelected change flags on the shared items and
 * then trigger a full rebind.
 */
package com.garteto.ocr.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garteto.ocr.user.R;
import com.garteto.ocr.user.bean.PreviewPic;

import java.io.File;
import java.util.List;

public class MyRecyclerAdapter  extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder>{

    private static final String TAG = "MyRecyclerAdapter";
    private Context mContext;
    /**
     * Items are shared with the caller, and selection is stored in each item's state flag.
     */
    private List<PreviewPic> mList;
    int width,height;
    DisplayMetrics metrics;

    public MyRecyclerAdapter(Context context,List<PreviewPic> list){
        this.mContext = context;
        this.mList = list;

        this.metrics = context.getResources().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
    }


    public void onChangeList(List<PreviewPic> list){
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.preview_pic_adapter,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }


    /**
     * Marks one item selected without clearing the others, then rebinds, which reports its path
     * through onInitSelection. On an empty list nothing happens; a pos outside the list throws
     * IndexOutOfBoundsException.
     */
    public void defaultSelected(int pos) {
        if (mList.size() > 0) {
            mList.get(pos).setState(true);
            notifyDataSetChanged();
        }
    }


    /**
     * Clears every flag, and rebinds only when the list has items.
     */
    public void clearSelected() {
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setState(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    public interface onPhotoSelectionListener{
        public void onInitSelection(String picPath);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final MyViewHolder viewHolder = holder;
        // The cast throws ClassCastException when the Context does not implement the interface.
        onPhotoSelectionListener listener = (onPhotoSelectionListener) mContext;
        if (payloads.isEmpty()){

            //加载图片时不使用缓存
            Glide.with(mContext)
                    .load(new File(mList.get(position).getPicPath()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.ivPreviewPic);

            // The tag carries the bound position for the click handler.
            viewHolder.itemView.setTag(position);
            if (mList.get(position).isState()){
                viewHolder.ivSelected.setVisibility(View.VISIBLE);
                // Called on every full bind of a selected item, so each rebind repeats the
                // callback for the same path.
                listener.onInitSelection(mList.get(position).getPicPath());
            }else {
                viewHolder.ivSelected.setVisibility(View.INVISIBLE);
            }

            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the tapped position and clears all others, then rebinds every row;
                    // that rebind is what makes the listener receive the new path.
                    int pos = (int) viewHolder.itemView.getTag();
                    for (int i=0;i<mList.size();i++){
                        if (pos == i){
                            mList.get(i).setState(true);
                        }else {
                            mList.get(i).setState(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }else {
            Object ob = payloads.get(0);
            Log.e("main", "ob=" + ob.toString());
            // A "PartialRefresh" payload reloads only the image, skipping caches so that a
            // rewritten file shows its new contents; any other payload leaves the row unchanged.
            if (ob.equals("PartialRefresh")) {
                //加载图片时不使用缓存
                Glide.with(mContext)
                        .load(mList.get(position).getPicPath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.ivPreviewPic);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Item count equals the list size, so an empty list gives zero rows.
        return mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Inner holder that caches the image, the marker and the clickable container views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPreviewPic,ivSelected;
        RelativeLayout rlItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivPreviewPic = (ImageView) itemView.findViewById(R.id.ivPreviewPic);
            ivSelected = (ImageView) itemView.findViewById(R.id.ivSelected);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rlItem);
        }
    }
}
