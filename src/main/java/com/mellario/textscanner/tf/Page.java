/*
 * Base for page objects that receive an activity and root view through initWidget and then look up
 * child views by id through a per-page cache. The lifecycle hooks are empty, so subclasses
 * override only the ones they need.
 */
package com.mellario.textscanner.tf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;

/**
 * 说明：基本页
 */


public abstract class Page {
    protected View rootView;
    protected FragmentActivity fragmentActivity;
    protected int rootLayoutId;
    protected final SparseArray<View> mViews = new SparseArray<View>();

    /**
     * Each lookup is cached in mViews, so repeated calls for the same id skip findViewById.
     * initWidget must run first because the lookup reads rootView. Cached entries stay when
     * initWidget is called again with another root.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T bindView(int id) {
        T view = (T) mViews.get(id);
        if (view == null) {
            view = (T) rootView.findViewById(id);
            mViews.put(id, view);
        }

        return view;
    }
    //findviewbyid
    protected <T extends View> T get(int id) {
        return bindView(id);
    }

    public int getRootLayoutId() {
        return rootLayoutId;
    }




    protected Context getActivity() {
        return fragmentActivity;
    }

    public void initWidget(FragmentActivity fragmentActivity, View rootView) {
        this.fragmentActivity = fragmentActivity;
        this.rootView = rootView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    protected FragmentActivity getCurrentActivity() {
        return fragmentActivity;
    }

    //返回键被点击
    public void onBackPress() {
    }


    public void onDestroy() {
    }



    public void onResume() {
    }
}
