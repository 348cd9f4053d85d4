package com.mellario.textscanner.ui.fragment;

import android.os.Bundle;

import com.mellario.textscanner.ui.delegate.ToolBoxDelegate;
import com.obmeren.lib_base.arch.presenter.FragmentPresenter;

/**
 * The toolbox as a tab of HomeDelegate; its views live in ToolBoxDelegate.
 */
public class ToolBoxFragment extends FragmentPresenter<ToolBoxDelegate> {
    @Override
    protected Class<ToolBoxDelegate> getDelegateClass() {
        return ToolBoxDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDestroy();
    }
}
