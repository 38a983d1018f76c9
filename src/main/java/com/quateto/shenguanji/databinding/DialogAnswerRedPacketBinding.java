/*
 * Declares the red-packet dialog's binding. The constructor keeps nine of the views it is given as
 * public fields. The four bindable variables live in protected fields: the getters return them,
 * and the abstract setters are left to the concrete subclass. inflate and bind both go through the
 * default binding component with the dialog_answer_red_packet layout.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AnswerRedPacketDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Binding base for dialog_answer_red_packet (the answer page's red packet): the views the dialog
 * and DialogAnswerRedPacketBindingImpl use, and its four variables.
 */
public abstract class DialogAnswerRedPacketBinding extends androidx.databinding.ViewDataBinding {

  /** The open button (cl_open_btn), which the dialog animates. */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the included default page's own binding, not a view, and it carries its own views and
   * variables.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The dialog reaches this animation view directly through this field, not through a variable.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleTv;

  /** The top amount (tv_money). */
  @NonNull
  public final AppCompatTextView subtitleTv;

  /** The progress count (tv_pb_num). */
  @NonNull
  public final StrokeTextView amountTv;

  /** The text under the button (tv_withdraw_tip). */
  @NonNull
  public final AppCompatTextView actionTv;

  /**
   * Null until setLoading is called, and getLoading returns it boxed as stored, so callers must
   * handle null.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * Holds the last page state the subclass stored, or null before any was set.
   */
  @Bindable
  protected PageState mPageState;

  /**
   * Holds the dialog's listener object as the layout's variable, so the layout's expressions can
   * call into it.
   */
  @Bindable
  protected AnswerRedPacketDialog.AnswerDialogListener mDialogState;

  /**
   * Holds the last reward response set, or null, and the subclass reads it when it binds.
   */
  @Bindable
  protected ApiResponse mRewardInfo;

  /**
   * The parameters follow the order in which the concrete subclass passes its cast views, so
   * adding or moving a view means changing both. Only nine of them are kept as fields.
   */
  protected DialogAnswerRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutDefaultPageBinding defaultPage,
      ShapeableImageView appLogoImage, AppCompatImageView backgroundImage,
      AppCompatImageView ivBack, AppCompatImageView redPocketImage,
      LottieAnimationView lottieView, LottieAnimationView fingerGuide,
      LottieAnimationView openAnimation, ProgressBar progressBar,
      ShapeConstraintLayout bottomLayout, ShapeTextView descriptionTv, ImageView titleIv,
      AppCompatTextView titleTv, AppCompatTextView subtitleTv, StrokeTextView amountTv,
      AppCompatTextView actionTv, View lineOne, View lineThree, View lineTwo) {
    // _localFieldCount is how many observable fields the subclass watches, and the base sizes its
    // listener slots with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.defaultPage = defaultPage;
    this.ivBack = ivBack;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.amountTv = amountTv;
    this.actionTv = actionTv;
  }

  /**
   * The subclass implements this, and getLoading below returns whatever it stored in mLoading.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setPageState(@Nullable PageState pageState);

  @Nullable
  public PageState getPageState() {
    return mPageState;
  }

  public abstract void setDialogState(@Nullable AnswerRedPacketDialog.AnswerDialogListener dialogState);

  @Nullable
  public AnswerRedPacketDialog.AnswerDialogListener getDialogState() {
    return mDialogState;
  }

  public abstract void setRewardInfo(@Nullable ApiResponse rewardInfo);

  @Nullable
  public ApiResponse getRewardInfo() {
    return mRewardInfo;
  }

  @NonNull
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates through ViewDataBinding so the layout's tags are mapped onto the subclass. With
    // attachToParent true, the root is added to parent at once.
    return androidx.databinding.ViewDataBinding.<DialogAnswerRedPacketBinding>inflateInternal(inflater, R.layout.dialog_answer_red_packet, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogAnswerRedPacketBinding bind(@NonNull View view) {
    // Looks up the binding class for dialog_answer_red_packet through the default component. The
    // cast holds because that layout's binding extends this class.
    return (DialogAnswerRedPacketBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_red_packet);
  }
}
