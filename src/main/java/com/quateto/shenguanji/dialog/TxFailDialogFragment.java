/*
 * Shows a rule's title and content in a dialog whose single button closes it, and tells a listener
 * when it closes. The rule must be handed in through show before the view is built, because
 * onCreateView reads the field and not the arguments. The showing flag is set by show and cleared
 * in onDismiss, so callers can avoid opening the dialog twice.
 */
package com.quateto.shenguanji.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.RuleBean;
import com.quateto.shenguanji.R;

import unnamed.DismissListener;

/**
 * Why a withdraw failed (a RuleBean's title and content). Closing it tells the dismiss listener,
 * which the withdraw task dialogs use to try again.
 */
public class TxFailDialogFragment extends DialogFragment {
    private RuleBean rule;
    private DismissListener dismissListener;
    /**
     * True from show until onDismiss. isShowing reads this flag rather than isAdded, so it is
     * already true before the show transaction commits.
     */
    private boolean showing;

    public static TxFailDialogFragment newInstance() {
        TxFailDialogFragment fragment = new TxFailDialogFragment();
        // The argument bundle stays empty, because the rule is kept in a field and not stored
        // here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show(FragmentManager manager, String tag, RuleBean rule) {
        this.rule = rule;
        showing = true;
        show(manager, tag);
    }

    public void showWith(FragmentManager manager, String tag, RuleBean rule) {
        show(manager, tag, rule);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        TextView titleTv = root.findViewById(R.id.titleTv);
        TextView contentTv = root.findViewById(R.id.contentTv);
        // A null rule leaves the layout's own texts in place. That includes a rule lost when the
        // fragment is recreated, since the field is not saved.
        if (rule != null) {
            titleTv.setText(rule.getTitle());
            contentTv.setText(rule.getContent());
        }
        // dismissAllowingStateLoss lets the button close the dialog even after the host has saved
        // its state.
        root.findViewById(R.id.submitBtnTv).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared before the listener runs, so a listener that opens this dialog again sees it as
        // closed.
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
