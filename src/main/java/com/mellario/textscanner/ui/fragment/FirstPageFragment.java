/*
 * Hosts the first page by binding a FirstPageDelegate through the base presenter and forwarding
 * lifecycle and permission callbacks to it. Each forward is skipped while viewDelegate is null.
 * The delegate's destroy runs before the fragment's own teardown, and its resume runs after the
 * fragment has resumed.
 */
package com.mellario.textscanner.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.mellario.textscanner.ui.delegate.FirstPageDelegate;
import com.obmeren.lib_base.arch.presenter.FragmentPresenter;

public class FirstPageFragment extends FragmentPresenter<FirstPageDelegate> {
    @Override
    protected Class<FirstPageDelegate> getDelegateClass() {
        return FirstPageDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the delegate it holds is
        // kept rather than rebuilt.
        setRetainInstance(true);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if(viewDelegate != null){
            // The delegate is torn down before super.onDestroy so it still runs while the fragment
            // is in a valid state.
            viewDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewDelegate != null){
            viewDelegate.onResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(viewDelegate != null){
            // The delegate handles the outcome of permission requests made on this page.
            viewDelegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }


}
