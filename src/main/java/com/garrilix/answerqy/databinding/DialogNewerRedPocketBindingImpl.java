/*
 * Binds the newer red pocket dialog with one click callback, source id 1, on mboundView1, and a
 * visibility rule for primaryText. Each setter stores its value, ORs a dirty bit and schedules a
 * rebind. executeBindings snapshots and clears the bits under the lock and updates only the views
 * whose bits are set. The dialog reference is read at click time rather than bound into a view, so
 * changing it needs no view update.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

/**
 * Binds dialog_newer_red_pocket: the close word calls the dialog's close action, and count (the
 * user's auto-open switch) shows the count-down line only when it is 1.
 */
public class DialogNewerRedPocketBindingImpl extends DialogNewerRedPocketBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 hold views known only by id. Slots 0 to 2 are the root, mboundView1 and
        // primaryText, which this class updates.
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.iv_red_pocket, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.text_view22, 7);
        sViewsWithIds.put(R.id.secondary_text, 8);
        sViewsWithIds.put(R.id.iv_money, 9);
        sViewsWithIds.put(R.id.tv_ad, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    @Nullable
    private java.lang.Integer mCount;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewerRedPocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the two updated views and the eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewerRedPocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the slot numbers above; a mismatch throws ClassCastException
        // at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find the bound views, so they carry no binding tag once located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listener and computes
        // primaryText's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls collapse into one pass.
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
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.RedPocketActions) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.RedPocketActions Dialog) {
        // The dialog bit 0x1 is never tested in executeBindings; the stored reference only matters
        // when a click arrives.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCountInt1 = false;
        int countInt1ViewVISIBLEViewGONE = 0;

        // Recomputes visibility when count changed (0x2) or on a full rebind (0x4). safeUnbox
        // turns a null count into 0. So null gives 0 and GONE, 1 gives VISIBLE, and 2 gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox(count)
                androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // safeUnbox(count) == 1
                androidxDatabindingViewDataBindingSafeUnboxCountInt1 = (androidxDatabindingViewDataBindingSafeUnboxCount) == (1);
                // count == 1 ? View.VISIBLE : View.GONE
                countInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCountInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Uses the same 0x6 mask as the computation, so the initial 0 is never applied without
        // being recomputed first.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.primaryText.setVisibility(countInt1ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog.RedPocketActions dialog = this.dialog;



        // Reads dialog into a local once so the null check and the close call use the same
        // reference. With no dialog, the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
