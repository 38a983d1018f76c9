/*
 * Declares the binding type for the dialog_take_newer_red_pocket layout. It exposes six of the
 * layout's views as public fields and two bindable values: a Boolean showAd and a
 * WithdrawClickHandler listener. Both setters are abstract, and both getters return the protected
 * fields unchanged, null until a subclass assigns them. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.dialog_take_newer_red_pocket. The default DataBindingUtil component is filled in when
 * none is passed.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogTakeNewerRedPocketBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShapeTextView claimButton;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A boxed Boolean, so null is a third state beside true and false, and readers must check for
   * null before unboxing.
   */
  @Bindable
  protected Boolean showAd;

  @Bindable
  protected TakeNewerRedPocketSuccessDialog.WithdrawClickHandler listener;

  protected DialogTakeNewerRedPocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, LottieAnimationView animationView,
      ShapeTextView claimButton, ShapeConstraintLayout rootContainer, ImageView coinImage,
      StrokeTextView amountStrokeText, TextView moneyText, AppCompatTextView titleText,
      View dividerView, TextView descriptionText) {
    // Ten views arrive in parameter order. rootContainer, coinImage, amountStrokeText and
    // dividerView are accepted but not stored on this type.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.animationView = animationView;
    this.claimButton = claimButton;
    this.moneyText = moneyText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * The subclass decides how showAd reaches the views; this class only holds the field.
   */
  public abstract void setShowAd(@Nullable Boolean showAd);

  @Nullable
  public Boolean getShowAd() {
    return showAd;
  }

  /**
   * Returns the field as is, null until a handler has been stored.
   */
  @Nullable
  public TakeNewerRedPocketSuccessDialog.WithdrawClickHandler getListener() {
    return listener;
  }

  public abstract void setListener(@Nullable TakeNewerRedPocketSuccessDialog.WithdrawClickHandler listener);

  @NonNull
  public static DialogTakeNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTakeNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTakeNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogTakeNewerRedPocketBinding>inflateInternal(inflater, R.layout.dialog_take_newer_red_pocket, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogTakeNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTakeNewerRedPocketBinding>inflateInternal(inflater, R.layout.dialog_take_newer_red_pocket, root, attachToRoot, component);
  }

  public static DialogTakeNewerRedPocketBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTakeNewerRedPocketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id yields this binding type.
    return (DialogTakeNewerRedPocketBinding)bind(component, view, R.layout.dialog_take_newer_red_pocket);
  }
}
