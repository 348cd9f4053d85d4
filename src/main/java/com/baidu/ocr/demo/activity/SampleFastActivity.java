/*
 * PIN setup screen: the user types a four-digit PIN, which is saved under password while isFast is
 * set to false through SharedPreferencesUtils. One second after the PIN is complete it starts
 * MainActivity, sets result code 9 and finishes. Views come from ButterKnife binding, so
 * setContentView and bind must come before initView and initLock.
 */
package com.baidu.ocr.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.baidu.ocr.demo.R;
import com.baidu.ocr.demo.utils.SharedPreferencesUtils;
import com.baidu.ocr.demo.utils.ToastUtil;
import com.lafonapps.common.utils.StatusBarUtil;

/**
 * 密码设置成功跳转到MainActivity
 */
public class SampleFastActivity extends Activity {

    private static final int RETURN_VALUE = 9;
    /**
     * Created with the activity on the main thread, so posted runnables run there.
     */
    private Handler handler = new Handler();

    private boolean isFast;

    @Bind(R.id.tv_import)
    TextView tvImport;//设置密码
    @Bind(R.id.pin_lock_view)
    PinLockView pinLockView;
    @Bind(R.id.indicator_dots)
    IndicatorDots indicatorDots;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    @Bind(R.id.rl_protecting)
    RelativeLayout rlProtecting;

    public static final String TAG = "PinLockView";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFast  = (boolean) SharedPreferencesUtils.get(this,"isFast",true);
        setContentView(R.layout.activity_fast_sample);
        // Fills the @Bind fields; it must follow setContentView so the views exist, and precede
        // initView, which uses tvImport.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initView();
        initLock();
    }


    private void initView() {
        tvImport.setText("设置密码");
    }

    private void initLock() {
        //以下内容是一些关键设置
        pinLockView.attachIndicatorDots(indicatorDots);
        // mPinLockListener is a field initialized when the activity is constructed, so it is
        // already set here.
        pinLockView.setPinLockListener(mPinLockListener);//设置监听事件
        // onComplete fires once four digits are entered.
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this,R.color.white));

        indicatorDots.setIndicatorType(2);

    }

    /**
     * Only onComplete acts; empty and partial input are ignored.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            ToastUtil.showToast(SampleFastActivity.this, "设置成功");
            SharedPreferencesUtils.put(SampleFastActivity.this, "password", pin);//保存设置的密码
            SharedPreferencesUtils.put(SampleFastActivity.this, "isFast", false);//标记密码已设置
            // The PIN and flag are saved before the delay, so they persist even if the screen is
            // left during that second.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SampleFastActivity.this, MainActivity.class));
                    // setResult runs before finish, so a caller that started this screen for a
                    // result receives 9.
                    setResult(RETURN_VALUE);
                    finish();
                }
            }, 1000);
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
        }
    };

}
