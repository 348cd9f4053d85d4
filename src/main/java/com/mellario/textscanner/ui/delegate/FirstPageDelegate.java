/*
 * Hands each callback it overrides to a Page, which supplies the root layout and does the widget
 * setup and event handling; saved-state and tab-switch calls keep the base class's empty behavior.
 */
package com.mellario.textscanner.ui.delegate;

import android.content.Intent;

import com.mellario.textscanner.tf.Page;

public class FirstPageDelegate extends MainDelete {
    Page page ;
    @Override
    public int getRootLayoutId() {
        // The page exists only after this runs, so it must come before initWidget and the other
        // forwarded calls; each call creates a fresh page.
        page = new FirstPage();
        return page.getRootLayoutId();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        page.initWidget(getCurrentActivity(),rootView);
    }


    @Override
    public void onBackPress() {
        page.onBackPress();
    }


    @Override
    public void onResume() {
        page.onResume();

    }


    @Override
    public void onDestroy() {
        page.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       page.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
