/*
 * Binds the home screen layout: it maps the inflated view tree into typed fields, holds one
 * variable (a ClickProxy), and wires two shape text views so their clicks reach that proxy. The
 * included idiom content binding is registered as a child, so its invalidation, pending state,
 * lifecycle owner and execution follow this binding's own. Each state change sets a bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits and applies only what they mark. Clicks arrive in _internalCallbackOnClick, which reads the
 * current proxy when the click happens.
 */
package com.garrilix.tool_jlccy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.tool_jlccy.BrIds;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements unnamed.ClickCallback2.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen binding slots; the include entry says the view in slot 1 holds the
        // home_idiom_content_layout include, and that include's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"home_idiom_content_layout"},
            new int[] {4},
            new int[] { com.garrilix.tool_jlccy.R.layout.home_idiom_content_layout});
        // Maps view ids to slots 5 to 16; these views are found by their id rather than by a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.flTranslucent, 5);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.tv_title, 6);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.top_layout, 7);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.home_top_tv, 8);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.progressBar, 9);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.progress_tv, 10);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.goal_tv, 11);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.progress_desc_tv, 12);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.top_desc_tv, 13);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.center, 14);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.idiom_title_tv, 15);
        sViewsWithIds.put(com.garrilix.tool_jlccy.R.id.idiom_grid_view, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-entry array using both tables above; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange sees as local id 0.
        super(bindingComponent, root, 1
            , (androidx.legacy.widget.Space) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding) bindings[4]
            , (android.widget.GridView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the layout used to mark this view for binding, now that the view has been
        // found; the same is done for each tagged view below.
        this.primaryShapeText.setTag(null);
        // Registers the included binding as a child so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.idiomContent);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.actionShapeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickCallback2(this, 2);
        mCallback2 = new unnamed.ClickCallback2(this, 1);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit executeBindings tests for this
                // binding's own views, so listeners are attached once per invalidation; the child
                // is invalidated too so it refreshes fully as well.
                mDirtyFlags = 0x4L;
        }
        idiomContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or if the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idiomContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BrIds.click is accepted; the value is cast to ClickProxy, so another type throws
        // ClassCastException, and any other id returns false.
        if (BrIds.click == variableId) {
            setViewState((com.garrilix.tool_cytzj.fragment.ToolHomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.garrilix.tool_cytzj.fragment.ToolHomeFragment.ClickProxy ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            // Bit 0x2 marks the proxy as changed, but executeBindings does not test it, because
            // the click handler reads viewState when a click happens rather than capturing it at
            // bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdiomContent((com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdiomContent(com.garrilix.tool_jlccy.databinding.HomeIdiomContentLayoutBinding IdiomContent, int fieldId) {
        // Only a whole-object change (BrIds._all) of the child sets bit 0x1 and returns true to
        // ask for a rebind; other field ids are ignored.
        if (fieldId == BrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idiomContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, then works outside it, so bits that a
            // setter sets in the meantime are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so both listeners are attached; after
        // only setViewState they are 0x2 and nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryShapeText.setOnClickListener(mCallback1);
            this.actionShapeText.setOnClickListener(mCallback2);
        }
        // The child is executed on every pass, whatever bits were set.
        executeBindingsOn(idiomContent);
    }

    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback2 was built with in the constructor.
        switch(sourceId) {
            case 2:
            {
                // localize variables for thread safety
                com.garrilix.tool_cytzj.fragment.ToolHomeFragment.ClickProxy viewState = this.viewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;

                // The local copy means a concurrent setViewState cannot swap the proxy between the
                // null check and the call; with no proxy set, the click is dropped.
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.startIdiomDetail();
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                com.garrilix.tool_cytzj.fragment.ToolHomeFragment.ClickProxy viewState = this.viewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;

                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.modifyPlan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
