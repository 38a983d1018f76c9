/*
 * Typed handle on the mine_withdraw_info layout for the withdrawal section. The inflate and bind
 * overloads pass R.layout.mine_withdraw_info to the data binding library and cast what it returns,
 * and the constructor fixes the received views as public final fields. A
 * MineUserFragment.ClickHandler is held in mUser and set through the abstract setUser, which
 * MineWithdrawInfoBindingImpl implements to route clicks on its views to that handler. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.mine.fragment.MineUserFragment;
import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class MineWithdrawInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindStatusTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView alipayBindTv;

  @NonNull
  public final ShapeTextView withdrawButton;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ImageView withdrawTypeIv;

  @NonNull
  public final TextView zfbDescTv;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView withdrawRecycler;

  @NonNull
  public final TextView wxDescTv;

  @NonNull
  public final TextView wxTv;

  @Bindable
  protected MineUserFragment.ClickHandler mUser;

  /**
   * Argument order must match the slot casts in MineWithdrawInfoBindingImpl's private constructor;
   * many arguments share the type TextView or ImageView, so swapping two still compiles but wires
   * the wrong view into a field.
   */
  protected MineWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindStatusTv, TextView commonDescTv, TextView commonTitleTv, TextView moneyTv,
      TextView moneyUnitTv, ShapeConstraintLayout rootLayout, TextView confirmTv,
      ImageView withdrawInfoIv, TextView alipayBindTv, RecyclerView withdrawRecycler,
      ShapeTextView withdrawButton, TextView withdrawTypeDescTv, ImageView alipayIcon,
      TextView wxDescTv, ImageView wxIcon, ImageView wxSelectIv, TextView wxTv,
      ImageView withdrawTypeIv, TextView zfbDescTv, ImageView zfbIcon, ImageView zfbSelectIv,
      TextView zfbTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindStatusTv = bindStatusTv;
    this.confirmTv = confirmTv;
    this.alipayBindTv = alipayBindTv;
    this.withdrawButton = withdrawButton;
    this.alipayIcon = alipayIcon;
    this.wxIcon = wxIcon;
    this.wxSelectIv = wxSelectIv;
    this.withdrawTypeIv = withdrawTypeIv;
    this.zfbDescTv = zfbDescTv;
    this.zfbSelectIv = zfbSelectIv;
    this.moneyTv = moneyTv;
    this.rootLayout = rootLayout;
    this.withdrawRecycler = withdrawRecycler;
    this.wxDescTv = wxDescTv;
    this.wxTv = wxTv;
  }

  /**
   * The shown implementation stores the handler, marks bit 0x1 dirty, announces property id 2 and
   * requests a rebind; null is accepted and turns every click into a no-op.
   */
  public abstract void setUser(@Nullable com.quateto.mine.fragment.MineUserFragment.ClickHandler user);

  /**
   * With attachToRoot false, root only lends layout parameters; the inflated root is not added to
   * it.
   */
  @NonNull
  public static MineWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineWithdrawInfoBinding)inflateInternal(inflater, R.layout.mine_withdraw_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static MineWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MineWithdrawInfoBinding)inflateInternal(inflater, R.layout.mine_withdraw_info, null, false, component);
  }

  /**
   * view must be the root of an already inflated mine_withdraw_info layout.
   */
  public static MineWithdrawInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineWithdrawInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineWithdrawInfoBinding)bind(component, view, R.layout.mine_withdraw_info);
  }
}
