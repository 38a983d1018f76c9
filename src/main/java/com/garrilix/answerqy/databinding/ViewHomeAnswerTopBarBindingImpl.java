/*
 * Concrete binding for the top bar. It maps the inflated layout's views into an indexed array,
 * passes them to the abstract parent, and on each rebind writes the current user's nickname into
 * nameTv and sets its visibility. Control flows from the constructor to invalidateAll, which sets
 * the single dirty bit and calls requestRebind; the framework then calls executeBindings, which
 * reads and clears the flags under the object's lock. No layout variables or observable fields are
 * bound, so setVariable and onFieldChange change nothing.
 */
package com.garrilix.answerqy.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.R;

import unnamed.RedPacketAdapter;
import unnamed.UserManager;

@SuppressWarnings("unchecked")
public class ViewHomeAnswerTopBarBindingImpl extends ViewHomeAnswerTopBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root and slot 1, holding
        // nameTv, is not in this map because it is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifeTimeTv, 2);
        sViewsWithIds.put(R.id.v_line_three, 3);
        sViewsWithIds.put(R.id.iv_live, 4);
        sViewsWithIds.put(R.id.lifeSumTv, 5);
        sViewsWithIds.put(R.id.iv_add_life, 6);
        sViewsWithIds.put(R.id.txMoneyTv, 7);
        sViewsWithIds.put(R.id.v_line_four, 8);
        sViewsWithIds.put(R.id.v_line_five, 9);
        sViewsWithIds.put(R.id.lifeAddIv, 10);
        sViewsWithIds.put(R.id.toTxIv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHomeAnswerTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size, slots 0 through 11, and must cover the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHomeAnswerTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tag once mapping has used it to locate nameTv.
        this.nameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so a later bind on that view finds it.
        setRootTag(root);
        // Schedules the first pass so nameTv is filled before the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so all work is either pending or done.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means an invalidateAll that arrives mid-bind sets the
        // bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        // The nickname is read at bind time only; since nothing observes it, a later change
        // appears only after another invalidateAll.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, UserManager.getUserInfo().getNickname());
        // the name view is shown only when a nickname is set
        boolean nicknameNotEmpty = !TextUtils.isEmpty(UserManager.getUserInfo().getNickname());
        // TextUtils.isEmpty treats both null and "" as empty, so either yields false.
        RedPacketAdapter.setVisible(this.nameTv, nicknameNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
