/*
 * Connects the withdraw success dialog's views to an action listener and an amount value.
 * Construction maps eleven slots: eight by id, two by tag and the root. It clears the tags on the
 * root and the two bound views, creates two click forwarders and marks a full rebind. Setters OR a
 * bit and request a rebind. executeBindings updates the reminder line's visibility when the amount
 * or a full rebind is pending, and attaches the forwarders only on a full rebind.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.hjq.shape.view.ShapeTextView;

import unnamed.BindingClickListener;

/**
 * Binds the withdraw success dialog: the action button (source 1) calls onConfirmClick, the
 * reminder line (source 2) onAuthClick and shows only in mode 0 (the amount variable holds the mode).
 */
public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding implements BindingClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 come from this id map; slots 1 and 2 are found by their binding tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_heart, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ShapeTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags on the two views that were found by tag, after mapping has used
        // them.
        this.stvAction.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask as well, so a full rebind both sets the visibility and
            // attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialogHandler == variableId) {
            // An unknown id returns false, and a value of the wrong type fails the cast.
            setDialogHandler((com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.ActionListener) variable);
        } else if (BR.amount == variableId) {
            setAmount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialogHandler(@Nullable com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.ActionListener DialogHandler) {
        this.dialogHandler = DialogHandler;
        synchronized(this) {
            // This bit is in neither mask; the listener is read when a click arrives, so a new one
            // takes effect without a redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogHandler);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable Integer Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that are set during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The null check comes first because comparing a null Integer with 0 would unbox it
            // and throw. An amount of 0 shows the line, while 5 or null hides it with GONE, so it
            // takes no space.
            this.tvDesc.setVisibility(amount != null && amount == 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.stvAction.setOnClickListener(mCallback1);
            this.tvDesc.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no listener set, clicks are ignored, and source ids other than 1 and 2 do nothing.
        com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog.ActionListener dialogHandler = this.dialogHandler;
        if (dialogHandler != null) {
            switch (sourceId) {
                case 1: {
                    dialogHandler.onConfirmClick();
                    break;
                }
                case 2: {
                    dialogHandler.onAuthClick();
                    break;
                }
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
