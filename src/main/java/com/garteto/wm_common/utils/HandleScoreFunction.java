/*
 * RxJava Function that maps a SelectScoreBean to a SelectScoreBean by delegating to
 * ScoreRequestUtil._lambda$handleScore$0 with the stored Api.
 */
package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.bean.SelectScoreBean;
import com.garteto.wm_common.old.httputil.Api;

import io.reactivex.functions.Function;

public final class HandleScoreFunction implements Function<SelectScoreBean, SelectScoreBean> {
    public final Api api;

    public HandleScoreFunction(final Api api) {
        this.api = api;
    }

    @Override
    public final SelectScoreBean apply(final SelectScoreBean selectScoreBean) throws Exception {
        // The delegate's result is returned unchanged, and an exception it throws reaches the
        // stream as an error.
        return ScoreRequestUtil._lambda$handleScore$0(api, selectScoreBean);
    }
}
