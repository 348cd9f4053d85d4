package com.mellario.textscanner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of android-gif-drawable: on a device GifInfoHandle loads the library's native GIF
 * decoder, which the host has no build of. Here the class loads without it (its native methods,
 * instrumented by Robolectric, answer with empty values: a GIF of no frames and no size).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
