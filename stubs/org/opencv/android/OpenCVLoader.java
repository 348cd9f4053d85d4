// Stand-in for OpenCVLoader of OpenCV's Android package, whose natives are Android-only. On this
// machine org.openpnp:opencv serves org.opencv.* with Linux natives; initDebug() loads them
// through its loader (nu.pattern.OpenCV) and reports whether that worked.
package org.opencv.android;

public class OpenCVLoader {
    private static Boolean loaded;

    public static synchronized boolean initDebug() {
        if (loaded == null) {
            try {
                Class.forName("nu.pattern.OpenCV").getMethod("loadLocally").invoke(null);
                loaded = true;
            } catch (Throwable t) {
                loaded = false;
            }
        }
        return loaded;
    }
}
