/*
 * Implements the login dialog binding with three click callbacks, tagged with source ids 1 to 3,
 * which are attached to the close, WeChat and Alipay views on the first binding pass. Setting the
 * handler only records it and schedules a rebind. The click callback reads the current handler
 * when the click happens, so the listeners are never reattached when the handler changes. Dirty
 * flags, guarded by synchronizing on this, record what still needs binding.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.LoginDialog.LoginClickHandler;

/** Hands the close, WeChat and Alipay clicks to the click handler (a null handler ignores them). */
public class DialogLoginBindingImpl extends DialogLoginBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the three
        // buttons land in slots 1 to 3, which the private constructor casts back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.wechat_button, 2);
        sViewsWithIds.put(R.id.alipay_button, 3);
    }
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        // Marks the binding dirty so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind flag. It is assigned rather than ORed, so any pending 0x1 is
            // discarded.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((LoginClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable LoginClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
        // Only the full-rebind flag attaches listeners. A handler change (0x1) alone just clears
        // the flags and touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.wechatButton.setOnClickListener(mCallback2);
            this.alipayButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once so the null check and the call see the same handler.
        LoginClickHandler clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        switch (sourceId) {
            case 1: clickHandler.onCloseClick(); break;
            case 2: clickHandler.onWechatClick(); break;
            case 3: clickHandler.onAlipayClick(); break;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
