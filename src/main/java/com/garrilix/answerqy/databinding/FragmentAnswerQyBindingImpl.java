/*
 * Binds the answer screen layout to an AnswerQYViewModel and an AnswerQYFragment. Fourteen
 * LiveData values from the view model drive text, visibility, one image and one button background,
 * and seven click listeners forward taps to fragment methods. Each observed LiveData has a slot
 * number from 0 to 13 and a matching low bit in mDirtyFlags. onFieldChange sets a slot's bit,
 * while setViewModel, setFragment and invalidateAll set higher bits; executeBindings then takes
 * and clears the flag word, re-reads only the slots whose masks match and pushes the results to
 * views. The constructor ends with invalidateAll so that the first pass reads every slot and
 * attaches the listeners.
 */
package com.garrilix.answerqy.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garrilix.answerqy.BR;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment;
import com.garrilix.answerqy.viewmodel.AnswerQYViewModel;

import unnamed.BindingClickListener;
import unnamed.ImageLoader;

/**
 * Implements ClickHandler so that each BindingClickListener built in the constructor can hand its
 * numeric id back to _internalCallbackOnClick, where it picks a fragment method.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because the layout maps no included layouts into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings uses this table to put views that have an id but no binding expression into
     * bindings slots 23 to 44. Slot 44 is the highest, which is why the constructor asks
     * mapBindings for 45 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadErrorLay, 23);
        sViewsWithIds.put(R.id.refreshLay, 24);
        sViewsWithIds.put(R.id.flTranslucent, 25);
        sViewsWithIds.put(R.id.liveLay, 26);
        sViewsWithIds.put(R.id.viewFlipperLay, 27);
        sViewsWithIds.put(R.id.viewFlipper, 28);
        sViewsWithIds.put(R.id.answerLevelRv, 29);
        sViewsWithIds.put(R.id.iv_question_bg, 30);
        sViewsWithIds.put(R.id.idiomTitle, 31);
        sViewsWithIds.put(R.id.idiomPicMeaningCl, 32);
        sViewsWithIds.put(R.id.IdiomMeaningTv, 33);
        sViewsWithIds.put(R.id.idiomRv, 34);
        sViewsWithIds.put(R.id.hLine, 35);
        sViewsWithIds.put(R.id.answerLotteryTipsTv, 36);
        sViewsWithIds.put(R.id.passNumTv, 37);
        sViewsWithIds.put(R.id.answerLLy, 38);
        sViewsWithIds.put(R.id.txProgressBg, 39);
        sViewsWithIds.put(R.id.text1, 40);
        sViewsWithIds.put(R.id.text2, 41);
        sViewsWithIds.put(R.id.txProgress, 42);
        sViewsWithIds.put(R.id.txRedPacketIv, 43);
        sViewsWithIds.put(R.id.v_bottom_line, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two ConstraintLayouts and the TextView at bindings index 13 have no field in the base
     * binding, so they are kept here. mboundView13 shows the slot 1 HTML text and takes its
     * visibility from slot 8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The digit in each callback name equals the id it is built with. That id, not the field, is
     * what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mboundView21 only gets the id 6 click listener. mboundView22 shows the slot 11 HTML text,
     * mboundView3 takes its visibility from slot 10, and mboundView4 shows the slot 5 text.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.garrilix.common.widget.StrokeTextView mboundView4;
    // State
    private long mDirtyFlags = -1L;

    /**
     * Resolves the inflated root into a 45-entry bindings array, then delegates to the private
     * constructor that casts each entry to its view type.
     */
    public FragmentAnswerQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed here is the number of LiveData slots, which matches the onFieldChange
        // cases 0 to 13 and the first arguments of updateLiveDataRegistration.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[25]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[23]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (com.garrilix.common.widget.AnswerPartProgressView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[44]
            , (android.widget.ViewFlipper) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[12]
            );
        // Views that carry binding expressions have their lookup tags cleared once they are
        // captured, so the tag is free for other uses after binding.
        this.answerAdBtn.setTag(null);
        this.answerLotteryTipsTv.setTag(null);
        this.answerTipBtn.setTag(null);
        this.answerWord0Tv.setTag(null);
        this.cjBtn.setTag(null);
        this.cjTipsTv.setTag(null);
        this.answerWord1Tv.setTag(null);
        this.answerWord2Tv.setTag(null);
        this.answerWord3Tv.setTag(null);
        this.answerWord3Tv2.setTag(null);
        this.answerWord4Tv.setTag(null);
        // Root-level bound views are captured by index from the same array and cleared the same
        // way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView21 = (com.hjq.shape.view.ShapeTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garrilix.common.widget.StrokeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pbLoading.setTag(null);
        this.pic.setTag(null);
        this.wordTv5.setTag(null);
        this.wordTv6.setTag(null);
        this.answerHintTv.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        // Each listener is created once and kept for the life of the binding. executeBindings
        // attaches them only on a pass that has the 0x10000 bit set.
        mCallback6 = new BindingClickListener(this, 6);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 7);
        // Replaces the starting value -1L with 0x10000, so the first executeBindings pass
        // recomputes every slot and attaches all listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Any bits already pending are dropped, but 0x10000 is part of every
     * mask in executeBindings, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending. This includes the starting -1L and any slot bit set
     * since the last executeBindings pass cleared the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel and fragment ids. Any other id leaves both fields unchanged and
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answerqy.viewmodel.AnswerQYViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answerqy.ui.fragment.AnswerQYFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 is in every slot mask (0x14000 plus the slot bit), so one call re-reads all 14
     * LiveData from the new model and re-points each slot. With a null model each slot is
     * unregistered, and texts become null while flags become false.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.answerqy.viewmodel.AnswerQYViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 is outside 0x17fff and outside every view mask, so the rebind this requests
     * changes no view. The click cases read mFragment when the tap happens, so the new fragment
     * takes effect on the next tap.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.answerqy.ui.fragment.AnswerQYFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * The slot number is the same first argument that executeBindings passes to
     * updateLiveDataRegistration. A slot outside 0 to 13 returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIdiomTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLotteryTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRedPacket((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIdiomPic((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAnswerLevel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPassCount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMeaning((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLiveState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelWordArray((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 13 :
                return onChangeViewModelQuestionBg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all as the field id. Only that id marks slot 0 (bit 0x1)
     * dirty and returns true so that the base schedules a rebind; any other id is ignored. The
     * thirteen handlers below follow the same pattern, one bit each.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. executeBindings fills it from getTxOutTimeText.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, filled from getPicQuestionUrl.
     */
    private boolean onChangeViewModelIdiomTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIdiomTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, filled from getFastNumText.
     */
    private boolean onChangeViewModelPassNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, filled from getCjCdText.
     */
    private boolean onChangeViewModelLotteryTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLotteryTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, filled from getLivesText.
     */
    private boolean onChangeViewModelRedPacket(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedPacket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, filled from getTxMoneyText.
     */
    private boolean onChangeViewModelIdiomPic(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIdiomPic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, filled from getFastPassShow.
     */
    private boolean onChangeViewModelAnswerLevel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnswerLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, filled from getTxInfoShow.
     */
    private boolean onChangeViewModelPassCount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPassCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, filled from getLiveCountDownText.
     */
    private boolean onChangeViewModelMeaning(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMeaning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, filled from getLiveCountDownShow.
     */
    private boolean onChangeViewModelLiveState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, filled from getTxDesText.
     */
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, filled from getCountDownLiveData.
     */
    private boolean onChangeViewModelWordArray(androidx.lifecycle.MutableLiveData<java.lang.String[]> ViewModelWordArray, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, filled from getAdSkipCdText. The next bit, 0x4000, belongs to
     * setViewModel, so adding a slot means moving the higher bits and every mask.
     */
    private boolean onChangeViewModelQuestionBg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuestionBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads each dirty slot's current LiveData value into a local
     * variable and re-registers the observer; the second writes those locals to views, each under
     * the same mask that computed them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel call during the pass cannot mix values from two view
        // models.
        AnswerQYViewModel viewModel = mViewModel;
        // The int defaults equal View.VISIBLE, but a visibility local is applied only under the
        // mask that also computed it, so the default is never written.
        int loadingVisibility = 0;
        Spanned titleSpanned = null;
        String idiomPicUrl = null;
        String passNumText = null;
        String lotteryTipsText = null;
        String redPacketText = null;
        String hintText = null;
        int cjTipsVisibility = 0;
        int cjBtnVisibility = 0;
        int titleVisibility = 0;
        int hintVisibility = 0;
        String passNoteText = null;
        int imageVisibility = 0;
        Spanned descriptionSpanned = null;
        String word0 = null;
        String word1 = null;
        String word2 = null;
        String word3 = null;
        String word4 = null;
        String word5 = null;
        String word6 = null;
        String adText = null;
        Drawable adBtnBackground = null;

        // 0x17fff covers the 14 slot bits, the view-model bit 0x4000 and the invalidate bit
        // 0x10000, but not the fragment bit 0x8000. A pass after only setFragment (flags 0x8000)
        // therefore skips all reads.
        if ((dirtyFlags & 0x17fffL) != 0) {

            // 0x14001 is 0x10000, 0x4000 and the slot 0 bit combined. Slot 0 is re-read after
            // invalidateAll, after a view-model change, or when its own LiveData fires.
            if ((dirtyFlags & 0x14001L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points observer slot 0 at the current LiveData, replacing any earlier one, or
                // drops it when the value is null. Later changes to that LiveData then reach
                // onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null Boolean into false. Example: a LiveData with no value yet
                // gives false, and pbLoading becomes GONE.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x14001L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.txOutTimeText
                    viewModelTitle = viewModel.getTxOutTimeText();
                }
                updateLiveDataRegistration(1, viewModelTitle);
                // The slot named title reads getTxOutTimeText and parses its value as HTML with
                // flag 63. The resulting Spanned goes to mboundView13.
                titleSpanned = Html.fromHtml(viewModelTitle != null ? viewModelTitle.getValue() : null, 63);
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                LiveData<String> viewModelIdiomPic = null;
                if (viewModel != null) {
                    // read viewModel.picQuestionUrl
                    viewModelIdiomPic = viewModel.getPicQuestionUrl();
                }
                updateLiveDataRegistration(2, viewModelIdiomPic);
                // When the view model or its LiveData is null, idiomPicUrl stays null and
                // loadImage still receives the default drawable.
                if (viewModelIdiomPic != null) {
                    idiomPicUrl = viewModelIdiomPic.getValue();
                }
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                LiveData<String> viewModelPassNum = null;
                if (viewModel != null) {
                    // read viewModel.fastNumText
                    viewModelPassNum = viewModel.getFastNumText();
                }
                updateLiveDataRegistration(3, viewModelPassNum);
                if (viewModelPassNum != null) {
                    passNumText = viewModelPassNum.getValue();
                }
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                LiveData<String> viewModelLotteryTips = null;
                if (viewModel != null) {
                    // read viewModel.cjCdText
                    viewModelLotteryTips = viewModel.getCjCdText();
                }
                updateLiveDataRegistration(4, viewModelLotteryTips);
                if (viewModelLotteryTips != null) {
                    lotteryTipsText = viewModelLotteryTips.getValue();
                }
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                LiveData<String> viewModelRedPacket = null;
                if (viewModel != null) {
                    // read viewModel.livesText
                    viewModelRedPacket = viewModel.getLivesText();
                }
                updateLiveDataRegistration(5, viewModelRedPacket);
                if (viewModelRedPacket != null) {
                    redPacketText = viewModelRedPacket.getValue();
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                LiveData<String> viewModelHintText = null;
                if (viewModel != null) {
                    // read viewModel.txMoneyText
                    viewModelHintText = viewModel.getTxMoneyText();
                }
                updateLiveDataRegistration(6, viewModelHintText);
                if (viewModelHintText != null) {
                    hintText = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                LiveData<Boolean> viewModelCjVisible = null;
                if (viewModel != null) {
                    // read viewModel.fastPassShow
                    viewModelCjVisible = viewModel.getFastPassShow();
                }
                updateLiveDataRegistration(7, viewModelCjVisible);
                // Example: true makes both cjTipsTv and cjBtn VISIBLE. False hides cjTipsTv with
                // GONE but hides cjBtn with INVISIBLE, so the button keeps its space in the
                // layout.
                boolean cjVisible = ViewDataBinding.safeUnbox(viewModelCjVisible != null ? viewModelCjVisible.getValue() : null);
                if ((dirtyFlags & 0x14080L) != 0) {
                    if (cjVisible) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                cjTipsVisibility = cjVisible ? View.VISIBLE : View.GONE;
                cjBtnVisibility = cjVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                LiveData<Boolean> viewModelIdiomVisible = null;
                if (viewModel != null) {
                    // read viewModel.txInfoShow
                    viewModelIdiomVisible = viewModel.getTxInfoShow();
                }
                updateLiveDataRegistration(8, viewModelIdiomVisible);
                // The same split as slot 7. False makes mboundView13 GONE and answerHintTv
                // INVISIBLE.
                boolean idiomVisible = ViewDataBinding.safeUnbox(viewModelIdiomVisible != null ? viewModelIdiomVisible.getValue() : null);
                if ((dirtyFlags & 0x14100L) != 0) {
                    if (idiomVisible) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                titleVisibility = idiomVisible ? View.VISIBLE : View.GONE;
                hintVisibility = idiomVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                LiveData<String> viewModelPassNote = null;
                if (viewModel != null) {
                    // read viewModel.liveCountDownText
                    viewModelPassNote = viewModel.getLiveCountDownText();
                }
                updateLiveDataRegistration(9, viewModelPassNote);
                if (viewModelPassNote != null) {
                    passNoteText = viewModelPassNote.getValue();
                }
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                LiveData<Boolean> viewModelImageVisible = null;
                if (viewModel != null) {
                    // read viewModel.liveCountDownShow
                    viewModelImageVisible = viewModel.getLiveCountDownShow();
                }
                updateLiveDataRegistration(10, viewModelImageVisible);
                // A null or false value from getLiveCountDownShow makes mboundView3 GONE.
                boolean imageVisible = ViewDataBinding.safeUnbox(viewModelImageVisible != null ? viewModelImageVisible.getValue() : null);
                if ((dirtyFlags & 0x14400L) != 0) {
                    if (imageVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                imageVisibility = imageVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                LiveData<String> viewModelDescriptionHtml = null;
                if (viewModel != null) {
                    // read viewModel.txDesText
                    viewModelDescriptionHtml = viewModel.getTxDesText();
                }
                updateLiveDataRegistration(11, viewModelDescriptionHtml);
                // Renders the getTxDesText value as HTML with the same flag as slot 1. The result
                // goes to mboundView22.
                descriptionSpanned = Html.fromHtml(viewModelDescriptionHtml != null ? viewModelDescriptionHtml.getValue() : null, 63);
            }
            if ((dirtyFlags & 0x15000L) != 0) {
                LiveData<String[]> viewModelWordArray = null;
                if (viewModel != null) {
                    // read viewModel.countDownLiveData
                    viewModelWordArray = viewModel.getCountDownLiveData();
                }
                updateLiveDataRegistration(12, viewModelWordArray);
                String[] wordArray = null;
                if (viewModelWordArray != null) {
                    wordArray = viewModelWordArray.getValue();
                }
                // getFromArray returns null for an index past the end. Example: a 5-element array
                // fills word0 to word4, while wordTv5 and wordTv6 get null. A null array leaves
                // all seven words null, which blanks all seven views.
                if (wordArray != null) {
                    word3 = getFromArray(wordArray, 3);
                    word0 = getFromArray(wordArray, 0);
                    word1 = getFromArray(wordArray, 1);
                    word6 = getFromArray(wordArray, 6);
                    word4 = getFromArray(wordArray, 4);
                    word5 = getFromArray(wordArray, 5);
                    word2 = getFromArray(wordArray, 2);
                }
            }
            if ((dirtyFlags & 0x16000L) != 0) {
                LiveData<String> viewModelAdText = null;
                if (viewModel != null) {
                    // read viewModel.adSkipCdText
                    viewModelAdText = viewModel.getAdSkipCdText();
                }
                updateLiveDataRegistration(13, viewModelAdText);
                if (viewModelAdText != null) {
                    adText = viewModelAdText.getValue();
                }
                // isEmpty is true for both null and "". Example: null or "" selects
                // new_selector_ad_pass_icon, and any non-empty countdown text selects
                // ic_free_answer_disabled.
                boolean adTextEmpty = TextUtils.isEmpty(adText);
                if ((dirtyFlags & 0x16000L) != 0) {
                    if (adTextEmpty) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if (adTextEmpty) {
                    adBtnBackground = AppCompatResources.getDrawable(this.answerAdBtn.getContext(), R.drawable.new_selector_ad_pass_icon);
                }
                else {
                    adBtnBackground = AppCompatResources.getDrawable(this.answerAdBtn.getContext(), R.drawable.ic_free_answer_disabled);
                }
            }
        }
        // The background and text of answerAdBtn come from the same slot 13 value, so they always
        // change together.
        if ((dirtyFlags & 0x16000L) != 0) {
            ViewBindingAdapter.setBackground(this.answerAdBtn, adBtnBackground);
            TextViewBindingAdapter.setText(this.answerAdBtn, adText);
        }
        // Listeners are attached only on a pass that follows invalidateAll. setViewModel and
        // setFragment leave the attached listeners alone.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.answerAdBtn.setOnClickListener(mCallback2);
            this.answerLotteryTipsTv.setOnClickListener(mCallback1);
            this.answerTipBtn.setOnClickListener(mCallback3);
            this.cjBtn.setOnClickListener(mCallback4);
            this.loadAgainBtn.setOnClickListener(mCallback7);
            this.mboundView21.setOnClickListener(mCallback6);
            this.answerHintTv.setOnClickListener(mCallback5);
        }
        // answerLotteryTipsTv gets its text from slot 4 and its click from id 1.
        if ((dirtyFlags & 0x14010L) != 0) {
            TextViewBindingAdapter.setText(this.answerLotteryTipsTv, lotteryTipsText);
        }
        // All seven word views come from one array in slot 12. Index 3 goes to answerWord3Tv2,
        // while answerWord3Tv takes the separate slot 9 text below.
        if ((dirtyFlags & 0x15000L) != 0) {
            TextViewBindingAdapter.setText(this.answerWord0Tv, word0);
            TextViewBindingAdapter.setText(this.answerWord1Tv, word1);
            TextViewBindingAdapter.setText(this.answerWord2Tv, word2);
            TextViewBindingAdapter.setText(this.answerWord3Tv2, word3);
            TextViewBindingAdapter.setText(this.answerWord4Tv, word4);
            TextViewBindingAdapter.setText(this.wordTv5, word5);
            TextViewBindingAdapter.setText(this.wordTv6, word6);
        }
        // cjTipsTv takes its visibility from slot 7 and its text from slot 3, so each can change
        // without touching the other.
        if ((dirtyFlags & 0x14080L) != 0) {
            this.cjBtn.setVisibility(cjBtnVisibility);
            this.cjTipsTv.setVisibility(cjTipsVisibility);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            TextViewBindingAdapter.setText(this.cjTipsTv, passNumText);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            TextViewBindingAdapter.setText(this.answerWord3Tv, passNoteText);
        }
        // mboundView13 takes its text from slot 1 and, below, its visibility from slot 8.
        if ((dirtyFlags & 0x14002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, titleSpanned);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            this.mboundView13.setVisibility(titleVisibility);
            this.answerHintTv.setVisibility(hintVisibility);
        }
        // mboundView22 shows the parsed description from slot 11.
        if ((dirtyFlags & 0x14800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, descriptionSpanned);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            this.mboundView3.setVisibility(imageVisibility);
        }
        // mboundView4 shows the getLivesText value from slot 5.
        if ((dirtyFlags & 0x14020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, redPacketText);
        }
        // pbLoading takes only its visibility from slot 0.
        if ((dirtyFlags & 0x14001L) != 0) {
            this.pbLoading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            // Reached when slot 2 fires, and slot 2 observes getPicQuestionUrl(). The default drawable
            // is fetched again on each such pass.
            ImageLoader.loadImage(this.pic, idiomPicUrl, AppCompatResources.getDrawable(this.pic.getContext(), R.drawable.bg_pic_default_f9f2e3));
        }
        // answerHintTv takes its text from slot 6, its visibility from slot 8 and its click from
        // id 5.
        if ((dirtyFlags & 0x14040L) != 0) {
            TextViewBindingAdapter.setText(this.answerHintTv, hintText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids map to views and fragment methods as follows: 1 answerLotteryTipsTv to
        // onLotteryClick, 2 answerAdBtn to onAdPassClick, 3 answerTipBtn to requestSignIn, 4 cjBtn
        // to onFastPassClick, 5 answerHintTv to onTxTaskClick, 6 mboundView21 to onRuleClick, and
        // 7 loadAgainBtn to onLoadAgainClick.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AnswerQYFragment fragment = mFragment;
                // With no fragment set, the tap is ignored rather than failing.
                if (fragment != null) {
                    fragment.onLotteryClick();
                }
                break;
            }
            case 2: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onAdPassClick();
                }
                break;
            }
            case 3: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.requestSignIn();
                }
                break;
            }
            case 4: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onFastPassClick();
                }
                break;
            }
            case 5: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTxTaskClick();
                }
                break;
            }
            case 6: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onRuleClick();
                }
                break;
            }
            case 7: {
                AnswerQYFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onLoadAgainClick();
                }
                break;
            }
            // Any id outside 1 to 7 does nothing.
            default:
                break;
        }
    }
}
