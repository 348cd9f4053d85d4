package com.garteto.id_photo_maker.ui;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.analysis.BriefAnalysisManager;

import java.io.File;
import java.util.List;

public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;
    PreviewPurchaseViewModel viewModel;
    private double realPrice = 3.99;
    boolean wxPayType = true;


    private void savePhotos(List<Bitmap> imgS) {
        File file = FilePathUtil.getIdPhotoDir();
        String name = infoSizeBean.getName();
        int fileSizeMin = infoSizeBean.getFileSizeMin();//最小限制
        int fileSizeMax = infoSizeBean.getFileSizeMax();//最大限制
        // The loading alert is hidden only once the returned LiveData emits, while this activity
        // is active.
        viewModel.savePhotos(imgS, file, name, fileSizeMin, fileSizeMax, 5, 300)
                .observe(this, files -> hideLoadingAlert());

    }


    private void trackFirebase(double price, boolean wechatPay, String source, String state) {
        Bundle bundle = new Bundle();
        // Any exception is discarded, so tracking never reaches the caller.
        try {
            // The cast truncates rather than rounds, so a price whose double product falls just
            // under a whole cent loses one, e.g. 0.29 * 100 = 28.999999999999996 gives 28.
            bundle.putInt("purchase_amount", (int) (price * 100));
            bundle.putString("purchase_length", "1次");
            bundle.putString("purchase_mode", wechatPay ? "wechat" : "alipay");
            bundle.putString("purchase_source", source);
            bundle.putString("purchase_state", state);
            BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", bundle);
        }  catch (Exception e) {

        }
    }

    private void trackUmeng(String result) {
        double d = 0;
        String payMode = null;
        d = realPrice;
        if (TextUtils.equals(result, "success")) {
            // The payment flag is the inverse of wxPayType, so it is true for Alipay; it is
            // recorded only on "success".
            TrackingHelper.setPayment(!wxPayType, realPrice);
        }
        // The pay mode is reported for every result, not only success.
        payMode = wxPayType ? "wechat" : "alipay";
        UmengTrackHelper.payTracker(UmengPurchase.createTimes(
                d,
                1,
                "func_id_save_photo_one_time",
                "id_photo_save",
                result,
                payMode
        ));
    }

}
