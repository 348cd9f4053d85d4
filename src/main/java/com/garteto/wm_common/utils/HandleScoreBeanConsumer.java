/*
 * Adapts an RxJava Consumer of SelectScoreBean to a score listener by forwarding each emitted bean
 * to ScoreRequestUtil._lambda$handleScore$2.
 */
package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.bean.SelectScoreBean;

import io.reactivex.functions.Consumer;

public final class HandleScoreBeanConsumer implements Consumer<SelectScoreBean> {
    public final ScoreRequestUtil.OnScoreResponseListener listener;

    public HandleScoreBeanConsumer(final ScoreRequestUtil.OnScoreResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(final SelectScoreBean selectScoreBean) throws Exception {
        // The listener captured at construction is passed along with every bean this consumer
        // receives.
        ScoreRequestUtil._lambda$handleScore$2(listener, selectScoreBean);
    }
}
