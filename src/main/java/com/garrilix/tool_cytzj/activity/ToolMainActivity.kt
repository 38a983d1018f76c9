/*
 * Shows three pages in a ViewPager driven by a bottom navigation bar. initView clears icon
 * tinting, suppresses long-press on each item, registers this activity as the selection listener
 * and builds the pager. A selected item's id is looked up in navigationIds to choose the page, and
 * onResume reports the activity to ActivityStatHelper.
 */
package com.garrilix.tool_cytzj.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.example.library_mvvm.base.BaseDbActivity
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.tool_cytzj.ext.setupItemLongClick
import com.garrilix.tool_cytzj.ext.setupViewPager
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.ActivityToolMainBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ActivityStatHelper
import unnamed.UserManager

/**功能：主Activity类
 */

class ToolMainActivity : BaseDbActivity<BaseViewModel, ActivityToolMainBinding>(),
    NavigationBarView.OnItemSelectedListener {

    /**
     * An id's position here is the page index it opens, so this order must match the pager's
     * pages; e.g. navigation_three opens page 2.
     */
    private val navigationIds = intArrayOf(
        R.id.navigation_one,
        R.id.navigation_two,
        R.id.navigation_three
    )

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(bundle: Bundle?) {
        Log.d("uid值", UserManager.getInstance().getUid())
        mDatabind.bottomNavigation.apply {
            // Null keeps icons in their own drawable colors rather than a selection tint.
            itemIconTintList = null
            setupItemLongClick(*navigationIds)
            setOnItemSelectedListener(this@ToolMainActivity)

        }
        mDatabind.viewPager.apply {
            setupViewPager(this@ToolMainActivity)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_tool_main
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index = navigationIds.indexOf(item.itemId)
        if (index != -1) {
            mDatabind.viewPager.setCurrentItem(index, false)
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        ActivityStatHelper.onActivityResume(this)

    }

}
