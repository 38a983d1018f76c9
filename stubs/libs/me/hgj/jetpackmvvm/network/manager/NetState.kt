// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the network state the fragments are told about.
package me.hgj.jetpackmvvm.network.manager

/** isSuccess: a network is connected. */
class NetState(val isSuccess: Boolean = true)
