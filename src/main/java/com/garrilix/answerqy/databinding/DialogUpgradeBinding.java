/*
 * Declares the upgrade dialog binding: its views as public fields, a bindable UpgradeClickHandler,
 * and static factories that inflate or bind R.layout.dialog_upgrade. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes one, which
 * calls ViewDataBinding's inflate or bind with this layout and casts the result to this type. A
 * subclass supplies setClickHandler.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.UpgradeDialog.UpgradeClickHandler;

public abstract class DialogUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTakeMoney;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLastGrade;

  @NonNull
  public final AppCompatImageView ivNextGrade;

  @NonNull
  public final AppCompatImageView ivUpgrade;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvLastGrade;

  @NonNull
  public final AppCompatTextView tvNextGrade;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Assigned only by the subclass setter; getClickHandler returns the last value stored, null
   * until then.
   */
  @Bindable
  protected UpgradeClickHandler mClickHandler;

  /**
   * Takes a view for each element of the layout but keeps ten as fields; ivBg, vLineOne and
   * vLineTwo are received and not stored, and callers must pass views in this parameter order,
   * which starts with rootLayout and differs from the field order.
   */
  protected DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout clTakeMoney, FrameLayout flAdContainer,
      AppCompatImageView ivBg, AppCompatImageView ivClose, AppCompatImageView ivUpgrade,
      AppCompatImageView ivLastGrade, AppCompatImageView ivNextGrade,
      AppCompatTextView tvUpgrade, AppCompatTextView tvLastGrade,
      AppCompatTextView tvNextGrade, View vLineOne, View vLineTwo) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTakeMoney = clTakeMoney;
    this.rootLayout = rootLayout;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivUpgrade = ivUpgrade;
    this.ivLastGrade = ivLastGrade;
    this.ivNextGrade = ivNextGrade;
    this.tvLastGrade = tvLastGrade;
    this.tvUpgrade = tvUpgrade;
    this.tvNextGrade = tvNextGrade;
  }

  public abstract void setClickHandler(@Nullable UpgradeClickHandler clickHandler);

  @Nullable
  public UpgradeClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is left unattached.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, null, false, component);
  }

  public static DialogUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.dialog_upgrade; the cast expects the binding
    // made for that layout.
    return (DialogUpgradeBinding)bind(component, view, R.layout.dialog_upgrade);
  }
}
