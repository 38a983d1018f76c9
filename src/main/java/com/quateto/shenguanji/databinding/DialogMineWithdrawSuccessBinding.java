/*
 * Exposes the views of the withdraw-success dialog layout as typed final fields. It also offers
 * static ways to get an instance: inflate R.layout.dialog_mine_withdraw_success, or bind a view
 * already inflated from it. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with that layout id, and the default binding component fills in when the
 * caller gives none. A concrete subclass locates the views and passes them to the protected
 * constructor, which stores them for callers to read directly.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogMineWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Group manualReviewGroup;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final ShapeTextView manualReviewText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The view parameters are positional, so their order must match the subclass's super call
   * exactly. A reordering on one side alone would silently put views into the wrong fields.
   */
  protected DialogMineWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView bottomText, ImageView closeImage,
      ShapeConstraintLayout contentLayout, TextView descText, ShapeTextView actionButton,
      Group manualReviewGroup, TextView moneyText, ShapeTextView manualReviewText,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.bottomText = bottomText;
    this.closeImage = closeImage;
    this.descText = descText;
    this.actionButton = actionButton;
    this.manualReviewGroup = manualReviewGroup;
    this.moneyText = moneyText;
    this.manualReviewText = manualReviewText;
    this.typeText = typeText;
  }

  @NonNull
  public static DialogMineWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMineWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMineWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Either way the returned binding
    // holds this layout's views, not root.
    return ViewDataBinding.<DialogMineWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_mine_withdraw_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMineWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMineWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_mine_withdraw_success, null, false, component);
  }

  public static DialogMineWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this layout, because the
    // library chooses the binding class by layout id.
    return (DialogMineWithdrawSuccessBinding)bind(component, view, R.layout.dialog_mine_withdraw_success);
  }
}
