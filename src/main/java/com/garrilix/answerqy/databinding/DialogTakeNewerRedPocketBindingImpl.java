/*
 * Binds the take-newer red pocket dialog layout to two variables and one click callback. The
 * constructor maps the view tree into an array, passes the slots to the base class, creates the
 * callback and marks the binding dirty. setShowAd and setListener, called directly or through
 * setVariable, store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and redoes only the matching work. A click on
 * claimButton comes back through onClick, which calls the listener stored at that moment.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

/**
 * Implementing ClickHandler lets the BindingClickListener made in the constructor call back into
 * onClick with its source id.
 */
public class DialogTakeNewerRedPocketBindingImpl extends DialogTakeNewerRedPocketBinding implements unnamed.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 to 10 of the bindings array; slots 0 to 2 (root,
        // claimButton, descriptionText) get no id entry here, and every slot number must match an
        // index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideView, 3);
        sViewsWithIds.put(R.id.packetBarLay, 4);
        sViewsWithIds.put(R.id.packetIv, 5);
        sViewsWithIds.put(R.id.packetNumberTv, 6);
        sViewsWithIds.put(R.id.packetTv, 7);
        sViewsWithIds.put(R.id.iv_animator, 8);
        sViewsWithIds.put(R.id.v_line_one, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogTakeNewerRedPocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, one slot for each index 0 through 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogTakeNewerRedPocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to report; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the two views driven by bindings are cleared after mapping, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.claimButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this replaces it with 0x4 alone; 0x4
                // falls inside both the 0x4 and the 0x5 masks in executeBindings, so one full
                // rebind reattaches the listener and reapplies showAd.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last pass cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id this layout does not declare returns false and changes
        // nothing, and a value of the wrong type makes the cast throw ClassCastException.
        if (BR.showAd == variableId) {
            setShowAd((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog.WithdrawClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog.WithdrawClickHandler Listener) {
        // onClick reads this field at click time, so a new listener takes effect on the next click
        // without reattaching anything.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setShowAd(@Nullable java.lang.Boolean ShowAd) {
        this.showAd = ShowAd;
        synchronized(this) {
            // Bit 0x1 together with 0x4 forms the 0x5 mask that executeBindings checks before
            // reapplying descriptionText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter that runs during the pass
        // sets a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean showAd = this.showAd;
        // unboxed showAd
        boolean showAdShowAd = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null showAd into false, so an unset variable yields false.
            showAdShowAd = androidx.databinding.ViewDataBinding.safeUnbox(showAd);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation attaches the click listener; mCallback1 is final and looks
            // up the listener on each click, so it stays valid when the listener changes.
            this.claimButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when showAd changed (0x1) or on full invalidation (0x4); for example,
            // dirtyFlags 0x2 from setListener alone skips both this block and the one above.
            unnamed.RedPacketAdapter.setVisible(this.descriptionText, showAdShowAd);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog.WithdrawClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is not checked because this binding creates only callback id 1; with a null
        // listener the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onWithdrawClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAd
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
