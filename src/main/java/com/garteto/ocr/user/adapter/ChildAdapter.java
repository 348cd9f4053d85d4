/*
 * Grid adapter for preview pictures, with an optional selection mode. The hosting Context must
 * implement onChildSelectionListener, because each full bind casts it and every tap reports
 * through it. Two flags drive the mode: mIsSelected decides whether the marker is drawn at bind
 * time, and isSelectionVisibility decides what a tap does. A tap either toggles the PreviewPic
 * state or opens ChildDetailsActivity. The public methods flip those flags or the state of every
 * item, then call notifyDataSetChanged so all rows rebind.
 */
package com.garteto.ocr.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garteto.ocr.user.R;
import com.garteto.ocr.user.activity.ChildDetailsActivity;
import com.garteto.ocr.user.bean.ChildDetailsTitle;
import com.garteto.ocr.user.bean.PreviewPic;
import com.garteto.ocr.user.myutils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 预览界面adapter
 */

public class ChildAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ChildAdapter";

    DisplayMetrics metrics;
    int width, height;
    int viewWidth;
    int viewHeight;


    private Context mContext;
    private List<PreviewPic> mList;
    LayoutInflater inflater;


    public ChildAdapter(Context mContext, List<PreviewPic> mList) {
        this.mContext = mContext;
        this.mList = mList;
        metrics = mContext.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置每一个item的宽约为屏幕的1/2，高为宽的1.2倍
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item size is the screen width minus three 3dp gaps, halved. On a 1080px screen where 3dp
        // is 9px, (1080 - 27) / 2 gives 526 by integer division, and the height is (int) (526 *
        // 1.2) = 631.
        View view = inflater.inflate(R.layout.child_adapter, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        viewWidth = (width - Utils.Dp2Px(mContext, 3.0F) * 3) / 2;
        params.width = viewWidth;
        params.height = (int) (viewWidth * 1.2);
        view.setLayoutParams(params);

        return new ChildHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which does all the
     * binding. That overload's super call routes back here and finds nothing to do.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    /**
     * Set and cleared together with isSelectionVisibility by isShow, isHide and clearAll. This
     * flag only governs the marker drawn at bind time.
     */
    boolean mIsSelected = false;
    boolean isSelectionVisibility = false;

    /**
     * 点击编辑更改图片选中状态
     */
    public void isShow(){
        clearState();
        mIsSelected = true;
        isSelectionVisibility = true;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setState(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 退出编辑状态，隐藏选中按钮
     */
    public void isHide(boolean hide){
        mIsSelected = false;
        isSelectionVisibility = false;
        notifyDataSetChanged();
    }

    /**
     * 清空所有的选择状态
     */
    public  void clearAll(){
        mIsSelected =false;
        isSelectionVisibility = false;
        clearState();
    }

    /**
     * 将所有图片设为未选中
     */
    public void clearState(){
        for (int i = 0; i <mList.size(); i++) {
            mList.get(i).setState(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Marks every item, but the markers only appear while selection mode is on, because bind
     * checks mIsSelected.
     */
    public void selectedAll(){
        for (int i = 0; i <mList.size(); i++) {
            mList.get(i).setState(true);
        }
        notifyDataSetChanged();
    }
    public void cancelSelectedAll(){
        for (int i = 0; i <mList.size(); i++) {
            mList.get(i).setState(false);
        }
        notifyDataSetChanged();
    }
    /**
     * 绑定
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final onChildSelectionListener listener = (onChildSelectionListener) mContext;
        final ChildHolder viewHolder = (ChildHolder) holder;
        // An empty payload list means a full bind. A non-empty list is only used for the two
        // partial refreshes handled in the else branch.
        if (payloads.isEmpty()) {
            // Shows the 1-based index, then loads the file with both Glide caches bypassed. A
            // picture rewritten under the same path would otherwise come back stale from a cache
            // keyed on that path.
            viewHolder.tvNum.setText("" + (position + 1));
            //使用glide加载图片，不使用磁盘缓存并跳过内存缓存
            Glide.with(mContext).load(new File(mList.get(position).getPicPath())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate()
                    .into(viewHolder.ivYuLan);
            //设置tag
            viewHolder.itemView.setTag(position);
            // While selection mode is on, the marker shows the selected or plain icon according to
            // each item's state; otherwise it is hidden.
            if (mIsSelected) {
                viewHolder.ivChildSelected.setVisibility(View.VISIBLE);
                if (mList.get(position).isState()){
                    Picasso.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivChildSelected);
                }else {
                    Picasso.with(mContext).load(R.drawable.ic_marquee).into(viewHolder.ivChildSelected);
                }
            } else {
                viewHolder.ivChildSelected.setVisibility(View.INVISIBLE);
            }
            viewHolder.ivYuLan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In selection mode a tap toggles the item and reports the new state with its
                    // path. Outside selection mode a tap opens the detail screen.
                    if (isSelectionVisibility) {
                        // Position is read back from the tag set at bind, shadowing the captured
                        // parameter of the same name.
                        int position = (int) viewHolder.itemView.getTag();
                        if (mList.get(position).isState()) {
                            mList.get(position).setState(false);
                        } else {
                            mList.get(position).setState(true);
                        }
                        if (mList.get(position).isState()) {
                            //设置选中按钮显示
                            Picasso.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivChildSelected);
                            listener.onInitSelection(true,mList.get(position).getPicPath());
                        } else {
                            Picasso.with(mContext).load(R.drawable.ic_marquee).into(viewHolder.ivChildSelected);
                            listener.onInitSelection(false,mList.get(position).getPicPath());
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChildDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives path, list size and index as a serializable
                        // ChildDetailsTitle under the key title. The listener learns the index
                        // before the activity starts.
                        ChildDetailsTitle detailsTitle=new ChildDetailsTitle(mList.get(position).getPicPath(),mList.size(),position);
                        bundle.putSerializable("title", detailsTitle);
                        intent.putExtras(bundle);
                        listener.onChildPosition(position);
                        mContext.startActivity(intent);
                        // The transition is overridden on the activity reached from the tapped
                        // view, straight after startActivity, which is when the platform applies
                        // it.
                        Utils.getActivityFromView(viewHolder.ivYuLan).overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
                    }
                }
            });

        } else {
            // Only the first payload is read. Refresh shows the marker and loads the selected icon
            // just for selected items, leaving an unselected item's current icon as it is.
            // SureRefresh reloads only the picture, with caches bypassed. Any other payload
            // changes nothing.
            Object ob = payloads.get(0);
            if (ob.equals("Refresh")) {
                viewHolder.ivChildSelected.setVisibility(View.VISIBLE);
                if (mList.get(position).isState()) {
                    Picasso.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivChildSelected);
                }
            } else if (ob.equals("SureRefresh")) {
                Glide.with(mContext).load(new File(mList.get(position).getPicPath())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate()
                        .into(viewHolder.ivYuLan);
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Views of one grid cell: the index label, the selection marker and the picture.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        ImageView ivChildSelected;
        ImageView ivYuLan;

        ChildHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            ivChildSelected = (ImageView) itemView.findViewById(R.id.ivChildSelected);
            ivYuLan = (ImageView) itemView.findViewById(R.id.ivYuLan);
        }
    }

    /**
     * Implemented by the hosting Context. onChildPosition gets the index before the detail screen
     * opens, and onInitSelection gets the new selection state and the picture path of a toggled
     * item.
     */
    public interface onChildSelectionListener {
        void onChildPosition(int childpostion);

        void onInitSelection(boolean isSelected, String childPosition);
    }


}
