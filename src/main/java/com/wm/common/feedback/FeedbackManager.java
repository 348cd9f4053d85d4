package com.wm.common.feedback;

import android.app.Activity;

/**
 * Feedback on the app or on one function.
 */
public final class FeedbackManager {

    private FeedbackManager() {
    }

    private static final class FeedbackManagerHolder {
        private static final FeedbackManager INSTANCE = new FeedbackManager();
    }

    public static FeedbackManager getInstance() {
        return FeedbackManagerHolder.INSTANCE;
    }

    public void toFeedback(Activity activity) {
        showFunctionFeedbackDialog(activity, null, null);
    }

    public void showFunctionFeedbackDialog(Activity activity, String functionName, FunctionFeedbackDialog.Callback callback) {
        new FunctionFeedbackDialog(activity, functionName, callback).show();
    }
}
