/*
 * Declares the binding type for one line of item_rolling_info_dialog and holds the
 * WithdrawInfoRoll.Item it shows; the concrete subclass writes the item to the views whenever
 * setItem is called. The static inflate and bind methods either create a binding for the layout or
 * attach one to an existing view. Each overload ends in the version that takes an explicit
 * component, and passes the default component when none is given.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll;

/**
 * Abstract binding for item_rolling_info_dialog: one line of the limited-time activity popup's
 * rolling withdraw list, drawn from its item.
 */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {

  /**
   * Read by executeBindings in the subclass. It stays null until setItem runs, and a null item
   * leaves the line without a time.
   */
  @Bindable
  protected WithdrawInfoRoll.Item item;

  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item and schedule a rebind, so that the views follow the new
   * value.
   */
  public abstract void setItem(@Nullable WithdrawInfoRoll.Item item);

  @Nullable
  public WithdrawInfoRoll.Item getItem() {
    return item;
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view of this layout that is already inflated, instead of inflating a
   * new one.
   */
  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from item_rolling_info_dialog.
    return (ItemRollingInfoDialogBinding)bind(component, view, R.layout.item_rolling_info_dialog);
  }
}
