/*
 * Gathers RxJava disposables in one CompositeDisposable so they can all be disposed with a single
 * unSubscribe call.
 */
package com.garteto.wm_common.old.httputil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void register(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    /**
     * A disposed CompositeDisposable stays disposed, so anything passed to register afterwards is
     * disposed at once.
     */
    public void unSubscribe() {
        mCompositeDisposable.dispose();
    }
}
