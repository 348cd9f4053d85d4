/*
 * Shows a photo of a question, sends it to the Youdao image question search SDK and renders the
 * first returned question in a bundled web page through a JS bridge. onCreate injects imagePath,
 * builds the views, loads the local page, shows a loading dialog and runs searchQuestion on a
 * one-off executor thread. The SDK callbacks post UI work through handler and set hasRequested.
 * The WebView client hides the dialog and may show a satisfaction banner once hasRequested is set
 * and page progress has reached 100. After a successful search, the share button captures the
 * whole page as a JPEG and opens a share dialog.
 */
package com.garteto.scanner.module.word_recognition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garteto.scanner.baidu_ocr.utils.ImageUtil;
import com.garteto.scanner.module.word_recognition.bean.QuestionEntity;
import com.garteto.scanner.module.word_recognition.bean.SearchQuestionResult;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.youdao.ocr.question.OCRListener;
import com.youdao.ocr.question.OCRParameters;
import com.youdao.ocr.question.OcrErrorCode;
import com.youdao.ocr.question.SearchingImageQuestion;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.YouDaoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SearchQuestionsActivity extends BaseActivity {

    /**
     * Filled by the ARouter injector from the bitmapFile extra before initView and the search read
     * it.
     */
    public String imagePath;
    private SubsamplingScaleImageView imageView;
    private RelativeLayout rl_back;
    private RelativeLayout rl_share;
    private BridgeWebView webView;
    private List<QuestionEntity> list;
    private OCRParameters tps;

    /**
     * The submitted search job, kept so onDestroy can cancel it and interrupt its thread.
     */
    private Future<?> task;
    private Handler handler = new Handler();
    /**
     * Set only after a non-empty result has been shown. The share button does nothing while it is
     * false.
     */
    private boolean hasSearched;
    /**
     * Written by the SDK callbacks and read in shouldInterceptRequest, which WebView calls off the
     * UI thread, hence volatile.
     */
    private volatile boolean hasRequested;

    private SearchQuestionResult searchQuestionResult;
    /**
     * Last progress value reported by the chrome client. A value of 100 is one of the two
     * conditions for hiding the loading dialog.
     */
    private volatile int webviewProgress;

    private QuestionEntity mQuestionEntity;

    private LinearLayout ll_banner_parent_satis;
    private TextView tv_satis_info;
    private TextView tvSatisYes;
    private TextView tvSatisNo;
    private ImageView ivCloseFrame;
    /**
     * Time of the click that opened the current share window. Together with hasClick, it keeps
     * shares at least 800 ms apart.
     */
    private long firstClickTime;
    private boolean hasClick = false;

    private Bitmap captureWebViewLong(WebView capWebView) {
        float scale = capWebView.getScale();
        // Falls back to scale 1 when getScale reports 0, so the bitmap height does not collapse to
        // zero.
        if (scale == 0f)
            scale = 1f;
        // Content height is in CSS pixels, so it is scaled to view pixels and rounded. For
        // example, 1000 at scale 2.625 gives 2625.
        int height = (int) (capWebView.getContentHeight() * scale + 0.5);
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, which matters for tall pages. The
        // page is drawn at the view's current width.
        Bitmap bitmap = Bitmap.createBitmap(capWebView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        capWebView.draw(canvas);
        return bitmap;
    }

    private void handleShare(){
        TrackHelper.track("search_question_share");
        Bitmap bitmap = captureWebViewLong(webView);
        SaveUtils.toSaveJpeg(bitmap, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
                Toast.makeText(SearchQuestionsActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSaveSuccess(String path) {
                super.onSaveSuccess(path);
                BottomShareDialogHelper.showDialogWithShareImage(SearchQuestionsActivity.this,path);

            }
        });
    }

    private void initEvent(){
        rl_back.setOnClickListener((View v) -> {
            finish();
        });
        rl_share.setOnClickListener((view)->{
            if(!hasSearched){
                return;
            }
            if(webView.getVisibility()!= View.VISIBLE){
                return;
            }

            // Trace: a click at t=1000 with firstClickTime 0 shares and records 1000. A click at
            // 1500 is ignored and records nothing. A click at 1900 shares and records 1900.
            if (System.currentTimeMillis() - firstClickTime > 800){
                handleShare();
                hasClick = false;
            }
            if(!hasClick) {
                firstClickTime = System.currentTimeMillis();
                hasClick = true;
            }
        });
    }
    private void initView() {
        //开启Web内容完整文档绘制，用于长截图
        WebView.enableSlowWholeDocumentDraw();
        rl_back = findViewById(R.id.rl_back);
        rl_share = findViewById(R.id.rl_share);
        imageView = findViewById(R.id.image_view);
        webView = findViewById(R.id.web_view);
        // Uses the EXIF orientation so that rotated photos display upright.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        imageView.setImage(ImageSource.uri(Uri.fromFile(new File(imagePath))));
        ll_banner_parent_satis = findViewById(R.id.ll_banner_parent_satis);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);
        tvSatisYes.setOnClickListener((view)->{
            ll_banner_parent_satis.setVisibility(View.GONE);
            TrackHelper.track("satis_image_search_question_yes");
        });
        tvSatisNo.setOnClickListener((view)->{
            ll_banner_parent_satis.setVisibility(View.GONE);
            TrackHelper.track("satis_image_search_question_no");
        });
        ivCloseFrame.setOnClickListener((view)->{
            ll_banner_parent_satis.setVisibility(View.GONE);
            // Stores false so shouldInterceptRequest keeps the banner hidden in later searches.
            // Yes and No only hide it for this screen.
            SharedPreferencesUtils.put(this,"image_search_question_satisfaction",false);
        });

        tv_satis_info.setText(getString(R.string.common_satisfaction_search_info));


        // The banner and the WebView stay hidden until the search finishes.
        ll_banner_parent_satis.setVisibility(View.GONE);

        webView.setVisibility(View.GONE);
        //屏蔽长按事件
        webView.setLongClickable(false);
        // Returning true consumes long presses, so the page shows no selection or context menu.
        webView.setOnLongClickListener((View v) -> {
            return true;
        });
        webView.setDefaultHandler(new DefaultHandler());
        //设置Web视图
        webView.setWebViewClient(generateBridgeWebViewClient());

        //设置Web视图Web渲染工具
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("jsBridge log", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.e("search", "progress:" + newProgress);
                webviewProgress = newProgress;
            }
        });

        // The page loads while the search runs in the background. Results reach it later through
        // the getQuestionData bridge handler.
        webView.loadUrl("file:///android_asset/dist/index.html");

    }



    /**
     * Runs on the executor thread, so the file, bitmap and encoding work here stays off the UI
     * thread.
     */
    private void searchQuestion(String filePath) {

        File result = new File(getCacheDir(), String.valueOf(System.currentTimeMillis()));
        // Writes a copy bounded by 1280 by 1280 into a cache file named by the current time. That
        // file is deleted as soon as it is decoded.
        ImageUtil.resize(filePath, result.getAbsolutePath(), 1280, 1280);
        Bitmap bmpx = BitmapFactory.decodeFile(result.getAbsolutePath());
        result.delete();
        ByteArrayOutputStream baosx = new ByteArrayOutputStream();
        int options = 100;
        //Base64长度压缩到512KB以内
        bmpx.compress(Bitmap.CompressFormat.JPEG, 100, baosx);
        String image = EncryptHelper.getBase64(baosx.toByteArray());
        double subSize = 512 * 1024D;
        double length = image.length();
        // Quality starts at 100 and drops by 10 until the Base64 text is at most 524,288
        // characters. For example, 700,000 characters at quality 100 leads to retries at 90, then
        // 80, and so on.
        while (length > subSize) {
            baosx = new ByteArrayOutputStream();
            options -= 10;
            bmpx.compress(Bitmap.CompressFormat.JPEG, options, baosx);
            image = EncryptHelper.getBase64(baosx.toByteArray());
            length = image.length();
        }

        // Sets a 10-second request timeout and passes the app's package name to the SDK.
        tps = new OCRParameters.Builder().timeout(10000).packageName(getPackageName()).build();
        SearchingImageQuestion.getInstance(tps).startSearching(image, new OCRListener() {
            @Override
            public void onError(final OcrErrorCode ocrErrorCode) {
                TrackHelper.track("search_question_failure");
                LmiotDialog.hidden();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hasSearched = false;

                        // Code 0 is treated as no matching question. Any other code is shown as a
                        // service error with the code.
                        if (ocrErrorCode.getCode() == 0) {
                            Toast.makeText(SearchQuestionsActivity.this, "对不起，没有搜到这道题", Toast.LENGTH_LONG).show();
                        } else {
                            L.e("error:" + ocrErrorCode.getCode() + ocrErrorCode.toString());
                            Toast.makeText(SearchQuestionsActivity.this, "服务出错:" + ocrErrorCode.getCode(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
                // Set after the UI work is posted. From here on, a WebView request at progress 100
                // also hides the dialog.
                hasRequested = true;
            }

            @Override
            public void onResult(String result) {

                TrackHelper.track("search_question_complete");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(result)) {
                            L.e(result);
                            BehaviorTrackHelper.notifyTarget(new BehaviorBean("search_qs"));
                            TrackHelper.track("search_question_success");

                            // The success path leaves the loading dialog open. It is hidden in
                            // shouldInterceptRequest once the page requests resources after fully
                            // loading.
                            showQuestionResult(result);

                            hasSearched = true;

                            // Each successful search consumes one usable search through VipUtils,
                            // and ConsumeBuyCountHelper counts a single-purchase use under
                            // PHOTO_SEARCH_PROBLEM.
                            VipUtils.subUsableNum();
                            //付费搜题成功统计单次购买次数
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("PHOTO_SEARCH_PROBLEM");

                            boolean vip = VipUtils.isCanUseVip();
                            boolean consumeCountState = ConsumeBuyCountHelper.getConsumeCountLifecycleState();
                            // For users who are neither VIP nor inside a single-purchase
                            // lifecycle, the stored free search count is set to 0 after this
                            // search.
                            if (!vip && !consumeCountState) {
                                //非会员，非单次购买状态下的次数控制
                                SharedPreferencesUtils.put(WMCommon.getApp(), "search_question_free_count", 0);

                            }
                        } else {
                            L.e("result null");
                            Toast.makeText(SearchQuestionsActivity.this, "对不起，没有搜到这道题", Toast.LENGTH_LONG).show();
                            hasSearched = false;
                            LmiotDialog.hidden();
                        }
                    }
                });

                hasRequested = true;

            }
        });
    }

    private void sendDataToJS() {
        // Hands the JSON from getJsonObject to the page's getQuestionData handler. Whatever the
        // page answers is shown as a toast.
        webView.callHandler("getQuestionData", getJsonObject(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                L.e("search", "result:" + data);
                Toast.makeText(SearchQuestionsActivity.this, data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showQuestionResult(String jsonStr) {
        webView.setVisibility(View.VISIBLE);
        // Only the first question is sent to the page. If the list is null or empty,
        // mQuestionEntity keeps its earlier value, which is null on the first search, so the page
        // receives {}.
        SearchQuestionResult result = new Gson().fromJson(jsonStr, SearchQuestionResult.class);
        searchQuestionResult = result;
        list = searchQuestionResult.getQuestions();
        if (list != null && list.size() > 0) {
            mQuestionEntity = list.get(0);
        }
        sendDataToJS();
    }

    /**
     * @描述 WebView加载等监听
     */
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(webView) {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                String urlstr = url.toString();
                Log.e("url", "url2:" + urlstr);
                // Runs for each resource request. The dialog is hidden only when a search callback
                // has finished and the page has reached 100 percent. Banner changes are posted to
                // handler because views must be touched on the UI thread.
                if (!TextUtils.isEmpty(urlstr) && hasRequested && (webviewProgress == 100)) {

                    LmiotDialog.hidden();
                    handler.post(() -> {
                        // The preference defaults to true, so the banner shows until the user taps
                        // its close icon.
                        if((Boolean) SharedPreferencesUtils.get(SearchQuestionsActivity.this,"image_search_question_satisfaction",true)){
                            ll_banner_parent_satis.setVisibility(View.VISIBLE);
                        }else {
                            ll_banner_parent_satis.setVisibility(View.GONE);
                        }
                    });
                }
                // Defers to the bridge client's own handling, so this override only observes
                // requests.
                return super.shouldInterceptRequest(view, request);
            }
        };

    }

    /**
     * Decoding with inJustDecodeBounds reads only the image size, without loading pixels. Each
     * matching branch returns screen width over image width. For example, a 1080-wide screen and a
     * 2160-wide image give 0.5. The result is 1 when no branch matches, such as a narrower image
     * exactly 200 dp tall.
     */
    public float getInitImageScale(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.dp2px(this, 200);
        float initScale = 1f;
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            initScale = screenWidth * 1f / imageWidth;
        } else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            initScale = screenWidth * 1f / imageWidth;
        } else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            initScale = screenWidth * 1f / imageWidth;
        } else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            initScale = screenWidth * 1f / imageWidth;
        }
        return initScale;
    }


    /**
     * subject and comment are always empty strings. When no question is selected, the result is
     * {}.
     */
    public String getJsonObject() {
        String data = "";
        JsonObject jsonObject = new JsonObject();
        if (mQuestionEntity != null) {
            jsonObject.addProperty("id", mQuestionEntity.getId());
            jsonObject.addProperty("question", mQuestionEntity.getContent());
            jsonObject.addProperty("answer", mQuestionEntity.getAnswer());
            jsonObject.addProperty("subject", "");
            jsonObject.addProperty("comment", "");
            jsonObject.addProperty("analysis", mQuestionEntity.getAnalysis());
            jsonObject.addProperty("knowledge", mQuestionEntity.getKnowledge());
            Log.e("Question", mQuestionEntity.getContent());
        }

        data = jsonObject.toString();

        return data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_question);
        // Must run before initView, which reads imagePath.
        ARouter.getInstance().inject(this);
        // The Youdao SDK is initialized here only when WordRecApp.application is null. Otherwise a
        // debug event is tracked instead.
        if (WordRecApp.application == null) {
            YouDaoApplication.init(BaseApplication.getApplication(), "YOUDAO_APP_KEY");
        } else {
            TrackHelper.track("debug_app_instance", "WordRecApp_SQA_onCreate");
        }
        initView();
        initEvent();
        LmiotDialog.show(this, "正在搜索中…");
        // A single-thread executor runs the search. shutdown lets its thread end after this one
        // task, and task is kept so it can be cancelled.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        task = executor.submit(() -> {
            searchQuestion(imagePath);
        });
        executor.shutdown();

        // The interstitial ad is shown only for test variant D.
        if(TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D")){
            WMCommon.showInterstitial(this,"search_question");
        }
    }

    @Override
    protected void onDestroy() {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
        if(handler!=null){
            // Drops pending posts so late callbacks do not touch views or show toasts for a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Ends the single-purchase lifecycle that the result callback checks through
        // getConsumeCountLifecycleState.
        ConsumeBuyCountHelper.endConsumeCountLifecycle();
    }


}
