/*
 * RxJava Consumer of Throwable that forwards each error, with the listener captured at
 * construction, to ScoreRequestUtil._lambda$queryScore$7.
 */
package com.garteto.wm_common.utils;

import io.reactivex.functions.Consumer;

public final class QueryScoreErrorConsumer implements Consumer<Throwable> {
    public final ScoreRequestUtil.OnScoreResponseListener listener;

    public QueryScoreErrorConsumer(final ScoreRequestUtil.OnScoreResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(final Throwable throwable) throws Exception {
        ScoreRequestUtil._lambda$queryScore$7(listener, throwable);
    }
}
