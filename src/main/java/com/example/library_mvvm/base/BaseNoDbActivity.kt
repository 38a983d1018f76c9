/*
 * Provides a base activity without data binding that pins the font scale to 1, so text ignores the
 * system font-size setting, and reports each resume and pause to MobclickAgent. API levels above N
 * apply the fixed scale once in attachBaseContext. API 25 and below also reset it each time
 * resources are fetched.
 */
package com.example.library_mvvm.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc: BaseActivity基类
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : BaseVmActivity<VM>() {


    override fun attachBaseContext(newBase: Context) {
        when {
            // Runs on API 25 and up: a user scale of 1.3 is replaced by 1.0 before the
            // configuration context is created, so the resources of this activity load at normal
            // size.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> {
                val configuration = newBase.resources.configuration
                if (configuration.fontScale != 1f) {
                    configuration.fontScale = 1f
                }
                super.attachBaseContext(newBase.createConfigurationContext(configuration))
            }
            else -> super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Android 7.1.x (25)及以下，将字体缩放比例重置为1
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val configuration = resources.configuration
            if (resources != null && configuration.fontScale != 0.0f) {
                configuration.fontScale = 1.0f
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {

    }

    override fun onPause() {
        // Failures from either super or MobclickAgent are logged under JL-Umeng rather than
        // thrown.
        try {
            super.onPause()
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng",e.message + "")
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng",e.message + "")
        }
    }
}
