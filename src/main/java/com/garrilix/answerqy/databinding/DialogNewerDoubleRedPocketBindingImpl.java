/*
 * Binds the double red pocket dialog layout to its two variables. videoEnabled decides the start
 * drawable of takeVideoText and the visibility of tipText, and the action handler receives clicks
 * on mainLayout and withdrawText. Setters record a dirty bit in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. The included withdraw bottom layout is a contained binding, so invalidation, pending
 * checks, lifecycle owner and execution are forwarded to it. Click listeners read the handler at
 * click time, so they are attached once and not rebound.
 */
package com.garrilix.answerqy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;

import unnamed.BindingClickListener;
import unnamed.RedPacketAdapter;

public class DialogNewerDoubleRedPocketBindingImpl extends DialogNewerDoubleRedPocketBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: withdrawBottom, bit 1: videoEnabled, bit 2: dialog, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Eighteen slots: slot 0 is the root, which includes layout_money_withdraw_bottom in slot
        // 5; slots 1 to 4 are views with binding expressions, and the id map below fills slots 6
        // to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_money_withdraw_bottom"}, new int[] {5}, new int[] {R.layout.layout_money_withdraw_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lav_light_ray, 6);
        sViewsWithIds.put(R.id.vf_rolling_info, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.tv_top_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.cl_main_take, 13);
        sViewsWithIds.put(R.id.v_line, 14);
        sViewsWithIds.put(R.id.v_line_two, 15);
        sViewsWithIds.put(R.id.v_line_three, 16);
        sViewsWithIds.put(R.id.lav_finger_guide, 17);
    }

    public DialogNewerDoubleRedPocketBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNewerDoubleRedPocketBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field, the included binding, which onFieldChange observes as field 0. Each
        // cast picks a slot from the array so the views reach the base constructor in its
        // parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garrilix.answerqy.databinding.LayoutMoneyWithdrawBottomBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.ViewFlipper) bindings[7]
            );
        // Binding tags are needed only while mapBindings locates the views, so they are cleared
        // once the views are found.
        this.mainLayout.setTag(null);
        // Makes rebind requests from the included binding go through this one.
        setContainedBinding(this.withdrawBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takeVideoText.setTag(null);
        this.withdrawText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // invalidate all to trigger data binding render
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because bit 3 alone makes executeBindings refresh
                // every view, so the earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        withdrawBottom.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts, since executeBindings runs that
        // binding too.
        if (withdrawBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        withdrawBottom.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawBottom((com.garrilix.answerqy.databinding.LayoutMoneyWithdrawBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawBottom(com.garrilix.answerqy.databinding.LayoutMoneyWithdrawBottomBinding WithdrawBottom, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0; any other field id returns false, so
        // no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers setting variables by id
        // can detect a miss; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.videoEnabled == variableId) {
            setVideoEnabled((java.lang.Boolean) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.RedPocketActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoEnabled(@Nullable java.lang.Boolean VideoEnabled) {
        this.videoEnabled = VideoEnabled;
        synchronized(this) {
            // Bit 1 falls inside the 0xa mask, so the next executeBindings refreshes the drawable
            // and the tip visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoEnabled);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.RedPocketActionHandler Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 2 is not tested in executeBindings, because the click listeners read this.dialog
            // when a click happens; a new handler takes effect without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter running during binding marks a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean VideoEnabled = videoEnabled;
        boolean videoEnabledGetVideoEnabledBoolean0 = false;
        android.graphics.drawable.Drawable dialogGetDialog = null;

        // 0xa covers bit 1 (videoEnabled) and bit 3 (invalidate all). For example, after
        // setVideoEnabled(true) the flags are 0x2, the mask matches, and the value unboxes to
        // true.
        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null videoEnabled into false, so an unset value behaves like
                // disabled.
                videoEnabledGetVideoEnabledBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(VideoEnabled);
            if((dirtyFlags & 0xaL) != 0) {
                if(videoEnabledGetVideoEnabledBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // True picks icon_take_video and false picks bg_transparent; the drawable is loaded
            // with the text view's own context.
            dialogGetDialog = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.takeVideoText.getContext(), videoEnabledGetVideoEnabledBoolean0 ? R.drawable.icon_take_video : R.drawable.bg_transparent);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are fixed objects, so they are set only on a full invalidation, which
            // the constructor triggers.
            this.mainLayout.setOnClickListener(mCallback1);
            this.withdrawText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With videoEnabled true, takeVideoText shows the icon at its start and tipText is
            // passed true; with false or null it gets a transparent drawable and false.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.takeVideoText, dialogGetDialog);
            RedPacketAdapter.setVisible(this.tipText, videoEnabledGetVideoEnabledBoolean0);
        }
        // Runs the included layout's pending bindings after this layout's own.
        executeBindingsOn(withdrawBottom);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.RedPocketActionHandler dialog = this.dialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            // The handler is read once into a local; with no handler set the click is dropped.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onAdClick();
            }
        }
        else if (sourceId == 2) {
            // Source 2 comes from withdrawText and leads to onRewardFinished.
            com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog.RedPocketActionHandler dialog1 = this.dialog;
            // dialog != null
            boolean dialog1JavaLangObjectNull = false;

            dialog1JavaLangObjectNull = (dialog1) != (null);
            if (dialog1JavaLangObjectNull) {

                dialog1.onRewardFinished();
            }
        }
    }
}
