/*
 * Binds the home red-packet dialog layout. It maps the inflated views, including one included
 * default-page layout, into the base binding's fields and holds four variables. On each rebind it
 * writes those variables into the views. Every setter ORs a bit into mDirtyFlags, notifies its
 * property id and requests a rebind; executeBindings then takes a snapshot of the bits, clears
 * them, and updates only the views whose masks match. Clicks arrive through two ClickCallback2
 * instances whose ids are switched on in _internalCallbackOnClick, which forwards them to whatever
 * listener is stored at the moment of the click.
 */
package com.quateto.shenguanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ClickCallback2;
import unnamed.RedPacketAdapter;

public class DialogHomeRedPacketBindingImpl extends DialogHomeRedPacketBinding implements ClickCallback2.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 is the total slot count and matches the count handed to mapBindings; index 0, the
        // root, holds the include, and the included layout's binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {5},
            new int[] {com.quateto.shenguanji.R.layout.layout_default_page});
        // Slots 6 to 19 are resolved by view id. Slots 0 to 4 are absent here; those are the five
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_bg, 6);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_app_logo, 7);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_money, 8);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_one, 9);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.stv_description, 10);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.cl_open_btn, 11);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_two, 12);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.v_line_three, 13);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.lav_finger_guide, 14);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.scl_bottom, 15);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_withdraw_tip, 16);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.pb_red_bottom, 17);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.tv_pb_num, 18);
        sViewsWithIds.put(com.quateto.shenguanji.R.id.iv_red_pocket, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivOpenBtn;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivCloseBtn;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public DialogHomeRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 20-slot array indexed as declared in sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogHomeRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single case 0 in
        // onFieldChange. The slot order passed here must follow the base constructor's parameter
        // order, not the slot numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ProgressBar) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Registers defaultPage as a child of this binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.defaultPage);
        this.titleImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOpenBtn = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivOpenBtn.setTag(null);
        this.ivCloseBtn = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivCloseBtn.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        secondClickListener = new ClickCallback2(this, 2);
        firstClickListener = new ClickCallback2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed, which replaces the all-ones start value during
        // construction. 0x20 is in every mask executeBindings tests, so the next pass rewrites
        // every bound view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidating the include as well makes a full rebind also refresh the included layout's
        // own views.
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A value of the wrong type under a matching id makes
        // the cast throw ClassCastException.
        if (22 == variableId) {
            setCanOpen((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAdData((com.garrilix.common.network.PageState) variable);
        }
        else if (3 == variableId) {
            setListener((com.quateto.home.dialog.HomeRedPacketDialog.ClickHandler) variable);
        }
        else if (21 == variableId) {
            setRedPacketData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the value, OR in its bit under the lock, notify,
     * then request a rebind. Several calls made before the rebind runs merge into one pass. For
     * example, setCanOpen adds 0x2, which matches only the two 0x22 masks.
     */
    @Override
    public void setCanOpen(@Nullable java.lang.Boolean CanOpen) {
        this.mCanOpen = CanOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setRedPacketData(@Nullable com.garrilix.common.network.ApiResponse RedPacketData) {
        this.mRedPacketData = RedPacketData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setAdData(@Nullable com.garrilix.common.network.PageState AdData) {
        this.mAdData = AdData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.quateto.home.dialog.HomeRedPacketDialog.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is never tested in executeBindings. A new listener still takes effect at
            // once because clicks read mListener when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only fieldId 0 marks the include dirty (bit 0x1) and reports a change; any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so both observe with one lifecycle.
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a bit set by a setter during this
            // pass is kept for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean canOpen = mCanOpen;
        boolean methodCallVanillaPrivateJavaLangBooleanUnboxJavaLangBoolean = false;
        com.garrilix.common.network.PageState adData = mAdData;
        com.garrilix.common.network.ApiResponse redPacketData = mRedPacketData;

        // Worked example: after only setRedPacketData the flags are 0x10. 0x10 & 0x30 is nonzero,
        // so setUiState runs, while the 0x22, 0x24 and 0x20 branches are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null canOpen into false, so an unset value behaves like false.
            methodCallVanillaPrivateJavaLangBooleanUnboxJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canOpen);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // redPacketData and adData are passed through unchanged, null included.
            this.defaultPage.setUiState(redPacketData);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.defaultPage.setViewState(adData);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind because the two callback objects never
            // change. titleImage gets the close callback (id 2) and ivOpenBtn gets the ad-button
            // callback (id 1).
            this.titleImage.setOnClickListener(secondClickListener);
            this.ivOpenBtn.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // ivCloseBtn and titleText both receive the same unboxed canOpen value.
            RedPacketAdapter.setVisible(this.ivCloseBtn, methodCallVanillaPrivateJavaLangBooleanUnboxJavaLangBoolean);
            RedPacketAdapter.setVisible(this.titleText, methodCallVanillaPrivateJavaLangBooleanUnboxJavaLangBoolean);
        }
        // Runs the included layout's pending bindings after this binding's own on every pass,
        // whatever bits were set.
        executeBindingsOn(defaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onCloseClick
        com.quateto.home.dialog.HomeRedPacketDialog.ClickHandler listenerOnCloseClickJavaLangObjectNull = null;
        // listener.onAdButtonClick
        com.quateto.home.dialog.HomeRedPacketDialog.ClickHandler listenerOnAdButtonClickJavaLangObjectNull = null;
        // listener
        com.quateto.home.dialog.HomeRedPacketDialog.ClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // mListener is read once before the switch. A null listener makes both cases do nothing,
        // and any sourceId other than 1 or 2 falls through with no action.
        switch(sourceId) {
            case 2: {
                // listener
                listenerOnCloseClickJavaLangObjectNull = listener;
                // listener != null
                listenerJavaLangObjectNull = (listenerOnCloseClickJavaLangObjectNull) != (null);
                if (listenerJavaLangObjectNull) {



                    listenerOnCloseClickJavaLangObjectNull.onCloseClick();
                }
                break;
            }
            case 1: {
                // listener
                listenerOnAdButtonClickJavaLangObjectNull = listener;
                // listener != null
                listenerJavaLangObjectNull = (listenerOnAdButtonClickJavaLangObjectNull) != (null);
                if (listenerJavaLangObjectNull) {



                    listenerOnAdButtonClickJavaLangObjectNull.onAdButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): canOpen
        flag 2 (0x4L): adData
        flag 3 (0x8L): listener
        flag 4 (0x10L): redPacketData
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
