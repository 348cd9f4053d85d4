/*
 * Gives dialog fragments a reusable base that inflates the view once per view hierarchy and guards
 * show and dismiss calls. Subclasses supply their layout through initLayout. show checks both the
 * live dialog and a pending flag so that repeated calls before the dialog appears do not add the
 * fragment twice. The dismiss overrides do nothing unless the dialog is actually showing.
 */
package com.mellario.textscanner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract public class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    protected View mView;
    /**
     * Set once an add transaction has been requested but the dialog does not exist yet, because
     * isShowing alone stays false until then.
     */
    private boolean mShowPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newly created fragment starts with no pending show, so a later show call is not
        // blocked.
        mShowPending = false;
        mContext = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates once per view hierarchy; the view is released in onDestroyView.
        if(mView == null){
            mView = initLayout(inflater, container);
        }
        return  mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view forces the next onCreateView to inflate a fresh layout.
        mView = null;
    }

    protected abstract View initLayout(LayoutInflater inflater, ViewGroup container);

    public boolean isShowing() {
        // False before the dialog has been created, so a fragment that was added but has not
        // started yet still counts as not showing.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager, boolean allowStateLoss) {
        if (!isShowing() && !mShowPending) {
            if(!allowStateLoss){
                if(!isAdded()){
                    // The tag is the subclass's simple name, so every instance of one subclass
                    // shares a single tag.
                    show(manager, this.getClass().getSimpleName());
                    mShowPending = true;
                }else{
                    FragmentTransaction transaction = manager.beginTransaction();
                    // An already added fragment is only made visible again, never added a second
                    // time.
                    transaction.show(this);
                    transaction.commit();
                }
            }else {
                FragmentTransaction transaction = manager.beginTransaction();
                if(!isAdded()){
                    transaction.add(this, this.getClass().getSimpleName());
                    mShowPending = true;
                }else{
                    transaction.show(this);
                }
                // Allows the show to commit even after the activity has saved its state.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public void dismiss(boolean immediately){
        // true goes through dismiss() and false through dismissAllowingStateLoss(); both do
        // nothing unless the dialog is showing.
        if(immediately){
            dismiss();
        }else{
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Makes dismissing before the dialog is shown, or dismissing twice, a no-op.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }
}
