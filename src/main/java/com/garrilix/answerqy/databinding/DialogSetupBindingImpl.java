/*
 * Connects the setup dialog's three views to a click handler and the music state. Construction
 * maps four tagged slots, clears their tags, builds three click forwarders and marks a full
 * rebind. Setters OR a bit and request a rebind. executeBindings attaches the forwarders only on a
 * full rebind and rewrites the music label whenever musicOn or a full rebind is pending. Clicks
 * reach _internalCallbackOnClick, which reads the current handler.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answerqy.BR;

import unnamed.BindingClickListener;

/**
 * Binds the setup dialog: close (source 1), the music switch (source 2) and the rules (source 3)
 * call the click handler; the music switch shows musicOn. Dirty bits: 0x1 clickHandler, 0x2
 * musicOn, 0x4 full rebind.
 */
public class DialogSetupBindingImpl extends DialogSetupBinding implements BindingClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all four views are found by their binding tags, so each tag is cleared
        // after mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.closeButton.setTag(null);
        this.musicButton.setTag(null);
        this.rulesButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so a full rebind attaches the listeners and writes the
            // label; it replaces any pending bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, and a value of the wrong type fails the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answerqy.ui.dialog.SetupDialog.SetupClickHandler) variable);
            return true;
        }
        if (BR.musicOn == variableId) {
            setMusicOn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answerqy.ui.dialog.SetupDialog.SetupClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // This bit matches neither mask in executeBindings; because the handler is read at
            // click time, the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setMusicOn(@Nullable Boolean musicOn) {
        this.mMusicOn = musicOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.musicOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that are set during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.musicButton.setOnClickListener(mCallback2);
            this.rulesButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps null to false, so an unset musicOn shows the off label. For example,
            // setMusicOn(true) sets 0x2, which matches 0x6 but not 0x4, so only the label is
            // rewritten and the listeners stay as they are.
            boolean on = androidx.databinding.ViewDataBinding.safeUnbox(mMusicOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicButton, "背景音乐：" + (on ? "开" : "关"));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once per click; with no handler set, every click is ignored, and source ids other
        // than 1 to 3 do nothing.
        com.garrilix.answerqy.ui.dialog.SetupDialog.SetupClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) {
            switch (sourceId) {
                case 1: {
                    clickHandler.onCloseClick();
                    break;
                }
                case 2: {
                    clickHandler.onMusicToggleClick();
                    break;
                }
                case 3: {
                    clickHandler.onRulesClick();
                    break;
                }
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
