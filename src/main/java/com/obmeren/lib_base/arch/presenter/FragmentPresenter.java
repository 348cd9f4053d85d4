package com.obmeren.lib_base.arch.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmeren.lib_base.arch.view.AppDelegate;
import com.obmeren.lib_base.base.BaseFragment;

/**
 * Fragment whose views live in a delegate of type T: the delegate is built from
 * getDelegateClass(), its root view is the fragment's view, and its initWidget() runs once the
 * view is created.
 */
public abstract class FragmentPresenter<T extends AppDelegate> extends BaseFragment {

    public T viewDelegate;

    public FragmentPresenter() {
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.initWidget();
    }

    protected abstract Class<T> getDelegateClass();
}
