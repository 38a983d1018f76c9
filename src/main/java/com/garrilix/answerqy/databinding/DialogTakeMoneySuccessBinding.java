/*
 * Declares the binding type for the dialog_take_money_success layout. It exposes six views as
 * public fields and a bindable ButtonHandler through getListener and the abstract setListener. The
 * four inflate overloads and two bind overloads reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_take_money_success. DataBindingUtil's default
 * component is supplied when none is given. The constructor is handed nine views in parameter
 * order and stores six; mainLayout, scrollLayout and titleView are accepted but not kept.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog;

public abstract class DialogTakeMoneySuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeTextView moneyText;

  @NonNull
  public final TextView wayNameText;

  /**
   * Protected so the subclass setter can assign it. getListener returns it unchanged, and it stays
   * null until set.
   */
  @Bindable
  protected TakeMoneySuccessDialog.ButtonHandler listener;

  protected DialogTakeMoneySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout mainLayout, FrameLayout adContainer, ShapeTextView actionButton,
      AppCompatImageView closeImage, ShapeConstraintLayout scrollLayout,
      AppCompatTextView titleText, ShapeTextView moneyText, AppCompatTextView titleView,
      TextView wayNameText) {
    // Fields are assigned right after super, so they are populated before subclass constructor
    // code uses them to clear tags.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.moneyText = moneyText;
    this.wayNameText = wayNameText;
  }

  /**
   * Implemented by DialogTakeMoneySuccessBindingImpl, which stores the handler and flags a rebind.
   */
  public abstract void setListener(@Nullable TakeMoneySuccessDialog.ButtonHandler listener);

  @Nullable
  public TakeMoneySuccessDialog.ButtonHandler getListener() {
    return listener;
  }

  @NonNull
  public static DialogTakeMoneySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, and the result has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTakeMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTakeMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches getRoot() itself.
    return ViewDataBinding.<DialogTakeMoneySuccessBinding>inflateInternal(inflater, R.layout.dialog_take_money_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogTakeMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTakeMoneySuccessBinding>inflateInternal(inflater, R.layout.dialog_take_money_success, root, attachToRoot, component);
  }

  public static DialogTakeMoneySuccessBinding bind(@NonNull View view) {
    // For a view inflated earlier from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTakeMoneySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (DialogTakeMoneySuccessBinding)bind(component, view, R.layout.dialog_take_money_success);
  }
}
