package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.ChooseMealsAdapter;
import com.garteto.id_photo_maker.bean.ChooseMealsBean;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.pay.PayAdapter;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.view.LoginDialog;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 证件照保存购买Activity (the new ID photo maker): the edited photo, the chosen extras (common
 * colours, make-up, clothes) with their prices, then pay and save at the chosen size.
 */
public class IdPhotoSavePurchaseActivity extends IdPhotoBaseActivity {

    private static final double VIP_PRICE = 2.5;
    private static final double NORMAL_PRICE = 3.99;

    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;
    public SaveImageIntentParam saveImageIntentParam;

    PreviewPurchaseViewModel viewModel;
    ChooseMealsAdapter chooseMealsAdapter;

    ImageView ivSavePhoto;
    TextView tvPhotoName, tvPhotoSizeInfo, tvPurchasePrice;
    View tvVipFree;
    RadioGroup rgPayWay;
    RadioButton rbWechat;
    RadioButton rbAlipay;

    View bannerSatis;
    TextView tvSatisInfo;
    View tvSatisYes;
    View tvSatisNo;
    View ivCloseFrame;

    boolean wxPayType = true;
    private double realPrice = NORMAL_PRICE;

    private PayAdapter.Callback purchaseCallback = new PayAdapter.Callback() {
        @Override
        public void onSuccess() {
            viewModel.setNeedRequestServerAgain(false);
            generatePhotos();
            StudentCertAccountManager.checkStudentAccountDelayed();
        }

        @Override
        public void onCancel() {
            viewModel.setNeedRequestServerAgain(false);
            StudentCertAccountManager.checkStudentAccountDelayed();
        }

        @Override
        public void onError() {
            viewModel.setNeedRequestServerAgain(false);
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    };

    private SimpleUserManagerCallback loginCallback = new SimpleUserManagerCallback(false) {
        @Override
        public void onSuccess() {
            super.onSuccess();
            refreshPrice();
            if (hasFreeTimesToSave()) {
                generatePhotos();
            } else {
                realPurchase();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_photo_save_purchase);
        ARouter.getInstance().inject(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(PreviewPurchaseViewModel.class);
        initView();
        initData();
        TrackHelper.track("ipk_save_purchase");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_save_purchase");
    }

    private void initView() {
        ivSavePhoto = findViewById(R.id.iv_save_photo);
        tvPhotoName = findViewById(R.id.tv_photo_type_name);
        tvPhotoSizeInfo = findViewById(R.id.tv_photo_size_info);
        tvPurchasePrice = findViewById(R.id.tv_photo_price);
        tvVipFree = findViewById(R.id.tv_vip_free);
        rgPayWay = findViewById(R.id.rg_pay_type);
        rbWechat = findViewById(R.id.rb_pay_wx);
        rbAlipay = findViewById(R.id.rb_pay_ali);

        bannerSatis = findViewById(R.id.ll_banner_satisfaction);
        tvSatisInfo = findViewById(R.id.tv_satis_info);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        ivCloseFrame = findViewById(R.id.iv_close_frame);

        RecyclerView rvMeals = findViewById(R.id.rv_choose_meals);
        rvMeals.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        chooseMealsAdapter = new ChooseMealsAdapter();
        chooseMealsAdapter.setListener(new _$$Lambda$IdPhotoSavePurchaseActivity$PXEzkkt6awZA4Mx6dPSxFGyW61I(this));
        rvMeals.setAdapter(chooseMealsAdapter);

        initBannerSatis();
    }

    private void initBannerSatis() {
        bannerSatis.setVisibility(((boolean) SharedPreferencesUtils.get(this, "id_photo_satisfaction", true)) ?
                View.VISIBLE : View.GONE);
        tvSatisInfo.setText(getString(R.string.common_satisfaction_make));
        tvSatisNo.setOnClickListener(new _$$Lambda$IdPhotoSavePurchaseActivity$FBEQUWSnUhhRQxTnxelw5YX4N0o(this));
        tvSatisYes.setOnClickListener(new _$$Lambda$IdPhotoSavePurchaseActivity$RGf3e4iJao1lGv1oy__09G_Bm_A(this));
        ivCloseFrame.setOnClickListener(new _$$Lambda$IdPhotoSavePurchaseActivity$_1_dwxZhNODco3vuk_1YqqB_re8(this));
    }

    private void initData() {
        ivSavePhoto.setImageBitmap(BitmapUtil.getBitmapFromFilePath(saveImageIntentParam.getImagePath(), 720, 720));
        tvPhotoName.setText(infoSizeBean.getName());
        tvPhotoSizeInfo.setText(infoSizeBean.getPhotoWidthPx() + "x" + infoSizeBean.getPhotoHeightPx() + "px  "
                + infoSizeBean.getPhotoWidthMM() + "x" + infoSizeBean.getPhotoHeightMM() + "mm");
        refreshPrice();
    }

    /**
     * The member or the normal price plus the chosen extras, and whether a free save is left.
     */
    private void refreshPrice() {
        realPrice = (VipUtils.isPayVip() ? VIP_PRICE : NORMAL_PRICE) + chooseMealsAdapter.getChooseMealsPrice();
        tvPurchasePrice.setText(String.format(Locale.getDefault(), "\u00a5%.2f", realPrice));
        tvVipFree.setVisibility(hasFreeTimesToSave() ? View.VISIBLE : View.GONE);
    }

    /**
     * A member saves free while the member's monthly ID photo uses last.
     */
    private boolean hasFreeTimesToSave() {
        return VipUtils.isCanUseVip() && FunctionUtils.hasTimesWithIdPhotoMake();
    }

    public void showUseCountDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_id_photo_count, null);
        TextView consume = view.findViewById(com.garteto.wm_common.R.id.tv_consume);
        TextView remain = view.findViewById(com.garteto.wm_common.R.id.tv_remain);
        TextView price = view.findViewById(com.garteto.wm_common.R.id.tv_price);
        RadioGroup rg = view.findViewById(com.garteto.wm_common.R.id.dialog_rg_pay_type);
        TextView tvConfirm = view.findViewById(com.garteto.wm_common.R.id.tv_confirm);
        View cancel = view.findViewById(com.garteto.wm_common.R.id.tv_cancel);
        View confirm = view.findViewById(com.garteto.wm_common.R.id.ll_confirm);
        boolean free = hasFreeTimesToSave();
        consume.setText("1");
        remain.setText("剩余：" + (free ? FunctionUtils.timesWithIdPhotoMake() : 0) + "次");
        if (free) {
            price.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
            tvConfirm.setText("立即保存");
        } else {
            price.setVisibility(View.VISIBLE);
            price.setText(String.format(Locale.getDefault(), "(%.2f元/次)", realPrice));
            tvConfirm.setText("立即购买");
        }
        AlertDialog dialog = new AlertDialog.Builder(context, com.garteto.wm_common.R.style.ProCardConvertDialogStyle)
                .setView(view).setCancelable(false).create();
        cancel.setOnClickListener(new _$$Lambda$IdPhotoSavePurchaseActivity$8BgJ_JB0LvBrhUSiYRabb_z1a_0(dialog));
        confirm.setOnClickListener(new _$$Lambda$IdPhotoSavePurchaseActivity$WVXqJK1xRLf7p1Zr01QrkyI3Vq4(this, dialog, rg));
        dialog.show();
    }

    private void realPurchase() {
        viewModel.setNeedRequestServerAgain(true);
        wxPayType = rgPayWay.getCheckedRadioButtonId() == R.id.rb_pay_wx;
        IdPhotoPreviewPurchaseActivity.pay(this, wxPayType, realPrice, purchaseCallback);
    }

    private void generatePhotos() {
        showLoadingDialog("正在生成证件照...");
        viewModel.generatePhotosNews(saveImageIntentParam, infoSizeBean, chooseMealsAdapter.isSelectMoreColor())
                .observe(this, new _$$Lambda$IdPhotoSavePurchaseActivity$b4PQcaaFi6yHsXDpf_3bXye4Wuc(this));
    }

    private void savePhotos(List<Bitmap> imgS) {
        showLoadingDialog("正在保存证件照...");
        viewModel.savePhotos(imgS, FilePathUtil.getIdPhotoDir(), infoSizeBean.getName(), infoSizeBean.getFileSizeMin(),
                infoSizeBean.getFileSizeMax(), 5, 300)
                .observe(this, new _$$Lambda$IdPhotoSavePurchaseActivity$8Mj_qPNFsVRw0xksMVHTmpfXxqw(this));
    }

    private void insertDb(Map<String, String> additionInfo) {
        showLoadingDialog("正在保存至我的文档");
        viewModel.insertToDb(additionInfo, chooseMealsAdapter.getSelectEvent(), infoSizeBean)
                .observe(this, new _$$Lambda$IdPhotoSavePurchaseActivity$Q4PWGpry_VFMVwH_vYIrHo1X49g(this));
    }

    /**
     * An extra was ticked: make-up chosen here but not put on in the editor sends the user back to
     * the editor's make-up tab.
     */
    public void _lambda$initView$0$IdPhotoSavePurchaseActivity(ChooseMealsBean chooseMealsBean) {
        if (chooseMealsBean.type == 4 && chooseMealsBean.isSelect && !saveImageIntentParam.isUseMakeup) {
            MissingPictureTipsDialog.newInstance(this, new IdPhotoSavePurchaseActivity$1(this)).show();
        }
        refreshPrice();
    }

    public void _lambda$initBannerSatis$1$IdPhotoSavePurchaseActivity(View view) {
        TrackHelper.track("zjz_unsatisfied");
        bannerSatis.setVisibility(View.GONE);
        FuncUnsatisHelper.showFeedbackDialog(this, "证件照", "zjz_", saveImageIntentParam.getImagePath());
    }

    public void _lambda$initBannerSatis$2$IdPhotoSavePurchaseActivity(View view) {
        TrackHelper.track("zjz_satisfied");
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("zjz_my", "satis"));
        bannerSatis.setVisibility(View.GONE);
        FuncUnsatisHelper.showSatisUploadPicDialog(this, "zjz_", saveImageIntentParam.getImagePath(), "");
    }

    public void _lambda$initBannerSatis$3$IdPhotoSavePurchaseActivity(View view) {
        SharedPreferencesUtils.put(this, "id_photo_satisfaction", false);
        bannerSatis.setVisibility(View.GONE);
    }

    static void _lambda$showUseCountDialog$4(AlertDialog dialog, View v) {
        IdPhotoPreviewPurchaseActivity._lambda$showUseCountDialog$3(dialog, v);
    }

    public void _lambda$showUseCountDialog$5$IdPhotoSavePurchaseActivity(AlertDialog dialog, RadioGroup rg, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rg.getCheckedRadioButtonId() == R.id.dialog_rb_pay_wx) {
            rbWechat.setChecked(true);
        } else {
            rbAlipay.setChecked(true);
        }
        if (hasFreeTimesToSave()) {
            generatePhotos();
        } else {
            IdPhotoPreviewPurchaseActivity.purchase(this, loginCallback, this::realPurchase);
        }
    }

    /**
     * The order state checked again on resume: paid generates the photos.
     */
    public void _lambda$onResume$6$IdPhotoSavePurchaseActivity(Boolean b) {
        dismissLoadingDialog();
        viewModel.setNeedRequestServerAgain(false);
        if (b != null && b) {
            generatePhotos();
        } else {
            Toast.makeText(WMCommon.getApp(), "您还未支付", Toast.LENGTH_SHORT).show();
        }
    }

    public void _lambda$generatePhotos$7$IdPhotoSavePurchaseActivity(PhotoEditStatus photoEditStatus) {
        dismissLoadingDialog();
        if (photoEditStatus == null || photoEditStatus.getT() == null) {
            Toast.makeText(WMCommon.getApp(), "生成证件照失败 - " + (photoEditStatus == null ? null : photoEditStatus.getErrorMsg()), Toast.LENGTH_SHORT).show();
            return;
        }
        savePhotos((List<Bitmap>) photoEditStatus.getT());
    }

    public void _lambda$savePhotos$8$IdPhotoSavePurchaseActivity(PhotoEditStatus photoEditStatus) {
        dismissLoadingDialog();
        Map<String, String> outputPathMap = photoEditStatus == null ? null : (Map<String, String>) photoEditStatus.getT();
        if (outputPathMap == null) {
            Toast.makeText(WMCommon.getApp(), "保存证件照失败 - " + (photoEditStatus == null ? null : photoEditStatus.getErrorMsg()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hasFreeTimesToSave()) {
            IdPhotoPreviewPurchaseActivity.consumeTime(viewModel);
        }
        insertDb(outputPathMap);
    }

    public void _lambda$insertDb$9$IdPhotoSavePurchaseActivity(PhotoEditStatus status) {
        dismissLoadingDialog();
        if (status != null && status.getT() != null && (Boolean) status.getT()) {
            IdPhotoPreviewPurchaseActivity.navigateToMyDocAndFinish(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPrice();
        if (UserInfoManager.getInstance().isLogin() && viewModel.needRequestServerAgain()) {
            showLoadingDialog("支付确认中，请稍候…");
            viewModel.requestServerPurchaseStatusSafely().observe(this, new _$$Lambda$IdPhotoSavePurchaseActivity$wV2ppXI0NGr7dqKdn0feogLTtkY(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginDialog.LOGIN_CODE) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    public void onPurchaseClick(View view) {
        showUseCountDialog(this);
    }

    public void onSavePurchaseBackClick(View view) {
        finish();
    }
}
