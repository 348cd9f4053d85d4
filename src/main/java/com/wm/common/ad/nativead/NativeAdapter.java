package com.wm.common.ad.nativead;

import android.app.Activity;

import com.wm.common.bean.AdBean;

/**
 * A native (in-feed) ad made by one ad network.
 */
public interface NativeAdapter {

    interface NativeListener {
        void onLoaded();

        void onShow();

        void onClick();

        void onClose();

        void onError(String code, String message);
    }

    void showNative(Activity activity, AdBean adBean, int width, NativeLayout container, NativeListener listener);

    void destroyNative();

    boolean isCurrentAdContainer(NativeLayout container);
}
