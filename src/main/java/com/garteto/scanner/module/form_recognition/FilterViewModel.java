/*
 * Applies image filters off the main thread and hands the results to the UI through LiveData.
 * applyFilter decodes a file at screen-sized bounds, filters it by FilterEnum dbFilerType, saves
 * the result to a new file and returns that path. When nothing is applied or the save fails, it
 * returns the input path instead. applySmallBitmapFilter filters an in-memory bitmap by a numeric
 * id, with per-filter fallbacks. convertBitmap saves a bitmap to a file. All subscriptions share
 * one CompositeDisposable, which onCleared disposes, so pending results are dropped once the
 * ViewModel is cleared.
 */
package com.garteto.scanner.module.form_recognition;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.SDCardManager;
import com.garteto.wm_common.utils.ViewFindUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class FilterViewModel extends AndroidViewModel {

    /**
     * Set true when an applyFilter job starts on the io thread and false when its result or error
     * reaches the main thread; no other method touches it. With two overlapping applyFilter calls,
     * whichever finishes first resets the flag while the other is still running.
     */
    private final AtomicBoolean isFilterProcessing = new AtomicBoolean(false);
    private final CompositeDisposable disposable = new CompositeDisposable();

    public FilterViewModel(Application application) {
        super(application);
    }

    /**
     * Maps ids 0–7 to a filter. Most cases try FilterHelper first, fall back to BitmapBlurUtil,
     * and swallow every throwable. Example: for id 3, if sharpenMoreV2 throws, shappenBitmap is
     * tried; if that throws too, the input bitmap comes back. Id 1 returns the input unchanged,
     * and any id outside 0–7 returns null.
     */
    private Bitmap dispatchHandleFilterBitmap(Bitmap inputBitmap, int filterId) {
        // Falls back to the unfiltered bitmap when every filter attempt fails
        Bitmap outBitmap = inputBitmap;
        switch (filterId) {
            case 0:
                try {
                    outBitmap = FilterHelper.shadowRemoval(inputBitmap);
                } catch (Throwable t) {
                }
                break;
            case 1:
                break;
            case 2:
                try {
                    outBitmap = FilterHelper.brightness(inputBitmap);
                } catch (Throwable t) {
                    try {
                        outBitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(inputBitmap);
                    } catch (Throwable t1) {
                    }
                }
                break;
            case 3:
                try {
                    outBitmap = FilterHelper.sharpenMoreV2(inputBitmap);
                } catch (Throwable t) {
                    try {
                        outBitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), inputBitmap);
                    } catch (Throwable t1) {
                    }
                }
                break;
            case 4:
                try {
                    outBitmap = FilterHelper.enhance(inputBitmap);
                } catch (Throwable t) {
                    try {
                        outBitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), inputBitmap);
                    } catch (Throwable t1) {
                    }
                }
                break;
            case 5:
                try {
                    outBitmap = FilterHelper.blackWhite(inputBitmap);
                } catch (Throwable t) {
                    try {
                        outBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(inputBitmap);
                    } catch (Throwable t1) {
                    }
                }
                break;
            case 6:
                try {
                    // White balance feeds the sharpen step, and outBitmap is assigned only if both
                    // succeed; a throw from either step leaves the input.
                    Bitmap balanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), inputBitmap);
                    outBitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), balanceBitmap);
                } catch (Throwable t) {
                }
                break;
            case 7:
                try {
                    outBitmap = FilterHelper.gray(inputBitmap);
                } catch (Throwable t) {
                    try {
                        outBitmap = BitmapBlurUtil.getInstance().blackBitmap(inputBitmap);
                    } catch (Throwable t1) {
                    }
                }
                break;
            default:
                // This null reaches applySmallBitmapFilter's success path as a value, not as an
                // error.
                outBitmap = null;
                break;
        }
        return outBitmap;
    }

    /**
     * Sleeps 100 ms, then decodes with both bounds set to the smaller screen side; a 1080×2340
     * screen passes 1080 and 1080 to StringToBitMap.
     */
    private String realApplyFilter(String inputFile, int filterId) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
        int min = Math.min(metrics.widthPixels, metrics.heightPixels);
        Bitmap inputBitmap = FilterUtils.StringToBitMap(inputFile, min, min);
        Bitmap outBitmap = null;
        if (filterId == FilterEnum.LIGHTER.dbFilerType) {
            outBitmap = FilterUtils.brighten(inputBitmap);
        } else if (filterId == FilterEnum.BLACK_WHITE.dbFilerType) {
            outBitmap = FilterUtils.blackFilter(inputBitmap);
        } else if (filterId == FilterEnum.GRAY.dbFilerType) {
            outBitmap = FilterUtils.grayFilter(inputBitmap);
        } else if (filterId == FilterEnum.COLORFUL.dbFilerType) {
            outBitmap = FilterUtils.colorFilter(inputBitmap);
        } else if (filterId == FilterEnum.SHARPEN.dbFilerType) {
            // Sharpen and enhance fall back to shappenBitmap. Shadow removal has no fallback, so a
            // throw there propagates to applyFilter's error handler, which posts null.
            try {
                outBitmap = FilterHelper.sharpenMoreV2(inputBitmap);
            } catch (Throwable t) {
                outBitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), inputBitmap);
            }
        } else if (filterId == FilterEnum.SHARPEN_ENHANCE.dbFilerType) {
            try {
                outBitmap = FilterHelper.enhance(inputBitmap);
            } catch (Throwable t) {
                outBitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), inputBitmap);
            }
        } else if (filterId == FilterEnum.SHADOW_REMOVAL.dbFilerType) {
            outBitmap = FilterHelper.shadowRemoval(inputBitmap);
        } else {
            // For a dbFilerType with no branch, waits a further 300 ms and returns the input path
            // without saving.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return inputFile;
        }

        // The input bitmap is released before saving, since only the filtered bitmap is written.
        if (!inputBitmap.isRecycled()) {
            inputBitmap.recycle();
        }

        if (outBitmap != null) {
            // Prefixing the current milliseconds gives each run a new file name instead of
            // overwriting an earlier result.
            String fileName = System.currentTimeMillis() + FileUtils.getFileName(inputFile);
            String outFile = SDCardManager.getInstance().getPathImagesMulti() +
                    "/" + fileName;
            boolean saveResult = FilterUtils.saveBitmap(outBitmap, outFile);
            if (!outBitmap.isRecycled()) {
                outBitmap.recycle();
            }
            if (saveResult) {
                return outFile;
            }
        }

        // A null filter output or a failed save falls back to the input path, so the caller still
        // receives a path to an image.
        return inputFile;
    }

    /**
     * The emitter sends one value and never completes. The result is posted on the main thread,
     * and any error posts null. Both paths clear isFilterProcessing.
     */
    public LiveData<String> applyFilter(String inputFile, int editIndex) {
        final MutableLiveData<String> outResult = new MutableLiveData<>();
        Disposable d = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            isFilterProcessing.set(true);
            emitter.onNext(realApplyFilter(inputFile, editIndex));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    outResult.postValue(result);
                    isFilterProcessing.set(false);
                }, throwable -> {
                    outResult.postValue(null);
                    isFilterProcessing.set(false);
                });
        disposable.add(d);
        return outResult;
    }

    /**
     * subscribeOn applies wherever it sits in the chain, so the map runs on a new thread and
     * setValue runs on the main thread after observeOn. Errors deliver null.
     */
    public MutableLiveData<Bitmap> applySmallBitmapFilter(Bitmap input, int filterId) {
        MutableLiveData<Bitmap> outResult = new MutableLiveData<>();
        Disposable disposable1 = Observable.just(input)
                .map(inputBitmap -> dispatchHandleFilterBitmap(inputBitmap, filterId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(outResult::setValue, throwable -> outResult.setValue(null));
        disposable.add(disposable1);
        return outResult;
    }

    public LiveData<String> convertBitmap(Bitmap bitmap) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Disposable disposable1 = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Runs on an io thread; the returned path, or null on any error, is set on the
                // main thread.
                String savePath = ViewFindUtils.saveBitmapFiles(bitmap);
                emitter.onNext(savePath);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        result.setValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.setValue(null);
                    }
                });
        disposable.add(disposable1);
        return result;
    }

    /**
     * Reflects only applyFilter jobs, not small-bitmap filtering or bitmap conversion.
     */
    public boolean isFilterProcessing() {
        return isFilterProcessing.get();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels every pending subscription, so no LiveData is updated after the
        // ViewModel is cleared.
        disposable.dispose();
    }
}
