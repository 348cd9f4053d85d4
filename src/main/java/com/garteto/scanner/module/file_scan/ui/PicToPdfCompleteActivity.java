/*
 * Shows the result screen after a picture-to-PDF conversion. It loads the injected preview image
 * with Glide and offers three exits. Each click logs a tracking event tagged with
 * CommentFunc.PIC2PDF.where, then routes through ARouter and finishes this activity, so it leaves
 * the back stack. The close button and layer2 both go to the home route, and layer1 goes to the
 * document history route.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.signature.RefreshKey;
import com.garteto.wm_common.tracker.TrackHelper;

public class PicToPdfCompleteActivity extends AppCompatActivity {

    @Autowired
    public String previewImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_to_pdf_complete);
        ARouter.getInstance().inject(this);

        TrackHelper.track("complete_show_" + CommentFunc.PIC2PDF.where);

        ImageView iv = findViewById(R.id.iv_image_preview);
        GlideApp.with(this)
                .load(previewImagePath)
                .signature(new RefreshKey(previewImagePath))
                .into(iv);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("close_" + CommentFunc.PIC2PDF.where);
                navHome();
            }
        });
        findViewById(R.id.layer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("nav_doc_" + CommentFunc.PIC2PDF.where);
                navDoc();
            }
        });
        findViewById(R.id.layer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("nav_home_" + CommentFunc.PIC2PDF.where);
                navHome();
            }
        });
    }

    private void navHome() {
        ARouter.getInstance().build("/app/main_v5/")
                .withInt("home_index", 1)
                .navigation();
        finish();
    }

    private void navDoc() {
        ARouter.getInstance().build("/history/document/")
                .navigation();
        finish();
    }
}
