/*
 * Implements the logout tip dialog binding, which has no variables. It maps eight slots from the
 * inflated layout into the base fields, and on a full rebind it sizes the background image through
 * LayoutSizer. The only dirty bit is the full-rebind bit, which invalidateAll sets during
 * construction. So the sizing runs on the first pass and again only after a later invalidateAll.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutSizer;

public class DialogLogoutTipBindingImpl extends DialogLogoutTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are resolved by view id. Slot 0 (the root) and slot 1 (bgIv) are not
        // listed; those are the views whose tags the constructor clears.
        sViewsWithIds.put(com.quateto.shenguanji.R.id.close_iv, 2);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.top_iv, 3);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tip_tv, 4);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.center, 5);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.cancel, 6);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.ensure, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogLogoutTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one past the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogLogoutTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.bgIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable ids are handled here: the value is ignored and true is returned for any
            // id.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidateAll that runs during this
            // pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only while bit 0x1 is set, that is, after construction or a later
            // invalidateAll.
            LayoutSizer.setSize(this.bgIv, 300, 227, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
