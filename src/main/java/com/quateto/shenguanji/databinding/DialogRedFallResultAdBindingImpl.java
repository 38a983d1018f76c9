/*
 * Concrete binding for the red-fall result ad dialog. It locates views, hands them to the abstract
 * parent, and sizes the background image and both animations through LayoutSizer during a rebind.
 * mDirtyFlags, guarded by this object's lock, is the only state. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings takes and clears the flags, applying the three sizing
 * calls only when bit 0 was set. With no variables or observed fields, within this class only
 * invalidateAll marks the binding dirty.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.LayoutSizer;

public class DialogRedFallResultAdBindingImpl extends DialogRedFallResultAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 14 are found by view id. Slot 0 (the root) and slots 1 to 3 (background
        // image, bottom animation, top animation) are found by binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.logo_iv, 5);
        sViewsWithIds.put(R.id.money_tv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.unit_tv, 8);
        sViewsWithIds.put(R.id.ad_type_tv, 9);
        sViewsWithIds.put(R.id.bottom_shape_view, 10);
        sViewsWithIds.put(R.id.bottom_differ_tv, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.bottom_packet_iv, 13);
        sViewsWithIds.put(R.id.progress_tv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRedFallResultAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots covers indexes 0 through 14, the highest one mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRedFallResultAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must follow the parent constructor; for example slot 9 becomes adTypeText, slot 3
        // topAnimation and slot 2 bottomAnimation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (com.garrilix.common.widget.StrokeTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags of the four tag-located views now that mapBindings has found
        // them.
        this.bgImage.setTag(null);
        this.topAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomAnimation.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, and this narrows the flags to bit 0 so
        // the first pass does the sizing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because bit 0 is the only flag in
                // use.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, no observable field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost; it sets bit 0 again and schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x1, so all three LayoutSizer calls run. A
        // later pass with nothing invalidated sees 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            LayoutSizer.setSize(this.bgImage, 322, 394, 0);
            LayoutSizer.setSize(this.topAnimation, 71, 71, 0);
            LayoutSizer.setSize(this.bottomAnimation, 126, 126, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
