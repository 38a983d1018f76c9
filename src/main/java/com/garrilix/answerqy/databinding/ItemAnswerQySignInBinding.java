/*
 * Exposes the two text views of item_answer_qy_sign_in as final fields. The subclass that maps the
 * layout assigns them once through the protected constructor.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_answer_qy_sign_in, one day of the grid game's sign-in: the day and its gold.
 */
public abstract class ItemAnswerQySignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGold;

  /**
   * The subclass passes slot 1 as tvDay and slot 2 as tvGold.
   */
  protected ItemAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvGold = tvGold;
  }
}
