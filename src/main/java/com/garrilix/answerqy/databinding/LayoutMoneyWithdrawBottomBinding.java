package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.widget.NumberFlipView;

/** Typed view holder for the layout_money_withdraw_bottom layout: the withdraw progress under the double red pocket. */
public class LayoutMoneyWithdrawBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NumberFlipView numberFlip;

  @NonNull
  public final TextView bottomPercent;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.garrilix.answerqy.R.id.bottom_text, 1);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.bottom_progress_bar, 2);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.number_flip, 3);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.bottom_percent, 4);
  }

  public LayoutMoneyWithdrawBottomBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LayoutMoneyWithdrawBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bottomText = (TextView) bindings[1];
    this.progressBar = (ProgressBar) bindings[2];
    this.numberFlip = (NumberFlipView) bindings[3];
    this.bottomPercent = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
