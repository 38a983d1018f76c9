/*
 * Binds the fragment_tool_user layout. It maps fourteen view slots, forwards page state and API
 * response to the included default-page binding, and loads the avatar image from a URL. On a full
 * refresh it also fills the version, build and guest texts and wires the action button. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings
 * snapshots and clears the bits under the lock and acts only on those set. Button clicks arrive
 * through the ClickCallback2 listener method, which calls signIn on whatever handler is current at
 * click time.
 */
package com.garrilix.tool_jlccy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.PageState;
import com.garrilix.tool_cytzj.fragment.ToolUserFragment;
import com.garrilix.tool_jlccy.BR;

import unnamed.AppVersionUtil;
import unnamed.ClickCallback2;
import unnamed.ImageLoader;
import unnamed.UserManager;

public class FragmentToolUserBindingImpl extends FragmentToolUserBinding implements ClickCallback2.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, contains the include layout_default_page, stored at
        // index 7. The ids below map views to slots 8 to 13, while slots 0 and 2 to 6 hold the
        // root and the views the bindings write to.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {7},
            new int[] {R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.fl_status_bar, 8);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.v_head_bg, 9);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.scl_study_info, 10);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_user_study_record, 11);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_sign_in_num, 12);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.rv_list, 13);
    }
    /**
     * Inner ConstraintLayout at slot 1 that hosts the included page; it is kept only so its tag
     * can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * One click listener for the whole life of the binding; it is attached to btnAction only on a
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentToolUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentToolUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        setContainedBinding(this.layoutDefaultPage);
        this.ivAvatar.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sclStudyInfo.setTag(null);
        this.btnAction.setTag(null);
        this.tvVersion.setTag(null);
        this.tvBuild.setTag(null);
        this.tvGuest.setTag(null);
        setRootTag(root);
        // Created with this binding as listener and source id 1. It must exist before
        // invalidateAll, because the first binding pass attaches it to btnAction.
        mCallback10 = new ClickCallback2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and every mask in executeBindings includes it, so
                // assigning it replaces any smaller bits.
                mDirtyFlags = 0x20L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four declared variables: imageUrl, ViewState,
        // clickHandler and uiState.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.ViewState == variableId) {
            setViewState((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.tool_cytzj.fragment.ToolUserFragment.SignInHandler) variable);
        }
        else if (BR.uiState == variableId) {
            setUiState((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable ApiResponse UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reload the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable PageState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ViewState);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ToolUserFragment.SignInHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x8. The click path reads mClickHandler at the
            // moment of the click, so a new handler needs no rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a BR._all change in the included page sets bit 0x1, which keeps hasPendingBindings
        // true until the next pass.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so a setter that runs meanwhile sets its bit for
            // a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.garrilix.common.network.PageState viewState = mViewState;
        com.garrilix.common.network.ApiResponse uiState = mUiState;
        // 0x24 is 0x20 | 0x4. Example: after setUiState and setImageUrl the flags are 0x12. 0x12 &
        // 0x24 is 0, so the view state is skipped; 0x12 & 0x30 is 0x10 and 0x12 & 0x22 is 0x2, so
        // the ui state and the avatar are pushed.
        if ((dirtyFlags & 0x24L) != 0) {
            layoutDefaultPage.setViewState(viewState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            layoutDefaultPage.setUiState(uiState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Loads the URL into ivAvatar with the launcher icon drawable as the third argument; a
            // null URL is passed on unchanged.
            ImageLoader.loadImage(this.ivAvatar, imageUrl, AppCompatResources.getDrawable(ivAvatar.getContext(), com.garrilix.tool_jlccy.R.drawable.ic_launcher));
        }
        // Runs only on a full refresh, at construction or after invalidateAll. The version and uid
        // are read directly rather than through bindable variables, so changes to them show only
        // after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnAction.setOnClickListener(mCallback10);
            // Each text is a fixed prefix joined with a value. If that value is null, string
            // concatenation turns it into the text "null".
            TextViewBindingAdapter.setText(this.tvVersion, "当前版本:" + AppVersionUtil.getVersionName());
            TextViewBindingAdapter.setText(this.tvBuild, "Build：" + UserManager.getInstance().getUid());
            TextViewBindingAdapter.setText(this.tvGuest, "游客" + UserManager.getInstance().getUid());
        }
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.tool_cytzj.fragment.ToolUserFragment.SignInHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        // The flag is true when a handler is set; with none, the click does nothing. Neither
        // sourceId nor the clicked view is read.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.signIn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): ViewState
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): uiState
    flag mapping end*/
}
