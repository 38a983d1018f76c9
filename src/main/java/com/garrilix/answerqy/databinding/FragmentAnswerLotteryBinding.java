/*
 * Exposes the three text views of fragment_answer_lottery as final fields. They are assigned once,
 * through the protected constructor, by the subclass that maps the inflated layout. This type has
 * no inflate or bind helpers of its own.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_answer_lottery, the lottery page: back, the draws left and the draw
 * button.
 */
public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView lotteryBackTv;

  @NonNull
  public final TextView lotteryCountTv;

  @NonNull
  public final TextView lotteryDrawTv;

  /**
   * Arguments come in the order back, count, draw. The subclass passes its slots 1, 2 and 3 in
   * that same order.
   */
  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lotteryBackTv, TextView lotteryCountTv, TextView lotteryDrawTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotteryBackTv = lotteryBackTv;
    this.lotteryCountTv = lotteryCountTv;
    this.lotteryDrawTv = lotteryDrawTv;
  }
}
