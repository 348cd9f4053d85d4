/*
 * Listener handed to the missing-picture tips dialog for this activity. On confirm, it steps
 * through a hash-keyed switch loop that posts an AddIncrementServiceEvent carrying 2 to the
 * default EventBus and finishes the activity.
 */
package com.garteto.id_photo_maker.ui;

import com.garteto.id_photo_maker.bean.AddIncrementServiceEvent;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;

import org.greenrobot.eventbus.EventBus;

class IdPhotoSavePurchaseActivity$1 extends MissingPictureTipsDialog.OnMissingPictureTipsDialogListenerImpl {
  /**
   * Held so the callback can finish the activity that created this listener.
   */
  final IdPhotoSavePurchaseActivity activity;
  
  IdPhotoSavePurchaseActivity$1(IdPhotoSavePurchaseActivity paramIdPhotoSavePurchaseActivity) {
    this.activity = paramIdPhotoSavePurchaseActivity;
    
  }
  
  /**
   * Each case except the returning one does at most one action and replaces the state string.
   */
  @Override
  public void onConfirm() {
    // The next step is chosen from the hash of the current state string.
    String stringValue = "\u06d6\u06d9\u06d8\u06df\u06e5\u06e6\u06d8\u06d6\u06da\u06e2\u06d8\u06da\u06e1\u06d8\u06e0\u06e1\u06e6\u06d8\u06e6\u06e5";
    while (true)
    switch (stringValue.hashCode()^0x22a^0xe3da9daf){ 
      case -521399187:
	// Only way out of the loop.
	return;
      case 1666544204:
	this.activity.finish();
	stringValue = "\u06e2\u06e1\u06e7\u06e6\u06e6\u06e8\u06d8\u06d9\u06db\u06d8\u06d8\u06e0\u06e2\u06e6\u06e2\u06e7\u06d7";
	break;
      case 1721685241:
	stringValue = "\u06d7\u06da\u06d6\u06d8\u06e6\u06e5\u06d8\u06e8\u06e0\u06e7\u06db\u06d7\u06d6\u06e2\u06eb\u06df\u06e7\u06d6\u06e2\u06e5\u06e1\u06df\u06d6\u06dc\u06eb\u06ec\u06db\u06e5\u06d8";
	break;
      case 84989157:
	// Delivered to subscribers registered on the default bus for this event type.
	EventBus.getDefault().post(new AddIncrementServiceEvent(2));
	stringValue = "\u06dc\u06db\u06d8\u06d8\u06dc\u06e4\u06d7\u06e4\u06e7\u06db\u06e1\u06e6\u06d8\u06d8\u06dc\u06ec\u06e8\u06eb\u06d7\u06d8\u06d8\u06e5\u06e1\u06dc";
	break;
    }
    
  }
}
