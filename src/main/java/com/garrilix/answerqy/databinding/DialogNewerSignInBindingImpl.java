/*
 * Implements the sign-in dialog binding with two click callbacks, source 1 on closeView and source
 * 2 on statusText, plus the video badge's visibility. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind. executeBindings snapshots and clears the bits under the lock,
 * then touches only the views whose bits are set. The handler is read when a click happens, so a
 * handler change updates no view.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;

/**
 * Binds the sign-in dialog: the close button (source 1) and the sign-in button (source 2) call the
 * action handler; withdrawEnabled shows the video badge on the sign-in button.
 */
public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements BindingClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are views found by id only. Slots 1 to 3 are closeView, statusText and
        // videoBadge, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.click_get_gold_shou_zhi_tv, 5);
        sViewsWithIds.put(R.id.gold_anim_view, 6);
        sViewsWithIds.put(R.id.money_withdraw, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.switch_label, 9);
        sViewsWithIds.put(R.id.switch_view, 10);
        sViewsWithIds.put(R.id.title_view, 11);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root, the three updated views and the eight id-mapped ones; no
        // included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // moneyWithdraw is built from the view in slot 7 with the same binding component.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , new LayoutSignInMoneyWithdrawBinding(bindingComponent, (View) bindings[7])
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.closeView.setTag(null);
        this.statusText.setTag(null);
        this.videoBadge.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Leaves only the full-rebind bit 0x4 set, so the first pass attaches both listeners and
        // sets the badge.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.actionHandler == variableId) {
            setActionHandler((com.garrilix.answerqy.ui.dialog.NewerSignInDialog.ActionHandler) variable);
        } else if (BR.withdrawEnabled == variableId) {
            setWithdrawEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActionHandler(@Nullable com.garrilix.answerqy.ui.dialog.NewerSignInDialog.ActionHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x1 alone triggers nothing in executeBindings, because the handler is read at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public void setWithdrawEnabled(@Nullable Boolean WithdrawEnabled) {
        this.withdrawEnabled = WithdrawEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawEnabled);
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
            mDirtyFlags = 0;
        }
        // Runs when withdrawEnabled changed (0x2) or on a full rebind (0x4). Boolean.TRUE.equals
        // maps both null and FALSE to false, so null gives GONE and TRUE gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean enabled = Boolean.TRUE.equals(withdrawEnabled);
            this.videoBadge.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on a full rebind. They stay in place afterwards because the
        // handler is looked up per click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeView.setOnClickListener(mCallback1);
            this.statusText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copies the field once so the null check and the call use the same handler. A null
        // handler makes both clicks do nothing, and any other source id is ignored.
        com.garrilix.answerqy.ui.dialog.NewerSignInDialog.ActionHandler actionHandler = this.actionHandler;
        if (actionHandler != null) {
            switch (sourceId) {
                case 1: {
                    actionHandler.onCloseClick();
                    break;
                }
                case 2: {
                    // Source 2 comes from statusText and is routed to onWithdrawClick.
                    actionHandler.onWithdrawClick();
                    break;
                }
            }
        }
    }

    /**
     * The all-ones start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
