/*
 * Fills an IdPhotoPreviewActivity's public String fields from its launch intent when ARouter
 * injects it, and looks up ARouter's SerializationService. Four extras are copied:
 * foreground_image_path, preview_image_path, compose_image_path and id_photo_info. The work runs
 * inside a loop whose switch is keyed on a hash of a string local. Each working case replaces that
 * string to select another case, and a single case returns to end the call. Reads through
 * substitute only succeed after the case that casts the target has run, because substitute starts
 * as null.
 */
package com.garteto.id_photo_maker.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter.getInstance().inject on an IdPhotoPreviewActivity reaches this class because its name is
 * the activity's name plus "$$ARouter$$Autowired".
 */
public class IdPhotoPreviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        String str = "\u06e7\u06da\u06e1\u06d8\u06e2\u06e6\u06d9\u06e0\u06e0\u06e6\u06e5\u06e8\u06da\u06db\u06e5\u06e6\u06d8\u06e0\u06da\u06d6\u06df\u06e5\u06e2";
        IdPhotoPreviewActivity substitute = null;
        while (true) {
            // The selected case is the string's hashCode XORed with two constants. The default
            // branch leaves str as it is.
            switch ((str.hashCode() ^ 0x3e5) ^ 0x24a2d361) {
                case 120252484:
                    // This must run before any case that reads the intent, because otherwise
                    // getIntent would be called on null and throw NullPointerException.
                    substitute = (IdPhotoPreviewActivity) target;
                    str = "\u06d7\u06df\u06e2\u06d6\u06e8\u06e2\u06e4\u06e1\u06e1\u06d9\u06e7\u06da\u06e2\u06e8\u06e4\u06d9\u06e1\u06d8\u06df\u06e0\u06db\u06d6\u06d9\u06df";
                    break;
                case -1663510884:
                    str = "\u06e0\u06df\u06da\u06ec\u06e5\u06d6\u06d8\u06e2\u06e5\u06d8\u06e6\u06e0\u06eb\u06d6\u06df\u06db\u06d6\u06ec\u06dc\u06d8\u06e1\u06d7\u06df\u06d6\u06e8\u06e8\u06d8";
                    break;
                case -497765155:
                    str = "\u06ec\u06e1\u06e5\u06eb\u06e1\u06e5\u06d8\u06e0\u06ec\u06dc\u06e8\u06e7\u06e4\u06e8\u06e7\u06ec\u06e0\u06e1\u06e8\u06db\u06e8\u06d8\u06dc\u06e0\u06e4\u06e1\u06d8";
                    break;
                case -474416131:
                    // The key is "compose_image_path". IdPhotoPreviewActivity passes this path to
                    // Glide for its ivComposePhoto view, so a missing extra reaches Glide as null.
                    substitute.composeImagePath = substitute.getIntent().getStringExtra("compose_image_path");
                    str = "\u06d7\u06e4\u06e1\u06d8\u06da\u06e2\u06d8\u06d8\u06e4\u06e8\u06d8\u06d8\u06e6\u06e5\u06e8\u06d8\u06db\u06e5\u06da\u06df\u06ec\u06e4\u06e2\u06eb\u06d6\u06d8\u06e8\u06d7\u06dc\u06d8\u06d7\u06d7\u06e5\u06d8";
                    break;
                case 34342411:
                    substitute.foregroundImagePath = substitute.getIntent().getStringExtra("foreground_image_path");
                    str = "\u06db\u06d6\u06da\u06e6\u06d8\u06e4\u06d8\u06d7\u06da\u06eb\u06dc\u06d8\u06eb\u06e4\u06e2\u06db\u06db\u06d6\u06d8\u06eb\u06dc\u06d7";
                    break;
                case 102629613:
                    return;
                case -241584074:
                    // The extra key "preview_image_path" differs from the field name imagePath.
                    // The activity loads this path into ivPhoto.
                    substitute.imagePath = substitute.getIntent().getStringExtra("preview_image_path");
                    str = "\u06d9\u06d6\u06e7\u06da\u06e4\u06e5\u06eb\u06e4\u06e0\u06da\u06ec\u06dc\u06e2\u06e7\u06dc\u06d9\u06df\u06e6\u06e5\u06d9\u06e2\u06e1\u06d8\u06e1";
                    break;
                case 1711018814:
                    // id_photo_info is read here as a plain String. The other two injectors shown
                    // read the same key as a PhotoTypeSizeBean parcelable.
                    substitute.photoTypeInfo = substitute.getIntent().getStringExtra("id_photo_info");
                    str = "\u06d6\u06d6\u06d6\u06e8\u06eb\u06e0\u06ec\u06da\u06d9\u06e8\u06e2\u06d6\u06d8\u06e6\u06db\u06db\u06d9\u06e0\u06d7\u06da\u06e8\u06e1";
                    break;
                case -869679600:
                    // The service is fetched and stored on every injection, whichever extras are
                    // present.
                    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
                    str = "\u06e4\u06da\u06e7\u06e0\u06e1\u06d7\u06e1\u06d7\u06da\u06d6\u06e0\u06da\u06e2\u06e6\u06e5\u06ec\u06e4\u06dc\u06e2\u06e7\u06da\u06da\u06e1\u06e8";
                    break;
                default:
                    break;
            }
        }
    }
}
