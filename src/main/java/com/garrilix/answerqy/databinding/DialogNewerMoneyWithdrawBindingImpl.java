/*
 * Wires the money withdraw dialog layout to its action handler. Three click listeners forward to
 * the handler by source id, and the enter text is filled from an HTML string resource. Only a full
 * invalidation, which the constructor triggers, attaches the listeners and sets that text. Setting
 * the handler just marks a dirty bit, since each click reads the current handler. There is no
 * observable local field, so field changes never cause a rebind.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

public class DialogNewerMoneyWithdrawBindingImpl extends DialogNewerMoneyWithdrawBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: dialog, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: 0 is the root, 1 to 4 are views with binding expressions, and the id map
        // fills 5 to 9; no layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scl_main, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_money_withdraw, 7);
        sViewsWithIds.put(R.id.v_line_one, 8);
        sViewsWithIds.put(R.id.lav_finger_guide, 9);
    }

    public DialogNewerMoneyWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogNewerMoneyWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, matching onFieldChange, which returns false for everything.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.withdrawButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.enterText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        // invalidate all to trigger data binding render
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone drives every update in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0 is not tested in executeBindings, so this rebind changes no view; the new
            // handler is used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock so that bits set during binding cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.withdrawButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback2);
            // The string resource is parsed as HTML with flag value 63 and set on enterText. It
            // depends on no variable, so it is set only on a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterText, android.text.Html.fromHtml(this.enterText.getResources().getString(R.string.more_one_enter_withdraw), 63));
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler dialog = this.dialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            // The handler is read into a local once; with none set the click does nothing.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onConfirm();
            }
        }
        else if (sourceId == 2) {
            com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler dialog1 = this.dialog;
            // dialog != null
            boolean dialog1JavaLangObjectNull = false;

            dialog1JavaLangObjectNull = (dialog1) != (null);
            if (dialog1JavaLangObjectNull) {

                // confirmButton (source 2) calls onCancel, and closeButton (source 3) below does
                // the same.
                dialog1.onCancel();
            }
        }
        else if (sourceId == 3) {
            com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler dialog2 = this.dialog;
            // dialog != null
            boolean dialog2JavaLangObjectNull = false;

            dialog2JavaLangObjectNull = (dialog2) != (null);
            if (dialog2JavaLangObjectNull) {

                dialog2.onCancel();
            }
        }
    }
}
