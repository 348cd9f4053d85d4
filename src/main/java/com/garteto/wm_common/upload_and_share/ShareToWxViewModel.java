/*
 * Drives sharing a PDF to WeChat: a file under the size limit goes straight to the chosen share
 * target, while a larger one opens a dialog offering compression or an uploaded download link.
 * Compression, upload and PDF-to-image work run on the RxJava io scheduler and report back on the
 * main thread through a fresh LiveData per call, which the activity observes. Every subscription
 * joins one CompositeDisposable that onCleared clears, so work still running at that point never
 * posts its result. The show* methods need an AppCompatActivity both to host dialogs and as the
 * LiveData lifecycle owner.
 */
package com.garteto.wm_common.upload_and_share;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.oss.AliyunOssService;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SaveUtils;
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
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ShareToWxViewModel extends AndroidViewModel {
    /**
     * Collects the subscriptions of compressPdf, uploadFileWithShare and convertPdfToImages so
     * onCleared can dispose them together.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public ShareToWxViewModel(Application application) {
        super(application);
    }


    /**
     * 返回文件后缀，.+后缀名
     */
    private static String getFileSuffix(File file) {
        try {
            String fileName = file.getName();
            // Takes everything from the last dot, so "a.b.pdf" gives ".pdf"; with no dot,
            // lastIndexOf returns -1, substring throws, and the catch returns an empty string.
            return fileName.substring(fileName.lastIndexOf("."));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Shows the dialog at once and hands it back so the caller can dismiss it when the async
     * result arrives.
     */
    private LoadingDialog showSyncLoadingDialog(Activity activity, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(message);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Uploads the file on the io scheduler and emits a signed download URL; the returned LiveData
     * gets at most one UploadStatus, holding either the URL or an error message.
     */
    private LiveData<UploadStatus> uploadFileWithShare(String filePath) {
        MutableLiveData<UploadStatus> listLiveData = new MutableLiveData<>();
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Long.MAX_VALUE minus the current time is a 19-digit number that shrinks as time
                // passes, so keys of newer uploads sort before older ones.
                String key =  "000" +(Long.MAX_VALUE - System.currentTimeMillis()) + "_" + AppLog.getSsid() + ".pdf";
                AliyunOssService aliyunOssService = new AliyunOssService();
                String objectKey = "pdf-share" + "/" + key;
                PutObjectResult putObjectResult = aliyunOssService.uploadPdfFile(objectKey, filePath);
                // Only HTTP 200 counts as success. A null result or any other code goes to onError
                // with an empty message; the screen prefixes the status's message again, so the
                // user sees "生成链接失败，生成链接失败，".
                if (putObjectResult != null && putObjectResult.getStatusCode() == 200) {
                    // The presigned link for the same object key expires after 86400 seconds, one
                    // day.
                    String url = aliyunOssService.mOss.presignConstrainedObjectURL("ocr-scanner-pdf-share", objectKey, 86400L);
                    emitter.onNext(url);
                }  else {
                    // 如果上传文件失败
                    Exception ex = new Exception("");
                    emitter.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        if (string != null) {
                            listLiveData.setValue(new UploadStatus(string, null));
                        } else {
                            listLiveData.setValue(new UploadStatus(null, "生成链接失败"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listLiveData.setValue(new UploadStatus(null, "生成链接失败，" + throwable.getMessage()));
                    }
                });
        // Once onCleared disposes this subscription, the LiveData never receives a value.
        mDisposable.add(subscribe);
        return listLiveData;
    }

    /**
     * 压缩pdf文件
     */
    public LiveData<CompressPdfStatus> compressPdf(String srcPdf, String dstPdf) {
        // Returns a new LiveData per call; its observer sees one CompressPdfStatus when
        // compression ends.
        MutableLiveData<CompressPdfStatus> compressPdfStatus = new MutableLiveData<>();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The returned path becomes the status's pdfFile; if compressPdf throws or returns
                // null (RxJava 2 turns a null onNext into a NullPointerException), the error
                // consumer stores the exception message with a null path.
                String string = PdfUtils.compressPdf(srcPdf, dstPdf);
                emitter.onNext(string);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pdfFile) throws Exception {
                        compressPdfStatus.setValue(new CompressPdfStatus(pdfFile, null));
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
     * Renders the PDF pages to image files at the given density and publishes the list of paths,
     * or null on any failure.
     */
    public MutableLiveData<List<String>> convertPdfToImages(String path, int density) {
        MutableLiveData<List<String>> images = new MutableLiveData<>();
        // A null or missing path is answered synchronously with null, so this must be called on
        // the main thread, where setValue is allowed.
        if (path == null || !new File(path).exists()) {
            images.setValue(null);
            return images;
        }
        Disposable subscribe = Observable.create((ObservableOnSubscribe<List<String>>) emitter -> {
            List<String> strings = null;
            try {
                strings = PdfUtils.convertPdf2Images(path, density);
            } catch (Exception e) {
                Log.e("PdfToolBox", "convertPdfToImages ==> ex " + e.getMessage());
            }
            // A conversion error is only logged; the null list then reaches onNext, which RxJava 2
            // rejects as an error, so the error consumer below also publishes null.
            emitter.onNext(strings);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    images.setValue(s);
                }, e -> {
                    images.setValue(null);
                });
        mDisposable.add(subscribe);
        return images;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every pending subscription but, unlike dispose(), keeps the container
        // usable.
        mDisposable.clear();
    }

    /**
     * Maps the SaveUtils callbacks onto SaveStatus codes: 0 when saving starts, 1 with the saved
     * path on success, -1 with an empty path on failure.
     */
    public LiveData<SaveStatus> savePdf(List<String> paths, String savePath) {
        MutableLiveData<SaveStatus> saveStatus = new MutableLiveData<>();
        SaveUtils.toSaveImagePdfs(paths, savePath, new SaveUtils.OnSaveListener() {

            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
                saveStatus.setValue(new SaveStatus(-1, ""));
            }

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

        });
        return saveStatus;
    }

    public void shareToWx(AppCompatActivity activity, String fileName, ShareItemInfo shareItemInfo, String savePath) {
        // A file of 10 MiB or more is not shared directly; fileName is used only to name the
        // compressed copy.
        boolean overLimit = WeChatShareHelper.overLimit(savePath);
        L.e("share", "overLimit " + overLimit);
        if (overLimit) {
            showOverLimitTipsDialog(activity, fileName, savePath, shareItemInfo);
        } else {
            ShareHelper.share(activity, shareItemInfo.getResolveInfo(), savePath);
        }
    }

    /**
     * Both buttons dismiss the tips dialog first. Compression then shares the smaller copy, or
     * falls back to the link upload if it is still 10 MiB or more; the link button uploads the
     * original file at once.
     */
    public void showOverLimitTipsDialog(AppCompatActivity activity, String fileName, String filePath, ShareItemInfo shareItemInfo) {
        OverLimitTipsDialog dialog = new OverLimitTipsDialog(activity);
        dialog.setOnItemClickListener(new OverLimitTipsDialog.OnItemClickListener() {
            @Override
            public void onCompressClick() {
                dialog.dismiss();
                LoadingDialog loadingDialog = showSyncLoadingDialog(activity, "正在进行文档瘦身...");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // For example, fileName "scan" gives PDF_scan_ plus a second-precision timestamp,
                // so two compressions of the same name in the same second write the same path.
                String suffix = "PDF_" + fileName + "_" + simpleDateFormat.format(System.currentTimeMillis()) + ".pdf";
                String dstPdf = PdfUtils.ADDRESS + File.separator + suffix;
                compressPdf(filePath, dstPdf).observe(activity, new Observer<CompressPdfStatus>() {
                    @Override
                    public void onChanged(CompressPdfStatus status) {
                        // Closed before any branch, so every outcome, failure included, removes
                        // the loading dialog.
                        loadingDialog.dismiss();
                        if (status != null) {
                            if (status.getPdfFile() != null) {
                                // The size is checked again because compression may not bring the
                                // file under the limit.
                                boolean overLimit = WeChatShareHelper.overLimit(status.getPdfFile());
                                L.e("share", "overLimit " + overLimit);
                                if (overLimit) {//仍然超过10MB
                                    Toast.makeText(BaseApplication.getApplication(), "文档瘦身仍超过10MB，正在生成链接分享", Toast.LENGTH_SHORT).show();
                                    showUploadFileWithShareDialog(activity, status.getPdfFile());
                                } else {
                                    //分享文件
                                    ShareHelper.share(activity, shareItemInfo.getResolveInfo(), status.getPdfFile());
                                }
                            } else {
                                // errorMessage is the exception message, which can be null and
                                // then shows as "null".
                                Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败，" + status.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onLinkClick() {
                dialog.dismiss();
                showUploadFileWithShareDialog(activity, filePath);
            }
        });
        dialog.show();
    }

    /**
     * Uploads the file and, on success, sends WeChat a text message with the current time and the
     * download link, titled "[链接]" plus the time.
     */
    public void showUploadFileWithShareDialog(AppCompatActivity activity, String filePath) {
        LoadingDialog loadingDialog = showSyncLoadingDialog(activity, "正在生成链接");
        uploadFileWithShare(filePath).observe(activity, new Observer<UploadStatus>() {
            @Override
            public void onChanged(UploadStatus state) {
                loadingDialog.dismiss();
                if (state != null) {
                    if (state.getShareUrl() != null) {
                        // The time string, yyyy-MM-dd HH:mm in the default locale, goes into both
                        // the message body and its description.
                        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis());
                        WeChatShareHelper.shareMessage(currentTime + "\n好友分享文档给你，点此下载：" + state.getShareUrl(), "[链接] " + currentTime);
                    } else {
                        Toast.makeText(BaseApplication.getApplication(), "生成链接失败，" + state.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BaseApplication.getApplication(), "生成链接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
