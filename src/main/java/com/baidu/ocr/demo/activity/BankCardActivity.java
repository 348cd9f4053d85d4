/*
 * Shows the result of bank card recognition for the image saved at pic.jpg, with a text tab and an
 * image tab. onCreate opens translation.db, starts recognition, and then wires the views. The
 * recognition listener stores the raw result string in theTextStr and shows it in the editor. The
 * buttons all work from that shared text: copy it, pass it to the translation screen, share a
 * screen capture or the image, or save it. Saving renames pic.jpg to a time-based name and stores
 * the new path with the text through userDao, then closes the screen.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.File;

public class BankCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView saveTextView;
    private EditText characterTextView;
    private ImageView characterImage;

    private LinearLayout llExport;
    private LinearLayout llCopy;
    private LinearLayout llTranslate;
    private LinearLayout llExportImage;
    private RelativeLayout llImage;
    private LinearLayout llText;
    //用于记录识别的文字
    private String theTextStr = "";
    /**
     * Set in initDataBase; in this class only chageFileName uses it, to insert the saved record.
     */
    private UserDao userDao;
    /**
     * Kept as a field so onDestroy can close the helper opened in initDataBase.
     */
    private DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * Runs the delayed dismiss of the copy dialog; its pending work is cleared in onDestroy.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        // Drops a pending dialog dismiss so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Closes the database connection that initDataBase opened.
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_recognition);
        // The database is opened first so that userDao exists for chageFileName. initData passes
        // the pic.jpg path to recognition, and its listener writes into characterTextView, which
        // initView assigns.
        initDataBase();
        initData();
        initView();
    }

    private void initView() {
        characterTextView = (EditText) findViewById(R.id.character_textview);
        llText = (LinearLayout) findViewById(R.id.ll_text);
        llImage = (RelativeLayout) findViewById(R.id.ll_image);
        characterImage = (ImageView) findViewById(R.id.character_image);


        llExport = (LinearLayout) findViewById(R.id.ll_export);
        llCopy = (LinearLayout) findViewById(R.id.ll_copy);
        llTranslate = (LinearLayout) findViewById(R.id.ll_translate);
        llTranslate.setOnClickListener(this);
        llExportImage = (LinearLayout) findViewById(R.id.ll_export_image);

        ImageButton backImageButton = (ImageButton) findViewById(R.id.back_ib);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCardActivity.this.finish();
            }
        });
        saveTextView = (TextView) findViewById(R.id.save_textView);
        saveTextView.setOnClickListener(this);
        llExport.setOnClickListener(this);
        llExportImage.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        // Two segments: position 0 is the text tab and position 1 is the image tab, matching the
        // switch below.
        SegmentTabLayout tabLayout = (SegmentTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tabLayout);
        String[] tabData = new String[]{getString(R.string.text_word), getString(R.string.tupian)};
        tabLayout.setTabData(tabData);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab shows its own panel and its own actions. The text tab gets export, copy
                // and translate; the image tab gets only image export.
                switch (position) {
                    case 0:
                        llText.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.GONE);

                        llExport.setVisibility(View.VISIBLE);
                        llCopy.setVisibility(View.VISIBLE);
                        llTranslate.setVisibility(View.VISIBLE);
                        llExportImage.setVisibility(View.GONE);
                        break;
                    case 1:
                        llText.setVisibility(View.GONE);
                        llImage.setVisibility(View.VISIBLE);

                        llExport.setVisibility(View.GONE);
                        llCopy.setVisibility(View.GONE);
                        llTranslate.setVisibility(View.GONE);
                        llExportImage.setVisibility(View.VISIBLE);
                        // The bitmap is decoded from pic.jpg again on every switch to the image
                        // tab, and only if the file exists; otherwise the ImageView keeps what it
                        // showed before.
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


    private void initData() {
        // Sends the absolute path of pic.jpg for bank card recognition.
        RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        // The result string is kept as it is, with no parsing; copy, translate and
                        // save all use this value.
                        theTextStr = result;
                        characterTextView.setText(result);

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
                // Captures the screen, writes the capture to a file with saveBitmapFile, and hands
                // what it returns to moreShare.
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
                AlertDialog.Builder builder = new AlertDialog.Builder(BankCardActivity.this);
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
                // The translation screen receives the recognized text under the extra key
                // original.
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
        // Keeps the directory of filePath up to and including the last slash, puts reName in place
        // of the base name, and keeps the extension from the last dot. Example: /sdcard/pic.jpg
        // with reName abc gives /sdcard/abc.jpg. filePath must contain a dot, because otherwise
        // lastIndexOf returns -1 and substring throws.
        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1) + reName
                + filePath.substring(filePath.lastIndexOf("."), filePath.length());
        File newFile = new File(path);
        // The record below is inserted with the new path only when the rename succeeds.
        if (file.renameTo(newFile)) {
            // getTimeStr is called again here, so the stored time is taken separately from the one
            // used in the file name.
            User user = new User(null, ViewFindUtils.getTimeStr(), path, theTextStr);
            userDao.insert(user);
        }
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
