/*
 * Binds the answer-red-packet dialog layout to four variables (a loading flag, a page state, a
 * reward response and a dialog listener) and routes two view clicks back to that listener. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes a copy of those bits and clears them under the object's lock, then pushes only the
 * affected values into the views and the included default-page binding. The two click callbacks
 * are attached on the first full pass and read the listener field at click time. The included
 * default-page binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;

import unnamed.BindingClickListener;
import unnamed.RedPacketAdapter;

public class DialogAnswerRedPacketBindingImpl extends DialogAnswerRedPacketBinding implements BindingClickListener.Listener {

    /**
     * Records that the root (slot 0) includes layout_default_page, whose binding lands in slot 4
     * of the 21-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the bindings array so mapBindings can find those
     * views by id; slots 5 to 20 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.quateto.shenguanji.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quateto.shenguanji.R.id.titleIv, 5);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_bg, 6);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_app_logo, 7);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_money, 8);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_one, 9);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.stv_description, 10);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.cl_open_btn, 11);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.lav_red_pack_open, 12);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_two, 13);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_three, 14);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.lav_finger_guide, 15);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.scl_bottom, 16);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_withdraw_tip, 17);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.pb_red_bottom, 18);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_pb_num, 19);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_red_pocket, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree and fills a 21-slot array (indices 0 to 20) using the
     * two tables above, then the private constructor unpacks it.
     */
    public DialogAnswerRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the included default-page binding is the only
     * observed field, watched as local field id 0 in onFieldChange. Slot 0 holds the root
     * ConstraintLayout, which is kept here rather than in the parent class.
     */
    private DialogAnswerRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (LayoutDefaultPageBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.ProgressBar) bindings[18]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Registers the included binding as a child so it follows this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.defaultPage);
        // Clears the tags that marked these views for mapBindings, leaving each view's tag free
        // for other uses.
        this.ivBack.setTag(null);
        this.lottieView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only flag 5 (0x20), yet every mask in executeBindings includes 0x20, so one pass
     * refreshes all views. The included page is invalidated too, so it also rebinds from scratch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's dirty bits is set or the included binding
     * still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the included binding so its own observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id; each id matches the one its setter passes to
     * notifyPropertyChanged. Any other id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setPageState((com.garrilix.common.network.PageState) variable);
        }
        else if (3 == variableId) {
            setDialogState((com.quateto.shenguanji.dialog.AnswerRedPacketDialog.AnswerDialogListener) variable);
        }
        else if (21 == variableId) {
            setRewardInfo((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property, then schedule a rebind. Here loading uses bit 0x2.
     */
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setRewardInfo(@Nullable com.garrilix.common.network.ApiResponse RewardInfo) {
        this.mRewardInfo = RewardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.PageState PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * The listener's bit 0x8 is tested by no mask in executeBindings. The click callbacks read
     * mDialogState directly when a click arrives, so a new listener takes effect without any view
     * update.
     */
    @Override
    public void setDialogState(@Nullable com.quateto.shenguanji.dialog.AnswerRedPacketDialog.AnswerDialogListener DialogState) {
        this.mDialogState = DialogState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local field 0, the included default-page binding, is observed; any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property of the included binding changed. Setting bit 0x1 makes
     * hasPendingBindings return true; other field ids are ignored.
     */
    private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a setter running meanwhile sets fresh
     * bits for the next pass instead of losing them. Example: after only setLoading, dirtyFlags is
     * 0x2. Then 0x2 & 0x22 is non-zero, so titleTv is updated, while 0x2 & 0x20, 0x30 and 0x24 are
     * all zero, so the listeners and the included page's state stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        com.garrilix.common.network.PageState pageState = mPageState;
        com.garrilix.common.network.ApiResponse rewardInfo = mRewardInfo;

        // safeUnbox turns a null loading flag into false, so RedPacketAdapter.setLoading always
        // receives a primitive.
        boolean androidXDataBindingViewDatabindingSafeUnboxLoading = false;
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
            androidXDataBindingViewDatabindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // Runs only when flag 0x20 is set, as after invalidateAll, so the listeners are not
        // reattached on ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(mCallback2);
            this.lottieView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.defaultPage.setUiState(rewardInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.defaultPage.setViewState(pageState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            RedPacketAdapter.setLoading(this.titleTv, androidXDataBindingViewDatabindingSafeUnboxLoading);
        }
        // Always runs, so the included binding flushes its own pending changes in the same pass.
        executeBindingsOn(defaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialogState != null
                boolean dialogStateJavaLangObjectNull = false;
                // dialogState
                com.quateto.shenguanji.dialog.AnswerRedPacketDialog.AnswerDialogListener dialogState = mDialogState;



                dialogStateJavaLangObjectNull = (dialogState) != (null);
                if (dialogStateJavaLangObjectNull) {



                    dialogState.onAdButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialogState != null
                boolean dialogStateJavaLangObjectNull = false;
                // dialogState
                com.quateto.shenguanji.dialog.AnswerRedPacketDialog.AnswerDialogListener dialogState = mDialogState;



                dialogStateJavaLangObjectNull = (dialogState) != (null);
                if (dialogStateJavaLangObjectNull) {



                    dialogState.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): loading
        flag 2 (0x4L): pageState
        flag 3 (0x8L): dialogState
        flag 4 (0x10L): rewardInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
