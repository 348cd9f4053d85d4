/*
 * Initializes the Youdao SDK at startup only when the static application field is already set,
 * otherwise tracks a debug event. SearchQuestionsActivity checks the same field.
 */
package com.garteto.scanner.module.word_recognition;

import android.app.Application;

import com.garteto.wm_common.tracker.TrackHelper;
import com.youdao.sdk.app.YouDaoApplication;

public class WordRecApp extends Application {

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        if(application != null){
            YouDaoApplication.init(application, "YOUDAO_APP_KEY");
        }else{
            TrackHelper.track("debug_app_instance","WordRecApp_onCreate");
        }

    }
}
