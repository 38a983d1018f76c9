/*
 * Declares the typed view holder for the fragment_tool_user layout. It has public fields for the
 * status bar, the included default page, the avatar, the list, the action button and info texts.
 * It also holds four bindable values (page state, API response, image URL and a sign-in handler),
 * each with an abstract setter and a plain getter. Inflate and bind helpers resolve to the
 * fragment_tool_user layout id and fill in the default binding component when none is passed.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.tool_cytzj.fragment.ToolUserFragment;
import com.garrilix.tool_jlccy.R;

public abstract class FragmentToolUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeRecyclerView rvList;

  @NonNull
  public final NestedScrollView sclStudyInfo;

  @NonNull
  public final ShapeTextView btnAction;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvStudyRecord;

  @NonNull
  public final AppCompatTextView tvBuild;

  @NonNull
  public final AppCompatTextView tvGuest;

  @Bindable
  protected PageState mViewState;

  @Bindable
  protected ApiResponse mUiState;

  /**
   * Avatar URL; the subclass loads it into ivAvatar on the pass after it changes.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Handler whose signIn method the subclass calls when btnAction is clicked. It is read at click
   * time, so it can be replaced after binding.
   */
  @Bindable
  protected ToolUserFragment.SignInHandler mClickHandler;

  /**
   * Stores the views exposed as public fields. The subclass passes 1 as the local field count, for
   * its one observed included layout.
   */
  protected FragmentToolUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, LayoutDefaultPageBinding layoutDefaultPage,
      ShapeableImageView ivAvatar, ShapeRecyclerView rvList, ShapeConstraintLayout sclStudyInfo,
      NestedScrollView sclNestedScrollView, ShapeTextView btnAction, AppCompatTextView tvVersion,
      AppCompatTextView tvStudyRecord, AppCompatTextView tvBuild, AppCompatTextView tvGuest,
      AppCompatTextView tvSignInNum, AppCompatImageView vHeadBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivAvatar = ivAvatar;
    this.rvList = rvList;
    this.sclStudyInfo = sclNestedScrollView;
    this.btnAction = btnAction;
    this.tvVersion = tvVersion;
    this.tvStudyRecord = tvStudyRecord;
    this.tvBuild = tvBuild;
    this.tvGuest = tvGuest;
  }

  public abstract void setViewState(@Nullable PageState ViewState);

  public abstract void setUiState(@Nullable ApiResponse UiState);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setClickHandler(@Nullable ToolUserFragment.SignInHandler clickHandler);

  /**
   * Each getter returns the last value given to the matching setter, or null before any was set.
   */
  @Nullable
  public PageState getViewState() {
    return mViewState;
  }

  @Nullable
  public ApiResponse getUiState() {
    return mUiState;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public ToolUserFragment.SignInHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. With a null root, LayoutInflater leaves the inflated view
    // unattached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fragment_tool_user layout id.
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, null, false, component);
  }

  public static FragmentToolUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is of another class.
    return (FragmentToolUserBinding)bind(component, view, R.layout.fragment_tool_user);
  }
}
