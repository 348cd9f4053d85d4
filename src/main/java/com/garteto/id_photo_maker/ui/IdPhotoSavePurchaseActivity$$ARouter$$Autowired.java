/*
 * Fills the activity's fields from its launch intent through ARouter's injector interface. A loop
 * switches on the hash of a state string. Each case does one step and sets a new state string,
 * until the returning case ends inject. The steps cast the target to the activity, look up
 * SerializationService, and read one Serializable extra and one Parcelable extra into the
 * activity.
 */
package com.garteto.id_photo_maker.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;

public class IdPhotoSavePurchaseActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Set inside inject from ARouter's service lookup.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    IdPhotoSavePurchaseActivity substitute = null;
    // The next step is chosen from the hash of the current state string.
    String stringValue = "\u06d6\u06e6\u06e2\u06e5\u06da\u06dc\u06da\u06e8\u06e7\u06da\u06e5\u06e1\u06d8\u06d9\u06d7\u06d8\u06d8\u06df\u06e2\u06e2\u06db\u06e6\u06e6\u06d8\u06d6\u06e7\u06d6\u06d8";
    while (true)
    switch (stringValue.hashCode()^0x33a^0xc5f9cc76){ 
      case -1339617992:
	stringValue = "\u06da\u06e2\u06e8\u06d9\u06d9\u06e0\u06d7\u06d7\u06ec\u06d8\u06e5\u06e1\u06db\u06d7\u06d8\u06e5\u06e6\u06d8\u06d9\u06e2\u06e5\u06d8\u06df\u06da\u06e8\u06eb\u06d7\u06dc\u06d8";
	break;
      case 548439004:
	// If the extra is absent this stores null. If it holds another Serializable type, the cast
	// throws ClassCastException.
	substitute.saveImageIntentParam = (SaveImageIntentParam)substitute.getIntent().getSerializableExtra("id_photo_result_param");
	stringValue = "\u06dc\u06eb\u06d7\u06e2\u06d8\u06dc\u06e6\u06e4\u06d6\u06d8\u06ec\u06d9\u06dc\u06d9\u06e1\u06e8\u06d8\u06dc\u06e1\u06df\u06d8\u06e6\u06dc\u06df\u06e2";
	break;
      case 1299334137:
	// Reads the Parcelable under "id_photo_info"; a missing extra leaves infoSizeBean null.
	substitute.infoSizeBean = (PhotoTypeBean.PhotoTypeSizeBean)substitute.getIntent().getParcelableExtra("id_photo_info");
	stringValue = "\u06e2\u06ec\u06e7\u06e5\u06e8\u06e4\u06e8\u06e5\u06db\u06d6\u06e7\u06d6\u06d8\u06e8\u06e4\u06e0\u06eb\u06d9\u06e4\u06e7\u06d9\u06e1";
	break;
      case -544402585:
	stringValue = "\u06eb\u06d6\u06e6\u06e0\u06ec\u06e8\u06e5\u06e8\u06e7\u06dc\u06d7\u06d7\u06e5\u06e8\u06e8\u06d8\u06eb\u06d6\u06d8\u06df\u06e1\u06e7\u06d8";
	break;
      case 2127470696:
	stringValue = "\u06d9\u06ec\u06ec\u06d8\u06df\u06e2\u06d6\u06e7\u06e0\u06e4\u06d9\u06e1\u06db\u06da\u06d7\u06ec\u06dc\u06d9\u06e5\u06e0\u06e2\u06db\u06d6\u06e7";
	// substitute starts as null, so the intent-reading cases throw NullPointerException unless
	// this case has run before them.
	substitute = (IdPhotoSavePurchaseActivity)target;
	break;
      case 540404652:
	// Only exit from the otherwise endless loop.
	return;
      case 1800522938:
	this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
	stringValue = "\u06e5\u06eb\u06e4\u06d8\u06eb\u06db\u06d6\u06d6\u06e4\u06d7\u06e8\u06d9\u06dc\u06db\u06e1\u06d8";
	break;
    }
    
  }
}
