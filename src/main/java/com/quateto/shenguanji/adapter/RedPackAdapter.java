/*
 * Shows at most three red-packet animations, one per AnswerRedBean, and hides or disables each one
 * by its status.
 */
package com.quateto.shenguanji.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.AnswerRedBean;

import java.util.List;

/**
 * 红包
 */
public class RedPackAdapter extends BaseQuickAdapter<AnswerRedBean, BaseViewHolder> {
    public RedPackAdapter(int layoutResId, @Nullable List<AnswerRedBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 3: five items give 3 rows, two items give 2.
        return getData().size() <= 3 ? getData().size() : 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswerRedBean item) {
        LottieAnimationView redPackLAV = (LottieAnimationView) helper.getView(R.id.redPackLAV);
        // Only status 1 is clickable. Status 0 is hidden, and any other status is visible but
        // disabled.
        redPackLAV.setEnabled(item.getStatus() == 1);
        if (item.getStatus() == 0) {
            redPackLAV.setVisibility(View.GONE);
        } else {
            redPackLAV.setVisibility(View.VISIBLE);
        }
    }
}
