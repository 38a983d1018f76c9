/*
 * Declares the typed view fields and four bindable variables of the grade dialog layout, and
 * leaves their setters to a subclass that pushes the values into the views. The static inflate and
 * bind methods all resolve to the dialog_grade layout. The short forms pass the default binding
 * component to the deprecated overloads, which do the actual inflation or binding. Each getter
 * returns whatever the last setter stored, and null until then.
 */
package com.garrilix.answerqy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogGradeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGrade;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGrade;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    /**
     * Read by the subclass when the close button is pressed; when null, the press does nothing.
     */
    @Bindable
    protected com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler mClickProxy;
    /**
     * Boxed so it can be null; the subclass unboxes null as false when choosing the grade
     * drawable.
     */
    @Bindable
    protected java.lang.Boolean mIsRedGrade;
    /**
     * The subclass forwards this to layoutDefaultPage.setViewState and mPageInfo to
     * layoutDefaultPage.setUiState, rather than showing either directly.
     */
    @Bindable
    protected com.garrilix.common.network.PageState mGradeState;
    @Bindable
    protected com.garrilix.common.network.ApiResponse mPageInfo;

    /**
     * Receives views in the order the subclass casts them from its bindings array. ivBg is
     * accepted but kept in no field. _localFieldCount is the number of observed fields, which is 1
     * in the subclass for the included page.
     */
    protected DialogGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout adContainer
        , com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage
        , androidx.appcompat.widget.AppCompatImageView ivBg
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.recyclerview.widget.RecyclerView rvGrade
        , androidx.appcompat.widget.AppCompatTextView tvGrade
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.layoutDefaultPage = layoutDefaultPage;
        this.closeButton = closeButton;
        this.rvGrade = rvGrade;
        this.tvGrade = tvGrade;
    }

    /**
     * Each setter stores its value, sets its dirty bit and requests a rebind in the subclass.
     */
    public abstract void setClickProxy(@Nullable com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler clickProxy);
    public abstract void setIsRedGrade(@Nullable java.lang.Boolean isRedGrade);
    public abstract void setGradeState(@Nullable com.garrilix.common.network.PageState gradeState);
    public abstract void setPageInfo(@Nullable com.garrilix.common.network.ApiResponse pageInfo);

    @Nullable
    public com.garrilix.answerqy.ui.dialog.GradeDialog.ActionHandler getClickProxy() {
        return mClickProxy;
    }

    @Nullable
    public java.lang.Boolean getIsRedGrade() {
        return mIsRedGrade;
    }

    @Nullable
    public com.garrilix.common.network.PageState getGradeState() {
        return mGradeState;
    }

    @Nullable
    public com.garrilix.common.network.ApiResponse getPageInfo() {
        return mPageInfo;
    }

    @NonNull
    public static DialogGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGradeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogGradeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates dialog_grade and returns its binding. root and attachToRoot keep their
        // LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.<DialogGradeBinding>inflateInternal(inflater, com.garrilix.answerqy.R.layout.dialog_grade, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogGradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return androidx.databinding.ViewDataBinding.<DialogGradeBinding>inflateInternal(inflater, com.garrilix.answerqy.R.layout.dialog_grade, null, false, component);
    }
    @Deprecated
    public static DialogGradeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (DialogGradeBinding)bind(component, view, com.garrilix.answerqy.R.layout.dialog_grade);
    }
}
