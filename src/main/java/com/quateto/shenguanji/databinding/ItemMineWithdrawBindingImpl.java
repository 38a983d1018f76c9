/*
 * Maps the five views of item_mine_withdraw into the binding and, on the pass that follows an
 * invalidation, calls LayoutSizer.setSize on the root layout with fixed arguments. Slot 0 of the
 * mapBindings array is the root ConstraintLayout and slots 1 to 4 come from sViewsWithIds. The
 * constructor ends with invalidateAll, which sets flag 0x1, so the first executeBindings applies
 * the call. The flags are read and cleared under the lock before the bit is tested.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.LayoutSizer;

public class ItemMineWithdrawBindingImpl extends ItemMineWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number is the index the private constructor casts, for example txq_tv at
        // 3 becomes bindings[3].
        sViewsWithIds.put(R.id.item_bg_iv, 1);
        sViewsWithIds.put(R.id.item_money_tv, 2);
        sViewsWithIds.put(R.id.txq_tv, 3);
        sViewsWithIds.put(R.id.unit_tv, 4);
    }

    public ItemMineWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMineWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is slot 0, the same view as root, so its tag is cleared before setRootTag
        // stores this binding on it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside one lock means an invalidateAll during the pass leaves
            // its flag set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Only invalidateAll sets bit 0x1, and the arguments are constant, so each such
                // pass repeats the same call on the root.
                LayoutSizer.setSize(this.rootLayout, 94, 55, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
