/*
 * Displays a single image that Glide loads from a path passed in the intent; tapping the image
 * closes the screen.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.GlideApp;
import com.obmeren.lib_base.base.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {

    @Autowired(name = "bitmapFile")
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // Injection must come before the empty check below, since imagePath is only set here.
        ARouter.getInstance().inject(this);
        ImageView imageView = findViewById(R.id.iv_image);
        // A null or empty path finishes the activity at once, so nothing is loaded and no listener
        // is attached.
        if (!TextUtils.isEmpty(imagePath)) {
            GlideApp.with(this)
                    .load(imagePath)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
