// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): publishes network changes to the pages.
package me.hgj.jetpackmvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class NetworkStateManager private constructor() {

    /** A new value on every change of the default network (needs ACCESS_NETWORK_STATE). */
    val mNetworkStateCallback = EventLiveData<NetState>()

    /** Called once by Ktx at start-up. */
    fun watch(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = mNetworkStateCallback.postValue(NetState(true))
            override fun onLost(network: Network) = mNetworkStateCallback.postValue(NetState(false))
        })
    }

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
