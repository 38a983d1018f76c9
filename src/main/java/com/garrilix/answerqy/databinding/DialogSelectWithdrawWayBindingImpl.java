/*
 * Binds the withdraw-way dialog's four clickable views and its selected state. The constructor
 * maps five slots through the id map. It keeps the close view itself, because the base type has no
 * field for it, starts with no way selected and marks a full rebind. executeBindings rebuilds the
 * click lambdas when the handler changes and redraws the selected state and labels when the index
 * changes.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.SelectWithdrawWayDialog;

/** Slots: 0 root, 1 WeChat, 2 Alipay, 3 submit, 4 close. */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWechat, 1);
        sViewsWithIds.put(R.id.tvAlipay, 2);
        sViewsWithIds.put(R.id.tvSubmit, 3);
        sViewsWithIds.put(R.id.tvClose, 4);
    }

    @NonNull
    private final View tvClose;
    private long mDirtyFlags = -1L;

    public DialogSelectWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 4 come from the id map and slot 0 is the root, so only the root's tag needs
        // clearing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogSelectWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.tvClose = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // -1 matches neither 0 nor 1, so the first pass shows both ways unselected and without the
        // check mark.
        mSelectedWay = -1;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings, so a full rebind sets the listeners
            // and the selected state.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((SelectWithdrawWayDialog.ClickHandler) variable);
        } else if (BR.selectedWay == variableId) {
            // The Integer is unboxed into the int parameter, so passing null here throws a
            // NullPointerException.
            setSelectedWay((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SelectWithdrawWayDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setSelectedWay(int selectedWay) {
        this.mSelectedWay = selectedWay;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedWay);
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
            mDirtyFlags = 0;
        }
        // 0x5 covers the handler bit and the full-rebind bit. The lambdas capture the handler as
        // it is at this moment, so they must be rebuilt after each setClickHandler, and a null
        // handler removes all four listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            SelectWithdrawWayDialog.ClickHandler handler = mClickHandler;
            tvWechat.setOnClickListener(handler == null ? null : v -> handler.onWechatClick());
            tvAlipay.setOnClickListener(handler == null ? null : v -> handler.onAlipayClick());
            tvSubmit.setOnClickListener(handler == null ? null : v -> handler.onSubmitClick());
            tvClose.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // If selectedWay is 1, the second view is selected and gets the check mark suffix
            // while the first is cleared; any value other than 0 or 1 clears both.
            tvWechat.setSelected(mSelectedWay == 0);
            tvAlipay.setSelected(mSelectedWay == 1);
            tvWechat.setText(mSelectedWay == 0 ? "微信提现 ✓" : "微信提现");
            tvAlipay.setText(mSelectedWay == 1 ? "支付宝提现 ✓" : "支付宝提现");
        }
    }
}
