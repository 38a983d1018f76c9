/*
 * Lists previously answered items, binding each AllusionDetailBean's name into the tv_title view
 * of the layout the caller supplies.
 */
package com.quateto.shenguanji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.cytzj.AllusionDetailBean;

/**
 * 做过的题目
 */
public class AnswerDoneAdapter extends BaseQuickAdapter<AllusionDetailBean, BaseViewHolder> {
    /**
     * The given layout must contain a tv_title view for convert to bind into.
     */
    public AnswerDoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllusionDetailBean item) {
        helper.setText(R.id.tv_title,item.getName());

    }


}
