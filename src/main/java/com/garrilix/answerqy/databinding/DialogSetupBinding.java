/*
 * Declares the setup dialog's three views and two bindable variables, and leaves the setters to
 * the generated subclass, which stores the values and requests a rebind.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.ui.dialog.SetupDialog;

/** Typed view holder for the dialog_setup layout: close, the music switch and the activity rules. */
public abstract class DialogSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView musicButton;

  @NonNull
  public final TextView rulesButton;

  @Bindable
  protected SetupDialog.SetupClickHandler mClickHandler;

  /**
   * A boxed Boolean, so it can be null; the subclass shows null with the same label as off.
   */
  @Bindable
  protected Boolean mMusicOn;

  /**
   * Views are stored as passed; the subclass takes them from binding slots 1 to 3.
   */
  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView musicButton, TextView rulesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.musicButton = musicButton;
    this.rulesButton = rulesButton;
  }

  public abstract void setClickHandler(@Nullable SetupDialog.SetupClickHandler clickHandler);

  public abstract void setMusicOn(@Nullable Boolean musicOn);
}
