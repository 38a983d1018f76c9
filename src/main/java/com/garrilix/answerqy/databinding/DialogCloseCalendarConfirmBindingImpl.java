/*
 * Concrete binding that routes both button clicks of the close-calendar confirmation through one
 * dispatcher. The constructor creates one BindingClickListener per button, with source ids 1 and
 * 2, and the first executeBindings pass attaches them. Each click then reaches
 * _internalCallbackOnClick, which calls onCancel or onConfirm on the current handler. Since the
 * handler is looked up on each click, setClick never has to reattach listeners.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;

import unnamed.BindingClickListener;

/** Binds the close-calendar confirmation: the cancel button (source 1) and the confirm button (source 2) call the click handler. */
public class DialogCloseCalendarConfirmBindingImpl extends DialogCloseCalendarConfirmBinding implements BindingClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogCloseCalendarConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so the three slots come from the layout's binding tags: 0 is the
        // root, 1 cancel and 2 confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogCloseCalendarConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Made once and reused; 1 and 2 are the source ids switched on in
        // _internalCallbackOnClick.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, the only one executeBindings acts on.
            mDirtyFlags = 0x2L;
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
        if (BR.click == variableId) {
            setClick((com.garrilix.answerqy.ui.dialog.CloseCalendarConfirmDialog.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answerqy.ui.dialog.CloseCalendarConfirmDialog.ClickHandler Click) {
        // Bit 0x1 schedules a pass that executeBindings skips, because the listeners read this
        // field when clicked.
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; setClick alone does not reattach
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once, so the null check and the call see the same handler.
        com.garrilix.answerqy.ui.dialog.CloseCalendarConfirmDialog.ClickHandler click = this.click;
        // With no handler set the click is dropped; an id other than 1 or 2 also does nothing.
        if (click != null) {
            switch (sourceId) {
                case 1: {
                    click.onCancel();
                    break;
                }
                case 2: {
                    click.onConfirm();
                    break;
                }
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
