/*
 * Binds settings rows from SetupBean.SetupItem. Each row shows its title and a red dot when an
 * update is flagged, and the row whose id is 4 also shows the app version label.
 */
package com.quateto.shenguanji.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quateto.shenguanji.R;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.bean.SetupBean;

import java.text.MessageFormat;
import java.util.List;

import unnamed.AppVersionUtil;

/**
 * 设置
 */
public class SettingAdapter extends BaseQuickAdapter<SetupBean.SetupItem, BaseViewHolder> {


    public SettingAdapter(int layoutResId, @Nullable List<SetupBean.SetupItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SetupBean.SetupItem item) {
        TextView titleTv = helper.getView(R.id.tv_title);
        TextView versionTv = helper.getView(R.id.version_tv);
        ShapeView dotView = helper.getView(R.id.red_dot_view);
        titleTv.setText(item.getText());
        // The version text is written on every row below, but only id 4 makes it visible.
        versionTv.setVisibility(item.getId() == 4 ? View.VISIBLE : View.GONE);
        dotView.setVisibility(item.getHasUpdate() ? View.VISIBLE : View.GONE);
        // MessageFormat places the version name after a leading V.
        versionTv.setText(MessageFormat.format("V{0}", AppVersionUtil.getVersionName()));
        // The last row, found by its position in the data list, hides its bottom divider.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.getView(R.id.bottomLine).setVisibility(View.GONE);
        }

    }


}
