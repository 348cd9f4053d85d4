package com.wm.common.user;

import android.app.Activity;

public interface ShareAdapter {
    void shareUrl(Activity activity, String url, String title, String desc, int scene);
}
