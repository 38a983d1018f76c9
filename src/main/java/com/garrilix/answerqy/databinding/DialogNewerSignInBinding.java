/*
 * Declares the binding for the newer sign-in dialog. Eleven views, including the nested
 * moneyWithdraw binding, are handed in once by a subclass and kept in public final fields. The two
 * bindable variables have only abstract setters here, so storing them and reacting to changes is
 * left to the subclass. This type has no getters, inflate or bind methods.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answerqy.ui.dialog.NewerSignInDialog;

/**
 * Typed view holder for the dialog_newer_sign_in layout: the title, the reminder switch, the seven
 * days, the withdraw progress (moneyWithdraw), the sign-in button with its video badge, the ad
 * container and the close button.
 */
public abstract class DialogNewerSignInBinding extends ViewDataBinding {
  @NonNull public final FrameLayout adContainer;
  @NonNull public final TextView clickGetGoldShouZhiTv;
  @NonNull public final TextView closeView;
  @NonNull public final ImageView goldAnimView;
  @NonNull public final LayoutSignInMoneyWithdrawBinding moneyWithdraw;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView statusText;
  @NonNull public final TextView switchLabel;
  @NonNull public final SwitchCompat switchView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView videoBadge;

  /**
   * DialogNewerSignInBindingImpl writes this field in its setter and reads it again each time a
   * click arrives.
   */
  @Bindable
  protected NewerSignInDialog.ActionHandler actionHandler;

  /**
   * Boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  protected Boolean withdrawEnabled;

  protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
      TextView clickGetGoldShouZhiTv, TextView closeView, ImageView goldAnimView, LayoutSignInMoneyWithdrawBinding moneyWithdraw,
      RecyclerView recyclerView, TextView statusText, TextView switchLabel, SwitchCompat switchView, TextView titleView,
      TextView videoBadge) {
    // _localFieldCount tells the base how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clickGetGoldShouZhiTv = clickGetGoldShouZhiTv;
    this.closeView = closeView;
    this.goldAnimView = goldAnimView;
    this.moneyWithdraw = moneyWithdraw;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.switchLabel = switchLabel;
    this.switchView = switchView;
    this.titleView = titleView;
    this.videoBadge = videoBadge;
  }

  public abstract void setActionHandler(@Nullable NewerSignInDialog.ActionHandler actionHandler);

  public abstract void setWithdrawEnabled(@Nullable Boolean withdrawEnabled);
}
