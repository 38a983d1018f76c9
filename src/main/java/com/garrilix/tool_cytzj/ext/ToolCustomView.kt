package com.garrilix.tool_cytzj.ext

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garrilix.tool_cytzj.fragment.ToolHomeFragment
import com.garrilix.tool_cytzj.fragment.ToolReadFragment
import com.garrilix.tool_cytzj.fragment.ToolUserFragment

// Pages of the main ViewPager, in bottom navigation order
val fragments = listOf<Fragment>(ToolHomeFragment(), ToolReadFragment(), ToolUserFragment())


/**
 * 去除底部导航栏长按显示toast
 * @receiver BottomNavigationView 底部导航控件
 * @param ids IntArray Bnv 选项卡item的id
 */
fun BottomNavigationView.setupItemLongClick(vararg ids: Int) {
    // Expects the first child to hold one item view per menu entry, so ids must be passed in menu
    // order: ids[i] is looked up inside item i.
    val menuView = getChildAt(0) as ViewGroup
    for (i in ids.indices) {
        val itemView: View = menuView.getChildAt(i)
        //对内部包装代码是可点击代码的item进行处理
        val actionView: View = itemView.findViewById(ids[i])
        actionView.setOnLongClickListener { consumeLongClick(it) }
    }
}

private fun consumeLongClick(view: View): Boolean {
    // Consuming the long press keeps the item's label tooltip from appearing.
    return true
}

/**
 * 通用recyclerView初始化方式
 */
fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    nestedScrollingEnabled: Boolean
) = apply {
    // 布局
    layoutManager = layoutManger
    // With a fixed size, adapter changes do not relayout the RecyclerView itself.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = nestedScrollingEnabled
    // No animator, so item changes apply without animation.
    itemAnimator = null
}

/**
 * 初始化ViewPager
 * @param fragment FragmentActivity
 * @receiver ViewPager2
 * @return ViewPager2
 */
fun ViewPager2.setupViewPager(fragment: FragmentActivity) = apply {
    val count = fragments.size

    // Disable swipe
    isUserInputEnabled = false

    // Keep all other pages loaded offscreen
    offscreenPageLimit = if (count <= 1) -1 else count - 1

    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = count
        // A new page of the top-level list's class: an instance can be added to one activity only.
        override fun createFragment(position: Int): Fragment = fragments[position].javaClass.newInstance()

    }

}
