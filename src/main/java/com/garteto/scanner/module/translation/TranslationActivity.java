/*
 * Shows text passed in by Intent beside its machine translation, and lets the user change
 * languages, edit the source and copy either side. onCreate injects the Intent extras, builds the
 * views, restores the saved target index and, unless a preference flag is off, starts a
 * TranslateTask. Each TranslateTask sends the current value, langFrom and a target code from
 * countries to TransApi off the main thread, appends the parsed lines to theTextStr and shows them
 * in onPostExecute. Picking a source in the spinner or a target in the popup cancels every task in
 * mTasks, resets theTextStr and starts a new task, so a superseded task's onPostExecute does not
 * run.
 */
package com.garteto.scanner.module.translation;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.api.TransApi;
import com.garteto.wm_common.dialog.LanguageTypePopupWindow;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.view.MySpinner;
import com.obmeren.lib_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the ARouter injector; it only chooses the initial source label through
     * getShowLanguageText and is never sent with a request.
     */
    String lang_type;

    private ImageButton backIb;
    private TextView tvLangFrom, tvLangTo;
    private LinearLayout layoutTopLang;  // 选择语言的父容器
    private LanguageTypePopupWindow popupWindowLanguageType;

    /**
     * This pair is what every TranslateTask passes to TransApi.
     */
    private static final String APP_ID_NEW = "YOUR_APP_ID";
    private static final String SECURITY_KEY_NEW = "YOUR_SECURITY_KEY";
    private static final String[] APP_ID = {
            "YOUR_APP_ID_01",
            "YOUR_APP_ID_02",
            "YOUR_APP_ID_03",
            "YOUR_APP_ID_04",
            "YOUR_APP_ID_05",
            "YOUR_APP_ID_06",
            "YOUR_APP_ID_07",
            "YOUR_APP_ID_08",
            "YOUR_APP_ID_09",
            "YOUR_APP_ID_10",
            "YOUR_APP_ID_11",
            "YOUR_APP_ID_12",
            "YOUR_APP_ID_13",
            "YOUR_APP_ID_14",
            "YOUR_APP_ID_15",
            "YOUR_APP_ID_16",
            "YOUR_APP_ID_17",
            "YOUR_APP_ID_18",
            "YOUR_APP_ID_19",
            "YOUR_APP_ID_20",
            "YOUR_APP_ID_21",
            "YOUR_APP_ID_22",
            "YOUR_APP_ID_23",
            "YOUR_APP_ID_24",
            "YOUR_APP_ID_25",
            "YOUR_APP_ID_26",
            "YOUR_APP_ID_27",
            "YOUR_APP_ID_28",
            "YOUR_APP_ID_29",
            "YOUR_APP_ID_30"};
    private static final String[] SECURITY_KEY = {
            "YOUR_SECURITY_KEY_01",
            "YOUR_SECURITY_KEY_02",
            "YOUR_SECURITY_KEY_03",
            "YOUR_SECURITY_KEY_04",
            "YOUR_SECURITY_KEY_05",
            "YOUR_SECURITY_KEY_06",
            "YOUR_SECURITY_KEY_07",
            "YOUR_SECURITY_KEY_08",
            "YOUR_SECURITY_KEY_09",
            "YOUR_SECURITY_KEY_10",
            "YOUR_SECURITY_KEY_11",
            "YOUR_SECURITY_KEY_12",
            "YOUR_SECURITY_KEY_13",
            "YOUR_SECURITY_KEY_14",
            "YOUR_SECURITY_KEY_15",
            "YOUR_SECURITY_KEY_16",
            "YOUR_SECURITY_KEY_17",
            "YOUR_SECURITY_KEY_18",
            "YOUR_SECURITY_KEY_19",
            "YOUR_SECURITY_KEY_20",
            "YOUR_SECURITY_KEY_21",
            "YOUR_SECURITY_KEY_22",
            "YOUR_SECURITY_KEY_23",
            "YOUR_SECURITY_KEY_24",
            "YOUR_SECURITY_KEY_25",
            "YOUR_SECURITY_KEY_26",
            "YOUR_SECURITY_KEY_27",
            "YOUR_SECURITY_KEY_28",
            "YOUR_SECURITY_KEY_29",
            "YOUR_SECURITY_KEY_30",
    };

    private ImageView imageFrom, imageTo;
    private ImageView imageExchange;
    private ImageView originalEditImageView;//原文编辑
    private View translationCopyImageView, originalCopyImageView;//复制
    private EditText originalTextview;//源语言文本
    private EditText translationTextview;//目标语言文本
    private MySpinner spinner;
    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;
    /**
     * Swallows the first onItemSelected, which the spinner fires on its own once its adapter is
     * set, so that callback neither changes langFrom nor starts a second translation.
     */
    private boolean isFirst = true;

    String value = "";//Intent传输过来的图片文字
    /**
     * Built up by appending in jsonString, so each new request must reset it to "" first or the
     * old result stays in front of the new one.
     */
    private String theTextStr;//翻译文字结果
    /**
     * Source language code sent with each request; "auto" until one is picked in the source
     * spinner.
     */
    private String langFrom = "auto";
    /**
     * Index in countries of the target language shown in tvLangTo.
     */
    private int select;
    /**
     * countries, listLang and nationalFlags are parallel by index, and the spinner and the popup
     * both report positions into them; for example index 1 gives "en", "英文" and
     * R.mipmap.ic_yingguo.
     */
    private final List<String> countries = Arrays.asList("zh", "en", "pt", "fra", "de", "it", "spa", "ru", "jp");
    private final List<String> listLang = Arrays.asList("简体中文", "英文", "葡萄牙语", "法语", "德语", "意大利语", "西班牙语", "俄语", "日语");
    private int nationalFlags[] = {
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

    /**
     * Cancels the tasks still in flight, clears both the result and theTextStr, puts value back in
     * the source box and starts one new task for the given target code.
     */
    void initDatas(String language) {
        // Cancelling first keeps an older reply from being shown after this one; cancel(true) also
        // interrupts a task blocked in the network call.
        for (TranslateTask oldTask : mTasks) {
            oldTask.cancel(true);
        }
        mTasks.clear();
        translationTextview.setText("");
        theTextStr = "";
        originalTextview.setText(value);
        TranslateTask translateTask = new TranslateTask();
        translateTask.execute(language);
        mTasks.add(translateTask);
    }

    private void initViews() {
        imageExchange = (ImageView) findViewById(R.id.image_exchange);
        imageFrom = (ImageView) findViewById(R.id.image_from);
        imageTo = (ImageView) findViewById(R.id.image_to);

        backIb = (ImageButton) findViewById(R.id.back_ib);
        backIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        originalEditImageView = ((ImageView) findViewById(R.id.original_edit_imageView));
        originalCopyImageView = findViewById(R.id.original_copy_imageView);
        translationCopyImageView = findViewById(R.id.translation_copy_imageView);
        originalTextview = ((EditText) findViewById(R.id.original_textview));
        translationTextview = ((EditText) findViewById(R.id.translation_textview));
        originalEditImageView.setOnClickListener(this);
        originalCopyImageView.setOnClickListener(this);
        translationCopyImageView.setOnClickListener(this);

        spinner = (MySpinner) findViewById(R.id.spinner_from);
        layoutTopLang = (LinearLayout)findViewById(R.id.layout_top_lang);
        tvLangFrom = (TextView) findViewById(R.id.tv_lang_from);
        tvLangTo = (TextView) findViewById(R.id.tv_lang_to);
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
        //适配器
        arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                TextView tvSelected = (TextView) spinner.getSelectedView();
                if (tvSelected != null) {
                    tvSelected.setTextColor(Color.TRANSPARENT);  // 去掉下拉框的默认选择
                }
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Takes the text from the edit box, so edits made after tapping the edit icon are
                // what gets retranslated.
                value = originalTextview.getText().toString();
                langFrom = countries.get(pos);
                tvLangFrom.setText(listLang.get(pos));
                imageFrom.setImageResource(nationalFlags[pos]);
                // Only the source changes here; the target stays the one at index select.
                initDatas(countries.get(select));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setOnTouchListener(new View.OnTouchListener() {
            //Spinner只要触发Touch事件就会被调用
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down.
                return false;
            }
        });

        spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //焦点改变事件回调，会执行两次，一次是获取焦点，一次是失去焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("mark", " onFocusChange() is invoked!");
            }
        });
    }

    /**
     * 对返回文字进行解析
     *
     * @param text
     */
    private void jsonString(String text) {
        // Runs on the TranslateTask background thread, which is why the failure toast is posted
        // with runOnUiThread.
        if (text != null) {
            Log.e("SBI-->", text);
            try {
                JSONObject jObject = new JSONObject(text);
                // A reply without trans_result throws here and is reported as a failure, leaving
                // theTextStr as it was, normally empty.
                JSONArray value = jObject.getJSONArray("trans_result");
                if (value != null && value.length() > 0) {
                    for (int i = 0; i < value.length(); i++) {
                        // Each "dst" is appended with a newline; a reply whose trans_result holds
                        // the objects {"dst":"a"} and {"dst":"b"} adds "a\nb\n".
                        theTextStr += value.getJSONObject(i).getString("dst") + "\n";
                    }
                }
                try {
                    // Tracking is wrapped separately so that a failing tracker call cannot turn a
                    // parsed reply into a reported failure.
                    TrackHelper.track("translate_preview_word_num",
                            String.valueOf(!TextUtils.isEmpty(theTextStr) ? theTextStr.length() : 0));
                } catch (Exception e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    ToastUtils.showShort("翻译失败，请稍后重试");
                    TrackHelper.track("translate_failure");
                });
            }
        }
    }

    /**
     * Maps an upper-case recognition code to a Chinese display name; for example "GER" gives "德语",
     * while null, "" or any code not listed gives "自动检测".
     */
    public String getShowLanguageText(String lang_type) {
        if (TextUtils.isEmpty(lang_type)) {
            return "自动检测";
        }
        switch (lang_type) {
            case "CHN_ENG":
                return "中文";
            case "ENG":
                return "英文";
            case "SPA":
                return "西班牙语";
            case "KOR":
                return "韩语";
            case "FRE":
                return "法语";
            case "JAP":
                return "日语";
            case "RUS":
                return "俄语";
            case "DUT":
                return "荷兰语";
            case "ITA":
                return "意大利语";
            case "GER":
                return "德语";
            case "DAN":
                return "丹麦语";
            default:
                return "自动检测";
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.original_edit_imageView) {//原语言文本编辑
            // The box only becomes focusable here, so the user can edit the source only after
            // tapping the edit icon.
            originalTextview.setFocusableInTouchMode(true);
            originalTextview.setFocusable(true);
            originalTextview.requestFocus();
        } else if (id == R.id.original_copy_imageView) {//原语言文本复制
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // Copies the source text last used for translation, not unsent edits in the box.
            cmb.setText(value);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.note_copy_to_clip));
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The confirmation dialog has no buttons and is dismissed 800 ms later by a Runnable
            // posted on the tapped view.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 800);
        } else if (id == R.id.translation_copy_imageView) {//目标语言文本复制
            ClipboardManager cmb1 = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // Copies the joined result, including the trailing newline added after each line.
            cmb1.setText(theTextStr);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(getString(R.string.note_copy_to_clip));
            final AlertDialog dialog1 = builder1.create();
            dialog1.show();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog1.dismiss();
                }
            }, 800);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before anything reads lang_type or value; here that is the source
        // label and the first initDatas call.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_translation_old);
        TrackHelper.track("translate_activity_show");

        initViews();

        // Restores the last target chosen in the popup, defaulting to 1 ("en"); a stored 9 or -1
        // falls outside countries' 0..8 and is reset to 1.
        select = (int) Preferences.getSharedPreference().getValue("selectCountry", 1);
        if (select >= countries.size()) {
            select = 1;
        }
        if (select < 0) {
            select = 1;
        }

        // Only the label follows lang_type; langFrom stays "auto" until the spinner is used.
        tvLangFrom.setText(getShowLanguageText(lang_type));
        tvLangTo.setText(listLang.get(select));

        layoutTopLang.setOnClickListener(v -> {
            if (popupWindowLanguageType == null) {
                // The popup is built once, on the first tap, and reused after that; its listener
                // reports the chosen label and its position in listLang.
                popupWindowLanguageType = LanguageTypePopupWindow.init(TranslationActivity.this)
                        .setData(listLang)
                        .setListener((lang, position) -> {
                            tvLangTo.setText(lang);
                            select = position;
                            for (TranslateTask oldTask : mTasks) {
                                oldTask.cancel(true);
                            }
                            mTasks.clear();
                            // Re-reads the edit box so that the new target translates the text as
                            // it was edited.
                            value = originalTextview.getText().toString();
                            translationTextview.setText("");
                            theTextStr = "";
                            try {
                                TranslateTask translateTask = new TranslateTask();
                                translateTask.execute(countries.get(position));
                                // The target is saved only after execute returns without throwing,
                                // so a failed start is not restored on the next launch.
                                Preferences.getSharedPreference().putValue("selectCountry", position);
                                mTasks.add(translateTask);
                            } catch (Exception e) {
                                ToastUtils.showShort("未知错误，翻译失败!");
                            }
                        });
            }
            if (popupWindowLanguageType != null && !popupWindowLanguageType.isShowing()) {
                popupWindowLanguageType.show(layoutTopLang);
            }
        });

        // When "isfanyi" is false, no request is made; the source is shown with a fixed message in
        // place of a translation.
        if (SPUtils.getInstance("user_info").getBoolean("isfanyi", true)) {
            initDatas(countries.get(select));
        } else {
            translationTextview.setText("");
            theTextStr = "";
            originalTextview.setText(value);
            translationTextview.setText("翻译系统月底维护中，1号开放使用！！！！");
        }
    }


    /**
     * Touched only on the main thread, by initDatas, the popup listener and release.
     */
    List<TranslateTask> mTasks = new ArrayList<>();

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Set by release and read from the background thread after a request finishes.
     */
    boolean isDestroy = false;

    /**
     * Marks the activity as destroyed and cancels every running task, so none of them writes into
     * the views through onPostExecute.
     */
    void release() {
        isDestroy = true;
        for (TranslateTask task : mTasks) {
            task.cancel(true);
        }
        mTasks.clear();
    }

    //翻译子线程
    class TranslateTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(final String... params) {
            int appIdLength = APP_ID.length;
            int appId = new Random().nextInt(appIdLength) % (appIdLength - 0 + 1);
            // An empty or null value skips the request and just shows a toast; onPostExecute then
            // shows whatever theTextStr holds, normally "".
            if (TextUtils.isEmpty(value)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("内容为空，翻译失败");
                    }
                });

            } else {
                TransApi api = new TransApi(APP_ID_NEW, SECURITY_KEY_NEW);
                // Blocking network call that reads value and langFrom as they stand when the task
                // runs, with params[0] as the target code from countries.
                String test = api.getTransResult(value, langFrom, params[0]);
                if (TextUtils.isEmpty(test)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("翻译失败，请稍后重试");
                            TrackHelper.track("translate_failure");
                        }
                    });

                } else {
                    // A reply that mentions "error_code" anywhere is treated as a failure and is
                    // never parsed.
                    if (test.contains("error_code")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("翻译失败，请稍后重试");
                                TrackHelper.track("translate_failure");
                            }
                        });

                    } else {
                        TrackHelper.track("translate_preview_translate_success");
                        TrackHelper.track("translate_preview_src_lang", langFrom);
                        TrackHelper.track("translate_preview_dst_lang", params[0]);
                        TrackHelper.track("translate_success");
                        // A task cancelled while waiting for its reply does not append to
                        // theTextStr.
                        if (!isCancelled()) {
                            jsonString(test);
                        }
                    }
                }
            }
            if (isCancelled() || isDestroy) {
                onCancelled();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Shows the whole of theTextStr, so an empty or failed request clears the result box.
            translationTextview.setText(theTextStr);
        }
    }
}
