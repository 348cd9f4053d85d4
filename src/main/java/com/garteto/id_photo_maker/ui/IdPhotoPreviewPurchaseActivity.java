package com.garteto.id_photo_maker.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.id_photo_maker.widget.CircleView;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.wm.common.pay.PayAdapter;
import java.util.ArrayList;

/**
 * 证件照Preview购买Activity
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {
    View tvVipFree;
    TextView tvVipPricePay;
    TextView tvVipPriceUsed;
    private static final double COMMON_COLOR_PRICE = 1.99;
    private static final double VIP_PRICE = 2.5;
    private static final double NORMAL_PRICE = 3.99;
    /**
     * Both prices start at 3.99 until something else sets them. They are separate fields, so the
     * shown price and the reported price can differ.
     */
    private double displayPrice = NORMAL_PRICE;
    private double realPrice = NORMAL_PRICE;

    public ArrayList<Integer> bgColor;
    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;

    View oriPriceContainer, vipPriceContainer;
    View normalPriceContainer;

    TextView tvNormalPrice, tvVipPrice, tvPriceUnit;

    CircleView bgColorView;

    PreviewPurchaseViewModel viewModel;

    TextView tvPhotoName, tvPhotoSizeInfo, tvCommonColorPhoto;
    LinearLayout commonColorContainer;

    /**
     * Defaults to WeChat. The payment callbacks read it only when they fire, so a change
     * mid-payment alters what gets reported.
     */
    boolean wxPayType = true;
    TextView tvPurchasePrice;

    View layoutPurchaseVip;
    View layoutVipUsed;

    RadioGroup rgPayWay;
    RadioButton rbWechat;
    RadioButton rbAlipay;

    View ivCloseFrame;

    IdPhotoPreviewView previewView;

    View tvSatisInfo;
    View bannerSatis;
    View tvSatisYes;
    View tvSatisNo;
    public String foregroundImagePath;

    private PayAdapter.Callback purchaseCallback = new PayAdapter.Callback() {
        @Override
        public void onSuccess() {
            // Cleared on every outcome (success, cancel or failure), so no payment result leaves
            // the view model set to request the server again.
            viewModel.setNeedRequestServerAgain(false);
            IdPhotoPreviewPurchaseActivity.access$000(IdPhotoPreviewPurchaseActivity.this, "success");
            IdPhotoPreviewPurchaseActivity activity = IdPhotoPreviewPurchaseActivity.this;
            // Reports realPrice, not displayPrice, along with wxPayType as it stands when the
            // result arrives rather than when payment began.
            IdPhotoPreviewPurchaseActivity.access$200(activity,
                    IdPhotoPreviewPurchaseActivity.access$100(activity), wxPayType, "id_photo_save", "success");
            // Only a successful payment generates the photos. Cancel and error just report the
            // outcome and recheck the account.
            IdPhotoPreviewPurchaseActivity.access$300(IdPhotoPreviewPurchaseActivity.this);
            // Runs after tracking on all three outcomes, so the account check follows every
            // payment attempt.
            StudentCertAccountManager.checkStudentAccountDelayed();
        }

        @Override
        public void onCancel() {
            viewModel.setNeedRequestServerAgain(false);
            IdPhotoPreviewPurchaseActivity.access$000(IdPhotoPreviewPurchaseActivity.this, "cancel");
            IdPhotoPreviewPurchaseActivity activity = IdPhotoPreviewPurchaseActivity.this;
            IdPhotoPreviewPurchaseActivity.access$200(activity,
                    IdPhotoPreviewPurchaseActivity.access$100(activity), wxPayType, "id_photo_save", "cancel");
            StudentCertAccountManager.checkStudentAccountDelayed();
        }

        @Override
        public void onError() {
            viewModel.setNeedRequestServerAgain(false);
            IdPhotoPreviewPurchaseActivity.access$000(IdPhotoPreviewPurchaseActivity.this, "fail");
            IdPhotoPreviewPurchaseActivity activity = IdPhotoPreviewPurchaseActivity.this;
            IdPhotoPreviewPurchaseActivity.access$200(activity,
                    IdPhotoPreviewPurchaseActivity.access$100(activity), wxPayType, "id_photo_save", "fail");
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    };

    private SimpleUserManagerCallback loginCallback = new SimpleUserManagerCallback(false) {
        @Override
        public void onSuccess() {
            // The superclass handler runs before access$400 and access$500.
            super.onSuccess();
            IdPhotoPreviewPurchaseActivity.access$400(IdPhotoPreviewPurchaseActivity.this, true);
            IdPhotoPreviewPurchaseActivity.access$500(IdPhotoPreviewPurchaseActivity.this);
        }

        @Override
        public void onError() {
            // Error and cancel add nothing beyond the superclass behaviour.
            super.onError();
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };

    // Static accessors used by the callbacks above
    static void access$000(IdPhotoPreviewPurchaseActivity activity, String s) {
        activity.trackUmeng(s);
    }

    static double access$100(IdPhotoPreviewPurchaseActivity activity) {
        return activity.realPrice;
    }

    static void access$200(IdPhotoPreviewPurchaseActivity activity, double d, boolean z, String s, String s1) {
        activity.trackFirebase(d, z, s, s1);
    }

    static void access$300(IdPhotoPreviewPurchaseActivity activity) {
        activity.generatePhotos();
    }

}
