/*
 * Declares the login screen's data-binding base type, which holds seven of the layout's views as
 * public final fields for the screen's code to use. Static inflate and bind methods create an
 * instance from R.layout.activity_login, through DataBindingUtil's default component or a supplied
 * one. ViewDataBinding chooses the concrete subclass that fills these fields.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answerqy.R;
import com.garrilix.common.widget.DrawableCenterTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView alipayLoginButton;

  @NonNull
  public final DrawableCenterTextView wechatLoginButton;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView jumpButton;

  @NonNull
  public final AppCompatTextView moneyText;

  /**
   * Parameter order is fixed: ActivityLoginBindingImpl passes the slots in this exact sequence
   * (17, 12, 16, 2, ...). Changing the order here or there puts views into the wrong fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeProtocol, DrawableCenterTextView dctvAlipayLogin,
      DrawableCenterTextView dctvWechatLogin, FrameLayout flStatusBar, Group gpAgreeProtocol,
      AppCompatTextView headerTitle, AppCompatImageView ivBadge, AppCompatImageView ivBgTop,
      AppCompatImageView ivTitle, ShapeableImageView sivHeadImg,
      AppCompatTextView tvBtnJump, AppCompatTextView tvMoney,
      AppCompatTextView tvProtocolName, AppCompatTextView tvTip, View vLine, View vLineFive,
      View vLineFour, View vLineThree, View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayLoginButton = dctvAlipayLogin;
    this.wechatLoginButton = dctvWechatLogin;
    this.statusBarLayout = flStatusBar;
    this.titleTextView = headerTitle;
    this.badgeImage = ivBadge;
    this.jumpButton = tvBtnJump;
    this.moneyText = tvMoney;
  }

  /**
   * Inflates with no parent and without attaching. The root view's layout params from the layout's
   * parent are therefore not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root when attachToRoot is true. Otherwise root only supplies layout params for
   * the returned view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated activity_login view. The cast assumes the view came from that
   * layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component for binding adapters instead of the default one. The parent is null
   * and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding
        .<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null,
            false, bindingComponent);
  }

  /**
   * Looks up the binding for this layout id on the given view and casts it to the login type.
   */
  @Deprecated
  public static ActivityLoginBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
  }

  /**
   * Same as inflateWithComponent, but honours root and attachToRoot.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding
        .<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root,
            attachToRoot, bindingComponent);
  }
}
