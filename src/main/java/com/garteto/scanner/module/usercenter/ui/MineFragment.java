/*
 * Fragment form of the MineDelegate screen. It retains its instance across configuration changes
 * and calls setBackBottomHide once its view exists. It forwards resume and teardown to the
 * delegate.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import com.garteto.scanner.module.usercenter.delegate.MineDelegate;
import com.obmeren.lib_base.arch.presenter.FragmentPresenter;

public class MineFragment extends FragmentPresenter<MineDelegate> {

    @Override
    protected Class<MineDelegate> getDelegateClass() {
        return MineDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not destroyed on configuration change but is still detached, and
        // onDetach also calls the delegate's onDestroy; on final removal both hooks run, so that
        // call happens twice.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (viewDelegate != null) {
            viewDelegate.setBackBottomHide();
        }
    }
}
