/*
 * Declares the typed binding for home_top_item_layout. It exposes the views that screen code works
 * with as public fields, plus two bindable inputs: a HomeMainViewBinder that supplies the layout's
 * observed data, and a ClickProxy that receives its click actions. Callers get an instance from
 * inflate or bind, both routed through ViewDataBinding with R.layout.home_top_item_layout, and
 * then hand in the two inputs through the abstract setters. The concrete subclass implements those
 * setters so that each one marks a dirty bit and schedules a rebind. The getters only return what
 * the last setter stored.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.home.binder.HomeMainViewBinder;
import com.quateto.home.widget.HomeProgressBar;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.view.XMarqueeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StrokeTextView;

public abstract class HomeTopItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView baiyuanIconIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final XMarqueeView caseTopMarqueeView;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ImageView energyIv;

  @NonNull
  public final StrokeTextView energyNumberTv;

  @NonNull
  public final TextView energyTv;

  @NonNull
  public final View flTranslucent;

  @NonNull
  public final RecyclerView flowIconRv;

  @NonNull
  public final LottieAnimationView lifeAnimView;

  @NonNull
  public final AppCompatImageView lifeAnimOverIv;

  @NonNull
  public final ShapeTextView titleTv;

  @NonNull
  public final ShapeConstraintLayout packetBarLay;

  @NonNull
  public final Group recyclerGroup;

  @NonNull
  public final TextView packetHintTv;

  @NonNull
  public final TextView packetMoneyTv;

  @NonNull
  public final TextView packetMoneyUnitTv;

  @NonNull
  public final HomeProgressBar packetProgressBar;

  @NonNull
  public final TextView packetTitleTv;

  @NonNull
  public final TextView packetTv;

  @NonNull
  public final TextView packetWithdrawHintTv;

  @NonNull
  public final LottieAnimationView signIconIv;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final TextView signTipsTv;

  @NonNull
  public final TextView withdrawTipsTv;

  /**
   * Supplies the user id LiveData and the end-of-quick-withdrawal LiveData. The subclass re-reads
   * both from this field on each rebind that touches them.
   */
  @Bindable
  protected HomeMainViewBinder mainViewBinder;

  /**
   * The subclass reads this at click time rather than at bind time, so replacing it changes the
   * next click without reattaching listeners.
   */
  @Bindable
  protected HomeMainViewBinder.ClickProxy clickProxy;

  /**
   * Receives 35 views in the exact order the subclass's casts supply them, and keeps 26 of them as
   * fields. backgroundIv, energyBarLay, guideView, homeTopItemLay, itemPacketLay, goAnswerFakeIv,
   * packetBackgroundIv, packetIv and packetNumberTv are dropped. _localFieldCount is the number of
   * observed LiveData slots; the subclass passes 2.
   */
  protected HomeTopItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, LottieAnimationView baiyuanIconIv, ConstraintLayout contentLayout,
      TextView hintTv, XMarqueeView caseTopMarqueeView, ImageView clickIv,
      ShapeConstraintLayout energyBarLay, ImageView energyIv, StrokeTextView energyNumberTv,
      TextView energyTv, View flTranslucent, RecyclerView flowIconRv, View guideView,
      ConstraintLayout homeTopItemLay, ConstraintLayout itemPacketLay,
      LottieAnimationView lifeAnimView, ImageView goAnswerFakeIv, AppCompatImageView lifeAnimOverIv,
      ShapeTextView titleTv, ImageView packetBackgroundIv, ShapeConstraintLayout packetBarLay,
      Group recyclerGroup, TextView packetHintTv, ImageView packetIv, TextView packetMoneyTv,
      TextView packetMoneyUnitTv, StrokeTextView packetNumberTv,
      HomeProgressBar packetProgressBar, TextView packetTitleTv, TextView packetTv,
      TextView packetWithdrawHintTv, LottieAnimationView signIconIv, ConstraintLayout signLayout,
      TextView signTipsTv, TextView withdrawTipsTv) {
    // The superclass must be set up before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.baiyuanIconIv = baiyuanIconIv;
    this.contentLayout = contentLayout;
    this.hintTv = hintTv;
    this.caseTopMarqueeView = caseTopMarqueeView;
    this.clickIv = clickIv;
    this.energyIv = energyIv;
    this.energyNumberTv = energyNumberTv;
    this.energyTv = energyTv;
    this.flTranslucent = flTranslucent;
    this.flowIconRv = flowIconRv;
    this.lifeAnimView = lifeAnimView;
    this.lifeAnimOverIv = lifeAnimOverIv;
    this.titleTv = titleTv;
    this.packetBarLay = packetBarLay;
    this.recyclerGroup = recyclerGroup;
    this.packetHintTv = packetHintTv;
    this.packetMoneyTv = packetMoneyTv;
    this.packetMoneyUnitTv = packetMoneyUnitTv;
    this.packetProgressBar = packetProgressBar;
    this.packetTitleTv = packetTitleTv;
    this.packetTv = packetTv;
    this.packetWithdrawHintTv = packetWithdrawHintTv;
    this.signIconIv = signIconIv;
    this.signLayout = signLayout;
    this.signTipsTv = signTipsTv;
    this.withdrawTipsTv = withdrawTipsTv;
  }

  /**
   * With a null binder, the next rebind drops both LiveData registrations, sets the user id text
   * from null and makes the hint invisible while showing the recycler group.
   */
  public abstract void setMainViewBinder(@Nullable HomeMainViewBinder mainViewBinder);

  @Nullable
  public HomeMainViewBinder getMainViewBinder() {
    return mainViewBinder;
  }

  /**
   * A null proxy turns every click into a no-op, because the subclass checks for null before each
   * dispatch.
   */
  public abstract void setClickProxy(@Nullable HomeMainViewBinder.ClickProxy clickProxy);

  @Nullable
  public HomeMainViewBinder.ClickProxy getClickProxy() {
    return clickProxy;
  }

  @NonNull
  public static HomeTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<HomeTopItemLayoutBinding>inflateInternal(inflater, R.layout.home_top_item_layout, null, false, component);
  }

  @NonNull
  public static HomeTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root becomes a child of root.
    return ViewDataBinding.<HomeTopItemLayoutBinding>inflateInternal(inflater, R.layout.home_top_item_layout, root, attachToRoot, component);
  }

  public static HomeTopItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the shared bind builds for view; the result is cast back
    // to this type.
    return (HomeTopItemLayoutBinding)bind(component, view, R.layout.home_top_item_layout);
  }
}
