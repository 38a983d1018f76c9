/*
 * Fills each item_user row by giving its MineItem to the row's data binding.
 */
package com.garrilix.tool_cytzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.cytzj.ToolCYTZJUserBean
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.ItemUserBinding

class ToolUserAdapter : BaseQuickAdapter<ToolCYTZJUserBean.MineItem, BaseDataBindingHolder<ItemUserBinding>>(R.layout.item_user) {

    override fun convert(holder: BaseDataBindingHolder<ItemUserBinding>, item: ToolCYTZJUserBean.MineItem) {
        holder.dataBinding?.let {
            it.mineItem = item
            // Executing immediately keeps a reused row from showing the previous item's values for
            // a frame during scrolling.
            it.executePendingBindings()
        }
    }

}
