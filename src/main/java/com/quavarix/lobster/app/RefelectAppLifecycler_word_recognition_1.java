package com.quavarix.lobster.app;

import android.app.Application;
import android.util.Log;

import com.garteto.scanner.module.word_recognition.WordRecApp;

import java.lang.reflect.Method;

public class RefelectAppLifecycler_word_recognition_1{
    private static Application application;
    private static final String onCreate = "onCreate";

    private static void onCreate(){
        // Set first so the static field already holds the application when onCreate runs; any
        // failure below is logged.
        WordRecApp.application = application;
        try {
            Class<?> clazz = Class.forName("com.garteto.scanner.module.word_recognition.WordRecApp");
            Method declaredMethod = clazz.getDeclaredMethod(onCreate);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(clazz.newInstance());
        } catch (Exception e) {
            Log.e("RefelectAppLifecycler", "word_recognition module onCreate failed", e);
        }
    }
}
