package com.wm.common.ad.splash;

import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    /** 广告展示结束标志位*/
    public boolean adShowFinish    = false;
    /**
     * Null until assigned; this class never starts or cancels it.
     */
    public CountDownTimer countDownTimer;

}
