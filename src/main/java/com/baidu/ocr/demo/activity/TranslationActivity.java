/*
 * Translates the text passed in the "original" Intent extra and shows source and result in two
 * editable fields. onCreate builds the views and a language spinner, then starts a translation
 * into English. Picking a different spinner entry starts a new translation into that language.
 * Each request calls TransApi.getTransResult on a background thread and posts the JSON reply back
 * to the UI thread, where jsonString rebuilds theTextStr from it. theTextStr holds the latest
 * parsed translation and is what the translation copy button puts on the clipboard.
 */
package com.baidu.ocr.demo.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.TransApi;
import com.baidu.ocr.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslationActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner spinner;
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;

    //源头翻译
    private ImageView imageFrom;
    //翻译后
    private ImageView imageTo;
    //交换
    private ImageView imageExchange;
    private EditText originalTextview;
    private EditText translationTextview;
    private ImageView originalEditImageView;
    private ImageView originalCopyImageView;
    private ImageView translationCopyImageView;
    private ImageButton backIb;
    /**
     * Source text, reloaded from the Intent on every initDatas call and copied by the original
     * copy button.
     */
    private String value;

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String SECURITY_KEY = "YOUR_SECURITY_KEY";
    /**
     * Latest translation lines joined by jsonString; written only on the UI thread.
     */
    private String theTextStr;
    /**
     * True until the spinner's first onItemSelected callback, which Android fires for position 0
     * when the adapter is attached. Skipping that call keeps it from replacing the English
     * translation started in onCreate.
     */
    private boolean isFirst = true;


    /**
     * Target language codes indexed by spinner position. This array, nationalFlags and data_list
     * must keep the same order and length: for example, position 1 selects "en", the second flag
     * and the second label.
     */
    private String[] countries = {"zh", "en", "pt", "fra", "de", "it", "spa", "ru", "jp"};

    private int[] nationalFlags={
            R.mipmap.ic_zhongguo,
            R.mipmap.ic_yingguo,
            R.mipmap.ic_putaoya,
            R.mipmap.ic_faguo,
            R.mipmap.ic_deguo,
            R.mipmap.ic_yidali,
            R.mipmap.ic_xibanya,
            R.mipmap.ic_eluosi,
            R.mipmap.ic_riben
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation);
        initViews();
        initDatas("en");
    }

    private void initViews() {
        imageExchange = (ImageView) findViewById(R.id.image_exchange);
        imageFrom = (ImageView) findViewById(R.id.image_from);
        imageTo = (ImageView) findViewById(R.id.image_to);
        backIb = (ImageButton) findViewById(R.id.back_ib);
        backIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        originalEditImageView = (ImageView) findViewById(R.id.original_edit_imageView);
        originalCopyImageView = (ImageView) findViewById(R.id.original_copy_imageView);
        translationCopyImageView = (ImageView) findViewById(R.id.translation_copy_imageView);
        originalTextview = (EditText) findViewById(R.id.original_textview);
        translationTextview = (EditText) findViewById(R.id.translation_textview);
        originalEditImageView.setOnClickListener(this);
        originalCopyImageView.setOnClickListener(this);
        translationCopyImageView.setOnClickListener(this);
        spinner = (Spinner) findViewById(R.id.spinner_from);
        //数据
        data_list = new ArrayList<>();

        data_list.add("简体中文");
        data_list.add(getString(R.string.lang_en));
        data_list.add(getString(R.string.lang_pt));
        data_list.add(getString(R.string.frenchs));
        data_list.add(getString(R.string.lang_de));
        data_list.add(getString(R.string.lang_it));
        data_list.add(getString(R.string.lang_spa));
        data_list.add(getString(R.string.lang_ru));
        data_list.add(getString(R.string.japaneses));

        arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arr_adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {     //添加事件Spinner事件监听

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Recolors the chosen item's view; the cast relies on simple_spinner_item, whose
                // root view is a TextView.
                TextView tv = (TextView) view;             //设置颜色
                tv.setTextColor(getResources().getColor(
                        R.color.color_clear));
                if(isFirst){
                    isFirst=false;
                }else {
                    // Updates the target flag and retranslates into the chosen code; for example,
                    // position 8 selects "jp".
                    imageFrom.setImageResource(nationalFlags[position]);
                    initDatas(countries[position]);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setOnTouchListener(new View.OnTouchListener() {   //Spinner触摸监听

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {          //Spinner焦点监听

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("mark", " onFocusChange() is invoked!");
            }
        });

    }

    /**
     * Clears the previous translation, reloads the source text and translates it from an
     * automatically detected language ("auto") into countrie. getTransResult waits for the reply,
     * so it runs off the main thread. The views and theTextStr are changed only inside
     * runOnUiThread.
     */
    private void initDatas(String countrie) {
        translationTextview.setText("");
        Intent intent = getIntent();
        if (intent != null) {
            value = intent.getStringExtra("original");
            originalTextview.setText(value);
        }
        // A new client is built for each request from the APP_ID and SECURITY_KEY constants.
        final TransApi api = new TransApi(APP_ID, SECURITY_KEY);
        // The request runs on its own thread; the result is parsed and shown on the main thread
        // once getTransResult returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = api.getTransResult(value, "auto", countrie);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Must be reset before parsing, because jsonString appends to theTextStr
                        // instead of replacing it.
                        theTextStr = "";
                        jsonString(result);
                        translationTextview.setText(theTextStr);
                    }
                });
            }
        }).start();
    }

    /**
     * Appends each trans_result entry's "dst" value plus a newline, so entries "Hello" and "World"
     * give "Hello\nWorld\n". If the reply is not valid JSON or lacks a key, the exception is
     * printed and theTextStr keeps only the lines appended before the failure, possibly none.
     */
    private void jsonString(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("trans_result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                theTextStr = theTextStr + jsonObject1.getString("dst") + "\n";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.original_edit_imageView:
                // Makes the source field focusable in touch mode and focuses it, so the user can
                // edit the text there.
                originalTextview.setFocusableInTouchMode(true);
                originalTextview.setFocusable(true);
                originalTextview.requestFocus();
                break;
            case R.id.original_copy_imageView:
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(value);
                // Self-closing confirmation: the Handler is bound to the main thread, so the
                // dialog is dismissed there after 2000 ms.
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
            // Copies the parsed translation in theTextStr, including its trailing newline, rather
            // than any edits typed into translationTextview.
            case R.id.translation_copy_imageView:
                //获取剪贴板管理器：
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb1.setText(theTextStr);
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage(getString(R.string.note_copy_to_clip));
                final AlertDialog dialog1 = builder1.create();
                dialog1.show();
                Handler handler1 = new Handler();
                Runnable runnable1 = new Runnable() {
                    @Override
                    public void run() {
                        dialog1.dismiss();
                    }
                };
                handler1.postDelayed(runnable1, 2000);//两秒后关闭对话框
                break;
            default:
                break;
        }
    }
}
