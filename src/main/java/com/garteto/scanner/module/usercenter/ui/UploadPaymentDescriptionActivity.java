package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.obmeren.lib_base.base.BaseActivity;

/**
 * How to find the payment record to upload, for the "type" extra: "alipay", else WeChat.
 */
public class UploadPaymentDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_payment_description);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_top_title);
        TextView steps = findViewById(R.id.tv_desc_steps);
        if ("alipay".equals(getIntent().getStringExtra("type"))) {
            title.setText("如何查找支付宝支付凭证");
            steps.setText("1. 打开支付宝，点击右下角“我的”\n"
                    + "2. 点击“账单”，找到本应用的付款记录\n"
                    + "3. 点击该记录进入账单详情\n"
                    + "4. 截图保存账单详情页，并记下“订单号”");
        } else {
            title.setText("如何查找微信支付凭证");
            steps.setText("1. 打开微信，点击右下角“我”\n"
                    + "2. 点击“服务”-“钱包”-“账单”\n"
                    + "3. 找到本应用的付款记录，点击进入账单详情\n"
                    + "4. 截图保存账单详情页，并记下“交易单号”");
        }
    }
}
