/*
 * Binds the login screen, a NestedScrollView root with twenty slots, and has no variables or
 * observed fields. Its only work is writing a fixed title string into titleTextView. It does so on
 * the first pass after construction and after any later invalidateAll, when dirty flag 0x1 is set.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Lists slots 2 to 19 by view id. Slot 0 is the root and slot 1 is the title view written
        // in executeBindings, so neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.fl_status_bar, 2);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_bg_top, 3);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_btn_jump, 4);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_five, 5);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.siv_head_img, 6);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_title, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_money, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line, 9);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_two, 10);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_tip, 11);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.dctv_alipay_login, 12);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_three, 13);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line_four, 14);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_badge, 15);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.dctv_wechat_login, 16);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cb_agree_protocol, 17);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_protocol_name, 18);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.gp_agree_protocol, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, the title view and the eighteen id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched and onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[12]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to find these two views, so the tag strings no
        // longer sit on them.
        this.titleTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0x1 is the only bit in use. Setting it makes the next pass write the title again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables are held here: the argument is not stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Empty switch: with no observed fields, every notice returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Reads and clears the flags under the lock. The title is written only when 0x1 is set, which
     * happens after construction (all ones, then 0x1) and after invalidateAll. Nothing else sets
     * it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, "成语挑战记");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
