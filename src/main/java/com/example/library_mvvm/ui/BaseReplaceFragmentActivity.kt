/*
 * Hosts one fragment per activity. createIntent stores the fragment's class name and arguments as
 * extras. onCreate rebuilds the fragment from that name through the fragment factory and places it
 * in the content view. Only the class and the bundle carry over, so the fragment instance passed
 * in is never the one shown.
 */
package com.example.library_mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A screen that shows one fragment, named in its intent (class and arguments), over the whole
 * window.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FRAGMENT = "fragment_class"
        private const val EXTRA_ARGUMENTS = "fragment_arguments"

        /** The intent that shows [fragment] with its arguments, or with [bundle] when one is given. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(fragment: Fragment, context: Context?, bundle: Bundle? = null): Intent =
            Intent(context, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGUMENTS, bundle ?: fragment.arguments)

        @JvmStatic
        @JvmOverloads
        fun startFragment(fragment: Fragment, activity: Activity?, bundle: Bundle? = null) {
            // A null activity makes this a no-op, and no intent is built.
            activity ?: return
            activity.startActivity(createIntent(fragment, activity, bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the one it already holds.
        if (savedInstanceState == null) {
            // A missing class name finishes the screen at once instead of leaving it empty.
            val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
