/*
 * Lets the user preview a finished ID photo with its size and price, then save it for free or pay
 * for one save. onCreate loads the launch data into the views, and the purchase button opens the
 * use-count dialog. That dialog's confirm action either generates the photos at once or goes
 * through login (purchase) and payment (realPurchase, pay). A paid outcome in purchaseCallback
 * generates the photos; generation, file saving and the database insert each pass their LiveData
 * result to the next step, ending in the document list. displayPrice, realPrice and wxPayType are
 * shared by pricing, payment and tracking, and the view model's needRequestServerAgain flag tells
 * onResume whether to confirm a payment with the server.
 */
package com.garteto.id_photo_maker.ui;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.id_photo_maker.widget.CircleView;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.alipay.AliPayManager;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.ConsumeUseNumCallback;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.view.LoginDialog;
import com.wm.weixin.WxPayManager;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 证件照Preview购买Activity
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    /**
     * Shown only while hasFreeTimesToSave answers true. refreshVipStatus sets this on every call,
     * so it follows the member state and the remaining uses after each resume, login or colour
     * toggle.
     */
    View tvVipFree;
    /**
     * Both member price labels are filled by refreshVipStatus. tvVipPricePay gets the member price
     * and tvVipPriceUsed gets the normal price, each formatted with two decimals.
     */
    TextView tvVipPricePay;
    TextView tvVipPriceUsed;
    /**
     * Prices in yuan for one save. A member pays VIP_PRICE and anyone else pays NORMAL_PRICE, and
     * choosing the common background colours adds COMMON_COLOR_PRICE to either. For example, a
     * non-member with common colours pays 3.99 + 1.99 = 5.98, and a member pays 2.5 + 1.99.
     */
    private static final double COMMON_COLOR_PRICE = 1.99;
    private static final double VIP_PRICE = 2.5;
    private static final double NORMAL_PRICE = 3.99;
    /**
     * Price currently shown and offered for purchase. refreshVipStatus recomputes it from the
     * member state and the colour option. Until the first refresh, which onResume runs after
     * onCreate, it holds NORMAL_PRICE.
     */
    private double displayPrice = NORMAL_PRICE;
    /**
     * Amount actually charged for the current order. realPurchase copies displayPrice here right
     * before paying, so the payment callbacks, trackUmeng and trackFirebase report the price of
     * that order even if the page is repriced while the payment app is open.
     */
    private double realPrice = NORMAL_PRICE;

    /**
     * Background colours drawn behind the photo in the preview and in the selected-colour swatch.
     * Together with infoSizeBean and foregroundImagePath, it must be set before onCreate calls
     * initData, which reads all three.
     */
    public ArrayList<Integer> bgColor;
    /**
     * Photo type whose name, pixel and millimetre size, and file size limits feed the labels, the
     * preview and savePhotos. It is read without a null check in initData, savePhotos and
     * insertDb.
     */
    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;

    View oriPriceContainer, vipPriceContainer;
    View normalPriceContainer;

    /**
     * tvPriceUnit always gets the yuan sign. tvNormalPrice and tvVipPrice are both filled on each
     * refresh, and the containers around them decide which one is visible.
     */
    TextView tvNormalPrice, tvVipPrice, tvPriceUnit;

    /**
     * Besides showing the colours, this view's isCommonColor answer is passed to the view model
     * when the photos are generated.
     */
    CircleView bgColorView;

    /**
     * Created in onCreate and scoped to this activity. Its needRequestServerAgain flag links
     * realPurchase, which sets it, with the payment and consumption callbacks, which clear it, and
     * with onResume, which reads it.
     */
    PreviewPurchaseViewModel viewModel;

    TextView tvPhotoName, tvPhotoSizeInfo, tvCommonColorPhoto;
    LinearLayout commonColorContainer;

    /**
     * true means WeChat Pay and false means Alipay; it starts as WeChat. The dialog's confirm
     * action sets it and checks the matching page radio button, and realPurchase then reads the
     * page's radio group again, so both sources agree.
     */
    boolean wxPayType = true;
    TextView tvPurchasePrice;

    /**
     * Exactly one of these two layouts is visible. refreshVipStatus shows layoutVipUsed for a
     * paying member and layoutPurchaseVip for everyone else.
     */
    View layoutPurchaseVip;
    View layoutVipUsed;

    /**
     * Page-level payment choice. realPurchase reads it just before paying, while the use-count
     * dialog has its own radio group that is copied into this one on confirm.
     */
    RadioGroup rgPayWay;
    RadioButton rbWechat;
    RadioButton rbAlipay;

    View ivCloseFrame;

    IdPhotoPreviewView previewView;

    /**
     * Views of the satisfaction banner, bound in initView and wired in initBannerSatis. The yes,
     * no and close handlers each hide bannerSatis.
     */
    View tvSatisInfo;
    View bannerSatis;
    View tvSatisYes;
    View tvSatisNo;
    /**
     * Path of the cut-out photo. It is decoded for the preview, given to the feedback and upload
     * dialogs, and passed to the view model when the saved photo is recorded in the database.
     */
    public String foregroundImagePath;

    /**
     * Receives the WeChat or Alipay outcome from pay. Every outcome clears needRequestServerAgain
     * so onResume does not ask the server about this order again, reports the result to Umeng and
     * Firebase with realPrice, and schedules the student account check. Only onSuccess goes on to
     * generate the photos.
     */
    private PayAdapter.Callback purchaseCallback = new PayAdapter.Callback() {
        @Override
        public void onSuccess() {
            viewModel.setNeedRequestServerAgain(false);
            // The result string given to trackUmeng is "success", "cancel" or "fail". Only
            // "success" also records the payment with TrackingHelper.
            IdPhotoPreviewPurchaseActivity.access$000(IdPhotoPreviewPurchaseActivity.this, "success");
            IdPhotoPreviewPurchaseActivity activity = IdPhotoPreviewPurchaseActivity.this;
            IdPhotoPreviewPurchaseActivity.access$200(activity,
                    IdPhotoPreviewPurchaseActivity.access$100(activity), wxPayType, "id_photo_save", "success");
            // Generation starts only here on the success path; the cancel and error paths leave
            // the user on the preview with nothing generated.
            IdPhotoPreviewPurchaseActivity.access$300(IdPhotoPreviewPurchaseActivity.this);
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

    /**
     * Continues the purchase after the login dialog. On success the member state is fetched again
     * from the server (refreshVipStatus(true)), and access$500 then decides between a free save
     * and payment. Error and cancel only run the base class behaviour, so the user stays on the
     * page.
     */
    private SimpleUserManagerCallback loginCallback = new SimpleUserManagerCallback(false) {
        @Override
        public void onSuccess() {
            super.onSuccess();
            IdPhotoPreviewPurchaseActivity.access$400(IdPhotoPreviewPurchaseActivity.this, true);
            IdPhotoPreviewPurchaseActivity.access$500(IdPhotoPreviewPurchaseActivity.this);
        }

        @Override
        public void onError() {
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

    /**
     * Returns realPrice, the amount of the order in progress, which the callbacks pass to
     * trackFirebase.
     */
    static double access$100(IdPhotoPreviewPurchaseActivity activity) {
        return activity.realPrice;
    }

    static void access$200(IdPhotoPreviewPurchaseActivity activity, double d, boolean z, String s, String s1) {
        activity.trackFirebase(d, z, s, s1);
    }

    static void access$300(IdPhotoPreviewPurchaseActivity activity) {
        activity.generatePhotos();
    }

    /**
     * Builds the single-item order that pay hands to the payment SDKs: one unit of
     * func_id_save_photo_one_time at the given price, tagged with the source. The returned list
     * comes from Arrays.asList, so it is fixed in size and holds just that one bean.
     */
    private static List<PayInfoBean> buildPayInfo(double price, String source) {
        String decrypt = "\u06e2\u06dc\u06d9\u06d6\u06db\u06e1\u06eb\u06e5\u06d7\u06df\u06e4\u06db\u06eb\u06e4\u06d9\u06eb\u06e6\u06da\u06d7\u06d7\u06e4\u06e5\u06dc\u06d8\u06da\u06e5\u06d7";
        PayInfoBean payInfoBean = null;
        while (true) {
            // Each pass hashes the state string, XORs it with the two constants and picks a case.
            // Cases that only reassign the string move on to another state, and the loop ends at
            // the case that returns the list.
            switch (decrypt.hashCode() ^ 0x3ad ^ 0xd08ab3) {
                case -1838769841:
                    return Arrays.asList(payInfoBean);
                case -444342219:
                    decrypt = "\u06e7\u06d9\u06e5\u06d7\u06e4\u06d8\u06d8\u06d7\u06da\u06e6\u06e1\u06dc\u06d8\u06d6\u06e2\u06e2\u06df\u06dc\u06dc\u06d8\u06dc\u06e7\u06e2";
                    break;
                case -48676991:
                    decrypt = "\u06e4\u06d7\u06e0\u06d7\u06e5\u06d9\u06e8\u06d9\u06d8\u06d8\u06d6\u06e1\u06e6\u06d8\u06d9\u06eb\u06e6\u06d8\u06da\u06e1\u06da\u06e2\u06d8\u06e4";
                    break;
                case 119329436:
                    // Quantity is 1 and the price is the one passed in. The same product id is
                    // spent by consumeTime and reported to Umeng by trackUmeng and pay.
                    payInfoBean = new PayInfoBean("func_id_save_photo_one_time", 1, price);
                    decrypt = "\u06dc\u06d6\u06d9\u06dc\u06df\u06d6\u06d8\u06df\u06db\u06db\u06eb\u06e0\u06e1\u06d6\u06eb\u06e6";
                    break;
                case 1863780228:
                    decrypt = "\u06d6\u06e0\u06e1\u06d6\u06e8\u06e5\u06e0\u06dc\u06e2\u06dc\u06d6\u06e8\u06da\u06e5\u06e8\u06d8";
                    break;
                case 2133601086:
                    // The source is set after construction; pay always passes id_photo_save.
                    payInfoBean.source = source;
                    decrypt = "\u06df\u06e2\u06dc\u06e1\u06e6\u06e5\u06d8\u06d7\u06eb\u06e4\u06d9\u06e5\u06dc\u06d8\u06e6\u06d6\u06dc\u06d8\u06e1\u06d8\u06e2\u06da\u06dc\u06e1\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Spends one "func_id_save_photo_one_time" use through UserManager. Also used by the save
     * screen (IdPhotoSavePurchaseActivity).
     */
    static void consumeTime(PreviewPurchaseViewModel viewModel) {
        try {
            // Both outcomes clear needRequestServerAgain so a later onResume does not re-check the
            // order. Neither outcome shows anything to the user or changes the page.
            UserManager.getInstance().consumeUseNum("func_id_save_photo_one_time", new ConsumeUseNumCallback() {
                @Override
                public void onSuccess() {
                    String decrypt = "\u06e5\u06e7\u06d8\u06d8\u06dc\u06df\u06e8\u06d8\u06eb\u06db\u06d8\u06d9\u06ec\u06e5\u06df\u06da\u06dc\u06e7\u06dc\u06d6\u06d8\u06ec\u06e5\u06da\u06e8\u06db\u06d8\u06d9\u06e1\u06eb";
                    while (true) {
                        // Same hash-driven loop as in buildPayInfo: the case that clears the flag
                        // and the case that returns are reached through state strings.
                        switch (decrypt.hashCode() ^ 0x1df ^ 0x932ceaaf) {
                            case -1033009674:
                                decrypt = "\u06ec\u06e2\u06d6\u06dc\u06e7\u06e1\u06d8\u06db\u06e8\u06e5\u06e2\u06d8\u06e8\u06d8\u06e7\u06e1\u06e5\u06d8\u06db\u06e6\u06dc";
                                break;
                            case 415775224:
                                return;
                            case 851144376:
                                viewModel.setNeedRequestServerAgain(false);
                                decrypt = "\u06d8\u06e6\u06e7\u06ec\u06d9\u06e8\u06d9\u06ec\u06ec\u06db\u06e8\u06ec\u06dc\u06db\u06eb\u06e2\u06ec\u06d8\u06e8\u06e5\u06d8\u06db\u06e4\u06e2";
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onError() {
                    String decrypt = "\u06e7\u06e8\u06e2\u06e7\u06d7\u06e6\u06e2\u06e0\u06db\u06d6\u06dc\u06d8\u06d9\u06e5\u06d8";
                    while (true) {
                        switch (decrypt.hashCode() ^ 0x147 ^ 0x354bd8c1) {
                            case -1587818284:
                                return;
                            case -505211772:
                                decrypt = "\u06da\u06d9\u06e8\u06d8\u06d7\u06e8\u06e8\u06d8\u06e8\u06e1\u06d6\u06dc\u06e8\u06eb\u06df\u06e7\u06da\u06df\u06dc\u06d8";
                                break;
                            case 1607369405:
                                viewModel.setNeedRequestServerAgain(false);
                                decrypt = "\u06db\u06ec\u06e5\u06d8\u06d7\u06dc\u06da\u06e6\u06e0\u06e7\u06e6\u06e4\u06e8\u06d8\u06df\u06db\u06dc\u06d8\u06d9\u06e1\u06e5\u06d8\u06d6\u06d6\u06eb\u06e5\u06eb\u06e5\u06d8\u06dc\u06e7\u06e4";
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a save can go ahead without a new purchase, from VIP status, remaining
     * ID-photo uses, and build flavor checks: only a member with uses left in the xiaomi, HOV or
     * price-test flavors saves free; every other way ends at "break blockA", which answers false.
     */
    private boolean hasFreeTimesToSave() {
        // Callers evaluate this again at each decision point: the page refresh, the dialog, the
        // confirm action, after login and after saving. Each caller therefore sees the current use
        // count and member state rather than an earlier answer.
        String decrypt = "\u06da\u06df\u06df\u06d7\u06e2\u06da\u06df\u06ec\u06df\u06e1\u06d7\u06e7\u06d7\u06e7\u06dc\u06d8\u06e4\u06d8\u06db\u06db\u06e5\u06d9\u06e1";
        // Both flags start false, so any path that does not reach the matching read treats it as
        // no membership or no uses left.
        boolean canUseVip = false;
        boolean hasTimes = false;
        dispatch: while (true) {
            blockA: {
                blockB: switch (decrypt.hashCode() ^ 0x300 ^ 0x3bb329d2) {
                    case -1042554481:
                        {
                            String innerDecrypt = "\u06df\u06e7\u06e2\u06da\u06d7\u06dc\u06e8\u06e2\u06e1\u06e8\u06e1\u06d8\u06e8\u06df\u06dc\u06d8\u06e7\u06df\u06e0\u06e1\u06d6\u06df";
                            while (true) {
                                switch (innerDecrypt.hashCode() ^ 0xf42d1262) {
                                    case -2137851093:
                                        innerDecrypt = "\u06db\u06df\u06df\u06da\u06e4\u06d6\u06d8\u06e8\u06e5\u06d6\u06d8\u06e0\u06da\u06d9\u06e4\u06e4\u06eb";
                                        continue;
                                    case -1969766167:
                                        break blockA;
                                    case -1224242896:
                                        innerDecrypt = canUseVip ? "\u06e0\u06e8\u06e1\u06d8\u06d8\u06d8\u06e8\u06d8\u06e0\u06e7\u06d9\u06e1\u06df\u06e8\u06d8\u06d8\u06eb\u06d7\u06d7\u06e4\u06e0\u06d7\u06e4\u06e7\u06d6\u06d9\u06d6\u06d8\u06e0\u06da\u06e8\u06d8"
                                                : "\u06db\u06db\u06e5\u06d8\u06e5\u06dc\u06d9\u06e1\u06df\u06d7\u06d8\u06eb\u06d6\u06d6\u06da\u06e8\u06eb\u06eb";
                                        continue;
                                    case 2101827600:
                                        decrypt = "\u06e0\u06e7\u06e5\u06d8\u06d6\u06dc\u06dc\u06df\u06d8\u06d8\u06d8\u06db\u06e8\u06db\u06d7\u06e2\u06eb\u06e0\u06e7\u06e5\u06d8\u06dc\u06e8\u06d6";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -951719629:
                        // Remaining ID-photo uses, read again on every call of this method.
                        hasTimes = FunctionUtils.hasTimesWithIdPhotoMake();
                        decrypt = "\u06dc\u06e4\u06e1\u06d8\u06d9\u06d8\u06d9\u06ec\u06e1\u06eb\u06da\u06d8\u06e1\u06e5\u06e2\u06e4\u06e8\u06e2\u06e8\u06d8\u06e6\u06e0\u06e2\u06e2\u06eb\u06d8\u06e8\u06e8\u06e1\u06d8";
                        continue;
                    case -948385287:
                        {
                            String innerDecrypt = "\u06dc\u06e1\u06e5\u06d7\u06df\u06e8\u06e8\u06e4\u06e0\u06ec\u06d9\u06e4\u06da\u06db\u06e6";
                            while (true) {
                                switch (innerDecrypt.hashCode() ^ 0xdccfedbd) {
                                    case -1965894356:
                                        break blockB;
                                    case -854585312:
                                        decrypt = "\u06e1\u06e5\u06d8\u06d8\u06d9\u06e0\u06e6\u06e5\u06d9\u06ec\u06d6\u06ec\u06df\u06e4\u06ec\u06e7\u06e1\u06d8\u06db\u06e6\u06e6\u06e5\u06db\u06e4\u06e2\u06db\u06eb";
                                        continue dispatch;
                                    case 570157902:
                                        innerDecrypt = "\u06dc\u06e8\u06d7\u06e2\u06e1\u06d6\u06d8\u06db\u06e8\u06e6\u06d8\u06e1\u06df\u06da\u06e5\u06d6\u06df";
                                        continue;
                                    case 781836047:
                                        innerDecrypt = !FlavorUtil.isFlavor("xiaomi")
                                                ? "\u06e5\u06df\u06e6\u06d8\u06d9\u06e0\u06e1\u06dc\u06ec\u06e1\u06d8\u06e4\u06dc\u06e5\u06d8\u06d7\u06d7\u06e5\u06d8"
                                                : "\u06d8\u06e4\u06e6\u06d6\u06df\u06dc\u06d8\u06df\u06df\u06e7\u06e7\u06e7\u06d8\u06ec\u06eb\u06e0";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -597550201:
                        {
                            String innerDecrypt = "\u06df\u06e8\u06e6\u06da\u06d6\u06df\u06e4\u06e5\u06e6\u06d8\u06e4\u06df\u06dc\u06d8\u06e4\u06e4\u06e0\u06e2\u06db\u06ec";
                            while (true) {
                                switch (innerDecrypt.hashCode() ^ 0x7331c4c1) {
                                    case -1529101519:
                                        decrypt = "\u06e4\u06e0\u06e7\u06db\u06e4\u06dc\u06e5\u06ec\u06db\u06db\u06dc\u06e5\u06d6\u06ec\u06e4\u06d8\u06e4\u06e8\u06e0\u06d8\u06e8";
                                        continue dispatch;
                                    case -640667454:
                                        innerDecrypt = !FlavorUtil.isBelongToHOVFlavor()
                                                ? "\u06ec\u06e4\u06d8\u06eb\u06e8\u06d8\u06da\u06d6\u06e4\u06ec\u06d9\u06d6\u06db\u06d7\u06dc\u06e8\u06e7\u06e6"
                                                : "\u06e6\u06d9\u06da\u06e1\u06e6\u06e5\u06e4\u06e7\u06e8\u06e5\u06e1\u06e5\u06e8\u06e0\u06e8\u06e4\u06e0\u06d7\u06e5\u06dc\u06e1\u06d8\u06db\u06da\u06e6";
                                        continue;
                                    case 1394598704:
                                        break blockB;
                                    case 1549835746:
                                        innerDecrypt = "\u06df\u06e5\u06eb\u06d8\u06e0\u06eb\u06e1\u06e7\u06dc\u06df\u06da\u06d9\u06d7\u06e2\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 7422293:
                        // Member check used for free saves. refreshVipStatus prices with
                        // VipUtils.isPayVip instead, so the free-save label and the member price
                        // come from separate checks.
                        canUseVip = VipUtils.isCanUseVip();
                        decrypt = "\u06df\u06d8\u06e7\u06d9\u06df\u06d8\u06e7\u06e8\u06e0\u06e7\u06e0\u06d6\u06e0\u06dc\u06d9\u06dc\u06da\u06e8\u06d8\u06df\u06e8\u06d6\u06d8\u06e8\u06da\u06e0\u06e0\u06d7\u06dc";
                        continue;
                    case 23018731:
                        decrypt = "\u06dc\u06e5\u06e1\u06d8\u06dc\u06d8\u06e4\u06e5\u06e8\u06d8\u06d9\u06da\u06e4\u06e7\u06e8\u06e1\u06d8\u06df\u06d6\u06d8\u06d6\u06df\u06db\u06e4\u06da\u06d6\u06d8\u06da\u06e6\u06e4";
                        continue;
                    case 351028032:
                        {
                            String innerDecrypt = "\u06e4\u06e6\u06e6\u06e2\u06d7\u06e1\u06d8\u06e4\u06e6\u06d9\u06e2\u06e7\u06df\u06e8\u06e1\u06db\u06d8\u06e2\u06e5\u06d8\u06e4\u06e8\u06e5";
                            while (true) {
                                switch (innerDecrypt.hashCode() ^ 0xd6f84276) {
                                    case -1896699677:
                                        innerDecrypt = hasTimes ? "\u06e0\u06dc\u06dc\u06d8\u06e8\u06df\u06e2\u06e5\u06df\u06e2\u06d6\u06eb\u06df\u06e0\u06d7\u06e5\u06e1\u06e2\u06da\u06e7\u06e2\u06df\u06e6"
                                                : "\u06e2\u06df\u06d8\u06e8\u06e2\u06e6\u06d6\u06e7\u06e1\u06e2\u06e1\u06e1\u06d8\u06df\u06e2\u06d6\u06d8\u06db\u06d9\u06e5";
                                        continue;
                                    case -1575028300:
                                        innerDecrypt = "\u06e8\u06dc\u06e7\u06d8\u06e1\u06e4\u06d7\u06d7\u06e8\u06db\u06da\u06ec\u06d6\u06df\u06eb\u06ec\u06e0\u06e6\u06da\u06d8\u06eb\u06ec\u06d9\u06dc\u06e1\u06df\u06e1\u06e4";
                                        continue;
                                    case -915086469:
                                        break blockA;
                                    case 438245302:
                                        decrypt = "\u06e1\u06d7\u06d6\u06d8\u06e8\u06e6\u06e8\u06e7\u06dc\u06e1\u06e6\u06e8\u06db\u06d7\u06d8\u06ec\u06e7\u06d8\u06d8\u06d8";
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 648349549:
                        return true;
                    case 830415704:
                        {
                            String innerDecrypt = "\u06e8\u06df\u06eb\u06e5\u06d9\u06e5\u06d8\u06e2\u06d9\u06eb\u06eb\u06e7\u06da\u06d7\u06e0\u06d7\u06e4\u06e6\u06da\u06e6\u06e2\u06d8\u06d8\u06d8\u06d8\u06df";
                            while (true) {
                                switch (innerDecrypt.hashCode() ^ 0x801e5040) {
                                    case -481293201:
                                        innerDecrypt = "\u06db\u06e8\u06e8\u06e4\u06dc\u06e1\u06d8\u06e8\u06e1\u06d7\u06d8\u06d8\u06e8\u06e1\u06d9\u06e8";
                                        continue;
                                    case -149342510:
                                        break blockA;
                                    case 536140860:
                                        decrypt = "\u06e7\u06db\u06ec\u06d7\u06e2\u06e8\u06ec\u06eb\u06e5\u06e1\u06d7\u06ec\u06e5\u06e7\u06d9\u06e2\u06e2\u06e7\u06e7\u06ec\u06d8\u06df\u06e0\u06e1";
                                        continue dispatch;
                                    case 682132052:
                                        innerDecrypt = FlavorUtil.isPriceTestFlavor()
                                                ? "\u06e6\u06dc\u06e2\u06d8\u06e8\u06e8\u06e5\u06df\u06e6\u06e1\u06df\u06e1\u06eb\u06e0\u06e8\u06e6\u06e5"
                                                : "\u06e2\u06e8\u06e5\u06e1\u06e2\u06da\u06dc\u06dc\u06e1\u06da\u06d9\u06d9\u06d6\u06e6\u06df\u06e0\u06e8\u06d8\u06e6\u06d7\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1370589051:
                        return true;
                    default:
                        continue;
                }
                // reached through "break blockB"
                decrypt = "\u06e7\u06db\u06ec\u06d7\u06e2\u06e8\u06ec\u06eb\u06e5\u06e1\u06d7\u06ec\u06e5\u06e7\u06d9\u06e2\u06e2\u06e7\u06e7\u06ec\u06d8\u06df\u06e0\u06e1";
                continue;
            }
            // reached through "break blockA"
            return false;
        }
    }

    /**
     * Shows a loading dialog, then asks the view model to render the final photos from the
     * preview. The loading dialog is dismissed in the generation result handler, which then moves
     * on to saving the files.
     */
    private void generatePhotos() {
        String decrypt = "\u06dc\u06e5\u06e1\u06d7\u06e1\u06ec\u06e2\u06e5\u06e4\u06d7\u06eb\u06db\u06d9\u06e1";
        while (true) {
            // Same dispatch pattern.
            switch (decrypt.hashCode() ^ 0x102 ^ 0xe524deed) {
                case 1643168646:
                    // Both color flags are read at call time, so toggling the UI afterwards does
                    // not change this run. The observer is bound to this activity's lifecycle and
                    // saves the generated photos.
                    viewModel.generatePhotos(previewView, tvCommonColorPhoto.isSelected(), bgColorView.isCommonColor()).observe(this, new GeneratePhotosObserver(this));
                    decrypt = "\u06e6\u06df\u06e8\u06d8\u06e7\u06ec\u06df\u06ec\u06e7\u06e8\u06d8O\u06eb\u06d9\u06e7\u06e2\u06da\u06d6\u06d8\u06df\u06d9\u06d6\u06d8\u06dc\u06e5\u06d6\u06e5\u06e7\u06e0";
                    break;
                case 433772418:
                    return;
                case 2062492375:
                    decrypt = "\u06d8\u06df\u06db\u06eb\u06db\u06ec\u06db\u06db\u06d7\u06e6\u06e8\u06e7\u06d8\u06d6\u06d8\u06e6\u06d7\u06e8";
                    break;
                case 1464781340:
                    showLoadingDialog("\u6b63\u5728\u751f\u6210\u8bc1\u4ef6\u7167...");
                    decrypt = "\u06db\u06e1\u06df\u06e4\u06db\u06dc\u06d8\u06dc\u06ec\u06e8\u06e7\u06e8\u06ec\u06e8\u06d7\u06eb\u06da\u06e6\u06d6\u06e4\u06e0";
                    break;
                default:
                    break;
            }
        }
    }

    private void initBannerSatis() {
        // The satisfaction banner is shown until the user has answered it
        bannerSatis.setVisibility(((boolean) SharedPreferencesUtils.get(this, "id_photo_satisfaction", true)) ?
                View.VISIBLE : View.GONE);
        ((TextView) tvSatisInfo).setText(getString(R.string.common_satisfaction_make));
        // No: feedback on what was wrong; yes: the satisfied upload; closing stores the answer.
        tvSatisNo.setOnClickListener(new PurchaseBannerClickListenerZero(this));
        tvSatisYes.setOnClickListener(new PurchaseBannerClickListenerOne(this));
        ivCloseFrame.setOnClickListener(new PurchaseBannerClickListenerTwo(this));
    }

    private void initData() {
        // BitmapUtil gets 720 and 720 as size arguments for decoding the cut-out. The preview then
        // draws that bitmap over the bgColor background and takes its frame from the photo type.
        Bitmap foreground = BitmapUtil.getBitmapFromFilePath(foregroundImagePath, 720, 720);
        previewView.setPhotoWithShader(foreground, bgColor);
        previewView.setPhotoType(infoSizeBean);
        // The name and the size line come from infoSizeBean, the same bean that savePhotos and
        // insertDb use later.
        tvPhotoName.setText(infoSizeBean.getName());
        StringBuilder sb = new StringBuilder();
        // Size in px, then in mm, e.g. "295x413px  25x35mm"
        sb.append(infoSizeBean.getPhotoWidthPx()).append("x").append(infoSizeBean.getPhotoHeightPx()).append("px  ").append(infoSizeBean.getPhotoWidthMM()).append("x").append(infoSizeBean.getPhotoHeightMM()).append("mm");
        tvPhotoSizeInfo.setText(sb.toString());
        bgColorView.setShader(bgColor);
        // Starts with the common-colour option off. The first refreshVipStatus therefore prices
        // without COMMON_COLOR_PRICE, and generatePhotos passes false for it unless the user taps
        // the option.
        tvCommonColorPhoto.setSelected(false);
    }

    /**
     * Binds every view that pricing, payment and the banner use. onCreate calls it before
     * initData, and refreshVipStatus in onResume dereferences these fields, so it has to run
     * first.
     */
    private void initView() {

        // rgPayWay is read in realPurchase, and rbWechat and rbAlipay are checked from the
        // dialog's confirm action.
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


        // Runs after all banner views, including ivCloseFrame, are bound, because initBannerSatis
        // attaches listeners to them.
        initBannerSatis();

    }

    /**
     * 保存到数据库，并观察保存结果
     * @param additionInfo
     */
    private void insertDb(Map<String, String> additionInfo) {
        showLoadingDialog("正在保存至我的文档");
        // A successful save leaves for My documents. The observer is tied to this activity's
        // lifecycle.
        viewModel.insertToDb(additionInfo, foregroundImagePath, infoSizeBean).observe(this, new InsertDbObserver(this));
    }

    /**
     * 弹窗按钮点击：关闭正在显示的弹窗
     */
    static void _lambda$showUseCountDialog$3(AlertDialog dialog, View v) {
        // A null dialog or one that is already closed is left alone, so a repeated tap does
        // nothing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Starts a paid order at the price currently displayed.
     */
    private void realPurchase() {
        // Set before leaving for the payment app, so that if onResume runs first the server is
        // asked about the order. Every purchaseCallback outcome clears the flag again.
        viewModel.setNeedRequestServerAgain(true);

        double totalPrice = displayPrice;
        realPrice = totalPrice;
        // The page's radio group decides the channel. Any selection other than the WeChat button,
        // including no selection at all, means Alipay.
        this.wxPayType = this.rgPayWay.getCheckedRadioButtonId() == R.id.rb_pay_wx;
        pay(this, wxPayType, realPrice, purchaseCallback);
    }

    /**
     * Pays one save at realPrice through WeChat or Alipay. Also used by the save screen
     * (IdPhotoSavePurchaseActivity), as are purchase, consumeTime and navigateToMyDocAndFinish.
     */
    static void pay(Activity activity, boolean wxPayType, double realPrice, PayAdapter.Callback purchaseCallback) {
        List<PayInfoBean> payInfoList;
        String title;
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append(CommonConfig.getInstance().getAppName());
        // Order title: the app name followed by a fixed suffix.
        builder.append(" - \u8bc1\u4ef6\u7167\u4fdd\u5b58");
        title = builder.toString();
        // Always one use at realPrice with the source id_photo_save.
        payInfoList = buildPayInfo(realPrice, "id_photo_save");
        // The order is reported to Umeng before the payment SDK is called, so it is counted even
        // when the payment is later cancelled or fails.
        UmengTrackHelper.submitOrder("func_id_save_photo_one_time", realPrice);
        if (wxPayType) { // 微信支付
            // Both managers receive the same list, amount, title, callback and source. The
            // callback is the caller's, so the save screen gets its own outcomes.
            WxPayManager.getInstance().pay(activity, payInfoList, realPrice, title, purchaseCallback, "id_photo_save", null);
        } else {
            AliPayManager.getInstance().pay(activity, payInfoList, realPrice, title, purchaseCallback, "id_photo_save", null);
        }
    }

    /**
     * Calls realPurchase directly for logged-in users and for the vivo flavor. Everyone else sees
     * the login dialog first, and realPurchase is not run here in that case; the login callback
     * has to continue the flow.
     */
    static void purchase(Activity activity, SimpleUserManagerCallback loginCallback, Runnable realPurchase) {
        // vivo 渠道不要求先登录
        if (!com.wm.common.user.UserManager.getInstance().isLogin()
                && !"vivo".equals(CommonConfig.getInstance().getFlavor())) {
            // Whether one-key login is offered follows VipUtils.isShowOneKeyLogin.
            UserManager.getInstance().getLoginDialogV2(activity, loginCallback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
        } else {
            realPurchase.run();
        }
    }

    static void navigateToMyDocAndFinish(Activity activity) {
        // Finishes this screen first, then opens the next one. When the home-page experiment value
        // is 1, the main screen opens with home_index 1; otherwise the document history route
        // opens.
        activity.finish();
        if (ABTest.getHomePageExperiment() == 1) {
            ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
        } else {
            ARouter.getInstance().build("/history/document/").navigation();
        }
    }

    private void savePhotos(List<Bitmap> imgS) {
        File file = FilePathUtil.getIdPhotoDir();
        String name = infoSizeBean.getName();
        // The minimum and maximum file sizes come from the photo type and are handed to the view
        // model, together with the type's name, for writing the files.
        int fileSizeMin = infoSizeBean.getFileSizeMin();//最小限制
        int fileSizeMax = infoSizeBean.getFileSizeMax();//最大限制
        // The saved files go on to the database once the returned LiveData emits, while this
        // activity is active.
        viewModel.savePhotos(imgS, file, name, fileSizeMin, fileSizeMax, 5, 300)
                .observe(this, new SavePhotosObserver(this));

    }

    /**
     * Logs one purchase event to Firebase. Any exception while building or sending it is caught
     * and ignored, so a tracking failure does not reach the payment callbacks that call this.
     */
    private void trackFirebase(double price, boolean wechatPay, String source, String state) {
        Bundle bundle = new Bundle();
        try {
            // Rounded rather than truncated, so a price whose double product falls just under a
            // whole cent keeps it, e.g. 0.29 * 100 = 28.999999999999996 gives 29.
            bundle.putInt("purchase_amount", (int) Math.round(price * 100));
            // Each order covers exactly one use, matching the quantity of 1 in buildPayInfo.
            bundle.putString("purchase_length", "1次");
            // true maps to wechat, as in trackUmeng.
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
            // Only a success records the payment with TrackingHelper. Its first argument is the
            // reverse of wxPayType, so it is true for Alipay.
            TrackingHelper.setPayment(!wxPayType, realPrice);
        }
        payMode = wxPayType ? "wechat" : "alipay";
        // Every result, including cancel and fail, is sent to Umeng as one use of
        // func_id_save_photo_one_time at realPrice, with the channel as wechat or alipay.
        UmengTrackHelper.payTracker(UmengPurchase.createTimes(
                d,
                1,
                "func_id_save_photo_one_time",
                "id_photo_save",
                result,
                payMode
        ));
    }

    // Handles the result of photo generation: saves the photos or shows the error.
    public void _lambda$generatePhotos$6$IdPhotoPreviewPurchaseActivity(PhotoEditStatus photoEditStatus) {
        StringBuilder sb = null;
        Application app = null;
        String str = "\u06d8\u06d9\u06eb\u06dc\u06df\u06d7\u06e8\u06d9\u06d7\u06df\u06e6\u06e5\u06e7\u06d8";
        loop:
        while (true) {
            String str2;
            // The state string's hash picks each step. The steps dismiss the loading dialog, check
            // the status and its payload, then either hand the bitmaps to savePhotos or show a
            // failure toast.
            switch ((str.hashCode() ^ 231) ^ 0x2d291e8f) {
                case -2000990553:
                    dismissLoadingDialog();
                    str = "\u06e8\u06ec\u06d8\u06d8\u06e8\u06df\u06e0\u06df\u06e8\u06d8\u06e5\u06e0\u06d9\u06d6\u06d8\u06d7\u06e5\u06d8\u06e4\u06da\u06e6\u06d8\u06e1\u06dc\u06e0";
                    break;
                case -1799866259:
                case 1833404089:
                    str = "\u06d6\u06da\u06eb\u06da\u06e7\u06e1\u06d9\u06e4\u06e7\u06ec\u06d6\u06da\u06d6\u06dc\u06e2\u06e5\u06df\u06df";
                    break;
                case -1156765837:
                    str2 = "\u06ec\u06d8\u06e7\u06e1\u06d7\u06e0\u06e6\u06e2\u06d8\u06d7\u06db\u06e6\u06db\u06d9\u06df\u06d7\u06dc\u06e6\u06e0\u06e6";
                    while (true) {
                        switch (str2.hashCode() ^ 0x2ac590c7) {
                            case -1561126807:
                                str = "\u06da\u06d8\u06e1\u06df\u06eb\u06dc\u06e7\u06e6\u06d7\u06e1\u06df\u06e8\u06da\u06d7\u06eb";
                                continue loop;
                            case -797362340:
                                str2 = photoEditStatus != null ? "\u06ec\u06e7\u06d8\u06d8\u06d8\u06da\u06e1\u06d8\u06e0\u06db\u06dc\u06ec\u06e6\u06d8\u06e8\u06e0\u06e4\u06d9\u06e6\u06e7\u06ec\u06ec\u06da\u06e2\u06e2\u06dc" : "\u06df\u06d6\u06da\u06e1\u06e4\u06d8\u06ec\u06db\u06e2\u06e7\u06e7\u06e1\u06d8\u06dc\u06e1\u06e2\u06e6\u06e2\u06db\u06ec\u06e4\u06dc\u06d8";
                                break;
                            case -177511866:
                                str2 = "\u06df\u06d8\u06d8\u06e7\u06df\u06df\u06d8\u06d6\u06d9\u06db\u06e2\u06e2\u06e2\u06d6\u06d8\u06e4\u06e1\u06d7";
                                break;
                            case 1963670393:
                                str = "\u06e6\u06d7\u06e2\u06e2\u06df\u06e1\u06d6\u06e5\u06e7\u06eb\u06db\u06d6\u06d9\u06e5\u06e7\u06eb\u06dc\u06db\u06e2\u06e6\u06e6";
                                continue loop;
                            default:
                                break;
                        }
                    }
                case -1059984162:
                    str = "\u06e8\u06e8\u06df\u06e2\u06da\u06db\u06e0\u06dc\u06dc\u06d9\u06e0\u06e6\u06d8\u06e6\u06db\u06e5\u06d8\u06e5\u06d9\u06e7\u06e2\u06db\u06e6\u06d8\u06e2\u06e6\u06d8\u06e5\u06d6\u06e1\u06d8";
                    break;
                case -1056080837:
                    str = "\u06e2\u06d7\u06e7\u06d6\u06e6\u06e5\u06d9\u06eb\u06eb\u06d6\u06e6\u06e0\u06df\u06dc\u06e1\u06d8\u06d8\u06d8\u06e4";
                    break;
                case -709900926:
                    return;
                case -617673704:
                    // This error text is the fixed failure prefix followed by getErrorMsg from the
                    // status; this step reads the status without its own null check.
                    sb.append(photoEditStatus.getErrorMsg());
                    str = "\u06d9\u06d8\u06e7\u06e1\u06db\u06e8\u06eb\u06e2\u06d6\u06d8\u06e1\u06ec\u06df\u06d7\u06e0\u06e6\u06e0\u06ec\u06d9\u06e0\u06e1\u06dc\u06e1\u06dc\u06dc\u06d8\u06d6\u06da\u06dc";
                    break;
                case -307499071:
                    sb = new StringBuilder();
                    str = "\u06d7\u06e1\u06e6\u06d6\u06e8\u06e4\u06e8\u06e2\u06e6\u06e5\u06e1\u06e6\u06d7\u06e7\u06e4\u06eb\u06e0\u06db\u06d8\u06d8\u06d8";
                    break;
                case -194968132:
                    // getT holds the generated bitmaps as an unchecked List. The save loading
                    // dialog shown nearby is dismissed by the savePhotos result handler.
                    savePhotos((List) photoEditStatus.getT());
                    str = "\u06e5\u06ec\u06e5\u06e6\u06d6\u06d7\u06e6\u06e7\u06e7\u06e0\u06e5\u06e6\u06d8\u06d8\u06e8\u06eb\u06e8\u06ec\u06e7\u06e8\u06db\u06e0";
                    break;
                case -121812628:
                    dismissLoadingDialog();
                    str = "\u06eb\u06db\u06e2\u06e0\u06e1\u06dc\u06e5\u06e2\u06dc\u06e4\u06e2\u06e0\u06d6\u06e2\u06e7\u06e4\u06df\u06e5\u06db\u06e1\u06e5\u06d8\u06d9\u06e4\u06e4";
                    break;
                case 5921198:
                    showLoadingDialog("正在保存证件照...");
                    str = "\u06d9\u06ec\u06e5\u06d8\u06da\u06e6\u06d8\u06d8\u06ec\u06df\u06e1\u06d8\u06e7\u06e8\u06e4\u06d8\u06e1\u06e0\u06dc\u06eb\u06e7\u06e1\u06d9\u06d6\u06db\u06d8\u06e7";
                    break;
                case 197500634:
                    str2 = "\u06e7\u06db\u06d8\u06d8\u06e0\u06e1\u06eb\u06e2\u06d7\u06ec\u06e4\u06dc\u06d7\u06df\u06db\u06da";
                    while (true) {
                        switch (str2.hashCode() ^ 0x518ca3c2) {
                            case -522716299:
                                str = "\u06e6\u06da\u06e7\u06df\u06e5\u06dc\u06e1\u06da\u06d6\u06ec\u06df\u06e7\u06ec\u06e2\u06e1\u06df\u06db\u06ec\u06da\u06e8\u06e0\u06dc\u06dc\u06e5\u06d8";
                                continue loop;
                            case 454386212:
                                str = "\u06ec\u06d6\u06ec\u06e7\u06d6\u06e6\u06d9\u06e2\u06e4\u06d6\u06d9\u06d8\u06d8\u06df\u06eb\u06d9";
                                continue loop;
                            case 678446626:
                                str2 = photoEditStatus.getT() != null ? "\u06e5\u06e4\u06dc\u06e6\u06d8\u06e7\u06ec\u06e2\u06e2\u06d6\u06e4\u06e5\u06d8\u06e7\u06e2\u06e8\u06d8\u06dc\u06e6\u06e0\u06e4\u06e4\u06d8\u06d8\u06e5\u06d9\u06eb\u06e0\u06da\u06e0" : "\u06e4\u06d8\u06e1\u06d8\u06e8\u06e1\u06ec\u06d7\u06df\u06e5\u06d8\u06e2\u06e6\u06dc\u06e2\u06e8\u06e2\u06e6\u06e5\u06e5\u06d8\u06d8\u06df\u06e6";
                                break;
                            case 700997607:
                                str2 = "\u06e0\u06e2\u06e8\u06d8\u06e4\u06eb\u06d7\u06d8\u06eb\u06e7\u06e0\u06df\u06e5\u06ec\u06e6\u06d8\u06e2\u06e5\u06e8";
                                break;
                            default:
                                break;
                        }
                    }
                case 877332845:
                    app = WMCommon.getApp();
                    str = "\u06d7\u06e1\u06e2\u06df\u06e0\u06dc\u06e8\u06d6\u06e2\u06e8\u06e5\u06dc\u06d8\u06e5\u06d7\u06e5";
                    break;
                case 1389858785:
                    // Toast duration 0 is Toast.LENGTH_SHORT. This message carries no error
                    // detail, unlike the one built with StringBuilder.
                    Toast.makeText(WMCommon.getApp(), "生成证件照失败", 0).show();
                    str = "\u06d6\u06da\u06eb\u06da\u06e7\u06e1\u06d9\u06e4\u06e7\u06ec\u06d6\u06da\u06d6\u06dc\u06e2\u06e5\u06df\u06df";
                    break;
                case 1737119066:
                    sb.append("生成证件照失败 - ");
                    str = "\u06e0\u06d6\u06e1\u06d8\u06e0\u06e6\u06ec\u06d6\u06da\u06e7\u06d7\u06da\u06e0\u06eb\u06dc\u06db\u06ec\u06e5";
                    break;
                case 1888765539:
                    Toast.makeText(app, sb.toString(), 0).show();
                    str = "\u06e6\u06db\u06eb\u06d8\u06e7\u06e7\u06db\u06da\u06e8\u06e1\u06db\u06e5\u06d8\u06d7\u06d9\u06db";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * "No" on the satisfaction banner. It tracks zjz_unsatisfied, opens the feedback dialog with
     * the photo path, and hides the banner for this screen. It writes no preference; only the
     * close handler writes one.
     */
    public void _lambda$initBannerSatis$0$IdPhotoPreviewPurchaseActivity(View view){

        String str = "\u06e5\u06e5\u06e2\u06e5\u06d7\u06d8\u06d8\u06d8\u06db\u06e6\u06ec\u06e8\u06e8\u06dc\u06e6\u06da\u06d7\u06d9\u06e5";
        while (true) {
            switch ((str.hashCode() ^ 124) ^ 0x90809676) {
                case -1885619288:
                    TrackHelper.track("zjz_unsatisfied");
                    str = "\u06db\u06d8\u06db\u06e5\u06ec\u06e6\u06d8\u06ec\u06e5\u06e5\u06d8\u06e6\u06dc\u06e4\u06e8\u06eb\u06e7\u06e8\u06dc\u06e5";
                    break;
                case -1725225702:
                    str = "\u06e5\u06dc\u06d9\u06da\u06db\u06db\u06e8\u06e0\u06e1\u06df\u06e8\u06d7\u06e1\u06e5\u06d8\u06da\u06e7\u06d8\u06e7\u06ec\u06e0";
                    break;
                case 154442893:
                    str = "\u06df\u06e0\u06d8\u06d8\u06d7\u06e6\u06e2\u06eb\u06d8\u06d8\u06eb\u06e2\u06e2\u06e7\u06e5\u06df";
                    break;
                case 827512690:
                    FuncUnsatisHelper.showFeedbackDialog(this, "证件照", "zjz_", foregroundImagePath);
                    str = "\u06da\u06e7\u06eb\u06e6\u06eb\u06dc\u06d8\u06df\u06e2\u06d7\u06da\u06dc\u06e8\u06dc\u06eb\u06d7\u06e6\u06e2\u06e5\u06d8\u06d7\u06e2\u06dc\u06d8\u06eb\u06e0\u06e6\u06ec\u06dc\u06d6";
                    break;
                case 1237734088:
                    return;
                case 1400004357:
                    bannerSatis.setVisibility(View.GONE);
                    str = "\u06d7\u06d8\u06db\u06e5\u06df\u06d8\u06ec\u06d9\u06e7\u06e1\u06e0\u06d9\u06dc\u06dc\u06e8\u06db\u06dc\u06e7";
                    break;
            }
        }
    }

    /**
     * "Yes" on the satisfaction banner. It tracks zjz_satisfied, notifies the behaviour tracker
     * with the zjz_my/satis target, opens the satisfied-upload dialog with the photo path, and
     * hides the banner.
     */
    public void _lambda$initBannerSatis$1$IdPhotoPreviewPurchaseActivity(View view){

        String str = "\u06df\u06e6\u06e7\u06dc\u06ec\u06d8\u06d8\u06eb\u06d8\u06e2\u06db\u06e6\u06eb\u06e2\u06e7\u06ec\u06da\u06e7";
        while (true) {
            switch ((str.hashCode() ^ 523) ^ 0x265c2787) {
                case -756345646:
                    bannerSatis.setVisibility(View.GONE);
                    str = "\u06e2\u06e2\u06e5\u06d8\u06d8\u06ec\u06dc\u06d8\u06e7\u06e5\u06ec\u06da\u06d8\u06eb\u06d8\u06e8\u06da\u06ec\u06df\u06e8\u06d8\u06da\u06d6\u06db\u06e1\u06e2\u06d8\u06d8";
                    break;
                case 407323426:
                    return;
                case 579917182:
                    FuncUnsatisHelper.showSatisUploadPicDialog(this, "zjz_", foregroundImagePath, "");
                    str = "\u06ec\u06df\u06e6\u06d8\u06db\u06df\u06dc\u06e5\u06df\u06db\u06e1\u06e7\u06db\u06eb\u06e6\u06e4\u06d7\u06dc\u06e4\u06da\u06ec\u06d6\u06e4\u06d9\u06e6\u06d8";
                    break;
                case 1441123381:
                    str = "\u06e8\u06e4\u06df\u06dc\u06e7\u06e5\u06e5\u06e2\u06e0\u06d9\u06da\u06dc\u06d8\u06eb\u06e2\u06d8\u06ec\u06e2\u06e1";
                    break;
                case 1638118649:
                    TrackHelper.track("zjz_satisfied");
                    str = "\u06d9\u06ec\u06d9\u06d9\u06e5\u06d6\u06df\u06e6\u06e6\u06d8\u06df\u06e6\u06ec\u06df\u06e6\u06e1\u06d8\u06ec\u06d8\u06dc\u06d8\u06e8\u06e1\u06d6\u06dc\u06d9\u06e0\u06da\u06e8\u06eb";
                    break;
                case 1699874117:
                    BehaviorTrackHelper.notifyTarget(new BehaviorBean("zjz_my", "satis"));
                    str = "\u06e5\u06e8\u06da\u06d6\u06db\u06d8\u06d6\u06d8\u06eb\u06d6\u06d8\u06e1\u06d7\u06df\u06e0\u06d8\u06da\u06e7\u06d8\u06da\u06e5\u06d8\u06dc\u06d8\u06da\u06da\u06df\u06e1";
                    break;
                case 1807430239:
                    str = "\u06ec\u06da\u06dc\u06d8\u06e2\u06e2\u06ec\u06d8\u06e6\u06d8\u06e2\u06db\u06dc\u06d6\u06e6\u06e5\u06d8";
                    break;
            }
        }
    }

    /**
     * Close button of the banner. It writes false under the key initBannerSatis reads, so the next
     * initBannerSatis hides the banner from the start, then hides it now.
     */
    public void _lambda$initBannerSatis$2$IdPhotoPreviewPurchaseActivity(View view){

        String str = "\u06dc\u06ec\u06d9\u06e0\u06ec\u06d9\u06e4\u06e8\u06d6\u06da\u06da\u06e2\u06d8\u06e8\u06df\u06e7\u06d7\u06e6\u06d8\u06e0\u06e0\u06e5\u06d8";
        while (true) {
            switch ((str.hashCode() ^ 959) ^ 0x76f4e737) {
                case -1759433480:
                    str = "\u06dc\u06e1\u06e8\u06d9\u06d6\u06e5\u06e1\u06df\u06ec\u06d7\u06e7\u06db\u06d7\u06d6\u06e8\u06d8\u06d6\u06e6\u06e6\u06d8\u06e7\u06d9\u06da\u06e7\u06da\u06da\u06e6\u06db\u06e8\u06d8";
                    break;
                case -1250492801:
                    return;
                case 101220951:
                    bannerSatis.setVisibility(View.GONE);
                    str = "\u06eb\u06e6\u06e2\u06eb\u06e0\u06e8\u06e2\u06e1\u06d6\u06da\u06e1\u06d8\u06d6\u06e7\u06e6\u06d8\u06d8\u06e0\u06db\u06df\u06e0\u06e4\u06d6\u06d8\u06d7";
                    break;
                case 740735807:
                    str = "\u06ec\u06dc\u06e6\u06df\u06e0\u06d8\u06d6\u06eb\u06d6\u06d8\u06e4\u06e7\u06da\u06ec\u06e6\u06d6\u06e5\u06d6\u06e7\u06d8";
                    break;
                case 1236119476:
                    SharedPreferencesUtils.put(this, "id_photo_satisfaction", false);
                    str = "\u06d7\u06d8\u06e2\u06d7\u06d8\u06e5\u06da\u06e7\u06e7\u06da\u06e6\u06e1\u06d8\u06db\u06e0\u06d6";
                    break;
            }
        }
    }

    /**
     * Called with the result of saving the paid photo to the database; opens the
     * document list once the save succeeded.
     */
    public void _lambda$insertDb$8$IdPhotoPreviewPurchaseActivity(PhotoEditStatus status) {
        dismissLoadingDialog();
        // Only a Boolean true opens the documents. false or null leaves the user on this page with
        // the loading dialog gone and no message.
        if (status != null && status.getT() != null && ((Boolean) status.getT()).booleanValue()) {
            navigateToMyDocAndFinish(this);
        }
    }

    /**
     * Called with the order state checked again on resume: generates the photos
     * when paid, otherwise tells the user that payment is still missing.
     */
    public void _lambda$onResume$5$IdPhotoPreviewPurchaseActivity(Boolean b) {
        dismissLoadingDialog();
        // Cleared whatever the answer, so a later resume does not ask the server again about the
        // same order.
        viewModel.setNeedRequestServerAgain(false);
        // A null answer counts as unpaid and shows the same toast as false.
        if (b != null && b.booleanValue()) {
            generatePhotos();
        } else {
            Toast.makeText(WMCommon.getApp(), "\u60a8\u8fd8\u672a\u652f\u4ed8", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirm action of the use-count dialog: closes the dialog, takes over the chosen
     * payment type, then either generates the photos for free or starts the purchase.
     */
    public void _lambda$showUseCountDialog$4$IdPhotoPreviewPurchaseActivity(AlertDialog dialog, RadioGroup rg,
            View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog's choice is copied into wxPayType and the page's radio group. realPurchase
        // reads the page group again, so both must agree.
        if (rg.getCheckedRadioButtonId() == R.id.dialog_rb_pay_wx) {
            wxPayType = true;
            rbWechat.setChecked(true);
        } else {
            wxPayType = false;
            rbAlipay.setChecked(true);
        }
        // Asked again at confirm time rather than reused from when the dialog opened, so the uses
        // and member state at the moment of the tap decide.
        if (hasFreeTimesToSave()) {
            generatePhotos();
        } else {
            // realPurchase is passed as a Runnable, so purchase can run it at once or leave the
            // flow to the login callback.
            purchase(this, loginCallback, this::realPurchase);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the login screen schedules the student account check; resultCode is not
        // examined.
        if (requestCode == LoginDialog.LOGIN_CODE) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    /**
     * Toggles the common-colour option and reprices without contacting the server. The selected
     * state is what refreshVipStatus and generatePhotos read.
     */
    public void onCommonColorClick(View v) {
        boolean wish = tvCommonColorPhoto.isSelected();
        tvCommonColorPhoto.setSelected(!wish);
        refreshVipStatus(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume before any server check.
        refreshVipStatus(false);
        // Logged-in users coming back from a payment have the purchase confirmed by the server
        if (UserInfoManager.getInstance().isLogin() && viewModel.needRequestServerAgain()) {
            showLoadingDialog("\u652f\u4ed8\u786e\u8ba4\u4e2d\uff0c\u8bf7\u7a0d\u5019\u2026");
            // A confirmed purchase generates the photos; otherwise the user is told it is unpaid.
            viewModel.requestServerPurchaseStatusSafely().observe(this, new OnResumeBooleanObserver(this));
        }
    }

    /**
     * 显示剩余使用次数与价格的对话框
     */
    public void showUseCountDialog(Context context) {
        // The state string's hash picks each step. The steps inflate the layout, look up its
        // views, fill the texts, build and size the dialog, and attach the two listeners, and
        // three inner loops branch on hasFreeTimesToSave.
        String state = "\u06d6\u06db\u06e5\u06e7\u06eb\u06e0\u06d6\u06df\u06e8\u06d8\u06d6\u06e6\u06e1\u06d8\u06d8\u06e2\u06e6\u06d8";
        View view = null;
        TextView consume = null;
        TextView price = null;
        TextView remain = null;
        RadioGroup rg = null;
        StringBuilder remains = null;
        int times = 0;
        int shownTimes = 0;
        StringBuilder prices = null;
        RelativeLayout cancelLayout = null;
        TextView tvConfirm = null;
        View ll = null;
        AlertDialog dialog = null;
        WindowManager.LayoutParams layoutParams = null;
        l1:
        while (true) {
            switch (state.hashCode() ^ 0xb4 ^ 0xff95cab0) {
                case -2113612999:
                    return;
                case -1917547484:
                    dialog.show();
                    state = "\u06e5\u06e1\u06d6\u06e6\u06d6\u06e6\u06d8\u06e6\u06e4\u06e6\u06d8\u06e6\u06d7\u06e8\u06e2\u06e5\u06df\u06eb\u06e7\u06ec\u06d8\u06da\u06e1";
                    continue;
                case -1903273660:
                    // Remaining uses. shownTimes is set to this count in one state and to 0 in
                    // another, and the remain text is built from a fixed prefix, shownTimes and a
                    // unit suffix.
                    times = FunctionUtils.timesWithIdPhotoMake();
                    state = "\u06e1\u06dc\u06e1\u06e8\u06e4\u06d9\u06e8\u06d9\u06e0\u06d8\u06e0\u06d6\u06d8\u06e8\u06d6\u06e7\u06e7\u06d8\u06eb";
                    continue;
                case -1837636696:
                    remain = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_remain);
                    state = "\u06e5\u06e8\u06db\u06eb\u06d6\u06e7\u06d8\u06d7\u06e2\u06e8\u06eb\u06e6\u06da\u06da\u06e0\u06d7\u06d8\u06d7\u06e2\u06d6\u06d8\u06e1";
                    continue;
                case -1768928638:
                    remains.append("次");
                    state = "\u06ec\u06e2\u06e5\u06e8\u06e1\u06e7\u06d8\u06e2\u06e5\u06df\u06dc\u06df\u06e6\u06d8\u06e7\u06e2\u06e5\u06d8\u06e8\u06d6\u06ec\u06e2\u06dc\u06e5";
                    continue;
                case -1549177787: {
                    String subState = "\u06d6\u06d8\u06d6\u06d8\u06e8\u06da\u06e7\u06e4\u06da\u06df\u06dc\u06e1\u06da\u06e5\u06dc\u06df";
                    while (true) {
                        switch (subState.hashCode() ^ 0x6823d2e5) {
                            case -1910941425:
                                subState = "\u06eb\u06e6\u06e5\u06d8\u06e5\u06d8\u06e8\u06e1\u06da\u06d7\u06da\u06dc\u06e5\u06d8\u06e5\u06dc\u06e4\u06e8\u06d8\u06e6";
                                continue;
                            case -1017007346:
                                // Each of the three inner branches calls hasFreeTimesToSave again,
                                // so the member and use checks run once per branch.
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06d6\u06db\u06d6\u06d8\u06d9\u06d6\u06d8\u06e4\u06dc\u06e8\u06e8\u06df\u06e1\u06e4\u06ec\u06e8\u06e1\u06db\u06e1\u06d7\u06e7\u06e8\u06e6\u06d8\u06df";
                                } else {
                                    subState = "\u06e8\u06e0\u06eb\u06d9\u06e4\u06d6\u06da\u06d7\u06d7\u06eb\u06e5\u06d6\u06e0\u06e7\u06e4\u06df\u06e6\u06e1";
                                }
                                continue;
                            case -324869424:
                                state = "\u06e7\u06db\u06e6\u06ec\u06da\u06db\u06d9\u06e1\u06d6\u06e2\u06e6\u06d9\u06e6\u06db\u06e1";
                                continue l1;
                            case 185083154:
                                state = "\u06d7\u06e0\u06df\u06e1\u06db\u06df\u06eb\u06e7\u06e8\u06e1\u06e8\u06ec\u06d8\u06e6\u06db\u06ec\u06d6\u06df\u06db\u06d9";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -1533278808:
                    remains.append(shownTimes);
                    state = "\u06e0\u06db\u06e1\u06d8\u06e0\u06e0\u06d7\u06d9\u06e6\u06dc\u06e4\u06d8\u06eb\u06dc\u06db\u06e1\u06d8\u06e6\u06e1\u06db\u06d7\u06d7\u06e8\u06df\u06e6\u06d8";
                    continue;
                case -1530245792:
                    // The confirm button reads either as a buy-now label or as a save-now label,
                    // depending on the branch taken.
                    tvConfirm.setText("立即购买");
                    state = "\u06e2\u06e4\u06d8\u06d8\u06d8\u06e8\u06e1\u06d8\u06dc\u06d9\u06db\u06e1\u06d9\u06d6\u06e2\u06e7\u06e2\u06db\u06ec\u06e1\u06d8\u06d6\u06da\u06e1";
                    continue;
                case -1227005060:
                    ll = view.findViewById(com.garteto.wm_common.R.id.ll_confirm);
                    state = "\u06db\u06e4\u06ec\u06e7\u06df\u06e5\u06dc\u06ec\u06dc\u06d8\u06e5\u06dc\u06d8\u06d7\u06d6\u06eb";
                    continue;
                case -1122382130:
                    // The dialog is narrower than the screen by the dp_100 dimension. For example,
                    // on a 1080 px wide screen where that dimension resolves to 300 px, the width
                    // becomes 780 px.
                    layoutParams.width = ScreenUtils.getScreenWidth()
                            - context.getResources().getDimensionPixelSize(R.dimen.dp_100);
                    state = "\u06e8\u06ec\u06e5\u06d8\u06da\u06e5\u06e4\u06e8\u06e1\u06e8\u06da\u06dc\u06d6\u06d7\u06d9\u06e5\u06e1\u06ec\u06e6\u06d8";
                    continue;
                case -1107776155:
                    // The dialog cannot be cancelled, so the back key and taps outside do not
                    // close it. Only the cancel area and the confirm action dismiss it.
                    dialog = new AlertDialog.Builder(context, com.garteto.wm_common.R.style.ProCardConvertDialogStyle)
                            .setView(view).setCancelable(false).create();
                    state = "\u06d6\u06e7\u06e5\u06d8\u06e0\u06e2\u06e6\u06e6\u06e7\u06d8\u06eb\u06e7\u06d6\u06d8\u06e7\u06e5\u06eb\u06eb\u06e8\u06dc\u06e6\u06df\u06d7\u06e0\u06e2\u06e1\u06d8\u06d8\u06e4\u06dc";
                    continue;
                case -969288004:
                    state = "\u06d9\u06ec\u06e4\u06e6\u06d9\u06d6\u06d8\u06db\u06e5\u06e1\u06d6\u06e5\u06e8\u06e6\u06e1\u06d8\u06d8\u06e1\u06db\u06e1\u06d8\u06eb\u06e4\u06d6\u06d8\u06ec\u06e0\u06d6\u06d8\u06ec\u06e2\u06e7";
                    continue;
                case -920975075:
                    // The window attributes are read, given the new width, and written back onto
                    // the dialog's window.
                    dialog.getWindow().setAttributes(layoutParams);
                    state = "\u06e2\u06d6\u06e4\u06e4\u06df\u06e4\u06d6\u06d6\u06e8\u06d8\u06e7\u06e4\u06e5\u06d8\u06e1\u06e6\u06db";
                    continue;
                case -890460252: {
                    String subState = "\u06db\u06df\u06e4\u06e4\u06d8\u06df\u06e6\u06da\u06e5\u06d8\u06e7\u06da\u06e8\u06e8\u06e6\u06d8\u06e6\u06d6\u06e8\u06d8\u06d6\u06d8\u06e6\u06d8\u06d6\u06db\u06d6\u06dc\u06eb\u06d6";
                    while (true) {
                        switch (subState.hashCode() ^ 0xd0c30762) {
                            case 8635310:
                                state = "\u06e6\u06e6\u06df\u06e8\u06e4\u06d6\u06d8\u06e6\u06e5\u06eb\u06e4\u06d6\u06e2\u06e4\u06e7\u06e5\u06df\u06e1\u06d6\u06d8\u06e8\u06e5\u06e6\u06d8\u06db\u06e0\u06df";
                                continue l1;
                            case 67678850:
                                subState = "\u06e1\u06dc\u06e8\u06d8\u06da\u06d7\u06e6\u06d8\u06d9\u06e1\u06e8\u06d8\u06d9\u06d7\u06da\u06da\u06ec\u06e6\u06d8\u06d7\u06ec\u06e7\u06e7\u06e6\u06df\u06e7\u06ec\u06e1\u06d8";
                                continue;
                            case 210903043:
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06d7\u06d6\u06e8\u06d6\u06e4\u06dc\u06d8\u06df\u06e2\u06d7\u06db\u06dc\u06e1\u06d8\u06d9\u06d7\u06d7";
                                } else {
                                    subState = "\u06e1\u06dc\u06e7\u06d8\u06e2\u06db\u06d8\u06e0\u06d7\u06e6\u06d9\u06db\u06e6\u06e4\u06d6\u06d9\u06ec\u06da\u06d9";
                                }
                                continue;
                            case 1098099738:
                                state = "\u06e4\u06d6\u06e4\u06d6\u06e7\u06e2\u06e1\u06e0\u06e6\u06d8\u06d7\u06e8\u06e6\u06d8\u06d7\u06ec\u06e5\u06eb\u06e6\u06d8";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -886537199:
                    remains = new StringBuilder();
                    state = "\u06d7\u06e7\u06d7\u06d8\u06d9\u06d6\u06e5\u06eb\u06d8\u06d8\u06e1\u06dc\u06df\u06e0\u06e6\u06d9\u06d6\u06e2\u06e7";
                    continue;
                case -644822079:
                    // Inflated without a parent, since the AlertDialog.Builder takes the view
                    // through setView.
                    view = LayoutInflater.from(context).inflate(R.layout.dialog_id_photo_count, null);
                    state = "\u06e0\u06eb\u06e6\u06e0\u06e4\u06e6\u06e8\u06eb\u06e1\u06d8\u06e4\u06db\u06d8\u06e0\u06e2\u06d7\u06d9\u06df\u06df\u06e2\u06d8\u06db";
                    continue;
                case -622705586:
                    prices = new StringBuilder();
                    state = "\u06eb\u06d9\u06e5\u06d9\u06e2\u06db\u06e2\u06eb\u06e5\u06e5\u06e1\u06d7\u06e8\u06e6\u06e4\u06e7\u06df\u06e2\u06e7\u06eb\u06e5\u06e1\u06d7\u06d8\u06dc\u06e0\u06e5";
                    continue;
                case -555892118:
                    price.setVisibility(View.VISIBLE);
                    state = "\u06ec\u06e6\u06e1\u06da\u06e8\u06e5\u06e2\u06eb\u06d8\u06d8\u06d6\u06e2\u06d6\u06ec\u06d9\u06df\u06d6\u06d9\u06d8\u06d8";
                    continue;
                case -393351131:
                    consume = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_consume);
                    state = "\u06ec\u06d7\u06e0\u06db\u06e2\u06df\u06df\u06e1\u06e1\u06e5\u06e2\u06d9\u06e6\u06dc\u06e8\u06d8\u06da\u06ec\u06e1\u06d8\u06d9\u06db\u06e2\u06da\u06db\u06e8\u06d8\u06e1\u06dc\u06dc";
                    continue;
                case -369078564:
                    state = "\u06e4\u06df\u06d8\u06d7\u06e7\u06eb\u06d8\u06df\u06e8\u06d8\u06d7\u06d8\u06db\u06e8\u06e6\u06d6\u06e6\u06db\u06eb\u06d6\u06e8\u06eb\u06da\u06e4\u06e8\u06e8\u06df\u06e4";
                    continue;
                case -350985892:
                    price.setText(prices.toString());
                    state = "\u06e5\u06d6\u06db\u06da\u06e6\u06e5\u06d7\u06da\u06dc\u06d8\u06da\u06e5\u06e8\u06d8\u06ec\u06df\u06d6\u06d8\u06e4\u06d6\u06e6\u06e2\u06da\u06d6";
                    continue;
                case -188758622:
                    state = "\u06ec\u06e5\u06df\u06e6\u06d8\u06d9\u06e8\u06e1\u06d8\u06d8\u06e2\u06e8\u06e8\u06e7\u06da\u06ec";
                    continue;
                case -66294429:
                    // displayPrice is appended as a double, so 2.5 shows as "2.5" and 3.99 as
                    // "3.99", unlike the two-decimal formatPrice used on the page. The text is
                    // wrapped in a member-price label and a per-use unit.
                    prices.append(displayPrice);
                    state = "\u06d9\u06db\u06e4\u06d9\u06e2\u06eb\u06e2\u06d9\u06d8\u06d8\u06e7\u06d6\u06df\u06d7\u06ec\u06e1\u06eb\u06d9\u06df\u06e1\u06d8\u06e7\u06e5\u06e7\u06d8\u06e1\u06e5\u06e0";
                    continue;
                case -47033855:
                    state = "\u06dc\u06e5\u06e1\u06e8\u06e1\u06e2\u06e8\u06d8\u06e8\u06d8\u06df\u06e6\u06e7\u06d6\u06e6\u06e1\u06e2\u06ec\u06db\u06e5\u06e6\u06e1\u06df\u06d9\u06d8\u06d8\u06e4\u06db\u06e7";
                    continue;
                case 370248371:
                    rg = (RadioGroup) view.findViewById(com.garteto.wm_common.R.id.dialog_rg_pay_type);
                    state = "\u06e5\u06e0\u06db\u06e0\u06ec\u06eb\u06e0\u06e1\u06d8\u06d8\u06d6\u06e6\u06eb\u06df\u06d6\u06db\u06e2\u06d7\u06d6\u06d8\u06e8\u06e8\u06da";
                    continue;
                case 495622469:
                    layoutParams = dialog.getWindow().getAttributes();
                    state = "\u06df\u06d6\u06e7\u06d8\u06e1\u06da\u06d8\u06e5\u06e6\u06e1\u06e8\u06dc\u06e0\u06da\u06e6\u06e6\u06df\u06e4\u06e6";
                    continue;
                case 580959868:
                    prices.append("元/次)");
                    state = "\u06d6\u06e5\u06e6\u06e2\u06e4\u06e0\u06db\u06da\u06eb\u06d7\u06e4\u06eb\u06e7\u06ec\u06df\u06e5\u06e7\u06e6\u06d8\u06d9\u06da\u06ec\u06e7\u06e8\u06e8\u06d8\u06e6\u06e4\u06e5\u06d8";
                    continue;
                case 601564901:
                    // Each save spends exactly one use, matching the single unit in buildPayInfo.
                    consume.setText("1");
                    state = "\u06e0\u06df\u06d8\u06df\u06e1\u06e1\u06d8\u06e2\u06d8\u06db\u06d8\u06d8\u06d7\u06e4\u06e1\u06d6\u06d8\u06e5\u06e7\u06e8\u06d8";
                    continue;
                case 649138428:
                    remains.append("剩余：");
                    state = "\u06e1\u06e6\u06e1\u06d8\u06e1\u06db\u06dc\u06d8\u06ec\u06e5\u06e0\u06d9\u06df\u06e6\u06d8\u06e8\u06e0\u06eb\u06e7\u06d7\u06d6\u06d8\u06da\u06e2\u06d8\u06d8";
                    continue;
                case 730197307:
                    price = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_price);
                    state = "\u06db\u06d6\u06eb\u06d7\u06db\u06d9\u06e8\u06d9\u06db\u06e2\u06d8\u06ec\u06da\u06ec\u06d6\u06e4\u06e8\u06eb\u06d8\u06d6\u06d6\u06d8\u06d8\u06dc\u06dc\u06d8\u06d9\u06e1\u06e8";
                    continue;
                case 745547573:
                    // The price line is hidden in one branch and shown in another.
                    price.setVisibility(View.GONE);
                    state = "\u06e4\u06e0\u06dc\u06d8\u06df\u06e0\u06e1\u06d8\u06d9\u06e8\u06e1\u06d8\u06e5\u06e1\u06e7\u06d8\u06d8\u06e2\u06dc\u06d8\u06e6\u06d6\u06d6\u06d8\u06d6\u06e2\u06eb\u06e8\u06df\u06d6\u06d6\u06e4";
                    continue;
                case 874265811:
                    tvConfirm = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_confirm);
                    state = "\u06e7\u06da\u06e5\u06d8\u06d6\u06d8\u06db\u06d9\u06d7\u06dc\u06e6\u06d9\u06db\u06e7\u06ec\u06da";
                    continue;
                case 898332516: {
                    final AlertDialog confirmDialog = dialog;
                    // The confirm listener receives this dialog and the dialog's radio group, so
                    // it can close the dialog and read the payment choice.
                    ll.setOnClickListener(new UseCountDialogRadioListener(this, confirmDialog, rg));
                    state = "\u06e5\u06e0\u06d6\u06d8\u06e6\u06d7\u06e2\u06dc\u06e4\u06d6\u06d9\u06d8\u06e1\u06e8\u06d9\u06e7\u06d8\u06e1\u06d8";
                    continue;
                }
                case 899943462:
                    prices.append("(会员价");
                    state = "\u06d8\u06d9\u06e4\u06e1\u06e1\u06e4\u06d6\u06e5\u06e2\u06dc\u06d6\u06e2\u06e8\u06d8\u06d8\u06d9\u06e7\u06d9\u06e7\u06df\u06d8";
                    continue;
                case 957990839:
                    remain.setText(remains.toString());
                    state = "\u06db\u06d6\u06e7\u06e8\u06d9\u06d8\u06dc\u06eb\u06e7\u06da\u06e1\u06d6\u06da\u06ec\u06e2\u06dc\u06d8\u06d7\u06df\u06e6\u06ec\u06db\u06da\u06d9\u06df\u06d9\u06d6";
                    continue;
                case 1172586190:
                    tvConfirm.setText("立即保存");
                    state = "\u06e0\u06ec\u06dc\u06d8\u06e4\u06d6\u06e0\u06e5\u06da\u06e6\u06ec\u06d9\u06da\u06d8\u06e7\u06eb\u06d6\u06d8\u06d9\u06d7\u06e0\u06d7";
                    continue;
                case 1340115303:
                    state = "\u06e0\u06db\u06d6\u06d8\u06d6\u06e7\u06e4\u06d6\u06e8\u06e0\u06e0\u06eb\u06e7\u06d9\u06da\u06eb\u06e5\u06d7";
                    shownTimes = times;
                    continue;
                case 1580304813:
                    state = "\u06e2\u06e4\u06d8\u06d8\u06d8\u06e8\u06e1\u06d8\u06dc\u06d9\u06db\u06e1\u06d9\u06d6\u06e2\u06e7\u06e2\u06db\u06ec\u06e1\u06d8\u06d6\u06da\u06e1";
                    continue;
                case 1895508670: {
                    String subState = "\u06d8\u06e4\u06dc\u06d8\u06d7\u06df\u06df\u06ec\u06e8\u06e2\u06dc\u06eb\u06dc\u06d8\u06db\u06dc\u06e8\u06e7\u06e8\u06d9\u06da\u06e0\u06e2\u06d7\u06e7\u06d7\u06da\u06d9\u06eb";
                    while (true) {
                        switch (subState.hashCode() ^ 0xfc885a41) {
                            case -2021891687:
                                state = "\u06dc\u06e8\u06e1\u06d8\u06e0\u06e1\u06e1\u06d8\u06e7\u06e7\u06d8\u06df\u06db\u06d6\u06d8\u06e7\u06df\u06e1";
                                continue l1;
                            case -1775597105:
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06eb\u06e0\u06df\u06e1\u06e8\u06db\u06da\u06df\u06e4\u06d7\u06e5\u06df\u06d6\u06ec\u06e0\u06e6\u06d9\u06e1\u06df\u06dc\u06d9\u06e8\u06e6\u06ec\u06eb\u06d8";
                                } else {
                                    subState = "\u06db\u06e2\u06d9\u06e6\u06e1\u06e5\u06e6\u06dc\u06d8\u06d9\u06df\u06e1\u06d8\u06d9\u06e4\u06e1\u06d8\u06e5\u06d8\u06dc\u06e7\u06da\u06e6";
                                }
                                continue;
                            case -1441728034:
                                subState = "\u06e4\u06e6\u06d7\u06dc\u06db\u06e7\u06eb\u06e7\u06e0\u06e5\u06eb\u06e2\u06e0\u06dc\u06dc\u06e4\u06ec\u06da\u06ec\u06dc\u06e5";
                                continue;
                            case 39259730:
                                state = "\u06e7\u06e5\u06e8\u06d8\u06db\u06dc\u06d8\u06e8\u06e7\u06df\u06e8\u06d8\u06e8\u06e1\u06df\u06d6\u06d8";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case 1942740644: {
                    final AlertDialog cancelDialog = dialog;
                    // The cancel listener only receives the dialog to close it.
                    cancelLayout.setOnClickListener(new UseCountDialogCancelListener(cancelDialog));
                    state = "\u06da\u06d7\u06d9\u06db\u06d8\u06d9\u06e7\u06d8\u06da\u06e0\u06e1\u06e5\u06d8\u06d9\u06e1\u06d7\u06e5\u06d7\u06e4";
                    continue;
                }
                case 1965317866:
                    // Hides the dialog's payment choice in one branch; the confirm action still
                    // reads the group's checked id.
                    rg.setVisibility(View.GONE);
                    state = "\u06e7\u06e5\u06e8\u06d8\u06db\u06dc\u06d8\u06e8\u06e7\u06df\u06e8\u06d8\u06e8\u06e1\u06df\u06d6\u06d8";
                    continue;
                case 1986937781:
                    state = "\u06d9\u06ec\u06e4\u06e6\u06d9\u06d6\u06d8\u06db\u06e5\u06e1\u06d6\u06e5\u06e8\u06e6\u06e1\u06d8\u06d8\u06e1\u06db\u06e1\u06d8\u06eb\u06e4\u06d6\u06d8\u06ec\u06e0\u06d6\u06d8\u06ec\u06e2\u06e7";
                    shownTimes = 0;
                    continue;
                case 2100029420:
                    cancelLayout = (RelativeLayout) view.findViewById(com.garteto.wm_common.R.id.tv_cancel);
                    state = "\u06eb\u06e2\u06e1\u06d8\u06e4\u06ec\u06e8\u06e1\u06e2\u06d6\u06db\u06e5\u06d7\u06e7\u06d6\u06e5\u06d8\u06d9\u06d6\u06e1\u06d8\u06e5\u06d6\u06e6\u06d8\u06e4\u06e5\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void access$400(IdPhotoPreviewPurchaseActivity activity, boolean updateUserInfo) {
        // refreshVipStatus(true) first asks the server for the member state, so the page shows the
        // state of the account that just logged in.
        activity.refreshVipStatus(updateUserInfo);
    }

    // After the log-in: a member who may now save for free saves, anyone else pays
    static void access$500(IdPhotoPreviewPurchaseActivity activity) {
        // Called only from the login callback. Unlike the confirm action, this path uses
        // realPurchase directly and skips the login check in purchase, because the user has just
        // logged in.
        if (activity.hasFreeTimesToSave()) {
            activity.generatePhotos();
        } else {
            activity.realPurchase();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_photo_preview_purchase);
        // Extras must be injected before initData, which reads the photo, its size and colours.
        ARouter.getInstance().inject(this);
        // The view model is scoped to this activity, and the factory is built from the application
        // context.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(PreviewPurchaseViewModel.class);
        initView();
        initData();
        // Page-view tracking, sent once per creation.
        TrackHelper.track("ipk_preview_purchase");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_preview_purchase");
    }

    /**
     * Shows the member or the normal price (plus the common colours when chosen) and whether a
     * free save is left. updateUserInfo first asks the account server for the member state.
     */
    private void refreshVipStatus(boolean updateUserInfo) {
        if (updateUserInfo) {
            VipUtils.refreshUserInfo();
        }
        // Member pricing uses isPayVip, while free saves depend on the separate checks in
        // hasFreeTimesToSave.
        boolean isVip = VipUtils.isPayVip();
        double colorPrice = tvCommonColorPhoto.isSelected() ? COMMON_COLOR_PRICE : 0;
        double normalPrice = NORMAL_PRICE + colorPrice;
        double vipPrice = VIP_PRICE + colorPrice;
        // For example, a paying member without common colours sees 2.5, and a non-member with them
        // sees 3.99 + 1.99 = 5.98.
        displayPrice = isVip ? vipPrice : normalPrice;
        layoutPurchaseVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        layoutVipUsed.setVisibility(isVip ? View.VISIBLE : View.GONE);
        normalPriceContainer.setVisibility(isVip ? View.GONE : View.VISIBLE);
        vipPriceContainer.setVisibility(isVip ? View.VISIBLE : View.GONE);
        oriPriceContainer.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // This call repeats the use and member reads on every refresh, so the free label follows
        // each resume and colour toggle.
        tvVipFree.setVisibility(hasFreeTimesToSave() ? View.VISIBLE : View.GONE);
        tvPriceUnit.setText("\u00a5");
        tvNormalPrice.setText(formatPrice(normalPrice));
        tvVipPrice.setText(formatPrice(vipPrice));
        tvVipPricePay.setText(formatPrice(vipPrice));
        // Both prices are always written. The containers toggled above decide which labels are
        // visible.
        tvVipPriceUsed.setText(formatPrice(normalPrice));
        tvPurchasePrice.setText(formatPrice(displayPrice));
    }

    private static String formatPrice(double price) {
        // Two decimals in the device locale, so 3.99 shows as "3.99", or as "3,99" in a locale
        // that uses a comma as the decimal separator.
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    /**
     * Saved photos: a purchased use is spent, then the photos go into My documents.
     */
    public void _lambda$savePhotos$7$IdPhotoPreviewPurchaseActivity(PhotoEditStatus photoEditStatus) {
        dismissLoadingDialog();
        // getT is cast to a map of output paths without a type check; a null status is treated
        // like a null map.
        Map<String, String> outputPathMap = photoEditStatus == null ? null : (Map<String, String>) photoEditStatus.getT();
        if (outputPathMap == null) {
            // With a null status the message reads as the prefix followed by "null", because
            // string concatenation turns null into that text.
            Toast.makeText(WMCommon.getApp(), "保存证件照失败 - " + (photoEditStatus == null ? null : photoEditStatus.getErrorMsg()), Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked again after saving. When no free save remains, the purchased use is spent
        // through consumeTime; on the free path nothing is spent here.
        if (!hasFreeTimesToSave()) {
            consumeTime(viewModel);
        }
        // The database insert starts without waiting for consumeTime's result.
        insertDb(outputPathMap);
    }

    public void onPurchaseClick(View view) {
        // Every save goes through the use-count dialog first, including free ones.
        showUseCountDialog(this);
    }

    public void onPurchaseVipClick(View view) {
        // Opens the membership page. When the user comes back, onResume reprices the page with the
        // possibly changed member state.
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    public void onPreviewPurchaseBackClick(View view) {
        // Only finishes the screen; a payment still awaiting confirmation is not checked here.
        finish();
    }
}
