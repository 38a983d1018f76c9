/*
 * Exposes nine views of item_new_game_task as final fields: a RelativeLayout, two StrokeTextViews,
 * an ImageView and five TextViews. The subclass that maps the layout assigns them once through the
 * protected constructor.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.StrokeTextView;

/**
 * Base type for item_new_game_task, one game task: its name, its red packet and its button.
 */
public abstract class ItemNewGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final StrokeTextView btnTv;

  @NonNull
  public final StrokeTextView btnTvDone;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView redImg;

  @NonNull
  public final TextView stvBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRed;

  /**
   * Arguments come alphabetically by field name, not in slot order, so the subclass reorders its
   * slots to fit. For example, btnLayout takes slot 7 and tvTaskName takes slot 1.
   */
  protected ItemNewGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLayout, StrokeTextView btnTv, StrokeTextView btnTvDone, TextView desc, ImageView redImg, TextView stvBtn, TextView title, TextView tvTaskName, TextView tvTaskRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.btnTv = btnTv;
    this.btnTvDone = btnTvDone;
    this.desc = desc;
    this.redImg = redImg;
    this.stvBtn = stvBtn;
    this.title = title;
    this.tvTaskName = tvTaskName;
    this.tvTaskRed = tvTaskRed;
  }
}
