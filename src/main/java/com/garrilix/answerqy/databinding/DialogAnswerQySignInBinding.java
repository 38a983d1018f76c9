/*
 * Declares the typed handle for dialog_answer_qy_sign_in: an ad container, two recycler views, the
 * sign image and one SignInActions variable. The subclass implements setActions so that a new
 * value also schedules a rebind, which wires the sign image and close view to it. Only bind is
 * offered, for a view that is already inflated.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.AnswerQYSignInDialog;

/** Base type for dialog_answer_qy_sign_in. */
public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView aboveRecycler;

    @NonNull
    public final RecyclerView belowRecycler;

    @NonNull
    public final ImageView signImage;

    /**
     * While null, the subclass leaves the sign image and close view without click listeners.
     */
    @Nullable
    protected AnswerQYSignInDialog.SignInActions mActions;

    protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
            RecyclerView aboveRecycler, RecyclerView belowRecycler, ImageView signImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.aboveRecycler = aboveRecycler;
        this.belowRecycler = belowRecycler;
        this.signImage = signImage;
    }

    /**
     * Implementations must store into mActions and schedule a rebind, or the listeners keep using
     * the old actions.
     */
    public abstract void setActions(@Nullable AnswerQYSignInDialog.SignInActions actions);

    @Nullable
    public AnswerQYSignInDialog.SignInActions getActions() {
        return mActions;
    }

    public static DialogAnswerQySignInBinding bind(@NonNull View view) {
        return (DialogAnswerQySignInBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_qy_sign_in);
    }
}
