/*
 * Copies launch-intent extras into an IdPhotoImageEditActivity when ARouter injects it. The target
 * is cast to that activity, its foregroundImagePath is read as a string extra, its infoSizeBean is
 * read as a parcelable extra, and a SerializationService is looked up from ARouter and kept in a
 * field. All the work runs in one loop whose switch picks a case from a hash of a string local.
 * Each working case swaps in the next string, and only one case returns. The cases that touch the
 * activity depend on the cast case having run first.
 */
package com.garteto.id_photo_maker.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;

/**
 * ARouter finds this injector for the activity by the "$$ARouter$$Autowired" suffix on the
 * activity's class name.
 */
public class IdPhotoImageEditActivity$$ARouter$$Autowired implements ISyringe {
    /**
     * Reassigned on every inject call from ARouter's service lookup.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        String str = "\u06dc\u06d9\u06df\u06e2\u06eb\u06db\u06e5\u06da\u06d9\u06e7\u06e6\u06e1\u06e2\u06d8\u06d9";
        IdPhotoImageEditActivity substitute = null;
        while (true) {
            // The case label comes from the string's hashCode XORed with two constants. A case
            // that leaves str unchanged would select itself again.
            switch ((str.hashCode() ^ 0x289) ^ 0xe81c4131) {
                case 1821678850:
                    str = "\u06da\u06e6\u06d8\u06d8\u06d9\u06d9\u06e8\u06d8\u06e2\u06eb\u06e4\u06db\u06e1\u06d8\u06d8\u06e2\u06dc\u06e1\u06d8\u06d6\u06dc\u06d8";
                    break;
                case -484010852:
                    // getStringExtra gives null for a missing key, so the field is overwritten
                    // with null rather than keeping an earlier value.
                    substitute.foregroundImagePath = substitute.getIntent().getStringExtra("foreground_image_path");
                    str = "\u06e5\u06df\u06e7\u06d7\u06d8\u06eb\u06df\u06e5\u06df\u06e7\u06da\u06e8\u06db\u06e1\u06d6\u06d8\u06e8\u06d8\u06d8\u06e2\u06d7\u06e2\u06da\u06e8\u06dc\u06d8\u06da\u06e7\u06d6";
                    break;
                case 102941965:
                    str = "\u06e4\u06e5\u06e1\u06d8\u06da\u06e8\u06d7\u06e0\u06e4\u06e1\u06df\u06df\u06e5\u06d7\u06d9\u06da\u06e7\u06d8\u06d8\u06e1\u06d8\u06d9";
                    break;
                case 541511809:
                    return;
                case -1058335548:
                    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
                    str = "\u06da\u06db\u06dc\u06e2\u06e7\u06d9\u06d7\u06dc\u06e1\u06d9\u06d9\u06e6\u06e5\u06e5\u06d6\u06e7\u06da\u06e4\u06e7\u06da\u06df";
                    break;
                case 843084206:
                    // A missing extra gives null here, while a parcelable of another class stored
                    // under this key makes the cast throw ClassCastException.
                    substitute.infoSizeBean = (PhotoTypeBean.PhotoTypeSizeBean) substitute.getIntent().getParcelableExtra("id_photo_info");
                    str = "\u06d6\u06e6\u06e2\u06d9\u06e6\u06da\u06d7\u06e8\u06df\u06e1\u06da\u06d7\u06da\u06e5\u06d6\u06e7\u06eb";
                    break;
                case 1212899670:
                    // A target of another class throws ClassCastException. The extra-reading cases
                    // need substitute to be non-null, so this cast must come before them.
                    substitute = (IdPhotoImageEditActivity) target;
                    str = "\u06e0\u06d9\u06d7\u06e4\u06d6\u06e6\u06d8\u06e5\u06e7\u06da\u06da\u06e0\u06dc\u06df\u06d7\u06e1\u06dc\u06e8\u06d8\u06d8\u06e6\u06e2\u06e5\u06df\u06e4\u06d9\u06df\u06e5\u06dc";
                    break;
                default:
                    break;
            }
        }
    }
}
