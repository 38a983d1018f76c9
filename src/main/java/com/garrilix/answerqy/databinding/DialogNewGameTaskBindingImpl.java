/*
 * Binds the new-game-task dialog layout to its variables: each setter stores a value, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. The selected tab number sets the two tab labels'
 * text colours and the tab bar background. Page data and page status go to an included
 * default-page binding inside the frame container. Three click callbacks, made once in the
 * constructor, pass taps on the left tab, right tab and middle image to the GameTaskListener that
 * is set when the tap happens.
 */
package com.garrilix.answerqy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.ui.dialog.GameTaskDialog;

import unnamed.BindingClickListener;

public class DialogNewGameTaskBindingImpl extends DialogNewGameTaskBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout: slot 4 (the frame container) holds layout_default_page, and its
        // binding lands in slot 6 of the 12-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"layout_default_page"},
            new int[] {6},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views with ids but no bound values get fixed slots 7 to 11, so the base class finds them
        // by id; slots 0 to 5 are the views this binding updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.v_line, 7);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_newer_red_dot, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.iv_grow_red_dot, 9);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.pull_refresh_layout, 10);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.rv_task, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;
    /**
     * Click listeners that report to onBindingClick with source ids 3 (middle image), 2 (right
     * tab) and 1 (left tab); they are attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Maps the inflated view tree into a 12-slot array, then hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public DialogNewGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNewGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.quateto.base.PullRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // The tags on these views only served to locate them during mapping, so each one is
        // cleared.
        this.ivTabMiddle.setTag(null);
        this.llTabBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.layoutDefaultPage = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutDefaultPage);
        this.tvTabLeft.setTag(null);
        this.tvTabRight.setTag(null);
        setRootTag(root);
        // Each listener carries its source id back to onBindingClick, and that id decides which
        // listener method runs.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit alone and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means rebind everything: every mask tested in executeBindings includes
                // it, so the next pass sets click listeners, tab styling and both default-page
                // values.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when either this binding or the included one still has changes that have not
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the included binding the same lifecycle owner as this one.
        layoutDefaultPage.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Passes a BR variable id to its typed setter; a value of the wrong type fails at the
        // cast, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answerqy.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.pageStatus == variableId) {
            setPageStatus((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.listener == variableId) {
            setDialogListener((com.garrilix.answerqy.ui.dialog.GameTaskDialog.GameTaskListener) variable);
        }
        else if (BR.selectedTab == variableId) {
            setSelectedTab((java.lang.Integer) variable);
        }
        else if (BR.pageData == variableId) {
            setPageData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerHomeViewModel Variable) {
    }
    @Override
    public void setPageStatus(@Nullable com.garrilix.common.network.PageState pageStatus) {
        // Each setter stores the value, sets its dirty bit under the lock, notifies observers of
        // the property and schedules a rebind. Bits: 0x2 page status, 0x4 listener, 0x8 selected
        // tab, 0x10 page data.
        this.mPageStatus = pageStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageStatus);
        super.requestRebind();
    }
    @Override
    public void setDialogListener(@Nullable com.garrilix.answerqy.ui.dialog.GameTaskDialog.GameTaskListener listener) {
        // No mask in executeBindings includes the listener bit 0x4; the click callbacks read
        // mListener at tap time, so a new listener takes effect at once.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSelectedTab(@Nullable java.lang.Integer selectedTab) {
        this.mSelectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    @Override
    public void setPageData(@Nullable com.garrilix.common.network.ApiResponse pageData) {
        this.mPageData = pageData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageData);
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
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks its bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState pageState = mPageStatus;
        java.lang.Integer selectedTab = mSelectedTab;
        // Non-zero when the selected tab changed (0x8) or a full rebind was requested (0x20).
        long dirtyFlagsForIf = dirtyFlags & 0x28L;
        com.garrilix.common.network.ApiResponse pageData = mPageData;
        int tabLeftTextColor = 0;
        int tabRightTextColor = 0;
        Drawable tabBarBackground = null;

        if ((dirtyFlagsForIf != 0L)) {
            // safeUnbox turns a null selectedTab into 0, which matches neither tab: both labels
            // get color_896433, and the bar gets the right-tab background because only 1 selects
            // the left one.
            int selectedTabValue = ViewDataBinding.safeUnbox(selectedTab);
            boolean rightTabSelected = selectedTabValue == 2;
            boolean leftTabSelected = selectedTabValue == 1;
            if((dirtyFlagsForIf) != 0) {
                if(rightTabSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(leftTabSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: selectedTab 2 makes the right label white, the left label color_896433 and
            // the bar background pic_tab_right_game; selectedTab 1 gives the reverse, with
            // pic_tab_left_game.
            tabRightTextColor = ViewDataBinding.getColorFromResource(this.tvTabRight, rightTabSelected ? com.garrilix.answerqy.R.color.white : com.garrilix.answerqy.R.color.color_896433);
            tabLeftTextColor = ViewDataBinding.getColorFromResource(this.tvTabLeft, leftTabSelected ? com.garrilix.answerqy.R.color.white : com.garrilix.answerqy.R.color.color_896433);
            tabBarBackground = AppCompatResources.getDrawable(this.llTabBar.getContext(), leftTabSelected ? com.garrilix.answerqy.R.drawable.pic_tab_left_game : com.garrilix.answerqy.R.drawable.pic_tab_right_game);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The callbacks never change, so they are attached only on a full rebind.
            this.ivTabMiddle.setOnClickListener(mCallback3);
            this.tvTabLeft.setOnClickListener(mCallback1);
            this.tvTabRight.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.llTabBar, tabBarBackground);
            this.tvTabLeft.setTextColor(tabLeftTextColor);
            this.tvTabRight.setTextColor(tabRightTextColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when page data changed (0x10) or on a full rebind.
            this.layoutDefaultPage.setUiState(pageData);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs when page status changed (0x2) or on a full rebind.
            this.layoutDefaultPage.setViewState(pageState);
        }
        // Runs the included binding's pending work now, after its variables were set above, so the
        // default page updates in the same pass.
        executeBindingsOn(layoutDefaultPage);
    }

    // sourceId is the id given to the BindingClickListener in the constructor
    @Override
    public final void onBindingClick(int sourceId, View callbackArg) {
        // A null listener makes the tap do nothing.
        switch (sourceId) {
            case 1: {
                GameTaskDialog.GameTaskListener listener = mListener;
                if (listener != null) {
                    listener.onNewerTabClick();
                }
                break;
            }
            case 2: {
                GameTaskDialog.GameTaskListener listener = mListener;
                if (listener != null) {
                    listener.onGrowTabClick();
                }
                break;
            }
            case 3: {
                GameTaskDialog.GameTaskListener listener = mListener;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20 before any
     * binding pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
