/*
 * Declares the typed view fields and the two variables of the security verification layout, and
 * leaves the setters to a generated subclass that marks them dirty. bind attaches to a view that
 * has already been inflated, passing no binding component, and casts the result, so it only works
 * on a view inflated from that layout.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for R.layout.dialog_security_verification: the phone and code fields write the view
 * model's answerMessage and messageLiveData; the buttons call the click handler.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ShapeTextView stvGetCode;
    @NonNull
    public final TextView tvCountDownNum;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final View ivClose;

    /**
     * Protected so the subclass can store the handler; it stays null until setClick is called.
     */
    @Nullable
    protected SecurityVerificationDialog.ClickHandler mClick;
    @Nullable
    protected AnswerCommonViewModel mVm;

    /**
     * The view arguments arrive in a different order from the field declarations, so the subclass
     * must pass its slots in this parameter order.
     */
    protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPhone, View ivClose, ShapeTextView stvGetCode, TextView tvConfirm,
            TextView tvCountDownNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.stvGetCode = stvGetCode;
        this.tvConfirm = tvConfirm;
        this.tvCountDownNum = tvCountDownNum;
    }

    /**
     * Implementations store the handler in mClick; getClick returns whatever was last set, or
     * null.
     */
    public abstract void setClick(@Nullable SecurityVerificationDialog.ClickHandler click);

    @Nullable
    public SecurityVerificationDialog.ClickHandler getClick() {
        return mClick;
    }

    /**
     * Implementations store the view model in mVm, which the field watchers read on every edit.
     */
    public abstract void setVm(@Nullable AnswerCommonViewModel vm);

    @Nullable
    public AnswerCommonViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogSecurityVerificationBinding bind(@NonNull View view) {
        return (DialogSecurityVerificationBinding) bind(null, view, R.layout.dialog_security_verification);
    }
}
