/*
 * Shows a fixed second prompt from its layout, with no data passed in, and forwards confirm or
 * cancel to a DialogListener after dismissing itself. Unlike the first agreement dialog, it is
 * made non-cancelable in newInstance, so any show call leaves only the two buttons able to close
 * it.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quateto.shenguanji.R;

import unnamed.DialogListener;

/** Asked after the agreement is declined: agree goes on, a second decline closes the app. */
public class UserReAgreementDialog extends DialogFragment {
    private DialogListener listener;

    public static UserReAgreementDialog newInstance() {
        UserReAgreementDialog dialog = new UserReAgreementDialog();
        // Set at creation so back presses and outside taps cannot close it without an answer.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // True once the show transaction has run, until the fragment is removed.
        return isAdded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_re_agreement, container, false);
        // Both buttons dismiss with state loss allowed and then call the listener if one was set.
        // With no listener, the choice is dropped.
        view.findViewById(R.id.confirmTv).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }
}
