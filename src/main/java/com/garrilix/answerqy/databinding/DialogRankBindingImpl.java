/*
 * Connects the rank dialog's inflated views to its variables and redraws them in batches. The
 * constructor maps fourteen view slots and hands them to the base type. It then creates three
 * click forwarders and marks everything dirty. Setters OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and redraws only the
 * parts whose bits are set. Clicks go through _internalCallbackOnClick, which reads the current
 * actions at click time, so the forwarders are attached once and never rebuilt.
 */
package com.garrilix.answerqy.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.RankDialog.RankActions;
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.NewRankBean;
import com.garrilix.common.network.ApiResponse;

/**
 * Tabs call actions (1 level, 2 money), the no-data text retries (3); the selected tab is
 * highlighted by type, and the user's own row shows userRank's place and name.
 */
public class DialogRankBindingImpl extends DialogRankBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // casts in the private constructor: R.id.tv_my_rank goes to slot 10 and becomes tvMyRank.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_level_tab, 1);
        sViewsWithIds.put(R.id.tv_gold_tab, 2);
        sViewsWithIds.put(R.id.gp_rank, 3);
        sViewsWithIds.put(R.id.first_rank_view, 4);
        sViewsWithIds.put(R.id.second_rank_view, 5);
        sViewsWithIds.put(R.id.third_rank_view, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.cl_personal, 9);
        sViewsWithIds.put(R.id.tv_my_rank, 10);
        sViewsWithIds.put(R.id.tv_my_name, 11);
        sViewsWithIds.put(R.id.tv_rank_value, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
    }
    /**
     * Click forwarders with source ids 1 to 3; they are built once and stay final because their
     * target is looked up on every click.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 14-entry array before the private
        // constructor runs: slot 0 is the root and slots 1 to 13 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[4]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[5]
            , (com.garrilix.answerqy.ui.customview.FirstThreeView) bindings[6]
            , (com.quateto.base.PullRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        // Starts with only the full-rebind bit set, so the first executeBindings attaches the
        // listeners and draws both the tabs and the user row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 falls inside the 0x21 mask, the 0x22 mask and the 0x20 listener check, so a
            // full invalidation redraws every part; it replaces any pending bits rather than
            // adding to them.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its generated id; an unknown id returns false so the caller can
        // tell it was not handled, and a value of the wrong type fails the cast.
        if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AnswerHomeViewModel) variable);
        } else if (BR.actions == variableId) {
            setActions((RankActions) variable);
        } else if (BR.response == variableId) {
            setResponse((ApiResponse<NewRankBean>) variable);
        } else if (BR.userRank == variableId) {
            setUserRank((NewRankBean.RankItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.mType = type;
        synchronized(this) {
            // Only type and userRank set dirty bits. For example, setType(1) sets 0x1, which
            // matches the 0x21 mask in executeBindings and recolors the tabs, but not the 0x22
            // mask, so the user row is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel viewModel) {
        // Stored without a dirty bit or a rebind; executeBindings never reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public void setActions(@Nullable RankActions actions) {
        // No rebind is requested, because _internalCallbackOnClick reads mActions at click time; a
        // new value applies from the next click.
        this.mActions = actions;
    }

    @Override
    public void setResponse(@Nullable ApiResponse<NewRankBean> response) {
        // Stored only; executeBindings never reads the response, so setting it redraws nothing.
        this.mResponse = response;
    }

    @Override
    public void setUserRank(@Nullable NewRankBean.RankItemBean userRank) {
        this.mUserRank = userRank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userRank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set by another thread during the
            // redraw stay for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null type into 0, so only type 1 gives the gold tab the white text
            // and filled background; null, 0 or 2 all give that styling to the level tab.
            boolean gold = safeUnbox(mType) == 1;
            this.tvLevelTab.setTextColor(gold ? Color.parseColor("#896433") : Color.WHITE);
            this.tvLevelTab.setBackgroundColor(gold ? Color.TRANSPARENT : Color.parseColor("#A84E17"));
            this.tvGoldTab.setTextColor(gold ? Color.WHITE : Color.parseColor("#896433"));
            this.tvGoldTab.setBackgroundColor(gold ? Color.parseColor("#A84E17") : Color.TRANSPARENT);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            NewRankBean.RankItemBean userRank = mUserRank;
            // A null userRank shows a dash for the place and an empty name instead of failing.
            this.tvMyRank.setText(userRank == null ? "-" : String.valueOf(userRank.getRank()));
            this.tvMyName.setText(userRank == null ? "" : userRank.getUname());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full invalidation, because the forwarders never change
            // after construction.
            this.tvLevelTab.setOnClickListener(mCallback1);
            this.tvGoldTab.setOnClickListener(mCallback2);
            this.tvNoData.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once so the whole call uses one value. With no actions set, every click
        // is ignored, and source ids other than 1 to 3 do nothing.
        RankActions actions = mActions;
        if (actions == null) {
            return;
        }
        switch (sourceId) {
            case 1: actions.selectLevelRank(); break;
            case 2: actions.selectGoldRank(); break;
            case 3: actions.onRetry(); break;
        }
    }

    // flag 0 (0x1L): type, flag 1 (0x2L): userRank, flag 5 (0x20L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
