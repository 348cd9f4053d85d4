package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

public final class IdPhotoSearchInfoObserver implements Observer {
    public final IdPhotoTypeSearchActivity activity;

    public IdPhotoSearchInfoObserver(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity) {
        this.activity = idPhotoTypeSearchActivity;
    }

    @Override
    public final void onChanged(Object info) {
        this.activity.onSearchInfo((String) info);
    }
}
