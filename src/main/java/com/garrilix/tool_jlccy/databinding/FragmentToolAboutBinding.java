/*
 * Declares the typed view holder for the fragment_tool_about layout and its two observable
 * variables: a PageState stored as aboutHandler and an ApiResponse stored as aboutViewModel. The
 * abstract setters are where the implementation records a change and requests a rebind; the
 * getters return the last value stored. All static inflate and bind overloads resolve to the
 * fragment_tool_about layout id. They use the default binding component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;

public abstract class FragmentToolAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Binding of the included default page layout; the implementation forwards both variables to it.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected PageState aboutHandler;

  @Bindable
  protected ApiResponse aboutViewModel;

  /**
   * Each view argument is one slot of the array mapBindings builds; _localFieldCount counts
   * observed fields, and the implementation passes 1 for the included page.
   */
  protected FragmentToolAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, FrameLayout flStatusBar, LayoutDefaultPageBinding layoutDefaultPage,
      ShapeableImageView shapeableImage, AppCompatImageView ivBack, RecyclerView rvList,
      NestedScrollView srl, AppCompatTextView tvTitle, AppCompatTextView tvTitleExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.shapeableImage = shapeableImage;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks its dirty bit, notifies observers and schedules a
   * rebind; null is accepted.
   */
  public abstract void setAboutHandler(@Nullable PageState aboutHandler);

  /**
   * Same pattern as setAboutHandler, with its own dirty bit.
   */
  public abstract void setAboutViewModel(@Nullable ApiResponse aboutViewModel);

  @Nullable
  public PageState getAboutHandler() {
    return aboutHandler;
  }

  @Nullable
  public ApiResponse getAboutViewModel() {
    return aboutViewModel;
  }

  @NonNull
  public static FragmentToolAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so layout params from a container are not applied to the
    // inflated root.
    return ViewDataBinding.<FragmentToolAboutBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.fragment_tool_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolAboutBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.fragment_tool_about, root, attachToRoot, component);
  }

  public static FragmentToolAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_tool_about instead of inflating a new
    // one.
    return (FragmentToolAboutBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.fragment_tool_about);
  }
}
