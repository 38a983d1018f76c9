/*
 * Caches the home page as a JSON string in KeyValueStore, using Gson to convert to and from
 * CytzjHomePageBean. It also keeps a flag that turns true once a non-empty string has been saved.
 */
package com.quateto.utils

import com.google.gson.Gson
import com.garrilix.common.bean.CytzjHomePageBean
import unnamed.KeyValueStore

/**
 * 缓存首页数据工具类
 */
object CacheHomeDataUtil {

    private val gson: Gson by lazy { Gson()  }

    /**
     * 是否有缓存数据
     */
    fun hasCacheData(): Boolean {
        return KeyValueStore.getBoolean("HAS_CACHE_DATA", false)
    }

    /**
     * 获取首页数据的Json字符串
     */
    fun getHomeDataJson(): String {
        return KeyValueStore.getString("HOME_DATA_JSON", "") ?: ""
    }

    /**
     * 保存首页数据的Json字符串
     */
    fun saveHomeDataJson(json: String?) {
        if (json.isNullOrEmpty()) return
        runCatching {
            // The JSON is written before the flag, so the flag is set only after a string write
            // that did not throw.
            KeyValueStore.putString("HOME_DATA_JSON", json)
            KeyValueStore.putBoolean("HAS_CACHE_DATA", true)
        }
    }

    /**
     * 保存首页Bean
     */
    fun saveHomePage(obj: CytzjHomePageBean) {
        saveHomeDataJson(gson.toJson(obj))
    }

    /**
     * 获取首页Bean
     */
    fun getHomePage(): CytzjHomePageBean? {
        val json = getHomeDataJson()
        // The return inside runCatching leaves getHomePage directly. If parsing throws,
        // runCatching swallows it and the method falls through to null.
        if (json.isNotEmpty()) runCatching { return gson.fromJson(json, CytzjHomePageBean::class.java) }
        return null
    }
}
