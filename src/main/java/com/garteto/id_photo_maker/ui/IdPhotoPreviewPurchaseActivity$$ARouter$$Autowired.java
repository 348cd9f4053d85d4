/*
 * Injects launch-intent extras into an IdPhotoPreviewPurchaseActivity for ARouter. The target is
 * cast to that activity, then three extras are copied: foregroundImagePath as a String,
 * infoSizeBean as a PhotoTypeSizeBean parcelable, and bgColor as an ArrayList from a serializable
 * extra. A SerializationService from ARouter is also stored in a field. A loop switches on a hash
 * of a string local, each working case assigns the string that selects another case, and one case
 * returns. Cases reading the activity fail with NullPointerException unless the cast case has
 * already run.
 */
package com.garteto.id_photo_maker.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;

import java.util.ArrayList;

/**
 * Named with the "$$ARouter$$Autowired" suffix so ARouter's inject on the purchase activity finds
 * it.
 */
public class IdPhotoPreviewPurchaseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        String str = "\u06e8\u06e0\u06e6\u06d8\u06e2\u06db\u06e7\u06e1\u06e1\u06d8\u06d8\u06df\u06e5\u06e1\u06d8\u06d8\u06df\u06e1\u06d8\u06db\u06d8\u06e0";
        IdPhotoPreviewPurchaseActivity substitute = null;
        while (true) {
            // The string's hashCode is XORed with two constants to pick the case.
            switch ((str.hashCode() ^ 0x106) ^ 0x59f96238) {
                case -1012509931:
                    str = "\u06d7\u06dc\u06da\u06eb\u06ec\u06d8\u06d8\u06db\u06e5\u06df\u06e4\u06d9\u06e2\u06dc\u06d8\u06db\u06e1\u06e6\u06e8\u06db\u06e8\u06e7\u06d8\u06e2\u06d6\u06eb\u06e0\u06e5\u06d8";
                    break;
                case -814634233:
                    return;
                case -1150041416:
                    substitute.foregroundImagePath = substitute.getIntent().getStringExtra("foreground_image_path");
                    str = "\u06e8\u06d6\u06e7\u06d9\u06df\u06e2\u06e5\u06e4\u06ec\u06e1\u06eb\u06da\u06eb\u06e6\u06d8\u06e6\u06db\u06e4\u06dc\u06d9\u06d6\u06d8\u06e1\u06d9\u06eb\u06dc\u06eb\u06e6\u06d8";
                    break;
                case 1266920794:
                    str = "\u06e0\u06df\u06d9\u06e2\u06df\u06d7\u06e7\u06e2\u06ec\u06ec\u06d8\u06ec\u06df\u06e5\u06e0";
                    break;
                case -1186416790:
                    // A missing extra leaves infoSizeBean null. A parcelable of another type under
                    // "id_photo_info" throws ClassCastException at this cast.
                    substitute.infoSizeBean = (PhotoTypeBean.PhotoTypeSizeBean) substitute.getIntent().getParcelableExtra("id_photo_info");
                    str = "\u06e6\u06eb\u06ec\u06e7\u06ec\u06d6\u06d8\u06da\u06e8\u06d8\u06d8\u06e2\u06e0\u06da\u06d7\u06d8\u06e1\u06da\u06eb\u06e8\u06df\u06dc\u06e2\u06e6\u06ec\u06df\u06ec\u06da\u06df";
                    break;
                case -124571144:
                    // If target is not an IdPhotoPreviewPurchaseActivity, this throws
                    // ClassCastException before any field is written.
                    substitute = (IdPhotoPreviewPurchaseActivity) target;
                    str = "\u06e6\u06da\u06e5\u06d8\u06da\u06dc\u06e5\u06d8\u06e7\u06e2\u06da\u06e1\u06e2\u06d8\u06e2\u06eb\u06e1\u06d8";
                    break;
                case -1463316142:
                    // Stored on each injection whether or not the extras are present.
                    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
                    str = "\u06e4\u06e1\u06e6\u06d8\u06e2\u06da\u06e0\u06d6\u06da\u06df\u06e0\u06e0\u06ec\u06e6\u06eb\u06e4\u06e2\u06eb\u06e6\u06ec\u06e0\u06e2";
                    break;
                case 1135986211:
                    // The list is cast to raw ArrayList, so its element type is not checked here.
                    // A missing "selected_bg_color" extra yields null, while another Serializable
                    // type under that key throws ClassCastException.
                    substitute.bgColor = (ArrayList) substitute.getIntent().getSerializableExtra("selected_bg_color");
                    str = "\u06e0\u06d6\u06e8\u06e7\u06e0\u06eb\u06e4\u06e2\u06eb\u06e2\u06eb\u06df\u06e1\u06d6\u06e5\u06d7\u06e1\u06e7\u06d8\u06e8\u06d7\u06d8\u06e0\u06eb\u06eb";
                    break;
                default:
                    break;
            }
        }
    }
}
