/*
 * Lets an adapter hand one item view type to a subclass, which supplies layoutId and binds items
 * in convert. onCreateViewHolder builds the holder by inflating that layout. The id lists collect
 * child views that the adapter should route to onChildClick and onChildLongClick. Every hook has
 * an empty default, and the long-click hooks return false.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode
import unnamed.ViewInflater

/**
 * 作用描述：用来扩展 Adapter，我们可以自定义 ItemViewType，添加事件等。
 **/
abstract class BaseItemProvider<T> {

    /**
     * This is lateinit, so it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * The payload overload is empty by default, so partial updates bind nothing unless a subclass
     * overrides it.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The list is created on first access with no locking (LazyThreadSafetyMode.NONE), so it
     * should only be touched from one thread.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * This returns the live list, so ids added to the result register directly on this provider.
     */
    fun getChildClickViewIds(): ArrayList<Int> = clickViewIds

    fun getChildLongClickViewIds(): ArrayList<Int> = longClickViewIds

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {}

    /**
     * Inflates layoutId into parent; override to build the holder another way.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, layoutId))
    }
}
