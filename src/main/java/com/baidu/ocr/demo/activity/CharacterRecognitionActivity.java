/*
 * Runs accurate text recognition on pic.jpg and shows the outcome on an image tab and a text tab.
 * While it waits, the image tab shows a scan line animated down the picture, built by
 * onWindowFocusChanged from the image bounds. On success the listener parses words_result into
 * theTextStr, fills the editor, switches to the text tab and stops the scan line. On a parse error
 * it shows the raw result and stops the line instead. The shared text then feeds copy, translate
 * and save; save renames pic.jpg to a time-based name and records it in translation.db before
 * closing.
 */
package com.baidu.ocr.demo.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anye.greendao.gen.DaoMaster;
import com.anye.greendao.gen.DaoSession;
import com.anye.greendao.gen.UserDao;
import com.baidu.ocr.demo.FileUtil;
import com.baidu.ocr.demo.R;
import com.baidu.ocr.demo.RecognizeService;
import com.baidu.ocr.demo.bean.User;
import com.baidu.ocr.demo.utils.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.preferences.Preferences;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CharacterRecognitionActivity extends BaseActivity implements View.OnClickListener {

    private TextView saveTextView;
    private EditText characterTextView;
    private ImageView characterImage;
    private LinearLayout llExport;
    private LinearLayout llCopy;
    private LinearLayout llTranslate;
    private LinearLayout llExportImage;
    private RelativeLayout llImage;
    private LinearLayout llText;
    /**
     * Scan line moved over the image until recognition finishes or fails.
     */
    private ImageView scanHorizontalLineImageView;
    /**
     * Rebuilt on every focus change; cancelled by the listener when parsing succeeds.
     */
    private Animation verticalAnimation;
    //用于记录识别的文字
    private String theTextStr = "";

    /**
     * Set in initDataBase; used by chageFileName to insert the saved record.
     */
    private UserDao userDao;
    /**
     * Kept so onDestroy can close the database helper.
     */
    private DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * Runs the delayed dismiss of the copy dialog; its pending work is cleared in onDestroy.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as a field so the recognition listener can switch to the text tab.
     */
    private SegmentTabLayout tabLayout;
    private boolean isFrist = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_recognition);
        initDataBase();
        initData();
        // The database opens first so that userDao is ready. initData passes pic.jpg to
        // recognition, and its listener updates views and tabLayout, which initView assigns.
        initView();
    }

    private void initView() {
        scanHorizontalLineImageView = (ImageView) findViewById(R.id.scanHorizontalLineImageView);
        characterTextView = (EditText) findViewById(R.id.character_textview);
        llText = (LinearLayout) findViewById(R.id.ll_text);
        llImage = (RelativeLayout) findViewById(R.id.ll_image);
        characterImage = (ImageView) findViewById(R.id.character_image);
        llExport = (LinearLayout) findViewById(R.id.ll_export);
        llExport.setOnClickListener(this);
        llCopy = (LinearLayout) findViewById(R.id.ll_copy);
        llCopy.setOnClickListener(this);
        llTranslate = (LinearLayout) findViewById(R.id.ll_translate);
        llTranslate.setOnClickListener(this);
        llExportImage = (LinearLayout) findViewById(R.id.ll_export_image);
        llExportImage.setOnClickListener(this);
        saveTextView = (TextView) findViewById(R.id.save_textView);
        saveTextView.setOnClickListener(this);

        // Start in the waiting state: image panel, image export and scan line visible, text
        // actions hidden.
        llText.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);

        llExport.setVisibility(View.GONE);
        llCopy.setVisibility(View.GONE);
        llTranslate.setVisibility(View.GONE);
        llExportImage.setVisibility(View.VISIBLE);
        scanHorizontalLineImageView.setVisibility(View.VISIBLE);

        // Shows pic.jpg under the scan line if the file exists.
        File file = FileUtil.getSaveFile(getApplication());
        if (file.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/pic.jpg");
            characterImage.setImageBitmap(bm);
        }
        ImageButton backImageButton = (ImageButton) findViewById(R.id.back_ib);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharacterRecognitionActivity.this.finish();
            }
        });
        tabLayout = (SegmentTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tabLayout);
        String[] tabData = new String[]{getString(R.string.text_word), getString(R.string.tupian)};
        tabLayout.setTabData(tabData);
        // Selects the image tab so the tab bar matches the visibility set above.
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // theTextStr stays empty until a parsed result adds at least one entry, so
                        // until then the text tab is refused with a wait toast. An empty
                        // words_result array also leaves it empty.
                        if (theTextStr.length() > 0) {
                            llText.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.GONE);

                            llExport.setVisibility(View.VISIBLE);
                            llCopy.setVisibility(View.VISIBLE);
                            llTranslate.setVisibility(View.VISIBLE);
                            llExportImage.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(getApplicationContext(), "正在转文字，请稍等...", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        llText.setVisibility(View.GONE);
                        llImage.setVisibility(View.VISIBLE);

                        llExport.setVisibility(View.GONE);
                        llCopy.setVisibility(View.GONE);
                        llTranslate.setVisibility(View.GONE);
                        llExportImage.setVisibility(View.VISIBLE);
                        // The bitmap is decoded from pic.jpg again each time the image tab is
                        // chosen, and only if the file exists.
                        File file = FileUtil.getSaveFile(getApplication());
                        if (file.exists()) {
                            Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/pic.jpg");
                            characterImage.setImageBitmap(bm);
                        }

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Called on each focus gain and each focus loss, so the animation is rebuilt and restarted
     * every time. TranslateAnimation values are offsets from the line's own layout position: X
     * stays at the image's left edge, and Y runs from the image's top to its bottom. Example: an
     * image with top 100 and bottom 700 moves the line from an offset of 100 to 700 pixels.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int x[] = new int[2];
        characterImage.getLocationInWindow(x);
        int startX = characterImage.getLeft();
        int endX = characterImage.getRight();
        int startY = characterImage.getTop();
        int endY = characterImage.getBottom();
        //添加图片扫描动画
        verticalAnimation = new TranslateAnimation(startX, startX, startY, endY);
        // Each sweep takes 3000 ms and repeats with no end until it is cancelled or cleared.
        verticalAnimation.setDuration(3000);
        verticalAnimation.setRepeatCount(Animation.INFINITE);
        scanHorizontalLineImageView.setAnimation(verticalAnimation);
        verticalAnimation.startNow();
    }

    private void initData() {
        // Each entry to this screen counts one crop. The static counter in MainActivity is also
        // written to the shared preferences under currentCropCount.
        MainActivity.currentCropCount++;
        Preferences.getSharedPreference().putValue("currentCropCount", MainActivity.currentCropCount);
        // Accurate basic recognition on pic.jpg; the listener below parses the JSON result.
        RecognizeService.recAccurateBasic(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        try {
                            // Expects an object whose words_result array holds objects with a
                            // words string. Each entry is appended with a newline, so entries Hi
                            // and There give Hi\nThere\n. A missing key or a non-JSON result
                            // throws JSONException.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String words = object.getString("words");
                                theTextStr += words + "\n";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On failure the raw result is shown as a toast and the scan line is
                            // stopped. The view stays on the image tab, and theTextStr keeps any
                            // lines appended before the error.
                            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                            scanHorizontalLineImageView.clearAnimation();
                            scanHorizontalLineImageView.setVisibility(View.GONE);
                            return;
                        }
                        // Success path: fill the editor, show the text panel and its actions,
                        // select tab 0, then stop and hide the scan line.
                        characterTextView.setText(theTextStr);

                        llText.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.GONE);

                        llExport.setVisibility(View.VISIBLE);
                        llCopy.setVisibility(View.VISIBLE);
                        llTranslate.setVisibility(View.VISIBLE);
                        llExportImage.setVisibility(View.GONE);
                        tabLayout.setCurrentTab(0);
                        if (verticalAnimation != null) {
                            verticalAnimation.cancel();
                        }
                        scanHorizontalLineImageView.setVisibility(View.GONE);
                        scanHorizontalLineImageView.clearAnimation();

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_textView:
                // Renames pic.jpg to a time-based name and stores a record. The screen closes
                // whether or not the rename succeeded.
                chageFileName(Environment.getExternalStorageDirectory() + "/pic.jpg", ViewFindUtils.getTimeStr());
                finish();
                break;
            case R.id.ll_export:
                // Captures the screen, writes the capture with saveBitmapFile, and hands what it
                // returns to moreShare.
                Bitmap bitmap = ViewFindUtils.captureScreen(this);
                ViewFindUtils.moreShare(this, ViewFindUtils.saveBitmapFile(bitmap));
                break;
            case R.id.ll_copy:
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(theTextStr);
                // A message-only dialog confirms the copy; no buttons are added, and the handler
                // dismisses it after 2000 ms.
                AlertDialog.Builder builder = new AlertDialog.Builder(CharacterRecognitionActivity.this);
                builder.setMessage(getString(R.string.note_copy_to_clip));
                final AlertDialog dialog = builder.create();
                dialog.show();

                // 设定其显示时间为2秒，并在此时间后关闭
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 2000);
                break;
            case R.id.ll_translate:
                // The translation screen receives the parsed text under the extra key original.
                Intent intent = new Intent(this, TranslationActivity.class);
                intent.putExtra("original", theTextStr);
                startActivity(intent);
                break;
            case R.id.ll_export_image:
                // Shares pic.jpg itself, not a screen capture.
                ViewFindUtils.moreShare(this, Environment.getExternalStorageDirectory() + "/pic.jpg");
                break;
        }
    }


    /**
     * 修改文件
     */
    public void chageFileName(String filePath, String reName) {
        File file = new File(filePath);
        // Keeps the directory of filePath up to the last slash, replaces the base name with
        // reName, and keeps the extension from the last dot. Example: /sdcard/pic.jpg with abc
        // gives /sdcard/abc.jpg. filePath must contain a dot, because otherwise lastIndexOf
        // returns -1 and substring throws.
        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1) + reName
                + filePath.substring(filePath.lastIndexOf("."), filePath.length());
        File newFile = new File(path);
        // The record below is inserted with the new path only when the rename succeeds.
        if (!file.renameTo(newFile)) {
            return;
        }
        // getTimeStr is called again, so the stored time is taken separately from the one in the
        // file name.
        User user = new User(null, ViewFindUtils.getTimeStr(), path, theTextStr);
        userDao.insert(user);
    }

    /**
     * 初始化数据库
     */
    private void initDataBase() {
        // Opens or creates translation.db, then builds a session from its writable database to
        // obtain the User DAO.
        devOpenHelper = new DaoMaster.DevOpenHelper(getApplicationContext(), "translation.db", null);//创建数据库translation.db
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending dialog dismiss so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Closes the database connection that initDataBase opened.
        devOpenHelper.close();
        super.onDestroy();
    }

    /**
     * Looked up lazily on the first call of getBannerViewContainer.
     */
    private ViewGroup bannerViewContainer;

    /**
     * BaseActivity hook that supplies the banner container. The container is hidden whenever the
     * AliPayCommonConfig product check returns true, yet it is still returned, and it is null if
     * the layout has no banner_view_container.
     */
    @Override
    protected ViewGroup getBannerViewContainer() {
        if (bannerViewContainer == null) {
            bannerViewContainer = (ViewGroup) findViewById(R.id.banner_view_container);
        }

        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
            if (bannerViewContainer != null) {
                //不显示窗口
                bannerViewContainer.setVisibility(View.GONE);
            }
        }
        return bannerViewContainer;
    }
}
