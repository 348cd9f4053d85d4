package com.obmeren.lib_base.arch.presenter;

import android.os.Bundle;

import com.obmeren.lib_base.arch.view.AppDelegate;
import com.obmeren.lib_base.base.BaseActivity;

/**
 * Screen whose views live in a delegate of type T: onCreate builds the delegate from
 * getDelegateClass(), sets its root view as the content and runs its initWidget().
 */
public abstract class ActivityPresenter<T extends AppDelegate> extends BaseActivity {

    protected T viewDelegate;

    public ActivityPresenter() {
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }

    protected abstract Class<T> getDelegateClass();
}
