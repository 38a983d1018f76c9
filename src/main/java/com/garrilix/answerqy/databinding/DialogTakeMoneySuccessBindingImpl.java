/*
 * Implements the binding for the dialog_take_money_success layout. It resolves ten view slots,
 * attaches three click callbacks to the close image, action button and title text, and sends each
 * click to a TakeMoneySuccessDialog.ButtonHandler chosen by callback id. Dirty bit 0x4 is the full
 * invalidate that wires the listeners once, and 0x1 is raised by setListener. Because
 * _internalCallbackOnClick reads the listener field on each click, a handler set after binding
 * takes effect at once.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.ClickCallback2;

public class DialogTakeMoneySuccessBindingImpl extends DialogTakeMoneySuccessBinding implements ClickCallback2.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are found by id. Slots 0 to 3 are not listed here: they hold the root,
        // closeImage, actionButton and titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scl_main, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cl_main, 6);
        sViewsWithIds.put(R.id.tv_way_name, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public DialogTakeMoneySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 covers indices 0 through 9; fl_ad_container at 9 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTakeMoneySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: bindings[6] goes to mainLayout and bindings[4] to
        // scrollLayout, so slot order and parameter order must stay in step.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.actionButton.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickCallback2(this, 2);
        mCallback9 = new ClickCallback2(this, 1);
        mCallback11 = new ClickCallback2(this, 3);
        // Replaces the all-ones start value with 0x4, so the first binding pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which does no harm since executeBindings
                // has no branch for it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any bit, including 0x1, which leads to no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Two variable ids are accepted, BR.listener and BR.showAd. Any other id returns
            // false, and a value of the wrong type throws ClassCastException at the cast.
            if (BR.listener == variableId) {
                setListener((com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog.ButtonHandler) variable);
            }
            else if (BR.showAd == variableId) {
                setShowAd((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // The value is accepted but not bound to any view of this layout.
    public void setShowAd(@Nullable java.lang.Boolean showAd) {
    }
    @Override
    public void setListener(@Nullable com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog.ButtonHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 only schedules a pass; clicks already read the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so flags set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 wires listeners; a listener change alone (0x1) leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback10);
            this.closeImage.setOnClickListener(mCallback9);
            this.titleText.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog.ButtonHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no handler, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Worked through: tapping titleText fires mCallback11 with id 3, which lands in case 3
            // and calls onCloseClick, the same as case 1 from closeImage. Only id 2, the action
            // button, calls onCashOutClick.
            switch(sourceId) {
                case 2: {
                    // { listener.onCashOutClick() }
                    listener.onCashOutClick();
                    break;
                }
                case 1: {
                    // { listener.onCloseClick() }
                    listener.onCloseClick();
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
