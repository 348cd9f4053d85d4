/*
 * Prepares page items from image paths, toggles a watermark on those items, and turns images or an
 * existing PDF into a new or password-protected PDF. Each method does its work in an RxJava
 * Observable on a background scheduler and sets the result on the main thread. fetchData and
 * refreshSignatureData both write to the same shared LiveData, so their results replace each
 * other, with whichever finishes last shown. The other methods each return a new LiveData per
 * call. PDF results come back as a String from PdfHelper, with null signalling failure. All
 * subscriptions are cleared in onCleared.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.BitmapFactory;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfEditItem;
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

public class PdfEditViewModel extends ViewModel {

    /**
     * Collects every subscription made by the methods below so that onCleared can dispose them
     * together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Shared by fetchData and refreshSignatureData. It is created lazily by whichever of the two
     * runs first.
     */
    private MutableLiveData<List<PdfEditItem>> data;

    public PdfEditViewModel() {
        super();
    }

    /**
     * Deletes any file already at the output path, then asks PdfHelper to encrypt input into
     * output with the password and the edit flag, all on the io scheduler. The returned LiveData
     * receives the helper's String, or null if encryption threw or the pipeline failed.
     */
    public MutableLiveData<String> encryptPdf(final String pwd, final String input, final String output,
                                            final boolean allowEdit) {
        MutableLiveData<String> booleanLiveData = new MutableLiveData<>();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The old output is removed first so the helper writes a new file. A failure while
                // deleting is ignored, and encryption is still attempted.
                if (output != null) {
                    try {
                        File out = new File(output);
                        if (out.exists()) {
                            out.delete();
                        }
                    } catch (Throwable ignored) {
                    }
                }

                String data = null;
                try {
                    L.e("PdfToolBox", "11 encryptPdf: input " + input + ",,, out " + output);
                    // An exception here is only logged, and data stays null, so observers see null
                    // as the failure value.
                    data = PdfHelper.encryptPdf(input, output, pwd, allowEdit);
                } catch (Exception e) {
                    L.e("PdfToolBox", "encryptPdf: ex " + e.getMessage());
                }
                emitter.onNext(data);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        booleanLiveData.setValue(o);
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
     * Builds one page item per path, with the watermark off and each image's width-to-height
     * ratio, and publishes the list on the shared LiveData.
     */
    public MutableLiveData<List<PdfEditItem>> fetchData(final List<String> paths) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        // A null paths list gives an empty list at once; this setValue runs on the caller's
        // thread, which must be the main thread.
        if (paths == null) {
            data.setValue(new ArrayList<PdfEditItem>());
            return data;
        }

        Observable<List<PdfEditItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfEditItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfEditItem>> emitter) throws Exception {
                int count = paths.size();
                List<PdfEditItem> items = new ArrayList<>();
                // Setting inJustDecodeBounds means decodeFile only reads the image size and
                // creates no bitmap, so measuring many pages stays cheap. The same options object
                // is reused for every path.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                for (int i = 0; i < count; i++) {
                    String path = paths.get(i);
                    BitmapFactory.decodeFile(path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // The ratio defaults to 1 when the size is unknown. For example, a 1200x1600
                    // image gives 1200 / 1600 = 0.75.
                    float w = 1;
                    if (width > 0 && height > 0) {
                        w = width * 1.0f / height;
                    }
                    // The trailing arguments set the default non-watermarked state: flag false,
                    // empty text, color -1, then the measured ratio.
                    items.add(new PdfEditItem(path, false, "", -1, w));
                }
                emitter.onNext(items);
            }
        });
        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfEditItem>>() {
                    @Override
                    public void accept(List<PdfEditItem> longImageItems) throws Exception {
                        data.setValue(longImageItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(new ArrayList<PdfEditItem>());
                    }
                }));
        return data;
    }

    /**
     * Same measuring pass as fetchData, but every item carries the given watermark flag, text and
     * color. The result goes to the same shared LiveData, so it replaces the list from fetchData.
     */
    public MutableLiveData<List<PdfEditItem>> refreshSignatureData(final List<String> paths,
                                                                   final boolean showWatermark,
                                                                   final String watermarkText,
                                                                   final int watermarkColor) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        if (paths == null) {
            data.setValue(new ArrayList<PdfEditItem>());
            return data;
        }

        Observable<List<PdfEditItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfEditItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfEditItem>> emitter) throws Exception {
                int count = paths.size();
                List<PdfEditItem> items = new ArrayList<>();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                for (int i = 0; i < count; i++) {
                    String path = paths.get(i);
                    BitmapFactory.decodeFile(path, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    float w = 1;
                    if (width > 0 && height > 0) {
                        w = width * 1.0f / height;
                    }
                    items.add(new PdfEditItem(path, showWatermark, watermarkText, watermarkColor, w));
                }
                emitter.onNext(items);
            }
        });
        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfEditItem>>() {
                    @Override
                    public void accept(List<PdfEditItem> longImageItems) throws Exception {
                        data.setValue(longImageItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(new ArrayList<PdfEditItem>());
                    }
                }));
        return data;
    }


    /**
     * Copies each item with the watermark turned on and the given text and color, keeping its path
     * and getImageRadio value, so no image is measured again. A new LiveData is returned per call.
     * If source is null, the loop throws, and the error consumer publishes an empty list.
     */
    public MutableLiveData<List<PdfEditItem>> showWatermark(final List<PdfEditItem> source,
                                                            final String watermarkText, 
                                                            final int watermarkColor) {
        MutableLiveData<List<PdfEditItem>> booleanLiveData = new MutableLiveData<>();
        Observable<List<PdfEditItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfEditItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfEditItem>> emitter) throws Exception {
                List<PdfEditItem> result = new ArrayList<>();
                for (PdfEditItem item : source) {
                    PdfEditItem newItem = new PdfEditItem(item.getImagePath(), true, watermarkText,
                            watermarkColor, item.getImageRadio());
                    result.add(newItem);
                }
                emitter.onNext(result);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfEditItem>>() {
                    @Override
                    public void accept(List<PdfEditItem> value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(new ArrayList<PdfEditItem>());
                    }
                }));
        return booleanLiveData;
    }

    /**
     * The reverse of showWatermark: it copies each item with the flag false, empty text and color
     * -1, using the same default values as fetchData.
     */
    public MutableLiveData<List<PdfEditItem>> hideWatermark(final List<PdfEditItem> source) {
        MutableLiveData<List<PdfEditItem>> booleanLiveData = new MutableLiveData<>();
        Observable<List<PdfEditItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfEditItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfEditItem>> emitter) throws Exception {
                List<PdfEditItem> result = new ArrayList<>();
                for (PdfEditItem item : source) {
                    PdfEditItem newItem = new PdfEditItem(item.getImagePath(), false, "",
                            -1, item.getImageRadio());
                    result.add(newItem);
                }
                emitter.onNext(result);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfEditItem>>() {
                    @Override
                    public void accept(List<PdfEditItem> value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(new ArrayList<PdfEditItem>());
                    }
                }));
        return booleanLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    /**
     * Deletes any old output, collects the item paths in list order as pages, and builds the PDF
     * with or without a watermark on the io scheduler. The LiveData receives the helper's String
     * result.
     */
    public MutableLiveData<String> sharePdf(final List<PdfEditItem> items, final String outputFile,
                                            final int quality, final int dpi,
                                            final boolean showWatermark, final String watermarkText,
                                            final int watermarkColor) {
        MutableLiveData<String> booleanLiveData = new MutableLiveData<>();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A stale file at the output path is removed before writing. Errors during
                // deletion are ignored.
                if (outputFile != null) {
                    try {
                        File out = new File(outputFile);
                        if (out.exists()) {
                            out.delete();
                        }
                    } catch (Throwable ignored) {
                    }
                }

                List<String> inputPaths = new ArrayList<>();
                for (PdfEditItem item : items) {
                    inputPaths.add(item.getImagePath());
                }

                String data;
                // The watermark text and color are used only when showWatermark is true; otherwise
                // the plain builder is called, and those two arguments are not used.
                if (showWatermark) {
                    data = PdfHelper.createPdfWithWatermark(new File(outputFile),
                            inputPaths, quality, dpi, watermarkText, watermarkColor);
                } else {
                    // Nothing here catches exceptions, so a failure in either builder, or a null
                    // outputFile reaching new File, falls through to the error consumer.
                    data = PdfHelper.createPdf(new File(outputFile),
                            inputPaths, quality, dpi);
                }
                emitter.onNext(data);
            }
        });

        disposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is reported as null, the same value encryptPdf uses for
                        // failure.
                        booleanLiveData.setValue(null);
                    }
                }));
        return booleanLiveData;
    }
}
