package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

public final class _$$Lambda$IdPhotoTypeSearchActivity$3ALQvXA47s0x6RWnzc7PCqqMx2w implements Observer {
    public final IdPhotoTypeSearchActivity f$0;

    public _$$Lambda$IdPhotoTypeSearchActivity$3ALQvXA47s0x6RWnzc7PCqqMx2w(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity) {
        this.f$0 = idPhotoTypeSearchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.f$0._lambda$initData$1$IdPhotoTypeSearchActivity((String) obj);
    }
}
