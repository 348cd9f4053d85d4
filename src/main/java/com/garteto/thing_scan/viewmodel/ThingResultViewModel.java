/*
 * Saves a bitmap as a PDF through SaveUtils and reports the saved file name to observers through
 * LiveData. Callers call sharePdf and observe savePdfSuccess, which gets a value only when a save
 * succeeds.
 */
package com.garteto.thing_scan.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;

import com.garteto.wm_common.utils.SaveUtils;

public class ThingResultViewModel extends AndroidViewModel {

    private final MutableLiveData<String> saveMutableLiveData = new MutableLiveData<String>();
    /**
     * Read-only view of the same object, so only this class can publish file names.
     */
    public LiveData<String> savePdfSuccess = saveMutableLiveData;

    public ThingResultViewModel(Application application) {
        super(application);
    }

    public void sharePdf(Bitmap bitmap){
        SaveUtils.toSaveImagePdf(bitmap, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveStart() {
                super.onSaveStart();
            }

            @Override
            public void onSaveSuccess(String fileName) {
                super.onSaveSuccess(fileName);
                // LiveData.setValue must run on the main thread, so this callback has to arrive
                // there; a failed save posts nothing.
                saveMutableLiveData.setValue(fileName);
            }

            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
            }
        });
    }

}
