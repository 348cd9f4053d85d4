/*
 * Base for a purchase component. By default its view factory returns null and its empty-state hook
 * does nothing, until a subclass overrides them. A Listener lets the host show a login dialog.
 */
package com.garteto.scanner.module.usercenter.ui.vip.impl;

import android.content.Context;
import android.view.View;

public abstract class FunPurchaseImpl extends BaseImpl {

    public FunPurchaseImpl.Listener listener;

    public View createFunPurchaseView(Context context, FunPurchaseImpl.Listener listener){
        return null;
    }

    public void initNoneView() {
    }

    public interface Listener {
        void showLoginDialog();
    }
}
