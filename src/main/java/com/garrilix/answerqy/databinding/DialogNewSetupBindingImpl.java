/*
 * Binds the setup dialog layout to its variables. Setters mark bits in mDirtyFlags and schedule a
 * rebind, and executeBindings later clears those bits and updates only the affected views. Each
 * boolean toggle chooses an icon and a label for its own image and text view. Page data and page
 * status go to an included default-page binding in the frame container. Three click callbacks,
 * made once, send taps on the close, background-music and sound-effect images to the
 * SettingsToggleHandler that is set when the tap happens.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.ui.dialog.NewSetupDialog;

import unnamed.BindingClickListener;

public class DialogNewSetupBindingImpl extends DialogNewSetupBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout: slot 6 (the frame container) holds layout_default_page, and its
        // binding lands in slot 7 of the 11-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"layout_default_page"},
            new int[] {7},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views with ids but no bound values: the title, the dashed line and the list take slots 8
        // to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answerqy.R.id.tv_title, 8);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.dlv_line, 9);
        sViewsWithIds.put(com.garrilix.answerqy.R.id.rv_set, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;
    /**
     * Source ids: 1 is the close image, 2 the background-music image and 3 the sound-effect image.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogNewSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 11 slots, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.DashLineView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[8]
            );
        // The tags on these views only served to locate them during mapping, so each one is
        // cleared.
        this.ivBgMusic.setTag(null);
        this.ivSoundEffect.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivClose.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[6];
        this.frameContainer.setTag(null);
        this.layoutDefaultPage = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutDefaultPage);
        this.tvBgMusic.setTag(null);
        this.tvSoundEffect.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x20, 0x21, 0x22, 0x24, 0x30) includes
                // 0x20, so this bit alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags and is invalidated separately.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when either this binding or the included one still has changes that have not
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the included binding the same lifecycle owner as this one.
        layoutDefaultPage.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Passes a BR id to its typed setter; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.pageStatus == variableId) {
            setPageStatus((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.bgMusicEnabled == variableId) {
            setBgMusicEnabled((java.lang.Boolean) variable);
        }
        else if (BR.soundEffectEnabled == variableId) {
            setSoundEffectEnabled((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setDialogListener((com.garrilix.answerqy.ui.dialog.NewSetupDialog.SettingsToggleHandler) variable);
        }
        else if (BR.pageData == variableId) {
            setPageData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageStatus(@Nullable com.garrilix.common.network.PageState pageStatus) {
        // Dirty bits: 0x1 page status, 0x2 background music, 0x4 sound effect, 0x8 listener, 0x10
        // page data.
        this.mPageStatus = pageStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageStatus);
        super.requestRebind();
    }
    @Override
    public void setSoundEffectEnabled(@Nullable java.lang.Boolean soundEffectEnabled) {
        this.mSoundEffectEnabled = soundEffectEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.soundEffectEnabled);
        super.requestRebind();
    }
    @Override
    public void setBgMusicEnabled(@Nullable java.lang.Boolean bgMusicEnabled) {
        this.mBgMusicEnabled = bgMusicEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bgMusicEnabled);
        super.requestRebind();
    }
    @Override
    public void setPageData(@Nullable com.garrilix.common.network.ApiResponse pageData) {
        this.mPageData = pageData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }
    @Override
    public void setDialogListener(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.SettingsToggleHandler listener) {
        // No mask in executeBindings includes bit 0x8; the click callbacks read mListener at tap
        // time, so a new handler works at once.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState pageStatus = mPageStatus;
        java.lang.Boolean bgMusicEnabled = mBgMusicEnabled;
        java.lang.Boolean soundEffectEnabled = mSoundEffectEnabled;
        com.garrilix.common.network.ApiResponse pageData = mPageData;
        // Non-zero when background music changed (0x2) or a full rebind was requested (0x20).
        long dirtyFlagsForIf = dirtyFlags & 0x22L;
        boolean androidxDatabindingViewDataBindingSafeUnboxBgMusicEnabled = false;
        android.graphics.drawable.Drawable ivBgMusicCloseDatumBgDrawableIconVoiceCloseBgDrawableIconVoiceOpen = null;
        java.lang.String ivBgMusicCloseDatumVoice = null;

        if ((dirtyFlagsForIf != 0L)) {
            // safeUnbox turns a null Boolean into false, so an unset value shows the closed icon
            // and the second suffix.
            androidxDatabindingViewDataBindingSafeUnboxBgMusicEnabled = androidx.databinding.ViewDataBinding.safeUnbox(bgMusicEnabled);
            if((dirtyFlagsForIf) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBgMusicEnabled) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // Example: true puts icon_voice_open on ivBgMusic and the fixed prefix plus the
                // first suffix on tvBgMusic; false puts icon_voice_close and the second suffix.
                ivBgMusicCloseDatumBgDrawableIconVoiceCloseBgDrawableIconVoiceOpen = androidxDatabindingViewDataBindingSafeUnboxBgMusicEnabled ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBgMusic.getContext(), com.garrilix.answerqy.R.drawable.icon_voice_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBgMusic.getContext(), com.garrilix.answerqy.R.drawable.icon_voice_close);
                ivBgMusicCloseDatumVoice = "背景音乐:" + (androidxDatabindingViewDataBindingSafeUnboxBgMusicEnabled ? "开" : "关");
        }
        // Non-zero when the sound-effect flag changed (0x4) or on a full rebind.
        long dirtyFlagsForIf_1 = dirtyFlags & 0x24L;
        boolean androidxDatabindingViewDataBindingSafeUnboxSoundEffectEnabled = false;
        java.lang.String ivSoundEffectClose = null;
        android.graphics.drawable.Drawable ivSoundEffectCloseDatumBgDrawableIconMusicCloseBgDrawableIconMusicOpen = null;

        if ((dirtyFlagsForIf_1 != 0L)) {
            androidxDatabindingViewDataBindingSafeUnboxSoundEffectEnabled = androidx.databinding.ViewDataBinding.safeUnbox(soundEffectEnabled);
            if((dirtyFlagsForIf_1) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSoundEffectEnabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // The sound-effect image uses the icon_music_open and icon_music_close drawables,
                // and its label is built from its own prefix in the same way.
                ivSoundEffectCloseDatumBgDrawableIconMusicCloseBgDrawableIconMusicOpen = androidxDatabindingViewDataBindingSafeUnboxSoundEffectEnabled ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSoundEffect.getContext(), com.garrilix.answerqy.R.drawable.icon_music_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSoundEffect.getContext(), com.garrilix.answerqy.R.drawable.icon_music_close);
                ivSoundEffectClose = "音效:" + (androidxDatabindingViewDataBindingSafeUnboxSoundEffectEnabled ? "开" : "关");
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The callbacks never change, so they are attached only on a full rebind.
            this.ivBgMusic.setOnClickListener(mCallback2);
            this.ivSoundEffect.setOnClickListener(mCallback3);
            this.ivClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The background-music image and label are updated together from the values computed
            // under mask 0x22.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBgMusic, ivBgMusicCloseDatumBgDrawableIconVoiceCloseBgDrawableIconVoiceOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBgMusic, ivBgMusicCloseDatumVoice);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The sound-effect image and label are updated together from the values computed under
            // mask 0x24.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSoundEffect, ivSoundEffectCloseDatumBgDrawableIconMusicCloseBgDrawableIconMusicOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoundEffect, ivSoundEffectClose);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when page data changed (0x10) or on a full rebind.
            this.layoutDefaultPage.setUiState(pageData);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs when page status changed (0x1) or on a full rebind.
            this.layoutDefaultPage.setViewState(pageStatus);
        }
        // Applies the included binding's pending work in this same pass, after its variables were
        // set above.
        executeBindingsOn(layoutDefaultPage);
    }

    // sourceId is the id given to the BindingClickListener in the constructor
    @Override
    public final void onBindingClick(int sourceId, View callbackArg) {
        // A null handler makes the tap do nothing.
        switch (sourceId) {
            case 1: {
                NewSetupDialog.SettingsToggleHandler listener = mListener;
                if (listener != null) {
                    listener.onCloseClick();
                }
                break;
            }
            case 2: {
                NewSetupDialog.SettingsToggleHandler listener = mListener;
                if (listener != null) {
                    listener.toggleMusic();
                }
                break;
            }
            case 3: {
                NewSetupDialog.SettingsToggleHandler listener = mListener;
                if (listener != null) {
                    listener.toggleVoice();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20 before the
     * first pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
