/*
 * Binds each about-list entry to the item_about layout by handing the AboutItem to the row's data
 * binding.
 */
package com.garrilix.tool_cytzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.cytzj.ToolAboutBean
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.ItemAboutBinding

class ToolAboutAdapter :
    BaseQuickAdapter<ToolAboutBean.AboutItem, BaseDataBindingHolder<ItemAboutBinding>>(R.layout.item_about) {

    override fun convert(holder: BaseDataBindingHolder<ItemAboutBinding>, item: ToolAboutBean.AboutItem) {
        holder.dataBinding?.let {
            it.aboutItem = item
            // Applies the binding now instead of on the next frame, so a recycled row never shows
            // its previous item.
            it.executePendingBindings()
        }
    }


}
