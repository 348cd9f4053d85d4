/*
 * Shows a detail image at screen width minus 24 dp, with its height set by a fixed ratio before
 * the drawable is loaded as a bitmap; the close button finishes the activity.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.GlideApp;

public class LuckDrawDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw_detail);

        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.iv_detail);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final float density = metrics.density;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels - 24 * density);
        // Height keeps the 1011:3544 proportion in integer math, multiplying first to keep
        // precision; e.g. 1011 px wide gives 3544 px, and 1008 px gives 3533 px.
        layoutParams.height = layoutParams.width * 3544 / 1011;

        GlideApp.with(this)
                .asBitmap()
                .load(R.drawable.v_uc_img_details)
                .into(imageView);
    }
}
