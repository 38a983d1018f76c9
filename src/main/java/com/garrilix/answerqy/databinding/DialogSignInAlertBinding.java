/*
 * Declares the sign-in alert layout's seven typed views and one bindable click handler, and leaves
 * setListener to a generated subclass. The views are final and fixed at construction, while the
 * handler field is protected so the subclass can store it; getListener returns whatever was last
 * set, or null.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.ui.dialog.SignInAlertDialog;

/** Typed view holder for the dialog_sign_in_alert layout: its picture, texts and two buttons. */
public abstract class DialogSignInAlertBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clockImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  @NonNull
  public final com.hjq.shape.view.ShapeImageView backgroundImage;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final View lineView;

  /**
   * Unlike the variables in the other bindings, this field has no m prefix, and the subclass
   * writes it directly.
   */
  @Bindable
  protected SignInAlertDialog.SignInClickHandler listener;

  /**
   * Each view argument is stored in the field of the same name, in the order in which the subclass
   * passes its binding slots.
   */
  protected DialogSignInAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView clockImage, androidx.appcompat.widget.AppCompatImageView closeImage,
      com.hjq.shape.view.ShapeImageView backgroundImage, com.hjq.shape.view.ShapeTextView confirmButton,
      androidx.appcompat.widget.AppCompatTextView contentText, androidx.appcompat.widget.AppCompatTextView titleText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockImage = clockImage;
    this.closeImage = closeImage;
    this.backgroundImage = backgroundImage;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  public abstract void setListener(@Nullable SignInAlertDialog.SignInClickHandler listener);

  @Nullable
  public SignInAlertDialog.SignInClickHandler getListener() {
    return listener;
  }
}
