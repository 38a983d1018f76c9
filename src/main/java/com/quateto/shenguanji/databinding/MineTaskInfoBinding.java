/*
 * Gives typed access to the mine_task_info layout. Every bind and inflate overload ends in the
 * data binding library's bind or inflateInternal with R.layout.mine_task_info and casts the
 * result, and the constructor fixes the root ShapeConstraintLayout and the task list as final
 * fields.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.CalculateHeightRecyclerView;

public abstract class MineTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final CalculateHeightRecyclerView taskRecycler;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is passed straight to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected MineTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quickDescTv, ShapeConstraintLayout rootLayout, TextView quickTopText,
      CalculateHeightRecyclerView taskRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.taskRecycler = taskRecycler;
  }

  /**
   * Uses the component set as default in DataBindingUtil; view is expected to be the root of an
   * inflated mine_task_info layout.
   */
  public static MineTaskInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineTaskInfoBinding)bind(component, view, R.layout.mine_task_info);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static MineTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineTaskInfoBinding)inflateInternal(inflater, R.layout.mine_task_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static MineTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MineTaskInfoBinding)inflateInternal(inflater, R.layout.mine_task_info, null, false, component);
  }
}
