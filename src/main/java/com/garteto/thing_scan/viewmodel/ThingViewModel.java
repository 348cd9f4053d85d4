/*
 * Runs image recognition for one of six categories and publishes the outcome through LiveData.
 * scanThing shows the loading flag, requests an access token, and on the main thread dispatches on
 * an int category to a helper. The helper reads the image file at the given path, Base64-encodes
 * it and posts it to that category's endpoint. Each helper either publishes the parsed result to
 * its own LiveData or raises httpErrorLiveData with a toast. The Disposable of every subscription
 * started here goes into one list that onCleared disposes. Separately, setSrcPath republishes a
 * path, and sharePdf saves a bitmap as a PDF and publishes the file's path.
 */
package com.garteto.thing_scan.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.util.Log;

import com.garteto.thing_scan.net.Api;
import com.garteto.thing_scan.net.HttpInfo;
import com.garteto.thing_scan.net.TokenBean;
import com.garteto.thing_scan.util.FileUtil;
import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectResultBean;
import com.garteto.wm_common.bean.ResultBean;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.utils.Base64Util;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends AndroidViewModel so the Application, not an Activity, supplies the Context for toasts,
 * and it outlives configuration changes.
 */
public class ThingViewModel extends AndroidViewModel {
    private static final String TAG = "ThingViewModel";
    /**
     * Holds the token subscription and each category request, added as soon as subscribe returns,
     * so onCleared can cancel whatever is still running. No code here removes entries, so a scan
     * adds two and the list keeps them until the ViewModel is cleared.
     */
    private List<Disposable> disposableList = new ArrayList<>();
    /**
     * Holds only the latest token subscription; a second scanThing call overwrites it, but the
     * earlier one stays reachable through disposableList.
     */
    private Disposable disposable;
    /**
     * Kept only to call getApplicationContext for ToastUtil in every callback and catch block.
     */
    private Application application;

    /**
     * Set to true when a response carries an error code, a request emits an error, or scanObject
     * fails to read the file. Nothing here sets it back to false. LiveData dispatches every
     * setValue even when the value is unchanged, so each failure reaches observers again.
     */
    private final MutableLiveData<Boolean> httpErrorMutableLiveData = new MutableLiveData<>();
    /**
     * Each private MutableLiveData is paired with a public LiveData view of the same object, so
     * observers can read but cannot post values.
     */
    public LiveData<Boolean> httpErrorLiveData = httpErrorMutableLiveData;

    //是否显示加载提示框
    private final MutableLiveData<Boolean> showDialogBoolean = new MutableLiveData<>();
    /**
     * scanThing sets this to true before any network work. It goes to false on a successful
     * result, on an emitted error, on a null token or in a catch block.
     */
    public LiveData<Boolean> showHttpDialogBoolean = showDialogBoolean;

    private final MutableLiveData<String> srcPathMutableLiveData = new MutableLiveData<>();
    /**
     * Fed only by setSrcPath; nothing in this class reads it back.
     */
    public LiveData<String> srcPath = srcPathMutableLiveData;

    /**
     * Receives the response of the general scan, category 0, only when its errorCode is null or
     * not above zero.
     */
    private final MutableLiveData<ObjectResultBean> scanObjectMutableLiveData = new MutableLiveData<>();
    public LiveData<ObjectResultBean> scanObjectResultBeanLiveData = scanObjectMutableLiveData;

    //植物
    private MutableLiveData<ResultBean> resultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives plant results, category 1, from plant() on success only.
     */
    public LiveData<ResultBean> resultBeanLiveData = resultBeanMutableLiveData;

    //动物
    private MutableLiveData<ResultBean> animalResultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives animal results, category 2, from animal() on success only.
     */
    public LiveData<ResultBean> animalResultBeanLiveData = animalResultBeanMutableLiveData;

    //菜品
    private MutableLiveData<DishBean> dishResultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives dish results, category 3, typed as DishBean rather than ResultBean, because
     * getDishObject emits that type.
     */
    public LiveData<DishBean> dishResultBeanLiveData = dishResultBeanMutableLiveData;

    //车辆
    private MutableLiveData<ResultBean> carResultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives car results, category 4, from car() on success only.
     */
    public LiveData<ResultBean> carResultBeanLiveData = carResultBeanMutableLiveData;

    //商标
    private MutableLiveData<ResultBean> logoResultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives logo results, category 5, and only when result_num is not zero and error_code
     * passes.
     */
    public LiveData<ResultBean> logoResultBeanLiveData = logoResultBeanMutableLiveData;

    private final MutableLiveData<String> saveMutableLiveData = new MutableLiveData<>();
    /**
     * Carries the path of the saved PDF; it is set only from sharePdf's success callback.
     */
    public LiveData<String> savePdfSuccess = saveMutableLiveData;

    /**
     * The same Application goes to the superclass and to the field used for toasts.
     */
    public ThingViewModel(Application application) {
        super(application);
        this.application = application;
    }


    /**
     * 动物识别
     *
     * @param tokenBean
     * @param path
     */
    private void animal(TokenBean tokenBean, String path) {
        // Reads the whole file synchronously on the calling thread, the main thread when reached
        // from scanThing's callback. A read failure skips the request and lands in the catch
        // below.
        try {
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread)
            // makes both callbacks run where LiveData.setValue is allowed.
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getAnimalObject(tokenBean.getAccessToken(), Base64Util.encode(photo1Bytes), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean resultBean) throws Exception {

                            //216201：图片格式错误
                            if (resultBean.error_code != null && resultBean.error_code == 216201) {
                                // The format error code is tested before the generic branch so it
                                // gets its own message. Otherwise the error_code > 0 test would
                                // catch it too. For example, 216201 shows this toast, 17 shows the
                                // generic one, and null falls through to success.
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            // A null error_code counts as success, as does zero or a negative
                            // value.
                            if (resultBean.error_code != null && resultBean.error_code > 0) {
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            // The loading flag is cleared before the result is published, so
                            // observers of the result see the dialog already hidden.
                            showDialogBoolean.setValue(false);
                            animalResultBeanMutableLiveData.setValue(resultBean);
                            // Logs the whole response at error level, after it has been published.
                            Log.e(TAG, resultBean.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached when the request or its parsing emits an error, as opposed
                            // to the service returning an error code.
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }

                    });
            // Added only after subscribe returns. If readFileByBytes or encoding throws, nothing
            // is added.
            disposableList.add(disposable1);
        } catch (Exception e) {
            // Also catches failures from building the request. Unlike scanObject's catch, this one
            // leaves httpErrorLiveData unchanged.
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }


    /**
     * 菜品识别
     * @param tokenBean
     * @param path
     */
    private void dish(TokenBean tokenBean, String path) {
        try{
            // Same pattern as animal(): a synchronous read on the caller's thread, Base64 text
            // sent with the token.
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getDishObject(tokenBean.getAccessToken(), Base64Util.encode(photo1Bytes), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DishBean>() {
                        @Override
                        public void accept(DishBean dishBean) throws Exception {
                            //216201：图片格式错误
                            if(dishBean.error_code != null && dishBean.error_code == 216201){
                                // DishBean has its own error_code field but goes through the same
                                // two checks in the same order as ResultBean.
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            if(dishBean.error_code!=null && dishBean.error_code > 0){
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            // Logs before hiding the dialog, unlike animal(), which logs after
                            // publishing. The order has no effect on observers.
                            Log.e(TAG, dishBean.toString());
                            showDialogBoolean.setValue(false);
                            dishResultBeanMutableLiveData.setValue(dishBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });

            // Same ownership rule: the subscription is disposed in onCleared.
            disposableList.add(disposable1);
        }catch (Exception e){
            // The catch covers the file read and request setup. The dialog closes but no error
            // flag is raised.
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }

    /**
     * 车辆识别
     * @param tokenBean
     * @param path
     */
    private void car(TokenBean tokenBean, String path) {
        try{
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            // Car recognition uses getCarObject with the same int third argument of 1 as plant,
            // animal, dish and the general scan.
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getCarObject(tokenBean.getAccessToken(), Base64Util.encode(photo1Bytes), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean resultBean) throws Exception {
                            //216201：图片格式错误
                            if(resultBean.error_code != null && resultBean.error_code == 216201){
                                // The same order of checks applies: the format code first, then
                                // any other positive code.
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            if(resultBean.error_code!=null && resultBean.error_code > 0){
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            Log.e(TAG, resultBean.toString());
                            showDialogBoolean.setValue(false);
                            // Published only after the dialog flag is cleared, matching the other
                            // success paths.
                            carResultBeanMutableLiveData.setValue(resultBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });

            disposableList.add(disposable1);
        }catch (Exception e){
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }

    /**
     * 商标识别
     * @param tokenBean
     * @param path
     */
    private void logo(TokenBean tokenBean, String path) {
        // This is the only helper that sets the loading flag itself, repeating scanThing's true.
        // LiveData still dispatches the repeated value.
        showDialogBoolean.setValue(true);
        try{
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getLogoObject(tokenBean.getAccessToken(), Base64Util.encode(photo1Bytes), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean resultBean) throws Exception {
                            //216201：图片格式错误
                            if(resultBean.error_code != null && resultBean.error_code == 216201){
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            // This test runs before the generic error_code branch. A response with
                            // result_num 0 shows the no-logo toast whatever error code it has. For
                            // example, result_num 0 with null error_code gives the no-logo toast,
                            // and result_num 3 with null error_code is published.
                            if(resultBean.result_num == 0){
                                ToastUtil.showToast(application.getApplicationContext(), "没有识别出logo");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            if(resultBean.error_code!=null && resultBean.error_code > 0){
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            Log.e(TAG, resultBean.toString());
                            showDialogBoolean.setValue(false);
                            // Reached only when the format code is absent, result_num is not zero
                            // and error_code is null or not positive.
                            logoResultBeanMutableLiveData.setValue(resultBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });

            disposableList.add(disposable1);
        }catch (Exception e){
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }



    /**
     * 通过图片调用 BD API 识别植物
     * @param tokenBean
     * @param path 获取原图的path
     */
    private void plant(TokenBean tokenBean, String path) {
        try {
            // The path is the original image, per the method's doc. The bytes are read in full
            // before encoding, so memory use grows with file size.
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getPlantObject(tokenBean.getAccessToken(), Base64Util.encode(photo1Bytes), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean resultBean) throws Exception {
                            //216201：图片格式错误
                            if(resultBean.error_code != null && resultBean.error_code == 216201){
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            if(resultBean.error_code!=null && resultBean.error_code > 0){
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            // The plant success path publishes without logging, unlike the animal,
                            // dish and car paths.
                            showDialogBoolean.setValue(false);
                            resultBeanMutableLiveData.setValue(resultBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });
            // Added to the list right after subscribe returns, same as the other helpers.
            disposableList.add(disposable1);
        } catch (Exception e) {
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }

    /**
     * The general scan takes the raw token string instead of a TokenBean. Its response type,
     * ObjectResultBean, names the field errorCode rather than error_code. Only this helper catches
     * IOException alone, so other exception types thrown here propagate to the caller.
     */
    private void scanObject(String accessToken, String path) {
        try {
            byte[] photo1Bytes = FileUtil.readFileByBytes(path);
            // Logs the raw byte count, before Base64 encoding. Base64 output is about four thirds
            // of that length.
            Log.e(TAG, photo1Bytes.length + "");
            Disposable disposable1 = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getObject(accessToken, Base64Util.encode(photo1Bytes), 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ObjectResultBean>() {
                        @Override
                        public void accept(ObjectResultBean resultBean) throws Exception {
                            //216201：图片格式错误
                            if(resultBean.errorCode != null && resultBean.errorCode == 216201){
                                // The checks run in the same order as in the category helpers: the
                                // format code first, then any positive code.
                                ToastUtil.showToast(application.getApplicationContext(), "上传的图片格式错误，现阶段我们支持的图片格式为：PNG、JPG、JPEG、BMP，请进行转码或更换图片");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            if(resultBean.errorCode!=null && resultBean.errorCode > 0){
                                ToastUtil.showToast(application.getApplicationContext(), "识别失败，请重试！");
                                httpErrorMutableLiveData.setValue(true);
                                return;
                            }
                            showDialogBoolean.setValue(false);
                            scanObjectMutableLiveData.setValue(resultBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });
            // The general-scan subscription joins the same list as the token subscription that
            // triggered it.
            disposableList.add(disposable1);
        } catch (IOException e) {
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
            // This catch alone raises httpErrorLiveData on a file read failure, so observers of
            // the general scan learn of it.
            httpErrorMutableLiveData.setValue(true);
        }
    }

    @Override
    protected void onCleared() {
        // Called by the framework when the owning scope is finished. Later callbacks would
        // otherwise still write to this ViewModel's LiveData.
        super.onCleared();
        // The token subscription is held both here and in disposableList, so it is disposed
        // through both paths.
        if(disposable!=null){
            disposable.dispose();
        }
        if (disposableList != null && disposableList.size() > 0) {
            // Each stored subscription is disposed, whether it already finished or is still
            // running.
            for (Disposable disp : disposableList) {
                if (disp != null) {
                    disp.dispose();
                }
            }
        }
    }


    /**
     * 通过图片给百度发出图片识别请求
     * @param pos 识别图像类型：0通用 1植物 2动物 3菜品 4车辆 5logo
     * @param path 原始图像存放路径
     */
    public void scanThing(int pos ,String path) {
        // Set before the token request, so the dialog appears during both the token call and the
        // recognition call that follows.
        showDialogBoolean.setValue(true);
        try {
            // The token is fetched with the OAuth2 client_credentials grant on every scan. No
            // token is cached between calls.
            disposable = HttpManager.getInstance().getApiService(Api.class, HttpInfo.baseUrl())
                    .getBDToken("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TokenBean>() {
                        @Override
                        public void accept(TokenBean tokenBean) {
                            // A null TokenBean shows a generic toast and hides the dialog without
                            // raising httpErrorLiveData.
                            if(tokenBean!=null){//获取token成功
                                // pos selects the endpoint, for example 3 calls dish(). A value
                                // outside 0 to 5 matches no case, and this callback does nothing
                                // more.
                                switch (pos) {
                                    case 0://通用
                                        // Only the general scan receives the extracted token
                                        // string. The other five helpers take the whole TokenBean
                                        // and call getAccessToken themselves.
                                        scanObject(tokenBean.getAccessToken(), path);
                                        break;
                                    case 1://植物
                                        plant(tokenBean, path);
                                        break;
                                    case 2://动物
                                        animal(tokenBean, path);
                                        break;
                                    case 3://菜品
                                        dish(tokenBean, path);
                                        break;
                                    case 4://车辆
                                        car(tokenBean, path);
                                        break;
                                    case 5://logo
                                        // logo() sets the loading flag to true again before its
                                        // request.
                                        logo(tokenBean, path);
                                        break;
                                }
                            }else{
                                ToastUtil.showToast(application.getApplicationContext(), "发生未知错误，请稍后再试！");
                                showDialogBoolean.setValue(false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached when the token request itself emits an error. No recognition
                            // request is made in that case.
                            httpErrorMutableLiveData.setValue(true);
                            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
                            showDialogBoolean.setValue(false);
                        }
                    });
            // The same Disposable goes into the field and the list.
            disposableList.add(disposable);
        } catch (Exception e) {
            // Catches synchronous failures while building the token request, before any callback
            // runs.
            ToastUtil.showToast(application.getApplicationContext(), "识别出错，请稍后再试！");
            e.printStackTrace();
            showDialogBoolean.setValue(false);
        }
    }

    public void setSrcPath(String path){
        // LiveData.setValue must run on the main thread, so callers need to be on it.
        srcPathMutableLiveData.setValue(path);
    }



    public void sharePdf(Bitmap bitmap){
        // Saving is delegated to SaveUtils.toSaveImagePdf. Only the success override adds
        // behaviour: the start and failure overrides just call super, so a failed save publishes
        // nothing.
        SaveUtils.toSaveImagePdf(bitmap, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveStart() {
                super.onSaveStart();
            }

            @Override
            public void onSaveSuccess(String path) {
                super.onSaveSuccess(path);
                // setValue requires that SaveUtils calls onSaveSuccess on the main thread.
                // Observers receive the saved file's path.
                saveMutableLiveData.setValue(path);
            }

            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
            }
        });
    }
}
