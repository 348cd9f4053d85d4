package com.garteto.id_photo_maker.ui;

import android.app.Application;
import android.view.View;
import android.widget.Toast;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import java.util.List;

/**
 * Preview screen for a generated ID photo. bannerSatis must be assigned before any banner click
 * handler runs, because each handler hides it without a null check.
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {
    View bannerSatis;
    public String foregroundImagePath;

    // Handles the result of photo generation: saves the photos or shows the error.
    public void _lambda$generatePhotos$6$IdPhotoPreviewPurchaseActivity(PhotoEditStatus photoEditStatus) {
        StringBuilder sb = null;
        Application app = null;
        String str = "\u06d8\u06d9\u06eb\u06dc\u06df\u06d7\u06e8\u06d9\u06d7\u06df\u06e6\u06e5\u06e7\u06d8";
        loop:
        while (true) {
            String str2;
            // Each pass hashes the current state string, mixes it with two constants and runs one
            // step. Every step sets the next state, and only the return step leaves the loop. A
            // state whose mixed hash matches no label repeats forever, so any added step needs a
            // string that lands on its own case label.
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
                        // Inner selector: it is left only by setting the outer state and
                        // continuing the outer loop. A break here only re-enters this inner
                        // switch.
                        switch (str2.hashCode() ^ 0x2ac590c7) {
                            case -1561126807:
                                str = "\u06da\u06d8\u06e1\u06df\u06eb\u06dc\u06e7\u06e6\u06d7\u06e1\u06df\u06e8\u06da\u06d7\u06eb";
                                continue loop;
                            case -797362340:
                                // Picks the next inner state by whether a status was delivered at
                                // all.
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
                    // sb stays null until the StringBuilder step runs. That step must come before
                    // this append, the prefix append and the toast that reads sb, or a
                    // NullPointerException follows.
                    sb.append(photoEditStatus.getErrorMsg());
                    str = "\u06d9\u06d8\u06e7\u06e1\u06db\u06e8\u06eb\u06e2\u06d6\u06d8\u06e1\u06ec\u06df\u06d7\u06e0\u06e6\u06e0\u06ec\u06d9\u06e0\u06e1\u06dc\u06e1\u06dc\u06dc\u06d8\u06d6\u06da\u06dc";
                    break;
                case -307499071:
                    sb = new StringBuilder();
                    str = "\u06d7\u06e1\u06e6\u06d6\u06e8\u06e4\u06e8\u06e2\u06e6\u06e5\u06e1\u06e6\u06d7\u06e7\u06e4\u06eb\u06e0\u06db\u06d8\u06d8\u06d8";
                    break;
                case -194968132:
                    // The payload is cast to List without a check, so a payload of another type
                    // throws ClassCastException here.
                    savePhotos((List) photoEditStatus.getT());
                    str = "\u06e5\u06ec\u06e5\u06e6\u06d6\u06d7\u06e6\u06e7\u06e7\u06e0\u06e5\u06e6\u06d8\u06d8\u06e8\u06eb\u06e8\u06ec\u06e7\u06e8\u06db\u06e0";
                    break;
                case -121812628:
                    dismissLoadingDialog();
                    str = "\u06eb\u06db\u06e2\u06e0\u06e1\u06dc\u06e5\u06e2\u06dc\u06e4\u06e2\u06e0\u06d6\u06e2\u06e7\u06e4\u06df\u06e5\u06db\u06e1\u06e5\u06d8\u06d9\u06e4\u06e4";
                    break;
                case 5921198:
                    // Loading dialog shown while the photos are saved. It is closed only through
                    // dismissLoadingDialog.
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
                                // Picks the next inner state by whether the status carries a
                                // payload, which the save step casts to a List.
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
                    // app is null until this step runs, so the detailed error toast that passes it
                    // as the context must come after it.
                    app = WMCommon.getApp();
                    str = "\u06d7\u06e1\u06e2\u06df\u06e0\u06dc\u06e8\u06d6\u06e2\u06e8\u06e5\u06dc\u06d8\u06e5\u06d7\u06e5";
                    break;
                case 1389858785:
                    // Failure toast without the error detail. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(WMCommon.getApp(), "生成证件照失败", 0).show();
                    str = "\u06d6\u06da\u06eb\u06da\u06e7\u06e1\u06d9\u06e4\u06e7\u06ec\u06d6\u06da\u06d6\u06dc\u06e2\u06e5\u06df\u06df";
                    break;
                case 1737119066:
                    // Together with getErrorMsg() this builds "生成证件照失败 - " followed by the
                    // message. A null message appends the text "null".
                    sb.append("生成证件照失败 - ");
                    str = "\u06e0\u06d6\u06e1\u06d8\u06e0\u06e6\u06ec\u06d6\u06da\u06e7\u06d7\u06da\u06e0\u06eb\u06dc\u06db\u06ec\u06e5";
                    break;
                case 1888765539:
                    // Shows the built text. Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(app, sb.toString(), 0).show();
                    str = "\u06e6\u06db\u06eb\u06d8\u06e7\u06e7\u06db\u06da\u06e8\u06e1\u06db\u06e5\u06d8\u06d7\u06d9\u06db";
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Click handler that reports dissatisfaction. It tracks the event, hides the banner and opens
     * the feedback dialog, each once, before returning.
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
                    // Passes "zjz_", the same prefix as the tracked event names.
                    // foregroundImagePath is passed as is, so it may be null if it was never set.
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
     * Click handler that reports satisfaction. It tracks the event, notifies the behavior tracker,
     * hides the banner and opens the picture upload dialog.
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
                    // Target "zjz_my" with action "satis". This is the only behavior-tracker call
                    // among the banner handlers.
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
     * Click handler that hides the banner after storing a false satisfaction flag. It sends no
     * tracking event.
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
                    // Persists false under "id_photo_satisfaction", so the value outlives this
                    // activity. The other two banner handlers never write this key.
                    SharedPreferencesUtils.put(this, "id_photo_satisfaction", false);
                    str = "\u06d7\u06d8\u06e2\u06d7\u06d8\u06e5\u06da\u06e7\u06e7\u06da\u06e6\u06e1\u06d8\u06db\u06e0\u06d6";
                    break;
            }
        }
    }


}
