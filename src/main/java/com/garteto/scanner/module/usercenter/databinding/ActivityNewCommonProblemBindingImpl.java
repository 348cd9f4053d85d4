/*
 * Concrete binding for activity_new_common_problem, with no variables or expressions. mapBindings
 * gathers the root into slot 0 and the ten views with ids into slots 1 to 10 of an eleven-slot
 * array. The private constructor hands the slots to the parent's fields in parameter order, then
 * marks the binding dirty and requests a rebind. executeBindings has nothing to apply and only
 * zeroes the flag, which ends the pending state reported by hasPendingBindings.
 */
package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public class ActivityNewCommonProblemBindingImpl extends ActivityNewCommonProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns each id its slot from 1 to 10, in layout order. For example,
        // recycler_view_problem takes slot 5 and recycler_view_cat_problem takes slot 7.
        sViewsWithIds.put(R.id.layout_top_bar, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_top_title, 3);
        sViewsWithIds.put(R.id.tv_hot_problem, 4);
        sViewsWithIds.put(R.id.recycler_view_problem, 5);
        sViewsWithIds.put(R.id.tv_cat_problem, 6);
        sViewsWithIds.put(R.id.recycler_view_cat_problem, 7);
        sViewsWithIds.put(R.id.tv_other_problem, 8);
        sViewsWithIds.put(R.id.cv_custom, 9);
        sViewsWithIds.put(R.id.cv_feedback, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNewCommonProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array for slots 0 through 10, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. Slots 9 and 10 (the cards) come first, and
        // slot 7 is passed before slot 5, so recyclerViewCatProblem gets the view with id
        // recycler_view_cat_problem.
        super(bindingComponent, root, 0
            , (CardView) bindings[9]
            , (CardView) bindings[10]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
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
                // Sets a nonzero flag, which keeps hasPendingBindings true until executeBindings
                // clears it.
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
