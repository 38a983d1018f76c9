/*
 * Binds each read-list entry to the item_tool_idiom_story layout through the row's data binding,
 * setting readItem.
 */
package com.garrilix.tool_cytzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.cytzj.ToolReadBean
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.ItemToolIdiomStoryBinding

class ToolIdiomStoryAdapter : BaseQuickAdapter<ToolReadBean.ReadItem, BaseDataBindingHolder<ItemToolIdiomStoryBinding>>(R.layout.item_tool_idiom_story) {

    override fun convert(holder: BaseDataBindingHolder<ItemToolIdiomStoryBinding>, item: ToolReadBean.ReadItem) {
        holder.dataBinding?.let {
            it.readItem = item
            // Without a binding for the holder nothing is set; otherwise the row updates at once
            // rather than waiting a frame.
            it.executePendingBindings()
        }


    }

}
