package com.obmeren.lib_base.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens; TAG is the screen's class name for its log lines.
 */
public class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
}
