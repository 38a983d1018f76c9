/*
 * Shows the agreement text passed to show, with confirm and cancel buttons labelled from the same
 * bean, and reports the choice to a DialogListener. Showing through this show makes the dialog
 * non-cancelable, so back presses and outside taps do nothing and only the two buttons close it.
 * Each button dismisses the dialog first and then calls the listener.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.AgreementBean;
import com.quateto.shenguanji.R;

import unnamed.DialogListener;

/** The first-run agreement: agree goes on, disagree hands over to the re-agreement dialog. */
public class UserAgreementDialog extends DialogFragment {
    private DialogListener listener;
    private AgreementBean agreementBean;

    public static UserAgreementDialog newInstance() {
        return new UserAgreementDialog();
    }

    public void show(FragmentManager manager, String tag, AgreementBean bean) {
        agreementBean = bean;
        // This is set here rather than in newInstance, so showing through the plain show(manager,
        // tag) leaves the dialog cancelable.
        setCancelable(false);
        show(manager, tag);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * isAdded is true from the commit of the show transaction until the fragment is removed.
     */
    public boolean isShowing() {
        return isAdded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_agreement, container, false);
        TextView title = view.findViewById(R.id.titleTv);
        TextView content = view.findViewById(R.id.contentTv);
        TextView confirm = view.findViewById(R.id.confirmTv);
        TextView cancel = view.findViewById(R.id.cancelTv);
        // Without a bean the layout's own texts stay. The bean is only a field, so it is null
        // after the fragment is recreated.
        if (agreementBean != null) {
            title.setText(agreementBean.getTitle());
            // The content is HTML, and legacy mode separates block elements with blank lines.
            content.setText(Html.fromHtml(agreementBean.getContent(), Html.FROM_HTML_MODE_LEGACY));
            confirm.setText(agreementBean.getConfirm());
            cancel.setText(agreementBean.getCancel());
        }
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so whatever the listener opens
            // appears as this one closes.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Cancel only reaches the listener's onCancel; this dialog itself opens nothing further.
        cancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }
}
