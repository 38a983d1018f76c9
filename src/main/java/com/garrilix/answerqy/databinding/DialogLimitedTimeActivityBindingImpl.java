/*
 * Concrete binding for dialog_limited_time_activity that turns three views into click sources for
 * the ActivityClickHandler. Slots 1 to 3 (the close image, the go button and the text held in
 * mboundView3) come from the layout's binding tags, and slots 4 to 6 come from the id table. The
 * constructor makes three BindingClickListener instances with source ids 1, 2 and 3, and the first
 * executeBindings pass attaches them. _internalCallbackOnClick maps each id to onCloseClick,
 * onGoClick or onLinkClick on whatever handler is set at that moment.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

/**
 * Binds dialog_limited_time_activity and sends clicks on the go button, the close image and the
 * rules link to the dialog's click handler.
 */
public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 4 to 6 (the title, the rolling flipper and the rule text) and must
        // match the indices cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_limited_title, 4);
        sViewsWithIds.put(R.id.vf_rolling_info, 5);
        sViewsWithIds.put(R.id.tv_limited_rule, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the clickable views at 1 to 3 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLimitedTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the rule text before the title text, so slot 6 is passed
        // ahead of slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[5]
            );
        this.closeImage.setTag(null);
        this.goButton.setTag(null);
        // The root and the link text are held privately; the link text is kept only so it can get
        // a listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full pass; 0x1, raised by setClickHandler, marks the handler.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answerqy.ui.dialog.LimitedActivityDialog.ActivityClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.LimitedActivityDialog.ActivityClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // The pass this schedules changes nothing visible, because only bit 0x2 attaches
            // listeners and the handler is read on each click.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter racing this pass
            // raises its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.closeImage.setOnClickListener(mCallback1);
            // With the close image above on source 1, this gives the go button source 2 and the
            // link text source 3.
            this.goButton.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.answerqy.ui.dialog.LimitedActivityDialog.ActivityClickHandler clickHandler = this.clickHandler;

        // The handler was read once into a local, so the check and the call below see the same
        // value even if setClickHandler runs meanwhile.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // Example: a tap on the go button arrives with sourceId 2 and calls onGoClick; an id
            // outside 1 to 3 matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    // { clickHandler.onCloseClick() }
                    clickHandler.onCloseClick();
                    break;
                }
                case 2: {
                    // { clickHandler.onGoClick() }
                    clickHandler.onGoClick();
                    break;
                }
                case 3: {
                    // { clickHandler.onLinkClick() }
                    clickHandler.onLinkClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
