/*
 * Declares the binding type for one item_withdraw_info line. It holds the content and time text
 * views, plus the WithdrawInfoRoll.Item that the subclass writes into them each time setItem is
 * called. Code creates the binding with inflate, which returns a view that is not yet attached to
 * a parent.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll;

/**
 * Base type for item_withdraw_info: one line of the rolling withdraw list, filled from its item.
 */
public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until setItem runs; getItem returns whatever was last set, including null.
   */
  @Bindable
  protected WithdrawInfoRoll.Item mItem;

  protected ItemWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable WithdrawInfoRoll.Item item);

  @Nullable
  public WithdrawInfoRoll.Item getItem() {
    return mItem;
  }

  /**
   * Passes no parent and false for attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}
