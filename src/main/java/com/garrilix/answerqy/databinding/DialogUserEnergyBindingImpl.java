/*
 * Binds the user energy dialog layout: it locates the views, wires three click callbacks and
 * pushes two data values into an included default-page layout. Each setter stores its value, sets
 * a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears those bits and only touches the views whose bits are set. Clicks on ivClose,
 * tvWithdraw and tvShare arrive in _internalCallbackOnClick with source ids 1, 2 and 3 and are
 * forwarded to the current click handler. The included layout is kept in step with this binding
 * for pending work, invalidation and lifecycle owner.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.common.R;

import unnamed.BindingClickListener;

public class DialogUserEnergyBindingImpl extends DialogUserEnergyBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 24 binding slots; the root at slot 0 contains layout_default_page, whose
        // binding is stored in slot 4 and so reaches the base constructor as layoutDefaultPage.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {R.layout.layout_default_page});
        // Maps each view id to its slot so mapBindings can place views found by id at slots 5 to
        // 23; slots 1 to 3 are not listed here and are the tagged views cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_bg, 5);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_heart, 6);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_three, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_four, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.stv_energy_num, 9);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_count_down, 10);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line, 11);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tpb_energy, 12);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_tip, 13);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.scl_main_bottom, 14);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cl_take_free, 15);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_free_content, 16);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_free_title, 17);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_one, 18);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_two, 19);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cl_rotate_lottery, 20);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_rotate_lottery_content, 21);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_rotate_lottery_title, 22);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_five, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor; each listener forwards to _internalCallbackOnClick with its
     * own source id, here 3, below 1 and 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // state
    private long mDirtyFlags = -1L;

    public DialogUserEnergyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 24-slot array, using sIncludes and sViewsWithIds
        // to decide the slot of each view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogUserEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included layout binding, watched as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.hjq.shape.view.ShapeImageView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.garrilix.common.widget.TextProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            );
        // Registers the included binding so its changes arrive in onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.layoutDefaultPage);
        // Clears the tags that were used to find these views.
        this.tvShare.setTag(null);
        this.tvWithdraw.setTag(null);
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Forces a first full pass so the click listeners are attached at the next binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which is in every mask tested by executeBindings (0x18,
                // 0x12 and 0x10), so one pass reapplies both data values and all listeners, even
                // null ones.
                mDirtyFlags = 16L;
        }
        // The included layout keeps its own dirty state and has to be invalidated separately.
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
        // Pending work in the included layout counts too, because executeBindings flushes it
        // through executeBindingsOn.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter; a value of the wrong type fails the
        // cast, and an unknown id returns false without changing anything.
        if (BR.energyData == variableId) {
            setEnergyData((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.handler == variableId) {
            // The layout variable named handler is stored through setClickHandler.
            setClickHandler((com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler) variable);
        }
        else if (BR.userData == variableId) {
            setUserData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable com.garrilix.common.network.ApiResponse UserData) {
        // The field is written before the bit is set, so a pass that sees bit 0x8 also sees the
        // new value.
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userData);
        super.requestRebind();
    }
    @Override
    public void setEnergyData(@Nullable com.garrilix.common.network.PageState EnergyData) {
        this.mEnergyData = EnergyData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.energyData);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x4; the handler is read at click time instead,
            // so a new handler takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included layout, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; returning true lets the base class
        // schedule a rebind.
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
        // The included layout gets the same lifecycle owner so its observers follow this binding's
        // owner.
        this.layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            // Source 1 is mCallback1 on ivClose; the handler is copied into a local so it cannot
            // change between the null check and the call, and with no handler the click is
            // ignored.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler handler = mClickHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onCloseClick();
                }
                break;
            }
            // Source 2 is mCallback2, attached to tvWithdraw.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler handler = mClickHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onVideoClick();
                }
                break;
            }
            // Source 3 is mCallback3, attached to tvShare.
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler handler = mClickHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onLuckDrawClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.garrilix.common.network.PageState energyData
        com.garrilix.common.network.PageState energyData = mEnergyData;
        // field com.garrilix.common.network.ApiResponse userData
        com.garrilix.common.network.ApiResponse userData = mUserData;

        // 0x18 is userData (0x8) or full invalidation (0x10); after only setEnergyData the flags
        // are 0x2, so this block is skipped and only setViewState runs.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutDefaultPage.setUiState(userData);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.layoutDefaultPage.setViewState(energyData);
        }
        // Listeners are attached only on full invalidation; they never change, so later passes
        // leave them alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvShare.setOnClickListener(mCallback3);
            this.tvWithdraw.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
        }
        // Runs the included layout's pending bindings after setUiState and setViewState, so it
        // shows the new values in this same pass.
        executeBindingsOn(layoutDefaultPage);
    }

    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): energyData
        flag 2 (0x4L): handler
        flag 3 (0x8L): userData
        flag 4 (0x10L): null
    flag mapping end*/
}
