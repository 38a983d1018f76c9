/*
 * Builds the binding for view_home_answer_top_bar_new: mapBindings walks the tree into a 14-slot
 * array, the private constructor casts the slots for the parent, and executeBindings writes the
 * current user's nickname into the title and sets its visibility through RedPacketAdapter. The
 * dirty flag links these steps: invalidateAll sets bit 0 and schedules a pass, and executeBindings
 * reads and clears it. The title is therefore refreshed from UserManager only on passes that
 * follow an invalidateAll.
 */
package com.quateto.shenguanji.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quateto.shenguanji.R;

import unnamed.RedPacketAdapter;
import unnamed.UserManager;

public class ViewHomeAnswerTopBarNewBindingImpl extends ViewHomeAnswerTopBarNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 13 come from ids. Slot 0 is the root, and slot 1, the title, is found through the
    // tag the layout gives views with bound expressions, not through an id.
    sViewsWithIds.put(R.id.toHomeIv, 2);
    sViewsWithIds.put(R.id.energyBarLay, 3);
    sViewsWithIds.put(R.id.iv_live, 4);
    sViewsWithIds.put(R.id.lifeSumTv, 5);
    sViewsWithIds.put(R.id.lifeTimeTv, 6);
    sViewsWithIds.put(R.id.iv_add_life, 7);
    sViewsWithIds.put(R.id.packetBarLay, 8);
    sViewsWithIds.put(R.id.lifeAddIv, 9);
    sViewsWithIds.put(R.id.packetNumberTv, 10);
    sViewsWithIds.put(R.id.txMoneyTv, 11);
    sViewsWithIds.put(R.id.toTxIv, 12);
    sViewsWithIds.put(R.id.guideline6, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ViewHomeAnswerTopBarNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots covers the root, the title and ids 2 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewHomeAnswerTopBarNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (com.garrilix.common.widget.StrokeTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
        , (com.garrilix.common.widget.StrokeTextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // Clears the title's marker tag once mapBindings has used it, leaving the tag free.
    this.titleTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
  setRootTag(root);
    // Queues the first pass, which fills the title.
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
    // Copies and clears the flags in one locked step, so an invalidateAll during the pass sets bit
    // 0 again and queues another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0; setVariable and onFieldChange change no flag, so a new
    // nickname shows only after invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      // Shows the nickname and hides the view while it is empty
      TextViewBindingAdapter.setText(this.titleTextView, UserManager.getInstance().getNickName());
      // Example: a nickname of "abc" passes true to setVisible; null or an empty name passes
      // false.
      RedPacketAdapter.setVisible(this.titleTextView, !TextUtils.isEmpty(UserManager.getInstance().getNickName()));
    }
  }
}
