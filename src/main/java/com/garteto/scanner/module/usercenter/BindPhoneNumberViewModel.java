/*
 * Runs the phone account requests of the user center (binding, sending and checking codes,
 * changing the number, refreshing the token, registering and resetting the password) plus a
 * countdown timer, and reports each outcome through a new LiveData for each call. Each request
 * method gets a UserApi service from HttpManager, runs the call on the io scheduler, switches to
 * the main thread and maps the response or error to a BindStatus holding a success flag and a
 * message. Every subscription goes into one shared CompositeDisposable, which onCleared empties,
 * so results that arrive after that are dropped. A successful bind also starts a user info refresh
 * with retries.
 */
package com.garteto.scanner.module.usercenter;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.garteto.scanner.module.usercenter.bean.BindPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.BindPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.BindStatus;
import com.garteto.scanner.module.usercenter.bean.CheckMsgCodeReq;
import com.garteto.scanner.module.usercenter.bean.CheckMsgCodeRes;
import com.garteto.scanner.module.usercenter.bean.CountdownStatus;
import com.garteto.scanner.module.usercenter.bean.ModifyPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.ModifyPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.RefreshTokenAliReq;
import com.garteto.scanner.module.usercenter.bean.RefreshTokenReq;
import com.garteto.scanner.module.usercenter.bean.RefreshTokenRes;
import com.garteto.scanner.module.usercenter.bean.RegisterPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.RegisterPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.ResetPhonePasswordReq;
import com.garteto.scanner.module.usercenter.bean.ResetPhonePasswordRes;
import com.garteto.scanner.module.usercenter.bean.SendMsgCodeReq;
import com.garteto.scanner.module.usercenter.bean.SendMsgCodeRes;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.Api;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhoneNumberViewModel extends AndroidViewModel {

    /**
     * Holds every network and countdown subscription started by this ViewModel so that onCleared
     * can cancel all of them in one call.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public BindPhoneNumberViewModel(Application application) {
        super(application);
    }

    /**
     * Asks UserManager to refresh the user info, and on each onError calls itself with one try
     * fewer; success or cancel ends the chain. Starting with 3 allows at most three attempts: 3
     * fails, 2 fails, 1 fails, then 0 returns at once. Nothing is published on success or on final
     * failure.
     */
    private void updateUserInfoWithRetry(int retryCount) {
        // Zero or a negative count stops the retries; this is the base case of the recursion.
        if (retryCount <= 0) {
            return;
        }
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                updateUserInfoWithRetry(retryCount -1 );
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Sends the number to be bound and returns a LiveData that gets at most one BindStatus. It is
     * true with a fixed success text when the response is non-null and isSucc. Otherwise it is
     * false with a fixed failure text, the same text as for a thrown error.
     */
    public MutableLiveData<BindStatus> bindPhoneNumber(String phoneNumber) {
        MutableLiveData<BindStatus> result = new MutableLiveData<>();
        // setValue is only allowed on the main thread, which is why every chain here observes on
        // AndroidSchedulers.mainThread before its consumers run.
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .bindPhoneNumber(new BindPhoneNumberReq(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindPhoneNumberRes>() {
                    @Override
                    public void accept(BindPhoneNumberRes bindPhoneNumberRes) throws Exception {
                        if (bindPhoneNumberRes != null && bindPhoneNumberRes.isSucc()) {
                            // 走更新userInfo逻辑, 并且重试三次
                            BindStatus bindStatus = new BindStatus(true, "绑定成功");
                            // The status is published before the user info refresh starts, so the
                            // caller learns of the bind without waiting for the refresh, and the
                            // refresh result never changes this LiveData.
                            result.setValue(bindStatus);
                            updateUserInfoWithRetry(3);
                        } else {
                            BindStatus bindStatus = new BindStatus(false, "绑定失败");
                            result.setValue(bindStatus);
                        }
                        // Logging comes after the status is set and checks for a null response
                        // first, so toString is never called on null.
                        if (bindPhoneNumberRes != null){
                            L.e("BindPhone", "bindPhoneNumber " + bindPhoneNumberRes.toString());
                        } else {
                            L.e("BindPhone", "bindPhoneNumber null ");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.e("BindPhone", "bindPhoneNumber throwable " + throwable.getMessage());
                        BindStatus bindStatus = new BindStatus(false, "绑定失败");
                        result.setValue(bindStatus);
                    }
                }));
        return result;
    }

    /**
     * Verifies the code sent to the number. Success gives a fixed text. A failed non-null response
     * appends the server's msg to the failure text when msg is present. A null response or a
     * thrown error gives the bare failure text.
     */
    public MutableLiveData<BindStatus> checkMsgCode(String phoneNumber, String code) {
        MutableLiveData<BindStatus> result = new MutableLiveData<>();
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .checkMsgCode(new CheckMsgCodeReq(phoneNumber, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckMsgCodeRes>() {
                    @Override
                    public void accept(CheckMsgCodeRes checkMsgCodeRes) throws Exception {
                        if (checkMsgCodeRes != null && checkMsgCodeRes.isSucc()) {
                            BindStatus bindStatus = new BindStatus(true, "验证成功");
                            result.setValue(bindStatus);
                        } else {
                            if (checkMsgCodeRes != null && checkMsgCodeRes.getMsg() != null) {
                                String msg = checkMsgCodeRes.getMsg();
                                BindStatus bindStatus = new BindStatus(false, "验证失败 - " + msg);
                                result.setValue(bindStatus);
                            }else {
                                BindStatus bindStatus = new BindStatus(false, "验证失败");
                                result.setValue(bindStatus);
                            }
                        }
                        if (checkMsgCodeRes != null){
                            L.e("BindPhone", "checkMsgCode " + checkMsgCodeRes.toString());
                        } else {
                            L.e("BindPhone", "checkMsgCode null ");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BindStatus bindStatus = new BindStatus(false, "验证失败");
                        result.setValue(bindStatus);
                        L.e("BindPhone", "checkMsgCode throwable " + throwable.getMessage());
                    }
                }));
        return result;
    }

    /**
     * Counts down from seconds to 0, one step per second. interval emits 0, 1, 2, … starting one
     * second after subscription, take(1 + seconds) keeps seconds + 1 of them, and map turns tick n
     * into seconds - n. For seconds = 3 the values are 3, 2, 1, 0 at one to four seconds, then
     * onComplete publishes 0 with complete set. With seconds = 0 a single 0 arrives after one
     * second.
     */
    public MutableLiveData<CountdownStatus> countdown(long seconds) {
        MutableLiveData<CountdownStatus> result = new MutableLiveData<>();
        // This one object is changed and set again on each tick, so observers receive the same
        // instance every time and must read its fields when notified rather than keep it as a
        // snapshot. Its initial values are never published before the first tick.
        CountdownStatus countdownStatus = new CountdownStatus(false, seconds);
        Observable.interval(1, TimeUnit.SECONDS)
                .take(1 + seconds)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The timer's Disposable is registered here because subscribe with an
                        // Observer returns nothing to add. This registration lets onCleared stop
                        // the ticks.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countdownStatus.setNumber(aLong);
                        countdownStatus.setComplete(false);
                        result.setValue(countdownStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed timer publishes null, so observers have to handle a null
                        // status.
                        result.setValue(null);
                    }

                    @Override
                    public void onComplete() {
                        // The last tick already published 0. Completion publishes it again with
                        // complete set to true so observers can tell the end apart from the zero
                        // tick.
                        countdownStatus.setNumber(0L);
                        countdownStatus.setComplete(true);
                        result.setValue(countdownStatus);
                    }
                });
        return result;
    }

    /**
     * Changes the account's number using a verification code. Success needs both statusCode 200
     * and succ true. Any other non-null response passes the server's msg through as the message,
     * which can be null. A null response gives a fixed failure text, and a thrown error passes its
     * own message.
     */
    public LiveData<BindStatus> modifyPhoneNumber(String phoneNumber, String verifyCode) {
        L.e("BindPhone", "modifyPhoneNumber phoneNumber "+phoneNumber);
        // Only whether the code is empty reaches the log; the code itself is replaced by
        // asterisks.
        L.e("BindPhone", "modifyPhoneNumber verifyCode " + (TextUtils.isEmpty(verifyCode) ? "empty" : "***"));
        MutableLiveData<BindStatus> result = new MutableLiveData<>();
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .modifyPhoneNumber(new ModifyPhoneNumberReq(phoneNumber, verifyCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModifyPhoneNumberRes>() {
                    @Override
                    public void accept(ModifyPhoneNumberRes bindPhoneNumberRes) throws Exception {
                        if (bindPhoneNumberRes != null){
                            L.e("BindPhone", "modifyPhoneNumber " + bindPhoneNumberRes.toString());
                        } else {
                            L.e("BindPhone", "modifyPhoneNumber null ");
                        }

                        if (bindPhoneNumberRes == null) {
                            result.setValue(new BindStatus(false, "修改失败"));
                        } else {
                            // statusCode and succ are boxed and may be null, so each is
                            // null-checked before unboxing. For example, statusCode 200 with succ
                            // null counts as failure instead of throwing a NullPointerException.
                            Integer statusCode = bindPhoneNumberRes.getStatusCode();
                            Boolean succ = bindPhoneNumberRes.getSucc();
                            if (statusCode != null && statusCode.intValue() == 200
                                    && succ != null && succ) {
                                result.setValue(new BindStatus(true, "修改成功"));
                            } else {
                                result.setValue(new BindStatus(false, bindPhoneNumberRes.getMsg()));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.e("BindPhone", "modifyPhoneNumber throwable " + throwable.getMessage());
                        BindStatus bindStatus = new BindStatus(false, throwable.getMessage());
                        result.setValue(bindStatus);
                    }
                }));
        return result;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending request and the countdown timer, so their consumers never
        // run and each LiveData keeps whatever value it last had.
        disposable.clear();
    }

    /**
     * Fetches a new access token and picks the request type from the last login way: 1 selects
     * RefreshTokenAliReq and any other value selects RefreshTokenReq. On success the token is
     * stored in UserInfoManager before it is published, and the BindStatus message carries the
     * token itself rather than a readable text.
     */
    public MutableLiveData<BindStatus> refreshToken() {
        MutableLiveData<BindStatus> data = new MutableLiveData<>();
        int loginWay = UserInfoManager.getInstance().getLastLoginWay();

        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .refreshToken(loginWay == 1 ? new RefreshTokenAliReq() : new RefreshTokenReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res != null) {
                        boolean isSucc = res.isSucc();
                        RefreshTokenRes.DataBean dataBean = res.getData();
                        // Success requires isSucc, non-null data and a non-empty token. A
                        // succeeding response with an empty token is treated as a failure and the
                        // stored token is left unchanged.
                        if (isSucc && dataBean != null && !TextUtils.isEmpty(dataBean.getAccessToken())) {
                            UserInfoManager.getInstance().setAccessToken(dataBean.getAccessToken());
                            data.setValue(new BindStatus(true, dataBean.getAccessToken()));
                        } else {
                            // On failure the server's msg is preferred, with a fixed text used
                            // when msg is null.
                            if (res.getMsg() != null) {
                                data.setValue(new BindStatus(false, res.getMsg()));
                            } else {
                                data.setValue(new BindStatus(false, "刷新token失败"));
                            }
                        }
                    } else {
                        data.setValue(new BindStatus(false, "刷新token失败"));
                    }
                }, throwable -> {
                    // A thrown error appends its message to the fixed failure text.
                    data.setValue(new BindStatus(false, "刷新token失败 - " + throwable.getMessage()));
                }));
        return data;
    }

    /**
     * Registers the number with the password. Success gives a fixed text. A failed non-null
     * response appends the server's msg when msg is present. A null response or a thrown error
     * gives the bare failure text.
     */
    public MutableLiveData<BindStatus> register(String phoneNumber, String pwd) {
        MutableLiveData<BindStatus> result = new MutableLiveData<>();
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .register(new RegisterPhoneNumberReq(phoneNumber, pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterPhoneNumberRes>() {
                    @Override
                    public void accept(RegisterPhoneNumberRes registerPhoneNumberRes) throws Exception {
                        if (registerPhoneNumberRes != null && registerPhoneNumberRes.isSucc()) {
                            BindStatus bindStatus = new BindStatus(true, "注册账号成功");
                            result.setValue(bindStatus);
                        } else {
                            if (registerPhoneNumberRes != null && registerPhoneNumberRes.getMsg() != null) {
                                String msg = registerPhoneNumberRes.getMsg();
                                BindStatus bindStatus = new BindStatus(false, "绑定失败 - " + msg);
                                result.setValue(bindStatus);
                            }else {
                                BindStatus bindStatus = new BindStatus(false, "绑定失败");
                                result.setValue(bindStatus);
                            }
                        }
                        if (registerPhoneNumberRes != null){
                            L.e("BindPhone", "register " + registerPhoneNumberRes.toString());
                        } else {
                            L.e("BindPhone", "register null ");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.e("BindPhone", "register throwable " + throwable.getMessage());
                        BindStatus bindStatus = new BindStatus(false, "绑定失败");
                        result.setValue(bindStatus);
                    }
                }));
        return result;
    }

    /**
     * Sets a new password for the number. On success the message is the server's msg, which may be
     * null. On failure it is a fixed text, and a thrown error appends its message to that text.
     */
    public MutableLiveData<BindStatus> resetPhonePassword(String phoneNumber, String pwd) {
        MutableLiveData<BindStatus> data = new MutableLiveData<>();
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .resetPhonePassword(new ResetPhonePasswordReq(phoneNumber, pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetPhonePasswordRes>() {
                    @Override
                    public void accept(ResetPhonePasswordRes resetPhonePasswordRes) throws Exception {
                        if (resetPhonePasswordRes != null && resetPhonePasswordRes.isSucc()) {
                            // Only successful responses are logged in this method.
                            Log.d("http", "resetPhonePassword " + resetPhonePasswordRes.toString());
                            data.setValue(new BindStatus(true, resetPhonePasswordRes.getMsg()));
                        } else {
                            data.setValue(new BindStatus(false, "更新密码失败"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(new BindStatus(false, "更新密码失败 - " + throwable.getMessage()));
                    }
                }));
        return data;
    }

    /**
     * Asks the server to send a verification code to the number. The result is a fixed success or
     * failure text, and unlike checkMsgCode the server's msg is not passed on.
     */
    public MutableLiveData<BindStatus> sendMsgCode(String phoneNumber) {
        MutableLiveData<BindStatus> result = new MutableLiveData<>();
        disposable.add(HttpManager.getInstance().getApiService(UserApi.class, Api.BASE_URL)
                .sendMsgCode(new SendMsgCodeReq(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMsgCodeRes>() {
                    @Override
                    public void accept(SendMsgCodeRes sendMsgCodeRes) throws Exception {
                        if (sendMsgCodeRes != null && sendMsgCodeRes.isSucc()) {
                            BindStatus bindStatus = new BindStatus(true, "发送验证码成功");
                            result.setValue(bindStatus);
                        } else {
                            BindStatus bindStatus = new BindStatus(false, "发送验证码失败");
                            result.setValue(bindStatus);
                        }

                        if (sendMsgCodeRes != null){
                            L.e("BindPhone", "sendMsgCode " + sendMsgCodeRes.toString());
                        } else {
                            L.e("BindPhone", "sendMsgCode null ");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BindStatus bindStatus = new BindStatus(false, "发送验证码失败");
                        result.setValue(bindStatus);
                        L.e("BindPhone", "sendMsgCode throwable " + throwable.getMessage());
                    }
                }));
        return result;
    }


}
