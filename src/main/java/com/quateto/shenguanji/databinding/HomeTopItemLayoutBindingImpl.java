/*
 * Concrete binding for home_top_item_layout. It keeps one text and two visibilities in step with
 * LiveData from the HomeMainViewBinder, and routes clicks on five views to the ClickProxy. The
 * setters and the LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the binder, re-registers the two
 * LiveData observers and updates only the views whose bits were set. The click listeners are built
 * once in the constructor, each with its own source id, and are attached on the full pass.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public class HomeTopItemLayoutBindingImpl extends HomeTopItemLayoutBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 36 are views reached only by id; slots 0 to 8 are found through their binding
        // tags, with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundIv, 9);
        sViewsWithIds.put(R.id.flTranslucent, 10);
        sViewsWithIds.put(R.id.homeTopItemLay, 11);
        sViewsWithIds.put(R.id.energyBarLay, 12);
        sViewsWithIds.put(R.id.energyIv, 13);
        sViewsWithIds.put(R.id.energyNumberTv, 14);
        sViewsWithIds.put(R.id.energyTv, 15);
        sViewsWithIds.put(R.id.packetBarLay, 16);
        sViewsWithIds.put(R.id.packetIv, 17);
        sViewsWithIds.put(R.id.packetNumberTv, 18);
        sViewsWithIds.put(R.id.packetTv, 19);
        sViewsWithIds.put(R.id.withdraw_tips_tv, 20);
        sViewsWithIds.put(R.id.case_top_xMarqueeView, 21);
        sViewsWithIds.put(R.id.guideView, 22);
        sViewsWithIds.put(R.id.itemPacketLay, 23);
        sViewsWithIds.put(R.id.packetBackgroundIv, 24);
        sViewsWithIds.put(R.id.packetTitleTv, 25);
        sViewsWithIds.put(R.id.packetMoneyTv, 26);
        sViewsWithIds.put(R.id.packetHintTv, 27);
        sViewsWithIds.put(R.id.packetMoneyUnitTv, 28);
        sViewsWithIds.put(R.id.packetProgressBar, 29);
        sViewsWithIds.put(R.id.packetWithdrawHintTv, 30);
        sViewsWithIds.put(R.id.iv_go_answer_fake, 31);
        sViewsWithIds.put(R.id.iv_life_anim_over, 32);
        sViewsWithIds.put(R.id.signIconIv, 33);
        sViewsWithIds.put(R.id.signTipsIv, 34);
        sViewsWithIds.put(R.id.baiyuanIconIv, 35);
        sViewsWithIds.put(R.id.flowIconRv, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public HomeTopItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: the root, eight tagged views and twenty-eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HomeTopItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 holds the user id LiveData and slot 1 holds the
        // end-of-quick-withdrawal LiveData. The slot numbers must match those used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.quateto.shenguanji.view.XMarqueeView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.garrilix.common.widget.StrokeTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.garrilix.common.widget.StrokeTextView) bindings[18]
            , (com.quateto.home.widget.HomeProgressBar) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags of the nine views in slots 0 to 8 that mapBindings located by
        // tag.
        this.contentLayout.setTag(null);
        this.hintTv.setTag(null);
        this.clickIv.setTag(null);
        this.lifeAnimView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleTv.setTag(null);
        this.recyclerGroup.setTag(null);
        this.signLayout.setTag(null);
        setRootTag(root);
        // The source id, not the field name, selects the proxy method: mCallback3 carries 1,
        // mCallback4 5, mCallback1 2, mCallback2 3 and mCallback5 4.
        mCallback3 = new unnamed.BindingClickListener(this, 1);
        mCallback4 = new unnamed.BindingClickListener(this, 5);
        mCallback1 = new unnamed.BindingClickListener(this, 2);
        mCallback2 = new unnamed.BindingClickListener(this, 3);
        mCallback5 = new unnamed.BindingClickListener(this, 4);
        // Runs after the field initializer, so the all-ones start value becomes 0x10, the
        // full-pass bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 user id LiveData changed, 0x2 quick-withdrawal LiveData
                // changed, 0x4 binder set, 0x8 proxy set, 0x10 full pass. 0x10 appears in every
                // mask that executeBindings tests, so this refreshes all views and attaches the
                // listeners.
                mDirtyFlags = 0x10L;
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
        // Ids 4 and 2 match the ids that the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller learns that this layout has no such variable.
        if (4 == variableId) {
            setMainViewBinder((com.quateto.home.binder.HomeMainViewBinder) variable);
        }
        else if (2 == variableId) {
            setClickProxy((com.quateto.home.binder.HomeMainViewBinder.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewBinder(@Nullable com.quateto.home.binder.HomeMainViewBinder MainViewBinder) {
        this.mainViewBinder = MainViewBinder;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks, so a new binder refreshes the text and both
            // visibilities and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.quateto.home.binder.HomeMainViewBinder.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings; a new proxy needs no view update
            // because the listeners read clickProxy when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration: 0 is the user id
                // and 1 is the quick-withdrawal end.
                return onChangeDataBinding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisibilityBinding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(androidx.lifecycle.MutableLiveData<java.lang.String> DataBinding, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityBinding(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibilityBinding, int fieldId) {
        // Same rule as for the user id, but it sets 0x2, which only the visibility mask 0x16 and
        // the outer 0x17 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quateto.home.binder.HomeMainViewBinder mainViewBinder = this.mainViewBinder;
        boolean quickWithdrawalEnded = false;
        java.lang.String userIdText = null;
        int hintTvVisibility = 0;
        int recyclerGroupVisibility = 0;

        // 0x17 is the full pass, the binder bit or either LiveData bit; a proxy-only change (0x8)
        // skips all reading.
        if ((dirtyFlags & 0x17L) != 0) {

                // Example: when the user id LiveData fires, it sets 0x1. 0x1 & 0x15 is nonzero,
                // but 0x1 & 0x16 is 0, so only the text is refreshed and the visibilities are left
                // alone.
                if ((dirtyFlags & 0x15L) != 0) {
                        androidx.lifecycle.LiveData userIdLiveData = null;
                        if (mainViewBinder != null) {
                            userIdLiveData = mainViewBinder.getUserIdLiveData();
                        }
                        // Re-registered on each pass; a null here, when there is no binder, drops
                        // the earlier observer so an old binder's LiveData no longer triggers
                        // rebinds.
                        updateLiveDataRegistration(0, userIdLiveData);

                        if (userIdLiveData != null) {
                            userIdText = (java.lang.String) userIdLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        androidx.lifecycle.LiveData endOfQuickWithdrawal = null;
                        if (mainViewBinder != null) {
                            endOfQuickWithdrawal = mainViewBinder.getEndOfQuickWithdrawal();
                        }
                        updateLiveDataRegistration(1, endOfQuickWithdrawal);

                        // A missing LiveData or a null value unboxes to false, which makes the
                        // hint invisible and the recycler group visible.
                        quickWithdrawalEnded = androidx.databinding.ViewDataBinding.safeUnbox(endOfQuickWithdrawal != null ? (java.lang.Boolean) endOfQuickWithdrawal.getValue() : null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(quickWithdrawalEnded) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // the hint and the recycler group are shown alternately
                        hintTvVisibility = ((quickWithdrawalEnded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        recyclerGroupVisibility = ((quickWithdrawalEnded) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }
        // The listeners are set only on the full pass because they never need replacing: each one
        // calls back into this binding, which reads the current proxy.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(mCallback4);
            this.clickIv.setOnClickListener(mCallback3);
            this.lifeAnimView.setOnClickListener(mCallback2);
            this.titleTv.setOnClickListener(mCallback1);
            this.signLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.hintTv.setVisibility(hintTvVisibility);
            this.recyclerGroup.setVisibility(recyclerGroupVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mboundView1 is not exposed on the parent class, and this is the only place its text
            // is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userIdText);
        }
    }

    // dispatches a click to the click proxy by the listener's source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once, so the null check and the call use the same reference even if setClickProxy
        // runs on another thread.
        com.quateto.home.binder.HomeMainViewBinder.ClickProxy clickProxy = this.clickProxy;
        // Source ids map to views as follows: 1 to clickIv, 2 to titleTv, 3 to lifeAnimView, 4 to
        // signLayout and 5 to contentLayout. For example, tapping contentLayout calls addEnergy.
        switch(sourceId) {
            case 4: {
                if (clickProxy != null) {
                    clickProxy.gotoByhb();
                }
                break;
            }
            case 3: {
                if (clickProxy != null) {
                    clickProxy.gotoMrtx();
                }
                break;
            }
            case 2: {
                if (clickProxy != null) {
                    clickProxy.gotoAnswerCash();
                }
                break;
            }
            case 1: {
                if (clickProxy != null) {
                    clickProxy.withdrawPacket();
                }
                break;
            }
            case 5: {
                if (clickProxy != null) {
                    clickProxy.addEnergy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
