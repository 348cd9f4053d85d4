/*
 * Exposes PDF saving, PDF building and file upload to the UI as LiveData. savePdf,
 * uploadFileWithShare and compressPdf each keep one LiveData in a field and start work only while
 * it holds no value, so after the first result later calls just re-emit it. The Any variants build
 * a new LiveData and start fresh work on every call. Uploads and PDF builds run on the io
 * scheduler and post results on the main thread. Their subscriptions collect in one
 * CompositeDisposable that cancel and onCleared clear, while saving goes through SaveUtils
 * callbacks.
 */
package com.garteto.wm_common.upload_and_share;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.garteto.wm_common.utils.SaveUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.api.oss.OssHelper;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.Api;
import com.wm.msa.Msa;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class UploadShareViewModel extends AndroidViewModel {

    /**
     * Holds every upload and PDF-build subscription so they can be disposed together; clear leaves
     * the container usable for later calls.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Each of these three is created on first use by its method. Once it holds a value, that
     * method re-emits the value instead of starting new work.
     */
    private MutableLiveData<UploadStatus> listLiveData;
    private MutableLiveData<SaveStatus> saveStatus;
    private MutableLiveData<CompressPdfStatus> compressPdfStatus;

    public UploadShareViewModel(Application application) {
        super(application);
    }

    /**
     * The LiveData receives SaveStatus code 0 at start, 1 with the file path on success, and -1 on
     * failure.
     */
    public LiveData<SaveStatus> savePdf(List<String> imageList, String pdfDir){
        if(saveStatus == null){
            saveStatus = new MutableLiveData<>();
        }
        // Setting the current value again notifies observers once more, so a repeat call still
        // delivers the earlier result.
        if (saveStatus.getValue() != null){
            saveStatus.setValue(saveStatus.getValue());
            return saveStatus;
        }


        SaveUtils.toSaveImagePdfs(imageList, pdfDir, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveStart() {
                super.onSaveStart();
                saveStatus.setValue(new SaveStatus(0, ""));
            }

            @Override
            public void onSaveSuccess(String filePath) {
                super.onSaveSuccess(filePath);
                saveStatus.setValue(new SaveStatus(1, filePath));
            }

            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
                saveStatus.setValue(new SaveStatus(-1, ""));
            }
        });

        return saveStatus;
    }

    /**
     * Uploads the file and emits an UploadStatus holding the share URL on success, or an error
     * message on failure.
     */
    public LiveData<UploadStatus> uploadFileWithShare(String filePath) {

        if(listLiveData == null){
            listLiveData = new MutableLiveData<>();
        }
        if (listLiveData.getValue() != null){
            listLiveData.setValue(listLiveData.getValue());
            return listLiveData;
        }

        Disposable disposable = Observable.create((ObservableOnSubscribe<UploadFileStatus>) emitter -> {

            UploadOptions options = new UploadOptions(null, null, true,
                    new UpProgressHandler() {
                        //进度通知
                        @Override
                        public void progress(String key, double percent) {
                            L.e("share", "service upload percent " + percent);
                            L.e("share", "service upload key " + key);
                        }
                    }, null);

            // A failed OAID lookup leaves it empty, and the name is still built from the timestamp
            // and the random part.
            String oaid = "";
            try{
                oaid = Msa.getOAID();
            }catch (Exception e){

            }
            File upLoadFile = new File(filePath);
            // A timestamp plus a SecureRandom long makes collisions between uploads unlikely; the
            // combined string is then passed through Api.getMD5String to form the object key.
            String name = "PDF_"
                    + oaid
                    + new SimpleDateFormat("yyyyMMddHHmmSS", Locale.ENGLISH).format(System.currentTimeMillis())
                    + new SecureRandom().nextLong();

            // getFileSuffix keeps the original extension, so a file named scan.pdf gives a key
            // ending in .pdf.
            String pdfName = Api.getMD5String(name.getBytes()) + getFileSuffix(upLoadFile);
            // The upload blocks on the io thread. Its ResponseInfo is forwarded as is, and any
            // exception thrown here reaches the error consumer.
            ResponseInfo responseInfo = OssHelper.syncUpload(upLoadFile, pdfName, options);
            // The share URL is built from a fixed host prefix and the key, whatever the response
            // says.
            String url = "http://files.example/" + pdfName;

            L.e("share", "service upload url " + url);

            emitter.onNext(new UploadFileStatus(responseInfo, url));

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileStatus>() {
                    @Override
                    public void accept(UploadFileStatus fileResult) throws Exception {
                        // Success means exactly HTTP status 200; any other code, or a missing
                        // response, yields the generic failure message.
                        if (fileResult != null && fileResult.getResponseInfo() != null && fileResult.getResponseInfo().statusCode == 200) {
                            //上传成功
                            listLiveData.setValue(new UploadStatus(fileResult.getUrl(), null));
                        } else {
                            listLiveData.setValue(new UploadStatus(null, "生成链接失败"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors append their message to the failure text.
                        listLiveData.setValue(new UploadStatus(null, "生成链接失败，" + throwable.getMessage()));
                    }
                });

        mDisposable.add(disposable);

        return listLiveData;
    }

    /**
     * Builds a PDF from imageList at pdfFilePath through PdfHelper. It emits the absolute path on
     * success, or a null path with the exception message on failure.
     */
    public LiveData<CompressPdfStatus> compressPdf(List<String> imageList, String pdfFilePath){

        if(compressPdfStatus == null){
            compressPdfStatus = new MutableLiveData<>();
        }
        if (compressPdfStatus.getValue() != null){
            compressPdfStatus.setValue(compressPdfStatus.getValue());
            return compressPdfStatus;
        }


        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {


            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                String compressPdfPath = PdfHelper.convertImages2PdfFile(imageList, pdfFilePath);
                emitter.onNext(compressPdfPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        compressPdfStatus.setValue(new CompressPdfStatus(s, null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        compressPdfStatus.setValue(new CompressPdfStatus(null, throwable.getMessage()));
                    }
                });
        mDisposable.add(disposable);

        return compressPdfStatus;
    }

    /**
     * Unlike savePdf, each call gets its own LiveData and always starts a save, so earlier results
     * are never replayed.
     */
    public LiveData<SaveStatus> savePdfAny(List<String> imageList, String pdfDir){
        MutableLiveData<SaveStatus> status = new MutableLiveData<>();

        SaveUtils.toSaveImagePdfs(imageList, pdfDir, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveStart() {
                super.onSaveStart();
                status.setValue(new SaveStatus(0, ""));
            }

            @Override
            public void onSaveSuccess(String filePath) {
                super.onSaveSuccess(filePath);
                status.setValue(new SaveStatus(1, filePath));
            }

            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
                status.setValue(new SaveStatus(-1, ""));
            }
        });

        return status;
    }

    /**
     * Same upload flow as uploadFileWithShare, but with a fresh LiveData per call instead of the
     * cached field.
     */
    public LiveData<UploadStatus> uploadFileWithShareAny(String filePath) {

        MutableLiveData<UploadStatus> uploadStatus = new MutableLiveData<>();

        Disposable disposable = Observable.create((ObservableOnSubscribe<UploadFileStatus>) emitter -> {

            UploadOptions options = new UploadOptions(null, null, true,
                    new UpProgressHandler() {
                        //进度通知
                        @Override
                        public void progress(String key, double percent) {
                            L.e("share", "service upload percent " + percent);
                            L.e("share", "service upload key " + key);
                        }
                    }, null);

            String oaid = "";
            try{
                oaid = Msa.getOAID();
            }catch (Exception e){

            }
            File upLoadFile = new File(filePath);
            String name = "PDF_"
                    + oaid
                    + new SimpleDateFormat("yyyyMMddHHmmSS", Locale.ENGLISH).format(System.currentTimeMillis())
                    + new SecureRandom().nextLong();

            String pdfName = Api.getMD5String(name.getBytes()) + getFileSuffix(upLoadFile);
            ResponseInfo responseInfo = OssHelper.syncUpload(upLoadFile, pdfName, options);
            String url = "http://files.example/" + pdfName;

            L.e("share", "service upload url " + url);

            emitter.onNext(new UploadFileStatus(responseInfo, url));

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileStatus>() {
                    @Override
                    public void accept(UploadFileStatus fileResult) throws Exception {
                        if (fileResult != null && fileResult.getResponseInfo() != null && fileResult.getResponseInfo().statusCode == 200) {
                            //上传成功
                            uploadStatus.setValue(new UploadStatus(fileResult.getUrl(), null));
                        } else {
                            uploadStatus.setValue(new UploadStatus(null, "生成链接失败"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        uploadStatus.setValue(new UploadStatus(null, "生成链接失败，" + throwable.getMessage()));
                    }
                });

        mDisposable.add(disposable);

        return uploadStatus;
    }

    /**
     * Same as compressPdf, but with a new LiveData per call, so each call builds the PDF again.
     */
    public LiveData<CompressPdfStatus> compressPdfAny(List<String> imageList, String pdfFilePath){

        MutableLiveData<CompressPdfStatus> status = new MutableLiveData<>();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {


            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                String compressPdfPath = PdfHelper.convertImages2PdfFile(imageList, pdfFilePath);
                emitter.onNext(compressPdfPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        status.setValue(new CompressPdfStatus(s, null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        status.setValue(new CompressPdfStatus(null, throwable.getMessage()));
                    }
                });
        mDisposable.add(disposable);

        return status;
    }

    /**
     * Returns the text from the last dot onward, so "a.b.pdf" gives ".pdf". For a name with no
     * dot, lastIndexOf returns -1 and substring throws, so the method falls back to "".
     */
    public static String getFileSuffix(File file) {
        try {
            String name = file.getName();
            String fileFormat = name.substring(name.lastIndexOf(".")); //文件后缀
            return fileFormat;
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * Disposes running uploads and PDF builds so their LiveData gets no further value; values
     * already set stay in place.
     */
    public void cancel(){
        mDisposable.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the same way when the ViewModel is destroyed, so background work stops posting
        // to LiveData.
        mDisposable.clear();
    }
}
