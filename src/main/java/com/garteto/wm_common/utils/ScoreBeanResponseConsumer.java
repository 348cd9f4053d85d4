/*
 * RxJava Consumer of SelectScoreBean that forwards each received bean, with the listener given at
 * construction, to ScoreRequestUtil._lambda$queryScore$6.
 */
package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.bean.SelectScoreBean;

import io.reactivex.functions.Consumer;

public final class ScoreBeanResponseConsumer implements Consumer<SelectScoreBean> {
    public final ScoreRequestUtil.OnScoreResponseListener listener;

    public ScoreBeanResponseConsumer(final ScoreRequestUtil.OnScoreResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(final SelectScoreBean selectScoreBean) throws Exception {
        // Each emitted bean leads to one call, always with the same listener.
        ScoreRequestUtil._lambda$queryScore$6(listener, selectScoreBean);
    }
}
