/*
 * Declares the typed view holder for the dialog_newer_money_withdraw layout. It exposes the
 * withdraw, close and confirm controls, the title and enter text views and the money icon, plus
 * one bindable action handler whose setter the subclass implements. All inflate overloads resolve
 * to ViewDataBinding.inflateInternal with that layout id, and bind casts the binding for a view
 * already inflated from it.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog;
import com.garrilix.common.widget.DrawableCenterTextView;

public abstract class DialogNewerMoneyWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView withdrawButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView moneyIcon;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView enterText;

  /**
   * Null until setDialog runs; while it is null the subclass ignores clicks.
   */
  @Bindable
  protected NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler dialog;

  /**
   * Parameters arrive in the order the subclass casts them out of its bindings array;
   * ivMoneyWithdraw is stored as moneyIcon and tvTitle as titleText.
   */
  protected DialogNewerMoneyWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterTextView withdrawButton, AppCompatImageView closeButton,
      AppCompatImageView ivMoneyWithdraw, LottieAnimationView lavFingerGuide,
      ShapeConstraintLayout sclMain, AppCompatTextView confirmButton, AppCompatTextView tvTitle,
      AppCompatTextView enterText, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawButton = withdrawButton;
    this.closeButton = closeButton;
    this.moneyIcon = ivMoneyWithdraw;
    this.confirmButton = confirmButton;
    this.titleText = tvTitle;
    this.enterText = enterText;
  }

  /**
   * The subclass stores the handler and requests a rebind, but no view changes, since the
   * listeners fetch the handler on each click.
   */
  public abstract void setDialog(@Nullable NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler dialog);

  @NonNull
  public static DialogNewerMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parentless variant below, all with the same
    // layout id.
    return ViewDataBinding.<DialogNewerMoneyWithdrawBinding>inflateInternal(inflater, R.layout.dialog_newer_money_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and must be added by the
    // caller.
    return ViewDataBinding.<DialogNewerMoneyWithdrawBinding>inflateInternal(inflater, R.layout.dialog_newer_money_withdraw, null, false, component);
  }

  public static DialogNewerMoneyWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerMoneyWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewerMoneyWithdrawBinding)bind(component, view, R.layout.dialog_newer_money_withdraw);
  }

  @Nullable
  public NewerMoneyWithdrawDialog.MoneyWithdrawActionHandler getDialog() {
    // Returns the handler last passed to setDialog, or null if none was set.
    return dialog;
  }
}
