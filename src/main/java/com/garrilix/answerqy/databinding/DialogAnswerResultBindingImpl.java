/*
 * Concrete binding for the answer-result dialog, deriving panel visibility from mode and click
 * listeners from the click handler. Mode has dirty bit 0x1, the handler has 0x2, and invalidateAll
 * sets 0x4, which counts as both. executeBindings snapshots and clears the bits, then redoes only
 * the blocks whose bits are set, so a new handler leaves visibility alone and a new mode leaves
 * the listeners alone.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.AnswerResultDialog;

/** Slots: 0 root, 1-7 the public views, 8 the withdraw panel, 9 the result panel, 10 the close button. */
public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices cast in the private constructor; slots 8 to 10 stay
        // private to this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCashTip, 1);
        sViewsWithIds.put(R.id.tvCountdown, 2);
        sViewsWithIds.put(R.id.btnWithdraw, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMsg, 5);
        sViewsWithIds.put(R.id.tvBackHome, 6);
        sViewsWithIds.put(R.id.tvSurplus, 7);
        sViewsWithIds.put(R.id.withdrawPanel, 8);
        sViewsWithIds.put(R.id.resultPanel, 9);
        sViewsWithIds.put(R.id.ivClose, 10);
    }

    @NonNull
    private final View withdrawPanel;
    @NonNull
    private final View resultPanel;
    @NonNull
    private final View ivClose;
    /**
     * Replaced by 0x4 in the constructor, so the first pass runs both blocks of executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.withdrawPanel = (View) bindings[8];
        this.resultPanel = (View) bindings[9];
        this.ivClose = (View) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids change nothing and return false; a value of the wrong type makes the cast
        // throw.
        if (BR.mode == variableId) {
            setMode((Integer) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((AnswerResultDialog.ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMode(@Nullable Integer mode) {
        this.mMode = mode;
        synchronized (this) {
            // Bit 0x1 marks only the visibility block stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable AnswerResultDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 marks only the listener block stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock means a setter racing this pass raises its
        // bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the mode bit or the full-invalidation bit.
        if ((dirtyFlags & 0x5L) != 0) {
            // modes 0 and 2 show the withdraw panel, any other the round's result
            int mode = mMode == null ? 0 : mMode;
            // Example: mode 1 gives withdraw false, so the result panel shows and the withdraw
            // panel is gone; null or 2 gives the reverse.
            boolean withdraw = mode == 0 || mode == 2;
            withdrawPanel.setVisibility(withdraw ? View.VISIBLE : View.GONE);
            resultPanel.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        }
        // 0x6 is the handler bit or the full-invalidation bit.
        if ((dirtyFlags & 0x6L) != 0) {
            // The local keeps these listeners bound to this handler even if mClickHandler is
            // replaced before a click.
            AnswerResultDialog.ClickHandler handler = mClickHandler;
            ivClose.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
            btnWithdraw.setOnClickListener(handler == null ? null : v -> handler.onWithdrawClick());
            // The method reference hands the clicked view to onButtonClick, unlike the two lambdas
            // above.
            tvBackHome.setOnClickListener(handler == null ? null : handler::onButtonClick);
        }
    }
}
