/*
 * Loads preview items for the pages of a PDF rendered as images, and copies those images into the
 * device gallery. fetchData builds the items on the computation scheduler and publishes them on a
 * LiveData that is created once and reused. saveImagesToGallery returns a new LiveData on each
 * call, reporting true or false once the io work finishes. onCleared disposes all pending
 * subscriptions.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfImageItem;
import com.garteto.scanner.module.pdf_toolbox.utils.GalleryHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PdfImagesPreviewViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created on the first fetchData call and reused afterwards, so observers of an earlier load
     * receive later loads too.
     */
    private MutableLiveData<List<PdfImageItem>> data;

    public PdfImagesPreviewViewModel() {
        super();
    }

    /**
     * A null paths list publishes an empty list synchronously. Otherwise the items are built in
     * the background and delivered on the main thread, with an empty list on error.
     */
    public MutableLiveData<List<PdfImageItem>> fetchData(final List<String> paths,
                                                         final boolean darkMode) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        if (paths == null) {
            data.setValue(new ArrayList<PdfImageItem>());
            return data;
        }
        Observable<List<PdfImageItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfImageItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfImageItem>> emitter) throws Exception {
                int count = paths.size();
                List<PdfImageItem> items = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // Each item records its position in the list and the darkMode flag. For
                    // example, the third path gets index 2.
                    items.add(new PdfImageItem(paths.get(i), i, darkMode));
                }
                emitter.onNext(items);
            }
        });
        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfImageItem>>() {
                    @Override
                    public void accept(List<PdfImageItem> longImageItems) throws Exception {
                        data.setValue(longImageItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(new ArrayList<PdfImageItem>());
                    }
                }));
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    /**
     * Empty or null input reports false at once. Otherwise each path is passed to GalleryHelper in
     * order on the io scheduler.
     */
    public MutableLiveData<Boolean> saveImagesToGallery(final List<String> paths) {
        MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
        if (paths == null || paths.isEmpty()) {
            booleanLiveData.setValue(false);
            return booleanLiveData;
        }
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                // If any save throws, the loop stops at that path, the remaining paths are not
                // saved, and the error consumer reports false.
                for (String path : paths) {
                    GalleryHelper.saveToGallery(path, null);
                }
                // True means only that the loop ran to the end without an exception; results
                // returned by saveToGallery are not checked.
                emitter.onNext(true);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(false);
                    }
                }));

        return booleanLiveData;
    }

}
