/*
 * Home screen of the OCR app: it requests an OCR access token, wires the menu, VIP, text, ID card,
 * bank card and history entries, and gates recognition behind a product-validity check and a daily
 * free-crop count. onCreate must run initView before initViews, because the drawer fragment found
 * in initView is used by initViews. The free count and the day it was last reset live in shared
 * preferences; the day comes from getCurrentTime and getIntTime, and a later day resets the count
 * to zero. Text goes camera, then crop screen; bank card goes camera, then BankCardActivity; the
 * other request codes are recognized and shown in a dialog.
 */
package com.baidu.ocr.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.ocr.demo.FileUtil;
import com.baidu.ocr.demo.R;
import com.baidu.ocr.demo.RecognizeService;
import com.baidu.ocr.demo.fragment.LeftFragment;
import com.baidu.ocr.demo.view.CustomDiaLog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.preferences.Preferences;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView moreImageView;
    private ImageView vipLinearLayout;
    private LinearLayout wenziLinearLayout;
    private LinearLayout idLinearLayout;
    private LinearLayout bankLinearLayout;
    private LinearLayout historicalLinearLayout;
    /**
     * Static, so other screens can read it; reset to 0 in onCreate when the day changes and
     * compared with maxFreeCount before the camera opens for text.
     */
    public static int currentCropCount;//当前已裁切的次数

    private static final int REQUEST_CODE_GENERAL = 105;
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
    private static final int REQUEST_CODE_ACCURATE = 108;
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Set true only by the access-token success callback, which arrives asynchronously; until then
     * checkTokenStatus blocks every recognition entry.
     */
    private boolean hasGotToken = false;
    private AlertDialog.Builder alertDialog;
    /**
     * Read from the isfirstlaunch preference (default true); while true, the text entry shows the
     * dialog from showDialog instead of the camera and then clears the flag.
     */
    public static boolean isFirstLaunch;

    private ViewGroup bannerViewContainer;//banner广告控件
    /**
     * The text entry compares with <=, so counts 0 through 3 still open the camera; the menu label
     * uses a literal 3 and shows 3 minus the stored count, floored at 0.
     */
    public static int maxFreeCount = 3;

    /**
     * Filled by getCurrentTime from the device clock on its first call and returned unchanged
     * after that; getNetTime writes its result to preferences only.
     */
    private String netTime;
    /**
     * Value of the FIRST preference as read by isFirstStart; getNetTime's failure path uses it to
     * choose between device time and the stored start time.
     */
    private boolean user_first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and up lays content under a fully transparent status bar; API 19 and 20 only
            // get the translucent-status flag.
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        //允许在主线程中联网
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.activity_main2);
        // 用明文ak，sk初始化
        initAccessTokenWithAkSk();
        // initView must come before initViews: it assigns fg_left_menu, which initViews hands the
        // drawer.
        initView();
        initViews();

        alertDialog = new AlertDialog.Builder(this);

        // The casts rely on the stored types matching the defaults: Boolean for the launch flag
        // and Integer for the count.
        isFirstLaunch = (Boolean) Preferences.getSharedPreference().getValue("isfirstlaunch", true);
        currentCropCount = (Integer) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        // Day stamp as an eight-digit yyyyMMdd number; on the very first run lastTime defaults to
        // this same value, so no reset happens.
        int currentTime = getIntTime(getCurrentTime());
        int lastTime = (int) Preferences.getSharedPreference().getValue("lastTime", currentTime);
        // A later day always compares greater because year, month and day are zero-padded, so
        // numeric order follows calendar order; the free count then starts over at 0.
        if (currentTime > lastTime) {
            currentCropCount = 0;
            Preferences.getSharedPreference().putValue("currentCropCount", 0);
        }
        // Saved on every launch so the next launch compares against today.
        Preferences.getSharedPreference().putValue("lastTime", currentTime);
        isFirstStart();
    }


    /**
     * Runs getNetTime on a new thread so the network request stays off the caller's thread; the
     * outcome lands in the start_time preference, not in a return value.
     */
    public void currentTime() {//在Activity中调用就可以了
        new Thread(new Runnable() {
            @Override
            public void run() {
                 getNetTime();
            }
        }).start();
    }


    /**
     * Starts the background fetch, then returns netTime; on the first call that is the device
     * clock formatted as yyyy-MM-dd HH:mm:ss in GMT+08, and later calls in the same activity reuse
     * it.
     */
    public String getCurrentTime() {
        currentTime();

        if (netTime == null){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            netTime = df.format(new Date());
        }
        return netTime;
    }


    /**
     * Reads the HTTP response's Date header via URLConnection.getDate (milliseconds since the
     * epoch, 0 if absent) and stores it, formatted as yyyy-MM-dd HH:mm:ss in the default time
     * zone, under start_time in the user_info preferences.
     */
    private void getNetTime(){
        try{
            URL url = new URL("http://www.google.cn/");//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间
            // Only HTTP connections have disconnect; the date was already read before closing.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }

            DateFormat f;
            f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal=Calendar.getInstance();
            cal.setTimeInMillis(ld);
            String newTime = f.format(cal.getTime());
          SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("start_time",newTime);
            editor.commit();
        }catch(Exception e){
            // Any exception, such as no network, lands here: on the first run the device time is
            // stored, otherwise the stored start_time is written back as it is, with an empty
            // string as the default.
            if (user_first){//第一次启动就拿手机系统时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String newTime = df.format(new Date());
                SharedPreferences sp2 = getSharedPreferences("user_info", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sp2.edit();
                editor2.putString("start_time",newTime);
                editor2.commit();
            }else {//不是第一次就取出之前存储起来的时间
                SharedPreferences sp1 = getSharedPreferences("user_info", MODE_PRIVATE);
                String last_time = sp1.getString("start_time", "");
                if (last_time != null){
                SharedPreferences.Editor editor = sp1.edit();
                editor.putString("start_time",last_time);
                editor.commit();
                }
            }
        }
    }

    /**
     * Reads FIRST (default true) into user_first and, when true, writes false with a synchronous
     * commit, so only the first launch sees true.
     */
    private void isFirstStart() {
        SharedPreferences user_info= getSharedPreferences("user_info", MODE_PRIVATE);
        //使用getBoolean()方法获取到values对象中的数据
        user_first =user_info.getBoolean("FIRST",true);
        //判断程序是否第一次运行，如果是第一次运行则运行if中的代码
        if (user_first) {
            //更新values对象中的数据
            user_info.edit().putBoolean("FIRST",false).commit();
        }
    }

    /**
     * Takes the part before the first space and joins its three dash-separated fields, so a
     * yyyy-MM-dd date becomes the digits yyyyMMdd parsed as one int; input without two dashes
     * throws ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public int getIntTime(String currentTime) {
        String nianyueri = currentTime.split(" ")[0];
        String nian = nianyueri.split("-")[0];
        String yue = nianyueri.split("-")[1];
        String ri = nianyueri.split("-")[2];
        int date = Integer.parseInt(nian + yue + ri);
        return date;
    }

    /**
     * Finds the six entry views and the left-menu fragment, shows the remaining free crops and
     * routes all their clicks to onClick.
     */
    private void initView() {
        moreImageView = (ImageView) findViewById(R.id.main_more);
        vipLinearLayout = (ImageView) findViewById(R.id.main_vip);
        wenziLinearLayout = (LinearLayout) findViewById(R.id.main_wenzi);
        idLinearLayout = (LinearLayout) findViewById(R.id.main_id);
        bankLinearLayout = (LinearLayout) findViewById(R.id.main_bank);
        historicalLinearLayout = (LinearLayout) findViewById(R.id.main_historical);


        fManager = getSupportFragmentManager();
        fg_left_menu = (LeftFragment) fManager.findFragmentById(R.id.fg_left_menu);
        // Remaining count is 3 minus the stored count, floored at 0: a stored 1 shows 2, a stored
        // 5 shows 0.
        if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= 3) {
            fg_left_menu.tv_chishu.setText(0 + "");
        } else {
            fg_left_menu.tv_chishu.setText((3 - (int) Preferences.getSharedPreference().getValue("currentCropCount", 0)) + "");
        }

        moreImageView.setOnClickListener(this);
        vipLinearLayout.setOnClickListener(this);
        wenziLinearLayout.setOnClickListener(this);
        idLinearLayout.setOnClickListener(this);
        bankLinearLayout.setOnClickListener(this);
        historicalLinearLayout.setOnClickListener(this);
    }

    private DrawerLayout drawer_layout;
    private LeftFragment fg_left_menu;
    private FragmentManager fManager;

    /**
     * Registers a drawer listener whose callbacks all do nothing and passes the drawer to the menu
     * fragment, which needs fg_left_menu already set by initView.
     */
    private void initViews() {
        drawer_layout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        fg_left_menu.setDrawerLayout(drawer_layout);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // Text, ID card and bank card first require the token and then branch on product validity;
        // menu, VIP and history open without any check.
        switch (v.getId()) {
            case R.id.main_more:
                drawer_layout.openDrawer(Gravity.START);
                break;
            case R.id.main_vip:
                Intent intent2 = new Intent(this, VipActivity.class);
                startActivity(intent2);
                break;
            case R.id.main_wenzi:
                if (checkTokenStatus()) {
                    if (!AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                        // Without a valid product the camera opens only after the first launch and
                        // while the count is at most maxFreeCount, so count 3 with max 3 still
                        // opens it; the first launch, or a count of 4 or more, shows the dialog
                        // and clears the first-launch flag.
                        if (!isFirstLaunch && currentCropCount <= maxFreeCount) {
                            Intent intent = new Intent(this, CameraActivity.class);
                            intent.putExtra("outputFilePath",
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            intent.putExtra("contentType", "general");
                            // Here REQUEST_CODE_ACCURATE_BASIC means camera then crop:
                            // onActivityResult forwards this code's result to CropActivity.
                            startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
                            // The label is refreshed from the stored count right after launching;
                            // the count itself is not changed here.
                            if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= 3) {
                                fg_left_menu.tv_chishu.setText(0 + "");
                            } else {
                                fg_left_menu.tv_chishu.setText((3 - (int) Preferences.getSharedPreference().getValue("currentCropCount", 0)) + "");
                            }
                        } else {
                            showDialog(this);
                            isFirstLaunch = false;
                            Preferences.getSharedPreference().putValue("isfirstlaunch", isFirstLaunch);
                        }
                    } else {
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("contentType", "general");
                        startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
                    }
                }
                break;
            case R.id.main_id:
                if (checkTokenStatus()) {
                    // ID card and bank card have no free allowance: without a valid product they
                    // only show the dialog.
                    if (!AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                        showDialog(this);
                    } else {
                        Intent intent = new Intent(this, IDCardActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.main_bank:
                if (checkTokenStatus()) {
                    if (!AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                        showDialog(this);
                    } else {
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("contentType",
                                "bankCard");
                        // onActivityResult opens BankCardActivity when this request returns
                        // RESULT_OK.
                        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                    }
                }
                break;
            case R.id.main_historical:
                Intent intent3 = new Intent(this, HistoryActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a long toast when the token is missing and returns the flag, so callers only test the
     * result.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Requests an OCR access token with the key pair; success sets hasGotToken, failure shows the
     * error message in a dialog via alertText.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    /**
     * Posts to the UI thread so it can be called from any thread; it reuses the single builder
     * created in onCreate, so each call overwrites the previous title and message.
     */
    private void alertText(final String title, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    private void infoPopText(final String result) {
        alertText("", result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，通用文字识别
        if (requestCode == REQUEST_CODE_GENERAL && resultCode == Activity.RESULT_OK) {
            RecognizeService.recGeneral(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            infoPopText(result);
                        }
                    });
        }
        // 识别成功回调,通用文字识别（高精度版）
        if (requestCode == REQUEST_CODE_ACCURATE && resultCode == Activity.RESULT_OK) {
            RecognizeService.recAccurate(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            infoPopText(result);
                        }
                    });
        }
        // 识别成功回调，通用文字识别（基础版）
        if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            RecognizeService.recGeneralBasic(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            infoPopText(result);
                        }
                    });
        }
        // 拍照完成后跳转到裁剪页面
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            // Opens the crop screen on the just-captured save file, with request code 100.
            startActivityForResult(CropActivity.getJumpIntent(MainActivity.this, false, FileUtil.getSaveFile(getApplicationContext())), 100);
        }
        // 银行卡拍照完成后跳转到银行卡页面
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            final Intent intent = new Intent(this, BankCardActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 释放内存资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (OCR.getInstance(this) != null) {
            OCR.getInstance(this).release();
        }
    }

    @Override
    protected ViewGroup getBannerViewContainer() {
        // Looks the container up once and caches it; with a valid product it is hidden so no
        // banner shows, and the result is null when the layout lacks the view.
        if (bannerViewContainer == null) {
            bannerViewContainer = (ViewGroup) findViewById(R.id.banner_view_container);
        }
        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this) && bannerViewContainer != null) {
            bannerViewContainer.setVisibility(View.GONE);
        }
        return bannerViewContainer;
    }

    /**
     * Static so other activities can show the same dialog; OK starts VipActivity for a result with
     * request code 520, while Cancel does nothing here.
     */
    public static void showDialog(final Activity context) {
        CustomDiaLog diaLog = new CustomDiaLog(context, new CustomDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                int vip = 520;
                context.startActivityForResult(new Intent(context, VipActivity.class), vip);
            }
        });
        diaLog.show();
    }
}
