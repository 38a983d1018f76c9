/*
 * Binds the mine_withdraw_info layout to a MineUserFragment.ClickHandler. The constructor maps
 * twenty-two view slots, builds five click listeners and sets the static bit 0x2. The first
 * executeBindings attaches those listeners and fixed LayoutSizer sizes to five views. Clicks
 * arrive in _internalCallbackOnClick, which reads mUser at that moment, so setUser can swap the
 * handler without reattaching listeners.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.BindingClickListener;
import unnamed.LayoutSizer;

/**
 * Routes five clicks through one BindingClickListener.Listener. The int given to each BindingClickListener is
 * the sourceId that _internalCallbackOnClick switches on.
 */
public class MineWithdrawInfoBindingImpl extends MineWithdrawInfoBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6–21 are found by view id; slots 1–5 are the five clickable views and slot 0 the
        // root, all found through their binding tags.
        sViewsWithIds.put(R.id.withdraw_info_iv, 6);
        sViewsWithIds.put(R.id.money_tv, 7);
        sViewsWithIds.put(R.id.money_unit_tv, 8);
        sViewsWithIds.put(R.id.common_title_tv, 9);
        sViewsWithIds.put(R.id.common_desc_tv, 10);
        sViewsWithIds.put(R.id.withdraw_recycler, 11);
        sViewsWithIds.put(R.id.withdraw_type_desc_tv, 12);
        sViewsWithIds.put(R.id.bind_status_tv, 13);
        sViewsWithIds.put(R.id.zfb_icon, 14);
        sViewsWithIds.put(R.id.zfb_tv, 15);
        sViewsWithIds.put(R.id.zfb_desc_tv, 16);
        sViewsWithIds.put(R.id.zfb_select_iv, 17);
        sViewsWithIds.put(R.id.wx_icon, 18);
        sViewsWithIds.put(R.id.wx_tv, 19);
        sViewsWithIds.put(R.id.wx_desc_tv, 20);
        sViewsWithIds.put(R.id.wx_select_iv, 21);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built once in the constructor; the number in its name equals the source id
     * it carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineWithdrawInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots cover index 0 for the root and indices 1–21; this count, the ids above
        // and the casts below must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MineWithdrawInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its view was mapped to, e.g. slot 13 holds
        // bind_status_tv and becomes bindStatusTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags on the six tag-mapped views, then records this binding on the
        // root view.
        this.confirmTv.setTag(null);
        this.alipayBindTv.setTag(null);
        this.rootLayout.setTag(null);
        this.withdrawButton.setTag(null);
        this.alipayIcon.setTag(null);
        this.withdrawTypeIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback5 = new unnamed.BindingClickListener(this, 5);
        mCallback4 = new unnamed.BindingClickListener(this, 4);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setUser or invalidateAll during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers this block. Example: construction leaves the flags at 0x2, so the
        // first pass attaches all five listeners; after setUser they are 0x1, and the pass only
        // clears them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmTv.setOnClickListener(mCallback2);
            this.alipayBindTv.setOnClickListener(mCallback1);
            this.withdrawButton.setOnClickListener(mCallback5);
            this.alipayIcon.setOnClickListener(mCallback4);
            LayoutSizer.setSize(this.alipayIcon, 144, 55, 0);
            this.withdrawTypeIv.setOnClickListener(mCallback3);
            LayoutSizer.setSize(this.withdrawTypeIv, 144, 55, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings never
                // reads that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is taken; a non-null value of another type throws ClassCastException, and
     * any other id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setUser((com.quateto.mine.fragment.MineUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler first, so by the time property 2 is announced the new value is in place;
     * the rebind then only clears 0x1.
     */
    @Override
    public void setUser(@Nullable com.quateto.mine.fragment.MineUserFragment.ClickHandler User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The base receives a local field count of 0, so no observable field is tracked here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mUser is copied to a local once per click, and a null handler makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 3 comes from withdrawTypeIv's listener.
            case 3: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.selectAlipay();
                }
                break;
            }
            // Id 1 comes from alipayBindTv.
            case 1: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.openTxHistory();
                }
                break;
            }
            // Id 5 comes from withdrawButton.
            case 5: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.onWithdrawClick();
                }
                break;
            }
            // Id 4 comes from alipayIcon.
            case 4: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.selectWechatPay();
                }
                break;
            }
            // Id 2 comes from confirmTv.
            case 2: {
                com.quateto.mine.fragment.MineUserFragment.ClickHandler user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.openWithdrawRule();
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
