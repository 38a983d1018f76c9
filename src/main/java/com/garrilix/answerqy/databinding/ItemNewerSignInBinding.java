/*
 * Holds typed references to the three views of the item_newer_sign_in layout, so other code can
 * set each day's text directly. The layout binds no variables, so nothing in the binding updates
 * these views on its own.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_newer_sign_in, one day of the new user's sign-in: the money and the day.
 */
public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoney;

  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tvDay, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
  }
}
