/*
 * Fills the layout_money_withdraw_bottom binding from an inflated view. mapBindings walks the tree
 * into a five-slot array: slot 0 is the root LinearLayout and slots 1 to 4 are the views whose ids
 * are in the static table. The constructor passes those views to the base class. Having no
 * variables, the binding keeps one dirty bit that only records whether a rebind is due.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout_money_withdraw_bottom. The layout has no variables; NewerDoubleRedPocketDialog
 * fills its views.
 */
public class LayoutMoneyWithdrawBottomBindingImpl extends LayoutMoneyWithdrawBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor reads: text at 1, progress bar at 2, number flip
        // at 3 and percent at 4. Changing a number here means changing the matching cast there.
        sViewsWithIds.put(com.garrilix.answerqy.R.id.bottom_text, 1);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.progress_bar, 2);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.number_flip, 3);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.bottom_percent, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMoneyWithdrawBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMoneyWithdrawBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is percent, text, number flip, progress bar, hence slots 4,
        // 1, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.answerqy.widget.NumberFlipView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pending rebind, and hasPendingBindings reports true until
                // executeBindings clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a rebind does, so requestRebind never changes what the views
            // show.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
