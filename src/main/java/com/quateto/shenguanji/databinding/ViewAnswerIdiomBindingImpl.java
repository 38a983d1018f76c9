/*
 * Builds the binding for view_answer_idiom. The public constructor has mapBindings walk the
 * inflated tree once into a 59-slot array, guided by the id-to-slot table built in the static
 * block. The private constructor casts each slot to its view type and passes them all to the
 * parent in one super call. The root FrameLayout, in slot 0, is kept in a private field. No values
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag under a lock on this object.
 */
package com.quateto.shenguanji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.R;

public class ViewAnswerIdiomBindingImpl extends ViewAnswerIdiomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot, 1 to 58, with slot 0 reserved for the root. These numbers are
    // the contract with the casts in the private constructor: moving a view to another slot here
    // without changing its cast there hands the wrong view to the parent, or fails the cast with a
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pull_refresh_layout, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.topLl, 3);
    sViewsWithIds.put(R.id.topHomeIv, 4);
    sViewsWithIds.put(R.id.packetBarLay, 5);
    sViewsWithIds.put(R.id.packetIv, 6);
    sViewsWithIds.put(R.id.packetNumberTv, 7);
    sViewsWithIds.put(R.id.packetTv, 8);
    sViewsWithIds.put(R.id.packetAddIv, 9);
    sViewsWithIds.put(R.id.redPackTipsText, 10);
    sViewsWithIds.put(R.id.ivTipsTixian, 11);
    sViewsWithIds.put(R.id.cl1, 12);
    sViewsWithIds.put(R.id.appCompatImageView, 13);
    sViewsWithIds.put(R.id.datiTv, 14);
    sViewsWithIds.put(R.id.redPackPb, 15);
    sViewsWithIds.put(R.id.cl_hongbao, 16);
    sViewsWithIds.put(R.id.iv_hongbao_get, 17);
    sViewsWithIds.put(R.id.maxMoneyTv, 18);
    sViewsWithIds.put(R.id.textView5, 19);
    sViewsWithIds.put(R.id.levelTv, 20);
    sViewsWithIds.put(R.id.clQuestion, 21);
    sViewsWithIds.put(R.id.appCompatImageView3, 22);
    sViewsWithIds.put(R.id.recyclerView, 23);
    sViewsWithIds.put(R.id.tvWordLeft, 24);
    sViewsWithIds.put(R.id.tvWordQuestion, 25);
    sViewsWithIds.put(R.id.animIv1, 26);
    sViewsWithIds.put(R.id.animIv2, 27);
    sViewsWithIds.put(R.id.animIv3, 28);
    sViewsWithIds.put(R.id.animIv4, 29);
    sViewsWithIds.put(R.id.tvWordRight, 30);
    sViewsWithIds.put(R.id.groupWordQuestion, 31);
    sViewsWithIds.put(R.id.ivPictureQuestion, 32);
    sViewsWithIds.put(R.id.luckyPackTipsIv, 33);
    sViewsWithIds.put(R.id.autoAnswerTipsTv, 34);
    sViewsWithIds.put(R.id.cl2, 35);
    sViewsWithIds.put(R.id.luckyPackFl, 36);
    sViewsWithIds.put(R.id.luckyPackPb, 37);
    sViewsWithIds.put(R.id.redPackFl, 38);
    sViewsWithIds.put(R.id.redPackLAV, 39);
    sViewsWithIds.put(R.id.openRedRv, 40);
    sViewsWithIds.put(R.id.againAnswerIv, 41);
    sViewsWithIds.put(R.id.howAnswerIv, 42);
    // Snake-case ids still map by slot, here to the flAutoAnswer parameter; tt_ad_container and
    // tool_bar_lay likewise feed ttAdContainer and toolBarLay.
    sViewsWithIds.put(R.id.fl_auto_answer, 43);
    sViewsWithIds.put(R.id.autoAnswerIv, 44);
    sViewsWithIds.put(R.id.autoAnswerTv, 45);
    sViewsWithIds.put(R.id.numberTagTv, 46);
    sViewsWithIds.put(R.id.numberTagIv, 47);
    sViewsWithIds.put(R.id.answerLLy, 48);
    sViewsWithIds.put(R.id.rvAnswerWord, 49);
    sViewsWithIds.put(R.id.tt_ad_container, 50);
    sViewsWithIds.put(R.id.moneyAnimLay, 51);
    sViewsWithIds.put(R.id.addMoneyTv, 52);
    sViewsWithIds.put(R.id.tool_bar_lay, 53);
    sViewsWithIds.put(R.id.topRedIv, 54);
    sViewsWithIds.put(R.id.txMoneyTv, 55);
    sViewsWithIds.put(R.id.toTxIv, 56);
    sViewsWithIds.put(R.id.addMoneyLav, 57);
    sViewsWithIds.put(R.id.openRedLav, 58);
  }

  /**
   * Kept only in this subclass, since the parent declares no field for the root.
   */
  @NonNull
  private final FrameLayout rootLayout;
  /**
   * Nonzero at first; the constructor's invalidateAll sets it to 1, the only value besides 0 that
   * the rest of the class writes.
   */
  private long mDirtyFlags = -1L;

  public ViewAnswerIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 59 slots is the root plus ids 1 to 58; the count must stay above the highest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
  }

  private ViewAnswerIdiomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument is the local field count, 0, since onFieldChange observes nothing; each
    // later cast takes the slot whose id matches that parameter, e.g. slot 52 for addMoneyTv.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[57]
        , (android.widget.TextView) bindings[52]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[48]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (android.widget.ImageView) bindings[44]
        , (com.hjq.shape.view.ShapeTextView) bindings[34]
        , (android.widget.TextView) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[43]
        , (androidx.constraintlayout.widget.Group) bindings[31]
        , (android.widget.ImageView) bindings[42]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.widget.FrameLayout) bindings[36]
        , (android.widget.ProgressBar) bindings[37]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.TextView) bindings[18]
        , (android.widget.FrameLayout) bindings[51]
        , (android.widget.ImageView) bindings[47]
        , (com.hjq.shape.view.ShapeTextView) bindings[46]
        , (com.airbnb.lottie.LottieAnimationView) bindings[58]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (com.hjq.shape.view.ShapeTextView) bindings[9]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.garrilix.common.widget.StrokeTextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.FrameLayout) bindings[38]
        , (com.airbnb.lottie.LottieAnimationView) bindings[39]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[49]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (com.hjq.shape.view.ShapeTextView) bindings[56]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[53]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[54]
        , (android.widget.FrameLayout) bindings[50]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        );
    // The cast assumes the layout's top element is a FrameLayout, since mapBindings puts the root
    // in slot 0.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the layout used to mark the root for mapBindings; setRootTag then stores this
    // binding on root, so bind(root) later returns this instance instead of mapping again.
    this.rootLayout.setTag(null);
  setRootTag(root);
    // Leaves one pass pending; requestRebind schedules executeBindings rather than running it now.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Taken on this object, the same lock that hasPendingBindings and executeBindings use, so they
    // see the long flag write whole.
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
    // Stores nothing and reports every id as handled, whatever the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass only clears the flag; hasPendingBindings then reports false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
