/*
 * Binds a dialog layout with two click targets. It looks up the layout's views by slot index,
 * builds one click callback for each target, and forwards each click to a
 * SignInAlertDialog.SignInClickHandler. The constructor maps the views, creates both callbacks and
 * calls invalidateAll, which marks the one-time listener wiring as dirty. The next executeBindings
 * clears the flags and attaches the callbacks. setListener only stores the handler and raises a
 * flag. _internalCallbackOnClick reads the listener field at click time, so a handler swapped
 * after binding is used by the next click without attaching anything again.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

public class DialogSignInAlertBindingImpl extends DialogSignInAlertBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 3 to 7 are found by
        // id. Slots 0 to 2 are the root and the two click targets, which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.siv_bg, 3);
        sViewsWithIds.put(R.id.iv_clock, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.v_line_one, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSignInAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers every index used in this class, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSignInAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.view.ShapeImageView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // The two click targets and slot 0, the root layout, are looked up outside sViewsWithIds,
        // and each has its tag cleared here after lookup.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first executeBindings
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setListener is dropped. Nothing
                // is lost, because executeBindings never acts on 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including 0x1, which leads to no view change.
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
        // Only BR.listener is accepted. Any other id returns false, and a value of the wrong type
        // fails with ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((com.garrilix.answerqy.ui.dialog.SignInAlertDialog.SignInClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answerqy.ui.dialog.SignInAlertDialog.SignInClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Flag 0x1 schedules a pass, but executeBindings has no branch for it, since clicks
            // read the listener field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a flag raised during the binding pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The confirm button signs in to the reminder (callback 1), the close image closes (2).
            this.confirmButton.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.garrilix.answerqy.ui.dialog.SignInAlertDialog.SignInClickHandler listener = this.listener;



        // With no handler set, a click is dropped without throwing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // { listener.onSignInClick() }
                    listener.onSignInClick();
                    break;
                }
                case 2: {
                    // { listener.onCloseClick() }
                    listener.onCloseClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
