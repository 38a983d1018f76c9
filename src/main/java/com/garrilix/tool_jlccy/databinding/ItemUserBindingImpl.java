/*
 * Binds one item_user row: setting mineItem marks a dirty bit and queues a binding pass, and
 * executeBindings later copies mineItem's text into tvText. Dirty bits are read and cleared under
 * the object's lock, so a set that lands during a pass raises a fresh bit instead of being lost.
 * Bit 0x1 means mineItem changed and bit 0x2 means everything is stale; either one rewrites the
 * text.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_user: the row shows mineItem.text.
 */
public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 the text view. With no id table,
        // both are located through their binding tags, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single all-stale bit 0x2, which
                // executeBindings treats like a mineItem change.
                mDirtyFlags = 0x2L;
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
        // Any other id is left alone and reported as not set, so a caller can tell that this
        // layout has no such variable.
        if (com.garrilix.tool_jlccy.BR.mineItem == variableId) {
            setMineItem((com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineItem(@Nullable com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem mineItem) {
        this.mMineItem = mineItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garrilix.tool_jlccy.BR.mineItem);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.cytzj.ToolCYTZJUserBean.MineItem mineItem = mMineItem;
        java.lang.String mineItemText = null;
        // 0x3 covers both bits: after setMineItem (0x1) or invalidateAll (0x2) the text is
        // rewritten, and a null item writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mineItem != null) {
                mineItemText = mineItem.getText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, mineItemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineItem
        flag 1 (0x2L): null
    flag mapping end*/
}
