/*
 * Gives typed access to the view_home_answer_top_bar_new layout, exposing only its title text view
 * as a field. Inflate overloads without a component argument add DataBindingUtil's default
 * component and forward to those that take it, which inflate R.layout.view_home_answer_top_bar_new
 * with ViewDataBinding's inflateInternal. Bind overloads wrap an existing tree in the same way.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewHomeAnswerTopBarNewBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from slot 1 of the subclass's bindings array; the subclass's
   * executeBindings writes into it.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * titleTextView, the third view parameter, comes from slot 1 and is the only one stored.
   */
  protected ViewHomeAnswerTopBarNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout energyBarLay, Guideline guideline6,
      AppCompatTextView titleTextView, AppCompatImageView ivAddLife, AppCompatImageView ivLive,
      ImageView lifeAddIv, StrokeTextView lifeSumTv, AppCompatTextView lifeTimeTv,
      ShapeConstraintLayout packetBarLay, StrokeTextView packetNumberTv, ImageView toHomeIv,
      ShapeTextView toTxIv, AppCompatTextView txMoneyTv) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewHomeAnswerTopBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeAnswerTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeAnswerTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the views are not added to root; root then only supplies layout
    // params.
    return ViewDataBinding.<ViewHomeAnswerTopBarNewBinding>inflateInternal(inflater, R.layout.view_home_answer_top_bar_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeAnswerTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeAnswerTopBarNewBinding>inflateInternal(inflater, R.layout.view_home_answer_top_bar_new, null, false, component);
  }

  public static ViewHomeAnswerTopBarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeAnswerTopBarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from a view_home_answer_top_bar_new inflation.
    return (ViewHomeAnswerTopBarNewBinding)bind(component, view, R.layout.view_home_answer_top_bar_new);
  }
}
