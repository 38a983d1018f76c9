/*
 * Shows a single CashRedEnvelopeFragment in the content container of the activity_fragment layout.
 */
package com.quateto.market.activity

import android.os.Bundle
import com.quateto.base.BaseActivity
import com.quateto.market.fragment.CashRedEnvelopeFragment
import com.youliang.cytzj.R

/**
 * The cash red-envelope page: hosts CashRedEnvelopeFragment, which also handles the back key.
 */
class CashRedEnvelopeActivity : BaseActivity() {

    /**
     * Created together with the activity, so onBackPressed reaches the same instance that onCreate
     * added.
     */
    private val fragment = CashRedEnvelopeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes the activity by itself; onBackKey
        // decides what happens.
        fragment.onBackKey()
    }
}
