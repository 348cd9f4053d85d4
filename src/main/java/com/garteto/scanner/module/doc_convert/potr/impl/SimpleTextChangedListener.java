package com.garteto.scanner.module.doc_convert.potr.impl;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only hands on the text after each change, as a String.
 */
public abstract class SimpleTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s.toString());
    }

    public abstract void afterTextChanged(String s);
}
