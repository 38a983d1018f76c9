/*
 * Declares the typed view holder for the dialog_newer_red_pocket layout. It exposes two container
 * layouts and two text views, a bindable action handler, and abstract setters for that handler and
 * for a count, both implemented by a subclass. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and bind casts the binding for a view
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog;

public abstract class DialogNewerRedPocketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Null until setDialog is called; unlike the other dialog bindings, this class offers no getter
   * for it.
   */
  @Bindable
  protected NewerRedPocketDialog.RedPocketActions dialog;

  /**
   * Receives the views in the order an implementing subclass supplies them from its bindings
   * array.
   */
  protected DialogNewerRedPocketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainLayout, ConstraintLayout contentLayout,
      AppCompatImageView ivMoney, AppCompatImageView ivRedPocket, AppCompatTextView tvAd,
      AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView textView22,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setDialog(@Nullable NewerRedPocketDialog.RedPocketActions dialog);

  /**
   * Boxed, so null can be passed; how the count is shown is decided by the implementing subclass.
   */
  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<DialogNewerRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_red_pocket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogNewerRedPocketBinding>inflateInternal(inflater, R.layout.dialog_newer_red_pocket, null, false, component);
  }

  public static DialogNewerRedPocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerRedPocketBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout id.
    return (DialogNewerRedPocketBinding)bind(component, view, R.layout.dialog_newer_red_pocket);
  }
}
