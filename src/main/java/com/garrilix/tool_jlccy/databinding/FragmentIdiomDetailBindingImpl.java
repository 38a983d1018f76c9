/*
 * Binds the idiom detail layout, which has no variables of its own. It maps the view tree into
 * fields, registers the included content binding as a child, and keeps that child in step for
 * invalidation, pending checks, lifecycle owner and execution. Bit 0x1 of the dirty flags marks a
 * whole change of the child and bit 0x2 a full refresh. executeBindings clears them without
 * reading them, since its only work is running the child.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.tool_jlccy.BrIds;

public class FragmentIdiomDetailBindingImpl extends FragmentIdiomDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the view in slot 1 holds the home_idiom_content_layout include,
        // whose binding goes to slot 2; slots 3 and 4 come from the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"home_idiom_content_layout"},
            new int[] {2},
            new int[] { com.garrilix.tool_jlccy.R.layout.home_idiom_content_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.flTranslucent, 3);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.titleBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    public FragmentIdiomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from root; the private constructor casts slot 0 to
        // the root ConstraintLayout and slot 1 to the NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIdiomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which onFieldChange sees as local id 0.
        super(bindingComponent, root, 1
            , (com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[4]
            );
        // Registers the child so its property changes come back through onFieldChange.
        setContainedBinding(this.idiomContentLayout);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Runs after field initialization, so the all-ones start value of mDirtyFlags is replaced
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the full refresh on to the child so both layouts rebind together.
        idiomContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idiomContentLayout.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeIdiomContentLayout((com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdiomContentLayout(com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding IdiomContentLayout, int fieldId) {
        // A whole-object change (BrIds._all) of the child sets 0x1 and returns true to request a
        // rebind; any other field id returns false.
        if (fieldId == BrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idiomContentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared unread because there are no views of this binding's own to
            // update; the child runs on every pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idiomContentLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
