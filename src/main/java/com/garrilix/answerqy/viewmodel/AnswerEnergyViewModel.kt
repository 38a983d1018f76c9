/*
 * Loads energy and life data for the answer screens and exposes each result as LiveData read
 * through a getter. requestTakeEnergy wraps its reply in ApiResponse states and keeps earlier data
 * across refreshes, while requestLifeOver calls the same takeEnergy endpoint and stores the bare
 * bean. requestAddLife and requestAnswerLife both call addLife but write to separate LiveData, so
 * two observers react independently; both post null on failure.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerEnergyViewModel : BaseViewModel() {


    private val energyResult: MutableLiveData<ApiResponse<TakeEnergyBean>> = MutableLiveData()// 领取精力的结果
    private val addLifeResult: MutableLiveData<LiveBean> = MutableLiveData()// addlife
    private val lifeOverResult: MutableLiveData<TakeEnergyBean> = MutableLiveData()
    private val answerLifeResult: MutableLiveData<LiveBean> = MutableLiveData()


    fun requestTakeEnergy() {
        // Loading is emitted only when no data is held yet, so a refresh after a success keeps
        // showing the old data instead of switching to a loading state.
        if (energyResult.value?.data == null) {
            energyResult.value = ApiResponse.loading(null)
        }
        NetworkClient.api(this).takeEnergy(ResultCallback({
            energyResult.value = ApiResponse.success(it)
        }, {
            // An error replaces the value only when no data is held. For example, a first call
            // that fails goes from loading to error, but a failing refresh after a success leaves
            // the success in place.
            if (energyResult.value?.data == null) {
                energyResult.value = ApiResponse.error(it.errMsg)
            }
        }))
    }

    // 精力值
    fun getLifeOverResult(): MutableLiveData<TakeEnergyBean> {
        return lifeOverResult
    }

    fun getAddLifeResult(): MutableLiveData<LiveBean> {
        return addLifeResult
    }

    fun getAnswerLifeResult(): MutableLiveData<LiveBean> {
        return answerLifeResult
    }

    fun requestAddLife() {
        NetworkClient.api(this).addLife(ResultCallback({
            addLifeResult.value = it
        }, { addLifeResult.value = null }))
    }

    fun requestAnswerLife() {
        NetworkClient.api(this).addLife(ResultCallback({
            answerLifeResult.value = it
        }, { answerLifeResult.value = null }))
    }

    fun requestLifeOver() {
        NetworkClient.api(this).takeEnergy(ResultCallback({
            lifeOverResult.value = it
        }, { lifeOverResult.value = null }))
    }

    fun getEnergyResult(): MutableLiveData<ApiResponse<TakeEnergyBean>> {
        return energyResult
    }
}
