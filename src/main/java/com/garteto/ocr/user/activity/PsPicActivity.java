/*
 * Shows the pictures of one directory as a horizontal strip and lets the user filter, crop or save
 * the picture currently chosen. Finished crops are handed to CutShowActivity. onCreate finds the
 * views, wires the click handlers and then loads the directory, in that order because each step
 * uses the views found before it. The initial load and the strip's selection callback both set
 * selectedBitmap and photoFile. Every filter button derives EditPicture from selectedBitmap, the
 * cut button loads selectedBitmap into ivCrop, the confirm button crops photoFile, and saving
 * writes EditPicture over photoFile.
 */
package com.garteto.ocr.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garteto.ocr.ui.camera.CameraActivity;
import com.garteto.ocr.user.R;
import com.garteto.ocr.user.adapter.MyRecyclerAdapter;
import com.garteto.ocr.user.bean.Info;
import com.garteto.ocr.user.bean.PreviewPic;
import com.garteto.ocr.user.myutils.PhotoEditingUtil;
import com.garteto.ocr.user.myutils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;

public class PsPicActivity extends CameraActivity implements View.OnClickListener, MyRecyclerAdapter.onPhotoSelectionListener {
    private static final String TAG = "PsPicActivity";

    ImageView ivBack;
    /**
     * Decoded form of photoFile. Each filter and the crop view start from this bitmap, never from
     * the last filtered result.
     */
    Bitmap selectedBitmap = null;
    CropImageView ivCrop;
    ImageView ivRotate;
    ImageView ivAutomatic;
    ImageView ivBrightening;
    ImageView ivBlackWhite;
    ImageView ivCut;
    ImageView ivOCR;
    ImageView ivGray;
    ImageView ivDetermine;
    ImageView ivOriginal;
    ImageView ivShow;
    ImageView ivSave;

    RelativeLayout rlSave;
    RecyclerView mRecyclerView;
    EditText tvText;
    RelativeLayout rlTvTextOcr;

    MyRecyclerAdapter adapter;
    LinearLayoutManager linerLayoutManager;
    List<PreviewPic> mList = new ArrayList<>();
    /**
     * Result of the most recent filter. It is null until a filter runs and is reset to null
     * whenever another picture is chosen; SaveBox writes nothing while it is null.
     */
    private Bitmap EditPicture;
    /**
     * File of the picture on screen. The crop reads it and a confirmed save overwrites it.
     */
    File photoFile;
    Uri uri;
    File file;
    String dirName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ps_pic);
        initView();
        setListener();
        initData();
    }

    /**
     * Builds one PreviewPic per file in the dirName subfolder under Utils.PATH and shows the first
     * file. With a missing or empty extra, or an empty directory, the list stays empty and nothing
     * is shown, but the adapter is still created so onResume can use it.
     */
    private void initData() {
        mList.clear();

        Log.d(TAG, "1");
        Intent intent = getIntent();
        dirName = intent.getStringExtra("dirName");
        Log.e(TAG, "currentDate=" + dirName);
        if (dirName != null && dirName.length() > 0) {
            File[] files = Utils.getFiles(Utils.PATH + dirName + "/");
            Log.e(TAG, "files=" + files);
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Log.e(TAG, "p=" + files[i].getPath());
                    mList.add(new PreviewPic(files[i].getName(), 1, files[i].getPath(), "1", "1", 1, false, false));
                }

                Log.d(TAG, "file=" + files[0].getPath());

                //获取第一张图片的旋转角度
                int i = Utils.readPictureDegree(files[0].getPath());
                Log.d(TAG, "i=" + i);
                // Decoded at full size. The first file becomes both the displayed picture and the
                // source for filters and crops until the strip reports another selection.
                Bitmap bitmap = BitmapFactory.decodeFile(files[0].getPath());
                Log.e(TAG, "bitmap=" + bitmap);
                ivShow.setImageBitmap(bitmap);
                ivShow.setVisibility(View.VISIBLE);
                // ivShow and ivCrop take turns, with only one visible at a time; the cut button
                // swaps them the other way.
                ivCrop.setVisibility(View.INVISIBLE);
                selectedBitmap = bitmap;
                photoFile = files[0];
                file = photoFile;
                Log.e(TAG, "photoFile=" + photoFile);
                Log.e(TAG, "photoFile.getPath()=" + photoFile.getPath());
            }
        }
        adapter = new MyRecyclerAdapter(PsPicActivity.this, mList);
        mRecyclerView.setAdapter(adapter);
        // Horizontal and not reversed, so item 0 sits at the left edge.
        linerLayoutManager = new LinearLayoutManager(PsPicActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linerLayoutManager);

    }

    private void setListener() {
        ivAutomatic.setOnClickListener(this);
        ivBlackWhite.setOnClickListener(this);
        ivGray.setOnClickListener(this);
        ivOriginal.setOnClickListener(this);
        ivBrightening.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRotate.setOnClickListener(this);
        ivCut.setOnClickListener(this);
        ivOCR.setOnClickListener(this);
        ivDetermine.setOnClickListener(this);
        rlSave.setOnClickListener(this);

    }

    private void initView() {
        ivAutomatic = (ImageView) findViewById(R.id.ivAutomatic);
        ivBlackWhite = (ImageView) findViewById(R.id.ivBlackWhite);
        ivGray = (ImageView) findViewById(R.id.ivGray);
        ivOriginal = (ImageView) findViewById(R.id.ivOriginal);
        ivBrightening = (ImageView) findViewById(R.id.ivBrightening);

        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivRotate = (ImageView) findViewById(R.id.ivRotate);
        ivCut = (ImageView) findViewById(R.id.ivCut);
        ivOCR = (ImageView) findViewById(R.id.ivOCR);
        ivDetermine = (ImageView) findViewById(R.id.ivDetermine);
        ivCrop = (CropImageView) findViewById(R.id.iv_crop);

        rlSave = (RelativeLayout) findViewById(R.id.rlSave);

        mRecyclerView = (RecyclerView) findViewById(R.id.rvPic);
        tvText = (EditText) findViewById(R.id.tvTextOcr);
        rlTvTextOcr = (RelativeLayout) findViewById(R.id.rlTvTextOcr);
        ivShow = (ImageView) findViewById(R.id.ivShow);

    }

    @Override
    public void onClick(View view) {
        // The five filter buttons differ only in the mode code passed to
        // PhotoEditingUtil.ImageConversion. Because each call starts from selectedBitmap, pressing
        // two filters in turn gives the second filter alone, not both stacked.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivAutomatic:
                EditPicture = PhotoEditingUtil.ImageConversion(ivShow, selectedBitmap, 1, PsPicActivity.this);
                break;
            case R.id.ivOriginal:
                EditPicture = PhotoEditingUtil.ImageConversion(ivShow, selectedBitmap, 2, PsPicActivity.this);
                break;
            case R.id.ivBlackWhite:
                EditPicture = PhotoEditingUtil.ImageConversion(ivShow, selectedBitmap, 3, PsPicActivity.this);
                break;
            case R.id.ivGray:
                EditPicture = PhotoEditingUtil.ImageConversion(ivShow, selectedBitmap, 4, PsPicActivity.this);
                break;
            case R.id.ivBrightening:
                EditPicture = PhotoEditingUtil.ImageConversion(ivShow, selectedBitmap, 5, PsPicActivity.this);

                break;
            // This loads the picture and swaps the views; the crop itself runs when ivDetermine is pressed.
            case R.id.ivCut:
                if (selectedBitmap != null) {
                    ivCrop.setImageToCrop(selectedBitmap);
                }
                ivShow.setVisibility(View.INVISIBLE);
                ivCrop.setVisibility(View.VISIBLE);

                break;
            // Saving only opens a confirmation dialog; the write happens in its OK handler.
            case R.id.rlSave:
                SaveBox();
                break;

            case R.id.ivDetermine:
                // No picture has been loaded, so there is nothing to crop.
                if (photoFile == null) {
                    break;
                }
                int i = Utils.readPictureDegree(photoFile.getPath());
                Log.d(TAG, "i=" + i);
                // Utils.startCrop receives the crop view and photoFile, and reports through Info
                // whether it succeeded and where the result is.
                Info info = Utils.startCrop(PsPicActivity.this, ivCrop, photoFile);
                if (info.isSuccess() == true) {
                    String path = info.getPath();
                    if (path != null && path.length() > 0) {
                        // The crop view's bitmap is dropped before leaving. CutShowActivity gets
                        // only the cropped file's path, in the path extra.
                        ivCrop.setImageBitmap(null);
                        Intent intent = new Intent(PsPicActivity.this, CutShowActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    public void showOcrResult() {

    }


    /**
     * 保存编辑类型的图片
     */
    private void SaveBox() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("确定保存编辑图片");
        // The dialog is not cancelable, so it closes only through OK or Cancel.
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no filtered bitmap, OK just closes the dialog. Otherwise the edit
                // overwrites photoFile and MainActivity replaces this activity.
                if (EditPicture != null) {
                    Utils.saveImage(PsPicActivity.this, EditPicture, photoFile);
                    Intent intent = new Intent(PsPicActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * 旋转图片
     *
     * @return Bitmap
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // Rotates bitmap by angle degrees. createBitmap with the matrix sizes the result to the
        // rotated bounds, so a 400x300 input at 90 gives 300x400. An OutOfMemoryError leaves
        // returnBm null, and the input then comes back unrotated.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        try {
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            //内存不足时返回原图
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        // The input is recycled only when a different bitmap was produced. Callers must therefore
        // keep using the return value and never the argument; when the input itself is returned,
        // it stays usable.
        if (bitmap != returnBm) {
            bitmap.recycle();


        }
        return returnBm;
    }

    @Override
    protected void onDestroy() {
        PhotoEditingUtil.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter always exists here because initData creates it in onCreate, even for an empty
        // list. clearSelected and then defaultSelected(0) run on every return to this screen, for
        // example on coming back from CutShowActivity.
        adapter.clearSelected();
        adapter.defaultSelected(0);
    }

    @Override
    public void onInitSelection(String picPath) {
        Log.d(TAG, "path=" + picPath);

        File file = new File(picPath);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        photoFile = file;
        selectedBitmap = bitmap;
        EditPicture = null;
        ivShow.setImageBitmap(bitmap);
        ivShow.setVisibility(View.VISIBLE);
        ivCrop.setVisibility(View.INVISIBLE);
    }
}
