package com.garteto.scanner.module.usercenter.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Hides a password behind a chosen mask character (default a dot).
 */
public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

    private static final char DOT = '\u2022';

    private final char mask;

    private CustomPasswordTransformationMethod(char mask) {
        this.mask = mask;
    }

    public static CustomPasswordTransformationMethod getInstance() {
        return new CustomPasswordTransformationMethod(DOT);
    }

    public static CustomPasswordTransformationMethod getInstance(char mask) {
        return new CustomPasswordTransformationMethod(mask);
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return mask;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    sb.append(mask);
                }
                return sb.toString();
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
