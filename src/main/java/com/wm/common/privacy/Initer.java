package com.wm.common.privacy;

import android.app.Activity;
import android.view.View;

/**
 * Where the links of the privacy dialogs lead: the user agreement and the privacy policy pages.
 */
public final class Initer {

    /**
     * Opens a page for a link tapped in a dialog of the activity.
     */
    public interface OnLinkClickListener {
        void onClick(Activity activity, View view);
    }

    private final OnLinkClickListener goToUserAgreement = (activity, view) -> PrivacyManager.getInstance().toUserProtocolWeb(activity);
    private final OnLinkClickListener goToPrivacyPolicy = (activity, view) -> PrivacyManager.getInstance().toPrivacyPolicyWeb(activity);

    private static final Initer INSTANCE = new Initer();

    private Initer() {
    }

    public static Initer getInstance() {
        return INSTANCE;
    }

    public OnLinkClickListener getGoToUserAgreement() {
        return goToUserAgreement;
    }

    public OnLinkClickListener getGoToPrivacyPolicy() {
        return goToPrivacyPolicy;
    }
}
