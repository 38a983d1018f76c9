/*
 * Typed handle on the mine_withdraw_info_new layout. The inflate and bind overloads pass
 * R.layout.mine_withdraw_info_new to the data binding library and cast what it returns, and the
 * constructor fixes the received views as public final fields. Click handling goes to a
 * MineUserFragmentNew.ClickHandler held in mUser and set through the abstract setUser, which
 * MineWithdrawInfoNewBindingImpl implements.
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

import com.quateto.mine.test.MineUserFragmentNew;
import com.quateto.shenguanji.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class MineWithdrawInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindStatusTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView withdrawRecycler;

  @NonNull
  public final ShapeTextView withdrawButton;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ImageView zfbIcon;

  @Bindable
  protected MineUserFragmentNew.ClickHandler mUser;

  /**
   * Argument order must match the slot casts in MineWithdrawInfoNewBindingImpl; several arguments
   * share a type, so a swap still compiles but puts the wrong view into a field.
   */
  protected MineWithdrawInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindStatusTv, TextView commonDescTv, TextView confirmTv,
      ShapeConstraintLayout rootLayout, ImageView withdrawInfoIv,
      RecyclerView withdrawRecycler, ShapeTextView withdrawButton, TextView withdrawTypeDescTv,
      ImageView wxIcon, ImageView wxSelectIv, TextView wxTv, ImageView zfbIcon,
      ImageView zfbSelectIv, TextView zfbTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindStatusTv = bindStatusTv;
    this.confirmTv = confirmTv;
    this.rootLayout = rootLayout;
    this.withdrawRecycler = withdrawRecycler;
    this.withdrawButton = withdrawButton;
    this.zfbSelectIv = zfbSelectIv;
    this.wxIcon = wxIcon;
    this.wxSelectIv = wxSelectIv;
    this.zfbIcon = zfbIcon;
  }

  /**
   * May be null; with no handler, clicks in the implementation do nothing.
   */
  public abstract void setUser(@Nullable MineUserFragmentNew.ClickHandler user);

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated root.
   */
  @NonNull
  public static MineWithdrawInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineWithdrawInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineWithdrawInfoNewBinding)inflateInternal(inflater, R.layout.mine_withdraw_info_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root's own layout attributes are not resolved against
   * a container.
   */
  @NonNull
  public static MineWithdrawInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineWithdrawInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MineWithdrawInfoNewBinding)inflateInternal(inflater, R.layout.mine_withdraw_info_new, null, false, component);
  }

  /**
   * view must be the root of an inflated mine_withdraw_info_new layout; the default component is
   * used.
   */
  public static MineWithdrawInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineWithdrawInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineWithdrawInfoNewBinding)bind(component, view, R.layout.mine_withdraw_info_new);
  }
}
