/*
 * Abstract Android data-binding type for the view_home_bottom_bar layout. It exposes typed
 * references to four ConstraintLayout groups, six Lottie animation views, two image views, one
 * upgrade button image and two text views. Static inflate and bind factories resolve the layout by
 * its resource id through ViewDataBinding. Overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass pulls the views out of the inflated
 * hierarchy and passes them to the protected constructor in a fixed order.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answerqy.R;

@SuppressWarnings("unchecked")
public abstract class ViewHomeBottomBarBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together, so
   * hiding this hides the whole red-rain entry.
   */
  @NonNull
  public final Group gpRedRain;

  @NonNull
  public final Group gpShake;

  @NonNull
  public final Group gpTask;

  @NonNull
  public final Group gpUpgrade;

  @NonNull
  public final AppCompatImageView ivGoAnswer;

  @NonNull
  public final AppCompatImageView ivLifeAnimOver;

  /**
   * Lottie views play animations, and this and the following animation fields are filled from ids
   * of the same snake_case name.
   */
  @NonNull
  public final LottieAnimationView lavClassicAnswer;

  @NonNull
  public final LottieAnimationView lavRedRain;

  @NonNull
  public final LottieAnimationView lavRotate;

  @NonNull
  public final LottieAnimationView lavShake;

  @NonNull
  public final LottieAnimationView lavTask;

  @NonNull
  public final LottieAnimationView lavTaskTakeAward;

  /**
   * Filled from the view whose id is tv_btn_upgrade, even though it is typed as an image view.
   */
  @NonNull
  public final AppCompatImageView btnUpgradeIv;

  @NonNull
  public final AppCompatTextView tvRedRain;

  @NonNull
  public final AppCompatTextView tvShake;

  /**
   * Parameter order fixes which array slot the subclass passes for each view, so keep both lists
   * in step when editing.
   */
  protected ViewHomeBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpRedRain, Group gpShake, Group gpTask, Group gpUpgrade, AppCompatImageView ivGoAnswer,
      AppCompatImageView ivLifeAnimOver, LottieAnimationView lavClassicAnswer,
      LottieAnimationView lavRedRain, LottieAnimationView lavRotate,
      LottieAnimationView lavSecondWithdraw, LottieAnimationView lavShake,
      LottieAnimationView lavTask, LottieAnimationView lavTaskTakeAward,
      AppCompatImageView btnUpgradeIv, AppCompatTextView tvRedRain, AppCompatTextView tvShake,
      View vLine, View vLineTwo) {
    // The subclass passes 0 here because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.gpRedRain = gpRedRain;
    this.gpShake = gpShake;
    this.gpTask = gpTask;
    this.gpUpgrade = gpUpgrade;
    this.ivGoAnswer = ivGoAnswer;
    this.ivLifeAnimOver = ivLifeAnimOver;
    this.lavClassicAnswer = lavClassicAnswer;
    this.lavRedRain = lavRedRain;
    this.lavRotate = lavRotate;
    this.lavShake = lavShake;
    this.lavTask = lavTask;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.btnUpgradeIv = btnUpgradeIv;
    this.tvRedRain = tvRedRain;
    this.tvShake = tvShake;
  }

  @NonNull
  public static ViewHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ViewHomeBottomBarBinding>inflateInternal(inflater, R.layout.view_home_bottom_bar, null, false, component);
  }

  @NonNull
  public static ViewHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewHomeBottomBarBinding>inflateInternal(inflater, R.layout.view_home_bottom_bar, root, attachToRoot, component);
  }

  public static ViewHomeBottomBarBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is keyed by this layout's id and cast to this type.
    return (ViewHomeBottomBarBinding)bind(component, view, R.layout.view_home_bottom_bar);
  }
}
