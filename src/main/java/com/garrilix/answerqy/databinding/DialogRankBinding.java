/*
 * Declares the binding for the rank dialog. Thirteen views are supplied once by a subclass and
 * kept in public final fields, and five variables are exposed through abstract setters and plain
 * getters. The getters only return the protected fields. Nothing in this type writes them, so each
 * reads null until a subclass stores a value. inflate creates a fresh view tree from dialog_rank
 * and bind attaches to an existing one; both use the default binding component.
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
import com.garrilix.answerqy.ui.customview.FirstThreeView;
import com.garrilix.answerqy.ui.dialog.RankDialog.RankActions;
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.NewRankBean;
import com.garrilix.common.network.ApiResponse;

/**
 * Base type for dialog_rank: the level/money tabs, the podium, the list, the user's own row and
 * the no-data text; variables type (0 level, 1 money), viewModel, actions, response and userRank.
 */
public abstract class DialogRankBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvLevelTab;

    @NonNull
    public final android.widget.TextView tvGoldTab;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gpRank;

    /**
     * Three FirstThreeView instances, one for each of the first three places.
     */
    @NonNull
    public final FirstThreeView firstRankView;

    @NonNull
    public final FirstThreeView secondRankView;

    @NonNull
    public final FirstThreeView thirdRankView;

    @NonNull
    public final com.quateto.base.PullRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPersonal;

    @NonNull
    public final android.widget.TextView tvMyRank;

    @NonNull
    public final android.widget.TextView tvMyName;

    @NonNull
    public final android.widget.TextView tvRankValue;

    @NonNull
    public final android.widget.TextView tvNoData;

    /**
     * Boxed, so null is a state separate from 0 and 1.
     */
    @Bindable
    protected Integer mType;

    @Bindable
    protected AnswerHomeViewModel mViewModel;

    @Bindable
    protected RankActions mActions;

    /**
     * Parameterised with NewRankBean, so getResponse returns a typed response.
     */
    @Bindable
    protected ApiResponse<NewRankBean> mResponse;

    /**
     * A single RankItemBean held apart from mResponse.
     */
    @Bindable
    protected NewRankBean.RankItemBean mUserRank;

    /**
     * The parameter order must match the order in which a subclass passes the views it pulled from
     * its bindings array.
     */
    protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLevelTab, android.widget.TextView tvGoldTab,
            androidx.constraintlayout.widget.Group gpRank, FirstThreeView firstRankView,
            FirstThreeView secondRankView, FirstThreeView thirdRankView,
            com.quateto.base.PullRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.constraintlayout.widget.ConstraintLayout clPersonal, android.widget.TextView tvMyRank,
            android.widget.TextView tvMyName, android.widget.TextView tvRankValue, android.widget.TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLevelTab = tvLevelTab;
        this.tvGoldTab = tvGoldTab;
        this.gpRank = gpRank;
        this.firstRankView = firstRankView;
        this.secondRankView = secondRankView;
        this.thirdRankView = thirdRankView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.clPersonal = clPersonal;
        this.tvMyRank = tvMyRank;
        this.tvMyName = tvMyName;
        this.tvRankValue = tvRankValue;
        this.tvNoData = tvNoData;
    }

    public abstract void setType(@Nullable Integer type);

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    public abstract void setActions(@Nullable RankActions actions);

    public abstract void setResponse(@Nullable ApiResponse<NewRankBean> response);

    public abstract void setUserRank(@Nullable NewRankBean.RankItemBean userRank);

    @Nullable
    public Integer getType() {
        // Returns the boxed type, so callers must null-check it before unboxing to compare with 0
        // or 1.
        return mType;
    }

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public RankActions getActions() {
        return mActions;
    }

    @Nullable
    public ApiResponse<NewRankBean> getResponse() {
        return mResponse;
    }

    @Nullable
    public NewRankBean.RankItemBean getUserRank() {
        return mUserRank;
    }

    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the caller adds
        // the root itself.
        return (DialogRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rank, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogRankBinding bind(@NonNull View view) {
        // view must be the root of a layout inflated from dialog_rank.
        return (DialogRankBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rank);
    }
}
