/*
 * Declares the typed handle for the close-calendar confirmation layout: its cancel and confirm
 * buttons, and a bindable click handler that the subclass installs through setClick.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.ui.dialog.CloseCalendarConfirmDialog;

/** Typed view holder for the dialog_close_calendar_confirm layout: keep it on, or switch it off. */
public abstract class DialogCloseCalendarConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The subclass reads this at click time, so a replacement applies to the next click; while it is
   * null, clicks do nothing.
   */
  @Bindable
  protected CloseCalendarConfirmDialog.ClickHandler click;

  protected DialogCloseCalendarConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setClick(@Nullable CloseCalendarConfirmDialog.ClickHandler click);
}
