/*
 * Binds the upgrade dialog layout to one click handler through three click callbacks with source
 * ids 1 to 3. The constructor maps the view tree into a 13-slot array, passes the slots to
 * DialogUpgradeBinding, creates the callbacks and marks the binding dirty. executeBindings
 * attaches the callbacks to ivClose, ivUpgrade and tvUpgrade only on a full invalidation. onClick
 * sends each source id to onCloseClick, onReceiveClick or onUpgradeClick on the handler stored at
 * click time. Setters and the binding pass share mDirtyFlags, guarded by synchronizing on this.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

/**
 * Implementing ClickHandler lets each BindingClickListener call back into onClick with its own
 * source id.
 */
public class DialogUpgradeBindingImpl extends DialogUpgradeBinding implements unnamed.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 come from view ids; slots 0 to 3 (rootLayout, ivUpgrade, ivClose,
        // tvUpgrade) get no id entry here, and each number must match an index cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_last_grade, 5);
        sViewsWithIds.put(R.id.tv_last_grade, 6);
        sViewsWithIds.put(R.id.iv_next_grade, 7);
        sViewsWithIds.put(R.id.tv_next_grade, 8);
        sViewsWithIds.put(R.id.cl_take_money, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's order, slot 2 becomes ivClose, slot 1 ivUpgrade and slot 3
        // tvUpgrade; slot 4 (ivBg) and slots 10 and 11 go to parameters the base does not keep.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Tags on the four views mapped without an id entry are cleared, and setRootTag then ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        this.ivClose.setTag(null);
        this.ivUpgrade.setTag(null);
        this.tvUpgrade.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this replaces it with 0x4 alone, the
                // bit executeBindings checks before attaching all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter or invalidateAll has run since the last pass cleared
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler arrives under BR.listener, and BR.visible goes to setShowAd; other ids
        // return false, and a value of the wrong type makes the cast throw ClassCastException.
        if (BR.listener == variableId) {
            setClickHandler((com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler) variable);
        }
        else if (BR.visible == variableId) {
            setShowAd((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // onClick reads mClickHandler at click time, so a new handler takes effect on the next
            // click without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setShowAd(@Nullable java.lang.Boolean ShowAd) {
        // The layout does not use this variable.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps a bit that a concurrent setter
        // sets for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callbacks are final objects that look up the handler on each click, so attaching
            // them once on full invalidation keeps them valid when the handler changes.
            this.ivClose.setOnClickListener(mCallback1);
            this.ivUpgrade.setOnClickListener(mCallback2);
            this.tvUpgrade.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mClickHandler to a local before the null check, so a handler replaced
        // between check and call cannot cause a NullPointerException; with no handler, or an id
        // outside 1 to 3, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onReceiveClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onUpgradeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
