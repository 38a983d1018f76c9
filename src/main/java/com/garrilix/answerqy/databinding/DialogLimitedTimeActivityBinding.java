/*
 * Declares the typed handle for dialog_limited_time_activity, with its inflate and bind entry
 * points. It keeps the close image, go button and rolling ViewFlipper as public fields, plus the
 * bindable ActivityClickHandler that the subclass uses to answer clicks. The overloads without a
 * component use the default one and delegate to the deprecated forms, which call the data binding
 * runtime with this layout's id.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.LimitedActivityDialog;

/**
 * Abstract binding for dialog_limited_time_activity: the close image, the go button and the
 * rolling withdraw list, with the dialog's click handler as its variable.
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView goButton;

  @NonNull
  public final ViewFlipper rollingFlipper;

  /**
   * The subclass reads this when a click arrives, so a new value redirects later clicks; while it
   * is null, clicks are ignored.
   */
  @Bindable
  protected LimitedActivityDialog.ActivityClickHandler clickHandler;

  /**
   * _localFieldCount counts observed fields, and the subclass passes zero.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImage, AppCompatTextView goButton,
      AppCompatTextView ruleText, AppCompatTextView titleText, ViewFlipper rollingFlipper) {
    // The title and rule texts are passed in but not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.goButton = goButton;
    this.rollingFlipper = rollingFlipper;
  }

  /**
   * The subclass stores the handler and schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable LimitedActivityDialog.ActivityClickHandler clickHandler);

  @Nullable
  public LimitedActivityDialog.ActivityClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result, so unlike bind no cast is needed.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, component);
  }

  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns a binding of this type for this layout.
    return (DialogLimitedTimeActivityBinding)bind(component, view, R.layout.dialog_limited_time_activity);
  }
}
