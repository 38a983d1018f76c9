package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_new_game_task, one game task: its name, its red packet and its button.
 */
public abstract class ItemNewGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView stvBtn;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRed;

  protected ItemNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stvBtn, TextView tvTaskName, TextView tvTaskRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvBtn = stvBtn;
    this.tvTaskName = tvTaskName;
    this.tvTaskRed = tvTaskRed;
  }
}
