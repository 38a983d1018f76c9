/*
 * Concrete binding for the sign-in dialog that turns SignInActions into click listeners. Bit 0x1
 * marks new actions and 0x2 marks a full invalidation. executeBindings rebuilds the listeners when
 * either is set, so this happens after construction and after every setActions.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.AnswerQYSignInDialog;

/** Slots: 0 root, 1 ad container, 2 upper days, 3 lower days, 4 the sign button, 5 close. */
public class DialogAnswerQySignInBindingImpl extends DialogAnswerQySignInBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the indices cast in the private constructor; slot 5, the
        // close view, stays private.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.aboveRecycler, 2);
        sViewsWithIds.put(R.id.belowRecycler, 3);
        sViewsWithIds.put(R.id.signImage, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
    }

    @NonNull
    private final View tvClose;
    /**
     * Overwritten by the constructor's invalidateAll, which leaves only bit 0x2 set.
     */
    private long mDirtyFlags = -1L;

    public DialogAnswerQySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAnswerQySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.tvClose = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // A non-null value of another type makes this cast throw ClassCastException.
        if (BR.actions == variableId) {
            setActions((AnswerQYSignInDialog.SignInActions) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActions(@Nullable AnswerQYSignInDialog.SignInActions actions) {
        // Stored before raising bit 0x1, so the pass scheduled below reads the new value.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass raises its
            // bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Copied to a local so the lambdas keep this pass's actions even if mActions changes
            // later.
            AnswerQYSignInDialog.SignInActions actions = mActions;
            // A null value removes both listeners rather than installing no-op ones.
            signImage.setOnClickListener(actions == null ? null : v -> actions.requestRewardVideo());
            tvClose.setOnClickListener(actions == null ? null : v -> actions.dismissWithResult());
        }
    }
}
