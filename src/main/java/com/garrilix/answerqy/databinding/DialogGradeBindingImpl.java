/*
 * Binds the grade dialog: it picks the start drawable of the grade text from isRedGrade, hands
 * gradeState and pageInfo to an included default page layout, and wires the close button to the
 * click handler. Setters store a value, set one dirty bit and request a rebind. executeBindings
 * then updates only the views whose bits are set, using masks that combine each variable's bit
 * with the full-rebind bit 0x20. The included layout is an observed field, and invalidation,
 * pending checks and lifecycle owner are passed on to it.
 */
package com.garrilix.answerqy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogGradeBindingImpl extends DialogGradeBinding implements unnamed.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven binding slots. The root at slot 0 includes layout_default_page, whose binding
        // lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {3},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expression, mapped to slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.rv_grade, 5);
        sViewsWithIds.put(R.id.fl_ad_container, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRedGrade = mIsRedGrade;
        com.garrilix.common.network.PageState gradeState = mGradeState;
        Drawable tvGradeDrawableStart = null;
        com.garrilix.common.network.ApiResponse pageInfo = mPageInfo;
        boolean isRedGradeUnboxed = false;

        // 0x24 is the isRedGrade bit 0x4 plus the full-rebind bit 0x20, so the drawable is
        // recomputed on either one. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x24L) != 0) {
                isRedGradeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isRedGrade);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(isRedGradeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // For example, setIsRedGrade(true) sets 0x4, so this pass loads pic_grade_red;
                // false or null loads bg_transparent.
                tvGradeDrawableStart = ((isRedGradeUnboxed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGrade.getContext(), R.drawable.pic_grade_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGrade.getContext(), R.drawable.bg_transparent)));
        }
        // 0x30 is the pageInfo bit 0x10 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
                this.layoutDefaultPage.setUiState(pageInfo);
        }
        // 0x28 is the gradeState bit 0x8 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
                this.layoutDefaultPage.setViewState(gradeState);
        }
        // The listener is attached only on a full rebind. A later setClickProxy needs no rewiring,
        // because onCallbackClick reads mClickProxy on each press.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvGrade, tvGradeDrawableStart);
        }
        // Runs last, so the included layout applies the state just pushed into it during this same
        // pass.
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {
        com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler clickProxy = mClickProxy;
        boolean clickProxyNotNull = false;
        clickProxyNotNull = (clickProxy) != (null);

        // the close button is the only callback source
        if (clickProxyNotNull) {
            clickProxy.onDismissClick();
        }
    }
    // dirty flags: 0x1 layoutDefaultPage, 0x2 clickProxy, 0x4 isRedGrade, 0x8 gradeState,
    // 0x10 pageInfo, 0x20 full rebind requested; 0x40/0x80 pick the drawable branch
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots, using sIncludes for the included page and
        // sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutDefaultPage);
        this.closeButton.setTag(null);
        this.tvGrade.setTag(null);
        setRootTag(root);
        // onCallbackClick ignores the source id, so the value 1 has no effect on which method is
        // called.
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x20. The constructor calls this, so the first pass
                // applies every view.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, since its views are refreshed only through
        // executeBindingsOn.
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
        // Pending work inside the included layout also counts as pending here.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler) variable);
        }
        else if (BR.isRedGrade == variableId) {
            setIsRedGrade((java.lang.Boolean) variable);
        }
        else if (BR.gradeState == variableId) {
            setGradeState((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.pageInfo == variableId) {
            setPageInfo((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setIsRedGrade(@Nullable java.lang.Boolean IsRedGrade) {
        this.mIsRedGrade = IsRedGrade;
        synchronized(this) {
            // Bits are ORed, so setting isRedGrade and then pageInfo before the next pass leaves
            // 0x14, and both are applied together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRedGrade);
        super.requestRebind();
    }
    @Override
    public void setGradeState(@Nullable com.garrilix.common.network.PageState GradeState) {
        this.mGradeState = GradeState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gradeState);
        super.requestRebind();
    }
    @Override
    public void setPageInfo(@Nullable com.garrilix.common.network.ApiResponse PageInfo) {
        this.mPageInfo = PageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutDefaultPage, the only observed field, since the constructor
        // passes a count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports a change; any other field
        // id is ignored.
        if (fieldId == BR._all) {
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
        // Passed on so the included layout observes data with the same lifecycle as this binding.
        this.layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }
}
