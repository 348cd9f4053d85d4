package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.EditImageColorsAdapter;
import com.garteto.id_photo_maker.bean.EditBgColorType;

/**
 * Bottom of the ID photo editor: tabs for background colour, clothes and make-up, each showing its
 * own panel.
 */
public class ChooseEditBottomView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRgChooseEdit;
    private RadioButton mRbChooseClothes;
    private RadioButton mRbChooseMakeup;
    private View mLineChooseClothes;
    private ChangeImageBgColorView mChangeBgColorView;
    private ChangeClothesView mChangeClothesView;
    private ChangeMakeupView mChangeMakeupView;
    private OnTabChangeListener onTabChangeListener;
    private OnBottomLayoutChangerListener onBottomLayoutChangerListener;

    public ChooseEditBottomView(Context context) {
        super(context);
        initView();
    }

    public ChooseEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChooseEditBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_edit_bottom, this, true);
        mRgChooseEdit = rootView.findViewById(R.id.rg_choose_edit);
        mRbChooseClothes = rootView.findViewById(R.id.rb_choose_clothes);
        mRbChooseMakeup = rootView.findViewById(R.id.rb_choose_makeup);
        mLineChooseClothes = rootView.findViewById(R.id.line_choose_clothes);
        mChangeBgColorView = rootView.findViewById(R.id.change_bg_color_view);
        mChangeClothesView = rootView.findViewById(R.id.change_clothes_view);
        mChangeMakeupView = rootView.findViewById(R.id.change_makeup_view);
        mRgChooseEdit.check(R.id.rb_choose_bg);
        mRgChooseEdit.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mChangeBgColorView.setVisibility(checkedId == R.id.rb_choose_bg ? VISIBLE : GONE);
        mChangeClothesView.setVisibility(checkedId == R.id.rb_choose_clothes ? VISIBLE : GONE);
        mChangeMakeupView.setVisibility(checkedId == R.id.rb_choose_makeup ? VISIBLE : GONE);
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(checkedId);
        }
        // The panels differ in height, so the photo above is sized again once this one is laid out.
        if (onBottomLayoutChangerListener != null) {
            post(() -> onBottomLayoutChangerListener.onBottomLayoutChange());
        }
    }

    public void check(int id) {
        mRgChooseEdit.check(id);
    }

    public void checkClothesTab() {
        check(R.id.rb_choose_clothes);
    }

    public void checkMakeupTab() {
        check(R.id.rb_choose_makeup);
    }

    public void checkColor(EditBgColorType editBgColorType) {
        mChangeBgColorView.checkColor(editBgColorType);
    }

    public void checkClothes(int resId) {
        mChangeClothesView.checkClothes(resId);
    }

    public void setClothesImage(int resId) {
        mRbChooseClothes.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void hideClothesFunction(boolean hide) {
        mRbChooseClothes.setVisibility(hide ? GONE : VISIBLE);
        mLineChooseClothes.setVisibility(hide ? GONE : VISIBLE);
    }

    public void hideMakeupFunction(boolean hide) {
        mRbChooseMakeup.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * The editor has no adjust page in this view, so there is no tab to show or hide.
     */
    public void hideAdjustFunction(boolean hide) {
    }

    public void resetClothes() {
        mChangeClothesView.resetCheck();
    }

    public void resetMakeup() {
        mChangeMakeupView.reset();
    }

    public void reset() {
        resetClothes();
        resetMakeup();
    }

    public void refreshVipState() {
        mChangeMakeupView.refreshVipState();
    }

    public void setColorSelectListener(EditImageColorsAdapter.ColorSelectListener colorSelectListener) {
        mChangeBgColorView.setColorSelectListener(colorSelectListener);
    }

    public void setOnClothesChangeListener(ChangeClothesView.OnClothesChangeListener listener) {
        mChangeClothesView.setListener(listener);
    }

    public void setMakeupChangeListener(ChangeMakeupView.OnMakeupChangeListener listener) {
        mChangeMakeupView.setListener(listener);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnBottomLayoutChangerListener(OnBottomLayoutChangerListener onBottomLayoutChangerListener) {
        this.onBottomLayoutChangerListener = onBottomLayoutChangerListener;
    }

    public interface OnTabChangeListener {
        void onTabChange(int checkId);
    }

    public interface OnBottomLayoutChangerListener {
        void onBottomLayoutChange();
    }
}
