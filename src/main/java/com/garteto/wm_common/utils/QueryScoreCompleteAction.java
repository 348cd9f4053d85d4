/*
 * RxJava Action that takes no emitted value and, when run, forwards the captured score listener to
 * ScoreRequestUtil._lambda$queryScore$8.
 */
package com.garteto.wm_common.utils;

import io.reactivex.functions.Action;

public final class QueryScoreCompleteAction implements Action {
    public final ScoreRequestUtil.OnScoreResponseListener listener;

    public QueryScoreCompleteAction(final ScoreRequestUtil.OnScoreResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() throws Exception {
        ScoreRequestUtil._lambda$queryScore$8(listener);
    }
}
