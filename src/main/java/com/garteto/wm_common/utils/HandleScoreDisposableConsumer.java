/*
 * Stateless RxJava Consumer of a Disposable that passes the Disposable on to
 * ScoreRequestUtil._lambda$handleScore$1.
 */
package com.garteto.wm_common.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class HandleScoreDisposableConsumer implements Consumer<Disposable> {
    /**
     * There are no fields, so a single shared instance serves every caller, and the private
     * constructor stops new ones.
     */
    public static final HandleScoreDisposableConsumer INSTANCE = new HandleScoreDisposableConsumer();

    private HandleScoreDisposableConsumer() {
    }

    @Override
    public final void accept(final Disposable disposable) throws Exception {
        ScoreRequestUtil._lambda$handleScore$1(disposable);
    }
}
