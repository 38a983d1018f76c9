/*
 * Holds a single private MutableLiveData of IdiomBean and declares no methods.
 */
package com.garrilix.tool_cytzj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.jlccy.IdiomBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeSearchViewModel : BaseViewModel() {
    private var idiomData: MutableLiveData<IdiomBean> = MutableLiveData()

}
