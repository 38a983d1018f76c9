/*
 * Binds the user page layout, forwarding clicks on the login text, settings icon, info background
 * and money text to a ClickHandler held in mUser, and passing that handler down to the empty-task
 * and withdraw-info included bindings. The constructor maps 16 slots, registers the three included
 * bindings as contained ones, creates one listener per click target with ids 1 to 4, and calls
 * invalidateAll. Dirty flags record which of these changed: 0x1 to 0x4 for the three children, 0x8
 * for the handler and 0x10 for a full rebind. executeBindings uses the flags to decide whether to
 * attach listeners and whether to pass the handler down, and then runs each child's pass.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.RoundedImageView;

import unnamed.BindingClickListener;

public class FragmentMineUserBindingImpl extends FragmentMineUserBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: the scroll view at 0, the root layout at 1, the tagged views at 2 to 5,
        // the includes at 6 to 8, and the views matched by id at 9 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The includes are looked up under slot 1, the root layout, rather than under slot 0. The
        // parallel arrays put withdraw info in slot 6, task info in 7 and the empty task state in
        // 8.
        sIncludes.setIncludes(1, 
            new String[] {"mine_withdraw_info", "mine_task_info", "mine_task_empty"},
            new int[] {6, 7, 8},
            new int[] {com.quateto.shenguanji.R.layout.mine_withdraw_info,
            com.quateto.shenguanji.R.layout.mine_task_info,
            com.quateto.shenguanji.R.layout.mine_task_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quateto.shenguanji.R.id.flTranslucent, 9);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.avatar_iv, 10);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.id_tv, 11);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.red_dot_view, 12);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.info_bg, 13);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.info_desc_tv, 14);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.money_tv, 15);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listener callback instances
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMineUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMineUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each included binding, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (RoundedImageView) bindings[10]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[4]
            , (TextView) bindings[15]
            , (ShapeView) bindings[12]
            , (ImageView) bindings[3]
            , (MineTaskEmptyBinding) bindings[8]
            , (MineTaskInfoBinding) bindings[7]
            , (MineWithdrawInfoBinding) bindings[6]
            , (TextView) bindings[5]
            );
        // The tags were needed only to find these views during mapping, so they are cleared once
        // the views are held in fields.
        this.loginTextView.setTag(null);
        this.infoBgImageView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.settingsImageView.setTag(null);
        // Registering the children as contained bindings routes their changes to onFieldChange
        // here.
        setContainedBinding(this.taskEmptyLayout);
        setContainedBinding(this.taskInfoLayout);
        setContainedBinding(this.withdrawInfoLayout);
        this.moneyTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 triggers both the listener setup and the handler push in the next pass. The
                // children are invalidated separately because this flag does not set theirs.
                mDirtyFlags = 0x10L;
        }
        withdrawInfoLayout.invalidateAll();
        taskInfoLayout.invalidateAll();
        taskEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending, because this binding's
        // executeBindings runs the child passes.
        if (withdrawInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (taskInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (taskEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setUser((com.quateto.mine.fragment.MineUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quateto.mine.fragment.MineUserFragment.ClickHandler User) {
        // The handler is stored before flag 0x8 is set, so the rebind requested below passes the
        // new handler down.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-task binding, 1 is task info and 2 is withdraw info; each
        // marks its own flag only when the child reports field 0.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskEmptyLayout((MineTaskEmptyBinding) object, fieldId);
            case 1 :
                return onChangeTaskInfoLayout((MineTaskInfoBinding) object, fieldId);
            case 2 :
                return onChangeWithdrawInfoLayout((MineWithdrawInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskEmptyLayout(MineTaskEmptyBinding TaskEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskInfoLayout(MineTaskInfoBinding TaskInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithdrawInfoLayout(MineWithdrawInfoBinding WithdrawInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three children so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        withdrawInfoLayout.setLifecycleOwner(lifecycleOwner);
        taskInfoLayout.setLifecycleOwner(lifecycleOwner);
        taskEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setUser running at the same
            // time marks 0x8 for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser is read once, so both children receive the same handler even if setUser runs
        // during this pass.
        com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;

        // Listeners are attached only on a full rebind; they read mUser when clicked, so a handler
        // change does not need them attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginTextView.setOnClickListener(mCallback1);
            this.infoBgImageView.setOnClickListener(mCallback3);
            this.settingsImageView.setOnClickListener(mCallback2);
            this.moneyTextView.setOnClickListener(mCallback4);
        }
        // 0x18 matches either a handler change or a full rebind. Example: after a lone setUser the
        // snapshot is 0x8, so 0x8 & 0x10 is zero and the listeners are skipped, but 0x8 & 0x18 is
        // nonzero and the handler is passed down.
        if ((dirtyFlags & 0x18L) != 0) {

                this.taskEmptyLayout.setListener(user);
                this.withdrawInfoLayout.setUser(user);
        }
        // The children run after the handler is passed to them, so they apply the new handler in
        // this same pass rather than in a later one.
        executeBindingsOn(withdrawInfoLayout);
        executeBindingsOn(taskInfoLayout);
        executeBindingsOn(taskEmptyLayout);
    }

    // Dispatches a click by the id its listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean userJavaLangObjectNull = false;

        // Id 1 calls onLoginClick, 2 openSettings, 3 openWaiter and 4 openTxHistory. mUser is read
        // once into a local for each click, so the null test and the call use the same handler,
        // and a null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user1 = mUser;

                userJavaLangObjectNull = (user1) != (null);
                if (userJavaLangObjectNull) {
                    user1.onLoginClick();
                }
                break;
            }
            case 4: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user1 = mUser;

                userJavaLangObjectNull = (user1) != (null);
                if (userJavaLangObjectNull) {
                    user1.openTxHistory();
                }
                break;
            }
            case 2: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user1 = mUser;

                userJavaLangObjectNull = (user1) != (null);
                if (userJavaLangObjectNull) {
                    user1.openSettings();
                }
                break;
            }
            case 3: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user1 = mUser;

                userJavaLangObjectNull = (user1) != (null);
                if (userJavaLangObjectNull) {
                    user1.openWaiter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskEmptyLayout
        flag 1 (0x2L): taskInfoLayout
        flag 2 (0x4L): withdrawInfoLayout
        flag 3 (0x8L): User
        flag 4 (0x10L): null
    flag mapping end*/
}
