/*
 * Wires the three buttons of the exit dialog layout to a single click handler object and forwards
 * each press to the matching handler method. Dirty bits in mDirtyFlags record what needs
 * rebinding: invalidateAll and setClickProxy set them and request a rebind, and executeBindings
 * later reads and clears them under the object's lock. Each button gets its own listener carrying
 * a fixed source id. _internalCallbackOnClick turns that id into a handler call, reading
 * mClickProxy at click time.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogExitAppBindingImpl extends DialogExitAppBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression, mapped to their slots 4 to 8 in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title_top, 5);
        sViewsWithIds.put(R.id.tv_exit_description, 6);
        sViewsWithIds.put(R.id.iv_red_pocket, 7);
        sViewsWithIds.put(R.id.v_line_two, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (0x2). A change of click proxy (0x1) needs
        // no rewiring, because the click callback reads mClickProxy each time a button is pressed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnStay.setOnClickListener(mCallback3);
            this.btnDismiss.setOnClickListener(mCallback1);
            this.btnPrimary.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The field is read once into a local, so the null check and the call use the same
        // handler.
        com.garrilix.answerqy.ui.dialog.ExitAppDialog.ClickHandler clickProxy = mClickProxy;
        boolean clickProxyNotNull = false;
        clickProxyNotNull = (clickProxy) != (null);

        // The ids match the listener setup: 1 comes from the dismiss button, 2 from the primary
        // button and 3 from the stay button. An unknown id or a null proxy makes the click a
        // no-op.
        switch(sourceId) {
            case 1: {
                if (clickProxyNotNull) {
                    clickProxy.onDismissClick();
                }
                break;
            }
            case 2: {
                if (clickProxyNotNull) {
                    clickProxy.onPrimaryClick();
                }
                break;
            }
            case 3: {
                if (clickProxyNotNull) {
                    clickProxy.onStayClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 clickProxy changed, 0x2 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogExitAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, are filled from the root view tree using sViewsWithIds.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogExitAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.btnStay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnDismiss.setTag(null);
        this.btnPrimary.setTag(null);
        setRootTag(root);
        // One listener per button, each tagged with the source id that _internalCallbackOnClick
        // switches on.
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 left by setClickProxy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickProxy is accepted and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.answerqy.ui.dialog.ExitAppDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.answerqy.ui.dialog.ExitAppDialog.ClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The bit is ORed in, so a full-rebind request that is already pending stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

}
