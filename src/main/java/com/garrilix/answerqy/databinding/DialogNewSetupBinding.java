/*
 * Defines the binding type for R.layout.dialog_new_setup. It exposes five views as public fields
 * and holds @Bindable fields for page status, the two sound toggles, page data and the settings
 * listener, with getters for each and abstract setters that a concrete binding provides. The
 * static inflate and bind methods create a binding or attach one to an existing view. The
 * non-deprecated overloads pass the default binding component to the deprecated ones.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

public abstract class DialogNewSetupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBgMusic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSoundEffect;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBgMusic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSoundEffect;
    /**
     * These fields keep the latest values passed to the setters; the getters return them as
     * stored, so each returns null until it has been set.
     */
    @Bindable
    protected com.garrilix.common.network.PageState mPageStatus;
    @Bindable
    protected java.lang.Boolean mSoundEffectEnabled;
    @Bindable
    protected java.lang.Boolean mBgMusicEnabled;
    @Bindable
    protected com.garrilix.common.network.ApiResponse mPageData;
    @Bindable
    protected com.garrilix.answerqy.ui.dialog.NewSetupDialog.SettingsToggleHandler mListener;
    /**
     * _localFieldCount is the number of observable fields the binding watches for changes; the
     * concrete subclass passes 0.
     */
    protected DialogNewSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garrilix.common.widget.DashLineView dlvLine
        , androidx.appcompat.widget.AppCompatImageView ivBgMusic
        , androidx.appcompat.widget.AppCompatImageView ivSoundEffect
        , androidx.recyclerview.widget.RecyclerView rvSet
        , androidx.appcompat.widget.AppCompatTextView tvBgMusic
        , androidx.appcompat.widget.AppCompatTextView tvSoundEffect
        , com.garrilix.common.widget.StrokeTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgMusic = ivBgMusic;
        this.ivSoundEffect = ivSoundEffect;
        this.rvSet = rvSet;
        this.tvBgMusic = tvBgMusic;
        this.tvSoundEffect = tvSoundEffect;
    }
    @Nullable
    public com.garrilix.common.network.PageState getPageStatus() {
        return mPageStatus;
    }

    @Nullable
    public java.lang.Boolean getSoundEffectEnabled() {
        return mSoundEffectEnabled;
    }

    @Nullable
    public java.lang.Boolean getBgMusicEnabled() {
        return mBgMusicEnabled;
    }

    @Nullable
    public com.garrilix.common.network.ApiResponse getPageData() {
        return mPageData;
    }

    @Nullable
    public com.garrilix.answerqy.ui.dialog.NewSetupDialog.SettingsToggleHandler getDialogListener() {
        return mListener;
    }

    /**
     * A subclass setter stores the value, marks it dirty and schedules a rebind, so views change
     * on the next pass, not during the call.
     */
    public abstract void setPageStatus(@Nullable com.garrilix.common.network.PageState pageStatus);
    public abstract void setSoundEffectEnabled(@Nullable java.lang.Boolean soundEffectEnabled);
    public abstract void setBgMusicEnabled(@Nullable java.lang.Boolean bgMusicEnabled);
    public abstract void setPageData(@Nullable com.garrilix.common.network.ApiResponse pageData);
    public abstract void setDialogListener(@Nullable com.garrilix.answerqy.ui.dialog.NewSetupDialog.SettingsToggleHandler listener);
    @NonNull
    public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the new root is not attached to any
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast relies on that
        // layout id mapping to this binding type.
        return (DialogNewSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_setup, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogNewSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogNewSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_setup, root, attachToRoot, bindingComponent);
    }
    public static DialogNewSetupBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNewSetupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the layout id and attaches it to the given view.
        return (DialogNewSetupBinding)bind(bindingComponent, view, R.layout.dialog_new_setup);
    }
}
