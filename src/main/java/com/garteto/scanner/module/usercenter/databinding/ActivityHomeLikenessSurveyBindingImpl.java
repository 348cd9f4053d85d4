package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.BR;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.generated.callback.OnClickListener;
import com.garteto.scanner.module.usercenter.ui.HomeLikenessSurveyActivity;
import com.garteto.scanner.module.usercenter.viewmodel.HomeLikenessSurveyViewModel;

/**
 * Bindings of activity_home_likeness_survey: the four numbered options select (click.selectNo)
 * and preview (click.showImage) a screenshot, the score field is two-way bound to vm.score, the
 * preview layer follows vm.screenshotLayoutVisible / vm.resImgId and submit follows vm.canSubmit.
 */
public class ActivityHomeLikenessSurveyBindingImpl extends ActivityHomeLikenessSurveyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 13 and 14 are the id-less views tagged binding_13 and
        // binding_14 (the screenshot image and the submit button).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.image2, 3);
        sViewsWithIds.put(R.id.image3, 4);
        sViewsWithIds.put(R.id.image4, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.radio_btn1, 7);
        sViewsWithIds.put(R.id.radio_btn2, 8);
        sViewsWithIds.put(R.id.radio_btn3, 9);
        sViewsWithIds.put(R.id.radio_btn4, 10);
        sViewsWithIds.put(R.id.score_text, 11);
        sViewsWithIds.put(R.id.screenshot_layout, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;

    // Writes the typed score back into vm.score.
    private InverseBindingListener scoreTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(scoreText);
            HomeLikenessSurveyViewModel vm = mVm;
            if (vm != null) {
                vm.score.set(callbackArg_0);
            }
        }
    };

    public ActivityHomeLikenessSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomeLikenessSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields of the view model: selectNo, score, canSubmit,
        // screenshotLayoutVisible and resImgId.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 11);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((HomeLikenessSurveyActivity.ClickProxy) variable);
        }
        else if (BR.vm == variableId) {
            setVm((HomeLikenessSurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable HomeLikenessSurveyActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setVm(@Nullable HomeLikenessSurveyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets dirty bit n, so only the views that read that field are refreshed.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeLikenessSurveyViewModel vm = mVm;
        int vmSelectNo = 0;
        String vmScore = null;
        boolean vmCanSubmit = false;
        boolean vmScreenshotLayoutVisible = false;
        int vmResImgId = 0;
        ObservableInt vmSelectNoField = null;
        ObservableField<String> vmScoreField = null;
        ObservableBoolean vmCanSubmitField = null;
        ObservableBoolean vmScreenshotLayoutVisibleField = null;
        ObservableInt vmResImgIdField = null;

        if ((dirtyFlags & 0xdfL) != 0) {
            if (vm != null) {
                vmSelectNoField = vm.selectNo;
                vmScoreField = vm.score;
                vmCanSubmitField = vm.canSubmit;
                vmScreenshotLayoutVisibleField = vm.screenshotLayoutVisible;
                vmResImgIdField = vm.resImgId;
            }
            updateRegistration(0, vmSelectNoField);
            updateRegistration(1, vmScoreField);
            updateRegistration(2, vmCanSubmitField);
            updateRegistration(3, vmScreenshotLayoutVisibleField);
            updateRegistration(4, vmResImgIdField);
            if (vmSelectNoField != null) {
                vmSelectNo = vmSelectNoField.get();
            }
            if (vmScoreField != null) {
                vmScore = vmScoreField.get();
            }
            if (vmCanSubmitField != null) {
                vmCanSubmit = vmCanSubmitField.get();
            }
            if (vmScreenshotLayoutVisibleField != null) {
                vmScreenshotLayoutVisible = vmScreenshotLayoutVisibleField.get();
            }
            if (vmResImgIdField != null) {
                vmResImgId = vmResImgIdField.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            this.radioBtn1.setSelected(vmSelectNo == 1);
            this.radioBtn2.setSelected(vmSelectNo == 2);
            this.radioBtn3.setSelected(vmSelectNo == 3);
            this.radioBtn4.setSelected(vmSelectNo == 4);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, vmScore);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView14.setEnabled(vmCanSubmit);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.screenshotLayout.setVisibility(vmScreenshotLayoutVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xd0L) != 0 && vmResImgId != 0) {
            this.mboundView13.setImageResource(vmResImgId);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.image1.setOnClickListener(mCallback1);
            this.image2.setOnClickListener(mCallback2);
            this.image3.setOnClickListener(mCallback3);
            this.image4.setOnClickListener(mCallback4);
            this.radioBtn1.setOnClickListener(mCallback5);
            this.radioBtn2.setOnClickListener(mCallback6);
            this.radioBtn3.setOnClickListener(mCallback7);
            this.radioBtn4.setOnClickListener(mCallback8);
            this.ivBack.setOnClickListener(mCallback9);
            this.screenshotLayout.setOnClickListener(mCallback10);
            this.mboundView14.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.scoreText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    scoreTextandroidTextAttrChanged);
        }
    }
    // Lambda
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        HomeLikenessSurveyActivity.ClickProxy click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // image1..image4 -> click.showImage(1..4)
                click.showImage(sourceId);
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8: {
                // radio_btn1..radio_btn4 -> click.selectNo(1..4)
                click.selectNo(sourceId - 4);
                break;
            }
            case 9: {
                click.back();
                break;
            }
            case 10: {
                click.hideImage();
                break;
            }
            case 11: {
                click.submit();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectNo
        flag 1 (0x2L): vm.score
        flag 2 (0x4L): vm.canSubmit
        flag 3 (0x8L): vm.screenshotLayoutVisible
        flag 4 (0x10L): vm.resImgId
        flag 5 (0x20L): click
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
