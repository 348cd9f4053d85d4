package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import java.util.List;

public final class _$$Lambda$IdPhotoTypeSearchActivity$686IfVbf29J0EovVnHXNoI2llCE implements Observer {
    public final IdPhotoTypeSearchActivity f$0;
    public final String f$1;

    public _$$Lambda$IdPhotoTypeSearchActivity$686IfVbf29J0EovVnHXNoI2llCE(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity, String keyword) {
        this.f$0 = idPhotoTypeSearchActivity;
        this.f$1 = keyword;
    }

    @Override
    public final void onChanged(Object obj) {
        this.f$0._lambda$realSearch$2$IdPhotoTypeSearchActivity(this.f$1, (List) obj);
    }
}
