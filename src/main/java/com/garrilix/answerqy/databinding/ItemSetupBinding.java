/*
 * Holds typed references to the title, red dot, version text and bottom divider of one item_setup
 * row, so that other code can set them and toggle their visibility directly. The layout binds no
 * variables, so the binding itself never updates these views.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;

/**
 * Base type for item_setup, one row of the setup dialog's list: its title, update dot, version and
 * bottom line.
 */
public abstract class ItemSetupBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeView redDotView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView versionTv;

  protected ItemSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ShapeView redDotView, TextView tvTitle, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.redDotView = redDotView;
    this.tvTitle = tvTitle;
    this.versionTv = versionTv;
  }
}
