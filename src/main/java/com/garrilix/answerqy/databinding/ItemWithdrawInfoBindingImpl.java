/*
 * Writes one WithdrawInfoRoll.Item into the item_withdraw_info line. setItem stores the item, sets
 * dirty bit 0 under the object's lock and requests a rebind. executeBindings then takes and clears
 * all bits at once and, if any bit was set, formats the content text and sets the time.
 * invalidateAll sets bit 1 instead, which forces the same full refresh without a new item.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

/**
 * Binds item_withdraw_info: who withdrew how much (tv_content, from withdraw_info_roll_text) and
 * when (tv_time), from the item.
 */
public class ItemWithdrawInfoBindingImpl extends ItemWithdrawInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates the root and the two texts by their binding tags,
        // in slots 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWithdrawInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that mapBindings used to find these views are cleared once the fields hold
        // them.
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh flag. Set here from the constructor, it makes the
                // first pass write both texts from a still-null item.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is taken, and the object must be a WithdrawInfoRoll.Item or the cast
        // throws. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.cytzj.WithdrawInfoRoll.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrilix.common.bean.cytzj.WithdrawInfoRoll.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps bit 1 if a full refresh is still pending. Either way, the next pass
            // sees a non-zero mask under 0x3 and rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so an item set during this pass raises
        // its bit again for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNickname = null;
        java.lang.String itemMoney = null;
        java.lang.String itemTime = null;
        java.lang.String tvContentAndroidStringWithdrawInfoRollTextItemNicknameItemMoney = null;
        com.garrilix.common.bean.cytzj.WithdrawInfoRoll.Item item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three values stay null, so the time text is cleared and
                // the format call receives a null nickname and money.
                if (item != null) {
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.time
                    itemTime = item.getTime();
                }

                // read @string/withdraw_info_roll_text
                tvContentAndroidStringWithdrawInfoRollTextItemNicknameItemMoney = tvContent.getResources().getString(R.string.withdraw_info_roll_text, itemNickname, itemMoney);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentAndroidStringWithdrawInfoRollTextItemNicknameItemMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
