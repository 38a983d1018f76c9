/*
 * Gives typed access to the views of the red-fall result ad dialog layout, and static factories
 * that inflate R.layout.dialog_red_fall_result_ad or bind an existing view of it. The protected
 * constructor receives view references from the concrete subclass and keeps them in final fields,
 * such as the two Lottie animations, the progress bar and its outlined text. Callers read these
 * fields after obtaining an instance. The short overloads supply the default binding component and
 * delegate to the longer ones, which call into ViewDataBinding with this layout's id.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.shenguanji.R;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogRedFallResultAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final TextView adTypeText;

  @NonNull
  public final TextView bottomDifferText;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StrokeTextView progressText;

  /**
   * Parameters are positional: the subclass passes views in this exact order, so any change here
   * must be mirrored in its super call or views land in the wrong fields.
   */
  protected DialogRedFallResultAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adTypeText, ImageView bgImage, TextView bottomDifferText,
      ImageView bottomPacketIv, ShapeView bottomShapeView, ImageView closeImage, TextView descText,
      LottieAnimationView topAnimation, ImageView logoIcon, TextView moneyText,
      LottieAnimationView bottomAnimation, ProgressBar progressBar, StrokeTextView progressText,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTypeText = adTypeText;
    this.bgImage = bgImage;
    this.bottomDifferText = bottomDifferText;
    this.closeImage = closeImage;
    this.topAnimation = topAnimation;
    this.bottomAnimation = bottomAnimation;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; the binding still wraps this layout's
    // own views.
    return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The path taken by the single-argument inflate: it passes a null parent and false for
    // attaching, with whatever component was given.
    return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, null, false, component);
  }

  public static DialogRedFallResultAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallResultAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of this layout, since the library picks
    // the binding class by layout id.
    return (DialogRedFallResultAdBinding)bind(component, view, R.layout.dialog_red_fall_result_ad);
  }
}
