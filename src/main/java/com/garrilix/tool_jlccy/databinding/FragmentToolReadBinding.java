/*
 * Declares the typed view holder for the fragment_tool_read layout. It keeps references to the
 * status bar frame, the included default-page binding, the banner image, the list and the
 * look-more text, plus two bindable state values whose setters the subclass implements. Static
 * inflate and bind helpers resolve to ViewDataBinding.inflateInternal or bind with the
 * fragment_tool_read layout id, filling in the default binding component when none is given.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garrilix.tool_jlccy.R;

public abstract class FragmentToolReadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final ShapeableImageView ivDefaultBanner;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvLookMore;

  /**
   * Page state last passed to setViewState; the subclass forwards it to the included default page
   * on the next binding pass.
   */
  @Bindable
  protected PageState mViewState;

  @Bindable
  protected ApiResponse mUiState;

  /**
   * Stores the five views exposed as public fields. The subclass passes 1 as the local field
   * count, which matches its single observed field id 0 for the included layout.
   */
  protected FragmentToolReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, FrameLayout flStatusBar, LayoutDefaultPageBinding layoutDefaultPage,
      ShapeableImageView ivDefaultBanner, RecyclerView rvList, NestedScrollView srl,
      AppCompatTextView tvIdiomStory, AppCompatTextView tvLookMore, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivDefaultBanner = ivDefaultBanner;
    this.rvList = rvList;
    this.tvLookMore = tvLookMore;
  }

  public abstract void setViewState(@Nullable PageState ViewState);

  public abstract void setUiState(@Nullable ApiResponse UiState);

  @NonNull
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. With a null root, LayoutInflater leaves the inflated view
    // unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolReadBinding>inflateInternal(inflater, R.layout.fragment_tool_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentToolReadBinding>inflateInternal(inflater, R.layout.fragment_tool_read, null, false, component);
  }

  public static FragmentToolReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is not a
    // FragmentToolReadBinding.
    return (FragmentToolReadBinding)bind(component, view, R.layout.fragment_tool_read);
  }
}
