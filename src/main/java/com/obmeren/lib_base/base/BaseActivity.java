package com.obmeren.lib_base.base;

import android.support.v7.app.AppCompatActivity;

import com.obmeren.lib_base.interfaces.ITransaction;

/**
 * Common base of the app's screens; TAG is the screen's class name for its log lines. A screen with
 * a satisfaction question (yes / no) overrides the ITransaction answers.
 */
public class BaseActivity extends AppCompatActivity implements ITransaction {

    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onClickSatisYes() {
    }

    @Override
    public void onClickSatisNo() {
    }
}
