package com.mellario.textscanner;

import com.garteto.tensorflow_safe_support.SafeFileUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The model key library "tf_safe" is a device's native library and is not on this host: loading it
 * is skipped, and its getKey (instrumented native) gives no key, so the page-type models fail to
 * load the way the app handles a missing model (the image counts as print). Used with
 * instrumentedPackages "com.garteto.tensorflow_safe_support" by the tests whose screens classify
 * the page first.
 */
@Implements(SafeFileUtil.class)
public class ShadowSafeFileUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
