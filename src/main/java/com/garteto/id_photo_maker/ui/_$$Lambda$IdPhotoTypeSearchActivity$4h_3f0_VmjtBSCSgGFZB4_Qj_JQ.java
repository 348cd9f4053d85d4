package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import java.util.List;

public final class _$$Lambda$IdPhotoTypeSearchActivity$4h_3f0_VmjtBSCSgGFZB4_Qj_JQ implements Observer {
    public final IdPhotoTypeSearchActivity f$0;

    public _$$Lambda$IdPhotoTypeSearchActivity$4h_3f0_VmjtBSCSgGFZB4_Qj_JQ(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity) {
        this.f$0 = idPhotoTypeSearchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.f$0._lambda$initData$0$IdPhotoTypeSearchActivity((List) obj);
    }
}
