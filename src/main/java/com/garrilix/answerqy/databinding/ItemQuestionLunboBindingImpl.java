/*
 * Builds the item_question_lunbo binding from an inflated view. mapBindings fills three slots, 0
 * for the root and 1 and 2 for the avatar and content views by id, and the constructor hands the
 * two views to the base class. Views are filled only through the base class's bind, so every
 * rebind hook here does nothing.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

/** Binding for item_question_lunbo: slot 0 the root, 1 and 2 the views with ids; no variables. */
public class ItemQuestionLunboBindingImpl extends ItemQuestionLunboBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are the slot indexes the private constructor reads: the avatar at 1 and the
        // content text at 2.
        sViewsWithIds.put(R.id.lunboAvatarIv, 1);
        sViewsWithIds.put(R.id.lunboContentTv, 2);
    }

    public ItemQuestionLunboBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemQuestionLunboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. Because executeBindings is empty and no dirty state is kept,
        // hasPendingBindings always answers false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
