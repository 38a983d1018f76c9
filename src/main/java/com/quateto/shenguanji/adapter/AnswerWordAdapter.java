/*
 * Shows each candidate idiom's answer word in the wordTv of an item_answer_word row.
 */
package com.quateto.shenguanji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.IdiomTwoWordBean;

/**
 * 选词题的备选成语：state 1 是揭晓的正确答案
 */
public class AnswerWordAdapter extends BaseQuickAdapter<IdiomTwoWordBean, BaseViewHolder> {
    public AnswerWordAdapter() {
        super(R.layout.item_answer_word);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IdiomTwoWordBean item) {
        TextView wordTv = helper.getView(R.id.wordTv);
        wordTv.setText(item.getAnswerWord());
        // Set on every bind, to true or false, so a recycled row never keeps another item's
        // selected state.
        wordTv.setSelected(item.getState() == 1);
    }
}
