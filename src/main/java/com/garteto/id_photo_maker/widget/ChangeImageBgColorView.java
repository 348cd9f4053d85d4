/*
 * Wraps a six-column grid of background colours backed by EditImageColorsAdapter. Taps in the
 * adapter are relayed to a listener held by this view. checkColor and resetCheck pass selection
 * changes straight to the adapter.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.EditImageColorsAdapter;
import com.garteto.id_photo_maker.bean.ColorBean;
import com.garteto.id_photo_maker.bean.EditBgColorType;

public class ChangeImageBgColorView extends LinearLayout {
    private static final String TAG = ChangeImageBgColorView.class.getName();
    private RecyclerView rvChangeImageColor;
    private EditImageColorsAdapter colorsAdapter;
    private EditImageColorsAdapter.ColorSelectListener colorSelectListener;

    public ChangeImageBgColorView(Context context) {
        super(context);
        initView();
    }

    public ChangeImageBgColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangeImageBgColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_image_bg_color, this, true);

        rvChangeImageColor = parentView.findViewById(R.id.rv_change_image_color);
        colorsAdapter = new EditImageColorsAdapter();
        // The grid has six columns, so colour 7 starts the second row.
        rvChangeImageColor.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rvChangeImageColor.setAdapter(colorsAdapter);
        // The inner listener reads colorSelectListener only when a tap happens. A listener set
        // after construction therefore still receives taps, and taps made while it is null are
        // dropped.
        colorsAdapter.setColorSelectListener(new EditImageColorsAdapter.ColorSelectListener() {
            @Override
            public void colorItemListener(ColorBean colorBean, int position) {
                if (colorSelectListener != null) {
                    colorSelectListener.colorItemListener(colorBean, position);
                }
            }
        });
    }

    public void checkColor(EditBgColorType editBgColorType) {
        // Calls the adapter directly. The adapter is created in every constructor, so it is never
        // null here.
        colorsAdapter.checkColor(editBgColorType);
    }

    /**
     * Same pattern as the clothes picker: the null guard only returns early, and clearing the
     * selection is left to the adapter's reset().
     */
    public void resetCheck() {
        if (colorsAdapter == null) return;
        colorsAdapter.reset();
    }

    public void setColorSelectListener(EditImageColorsAdapter.ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }
}
