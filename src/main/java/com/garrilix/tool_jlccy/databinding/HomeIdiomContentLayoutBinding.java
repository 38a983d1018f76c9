/*
 * Declares the typed view holder for the home_idiom_content_layout layout. It has public fields
 * for the idiom, its pinyin, definition, example, source, synonym, antonym, usage and tip texts,
 * four word texts and a submit button. It declares no bindable variables or setters, so content
 * reaches these views only through the public fields. Inflate and bind helpers resolve to the
 * home_idiom_content_layout layout id and use the default binding component when none is given.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.tool_jlccy.R;

public abstract class HomeIdiomContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvIdiom;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSynonym;

  @NonNull
  public final TextView tvAntonym;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWord1;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWord3;

  @NonNull
  public final TextView tvWord4;

  @NonNull
  public final ShapeTextView btnSubmit;

  /**
   * For definition, example, source and synonym, the constructor receives both a ShapeTextView and
   * a TextView with a Content suffix. The public field keeps the Content view, so writing to
   * tvDefinition changes that TextView, not the ShapeTextView passed beside it.
   */
  protected HomeIdiomContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView tvIdiom, TextView tvPinyin, ShapeTextView tvDefinition,
      TextView tvDefinitionContent, ShapeTextView tvExample, TextView tvExampleContent,
      ShapeTextView tvSource, TextView tvSourceContent, ShapeTextView tvSynonym,
      TextView tvSynonymContent, TextView tvAntonym, TextView tvUsage, TextView tvTip,
      TextView tvWord1, TextView tvWord2, TextView tvWord3, TextView tvWord4, ShapeTextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdiom = tvIdiom;
    this.tvPinyin = tvPinyin;
    this.tvDefinition = tvDefinitionContent;
    this.tvExample = tvExampleContent;
    this.tvSource = tvSourceContent;
    this.tvSynonym = tvSynonymContent;
    this.tvAntonym = tvAntonym;
    this.tvUsage = tvUsage;
    this.tvTip = tvTip;
    this.tvWord1 = tvWord1;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static HomeIdiomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. With a null root, the inflated view is left unattached
    // regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeIdiomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeIdiomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeIdiomContentLayoutBinding>inflateInternal(inflater, R.layout.home_idiom_content_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeIdiomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the caller adds the
    // root view itself.
    return ViewDataBinding.<HomeIdiomContentLayoutBinding>inflateInternal(inflater, R.layout.home_idiom_content_layout, null, false, component);
  }

  public static HomeIdiomContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeIdiomContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is of a different
    // class.
    return (HomeIdiomContentLayoutBinding)bind(component, view, R.layout.home_idiom_content_layout);
  }
}
