/*
 * Shows a sample before-and-after comparison for the photo-repair feature, with three rounded
 * thumbnails acting as tabs. Each tab handler clears the selection on all thumbnails, marks the
 * tapped view as selected, decodes a matching pair of old and repaired drawables, and passes them
 * to PhotoCompareView. The old bitmap is always passed first, then the repaired one. onCreate
 * selects the left thumbnail and loads the left pair, so the screen opens in a consistent state.
 */
package com.garteto.old_photo_fix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garteto.old_photo_fix.widget.PhotoCompareView;
import com.garteto.wm_common.utils.StatusBarHelper;

public class OldPhotoFixExampleActivity extends AppCompatActivity {

    PhotoCompareView photoCompareView;
    ImageView ivLeft, ivCenter, ivRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);

        setContentView(R.layout.activity_old_photo_fix_example);
        photoCompareView = findViewById(R.id.photo_compare_view);

        ivLeft = findViewById(R.id.iv_left);
        ivCenter = findViewById(R.id.iv_center);
        ivRight = findViewById(R.id.iv_right);

        // Glide decodes and transforms each thumbnail asynchronously, rounding its corners with a
        // 10 pixel radius, so the thumbnails may appear after onCreate returns.
        Glide.with(this).load(R.drawable.ic_fix_left).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivLeft);
        Glide.with(this).load(R.drawable.ic_fix_center).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivCenter);
        Glide.with(this).load(R.drawable.ic_fix_right).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivRight);

        // Marks the left thumbnail as selected so that it matches the pair setDefaultLeft loads
        // next, since no click has happened yet.
        ivLeft.setSelected(true);

        setDefaultLeft();
    }

    public void onFixExampleCloseClick(View view) {
        finish();
    }

    /**
     * Each click handler calls this first, so only the thumbnail it then marks stays selected.
     */
    private void normal() {
        ivLeft.setSelected(false);
        ivCenter.setSelected(false);
        ivRight.setSelected(false);
    }

    /**
     * Decodes both drawables at full resource size on the main thread. onCenterClick and
     * onRightClick repeat the same old-then-fixed order with their own drawables.
     */
    private void setDefaultLeft() {
        Bitmap bitmapOld = BitmapFactory.decodeResource(getResources(), R.drawable.exam_old_left);
        Bitmap bitmapNew = BitmapFactory.decodeResource(getResources(), R.drawable.exam_fix_left);
        photoCompareView.setImageBitmap(bitmapOld);
        photoCompareView.setFixedBitmap(bitmapNew);
    }

    public void onLeftClick(View view) {
        normal();
        // The clicked view itself is marked selected, not a field, so the left, center and right
        // handlers each select whichever view they are attached to.
        view.setSelected(true);
        setDefaultLeft();
    }

    public void onCenterClick(View view) {
        normal();
        view.setSelected(true);
        Bitmap bitmapOld = BitmapFactory.decodeResource(getResources(), R.drawable.exam_old_center);
        Bitmap bitmapNew = BitmapFactory.decodeResource(getResources(), R.drawable.exam_fix_center);
        photoCompareView.setImageBitmap(bitmapOld);
        photoCompareView.setFixedBitmap(bitmapNew);
    }

    public void onRightClick(View view) {
        normal();
        view.setSelected(true);
        Bitmap bitmapOld = BitmapFactory.decodeResource(getResources(), R.drawable.exam_old_right);
        Bitmap bitmapNew = BitmapFactory.decodeResource(getResources(), R.drawable.exam_fix_right);
        photoCompareView.setImageBitmap(bitmapOld);
        photoCompareView.setFixedBitmap(bitmapNew);
    }
}
