/*
 * Shows MyLiveList records in a RecyclerView, one row per record, with a title and time parsed
 * from its source string, an uncached thumbnail, a type label and a count badge. Callers supply
 * rows through notifyAdapter or getMyLiveList and switch rows between plain and selection display
 * with setEditMode. In selection mode a click on a row with no number first tells the click
 * listener, then gives that row the next sequence number. The numbers are kept per item in an
 * identity map, so recycled views redraw the right number. Rebinding in mode 0 clears the numbers
 * and restarts them at 1.
 */
package com.garteto.scanner.module.history_doc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.bean.MyLiveList;
import com.obmeren.lib_base.log.L;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HistoryOldAdapter extends RecyclerView.Adapter<HistoryOldAdapter.ViewHolder> {
    /**
     * Edit mode value that hides the checkbox and sequence number; setEditMode with any other
     * value shows them.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnEditListener onEditListener;
    int mEditMode = MYLIVE_MODE_CHECK;
    private List<MyLiveList> mMyLiveList;
    private static final String TAG = "HistoryOldAdapter";
    DisplayMetrics metrics;
    int width;
    int height;
    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating, e.g.
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    LayoutInflater inflater;
    int viewWidth,viewHeight;
    public HistoryOldAdapter(Context context) {
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    /**
     * Creates an empty list on first use so callers get a list they can fill, and returns the
     * adapter's own list, so additions show after a notify.
     */
    public List<MyLiveList> getMyLiveList() {
        if (mMyLiveList == null)
            mMyLiveList = new ArrayList<>();
        return mMyLiveList;
    }

    /**
     * When isAdd is false the given list replaces the current one and is held as is, not copied;
     * otherwise its items are appended. The whole list is then redrawn.
     */
    public void notifyAdapter(List<MyLiveList> MyLiveList, final boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = MyLiveList;
        } else {
            this.mMyLiveList.addAll(MyLiveList);
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item by the holder's current adapter position rather than the bind parameter.
        final MyLiveList myLiveList = mMyLiveList.get(holder.getAdapterPosition());
        if(myLiveList.getSource()!=null){
            // A source with more than one ";"-separated part uses its last part as the title. The
            // text of its first part from index 11 onward, with underscores turned into colons,
            // becomes the subtitle; for example a first part whose 12th character onward reads
            // 10_20_30 shows 10:20:30.
            String[] s = myLiveList.getSource().split(";");
            if (s != null && s.length > 1) {
                String name = s[s.length - 1];
                holder.mTvTitle.setText(name);
                L.e("name:"+name+"--original:"+myLiveList.getSource());
                if(s[0]!=null && s[0].length()>11 ){
                    String time = s[0].substring(11).replace("_",":");
                    holder.mTvTitleBottom.setText(time);
                } else {
                    holder.mTvTitleBottom.setText("");
                }
            } else {
                // With no separator, the first 10 characters of the source, with underscores
                // turned into dashes, are appended to a fixed prefix to form the title. A source
                // shorter than 10 characters makes substring throw, and the catch then shows the
                // raw source with an empty subtitle.
                try {
                    String name = "新文档" + myLiveList.getSource().substring(0, 10).replace("_","-");
                    holder.mTvTitle.setText(name);
                    L.e("name:"+name+"-original:"+myLiveList.getSource());
                    String time = myLiveList.getSource().length() > 11 ? myLiveList.getSource().substring(11).replace("_",":") : "";
                    holder.mTvTitleBottom.setText(time);
                } catch (Exception e) {
                    holder.mTvTitle.setText(myLiveList.getSource());
                    holder.mTvTitleBottom.setText("");
                }
            }
        }
        // Skipping both the disk and memory caches makes Glide read the file again on every bind,
        // so a file rewritten at the same path shows its current content.
        Glide.with(context).load(myLiveList.getFilePath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(holder.mRadioImg);
        if(myLiveList!=null){
            holder.tv_type.setVisibility(View.VISIBLE);
            // Image types 0 to 4 each get their own label text and background; any other value
            // hides the label but keeps its space.
            if(myLiveList.getImageType()==0){
                holder.tv_type.setText("文字识别");
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.shape_text_type_bg));
            }else if (myLiveList.getImageType()==3){
                holder.tv_type.setText("表格识别");
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.shape_form_type_bg));
            }else if (myLiveList.getImageType()==2){
                holder.tv_type.setText("卡片识别");
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.shape_card_type_bg));
            }else if (myLiveList.getImageType()==1){
                holder.tv_type.setText("扫描件");
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.shape_doc_type_bg));
            }else if (myLiveList.getImageType()==4){
                holder.tv_type.setText("翻译");
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.shape_translate_type_bg));
            }else {
                holder.tv_type.setVisibility(View.INVISIBLE);
            }
        }
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onEditListener!=null){
                    // Passes the position given to this bind call, not the holder's current
                    // adapter position.
                    onEditListener.onClick(position,v);
                }
            }
        });

        switch (mEditMode) {
            case MYLIVE_MODE_CHECK:
                holder.mCheckBox.setVisibility(View.GONE);
                holder.mShuXun.setVisibility(View.GONE);
                holder.mShuXun.setText("");
                // Each bind in mode 0 empties the number map and resets the counter, so leaving
                // selection mode through setEditMode drops every assigned number.
                mNumbers.clear();
                secret = 1;
                break;
            // 编辑模式
            default:
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.mShuXun.setVisibility(View.VISIBLE);
                // Looks the number up by item identity, so a recycled view shows the number of the
                // item now bound to it, or nothing.
                Integer number = mNumbers.get(myLiveList);
                holder.mShuXun.setText(number != null ? String.valueOf(number) : "");
                if (myLiveList.isSelect()) {
                    holder.mCheckBox.setImageResource(R.drawable.ic_select);
                } else {
                    holder.mCheckBox.setImageResource(R.drawable.ic_not_select);
                }
                break;
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemLongClickListener.onItemLongClickListener(holder.getAdapterPosition(), mMyLiveList);
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before a number is assigned. A row that already shows a number
                // keeps it, so repeated clicks do not use up new numbers.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
                if (holder.mShuXun.getText().equals("")) {
                    holder.mShuXun.setText(String.valueOf(secret));
                    // Records the number so the row shows the same value after it is rebound, and
                    // advances the counter for the next row clicked.
                    mNumbers.put(myLiveList, secret);
                    secret++;
                }

            }
        });
        // The count badge shows only for counts above zero.
        holder.mTvNum.setVisibility(myLiveList.getNum() > 0 ? View.VISIBLE : View.GONE);
        holder.mTvNum.setText(myLiveList.getNum() + "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live, parent, false);//加载item布局文件
        return new ViewHolder(view);
    }


    /**
     * Redraws every row so each one picks up the new mode's visibility.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Looks up each row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mRadioImg;
        private TextView mTvTitle;
        private TextView mTvTitleBottom;
        private TextView mTvNum;
        private ImageView mCheckBox;
        private TextView mShuXun;
        private TextView tv_type;
        private ImageView iv_edit;
        public ViewHolder(View view) {
            super(view);
            mRadioImg = view.findViewById(R.id.radio_img);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTitleBottom = view.findViewById(R.id.tv_title_bottom);
            mTvNum = view.findViewById(R.id.tv_num);
            mCheckBox = view.findViewById(R.id.check_box);
            mShuXun = view.findViewById(R.id.tv_shuxun);
            tv_type=view.findViewById(R.id.type);
            iv_edit=view.findViewById(R.id.edit);
        }
    }

    /**
     * Next sequence number to give a clicked row in selection mode; starts at 1 and is reset to 1
     * by binding in mode 0.
     */
    private int secret = 1;

    /**
     * Sequence numbers already handed out, by item, so a rebound view shows its own item's number.
     */
    private final Map<MyLiveList, Integer> mNumbers = new IdentityHashMap<>();

    /**
     * Receives the holder's adapter position and the adapter's full list, not the single item.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MyLiveList> list);
    }

    public interface OnItemLongClickListener {
        void onItemLongClickListener(int position, List<MyLiveList> list);
    }
    public interface OnEditListener {
        void onClick(int position,View v);
    }
}
