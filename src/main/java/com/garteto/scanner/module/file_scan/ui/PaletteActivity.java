/*
 * Lets the user pick a colour over an image decoded from the injected imagePath and returns that
 * colour to the caller. The PaletteView value callback keeps saveColor current, and the save
 * button turns it into an activity result. Cancel, or a colour equal to white, ends with
 * RESULT_CANCELED instead.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.view.PaletteView;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;

public class PaletteActivity extends AppCompatActivity {

    PaletteView paletteView;
    ImageView tvCancel;
    TextView tvSave;

    /**
     * White also means that nothing was chosen. If the callback never fires, or last reported
     * Color.WHITE, save returns RESULT_CANCELED rather than a colour.
     */
    private int saveColor = Color.WHITE;

    @Autowired
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_palette);
        TrackHelper.track("palette_show");

        paletteView = findViewById(R.id.palette_view);
        tvCancel = findViewById(R.id.fs_iv_palette_cancel);
        tvSave = findViewById(R.id.fs_tv_palette_save);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int targetW = displayMetrics.widthPixels;
        int targetH = displayMetrics.heightPixels;
        // The screen's pixel width and height are the target size, so a 1080 by 2340 display asks
        // for a bitmap decoded toward 1080 by 2340.
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, targetW, targetH);
        paletteView.setBitmap(bitmap);

        paletteView.setOnValueChangedListener(v -> saveColor = v);

        tvSave.setOnClickListener(view -> {
            TrackHelper.track("palette_save");
            if (saveColor != Color.WHITE) {
                final Intent intent = new Intent();
                // The caller reads the chosen colour back as an int under "key_palette_color".
                intent.putExtra("key_palette_color", saveColor);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
