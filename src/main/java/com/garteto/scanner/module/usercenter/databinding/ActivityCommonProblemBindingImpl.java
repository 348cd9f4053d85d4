/*
 * Concrete binding for activity_common_problem, with no variables or expressions. mapBindings
 * fills a seven-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 6 hold the views
 * listed in sViewsWithIds. The private constructor passes those slots to the parent's fields, then
 * marks the binding dirty and requests a rebind. executeBindings only zeroes the flag, so
 * hasPendingBindings reports true just until the first bind pass.
 */
package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. For example, tv_common_service is stored in
        // slot 5 and iv_invoice_layout in slot 6.
        sViewsWithIds.put(R.id.layout_top_bar, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_top_title, 3);
        sViewsWithIds.put(R.id.recycler_view_problem, 4);
        sViewsWithIds.put(R.id.tv_common_service, 5);
        sViewsWithIds.put(R.id.iv_invoice_layout, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCommonProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 gives slots 0 through 6, enough for the highest slot (6) set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 6
        // (iv_invoice_layout) comes first because ivInvoiceLayout is the first view parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag counts as a pending binding until executeBindings sets it back
                // to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared here, so the id is ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
