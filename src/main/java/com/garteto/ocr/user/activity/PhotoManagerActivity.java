package com.garteto.ocr.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garteto.ocr.user.R;

public class PhotoManagerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manager);

    }
    /**
     * Opens MainActivity and finishes, so Back does not return here.
     */
    public void onFinish(View v){
        startActivity(new Intent(PhotoManagerActivity.this, MainActivity.class));
        finish();
    }
}
