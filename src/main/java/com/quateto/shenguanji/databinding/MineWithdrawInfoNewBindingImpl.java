/*
 * Binds mine_withdraw_info_new to a MineUserFragmentNew.ClickHandler through four click listeners,
 * each carrying a source id. The constructor maps fourteen view slots and sets the static bit 0x2,
 * and the first executeBindings attaches the listeners, plus fixed LayoutSizer sizes for the two
 * payment icons. Clicks land in _internalCallbackOnClick, which reads mUser at that moment.
 * setUser therefore swaps the handler without reattaching anything; it only marks bit 0x1, which
 * executeBindings clears.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.BindingClickListener;
import unnamed.LayoutSizer;

public class MineWithdrawInfoNewBindingImpl extends MineWithdrawInfoNewBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–13 are found by id; slot 0 (the root) and slots 1–4 (confirmTv, zfbIcon, wxIcon,
        // withdrawButton) are found by their binding tags.
        sViewsWithIds.put(R.id.withdraw_info_iv, 5);
        sViewsWithIds.put(R.id.common_desc_tv, 6);
        sViewsWithIds.put(R.id.withdraw_recycler, 7);
        sViewsWithIds.put(R.id.withdraw_type_desc_tv, 8);
        sViewsWithIds.put(R.id.bind_status_tv, 9);
        sViewsWithIds.put(R.id.zfb_tv, 10);
        sViewsWithIds.put(R.id.zfb_select_iv, 11);
        sViewsWithIds.put(R.id.wx_tv, 12);
        sViewsWithIds.put(R.id.wx_select_iv, 13);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once in the constructor; the number in each name is the source id it carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineWithdrawInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root and indices 1–13; this count, the ids above and the casts
        // below change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineWithdrawInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, e.g. slot 2 becomes zfbIcon and slot 3 becomes
        // wxIcon.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the five tag-mapped views, then stores this binding on the
        // root.
        this.confirmTv.setTag(null);
        this.rootLayout.setTag(null);
        this.withdrawButton.setTag(null);
        this.wxIcon.setTag(null);
        this.zfbIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback4 = new unnamed.BindingClickListener(this, 4);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a setUser or invalidateAll during this pass lands in the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only for bit 0x2. Example: construction leaves 0x2, so the first pass wires all
        // four listeners; a later setUser leaves 0x1, and the pass just clears it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmTv.setOnClickListener(mCallback1);
            this.withdrawButton.setOnClickListener(mCallback4);
            this.wxIcon.setOnClickListener(mCallback3);
            // Both icons receive the same fixed LayoutSizer.setSize arguments.
            LayoutSizer.setSize(this.wxIcon, 144, 55, 0);
            this.zfbIcon.setOnClickListener(mCallback2);
            LayoutSizer.setSize(this.zfbIcon, 144, 55, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is discarded, and during construction the
                // initial all-ones value is replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including 0x1 left by setUser.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is taken; a non-null value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (2 == variableId) {
            setUser((com.quateto.mine.test.MineUserFragmentNew.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quateto.mine.test.MineUserFragmentNew.ClickHandler User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so no field change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Source ids map to handler calls: 1 confirmTv to openWithdrawRule, 2 zfbIcon to selectPayZfb,
     * 3 wxIcon to selectPayWx, 4 withdrawButton to onWithdrawSubmit. mUser is read once per click,
     * and when it is null the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.quateto.mine.test.MineUserFragmentNew.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.openWithdrawRule();
                }
                break;
            }
            case 4: {
                com.quateto.mine.test.MineUserFragmentNew.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.onWithdrawSubmit();
                }
                break;
            }
            case 3: {
                com.quateto.mine.test.MineUserFragmentNew.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.selectPayWx();
                }
                break;
            }
            case 2: {
                com.quateto.mine.test.MineUserFragmentNew.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.selectPayZfb();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
