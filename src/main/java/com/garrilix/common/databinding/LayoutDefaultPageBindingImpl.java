/*
 * Keeps layout_default_page in step with its two variables through dirty bits: 0x1 for ViewState,
 * 0x2 for uiState and 0x4 for the first bind. Each setter stores its value, sets its bit under the
 * lock and asks for a rebind. executeBindings then reads and clears the bits, shows or hides the
 * spinner and the error block from uiState's status, and fills the texts. The retry listener is
 * set only on the first bind and reads the current ViewState when clicked, so a new ViewState
 * needs no redraw.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout_default_page: shown while uiState is LOADING (the spinner) or ERROR (its message, description and retry), gone otherwise.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements unnamed.ClickCallback2.Listener {

    /**
     * Both tables are null, which tells mapBindings there are no included layouts and no extra
     * views to map.
     */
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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the count of mapped views: the root FrameLayout at index 0 and the five views at 1
        // to 5, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing observable is tracked, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        this.llError.setTag(null);
        this.tvMessage.setTag(null);
        this.tvDesc.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback2(this, 1);
        // Marks the first bind, so the next executeBindings sets the listener and the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed. 0x4 alone is enough, because the uiState block tests 0x6,
                // which includes 0x4. A full redraw therefore follows even if 0x1 or 0x2 were
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (com.garrilix.common.BR.ViewState == variableId) {
            setViewState((com.garrilix.common.network.PageState) variable);
        }
        else if (com.garrilix.common.BR.uiState == variableId) {
            setUiState((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.garrilix.common.network.PageState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings never tests it alone: 0x1 & 0x6 is 0, so a new
            // ViewState redraws nothing. The click handler picks up the new value when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garrilix.common.BR.ViewState);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable com.garrilix.common.network.ApiResponse uiState) {
        this.mUiState = uiState;
        synchronized(this) {
            // 0x2 & 0x6 is 2, so the next executeBindings redraws the cover; 0x2 & 0x4 is 0, so
            // the listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrilix.common.BR.uiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setter running during the bind
            // then sets a fresh bit that a later pass picks up, instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState ViewState = mViewState;
        com.garrilix.common.network.ApiResponse uiState = mUiState;
        com.garrilix.common.network.Status uiStateStatus = null;
        java.lang.String uiStateMessage = null;
        java.lang.String uiStateDesc = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With uiState null the status stays null, both tests below are false, and the whole
            // cover goes GONE with its texts set to null.
            if (uiState != null) {
                uiStateStatus = uiState.getStatus();
                uiStateMessage = uiState.getMessage();
                uiStateDesc = uiState.getDesc();
            }
            // Example: LOADING makes the root and the spinner VISIBLE and the error block GONE.
            // ERROR makes the root and the error block VISIBLE and the spinner GONE. Any other
            // status hides the root, and with it both.
            boolean loading = uiStateStatus == com.garrilix.common.network.Status.LOADING;
            boolean error = uiStateStatus == com.garrilix.common.network.Status.ERROR;
            this.mboundView0.setVisibility(loading || error ? View.VISIBLE : View.GONE);
            this.pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.llError.setVisibility(error ? View.VISIBLE : View.GONE);
            // The texts are written whatever the status, so they already match uiState whenever
            // the error block shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, uiStateMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, uiStateDesc);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once, on the first bind; it never needs resetting because the handler reads
            // ViewState at click time.
            this.tvRetry.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewState is read into a local once, so the null check and the onRetry call see the same
        // object even if setViewState runs in between. With no ViewState the click does nothing.
        // sourceId is not checked, since the retry text is the only view using this listener.
        com.garrilix.common.network.PageState viewState = mViewState;
        if (viewState != null) {
            viewState.onRetry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewState
        flag 1 (0x2L): uiState
        flag 2 (0x4L): null
    flag mapping end*/
}
