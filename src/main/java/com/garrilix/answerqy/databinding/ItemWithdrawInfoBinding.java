package com.garrilix.answerqy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilix.answerqy.R;
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll;

/**
 * Binding for item_withdraw_info: one line of the rolling withdraw list, filled when its item is set.
 */
public class ItemWithdrawInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @Nullable
    private WithdrawInfoRoll.Item item;

    private ItemWithdrawInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvContent = rootView.findViewById(R.id.tv_content);
        this.tvTime = rootView.findViewById(R.id.tv_time);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public WithdrawInfoRoll.Item getItem() {
        return item;
    }

    /** Shows who withdrew how much, and when. */
    public void setItem(@Nullable WithdrawInfoRoll.Item item) {
        this.item = item;
        if (item == null) {
            return;
        }
        tvContent.setText(rootView.getContext().getString(R.string.withdraw_info_roll_text, item.getNickname(), item.getMoney()));
        tvTime.setText(item.getTime());
    }

    @NonNull
    public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return new ItemWithdrawInfoBinding(inflater.inflate(R.layout.item_withdraw_info, null, false));
    }
}
