package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;

/**
 * The withdraw success popup's binding: the action button reports onConfirmClick; the reminder
 * line (tvDesc) reports onAuthClick and shows only in mode 0 (the variable the base names amount
 * carries the dialog's mode).
 */
public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding implements unnamed.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.ad_container, 3);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_bg, 4);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_heart, 5);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_icon, 6);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_money, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_title, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_tip, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.stvAction.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setDialogHandler(@Nullable WithdrawSuccessDialog.ActionListener DialogHandler) {
        this.dialogHandler = DialogHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable Integer Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        Integer mode = amount;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps null to 0, so a missing mode shows the reminder line.
            unnamed.RedPacketAdapter.setVisible(this.tvDesc, androidx.databinding.ViewDataBinding.safeUnbox(mode) == 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.stvAction.setOnClickListener(mCallback1);
            this.tvDesc.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {
        WithdrawSuccessDialog.ActionListener handler = dialogHandler;
        if (handler == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                handler.onConfirmClick();
                break;
            }
            case 2: {
                handler.onAuthClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogHandler
        flag 1 (0x2L): amount (the mode)
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
