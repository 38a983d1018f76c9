/*
 * Gives typed access to the view_answer_idiom layout through static entry points. The inflate
 * overloads without a component argument add DataBindingUtil's default component and forward to
 * the ones that take it, which inflate R.layout.view_answer_idiom with ViewDataBinding's
 * inflateInternal. The bind overloads wrap a view tree that already exists in the same way. The
 * subclass finds the layout's views and passes them to the protected constructor in one call.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ViewAnswerIdiomBinding extends ViewDataBinding {

  /**
   * Parameters are ordered by name rather than by place in the view tree, so the subclass passes
   * bindings slots out of order: addMoneyLav, the first, comes from slot 57 and pullRefreshLayout
   * from slot 1.
   */
  protected ViewAnswerIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView addMoneyLav, TextView addMoneyTv, ImageView againAnswerIv,
      ImageView animIv1, ImageView animIv2, ImageView animIv3, ImageView animIv4,
      RecyclerView answerLLy, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView3, ImageView autoAnswerIv,
      ShapeTextView autoAnswerTipsTv, TextView autoAnswerTv, ConstraintLayout cl1,
      ConstraintLayout cl2, ConstraintLayout clHongbao, ConstraintLayout clQuestion,
      TextView datiTv, FrameLayout flAutoAnswer, Group groupWordQuestion, ImageView howAnswerIv,
      AppCompatImageView ivHongbaoGet, AppCompatImageView ivPictureQuestion, TextView ivTipsTixian,
      AppCompatTextView levelTv, FrameLayout luckyPackFl, ProgressBar luckyPackPb,
      ImageView luckyPackTipsIv, TextView maxMoneyTv, FrameLayout moneyAnimLay,
      ImageView numberTagIv, ShapeTextView numberTagTv, LottieAnimationView openRedLav,
      RecyclerView openRedRv, ShapeTextView packetAddIv, ShapeConstraintLayout packetBarLay,
      ImageView packetIv, StrokeTextView packetNumberTv, TextView packetTv,
      SmartRefreshLayout pullRefreshLayout, RecyclerView recyclerView, FrameLayout redPackFl,
      LottieAnimationView redPackLAV, ProgressBar redPackPb, TextView redPackTipsText,
      RecyclerView rvAnswerWord, NestedScrollView scrollView, TextView textView5,
      ShapeTextView toTxIv, ShapeConstraintLayout toolBarLay, ImageView topHomeIv,
      LinearLayout topLl, ImageView topRedIv, FrameLayout ttAdContainer, TextView tvWordLeft,
      TextView tvWordQuestion, TextView tvWordRight, AppCompatTextView txMoneyTv) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewAnswerIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and false, so
    // the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAnswerIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never set one; inflateInternal accepts a null
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnswerIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the views are not added to root; root then only supplies layout
    // params.
    return ViewDataBinding.<ViewAnswerIdiomBinding>inflateInternal(inflater, R.layout.view_answer_idiom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAnswerIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAnswerIdiomBinding>inflateInternal(inflater, R.layout.view_answer_idiom, null, false, component);
  }

  public static ViewAnswerIdiomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnswerIdiomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from a view_answer_idiom inflation, since the base bind
    // picks the binding class by that layout id.
    return (ViewAnswerIdiomBinding)bind(component, view, R.layout.view_answer_idiom);
  }
}
