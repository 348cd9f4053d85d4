/*
 * Supplies empty defaults for saved state, resume, back press, tab switching, destroy, activity
 * results and permission results, so each screen delegate overrides only the callbacks it handles.
 */
package com.mellario.textscanner.ui.delegate;

import android.content.Intent;
import android.os.Bundle;

import com.obmeren.lib_base.arch.view.AppDelegate;

public abstract class MainDelete extends AppDelegate {
    public void onSaveInstanceState(Bundle outState) {

    }
    public void onRestoreInstanceState(Bundle savedInstanceState){

    }
    public void onResume() {

    }
    public void onBackPress() {

    }
    /**
     * Tab switching has no meaning for a delegate without tabs, so the default ignores the index.
     */
    public void switchTabByIndex(int index) {

    }

    public void onDestroy() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){

    }

}
