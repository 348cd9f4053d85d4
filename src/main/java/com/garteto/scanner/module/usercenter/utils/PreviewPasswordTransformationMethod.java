package com.garteto.scanner.module.usercenter.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows a password field's text as typed, while the field keeps its password behaviour.
 */
public class PreviewPasswordTransformationMethod extends PasswordTransformationMethod {

    private static PreviewPasswordTransformationMethod instance;

    public static PreviewPasswordTransformationMethod getInstance() {
        if (instance == null) {
            instance = new PreviewPasswordTransformationMethod();
        }
        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
