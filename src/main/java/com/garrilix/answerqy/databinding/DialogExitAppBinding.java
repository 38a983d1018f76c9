/*
 * Declares the typed handle for dialog_exit_app: a background ShapeImageView, the btnStay and
 * ivRedPocket images, the primary and dismiss ShapeTextViews, the description and top title texts,
 * and a view named vLineTwo. It also holds one bindable ExitAppDialog.ClickHandler in mClickProxy,
 * which is set through the abstract setClickProxy and read back by getClickProxy.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.ui.dialog.ExitAppDialog;

/** Typed view holder for the dialog_exit_app layout: its picture, texts and three buttons. */
public abstract class DialogExitAppBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.shape.view.ShapeImageView ivBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnStay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRedPocket;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnPrimary;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnDismiss;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExitDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleTop;

  @NonNull
  public final View vLineTwo;

  @Bindable
  protected ExitAppDialog.ClickHandler mClickProxy;

  /**
   * Called only by a subclass with the views it mapped; each argument goes to the public field of
   * the same name.
   */
  protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeImageView ivBg, androidx.appcompat.widget.AppCompatImageView btnStay,
      androidx.appcompat.widget.AppCompatImageView ivRedPocket, com.hjq.shape.view.ShapeTextView btnPrimary,
      com.hjq.shape.view.ShapeTextView btnDismiss, androidx.appcompat.widget.AppCompatTextView tvExitDescription,
      androidx.appcompat.widget.AppCompatTextView tvTitleTop, View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.btnStay = btnStay;
    this.ivRedPocket = ivRedPocket;
    this.btnPrimary = btnPrimary;
    this.btnDismiss = btnDismiss;
    this.tvExitDescription = tvExitDescription;
    this.tvTitleTop = tvTitleTop;
    this.vLineTwo = vLineTwo;
  }

  /**
   * Left to the concrete binding, which decides how the handler reaches the buttons.
   */
  public abstract void setClickProxy(@Nullable ExitAppDialog.ClickHandler clickProxy);

  @Nullable
  public ExitAppDialog.ClickHandler getClickProxy() {
    return mClickProxy;
  }
}
