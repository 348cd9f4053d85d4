/*
 * Shows a preview image whose path arrives through ARouter injection, records tracking events, and
 * offers three exits. Close and layer2 open the "/app/main_v5/" route with home_index 1, and
 * layer1 opens "/history/document/". Every exit finishes this activity so Back does not return to
 * it.
 */
package com.garteto.scanner.module.form_recognition;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.signature.RefreshKey;
import com.garteto.wm_common.tracker.TrackHelper;

public class FormRecCompleteActivity extends AppCompatActivity {


    /**
     * Filled from the "preview_image_path" extra by ARouter.inject in onCreate; null before that.
     */
    @Autowired(name = "preview_image_path")
    public String previewImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_rec_complete);
        // Injection must come before the Glide load below, or previewImagePath would still be null
        // when it is read.
        ARouter.getInstance().inject(this);

        // Every event here shares the suffix CommentFunc.BGSB.where, so only the prefix tells
        // show, close, document and home apart.
        TrackHelper.track("complete_show_" + CommentFunc.BGSB.where);

        ImageView ivImagePreview = findViewById(R.id.iv_image_preview);
        // Adding a RefreshKey built from the path to Glide's cache key separates cached entries by
        // that key as well as by the load source.
        GlideApp.with(this)
                .load(previewImagePath)
                .signature(new RefreshKey(previewImagePath))
                .into(ivImagePreview);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("close_" + CommentFunc.BGSB.where);
                navHome();
            }
        });

        findViewById(R.id.layer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("nav_doc_" + CommentFunc.BGSB.where);
                navDoc();
            }
        });

        findViewById(R.id.layer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("nav_home_" + CommentFunc.BGSB.where);
                navHome();
            }
        });
    }

    private void navDoc() {
        ARouter.getInstance().build("/history/document/").navigation();
        finish();
    }

    private void navHome() {
        // home_index is passed as 1 to the main route; finish removes this screen from the back
        // stack.
        ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
        finish();
    }
}
