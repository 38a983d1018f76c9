/*
 * Declares the binding type for the dialog_sign_up_qy layout. It exposes six of the layout's views
 * as public fields, holds a bindable ClickHandler and offers static inflate and bind methods.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_sign_up_qy,
 * and every bind overload ends in ViewDataBinding.bind. The default DataBindingComponent is filled
 * in when the caller gives none. The constructor receives thirteen views in parameter order, and
 * the seven it does not assign to fields are accepted and not stored.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.SignUpQYDialog;

public abstract class DialogSignUpQyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final AppCompatTextView oneThousandText;

  @NonNull
  public final AppCompatTextView ruleText;

  @NonNull
  public final ViewFlipper rollingInfoFlipper;

  /**
   * Assigned by the subclass's setListener. getListener returns it as is, and it is null until
   * set.
   */
  @Bindable
  protected SignUpQYDialog.ClickHandler listener;

  protected DialogSignUpQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatImageView backgroundImage,
      AppCompatImageView closeImage, AppCompatImageView titleImage,
      LottieAnimationView fingerGuideAnimation, LottieAnimationView guideAnimation,
      AppCompatTextView oneThousandText, AppCompatTextView tipText, AppCompatTextView ruleText,
      View lineFiveView, View lineSixView, View lineThreeView, ViewFlipper rollingInfoFlipper) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.guideAnimation = guideAnimation;
    this.oneThousandText = oneThousandText;
    this.ruleText = ruleText;
    this.rollingInfoFlipper = rollingInfoFlipper;
  }

  /**
   * Implemented by DialogSignUpQyBindingImpl, which stores the handler and flags a rebind.
   */
  public abstract void setListener(@Nullable SignUpQYDialog.ClickHandler listener);

  @Nullable
  public SignUpQYDialog.ClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static DialogSignUpQyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates without a
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignUpQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignUpQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates a detached view tree, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<DialogSignUpQyBinding>inflateInternal(inflater, R.layout.dialog_sign_up_qy, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignUpQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignUpQyBinding>inflateInternal(inflater, R.layout.dialog_sign_up_qy, root, attachToRoot, component);
  }

  public static DialogSignUpQyBinding bind(@NonNull View view) {
    // Binds to a view already inflated from dialog_sign_up_qy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignUpQyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a DialogSignUpQyBinding.
    return (DialogSignUpQyBinding)bind(component, view, R.layout.dialog_sign_up_qy);
  }
}
