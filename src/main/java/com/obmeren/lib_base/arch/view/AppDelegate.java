package com.obmeren.lib_base.arch.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View half of a presenter screen: it inflates getRootLayoutId() and looks views up in it. The
 * presenter (ActivityPresenter or FragmentPresenter) creates it, shows its root view and then
 * calls initWidget().
 */
public abstract class AppDelegate {

    protected final SparseArray<View> mViews = new SparseArray<View>();

    protected View rootView;

    public abstract int getRootLayoutId();

    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViews.clear();
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    public View getRootView() {
        return rootView;
    }

    public void initWidget() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T bindView(int id) {
        T view = (T) mViews.get(id);
        if (view == null) {
            view = (T) rootView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public <T extends View> T get(int id) {
        return bindView(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            get(id).setOnClickListener(listener);
        }
    }

    public AppCompatActivity getActivity() {
        return (AppCompatActivity) rootView.getContext();
    }

    public AppCompatActivity getCurrentActivity() {
        return (AppCompatActivity) rootView.getContext();
    }
}
