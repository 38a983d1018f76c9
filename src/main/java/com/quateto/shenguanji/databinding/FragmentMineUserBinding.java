/*
 * Declares the binding type for the fragment_mine_user layout. It holds the avatar, login, info,
 * settings, money and red-dot views, a translucent frame, three included bindings (withdraw info,
 * task info and the empty task state), and the click handler in mUser. The concrete binding fills
 * these fields through the protected constructor and implements setUser. The static inflate
 * overloads inflate fragment_mine_user, and the bind overloads wrap an existing view; the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.mine.fragment.MineUserFragment;
import com.quateto.shenguanji.R;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.RoundedImageView;

abstract public class FragmentMineUserBinding extends ViewDataBinding {

  @Bindable
  protected MineUserFragment.ClickHandler mUser;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView infoDescTextView;

  @NonNull
  public final ImageView infoBgImageView;

  @NonNull
  public final ShapeView redDotView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final MineTaskEmptyBinding taskEmptyLayout;

  @NonNull
  public final MineTaskInfoBinding taskInfoLayout;

  @NonNull
  public final MineWithdrawInfoBinding withdrawInfoLayout;

  @NonNull
  public final TextView moneyTextView;

  /**
   * The concrete binding must supply the arguments in exactly this order, casting each one from
   * its slot array.
   */
  protected FragmentMineUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImageView, TextView loginTextView, FrameLayout flTranslucent,
      TextView infoDescTextView, ImageView infoBgView, TextView infoDescView,
      ImageView infoBgImageView, TextView moneyView, ShapeView redDotView,
      ImageView settingsImageView, MineTaskEmptyBinding taskEmptyLayout,
      MineTaskInfoBinding taskInfoLayout, MineWithdrawInfoBinding withdrawInfoLayout,
      TextView moneyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.loginTextView = loginTextView;
    this.flTranslucent = flTranslucent;
    this.infoDescTextView = infoDescTextView;
    this.infoBgImageView = infoBgImageView;
    this.redDotView = redDotView;
    this.settingsImageView = settingsImageView;
    this.taskEmptyLayout = taskEmptyLayout;
    this.taskInfoLayout = taskInfoLayout;
    this.withdrawInfoLayout = withdrawInfoLayout;
    this.moneyTextView = moneyTextView;
  }

  /**
   * The concrete binding stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setUser(@Nullable MineUserFragment.ClickHandler User);

  @NonNull
  public static FragmentMineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine_user into root; attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<FragmentMineUserBinding>inflateInternal(inflater, R.layout.fragment_mine_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentMineUserBinding>inflateInternal(inflater, R.layout.fragment_mine_user, null, false, component);
  }

  public static FragmentMineUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects fragment_mine_user; the cast relies on the view having been inflated
    // from that layout.
    return (FragmentMineUserBinding)bind(component, view, R.layout.fragment_mine_user);
  }
}
