/*
 * Runs document border detection on a pool thread and hands the result back to observers through
 * LiveData.
 */
package com.garteto.scanner.module.camera.crop;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.garteto.scanner.module.camera.util.DocumentScanner;
import com.garteto.wm_common.utils.ThreadPoolManager;

public class ScannerViewModel extends AndroidViewModel {
    public ScannerViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * 在后台线程识别图片中的文档边框，失败时返回null
     */
    public LiveData<Point[]> scanner(Bitmap bitmap) {
        // A fresh LiveData is made for each call, so each bitmap gets its own result stream.
        MutableLiveData<Point[]> liveData = new MutableLiveData<>();
        // postValue is needed because the value is set from a pool thread rather than the main
        // thread.
        ThreadPoolManager.post(() -> {
            try {
                Point[] points = DocumentScanner.getInstance().safeScan(bitmap);
                liveData.postValue(points);
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception observers receive null instead of points, so they must treat
                // null as a failed scan.
                liveData.postValue(null);
            }
        });
        return liveData;
    }
}
