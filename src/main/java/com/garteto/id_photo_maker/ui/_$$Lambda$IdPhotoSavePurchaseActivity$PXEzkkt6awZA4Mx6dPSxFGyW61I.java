/*
 * Item-click listener for ChooseMealsAdapter that hands the chosen ChooseMealsBean, unchanged, to
 * _lambda$initView$0$IdPhotoSavePurchaseActivity on the activity captured at construction.
 */
package com.garteto.id_photo_maker.ui;

import com.garteto.id_photo_maker.adapter.ChooseMealsAdapter;
import com.garteto.id_photo_maker.bean.ChooseMealsBean;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$PXEzkkt6awZA4Mx6dPSxFGyW61I implements ChooseMealsAdapter.OnItemClickListener {
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$PXEzkkt6awZA4Mx6dPSxFGyW61I(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onItemClick(ChooseMealsBean chooseMealsBean) {
        // No checks or copying here, so a null bean from the adapter reaches the activity's
        // handler as null.
        this.f$0._lambda$initView$0$IdPhotoSavePurchaseActivity(chooseMealsBean);
    }
}
