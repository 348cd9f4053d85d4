/*
 * Prepares signature page items from image paths and exports signed pages, either as one PDF or as
 * separate image files. fetchData measures each image's width-to-height ratio on the computation
 * scheduler and publishes the items on a LiveData that is created once and reused. sharePdf and
 * saveImages each run PdfHelper on the io scheduler and return a new LiveData per call. Both log
 * failures and emit a fallback value rather than erroring. onCleared disposes all pending
 * subscriptions.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.BitmapFactory;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfSignatureItem;
import com.garteto.scanner.module.pdf_toolbox.utils.PdfHelper;
import com.obmeren.lib_base.log.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfSignatureViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created on the first fetchData call and shared by later calls, so one observer sees every
     * reload.
     */
    private MutableLiveData<List<PdfSignatureItem>> pdfSignatureLiveData;

    /**
     * A null paths list publishes an empty list synchronously. Otherwise only image bounds are
     * decoded, with one options object reused, and the list is delivered on the main thread, or an
     * empty list on error.
     */
    public MutableLiveData<List<PdfSignatureItem>> fetchData(final List<String> paths) {
        if (pdfSignatureLiveData == null) {
            pdfSignatureLiveData = new MutableLiveData<>();
        }
        if (paths == null) {
            pdfSignatureLiveData.setValue(new ArrayList<PdfSignatureItem>());
            return pdfSignatureLiveData;
        }

        Observable<List<PdfSignatureItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfSignatureItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfSignatureItem>> emitter) throws Exception {
                int count = paths.size();
                List<PdfSignatureItem> items = new ArrayList<>();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                for (int i = 0; i < count; i++) {
                    String path = paths.get(i);
                    BitmapFactory.decodeFile(path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // The ratio falls back to 1 when the bounds are not positive. For example, an
                    // 800x400 image gives 800 / 400 = 2.0.
                    float w = 1;
                    if (height > 0 && width > 0) {
                        w = width * 1.0f / height;
                    }
                    // Each item starts with null as its third argument; that argument is not
                    // filled in by this class.
                    items.add(new PdfSignatureItem(paths.get(i), w, null));
                }
                emitter.onNext(items);
            }
        });
        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfSignatureItem>>() {
                    @Override
                    public void accept(List<PdfSignatureItem> longImageItems) throws Exception {
                        pdfSignatureLiveData.setValue(longImageItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pdfSignatureLiveData.setValue(new ArrayList<PdfSignatureItem>());
                    }
                }));
        return pdfSignatureLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    /**
     * Builds one PDF from the items at outputFile with the given quality and dpi. The LiveData
     * receives the helper's String, or null on failure.
     */
    public MutableLiveData<String> sharePdf(
            final List<PdfSignatureItem> items, final String outputFile, final int quality,
            final int dpi) {
        MutableLiveData<String> booleanLiveData = new MutableLiveData<>();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                if (items != null) {
                    L.e("PdfToolBox", "signature " + " realShare " + "sharePdf " + "sharePdf " + items.size());
                }
                L.e("PdfToolBox", "signature " + " realShare " + "sharePdf " + "outputPdf " + (outputFile));
                String data = null;
                try {
                    // Any Exception, including a NullPointerException from new File when
                    // outputFile is null, is logged and leaves data null, so the error consumer
                    // seldom runs.
                    data = PdfHelper.createSignaturePdf(new File(outputFile), items, quality,
                            dpi);
                } catch (Exception e) {
                    L.e("PdfToolBox", "signature " + " sharePdf " + "failure " + e.getMessage());
                }
                emitter.onNext(data);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(null);
                    }
                }));
        return booleanLiveData;
    }

    /**
     * Has PdfHelper write the signature images and collect their output paths. The LiveData
     * receives that list, or null only if the pipeline itself fails.
     */
    public MutableLiveData<ArrayList<String>> saveImages(final List<PdfSignatureItem> items) {
        MutableLiveData<ArrayList<String>> booleanLiveData = new MutableLiveData<>();
        Observable<ArrayList<String>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {

                if (items != null) {
                    L.e("PdfToolBox", "signature " + " realShare " + "sharePdf " + "sharePdf " + items.size());
                }
                ArrayList<String> outputFiles = new ArrayList<>();
                try {
                    // PdfHelper is handed the empty list to fill. If it throws, the list is still
                    // emitted as it stands, so observers may get an empty or partial list rather
                    // than null.
                    PdfHelper.saveSignatureImage(items, outputFiles);
                } catch (Exception e) {
                    L.e("PdfToolBox", "signature " + " sharePdf " + "failure " + e.getMessage());
                }
                emitter.onNext(outputFiles);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(null);
                    }
                }));
        return booleanLiveData;
    }
}
