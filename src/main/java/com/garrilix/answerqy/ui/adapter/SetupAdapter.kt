/*
 * Binds each setup row's title, update dot, version text and divider.
 */
package com.garrilix.answerqy.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.SetupBean
import unnamed.AppVersionUtil

/** The settings rows of the setup dialog: the title, the update dot, and the version on the upgrade row (id 4). */
class SetupAdapter : BaseQuickAdapter<SetupBean.SetupItem, BaseViewHolder>(R.layout.item_setup) {

    override fun convert(holder: BaseViewHolder, item: SetupBean.SetupItem) {
        holder.setText(R.id.tv_title, item.text)
        holder.getView<View>(R.id.red_dot_view).visibility = if (item.hasUpdate) View.VISIBLE else View.GONE
        // The version text is set on every row but shown only where id is 4.
        holder.setText(R.id.version_tv, "V" + AppVersionUtil.getVersionName())
        holder.getView<View>(R.id.version_tv).visibility = if (item.id == 4) View.VISIBLE else View.GONE
        // Hides the divider under the last row, for example position 4 of 5 rows; every other row
        // shows it.
        holder.getView<View>(R.id.bottomLine).visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
    }
}
