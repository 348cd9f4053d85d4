/*
 * Lists AI outfit thumbnails in a RecyclerView, building the items from string resources for the
 * current AIClothesType. setAiClothesType rebuilds the list and drops any selection. checkItem
 * marks exactly one index and reset clears all marks. isSelectClothes and getCheckClothesBean scan
 * for the first selected bean. A tap changes no selection here: each row only reports its bound
 * position to the ItemClickListener, so selection changes only through checkItem, reset or beans
 * reached via getClothesList.
 */
package com.garteto.id_photo_maker.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.AIClothesType;
import com.garteto.id_photo_maker.bean.ClotheBean;
import com.wm.common.CommonConfig;

import java.util.ArrayList;
import java.util.List;

public class AIClothesEditAdapter extends RecyclerView.Adapter<AIClothesEditAdapter.MVHolder> {

    /**
     * May be null, in which case taps are ignored.
     */
    private ItemClickListener itemClickListener;
    /**
     * Live list; getClothesList hands out this same object, so changes made by callers show up at
     * the next bind.
     */
    private List<ClotheBean> clothesList = new ArrayList<>();
    private AIClothesType aiClothesType;

    public AIClothesEditAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Populates the list with the WOMAN set before the first layout, so the adapter is never
        // empty on creation unless that type yields no items.
        setAiClothesType(AIClothesType.WOMAN);
    }

    /**
     * Replaces the whole list for the given type, reading the URL and name patterns through the
     * type's resource ids; every new bean starts unselected, so switching type discards the
     * earlier choice.
     */
    public void setAiClothesType(AIClothesType aiClothesType) {
        this.aiClothesType = aiClothesType;
        clothesList.clear();
        // Resources come from the context held by CommonConfig rather than from a view, so
        // CommonConfig must already hold a context when this runs.
        Resources resources = CommonConfig.getInstance().getContext().getResources();
        String commonUrl = resources.getString(R.string.clothes_url_common);
        String objectUrl = resources.getString(this.aiClothesType.getArrayUrlResId());
        String objectStr = resources.getString(this.aiClothesType.getArrayNameResId());

        // Starts at 1 and stops before getCount(), so a count of 5 yields four items numbered 1 to
        // 4, with titles getTitle()+"1" through getTitle()+"4".
        for (int i = 1; i < aiClothesType.getCount(); i++) {
            // The type's URL pattern receives the index first and the shared base URL second, so
            // its placeholders must expect that order.
            String clotheUrl = String.format(objectUrl, i, commonUrl);
            String name = String.format(objectStr, i);
            int type = aiClothesType.getType();
            String title = aiClothesType.getTitle() + i;
            ClotheBean clotheBean = new ClotheBean(type, name, title, clotheUrl, false);
            clothesList.add(clotheBean);
        }
        // A full refresh is needed because every row's data was replaced.
        notifyDataSetChanged();
    }

    public AIClothesType getAiClothesType() {
        return aiClothesType;
    }

    @NonNull
    @Override
    public MVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clothes, parent, false);
        return new MVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MVHolder holder, int position) {

        // The holder's position selects the bean and is also captured by the click listener below.
        int layoutPosition = holder.getLayoutPosition();
        ClotheBean clotheBean = clothesList.get(layoutPosition);

        holder.desTv.setText(clotheBean.getTitle());
        // The ic_photo drawable is shown while Glide loads the remote image.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_photo);
        Glide.with(holder.itemView.getContext())
             .load(clotheBean.clothesUrl)
             .apply(options)
             .into(holder.clotheImg);


        // Reports the position as it was at this bind; selection is left to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemOnClick(layoutPosition);
                }
            }
        });
        // The background is set in both branches because recycled holders would otherwise keep the
        // previous row's border.
        if (clotheBean.isSelect()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.shape_blue_border2));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.shape_gray_border));
        }

    }

    @Override
    public int getItemCount() {
        return clothesList.size();
    }


    public static class MVHolder extends RecyclerView.ViewHolder {
        private ImageView clotheImg;
        private TextView desTv;

        public MVHolder(@NonNull View itemView) {
            super(itemView);
            clotheImg = itemView.findViewById(R.id.clotheImg);
            desTv = itemView.findViewById(R.id.desTv);
        }
    }

    /**
     * Out-of-range indexes return without any change or refresh; otherwise only the given index
     * ends selected, e.g. checkItem(2) on four items leaves just index 2 marked.
     */
    public void checkItem(int checkIndex) {
        if (checkIndex < 0 || checkIndex >= clothesList.size()) {
            return;
        }
        for (int i = 0; i < this.clothesList.size(); i++) {
            this.clothesList.get(i).setSelect(i == checkIndex);
        }
        notifyDataSetChanged();
    }

    public void reset() {
        for (int i = 0; i < this.clothesList.size(); i++) {
            this.clothesList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first selected bean found.
     */
    public boolean isSelectClothes() {
        boolean result = false;
        for (int i = 0; i < this.clothesList.size(); i++) {
            if (this.clothesList.get(i).isSelect()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first selected bean, or null when none is selected, e.g. right after reset or
     * setAiClothesType.
     */
    public ClotheBean getCheckClothesBean() {
        ClotheBean clotheBean = null;
        for (int i = 0; i < this.clothesList.size(); i++) {
            if (this.clothesList.get(i).isSelect()) {
                clotheBean = this.clothesList.get(i);
                break;
            }
        }
        return clotheBean;
    }

    public interface ItemClickListener {
        void itemOnClick(int position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ClotheBean> getClothesList() {
        return clothesList;
    }
}
