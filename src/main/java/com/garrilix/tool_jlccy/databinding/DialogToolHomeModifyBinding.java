/*
 * Declares the typed handle for the goal-change dialog. It has three final view fields filled once
 * by the constructor, and static factories that either inflate dialog_tool_home_modify or attach
 * to a view already inflated from it. The short overloads fill in the default binding component
 * and forward, so every path ends in inflateInternal or bind with the same layout id.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the dialog_tool_home_modify layout: the goal input and its two buttons.
 */
public abstract class DialogToolHomeModifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView ensureText;

  @NonNull
  public final android.widget.EditText numberEdit;

  /**
   * Each view is stored as given in a final field, so one binding keeps the same views for its
   * whole life.
   */
  protected DialogToolHomeModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelText, android.widget.TextView ensureText, android.widget.EditText numberEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.ensureText = ensureText;
    this.numberEdit = numberEdit;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only lends its layout
   * params.
   */
  @NonNull
  public static DialogToolHomeModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogToolHomeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolHomeModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogToolHomeModifyBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.dialog_tool_home_modify, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout root's XML layout params are dropped until it is added to a
   * container.
   */
  @NonNull
  @Deprecated
  public static DialogToolHomeModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogToolHomeModifyBinding>inflateInternal(inflater, com.garrilix.tool_jlccy.R.layout.dialog_tool_home_modify, null, false, component);
  }

  public static DialogToolHomeModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_tool_home_modify; the result is cast to this
   * type.
   */
  @Deprecated
  public static DialogToolHomeModifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogToolHomeModifyBinding)bind(component, view, com.garrilix.tool_jlccy.R.layout.dialog_tool_home_modify);
  }
}
