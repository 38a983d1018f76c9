/*
 * Binds the four views of the withdraw-progress layout by their ids and keeps no variables, so
 * nothing is ever bound into them. The public constructor collects the views into a five-slot
 * array, with slot 0 for the root and slots 1 to 4 from the id table. It hands that array to the
 * private constructor, which casts each slot to its field.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Typed view holder for the layout_sign_in_money_withdraw layout: the withdraw progress under the sign-in days. */
public class LayoutSignInMoneyWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nfvPercentage;

  @NonNull
  public final TextView percentageLabel;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; these slot numbers must
   * match the indices the private constructor reads.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.garrilix.answerqy.R.id.hint_text, 1);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.progress_bar, 2);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.nfv_percentage, 3);
    sViewsWithIds.put(com.garrilix.answerqy.R.id.percentage_label, 4);
  }

  public LayoutSignInMoneyWithdrawBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LayoutSignInMoneyWithdrawBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, since the layout declares no variables.
    super(bindingComponent, root, 0);
    // If a view of another type sits under one of these ids, the cast throws ClassCastException.
    this.hintText = (TextView) bindings[1];
    this.progressBar = (ProgressBar) bindings[2];
    this.nfvPercentage = (TextView) bindings[3];
    this.percentageLabel = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, and setVariable accepts no id, because executeBindings has nothing to write.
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
