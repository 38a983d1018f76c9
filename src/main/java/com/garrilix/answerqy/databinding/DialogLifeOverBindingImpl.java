/*
 * Binds the life-over dialog: it shows or hides the cover image from the energy status and routes
 * presses on the root container and the close icon to the click handler. Setters store a value,
 * set a dirty bit and request a rebind. executeBindings copies and clears the bits under the lock
 * and updates only the affected views. Each listener carries a source id that
 * _internalCallbackOnClick maps to a handler method, reading mClickProxy at click time so a new
 * handler needs no rewiring.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

public class DialogLifeOverBindingImpl extends DialogLifeOverBinding implements unnamed.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expression, in slots 4 to 12. Slots 1 to 3 hold the root
        // container, the cover and the close icon, which carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title_top, 5);
        sViewsWithIds.put(R.id.iv_energy_over, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.v_line_two, 8);
        sViewsWithIds.put(R.id.tv_add_energy_num, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.stv_take_life, 11);
        sViewsWithIds.put(R.id.v_line_one, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean energyStatusIsTwo = false;
        java.lang.Integer energyStatus = mEnergyStatus;

        // 0x6 is the energyStatus bit 0x2 plus the full-rebind bit 0x4, and safeUnbox makes a null
        // status 0. For example, setEnergyStatus(2) gives true, while 1 or null gives false.
        if ((dirtyFlags & 0x6L) != 0) {
                energyStatusIsTwo = (androidx.databinding.ViewDataBinding.safeUnbox(energyStatus)) == (2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // the cover is only visible while the energy status is 2
                unnamed.RedPacketAdapter.setVisible(this.ivCover, energyStatusIsTwo);
        }
        // Listeners are attached only on a full rebind. The 0x1 set by setClickProxy is left out
        // of every mask here, because the callback fetches mClickProxy on each press.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivEnergyClose.setOnClickListener(mCallback2);
            this.clRoot.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler clickProxy = mClickProxy;
        boolean clickProxyNotNull = false;
        clickProxyNotNull = (clickProxy) != (null);

        // Source 1 comes from clRoot and calls onActionClick; source 2 comes from ivEnergyClose
        // and calls onDismissClick. A null proxy or any other id does nothing.
        switch(sourceId) {
            case 1: {
                if (clickProxyNotNull) {
                    clickProxy.onActionClick();
                }
                break;
            }
            case 2: {
                if (clickProxyNotNull) {
                    clickProxy.onDismissClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 clickProxy, 0x2 energyStatus, 0x4 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLifeOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, are filled from the root view tree; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLifeOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            );
        this.ivCover.setTag(null);
        this.ivEnergyClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clRoot.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick.
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, so the first pass from the constructor sets the
                // cover visibility and both listeners.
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
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler) variable);
        }
        else if (BR.energyStatus == variableId) {
            setEnergyStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.answerqy.ui.dialog.LifeOverDialog.ClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setEnergyStatus(@Nullable java.lang.Integer EnergyStatus) {
        this.mEnergyStatus = EnergyStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.energyStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

}
