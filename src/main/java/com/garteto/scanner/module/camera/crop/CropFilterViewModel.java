/*
 * Crops a captured image and then filters it on a background thread, reporting success to the UI
 * through a LiveData of Boolean. Each call to executeCropFilter starts a new job whose outcome is
 * posted on the main thread into the same LiveData. Jobs still running are disposed when the
 * ViewModel is cleared.
 */
package com.garteto.scanner.module.camera.crop;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import org.opencv.core.Mat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class CropFilterViewModel extends AndroidViewModel {
    private static final String TAG = "CropFilterViewModel";
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created lazily and shared by every call, so observers of one call also see the outcomes of
     * later calls.
     */
    private MutableLiveData<Boolean> result;

    public CropFilterViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> executeCropFilter(File previewFile, File cropFile, Point[] documentPoints, int imageWidth, float imageHeight, FilterEnum f) {

        if(result == null) {
            result = new MutableLiveData<>();
        }

        // The emitter sends a single value and never completes, so observers get exactly one
        // Boolean per call.
        Disposable disposable = Observable.create((ObservableEmitter<Boolean> emitter)->{

            // 进行裁边
            try {
                // The crop result is a Mat that is passed straight to the filter step, which
                // writes to cropFile and reports success as a boolean.
                Mat bitmap = CropHelper.executeCrop(previewFile, documentPoints, imageWidth, imageHeight);
                boolean r = FilterHelper.executeFilter(bitmap, cropFile, f);
                emitter.onNext(r);
            }catch (Throwable e){
                // Any Throwable from either step becomes false, so a failure reaches observers as
                // a normal false value and never as an error.
                emitter.onNext(false);
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res->{
                    result.setValue(res);
                }, error->{
                    // Covers errors raised outside the try block, so observers still receive
                    // false.
                    result.setValue(false);
                });

        compositeDisposable.add(disposable);

        return result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops pending jobs from calling setValue after the ViewModel is gone.
        compositeDisposable.clear();
    }
}
