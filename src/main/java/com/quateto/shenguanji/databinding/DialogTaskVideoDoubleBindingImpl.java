/*
 * Binds a dialog layout whose content area, title text and close view forward their clicks to a
 * result handler stored by setData. The constructor maps the inflated views into a 13-slot array
 * and passes them to the parent. It then calls invalidateAll, which sets flag 0x2 so that the next
 * executeBindings attaches the three click listeners. The handler is never pushed into views: each
 * click reads the current mData, so replacing the handler only marks flag 0x1 and needs no
 * listener change. mDirtyFlags is read and written under the object lock, and each binding pass
 * clears it.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

import unnamed.BindingClickListener;

public class DialogTaskVideoDoubleBindingImpl extends DialogTaskVideoDoubleBinding implements BindingClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no child bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id go to slots 4 through 12; slots 0 to 3 hold the root and the
        // three click targets, which are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title_top, 5);
        sViewsWithIds.put(R.id.iv_energy_over, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_no_double_money, 8);
        sViewsWithIds.put(R.id.iv_ad_video, 9);
        sViewsWithIds.put(R.id.stv_immediately_double, 10);
        sViewsWithIds.put(R.id.v_line_one, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogTaskVideoDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 13 covers indices 0 through 12, the highest index used both in the id
        // map and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogTaskVideoDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has anything to report. Slots 1,
        // 2 and 3 are contentLayout, titleText and close, the views whose tags are cleared below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.hjq.shape.view.ShapeImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the all-ones starting value with just 0x2, so the first pass performs the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 mark, and that loses nothing because
                // executeBindings does no view work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x1 left by setData, even though
            // that pass would change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout; any other id returns false so the caller
        // knows the value was not taken.
        if (3 == variableId) {
            setData((com.quateto.shenguanji.dialog.TaskVideoDoubleDialog.ResultHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quateto.shenguanji.dialog.TaskVideoDoubleDialog.ResultHandler Data) {
        // The field is assigned before the flag is raised, so a rebind triggered by this call
        // already sees the new handler.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData running at the same
            // time marks its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the snapshot is 0x2, so the listeners are attached;
        // after a lone setData it is 0x1, this test fails and the views are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.close.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
        }
    }

    // Dispatches a click by the id its listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean dataJavaLangObjectNull = false;

        // Id 1 (contentLayout) reports true, id 2 (titleText) reports false, and id 3 (close)
        // cancels. Each case reads mData once into a local, and a null handler makes the click a
        // no-op.
        switch(sourceId) {
            case 1: {
                com.quateto.shenguanji.dialog.TaskVideoDoubleDialog.ResultHandler data1 = mData;

                // Because data1 is a local, the null test and the call below always use the same
                // handler, even if setData runs in between.
                dataJavaLangObjectNull = (data1) != (null);
                if (dataJavaLangObjectNull) {
                    data1.onResult(true);
                }
                break;
            }
            case 2: {
                com.quateto.shenguanji.dialog.TaskVideoDoubleDialog.ResultHandler data1 = mData;

                dataJavaLangObjectNull = (data1) != (null);
                if (dataJavaLangObjectNull) {
                    data1.onResult(false);
                }
                break;
            }
            case 3: {
                com.quateto.shenguanji.dialog.TaskVideoDoubleDialog.ResultHandler data1 = mData;

                dataJavaLangObjectNull = (data1) != (null);
                if (dataJavaLangObjectNull) {
                    data1.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
