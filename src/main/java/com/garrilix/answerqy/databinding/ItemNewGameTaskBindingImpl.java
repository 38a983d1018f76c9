/*
 * Maps the LinearLayout root and nine views that have ids into a ten-slot array. It passes the
 * nine views to the base type in the base constructor's order and keeps the root privately. One
 * dirty bit is set at construction and by invalidateAll, and executeBindings clears it without
 * writing to any view. setVariable and onFieldChange handle nothing, because the row has no
 * variables and no observed fields.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_new_game_task. The row has no variables; GameTaskAdapter fills its views.
 */
public class ItemNewGameTaskBindingImpl extends ItemNewGameTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list, from 1 for tv_task_name through 9 for btn_tv_done, with slot 0
        // left for the root.
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_task_name, 1);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.title, 2);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.desc, 3);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_task_red, 4);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.red_img, 5);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.stv_btn, 6);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.btn_layout, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.btn_tv, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.btn_tv_done, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNewGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 7, 8, 9, 3, 5, 6, 2, 1, 4. For example, the first argument,
        // btnLayout, is slot 7, the btn_layout view, and the last, tvTaskRed, is slot 4. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garrilix.common.widget.StrokeTextView) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Casting slot 0 requires the row's root to be a LinearLayout. Its tag is cleared once the
        // view is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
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
            // True from the field's all-bits-set start until executeBindings runs. invalidateAll
            // sets it back to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because the row declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so views filled elsewhere keep their
            // contents.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
