/*
 * Exposes the icon and the two text views of item_grade as final fields. The subclass that maps
 * the layout sets them once through the protected constructor.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_grade, one grade of the grade list: its icon, name and level.
 */
public abstract class ItemGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGradeIcon;

  @NonNull
  public final TextView tvGradeLevel;

  @NonNull
  public final TextView tvGradeName;

  /**
   * Parameters come in the order icon, level, name, which is not the slot order of the ids. The
   * subclass therefore passes slot 1, then slot 3, then slot 2.
   */
  protected ItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGradeIcon, TextView tvGradeLevel, TextView tvGradeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGradeIcon = ivGradeIcon;
    this.tvGradeLevel = tvGradeLevel;
    this.tvGradeName = tvGradeName;
  }
}
