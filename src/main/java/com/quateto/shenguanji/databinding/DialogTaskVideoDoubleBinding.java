/*
 * Holds typed references to the task video double dialog's root frame, close icon, content layout,
 * description and title. It also provides static factories that inflate
 * R.layout.dialog_task_video_double or bind an existing view of it. The concrete subclass passes
 * views positionally to the protected constructor, which stores them in final fields. Callers
 * supply the ResultHandler through the abstract setData and read it back with getData, which
 * returns whatever mData holds.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.TaskVideoDoubleDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.dialog_task_video_double. Unlike the other dialogs it declares one
 * variable, data, of type ResultHandler.
 */
public abstract class DialogTaskVideoDoubleBinding extends ViewDataBinding {
  @Bindable
  protected TaskVideoDoubleDialog.ResultHandler mData;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The view parameters are positional and must match the subclass's super call in the same order,
   * or fields receive the wrong views.
   */
  protected DialogTaskVideoDoubleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FrameLayout rootFrame, AppCompatImageView backgroundImage,
      ShapeImageView bt1, AppCompatImageView close, AppCompatImageView close2,
      ShapeConstraintLayout contentLayout, ShapeTextView confirm, AppCompatTextView descText,
      AppCompatTextView titleText, AppCompatTextView tvDouble, View cstLeftHalf,
      View cstRightHalf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.close = close;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogTaskVideoDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskVideoDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskVideoDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding still refers to this
    // layout's own views.
    return ViewDataBinding.<DialogTaskVideoDoubleBinding>inflateInternal(inflater, R.layout.dialog_task_video_double, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTaskVideoDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskVideoDoubleBinding>inflateInternal(inflater, R.layout.dialog_task_video_double, null, false, component);
  }

  public static DialogTaskVideoDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskVideoDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a tree inflated from this layout, since the library
    // picks the binding class by layout id.
    return (DialogTaskVideoDoubleBinding)bind(component, view, R.layout.dialog_task_video_double);
  }

  @Nullable
  public TaskVideoDoubleDialog.ResultHandler getData() {
    // Returns the handler currently held, or null if none has been assigned.
    return mData;
  }

  /**
   * A concrete subclass supplies this; getData reflects only what ends up in mData.
   */
  public abstract void setData(@Nullable TaskVideoDoubleDialog.ResultHandler data);
}
