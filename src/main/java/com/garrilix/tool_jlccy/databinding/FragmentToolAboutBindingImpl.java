/*
 * Binds the about screen: it maps the view tree into fields, accepts the callback and viewModel
 * variables, and passes them down to the included default page binding. Each setter sets its own
 * dirty bit under a lock, notifies observers and requests a rebind. executeBindings takes and
 * clears the bits, forwards only the variables whose bit or the full-refresh bit is set, applies a
 * fixed background and title on a full refresh, then runs the child binding. The bits are 0x1 for
 * a child change, 0x2 for the handler, 0x4 for the view model and 0x8 for a full refresh.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.tool_jlccy.BrIds;

public class FragmentToolAboutBindingImpl extends FragmentToolAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: the view in slot 3 holds the layout_default_page include, whose
        // binding goes to slot 4; slots 5 to 10 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] { com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_title, 6);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.iv_back, 7);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.srl, 8);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.cl_main, 9);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.rv_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public FragmentToolAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-entry array from root using both tables; the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentToolAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included default page, which onFieldChange sees as local id 0; the
        // view arguments come from the slots mapBindings filled.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        setContainedBinding(this.layoutDefaultPage);
        this.shapeableImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes executeBindings forward both variables and set the fixed background
                // and title.
                mDirtyFlags = 0x8L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        // BrIds.callback maps to aboutHandler and BrIds.viewModel to aboutViewModel; each value is
        // cast, so a wrong type throws ClassCastException, and any other id returns false.
        if (BrIds.callback == variableId) {
            setAboutHandler((com.garrilix.common.network.PageState) variable);
        }
        else if (BrIds.viewModel == variableId) {
            setAboutViewModel((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutHandler(@Nullable com.garrilix.common.network.PageState AboutHandler) {
        this.aboutHandler = AboutHandler;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.callback);
        super.requestRebind();
    }
    @Override
    public void setAboutViewModel(@Nullable com.garrilix.common.network.ApiResponse AboutViewModel) {
        this.aboutViewModel = AboutViewModel;
        synchronized(this) {
            // Bit 0x4 is picked up by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a whole-object change (BrIds._all) of the child sets 0x1 and returns true to
        // request a rebind.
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
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // aboutHandler
        com.garrilix.common.network.PageState aboutHandler = this.aboutHandler;
        // aboutViewModel
        com.garrilix.common.network.ApiResponse aboutViewModel = this.aboutViewModel;

        // 0xa is 0x8 | 0x2: after only setAboutHandler the flags are 0x2, so 0x2 & 0xa is nonzero
        // and the handler is forwarded, while 0x2 & 0xc is zero and the view model is not resent.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutDefaultPage.setViewState(aboutHandler);
        }
        // 0xc is 0x8 | 0x4, so the view model goes down only when it changed or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutDefaultPage.setUiState(aboutViewModel);
        }
        // The background and title depend on no variable, so they are set only on a full refresh;
        // the background is whatever unnamed.BackgroundProvider.getBackground() returns.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shapeableImage, unnamed.BackgroundProvider.getBackground());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, "成语挑战记");
        }
        // Runs the child after its setters above, so values forwarded in this pass are applied in
        // the same pass, whatever bits were set.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
