/*
 * Forwards each emitted status to IdPhotoCameraActivity.onCutoutFinished, cast to PhotoEditStatus.
 * Any other type throws ClassCastException before the activity sees it.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class IdPhotoCameraPhotoStatusObserver implements Observer {
    public final IdPhotoCameraActivity activity;

    public IdPhotoCameraPhotoStatusObserver(IdPhotoCameraActivity idPhotoCameraActivity) {
        this.activity = idPhotoCameraActivity;
    }

    @Override
    public final void onChanged(Object status) {
        this.activity.onCutoutFinished((PhotoEditStatus) status);
    }
}
