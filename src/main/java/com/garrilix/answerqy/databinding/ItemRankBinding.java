/*
 * Holds typed references to the place, name and value text views of one item_rank line so that
 * other code can fill them directly. The layout binds no variables, so the binding never writes to
 * these views itself.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_rank, one line of the rank list: the place, the name and the value.
 */
public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvRankNo;

  @NonNull
  public final TextView tvRankValue;

  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankName, TextView tvRankNo, TextView tvRankValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankName = tvRankName;
    this.tvRankNo = tvRankNo;
    this.tvRankValue = tvRankValue;
  }
}
