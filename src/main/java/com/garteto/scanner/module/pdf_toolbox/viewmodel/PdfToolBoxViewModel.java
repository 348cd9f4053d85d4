/*
 * Runs PDF jobs off the main thread and reports each result through a new LiveData that the caller
 * observes. The jobs are decrypting, checking for encryption, compressing, turning pages into
 * images, and resolving a PDF shared by another app. Each public method checks its input and sets
 * null at once if the input is bad. Otherwise it builds a one-shot Observable that runs on the io
 * scheduler and delivers its value or error on the main thread. Every subscription joins one
 * CompositeDisposable, which onCleared clears. For a shared PDF, data flows from intent to uri
 * (parseThirdAppInvokeUri) to a cached copy (convertUriToFilePath), with a file-URI path as
 * fallback.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.util.Log;

import com.garteto.scanner.module.pdf_toolbox.bean.ParseThirdPdfFileStatus;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfConvertImagesStatus;
import com.garteto.scanner.module.pdf_toolbox.utils.PdfHelper;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.callback.ProgressCallback;
import com.garteto.wm_common.utils.PdfUtils;
import com.obmeren.lib_base.log.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class PdfToolBoxViewModel extends AndroidViewModel{
    /**
     * Holds the subscription of every running job so that onCleared can stop them all together.
     */
    private CompositeDisposable disposable;

    public PdfToolBoxViewModel(@NonNull Application application) {
        super(application);
        disposable = new CompositeDisposable();
    }

    /**
     * @param encryptPdfFilePath pdf文件路径
     * @param password  密码
     * @param saveDecryptedFilePath  解密后pdf文件保存的路径
     */
    public LiveData<Integer> decryptPdf(@NonNull String encryptPdfFilePath, @NonNull String password, @NonNull String saveDecryptedFilePath){
        MutableLiveData<Integer> result = new MutableLiveData<>();
        // The @NonNull annotations are not checked at runtime, so nulls are caught here. setValue
        // runs on the calling thread, so callers must be on the main thread.
        if (encryptPdfFilePath == null || password == null || saveDecryptedFilePath == null) {
            result.setValue(null);
            return result;
        }
        // A null LiveData value means either bad input or any exception thrown by
        // PdfHelper.decryptPdf. Otherwise the integer from decryptPdf is passed through unchanged.
        Disposable disposable = Observable.just(encryptPdfFilePath)
                .map(s -> PdfHelper.decryptPdf(s, password, saveDecryptedFilePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> result.setValue(s),
                        t -> result.setValue(null));
        this.disposable.add(disposable);
        return result;
    }
    /**
     * 检查pdf文件是否被加密（需要密码才能打开）
     */
    public MutableLiveData<Boolean> hasPdfEncrypt(String pdfFile){
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if(pdfFile == null || !new File(pdfFile).exists()){
            result.setValue(null);
            return result;
        }
        // Status 0 maps to false and 2 maps to true. Any other code emits null, which RxJava 2
        // rejects and sends to the error consumer, so the observer also sees null.
        Disposable disposable = Observable.create((ObservableEmitter<Boolean> emitter) -> {
            int status = PdfHelper.pdfHasEncryption(pdfFile);
            if (status == 0) {
                emitter.onNext(false);
            } else if (status == 2){
                emitter.onNext(true);
            } else {
                emitter.onNext(null);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result::setValue,
                        t -> result.setValue(null));

        this.disposable.add(disposable);
        return result;
    }

    /**
     * Copies the content behind uri into a new file in the external cache dir and returns its
     * absolute path. It returns null when uri is null or the query gives no row. I/O failures
     * propagate to the caller.
     */
    private String convertUriToFilePath(Uri uri) throws Exception {
        String filePath = null;
        if (uri != null ) {
            ContentResolver contentResolver = WMCommon.getApp().getContentResolver();
            try (Cursor cursor = contentResolver.query(uri,null,null,null,null)) {

            // The cursor only confirms that the uri resolves to a row; none of its columns are
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                L.e("PdfToolBox","convertUriToFilePath " + uri.toString());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
                // The name is "tmp_", then the formatted second-level timestamp, then the raw
                // millisecond count, then ".pdf", so two copies made within the same second still
                // get different names.
                String fileName = "tmp_"+sdf.format(System.currentTimeMillis()) + System.currentTimeMillis()+".pdf";

                File tmpFile = new File(WMCommon.getApp().getExternalCacheDir(), fileName);
                // The resources close after the body, so the buffered sink is flushed into tmpFile
                // before the method returns its path.
                try(ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri,"r");
                    FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
                    //原始数据
                    Source source = Okio.source(fis);
                    // 带缓冲的输入流
                    BufferedSource bufferedSource = Okio.buffer(source);
                    // sink写到目标路径
                    BufferedSink sink = Okio.buffer(Okio.sink(tmpFile));
                    ) {


                    //读取数据并写到sink
                    bufferedSource.readAll(sink);
                    filePath = tmpFile.getAbsolutePath();
                } finally {

                    cursor.close();
                }

            }
            }
        }
        return filePath;
    }

    /**
     * The intent must carry an action, because getAction() is dereferenced directly. An action
     * other than SEND or VIEW yields null.
     */
    private Uri parseThirdAppInvokeUri(Intent intent){
        Uri uri = null;
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SEND)) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        } else if (action.equals(Intent.ACTION_VIEW)){
            uri = intent.getData();
        }
        return uri;
    }

    public LiveData<ParseThirdPdfFileStatus> parseThirdAppInvoke(Intent intent) {
        MutableLiveData<ParseThirdPdfFileStatus> data = new MutableLiveData<>();
        if (intent == null) {
            data.setValue(null);
            return data;
        }

        // doOnSubscribe sits above subscribeOn, so it runs on an io thread; postValue is used
        // there to publish status 0 (started). Both the success path and the error path later set
        // status 1, with either the path or the error message.
        Disposable disposable = Observable.just(intent)
                .doOnSubscribe(disposable1 ->
                    data.postValue(new ParseThirdPdfFileStatus(0, null, null)))
                .map(intent1 -> parseThirdAppInvokeUri(intent1))
                .map(uri -> {
                    // A null uri fails inside map, since RxJava 2 rejects null values, and ends as
                    // an error status.
                    String pdfFilePath = convertUriToFilePath(uri);
                    if (pdfFilePath == null) {
                        // Fallback when the content query finds no row. new File(URI) accepts only
                        // an absolute file-scheme URI; anything else throws, and its message goes
                        // into the status.
                        pdfFilePath = new File(new URI(uri.toString())).getAbsolutePath();
                    }
                    return pdfFilePath;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        filepath -> data.setValue(new ParseThirdPdfFileStatus(1, filepath, null)),
                        throwable -> data.setValue(new ParseThirdPdfFileStatus(1, null, throwable.getMessage()))
                );
        this.disposable.add(disposable);
        return data;
    }

    /**
     * Only inPutFile is checked; outPutFile goes to PdfUtils.compressPdf as given. The returned
     * string is set unchanged, and on any error the failure is logged and null is set.
     */
    public LiveData<String> compressPdf(String inPutFile, String outPutFile) {
        MutableLiveData<String> compressPdfStatus = new MutableLiveData<>();
        if (inPutFile == null) {
            compressPdfStatus.setValue(null);
            return compressPdfStatus;
        }

        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String resutl = PdfUtils.compressPdf(inPutFile, outPutFile);
                emitter.onNext(resutl);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        compressPdfStatus.setValue(s);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("PdfToolBox", "compressPdf throwable ==> " + throwable.getMessage());
                        compressPdfStatus.setValue(null);
                    }
                });

        this.disposable.add(disposable);
        return compressPdfStatus;
    }




    /**
     * Emits a progress status (done false, fraction dealIndex) on each callback, then one final
     * status with done true, progress 1f and the image list. saveImagesRlt is passed through
     * unchanged.
     */
    public MutableLiveData<PdfConvertImagesStatus> convertPdfToImages(String pdfFilePath, int saveImagesRlt) {
        MutableLiveData<PdfConvertImagesStatus> result = new MutableLiveData<>();
        if(pdfFilePath == null || !new File(pdfFilePath).exists()){
            result.setValue(null);
            return result;
        }
        L.e("PdfToolBox", "convertPdfToImages pdfFilePath " + pdfFilePath);
        Disposable disposable = Observable.<PdfConvertImagesStatus>create(emitter -> {
            ArrayList<String> list = null;
            // A conversion exception is only logged, so the final status is still emitted, with a
            // null list. Observers must check the list rather than relying on the done flag alone.
            try {
                list = PdfHelper.convertPdf2Images(pdfFilePath, saveImagesRlt, new ProgressCallback() {
                    @Override
                    public void process(float dealIndex, int dealPage, int allPage) {
                        // The callback fires on the io thread; observeOn moves each status to the
                        // main thread before setValue.
                        emitter.onNext(new PdfConvertImagesStatus(false, dealIndex, null));
                    }
                });
            } catch (Exception ex) {
                L.e("PdfToolBox", "convertPdf2Images ex " + ex.getMessage());
            }

            L.e("PdfToolBox", "convertPdf2Images " + list);
            emitter.onNext(new PdfConvertImagesStatus(true, 1f, list));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result::setValue,
                        t -> result.setValue(null)
                );
        this.disposable.add(disposable);
        return result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending job but leaves the container usable.
        disposable.clear();
    }
}
