/*
 * Implements the user login dialog binding, which has no variables or bound expressions. It maps
 * eight slots from the inflated layout into the base fields and keeps the root layout. The dirty
 * flag only tracks whether a pass is pending: invalidateAll sets it and executeBindings clears it
 * without updating any view.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMineUserLoginBindingImpl extends DialogMineUserLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are all resolved by view id. Only slot 0, the root, is not listed, and it
        // is the one view whose tag the constructor clears.
        sViewsWithIds.put(com.quateto.shenguanji.R.id.close_iv, 1);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.bg_iv, 2);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.top_iv, 3);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.top_tv, 4);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.center_space, 5);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.zfb_tv, 6);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.wx_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogMineUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMineUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the first parameter, bgIv. The order follows the base constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports true until executeBindings
                // runs.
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
            // No variable ids exist for this layout; the value is ignored and true is returned for
            // any id.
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
        // No view depends on the flags, so they are cleared without being read; after this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
