/*
 * Fills the autowired fields of an IdPhotoAdjustBgActivity from its launching Intent: the
 * parcelable under "id_photo_info" and the string under "foreground_image_path". ARouter runs this
 * when the activity calls inject.
 */
package com.garteto.id_photo_maker.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;

public class IdPhotoAdjustBgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdPhotoAdjustBgActivity substitute = (IdPhotoAdjustBgActivity)target;
    // If either extra is absent from the Intent, its field is set to null.
    substitute.infoSizeBean = (PhotoTypeBean.PhotoTypeSizeBean) substitute.getIntent().getParcelableExtra("id_photo_info");
    substitute.foregroundImagePath = substitute.getIntent().getStringExtra("foreground_image_path");
  }
}
