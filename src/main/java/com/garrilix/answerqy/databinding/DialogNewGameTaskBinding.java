/*
 * Declares the binding for the new game task dialog. It holds nine views captured once in the
 * constructor and five variables that subclasses set through the abstract setters. Each getter
 * only returns its protected field. Nothing in this type writes those fields, so they read as null
 * until a subclass stores a value. Callers get an instance from inflate, for a fresh view tree, or
 * from bind, for a view already inflated from this layout; both use the default binding component.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.GameTaskDialog;
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;

/**
 * Base type for dialog_new_game_task: the tab bar (newcomer tab, close, growth tab) with their red
 * dots, the task list under a pull-to-refresh and the default page; variables viewModel,
 * pageStatus, listener, selectedTab (1 newcomer, 2 growth) and pageData.
 */
public abstract class DialogNewGameTaskBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTabMiddle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGrowRedDot;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNewerRedDot;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llTabBar;

    @NonNull
    public final com.quateto.base.PullRefreshLayout pullRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTask;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTabLeft;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTabRight;

    @NonNull
    public final View vLine;

    @Bindable
    protected AnswerHomeViewModel mViewModel;

    @Bindable
    protected PageState mPageStatus;

    @Bindable
    protected GameTaskDialog.GameTaskListener mListener;

    /**
     * Boxed, so null is a state distinct from either tab value.
     */
    @Bindable
    protected Integer mSelectedTab;

    /**
     * Raw ApiResponse type, so the payload type is not fixed by this field.
     */
    @Bindable
    protected ApiResponse mPageData;

    /**
     * Stores the views a subclass pulls from its mapped bindings array. The parameter order must
     * match the order in which the subclass passes them.
     */
    protected DialogNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivTabMiddle,
            androidx.appcompat.widget.AppCompatImageView ivGrowRedDot,
            androidx.appcompat.widget.AppCompatImageView ivNewerRedDot,
            androidx.appcompat.widget.LinearLayoutCompat llTabBar,
            com.quateto.base.PullRefreshLayout pullRefreshLayout,
            androidx.recyclerview.widget.RecyclerView rvTask,
            androidx.appcompat.widget.AppCompatTextView tvTabLeft,
            androidx.appcompat.widget.AppCompatTextView tvTabRight,
            View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTabMiddle = ivTabMiddle;
        this.ivGrowRedDot = ivGrowRedDot;
        this.ivNewerRedDot = ivNewerRedDot;
        this.llTabBar = llTabBar;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rvTask = rvTask;
        this.tvTabLeft = tvTabLeft;
        this.tvTabRight = tvTabRight;
        this.vLine = vLine;
    }

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    public abstract void setPageStatus(@Nullable PageState pageStatus);

    public abstract void setDialogListener(@Nullable GameTaskDialog.GameTaskListener listener);

    public abstract void setSelectedTab(@Nullable Integer selectedTab);

    public abstract void setPageData(@Nullable ApiResponse pageData);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public PageState getPageStatus() {
        return mPageStatus;
    }

    @Nullable
    public GameTaskDialog.GameTaskListener getDialogListener() {
        // Named dialogListener to pair with setDialogListener, though the field it reads is
        // mListener.
        return mListener;
    }

    @Nullable
    public Integer getSelectedTab() {
        // Returns the boxed value, so callers must null-check it before unboxing.
        return mSelectedTab;
    }

    @Nullable
    public ApiResponse getPageData() {
        return mPageData;
    }

    @NonNull
    public static DialogNewGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the caller must
        // add the root itself.
        return (DialogNewGameTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_game_task, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogNewGameTaskBinding bind(@NonNull View view) {
        // The view must be the root of a view tree inflated from dialog_new_game_task.
        return (DialogNewGameTaskBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_new_game_task);
    }
}
