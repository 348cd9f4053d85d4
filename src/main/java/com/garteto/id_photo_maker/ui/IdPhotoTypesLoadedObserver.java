package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import java.util.List;

public final class IdPhotoTypesLoadedObserver implements Observer {
    public final IdPhotoTypeSearchActivity activity;

    public IdPhotoTypesLoadedObserver(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity) {
        this.activity = idPhotoTypeSearchActivity;
    }

    @Override
    public final void onChanged(Object list) {
        this.activity.onPhotoTypesLoaded((List) list);
    }
}
