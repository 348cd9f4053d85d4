package com.garteto.ocr.user.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.garteto.ocr.user.R;

import java.io.File;

/**
 * Shows one image, given by the "path" extra, decoded at full size with no subsampling.
 */
public class CutShowActivity extends AppCompatActivity {
    private static final String TAG = "CutShowActivity";
    ImageView ivCutShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_show);
        initView();
        String path = getIntent().getStringExtra("path");//图片的路径
        Log.d(TAG, "path="+path);
        // The "path" extra must be present; without it, this line throws.
        File file = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());//把本地图片文件解析为Bitmap对象
        ivCutShow.setImageBitmap(bitmap);
    }

    private void initView() {
        ivCutShow = (ImageView) findViewById(R.id.ivCutShow);

    }
}
