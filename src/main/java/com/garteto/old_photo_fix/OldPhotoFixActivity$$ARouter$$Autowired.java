/*
 * Injector that ARouter runs when OldPhotoFixActivity calls inject: it looks up the
 * SerializationService, then copies the launching intent's "bitmapFile" string extra into the
 * activity's sourceImagePath field.
 */
package com.garteto.old_photo_fix;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OldPhotoFixActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OldPhotoFixActivity substitute = (OldPhotoFixActivity)target;
    substitute.sourceImagePath = substitute.getIntent().getStringExtra("bitmapFile");
  }
}
