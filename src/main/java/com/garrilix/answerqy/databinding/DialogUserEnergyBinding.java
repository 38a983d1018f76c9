/*
 * Declares the user energy dialog binding: nine views as public fields, three bindable values (an
 * ApiResponse, a PageState and a ClickHandler) with getters, and static factories that inflate or
 * bind R.layout.dialog_user_energy. The setters are abstract, and each getter returns its
 * protected field, null until assigned. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, which call ViewDataBinding's
 * inflate or bind with this layout and cast the result.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.UserEnergyDialog.ClickHandler;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.common.widget.TextProgressBar;

public abstract class DialogUserEnergyBinding extends ViewDataBinding {
  /**
   * This field holds the binding of an included layout rather than a view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final ShapeTextView tvWithdraw;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvEnergyNum;

  @NonNull
  public final TextProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Bindable values for the layout's expressions; each getter below returns its field as last
   * assigned.
   */
  @Bindable
  protected ApiResponse mUserData;

  @Bindable
  protected PageState mEnergyData;

  @Bindable
  protected ClickHandler mClickHandler;

  /**
   * Only nine of the views passed in are kept, several under other names: tvRecharge is stored as
   * stvEnergyNum, tvEnergy as tvCountDown and tvValue as tvTitle, so a subclass must pass views in
   * this exact order for the fields to point at the right views.
   */
  protected DialogUserEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEnergy, ConstraintLayout clLocalEnergy,
      LayoutDefaultPageBinding layoutDefaultPage, ShapeImageView ivIcon,
      ShapeTextView tvWithdraw, ShapeTextView tvShare, AppCompatImageView ivClose,
      AppCompatImageView ivIcon2, ShapeConstraintLayout clLocalEnergy2,
      ShapeTextView tvRecharge, TextProgressBar progressBar, AppCompatTextView tvEnergy,
      AppCompatTextView tvValue, AppCompatTextView tvEnergyLabel,
      AppCompatTextView tvValue2, AppCompatTextView tvNumber, AppCompatTextView tvDesc,
      View vLine, View vLine2, View vConner, View vCenter, View vConner2, View vLine3) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefaultPage = layoutDefaultPage;
    this.tvWithdraw = tvWithdraw;
    this.tvShare = tvShare;
    this.ivClose = ivClose;
    this.stvEnergyNum = tvRecharge;
    this.progressBar = progressBar;
    this.tvCountDown = tvEnergy;
    this.tvTitle = tvValue;
    this.tvDesc = tvDesc;
  }

  public abstract void setUserData(@Nullable ApiResponse userData);

  @Nullable
  public ApiResponse getUserData() {
    return mUserData;
  }

  @Nullable
  public PageState getEnergyData() {
    return mEnergyData;
  }

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setEnergyData(@Nullable PageState energyData);

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogUserEnergyBinding>inflateInternal(inflater, R.layout.dialog_user_energy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is left unattached.
    return ViewDataBinding.<DialogUserEnergyBinding>inflateInternal(inflater, R.layout.dialog_user_energy, null, false, component);
  }

  public static DialogUserEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserEnergyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from R.layout.dialog_user_energy; the cast expects the binding
    // made for that layout.
    return (DialogUserEnergyBinding)bind(component, view, R.layout.dialog_user_energy);
  }
}
