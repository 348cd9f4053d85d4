/*
 * Shows a grid of folder cards, one per PreviewPic, followed by a single full-width footer row
 * whenever the list is non-empty. Each card uses the first file found under the item's path as its
 * cover. It shows a stack marker when the folder holds more than one file, and a selection marker
 * while selection mode is on. A tap either toggles the item's selected state and reports it to the
 * hosting Context, or opens ChildActivity with the item's path and position. The Context passed in
 * must implement onInitSelectionListener, because binding casts it to that interface.
 */
package com.garteto.ocr.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.garteto.ocr.user.R;
import com.garteto.ocr.user.activity.ChildActivity;
import com.garteto.ocr.user.bean.PreviewPic;
import com.garteto.ocr.user.myutils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Description:首页的adapter
 */

public class MainAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MainAdapter";

    /**
     * View type codes returned by getItemViewType; the footer uses EMPTY_VIEW and always sits at
     * index mList.size().
     */
    private static int EMPTY_VIEW  = 0; //FooterItem
    private static int VIEW  = 1; //ListItem

    private Context mContext;
    private List<PreviewPic> mList;
    int width,height;
    DisplayMetrics metrics;
    /**
     * mIsSelected decides during a bind whether the selection marker is shown;
     * isSelectionVisibility decides on a tap whether the tap toggles selection or opens the
     * folder. isShow and isHide both set the two flags to the same given value and rebind
     * everything.
     */
    boolean mIsSelected = false;
    boolean isSelectionVisibility = false;
    /**
     * Card size is computed when a card holder is created, then reused by Glide's override so that
     * covers are decoded at the card's own size.
     */
    int viewHeight,viewWidth;
    /**
     * Files of the item bound most recently; this is reassigned on each full bind, so it only
     * describes the current position during that bind.
     */
    File[] files;

    public MainAdapter(Context context, List<PreviewPic> list){
        this.mContext = context;
        this.mList = list;

        // Screen size is read once here; a later rotation or size change does not update width and
        // height.
        this.metrics = context.getResources().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * Replaces the backing list by reference, so later setState calls write into the caller's own
     * objects.
     */
    public void onChangeList(List<PreviewPic> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        if (viewType == VIEW){
            v = inflater.inflate(R.layout.main_adapter,parent,false);

            ViewGroup.LayoutParams lLayoutParams = v.getLayoutParams();
            // Three cards per row with four 4dp gaps, two at the edges and two between cards. For
            // example, if the screen is 1080px wide and 4dp converts to 12px, each card is (1080 -
            // 48) / 3 = 344px wide.
            viewWidth = ((this.width - Utils.Dp2Px(mContext, 4) * 4) / 3);
            viewHeight = Utils.Dp2Px(mContext, 156);
            lLayoutParams.width = viewWidth;
            lLayoutParams.height = viewHeight;
            v.setLayoutParams(lLayoutParams);
            holder = new MainViewHolder(v);
            return holder;
        }
        if (viewType == EMPTY_VIEW){
            v = inflater.inflate(R.layout.empty_layout,parent,false);
            holder = new EmptyViewHolder(v);
            return holder;
        }
        // Reached only for a view type other than the two defined codes, in which case it returns
        // null.
        return holder;
    }

    public void isShow(boolean state) {
        this.mIsSelected = state;
        isSelectionVisibility = state;
        notifyDataSetChanged();
    }


    public void isHide(boolean state) {
        this.mIsSelected = state;
        isSelectionVisibility = state;
        notifyDataSetChanged();
    }

    /**
     * Resets every item's selected flag without notifying, so visible markers keep their old image
     * until the next rebind.
     */
    public void clearStateNoRefresh() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setState(false);
        }
    }


    public void clearState() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setState(false);
        }
        notifyDataSetChanged();
    }


    public interface onInitSelectionListener {
        public void onInitSelection(boolean state, String picPath);

        public void onSendBundle(Bundle bundle);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Throws ClassCastException when the Context does not implement onInitSelectionListener.
        final onInitSelectionListener listener = (onInitSelectionListener) mContext;

        if (getItemViewType(position) == EMPTY_VIEW){
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
        }else {
            final MainViewHolder viewHolder = (MainViewHolder) holder;
            // An empty payload list means a full bind; a first payload of "Refresh" only redraws
            // the selection marker below.
            if (payloads.isEmpty()) {
                files =Utils.getFiles(mList.get(position).getPicPath());
                viewHolder.tvName.setText(mList.get(position).getPicName());
                viewHolder.tvSize.setText(mList.get(position).getPicSize() + "");
                viewHolder.tvDate.setText(mList.get(position).getPicDate());
                viewHolder.tvNum.setText(mList.get(position).getNum() + "");

                if (files != null && files.length > 0) {
                    // A timestamp signature gives each load a new cache key, so the cover is
                    // fetched again on every bind instead of reusing an earlier cached result for
                    // the same file.
                    Glide.with(mContext)
                            .load(files[0])
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .override(viewWidth, viewHeight)
                            .dontAnimate()
                            .into(viewHolder.ivBackgroundPic);
                } else {
                    // Clearing cancels any pending load into this recycled view, so another
                    // folder's cover cannot land here after the view is blanked.
                    Glide.clear(viewHolder.ivBackgroundPic);
                    viewHolder.ivBackgroundPic.setImageDrawable(null);
                }
                // The stack marker is hidden when the folder has no files.
                if (files != null && files.length > 0) {
                    // A single file shows no stack marker; two or more files show it.
                    if (files.length == 1) {
                        viewHolder.ivZheDie.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.ivZheDie.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.ivZheDie.setVisibility(View.INVISIBLE);
                }

                // The tag holds the bound position so that the tap handler can read which item
                // this holder currently shows.
                viewHolder.itemView.setTag(position);
                if (mIsSelected) {
                    viewHolder.ivMainSelected.setVisibility(View.VISIBLE);
                    if (mList.get(position).isState()) {
                        Picasso.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivMainSelected);
                    } else {
                        Picasso.with(mContext).load(R.drawable.ic_marquee).into(viewHolder.ivMainSelected);
                    }
                } else {
                    viewHolder.ivMainSelected.setVisibility(View.INVISIBLE);
                }

                viewHolder.ivBackgroundPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode a tap flips the item's state and redraws only this
                        // marker. onInitSelection is called only when the item becomes selected,
                        // not when it is cleared.
                        if (isSelectionVisibility) {
                            int pp = (Integer) viewHolder.itemView.getTag();
                            if (mList.get(pp).isState()) {
                                mList.get(pp).setState(false);
                            } else {
                                mList.get(pp).setState(true);
                            }
                            if (mList.get(pp).isState()) {
                                Picasso.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivMainSelected);
                                listener.onInitSelection(true, mList.get(pp).getPicPath());
                            } else {
                                Picasso.with(mContext).load(R.drawable.ic_marquee).into(viewHolder.ivMainSelected);
                            }

                        } else {
                            //带参数跳转
                            Intent intent = new Intent();
                            // Outside selection mode the folder opens using the position captured
                            // when this listener was set, passing path and position as extras. A
                            // slide transition is then applied on the hosting Activity.
                            intent.setClass(mContext, ChildActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("picPath", mList.get(position).getPicPath());
                            bundle.putInt("position", position);
                            Log.e("MainAdapter", "picPath=" + mList.get(position).getPicPath());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            Utils.getActivityFromView(viewHolder.ivBackgroundPic).overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
                        }

                    }
                });
            }else if (payloads.get(0).equals("Refresh")) {
                // Partial update: the marker is made visible regardless of mIsSelected, then set
                // to the selected or unselected image.
                viewHolder.ivMainSelected.setVisibility(View.VISIBLE);
                if (mList.get(position).isState()) {
                    Glide.with(mContext).load(R.drawable.ic_marquee_select).into(viewHolder.ivMainSelected);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_marquee).into(viewHolder.ivMainSelected);
                }
            }
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup; the footer spans the whole row and every card
        // takes one span.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == EMPTY_VIEW) ? gridLayoutManager.getSpanCount() : 1;
                }

            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index one past the last item is the footer.
        return position == mList.size() ? EMPTY_VIEW : VIEW;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, but an empty list shows nothing, not even the footer; for
        // example, 5 items give 6 rows and 0 items give 0 rows.
        return mList.size() > 0 ? mList.size() + 1 : 0;
    }

    /**
     * Looks up the card's views once per holder, so binds do not repeat findViewById.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvSize, tvDate, tvNum;
        ImageView ivBackgroundPic, ivMainSelected,ivZheDie;
        RelativeLayout rlBackgroundPic, rlBg;

        MainViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            ivMainSelected = (ImageView) itemView.findViewById(R.id.ivMainSelected);
            ivBackgroundPic = (ImageView) itemView.findViewById(R.id.ivBackground);
            ivZheDie = (ImageView) itemView.findViewById(R.id.ivZheDie);
        }


    }

    /**
     * Footer holder; binding reads nothing from it.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llEmpty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            llEmpty = (LinearLayout) itemView.findViewById(R.id.llEmpty);
        }
    }
}
