/*
 * Connects the answer home screen's views to two values, a PageState and an ApiResponse, and
 * passes both to the included default-page layout. A setter stores its value, marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits and calls
 * setViewState or setUiState on the default page only when the matching bit is set. The three
 * included layouts (top bar, bottom bar, default page) are watched as local fields 0 to 2.
 * Invalidate, pending checks and lifecycle owner calls are forwarded to them so they refresh along
 * with this screen.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answerqy.BR;

public class ActivityAnswerHomeBindingImpl extends ActivityAnswerHomeBinding  {

    /**
     * Names which layout is included into which parent slot: slot 0 (the FrameLayout cast from
     * bindings[0]) receives layout_default_page in slot 4, and slot 1 (the ConstraintLayout kept
     * as mboundView0) receives the top bar in slot 2 and the bottom bar in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 5 through 34, in the array that mapBindings fills. Every slot
     * here must match the index cast in the private constructor, or a view lands in the wrong
     * field or fails its cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count: root 0, mboundView0 1, three includes 2 to 4, and the thirty
        // id'd views 5 to 34. It must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1, 
            new String[] {"view_home_answer_top_bar","view_home_bottom_bar"},
            new int[] {2,3},
            new int[] {com.garrilix.answerqy.R.layout.view_home_answer_top_bar,com.garrilix.answerqy.R.layout.view_home_bottom_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.pull_refresh_layout, 5);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.srl, 6);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.fl_status_bar, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_home_top_bg, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_login, 9);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_app_logo, 10);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_rank, 11);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cl_tree, 12);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_take_money, 13);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_tree_count_down, 14);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line, 15);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cl_take_money_tip, 16);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_take_money, 17);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_setup, 18);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.cl_no_signup, 19);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.lav_no_signup, 20);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.stv_no_signup, 21);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.gp_no_signup, 22);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_activity_countdown, 23);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.lav_signuped, 24);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_activity_tip, 25);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.stv_signup, 26);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.gp_signuped, 27);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_grade_role, 28);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_grade, 29);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.gp_role, 30);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.red_anim_start, 31);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.role_up_jgjj, 32);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.line, 33);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.role_up_guang, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects every tagged or id'd view under root into a 35-slot array in one traversal, then
     * hands that array to the private constructor.
     */
    public ActivityAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding, numbered 0 to 2 as handled in
        // onFieldChange. The casts follow the parameter order of the base constructor, so
        // reordering either side breaks the assignment.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.garrilix.answerqy.databinding.ViewHomeBottomBarBinding) bindings[3]
            , (com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBinding) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.view.View) bindings[33]
            , (com.quateto.base.PullRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[21]
            , (com.garrilix.common.widget.StrokeTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Clears the tag that mapBindings used to find this view, so the tag string no longer sits
        // on the view.
        this.flContent.setTag(null);
        // Registers each include as a child so its change notices reach onFieldChange and its
        // lifecycle follows this binding.
        setContainedBinding(this.vDefaultPage);
        setContainedBinding(this.vHomeBottomBar);
        setContainedBinding(this.vHomeAnswerTopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the included bindings and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with only flag 5 (0x20). Flag 5 is in both masks used by
     * executeBindings, 0x28 and 0x30, so the next pass pushes both pageState and apiResponse even
     * if neither setter was called. Each include is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        vHomeAnswerTopBar.invalidateAll();
        vHomeBottomBar.invalidateAll();
        vDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first under the lock, then each include in turn. The method returns
     * true if any of them still has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vHomeAnswerTopBar.hasPendingBindings()) {
            return true;
        }
        if (vHomeBottomBar.hasPendingBindings()) {
            return true;
        }
        if (vDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to each include so LiveData-backed bindings inside them observe the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vHomeAnswerTopBar.setLifecycleOwner(lifecycleOwner);
        vHomeBottomBar.setLifecycleOwner(lifecycleOwner);
        vDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by BR id to a typed setter. Any other id leaves state unchanged and returns false. A
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.apiResponse == variableId) {
            setApiResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8. Example: with flags 0 before the call, the next pass sees 0x08, which matches
     * mask 0x28 but not 0x30, so only setViewState runs.
     */
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.PageState pageState) {
        this.mPageState = pageState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which matches mask 0x30 only. The next pass then calls setUiState and leaves
     * the view state alone.
     */
    @Override
    public void setApiResponse(@Nullable com.garrilix.common.network.ApiResponse apiResponse) {
        this.mApiResponse = apiResponse;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.apiResponse);
        super.requestRebind();
    }

    /**
     * Local field ids match the three contained bindings in the order they were passed to the base
     * constructor. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVHomeAnswerTopBar((com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBinding) object, fieldId);
            case 1 :
                return onChangeVHomeBottomBar((com.garrilix.answerqy.databinding.ViewHomeBottomBarBinding) object, fieldId);
            case 2 :
                return onChangeVDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, meaning the whole included binding changed. Bit 0x1 is in neither
     * setter mask, so the pass it causes only runs the includes' own bindings.
     */
    private boolean onChangeVHomeAnswerTopBar(com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBinding VHomeAnswerTopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVHomeBottomBar(com.garrilix.answerqy.databinding.ViewHomeBottomBarBinding VHomeBottomBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding VDefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a setter that runs during this pass sets a
     * new bit and causes another pass instead of being lost. Example: after construction the flags
     * are 0x20, so both masks match and both setters on vDefaultPage run. The includes are then
     * run in order regardless of which bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState pageState = mPageState;
        com.garrilix.common.network.ApiResponse apiResponse = mApiResponse;
        if ((dirtyFlags & 0x28L) != 0) {
            this.vDefaultPage.setViewState(pageState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.vDefaultPage.setUiState(apiResponse);
        }
        executeBindingsOn(vHomeAnswerTopBar);
        executeBindingsOn(vHomeBottomBar);
        executeBindingsOn(vDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vHomeAnswerTopBar
        flag 1 (0x2L): vHomeBottomBar
        flag 2 (0x4L): vDefaultPage
        flag 3 (0x8L): pageState
        flag 4 (0x10L): apiResponse
        flag 5 (0x20L): null
    flag mapping end*/
}
