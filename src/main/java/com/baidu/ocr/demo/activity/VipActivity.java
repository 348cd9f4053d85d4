/*
 * Offers subscription plans and starts a payment for the chosen one through the shared
 * AliPayCommonConfig instance. Each plan view maps to a fixed product identifier that is passed to
 * pay together with the single payCallBack. On success the activity reports RESULT_OK to its
 * caller and closes; on failure it only shows a message and stays open for another try.
 */
package com.baidu.ocr.demo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.ocr.demo.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.alipaycommon.base.PayCallBack;

public class VipActivity extends AppCompatActivity implements View.OnClickListener {

    //一个月
    private LinearLayout oneMonth;
    //三个月
    private LinearLayout threeMonth;
    //终身
    private LinearLayout oneLife;
    //立即购买
    private LinearLayout ll_lijigoumai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initViews();
    }

    private void initViews() {
        oneMonth = (LinearLayout) findViewById(R.id.one_month);
        threeMonth = (LinearLayout) findViewById(R.id.three_month);
        oneLife = (LinearLayout) findViewById(R.id.one_life);
        ll_lijigoumai = (LinearLayout) findViewById(R.id.ll_lijigoumai);
        ll_lijigoumai.setOnClickListener(this);
        oneMonth.setOnClickListener(this);
        threeMonth.setOnClickListener(this);
        oneLife.setOnClickListener(this);
        ImageButton backImageButton = (ImageButton) findViewById(R.id.back_ib);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * One callback serves every plan, so the result handlers cannot tell which product was paid
     * for.
     */
    private PayCallBack payCallBack=new PayCallBack() {
        @Override
        public void paySuccess() {
            Toast.makeText(VipActivity.this, getString(R.string.logo_dingyuechenggong), Toast.LENGTH_SHORT).show();
            // The caller receives RESULT_OK only if it started this activity for a result.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void payFailure(String s) {
            Toast.makeText(VipActivity.this, getString(R.string.app_buy_faild), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_month:
                AliPayCommonConfig.sharedCommonConfig.pay("oneMonth",this,payCallBack);
                break;
            case R.id.three_month:
                AliPayCommonConfig.sharedCommonConfig.pay("threeMonth",this,payCallBack);
                break;
            case R.id.one_life:
                AliPayCommonConfig.sharedCommonConfig.pay("lifetime",this,payCallBack);
                break;
            // The buy-now button requests the same "threeMonth" product as the three-month option.
            case R.id.ll_lijigoumai:
                AliPayCommonConfig.sharedCommonConfig.pay("threeMonth",this,payCallBack);
                break;
            default:
                break;
        }
    }
}
