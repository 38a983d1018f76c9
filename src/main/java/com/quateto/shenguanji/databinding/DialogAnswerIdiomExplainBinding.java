/*
 * Seven views in final fields that the constructor sets once, so a caller reads them straight off
 * the binding. Both factories, inflate and bind, go through ViewDataBinding with DataBindingUtil's
 * default component and return the binding typed as this class.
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

/**
 * Base binding for the idiom explanation popup (dialog_answer_idiom_explain): the four characters,
 * the explanation and the two close controls.
 */
public abstract class DialogAnswerIdiomExplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView word1Tv;

  @NonNull
  public final TextView word2Tv;

  @NonNull
  public final TextView word3Tv;

  @NonNull
  public final TextView word4Tv;

  /**
   * Views arrive by position, so a subclass must pass them as backTv, closeIv, contentTv, then
   * word1Tv to word4Tv; TextViews passed out of order would land in the wrong fields.
   */
  protected DialogAnswerIdiomExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, ImageView closeIv, TextView contentTv, TextView word1Tv, TextView word2Tv,
      TextView word3Tv, TextView word4Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.word1Tv = word1Tv;
    this.word2Tv = word2Tv;
    this.word3Tv = word3Tv;
    this.word4Tv = word4Tv;
  }

  @NonNull
  public static DialogAnswerIdiomExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false only uses parent for layout
    // parameters.
    return ViewDataBinding.<DialogAnswerIdiomExplainBinding>inflateInternal(inflater, R.layout.dialog_answer_idiom_explain, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAnswerIdiomExplainBinding bind(@NonNull View view) {
    return (DialogAnswerIdiomExplainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_idiom_explain);
  }
}
