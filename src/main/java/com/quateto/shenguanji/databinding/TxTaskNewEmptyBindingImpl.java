/*
 * Builds the binding for tx_task_new_empty: the public constructor walks the view tree once with
 * mapBindings, and the private one casts the found views out of the array by slot and hands them
 * to the parent. With nothing to bind, the dirty flag only records whether an empty pass is
 * pending.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public class TxTaskNewEmptyBindingImpl extends TxTaskNewEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers per view id; slot 0 is the root, so there are 3 slots: 0 root, 1 image, 2 text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_iv, 1);
    sViewsWithIds.put(R.id.empty_desc_tv, 2);
  }

  private long mDirtyFlags = -1L;

  public TxTaskNewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TxTaskNewEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
        );
    // Clears the tag the layout used to mark the root for mapBindings; setRootTag then stores this
    // binding on root so bind(root) returns it.
    this.rootLayout.setTag(null);
  setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass only clears the flag, so hasPendingBindings is false until invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
}
