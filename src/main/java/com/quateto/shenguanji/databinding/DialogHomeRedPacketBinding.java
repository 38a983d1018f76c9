/*
 * Declares the view references, four bindable variables and the inflate and bind factories for the
 * dialog_home_red_packet layout. A concrete subclass must implement the four setters, which store
 * the values that the getters here read back. The factories create that subclass through the
 * data-binding library. The included default-page layout is exposed as its own nested binding
 * object.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.home.dialog.HomeRedPacketDialog;
import com.quateto.shenguanji.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogHomeRedPacketBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout openButtonLayout;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @Bindable
  protected Boolean mCanOpen;

  @Bindable
  protected HomeRedPacketDialog.ClickHandler mListener;

  @NonNull
  public final AppCompatImageView titleImage;

  @Bindable
  protected PageState mAdData;

  @Bindable
  protected ApiResponse mRedPacketData;

  @NonNull
  public final ProgressBar redBottomProgress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final StrokeTextView pbNumText;

  @NonNull
  public final AppCompatTextView withdrawTipText;

  /**
   * Receives the views located in the inflated layout, plus the included default-page binding, and
   * stores the references this class exposes.
   */
  protected DialogHomeRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout openButtonLayout, LayoutDefaultPageBinding defaultPage,
      ShapeableImageView appLogoImage, AppCompatImageView backgroundImage,
      AppCompatImageView titleImage, AppCompatImageView redPocketImage,
      LottieAnimationView lottieAnimation, ProgressBar redBottomProgress,
      ShapeConstraintLayout bottomLayout, ShapeTextView descriptionTv, AppCompatTextView titleText,
      AppCompatTextView moneyText, StrokeTextView pbNumText, AppCompatTextView withdrawTipText,
      View lineOne, View lineTwo, View lineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openButtonLayout = openButtonLayout;
    this.defaultPage = defaultPage;
    this.titleImage = titleImage;
    this.redBottomProgress = redBottomProgress;
    this.titleText = titleText;
    this.moneyText = moneyText;
    this.pbNumText = pbNumText;
    this.withdrawTipText = withdrawTipText;
  }

  /**
   * The concrete subclass is left to store the value, mark it dirty and request a rebind; null is
   * accepted for each of the four variables.
   */
  public abstract void setCanOpen(@Nullable Boolean canOpen);

  public abstract void setListener(@Nullable HomeRedPacketDialog.ClickHandler listener);

  public abstract void setAdData(@Nullable PageState adData);

  public abstract void setRedPacketData(@Nullable ApiResponse redPacketData);

  /**
   * Each getter returns whatever the last setter call stored, or null before any call.
   */
  @Nullable
  public Boolean getCanOpen() {
    return mCanOpen;
  }

  @Nullable
  public HomeRedPacketDialog.ClickHandler getListener() {
    return mListener;
  }

  @Nullable
  public PageState getAdData() {
    return mAdData;
  }

  @Nullable
  public ApiResponse getRedPacketData() {
    return mRedPacketData;
  }

  /**
   * Uses the default component from DataBindingUtil. The parent supplies layout parameters, and
   * attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static DialogHomeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload; every inflate path ends here or in the parentless variant below,
   * and both inflate dialog_home_red_packet.
   */
  @Deprecated
  @NonNull
  public static DialogHomeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogHomeRedPacketBinding>inflateInternal(inflater, R.layout.dialog_home_red_packet, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static DialogHomeRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogHomeRedPacketBinding>inflateInternal(inflater, R.layout.dialog_home_red_packet, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_home_red_packet instead of inflating a new one.
   */
  public static DialogHomeRedPacketBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind call for this layout to this type.
   */
  @Deprecated
  public static DialogHomeRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeRedPacketBinding)bind(component, view, R.layout.dialog_home_red_packet);
  }
}
