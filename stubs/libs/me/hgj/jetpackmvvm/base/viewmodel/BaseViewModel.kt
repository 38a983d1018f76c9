// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the view model the pages' view models extend.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    /** The base pages show or hide their loading UI when these fire. */
    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** The loading message to show. */
        val showDialog = EventLiveData<String>()
        val dismissDialog = EventLiveData<Boolean>()
    }
}
