/*
 * Abstract Android data-binding type for the view_home_answer_top_bar layout. It holds typed
 * references to eight child views and offers static factories that either inflate the layout or
 * bind a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * layout resource id to ViewDataBinding's inflateInternal or bind. A concrete subclass supplies
 * the views through the protected constructor.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.widget.StrokeTextView;

@SuppressWarnings("unchecked")
public abstract class ViewHomeAnswerTopBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addLifeIv;

  /**
   * Filled from the view whose id is lifeAddIv, so the layout id does not match this field's name.
   */
  @NonNull
  public final AppCompatImageView lifeAddIcon;

  @NonNull
  public final StrokeTextView lifeSumTv;

  @NonNull
  public final AppCompatTextView lifeTimeTv;

  /**
   * Filled from the view whose id is iv_live.
   */
  @NonNull
  public final AppCompatImageView liveIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView toTxIv;

  @NonNull
  public final AppCompatTextView txMoneyTv;

  /**
   * Arguments arrive in the subclass's order, with nameTv first, which differs from the field
   * declaration order, so match them by name when editing.
   */
  protected ViewHomeAnswerTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameTv, AppCompatImageView addLifeIv, AppCompatImageView liveIv,
      AppCompatImageView lifeAddIcon, StrokeTextView lifeSumTv, AppCompatTextView lifeTimeTv,
      AppCompatImageView toTxIv, AppCompatTextView txMoneyTv, View vLineThree, View vLineFour,
      View vLineFive) {
    // The parent keeps the binding component and root, and the local field count is the number of
    // observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.addLifeIv = addLifeIv;
    this.liveIv = liveIv;
    this.lifeAddIcon = lifeAddIcon;
    this.lifeSumTv = lifeSumTv;
    this.lifeTimeTv = lifeTimeTv;
    this.toTxIv = toTxIv;
    this.txMoneyTv = txMoneyTv;
  }

  @NonNull
  public static ViewHomeAnswerTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAnswerTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, and the caller must add it
    // to a parent.
    return ViewDataBinding.<ViewHomeAnswerTopBarBinding>inflateInternal(inflater, R.layout.view_home_answer_top_bar, null, false, component);
  }

  @NonNull
  public static ViewHomeAnswerTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAnswerTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ViewHomeAnswerTopBarBinding>inflateInternal(inflater, R.layout.view_home_answer_top_bar, root, attachToRoot, component);
  }

  public static ViewHomeAnswerTopBarBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeAnswerTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is tied to this layout's resource id and is cast to this type.
    return (ViewHomeAnswerTopBarBinding)bind(component, view, R.layout.view_home_answer_top_bar);
  }
}
