/*
 * Carries a nullable isSuccess flag that defaults to false when left out.
 */
package com.garrilix.common.bean.cytzj

data class CloseWinAnswerResult(
    var isSuccess:Boolean ?=false
)
