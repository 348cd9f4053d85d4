/*
 * Holds data-binding observables for one screen: a selected option index, a score string, flags
 * for enabling submit and showing a screenshot layout, and an image resource id. The constructor
 * starts with no selection (-1), an empty score and submit disabled.
 */
package com.garteto.scanner.module.usercenter.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class HomeLikenessSurveyViewModel extends ViewModel {

    public final ObservableInt selectNo = new ObservableInt();
    public final ObservableField<String> score = new ObservableField<>();
    public final ObservableBoolean canSubmit = new ObservableBoolean();
    public final ObservableBoolean screenshotLayoutVisible = new ObservableBoolean();
    public final ObservableInt resImgId = new ObservableInt();

    public HomeLikenessSurveyViewModel() {
        canSubmit.set(false);
        selectNo.set(-1);
        score.set("");
    }

}
