/*
 * Turns lists of image paths into grid items and applies a chosen filter to images, delivering
 * every result on the main thread through a fresh LiveData per call. convert builds the item list
 * on a computation thread, optionally framed by a take-photo item first and a stitch item last.
 * The public applyFilter walks those items on an io thread, filters each one through the private
 * path-based applyFilter, and emits IndexPath values whose index tells the main thread which item
 * to update. applySmallBitmapFilter previews a filter on an in-memory bitmap through
 * dispatchHandleFilterBitmap. Every subscription is kept in one CompositeDisposable, and an
 * AtomicBoolean marks a running filter pass.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.SDCardManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiImageFilterViewModel extends AndroidViewModel {
    /**
     * Holds each subscription so onCleared can cancel work that is still pending.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set to true inside the filter emitter on the io thread and back to false on completion or
     * error; the main thread reads it through isFilterProcessing().
     */
    private AtomicBoolean isFilterProcessing = new AtomicBoolean(false);

    public MultiImageFilterViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // After clearing, cancelled streams post nothing, so LiveData returned by calls that had
        // not finished keeps no value.
        disposable.clear();
        super.onCleared();
    }

    /**
     * fromArray with the whole List as its single argument emits the list once, and map appends
     * one item of type 0 per path to the caller's list, mutating it and returning it. For example,
     * ["a","b"] added to [take-photo] gives three items, each with both imagePath and
     * originImagePath set to its path.
     */
    private Observable<List<MultiImageItem>> convert(List<String> bitmap, List<MultiImageItem> list) {
        return Observable.fromArray(bitmap)
                .map(strings -> {
                    for (String bean : strings) {
                        list.add(new MultiImageItem(bean,
                                0, false, false));
                    }
                    return list;
                });
    }

    public boolean isFilterProcessing() {
        return isFilterProcessing.get();
    }

    /**
     * Returns the LiveData at once and sets its value later on the main thread. With
     * isHmShowStitch, two paths give four items: take-photo, a, b, stitch. Without it they give
     * two items. Any error, such as a null path list, posts an empty list.
     */
    public MutableLiveData<List<MultiImageItem>> convert(List<String> bitmap, boolean isHmShowStitch) {
        MutableLiveData<List<MultiImageItem>> result = new MutableLiveData<>();
        if (isHmShowStitch) {
            disposable.add(Observable.just(MultiImageItem.TYPE_TAKE_PHOTO)
                    .map(integer -> {
                        List<MultiImageItem> list = new ArrayList<>();
                        list.add(new MultiImageItem(null, integer, false, false));
                        return list;
                    }).flatMap((Function<List<MultiImageItem>, ObservableSource<List<MultiImageItem>>>) list
                            -> convert(bitmap, list))
                    .flatMap((Function<List<MultiImageItem>, ObservableSource<List<MultiImageItem>>>) list ->
                            Observable.just(MultiImageItem.TYPE_STITCH).map(integer -> {
                                list.add(new MultiImageItem(null, integer, false, false));
                                return list;
                            }))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result::setValue,
                            throwable -> result.setValue(Collections.emptyList())));
        } else {
            // The TYPE_NORMAL value only starts the chain; map ignores it and begins with an empty
            // list.
            disposable.add(Observable.just(MultiImageItem.TYPE_NORMAL)
                    .map(integer -> (List<MultiImageItem>) new ArrayList<MultiImageItem>())
                    .flatMap((Function<List<MultiImageItem>,
                            ObservableSource<List<MultiImageItem>>>) list -> convert(bitmap, list))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result::setValue,
                            (throwable) -> result.setValue(Collections.emptyList()))
            );
        }
        return result;
    }

    /**
     * The LiveData first receives -1 to mark the start, then one index per filtered item, in list
     * order. Each item is filtered from its originImagePath, so repeated passes do not stack
     * filters on earlier output. The onNext handler on the main thread writes each new path back
     * into the same item objects passed in.
     */
    public MutableLiveData<Integer> applyFilter(List<MultiImageItem> data, int filterType) {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        Observable.create((ObservableOnSubscribe<IndexPath>) emitter -> {
            // Set only when the io thread subscribes, not when this method is called, so
            // isFilterProcessing() can still read false just after this method returns.
            isFilterProcessing.set(true);
            IndexPath indexPath = new IndexPath(-1, null);
            emitter.onNext(indexPath);
            for (int i = 0; i < data.size(); i++) {
                String imagePath = data.get(i).getOriginImagePath();
                // Placeholder items have a null path, so their indices are never emitted.
                if (TextUtils.isEmpty(imagePath)) continue;
                String filterImagePath;
                try {
                    filterImagePath = applyFilter(imagePath, filterType);
                } catch (Exception e) {
                    // Any exception thrown while filtering keeps the original image for that item.
                    filterImagePath = imagePath;
                }
                emitter.onNext(new IndexPath(i, filterImagePath));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexPath>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onCleared cancel an unfinished pass.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(IndexPath indexPath) {
                        // The -1 start marker points to no item, so it skips the update but is
                        // still posted.
                        if (indexPath.getIndex() != -1) {
                            MultiImageItem item = data.get(indexPath.getIndex());
                            item.setImagePath(indexPath.getImagePath());
                            item.setLoading(false);
                        }
                        result.setValue(indexPath.getIndex());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only clears the flag, and the LiveData receives no further
                        // values.
                        isFilterProcessing.set(false);
                    }

                    @Override
                    public void onComplete() {
                        isFilterProcessing.set(false);
                    }
                });
        return result;
    }

    /**
     * Decodes the image, filters it by matching FilterEnum codes, and saves the output, returning
     * the saved path. It returns imagePath unchanged when decoding fails, the type matches no
     * filter, the filter gives null, or the save fails.
     */
    private String applyFilter(String imagePath, int filterType) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics =
                getApplication().getResources().getDisplayMetrics();
        // Requests a square the size of the shorter screen side; a 1080x1920 display asks
        // StringToBitMap for 1080x1080.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = width;
        Bitmap sourceBitmap = FilterUtils.StringToBitMap(imagePath, width, height);
        if (sourceBitmap == null) {
            return imagePath;
        }
        Bitmap bitmap;
        if (filterType == FilterEnum.LIGHTER.dbFilerType) {
            bitmap = FilterUtils.brighten(sourceBitmap);
        } else if (filterType == FilterEnum.BLACK_WHITE.dbFilerType) {
            bitmap = FilterUtils.blackFilter(sourceBitmap);
        } else if (filterType == FilterEnum.GRAY.dbFilerType) {
            bitmap = FilterUtils.grayFilter(sourceBitmap);
        } else if (filterType == FilterEnum.COLORFUL.dbFilerType) {
            bitmap = FilterUtils.colorFilter(sourceBitmap);
        } else if (filterType == FilterEnum.SHARPEN.dbFilerType) {
            // If the helper throws, including an Error, sharpening falls back to BitmapBlurUtil.
            try {
                bitmap = FilterHelper.sharpenMoreV2(sourceBitmap);
            } catch (Throwable e) {
                bitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), sourceBitmap);
            }
        } else if (filterType == FilterEnum.SHARPEN_ENHANCE.dbFilerType) {
            try {
                bitmap = FilterHelper.enhance(sourceBitmap);
            } catch (Throwable e) {
                bitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), sourceBitmap);
            }
        } else if (filterType == FilterEnum.SHADOW_REMOVAL.dbFilerType) {
            bitmap = FilterHelper.shadowRemoval(sourceBitmap);
        } else {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return imagePath;
        }
        // The source is no longer needed once the output exists, so its memory is freed before
        // saving.
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (bitmap != null) {
            // The millisecond prefix gives each pass a new file name, so filtering the same image
            // again does not reuse a saved path.
            String fileName = System.currentTimeMillis() + FileUtils.getFileName(imagePath);
            String fullPath = SDCardManager.getInstance().getPathImagesMulti() + '/' + fileName;
            boolean successSave = FilterUtils.saveBitmap(bitmap, fullPath);
            // The output is recycled once it is on disk, since only its path is returned.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (successSave) {
                return fullPath;
            }
        }
        return imagePath;
    }

    /**
     * Each emission of a run gets its own instance, holding that image's index and path.
     */
    private static class IndexPath {
        private String imagePath;
        private int index;

        public IndexPath(int index, String imagePath) {
            this.index = index;
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getIndex() {
            return index;
        }

        public synchronized void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public synchronized void setIndex(int index) {
            this.index = index;
        }
    }


    /**
     * Runs the filter on a new thread and posts the result on the main thread. It posts null when
     * filtering fails or the type is unknown.
     */
    public MutableLiveData<Bitmap> applySmallBitmapFilter(Bitmap bitmap, int filterType) {
        MutableLiveData<Bitmap> result = new MutableLiveData<>();
        disposable.add(Observable.just(bitmap)
                .map(source -> dispatchHandleFilterBitmap(source, filterType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(result::setValue,throwable ->
                        result.setValue(null))
        );
        return result;
    }

    /**
     * Uses raw codes 0 to 7 rather than FilterEnum values. Most cases try FilterHelper first, then
     * a BitmapBlurUtil equivalent. If both throw, the input bitmap is returned unchanged.
     */
    private Bitmap dispatchHandleFilterBitmap(Bitmap bitmap, int filterType) {
        switch (filterType) {
            case 2:
                try {
                    bitmap = FilterHelper.brightness(bitmap);
                } catch (Throwable e) {
                    try {
                        bitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(bitmap);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            case 3:
                try {
                    bitmap = FilterHelper.sharpenMoreV2(bitmap);
                } catch (Throwable e) {
                    try {
                        bitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), bitmap);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            case 7:
                try {
                    bitmap = FilterHelper.gray(bitmap);
                } catch (Throwable e) {
                    try {
                        bitmap = BitmapBlurUtil.getInstance().blackBitmap(bitmap);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            case 4:
                try {
                    bitmap = FilterHelper.enhance(bitmap);
                } catch (Throwable e) {
                    try {
                        bitmap = BitmapBlurUtil.getInstance().shappenBitmap(getApplication(), bitmap);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            case 5:
                try {
                    bitmap = FilterHelper.blackWhite(bitmap);
                } catch (Throwable e) {
                    try {
                        bitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(bitmap);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            // Applies white balance first, then sharpens the balanced result; if either step
            // throws, the unfiltered input is returned.
            case 6:
                try {
                    Bitmap balanced = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), bitmap);
                    bitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), balanced);
                } catch (Throwable ignore) {
                }
                break;
            case 0:
                try {
                    bitmap = FilterHelper.shadowRemoval(bitmap);
                } catch (Throwable ignore) {
                }
                break;
            case 1:
                // Keeps the original bitmap unchanged
                break;
            default:
                // Returning null makes RxJava's map raise an error, so applySmallBitmapFilter
                // posts null. A code such as 9 therefore yields null.
                bitmap = null;
                break;
        }
        return bitmap;
    }

}
