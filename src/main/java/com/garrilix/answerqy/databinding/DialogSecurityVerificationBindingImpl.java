/*
 * Links the security verification views to a click handler and a view model. The constructor takes
 * seven tagged views from the tree, clears their tags, creates three click forwarders and marks a
 * full rebind. executeBindings then attaches the listeners and two after-text watchers in a single
 * pass. setClick and setVm set their own bits, but executeBindings never tests those bits, because
 * the handler and the view model are read again at each click or keystroke.
 */
package com.garrilix.answerqy.databinding;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel;

import unnamed.BindingClickListener;

/**
 * Slots: 0 root, 1 close, 2 phone, 3 code, 4 get-code, 5 count-down, 6 confirm (all tagged). The
 * two fields write back to the view model as they change (two-way binding).
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding implements BindingClickListener.Listener {

    @NonNull
    private final android.view.ViewGroup mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings finds all seven views by their binding tags, which is why
        // every one of them has its tag cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.stvGetCode.setTag(null);
        this.tvCountDownNum.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so only invalidateAll, which the
            // constructor calls, attaches listeners and watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((SecurityVerificationDialog.ClickHandler) variable);
        } else if (BR.vm == variableId) {
            setVm((AnswerCommonViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable SecurityVerificationDialog.ClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // This bit is never tested in executeBindings; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable AnswerCommonViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that are set during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.stvGetCode.setOnClickListener(mCallback2);
            this.tvConfirm.setOnClickListener(mCallback3);
            // Only the after-text callback is given, so the view model receives the whole field
            // text after each edit: typing the third digit sends the full three-digit string, not
            // just the new character.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, this::onPhoneChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, this::onCodeChanged, null);
        }
    }

    private void onPhoneChanged(Editable s) {
        // If no view model is set yet, the edit is dropped and is not replayed when one arrives
        // later.
        AnswerCommonViewModel vm = mVm;
        if (vm != null) {
            vm.getAnswerMessage().setValue(s.toString());
        }
    }

    private void onCodeChanged(Editable s) {
        AnswerCommonViewModel vm = mVm;
        if (vm != null) {
            vm.getMessageLiveData().setValue(s.toString());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Looked up at click time, so with a null handler all three buttons do nothing.
        SecurityVerificationDialog.ClickHandler click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1: click.onCloseClick(); break;
            case 2: click.onGetCodeClick(); break;
            case 3: click.onConfirmClick(); break;
        }
    }
}
