/*
 * Implements the feed-main binding by tracking changes in a bit mask and forwarding its two
 * variables into the included default-page binding. Each setter stores the value, sets its dirty
 * bit and requests a rebind. executeBindings later takes and clears the mask under a lock and
 * pushes only the values whose bits are set. A change reported by the included binding also sets a
 * bit. invalidateAll, the lifecycle owner and the pending-binding check are all passed down to the
 * included binding.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quateto.shenguanji.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.next.easynavigation.view.EasyNavigationBar;

public class ActivityFeedMainBindingImpl extends ActivityFeedMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four bound views: the root at index 0 includes layout_default_page, whose binding
    // is at index 1, and the navigation bar and guide view are found by id at indexes 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"layout_default_page"},
      new int[] {1},
      new int[] {com.quateto.shenguanji.R.layout.layout_default_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quateto.shenguanji.R.id.navigationBar, 2);
    sViewsWithIds.put(com.quateto.shenguanji.R.id.guideView, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /* flag mapping
      flag 0 (0x1L): defaultPage
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): uiState
      flag 3 (0x8L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public ActivityFeedMainBindingImpl(@Nullable DataBindingComponent bindingComponent,

      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFeedMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 matches the single observed field, id 0, which onFieldChange maps
    // to defaultPage.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (LayoutDefaultPageBinding) bindings[1]
        , (com.next.easynavigation.view.EasyNavigationBar) bindings[2]
        );
    setContainedBinding(this.defaultPage);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 on its own means a full refresh: it passes both masks in executeBindings (0xa
        // and 0xc), so both variables are pushed again.
        mDirtyFlags = 0x8L;
    }
    defaultPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (defaultPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 and 21 are the ids these setters pass to notifyPropertyChanged; any other id returns false
    // to show it was not handled here.
    if (1 == variableId) {
      setViewModel((com.garrilix.common.network.PageState) variable);
    }
    else if (21 == variableId) {
      setUiState((com.garrilix.common.network.ApiResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PageState viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The rebind is only requested here; the new value reaches the included binding later, in
    // executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setUiState(@Nullable ApiResponse uiState) {
    this.uiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    defaultPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDefaultPage((LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
    // Only field id 0, a change of the whole included binding, marks it dirty; changes to its
    // individual properties are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs during this pass sets
      // a fresh bit for the next rebind and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PageState viewModelValue = viewModel;
    ApiResponse uiStateValue = uiState;
    // 0xa is viewModel (0x2) or a full refresh (0x8). For example, after only setUiState the mask
    // is 0x4, so this branch is skipped and only the uiState branch runs. The viewModel goes to
    // the included binding's view state.
    if ((dirtyFlags & 0xaL) != 0) {
      this.defaultPage.setViewState(viewModelValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.defaultPage.setUiState(uiStateValue);
    }
    // The included binding's pending work runs now, so both layouts update in the same pass.
    executeBindingsOn(defaultPage);
  }
}
