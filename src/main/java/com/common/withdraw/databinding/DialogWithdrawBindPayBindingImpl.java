/*
 * Builds the bind-pay popup binding from an inflated root view. The static id table gives each of
 * six child view ids a slot index. The public constructor has mapBindings fill a seven-slot array,
 * with slot 0 for the root. The private constructor then hands slots 1 to 6 to the typed fields.
 * There are no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds dialog_withdraw_bind_pay: no variables, the views are found by id. */
public class DialogWithdrawBindPayBindingImpl extends DialogWithdrawBindPayBinding {

    /**
     * Slots 1 to 6 follow the order of the parent constructor's view parameters. Changing an index
     * here means changing the matching cast below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.common.withdraw.R.id.iv_icon, 1);
        sViewsWithIds.put(com.common.withdraw.R.id.tv_title, 2);
        sViewsWithIds.put(com.common.withdraw.R.id.tv_desc, 3);
        sViewsWithIds.put(com.common.withdraw.R.id.btn_bind, 4);
        sViewsWithIds.put(com.common.withdraw.R.id.btn_confirm, 5);
        sViewsWithIds.put(com.common.withdraw.R.id.ad_container, 6);
    }

    public DialogWithdrawBindPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogWithdrawBindPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // The root's own tag is cleared first, and setRootTag then ties this binding to the root
        // view. invalidateAll schedules the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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

    /**
     * The field starts with every bit set, then the constructor's invalidateAll narrows it to 1.
     * Either way hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
