/*
 * Shows an OCR result as two tabs: the recognized text in an editable field, and the source image.
 * Both come from the Intent that started the activity. onCreate wires views and listeners in
 * initView, then fills them in initData. The tab listener swaps which content panel and which
 * action buttons are visible. onClick handles the action buttons: sharing a screenshot or the
 * image file, copying the text, or opening TranslationActivity with the text.
 */
package com.baidu.ocr.demo.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.demo.R;
import com.baidu.ocr.demo.utils.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ShowImageAndTextActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText characterTextView;
    private RelativeLayout llImage;
    private LinearLayout llText;
    private ImageView characterImage;
    private TextView saveTextView;
    private LinearLayout llExport;
    private LinearLayout llCopy;
    private LinearLayout llTranslate;
    private LinearLayout llExportImage;
    /**
     * Text read from the Intent in initData; the copy and translate actions both use this value,
     * so edits typed into characterTextView are not what they send.
     */
    private String theTextStr = "";
    private String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_recognition);

        initView();
        initData();
    }

    /**
     * Looks up each view and attaches listeners; it must run before initData, which writes into
     * characterTextView and characterImage. The save button is hidden from the start and never
     * shown again in this class.
     */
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
            public void onClick(View view) {
                finish();
            }
        });
        saveTextView = (TextView) findViewById(R.id.save_textView);
        saveTextView.setVisibility(View.GONE);
        llExport.setOnClickListener(this);
        llExportImage.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        // The order of tabData fixes the positions the tab listener switches on: 0 is the text
        // tab, 1 the image tab.
        SegmentTabLayout tabLayout = (SegmentTabLayout) ViewFindUtils.find(getWindow().getDecorView(), R.id.tabLayout);
        String[] tabData = {getString(R.string.text_word), getString(R.string.tupian)};
        tabLayout.setTabData(tabData);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab shows its own panel and only the buttons that act on it: the text tab
                // gets export, copy and translate, while the image tab gets only image export.
                // Reselecting a tab changes nothing.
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
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Reads the "title" text and "imagePath" file path extras; when decodeFile cannot read the
     * file it returns null, and the ImageView then shows no bitmap.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            theTextStr = intent.getStringExtra("title");
            filePath = intent.getStringExtra("imagePath");
        }
        characterTextView.setText(theTextStr);
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        characterImage.setImageBitmap(bm);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_export:
                // Screenshots the activity, writes it to a file with saveBitmapFile and passes the
                // returned path to moreShare.
                Bitmap bitmap = ViewFindUtils.captureScreen(this);
                ViewFindUtils.moreShare(this, ViewFindUtils.saveBitmapFile(bitmap));
                break;
            case R.id.ll_copy:
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(theTextStr);
                // Confirmation dialog that closes itself: the Handler is created on the main
                // thread, so the dismiss runnable runs there 2000 ms after show.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.note_copy_to_clip));
                final AlertDialog dialog = builder.create();
                dialog.show();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                };
                handler.postDelayed(runnable, 2000);//两秒后关闭对话框
                break;
            case R.id.ll_translate:
                // TranslationActivity reads this "original" extra as the text it translates.
                Intent intent = new Intent(this, TranslationActivity.class);
                intent.putExtra("original", theTextStr);
                startActivity(intent);
                break;
            case R.id.ll_export_image:
                // Shares the stored image file itself rather than a screenshot of the screen.
                ViewFindUtils.moreShare(this, filePath);
                break;
            default:
                break;
        }

    }
}
