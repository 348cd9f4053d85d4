/*
 * Relays each emitted value to the preview-purchase activity's
 * _lambda$onResume$5$IdPhotoPreviewPurchaseActivity handler.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

public final class OnResumeBooleanObserver implements Observer {
    private final IdPhotoPreviewPurchaseActivity activity;

    public OnResumeBooleanObserver(IdPhotoPreviewPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // A non-Boolean value fails this cast with ClassCastException, while null is passed
        // through as a null Boolean.
        activity._lambda$onResume$5$IdPhotoPreviewPurchaseActivity((Boolean) t);
    }
}
