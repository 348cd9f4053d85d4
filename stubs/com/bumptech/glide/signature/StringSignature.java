// Stand-in for Glide 3's StringSignature (com.bumptech.glide.signature), which Glide 4 (served)
// no longer has: a cache-key signature made of a string, so a new string makes Glide load afresh.
package com.bumptech.glide.signature;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class StringSignature implements Key {

    private final String signature;

    public StringSignature(String signature) {
        if (signature == null) {
            throw new NullPointerException("Signature cannot be null!");
        }
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(signature.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringSignature && signature.equals(((StringSignature) o).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return "StringSignature{signature='" + signature + "'}";
    }
}
