/*
 * Binds fragment_home_feed, whose only bound content is two included layouts, an empty-state view
 * and a loading view, each with its own binding. Both are registered as contained bindings, and
 * onFieldChange treats local field 0 as the loading binding and 1 as the empty binding, setting
 * flag 0x1 or 0x2. invalidateAll sets 0x8 and invalidates both children. executeBindings clears
 * the flags and then runs the children's pending bindings, so this binding drives their updates.
 * Lifecycle owners and pending-binding checks are forwarded to both children in the same way.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quateto.base.PullRefreshLayout;
import com.quateto.home.model.HomeFragmentModel;
import com.quateto.home.widget.FloatingWidget;
import com.quateto.home.widget.ZOrderRecyclerView;

public class FragmentHomeFeedBindingImpl extends FragmentHomeFeedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at 0, the two includes at 1 and 2, and the views matched by id at 3
    // through 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The includes sit under slot 0, the root. Names, target slots and layout resources are
    // parallel arrays, so the empty-state binding lands in slot 1 and the loading binding in slot
    // 2.
    sIncludes.setIncludes(0, 
        new String[] {"biz_lay_empty","biz_loading_view"},
        new int[] {1,2},
        new int[] {com.quateto.shenguanji.R.layout.biz_lay_empty,
            com.quateto.shenguanji.R.layout.biz_loading_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quateto.shenguanji.R.id.pull_refresh_layout, 3);
    sViewsWithIds.put(com.quateto.shenguanji.R.id.recycler_view, 4);
    sViewsWithIds.put(com.quateto.shenguanji.R.id.floatingWidget, 5);
    sViewsWithIds.put(com.quateto.shenguanji.R.id.fw_thousands_yuan_pass, 6);
    sViewsWithIds.put(com.quateto.shenguanji.R.id.animationLay, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentHomeFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentHomeFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, one for each included binding, matching the two cases handled in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[7]
        , (BizLayEmptyBinding) bindings[1]
        , (BizLoadingViewBinding) bindings[2]
        , (FloatingWidget) bindings[5]
        , (FloatingWidget) bindings[6]
        , (PullRefreshLayout) bindings[3]
        , (ZOrderRecyclerView) bindings[4]
        );
    // Registering the children as contained bindings is what routes their changes to onFieldChange
    // here.
    setContainedBinding(this.emptyLayout);
    setContainedBinding(this.loadingLayout);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 marks a full rebind of this binding. The children are invalidated separately because
      // setting this flag does not set theirs.
      mDirtyFlags = 0x8L;
    }
    emptyLayout.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in a child counts as pending here, because it is this binding's executeBindings
    // that runs the child pass.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is accepted; any other id returns false.
    if (8 == variableId) {
      setModel((com.quateto.home.model.HomeFragmentModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable HomeFragmentModel Model) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: if the loading binding reports field 0, flag 0x1 is set and true is returned, which
    // asks for a rebind; any other localFieldId or fieldId returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingLayout((BizLoadingViewBinding) object, fieldId);
      case 1 :
        return onChangeEmptyLayout((BizLayEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingLayout(BizLoadingViewBinding LoadingLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyLayout(BizLayEmptyBinding EmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so lifecycle-aware values in them follow the same lifecycle
    // as this binding.
    emptyLayout.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view in this layout is bound directly, so the flags are only cleared, and the actual
      // work happens in the two child passes below.
      mDirtyFlags = 0x0L;
    }
    ViewDataBinding.executeBindingsOn(emptyLayout);
    ViewDataBinding.executeBindingsOn(loadingLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingLayout
      flag 1 (0x2L): emptyLayout
      flag 3 (0x8L): null
    flag mapping end*/
}
