/*
 * Runs text recognition over a list of users' image files in the background and publishes the
 * updated list through LiveData. A call to getUsersResultLiveData starts a batch: it first asks
 * AuthService for an access token and recognizes each file with it, and if that request reports an
 * error it recognizes the files through a second OCRHelper call that takes no token. Both paths
 * write the text into each User, save it through the UserDao and post the whole list when the loop
 * ends; null input posts null.
 */
package com.garteto.wm_common.ocr;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.anye.greendao.gen.UserDao;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.garteto.wm_common.ocr.bd_ocr_sync.AuthService;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.obmeren.lib_base.bean.User;

import java.util.List;

public class OCRViewModel extends AndroidViewModel {
    /**
     * One LiveData shared by both batch paths, so an observer sees the result no matter which path
     * produced it.
     */
    private MutableLiveData<List<User>> usersResultLiveData = new MutableLiveData<>();

    public OCRViewModel(Application application) {
        super(application);
    }

    /**
     * Returns at once and the value arrives later; each call starts another batch that posts to
     * the same LiveData, so an observer sees every batch's result in the order they finish.
     */
    public MutableLiveData<List<User>> getUsersResultLiveData(UserDao userDao, List<User> users) {
        batchGeneralTextRecognizeV1(userDao, users);
        return usersResultLiveData;
    }

    private void batchGeneralTextRecognizeV1(final UserDao userDao, final List<User> users) {
        // Posting null rather than returning quietly still gives observers a value for this call.
        if (users == null || userDao == null) {
            usersResultLiveData.postValue(null);
            return;
        }
        // The token request is asynchronous; only its success leads to the token path below, and
        // any error hands the same list to the second path.
        AuthService.getAuth(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The synchronous recognition and database writes run on the pool, not on the
                // callback's thread.
                ThreadPoolManager.post(new Runnable() {
                    @Override
                    public void run() {
                        for (User user : users) {
                            if(user != null) {
                                String path = user.getFilePath();
                                try {
                                    // A failure for one file is caught per user, so the loop
                                    // always goes on to the next one.
                                    String text = OCRHelper.syncRecognizeGeneralBasicWithBaidu(result.getAccessToken(), path);
                                    if (user != null && userDao != null) {
                                        // String concatenation turns a null result into the text
                                        // "null\n".
                                        user.setTextStr(text + "\n");
                                        try {
                                            userDao.update(user);
                                            Lg.le("batch", "onResult update ");
                                        } catch (Exception e) {
                                            Lg.le("batch", "onResult " + e.getMessage());
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Any Throwable from recognition stores an empty text and
                                    // still saves the user, so each non-null user is written once
                                    // per batch.
                                    if (user != null && userDao != null) {
                                        user.setTextStr("");
                                        try {
                                            userDao.update(user);
                                            Lg.le("batch", "onFailure update ");
                                        } catch (Exception e1) {
                                            Lg.le("batch", "onFailure " + e1.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // Posts the same list object that was passed in, now with its users
                        // changed in place; postValue may be called from this pool thread.
                        usersResultLiveData.postValue(users);
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                // Fallback when the token cannot be obtained.
                batchGeneralTextRecognizeV2(userDao, users);
            }
        });
    }

    /**
     * Same loop and save rules as the token path, with a recognizer that needs no token; this path
     * is reached only from the token request's error callback.
     */
    private void batchGeneralTextRecognizeV2(final UserDao userDao, final List<User> users) {
        if (users == null || userDao == null) {
            usersResultLiveData.postValue(null);
            return;
        }
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                for (User user : users) {
                    if(user != null) {
                        String path = user.getFilePath();
                        try {
                            String text = OCRHelper.recognizeTextWithHuawei(path);
                            if (user != null && userDao != null) {
                                user.setTextStr(text + "\n");
                                try {
                                    userDao.update(user);
                                    Lg.le("batch", "onResult update ");
                                } catch (Exception e) {
                                    Lg.le("batch", "onResult " + e.getMessage());
                                }
                            }
                        } catch (Throwable e) {
                            if (user != null && userDao != null) {
                                user.setTextStr("");
                                try {
                                    userDao.update(user);
                                    Lg.le("batch", "onFailure update ");
                                } catch (Exception e1) {
                                    Lg.le("batch", "onFailure " + e1.getMessage());
                                }
                            }
                        }
                    }
                }
                usersResultLiveData.postValue(users);
            }
        });
    }
}
