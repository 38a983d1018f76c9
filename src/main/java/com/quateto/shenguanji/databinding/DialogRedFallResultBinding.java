/*
 * Gives typed access to the red-fall result dialog's views, such as the back button, top packet
 * image, money text and time text. It also provides static factories that inflate
 * R.layout.dialog_red_fall_result or bind an existing view of it. The concrete subclass locates
 * the views and passes them positionally to the protected constructor, which stores them in final
 * fields. The short overloads add the default binding component and delegate to ViewDataBinding
 * with this layout id.
 */
package com.quateto.shenguanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRedFallResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView backButton;

  @NonNull
  public final ImageView topPacketImage;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final ShapeTextView timeText;

  /**
   * Parameter order must match the subclass's super call one for one; a mismatch assigns views to
   * the wrong fields without any error.
   */
  protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView backButton, ImageView topPacketImage, TextView descText, TextView moneyText,
      TextView timeLeftText, ShapeTextView timeText, ImageView topPacketIv, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topPacketImage = topPacketImage;
    this.moneyText = moneyText;
    this.timeText = timeText;
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root view to place itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding still refers to this
    // layout's views.
    return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, null, false, component);
  }

  public static DialogRedFallResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of a tree inflated from this layout.
    return (DialogRedFallResultBinding)bind(component, view, R.layout.dialog_red_fall_result);
  }
}
