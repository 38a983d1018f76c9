/*
 * Every request answers into the page through the nullable view field, so an answer arriving after
 * destroy reaches nothing; loadData may chain loadFirstCash, the other requests stand alone.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.quateto.market.fragment.CashRedEnvelopeFragment

/**
 * The cash red page's requests: the page (and, on the first visit, its first red envelope) and the
 * red envelopes taken by a reward video (action 2) or by the sign-in of today (action 3). Each answer
 * goes to the page while it is set; destroy drops it.
 */
class CashRedPresenter(activity: Activity?, view: CashRedEnvelopeFragment) {
    /**
     * Every callback reaches the page through a safe call on this field, which destroy sets to
     * null.
     */
    private var view: CashRedEnvelopeFragment? = view

    /** The page; on the first visit the first-visit red envelope is taken and shown too. */
    fun loadData() {
        NetworkClient.create(this).cashRedPage(ResultCallback({
            view?.bindPageData(it)
            // The first-visit request starts only after the page has been bound, and only when the
            // reply is non-null with isIs_first set.
            if (it != null && it.isIs_first) loadFirstCash()
        }, {
            view?.onRequestFailed(it.errCode, it.errMsg)
        }))
    }

    /** The page again (after the rules were read: they are not shown again). */
    fun refreshData() {
        // Stored before the request, so the flag stays set even if the refresh fails.
        KeyValueStore.putBoolean("KEY_CASH_RED_RULE_READ", true)
        NetworkClient.create(this).cashRedPage(ResultCallback({ view?.bindPageData(it) }, {
            view?.onRequestFailed(it.errCode, it.errMsg)
        }))
    }

    private fun loadFirstCash() {
        NetworkClient.create(this).cashRedFirst(ResultCallback({ view?.onFirstCashLoaded(it) }, {
            view?.onRequestFailed(it.errCode, it.errMsg)
        }))
    }

    /** 2: the red envelope a reward video earned; 3: the sign-in of today. */
    fun triggerAction(type: Int) {
        // type is sent as given; 2 and 3 both answer through onVideoSignLoaded, and any failure
        // here, as in every request, reaches onRequestFailed with the server's code and message.
        NetworkClient.create(this).cashRedTake(type, ResultCallback({ view?.onVideoSignLoaded(it) }, {
            view?.onRequestFailed(it.errCode, it.errMsg)
        }))
    }

    fun destroy() {
        view = null
    }
}
