/*
 * Preview screen for a scanned card: it shows the recognized text in an editable field and the
 * image on a second tab, with copy, translate, PDF export and save actions. onCreate upgrades the
 * database and reads the intent before building views, since initView fills the views from
 * theTextStr and filePathStr. Saving is allowed only when VipUtils permits; it writes the
 * displayed bitmap as a JPEG, records an image entry and a text entry through DbOperator, then
 * navigates away and finishes. When the screen closes with text but no image path and nothing
 * saved, onDestroy renames a fixed picture file and records that file instead.
 */
package com.garteto.scanner.module.card_scan;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FileUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteto.scanner.module.camera.ability.CameraNativeHelper;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.dialog.CustomDiaLog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IDCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView characterImage;
    /**
     * Text from the intent's title extra; copy and translate use this value, not the edited field.
     */
    String theTextStr = "";
    /**
     * Set only when the intent has an imagePath extra; an empty value both leaves the image blank
     * and lets onDestroy create its own record.
     */
    String filePathStr = "";
    private EditText characterTextView;
    private TextView top_name;
    private LinearLayout llText, llExport, llCopy, llExportImage, llTranslate;
    private RelativeLayout llImage;

    private View toExportView;
    private View toSaveView;

    /**
     * Fixed once in onCreate, so repeated exports from one screen write the same file name.
     */
    private String pdf_address;
    boolean fromIdCard = true;
    /**
     * Set in insertImage's finally block so onDestroy does not add a second pair of records after
     * a save.
     */
    boolean fromSave = false;
    /**
     * Kept so onDestroy can dismiss a copy notice that is still open.
     */
    private AlertDialog copyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_id_card);
        long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(currentTimeMillis);// 显示时间
        // The pattern yields names of the form PDF_yyyyMMdd_HHmmss.pdf in the PdfUtils folder, to
        // the second.
        SimpleDateFormat sss = new SimpleDateFormat("yyyyMMdd_HHmmss");// 格式化时间
        pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + sss.format(date) + ".pdf";
        TrackHelper.track("preview_activity_show", "card_id");
        initDataBase();
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            theTextStr = intent.getStringExtra("title");
            // A missing imagePath extra leaves filePathStr empty rather than null, while a missing
            // title leaves theTextStr null.
            if (intent.getStringExtra("imagePath") != null) {
                filePathStr = intent.getStringExtra("imagePath");
            }
        }
    }

    private void initDataBase() {
        /*** 升级本地数据库 ***/
        DbOperator.getInstance()
                .upgradeDatabase();
    }

    /**
     * 插入图片
     */
    private void insertImage(String filePath) {
        // A null path skips both the records and the navigation, leaving the screen open.
        if (filePath == null)
            return;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String documentUpdateTimeStemp = String.valueOf(currentTimeMillis);
            String fileTitle = "证件扫描" + ViewFindUtils.getTimeStr(currentTimeMillis);
            String userId = null;
            if (UserInfoManager.getInstance().isLogin()) {
                userId = UserInfoManager.getInstance().getUserId();
            }
            String fileId = IdGenerator.getFileId();
            User user;
            // The first record holds the saved image path; its fileId is reused in the text record
            // below.
            user = new User(null, fileTitle, userId, fileId, null, 1, -1, documentUpdateTimeStemp);
            user.setFilePath(filePath);

            DbOperator.getInstance().insertUser(user);


            String title = "证件扫描" + ViewFindUtils.getTimeStr(currentTimeMillis);
            String txtFileId = IdGenerator.getFileId();
            // Unlike the onDestroy path, this stores the text as it is now in the edited field.
            String textContent = characterTextView.getText().toString();

            User dd = new User(title, userId, txtFileId, fileId, 0, 2, -1, filePath, textContent, documentUpdateTimeStemp);
            dd.setName(FileUtils.getFileName(filePath));
            DbOperator.getInstance().insertUser(dd);
        } catch (Throwable throwable) {
            Log.e("ShowImageTextActivity", "insertAndNavigate " + throwable.getMessage());
        } finally {
            // The finally block runs even when a database write throws, so the screen still
            // navigates and closes after a save callback, whether or not the records were written.
            fromSave = true;
            // Experiment value 1 opens the main page on tab index 1; any other value opens the
            // document history.
            if (1 == ABTest.getHomePageExperiment()) {
                ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
            } else {
                ARouter.getInstance().build("/history/document/").navigation();
            }
            finish();
            Log.e("ShowImageTextActivity", "insertAndNavigate finally ");
        }
    }

    private void initView() {
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("卡片");
        characterTextView = findViewById(R.id.character_textview);
        findViewById(R.id.fab).setVisibility(View.GONE);
        llText = findViewById(R.id.ll_text);
        llImage = findViewById(R.id.ll_image);
        characterImage = findViewById(R.id.character_image);
        // decodeFile returns null for a file it cannot decode, which leaves the image view empty
        // and makes a later save fail.
        if (!TextUtils.isEmpty(filePathStr)) {
            characterImage.setImageBitmap(BitmapFactory.decodeFile(filePathStr));
        }
        llExport = findViewById(R.id.ll_export);
        llCopy = findViewById(R.id.ll_copy);
        llTranslate = findViewById(R.id.ll_translate);
        llTranslate.setOnClickListener(this);
        llExportImage = findViewById(R.id.ll_export_image);
        toExportView = findViewById(R.id.ll_to_export);
        toSaveView = findViewById(R.id.ll_to_save);
        toExportView.setOnClickListener(this);
        toSaveView.setOnClickListener(this);
        ImageButton backib = findViewById(R.id.back_ib);
        backib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("preview_back_click", "card_id");
                finish();
            }
        });
        llExport.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        characterTextView.setText(theTextStr);
        // Titles are in tab order: index 0 is text and index 1 is image, matching the cases in
        // tabSelect.
        final String[] mTitles = {getString(R.string.text_word), getString(R.string.tupian)};
        SegmentTabLayout tabLayout = (SegmentTabLayout) ViewFindUtils.find(
                getWindow().getDecorView(),
                R.id.tabLayout
        );
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Position 0 shows the text panel and its text actions, position 1 shows the image panel and
     * image export; any other position changes nothing.
     */
    private void tabSelect(int position) {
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
                break;
            default:
                break;
        }
    }

    private void toSave(View view) {
        // Anything other than a BitmapDrawable, including no drawable at all, is treated as a
        // failed save.
        BitmapDrawable bd = characterImage.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) characterImage.getDrawable() : null;
        if (null != bd) {
            SaveUtils.toSaveJpeg(bd.getBitmap(), new SaveUtils.OnSaveListener() {
                @Override
                public void onSaveSuccess(String path) {
                    ToastUtils.showShort("保存成功 -- " + path);
                    // Passes the new JPEG path to insertImage, which records it, navigates and
                    // closes this screen.
                    insertImage(path);//证件类型图片插入document
                }

                @Override
                public void onSaveFailure() {
                    ToastUtils.showShort("保存失败");
                }
            });
        } else {
            ToastUtils.showShort("保存失败");
        }
    }


    /**
     * Keeps the directory and extension and swaps only the name. For example, "/a/mirolix/pic.jpg"
     * with "x1" gives "/a/mirolix/x1.jpg". The path must contain a '.', or substring throws. The
     * records store theTextStr, the original text, not the edited text.
     */
    public void chageFileName(String path, String fileName) {
        final File from = new File(path);
        String pathNew = path.substring(0, path.lastIndexOf("/") + 1) + fileName + path.substring(path.lastIndexOf("."), path.length());
        final File to = new File(pathNew);
        // If the rename fails, nothing is recorded.
        if (!from.renameTo(to)) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        String documentUpdateTimeStemp = String.valueOf(currentTimeMillis);
        String title = "证件扫描" + ViewFindUtils.getTimeStr(currentTimeMillis);
        String userId = null;
        if (UserInfoManager.getInstance().isLogin()) {
            userId = UserInfoManager.getInstance().getUserId();
        }
        String fileId1 = IdGenerator.getFileId();
        User user;
        user = new User(null, title, userId, fileId1, null, 1, -1, documentUpdateTimeStemp);
        user.setFilePath(pathNew);

        DbOperator.getInstance().insertUser(user);
        String title1 = "证件扫描" + ViewFindUtils.getTimeStr(currentTimeMillis);
        String txtFileId = IdGenerator.getFileId();
        User dd = new User(title1, userId, txtFileId, fileId1, 0, 2, -1, pathNew, theTextStr, documentUpdateTimeStemp);
        dd.setName(FileUtils.getFileName(pathNew));
        DbOperator.getInstance().insertUser(dd);
    }

    @Override
    protected void onDestroy() {
        // Native camera resources are released before the fallback record is written.
        CameraNativeHelper.release();
        // Writes the fallback record only when text exists, no image path came in and no save
        // happened; the new file name is the current time string.
        if (!TextUtils.isEmpty(theTextStr) && TextUtils.isEmpty(filePathStr) && !fromSave) {
            chageFileName(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg", ViewFindUtils.getTimeStr());
        }
        // Dismissing here keeps the copy notice from outliving the activity's window.
        if (copyDialog != null && copyDialog.isShowing()) {
            copyDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_translate) {//原文获取翻译
            TrackHelper.track("preview_words_translate_click");
            // Checks the intent text, so a field the user filled in by hand still counts as empty
            // here.
            if (TextUtils.isEmpty(theTextStr)) {
                ToastUtils.showShort("翻译内容为空，无法翻译");
                return;
            }
            ARouter.getInstance()
                    .build("/trans_old/main/")
                    .withString("original", theTextStr)
                    .navigation();
        } else if (id == R.id.ll_export) {
            TrackHelper.track("share_item", "word", "pdf");
            // The share intent opens only when the PDF, built from the edited field text, was
            // written.
            if (ViewFindUtils.turnToPdf(pdf_address, characterTextView.getText().toString()))
                ViewFindUtils.getPdfFileIntent(IDCardActivity.this, pdf_address, "导出文字PDF");
        } else if (id == R.id.ll_export_image || id == R.id.ll_to_export) {
            //证件导出图片：无操作
        } else if (id == R.id.ll_to_save) {
            TrackHelper.track("preview_save_click", "card_id");
            // Users without VIP rights get a dialog instead; its OK button opens the VIP page with
            // request code 520.
            if (VipUtils.isCanUseVip()) {
                toSave(v);
            } else {
                new CustomDiaLog(IDCardActivity.this, new CustomDiaLog.OnClickCustomDialogListener() {
                    @Override
                    public void onCancelClick() {
                        StatService.onEvent(IDCardActivity.this, "VIP弹窗-我知道按钮", "i_konw", 1);
                    }

                    @Override
                    public void onOkClick() {
                        StatService.onEvent(IDCardActivity.this, "VIP弹窗-VIP跳转按钮", "vip_jump_button", 1);
                        ARouter.getInstance().build("/vip/main/").navigation(IDCardActivity.this, 520);
                    }
                }).show();
            }
        } else if (id == R.id.ll_copy) {
            TrackHelper.track("preview_words_copy_click", "card_id");
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the intent text, not the edited field.
            cmb.setText(theTextStr);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.note_copy_to_clip));
            final AlertDialog dialog = builder.create();
            copyDialog = dialog;
            dialog.show();
            // The Handler is created on the UI thread here, so the dismiss runs there after 2000
            // ms unless the notice is already closed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);
        }
    }
}
