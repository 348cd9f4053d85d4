/*
 * Shows a full-screen save overlay for the card-scan guide and forwards taps on its save text to a
 * listener. inflateSelf adds it over the activity content and can ask for floating tips. On first
 * layout, switchStatus picks the button text and tips visibility from that flag. A
 * shared-preferences file records whether the card function was used: realFirstUsedCardFunc
 * returns true until saveFirstUsedCardFunc stores false.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.AnimHelper;

/**
 * 证件扫描引导中显示的保存遮罩视图
 */
public class CardSaveMaskView extends FrameLayout {
    private TextView saveTextView;
    private Group floatTipsGroup;

    /**
     * Must be set before the first layout, because switchStatus reads it only once.
     */
    private boolean showFloatTips = false;
    private boolean statusApplied = false;
    private OnCardGuideListener onCardGuideListener;

    /**
     * The callback has an empty default body, so a caller overrides only onSaveClick.
     */
    public static abstract class OnCardGuideListener {

        public void onSaveClick() {
        }
    }

    public CardSaveMaskView(@NonNull Context context) {
        this(context, null);
    }

    public CardSaveMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSaveMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.card_save_mask_layout, this);
        floatTipsGroup = findViewById(R.id.g_float_tips);
        saveTextView = findViewById(R.id.ac_buttom_save);
        saveTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save tap only notifies the listener and does not remove this overlay.
                if (onCardGuideListener != null) onCardGuideListener.onSaveClick();
            }
        });
    }

    public static void inflateSelf(Activity activity,OnCardGuideListener listener) {
        // Defaults to hiding the floating tips.
        inflateSelf(activity,false,listener);
    }

    public static void inflateSelf(Activity activity, boolean showTips, OnCardGuideListener listener) {
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            //构建view
            ViewGroup rootLayout = activity.findViewById(android.R.id.content);
            CardSaveMaskView cardGuideView = new CardSaveMaskView(activity);
            // Set before addView, so the flag is in place when the first layout triggers
            // switchStatus.
            cardGuideView.setShowFloatTips(showTips);
            cardGuideView.setListener(listener);
            rootLayout.addView(cardGuideView, new ViewGroup.LayoutParams(-1, -1));
        } catch (Throwable e) {
            // Failures while adding are only logged, and no overlay is shown.
            Log.e("CardSaveMaskView", "inflateSelf " + e.getMessage());
        }
    }



    private static SharedPreferences pref() {
        return BaseApplication.getApplication().getSharedPreferences("pref_card_guide_tips", Context.MODE_PRIVATE);
    }



    private void removeSelf() {
        try {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Throwable e) {
        }
    }
    public static void saveFirstUsedCardFunc(){
        // Stores false, after which realFirstUsedCardFunc returns false.
        pref().edit().putBoolean("key_used", false).apply();
    }
    public static  boolean  realFirstUsedCardFunc(){
        // Defaults to true when nothing has been stored yet.
        return  pref().getBoolean("key_used", true);
    }
    private  void setListener(OnCardGuideListener listener){
        this.onCardGuideListener   = listener;
    }

    private void setShowFloatTips(boolean showFloatTips) {
        this.showFloatTips = showFloatTips;
    }
    private void switchStatus(){
        // Does nothing if either view lookup failed.
        if (saveTextView==null)return;
        if (floatTipsGroup==null) return;
        // True shows the save label with the tips group. False shows the finish label, hides the
        // tips and animates the button.
        if(showFloatTips){
            saveTextView.setText(" 保存 ");
            floatTipsGroup.setVisibility(VISIBLE);
        }else{
            saveTextView.setText("完成体验");
            floatTipsGroup.setVisibility(GONE);
            AnimHelper.startAnimation(saveTextView);
        }
    }

    /**
     * switchStatus runs once, after the first layout, so a flag set before the view is attached takes effect
     * on first layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!statusApplied) {
            statusApplied = true;
            switchStatus();
        }
    }
}
