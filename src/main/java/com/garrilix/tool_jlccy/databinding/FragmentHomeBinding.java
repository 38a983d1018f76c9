/*
 * Holds the views of fragment_home and the click target they call. A concrete subclass looks up
 * the views and passes them to the constructor, which stores them in final fields, and it also
 * supplies setViewState. The static factories either inflate fragment_home or attach to an already
 * inflated view. The short ones forward with the default binding component, so all of them resolve
 * the same layout id.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.garrilix.tool_cytzj.fragment.ToolHomeFragment;
import com.garrilix.tool_jlccy.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Typed view holder for the fragment_home layout: the day's goal (titleText, the done count in
 * footerText, the ring progressBar), the idiom of the day (idiomContent), the idiom grid and the
 * two buttons, whose clicks go to viewState.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Space center;

  /** The button that changes the goal (modifyPlan). */
  @NonNull
  public final ShapeTextView actionShapeText;

  @NonNull
  public final View flTranslucent;

  /** The goal's number of idioms (goal_tv). */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView homeTopTv;

  /**
   * The included idiom card is reached through its own binding, so its views are fields of
   * idiomContent rather than of this class.
   */
  @NonNull
  public final HomeIdiomContentLayoutBinding idiomContent;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView idiomTitleTv;

  /** The button that starts learning (startIdiomDetail). */
  @NonNull
  public final ShapeTextView primaryShapeText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView progressDescTv;

  /** The idioms done today, as "N/" (progress_tv). */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView topDescTv;

  @NonNull
  public final ShapeConstraintLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolHomeFragment.ClickProxy viewState;

  /**
   * Every view argument is stored as given into a final field, so one binding keeps the same views
   * for its life. A subclass must pass them in this parameter order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space center, ShapeTextView actionShapeText, View flTranslucent, TextView titleText,
      TextView homeTopTv, HomeIdiomContentLayoutBinding idiomContent, GridView gridView,
      TextView idiomTitleTv, ShapeTextView primaryShapeText, CircularProgressBar progressBar,
      TextView progressDescTv, TextView footerText, TextView topDescTv,
      ShapeConstraintLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.actionShapeText = actionShapeText;
    this.flTranslucent = flTranslucent;
    this.titleText = titleText;
    this.homeTopTv = homeTopTv;
    this.idiomContent = idiomContent;
    this.gridView = gridView;
    this.idiomTitleTv = idiomTitleTv;
    this.primaryShapeText = primaryShapeText;
    this.progressBar = progressBar;
    this.progressDescTv = progressDescTv;
    this.footerText = footerText;
    this.topDescTv = topDescTv;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete binding decides how a new ClickProxy reaches the bound views.
   */
  public abstract void setViewState(@Nullable ToolHomeFragment.ClickProxy viewState);

  /**
   * Returns the last proxy stored in viewState, or null if none has been stored.
   */
  @Nullable
  public ToolHomeFragment.ClickProxy getViewState() {
    return viewState;
  }

  /**
   * Forwards with the default component. With attachToRoot false, root only lends its layout
   * params and the tree is not added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout params are dropped until the view is added
   * to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_home; the result is cast to this type.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
