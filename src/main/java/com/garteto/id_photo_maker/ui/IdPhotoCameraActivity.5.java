package com.garteto.id_photo_maker.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.viewmodel.CameraViewModel;
import com.garteto.wm_common.WMCommon;

import java.util.ArrayList;

public class IdPhotoCameraActivity extends IdPhotoBaseActivity {

    private CameraViewModel cameraViewModel;

    //人体分析结果:成功则进行最终抠图,失败则提示错误信息
    public void onCutoutResult(PhotoEditStatus photoEditStatus) {
        String state = "\u06e0\u06db\u06d8\u06e1\u06e8\u06e1\u06eb\u06d8\u06d6\u06d8\u06df\u06e1\u06da\u06e7\u06df\u06e8\u06d8\u06db\u06e7\u06e5\u06df\u06d9\u06d8\u06d8\u06d6\u06e7\u06e5\u06d8\u06e1\u06e0\u06e0";
        // The builder, application and bitmap start as null and are filled only by their own
        // steps. Those steps must run before any step that reads them.
        StringBuilder message = null;
        Application application = null;
        String errorMsg = null;
        Bitmap bitmap = null;

        outer:
        while (true) {
            // Each step is picked by the state string's hashCode XORed with the two constants.
            // Changing a state string or a constant sends the flow to a different case, so every
            // string assigned below must hash to one of the listed cases.
            switch (state.hashCode() ^ 0x2c9 ^ 0x57123e19) {
                case -1962858756:
                    dismissLoadingDialog();
                    state = "\u06e6\u06e4\u06e4\u06db\u06d6\u06e6\u06d8\u06e0\u06dc\u06e4\u06d8\u06e6\u06e1\u06d8\u06e5\u06eb\u06db\u06e4\u06e7\u06e5\u06dc\u06df\u06d6\u06d9\u06e1\u06eb\u06e1\u06da\u06e5";
                    continue;
                case -1602116571:
                    return;
                case -969777089: {
                    // The fixed prefix is appended before the error text, so the toast shows the
                    // prefix followed by the detail from the status.
                    message.append("\u4eba\u4f53\u5206\u6790\u5931\u8d25 - ");
                    state = "\u06e8\u06d7\u06d8\u06d8\u06e2\u06df\u06df\u06e0\u06ec\u06d6\u06d8\u06e8\u06e2\u06df\u06d9\u06dc\u06d9\u06d8\u06d6\u06eb\u06d7\u06e6\u06dc";
                    continue;
                }
                case -647981156:
                    // If the status carries no error text, the append step adds the four
                    // characters "null", because StringBuilder writes a null String that way.
                    errorMsg = photoEditStatus.getErrorMsg();
                    state = "\u06e2\u06e0\u06ec\u06e6\u06d8\u06e7\u06e6\u06d7\u06e7\u06e6\u06e6\u06eb\u06d8\u06df\u06e4";
                    continue;
                case -201944077:
                    state = "\u06e5\u06eb\u06e1\u06d8\u06e7\u06e0\u06e1\u06dc\u06df\u06e7\u06e7\u06e1\u06ec\u06db\u06df\u06d6";
                    continue;
                case 44130010:
                    state = "\u06e6\u06e4\u06e4\u06db\u06d6\u06e6\u06d8\u06e0\u06dc\u06e4\u06d8\u06e6\u06e1\u06d8\u06e5\u06eb\u06db\u06e4\u06e7\u06e5\u06dc\u06df\u06d6\u06d9\u06e1\u06eb\u06e1\u06da\u06e5";
                    continue;
                case 102624785:
                    // The result is observed with this activity passed as owner, and a generated
                    // lambda that holds this activity handles it.
                    cameraViewModel.cutoutPhoto(bitmap, "\u62a0\u56fe")
                            .observe(this, new _$$Lambda$IdPhotoCameraActivity$ZeVKS5d_Pf7GWVdE6jvCfSPa5mg(this));
                    state = "\u06d7\u06d9\u06e6\u06d8\u06dc\u06e8\u06db\u06d6\u06db\u06e4\u06ec\u06d6\u06e0\u06df\u06d8\u06d6\u06d8\u06e0\u06e2\u06d9";
                    continue;
                case 570713427:
                    // The loading dialog is shown as its own step, separate from the step that
                    // dismisses it.
                    showLoadingDialog("\u6b63\u5728\u8fdb\u884c\u6700\u7ec8\u62a0\u56fe...");
                    state = "\u06e2\u06e8\u06e7\u06dc\u06df\u06eb\u06d7\u06d7\u06e2\u06e0\u06d6\u06dc\u06ec\u06e5\u06e5";
                    continue;
                case 1089672177: {
                    String innerState = "\u06db\u06e4\u06e4\u06e8\u06d8\u06dc\u06d8\u06e0\u06e7\u06db\u06d8\u06d8\u06e7\u06d8\u06e8\u06e7\u06db\u06e4\u06db\u06e4";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x6a3828d3) {
                            case -2062273668:
                                // Only a non-null bitmap may reach cutoutPhoto. The two outcomes
                                // lead to different next states.
                                innerState = bitmap != null
                                        ? "\u06e4\u06e0\u06d8\u06e8\u06d6\u06e7\u06d8\u06e7\u06ec\u06e2\u06e1\u06df\u06df\u06eb\u06e4\u06e4\u06e6\u06e0\u06ec\u06e4\u06e6\u06d6"
                                        : "\u06eb\u06d7\u06e8\u06d8\u06eb\u06e2\u06e5\u06d8\u06e0\u06d7\u06e4\u06da\u06e6\u06e8\u06d8\u06e8\u06db\u06d6\u06d8";
                                continue;
                            case -184971685:
                                state = "\u06e7\u06da\u06e2\u06e2\u06da\u06d9\u06d8\u06df\u06eb\u06eb\u06dc";
                                continue outer;
                            case 459603211:
                                state = "\u06d9\u06e6\u06e4\u06df\u06dc\u06e1\u06e5\u06e7\u06e6\u06d8\u06eb\u06eb\u06d9\u06d9\u06db\u06e4";
                                continue outer;
                            case 876529245:
                                innerState = "\u06da\u06db\u06d9\u06e8\u06db\u06e8\u06df\u06d8\u06e4\u06e0\u06db\u06d9\u06e6\u06d9\u06eb";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 1227549806:
                    state = "\u06e0\u06d8\u06e6\u06d8\u06ec\u06e6\u06db\u06d9\u06e4\u06db\u06dc\u06e7\u06da\u06e8\u06e1\u06e2\u06ec\u06da\u06e4";
                    continue;
                case 1254117737:
                    // getT() is cast without a check. A payload of another type throws
                    // ClassCastException here, while a null payload passes the cast and is caught
                    // by the null test below.
                    bitmap = (Bitmap) photoEditStatus.getT();
                    state = "\u06e1\u06e8\u06df\u06df\u06e0\u06e4\u06e5\u06e0\u06e6\u06d8\u06e2\u06e1\u06d8\u06d8\u06e7\u06d6\u06d8\u06d9\u06e5\u06d8\u06e0\u06d9\u06df";
                    continue;
                case 1304819522: {
                    message.append(errorMsg);
                    state = "\u06e7\u06e6\u06d6\u06db\u06da\u06e7\u06d7\u06e4\u06e5\u06d9\u06df\u06d6\u06e8\u06eb\u06e1\u06d8\u06da\u06da\u06e0";
                    continue;
                }
                case 1461436708:
                    // The builder is created here and nowhere else. Both append steps and the
                    // toast step dereference it and would throw a NullPointerException if reached
                    // first.
                    message = new StringBuilder();
                    state = "\u06e1\u06e0\u06d9\u06ec\u06d9\u06e0\u06e4\u06e4\u06dc\u06e8\u06e5\u06db\u06d6\u06e6\u06e1\u06d8\u06df\u06df\u06e0\u06eb\u06d6\u06d8";
                    continue;
                case 1637081933:
                    // This uses the context from WMCommon.getApp(), not the activity. The step
                    // that fetches it must run before this one, or the toast receives a null
                    // context.
                    Toast.makeText(application, message.toString(), Toast.LENGTH_SHORT).show();
                    state = "\u06e2\u06d6\u06e6\u06d8\u06db\u06d6\u06eb\u06e2\u06e6\u06e1\u06e4\u06e4\u06e0\u06e1\u06e8\u06e5\u06e5\u06e5\u06eb\u06ec\u06dc\u06d6\u06d8\u06d7\u06df\u06e0";
                    continue;
                case 2100248506:
                    application = WMCommon.getApp();
                    state = "\u06e0\u06d6\u06e7\u06d7\u06e2\u06e5\u06d8\u06e6\u06ec\u06e8\u06df\u06d6\u06da\u06da\u06ec\u06d7\u06e8\u06eb\u06e8\u06da\u06d7\u06e7\u06db\u06e5\u06d8";
                    continue;
                // The default leaves the state unchanged, so a state that matches no case repeats
                // this loop without end.
                default:
                    continue;
            }
        }
    }

    @Override
    protected String[] needPermissions() {
        String state = "\u06d7\u06da\u06d7\u06d7\u06da\u06e7\u06da\u06db\u06e2\u06da\u06e5\u06df\u06d7\u06e7\u06e0";

        while (true) {
            // The same hash dispatch applies here: the loop ends only at the return of the
            // permission pair.
            switch (state.hashCode() ^ 0x28 ^ 0xa1436613) {
                case -1151849310:
                    return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                case 73914326:
                    state = "\u06eb\u06d6\u06e8\u06e4\u06dc\u06e2\u06e8\u06dc\u06df\u06db\u06e1\u06df\u06da\u06e0\u06e4\u06d7\u06d6\u06eb\u06d7\u06e1\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This stays null until it is read from the result intent. Both the null check and the
        // size check must pass before get(0) runs.
        ArrayList<String> stringList = null;
        String state = "\u06db\u06e5\u06e8\u06d8\u06e2\u06e0\u06db\u06df\u06e7\u06e8\u06d7\u06dc\u06d7\u06e2\u06e5\u06e6\u06d8\u06e8\u06e1\u06db";

        outer:
        while (true) {
            branch:
            switch (state.hashCode() ^ 0xd6 ^ 0x5b5275f6) {
                case -2113883064: {
                    String innerState = "\u06e5\u06eb\u06d7\u06e4\u06e5\u06d6\u06df\u06e5\u06e2\u06da\u06d9\u06e5\u06e5\u06e4\u06da\u06e8\u06d8\u06da\u06e6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xf09144b2) {
                            case -1689153692:
                                innerState = "\u06d7\u06e6\u06e7\u06d8\u06eb\u06e8\u06e4\u06e6\u06d9\u06d8\u06e5\u06e0\u06e6\u06d8\u06d9\u06d7\u06da\u06e8\u06e6\u06d8\u06d8";
                                continue;
                            case -1072572581:
                                // A cancelled result carries a code other than RESULT_OK (-1) and
                                // takes the other branch.
                                innerState = resultCode == Activity.RESULT_OK
                                        ? "\u06e1\u06d9\u06d8\u06d8\u06e0\u06ec\u06e2\u06e1\u06e2\u06dc\u06e8\u06d9\u06d9\u06eb\u06dc\u06d8\u06e8\u06df\u06e2\u06e4\u06e7\u06e8"
                                        : "\u06e4\u06e5\u06d9\u06eb\u06dc\u06eb\u06ec\u06da\u06e1\u06d8\u06d7\u06e2\u06db\u06dc\u06d9\u06e7\u06df\u06e7\u06eb";
                                continue;
                            case -100477251:
                                state = "\u06d6\u06e5\u06e0\u06dc\u06db\u06e5\u06d9\u06e1\u06df\u06e2\u06da\u06e8\u06e5\u06d8";
                                continue outer;
                            case 1299545616:
                                break branch;
                            default:
                                continue;
                        }
                    }
                }
                case -1936278956: {
                    String innerState = "\u06e7\u06e1\u06d6\u06dc\u06df\u06df\u06db\u06db\u06e7\u06da\u06e2\u06da\u06d8\u06df\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xc09ba99e) {
                            case -697705587:
                                innerState = "\u06d8\u06d6\u06dc\u06d8\u06e1\u06e1\u06e6\u06e2\u06da\u06dc\u06e0\u06e4\u06e8\u06e1\u06d8\u06d8";
                                continue;
                            case -312606773:
                                state = "\u06eb\u06e5\u06df\u06e5\u06e4\u06e6\u06d8\u06e8\u06e5\u06e7\u06d8\u06df\u06d7\u06e6\u06d8\u06db\u06ec\u06e1\u06e4\u06dc\u06e1\u06d8\u06dc\u06d9\u06e8\u06ec\u06dc\u06e2\u06d6\u06d6\u06d7";
                                continue outer;
                            case 1245690296:
                                // getStringArrayListExtra dereferences data, so this null check
                                // has to come before that step.
                                innerState = data == null
                                        ? "\u06d6\u06eb\u06e1\u06eb\u06eb\u06e7\u06d8\u06d7\u06e1\u06d7\u06e2\u06d7\u06d6\u06e2\u06e4"
                                        : "\u06eb\u06e5\u06d6\u06d8\u06eb\u06e5\u06d8\u06e5\u06db\u06e6\u06d7\u06e6\u06e6\u06d8\u06e2\u06db\u06e6\u06d6\u06e2\u06d8\u06d8\u06e5\u06e0\u06e5\u06d8\u06d9\u06da\u06e4\u06db\u06e8\u06eb";
                                continue;
                            case 1277842029:
                                state = "\u06dc\u06dc\u06eb\u06e4\u06e8\u06d8\u06d8\u06d9\u06e4\u06df\u06e8\u06e6\u06ec\u06da\u06eb\u06e5";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1823035705:
                    // The superclass handler runs as one step of this flow, with the arguments
                    // unchanged.
                    super.onActivityResult(requestCode, resultCode, data);
                    state = "\u06e6\u06d8\u06dc\u06d6\u06e6\u06eb\u06e2\u06e6\u06e6\u06e1\u06e1\u06e5\u06d8\u06e1\u06e8\u06d6\u06d8\u06e1\u06e0\u06d8\u06d8\u06da\u06e8\u06dc\u06d7\u06d9\u06d8";
                    continue;
                case -1748063356: {
                    String innerState = "\u06d6\u06d9\u06e4\u06df\u06e5\u06e8\u06d8\u06e2\u06dc\u06e8\u06e8\u06eb\u06e1\u06d8\u06ec\u06e4\u06e7\u06da\u06d7\u06eb\u06e8\u06e5\u06e5\u06e7\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xaa6a9cb7) {
                            case -1523755458:
                                state = "\u06e7\u06e0\u06e8\u06d8\u06d6\u06dc\u06df\u06e0\u06df\u06d6\u06d8\u06e4\u06d7\u06d8\u06e2\u06eb\u06e5\u06d7\u06e6\u06e4\u06e7\u06d8\u06d9\u06df\u06e4\u06d8\u06e0\u06df\u06eb";
                                continue outer;
                            case -1058617157:
                                break branch;
                            case -552312411:
                                innerState = "\u06ec\u06da\u06dc\u06d7\u06d9\u06e5\u06eb\u06e0\u06e2\u06da\u06e7\u06db\u06e6\u06eb\u06e4";
                                continue;
                            case 666498622:
                                // This check must come before the size check, because size()
                                // dereferences the list.
                                innerState = stringList != null
                                        ? "\u06df\u06df\u06d9\u06ec\u06d8\u06e5\u06da\u06e1\u06e4\u06d9\u06e4\u06dc\u06d8\u06e0\u06e5\u06e2\u06e0\u06e8\u06d6\u06d8\u06e5\u06d8\u06e8"
                                        : "\u06db\u06e5\u06eb\u06d6\u06df\u06e2\u06da\u06e6\u06e7\u06e2\u06db\u06e6\u06e2\u06d9\u06d8\u06d8\u06d9\u06df\u06e5\u06d8\u06eb\u06eb\u06d6\u06d8\u06e7\u06df\u06e8\u06d8\u06e4\u06ec\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1340252287:
                    // String.valueOf(1) gives the key "1". A missing extra makes this return null,
                    // and the null check handles that case.
                    stringList = data.getStringArrayListExtra(String.valueOf(1));
                    state = "\u06df\u06d9\u06e8\u06d7\u06e0\u06da\u06e0\u06d6\u06e7\u06d7\u06e6\u06e2\u06d6\u06d8\u06df\u06e8\u06db\u06e6\u06da\u06e1\u06da\u06ec\u06e8\u06d8";
                    continue;
                case -1176782167:
                    state = "\u06e7\u06d6\u06e1\u06da\u06d9\u06db\u06dc\u06db\u06d8\u06d8\u06dc\u06eb\u06e8\u06d8\u06e1\u06e2";
                    continue;
                case -464383180: {
                    String innerState = "\u06d9\u06eb\u06df\u06da\u06d6\u06e1\u06d6\u06d7\u06e4\u06e1\u06d7\u06e0\u06d6\u06dc\u06e5\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x554f9b25) {
                            case -1690403030:
                                innerState = "\u06e0\u06e4\u06d6\u06d8\u06d6\u06db\u06eb\u06da\u06d9\u06dc\u06d8\u06e8\u06d9\u06e8\u06e1\u06e6\u06e7";
                                continue;
                            case -1222316785:
                                break branch;
                            case -1151763261:
                                state = "\u06d9\u06e0\u06e8\u06d8\u06df\u06d9\u06e8\u06d7\u06e5\u06e8\u06d8\u06d6\u06d8\u06d8\u06d8\u06ec\u06d6\u06e1\u06d8\u06dc\u06e0\u06d9\u06e5\u06d8\u06d6\u06e7\u06e6\u06e7\u06d6\u06e7\u06d8";
                                continue outer;
                            case 1429441533:
                                // An empty list fails here, so get(0) on this path runs only when
                                // at least one entry exists.
                                innerState = stringList.size() > 0
                                        ? "\u06db\u06d8\u06e8\u06d8\u06e4\u06e4\u06e2\u06d7\u06e1\u06db\u06eb\u06da\u06e6\u06da\u06e6\u06e4\u06e5\u06e0\u06d6\u06e4\u06d9\u06dc\u06d8"
                                        : "\u06e8\u06d7\u06d9\u06e1\u06d9\u06d8\u06d8\u06e6\u06e2\u06da\u06e8\u06e5\u06d8\u06d6\u06eb\u06d8\u06d8\u06e4\u06eb\u06e0\u06e5\u06d6\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -177722551:
                    state = "\u06ec\u06e2\u06e5\u06df\u06d9\u06da\u06db\u06db\u06db\u06e5\u06da\u06e0\u06d6\u06e0\u06d8\u06d8\u06e4\u06db\u06e4";
                    continue;
                case 11524843: {
                    String innerState = "\u06d8\u06e2\u06d8\u06e1\u06e0\u06e7\u06e6\u06df\u06d9\u06e8\u06eb\u06eb\u06eb\u06da\u06d6\u06d8\u06e1\u06df\u06e1\u06e7\u06e8\u06e2\u06e6\u06df\u06e2\u06d6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x6912c163) {
                            case -1856195267:
                                // The request code is compared against 1, the same number whose
                                // string form "1" is the extra key read from the intent.
                                innerState = requestCode == 1
                                        ? "\u06e7\u06d6\u06eb\u06db\u06e0\u06e8\u06d8\u06d7\u06e7\u06ec\u06eb\u06e6\u06d8\u06e7\u06d8\u06e2\u06e6\u06d8\u06e8\u06d7\u06e5\u06d8\u06e7\u06d7\u06d8"
                                        : "\u06da\u06e1\u06e1\u06d8\u06e1\u06e6\u06e6\u06da\u06e4\u06e4\u06d7\u06e6\u06d8\u06d9\u06e7\u06e1\u06d8";
                                continue;
                            case -1422632234:
                                innerState = "\u06e6\u06da\u06e5\u06d8\u06e1\u06db\u06e5\u06d8\u06df\u06e6\u06e1\u06eb\u06db\u06ec\u06e8\u06e5\u06e5";
                                continue;
                            case -524995279:
                                state = "\u06e1\u06e7\u06e8\u06e0\u06db\u06da\u06df\u06e7\u06d9\u06e6\u06d9\u06e2\u06d9\u06e1\u06e0\u06e5\u06d8\u06d8";
                                continue outer;
                            case 975584596:
                                break branch;
                            default:
                                continue;
                        }
                    }
                }
                // Both of these states return without further work.
                case 259708173:
                case 1971608063:
                    return;
                case 1353607426:
                    state = "\u06e4\u06df\u06e2\u06dc\u06df\u06e8\u06d8\u06e7\u06ec\u06e0\u06d9\u06e2\u06e8\u06e1\u06d6\u06d8\u06e2\u06d7\u06e6\u06d8\u06d7\u06e0\u06e6\u06dc\u06dc\u06df\u06d8\u06e7\u06e4";
                    continue;
                case 1994358789:
                    // Only the first path is passed on. Any further entries in the list are
                    // ignored.
                    handleImage(stringList.get(0), true);
                    state = "\u06d7\u06e6\u06e5\u06d8\u06e0\u06dc\u06e8\u06e5\u06da\u06d7\u06e1\u06e4\u06e7\u06eb\u06d6\u06d8\u06e6\u06e1\u06e5\u06e7\u06d6\u06e4\u06d9\u06e8\u06e8";
                    continue;
                case 2005645144:
                    state = "\u06e2\u06d7\u06ec\u06e5\u06e0\u06db\u06e6\u06e0\u06d8\u06e7\u06ec\u06e1\u06e0\u06e6\u06d6";
                    continue;
                default:
                    continue;
            }
            // a failed check leaves the switch and ends the handling
            state = "\u06d7\u06e6\u06e5\u06d8\u06e0\u06dc\u06e8\u06e5\u06da\u06d7\u06e1\u06e4\u06e7\u06eb\u06d6\u06d8\u06e6\u06e1\u06e5\u06e7\u06d6\u06e4\u06d9\u06e8\u06e8";
        }
    }

}
