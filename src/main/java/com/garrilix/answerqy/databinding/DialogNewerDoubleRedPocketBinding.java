/*
 * Declares the typed view holder for the dialog_newer_double_red_pocket layout. It exposes the
 * views the dialog code uses and two bindable values, videoEnabled and the action handler, whose
 * setters are left abstract for the implementing subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the binding for an already
 * inflated view, so callers get a concrete subclass without naming it. Values are pushed in
 * through the setters and read back through the getters.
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
import com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog;

public abstract class DialogNewerDoubleRedPocketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout takeLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LayoutMoneyWithdrawBottomBinding withdrawBottom;

  @NonNull
  public final AppCompatTextView takeVideoText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView withdrawText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final ViewFlipper infoFlipper;

  /**
   * Boxed, so it is null until setVideoEnabled runs; the implementing subclass treats null as
   * false when it binds.
   */
  @Bindable
  protected Boolean videoEnabled;

  /**
   * Receives the clicks wired by the subclass; while it is null those clicks do nothing.
   */
  @Bindable
  protected NewerDoubleRedPocketDialog.RedPocketActionHandler dialog;

  /**
   * Receives the views in the order the subclass casts them out of its mapped bindings array;
   * vfRollingInfo is stored as infoFlipper.
   */
  protected DialogNewerDoubleRedPocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout takeLayout, ConstraintLayout mainLayout,
      LayoutMoneyWithdrawBottomBinding withdrawBottom, AppCompatImageView ivBg,
      LottieAnimationView lavFingerGuide, LottieAnimationView lavLightRay,
      AppCompatTextView takeVideoText, AppCompatTextView moneyText,
      AppCompatTextView withdrawText, AppCompatTextView tipText, AppCompatTextView tvTip,
      AppCompatTextView tvTitle, AppCompatTextView tvTopTitle, View vLine, View vLineThree,
      View vLineTwo, ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takeLayout = takeLayout;
    this.mainLayout = mainLayout;
    this.withdrawBottom = withdrawBottom;
    this.takeVideoText = takeVideoText;
    this.moneyText = moneyText;
    this.withdrawText = withdrawText;
    this.tipText = tipText;
    this.infoFlipper = vfRollingInfo;
  }

  /**
   * Implemented by the subclass, which marks the value dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setVideoEnabled(@Nullable Boolean videoEnabled);

  @Nullable
  public Boolean getVideoEnabled() {
    return videoEnabled;
  }

  @Nullable
  public NewerDoubleRedPocketDialog.RedPocketActionHandler getDialog() {
    return dialog;
  }

  public abstract void setDialog(@Nullable NewerDoubleRedPocketDialog.RedPocketActionHandler dialog);

  @NonNull
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true the inflated dialog view is added to
    // root.
    return ViewDataBinding.<DialogNewerDoubleRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_pocket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerDoubleRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DialogNewerDoubleRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_pocket, null, false, component);
  }

  public static DialogNewerDoubleRedPocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerDoubleRedPocketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this same layout id.
    return (DialogNewerDoubleRedPocketBinding)bind(component, view, R.layout.dialog_newer_double_red_pocket);
  }
}
