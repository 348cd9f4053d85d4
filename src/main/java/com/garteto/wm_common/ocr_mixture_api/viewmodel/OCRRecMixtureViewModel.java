package com.garteto.wm_common.ocr_mixture_api.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.ocr_mixture_api.RecMixtureApi;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureReq;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.garteto.wm_common.ocr_mixture_api.parser.ParserFactory;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends one picture to the mixture recognition service and hands its answer, parsed by the mode
 * the service names, to the screen. A failed call, an answer without instances or one of a
 * mode no parser knows gives null.
 */
public class OCRRecMixtureViewModel extends AndroidViewModel {

    private final CompositeDisposable disposable = new CompositeDisposable();

    public OCRRecMixtureViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ResultBean> mixtureRec(String imagePath, String fileName, String languageType) {
        MutableLiveData<ResultBean> liveData = new MutableLiveData<>();
        disposable.add(Observable.fromCallable(() -> new RecMixtureReq(
                        Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP),
                        fileName, languageType))
                .flatMap(req -> HttpManager.getInstance().getApiService(RecMixtureApi.class, OutsideServerSetting.url(RecMixtureApi.URL)).rec(req))
                .map(this::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::setValue, throwable -> {
                    L.e(RecMixtureApi.TAG, "mixtureRec failed: " + throwable);
                    liveData.setValue(null);
                }));
        return liveData;
    }

    private ResultBean parse(RecMixtureRes res) throws Exception {
        L.e(RecMixtureApi.TAG, "mixtureRec response ==> " + res);
        if (res.getResult() == null || res.getResult().getInstances() == null) {
            throw new Exception(res.getMsg());
        }
        ResultBean result = ParserFactory.generateParser(res.getResult().getMode()).parse(res);
        result.setMode(res.getResult().getMode());
        result.setRotate(res.getResult().getRotate());
        return result;
    }

    @Override
    protected void onCleared() {
        disposable.clear();
    }
}
