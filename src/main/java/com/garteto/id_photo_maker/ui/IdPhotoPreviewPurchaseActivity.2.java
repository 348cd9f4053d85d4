package com.garteto.id_photo_maker.ui;

import android.widget.TextView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.id_photo_maker.widget.CircleView;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.ConsumeUseNumCallback;
import com.wm.common.user.UserManager;
import java.util.Arrays;
import java.util.List;

/**
 * Preview screen for an ID photo that covers paid saving: building the pay request, consuming a
 * one-time save use, checking for free saves, and generating the final photos. Each method below
 * runs as a loop whose next step is picked from the hash of a state string mixed with XOR
 * constants.
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {
    IdPhotoPreviewView previewView;
    TextView tvCommonColorPhoto;
    CircleView bgColorView;
    PreviewPurchaseViewModel viewModel;


    /**
     * Builds the single-item payment request for one photo save at the given price, tagged with
     * the caller's source.
     */
    private List<PayInfoBean> buildPayInfo(double price, String source) {
        String decrypt = "\u06e2\u06dc\u06d9\u06d6\u06db\u06e1\u06eb\u06e5\u06d7\u06df\u06e4\u06db\u06eb\u06e4\u06d9\u06eb\u06e6\u06da\u06d7\u06d7\u06e4\u06e5\u06dc\u06d8\u06da\u06e5\u06d7";
        PayInfoBean payInfoBean = null;
        while (true) {
            // Any state string or constant whose hash matches no case lands in default, which
            // keeps the same string and spins forever, so literals and constants here must change
            // together.
            switch (decrypt.hashCode() ^ 0x3ad ^ 0xd08ab3) {
                case -1838769841:
                    // The list is fixed-size, so adding or removing items throws
                    // UnsupportedOperationException. If this case ran before the bean was built,
                    // the list would hold null.
                    return Arrays.asList(payInfoBean);
                case -444342219:
                    decrypt = "\u06e7\u06d9\u06e5\u06d7\u06e4\u06d8\u06d8\u06d7\u06da\u06e6\u06e1\u06dc\u06d8\u06d6\u06e2\u06e2\u06df\u06dc\u06dc\u06d8\u06dc\u06e7\u06e2";
                    break;
                case -48676991:
                    decrypt = "\u06e4\u06d7\u06e0\u06d7\u06e5\u06d9\u06e8\u06d9\u06d8\u06d8\u06d6\u06e1\u06e6\u06d8\u06d9\u06eb\u06e6\u06d8\u06da\u06e1\u06da\u06e2\u06d8\u06e4";
                    break;
                case 119329436:
                    // This function id must match the one consumed in consumeTime, or the
                    // purchased use will not be the one spent on save.
                    payInfoBean = new PayInfoBean("func_id_save_photo_one_time", 1, price);
                    decrypt = "\u06dc\u06d6\u06d9\u06dc\u06df\u06d6\u06d8\u06df\u06db\u06db\u06eb\u06e0\u06e1\u06d6\u06eb\u06e6";
                    break;
                case 1863780228:
                    decrypt = "\u06d6\u06e0\u06e1\u06d6\u06e8\u06e5\u06e0\u06dc\u06e2\u06dc\u06d6\u06e8\u06da\u06e5\u06e8\u06d8";
                    break;
                case 2133601086:
                    // Dereferences the bean, so the construction case must already have run on
                    // this path, or this throws NullPointerException.
                    payInfoBean.source = source;
                    decrypt = "\u06df\u06e2\u06dc\u06e1\u06e6\u06e5\u06d8\u06d7\u06eb\u06e4\u06d9\u06e5\u06dc\u06d8\u06e6\u06d6\u06dc\u06d8\u06e1\u06d8\u06e2\u06da\u06dc\u06e1\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Spends one "func_id_save_photo_one_time" use through UserManager. The captured activity
     * reference lets the anonymous callback reach the view model.
     */
    private void consumeTime() {
        IdPhotoPreviewPurchaseActivity ctx = this;
        try {
            UserManager.getInstance().consumeUseNum("func_id_save_photo_one_time", new ConsumeUseNumCallback() {
                @Override
                public void onSuccess() {
                    // Same state-string dispatch. An unmatched hash loops forever instead of
                    // returning.
                    String decrypt = "\u06e5\u06e7\u06d8\u06d8\u06dc\u06df\u06e8\u06d8\u06eb\u06db\u06d8\u06d9\u06ec\u06e5\u06df\u06da\u06dc\u06e7\u06dc\u06d6\u06d8\u06ec\u06e5\u06da\u06e8\u06db\u06d8\u06d9\u06e1\u06eb";
                    while (true) {
                        switch (decrypt.hashCode() ^ 0x1df ^ 0x932ceaaf) {
                            case -1033009674:
                                decrypt = "\u06ec\u06e2\u06d6\u06dc\u06e7\u06e1\u06d8\u06db\u06e8\u06e5\u06e2\u06d8\u06e8\u06d8\u06e7\u06e1\u06e5\u06d8\u06db\u06e6\u06dc";
                                break;
                            case 415775224:
                                return;
                            case 851144376:
                                // Success clears the flag that asks the server again, so a later
                                // save does not re-query after this use was spent.
                                ctx.viewModel.setNeedRequestServerAgain(false);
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
                                // Error clears the same flag as success. The screen never retries
                                // the server automatically after a failed consume.
                                ctx.viewModel.setNeedRequestServerAgain(false);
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
     * ID-photo uses, and build flavor checks. The only return statement yields true. Every other
     * route only rewrites the state string and loops.
     */
    private boolean hasFreeTimesToSave() {
        String decrypt = "\u06da\u06df\u06df\u06d7\u06e2\u06da\u06df\u06ec\u06df\u06e1\u06d7\u06e7\u06d7\u06e7\u06dc\u06d8\u06e4\u06d8\u06db\u06db\u06e5\u06d9\u06e1";
        // Both flags start false. The inner steps that branch on them must run after the steps
        // that assign them, or they test the defaults.
        boolean canUseVip = false;
        boolean hasTimes = false;
        dispatch: while (true) {
            blockA: {
                // The labelled blocks act as shared exits: "break blockB" sets one next state, and
                // "break blockA" sets another.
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
                                        // The VIP result only picks which inner state comes next.
                                        // The decision is made by whichever outer case that state
                                        // later routes to.
                                        innerDecrypt = canUseVip ? "\u06e0\u06e8\u06e1\u06d8\u06d8\u06d8\u06e8\u06d8\u06e0\u06e7\u06d9\u06e1\u06df\u06e8\u06d8\u06d8\u06eb\u06d7\u06d7\u06e4\u06e0\u06d7\u06e4\u06e7\u06d6\u06d9\u06d6\u06d8\u06e0\u06da\u06e8\u06d8"
                                                : "\u06db\u06db\u06e5\u06d8\u06e5\u06dc\u06d9\u06e1\u06df\u06d7\u06d8\u06eb\u06d6\u06d6\u06da\u06e8\u06eb\u06eb";
                                        continue;
                                    case 2101827600:
                                        decrypt = "\u06e0\u06e7\u06e5\u06d8\u06d6\u06dc\u06dc\u06df\u06d8\u06d8\u06d8\u06db\u06e8\u06db\u06d7\u06e2\u06eb\u06e0\u06e7\u06e5\u06d8\u06dc\u06e8\u06d6";
                                        // Leaves the inner loop and restarts the outer dispatch
                                        // with the new state string, skipping both block exits.
                                        continue dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -951719629:
                        // Remaining-use count is read once per call. A change after this point is
                        // not seen until the method runs again.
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
                                        // The branch flips on whether this build is the "xiaomi"
                                        // flavor. This is decided at run time, not by a separate
                                        // code path per flavor.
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
                                        // Same pattern for the HOV flavor group: the result only
                                        // steers the inner state.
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
                        // VIP status is sampled once here and reused by later steps through
                        // canUseVip.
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
                                        // The price-test flavor gets its own route through the
                                        // dispatch, chosen by this ternary.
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
                        break blockA;
                    default:
                        // Unmatched hashes keep the same state string, so a wrong literal here
                        // loops forever.
                        continue;
                }
                // reached through "break blockB"
                decrypt = "\u06e7\u06db\u06ec\u06d7\u06e2\u06e8\u06ec\u06eb\u06e5\u06e1\u06d7\u06ec\u06e5\u06e7\u06d9\u06e2\u06e2\u06e7\u06e7\u06ec\u06d8\u06df\u06e0\u06e1";
                continue;
            }
            // reached through "break blockA"
            decrypt = "\u06e0\u06e0\u06e6\u06e0\u06e1\u06e0\u06e2\u06e6\u06e8\u06d8\u06df\u06e7\u06db\u06e8\u06e8\u06e5\u06e1\u06e8\u06e7\u06df\u06dc\u06e1\u06d8\u06d9\u06db\u06d6";
        }
    }

    /**
     * Shows a loading dialog, then asks the view model to render the final photos from the current
     * preview and color choices.
     */
    private void generatePhotos() {
        String decrypt = "\u06dc\u06e5\u06e1\u06d7\u06e1\u06ec\u06e2\u06e5\u06e4\u06d7\u06eb\u06db\u06d9\u06e1";
        while (true) {
            // Same dispatch pattern. If generation runs without the dialog step, the observer
            // still calls dismissDialog on nothing shown.
            switch (decrypt.hashCode() ^ 0x102 ^ 0xe524deed) {
                case 1643168646:
                    // Both color flags are read at call time, so toggling the UI afterwards does
                    // not change this run. The observer is bound to this activity's lifecycle. It
                    // dismisses the dialog on every emission whatever the result map holds, and
                    // only delivers while the activity is active.
                    viewModel.generatePhotos(previewView, tvCommonColorPhoto.isSelected(), bgColorView.isCommonColor()).observe(this, symbolBitmapMap -> dismissDialog());
                    decrypt = "\u06e6\u06df\u06e8\u06d8\u06e7\u06ec\u06df\u06ec\u06e7\u06e8\u06d8O\u06eb\u06d9\u06e7\u06e2\u06da\u06d6\u06d8\u06df\u06d9\u06d6\u06d8\u06dc\u06e5\u06d6\u06e5\u06e7\u06e0";
                    break;
                case 433772418:
                    return;
                case 2062492375:
                    decrypt = "\u06d8\u06df\u06db\u06eb\u06db\u06ec\u06db\u06db\u06d7\u06e6\u06e8\u06e7\u06d8\u06d6\u06d8\u06e6\u06d7\u06e8";
                    break;
                case 1464781340:
                    // The dialog must be visible before the observer above can fire, or the
                    // dismiss has nothing to close and this dialog stays up.
                    showLoadingDialog("\u6b63\u5728\u751f\u6210\u8bc1\u4ef6\u7167...");
                    decrypt = "\u06db\u06e1\u06df\u06e4\u06db\u06dc\u06d8\u06dc\u06ec\u06e8\u06e7\u06e8\u06ec\u06e8\u06d7\u06eb\u06da\u06e6\u06d6\u06e4\u06e0";
                    break;
                default:
                    break;
            }
        }
    }
}
