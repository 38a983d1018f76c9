/*
 * Implements the withdraw failure dialog binding: it finds the views, attaches two click listeners
 * on the first binding pass and forwards their clicks to the current handler. setDialogHandler
 * stores the handler and sets bit 0x1. invalidateAll sets bit 0x2, the only bit that
 * executeBindings tests. Clicks reach _internalCallbackOnClick with source id 1 from ivClose and 2
 * from ivConfirm and are dropped while no handler is set.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

public class DialogWithdrawFailBindingImpl extends DialogWithdrawFailBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots only from tags and from the id table
        // below.
        sIncludes = null;
        // Views found by id go to slots 3 to 7; the root at slot 0 and the two clickable images at
        // slots 1 and 2 are the tagged views cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // state
    private long mDirtyFlags = -1L;

    public DialogWithdrawFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that were used to find these views.
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Leaves bit 0x2 set so the listeners are attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; only 0x2 matters to
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The layout variable handler maps to setDialogHandler; any other id returns false and
        // changes nothing.
        if (BR.handler == variableId) {
            setDialogHandler((com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogHandler(@Nullable com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.ButtonHandler DialogHandler) {
        this.dialogHandler = DialogHandler;
        synchronized(this) {
            // executeBindings never tests 0x1; the handler is read at click time, so setting it
            // later takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogHandler

        switch(sourceId) {
            // Source 1 is mCallback1 on ivClose and calls onConfirmClick; the handler is copied
            // into a local so it cannot change between the null check and the call.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // dialogHandler
                com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.ButtonHandler dialogHandler = this.dialogHandler;


                handlerJavaLangObjectNull = (dialogHandler) != (null);
                if (handlerJavaLangObjectNull) {





                    dialogHandler.onConfirmClick();
                }
                break;
            }
            // Source 2 is mCallback2 on ivConfirm and calls onBindClick.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // dialogHandler
                com.garrilix.answerqy.ui.dialog.WithdrawFailDialog.ButtonHandler dialogHandler = this.dialogHandler;


                handlerJavaLangObjectNull = (dialogHandler) != (null);
                if (handlerJavaLangObjectNull) {




                    dialogHandler.onBindClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll; with flags 0x1 alone, from setDialogHandler, nothing is
        // rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
            this.ivConfirm.setOnClickListener(mCallback2);
        }
    }

    /* flag mapping
        flag 0 (0x1L): dialogHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
