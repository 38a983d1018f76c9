/*
 * Holds live data shared across screens through one lazily built view model.
 */
package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app-wide view model the screens share.
 */
class AppViewModel : BaseViewModel() {

    /** The text selected on the home page; the main screen clears it. */
    val homeClearSelectText = MutableLiveData<String>()
}

/**
 * Built on first access and then kept for the whole process; lazy synchronizes that first build by
 * default.
 */
val appViewModel: AppViewModel by lazy { AppViewModel() }
