/*
 * Pairs the JSON keys cy_name and idiom_id with local edit-mode and selection flags, both
 * defaulting to false.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class IdiomData(
    @SerializedName("cy_name")
    var cyName: String? = null,
    @SerializedName("idiom_id")
    var idiomId: String? = null,
    var isEditMode: Boolean = false,// 是否编辑态
    var isCheck : Boolean = false //是否选中
)
