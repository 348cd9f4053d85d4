/*
 * Custom panel that lets the user tune three image adjustments (contrast, brightness and detail)
 * with one 0 to 100 seek bar shared between them. A map holds one value per adjustment type, and
 * each starts at 50. Choosing a type highlights its icon and loads its stored value into the bar.
 * Every bar change, whether from touch, the minus and plus buttons or code, is written back under
 * the current type and forwarded to the listener. Confirm reports the current type and its value,
 * while cancel first restores every value to 50 and selects contrast, then reports that state.
 */
package com.garteto.scanner.module.file_scan.view;

import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garteto.scanner.module.file_scan.R;

import java.util.HashMap;

public class AdjustFilterView extends ConstraintLayout {

    private AdjustFilterListener listener;
    /**
     * This is the type whose value the seek bar shows and edits. onProgressChanged stores into
     * this key, so it must be switched before the bar is moved.
     */
    private AdjustType currentAdjustType = AdjustType.ADJUST_CONTRAST;
    /**
     * After initData this holds one entry per AdjustType. changeAdjustType unboxes these, so a
     * missing or null entry for the current type would throw.
     */
    private HashMap<AdjustType, Integer> values = new HashMap<>();

    private ImageView ivContrast;
    private ImageView ivBright;
    private ImageView ivDetail;

    private SeekBar sbPercent;
    private TextView tvPercent;

    public AdjustFilterView(Context context) {
        this(context,null);
    }

    public AdjustFilterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdjustFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData must run before initView, because initView ends with changeAdjustType, which
        // reads the stored contrast value.
        initData();
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_adjust, this);

        ivContrast = view.findViewById(R.id.iv_filter_tool_contrast);
        ivBright = view.findViewById(R.id.iv_filter_tool_bright);
        ivDetail = view.findViewById(R.id.iv_filter_tool_detail);

        sbPercent = view.findViewById(R.id.sb_percent);
        tvPercent = view.findViewById(R.id.tv_percent);


        view.findViewById(R.id.ll_adjust_contrast).setOnClickListener(v -> changeAdjustType(AdjustType.ADJUST_CONTRAST));
        view.findViewById(R.id.ll_adjust_bright).setOnClickListener(v -> changeAdjustType(AdjustType.ADJUST_BRIGHT));
        view.findViewById(R.id.ll_adjust_detail).setOnClickListener(v -> changeAdjustType(AdjustType.ADJUST_DETAIL));

        // SeekBar clamps progress to its range, so the minus button leaves 0 at 0 and the plus
        // button leaves 100 at 100.
        view.findViewById(R.id.iv_filter_less).setOnClickListener(v -> sbPercent.setProgress(sbPercent.getProgress() - 1));
        view.findViewById(R.id.iv_filter_add).setOnClickListener(v -> sbPercent.setProgress(sbPercent.getProgress() + 1));
        view.findViewById(R.id.iv_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure(currentAdjustType,values.get(currentAdjustType));
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            // reset runs before onCancel, so the listener receives the restored state,
            // ADJUST_CONTRAST with 50, rather than the values being discarded.
            reset();
            if (listener != null) {
                listener.onCancel(currentAdjustType,values.get(currentAdjustType));
            }
        });

        // setMin exists only from API 26. Older releases keep the default minimum of 0, so the
        // range is 0 to 100 either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbPercent.setMin(0);
        }
        sbPercent.setMax(100);

        sbPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so setProgress calls made by changeAdjustType, reset and
                // setValues also store the value and notify the listener here.
                values.put(currentAdjustType,progress);
                tvPercent.setText(String.valueOf(progress));
                if (listener != null) {
                    listener.onValueChange(currentAdjustType,progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The listener is still null during construction, so this first selection updates the
        // icons and the bar without notifying anyone.
        changeAdjustType(AdjustType.ADJUST_CONTRAST);
    }

    private void initData() {
        for (AdjustType type : AdjustType.values()) {
            values.put(type,50);
        }
    }

    private void reset() {
        initData();
        changeAdjustType(AdjustType.ADJUST_CONTRAST);
    }

    private void changeAdjustType(AdjustType adjustType) {
        // Switching the type before setProgress makes the resulting onProgressChanged write the
        // loaded value back under the new type instead of overwriting the old one. Example: with
        // contrast at 70 and bright at 50, selecting bright sets the bar to 50 and stores 50 under
        // bright, so contrast keeps 70.
        this.currentAdjustType = adjustType;
        if (adjustType == AdjustType.ADJUST_CONTRAST) {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_highlight);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_nor);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_nor);
        } else if (adjustType == AdjustType.ADJUST_BRIGHT) {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_nor);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_highlight);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_nor);
        } else {
            ivContrast.setImageResource(R.drawable.ic_filter_tool_contrast_nor);
            ivBright.setImageResource(R.drawable.ic_filter_tool_bright_nor);
            ivDetail.setImageResource(R.drawable.ic_filter_tool_detail_highlight);
        }

        sbPercent.setProgress(values.get(adjustType));
        tvPercent.setText(String.valueOf(values.get(adjustType)));
    }

    public void setListener(AdjustFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Merges the given entries into the current values, and types absent from the argument keep
     * what they had. Each given value must be non-null. The current type stays selected, and the
     * bar and label are refreshed from the merged map.
     */
    public void setValues(HashMap<AdjustType, Integer> values) {
        for (AdjustType type : values.keySet()) {
            this.values.put(type, values.get(type));
        }
        changeAdjustType(currentAdjustType);
    }

    /**
     * Builds a new map with 50 for every type, the same starting values that initData uses.
     */
    public static HashMap<AdjustType,Integer> getDefaultValues(){
        HashMap<AdjustType, Integer> result = new HashMap<>();
        for (AdjustType adjustType : AdjustType.values()) {
            result.put(adjustType,50);
        }
        return result;
    }

    /**
     * onValueChange fires for each stored progress change, including ones made by code. onSure and
     * onCancel fire only from the confirm and cancel buttons.
     */
    public interface AdjustFilterListener {
        void onSure(AdjustType type, int value);

        void onCancel(AdjustType type,int value);

        void onValueChange(AdjustType type, int value);
    }

    public enum AdjustType {
        ADJUST_CONTRAST,
        ADJUST_BRIGHT,
        ADJUST_DETAIL
    }
}
