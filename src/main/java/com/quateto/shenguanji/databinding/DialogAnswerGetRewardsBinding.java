/*
 * Typed access to the three views of the dialog_answer_get_rewards layout, held in final fields
 * that the constructor sets once. A caller either inflates the layout through inflate or wraps a
 * view already inflated from it through bind. Both go through ViewDataBinding with
 * DataBindingUtil's default component and return the binding typed as this class.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

/**
 * Base binding for the answer rewards popup (dialog_answer_get_rewards): the reward and the two
 * close controls.
 */
public abstract class DialogAnswerGetRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView rewardsTv;

  protected DialogAnswerGetRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, ImageView closeIv, TextView rewardsTv) {
    // Zero local fields: nothing in this layout is observed for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.closeIv = closeIv;
    this.rewardsTv = rewardsTv;
  }

  @NonNull
  public static DialogAnswerGetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DialogAnswerGetRewardsBinding>inflateInternal(inflater, R.layout.dialog_answer_get_rewards, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAnswerGetRewardsBinding bind(@NonNull View view) {
    return (DialogAnswerGetRewardsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_get_rewards);
  }
}
