/*
 * Connects two clickable views of mine_task_empty to a MineUserFragment.ClickHandler held in the
 * listener field. The constructor maps nine slots and creates one BindingClickListener per source
 * id: 2 for actionTv and 1 for quickTopTv. It then calls invalidateAll, whose flag 0x2 makes
 * executeBindings attach those listeners. A click reaches _internalCallbackOnClick, which reads
 * the current listener and calls openWithdrawRule or openTxHistory depending on the source id.
 * setListener only stores the handler and sets flag 0x1, which executeBindings never tests,
 * because the callbacks look the listener up when a click happens.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.BindingClickListener;

/**
 * Implements BindingClickListener.Listener so both click callbacks route into _internalCallbackOnClick.
 */
public class MineTaskEmptyBindingImpl extends MineTaskEmptyBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are missing because quickTopTv and actionTv are found by their tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.empty_quick_info_iv, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.money_unit_tv, 5);
        sViewsWithIds.put(R.id.quick_top_text, 6);
        sViewsWithIds.put(R.id.quick_desc_tv, 7);
        sViewsWithIds.put(R.id.empty_iv, 8);
    }
    /**
     * Built once in the constructor and attached to actionTv; mCallback2 goes to quickTopTv.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineTaskEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineTaskEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // actionTv and quickTopTv fill slots 2 and 1 through their tags, so those tags are cleared
        // after mapping.
        this.actionTv.setTag(null);
        this.quickTopTv.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on, so id 2
        // leads to openWithdrawRule and id 1 to openTxHistory.
        mCallback1 = new unnamed.BindingClickListener(this, 2);
        mCallback2 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and is the only bit executeBindings acts on; bit 0x1
                // is set by setListener.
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
        // 2 is the binding id of the listener variable
        if (2 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the listener.
            setListener((com.quateto.mine.fragment.MineUserFragment.ClickHandler) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quateto.mine.fragment.MineUserFragment.ClickHandler Listener) {
        // The new handler takes effect on the next click, because the callbacks read this field
        // when they fire rather than when they are attached.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.quateto.mine.fragment.MineUserFragment.ClickHandler listener = this.listener;
        boolean listenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                listener = this.listener;
                // Each case re-reads this.listener and checks it for null, so a click before
                // setListener, or after setListener(null), does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from actionTv, whose callback carries source id 2.
                    listener.openWithdrawRule();

                }
                break;
            }
            case 1: {
                boolean listenerJavaLangObjectNull_1 = false;
                com.quateto.mine.fragment.MineUserFragment.ClickHandler listener_1 = null;

                listener_1 = this.listener;
                listenerJavaLangObjectNull_1 = (listener_1) != (null);
                if (listenerJavaLangObjectNull_1) {
                    // Reached from quickTopTv, whose callback carries source id 1.
                    listener_1.openTxHistory();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the click listeners. They never change after that, so
        // a pass with flag 0x1 alone, set by setListener, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionTv.setOnClickListener(mCallback1);
            this.quickTopTv.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
