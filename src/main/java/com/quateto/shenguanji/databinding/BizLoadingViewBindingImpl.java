/*
 * Binding for a layout with a root FrameLayout, a progress bar and no variables: the constructor
 * maps both views, and every pass only resets the dirty bits. The bits still matter, since
 * hasPendingBindings reports true until a pass has cleared them.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BizLoadingViewBindingImpl extends BizLoadingViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes. The root FrameLayout takes slot 0 and loadingBar, found by its id,
    // slot 1.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quateto.shenguanji.R.id.loading_bar, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;

  public BizLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent,

      @NonNull View root) {
    // Two slots: the root and loadingBar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BizLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: no observable fields are watched, so onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        );
    // Clearing the tag removes the binding marker from the view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and it means the whole layout is stale.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from the constructor until the first pass runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and the value is ignored, because this layout binds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flags is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
