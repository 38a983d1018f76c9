/*
 * Every read and write goes to the private app_settings file, fetched from the application context
 * on each access. Writes use apply, so a following get sees the new value at once while the disk
 * write happens later. The set and put aliases forward to the put methods.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppSettings

/**
 * The app's key-value settings, kept in one SharedPreferences file. The set and plain put/get forms
 * are the same store.
 */
object KeyValueStore {

    /**
     * Lets Java callers write KeyValueStore.instance.getX(...) and reach the same object.
     */
    @JvmField
    val instance: KeyValueStore = this

    /**
     * A getter, not a stored field; the platform caches preferences by file name, so each access
     * returns the same object.
     */
    private val prefs: SharedPreferences
        get() = AppSettings.appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun setInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic
    fun setString(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    /**
     * Unlike getString, this never returns null: a missing key yields def, and the elvis guards a
     * null from getString.
     */
    @JvmStatic
    fun get(key: String, def: String): String = prefs.getString(key, def) ?: def

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
