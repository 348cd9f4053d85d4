/*
 * Tracks whether the logged-in user is a student account. The flag is cached in SharedPreferences
 * and published through the static LiveData result. checkStudentAccount takes one of three paths:
 * logged out yields false, a cached true yields true without a request, and otherwise the server
 * is asked. Each path ends in setStudentAccount, which persists the flag, posts it to result and
 * clears the coupon flag when it is false. Values reach observers asynchronously on the main
 * thread.
 */
package com.garteto.student_cert.manager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.garteto.student_cert.StudentCertApi;
import com.garteto.student_cert.bean.CheckStudentAccountReq;
import com.garteto.student_cert.bean.CheckStudentAccountResp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StudentCertAccountManager {

    private static final String KEY_IS_STUDENT_ACCOUNT = "is_student_account";
    private static final String KEY_GET_STUDENT_CERT_COUPON = "get_coupon";
    /**
     * Every read and write uses this file with mode 0, which is Context.MODE_PRIVATE.
     */
    private static final String PREF_STUDENT_ACCOUNT = "pref_student_account";

    /**
     * Shared by all checks; postValue lets it be set from any thread, and observers see only the
     * latest of several quick posts.
     */
    public static final MutableLiveData<Boolean> result = new MutableLiveData<>();

    public static final float STUDENT_MONTH_DISCOUNT = 0.5f;
    public static final float STUDENT_YEAR_DISCOUNT = 0.7f;

    /**
     * Receives either the server's response or a synthesized CheckStudentAccountResp on the main
     * thread.
     */
    public interface OnCheckStudentAccountListener {
        void onCheckResult(CheckStudentAccountResp response);
    }

    /**
     * Emits a synthetic success response with isStudents true without any request, and rewrites
     * the cached true so that result is posted again even when nothing changed.
     */
    private static Disposable buildLocalState(final OnCheckStudentAccountListener listener) {
        return Observable.create(new ObservableOnSubscribe<CheckStudentAccountResp>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CheckStudentAccountResp> emitter) throws Exception {
                emitter.onNext(buildCheckStudentAccountResp(true, true));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckStudentAccountResp>() {
                    @Override
                    public void accept(CheckStudentAccountResp response) throws Exception {
                        setStudentAccount(true);
                        if (listener != null) {
                            listener.onCheckResult(response);
                        }
                    }
                });
    }

    /**
     * Returns result at once, before the new value is posted, so callers must observe it rather
     * than read getValue. While the cached flag is true, the server is not asked again.
     */
    public static LiveData<Boolean> checkStudentAccount() {
        if (!UserInfoManager.getInstance().isLogin()) {
            buildNotLogin(null);
        } else if (isStudentAccount()) {
            buildLocalState(null);
        } else {
            //wait the server data.
            fetchServerState(null);
        }
        return result;
    }

    /**
     * Observable.timer runs on RxJava's computation scheduler by default; the returned Disposable
     * is not kept, so the delayed check cannot be cancelled.
     */
    public static LiveData<Boolean> checkStudentAccountDelayed() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        checkStudentAccount();
                    }
                });
        return result;
    }

    private static Disposable fetchServerState(final OnCheckStudentAccountListener listener) {
        // The access token is read at call time, so it belongs to whoever is logged in when this
        // runs.
        CheckStudentAccountReq req = new CheckStudentAccountReq(UserInfoManager.getInstance().getAccessToken());

        return HttpManager.getInstance().getApiService(StudentCertApi.class, StudentCertApi.BASE_URL)
                .checkStudentAccount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckStudentAccountResp>() {
                               @Override
                               public void accept(CheckStudentAccountResp response) throws Exception {
                                   Log.e(StudentCertApi.TAG, "checkStudentAccount accept resp " + response.toString());
                                   // Only an explicit isStudents of true counts; a null response,
                                   // null data or false all take the not-student branch.
                                   if (response != null && response.getData() != null && response.getData().isIsStudents()) {
                                       setStudentAccount(true);
                                       if (listener != null) {
                                           listener.onCheckResult(response);
                                       }
                                   } else {
                                       setStudentAccount(false);
                                       // Synthesized failure: succ false, status code 404,
                                       // isStudents false.
                                       CheckStudentAccountResp res = buildCheckStudentAccountResp(false, false);
                                       if (listener != null) {
                                           listener.onCheckResult(res);
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any network or parsing error counts as not a student, which
                                // clears both the cached flag and the coupon flag.
                                Log.e(StudentCertApi.TAG, "checkStudentAccount accept throwable " + throwable.getMessage());
                                setStudentAccount(false);
                                CheckStudentAccountResp res = buildCheckStudentAccountResp(false, false);
                                if (listener != null) {
                                    listener.onCheckResult(res);
                                }
                            }
                        });
    }

    private static Disposable buildNotLogin(final OnCheckStudentAccountListener listener) {
        return Observable.create(new ObservableOnSubscribe<CheckStudentAccountResp>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CheckStudentAccountResp> emitter) throws Exception {
                emitter.onNext(buildCheckStudentAccountResp(false, false));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckStudentAccountResp>() {
                    @Override
                    public void accept(CheckStudentAccountResp response) throws Exception {
                        setStudentAccount(false);
                        if (listener != null) {
                            listener.onCheckResult(response);
                        }
                    }
                });
    }

    /**
     * The first flag sets succ and picks the status code, the second sets isStudents, and time is
     * the current moment. For example, (true, true) gives succ true, code 200 and isStudents true,
     * while (false, false) gives succ false, code 404 and isStudents false.
     */
    private static CheckStudentAccountResp buildCheckStudentAccountResp(boolean netStatusAndServerCodeStatus,
                                                                        boolean isStudentACcountStatus) {
        CheckStudentAccountResp res = new CheckStudentAccountResp();
        res.setSucc(netStatusAndServerCodeStatus);

        if (netStatusAndServerCodeStatus) {
            res.setStatusCode(200);
        } else {
            res.setStatusCode(404);
        }
        CheckStudentAccountResp.DataBean dataBean = new CheckStudentAccountResp.DataBean();
        dataBean.setIsStudents(isStudentACcountStatus);
        res.setData(dataBean);
        res.setTime(System.currentTimeMillis());
        return res;
    }

    /**
     * Defaults to false when the key was never written.
     */
    private static boolean getStudentAccountInfo() {
        return WMCommon.getApp().getSharedPreferences(PREF_STUDENT_ACCOUNT, 0).getBoolean(KEY_IS_STUDENT_ACCOUNT, false);
    }

    public static boolean hasStudentCertCoupon() {
        return WMCommon.getApp().getSharedPreferences(PREF_STUDENT_ACCOUNT, 0).getBoolean(KEY_GET_STUDENT_CERT_COUPON, false);
    }

    /**
     * A logged-out user is never a student here, whatever value is stored.
     */
    public static boolean isStudentAccount() {
        if (!UserInfoManager.getInstance().isLogin()) {
            return false;
        } else {
            return getStudentAccountInfo();
        }
    }

    /**
     * apply updates the in-memory preferences immediately and writes to disk in the background.
     */
    public static void putStudentCertCoupon(boolean hasCoupon) {
        WMCommon.getApp().getSharedPreferences(PREF_STUDENT_ACCOUNT, 0).edit().putBoolean(KEY_GET_STUDENT_CERT_COUPON, hasCoupon).apply();
    }

    /**
     * Order: persist, post to result, then for false also clear the coupon flag; true leaves the
     * coupon flag as it was.
     */
    public static void setStudentAccount(boolean isStudentAccount) {
        WMCommon.getApp().getSharedPreferences(PREF_STUDENT_ACCOUNT, 0).edit().putBoolean(KEY_IS_STUDENT_ACCOUNT, isStudentAccount).apply();
        result.postValue(isStudentAccount);
        if (!isStudentAccount) {
            putStudentCertCoupon(false);
        }
    }
}
