/*
 * Declares the typed handle for dialog_answer_result, exposing its cash tip, countdown, withdraw,
 * title, message, back-home and surplus views, plus an Integer mode and a ClickHandler variable.
 * The subclass uses mode to choose the visible panel and the handler to wire the close, withdraw
 * and back-home clicks. The getters only return the stored fields.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.AnswerResultDialog;
import com.garrilix.common.widget.StrokeTextView;

/** Base type for dialog_answer_result: the withdraw panel (modes 0 and 2) or the round's result (mode 1). */
public abstract class DialogAnswerResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCashTip;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final StrokeTextView btnWithdraw;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvBackHome;

    @NonNull
    public final TextView tvSurplus;

    /**
     * The subclass treats null as 0, so the withdraw panel shows until setMode is called.
     */
    @Nullable
    protected Integer mMode;

    /**
     * While null, the subclass removes the close, withdraw and back-home listeners.
     */
    @Nullable
    protected AnswerResultDialog.ClickHandler mClickHandler;

    protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCashTip,
            TextView tvCountdown, StrokeTextView btnWithdraw, TextView tvTitle, TextView tvMsg, TextView tvBackHome,
            TextView tvSurplus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCashTip = tvCashTip;
        this.tvCountdown = tvCountdown;
        this.btnWithdraw = btnWithdraw;
        this.tvTitle = tvTitle;
        this.tvMsg = tvMsg;
        this.tvBackHome = tvBackHome;
        this.tvSurplus = tvSurplus;
    }

    public abstract void setMode(@Nullable Integer mode);

    @Nullable
    public Integer getMode() {
        return mMode;
    }

    /**
     * Implementations store the handler and schedule a rebind, which replaces the listeners built
     * from the previous one.
     */
    public abstract void setClickHandler(@Nullable AnswerResultDialog.ClickHandler clickHandler);

    @Nullable
    public AnswerResultDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public static DialogAnswerResultBinding bind(@NonNull View view) {
        return (DialogAnswerResultBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_answer_result);
    }
}
