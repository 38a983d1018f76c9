/*
 * Declares the ad transition dialog's data-binding base type, which keeps the loading ProgressBar
 * as a public field. Static inflate and bind methods build an instance from
 * R.layout.dialog_ad_transition, with DataBindingUtil's default component or a supplied one.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;

public abstract class DialogAdTransitionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two text views are passed after the progress bar, in the order the implementation's
   * constructor casts slots 3, 2 and 1.
   */
  protected DialogAdTransitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, AppCompatTextView tvSmallTip, AppCompatTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = pbLoading;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogAdTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to root only when attachToRoot is true. Otherwise root supplies layout params.
   */
  @NonNull
  public static DialogAdTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view. The cast assumes it was inflated from dialog_ad_transition.
   */
  public static DialogAdTransitionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. The parent is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static DialogAdTransitionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding
        .<DialogAdTransitionBinding>inflateInternal(inflater, R.layout.dialog_ad_transition, null,
            false, bindingComponent);
  }

  /**
   * Finds the binding for this layout id on the view and casts it to the dialog type.
   */
  @Deprecated
  public static DialogAdTransitionBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogAdTransitionBinding) bind(bindingComponent, view,
        R.layout.dialog_ad_transition);
  }

  /**
   * Same as inflateWithComponent, but honours root and attachToRoot.
   */
  @Deprecated
  @NonNull
  public static DialogAdTransitionBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding
        .<DialogAdTransitionBinding>inflateInternal(inflater, R.layout.dialog_ad_transition,
            root, attachToRoot, bindingComponent);
  }
}
