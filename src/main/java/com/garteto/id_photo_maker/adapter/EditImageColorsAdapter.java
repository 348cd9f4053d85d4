/*
 * Presents every EditBgColorType as a gradient swatch with a check mark on the chosen one. The
 * constructor creates one unselected ColorBean per enum constant in declaration order, so adapter
 * positions line up with values(). Tapping a swatch selects only that position, redraws every row
 * and reports the bean and position to the ColorSelectListener. checkColor applies the same kind
 * of selection by value without notifying, and reset clears it.
 */
package com.garteto.id_photo_maker.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.ColorBean;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class EditImageColorsAdapter extends RecyclerView.Adapter<EditImageColorsAdapter.MViewHolder> {

    /**
     * One bean per enum constant, created once in the constructor; the list is never replaced.
     */
    private List<ColorBean> colorBeans;
    private ColorSelectListener colorSelectListener;

    public EditImageColorsAdapter() {
        colorBeans = new ArrayList<>();
        for (EditBgColorType colorType : EditBgColorType.values()) {
            colorBeans.add(new ColorBean(colorType, false));
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_edit_colors, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Captured by the click listener below, so a tap acts on the position as it was at this
        // bind.
        int pos = holder.getAdapterPosition();
        ColorBean colorBean = this.colorBeans.get(pos);

        EditBgColorType color = colorBean.getColor();
        // light colors get a gray outline so they stay visible
        int stokeColor = color.isBorder() ? Color.parseColor("#b4b4b4") : Color.TRANSPARENT;
        // Passes the type's start and end colours, gradient kind and the outline colour chosen
        // above.
        holder.gradientTextView.setGradientBackground(color.getStartColor(),color.getEndColor(),color.getGradientType(),stokeColor);

        holder.gradientTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves exactly one bean selected, e.g. tapping position 2 of five clears indexes
                // 0, 1, 3 and 4.
                for (int i = 0; i < EditImageColorsAdapter.this.colorBeans.size(); i++) {
                    EditImageColorsAdapter.this.colorBeans.get(i).setSelect(i == pos);
                }
                // A full refresh is needed so the previously checked row also hides its mark.
                notifyDataSetChanged();
                if (colorSelectListener != null) {
                    colorSelectListener.colorItemListener(colorBean, pos);
                }
            }
        });
        // Set both ways so recycled holders don't keep a stale mark.
        holder.ivSelect.setVisibility(colorBean.isSelect() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return colorBeans.size();
    }

    public static class MViewHolder extends RecyclerView.ViewHolder {
        public GradientTextView gradientTextView;
        public ImageView ivSelect;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            gradientTextView = itemView.findViewById(R.id.gradientTv);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }


    /**
     * A null colour is ignored; otherwise beans are matched with equals, and no listener is
     * called.
     */
    public void checkColor(EditBgColorType color) {
        if (color == null) {
            return;
        }
        for (int i = 0; i < this.colorBeans.size(); i++) {
            ColorBean colorBean = this.colorBeans.get(i);
            if (colorBean.getColor().equals(color)) {
                colorBean.setSelect(true);
            } else {
                colorBean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every mark without notifying the listener.
     */
    public void reset() {
        for (int i = 0; i < this.colorBeans.size(); i++) {
            ColorBean colorBean = this.colorBeans.get(i);
            colorBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    public interface ColorSelectListener {
        void colorItemListener(ColorBean checkColor, int pos);
    }

}
