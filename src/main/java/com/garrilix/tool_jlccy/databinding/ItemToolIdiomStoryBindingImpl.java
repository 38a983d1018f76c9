/*
 * Binds an item_tool_idiom_story row to a ToolReadBean.ReadItem. setReadItem stores the item and
 * raises dirty bit 0x1, and invalidateAll raises 0x2. requestRebind then leads to executeBindings,
 * which copies the image string, name, pinyin, shiyi and read count into the row's views. Only
 * stvRead is looked up by id; the other five views are found by their binding tags and get their
 * values from the item.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_tool_idiom_story from readItem.
 */
public class ItemToolIdiomStoryBindingImpl extends ItemToolIdiomStoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // stv_read takes slot 6 after the five tagged views in slots 1 to 5. The constructor
        // counts 7 slots in all, root included.
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.stv_read, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemToolIdiomStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemToolIdiomStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view's binding tag is cleared once the view has been found.
        this.ivImg.setTag(null);
        this.tvName.setTag(null);
        this.tvPinyin.setTag(null);
        this.tvShiyi.setTag(null);
        this.tvReadNum.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidateAll bit; it falls inside the 0x3 mask, so a full pass
                // refreshes every item-driven view.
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
        // Only readItem is accepted. A value of another type throws ClassCastException, and any
        // other id returns false.
        if (com.garrilix.tool_jlccy.BR.readItem == variableId) {
            setReadItem((com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadItem(@Nullable com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem readItem) {
        // Writing the field before raising the bit means the pass that sees 0x1 reads this item.
        this.mReadItem = readItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for BR.readItem that the item changed.
        notifyPropertyChanged(com.garrilix.tool_jlccy.BR.readItem);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.cytzj.ToolReadBean.ReadItem readItem = mReadItem;
        java.lang.String readItemImg = null;
        java.lang.String readItemName = null;
        java.lang.String readItemPinyin = null;
        java.lang.String readItemShiyi = null;
        java.lang.String readNumText = null;
        // Mask 0x3 takes the item bit or the invalidateAll bit, so both setReadItem and
        // invalidateAll refresh all five views, while a pass with flags 0 leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            if (readItem != null) {
                readItemImg = readItem.getImg();
                readItemName = readItem.getName();
                readItemPinyin = readItem.getPinyin();
                readItemShiyi = readItem.getShiyi();
                // Appends a fixed suffix to the count, so a count of 12 gives "12人已读".
                readNumText = readItem.getLiu_lan_num() + "人已读";
            }
            // Runs even when readItem is null, with a null image string. The setters below then
            // set null text, so no earlier item's text remains.
            unnamed.ImageLoader.loadImage(this.ivImg, readItemImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, readItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinyin, readItemPinyin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShiyi, readItemShiyi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadNum, readNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readItem
        flag 1 (0x2L): null
    flag mapping end*/
}
