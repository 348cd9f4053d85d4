/*
 * Lifecycle observer class with entry points for loading native ads into a container view for an
 * activity, optionally keyed by an article id, and for teardown; every method body shown here is
 * empty, so calls return without effect.
 */
package com.garteto.ad;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public class NativeAdLifecycleObserver implements LifecycleObserver {
    private static final String TAG = "OthersAdHelper";

    private Lifecycle mLifecycle;

    public NativeAdLifecycleObserver(Lifecycle lifecycle) {
    }

    @SuppressWarnings("unused")
    public void loadNativeAd(Activity activity, ViewGroup adContainer) {
    }

    public void loadNativeAd(Activity activity, String artId, ViewGroup adContainer) {
    }

    public void onDestroy() {
    }
}
