package com.garteto.scanner.module.usercenter.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.feedback.FunctionFeedbackDialog;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Recovering a purchase by its payment record: the user picks the screenshot of the payment,
 * gives the trade number and a contact, and the proof goes to customer service, who restore the
 * VIP of the account.
 */
public class UploadPaymentActivity extends BaseActivity {

    private static final int REQUEST_PICK_IMAGE = 1001;

    private ImageView ivPaymentImage;
    private EditText etOrderNumber;
    private EditText etContact;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_payment);
        ((TextView) findViewById(R.id.tv_top_title)).setText("上传支付凭证");
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ivPaymentImage = findViewById(R.id.iv_payment_image);
        etOrderNumber = findViewById(R.id.et_order_number);
        etContact = findViewById(R.id.et_contact);
        findViewById(R.id.tv_wechat_desc).setOnClickListener(v -> showDescription("wechat"));
        findViewById(R.id.tv_alipay_desc).setOnClickListener(v -> showDescription("alipay"));
        ivPaymentImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void showDescription(String type) {
        ARouter.getInstance().build("/upload_desc/payment/").withString("type", type).navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            ivPaymentImage.setImageURI(imageUri);
        }
    }

    /**
     * Checks, in order, the screenshot, the trade number and the contact; the first one missing
     * is asked for and nothing is sent.
     */
    private void submit() {
        String orderNumber = etOrderNumber.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        if (imageUri == null) {
            Toast.makeText(this, "请上传支付凭证截图", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(orderNumber)) {
            Toast.makeText(this, "请输入支付订单号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        String image = encodeImage(imageUri);
        if (image == null) {
            Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = "ID:" + UserInfoManager.getUserId() + "  订单号:" + orderNumber + "  联系方式:" + contact;
        Map<String, String> params = new HashMap<>(12);
        params.put("product_name", CommonConfig.getInstance().getAppName());
        params.put("package_name", getPackageName());
        params.put("device_type", AppInfoUtil.getDeviceType());
        params.put("product_type", "Android");
        params.put("comments", "#支付凭证#：   " + msg);
        params.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault()).format(new Date()));
        params.put("feedback_email", contact);
        params.put("device_id", "null");
        params.put("product_version", AppInfoUtil.getVersionName(this));
        params.put("region", AppInfoUtil.getRegionCode());
        params.put("product_language", AppInfoUtil.getLanguageCode());
        params.put("pay_image", image);
        HttpUtil.post(FunctionFeedbackDialog.FEEDBACK_URL, null, params, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(UploadPaymentActivity.this, "提交中....");
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtil.dismissLoading();
                String code = "";
                try {
                    code = new JSONObject(response).getString("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(code, "200")) {
                    Toast.makeText(UploadPaymentActivity.this, "提交成功，客服将尽快为您处理", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(UploadPaymentActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                Toast.makeText(UploadPaymentActivity.this, getString(com.wm.common.R.string.wm_network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The screenshot as Base64 JPEG, scaled down to at most 1280 px on its longer side.
     */
    private String encodeImage(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
