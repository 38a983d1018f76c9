/*
 * Binds home-feed entries to rows that show an icon, a title, optional text and number badges, and
 * a scrolling marquee of tags. Each view holder builds one marquee adapter and attaches it to its
 * marquee view when created, so binding only swaps that adapter's data. Tapping a row runs the
 * entry's action lambda.
 */
package com.quateto.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quateto.base.adapter.MarqueeAdapter
import com.quateto.shenguanji.view.XMarqueeView
import com.garrilix.common.app.AppSettings
import com.youliang.cytzj.R
import unnamed.ImageLoader

class HomeFlowListAdapter :
    BaseQuickAdapter<HomeFlowListAdapter.Data, HomeFlowListAdapter.FlowViewHolder>(R.layout.item_home_flow_layout) {

    data class Data(
        val type: Int,
        var title: String,
        val iconUrl: String,
        @DrawableRes val localIcon: Int,
        val numberTag: String? = null,
        val textTag: String? = null,
        val tagList: List<String> = emptyList(),
        val action: () -> Unit = {}
    )

    private fun invokeItemAction(item: Data, view: View) {
        item.action.invoke()
    }

    override fun convert(holder: FlowViewHolder, item: Data) {

        // The listener is replaced on every bind because holders are recycled, so a reused row
        // runs the current item's action.
        holder.itemView.setOnClickListener { invokeItemAction(item, it) }
        val iconIv = holder.getView<ImageView>(R.id.itemFlowIconIv)
        // A blank URL falls back to the local drawable; both branches set an image, so a recycled
        // row does not keep the previous icon.
        if (item.iconUrl.isNotBlank()) {
            ImageLoader.load(AppSettings.imageBaseUrl, item.iconUrl, iconIv)
        } else {
            iconIv.setImageResource(item.localIcon)
        }

        holder.setText(R.id.itemFlowTitleTv, item.title)

        //文字标签
        if (!item.textTag.isNullOrBlank()) {
            // Each badge is hidden explicitly when absent, since a recycled holder may still show
            // the last item's badge.
            holder.setText(R.id.textTagTv, item.textTag).setVisible(R.id.textTagTv, true)
        } else {
            holder.setVisible(R.id.textTagTv, false)
        }
        //数字标签
        if (!item.numberTag.isNullOrBlank()) {
            holder.setText(R.id.numberTagTv, item.numberTag).setVisible(R.id.numberTagTv, true)
        } else {
            holder.setVisible(R.id.numberTagTv, false)
        }
        //标签列表
        if (item.tagList.isNotEmpty()) {
            holder.marqueeAdapter.setData(item.tagList)
            holder.setVisible(R.id.tagListLay, true)
        } else {
            // With no tags, the marquee adapter keeps its old data and only the container is
            // hidden.
            holder.setVisible(R.id.tagListLay, false)
        }

    }

    class FlowViewHolder(view: View) : BaseViewHolder(view) {
        val marqueeAdapter = MarqueeAdapter(
            emptyList(),
            view.context,
            R.id.marqueeTv,
            R.layout.marqueeview_string_item
        )

        /**
         * This runs once per holder, so the adapter is attached a single time.
         */
        init {
            getView<XMarqueeView>(R.id.xMarqueeView).setAdapter(marqueeAdapter)
        }
    }


}
