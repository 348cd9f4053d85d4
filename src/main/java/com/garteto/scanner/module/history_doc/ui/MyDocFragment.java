/*
 * Shows the same document list as MyDocActivity inside a fragment, passing resume and teardown on
 * to the delegate. Once the view exists, it also asks the delegate to hide the back button and
 * show its custom status bar.
 */
package com.garteto.scanner.module.history_doc.ui;

import android.os.Bundle;
import android.view.View;

import com.garteto.scanner.module.history_doc.delegate.MyDocDelegate;
import com.obmeren.lib_base.arch.presenter.FragmentPresenter;

public class MyDocFragment extends FragmentPresenter<MyDocDelegate> {
    @Override
    protected Class<MyDocDelegate> getDelegateClass() {
        return MyDocDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so it is not recreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDetach() {
        if (viewDelegate != null) {
            // The delegate's teardown is called from both onDetach and onDestroy, so it can be
            // reached twice while the fragment is removed.
            viewDelegate.onDestory();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewDelegate != null) {
            viewDelegate.setBackBottomHide();
            viewDelegate.showCustomStatusBar();
        }
    }
}
