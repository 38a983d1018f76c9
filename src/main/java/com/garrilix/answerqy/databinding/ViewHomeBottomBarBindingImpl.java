/*
 * Concrete binding for the bottom bar with no binding expressions. The constructor looks up every
 * child view by id into an indexed array, passes the entries to the parent constructor and
 * schedules a rebind. The rebind pass in executeBindings only clears the dirty flags and writes
 * nothing to any view. setVariable accepts any id without storing it, and onFieldChange reports no
 * change, so the only state kept here is the dirty flag, which is read and written under the
 * object's lock.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.R;

@SuppressWarnings("unchecked")
public class ViewHomeBottomBarBindingImpl extends ViewHomeBottomBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each of the 18 children is found by its id, and its value is the slot it fills in the
        // bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lav_classic_answer, 1);
        sViewsWithIds.put(R.id.iv_go_answer, 2);
        sViewsWithIds.put(R.id.tv_btn_upgrade, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.v_line_two, 5);
        sViewsWithIds.put(R.id.lav_second_withdraw, 6);
        sViewsWithIds.put(R.id.gp_upgrade, 7);
        sViewsWithIds.put(R.id.lav_task, 8);
        sViewsWithIds.put(R.id.lav_task_take_award, 9);
        sViewsWithIds.put(R.id.gp_task, 10);
        sViewsWithIds.put(R.id.lav_shake, 11);
        sViewsWithIds.put(R.id.tv_shake, 12);
        sViewsWithIds.put(R.id.gp_shake, 13);
        sViewsWithIds.put(R.id.lav_rotate, 14);
        sViewsWithIds.put(R.id.lav_red_rain, 15);
        sViewsWithIds.put(R.id.tv_red_rain, 16);
        sViewsWithIds.put(R.id.gp_red_rain, 17);
        sViewsWithIds.put(R.id.iv_life_anim_over, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHomeBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 19 slots covers indices 0 through 18, the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewHomeBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout, or a ClassCastException is
        // thrown here; for example, slot 3 comes from tv_btn_upgrade and is cast to
        // AppCompatImageView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping has used it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind on that view returns it.
        setRootTag(root);
        // Queues one pass so hasPendingBindings reports work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for all work in this binding.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks to read flags that invalidateAll and executeBindings write under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, whether or not it exists, and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, the pass only zeroes the flags, after which hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
