/*
 * Fills HomeIdiomContentLayoutBinding's view fields from an inflated home_idiom_content_layout
 * tree. The static table gives each of eighteen view ids a slot from 1 to 18. mapBindings collects
 * the matching views into an array of nineteen with the root in slot 0, and the private
 * constructor casts each slot to its widget type and passes them to the base class in slot order.
 * No values are bound, so the dirty flag only records a pending rebind, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds home_idiom_content_layout: views only, no variables.
 */
public class HomeIdiomContentLayoutBindingImpl extends HomeIdiomContentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here must match the argument order below. For example, tv_pinyin is 2, so the
        // view found with that id lands in bindings[2] and becomes the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_idiom, 1);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_pinyin, 2);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_definition, 3);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_definition_content, 4);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_example, 5);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_example_content, 6);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_source, 7);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_source_content, 8);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_synonym, 9);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_synonym_content, 10);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_antonym, 11);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_usage, 12);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_tip, 13);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_word1, 14);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_word2, 15);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_word3, 16);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_word4, 17);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.btn_submit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeIdiomContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the eighteen ids plus the root. Adding a view means raising this count and adding
        // its cast, or its slot will not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeIdiomContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 5, 7, 9 and 18 (tv_idiom, tv_definition, tv_example, tv_source, tv_synonym
        // and btn_submit) are cast to ShapeTextView, and the rest to TextView. Changing one of
        // these views to another widget type in the layout would make its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root as its tag, so the binding can be recovered from the view.
        setRootTag(root);
        // listeners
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
        // With no variables, any id is reported as set and nothing is stored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flag to 0 under the lock is all a pass does here; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
