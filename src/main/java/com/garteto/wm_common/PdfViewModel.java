/*
 * Converts a batch of PDF files into image paths off the main thread and hands the combined list
 * back through a LiveData created for each call. convertBatchPdfToImages checks its input
 * synchronously, then runs PdfUtils.convertPdf2Images for each file on the io scheduler and posts
 * the result on the main thread. Every subscription is added to a CompositeDisposable, which
 * onCleared clears so unfinished work stops when the ViewModel is cleared.
 */
package com.garteto.wm_common;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.garteto.wm_common.utils.PdfUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class PdfViewModel extends AndroidViewModel {

    //记得清理
    private final CompositeDisposable mDisposable=new CompositeDisposable();

    public PdfViewModel(Application application) {
        super(application);
    }

    /*
    批量PDF文件转换为图片，任一文件不存在时直接返回null，单个文件转换失败时跳过该文件
    */
    public MutableLiveData<ArrayList<String>> convertBatchPdfToImages(String[] pdfFilesPath, int width){
        // A new LiveData is made for each call, so an observer only sees this batch's result. The
        // early returns use setValue, so this method must be called on the main thread.
        MutableLiveData<ArrayList<String>> liveData =new MutableLiveData<>();

        //输入检查
        if(pdfFilesPath==null || pdfFilesPath.length==0){
            liveData.setValue(null);
            return liveData;
        }

        //检查PDF路径对应的文件是否存在
        for (String pdfFilePath:pdfFilesPath){
            // Every path is checked before any conversion starts. One null or missing file makes
            // the whole call return null instead of partial results; for example, with three paths
            // and the second missing, nothing is converted.
            if(pdfFilePath==null || !new File(pdfFilePath).exists()){
                liveData.setValue(null);
                return liveData;
            }
        }

        Disposable disposable = Observable.create((ObservableOnSubscribe<ArrayList<String>>) emitter -> {
            ArrayList<String> results=new ArrayList<>();

            //一个PDF文件一个PDF文件解码计算
            for (String pdfFilePath:pdfFilesPath){
                //PDF转图像
                try {
                    // A file whose conversion throws is skipped. If two of three files succeed,
                    // the list holds only their images; if all fail, the result is an empty list,
                    // not null.
                    results.addAll(PdfUtils.convertPdf2Images(pdfFilePath, width));
                }catch (Exception e){
                    //转换失败的文件直接跳过
                }
            }

            //任务结束时候回调
            emitter.onNext(results);

        })
        .subscribeOn(Schedulers.io())//线程切换
        .observeOn(AndroidSchedulers.mainThread())//重新切换回主线程
        .subscribe(
                result -> {
                    liveData.setValue(result);
                },
                throwable ->{
                    // Exceptions from single files are caught inside the loop, so null here only
                    // comes from errors raised outside it.
                    liveData.setValue(null);//任何有错误直接标记整个操作失败
                }
            );

        //在onCleared中统一释放
        mDisposable.add(disposable);

        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // clear() disposes all subscriptions added so far, so a conversion still running no longer
        // delivers into its LiveData.
        mDisposable.clear();

    }

}
