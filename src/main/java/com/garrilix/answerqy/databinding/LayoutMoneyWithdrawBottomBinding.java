/*
 * Holds typed references to the four views of layout_money_withdraw_bottom: the text, the progress
 * bar, the NumberFlipView and the percent label. The layout binds no variables, so whatever code
 * owns this binding sets the progress and the number on these fields directly. The binding never
 * writes to them itself.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.widget.NumberFlipView;

/**
 * Base type for layout_money_withdraw_bottom, the withdraw progress under the double red pocket:
 * its text, bar, rolling number and percent sign.
 */
public abstract class LayoutMoneyWithdrawBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomPercent;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final NumberFlipView numberFlip;

  @NonNull
  public final ProgressBar progressBar;

  protected LayoutMoneyWithdrawBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomPercent, TextView bottomText, NumberFlipView numberFlip, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPercent = bottomPercent;
    this.bottomText = bottomText;
    this.numberFlip = numberFlip;
    this.progressBar = progressBar;
  }
}
