package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import java.util.List;

public final class IdPhotoSearchResultObserver implements Observer {
    public final IdPhotoTypeSearchActivity activity;
    public final String keyword;

    public IdPhotoSearchResultObserver(IdPhotoTypeSearchActivity idPhotoTypeSearchActivity, String keyword) {
        this.activity = idPhotoTypeSearchActivity;
        this.keyword = keyword;
    }

    @Override
    public final void onChanged(Object result) {
        this.activity.onSearchResult(this.keyword, (List) result);
    }
}
