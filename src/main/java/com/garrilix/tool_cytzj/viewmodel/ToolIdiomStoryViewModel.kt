/*
 * A view model adding no fields or methods beyond BaseViewModel's own.
 */
package com.garrilix.tool_cytzj.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolIdiomStoryViewModel : BaseViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
