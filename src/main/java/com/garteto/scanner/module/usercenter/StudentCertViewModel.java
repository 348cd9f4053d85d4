/*
 * Runs student certification against StudentCertApi and hands the results to the UI through
 * LiveData. bindEmailWidthVerCode chains three requests. First it checks whether the current
 * access token already belongs to a student account. It binds the email only when it does not,
 * then binds the student account once the email step reports success. Failures along the way
 * become response objects with isSucc false, so observers get a value rather than an error. All
 * subscriptions share one CompositeDisposable, which onCleared empties.
 */
package com.garteto.scanner.module.usercenter;

import static com.garteto.scanner.module.usercenter.UserCenterConst.TAG;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.garteto.student_cert.StudentCertApi;
import com.garteto.student_cert.bean.BindEmailReq;
import com.garteto.student_cert.bean.BindEmailResp;
import com.garteto.student_cert.bean.BindStudentAccountReq;
import com.garteto.student_cert.bean.BindStudentAccountResp;
import com.garteto.student_cert.bean.CheckStudentAccountReq;
import com.garteto.student_cert.bean.SendEmailReq;
import com.garteto.student_cert.bean.SendEmailResp;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StudentCertViewModel extends AndroidViewModel {

    /**
     * Collects every request subscription so onCleared can dispose them together. clear() leaves
     * the container usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public StudentCertViewModel(Application application) {
        super(application);
    }


    /**
     * Builds and subscribes the whole chain at call time. It returns an empty LiveData that later
     * receives the final BindStudentAccountResp.
     */
    public MutableLiveData<BindStudentAccountResp> bindEmailWidthVerCode(BindEmailReq req) {
        MutableLiveData<BindStudentAccountResp> result = new MutableLiveData<>();
        compositeDisposable.add(HttpManager.getInstance()
                .getApiService(StudentCertApi.class, StudentCertApi.BASE_URL)
                .checkStudentAccount(new CheckStudentAccountReq(UserInfoManager.getInstance().getAccessToken()))
                .flatMap(checkStudentAccountResp -> {
                    Log.e(TAG, "1.判断是否已经是学生认证账户 " + checkStudentAccountResp.toString());
                    // A failed check short-circuits with a made-up failure that keeps the server's
                    // status code and time. The next step then sees isSucc false and skips
                    // binding.
                    if (checkStudentAccountResp.isSucc()) {
                        // 是否已经是学生认证账户
                        if (checkStudentAccountResp.getData().isIsStudents()) { // 已经是学生账户无需进行后续的邮箱认证操作
                            BindEmailResp bindEmailResp = new BindEmailResp();
                            bindEmailResp.setSucc(true);
                            bindEmailResp.setMsg("已经是学生认证账户");
                            bindEmailResp.setStatusCode(checkStudentAccountResp.getStatusCode());
                            bindEmailResp.setTime(checkStudentAccountResp.getTime());
                            return Observable.just(bindEmailResp);
                        } else {
                            return bindEmail(req);
                        }
                    } else {
                        BindEmailResp bindEmailResp = new BindEmailResp();
                        bindEmailResp.setSucc(false);
                        bindEmailResp.setMsg("认证失败");
                        bindEmailResp.setStatusCode(checkStudentAccountResp.getStatusCode());
                        bindEmailResp.setTime(checkStudentAccountResp.getTime());
                        return Observable.just(bindEmailResp);
                    }
                }).flatMap(response -> {
                    Log.e(TAG, "2.绑定用户邮箱 " + response.toString());
                    // Only a successful email step leads to the account bind. Otherwise the
                    // failure is copied into BindStudentAccountResp, because both branches of this
                    // flatMap must emit the same type.
                    if (response.isSucc()) {
                        return bindStudentAccount();
                    } else {
                        BindStudentAccountResp response1 = new BindStudentAccountResp();
                        response1.setSucc(response.isSucc());
                        response1.setStatusCode(response.getStatusCode());
                        response1.setMsg("认证失败");
                        response1.setTime(response.getTime());
                        return Observable.just(response1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs on the main thread because of observeOn, which MutableLiveData.setValue
                    // requires.
                    Log.e(TAG, "3.绑定学生账户 " + response.toString());
                    // Only a successful final bind sets the local student flag. The response is
                    // delivered either way.
                    if (response != null && response.isSucc()) {
                        StudentCertAccountManager.setStudentAccount(true);
                    }
                    result.setValue(response);
                }, throwable -> {
                    // Errors from the requests or the flatMap steps land here. They are reported
                    // as a failure with status code 404, the current time and the exception
                    // message.
                    Log.e(TAG, "3.绑定学生账户 throwable " + throwable.getMessage());
                    BindStudentAccountResp error = new BindStudentAccountResp();
                    error.setSucc(false);
                    error.setStatusCode(404);
                    error.setTime(System.currentTimeMillis());
                    error.setMsg(throwable.getMessage());
                    result.setValue(error);
                })
        );

        return result;
    }

    /**
     *  绑定邮箱
     */
    public static Observable<BindEmailResp> bindEmail(BindEmailReq req){
        // Returns a cold Observable, so the email request is sent only when the chain subscribes
        // to it.
        return HttpManager.getInstance()
                .getApiService(StudentCertApi.class, StudentCertApi.BASE_URL)
                .bindEmail(req);
    }

    /**
     *  绑定用户账户
     */
    public static Observable<BindStudentAccountResp> bindStudentAccount(){
        // Builds the request from the current access token, as the check step does.
        String guid = UserInfoManager.getInstance().getAccessToken();
        BindStudentAccountReq req = new BindStudentAccountReq(guid);
        return HttpManager.getInstance()
                .getApiService(StudentCertApi.class, StudentCertApi.BASE_URL)
                .bindStudentAccount(req);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending requests so no callback updates LiveData after the ViewModel is gone.
        compositeDisposable.clear();
    }

    /**
     * Sends a single request with the same threading and error mapping as the bind chain. The
     * returned LiveData receives either the response or a made-up failure with status 404 and the
     * exception message.
     */
    public MutableLiveData<SendEmailResp> sendEmail(SendEmailReq req){
        MutableLiveData<SendEmailResp> result = new MutableLiveData<>();
        compositeDisposable.add(HttpManager.getInstance().getApiService(StudentCertApi.class, StudentCertApi.BASE_URL)
                .sendEmail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendEmailResp>() {
                    @Override
                    public void accept(SendEmailResp response) throws Exception {
                        Log.e(TAG, "sendEmail accept resp " + response.toString());
                        result.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "sendEmail accept throwable " + throwable.getMessage());
                        SendEmailResp response = new SendEmailResp();
                        response.setSucc(false);
                        response.setMsg(throwable.getMessage());
                        response.setStatusCode(404);
                        response.setTime(System.currentTimeMillis());
                        result.setValue(response);
                    }
                }));

        return result;
    }
}
