/*
 * Declares the typed binding for the login dialog layout. The three button views are taken once in
 * the constructor and never change, while the click handler is the one value that can vary.
 * Subclasses supply setClickHandler. Callers get an instance through inflate or bind, and both go
 * through the default binding component.
 */
package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.dialog.LoginDialog.LoginClickHandler;

/** Base type for dialog_login: the close, WeChat and Alipay buttons and the click handler variable. */
public abstract class DialogLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView wechatButton;

    @NonNull
    public final android.widget.TextView alipayButton;

    @Bindable
    protected LoginClickHandler mClickHandler;

    /**
     * Receives views the subclass has already located. _localFieldCount is passed on unchanged so
     * the base knows how many observable fields it must watch.
     */
    protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView wechatButton, android.widget.TextView alipayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.wechatButton = wechatButton;
        this.alipayButton = alipayButton;
    }

    public abstract void setClickHandler(@Nullable LoginClickHandler clickHandler);

    @Nullable
    public LoginClickHandler getClickHandler() {
        // Nothing in this type writes mClickHandler, so this returns null until a subclass assigns
        // it.
        return mClickHandler;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DialogLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoginBinding bind(@NonNull View view) {
        return (DialogLoginBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_login);
    }
}
