package com.garteto.id_photo_maker.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.id_photo_maker.widget.CircleView;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import java.util.Map;

public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {
    View bannerSatis, tvVipFree;

    IdPhotoPreviewView previewView;

    CircleView bgColorView;

    /**
     * Passed with infoSizeBean to insertToDb, so both should be set before insertDb is called.
     */
    public String foregroundImagePath;
    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;

    View tvSatisInfo, tvSatisNo, tvSatisYes, ivCloseFrame;

    RadioGroup rgPayWay;
    RadioButton rbAlipay, rbWechat;

    TextView tvPriceUnit, tvNormalPrice, tvPurchasePrice, tvVipPrice, tvPhotoName, tvPhotoSizeInfo, tvVipPricePay;

    TextView tvVipPriceUsed, tvCommonColorPhoto;

    View normalPriceContainer, vipPriceContainer, oriPriceContainer;
    LinearLayout commonColorContainer;

    // 购买VIP会员布局
    View layoutPurchaseVip;
    View layoutVipUsed;

    PreviewPurchaseViewModel viewModel;


    /**
     * Looks up every view field, so it must run before any code that reads them; until then they
     * are null.
     */
    private void initView() {

        rgPayWay = findViewById(R.id.rg_pay_type);
        rbAlipay = findViewById(R.id.rb_pay_ali);
        rbWechat = findViewById(R.id.rb_pay_wx);

        ivCloseFrame = findViewById(R.id.iv_close_frame);

        tvPriceUnit = findViewById(R.id.tv_photo_price_unit);
        tvNormalPrice = findViewById(R.id.tv_photo_normal_price);
        tvPurchasePrice = findViewById(R.id.tv_photo_price);
        tvVipPrice = findViewById(R.id.tv_photo_vip_price);
        tvVipPriceUsed = findViewById(R.id.tv_vip_price_used);
        tvVipPricePay = findViewById(R.id.tv_vip_price_pay);
        tvCommonColorPhoto = findViewById(R.id.tv_common_color_id_photo);

        normalPriceContainer = findViewById(R.id.ll_normal_price_container);
        vipPriceContainer = findViewById(R.id.ll_vip_price_container);

        oriPriceContainer = findViewById(R.id.origin_price_container);
        commonColorContainer = findViewById(R.id.ll_common_color_container);

        layoutPurchaseVip = findViewById(R.id.include_purchase_vip);

        layoutVipUsed = findViewById(R.id.include_vip_used);

        tvVipFree = findViewById(R.id.tv_vip_free);

        previewView = findViewById(R.id.preview_view);

        tvPhotoName = findViewById(R.id.tv_photo_type_name);
        tvPhotoSizeInfo = findViewById(R.id.tv_photo_size_info);

        bgColorView = findViewById(R.id.cv_selected_bg_color);

        bannerSatis = findViewById(R.id.ll_banner_satisfaction);
        tvSatisInfo = findViewById(R.id.tv_satis_info);

        tvSatisNo = findViewById(R.id.tv_satis_no);
        tvSatisYes = findViewById(R.id.tv_satis_yes);


        // Runs last, after the banner and satisfaction text views above have been looked up.
        initBannerSatis();

    }

    /**
     * 保存到数据库，并观察保存结果
     * @param additionInfo
     */
    private void insertDb(Map<String, String> additionInfo) {
        // Shown before the save starts, so the dialog covers the whole save until the result
        // arrives.
        showLoadingDialog("正在保存至我的文档");
        // The result value is ignored; its arrival only closes the loading dialog. The observer is
        // tied to this activity's lifecycle.
        viewModel.insertToDb(additionInfo, foregroundImagePath, infoSizeBean).observe(this, result -> {
            dismissLoadingDialog();
        });
    }

    /**
     * 弹窗按钮点击：关闭正在显示的弹窗
     */
    static void _lambda$showUseCountDialog$3(AlertDialog dialog, View v) {
        // Dismisses only a dialog that exists and is still showing, so a null or already-closed
        // dialog is left alone.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
