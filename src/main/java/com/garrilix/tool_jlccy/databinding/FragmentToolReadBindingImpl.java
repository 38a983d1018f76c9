/*
 * Binds the fragment_tool_read layout: it maps the inflated views into an array, hands them to the
 * base class, and forwards the page state and API response to the included default-page binding.
 * Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits under the lock, then pushes only the values whose own bit or the
 * full-refresh bit is set.
 */
package com.garrilix.tool_jlccy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.tool_jlccy.BR;

public class FragmentToolReadBindingImpl extends FragmentToolReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root ConstraintLayout, contains the include layout_default_page, whose
        // binding is stored at index 1 of the ten-slot bindings array. The views with ids below
        // take slots 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.fl_status_bar, 2);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_title, 3);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.srl, 4);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.cl_main, 5);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.iv_default_banner, 6);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_idiom_story, 7);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_look_more, 8);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.rv_list, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentToolReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices must match the slots assigned in the static block; for example, slot 5 is
     * cl_main and slot 1 is the included page binding.
     */
    private FragmentToolReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pushes both state values to the
        // included page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit and both masks in
                // executeBindings include it, so the earlier individual bits are not needed.
                mDirtyFlags = 0x8L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or if the included page still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than ViewState or uiState, which tells the caller this
        // layout declares no such variable.
        boolean variableSet = true;
        if (BR.ViewState == variableId) {
            setViewState((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.uiState == variableId) {
            setUiState((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable PageState ViewState) {
        // Stores the value before setting bit 0x2, so the rebind that reads mViewState sees the
        // new value. Null is stored and forwarded like any other value.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ViewState);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable ApiResponse UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included default-page binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a change of all properties (BR._all) marks bit 0x1. Single-property changes return
        // false and schedule nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock. A setter that runs on another thread
            // during binding then adds its bit to a fresh set and triggers a later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState viewState = mViewState;
        com.garrilix.common.network.ApiResponse uiState = mUiState;
        // 0xa is 0x8 | 0x2. Example: after setViewState alone the flags are 0x2. 0x2 & 0xa is 0x2,
        // so the view state is forwarded, while 0x2 & 0xc is 0, so the ui state is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            layoutDefaultPage.setViewState(viewState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            layoutDefaultPage.setUiState(uiState);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): ViewState
        flag 2 (0x4L): uiState
    flag mapping end*/
}
