/*
 * Implements the binding for the dialog_sign_up_qy layout. It resolves fourteen view slots, wires
 * three click callbacks onto the content layout, the guide animation and the close image, and
 * routes each click to a SignUpQYDialog.ClickHandler by callback id. Construction maps the views,
 * clears the tags of the ones not found by id, creates the callbacks and calls invalidateAll. The
 * next executeBindings consumes flag 0x2 and attaches the listeners once. setListener only swaps
 * the handler and raises flag 0x1, because _internalCallbackOnClick reads the current listener on
 * every click.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

public class DialogSignUpQyBindingImpl extends DialogSignUpQyBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 are found by id. Slots 0 to 3 are not listed here: they hold the root,
        // contentLayout, guideAnimation and closeImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.vf_rolling_info, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.tv_one_thousand, 7);
        sViewsWithIds.put(R.id.v_line_five, 8);
        sViewsWithIds.put(R.id.tv_rule, 9);
        sViewsWithIds.put(R.id.v_line_three, 10);
        sViewsWithIds.put(R.id.lav_finger_guide, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.v_line_six, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogSignUpQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 covers indices 0 through 13, the highest being v_line_six at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSignUpQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each bindings index must line up with the matching
        // parameter of the DialogSignUpQyBinding constructor. If an index moves, a field receives
        // a different view, or the cast throws ClassCastException when the type differs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.ViewFlipper) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.closeImage.setTag(null);
        this.guideAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 3);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is discarded. Nothing is lost, since 0x1
                // alone triggers no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, so a pass requested only by setListener still reports pending
            // work even though executeBindings will do nothing with it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false, and a value that is not a ClickHandler fails at the
        // cast.
        if (BR.listener == variableId) {
            setListener((com.garrilix.answerqy.ui.dialog.SignUpQYDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answerqy.ui.dialog.SignUpQYDialog.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Flag 0x1 has no branch in executeBindings; it only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so flags raised after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate flag attaches listeners, so they are set once and then reused.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mCallback4);
            // Example: tapping the close image runs mCallback6 with id 3, which reaches case 3 and
            // calls onCloseClick. A tap on contentLayout runs id 1 and calls onWebClick.
            this.closeImage.setOnClickListener(mCallback6);
            this.guideAnimation.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.garrilix.answerqy.ui.dialog.SignUpQYDialog.ClickHandler listener = this.listener;



        // A click before any handler is set, or after it is set to null, does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // { listener.onWebClick() }
                    listener.onWebClick();
                    break;
                }
                case 2: {
                    // { listener.onSignUpClick() }
                    listener.onSignUpClick();
                    break;
                }
                case 3: {
                    // { listener.onCloseClick() }
                    listener.onCloseClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
