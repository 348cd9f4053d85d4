/*
 * RxJava Consumer of Throwable that forwards each error, together with the listener captured at
 * construction, to ScoreRequestUtil._lambda$handleScore$3.
 */
package com.garteto.wm_common.utils;

import io.reactivex.functions.Consumer;

public final class HandleScoreErrorConsumer implements Consumer<Throwable> {
    public final ScoreRequestUtil.OnScoreResponseListener listener;

    public HandleScoreErrorConsumer(final ScoreRequestUtil.OnScoreResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(final Throwable throwable) throws Exception {
        ScoreRequestUtil._lambda$handleScore$3(listener, throwable);
    }
}
