/*
 * A Glide cache key that changes when the image file at the given path is modified.
 */
package com.garteto.wm_common.signature;

import android.text.TextUtils;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.security.MessageDigest;

public final class RefreshKey implements Key {

    String imagePath;

    public RefreshKey(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Feeds path + lastModified + path length into the digest, so rewriting the file gives a new
     * disk-cache key. An empty path or a missing file adds no bytes at all.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists()) {
                messageDigest.update((imagePath + file.lastModified() + imagePath.length()).getBytes());
            }
        }
    }
}
