/*
 * A panel for tuning three image adjustments (contrast, brightness, detail) with a single SeekBar
 * that edits whichever one is selected. Each type keeps its own value in a map, starting at 50.
 * Selecting a type highlights its icon and moves the bar and label to the stored value. Bar
 * changes write into the map and notify the listener, and the confirm and cancel buttons report
 * the current type and value. Cancel first resets every value to 50 and the selection to contrast.
 */
package com.garteto.wm_common.view;

import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garteto.wm_common.R;

import java.util.HashMap;

public class AdjustFilterView extends ConstraintLayout {

    public enum AdjustType {
        ADJUST_CONTRAST,
        ADJUST_BRIGHT,
        ADJUST_DETAIL
    }

    /**
     * Changed only by changeAdjustType; the progress listener stores values under this type.
     */
    private AdjustType currentAdjustType = AdjustType.ADJUST_CONTRAST;

    private SeekBar sbPercent;

    private ImageView ivContrast;
    private ImageView ivBright;
    private ImageView ivDetail;
    private TextView tvPercent;

    private AdjustFilterListener listener;

    /**
     * Holds one value per type in the bar's 0–100 range; initData fills every key, so the lookups
     * and unboxing in changeAdjustType find an entry.
     */
    private HashMap<AdjustType, Integer> values = new HashMap<>();

    public AdjustFilterView(Context context) {
        this(context, null);
    }

    public AdjustFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData must run before initView, because initView ends with changeAdjustType, which
        // reads and unboxes the contrast entry.
        initData();
        initView(context);
    }

    private void initData() {
        for (AdjustType type : AdjustType.values()) {
            values.put(type, 50);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_filter_adjust, this);
        ivContrast = view.findViewById(R.id.iv_filter_tool_contrast);
        ivBright = view.findViewById(R.id.iv_filter_tool_bright);
        ivDetail = view.findViewById(R.id.iv_filter_tool_detail);
        sbPercent = view.findViewById(R.id.sb_percent);
        tvPercent = view.findViewById(R.id.tv_percent);
        view.findViewById(R.id.ll_adjust_contrast).setOnClickListener((v) -> changeAdjustType(AdjustType.ADJUST_CONTRAST));
        view.findViewById(R.id.ll_adjust_bright).setOnClickListener((v) -> changeAdjustType(AdjustType.ADJUST_BRIGHT));
        view.findViewById(R.id.ll_adjust_detail).setOnClickListener((v) -> changeAdjustType(AdjustType.ADJUST_DETAIL));

        // The minus and plus buttons go through setProgress, which clamps to 0–100 and fires
        // onProgressChanged only when the value changes, so the map, label and listener update the
        // same way as when the bar is dragged.
        view.findViewById(R.id.iv_filter_less).setOnClickListener((v) -> sbPercent.setProgress(sbPercent.getProgress() - 1));
        view.findViewById(R.id.iv_filter_add).setOnClickListener((v) -> sbPercent.setProgress(sbPercent.getProgress() + 1));

        view.findViewById(R.id.iv_sure).setOnClickListener((v) -> {
            if (null != listener) {
                listener.onSure(currentAdjustType, values.get(currentAdjustType));
            }
        });

        view.findViewById(R.id.iv_cancel).setOnClickListener((v) -> {
            // reset runs first, so onCancel receives contrast with the restored value 50, not the
            // value being edited; the bar move inside reset may already report onValueChange.
            reset();
            if (null != listener) {
                listener.onCancel(currentAdjustType, values.get(currentAdjustType));
            }
        });


        // setMin exists only from API 26; on older versions the minimum is already 0, so the range
        // is 0–100 either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbPercent.setMin(0);
        }
        sbPercent.setMax(100);
        sbPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for setProgress calls from changeAdjustType; because the type is
                // switched before that call, the value is stored under the new type.
                values.put(currentAdjustType, progress);
                tvPercent.setText(String.valueOf(progress));
                if (null != listener) {
                    listener.onValueChange(currentAdjustType, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Sets the starting icons, bar position and label.
        changeAdjustType(AdjustType.ADJUST_CONTRAST);
    }

    /**
     * The type must be switched before setProgress: with contrast at 70 and bright at 50, choosing
     * bright stores 50 under bright, while the reverse order would write 50 over contrast.
     */
    private void changeAdjustType(AdjustType type) {
        currentAdjustType = type;
        if (type == AdjustType.ADJUST_CONTRAST) {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_highlight);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_nor);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_nor);
        } else if (type == AdjustType.ADJUST_BRIGHT) {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_nor);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_highlight);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_nor);
        } else {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_nor);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_nor);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_highlight);
        }
        sbPercent.setProgress(values.get(type));
        // The label is set directly because setProgress skips the listener when the bar already
        // shows this value, for example when two types are both at 50.
        tvPercent.setText(String.valueOf(values.get(type)));
    }

    private void reset() {
        initData();
        changeAdjustType(AdjustType.ADJUST_CONTRAST);
    }

    public void setListener(AdjustFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Merges, so keys missing from the argument keep their values; the selected type is then shown
     * again so the bar and label match the map.
     */
    public void setValues(HashMap<AdjustType, Integer> values) {
        for (AdjustType type : values.keySet()) {
            this.values.put(type, values.get(type));
        }
        changeAdjustType(currentAdjustType);
    }

    /**
     * Builds a fresh map with the same 50 per type that initData sets, so callers can change it
     * without touching any view.
     */
    public static HashMap<AdjustType, Integer> getDefaultValues() {
        HashMap<AdjustType, Integer> values = new HashMap<>();
        for (AdjustType type : AdjustType.values()) {
            values.put(type, 50);
        }
        return values;
    }


    /**
     * onValueChange fires on every bar change, including those caused by type switches and reset;
     * onSure and onCancel report the type selected when tapped.
     */
    public interface AdjustFilterListener {
        void onValueChange(AdjustType type, int value);

        void onSure(AdjustType type, int value);

        void onCancel(AdjustType type, int value);
    }
}
