/*
 * Holds the withdraw-way dialog's three text views, a click handler and a selected index, and
 * leaves the setters to the generated subclass. bind passes the default binding component rather
 * than null, then casts the result to this type.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.SelectWithdrawWayDialog;

/** Base type for dialog_select_withdraw_way: WeChat or Alipay, the chosen one marked, then submit. */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Protected so the subclass can store the handler; null until setClickHandler is called.
     */
    @Nullable
    protected SelectWithdrawWayDialog.ClickHandler mClickHandler;

    /**
     * A plain int with no separate unset state; the subclass starts it at -1.
     */
    protected int mSelectedWay;

    protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWechat,
            TextView tvAlipay, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWechat = tvWechat;
        this.tvAlipay = tvAlipay;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setClickHandler(@Nullable SelectWithdrawWayDialog.ClickHandler clickHandler);

    @Nullable
    public SelectWithdrawWayDialog.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /** -1 none, 0 WeChat, 1 Alipay. */
    public abstract void setSelectedWay(int selectedWay);

    /**
     * Returns the last stored index; it is not updated by clicks, only by setSelectedWay.
     */
    public int getSelectedWay() {
        return mSelectedWay;
    }

    public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
        return (DialogSelectWithdrawWayBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_withdraw_way);
    }
}
