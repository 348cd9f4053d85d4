/*
 * Shows a completion screen after text recognition. ARouter first injects the preview image path,
 * then the screen logs a show event and loads the image with Glide. It wires three buttons, and
 * each logs its own event tagged with the WZSB source. One button routes to the document history
 * screen; the other two route to the main screen. Every route calls finish() afterwards, so this
 * screen is not left behind the new one.
 */
package com.garteto.scanner.module.word_recognition;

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

public class CharRecCompleteActivity extends AppCompatActivity {
    @Autowired(name = "preview_image_path")
    public String previewImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_char_rec_complete);
        // Injection must run before previewImagePath is read below, because until then the field
        // is still null.
        ARouter.getInstance().inject(this);
        TrackHelper.track("complete_show_" + CommentFunc.WZSB.where);

        ImageView iv_image_preview = findViewById(R.id.iv_image_preview);

        // The signature comes from RefreshKey built on the same path, so Glide's cache key depends
        // on it as well as on the path.
        GlideApp.with(this)
                .load(previewImagePath)
                .signature(new RefreshKey(previewImagePath))
                .into(iv_image_preview);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭详情
                TrackHelper.track("close_" + CommentFunc.WZSB.where);
                navHome();
            }
        });

        findViewById(R.id.layer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看文档
                TrackHelper.track("nav_doc_" + CommentFunc.WZSB.where);
                navDoc();
            }
        });

        findViewById(R.id.layer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 我的扫描
                TrackHelper.track("nav_home_" + CommentFunc.WZSB.where);
                // This button goes to the same destination as the close button; only the tracked
                // event name differs.
                navHome();
            }
        });
    }

    private void navDoc() {
        ARouter.getInstance().build("/history/document/").navigation();
        finish();
    }


    private void navHome() {
        // Passes home_index as 1 to the main screen route; finish() then drops this screen.
        ARouter.getInstance().build("/app/main_v5/")
                .withInt("home_index", 1)
                .navigation();
        finish();
    }
}
