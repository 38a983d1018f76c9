/*
 * Binds growth-task rows from TzTaskBean.ChengZhangListBean: a Glide-loaded icon, the title, an
 * HTML-formatted message and an action button styled by task status. The binding matches
 * TodayTaskAdapter but uses a different bean type.
 */
package com.quateto.shenguanji.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quateto.shenguanji.R;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.TzTaskBean;

import java.util.List;

/**
 * 成长任务列表
 */
public class TaskAdapter extends BaseQuickAdapter<TzTaskBean.ChengZhangListBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId, @Nullable List<TzTaskBean.ChengZhangListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TzTaskBean.ChengZhangListBean item) {
        ImageView imgView = helper.getView(R.id.iv_icon);
        TextView titleTv = helper.getView(R.id.tv_title);
        TextView msgTv = helper.getView(R.id.tv_money);
        TextView opBtn = helper.getView(R.id.tv_get);

        // RESOURCE disk caching stores the decoded image rather than the original download.
        Glide.with(AppSettings.getInstance()).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgView);
        titleTv.setText(item.getTitle());
        // The message may carry HTML markup, which Html.fromHtml turns into styled text.
        msgTv.setText(Html.fromHtml(item.getMsg()));
        opBtn.setText(item.getTap_name());

        // Status 0 gets the green button and 1 the withdraw-style image, both with white text; 2
        // gets a grey background with grey text. Any other status sets neither, so the button
        // keeps whatever style the reused holder last showed.
        switch (item.getStatus()){
            case 0:
                opBtn.setBackgroundResource(R.mipmap.btn_cg_green);
                opBtn.setTextColor(Color.parseColor("#ffffffff"));
                break;
            case 1:
                opBtn.setBackgroundResource(R.mipmap.icon_mine_item_withdraw);
                opBtn.setTextColor(Color.parseColor("#ffffffff"));
                break;
            case 2:
                opBtn.setBackgroundResource(R.drawable.shape_corners_18_bg_ffe2e2e2);
                opBtn.setTextColor(Color.parseColor("#ff838383"));
                break;
        }
    }

}
