/*
 * Hosts the image picker: it reads the result key and the selection count from the launching
 * intent, stores both in an ImageViewModel, and swaps a select fragment and a preview fragment
 * inside one container. Setup waits for storage permission. init runs from onCreate when
 * permission is already held, or from onRequestPermissionsResult once it is granted. init
 * subscribes to the view model's picture-position LiveData so that any posted position brings up
 * the preview, then shows the select fragment. Back closes a visible preview first and otherwise
 * finishes the activity with a custom close animation.
 */
package com.garteto.imageselector;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.garteto.imageselector.utils.PermissionHelper;
import com.garteto.imageselector.viewmodel.ImageViewModel;

public class SelectorActivity extends AppCompatActivity {
    static final String TAG = "SelectorActivity";
    static final String KEY_RESULT = "key_result";
    static final String KEY_SELECT_COUNT = "key_select_count";
    ImageViewModel imageViewModel;
    Fragment selectFragment;
    Fragment previewFragment;
    static final int STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Defaults to 1, the same fallback onCreate uses when the intent carries no count.
     */
    int selectCount = 1;
    String aKey;


    /**
     * Back only returns to the grid when the preview is visible, added and attached; a missing,
     * hidden, detached or never-added preview finishes the activity instead.
     */
    private void handleBack() {
        if (this.previewFragment == null) {
            finish();
        } else if (this.previewFragment.isHidden()) {
            finish();
        } else if (previewFragment.isAdded() && !previewFragment.isDetached()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    ;

            if (selectFragment != null && selectFragment.isAdded() && !selectFragment.isDetached()) {
                ft.show(selectFragment);
            }
            ft.hide(this.previewFragment)
                    .commitNowAllowingStateLoss();

        } else {
            finish();
        }

    }

    private void init() {
        // The observer is bound to this activity's lifecycle, and the posted position value is
        // ignored: any emission just shows the preview.
        imageViewModel.pictureSelectPositionLiveData.observe(this, position -> showPreviewFragment());
        showSelectFragment();
    }

    /**
     * The preview fragment is created lazily and added once under the tag "preview", so later
     * calls only toggle visibility. The select fragment is hidden rather than removed, so its
     * state is kept while the preview is on top.
     */
    private void showPreviewFragment() {
        if (previewFragment == null) {
            previewFragment = PreviewFragment.newInstance();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                ;

        if (!previewFragment.isAdded()) {
            ft.add(R.id.fl_selector_container, previewFragment, "preview");
        }
        if (selectFragment != null && selectFragment.isAdded() && !selectFragment.isDetached()) {
            ft.hide(selectFragment);
        }
        ft
                .show(previewFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * A select fragment that is already added, for example one found after recreation, returns
     * early. Otherwise replace clears the container and installs it under the tag "select", which
     * onCreate uses to look it up again.
     */
    private void showSelectFragment() {

        if (selectFragment == null) {
            selectFragment = SelectFragment.newInstance();
        } else if (selectFragment.isAdded()) {
            // a restored select fragment is kept as it is, together with any restored preview
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                ;
        ft.replace(R.id.fl_selector_container, selectFragment, "select")
                .commitNowAllowingStateLoss();

    }

    /**
     * The caller receives the result under requestCode; key and selectCount travel as intent
     * extras that onCreate reads back.
     */
    public static void start(@NonNull Activity activity, int requestCode, @NonNull String key, int selectCount) {
        Intent intent = new Intent(activity, SelectorActivity.class);
        intent.putExtra(KEY_RESULT, key);
        intent.putExtra(KEY_SELECT_COUNT, selectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish so it applies to this closing
        // transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.anim_activity_close_push_down);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        aKey = getIntent().getStringExtra(KEY_RESULT);
        selectCount = getIntent().getIntExtra(KEY_SELECT_COUNT, 1);

        // Scoping the view model to this activity's ViewModelStore keeps it across configuration
        // changes, and the key and count are set on it before any fragment is shown.
        imageViewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ImageViewModel.class);
        imageViewModel.setKey(aKey);
        imageViewModel.setSelectCount(selectCount);

        // Without permission nothing is shown yet; init waits for the permission callback.
        if (!PermissionHelper.checkStoragePermission(this)) {
            PermissionHelper.requestStoragePermission(this, STORAGE_PERMISSION_REQUEST_CODE);
        } else {

            // After recreation the fragment manager has already restored the fragments, so they
            // are found by the tags used when adding them instead of creating duplicates.
            if (savedInstanceState != null) {
                selectFragment = getSupportFragmentManager().findFragmentByTag("select");
                previewFragment = getSupportFragmentManager().findFragmentByTag("preview");
            }

            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Any other outcome, including an empty grantResults from a cancelled request, skips
            // init and shows no fragment.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init();
            }
        }
    }
}
