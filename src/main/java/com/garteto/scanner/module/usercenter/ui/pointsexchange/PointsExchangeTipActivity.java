/*
 * Shows a points-exchange tip image sized to the screen width, with a close button that finishes
 * the activity.
 */
package com.garteto.scanner.module.usercenter.ui.pointsexchange;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteto.scanner.module.usercenter.R;

public class PointsExchangeTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_points_exchange_tip);
        ImageView ivTip = findViewById(R.id.iv_tip);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final float density = displayMetrics.density;
        // Width is the screen width less 24 dp, and height keeps a 1108:1134 ratio, multiplied
        // before dividing to keep integer precision. For example, 1080 px at density 3 gives 1008
        // by 1031.
        int adjustWidth = (int) (displayMetrics.widthPixels - 24 * density);
        int adjustHeight = adjustWidth * 1134 / 1108;
        // The cast requires ivTip's parent to be a LinearLayout, and the params object is changed
        // in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTip.getLayoutParams();
        layoutParams.width = adjustWidth;
        layoutParams.height = adjustHeight;
        ivTip.setImageResource(R.drawable.img_points_exchange_tip);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
